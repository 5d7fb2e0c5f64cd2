// Stand-in for the insurer's server, written for this project.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the insurer's server, written for this project (the real one can't be reached here).
 * It listens on 127.0.0.1 only and computes every reply from the request and from what it holds:
 * the sessions it issued, what each endpoint was sent, and its own eGK PIN office data.
 *
 * POST endpoints (JSON body, reply a JSON object with "status" 1 = ok / 0 = failure and the text the
 * service reads): ecard/init, bankaccount, dsgvocert, insurance-certificate, epaident,
 * setgesundheitskalender, membershipcert (text in "nachricht"), bonuspayment, sendmessage,
 * setloginnews, egkappointment (text in "result"). Every POST but ecard/init and egkappointment must
 * carry a "sessionid" this server issued; those two are checked only when they carry one.
 * A POST without Content-Type application/json gets 415, a body that is no JSON object 400.
 * GET endpoints: egkappointment/getData, getPasswordConfig. ecard/init hands out a new session and the
 * eID client's TC token URL (eid/tctoken, which this server does not serve: the eID stand-in reads no token).
 *
 * getData shapes: office {id, name, street, city}; topic {id, name}; availability {officeid, date
 * (yyyy-MM-dd), time (HH:mm)}; appointment {id, officeid, topicid, date, time, ...what was posted}.
 * egkappointment books a free availability: it needs officeid, date and time (topicid optional).
 */
public class LocalServer {
    private static final String[] TRANSMIT = {"bankaccount", "dsgvocert", "insurance-certificate", "epaident",
            "setgesundheitskalender", "membershipcert", "bonuspayment", "sendmessage", "setloginnews"};
    private static final String[] SLOTS = {"09:00", "11:00", "14:30"};

    private final HttpServer http;
    private final Set<String> sessions = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, List<JSONObject>> received = new HashMap<String, List<JSONObject>>();
    private final List<JSONObject> offices = new ArrayList<JSONObject>();
    private final List<JSONObject> topics = new ArrayList<JSONObject>();
    private final List<JSONObject> appointments = new ArrayList<JSONObject>();
    /** The password rule getPasswordConfig hands out: at least this many characters, upper and lower case, a digit. */
    private static final int PASSWORD_MIN_LENGTH = 8;

