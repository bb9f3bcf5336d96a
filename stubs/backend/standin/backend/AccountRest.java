/*
 * Stand-in for the dispatch backend (test scope only): account REST paths on the dispatch base:
 * access token, fleet check, log level, provider group, referral, corporate link, ID document,
 * default tip, emergency contacts, favourite places, about page and banners.
 */
package standin.backend;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.obj;

final class AccountRest {
    private final Store store;

    AccountRest(Store store, RestServlet rest, Accounts accounts, String baseUrl) {
        this.store = store;
        rest.route("POST /oauth/app/token", this::token);
        rest.route("POST /api/fleet/info", r -> {
            JSONObject f = store.fleet(r.json().optString("fleetId"));
            if (f == null) return obj("returnCode", 404);
            JSONObject pax = obj("contentFrom", "default", "termOfUse", baseUrl + "/terms.html", "policy", baseUrl + "/privacy.html");
            return obj("returnCode", 200, "response", obj("isActive", f.optBoolean("isActive"),
                    "countryCode", f.optString("countryCode"), "termAndPolicy", obj("pax", pax)));
        });
        rest.route("GET /api/log_level", r -> obj("level", store.logLevel));
        rest.route("GET /api/setting/getPaxGroupByAppName", r -> {
            JSONObject me = store.userByToken(r.token);
            JSONArray out = new JSONArray();
            for (JSONObject f : store.fleets.values()) {
                if (f.optBoolean("inGroup") && f.optBoolean("isActive")) out.put(obj("name", f.optString("name"),
                        "fleetId", f.optString("fleetId"), "isCurrentFleet", me != null && me.optString("fleetId").equals(f.optString("fleetId"))));
            }
            return out;
        });
        rest.route("GET /api/setting/socialmedia", r -> {
            JSONObject me = store.userByToken(r.token), f = store.fleet(r.q("fleetId"));
            String text = "Ride with " + (f == null ? "us" : f.optString("name")) + (me == null ? "" : ": use my code " + referralCode(me));
            return obj("socialMedia", obj("sendReferFriends", text, "sendReferFriendsSubject", "Ride with me"));
        });
        rest.route("POST /api/v3/referral/apply_code", this::applyReferral);
        rest.route("GET /api/v3/corporate/traveler", r -> {
            JSONObject link = me(r).optJSONObject("traveler");
            if (link == null) throw new RestServlet.HttpError(404, obj("code", "NotFound"));
            return link;
        });
        rest.route("POST /api/v3/corporate/check_company_available", r -> company(r.json().optString("companyId")));
        rest.route("POST /api/v3/corporate/register_traveler", r -> {
            JSONObject me = me(r), rq = r.json(), c = company(rq.optString("corporateId")), old = me.optJSONObject("traveler");
            // A new traveller waits for the company's approval (1 in review); an edit keeps the status.
            int status = old == null ? 1 : old.optJSONObject("corporateInfo").optInt("status", 1);
            String name = c.optJSONObject("companyInfo").optString("name");
            JSONObject link = obj("userId", me.optString("userId"), "passengerInfo", Json.merge(Json.copy(rq), obj("corporateId", c.optString("_id"))),
                    "corporateInfo", Json.merge(Json.copy(rq), obj("status", status, "name", name, "corporateId", c.optString("_id"))));
            Json.put(me, "traveler", link);
            Json.put(me, "corporateId", obj("_id", c.optString("_id"), "name", name));
            Json.put(me, "corporateInfo", obj("status", status, "name", name));
            Json.put(me, "revision", me.optInt("revision") + 1);
            return link;
        });
        rest.route("POST /api/v3/corporate/remove_traveler", r -> {
            JSONObject me = me(r);
            if (me.optJSONObject("traveler") == null) throw new RestServlet.HttpError(404, obj("code", "NotFound"));
            for (String k : new String[]{"traveler", "corporateId", "corporateInfo"}) me.remove(k);
            Json.put(me, "revision", me.optInt("revision") + 1);
            return obj("returnCode", 200);
        });
        rest.route("POST /api/v3/user/upload_document", r -> {
            JSONObject me = store.userByToken(r.token);
            String url = store.saveFile(r.parts.get("img"), r.partTypes.get("img"));
            if (me != null) Json.put(me, "nationalIcImg", url);
            return obj("returnCode", 200, "response", obj("url", url));
        });
        rest.route("POST /api/v3/user/update_tips", r -> {
            Json.put(me(r), "tips", r.json().optInt("tips"));
            return obj("returnCode", 200);
        });
        rest.route("POST /api/v3/emergency/get_contacts", r -> obj("returnCode", 200,
                "response", Json.array(Store.of(store.contacts, me(r).optString("userId")))));
        rest.route("POST /api/v3/emergency/add_contact", r -> saveContact(me(r), r.json(), false));
        rest.route("POST /api/v3/emergency/update_contact", r -> saveContact(me(r), r.json(), true));
        rest.route("POST /api/v3/emergency/remove_contact", r -> {
            remove(Store.of(store.contacts, me(r).optString("userId")), "_id", r.json().optString("_id"));
            return obj("returnCode", 200);
        });
        rest.route("POST /api/v3/favourite/get_places", r -> obj("returnCode", 200,
                "response", Json.array(Store.of(store.places, me(r).optString("userId")))));
        rest.route("POST /api/v3/favourite/add_place", r -> savePlace(me(r), r.json()));
        rest.route("POST /api/v3/favourite/edit_place", r -> savePlace(me(r), r.json()));
        rest.route("POST /api/v3/favourite/remove_place", r -> {
            remove(Store.of(store.places, me(r).optString("userId")), "id", r.json().optString("id"));
            return obj("returnCode", 200);
        });
        rest.route("POST /api/v3/about/get_content", r -> {
            JSONObject f = store.fleet(r.json().optString("fleetId"));
            if (f == null) throw new RestServlet.HttpError(404, obj("code", "FleetNotFound"));
            return obj("returnCode", 200, "response", accounts.fleetInfo(f).optJSONObject("about"));
        });
        rest.route("POST /api/v3/setting/get_banner_ads", r -> {
            JSONArray banners = store.fleet(me(r).optString("fleetId")).optJSONArray("banners");
            return banners == null ? new JSONArray() : banners;
        });
    }

