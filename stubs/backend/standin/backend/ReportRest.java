/*
 * Stand-in for the dispatch backend (test scope only): the report server's paths (the app's crash and
 * event reports, trip history, inbox, completed-booking count, wallet transactions), read from the same
 * in-memory state.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import static standin.backend.Json.obj;

final class ReportRest {
    private final Store store;

    ReportRest(Store store, RestServlet rest) {
        this.store = store;
        // The app's crash and event reports (analytics batches, a JSON array): kept, so that a report can be seen.
        rest.route("POST /api/report/add", r -> {
            store.reports.addAll(Json.list((JSONArray) r.body));
            return obj("code", 200);
        });
        rest.route("POST /api/v1/report/list-tickets-by-passenger-and-status", r -> {
            String type = Json.str(r.json(), "criteria.typeBooking");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : store.ticketsOf(me(r).optString("userId"))) {
                String kind = t.optBoolean("delivery") ? "delivery" : "intercity".equals(t.optString("typeBooking")) ? "intercity" : null;
                if (type == null ? kind == null : type.equals(kind)) out.add(0, t);
            }
            return obj("returnCode", 200, "response", page(out, r.json()));
        });
        rest.route("POST /api/v1/report/get-inbox-app", r -> obj("returnCode", 200,
                "list", page(Store.of(store.inbox, me(r).optString("userId")), r.json())));
        rest.route("GET /api/v1/object/InboxContent/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JSONObject n : Store.of(store.inbox, me(r).optString("userId"))) {
                if (n.optString("contentId").equals(id)) {
                    return obj("subject", n.optString("subject"), "inboxContent", n.optString("inboxContent"),
                            "inboxContentId", id, "createdDate", n.optString("createdDate"));
                }
            }
            throw new RestServlet.HttpError(404, obj("error", "not found"));
        });
        rest.route("POST /api/v1/report/inbox-notification", r -> {
            int unread = 0;
            for (JSONObject n : Store.of(store.inbox, me(r).optString("userId"))) if (!n.optBoolean("isRead")) unread++;
            return obj("returnCode", 200, "unread", unread, "total", unread);
        });
        rest.route("POST /api/v1/report/completed-bookings", r -> {
            int done = 0;
            for (JSONObject t : store.ticketsOf(me(r).optString("userId"))) if (!t.optBoolean("canceled")) done++;
            return obj("completed", done);
        });
        rest.route("POST /api/v1/report/pax-transaction-history", r -> {
            List<JSONObject> all = new ArrayList<>(Store.of(store.transactions, me(r).optString("userId")));
            java.util.Collections.reverse(all);
            return obj("returnCode", 200, "list", page(all, r.json()), "from", r.json().optInt("from"),
                    "size", r.json().optInt("size"), "total", all.size());
        });
    }

    private JSONObject me(RestServlet.Req r) {
        return AccountRest.me(store, r);
    }

    private static JSONArray page(List<JSONObject> all, JSONObject rq) {
        int from = rq.optInt("from", 0), size = rq.optInt("size", 50);
        return Json.array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