    private LocalServer(int port) throws IOException {
        offices.add(new JSONObject(Map.of("id", 1, "name", "Geschaeftsstelle Mitte", "street", "Marktplatz 1", "city", "Musterstadt")));
        offices.add(new JSONObject(Map.of("id", 2, "name", "Geschaeftsstelle Nord", "street", "Nordring 12", "city", "Musterstadt")));
        topics.add(new JSONObject(Map.of("id", 1, "name", "PIN fuer die eGK")));
        topics.add(new JSONObject(Map.of("id", 2, "name", "PIN-Ruecksetzung")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static LocalServer start(int port) throws IOException {
        return new LocalServer(port);
    }

    /** For runs outside tests: {@code java localserver.LocalServer [port]}. */
    public static void main(String[] args) throws IOException {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("local server at " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Issues a session id as a login would, so tests can skip the login flow. */
    public String newSession() {
        String id = UUID.randomUUID().toString();
        sessions.add(id);
        return id;
    }

    public boolean knowsSession(String id) {
        return sessions.contains(id);
    }

    /** What the endpoint (path without leading slash, e.g. "bankaccount") was sent and accepted, oldest first. */
    public synchronized List<JSONObject> received(String endpoint) {
        List<JSONObject> l = received.get(endpoint);
        return l == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(l);
    }

    public synchronized List<JSONObject> appointments() {
        return new ArrayList<JSONObject>(appointments);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/|/$", "");
            boolean post = "POST".equals(ex.getRequestMethod());
            if (!post && !"GET".equals(ex.getRequestMethod())) {
                reply(ex, 405, "text/plain", "method not allowed");
            } else if (path.equals("egkappointment/getData") && !post) {
                reply(ex, 200, JSON, getData().toString());
            } else if (path.equals("getPasswordConfig") && !post) {
                reply(ex, 200, JSON, passwordConfig().toString());
            } else if (post && !String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")) {
                reply(ex, 415, "text/plain", "a JSON body with Content-Type application/json is expected");
            } else if (post && (path.equals("ecard/init") || path.equals("egkappointment") || isTransmit(path))) {
                JSONObject body;
                try {
                    body = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                } catch (JSONException e) {
                    reply(ex, 400, "text/plain", "body is not a JSON object: " + e.getMessage());
                    return;
                }
                reply(ex, 200, JSON, post(path, body).toString());
            } else {
                reply(ex, 404, "text/plain", "no such endpoint: " + ex.getRequestMethod() + " " + path);
            }
        } catch (RuntimeException | JSONException e) {
            reply(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static final String JSON = "application/json; charset=utf-8";

    private static boolean isTransmit(String path) {
        for (String p : TRANSMIT) if (p.equals(path)) return true;
        return false;
    }

    private synchronized JSONObject post(String path, JSONObject body) throws JSONException {
        String textKey = path.equals("membershipcert") ? "nachricht" : path.equals("egkappointment") ? "result" : "message";
        boolean needsSession = isTransmit(path);
        if (needsSession || body.has("sessionid")) {
            String sid = body.optString("sessionid", "");
            if (sid.isEmpty()) return answer(0, textKey, path + ": no session id sent");
            if (!sessions.contains(sid)) return answer(0, textKey, path + ": unknown session id");
        }
        if (path.equals("ecard/init")) return ecardInit(body);
        if (path.equals("egkappointment")) return book(body);
        keep(path, body);
        int fields = body.length() - (body.has("sessionid") ? 1 : 0) - (body.has("version") ? 1 : 0);
        return answer(1, textKey, path + ": received " + fields + (fields == 1 ? " field" : " fields") + ", stored as entry " + received.get(path).size());
    }

    private static JSONObject answer(int status, String textKey, String text) throws JSONException {
        return new JSONObject().put("status", status).put(textKey, text);
    }

    private JSONObject ecardInit(JSONObject body) throws JSONException {
        String action = body.optString("action");
        if (!"npa".equals(body.optString("type")))
            return answer(0, "message", "ecard/init: unsupported type '" + body.optString("type") + "'");
        if (!action.equals("register") && !action.equals("passwordforgot"))
            return answer(0, "message", "ecard/init: unsupported action '" + action + "'");
        keep("ecard/init", body);
        String sid = newSession();
        String url = baseUrl() + "eid/tctoken?action=" + action + "&sessionid=" + sid;
        return new JSONObject().put("status", 1).put("sessionid", sid).put("initdata", new JSONObject().put("url", url));
    }

    private JSONObject book(JSONObject body) throws JSONException {
        String office = body.optString("officeid"), date = body.optString("date"), time = body.optString("time");
        if (office.isEmpty() || date.isEmpty() || time.isEmpty())
            return answer(0, "result", "egkappointment: officeid, date and time are required");
        if (body.has("topicid") && find(topics, body.optString("topicid")) == null)
            return answer(0, "result", "egkappointment: unknown topic " + body.optString("topicid"));
        if (!isFree(office, date, time))
            return answer(0, "result", "egkappointment: no free slot at office " + office + " on " + date + " " + time);
        keep("egkappointment", body);
        JSONObject a = new JSONObject(body.toString()).put("id", appointments.size() + 1);
        a.put("officeid", Integer.parseInt(office));
        appointments.add(a);
        return answer(1, "result", "Appointment " + a.getInt("id") + " booked for " + date + " " + time + " at "
                + find(offices, office).getString("name"));
    }

    private void keep(String path, JSONObject body) {
        List<JSONObject> l = received.get(path);
        if (l == null) received.put(path, l = new ArrayList<JSONObject>());
        l.add(body);
    }

    private static JSONObject find(List<JSONObject> list, String id) {
        for (JSONObject o : list) if (String.valueOf(o.opt("id")).equals(id)) return o;
        return null;
    }

    /** Free slots: the next five working days after today, three times a day, minus booked ones. */
    private List<JSONObject> availabilities() throws JSONException {
        List<JSONObject> out = new ArrayList<JSONObject>();
        LocalDate d = LocalDate.now();
        for (int days = 0; days < 5; ) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            days++;
            for (JSONObject o : offices)
                for (String t : SLOTS) {
                    String id = String.valueOf(o.get("id"));
                    if (!booked(id, d.toString(), t))
                        out.add(new JSONObject().put("officeid", o.get("id")).put("date", d.toString()).put("time", t));
                }
        }
        return out;
    }

    private boolean booked(String office, String date, String time) {
        for (JSONObject a : appointments)
            if (String.valueOf(a.opt("officeid")).equals(office) && a.optString("date").equals(date) && a.optString("time").equals(time))
                return true;
        return false;
    }

    private boolean isFree(String office, String date, String time) throws JSONException {
        for (JSONObject s : availabilities())
            if (String.valueOf(s.get("officeid")).equals(office) && s.getString("date").equals(date) && s.getString("time").equals(time))
                return true;
        return false;
    }

    private synchronized JSONObject getData() throws JSONException {
        JSONObject data = new JSONObject().put("offices", new JSONArray(offices)).put("topics", new JSONArray(topics))
                .put("availabilities", new JSONArray(availabilities())).put("appointments", new JSONArray(appointments));
        return new JSONObject().put("status", 1).put("data", data);
    }

    private JSONObject passwordConfig() throws JSONException {
        return new JSONObject().put("regex", "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{" + PASSWORD_MIN_LENGTH + ",}$")
                .put("errormessage", "Das Passwort braucht mindestens " + PASSWORD_MIN_LENGTH
                        + " Zeichen, Gross- und Kleinbuchstaben und eine Ziffer.");
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