    /** The caller, from its Bearer token; an unknown token gets 400 invalid_request, as the app expects. */
    private JSONObject me(RestServlet.Req r) {
        return me(store, r);
    }

    static JSONObject me(Store store, RestServlet.Req r) {
        JSONObject u = store.userByToken(r.token);
        if (u == null) throw new RestServlet.HttpError(400, obj("error", "invalid_request", "code", 400));
        return u;
    }

    private Object token(RestServlet.Req r) {
        JSONObject rq = r.json();
        String fleetId = rq.optString("client_id").replaceAll("_p$", "");
        JSONObject phone = rq.optJSONObject("phone");
        JSONObject u = phone == null || !"device_token".equals(rq.optString("grant_type")) ? null : store.userByPhone(fleetId, phone);
        if (u == null || !rq.optString("device_token").equals(u.optString("ime"))) {
            throw new RestServlet.HttpError(400, obj("error", "invalid_grant"));
        }
        String token = Json.id("at-") + "-" + Long.toHexString(System.nanoTime());
        store.accessTokens.put(token, u.optString("userId"));
        return obj("access_token", token, "token_type", "Bearer", "expires_in", 3600, "refresh_token", Json.id("rt-"));
    }

    static String referralCode(JSONObject u) {
        if (!u.has("referralToken")) Json.put(u, "referralToken", "R" + u.optString("userId").replaceAll("\\D", ""));
        return u.optString("referralToken");
    }

    private Object applyReferral(RestServlet.Req r) {
        JSONObject me = me(r);
        if (!store.fleet(me.optString("fleetId")).optBoolean("referral")) throw error("ReferralInactive");
        if (me.has("referralHistory")) throw error("CodeAlreadyExists");
        String code = r.json().optString("code");
        for (JSONObject u : store.users.values()) {
            if (u != me && code.equalsIgnoreCase(u.optString("referralToken"))) {
                JSONObject h = obj("type", "passenger", "code", code, "createdDate", Json.now(), "userId", u.optString("userId"), "edited", false);
                Json.put(me, "referralHistory", h);
                return h;
            }
        }
        throw error("CodeNotFound");
    }

    private JSONObject company(String id) {
        JSONObject c = store.companies.get(id);
        if (c == null) throw new RestServlet.HttpError(404, obj("code", 404));
        return c;
    }

    private Object saveContact(JSONObject me, JSONObject rq, boolean update) {
        JSONObject phone = rq.optJSONObject("phone");
        String number = phone == null ? "" : Store.digits(phone.optString("number"));
        if (number.length() < 6) throw error("PhoneFormatInvalid");
        List<JSONObject> list = Store.of(store.contacts, me.optString("userId"));
        JSONObject existing = null;
        for (JSONObject c : list) {
            if (c.optString("_id").equals(rq.optString("_id"))) existing = c;
            else if (number.equals(Store.digits(c.optJSONObject("phone").optString("number")))) throw error("PhoneAlreadyExists");
        }
        if (update && existing == null) throw error("ContactNotFound");
        JSONObject c = existing != null ? existing : obj("_id", Json.id("ec"), "userId", me.optString("userId"));
        Json.put(c, "name", rq.optString("name"));
        Json.put(c, "phone", phone);
        Json.put(c, "autoAlert", rq.optBoolean("autoAlert"));
        if (existing == null) list.add(c);
        return obj("returnCode", 200, "response", c);
    }

    private Object savePlace(JSONObject me, JSONObject rq) {
        List<JSONObject> list = Store.of(store.places, me.optString("userId"));
        String type = rq.optString("type", "other");
        String id = rq.optString("id");
        for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) {
            JSONObject p = it.next();
            if (p.optString("id").equals(id) || !"other".equals(type) && type.equals(p.optString("type"))) {
                if (id.isEmpty()) id = p.optString("id");
                it.remove();
            }
        }
        JSONObject p = Json.merge(Json.copy(rq), obj("id", id.isEmpty() ? Json.id("place") : id, "type", type));
        list.add(p);
        return obj("returnCode", 200, "response", p);
    }

    private static void remove(List<JSONObject> list, String key, String value) {
        for (Iterator<JSONObject> it = list.iterator(); it.hasNext(); ) if (it.next().optString(key).equals(value)) it.remove();
    }

    private static RestServlet.HttpError error(String code) {
        return new RestServlet.HttpError(400, obj("code", code, "error", code));
    }
}
