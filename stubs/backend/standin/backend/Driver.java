/*
 * Stand-in for the dispatch backend (test scope only): the driver's side of a booking. In the real
 * system these events come from drivers' devices; here tests (or the timer of the standalone start)
 * call them, and each one updates the stored booking and pushes the event the app listens to.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.linphone.core.SipServer;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

public final class Driver {
    private final Store store;
    private final SocketHub hub;
    private final Trips trips;
    private final Payments payments;

    Driver(Store store, SocketHub hub, Trips trips, Payments payments) {
        this.store = store;
        this.hub = hub;
        this.trips = trips;
        this.payments = payments;
    }

    /** Ids of all bookings, oldest first. */
    public List<String> bookingIds() {
        synchronized (store) {
            return new ArrayList<>(store.bookings.keySet());
        }
    }

    /** Id of the newest booking, or null. */
    public String lastBookingId() {
        List<String> ids = bookingIds();
        return ids.isEmpty() ? null : ids.get(ids.size() - 1);
    }

    /** The stored booking as the app would receive it (a copy). */
    public JSONObject booking(String bookId) {
        synchronized (store) {
            return Json.copy(book(bookId, null));
        }
    }

    public String status(String bookId) {
        return booking(bookId).optString("status");
    }

    /** The ticket (receipt) of a finished booking, or null. */
    public JSONObject ticket(String bookId) {
        synchronized (store) {
            JSONObject t = store.tickets.get(bookId);
            return t == null ? null : Json.copy(t);
        }
    }

    /** The driver takes the booking: "booked" now, "confirmed" for a reservation. */
    public void accept(String bookId) {
        synchronized (store) {
            JSONObject b = book(bookId, "pending");
            JSONObject drv = trips.driverInfo(store.fleet(b.optString("fleetId")).optJSONObject("driver").optString("userId"));
            String status = b.optBoolean("reservation") ? "confirmed" : "booked";
            double[] p = Json.geo((JSONObject) Json.at(b, "request.pickup"));
            Json.merge(b, obj("status", status, "drvInfo", drv, "driverAt", obj("geo", p == null ? null : arr(p[0] + 0.004, p[1] + 0.003))));
            push(b, "accept", obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId, "status", status,
                    "drvInfo", drv, "currencyISO", b.optString("currencyISO"), "currencySymbol", b.optString("currencySymbol"),
                    "intercityInfo", b.optJSONObject("intercityInfo"))));
        }
    }

    /** The driver sets off to a reservation's pickup. */
    public void startTrip(String bookId) {
        step(bookId, "confirmed", "booked", "startedTrip");
    }

    public void arrive(String bookId) {
        step(bookId, "booked", "arrived", "arrive");
    }

    /** The passenger is on board ("pickup" carries only the booking id). */
    public void pickUp(String bookId) {
        synchronized (store) {
            JSONObject b = book(bookId, "arrived");
            Json.put(b, "status", "engaged");
            push(b, "pickup", bookId);
        }
    }

    public void drop(String bookId) {
        synchronized (store) {
            JSONObject b = book(bookId, "engaged");
            Json.put(b, "status", "droppedOff");
            Json.put(b, "driverAt", Json.at(b, "request.destination"));
            push(b, "drop", obj("bookId", bookId, "destination", Json.at(b, "request.destination")));
        }
    }

    /**
     * Ends the trip and charges it (Payments.chargeTrip): "complete" once it is paid. A declined payment
     * (card, or a short wallet) leaves the ticket outstanding and asks the app to change the payment
     * method; an e-wallet is paid on its page. Returns the payment's error code, 0 when paid or left to
     * the e-wallet's page.
     */
    public int complete(String bookId) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            String s = b.optString("status");
            if (!s.equals("droppedOff") && !s.equals("delivering")) throw new IllegalStateException(bookId + " is " + s);
            JSONObject t = Tickets.of(store, b);
            store.tickets.put(bookId, t);
            Json.put(b, "status", "completed");
            return payments.chargeTrip(t);
        }
    }

    /** Dispatch without a driver: event "noDriver", "stoppedDispatch" or "dispatchTimeout" for a pending booking. */
    public void dispatchEnds(String bookId, String event) {
        synchronized (store) {
            JSONObject b = book(bookId, "pending");
            if ("stoppedDispatch".equals(event)) Json.put(b, "stoppedDispatch", true);
            push(b, event, obj("id", Json.id("push"), "bookId", bookId));
        }
    }

    /** The dispatcher (command centre) assigns the driver instead of the driver accepting: "ccAssigned". */
    public void assignByDispatcher(String bookId) {
        synchronized (store) {
            accept(bookId);
            JSONObject b = book(bookId, null);
            push(b, "ccAssigned", obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId,
                    "status", b.optString("status"), "drvInfo", b.optJSONObject("drvInfo"))));
        }
    }

    /** The dispatcher edits the booking's note: "editBooking" carries the whole booking as dt. */
    public void editNote(String bookId, String note) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            Json.put(b.optJSONObject("request"), "note", note);
            push(b, "editBooking", obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId, "dt", b)));
        }
    }

    /** The driver ("updateBDestination") or dispatcher ("updateDestinationMD") changes the destination. */
    public void changeDestination(String bookId, String address, double lat, double lng, boolean byDriver) {
        synchronized (store) {
            JSONObject b = book(bookId, null), dest = obj("address", address, "geo", arr(lng, lat));
            Json.put(b.optJSONObject("request"), "destination", dest);
            push(b, byDriver ? "updateBDestination" : "updateDestinationMD", obj("bookId", bookId, "destination", dest));
        }
    }

    /** The passenger did not show up ("noShow") or an incident ended the trip ("incident"). */
    public void endBadly(String bookId, String event) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            trips.close(b, "noShow".equals(event) ? "noShow" : "incident", 0);
            push(b, event, "noShow".equals(event) ? obj("id", Json.id("push"), "bookId", bookId, "charge", false)
                    : obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId)));
        }
    }

    /** The driver (or dispatcher: canceller "cc") cancels the booking. */
    public void cancel(String bookId, String canceller) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            trips.close(b, "canceled", 0);
            // The app shows the canceled booking's receipt (ticketDetail), uncharged.
            JSONObject t = Json.merge(Tickets.of(store, b), obj("canceled", true, "canceller", canceller, "fare", 0, "subTotal", 0,
                    "total", 0, "totalCharged", 0, "isPending", false));
            push(b, "cancel", obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId, "canceller", canceller, "charge", false,
                    "ticketDetail", t)));
        }
    }

    /** The driver moves: subscribers of the driver get "f3" with [lng, lat]. */
    public void moveTo(String bookId, double lat, double lng) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            Json.put(b, "driverAt", obj("geo", arr(lng, lat)));
            String drv = Json.str(b, "drvInfo.userId");
            for (String userId : Store.of(store.subscribers, drv)) {
                hub.push(userId, "f3", obj("userId", drv, "geo", arr(lng, lat),
                        "destination", arr(obj("bookId", bookId, "status", b.optString("status"), "destination", Json.at(b, "request.destination")))));
            }
        }
    }

    /** A chat message from the driver. */
    public void say(String bookId, String text) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            JSONObject m = trips.message(bookId, Json.str(b, "drvInfo.userId"), text);
            push(b, "chat", obj("id", m.optString("id"), "bookId", bookId, "body", text));
        }
    }

    /** Delivery steps: arrivedSender, collectedGoods, collectedCash (status kept as the app sets it). */
    public void deliveryStep(String bookId, String event) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            String status = "arrivedSender".equals(event) ? "arrived" : "collectedGoods".equals(event) ? "delivering" : "collecting";
            Json.put(b, "status", status);
            push(b, event, obj("id", Json.id("push"), "bookId", bookId, "jobType", b.optString("jobType"),
                    "info", obj("bookId", bookId, "fleetId", b.optString("fleetId"), "jobType", b.optString("jobType"), "userId", b.optString("userId"))));
        }
    }

    /** A recipient stop of a delivery: "arrivedRecipient" or "delivered" for recipient number order. */
    public void recipientStep(String bookId, String event, int order) {
        synchronized (store) {
            JSONObject b = book(bookId, null);
            for (JSONObject r : Json.list((org.json.JSONArray) Json.at(b, "deliveryInfo.recipients"))) {
                if (r.optInt("order") == order) Json.put(r, "status", "delivered".equals(event) ? "delivered" : "arrived");
            }
            Json.put(b, "status", "delivering");
            push(b, event, obj("id", Json.id("push"), "bookId", bookId, "info", obj("bookId", bookId, "order", order,
                    "fleetId", b.optString("fleetId"), "jobType", b.optString("jobType"), "userId", b.optString("userId"))));
        }
    }

    /**
     * The driver calls the passenger through the app (a fleet with VoIP on): the fleet's SIP server
     * rings the passenger's SIP account from the driver's (SipServer of the Linphone stand-in, which
     * runs in this JVM with the app), and the "incomingCall" push that wakes the passenger's app is
     * returned as its FCM data message (action, data) for the host to deliver.
     */
    public Map<String, String> callPassenger(String bookId) {
        synchronized (store) {
            JSONObject b = book(bookId, null), drv = b.optJSONObject("drvInfo");
            JSONObject account = store.user(b.optString("userId")).optJSONObject("voipAccount");
            if (drv == null || !drv.has("voipAccount") || account == null) throw new IllegalStateException("no VoIP accounts for " + bookId);
            String callId = Json.id("sip-call-");
            SipServer.invite("sip:" + drv.optString("voipAccount") + "@" + account.optString("domain"),
                    account.optString("username") + "@" + account.optString("domain"), callId);
            Map<String, String> push = new LinkedHashMap<>();
            push.put("action", "incomingCall");
            push.put("data", obj("name", drv.optString("firstName") + " " + drv.optString("lastName"), "callId", callId,
                    "timestamp", String.valueOf(System.currentTimeMillis())).toString());
            return push;
        }
    }

    /** The driver tops up the passenger's wallet with the change owed from the cash trip bookId. */
    public void topUpPassenger(String userId, String bookId, double amount, String currencyISO) {
        synchronized (store) {
            store.addToWallet(userId, currencyISO, amount);
            Store.of(store.transactions, userId).add(obj("id", Json.id("tx"), "type", "driverTopUpForPax", "date", Json.now(),
                    "currencyISO", currencyISO, "amount", amount, "transactionId", Json.id("tx"), "bookId", bookId));
            hub.push(userId, "driverTopUpForPaxByWallet", obj("id", Json.id("push"), "info", obj("changedAmount", amount, "currencyISO", currencyISO)));
        }
    }

    /** As above, for no booking (money in the wallet before any trip). */
    public void topUpPassenger(String userId, double amount, String currencyISO) {
        topUpPassenger(userId, null, amount, currencyISO);
    }

    String inbox(String fleetId, String userId, String subject, String html) {
        String contentId = Json.id("inbox");
        for (JSONObject u : store.users.values()) {
            if (!u.optString("fleetId").equals(fleetId) || userId != null && !userId.equals(u.optString("userId"))) continue;
            String id = Json.id("n");
            JSONObject n = obj("_id", id, "id", id, "subject", subject, "createdDate", Json.now(),
                    "contentId", contentId, "isRead", false, "inboxContent", html, "userId", u.optString("userId"));
            Store.of(store.inbox, u.optString("userId")).add(0, n);
            hub.push(u.optString("userId"), "newInbox", Json.copy(n));
        }
        return contentId;
    }

    /**
     * Standalone mode: every period ms each open booking moves one step (accept, arrive, pick up,
     * drop, complete), as drivers would.
     */
    public void autoDrive(long periodMs) {
        new Timer("stand-in driver", true).schedule(new TimerTask() {
            @Override
            public void run() {
                for (String id : bookingIds()) {
                    try {
                        advance(id);
                    } catch (RuntimeException e) {
                        System.err.println("stand-in driver: " + id + ": " + e.getMessage());
                    }
                }
            }
        }, periodMs, periodMs);
    }

    private void advance(String bookId) {
        String s = status(bookId);
        boolean delivery = booking(bookId).optBoolean("delivery");
        if (s.equals("pending")) accept(bookId);
        else if (s.equals("confirmed")) startTrip(bookId);
        else if (s.equals("booked")) {
            if (delivery) deliveryStep(bookId, "arrivedSender");
            else arrive(bookId);
        } else if (s.equals("arrived") && delivery) deliveryStep(bookId, "collectedGoods");
        else if (s.equals("arrived")) pickUp(bookId);
        else if (s.equals("engaged")) drop(bookId);
        else if (s.equals("delivering") && open(bookId) != null) recipientStep(bookId, "delivered", open(bookId).optInt("order"));
        else if (s.equals("droppedOff") || s.equals("delivering")) complete(bookId);
    }

    private JSONObject open(String bookId) {
        for (JSONObject r : Json.list((org.json.JSONArray) Json.at(booking(bookId), "deliveryInfo.recipients"))) {
            if (!"delivered".equals(r.optString("status"))) return r;
        }
        return null;
    }

    private void step(String bookId, String from, String to, String event) {
        synchronized (store) {
            JSONObject b = book(bookId, from);
            Json.put(b, "status", to);
            push(b, event, obj("id", Json.id("push"), "bookId", bookId));
        }
    }

    private JSONObject book(String bookId, String expected) {
        JSONObject b = store.bookings.get(bookId);
        if (b == null) throw new IllegalArgumentException("no booking " + bookId);
        if (expected != null && !expected.equals(b.optString("status"))) {
            throw new IllegalStateException(bookId + " is " + b.optString("status") + ", not " + expected);
        }
        return b;
    }

    private void push(JSONObject b, String event, Object data) {
        hub.push(b.optString("userId"), event, data);
    }
}
