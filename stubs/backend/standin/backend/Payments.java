/*
 * Stand-in for the dispatch backend (test scope only): cards, wallet, top-ups and outstanding
 * tickets, on the socket and REST. Card and e-wallet gateways are billing services: they answer
 * declined (code 527) unless a test has set billing to paid; the cash and wallet sides are real.
 */
package standin.backend;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class Payments {
    static final int DECLINED = 527;

    private final Store store;

    Payments(Store store, SocketHub hub, RestServlet rest) {
        this.store = store;
        hub.on("getListCard", (s, d) -> {
            JSONObject u = store.user(s.userId), f = store.fleet(u.optString("fleetId"));
            return obj("code", 1, "data", Json.array(Store.of(store.cards, s.userId)), "paxWallet", Store.walletArray(store.wallets.get(s.userId)),
                    "paymentClearanceHouses", f.optJSONArray("paymentMethods"), "isCrossZone", false,
                    "zoneId", "zone-" + f.optString("fleetId"), "stripe", obj());
        });
        hub.on("createCreditToken", (s, d) -> saveCard(s.userId, d, null));
        hub.on("updateCreditToken", (s, d) -> saveCard(s.userId, d, d.optString("localToken")));
        hub.on("setCardDefault", (s, d) -> {
            for (JSONObject c : Store.of(store.cards, s.userId)) Json.put(c, "isDefault", c.optString("_id").equals(d.optString("cardId")));
            return obj("returnCode", 200);
        });
        hub.on("deleteListCreditToken", (s, d) -> {
            for (JSONObject del : Json.list(d.optJSONArray("listCard"))) {
                for (Iterator<JSONObject> it = Store.of(store.cards, s.userId).iterator(); it.hasNext(); ) {
                    if (it.next().optString("localToken").equals(del.optString("localToken"))) it.remove();
                }
            }
            return obj("returnCode", 200);
        });
        hub.on("change_payment_method", (s, d) -> changeMethod(s.userId, d));
        hub.on("sendMailApp", (s, d) -> {
            JSONObject t = store.tickets.get(d.optString("bookId"));
            if (t == null || !t.optString("userId").equals(s.userId)) return obj("returnCode", 404);
            Json.put(t, "mailedTo", d.optString("email"));
            return obj("returnCode", 200);
        });

        rest.route("POST /api/v3/get_pax_wallet", r -> {
            JSONObject me = me(r);
            String iso = r.json().optString("currencyISO", "USD");
            return obj("returnCode", 200, "response", obj("paxWallet", obj("value", store.wallet(me.optString("userId"), iso), "currencyISO", iso),
                    "minimumDeposit", obj("value", 10, "currencyISO", iso), "maximumDeposit", obj("value", 500, "currencyISO", iso)));
        });
        rest.route("POST /api/v3/topup_pax_wallet", r -> topUp(me(r), r.json()));
        rest.route("POST /api/v3/topup_by_wallet", r -> topUp(me(r), r.json()));
        rest.route("GET /api/setting/default_value_topup", r -> {
            JSONObject f = store.fleet(r.q("fleetId"));
            String iso = f == null ? "USD" : f.optJSONObject("currency").optString("iso");
            return obj("returnCode", 200, "passengerApp", arr(obj("values",
                    arr(obj("value", 10, "currencyISO", iso), obj("value", 20, "currencyISO", iso), obj("value", 50, "currencyISO", iso)))));
        });
        rest.route("POST /api/v3/payment/get_client_secret", r -> obj("returnCode", 200,
                "response", obj("clientSecret", Json.id("seti_") + "_secret_" + me(r).optString("userId"))));
        rest.route("POST /api/checkUnionpayCard", r -> obj("returnCode", 200, "response", r.json().optString("cardNumber").startsWith("62")));
        rest.route("POST /api/v3/payment/get_outstanding_ticket", r -> {
            JSONArray list = new JSONArray();
            double total = 0;
            for (JSONObject t : outstanding(me(r).optString("userId"))) {
                list.put(obj("bookId", t.optString("bookId"), "completedTime", t.optString("completedTime"), "paymentStatus", "pending",
                        "timeZoneDestination", "UTC", "pendingAmount", t.optDouble("total")));
                total += t.optDouble("total");
            }
            return obj("returnCode", 200, "response", obj("listBooking", list, "totalOutstanding", Json.round(total)));
        });
        rest.route("POST /api/v3/payment/pay_outstanding", r -> {
            String userId = me(r).optString("userId");
            int code = 0;
            for (JSONObject t : outstanding(userId)) {
                Json.put(t, "paymentType", r.json().optInt("paymentType"));
                code = Math.max(code, Tickets.charge(store, t));
            }
            int rc = code == 0 ? 200 : code;
            return obj("returnCode", rc, "response", obj("returnCode", rc, "message", code == 0 ? null : "Declined by the payment gateway"));
        });
    }

    private JSONObject me(RestServlet.Req r) {
        return AccountRest.me(store, r);
    }

    private List<JSONObject> outstanding(String userId) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject t : store.ticketsOf(userId)) if (t.optBoolean("isPending")) out.add(t);
        return out;
    }

    private Object saveCard(String userId, JSONObject rq, String localToken) {
        String number = Store.digits(rq.optString("cardNumber"));
        if (localToken == null && number.length() < 12) return obj("returnCode", 415, "response", obj("message", "Invalid card number"));
        if (!store.billingPaid) return obj("returnCode", DECLINED, "response", obj("message", "Declined by the card gateway"));
        List<JSONObject> cards = Store.of(store.cards, userId);
        JSONObject card = null;
        for (JSONObject c : cards) if (c.optString("localToken").equals(localToken)) card = c;
        if (card == null) {
            card = obj("_id", Json.id("card"), "localToken", Json.id("lt"), "crossToken", "", "isDefault", cards.isEmpty());
            cards.add(card);
        }
        if (!number.isEmpty()) Json.merge(card, obj("cardMask", "XXXX XXXX XXXX " + number.substring(number.length() - 4),
                "cardType", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "Card"));
        Json.merge(card, obj("cardHolder", rq.optString("cardHolder"), "expiredDate", rq.optString("expiredDate"),
                "gateway", rq.optString("gateway"), "postalCode", rq.optString("postalCode")));
        return obj("returnCode", 200, "response", card);
    }

    private Object topUp(JSONObject me, JSONObject rq) {
        if (!store.billingPaid) return obj("returnCode", DECLINED, "response", obj("message", "Declined by the payment gateway"));
        String iso = rq.optString("currencyISO", "USD"), tx = Json.id("tx");
        double amount = Json.num(rq, "amount", 0);
        store.addToWallet(me.optString("userId"), iso, amount);
        Store.of(store.transactions, me.optString("userId")).add(obj("id", tx, "type", "topUp", "date", Json.now(), "currencyISO", iso,
                "amount", amount, "transactionId", tx, "cardNumber", rq.optString("token")));
        return obj("returnCode", 200, "response", obj("transactionId", tx, "type", rq.optString("type"),
                "paxWallet", obj("value", store.wallet(me.optString("userId"), iso), "currencyISO", iso)));
    }

    /** The app picks another method for a trip whose payment failed; the outstanding ticket is charged again. */
    private Object changeMethod(String userId, JSONObject rq) {
        JSONObject t = store.tickets.get(rq.optString("bookId"));
        if (t == null || !t.optString("userId").equals(userId)) return obj("returnCode", 404);
        if (!t.optBoolean("isPending")) return obj("returnCode", 200);
        Json.put(t, "paymentType", rq.optInt("paymentType"));
        int code = Tickets.charge(store, t);
        return obj("returnCode", code == 0 ? 200 : code, "bookId", t.optString("bookId"));
    }
}
