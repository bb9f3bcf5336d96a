/*
 * Stand-in for the dispatch backend (test scope only): sign-in and account events on the socket
 * (register with its return codes, user info, device token, map token, profile, provider switch,
 * log out) and the fleet settings the app receives with the user. On a fleet with VoIP on, each
 * passenger gets a SIP account at sign-in, on the fleet's SIP server (SIP_DOMAIN; see Driver.callPassenger).
 */
package standin.backend;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.arr;
import static standin.backend.Json.obj;

final class Accounts {
    /** The fleets' SIP domain; nothing resolves it (the Linphone stand-in has no network). */
    static final String SIP_DOMAIN = "sip.fleet.invalid";
    private final Store store;
    private final SocketHub hub;
    private final String baseUrl;
    private final Random random = new Random();

    Accounts(Store store, SocketHub hub, String baseUrl) {
        this.store = store;
        this.hub = hub;
        this.baseUrl = baseUrl;
        hub.on("register", this::register);
        hub.on("refer_user", (s, d) -> referUser(d));
        hub.on("getUserInfo", (s, d) -> userInfo(store.user(s.userId)));
        hub.on("updateDeviceToken", (s, d) -> {
            Json.put(store.user(s.userId), "deviceToken", d.optString("deviceToken"));
            return obj("returnCode", 1);
        });
        hub.on("getTokenMapProvider", (s, d) -> obj("returnCode", 1, "tokenMapProvider", mapToken(s.userId)));
        hub.on("editProfile", (s, d) -> editProfile(store.user(s.userId), d));
        hub.on("switchProvider", this::switchProvider);
        hub.on("logout", (s, d) -> {
            hub.signOut(s);
            return obj("returnCode", 1);
        });
        hub.on("readInbox", (s, d) -> {
            for (JSONObject n : Store.of(store.inbox, s.userId)) {
                if (n.optString("_id").equals(d.optString("id"))) Json.put(n, "isRead", true);
            }
            return obj("returnCode", 1);
        });
        hub.on("deleteListInbox", (s, d) -> {
            JSONArray ids = d.optJSONArray("listInbox");
            for (int i = 0; ids != null && i < ids.length(); i++) {
                for (java.util.Iterator<JSONObject> it = Store.of(store.inbox, s.userId).iterator(); it.hasNext(); ) {
                    if (it.next().optString("_id").equals(ids.optString(i))) it.remove();
                }
            }
            return obj("returnCode", 1);
        });
        hub.on("f5", this::located);
        hub.on("f4", this::located);
    }

    /** The SMS code last sent to a phone number (any fleet, any country), or null. */
    String verifyCode(String number) {
        String code = null;
        for (java.util.Map.Entry<String, String> e : store.verifyCodes.entrySet()) {
            if (e.getKey().endsWith("/" + Store.digits(number))) code = e.getValue();
        }
        return code;
    }

