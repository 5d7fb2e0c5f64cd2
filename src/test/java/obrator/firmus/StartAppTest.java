/*
 * Simulates an app launch in one JVM: build main, take the service intent it recorded, create the
 * starter from that intent, then repeatedly pump the main looper and create each requested service
 * until none is pending. host and launch are shared with the other tests, which use this loop to
 * run services that start further services. Static processBA fields are cleared beforehand so the
 * app behaves as in a new process.
 */
package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does: the launcher activity main, then the starter service it asks
 * for and each service the app asks for after it (Robolectric only records the requests; its
 * ServiceController is the host's part). The app's log (tag B4A) goes to standard output.
 * `mvn -q test -Dtest=StartAppTest`
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    @Test
    public void mainStartsTheStarterWhichLoadsTheConfiguration() throws Exception {
        // The log is printed in finally so it is visible even when an assert fails.
        try {
            start();
        } finally {
            for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("B4A"))
                System.out.println(line.msg);
        }
    }

    private static void start() throws Exception {
        boolean first = starter.processBA == null;   // no earlier test in this process created the starter
        Robolectric.buildActivity(main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // main asks for the starter (an earlier test in this process may have created it already).
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (first)
            assertEquals(starter.class.getName(), asked.getComponent().getClassName());
        // Created from the intent main asked with, then started, as a service is created before
        // its first start command.
        Robolectric.buildService(starter.class, asked).create().startCommand(0, 1);
        // An empty map: every service requested after the starter is created fresh.
        host(new HashMap<>());

        assertTrue(main.afterFirstLayout);   // main's Activity_Create ran after the starter's Create

        assertTrue(configsettings.isConfigLoaded(null));
        assertEquals(1989, configsettings.settings.Get("StandardGeburtsJahr"));   // loadDefaultSettings
        assertEquals("+49000000000", configsettings.settings.Get("TelefonNummer")); // _initsettings
        assertEquals(5, configsettings.introImages.getSize());
        assertTrue(configsettings.countryList.getSize() > 100);
        // The trailing slash matters: the other tests append paths such as eid/tctoken directly to
        // this address.
        assertEquals("http://127.0.0.1:8080/", starter._serverurl);
    }

    /**
     * The host's part: runs the main looper and creates each service the app asked to start (a
     * service in `services` gets only the start command), until nothing more is asked.
     */
    static void host(Map<String, ServiceController<? extends Service>> services) throws Exception {
        // Each round idles first, because a started service can post work that asks for further
        // services; the loop ends when a round finds no pending request.
        for (;;) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i == null)
                return;
            if (i.getComponent() == null)
                continue;   // another app's service (the ID card SDK)
            String name = i.getComponent().getClassName();
            // A controller already in the map is reused, so a service asked for twice gets one
            // create and two start commands.
            ServiceController<? extends Service> s = services.get(name);
            if (s == null)
                services.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
            // withIntent hands the latest intent to the same instance before each start command.
            s.withIntent(i).startCommand(0, 1);
        }
    }

    /** Launches main in what is a new process to main and servicedataupdate, and hosts the services it asks for. */
    static ActivityController<main> launch() throws Exception {
        // Clearing these statics makes main and servicedataupdate start as in a new process.
        main.processBA = null;
        servicedataupdate.processBA = null;
        servicedataupdate.mostCurrent = null;
        ActivityController<main> m = Robolectric.buildActivity(main.class).setup();
        host(new HashMap<>());
        return m;
    }
}
