/*
 * Stand-in for the dispatch backend (test scope only): cards, wallet, top-ups and outstanding
 * tickets, on the socket and REST. Card and e-wallet gateways are billing services: they answer
 * declined (code 527) unless a test has set billing to paid; the cash and wallet sides are real.
 */
package standin.backend;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class Payments {
    static final int DECLINED = 527;
    /** The app's own link that an e-wallet page sends the passenger back to. */
    static final String APP_LINK = "com.mivitra.autoaide.topUpResult://result";
    /** pay_outstanding names the method; the tickets keep the booking's payment type. */
    private static final Map<String, Integer> PAY_TYPES = new HashMap<>();

    static {
        PAY_TYPES.put("credit", 2);
        PAY_TYPES.put("corporateCard", 4);
        PAY_TYPES.put("prePaid", 7);
        PAY_TYPES.put("paxWallet", 13);
        PAY_TYPES.put("tngeWallet", 14);
    }

    private final Store store;
    private final SocketHub hub;
    private final String baseUrl;
    private final Random random = new Random();
    /** Gateway pages (3-D Secure, e-wallet) by transaction id: where they return to and how they ended. */
    private final Map<String, JSONObject> pages = new HashMap<>();

    Payments(Store store, SocketHub hub, RestServlet rest, String baseUrl) {
        this.store = store;
        this.hub = hub;
        this.baseUrl = baseUrl;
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
        rest.route("POST /api/v3/topup_pax_wallet", r -> topUp(me(r), r.json(), false));
        rest.route("POST /api/v3/topup_by_wallet", r -> topUp(me(r), r.json(), true));
        // The gateway's page: the bank or e-wallet answers (paid, or declined while billing is unpaid)
        // and sends the browser back to where the payment started.
        rest.route("GET /gateway/page", r -> {
            JSONObject p = pages.get(r.q("tx"));
            if (p == null) throw new RestServlet.HttpError(404, obj("error", "no such payment"));
            Json.put(p, "paid", store.billingPaid);
            if (p.has("bookId")) paidOnPage(store.tickets.get(p.optString("bookId")), store.billingPaid);
            return new RestServlet.Redirect(p.optString("returnTo") + "?tx=" + r.q("tx") + "&status=" + (store.billingPaid ? "paid" : "declined"));
        });
        rest.route("GET /gateway/done", r -> obj("returnCode", 200));
        rest.route("GET /api/setting/default_value_topup", r -> {
            JSONObject f = store.fleet(r.q("fleetId"));
            String iso = f == null ? "USD" : f.optJSONObject("currency").optString("iso");
            // One preset amount each, given in every currency (the app shows each preset in the top-up currency).
            return obj("returnCode", 200, "passengerApp", arr(obj("values", arr(obj("value", 10, "currencyISO", iso))),
                    obj("values", arr(obj("value", 20, "currencyISO", iso))), obj("values", arr(obj("value", 50, "currencyISO", iso)))));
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
                Integer type = PAY_TYPES.get(r.json().optString("paymentType"));
                Json.put(t, "paymentType", type == null ? r.json().optInt("paymentType") : type);
                int paid = Tickets.charge(store, t);
                if (paid == 0 && !t.optBoolean("canceled")) completed(t);
                code = Math.max(code, paid);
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
        JSONObject user = store.user(userId);
        String check = verification(user), data3ds = rq.optString("data3ds");
        if ("sms".equals(check)) {
            // The bank texts a code to the passenger's phone; the app sends it back as data3ds.
            String key = Store.phoneKey(user.optString("fleetId"), user.optJSONObject("phoneFormat"));
            if (data3ds.isEmpty()) {
                store.verifyCodes.put(key, String.format("%04d", random.nextInt(10000)));
                return obj("returnCode", 457, "response", obj("message", "Enter the code sent to your phone"));
            }
            if (!data3ds.equals(store.verifyCodes.get(key))) return obj("returnCode", 458, "response", obj("message", "Wrong code"));
            store.verifyCodes.remove(key);
        } else if ("3ds".equals(check)) {
            if (data3ds.isEmpty()) return obj("returnCode", 200, "response", page(baseUrl + "/gateway/done"));
            int code = pageResult(data3ds);
            if (code != 0) return obj("returnCode", code, "response", obj("message", "Declined by the card's bank"));
        }
        if (!"3ds".equals(check) && !store.billingPaid) return obj("returnCode", DECLINED, "response", obj("message", "Declined by the card gateway"));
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

    /**
     * A card top-up, or an e-wallet one (the passenger pays on the e-wallet's page and comes back by
     * the app's link). Cards whose bank asks for 3-D Secure go through the bank's page first.
     */
    private Object topUp(JSONObject me, JSONObject rq, boolean eWallet) {
        boolean viaPage = eWallet || "3ds".equals(verification(me));
        String data3ds = rq.optString("data3ds");
        if (viaPage && data3ds.isEmpty()) return obj("returnCode", 200, "response", page(eWallet ? APP_LINK : baseUrl + "/gateway/done"));
        int code = viaPage ? pageResult(data3ds) : store.billingPaid ? 0 : DECLINED;
        if (code != 0) return obj("returnCode", code, "response", obj("message", "Declined by the payment gateway"));
        String iso = rq.optString("currencyISO", "USD"), tx = Json.id("tx");
        double amount = Json.num(rq, "amount", 0);
        store.addToWallet(me.optString("userId"), iso, amount);
        // The history names a card top-up "credit" with the card's number, an e-wallet one by its gateway.
        JSONObject card = null;
        for (JSONObject c : Store.of(store.cards, me.optString("userId"))) if (c.optString("localToken").equals(rq.optString("token"))) card = c;
        Store.of(store.transactions, me.optString("userId")).add(obj("id", tx, "date", Json.now(), "currencyISO", iso, "amount", amount,
                "transactionId", tx, "type", eWallet ? Json.str(Store.method(store.fleet(me.optString("fleetId")), "PaxWallet"), "gateway") : "credit",
                "cardNumber", card == null ? "" : card.optString("cardMask")));
        if (eWallet) hub.push(me.optString("userId"), "topupSuccessful", obj("id", Json.id("push"), "status", "success", "transactionId", tx));
        return obj("returnCode", 200, "response", obj("transactionId", tx, "type", rq.optString("type"),
                "paxWallet", obj("value", store.wallet(me.optString("userId"), iso), "currencyISO", iso)));
    }

    /** The check the card's bank asks for: "sms", "3ds" or "" (a setting of the fleet's card gateway). */
    private String verification(JSONObject user) {
        return Json.str(Store.method(store.fleet(user.optString("fleetId")), "credit"), "verification");
    }

    /** Opens a gateway page that sends the passenger back to returnTo once it has answered. */
    private JSONObject page(String returnTo) {
        String tx = Json.id("tx");
        pages.put(tx, obj("returnTo", returnTo));
        return obj("3ds_url", baseUrl + "/gateway/page?tx=" + tx, "type", "link", "transactionId", tx);
    }

    /** 0 when the page that data3ds (its return link) comes from was paid, else the code to answer. */
    private int pageResult(String data3ds) {
        Matcher m = Pattern.compile("[?&]tx=([^&]+)").matcher(data3ds);
        JSONObject p = m.find() ? pages.remove(m.group(1)) : null;
        if (p == null || !p.has("paid")) return 458;
        return p.optBoolean("paid") ? 0 : DECLINED;
    }

    /** The app picks another method for a trip whose payment failed; the outstanding ticket is charged again. */
    private Object changeMethod(String userId, JSONObject rq) {
        JSONObject t = store.tickets.get(rq.optString("bookId"));
        if (t == null || !t.optString("userId").equals(userId)) return obj("returnCode", 404);
        if (!t.optBoolean("isPending")) return obj("returnCode", 200);
        Json.merge(t, obj("paymentType", rq.optInt("paymentType"), "creditInfo", rq.optJSONObject("creditInfo")));
        int code = chargeTrip(t);
        return obj("returnCode", code == 0 ? 200 : code, "bookId", t.optString("bookId"));
    }

    /**
     * A finished trip's payment. Paid at once (cash, the wallet, a card the gateway takes), its ticket
     * goes out with "complete", which ends the booking in the app. Else "complete" waits, while the app
     * still holds the booking, until the passenger has paid: an e-wallet on the wallet's page (push
     * payByWallet with its link), a card whose bank asks for 3-D Secure on the bank's page (push
     * request_change_payment_method 528 with its link), a declined card or a short wallet by another
     * method (push request_change_payment_method). Returns the payment's error code, 0 when paid or
     * left to the e-wallet's page.
     */
    int chargeTrip(JSONObject t) {
        int type = t.optInt("paymentType");
        boolean bank = (type == 2 || type == 4) && "3ds".equals(verification(store.user(t.optString("userId"))));
        if (type == 14 || bank) {
            JSONObject p = page(bank ? baseUrl + "/gateway/done" : APP_LINK);
            Json.put(pages.get(p.optString("transactionId")), "bookId", t.optString("bookId"));
            if (bank) {
                hub.push(t.optString("userId"), "request_change_payment_method", obj("id", Json.id("push"), "bookId", t.optString("bookId"),
                        "returnCode", 528, "url", p.optString("3ds_url"), "type", p.optString("type"), "totalAmount", t.optDouble("total")));
                return 528;
            }
            hub.push(t.optString("userId"), "payByWallet", obj("id", Json.id("push"), "response", obj("url", p.optString("3ds_url"), "ticket", t)));
            return 0;
        }
        int code = Tickets.charge(store, t);
        if (code == 0) completed(t);
        else changeMethodAsked(t, code);
        return code;
    }

    /**
     * The e-wallet's or the card's bank's page has answered for a trip: paid ends the trip, declined asks
     * for another method (201 the e-wallet's payment failed, 527 the card's).
     */
    private void paidOnPage(JSONObject t, boolean paid) {
        if (t == null || !t.optBoolean("isPending")) return;
        if (paid && Tickets.charge(store, t) == 0) completed(t);
        else changeMethodAsked(t, t.optInt("paymentType") == 14 ? 201 : DECLINED);
    }

    private void changeMethodAsked(JSONObject t, int code) {
        hub.push(t.optString("userId"), "request_change_payment_method", obj("id", Json.id("push"), "bookId", t.optString("bookId"),
                "returnCode", code, "totalAmount", t.optDouble("total"), "preAuthAmount", 0));
    }

    /** "complete": the end of the booking in the app, with its ticket. */
    private void completed(JSONObject t) {
        hub.push(t.optString("userId"), "complete", obj("id", Json.id("push"), "bookId", t.optString("bookId"),
                "info", obj("paymentBy", 1, "avatar", Json.str(store.bookings.get(t.optString("bookId")), "drvInfo.avatar"), "ticket", t)));
    }
}
