/*
 * Stand-in for the dispatch backend (test scope only). The real backend is a server that commands
 * drivers' devices; this plain stand-in lets the app's own code run against this machine. One
 * host:port on 127.0.0.1 serves socket.io (/socket.io/, Engine.IO v3 for socket.io-client 1.0.0)
 * and the dispatch, report, menu and map-provider REST paths, so url() fits every server setting.
 * State is in memory; replies are built from what the app sent; driver events come from Driver.
 */
package standin.backend;

import java.io.IOException;
import java.util.List;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;
import org.json.JSONArray;
import org.json.JSONObject;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;

public final class StandInServer implements AutoCloseable {
    private final Server jetty;
    private final String url;
    private final Store store = new Store();
    private final SocketHub hub;
    private final Accounts accounts;
    private final Driver driver;

    private StandInServer(int port) throws Exception {
        jetty = new Server();
        ServerConnector connector = connector(port);
        // A free port that an earlier stand-in of this JVM had is passed over: an earlier test's app may
        // still be reconnecting to it, and would take this test's pushes.
        List<ServerConnector> passed = new java.util.ArrayList<>();
        while (port == 0 && !PORTS.add(connector.getLocalPort())) {
            passed.add(connector);
            connector = connector(0);
        }
        for (ServerConnector c : passed) c.close();
        jetty.addConnector(connector);
        url = "http://127.0.0.1:" + connector.getLocalPort();
        EngineIoServer engine = new EngineIoServer();
        hub = new SocketHub(engine, store);
        RestServlet rest = new RestServlet(store);
        accounts = new Accounts(store, hub, url);
        Trips trips = new Trips(store, hub);
        driver = new Driver(store, hub, trips, new Payments(store, hub, rest, url));
        new AccountRest(store, rest, accounts, url);
        new TripRest(store, rest, url);
        new ReportRest(store, rest);
        new MapRest(store, rest);

        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new SocketServlet(engine)), "/socket.io/*");
        ServletHolder restHolder = new ServletHolder(rest);
        restHolder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        context.addServlet(restHolder, "/");
        jetty.setHandler(context);
        jetty.start();
    }

    private static final java.util.Set<Integer> PORTS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private ServerConnector connector(int port) throws IOException {
        ServerConnector connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        connector.open();
        return connector;
    }

    /** Starts on 127.0.0.1 at a free port that no earlier stand-in of this JVM had. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend did not start", e);
        }
    }

    /** Base URL (no trailing slash) for the dispatch, maps, report and menu settings alike. */
    public String url() {
        return url;
    }

    /** The driver's side of bookings: accept, arrive, pick up, drop, complete, and more. */
    public Driver driver() {
        return driver;
    }

    /** The SMS verification code last sent to this phone number, or null. */
    public String verifyCode(String phoneNumber) {
        synchronized (store) {
            return accounts.verifyCode(phoneNumber);
        }
    }

    /**
     * A passenger signed up outside the app (e.g. on the web): returns the token an install referrer
     * carries, which socket "refer_user" turns back into the phone number.
     */
    public String preRegister(String fleetId, String country, String number) {
        synchronized (store) {
            return accounts.preRegister(fleetId, country, number);
        }
    }

    /** A passenger who already has an account with a finished profile (e.g. made on another phone); returns the userId. */
    public String addPassenger(String fleetId, String country, String number, String firstName, String lastName) {
        synchronized (store) {
            JSONObject u = accounts.newUser(fleetId, Json.obj("country", country, "number", number));
            Json.put(u, "firstName", firstName);
            Json.put(u, "lastName", lastName);
            Json.put(u, "editedProfile", true);
            return u.optString("userId");
        }
    }

    /** Latest app revision on offer (default the app's own, 4.6.4530): a newer one prompts an update. */
    public void setCurrentRevision(String revision) {
        synchronized (store) {
            store.currentRevision = revision;
        }
    }

    /**
     * Oldest app revision allowed to sign in; an older app gets register code 7 (forced update).
     * Connected apps are told at once with a "forceUpdate" push.
     */
    public void setMinimumRevision(String revision) {
        synchronized (store) {
            store.minimumRevision = revision;
            hub.pushAll("forceUpdate", Json.obj("minRevSupport", revision,
                    "whatIsNew", new org.json.JSONArray()));
        }
    }

    /** The fleet deletes the account (kick-out "deleted"; the next stored-user sign-in gets 17). */
    public void deleteUser(String userId) {
        synchronized (store) {
            accounts.remove(userId, true);
        }
    }

    /** The fleet deactivates the account (kick-out; sign-in then gets 8). */
    public void deactivateUser(String userId) {
        synchronized (store) {
            accounts.remove(userId, false);
        }
    }

    /** A fleet that sign-in and the fleet check accept only while it is active. */
    public void setFleetActive(String fleetId, boolean active) {
        synchronized (store) {
            Json.put(store.fleets.get(fleetId), "isActive", active);
        }
    }

    /** What cancelling a booking costs once a driver is assigned (getCancelAmount; charged by cancel). */
    public void setCancelFee(String fleetId, double fee) {
        synchronized (store) {
            Json.put(store.fleet(fleetId), "cancelFee", fee);
        }
    }

    /** The longest trip the fleet takes, in km from the pickup to the drop-off (a farther new destination is refused). */
    public void setLimitPOBDistance(String fleetId, double km) {
        synchronized (store) {
            Json.put(store.fleet(fleetId), "limitPOBDistance", Json.obj("enable", true, "value", km));
        }
    }

    /** Adds an active fleet; inGroup lists it in the app's provider group (fleet picker, switch provider). */
    public void addFleet(String fleetId, String name, boolean inGroup) {
        synchronized (store) {
            Json.put(store.addFleet(fleetId, name), "inGroup", inGroup);
        }
    }

    public void setMaintenance(boolean on) {
        synchronized (store) {
            store.maintenance = on;
        }
    }

    /**
     * Card and e-wallet gateways are billing services and answer declined/unpaid. Only test code may
     * turn this on to let them succeed.
     */
    public void setBillingPaid(boolean paid) {
        synchronized (store) {
            store.billingPaid = paid;
        }
    }

    /** The REST route ("POST /api/…") answers its next call with an error, as a server that is down for a moment. */
    public void failOnce(String route) {
        synchronized (store) {
            store.failOnce.add(route);
        }
    }

    /**
     * The fleet's gateway for a payment type: "credit" (cards; verification "sms" = the bank texts a
     * code to confirm a new card, "3ds" = the bank's page for new cards and top-ups, null = none) or
     * "PaxWallet" (an e-wallet such as "GCash" that tops up the wallet on its own page); a type the
     * fleet lacks, such as "TnGeWallet" (an e-wallet that pays trips on its page), is added.
     */
    public void setGateway(String fleetId, String type, String gateway, String verification) {
        synchronized (store) {
            JSONObject m = Store.method(store.fleet(fleetId), type);
            if (m == null) store.fleet(fleetId).optJSONArray("paymentMethods").put(m = Json.obj("type", type, "isActive", true));
            Json.put(m, "gateway", gateway);
            Json.put(m, "verification", verification);
        }
    }

    /** Another currency the fleet works in (the wallet keeps a balance in each). */
    public void addCurrency(String fleetId, String iso, String symbol) {
        synchronized (store) {
            store.fleet(fleetId).optJSONArray("currencies").put(Json.obj("iso", iso, "symbol", symbol));
        }
    }

    /** A field of one of the fleet's vehicle types, as the "re" reply gives it (e.g. "exDes" for an extra stop, "superHelper"). */
    public void setVehicleType(String fleetId, String type, String field, Object value) {
        synchronized (store) {
            Json.put(store.vehicleType(fleetId, type), field, value);
        }
    }

    /** An airport of the fleet (points within 3 km of it are at the airport); its flight info is asked for. */
    public void addAirport(String fleetId, String name, String icao, double lat, double lng, String timezone) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            if (!f.has("airports")) Json.put(f, "airports", new JSONArray());
            f.optJSONArray("airports").put(Json.obj("name", name, "icao", icao, "timezone", timezone, "geo", Json.arr(lng, lat)));
        }
    }

    /** An extra service a passenger may add to a ride ("Optional" or "Compulsory"), with its fee in the fleet's currency. */
    public void addService(String fleetId, String name, String type, double fee) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            if (!f.has("services")) Json.put(f, "services", new JSONArray());
            f.optJSONArray("services").put(Json.obj("serviceId", Json.id("svc"), "fleetId", fleetId, "serviceName", name, "serviceType", type,
                    "fee", fee, "serviceFeeByCurrencies", Json.arr(Json.obj("currencyISO", Json.str(f, "currency.iso"), "value", fee))));
        }
    }

    /** An hourly package of a vehicle type (which is then bookable by the hour): its price, and what an extra hour / km costs. */
    public void addHourlyPackage(String fleetId, String type, String name, double hours, double km, double fee, double extraHour, double extraKm) {
        synchronized (store) {
            JSONObject v = store.vehicleType(fleetId, type);
            if (!v.has("packages")) Json.put(v, "packages", new JSONArray());
            Json.put(v, "pk", true);
            v.optJSONArray("packages").put(Json.obj("_id", Json.id("pkg"), "name", name, "type", "hour", "duration", hours,
                    "coveredDistance", km, "value", fee, "feesByCurrencies", Json.arr(Json.obj("currencyISO", Json.str(store.fleet(fleetId), "currency.iso"),
                            "basedFee", fee, "extraDuration", extraHour, "extraDistance", extraKm))));
        }
    }

    /** The fleet allows one on-demand booking in progress per passenger (fleet info oneActiveOnDemandBooking; rq checks it). */
    public void setOneActiveOnDemandBooking(String fleetId, boolean on) {
        synchronized (store) {
            Json.put(store.fleet(fleetId), "oneActiveOnDemandBooking", on);
        }
    }

    /** The fleet serves only within km of the centre: "re" elsewhere offers no vehicle type. */
    public void setServiceArea(String fleetId, double lat, double lng, double km) {
        synchronized (store) {
            Json.put(store.fleet(fleetId), "serviceArea", Json.obj("lat", lat, "lng", lng, "km", km));
        }
    }

    /** A promo code of the fleet: type "Percent" or "Amount", valid for the given days from now. */
    public void addPromo(String fleetId, String code, String type, double value, int days) {
        synchronized (store) {
            store.promos.put(code.toUpperCase(), Json.obj("_id", Json.id("promo"), "fleetId", fleetId,
                    "promotionCode", code.toUpperCase(), "type", type, "value", String.valueOf(value),
                    "valueByCurrencies", Json.arr(Json.obj("currencyISO", Json.str(store.fleet(fleetId), "currency.iso"), "value", String.valueOf(value))),
                    "validFrom", Json.now(), "validTo", Json.iso(System.currentTimeMillis() + days * 86400000L),
                    "notes", code, "promoCustomerType", "all"));
        }
    }

    /**
     * An intercity route between two zones (squares about 11 km wide around the centres), with a
     * Coach schedule at 08:00 and 14:00 daily; returns the route id.
     */
    public String addIntercityRoute(String fleetId, String from, double fromLat, double fromLng, String to, double toLat,
                                    double toLng, double seatPrice) {
        synchronized (store) {
            return store.addRoute(fleetId, from, fromLat, fromLng, to, toLat, toLng, seatPrice).optString("_id");
        }
    }

    /** A shop-for-you vehicle type "Shopper" (the driver buys the order at a merchant), with the fleet's package menu. */
    public void addShopForYou(String fleetId) {
        synchronized (store) {
            JSONObject van = store.vehicleType(fleetId, "Van");
            store.fleet(fleetId).optJSONArray("vehicleTypes").put(Json.merge(Json.copy(van), Json.obj("ty", "Shopper", "displayName", "Shopper",
                    "no", 4, "delivery", false, "superHelper", true)));
        }
    }

    /** Leaves the route's departures only on the given days of the week (0 = Sunday ... 6 = Saturday). */
    public void setIntercityDays(String routeId, int... daysOfWeek) {
        synchronized (store) {
            JSONArray kept = new JSONArray();
            for (JSONObject day : Json.list((JSONArray) Json.at(store.routes.get(routeId), "vehicle.routeSettings.timeAndFare.schedules"))) {
                for (int d : daysOfWeek) if (day.optInt("dayOfWeek") == d) kept.put(day);
            }
            Json.put((JSONObject) Json.at(store.routes.get(routeId), "vehicle.routeSettings.timeAndFare"), "schedules", kept);
        }
    }

    /**
     * A flag of the fleet's general settings that the app reads with the user's fleet info (e.g.
     * "regAsCorpTraveler", "advanceInfoCorp", "allowPassengerToUploadDocument",
     * "compulsoryIdNationalIcInPaxApp", "compulsoryNationalIcDocumentInPaxApp", "genderRequireInPaxApp").
     */
    public void setGeneralSetting(String fleetId, String name, boolean on) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            if (f.optJSONObject("generalSetting") == null) Json.put(f, "generalSetting", new JSONObject());
            Json.put(f.optJSONObject("generalSetting"), name, on);
            Json.put(f, "revision", f.optInt("revision") + 1);
        }
    }

    /**
     * Turns the fleet's VoIP on (off by default): passengers get a SIP account at sign-in (the sign-in
     * reply's voipAccount), the fleet's voip setting lets them call their driver through the app, and
     * the driver's SIP account comes with the driver's info (drvInfo.voipAccount); see Driver.callPassenger.
     */
    public void setVoip(String fleetId, boolean on) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId), drv = f.optJSONObject("driver");
            Json.put(f, "voip", on);
            Json.put(f, "turnPassword", on ? String.format("%08x", new java.util.Random().nextInt()) : null);
            Json.put(drv, "voipAccount", on ? drv.optString("userId") : null);
            Json.put(f, "revision", f.optInt("revision") + 1);
        }
    }

    /**
     * Turns the fleet's referral programme on: a new passenger may enter another passenger's code
     * (apply_code) and gets the first-ride promo (type "Percent" or "Amount"); a null promoCode ends it.
     */
    public void setReferral(String fleetId, String promoCode, String type, double value) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            Json.put(f, "referral", promoCode != null);
            Json.put(f, "referralPackage", Json.obj("passenger", Json.obj("promoCode", promoCode, "promoId", Json.id("promo"),
                    "type", type, "valueByCurrencies", Json.arr(Json.obj("currencyISO", Json.str(f, "currency.iso"), "value", value)))));
            Json.put(f, "revision", f.optInt("revision") + 1);
        }
    }

    /** The referral code a passenger shares with friends (the one in the refer-a-friend text). */
    public String referralCode(String userId) {
        synchronized (store) {
            return AccountRest.referralCode(store.user(userId));
        }
    }

    /** A company passengers can join as corporate travellers. */
    public void addCompany(String fleetId, String companyId, String name) {
        synchronized (store) {
            store.companies.put(companyId, Json.obj("_id", companyId, "fleetId", fleetId, "companyInfo", Json.obj("name", name)));
        }
    }

    /** An inbox message for every passenger of the fleet (or one user when userId is not null). */
    public String sendInbox(String fleetId, String userId, String subject, String html) {
        synchronized (store) {
            return driver.inbox(fleetId, userId, subject, html);
        }
    }

    /**
     * Where the fleet's about page and its terms and privacy links come from: "default" (the app's
     * own, the seed), "customized" (the fleet's e-mail, phone, site and its terms/privacy pages) or
     * "html" (a page the fleet wrote, on the images server).
     */
    public void setAboutContent(String fleetId, String contentFrom) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            Json.put(f, "aboutFrom", contentFrom);
            Json.put(f, "revision", f.optInt("revision") + 1);
        }
    }

    /** An emergency contact the passenger saved before (e.g. on another phone); returns its id. */
    public String addEmergencyContact(String userId, String name, String country, String number) {
        synchronized (store) {
            int code = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().getCountryCodeForRegion(country);
            JSONObject c = Json.obj("_id", Json.id("ec"), "userId", userId, "name", name, "autoAlert", false, "phone",
                    Json.obj("country", country, "number", number, "full", "+" + code + number, "countryCode", "+" + code));
            Store.of(store.contacts, userId).add(c);
            return c.optString("_id");
        }
    }

    /**
     * A promotional banner of the fleet, its picture served here (applyTo "Home view" or "Other
     * view"; action "Make a call", "Link to website" or "Send an email", or an actionContent
     * "autoaidep://inbox/&lt;contentId&gt;"), and the fleet's banners switched on.
     */
    public void addBanner(String fleetId, String name, byte[] image, String action, String actionContent, String applyTo) {
        synchronized (store) {
            JSONObject f = store.fleet(fleetId);
            String imageUrl = url() + "/" + store.saveFile(image, "image/png");
            if (f.optJSONArray("banners") == null) Json.put(f, "banners", new org.json.JSONArray());
            f.optJSONArray("banners").put(Json.obj("_id", Json.id("banner"), "name", name, "imageUrl", imageUrl, "action", action,
                    "actionContent", actionContent, "activate", true, "applyTo", applyTo, "viewType", "popup", "fleetId", fleetId));
        }
        setGeneralSetting(fleetId, "addBannerAds", true);
    }

    /** Names of the socket events the app has emitted, in order. */
    public List<String> receivedEvents() {
        return hub.received();
    }

    /** The crash and event reports the app has sent, oldest first (copies). */
    public List<JSONObject> reports() {
        synchronized (store) {
            List<JSONObject> out = new java.util.ArrayList<>();
            for (JSONObject r : store.reports) out.add(Json.copy(r));
            return out;
        }
    }

    /** Ids of the pushes the app has acknowledged. */
    public List<String> ackedPushes() {
        return hub.acked();
    }

    /** A snapshot of what the server keeps for a user: the UserInfo the app would receive. */
    public JSONObject userInfo(String userId) {
        synchronized (store) {
            return Json.copy(accounts.userInfo(store.user(userId)));
        }
    }

    /** The user signed in with this phone number (any fleet), or null. */
    public String userIdByPhone(String phoneNumber) {
        synchronized (store) {
            for (JSONObject u : store.users.values()) {
                if (Store.digits(phoneNumber).equals(u.optJSONObject("phoneFormat").optString("number"))) return u.optString("userId");
            }
            return null;
        }
    }

    @Override
    public void close() {
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Standalone start for the README: prints the URL; driver events run on timers (Driver.autoDrive). */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.driver().autoDrive(5000);
        System.out.println("stand-in backend listening on " + s.url() + " (fleet code autoaide); drivers move every 5 s");
        s.jetty.join();
    }

    /** socket.io endpoint: WebSocket upgrades and Engine.IO polling on /socket.io/. */
    private static final class SocketServlet extends WebSocketServlet {
        private final EngineIoServer engine;

        SocketServlet(EngineIoServer engine) {
            this.engine = engine;
        }

        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.getPolicy().setIdleTimeout(120000);
            factory.setCreator((rq, rs) -> new JettyWebSocketHandler(engine));
        }

        @Override
        protected void doGet(HttpServletRequest rq, HttpServletResponse rs) throws IOException {
            engine.handleRequest(rq, rs);
        }

        @Override
        protected void doPost(HttpServletRequest rq, HttpServletResponse rs) throws IOException {
            engine.handleRequest(rq, rs);
        }
    }
}
