/*
 * Stand-in for the dispatch backend (test scope only): the ticket (receipt) of a booking, priced by
 * Fares from the booking's own pickup, destination, vehicle type, promo and tip (an intercity seat
 * by its route's price), and its payment:
 * cash is paid, the wallet pays from its balance, cards go to the billing gateway (declined unless a
 * test set billing to paid).
 */
package standin.backend;

import org.json.JSONObject;

import static standin.backend.Json.obj;

final class Tickets {
    private Tickets() { }

    static JSONObject of(Store store, JSONObject b) {
        JSONObject rq = b.optJSONObject("request");
        JSONObject pickup = rq.optJSONObject("pickup"), dest = rq.optJSONObject("destination");
        double km = Fares.km(Json.geo(pickup), Json.geo(dest));
        String type = rq.optString("vehicleTypeRequest");
        JSONObject promo = rq.optString("promo").isEmpty() ? null : store.promos.get(rq.optString("promo").toUpperCase());
        JSONObject route = store.routes.get(Json.str(b, "intercityInfo.routeId"));
        JSONObject fare = route == null ? Fares.eta(store.vehicleType(b.optString("fleetId"), type), km, b.optString("currencyISO"), promo, rq.optDouble("tip", 0))
                : seats(route.optDouble("seatPrice") * Math.max(1, rq.optInt("paxNumber", 1)), promo);
        JSONObject drv = b.optJSONObject("drvInfo") == null ? obj() : b.optJSONObject("drvInfo");
        return obj("bookId", b.optString("bookId"), "userId", b.optString("userId"), "bookFrom", b.optString("bookFrom"),
                "completedTime", Json.now(), "currencyISO", b.optString("currencyISO"), "currencyISOCharged", b.optString("currencyISO"),
                "pickup", pickup == null ? "" : pickup.optString("address"), "destination", dest == null ? "" : dest.optString("address"),
                "driverName", (drv.optString("firstName") + " " + drv.optString("lastName")).trim(),
                "driverFirstName", drv.optString("firstName"), "driverLastName", drv.optString("lastName"),
                "plateNumber", drv.optString("plateNumber"), "vehicleType", type, "paymentType", rq.optInt("paymentType", 1),
                "creditInfo", Json.at(b, "psgInfo.creditInfo"),
                "fare", fare.optDouble("basicFare"), "subTotal", fare.optDouble("subTotal"), "promoAmount", fare.optDouble("promoAmount"),
                "tip", fare.optDouble("tip"), "tipActive", true, "total", fare.optDouble("etaFare"), "totalCharged", 0,
                "minimum", fare.optDouble("minFare"), "isMinimum", fare.optBoolean("min") ? 1 : 0, "pricingType", b.optInt("pricingType"),
                "delivery", b.optBoolean("delivery"), "deliveryInfo", b.optJSONObject("deliveryInfo"),
                "typeBooking", b.optString("jobType", null), "intercityInfo", b.optJSONObject("intercityInfo"),
                "paymentStatus", "pending", "isPending", true, "rating", false, "distance", Json.round(km));
    }

    /** An intercity booking's fare: the route's price a seat, times the seats booked. */
    private static JSONObject seats(double amount, JSONObject promo) {
        double sub = Json.round(amount), promoAmount = Fares.discount(sub, promo);
        return obj("basicFare", sub, "subTotal", sub, "promoAmount", promoAmount, "tip", 0, "etaFare", Json.round(sub - promoAmount),
                "minFare", 0, "min", false);
    }

    /** Charges the ticket by the booking's payment type; returns 0 when paid, else the app's error code. */
    static int charge(Store store, JSONObject ticket) {
        double total = ticket.optDouble("total");
        String userId = ticket.optString("userId"), iso = ticket.optString("currencyISO");
        int code;
        switch (ticket.optInt("paymentType")) {
            case 13:
                code = store.wallet(userId, iso) >= total ? 0 : 519;
                if (code == 0) {
                    store.addToWallet(userId, iso, -total);
                    Store.of(store.transactions, userId).add(obj("id", Json.id("tx"), "type", "ride", "date", Json.now(),
                            "currencyISO", iso, "bookId", ticket.optString("bookId"), "amount", -total, "transactionId", Json.id("tx")));
                }
                break;
            case 2: case 4: case 14:
                code = store.billingPaid ? 0 : 527;
                break;
            default:
                code = 0;
        }
        if (code == 0) Json.merge(ticket, obj("isPending", false, "paymentStatus", "full", "totalCharged", total,
                "paidBy", ticket.optInt("paymentType") == 1 ? "cash" : ticket.optInt("paymentType") == 13 ? "wallet" : "card",
                "transactionStatus", ticket.optInt("paymentType") == 1 ? "cash" : ticket.optInt("paymentType") == 13 ? "paxWallet"
                        : ticket.optInt("paymentType") == 14 ? "tngeWallet" : ticket.optInt("paymentType") == 16 ? "cashBySender"
                        : ticket.optInt("paymentType") == 17 ? "cashByRecipient" : "credit"));
        return code;
    }
}
