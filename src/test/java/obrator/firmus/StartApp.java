package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does: the launcher activity main, then the starter service it asks
 * for (Robolectric only records the request; its ServiceController is the host's part). The app's
 * log goes to standard output. `mvn -q test -Dtest=StartApp`
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void mainStartsTheStarterWhichLoadsTheConfiguration() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(main.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(starter.class.getName(), asked.getComponent().getClassName());
        Robolectric.buildService(starter.class, asked).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(configsettings.checkState(null));
        assertEquals(1989, configsettings.settings.Get("StandardGeburtsJahr"));   // loadDefaultSettings
        assertEquals("+49000000000", configsettings.settings.Get("TelefonNummer")); // _initsettings
        assertEquals(5, configsettings.introImages.getSize());
        assertTrue(configsettings.countryList.getSize() > 100);
        assertEquals("http://127.0.0.1:8080/", starter._serverurl);
    }
}
