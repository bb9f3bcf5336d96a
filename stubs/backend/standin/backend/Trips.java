/*
 * Stand-in for the dispatch backend (test scope only): booking events on the socket. A booking
 * request ("rq") is checked against what the server holds (outstanding tickets, cards, wallet,
 * promo codes, the fleet's service area and its limit of one booking in progress) and stored as sent, with an id and a status; the booking list, edits, cancelling,
 * driver tracking, chat and promo codes all work on those stored bookings.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class Trips {
    static final List<String> CLOSED = java.util.Arrays.asList("completed", "canceled", "noShow", "incident");
    /** The vehicle type of the fleet's one driver. */
    private static final String DRIVER_TYPE = "Sedan";

    private final Store store;
    private final SocketHub hub;
    private int nextBookId = 100001;

    Trips(Store store, SocketHub hub) {
        this.store = store;
        this.hub = hub;
        hub.on("re", (s, d) -> vehiclesNear(store.user(s.userId), d));
        hub.on("rq", (s, d) -> request(store.user(s.userId), d));
        hub.on("getLB", (s, d) -> bookingList(s.userId, d));
        hub.on("getCancelAmount", (s, d) -> {
            JSONObject b = mine(s, d);
            return obj("charge", fee(b) > 0, "currencyISO", b.optString("currencyISO"), "value", String.valueOf(fee(b)));
        });
        hub.on("cancel", (s, d) -> {
            JSONObject b = mine(s, d);
            // the passenger's reason (its code) and comment stay with the booking
            Json.merge(b, obj("reasonCode", d.opt("reasonCode"), "reason", d.opt("reason")));
            close(b, "canceled", fee(b));
            hub.push(s.userId, "cancelResult", obj("returnCode", 1, "bookId", b.optString("bookId")));
            return null;
        });
        hub.on("getTrackingDrv", (s, d) -> {
            double[] at = driverAt(d.optString("userId"));
            return obj("returnCode", at == null ? 0 : 1, "cur", at == null ? null : arr(at[1], at[0]));
        });
        hub.on("subscribe", (s, d) -> {
            List<String> l = Store.of(store.subscribers, d.optString("userId"));
            if (!l.contains(s.userId)) l.add(s.userId);
            return obj("returnCode", 1);
        });
        hub.on("unSubscribe", (s, d) -> {
            Store.of(store.subscribers, d.optString("userId")).remove(s.userId);
            return obj("returnCode", 1);
        });
        hub.on("getFleetInfo", (s, d) -> obj("ft", 0, "maskedPhoneNumber", new JSONArray(), "editDestination", true));
        hub.on("drvInfo", (s, d) -> driverInfo(d.optString("userId")));
        hub.on("updateDestinationPsg", (s, d) -> {
            JSONObject b = mine(s, d), dest = Json.copy(d);
            for (String k : new String[]{"bookId", "fleetId", "x-request-id"}) dest.remove(k);
            // the fleet's distance limit: a drop-off farther from the pickup is refused
            JSONObject limit = store.fleet(b.optString("fleetId")).optJSONObject("limitPOBDistance");
            if (limit.optBoolean("enable") && Fares.km(Json.geo(b.optJSONObject("request").optJSONObject("pickup")), Json.geo(dest)) > limit.optDouble("value")) {
                return obj("returnCode", 0, "info", obj("limitPOBDistance", false));
            }
            Json.put(b.optJSONObject("request"), "destination", dest);
            return obj("returnCode", 1);
        });
        hub.on("updateExtraDestinationPsg", (s, d) -> {
            Json.put(mine(s, d).optJSONObject("request"), "extraDestination", d.optJSONArray("extraDestination"));
            return obj("returnCode", 1);
        });
        hub.on("editNoteBooking", (s, d) -> {
            String note = d.optString("note");
            Json.put(mine(s, d).optJSONObject("request"), "note", note);
            return obj("returnCode", 1, "note", note);
        });
        hub.on("paxEditBooking", (s, d) -> {
            JSONObject params = d.optJSONObject("params"), b = mine(s, params);
            JSONObject rq = b.optJSONObject("request"), route = store.routes.get(Json.str(b, "intercityInfo.routeId"));
            // the stops stay in the route's zones
            for (String k : new String[]{"pickup", "destination"}) {
                if (route != null && params.has(k) && !onRoute(route, Json.geo(params.optJSONObject(k)))) return obj("code", false, "error", obj("code", "OUT_ZONE"));
            }
            if (params.has("note")) Json.put(rq, "notes", params.optString("note"));
            for (String k : new String[]{"pickup", "destination", "services"}) if (params.has(k)) Json.put(rq, k, params.opt(k));
            return obj("code", true, "info", b);
        });
        hub.on("updateShareLocation", (s, d) -> {
            Json.put(mine(s, d).optJSONObject("psgInfo"), "shareLocation", d.optBoolean("shareLocation"));
            return obj("returnCode", 1);
        });
        hub.on("sos", (s, d) -> {
            JSONObject b = mine(s, d);
            Json.put(b, "sos", d.optJSONArray("geo"));
            return obj("returnCode", 1, "bookId", b.optString("bookId"));
        });
        hub.on("getSOSPhoneNumber", (s, d) -> obj("SOSPhoneNumber", store.fleet(store.user(s.userId).optString("fleetId")).optString("sosPhone")));
        hub.on("chat", (s, d) -> {
            JSONObject b = mine(s, d);
            JSONObject m = message(b.optString("bookId"), s.userId, d.optString("body"));
            if (d.has("id")) Json.put(m, "id", d.optString("id")); // the app matches the answer to its message by its id
            return new SocketHub.AckReply(obj("returnCode", 1), m);
        });
        hub.on("listPromos", (s, d) -> obj("list", Json.array(Store.of(promoLists, s.userId))));
        hub.on("checkPromotion", (s, d) -> {
            JSONObject p = promo(store.user(s.userId), d.optString("promoCode"));
            if (p == null) return obj("returnCode", 2);
            List<JSONObject> mine = Store.of(promoLists, s.userId);
            if (mine.contains(p)) return obj("returnCode", 9);
            mine.add(p);
            return obj("returnCode", 1, "response", p);
        });
        hub.on("checkPromotionCode", (s, d) -> {
            JSONObject p = promo(store.user(s.userId), d.optString("promotionCode"));
            return p == null ? obj("returnCode", 2) : obj("returnCode", 1, "response", p);
        });
        hub.on("airlineFlightSchedules", (s, d) -> {
            JSONObject rq = d;
            String ident = rq.optString("airlineIcao") + rq.optString("flightNumber");
            boolean origin = "origin".equals(rq.optString("direction"));
            long at = Json.millis(rq.optString("pickUpTime"), rq.optString("timezone"));
            long seconds = (at < 0 ? System.currentTimeMillis() : at) / 1000;
            return obj("code", 200, "check", new JSONArray(), "info", arr(obj("_id", ident, "ident", ident,
                    "icao", rq.optString("airlineIcao"), "origin", origin ? rq.optString("airportIcao") : "",
                    "destination", origin ? "" : rq.optString("airportIcao"), "departuretime", seconds - 7200,
                    "arrivaltime", seconds, "timezone", rq.optString("timezone"))));
        });
        hub.on("search3rdLocation", (s, d) -> {
            JSONArray out = new JSONArray();
            String text = d.optString("str").toLowerCase();
            for (JSONObject p : Store.of(store.places, s.userId)) {
                if ((p.optString("name") + " " + p.optString("address")).toLowerCase().contains(text)) {
                    out.put(obj("location", p, "locationType", "single"));
                }
            }
            return out;
        });
        hub.on("remindRatingBooking", (s, d) -> {
            JSONArray unrated = new JSONArray(), ids = new JSONArray();
            for (JSONObject t : store.ticketsOf(s.userId)) {
                if (!t.optBoolean("rating") && !t.optBoolean("canceled")) {
                    unrated.put(t);
                    ids.put(t.optString("bookId"));
                }
            }
            return obj("returnCode", 1, "data", unrated, "remindBookToRate", ids, "setting", obj("tipActive", true));
        });
        hub.on("isShowZipCode", (s, d) -> false);
    }

    /** Promo codes a passenger has added ("my promos"). */
    private final java.util.Map<String, List<JSONObject>> promoLists = new java.util.HashMap<>();

    private JSONObject promo(JSONObject user, String code) {
        JSONObject p = store.promos.get(code == null ? "" : code.trim().toUpperCase());
        if (p == null || !p.optString("fleetId").equals(user.optString("fleetId"))) return null;
        return p.optString("validTo").compareTo(Json.now()) < 0 ? null : p;
    }

    /** The caller's booking named by data.bookId; any other id is refused. */
    JSONObject mine(SocketHub.Session s, JSONObject data) {
        JSONObject b = store.bookings.get(data.optString("bookId"));
        if (b == null || !b.optString("userId").equals(s.userId)) throw new IllegalArgumentException("no such booking");
        return b;
    }

    private double fee(JSONObject b) {
        boolean assigned = b.has("drvInfo") && !CLOSED.contains(b.optString("status"));
        return assigned ? store.fleet(b.optString("fleetId")).optDouble("cancelFee", 0) : 0;
    }

    private Object vehiclesNear(JSONObject user, JSONObject rq) {
        JSONObject fleet = store.fleet(user.optString("fleetId"));
        JSONArray geo = rq.optJSONArray("geo");
        double[] at = geo == null ? null : new double[]{geo.optDouble(0), geo.optDouble(1)};
        JSONArray types = new JSONArray(), drivers = new JSONArray();
        JSONObject driver = fleet.optJSONObject("driver");
        double[] drv = at == null ? null : new double[]{at[0] + 0.004, at[1] + 0.003};
        // The app reads a vehicle type's duration in seconds (min and max in minutes).
        long seconds = Math.max(60, Fares.seconds(Fares.km(at, drv))), minutes = seconds / 60;
        // Outside the fleet's service area no vehicle type is offered.
        boolean served = serves(fleet, at);
        for (JSONObject v : served ? Json.list(fleet.optJSONArray("vehicleTypes")) : new ArrayList<JSONObject>()) {
            // A type with no driver of its own near has no duration (0).
            types.put(Json.merge(Json.copy(v), obj("duration", DRIVER_TYPE.equals(v.optString("ty")) ? seconds : 0, "min", minutes, "max", minutes + 5)));
        }
        if (drv != null && served) drivers.put(obj("userId", driver.optString("userId"), "geo", arr(drv[0], drv[1]), "vehicleType", DRIVER_TYPE));
        JSONObject currency = fleet.optJSONObject("currency");
        return obj("returnCode", 1, "result", obj("vehicleType", types, "currency", currency, "drivers", drivers,
                "info", arr(fleet.optString("name"), fleet.optString("unitDistance"), currency.optString("iso"),
                        currency.optString("symbol"), "", "", "", false),
                "zoneIds", arr("zone-" + fleet.optString("fleetId")), "corp", false, "crossZone", false,
                "differentRate", false, "additionalService", Store.additionalService(fleet),
                "affiliationSetting", obj("maximumBookAhead", 30)));
    }

    /** Whether the point [lng, lat] lies in one of the intercity route's two zones (squares). */
    private static boolean onRoute(JSONObject route, double[] at) {
        for (String k : new String[]{"firstLocation", "secondLocation"}) {
            JSONArray ring = route.optJSONObject(k).optJSONArray("coordinates").optJSONArray(0);
            JSONArray sw = ring.optJSONArray(0), ne = ring.optJSONArray(2);
            if (at != null && at[0] >= sw.optDouble(0) && at[0] <= ne.optDouble(0) && at[1] >= sw.optDouble(1) && at[1] <= ne.optDouble(1)) return true;
        }
        return false;
    }

    /** Whether the point [lng, lat] lies in the fleet's service area (everywhere when it has none). */
    private static boolean serves(JSONObject fleet, double[] at) {
        JSONObject area = fleet.optJSONObject("serviceArea");
        return area == null || at != null && Fares.km(at, new double[]{area.optDouble("lng"), area.optDouble("lat")}) <= area.optDouble("km");
    }

    private Object request(JSONObject user, JSONObject rq) {
        String userId = user.optString("userId");
        JSONObject fleet = store.fleet(user.optString("fleetId"));
        JSONObject req = rq.optJSONObject("request");
        // A delivery is picked up at its sender's address, or at its first merchant's (shop for you).
        Object merchants = Json.at(rq, "deliveryInfo.merchants");
        Object stop = Json.at(rq, "deliveryInfo.pickup.address") != null ? Json.at(rq, "deliveryInfo.pickup.address")
                : merchants instanceof JSONArray ? Json.at(((JSONArray) merchants).optJSONObject(0), "address") : null;
        if (req != null && !req.has("pickup") && stop != null) Json.put(req, "pickup", stop);
        if (req == null || Json.geo(req.optJSONObject("pickup")) == null) return refused("error_message", "pickup is required");
        // A trip ends in the fleet's area: the fleet has no other zone to cross into ("re" says crossZone false).
        double[] to = Json.geo(req.optJSONObject("destination"));
        if (to != null && !serves(fleet, to)) return refused("sameZone", false, "crossZone", false);
        // The server prices a delivery itself (the app sends no estimate for it).
        if (rq.has("deliveryInfo") && !req.has("estimate")) Json.put(req, "estimate", obj("fare", TripRest.deliveryFare(store, user.optString("fleetId"),
                obj("pickup", req.opt("pickup"), "recipients", Json.at(rq, "deliveryInfo.recipients"), "vehicleTypeId", req.optString("vehicleTypeRequest"),
                        "promoCode", req.optString("promo")))));
        for (JSONObject t : store.ticketsOf(userId)) if (t.optBoolean("isPending")) return refused("outstandingPayment", false);
        // A fleet may allow one on-demand booking in progress at a time.
        if ("Now".equalsIgnoreCase(req.optString("pickUpTime", "Now")) && fleet.optBoolean("oneActiveOnDemandBooking")) {
            for (JSONObject b : store.bookingsOf(userId)) if (!b.optBoolean("reservation") && !CLOSED.contains(b.optString("status"))) return refused("onDemand", false);
        }
        int paymentType = req.optInt("paymentType", 1);
        double estimate = Json.num(req, "estimate.fare.etaFare", 0);
        String currency = fleet.optJSONObject("currency").optString("iso");
        if (paymentType == 2 && card(userId, Json.str(rq, "psgInfo.creditInfo.localToken")) == null) return refused("credit", false);
        if (paymentType == 13 && store.wallet(userId, currency) < estimate) return refused("wallet", false);
        // An intercity seat is charged to the card when it is booked (billing: declined unless paid).
        if (paymentType == 2 && "intercity".equals(Json.str(rq, "jupiter.jobType")) && !store.billingPaid) {
            return refused("chargedResult", obj("returnCode", Payments.DECLINED, "response", obj("message", "Declined by the payment gateway")));
        }
        String promoCode = req.optString("promo");
        if (!promoCode.isEmpty() && promo(user, promoCode) == null) return refused("promo", "2");
        String when = req.optString("pickUpTime", "Now");
        boolean later = !"Now".equalsIgnoreCase(when);
        long at = later ? Json.millis(when, Json.str(req, "pickup.timezone")) : System.currentTimeMillis();
        if (later && at < System.currentTimeMillis() - 60000) return refused("pickUpTime", false, "minimumBookAhead", "0");
        if (later && at > System.currentTimeMillis() + 30 * 86400000L) return refused("pickUpTime", false, "maximumBookAhead", "30");
        String bookId = String.valueOf(nextBookId++);
        String jobType = Json.str(rq, "jupiter.jobType");
        JSONObject b = Json.copy(rq);
        b.remove("x-request-id");
        Json.merge(b, obj("bookId", bookId, "userId", userId, "fleetId", fleet.optString("fleetId"), "status", "pending",
                "reservation", later || "intercity".equals(jobType), "dispatchImmediate", !later,
                "currencyISO", currency, "currencySymbol", fleet.optJSONObject("currency").optString("symbol"),
                "jobType", jobType, "delivery", "delivery".equals(jobType) || "shopForYou".equals(jobType),
                "time", obj("pickUpTime", Json.iso(at), "created", Json.now())));
        JSONObject psg = b.optJSONObject("psgInfo") == null ? obj() : b.optJSONObject("psgInfo");
        Json.put(b, "psgInfo", Json.merge(psg, obj("userId", userId, "firstName", user.optString("firstName"),
                "lastName", user.optString("lastName"), "phone", Json.str(user, "phoneFormat.full"))));
        store.bookings.put(bookId, b);
        JSONObject reply = Json.merge(Json.copy(b), obj("code", true, "pickUpTime", Json.str(b, "time.pickUpTime"),
                "pickup", req.optJSONObject("pickup")));
        Json.put(reply, "estimate", req.optJSONObject("estimate"));
        return reply;
    }

    /** A refused booking: info holds the failed check(s), as the app's RequestBookResponse reads them. */
    private static JSONObject refused(Object... flags) {
        return obj("code", false, "info", Json.merge(obj(flags), obj("psgInfo", obj())));
    }

    JSONObject card(String userId, String localToken) {
        for (JSONObject c : Store.of(store.cards, userId)) if (c.optString("localToken").equals(localToken)) return c;
        return null;
    }

    private Object bookingList(String userId, JSONObject rq) {
        List<JSONObject> active = new ArrayList<>();
        for (JSONObject b : store.bookingsOf(userId)) if (!CLOSED.contains(b.optString("status"))) active.add(b);
        int skip = rq.optInt("skip", 0), limit = rq.optInt("limit", active.size());
        JSONArray now = new JSONArray(), later = new JSONArray();
        for (int i = skip; i < active.size() && i < skip + limit; i++) {
            JSONObject b = active.get(i);
            (b.optBoolean("reservation") ? later : now).put(b);
        }
        return obj("returnCode", 1, "booking", now, "reservation", later);
    }

    /** Marks a booking closed; a fee makes a canceled ticket for it. */
    void close(JSONObject b, String status, double fee) {
        Json.put(b, "status", status);
        if (fee > 0) {
            JSONObject t = Tickets.of(store, b);
            Json.merge(t, obj("canceled", true, "canceller", "passenger", "fare", fee, "subTotal", fee, "total", fee,
                    "totalCharged", fee));
            store.tickets.put(b.optString("bookId"), t);
        }
    }

    double[] driverAt(String driverUserId) {
        for (JSONObject b : store.bookings.values()) {
            if (driverUserId.equals(Json.str(b, "drvInfo.userId")) && !CLOSED.contains(b.optString("status"))) {
                return Json.geo(b.optJSONObject("driverAt"));
            }
        }
        return null;
    }

    JSONObject driverInfo(String driverUserId) {
        for (JSONObject f : store.fleets.values()) {
            JSONObject d = f.optJSONObject("driver");
            if (d.optString("userId").equals(driverUserId)) return Json.merge(Json.copy(d), obj("fleetId", f.optString("fleetId")));
        }
        return obj();
    }

    JSONObject message(String bookId, String sender, String body) {
        JSONObject m = obj("id", Json.id("msg") + "-" + bookId, "bookId", bookId, "message", body, "time", Json.now(),
                "sender", sender, "status", 1);
        Store.of(store.messages, bookId).add(m);
        return m;
    }
}