    private Object register(SocketHub.Session s, JSONObject rq) {
        String fleetId = rq.optString("fleetId");
        JSONObject fleet = store.fleet(fleetId);
        JSONObject phone = rq.optJSONObject("phone");
        if (fleet == null || !fleet.optBoolean("isActive")) return obj("returnCode", 12);
        if (store.maintenance) return obj("returnCode", 6);
        if (olderThan(rq.optString("rv"), store.minimumRevision)) {
            return obj("returnCode", 7, "currentRev", store.currentRevision,
                    "whatIsNew", new JSONArray());
        }
        if (phone == null || Store.digits(phone.optString("number")).length() < 6 || phone.optString("country").isEmpty()) {
            return obj("returnCode", 5);
        }
        String key = Store.phoneKey(fleetId, phone);
        JSONObject user = store.userByPhone(fleetId, phone);
        String code = rq.optString("verifyCode");
        if (user == null && "1".equals(code) && rq.optString("ime").equals(store.deleted.remove(key))) return obj("returnCode", 17);
        boolean sameDevice = user != null && rq.optString("ime").equals(user.optString("ime"));
        // A web sign-up verified the phone already: its token (install referrer / referral link) signs in.
        boolean signedUp = user != null && !rq.optString("referralToken").isEmpty()
                && rq.optString("referralToken").equals(user.optString("signupToken"));
        boolean trusted = signedUp || sameDevice && ("1".equals(code) || user.optBoolean("switched"));
        if (!trusted) {
            if (code.isEmpty()) {
                String sent = String.format("%04d", random.nextInt(10000));
                store.verifyCodes.put(key, sent);
                System.out.println("stand-in backend: SMS to " + key + ": verify code " + sent);
                return obj("returnCode", 2);
            }
            String sent = store.verifyCodes.get(key);
            if (sent == null || !sent.equals(code) && !sent.equals(rq.optString("backupVerifyCode"))) return obj("returnCode", 3);
            store.verifyCodes.remove(key);
            if (user == null) user = newUser(fleetId, phone);
        }
        if (!user.optBoolean("isActive", true)) return obj("returnCode", 8);
        user.remove("switched");
        Json.put(user, "ime", rq.optString("ime"));
        Json.put(user, "deviceToken", rq.optString("deviceToken", null));
        SocketHub.Session old = hub.session(user.optString("userId"));
        if (old != null && old != s && !rq.optString("ime").equals(old.device)) {
            old.socket.send("duplicatedAccount", obj("userId", user.optString("userId")));
            hub.signOut(old);
        }
        s.device = rq.optString("ime");
        hub.signIn(s, user.optString("userId"));
        if (fleet.optBoolean("voip") && !user.has("voipAccount")) {
            Json.put(user, "voipAccount", obj("username", user.optString("userId"), "password", String.format("%08x", random.nextInt()),
                    "domain", SIP_DOMAIN));
        }
        return obj("returnCode", 1, "imagesUrl", baseUrl + "/", "tokenMapProvider", mapToken(s.userId),
                "trackUrl", baseUrl + "/track", "mapUrl", baseUrl, "currentRev", store.currentRevision,
                "rvsSetting", obj("version", store.currentRevision, "userInfo", user.optInt("revision"), "operation", 0,
                        "maskedPhoneNumber", 0, "inbox", 0,
                        "fleetInfo", arr(obj("fleetId", fleetId, "fleetInfo", fleet.optInt("revision"), "fareFlat", 0,
                                "fareLocation", 0, "fareNormal", 0, "fleetFare", 0, "vehicleType", 0))),
                "info", obj("userId", user.optString("userId"), "fleetId", fleetId,
                        "phoneFormat", user.optJSONObject("phoneFormat"), "locationMode", user.opt("locationMode"),
                        "voipAccount", fleet.optBoolean("voip") ? user.optJSONObject("voipAccount") : null));
    }

    /** The fleet deletes (or deactivates) an account: the app is kicked out ("doAnything"). */
    void remove(String userId, boolean delete) {
        JSONObject u = store.user(userId);
        if (delete) {
            store.users.remove(userId);
            store.deleted.put(Store.phoneKey(u.optString("fleetId"), u.optJSONObject("phoneFormat")), u.optString("ime"));
        } else {
            Json.put(u, "isActive", false);
        }
        hub.push(userId, "doAnything", obj("action", "kickOut", "code", delete ? "deleted" : "inactive",
                "msg", delete ? "Your account was deleted." : "Your account was deactivated."));
        SocketHub.Session s = hub.session(userId);
        if (s != null) hub.signOut(s);
    }

    /** A passenger signed up elsewhere (e.g. on the web); the returned token is what an install referrer carries. */
    String preRegister(String fleetId, String country, String number) {
        JSONObject phone = obj("country", country, "number", number);
        JSONObject u = store.userByPhone(fleetId, phone);
        if (u == null) u = newUser(fleetId, phone);
        Json.put(u, "signupToken", Json.id("signup-") + "-" + Long.toHexString(System.nanoTime()));
        return u.optString("signupToken");
    }

