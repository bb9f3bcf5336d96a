/*
 * Stand-in for the dispatch backend (test scope only): the map-provider paths (Google's JSON
 * shapes: geocoding, place search and details, directions, distance matrix) and the menu paths.
 * There is no map data: an address is made from the coordinates asked about, a searched place
 * lies a distance derived from its text away from the caller's position, and routes are straight
 * lines (Fares). Calls need a map token the server issued, else HTTP 401 as the app expects.
 */
package standin.backend;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class MapRest {
    private final Store store;

    MapRest(Store store, RestServlet rest) {
        this.store = store;
        rest.route("GET /api/mapProvider/geoCoding", r -> {
            JSONObject fleet = store.fleet(user(r, r.q("token")).optString("fleetId"));
            String id = r.q("place_id") != null ? r.q("place_id") : r.q("placeId");
            JSONObject place = id != null ? decode(id, fleet) : place(latLng(r.q("latlng")), null, fleet);
            return obj("status", "OK", "result", place, "results", arr(place));
        });
        rest.route("GET /api/mapProvider/place/autocomplete", r -> {
            JSONObject me = user(r, r.q("token"));
            String input = String.valueOf(r.q("input")).trim();
            JSONArray predictions = new JSONArray();
            for (JSONObject p : Store.of(store.places, me.optString("userId"))) {
                String name = p.optString("name", p.optString("address"));
                double[] g = Json.geo(p);
                if (g != null && (name + " " + p.optString("address")).toLowerCase().contains(input.toLowerCase())) {
                    predictions.put(prediction(encode(g[1], g[0], name), name, p.optString("address")));
                }
            }
            if (!input.isEmpty()) {
                double[] near = latLng(r.q("location"));
                if (near == null) near = new double[]{0, 0};
                int h = Math.abs(input.toLowerCase().hashCode());
                double lat = near[0] + ((h % 200) - 100) / 4000.0, lng = near[1] + ((h / 200 % 200) - 100) / 4000.0;
                JSONObject place = place(new double[]{lat, lng}, input, store.fleet(me.optString("fleetId")));
                predictions.put(prediction(encode(lat, lng, input), input, place.optString("formatted_address")));
            }
            return obj("status", predictions.length() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions);
        });
        rest.route("GET /api/mapProvider/place/details", r -> {
            JSONObject fleet = store.fleet(user(r, r.q("token")).optString("fleetId"));
            return obj("status", "OK", "result", decode(r.q("placeid") != null ? r.q("placeid") : r.q("place_id"), fleet));
        });
        rest.route("GET /api/mapProvider/directions", r -> {
            user(r, r.q("token"));
            double[] from = latLng(r.q("origin")), to = latLng(r.q("destination"));
            JSONArray legs = new JSONArray();
            double[] at = from;
            String way = r.q("waypoints");
            if (way != null) {
                // With optimize:true the Google Directions API may reorder the waypoints and
                // reports the new order in waypoint_order; here the prefix is dropped, the legs
                // keep the order given, and no waypoint_order is returned.
                for (String w : way.replace("optimize:true|", "").split("\\|")) {
                    double[] p = latLng(w);
                    if (p != null) legs.put(leg(at, p));
                    if (p != null) at = p;
                }
            }
            legs.put(leg(at, to));
            // The bounds here and the overview polyline below span only the origin and
            // destination, so waypoints can lie outside them; Google's route bounds and overview
            // polyline cover the whole route through every waypoint.
            JSONObject bounds = obj("northeast", obj("lat", Math.max(from[0], to[0]), "lng", Math.max(from[1], to[1])),
                    "southwest", obj("lat", Math.min(from[0], to[0]), "lng", Math.min(from[1], to[1])));
            return obj("status", "OK", "routes", arr(obj("legs", legs, "bounds", bounds,
                    "overview_polyline", obj("points", polyline(from, to)), "summary", "direct")));
        });
        rest.route("GET /api/mapProvider/distancematrix", this::matrix);
        rest.route("GET /api/mapProvider/roundtrip", this::matrix);
        rest.route("GET /menu/*", r -> {
            menuCaller(r);
            JSONObject menu = store.menus.get(r.path.substring("/menu/".length()));
            if (menu == null) throw new RestServlet.HttpError(404, obj("error", "menu not found"));
            return obj("returnCode", 200, "data", menu);
        });
        rest.route("POST /item/get_items_output_data", r -> {
            menuCaller(r);
            return obj("returnCode", 200, "data", store.menuOutput(r.json().optJSONArray("items")));
        });
    }

    private JSONObject user(RestServlet.Req r, String token) {
        JSONObject u = store.user(token == null ? null : store.mapTokens.get(token));
        if (u == null) throw new RestServlet.HttpError(401, obj("status", "REQUEST_DENIED", "error_message", "map token"));
        return u;
    }

    private void menuCaller(RestServlet.Req r) {
        String h = r.menuToken == null ? "" : r.menuToken.replaceFirst("^Token ", "");
        user(r, h);
    }

    private Object matrix(RestServlet.Req r) {
        user(r, r.q("token"));
        JSONArray rows = new JSONArray();
        for (String o : String.valueOf(r.q("origins")).split("\\|")) {
            JSONArray elements = new JSONArray();
            for (String d : String.valueOf(r.q("destinations")).split("\\|")) {
                JSONObject leg = leg(latLng(o), latLng(d));
                elements.put(obj("status", "OK", "distance", leg.optJSONObject("distance"), "duration", leg.optJSONObject("duration")));
            }
            rows.put(obj("elements", elements));
        }
        // Google's distance matrix response also carries origin_addresses and
        // destination_addresses arrays, which this omits; every element here has status OK.
        return obj("status", "OK", "rows", rows);
    }

    /** "lat,lng" to {lat, lng}. */
    private static double[] latLng(String s) {
        if (s == null || !s.contains(",")) return null;
        String[] p = s.split(",");
        return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
    }

    private static JSONObject leg(double[] from, double[] to) {
        double km = Fares.km(new double[]{from[1], from[0]}, new double[]{to[1], to[0]});
        long s = Fares.seconds(km);
        // A Google directions leg also has start_address, end_address and a steps list; these legs
        // carry only distance, duration and the two end points.
        return obj("distance", obj("value", Math.round(km * 1000), "text", String.format(Locale.US, "%.1f km", km)),
                "duration", obj("value", s, "text", (s / 60) + " mins"),
                "start_location", obj("lat", from[0], "lng", from[1]), "end_location", obj("lat", to[0], "lng", to[1]));
    }

    private static JSONObject prediction(String id, String main, String secondary) {
        return obj("place_id", id, "description", main + ", " + secondary, "types", arr("point_of_interest"),
                "structured_formatting", obj("main_text", main, "secondary_text", secondary));
    }

    private static String encode(double lat, double lng, String name) {
        try {
            return "sp:" + lat + "," + lng + ":" + URLEncoder.encode(name == null ? "" : name, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject decode(String placeId, JSONObject fleet) {
        String[] p = String.valueOf(placeId).split(":", 3);
        if (p.length < 3 || !p[0].equals("sp")) throw new RestServlet.HttpError(200, obj("status", "INVALID_REQUEST"));
        try {
            return place(latLng(p[1]), URLDecoder.decode(p[2], "UTF-8"), fleet);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A geocoding result for a point: a street address made from its coordinates. */
    private static JSONObject place(double[] latLng, String name, JSONObject fleet) {
        if (latLng == null) throw new RestServlet.HttpError(200, obj("status", "INVALID_REQUEST"));
        long x = Math.round(Math.abs(latLng[0]) * 1000) % 1000, y = Math.round(Math.abs(latLng[1]) * 1000) % 1000;
        String street = (y + 1) + " Grid Street " + x, city = "Stand-in City", country = fleet.optString("countryCode");
        String formatted = (name == null || name.isEmpty() ? "" : name + ", ") + street + ", " + city + ", "
                + new Locale("", country).getDisplayCountry(Locale.US);
        return obj("formatted_address", formatted, "vicinity", street, "name", name == null ? street : name,
                "place_id", encode(latLng[0], latLng[1], name), "types", arr("street_address"),
                "geometry", obj("location", obj("lat", latLng[0], "lng", latLng[1])),
                "address_components", arr(
                        component(String.valueOf(y + 1), "street_number"), component("Grid Street " + x, "route"),
                        component(city, "locality", "political"), component("Stand-in State", "administrative_area_level_1", "political"),
                        obj("long_name", new Locale("", country).getDisplayCountry(Locale.US), "short_name", country,
                                "types", arr("country", "political")), component(String.format("%05d", x * 100 + y % 100), "postal_code")));
    }

    private static JSONObject component(String name, String... types) {
        return obj("long_name", name, "short_name", name, "types", Json.array(java.util.Arrays.asList(types)));
    }

    /** Google's encoded polyline of a straight line. */
    static String polyline(double[] from, double[] to) {
        StringBuilder sb = new StringBuilder();
        long lat = 0, lng = 0;
        for (double[] p : new double[][]{from, to}) {
            long a = Math.round(p[0] * 1e5), b = Math.round(p[1] * 1e5);
            for (long v : new long[]{a - lat, b - lng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    sb.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                sb.append((char) (e + 63));
            }
            lat = a;
            lng = b;
        }
        return sb.toString();
    }
}
