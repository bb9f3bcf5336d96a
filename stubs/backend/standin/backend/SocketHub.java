/*
 * Stand-in for the dispatch backend (test scope only): the socket.io side. It routes each event the
 * app emits to a handler and sends the handler's reply back under the same event name (the app waits
 * with socket.once(event)); it also pushes server events to a signed-in user's socket.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import io.socket.engineio.server.EngineIoServer;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

final class SocketHub {
    /** One handler per event; the returned value is the reply (null: no reply). A bare value arrives as {value}. */
    interface Handler {
        Object handle(Session session, JSONObject data);
    }

    /** A reply given through the app's ack callback instead of an event (used by chat). */
    static final class AckReply {
        final Object[] args;

        AckReply(Object... args) {
            this.args = args;
        }
    }

    /** What the server knows about one connected socket. */
    static final class Session {
        final SocketIoSocket socket;
        String userId;
        String device;

        Session(SocketIoSocket socket) {
            this.socket = socket;
        }
    }

    private final Object lock;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Session> online = new ConcurrentHashMap<>();
    private final List<String> acked = new ArrayList<>();
    private final List<String> received = new ArrayList<>();

    SocketHub(EngineIoServer engine, Object lock) {
        this.lock = lock;
        SocketIoServer io = new SocketIoServer(engine);
        io.namespace("/").on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            Session session = new Session(socket);
            socket.registerAllEventListener((event, eventArgs) -> dispatch(session, event, eventArgs));
            socket.on("disconnect", a -> {
                if (session.userId != null) online.remove(session.userId, session);
            });
        });
        on("ack", (s, d) -> {
            acked.add(d.optString("value"));
            return null;
        });
    }

    void on(String event, Handler handler) {
        handlers.put(event, handler);
    }

    /** Marks the session as the user's socket: pushes for that user go there. */
    void signIn(Session session, String userId) {
        session.userId = userId;
        online.put(userId, session);
    }

    void signOut(Session session) {
        if (session.userId != null) online.remove(session.userId, session);
        session.userId = null;
    }

    Session session(String userId) {
        return userId == null ? null : online.get(userId);
    }

    /** Sends an event to every connected socket. */
    void pushAll(String event, Object data) {
        for (Session s : online.values()) s.socket.send(event, data);
    }

    /** Sends a server event with one data argument; false when the user has no socket. */
    boolean push(String userId, String event, Object data) {
        Session s = userId == null ? null : online.get(userId);
        if (s == null) return false;
        s.socket.send(event, data);
        return true;
    }

    /** Push ids (field "id" of a push) the app has acknowledged with "ack". */
    List<String> acked() {
        synchronized (lock) {
            return new ArrayList<>(acked);
        }
    }

    /** Names of the events the app has emitted, in order. */
    List<String> received() {
        synchronized (lock) {
            return new ArrayList<>(received);
        }
    }

    private void dispatch(Session session, String event, Object[] args) {
        Object arg = args.length > 0 && !(args[0] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) ? args[0] : null;
        JSONObject data = arg instanceof JSONObject ? (JSONObject) arg : Json.obj("value", arg);
        SocketIoSocket.ReceivedByLocalAcknowledgementCallback ack = args.length > 0
                && args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback
                ? (SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1] : null;
        synchronized (lock) {
            Object reply;
            received.add(event);
            Handler h = handlers.get(event);
            if (h == null) {
                System.err.println("stand-in backend: no handler for socket event " + event);
                return;
            }
            try {
                reply = h.handle(session, data);
            } catch (RuntimeException | LinkageError e) {
                e.printStackTrace();
                reply = Json.obj("returnCode", 0, "msg", String.valueOf(e.getMessage()));
            }
            if (reply instanceof AckReply) {
                if (ack != null) ack.sendAcknowledgement(((AckReply) reply).args);
            } else if (reply != null) {
                session.socket.send(event, reply);
            }
        }
    }
}
