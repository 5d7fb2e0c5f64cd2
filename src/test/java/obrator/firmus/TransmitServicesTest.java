/*
 * Checks each transmit service end to end against a LocalServer: the starter is created, the
 * server issues a session whose id goes into login._sessiondata, and the service posts
 * servicetransmitdata._data with session id and version to its endpoint. startAndWait and waitFor
 * drive a service until a toast appears, reusing StartAppTest.host to create the services it asks
 * for; transmit then checks the status flag, the toast and the single request the server recorded.
 * The failure cases cover an unknown or absent session id, a reply that is not JSON, and a send
 * that throws, each followed where needed by a send that must still succeed.
 */
package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;
import anywheresoftware.b4a.objects.collections.Map;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;
import localserver.LocalServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Each transmit service posts servicetransmitdata._data to the local server. */
@RunWith(RobolectricTestRunner.class)
public class TransmitServicesTest {
    /**
     * Toast text for the endpoints whose reply has no stored-entry text of its own.
     */
    static final String OK_TEXT = "Die Daten wurden erfolgreich übertragen.";
    LocalServer server;
    String session;

    @Before
    public void setUp() throws Exception {
        // the app runs: its starter was created first
        starter.processBA = null;
        Robolectric.buildService(starter.class).create();
        server = LocalServer.start(0);
        // Only an id the server issued is accepted, as wrongSessionIsAFailure shows.
        session = server.newSession();
        starter._serverurl = server.baseUrl();
        login._sessiondata.Put("sessionid", session);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Creates the service as Android does (the first creation runs the app's process globals), lets the
     * caller fill in its input, starts it and runs the main looper until the condition holds.
     */
    static void startAndWait(Class<? extends Service> svc, Runnable input, BooleanSupplier done) throws Exception {
        // create comes before input.run, because the first creation runs the process globals and
        // would overwrite static input set earlier.
        ServiceController<? extends Service> c = Robolectric.buildService(svc).create();
        input.run();
        waitFor(c.startCommand(0, 1), done);
    }

    static boolean toastShown() {
        // The count spans the whole test, so a test that waits twice resets it between the sends.
        return ShadowToast.shownToastCount() > 0;
    }

    /** The caller's part: a fresh transmit map with one field. */
    static void fill(String value) {
        // Initialize empties the shared static map, so no field from an earlier send is posted.
        servicetransmitdata._data.Initialize();
        servicetransmitdata._data.Put("field", value);
    }

    /** Runs the main looper, and creates the services the app asks for, until the condition holds. */
    static void waitFor(ServiceController<?> svc, BooleanSupplier done) throws Exception {
        java.util.Map<String, ServiceController<? extends Service>> services = new java.util.HashMap<>();
        // Up to 1000 rounds of hosting plus a 5 ms sleep give the HTTP reply about five seconds;
        // the loop stops as soon as done holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            StartAppTest.host(services);
            // idle runs only main-looper tasks, so the sleep gives the background HTTP work time
            // to post its result.
            Thread.sleep(5);
        }
        assertTrue("no reply from " + svc.get(), done.getAsBoolean());
    }

    void transmit(Class<? extends Service> svc, String endpoint, String text) throws Exception {
        startAndWait(svc, () -> fill(endpoint + " data"), TransmitServicesTest::toastShown);
        // In these tests _laststatus is 1 after a success and 0 after a failure.
        assertEquals(1, servicetransmitdata._laststatus);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        // Exactly one request must reach the endpoint, carrying the field, the session id and a
        // version string starting with A 1.0.
        List<JSONObject> got = server.received(endpoint);
        assertEquals(1, got.size());
        assertEquals(endpoint + " data", got.get(0).getString("field"));
        assertEquals(session, got.get(0).getString("sessionid"));
        assertTrue(got.get(0).getString("version").startsWith("A 1.0 : "));
    }

    /**
     * The toast text the server returns for endpoints that store the posted fields.
     */
    static String stored(String endpoint) {
        return endpoint + ": received 1 field, stored as entry 1";
    }

    @Test
    public void sendmessage() throws Exception {
        transmit(servicesendmessage.class, "sendmessage", stored("sendmessage"));
    }

    @Test
    public void bankaccount() throws Exception {
        transmit(servicebankaccount.class, "bankaccount", stored("bankaccount"));
    }

    @Test
    public void dsgvocert() throws Exception {
        transmit(servicedsgvocert.class, "dsgvocert", OK_TEXT);
    }

    @Test
    public void egktreatment() throws Exception {
        // The endpoint name differs from the service's name.
        transmit(serviceegktreatment.class, "insurance-certificate", stored("insurance-certificate"));
    }

    @Test
    public void epaident() throws Exception {
        transmit(serviceepaident.class, "epaident", OK_TEXT);
    }

    @Test
    public void healthcalendar() throws Exception {
        transmit(servicehealthcalendar.class, "setgesundheitskalender", OK_TEXT);
    }

    @Test
    public void membershipcertificate() throws Exception {
        transmit(servicemembershipcertificate.class, "membershipcert", stored("membershipcert"));
    }

    @Test
    public void payment() throws Exception {
        transmit(servicepayment.class, "bonuspayment", stored("bonuspayment"));
    }

    @Test
    public void setloginnews() throws Exception {
        transmit(servicesetloginnews.class, "setloginnews", stored("setloginnews"));
    }

    @Test
    public void wrongSessionIsAFailure() throws Exception {
        // An id the server never issued: the service reports failure with the server's text, and
        // nothing is stored.
        login._sessiondata.Put("sessionid", "not-issued");
        startAndWait(servicebankaccount.class, () -> fill("x"), TransmitServicesTest::toastShown);
        assertEquals(0, servicetransmitdata._laststatus);
        assertEquals("bankaccount: unknown session id", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("bankaccount").size());
    }

    /** Before a login the session map holds no id. */
    @Test
    public void noSessionIdIsAFailure() throws Exception {
        // Without a session id the generic failure toast is shown and nothing is recorded at
        // dsgvocert.
        login._sessiondata.Remove("sessionid");
        startAndWait(servicedsgvocert.class, () -> fill("x"), TransmitServicesTest::toastShown);
        assertEquals(0, servicetransmitdata._laststatus);
        assertEquals("Die Daten konnten nicht übertragen werden.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("dsgvocert").size());
    }

    /** A server that answers every request with 200 and a page that is no JSON (a proxy's, say); the caller stops it. */
    static HttpServer plainPage() throws Exception {
        // Loopback with port 0 gives a free local port; the handler answers every path with 200
        // and an HTML body.
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", ex -> {
            byte[] body = "<html>Wartungsarbeiten</html>".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        // Points the app at this server; the caller restores starter._serverurl where needed and
        // stops the server.
        starter._serverurl = "http://127.0.0.1:" + page.getAddress().getPort() + "/";
        return page;
    }

    @Test
    public void replyThatIsNoJsonIsAFailureAndTheNextSendGoesOut() throws Exception {
        // One controller is started twice, so the second send runs on the same service instance
        // after the failure.
        ServiceController<servicesendmessage> svc = Robolectric.buildService(servicesendmessage.class).create();
        HttpServer page = plainPage();
        fill("first");
        waitFor(svc.startCommand(0, 1), TransmitServicesTest::toastShown);
        page.stop(0);
        assertEquals(0, servicetransmitdata._laststatus);
        assertEquals("Die Daten konnten nicht übertragen werden.", ShadowToast.getTextOfLatestToast());
        // Resetting the toast count makes toastShown wait for the second send's toast.
        ShadowToast.reset();
        starter._serverurl = server.baseUrl();
        fill("again");
        waitFor(svc.startCommand(0, 2), TransmitServicesTest::toastShown);
        assertEquals(1, servicetransmitdata._laststatus);
    }

    @Test
    public void failedSendDoesNotBlockTheNext() throws Exception {
        ServiceController<servicesendmessage> svc = Robolectric.buildService(servicesendmessage.class).create();
        // A new uninitialized Map makes _sendmessage throw inside startCommand; the exception is
        // caught so the next start can be checked.
        servicetransmitdata._data = new Map(); // not initialized: _sendmessage throws
        try {
            svc.startCommand(0, 1);
        } catch (RuntimeException expected) {
        }
        fill("again");
        waitFor(svc.startCommand(0, 2), TransmitServicesTest::toastShown);
        assertEquals(1, servicetransmitdata._laststatus);
        // The server's first and only request at sendmessage is the second send, so the failed one
        // posted nothing.
        assertEquals("again", server.received("sendmessage").get(0).getString("field"));
    }
}
