/*
 * Tests services other than the transmit ones against a LocalServer started on a free port for
 * each test, whose base URL replaces the starter's server address. Most tests use
 * TransmitServicesTest.startAndWait: create the service, set its static input, start it and pump
 * the main looper, creating any service it asks for, until a static field shows the reply was
 * handled. The idle tests launch main through StartAppTest and advance the looper clock to see the
 * countdown open closeappinfo and then kill the process.
 */
package obrator.firmus;

import static obrator.firmus.TransmitServicesTest.startAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import localserver.LocalServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The eGK PIN services, the password rules, the idle logout and the Ausweis ident. */
@RunWith(RobolectricTestRunner.class)
public class OtherServicesTest {
    LocalServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so repeated runs do not collide.
        server = LocalServer.start(0);
        starter._serverurl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void egkPinOfficesReachEgkpin() throws Exception {
        // _offices is cleared first so the wait ends only when this run has filled it; the counts
        // are those the local server returns.
        startAndWait(servicegetegkpinoffices.class, () -> egkpin._offices = null, () -> egkpin._offices != null);
        assertEquals(2, egkpin._offices.getSize());
        assertEquals(2, egkpin._topics.getSize());
        assertEquals(30, egkpin._availabilities.getSize());
        assertEquals(0, egkpin._appointments.getSize());
    }

    @Test
    public void egkPinAppointmentIsBooked() throws Exception {
        // the second working day from today is still a free day when the date turns during the test
        LocalDate d = LocalDate.now().plusDays(2);
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.plusDays(1);
        String date = d.toString();
        startAndWait(servicesendegkpinappointment.class, () -> {
            // The office id goes in as the string "2" and the server records it as the number 2.
            egkpin._data.Put("officeid", "2");
            egkpin._data.Put("date", date);
            egkpin._data.Put("time", "11:00");
        }, TransmitServicesTest::toastShown);
        assertEquals("Appointment 1 booked for " + d + " 11:00 at Geschaeftsstelle Nord", ShadowToast.getTextOfLatestToast());
        JSONObject booked = server.appointments().get(0);
        assertEquals(2, booked.getInt("officeid"));
    }

    @Test
    public void passwordRuleReachesEidAndPassback() throws Exception {
        // _isbusy is set before the start, and the wait ends when the service clears it after
        // handling the reply.
        startAndWait(servicepasswordconfig.class, () -> starter._isbusy = true, () -> !starter._isbusy);
        assertEquals(eid._regex, passback._regex);
        // The same regex reaches eid and passback; the two candidates differ only in the capital
        // first letter.
        assertTrue("Abcdefg1".matches(eid._regex));
        assertFalse("abcdefg1".matches(passback._regex));
        assertTrue(passback._errormessage.startsWith("Das Passwort braucht mindestens 8 Zeichen"));
    }

    @Test
    public void passwordReplyThatIsNoJsonFreesTheStarter() throws Exception {
        // A marker that a valid reply would overwrite; it stays because the reply is HTML.
        eid._regex = "kept";
        com.sun.net.httpserver.HttpServer page = TransmitServicesTest.plainPage();
        startAndWait(servicepasswordconfig.class, () -> starter._isbusy = true, () -> !starter._isbusy);
        // The page is stopped as soon as the service has finished, so its port is freed.
        page.stop(0);
        assertEquals("kept", eid._regex);
    }

    /** main resumed tells servicedataupdate, which the starter started: idle 9 minutes asks, one more ends the app. */
    @Test
    public void idleAppOpensCloseappinfoThenExits() throws Exception {
        StartAppTest.launch();
        // idleFor advances the looper's fake clock and runs every delayed task due within 9
        // minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        // At 9 minutes closeappinfo is started while the process still lives; one more minute
        // kills it.
        assertEquals(closeappinfo.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void pausedMainStopsTheIdleCountdown() throws Exception {
        StartAppTest.launch().pause();
        // Pausing main right after launch must cancel the countdown: ten minutes pass with no
        // activity started and no kill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void ausweisIdentGetsTheUrl() throws Exception {
        // _action is a static the service reads; with 1 it fetches a register URL, while with 3 it
        // sends nothing to ecard/init.
        eid._action = 1;
        startAndWait(serviceausweisident.class, () -> serviceausweisident._url = "", () -> !serviceausweisident._url.isEmpty());
        assertTrue(serviceausweisident._url.startsWith(server.baseUrl() + "eid/tctoken?action=register&sessionid="));
        assertTrue(server.knowsSession(serviceausweisident._sessionid));
    }

    @Test
    public void ausweisIdentOtherActionSendsNothing() throws Exception {
        eid._action = 3;
        Robolectric.buildService(serviceausweisident.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.received("ecard/init").isEmpty());
    }
}
