/*
 * Stand-in for the dispatch backend (test scope only): the HTTP side. Routes "METHOD /path" to a
 * handler with the parsed JSON body, the query, multipart parts and the caller's Bearer token, and
 * writes the handler's result as JSON. Also serves the files uploaded to it (Store.files).
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.json.JSONObject;

final class RestServlet extends HttpServlet {
    /** One call as the handlers see it. */
    static final class Req {
        final String path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> partTypes = new HashMap<>();
        final Object body;
        final String token;
        final String menuToken;

        Req(String path, Object body, String token, String menuToken) {
            this.path = path;
            this.body = body;
            this.token = token;
            this.menuToken = menuToken;
        }

        JSONObject json() {
            return body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        }

        String q(String key) {
            return query.get(key);
        }
    }

    /** An HTTP error answer with a JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    /** A redirect answer (302), e.g. a gateway page sending the browser back. */
    static final class Redirect {
        final String location;

        Redirect(String location) {
            this.location = location;
        }
    }

    interface Route {
        Object handle(Req req);
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;

    RestServlet(Store store) {
        this.store = store;
    }

    /** key "POST /api/x"; a key ending in "*" matches every path with that prefix. */
    void route(String key, Route route) {
        routes.put(key, route);
    }

    @Override
    protected void service(HttpServletRequest rq, HttpServletResponse rs) throws IOException, ServletException {
        String path = rq.getRequestURI();
        byte[] file;
        synchronized (store) {
            file = store.files.get(path.substring(1));
        }
        if (file != null) {
            rs.setContentType(path.endsWith(".png") ? "image/png" : "audio/aac");
            rs.getOutputStream().write(file);
            return;
        }
        String key = rq.getMethod() + " " + path;
        Route route = routes.get(key);
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String k = e.getKey();
            if (route == null && k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) route = e.getValue();
        }
        if (route == null) {
            System.err.println("stand-in backend: no route for " + key);
            write(rs, 404, Json.obj("error", "not_found", "path", path));
            return;
        }
        boolean fail;
        synchronized (store) {
            fail = store.failOnce.remove(key);
        }
        if (fail) {
            write(rs, 503, Json.obj("error", "unavailable"));
            return;
        }
        String auth = rq.getHeader("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        String ct = rq.getContentType();
        boolean multipart = ct != null && ct.startsWith("multipart/");
        Req req = new Req(path, multipart ? null : Json.parse(new String(read(rq.getInputStream()), StandardCharsets.UTF_8)), token,
                rq.getHeader("MenuAuthorization"));
        for (Map.Entry<String, String[]> e : rq.getParameterMap().entrySet()) req.query.put(e.getKey(), e.getValue()[0]);
        if (multipart) {
            for (Part p : rq.getParts()) {
                req.parts.put(p.getName(), read(p.getInputStream()));
                req.partTypes.put(p.getName(), p.getContentType());
            }
        }
        try {
            Object out;
            synchronized (store) {
                out = route.handle(req);
            }
            if (out instanceof Redirect) {
                rs.setStatus(302);
                rs.setHeader("Location", ((Redirect) out).location);
                return;
            }
            write(rs, 200, out == null ? new JSONObject() : out);
        } catch (HttpError e) {
            write(rs, e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(rs, 500, Json.obj("error", String.valueOf(e.getMessage())));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void write(HttpServletResponse rs, int status, Object body) throws IOException {
        rs.setStatus(status);
        rs.setContentType("application/json; charset=utf-8");
        rs.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