    JSONObject newUser(String fleetId, JSONObject phone) {
        String country = phone.optString("country").toUpperCase();
        String number = Store.digits(phone.optString("number"));
        int code = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(country);
        JSONObject u = obj("userId", Json.id("pax"), "fleetId", fleetId, "firstName", "", "lastName", "", "email", "",
                "phoneFormat", obj("country", country, "number", number, "full", "+" + code + number, "countryCode", "+" + code),
                "avatar", "images/avatar/avatarDefault.png", "editedProfile", false, "tips", 0, "rank", 0,
                "isActive", true, "revision", 1, "locationMode", 13,
                "profile", obj("gender", -1, "dob", "", "idNumber", "", "profileStatus", 0));
        store.users.put(u.optString("userId"), u);
        return u;
    }

    /** A version like 4.6.4530 is older than min when a number part is smaller. */
    static boolean olderThan(String rv, String min) {
        String[] a = rv.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static long parse(String s) {
        String d = Store.digits(s);
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    private String mapToken(String userId) {
        String t = Json.id("map-");
        store.mapTokens.put(t, String.valueOf(userId));
        return t;
    }

    private Object referUser(JSONObject rq) {
        String token = rq.optString("referralToken");
        for (JSONObject u : store.users.values()) {
            if (token.equals(u.optString("signupToken"))) {
                return obj("returnCode", 1, "info", obj("phone", u.optJSONObject("phoneFormat"),
                        "userId", u.optString("userId"), "fleetId", u.optString("fleetId")));
            }
        }
        return obj("returnCode", 0);
    }

    /** The full UserInfo the app stores after sign-in. */
    JSONObject userInfo(JSONObject u) {
        if (u == null) return obj("returnCode", 0);
        JSONObject info = Json.copy(u);
        for (String k : new String[]{"ime", "revision", "isActive", "referralToken", "signupToken", "traveler", "lastGeo", "switched"}) info.remove(k);
        int completed = 0;
        for (JSONObject t : store.ticketsOf(u.optString("userId"))) if (!t.optBoolean("canceled")) completed++;
        Json.put(info, "booking", obj("completed", completed));
        Json.put(info, "credits", Json.array(Store.of(store.cards, u.optString("userId"))));
        Json.put(info, "fleetInfo", fleetInfo(store.fleet(u.optString("fleetId"))));
        JSONObject fleet = store.fleet(u.optString("fleetId"));
        Json.put(info, "addBannerAdsPegasus", "true".equals(Json.str(fleet, "generalSetting.addBannerAds")));
        Json.put(info, "referral", obj("isActive", fleet.optBoolean("referral"), "isExpired", false,
                "firstPackage", fleet.opt("referralPackage")));
        return info;
    }

    /** The fleet settings, in the FleetInfo shape. */
    JSONObject fleetInfo(JSONObject f) {
        JSONObject currency = f.optJSONObject("currency");
        String iso = currency.optString("iso");
        return obj("name", f.optString("name"), "phone", f.optString("phone"), "unitDistance", f.optString("unitDistance"),
                "countryCode", f.optString("countryCode"), "currency", currency, "currencies", f.optJSONArray("currencies"),
                "paymentClearanceHouses", f.optJSONArray("paymentMethods"), "maskedPhoneNumber", new JSONArray(),
                "transport", obj("enable", true), "delivery", obj("enable", true), "intercity", obj("enable", true),
                "referral", obj("enable", f.optBoolean("referral")), "syncPaxProfile", obj("enable", f.optBoolean("inGroup")), "format24Hour", true, "maximumBookAhead", 30, "showEstimatedFare", true,
                "drvRating", 1, "carRating", true, "showTrackLink", true, "tipActive", true,
                "waitingForProcessLabel", "Waiting for process", "oneActiveOnDemandBooking", f.optBoolean("oneActiveOnDemandBooking"),
                "tipDefaultValues", arr(obj("values", arr(obj("value", 10, "currencyISO", iso)))),
                "tipPaymentMethod", obj("credit", true, "wallet", true, "tnGeWallet", false),
                "paxCreditWallet", obj("enable", true, "walletName", "Wallet", "viaCredit", true,
                        "viaWallet", Json.str(Store.method(f, "PaxWallet"), "gateway") != null,
                        "customizeWallet", false),
                "outstandingPayment", obj("enable", true, "amountByCurrencies", arr(obj("currencyISO", iso, "value", 0))),
                "SOS", obj("passenger", true, "phoneDefault", f.optString("sosPhone")),
                "about", obj("pax", obj("htmlUrl", "about.html", "site", baseUrl, "email", "help@fleet.invalid",
                        "phone", arr(f.optString("phone")), "enablePhone", true, "isDefaultContent", true,
                        "contentFrom", f.optString("aboutFrom", "default"), "termOfUse", baseUrl + "/terms.html", "policy", baseUrl + "/privacy.html")),
                "additionalService", Store.additionalService(f), "limitPOBDistance", f.optJSONObject("limitPOBDistance"),
                "generalSetting", Json.merge(obj("addBannerAds", false, "showPromo", true, "switchMapProvider", false, "voip", voip(f)),
                        f.optJSONObject("generalSetting")),
                "voip", f.optBoolean("voip") ? voip(f) : obj("isActive", false));
    }

    /**
     * The fleet's VoIP setting (FleetInfo.Voip), or null when it is off: passengers call their driver
     * through the app or by phone, over the fleet's STUN and TURN servers with ICE.
     */
    private static JSONObject voip(JSONObject f) {
        if (!f.optBoolean("voip")) return null;
        return obj("isActive", true, "forApp", true, "forCC", false,
                "passenger", obj("callDriverVoip", true, "callDriverMobile", true, "callCCVoip", false),
                "enableStun", true, "stunServer", "stun." + SIP_DOMAIN + ":3478", "enableTurn", true,
                "turnUser", f.optString("fleetId") + "-turn", "turnPassword", f.optString("turnPassword"),
                "enableICE", true, "enableIPv6", false, "enableTLS", false);
    }

    private Object editProfile(JSONObject u, JSONObject rq) {
        String email = rq.optString("email");
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return obj("returnCode", 400, "msg", "email");
        for (String k : new String[]{"email", "firstName", "lastName"}) Json.put(u, k, rq.optString(k));
        if (rq.has("tips")) Json.put(u, "tips", rq.optInt("tips"));
        if (rq.optJSONObject("profile") != null) Json.put(u, "profile", Json.merge(u.optJSONObject("profile"), rq.optJSONObject("profile")));
        String image = rq.optString("dataObjEncode").replaceFirst("^data:[^,]*,", "");
        if (!image.isEmpty()) {
            try {
                Json.put(u, "avatar", store.saveFile(java.util.Base64.getMimeDecoder().decode(image), "image/png"));
            } catch (IllegalArgumentException e) {
                return obj("returnCode", 400, "msg", "avatar");
            }
        }
        Json.put(u, "editedProfile", true);
        Json.put(u, "revision", u.optInt("revision") + 1);
        return obj("returnCode", 200, "response", userInfo(u));
    }

    private Object switchProvider(SocketHub.Session s, JSONObject rq) {
        JSONObject me = store.user(s.userId);
        String fleetId = rq.optString("fleetId");
        JSONObject fleet = store.fleet(fleetId);
        if (me == null || fleet == null || !fleet.optBoolean("isActive")) return obj("returnCode", 12);
        JSONObject other = store.userByPhone(fleetId, me.optJSONObject("phoneFormat"));
        if (other == null) other = newUser(fleetId, me.optJSONObject("phoneFormat"));
        Json.put(other, "ime", me.optString("ime"));
        Json.put(other, "switched", true);
        hub.signOut(s);
        return obj("returnCode", 1);
    }

    private Object located(SocketHub.Session s, JSONObject rq) {
        JSONObject u = store.user(s.userId), b = store.bookings.get(rq.optString("bookId"));
        if (u != null) Json.put(u, "lastGeo", rq.optJSONArray("geo"));
        if (b != null && b.optString("userId").equals(s.userId)) Json.put(b, "passengerAt", rq.optJSONArray("geo"));
        return obj("returnCode", 1);
    }
}
