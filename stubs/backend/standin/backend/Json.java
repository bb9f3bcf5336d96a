/*
 * Stand-in for the dispatch backend (test scope only): small JSON helpers shared by its parts.
 * The backend itself is a server that commands drivers' devices and is not rebuilt here.
 */
package standin.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Json {
    private static final AtomicLong SEQ = new AtomicLong(1000);

    private Json() { }

    /** An object from key/value pairs; null values are left out. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray arr(Object... items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.put(i);
        return a;
    }

    static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    /** Copies the keys of src into dst (shallow), replacing what dst had. */
    static JSONObject merge(JSONObject dst, JSONObject src) {
        if (src == null) return dst;
        for (String k : keys(src)) put(dst, k, src.opt(k));
        return dst;
    }

    static JSONObject copy(JSONObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String> keys(JSONObject o) {
        List<String> keys = new ArrayList<>();
        java.util.Iterator<String> it = o.keys();
        while (it.hasNext()) keys.add(it.next());
        return keys;
    }

    static List<JSONObject> list(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) out.add(o);
        }
        return out;
    }

    static JSONArray array(List<?> items) {
        JSONArray a = new JSONArray();
        for (Object i : items) a.put(i);
        return a;
    }

    /** Parses a request body: an object, an array, or an empty object for no body. */
    static Object parse(String text) {
        try {
            String t = text == null ? "" : text.trim();
            if (t.isEmpty()) return new JSONObject();
            return t.startsWith("[") ? new JSONArray(t) : new JSONObject(t);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad JSON: " + text, e);
        }
    }

    /** Reads a nested string by a dotted path, e.g. "request.pickup.address". */
    static Object at(JSONObject o, String path) {
        Object cur = o;
        for (String p : path.split("\\.")) {
            if (!(cur instanceof JSONObject)) return null;
            cur = ((JSONObject) cur).opt(p);
        }
        return cur == JSONObject.NULL ? null : cur;
    }

    static String str(JSONObject o, String path) {
        Object v = at(o, path);
        return v == null ? null : v.toString();
    }

    static double num(JSONObject o, String path, double dflt) {
        Object v = at(o, path);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? dflt : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** geo [lng, lat] of a location object, or null. */
    static double[] geo(JSONObject location) {
        JSONArray g = location == null ? null : location.optJSONArray("geo");
        if (g == null) g = location == null ? null : location.optJSONArray("coordinates");
        return g == null || g.length() < 2 ? null : new double[]{g.optDouble(0), g.optDouble(1)};
    }

    static String id(String prefix) {
        return prefix + SEQ.incrementAndGet();
    }

    /** UTC time in the form the app parses first (DateUtils.parseDateGTM). */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** Epoch millis of a time the app sent (ISO UTC, or "yyyy-MM-dd HH:mm[:ss]" in zone tz), or -1. */
    static long millis(String text, String tz) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone(pattern.endsWith("'Z'") || tz == null || tz.isEmpty() ? "UTC" : tz));
            try {
                return f.parse(text).getTime();
            } catch (java.text.ParseException | RuntimeException e) {
                // try the next form
            }
        }
        return -1;
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
