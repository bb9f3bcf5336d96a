/*
 * Stand-in for the dispatch backend (test scope only): trip REST paths on the dispatch base:
 * prices and fare estimates (computed by Fares from the points sent), booking details, tips,
 * tickets and ratings, chat history and uploads, SOS texts, intercity routes and the
 * delivery/intercity booking lists.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class TripRest {
    private final Store store;

    TripRest(Store store, RestServlet rest, String baseUrl) {
        this.store = store;
        rest.route("POST /api/v3/car_type/price_info", r -> {
            JSONObject f = store.fleet(me(r).optString("fleetId")), out = obj();
            String iso = f.optJSONObject("currency").optString("iso");
            String wanted = String.valueOf(r.json().optJSONArray("vehicleTypes"));
            for (JSONObject v : Json.list(f.optJSONArray("vehicleTypes"))) {
                if (r.json().has("vehicleTypes") && !wanted.contains("\"" + v.optString("ty") + "\"")) continue;
                JSONObject fare = v.optJSONObject("fare");
                Json.put(out, v.optString("ty"), obj("maxPassengers", v.optInt("maxPassengers"), "maxLuggages", v.optInt("maxLuggages"),
                        "fare", obj("feesByCurrencies", arr(obj("currencyISO", iso, "minNow", fare.optDouble("min"), "minReservation", fare.optDouble("min"),
                                "startingNow", fare.optDouble("base"), "startingReservation", fare.optDouble("base"), "feePerMinute", fare.optDouble("perMin"),
                                "feeFirstDistance", fare.optDouble("perKm"), "feeSecondDistance", fare.optDouble("perKm"),
                                "feeAfterSecondDistance", fare.optDouble("perKm"))))));
            }
            return out;
        });
        rest.route("POST /api/v3/eta/eta_fare_multi_cartype", this::etaMulti);
        rest.route("POST /api/v2/distance/geoLocations", r -> {
            JSONObject f = store.fleet(r.json().optString("fleetId"));
            if (f == null) f = store.fleet(me(r).optString("fleetId"));
            JSONArray airports = new JSONArray(), info = new JSONArray();
            JSONArray points = r.json().optJSONArray("airport");
            for (int i = 0; points != null && i < points.length(); i++) {
                JSONObject a = Store.airportAt(f, point(points.opt(i)));
                airports.put(a != null);
                if (a != null) info.put(a);
            }
            JSONObject v = store.vehicleType(f.optString("fleetId"), r.json().optString("vehicleType"));
            JSONArray packages = v == null ? null : v.optJSONArray("packages");
            return obj("returnCode", 200, "response", obj("currency", f.optJSONObject("currency"), "regular", true, "airport", airports,
                    "flatRate", obj("isFlat", false, "isRoundTrip", false), "airportInfo", obj("info", info),
                    "flightInfo", obj("fromAirport", airports.optBoolean(0), "toAirport", airports.optBoolean(1)),
                    "rates", obj("packages", packages == null ? new JSONArray() : packages), "additionalService", Store.additionalService(f),
                    "additionalServices", f.has("services") ? f.optJSONArray("services") : new JSONArray()));
        });
        rest.route("POST /api/v3/setting/get_additional_services", r -> new JSONArray());
        rest.route("POST /api/v3/eta/eta_fare_with_booking", r -> {
            JSONObject b = booking(r, r.json().optString("bookId"));
            JSONObject rq = b.optJSONObject("request"), dest = r.json().optJSONObject("destination");
            return obj("returnCode", 200, "actualFare", false, "eta", obj("fare", fare(b, Json.geo(rq.optJSONObject("pickup")), Json.geo(dest), rq.optDouble("tip", 0))));
        });
        rest.route("POST /api/v3/booking/update_tip", r -> {
            JSONObject b = booking(r, r.json().optString("bookId")), rq = b.optJSONObject("request");
            Json.put(rq, "tip", r.json().optInt("tip"));
            JSONObject fare = fare(b, Json.geo(rq.optJSONObject("pickup")), Json.geo(rq.optJSONObject("destination")), rq.optDouble("tip"));
            return obj("returnCode", 200, "response", obj("returnCode", 200, "eta", obj("fare", fare)));
        });
        rest.route("POST /api/v3/booking/get_info", r -> obj("returnCode", 200, "response", booking(r, r.json().optString("bookId"))));
        rest.route("GET /api/v3/logchat", r -> Json.array(Store.of(store.messages, booking(r, r.q("bookId")).optString("bookId"))));
        rest.route("POST /api/v3/chat/upload", r -> arr(store.saveFile(r.parts.get("files"), r.partTypes.get("files"))));
        rest.route("POST /api/v3/delivery/upload", r -> arr(store.saveFile(r.parts.get("files"), r.partTypes.get("files"))));
        rest.route("POST /api/v3/super-helper/upload", r -> arr(store.saveFile(r.parts.get("files"), r.partTypes.get("files"))));
        rest.route("GET /api/v2/trackURL", r -> obj("returnCode", 200, "response", baseUrl + "/track/" + r.q("fleetId")));
        rest.route("POST /api/v3/payment/get_ticket", r -> {
            JSONObject t = ticket(r, r.json().optString("bookId"));
            return t == null ? obj("returnCode", 404) : obj("returnCode", 200, "response", t);
        });
        rest.route("POST /api/v3/rating", this::rate);
        rest.route("POST /api/rating/skip-remind", r -> {
            JSONObject t = ticket(r, r.json().optString("bookId"));
            if (t == null) throw new RestServlet.HttpError(404, obj("code", "NotFound"));
            Json.put(t, "ratingSkipped", true);
            return obj("returnCode", 200);
        });
        rest.route("POST /api/v3/emergency/send_sms", r -> {
            JSONObject me = me(r), b = booking(r, r.json().optString("bookId"));
            int sent = 0;
            for (JSONObject c : Store.of(store.contacts, me.optString("userId"))) sent++;
            Json.put(b, "sosTexts", sent);
            return obj("returnCode", 200, "response", obj("sent", sent));
        });
        rest.route("GET /api/v3/intercity/getzonebygeo", r -> {
            String[] g = String.valueOf(r.q("geo")).split(",");
            JSONObject z = zoneAt(me(r).optString("fleetId"), Double.parseDouble(g[0]), Double.parseDouble(g[1]));
            if (z == null) throw new RestServlet.HttpError(404, obj("code", "ZoneNotFound"));
            return obj("returnCode", 200, "_id", z.optString("zoneId"), "zoneName", z.optString("name"));
        });
        rest.route("GET /api/v3/intercity/search-routes", r -> {
            JSONArray out = new JSONArray();
            String from = String.valueOf(r.q("departure")).toLowerCase(), to = String.valueOf(r.q("arrival")).toLowerCase();
            for (JSONObject route : routesOf(me(r).optString("fleetId"))) {
                if (Json.str(route, "firstLocation.name").toLowerCase().contains(from) && Json.str(route, "secondLocation.name").toLowerCase().contains(to)) {
                    out.put(obj("_id", route.optString("_id"), "firstLocation", route.optJSONObject("firstLocation"),
                            "secondLocation", route.optJSONObject("secondLocation"), "routeNumber", route.optInt("routeNumber"), "roundTwoEnable", true));
                }
            }
            return out;
        });
        rest.route("GET /api/v3/intercity/route-pricing", r -> {
            for (JSONObject route : routesOf(me(r).optString("fleetId"))) {
                boolean forward = Json.str(route, "firstLocation.zoneId").equals(r.q("routeFromZoneId")) && Json.str(route, "secondLocation.zoneId").equals(r.q("routeToZoneId"));
                boolean back = Json.str(route, "secondLocation.zoneId").equals(r.q("routeFromZoneId")) && Json.str(route, "firstLocation.zoneId").equals(r.q("routeToZoneId"));
                if (forward || back) return obj("firstLocation", route.optJSONObject("firstLocation"), "secondLocation", route.optJSONObject("secondLocation"),
                        "carTypeFirstToSecond", arr(route.optJSONObject("vehicle")), "carTypeSecondToFirst", arr(route.optJSONObject("vehicle")));
            }
            throw new RestServlet.HttpError(404, obj("code", "RouteNotFound"));
        });
        rest.route("GET /api/v3/intercity/bookings", r -> page(r, "intercity"));
        rest.route("GET /api/v3/delivery/bookings", r -> page(r, "delivery"));
        rest.route("POST /api/v3/eta/delivery", this::etaDelivery);
    }

    private JSONObject me(RestServlet.Req r) {
        return AccountRest.me(store, r);
    }

    private JSONObject booking(RestServlet.Req r, String bookId) {
        JSONObject b = store.bookings.get(bookId);
        if (b == null || !b.optString("userId").equals(me(r).optString("userId"))) throw new RestServlet.HttpError(404, obj("code", "BookingNotFound"));
        return b;
    }

    private JSONObject ticket(RestServlet.Req r, String bookId) {
        JSONObject t = store.tickets.get(bookId);
        return t != null && t.optString("userId").equals(me(r).optString("userId")) ? t : null;
    }

    private JSONObject fare(JSONObject b, double[] from, double[] to, double tip) {
        JSONObject rq = b.optJSONObject("request");
        JSONObject promo = rq.optString("promo").isEmpty() ? null : store.promos.get(rq.optString("promo").toUpperCase());
        return Fares.eta(store.vehicleType(b.optString("fleetId"), rq.optString("vehicleTypeRequest")), Fares.km(from, to),
                b.optString("currencyISO"), promo, tip);
    }

    /** A point sent as [lng, lat], "lng,lat" or a location object with geo. */
    private static double[] point(Object o) {
        if (o instanceof JSONArray && ((JSONArray) o).length() >= 2) return new double[]{((JSONArray) o).optDouble(0), ((JSONArray) o).optDouble(1)};
        if (!(o instanceof JSONObject)) return null;
        JSONObject j = (JSONObject) o;
        double[] g = Json.geo(j);
        return g != null ? g : point(j.has("address") ? j.opt("address") : j.opt("location"));
    }

    private Object etaMulti(RestServlet.Req r) {
        JSONObject rq = r.json(), me = me(r), f = store.fleet(me.optString("fleetId"));
        String iso = f.optJSONObject("currency").optString("iso");
        double[] from = point(rq.opt("pickup")), to = point(rq.opt("destination"));
        // The route runs from the pickup through its stops (extraDestination: [[lng, lat], ...]) to the destination.
        double km = 0;
        JSONArray stops = rq.optJSONArray("extraDestination");
        for (int i = 0; stops != null && i < stops.length(); i++) {
            double[] stop = point(stops.opt(i));
            km += Fares.km(from, stop);
            if (stop != null) from = stop;
        }
        km += Fares.km(from, to);
        JSONObject promo = store.promos.get(rq.optString("promoCode").toUpperCase());
        JSONArray out = new JSONArray();
        List<JSONObject> details = Json.list(rq.optJSONArray("rateDetails"));
        if (details.isEmpty()) {
            for (JSONObject v : Json.list(f.optJSONArray("vehicleTypes"))) if (!v.optBoolean("intercity")) details.add(obj("vehicleTypeId", v.optString("ty")));
        }
        for (JSONObject d : details) {
            JSONObject route = store.routes.get(d.optString("intercityRouteId"));
            if (route != null) {
                double sub = Json.round(route.optDouble("seatPrice") * Math.max(1, d.optInt("seat", 1)));
                out.put(obj("vehicleType", d.optString("vehicleTypeId"), "typeRate", 3, "basicFare", sub, "subTotal", sub,
                        "promoAmount", Fares.discount(sub, promo), "etaFare", Json.round(sub - Fares.discount(sub, promo)),
                        "currencyISO", iso, "normalFare", true));
            } else {
                JSONObject v = store.vehicleType(f.optString("fleetId"), d.optString("vehicleTypeId"));
                // An hourly booking (type 3) is priced by its package; chosen extra services add their fees.
                JSONObject pkg = d.optInt("bookType") == 3 ? Store.hourlyPackage(v, d.optString("packageRateId")) : null;
                double services = 0;
                for (JSONObject s : Json.list(f.optJSONArray("services"))) if (String.valueOf(d.optJSONArray("services")).contains("\"" + s.optString("serviceId") + "\"")) services += s.optDouble("fee");
                if (v != null) out.put(Json.put(Fares.eta(v, km, iso, promo, rq.optDouble("tip", 0), pkg, services), "packages", pkg == null ? null : v.optJSONArray("packages")));
            }
        }
        return obj("returnCode", 200, "response", out, "rateDetails", rq.optJSONArray("rateDetails"));
    }

    private Object etaDelivery(RestServlet.Req r) {
        return obj("returnCode", 200, "response", deliveryFare(store, me(r).optString("fleetId"), r.json()));
    }

    /** A delivery's fare: one leg a recipient, from the pickup on (pickup, recipients, vehicleTypeId, promoCode). */
    static JSONObject deliveryFare(Store store, String fleetId, JSONObject rq) {
        JSONObject f = store.fleet(fleetId);
        String iso = f.optJSONObject("currency").optString("iso");
        JSONObject v = store.vehicleType(f.optString("fleetId"), rq.optString("vehicleTypeId"));
        if (v == null) v = store.vehicleType(f.optString("fleetId"), "Van");
        JSONObject promo = store.promos.get(rq.optString("promoCode").toUpperCase());
        double[] at = point(rq.opt("pickup"));
        JSONArray recipients = new JSONArray();
        double total = 0;
        for (JSONObject stop : Json.list(rq.optJSONArray("recipients"))) {
            double[] next = point(stop);
            double fee = Fares.eta(v, Fares.km(at, next), iso, null, 0).optDouble("etaFare");
            recipients.put(obj("deliveryFee", fee, "subTotal", fee, "total", fee, "tax", 0, "itemsFee", 0, "copFee", 0, "techFee", 0,
                    "menuData", store.menuOutput(stop.optJSONArray("menuData"))));
            total += fee;
            if (next != null) at = next;
        }
        double promoAmount = Fares.discount(total, promo);
        double eta = Json.round(total - promoAmount);
        return obj("currencyISO", iso, "etaFare", eta, "unroundedTotalAmt", eta, "totalWithoutPromo", Json.round(total),
                "promoAmount", promoAmount, "promoCode", promo == null ? "" : promo.optString("promotionCode"), "vehicleType", v.optString("ty"),
                "recipients", recipients);
    }

    private Object rate(RestServlet.Req r) {
        JSONObject rq = r.json(), t = ticket(r, rq.optString("bookId"));
        if (t == null) return obj("returnCode", 404, "bookId", rq.optString("bookId"));
        double tip = rq.optDouble("tip", 0);
        if (tip > 0 && t.optInt("paymentType") != 1) {
            JSONObject tipTicket = obj("userId", t.optString("userId"), "currencyISO", t.optString("currencyISO"), "total", tip,
                    "paymentType", t.optInt("paymentType"), "bookId", t.optString("bookId"));
            int code = Tickets.charge(store, tipTicket);
            if (code != 0) return obj("returnCode", code, "bookId", t.optString("bookId"));
        }
        Json.merge(t, obj("rating", true, "driverRate", Json.num(rq, "driver.stars", 0), "ratingComment", Json.str(rq, "driver.comment"),
                "vehicleRate", Json.num(rq, "vehicle.stars", 0), "tipAfterCompleted", tip, "totalAfterCompleted", Json.round(t.optDouble("total") + tip)));
        return obj("returnCode", 200, "bookId", t.optString("bookId"));
    }

    private JSONArray page(RestServlet.Req r, String kind) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject b : store.bookingsOf(me(r).optString("userId"))) {
            boolean match = "intercity".equals(kind) ? "intercity".equals(b.optString("jobType")) : b.optBoolean("delivery");
            if (match && !Trips.CLOSED.contains(b.optString("status"))) mine.add(b);
        }
        int limit = Integer.parseInt(r.q("limit") == null ? "20" : r.q("limit")), page = Integer.parseInt(r.q("page") == null ? "0" : r.q("page"));
        JSONArray out = new JSONArray();
        for (int i = page * limit; i < mine.size() && i < (page + 1) * limit; i++) out.put(mine.get(i));
        return out;
    }

    private List<JSONObject> routesOf(String fleetId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject route : store.routes.values()) if (route.optString("fleetId").equals(fleetId)) out.add(route);
        return out;
    }

    private JSONObject zoneAt(String fleetId, double lng, double lat) {
        for (JSONObject route : routesOf(fleetId)) {
            for (String k : new String[]{"firstLocation", "secondLocation"}) {
                JSONObject z = route.optJSONObject(k);
                JSONArray ring = z.optJSONArray("coordinates").optJSONArray(0);
                JSONArray sw = ring.optJSONArray(0), ne = ring.optJSONArray(2);
                if (lng >= sw.optDouble(0) && lng <= ne.optDouble(0) && lat >= sw.optDouble(1) && lat <= ne.optDouble(1)) return z;
            }
        }
        return null;
    }
}
