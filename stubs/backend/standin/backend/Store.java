/*
 * Stand-in for the dispatch backend (test scope only): everything it knows, in memory. Records are
 * JSON objects in the shapes the app reads. The seed is one fleet with its settings (vehicle types,
 * payment methods, one driver); the rest is created by what the app sends.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class Store {
    static final String APP_REVISION = "4.6.4530";

    final Map<String, JSONObject> fleets = new LinkedHashMap<>();
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** "fleetId/country/number" of a phone to the SMS code sent to it. */
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Phone key of a deleted account to the device it was used on (register then answers 17 once). */
    final Map<String, String> deleted = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> mapTokens = new HashMap<>();
    final Map<String, JSONObject> bookings = new LinkedHashMap<>();
    final Map<String, JSONObject> tickets = new LinkedHashMap<>();
    final Map<String, List<JSONObject>> cards = new HashMap<>();
    final Map<String, List<JSONObject>> places = new HashMap<>();
    final Map<String, List<JSONObject>> contacts = new HashMap<>();
    final Map<String, List<JSONObject>> inbox = new HashMap<>();
    final Map<String, List<JSONObject>> transactions = new HashMap<>();
    final Map<String, List<JSONObject>> messages = new HashMap<>();
    final Map<String, Map<String, Double>> wallets = new HashMap<>();
    final Map<String, JSONObject> promos = new LinkedHashMap<>();
    final Map<String, JSONObject> companies = new LinkedHashMap<>();
    final Map<String, JSONObject> routes = new LinkedHashMap<>();
    final Map<String, JSONObject> menus = new HashMap<>();
    /** Uploaded files by their relative path ("uploads/f1001.png"), served back over HTTP. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The app's crash and event reports, as received. */
    final List<JSONObject> reports = new ArrayList<>();
    /** Driver userId to the passenger userIds that subscribed to its position. */
    final Map<String, List<String>> subscribers = new HashMap<>();

    /** Latest app revision on offer, and the oldest one still allowed to sign in. */
    String currentRevision = APP_REVISION;
    String minimumRevision = "0";
    boolean maintenance;
    /** Card and e-wallet gateways are billing services: unpaid unless a test sets this. */
    boolean billingPaid;
    /** REST routes ("POST /api/x") whose next call fails, as when the server is down for a moment. */
    final java.util.Set<String> failOnce = new java.util.HashSet<>();
    int logLevel = 3;

    Store() {
        addFleet("autoaide", "Stand-in Fleet");
    }

    JSONObject addFleet(String fleetId, String name) {
        JSONObject usd = obj("iso", "USD", "symbol", "$");
        JSONObject f = obj(
                "fleetId", fleetId, "name", name, "isActive", true, "inGroup", false, "countryCode", "US",
                "phone", "+12025550100", "sosPhone", "911", "unitDistance", "km", "currency", usd, "currencies", arr(usd),
                "cancelFee", 0, "limitPOBDistance", obj("enable", false),
                "vehicleTypes", arr(
                        vehicle("Sedan", 1, 4, 2, 2.5, 1.2, 0.25, 5, "bNb", true, "bLb", true, "isShowMap", true),
                        vehicle("Van", 2, 2, 6, 4, 1.5, 0.3, 8, "delivery", true, "menuId", "pkg-" + fleetId),
                        vehicle("Coach", 3, 30, 30, 0, 0, 0, 0, "intercity", true, "typeRate", 3)),
                "paymentMethods", arr(
                        obj("type", "cash", "isActive", true),
                        obj("type", "credit", "gateway", "Braintree", "isActive", true),
                        obj("type", "PaxWallet", "isActive", true)),
                "driver", obj("userId", "drv-" + fleetId, "firstName", "Dana", "lastName", "Driver",
                        "phone", "+12025550111", "plateNumber", "SI-1001", "vhcId", "vhc-" + fleetId,
                        "vehicleMakeName", "Toyota", "vehicleModelName", "Camry", "rating", obj("times", 12, "stars", 58)));
        fleets.put(fleetId, f);
        menus.put("pkg-" + fleetId, obj("id", "pkg-" + fleetId, "name", "Package", "available", true, "categories", arr(obj("id", "pkg",
                "name", "Package", "available", true, "items", arr(obj("id", "packageInfo", "name", "Package", "available", true,
                        "componentType", "text-area-row", "isRequired", true, "rules", obj("fieldKey", "packageInfo", "fieldType", "String",
                                "titleLabel", "What are you sending?", "placeholder", "Describe the package", "characterLimit", 200,
                                "errorMessage", "Describe the package")),
                        obj("id", "packagePhotos", "name", "Photos", "available", true, "componentType", "upload-images-row",
                                "isRequired", false, "rules", obj("fieldKey", "packagePhotos", "fieldType", "[String]",
                                        "titleLabel", "Photos of the package", "descriptionLabel", "Up to 3 photos", "selectionMax", 3)))))));
        return f;
    }

    /**
     * The display rows of the answers the app collected from a menu's form rows (selected items:
     * parentItemId, componentType, fieldValue): photos as a photo row, any other answer as an item
     * row titled by the form row's label. Unanswered rows are left out.
     */
    JSONArray menuOutput(JSONArray selected) {
        JSONArray out = new JSONArray();
        for (JSONObject answer : Json.list(selected)) {
            Object value = answer.opt("fieldValue");
            if (value == null || value == JSONObject.NULL || value.toString().isEmpty() || "[]".equals(value.toString())) continue;
            JSONObject row = menuItem(answer.optString("parentItemId"));
            String title = row == null ? answer.optString("fieldKey") : Json.str(row, "rules.titleLabel");
            out.put("upload-images-row".equals(answer.optString("componentType"))
                    ? obj("id", answer.optString("parentItemId"), "componentType", "display-photo", "title", title, "photoURL", value)
                    : obj("id", answer.optString("parentItemId"), "componentType", "display-item", "title", title, "value", value,
                    "fieldType", answer.optString("fieldType")));
        }
        return out;
    }

    private JSONObject menuItem(String id) {
        for (JSONObject menu : menus.values()) {
            for (JSONObject category : Json.list(menu.optJSONArray("categories"))) {
                for (JSONObject item : Json.list(category.optJSONArray("items"))) if (item.optString("id").equals(id)) return item;
            }
        }
        return null;
    }

    /** One vehicle type: the fields of the "re" reply plus its fare (base, per km, per minute, minimum). */
    private static JSONObject vehicle(String type, int order, int pax, int luggage, double base, double perKm,
                                      double perMin, double min, Object... flags) {
        return Json.merge(obj("ty", type, "displayName", type, "no", order, "maxPassengers", pax, "maxPassengersStr", "" + pax,
                "maxLuggages", luggage, "typeRate", 0, "rg", true, "fl", false, "pk", false, "destRequired", false,
                "fare", obj("base", base, "perKm", perKm, "perMin", perMin, "min", min)), obj(flags));
    }

    /** An intercity route between two square zones (about 11 km wide) around the given centres. */
    JSONObject addRoute(String fleetId, String from, double fromLat, double fromLng, String to, double toLat, double toLng, double seatPrice) {
        String id = Json.id("route");
        String iso = fleet(fleetId).optJSONObject("currency").optString("iso");
        double km = Fares.km(new double[]{fromLng, fromLat}, new double[]{toLng, toLat});
        JSONArray days = new JSONArray();
        for (int d = 0; d < 7; d++) days.put(obj("dayOfWeek", d, "times", arr(obj("hour", 8, "minute", 0), obj("hour", 14, "minute", 0))));
        JSONObject vehicle = obj("vehicleType", "Coach", "appDisplayName", "Coach", "maxPassengers", 30, "maxPassengersStr", "30",
                "maxLuggages", 30, "dispatch", new JSONArray(), "routeSettings", obj("routeId", id, "intercityRateId", "rate-" + id,
                        "currencyISO", iso, "timeAndFare", obj("schedules", days, "duration", Fares.seconds(km) / 60, "durationUnit", "minute",
                                "distance", Json.round(km), "pricePerSeat", arr(obj("value", seatPrice, "currencyISO", iso)),
                                "cancellationPenalty", arr(obj("value", 0, "currencyISO", iso))),
                        "limitSeatLuggage", obj("allowStartLessMinRequiredSeats", true, "warningMinimumSeats", 0,
                                "allowToAddExtraLuggage", false, "freeLuggagePerSeat", 1, "feePerExtraLuggage", new JSONArray())));
        JSONObject r = obj("_id", id, "fleetId", fleetId, "routeNumber", routes.size() + 1, "seatPrice", seatPrice, "vehicle", vehicle,
                "firstLocation", zone(from, fromLat, fromLng), "secondLocation", zone(to, toLat, toLng));
        routes.put(id, r);
        return r;
    }

    private static JSONObject zone(String name, double lat, double lng) {
        double d = 0.05;
        return obj("zoneId", Json.id("zone"), "name", name, "timezone", "UTC", "coordinates", arr(arr(arr(lng - d, lat - d),
                arr(lng + d, lat - d), arr(lng + d, lat + d), arr(lng - d, lat + d), arr(lng - d, lat - d))));
    }

    String saveFile(byte[] bytes, String type) {
        String name = "uploads/" + Json.id("f") + (type != null && type.startsWith("audio") ? ".aac" : ".png");
        files.put(name, bytes == null ? new byte[0] : bytes);
        return name;
    }

    JSONObject fleet(String fleetId) {
        return fleetId == null ? null : fleets.get(fleetId);
    }

    /** The fleet's payment method of this type ("cash", "credit", "PaxWallet", ...), or null. */
    static JSONObject method(JSONObject fleet, String type) {
        for (JSONObject m : Json.list(fleet == null ? null : fleet.optJSONArray("paymentMethods"))) {
            if (m.optString("type").equals(type)) return m;
        }
        return null;
    }

    /** The fleet's extra-service settings, on for what it offers: flight info at its airports, hourly packages. */
    static JSONObject additionalService(JSONObject fleet) {
        boolean air = fleet.optJSONArray("airports") != null, hourly = false;
        for (JSONObject v : Json.list(fleet.optJSONArray("vehicleTypes"))) hourly |= v.optJSONArray("packages") != null;
        return obj("isActive", air || hourly, "fromAirport", obj("isActive", air, "flightInfo", air, "meetDriver", obj("isActive", false)),
                "toAirportNew", obj("isActive", air, "flightInfo", air), "hourly", obj("isActive", hourly));
    }

    /** The fleet's airport (name, icao, timezone, geo [lng, lat]) within 3 km of a point, or null. */
    static JSONObject airportAt(JSONObject fleet, double[] at) {
        for (JSONObject a : Json.list(fleet.optJSONArray("airports"))) {
            if (at != null && Fares.km(at, Json.geo(a)) <= 3) return a;
        }
        return null;
    }

    /** A vehicle type's hourly package by id, else its shortest one; null when it has none. */
    static JSONObject hourlyPackage(JSONObject vehicleType, String id) {
        JSONObject best = null;
        for (JSONObject p : Json.list(vehicleType == null ? null : vehicleType.optJSONArray("packages"))) {
            if (p.optString("_id").equals(id)) return p;
            if (best == null || p.optDouble("duration") < best.optDouble("duration")) best = p;
        }
        return best;
    }

    JSONObject vehicleType(String fleetId, String type) {
        JSONObject f = fleet(fleetId);
        for (JSONObject v : Json.list(f == null ? null : f.optJSONArray("vehicleTypes"))) {
            if (v.optString("ty").equals(type)) return v;
        }
        return null;
    }

    static String phoneKey(String fleetId, JSONObject phone) {
        return fleetId + "/" + phone.optString("country").toUpperCase() + "/" + digits(phone.optString("number"));
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    JSONObject userByPhone(String fleetId, JSONObject phone) {
        String key = phoneKey(fleetId, phone);
        for (JSONObject u : users.values()) {
            if (key.equals(phoneKey(u.optString("fleetId"), u.optJSONObject("phoneFormat")))) {
                return u;
            }
        }
        return null;
    }

    JSONObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** The user a Bearer token was issued to, or null. */
    JSONObject userByToken(String token) {
        return token == null ? null : user(accessTokens.get(token));
    }

    static <T> List<T> of(Map<String, List<T>> map, String key) {
        List<T> l = map.get(key);
        if (l == null) map.put(key, l = new ArrayList<>());
        return l;
    }

    double wallet(String userId, String currency) {
        Double v = wallets.containsKey(userId) ? wallets.get(userId).get(currency) : null;
        return v == null ? 0 : v;
    }

    void addToWallet(String userId, String currency, double amount) {
        Map<String, Double> w = wallets.get(userId);
        if (w == null) wallets.put(userId, w = new HashMap<>());
        w.put(currency, Json.round(wallet(userId, currency) + amount));
    }

    List<JSONObject> bookingsOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : bookings.values()) if (userId.equals(b.optString("userId"))) out.add(b);
        return out;
    }

    List<JSONObject> ticketsOf(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : tickets.values()) if (userId.equals(t.optString("userId"))) out.add(t);
        return out;
    }

    static JSONArray walletArray(Map<String, Double> w) {
        JSONArray a = new JSONArray();
        if (w != null) for (Map.Entry<String, Double> e : w.entrySet()) a.put(obj("currencyISO", e.getKey(), "value", e.getValue()));
        return a;
    }
}
