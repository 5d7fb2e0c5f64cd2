/*
 * Calls the kobil wrapper's SDK methods in order on a hand-built B4A process BA and checks that
 * each result comes back as a log line under tag B4A. The listener callbacks are posted to the
 * main looper, so before an idle only the init line is logged, and after it the callbacks appear
 * in the order of the calls.
 */
package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KobilTest {
    @Test
    public void sdkCallsComeBackThroughTheListener() throws Exception {
        // The BA is built directly from the application context, so no activity or starter has to
        // run.
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "obrator.firmus", "obrator.firmus.main");
        kobil k = new kobil();
        k._initialize(processBA, new JavaObject().InitializeContext(processBA));
        assertTrue(k._isdevicesupported());
        k._init("http://127.0.0.1:8080", new byte[]{1, 2}, "EC");
        k._doactivation("1234-5678", new String[]{"app"}, "Pixel", new String[0]);
        k._dodeactivate();
        // the callbacks are raised on the main thread: nothing but the init line before it runs
        assertEquals(List.of("init ast-sdk"), logged());
        shadowOf(Looper.getMainLooper()).idle();

        List<String> logged = logged();
        // Eleven lines in all; only those whose text the test can predict are compared, and
        // indices 3, 6 and 8 are skipped.
        assertEquals(11, logged.size());
        assertEquals(List.of("onDeviceSupported: true", "onInit: http://127.0.0.1:8080"), logged.subList(1, 3));
        assertEquals(List.of("onInit: EC", "onActivation: 1234-5678"), logged.subList(4, 6));
        assertEquals(List.of("onActivation: Pixel"), logged.subList(7, 8));
        assertEquals(List.of("onActivation: null", "onDeactivation"), logged.subList(9, 11));
    }

    /**
     * Collects the messages logged under B4A in the order they were written.
     */
    private static List<String> logged() {
        List<String> l = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            l.add(item.msg);
        return l;
    }
}
