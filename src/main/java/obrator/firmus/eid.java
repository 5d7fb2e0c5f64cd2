/*
 * Hosts the ID-card screen. Android lifecycle calls are raised as B4A events on one process-wide
 * BA, and the static handlers pass them on to the eidjava helper that Activity_Create builds.
 * While the screen is in front, it receives NFC tag intents through foreground dispatch and hands
 * the current intent to eidjava on each resume. Three stacked panels show progress; eidjava
 * switches between them through the _show methods and _getvalues, while the retry counters and
 * _values keep what the SDK last reported.
 */
package obrator.firmus;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * The ID-card screen. Its eidjava binds the AusweisApp2 SDK and runs the authentication that _action
 * selects (1 register, 2 tan, 3 login, 4 egkpin, 5 passwordforgot, 6 changephone); eidjava drives the
 * panels: info (hold the card to the phone), process (the card is read) and session (the SDK's
 * requests, such as the PIN).
 */
public class eid extends android.app.Activity {
	/**
	 * Every static handler acts on this instance; it is cleared only when the screen finishes.
	 */
	public static eid mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;

	public static Class<?> getObject() {
		return eid.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The BA and its event table are built once per process and reused by every later
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obrator.firmus", "obrator.firmus.eid");
			processBA.loadHtSubs(this.getClass());
		}
		BA.LogInfo("** Activity (eid) Create, isFirst = " + isFirst + " **");
		// isFirst is true only for the first create in the process and is cleared afterwards.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (eid) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (eid) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Only a finishing pause clears mostCurrent; an ordinary pause keeps it for the next
		// resume.
		if (isFinishing()) mostCurrent = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Activity (eid) Destroy **");
		// The helper's _onDestroy runs on every destroy, including when Android recreates the
		// screen.
		_eidjava._onDestroy();
	}

	/** A tag intent becomes the starting intent that Activity_Resume hands on. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent in Activity_Resume would keep returning the intent that
		// first started the screen.
		setIntent(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A true result from Activity_KeyPress consumes the key; otherwise the platform handles
		// it, as it does for every key except Back.
		if (BA.ObjectToBoolean(processBA.raiseEvent2(null, false, "activity_keypress", false, keyCode)))
			return true;
		return super.onKeyDown(keyCode, event);
	}
public static int _action = 0;
public static boolean _cardpresent = false;
public static String _regex = "";
public static String _errormessage = "";
public obrator.firmus.eidjava _eidjava = null;
public PanelWrapper _pnlinfo = null;
public PanelWrapper _pnlprocess = null;
public PanelWrapper _pnlsession = null;
public int _retrycounterstart = 0;
// What the SDK asked last (its message, or "success") and the PIN tries left that came with it.
public String _values = "";
public int _retrycounter = 0;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The three panels are added in this order to one FrameLayout, so they overlap and the session
// panel draws on top. Only the info panel is shown at first.
FrameLayout root = new FrameLayout(mostCurrent);
mostCurrent.setContentView(root);
mostCurrent._pnlinfo = _addpanel(root);
mostCurrent._pnlprocess = _addpanel(root);
mostCurrent._pnlsession = _addpanel(root);
_showinfopanel(true);
// On each create, eidjava is set up in this order: initialized with the process BA, its own create
// step, then the SDK binding for this app's package.
mostCurrent._eidjava = new obrator.firmus.eidjava();
mostCurrent._eidjava._initialize(processBA);
mostCurrent._eidjava._onCreate();
mostCurrent._eidjava.initSdk(Common.Application.getPackageName());
return "";
}
private static PanelWrapper _addpanel(FrameLayout root) {
FrameLayout p = new FrameLayout(mostCurrent);
root.addView(p);
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), p);
}
public static String  _activity_resume() throws Exception{
// NFC tags come to this screen while it is in front, and reach Activity_Resume as its starting intent.
NfcAdapter nfc = NfcAdapter.getDefaultAdapter(mostCurrent);
if (nfc != null) {
// The PendingIntent targets this screen with SINGLE_TOP, so a tag reaches the running instance
// through onNewIntent instead of starting a new one. It is mutable so the system can add the tag
// extras, and the null filters accept every tag. Devices without NFC skip this step.
nfc.enableForegroundDispatch(mostCurrent, PendingIntent.getActivity(mostCurrent, 0, new Intent(mostCurrent, eid.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE), null, null);
}
mostCurrent._eidjava._onResume();
// Every resume hands on the current intent, including the one that first started the screen.
mostCurrent._eidjava.handleIntentWrapper((IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), mostCurrent.getIntent()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
NfcAdapter nfc = NfcAdapter.getDefaultAdapter(mostCurrent);
if (nfc != null) {
// Foreground dispatch has to be switched off before the screen leaves the foreground, so it is
// undone on every pause.
nfc.disableForegroundDispatch(mostCurrent);
}
// An NFC hand-over pauses the screen too; only a close ends the binding.
if (_userclosed) mostCurrent._eidjava._onPause();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back stops the eidjava session before finishing, and returning true stops the platform's own
// Back handling.
if (_keycode == KeyCodes.KEYCODE_BACK) {
mostCurrent._eidjava.onStop();
mostCurrent.finish();
return true;
}
return false;
}
public static String  _showinfopanel(boolean _visible) throws Exception{
// Showing the info panel hides the other two, while hiding it leaves them unchanged. So
// _showinfopanel(false) can leave all three hidden.
mostCurrent._pnlinfo.setVisible(_visible);
if (_visible) {
mostCurrent._pnlprocess.setVisible(false);
mostCurrent._pnlsession.setVisible(false);
}
return "";
}
public static String  _showprocesspanel(boolean _visible) throws Exception{
// This follows the same rule as _showinfopanel: only showing a panel hides the other two.
mostCurrent._pnlprocess.setVisible(_visible);
if (_visible) {
mostCurrent._pnlinfo.setVisible(false);
mostCurrent._pnlsession.setVisible(false);
}
return "";
}
public static String  _setretrycounterstart(int _counter) throws Exception{
// The start and current counters are set together; _getvalues later updates only the current one.
mostCurrent._retrycounterstart = _counter;
mostCurrent._retrycounter = _counter;
return "";
}
public static String  _getvalues(String _message, int _counter) throws Exception{
mostCurrent._values = _message;
mostCurrent._retrycounter = _counter;
// Any message other than "success" shows the session panel. "success" hides all three panels,
// because info and process are always hidden here.
mostCurrent._pnlsession.setVisible(!_message.equals("success"));
mostCurrent._pnlinfo.setVisible(false);
mostCurrent._pnlprocess.setVisible(false);
return "";
}
public static boolean  _issessionpanelvisible() throws Exception{
return mostCurrent._pnlsession.getVisible();
}
public static boolean  _isprocesspanelvisible() throws Exception{
return mostCurrent._pnlprocess.getVisible();
}
}
