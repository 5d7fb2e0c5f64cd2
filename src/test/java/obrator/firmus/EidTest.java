/*
 * Drives the eid activity under Robolectric against an AusweisApp2Service instance bound in the
 * same process, so SDK messages reach the screen's Java helper (_eidjava) without a device. Setup
 * hands the SDK's binder to the shadow application, creates the starter so settings and server
 * address exist, then builds the activity. Tests either simulate a tag, the access-rights answer
 * and a PIN, or push raw SDK JSON into _receiver_fire. Nearly every step is followed by idling the
 * main looper, because results such as toasts, _values and _retrycounter arrive as posted
 * callbacks.
 */
package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import com.governikus.ausweisapp2.AusweisApp2Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EidTest {
    private Application app;
    private ActivityController<eid> screen;

    /** The eid screen for a login by ID card; binding its service is Robolectric's part. */
    @Before
    public void startLogin() {
        app = RuntimeEnvironment.getApplication();
        // The SDK service is created here and its binder registered for its component, so eid's
        // bindService to that component is answered by this instance.
        AusweisApp2Service sdk = Robolectric.buildService(AusweisApp2Service.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AusweisApp2Service.class), sdk.onBind(null));
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);   // as Android: only a lost service disconnects
        // the app's start: its settings and server address
        starter.dbHelper = null;
        // Static fields survive between tests in one JVM, so they are cleared before the starter
        // and the screen are created again.
        starter.processBA = null;
        Robolectric.buildService(starter.class).create();
        eid.processBA = null;
        // _action is a static the screen reads; with this value the expected refresh URL in the
        // success test carries action=login.
        eid._action = 3;
        screen = Robolectric.buildActivity(eid.class).setup();
        // Idling delivers the bind and any SDK replies posted during setup before a test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds a card to the phone, agrees to the access rights and enters the PIN. */
    private eid cardAndPin(String pin) throws Exception {
        // Only the tag extra of the intent matters here; the tag carries a one-byte id and no
        // technologies.
        Tag tag = Tag.createMockTag(new byte[] {1}, new int[0], new Bundle[0], 0L);
        // The activity is paused before newIntent and resumed after, as a running activity
        // receives a new intent; this pause must not unbind the SDK, which the success test
        // checks.
        screen.pause().newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)).resume();
        shadowOf(Looper.getMainLooper()).idle();
        eid e = screen.get();
        // Each SDK call is followed by an idle so its reply is handled before the next step is
        // sent.
        e._eidjava.accept();
        shadowOf(Looper.getMainLooper()).idle();
        e._eidjava._setpin(pin);
        shadowOf(Looper.getMainLooper()).idle();
        return e;
    }

    @Test
    public void startBindsTheSdk() {
        // The SDK is started by its action string rather than by a component, so all started
        // intents are searched instead of taking the next one.
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(i -> "com.governikus.ausweisapp2.START_SERVICE".equals(i.getAction())));
        assertNotNull(screen.get()._eidjava.mSdk);
    }

    @Test
    public void closedScreenUnbindsTheSdk() {
        // finish() comes first so the destroy is a real close; afterwards no connection stays
        // bound and exactly one unbind is recorded, which relies on unbinding not also reporting a
        // disconnect.
        screen.get().finish();
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void cardAndPinSucceedWithTheRefreshUrl() throws Exception {
        eid e = cardAndPin("123456");
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());   // the tag's pause kept it
        assertEquals("success", e._values);
        // The refresh URL is the starter's server address plus the tctoken path with
        // ResultMajor=ok.
        assertEquals(starter._serverurl + "/eid/tctoken?action=login&ResultMajor=ok", e._eidjava._refreshurl);
    }

    @Test
    public void fiveDigitPinShowsTheLengthMessage() throws Exception {
        // A five-digit PIN is refused with a toast and leaves the counter at its starting 3.
        eid e = cardAndPin("12345");
        assertEquals("Die Pin muss 6-stellig sein", ShadowToast.getTextOfLatestToast());
        assertEquals(3, e._retrycounter);
    }

    /** The SDK asks for the card: its message's msg, not the whole text, is INSERT_CARD. */
    @Test
    public void insertCardAsksForTheCard() throws Exception {
        // No idle is needed before the assert: the toast is already shown when _receiver_fire
        // returns.
        screen.get()._eidjava._receiver_fire("{\"msg\":\"INSERT_CARD\"}");
        assertEquals("Bitte Ausweis verbinden", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPinLowersTheCounter() throws Exception {
        eid e = cardAndPin("654321");
        // One wrong PIN takes the counter from 3 to 2.
        assertEquals(2, e._retrycounter);
    }

    /** The card leaves the phone after a wrong PIN: the SDK's cancel restarts the authentication. */
    @Test
    public void removedCardRestartsTheAuth() throws Exception {
        eid e = cardAndPin("654321");
        // A READER message whose card is null stands for the card leaving the NFC reader.
        e._eidjava._receiver_fire("{\"msg\":\"READER\",\"name\":\"NFC\",\"attached\":true,\"card\":null}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(e._eidjava.cardAttached);
        // The screen must stay open, and the restarted flow shows the access-rights request again
        // in _values.
        assertFalse(e.isFinishing());
        assertTrue(e._values.contains("ACCESS_RIGHTS"));
    }

    /** A PIN request whose reader holds no card leaves the counter at 0. */
    @Test
    public void pinRequestWithoutCardHasNoCounter() throws Exception {
        eid e = screen.get();
        String m = "{\"msg\":\"ENTER_PIN\",\"reader\":{\"name\":\"NFC\",\"attached\":true,\"card\":null}}";
        e._eidjava._receiver_fire(m);
        shadowOf(Looper.getMainLooper()).idle();
        // The whole message is kept in _values; with card null there is no counter to read, so
        // _retrycounter stays 0.
        assertEquals(m, e._values);
        assertEquals(0, e._retrycounter);
    }
}
