package obrator.firmus;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;

// This excerpt holds the service and page fields, the AusweisApp SDK callback and
// connection, and the initializer. Members used here but declared elsewhere in the class:
//   String message
//   public void MethodThatRaiseEvent(String event, String value)
public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.eidjava");
            // The sub table is static, so only the first instance loads it and later instances
            // reuse it.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
              
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as a B4A
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", obrator.firmus.eidjava.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

private BA ba;
IAusweisApp2Sdk mSdk;
    public serviceprocess serviceProcess = null;
public serviceprocessback serviceProcessBack = null;
public serviceprocessfiledownload serviceProcessFileDownload = null;
public servicepublicnews servicePublicNews = null;
public servicerefreshpass serviceRefreshPass = null;
public serviceregister serviceRegister = null;
public serviceregtan serviceRegtan = null;
public servicesearch serviceSearch = null;
public servicesendegkpinappointment serviceSendEgkpInAppointment = null;
public servicesendmessage serviceSendMessage = null;
public servicesetitan serviceSetItan = null;
public servicesetloginnews serviceSetLoginNews = null;
public servicesickpaycert serviceSickPayCert = null;
public servicestudentadvertises serviceStudentAdvertises = null;
public servicestudentimmatrikulation serviceStudentImmatrikulation = null;
public servicestudentsignin serviceStudentSignIn = null;
public servicetan serviceTan = null;
public servicetoken serviceToken = null;
public servicetransmitdata serviceTransmitData = null;
public serviceupdatemessagestatus serviceUpdateMessageStatus = null;
public serviceusersettings serviceUserSettings = null;
public servicevaccination serviceVaccination = null;
public servicevaccinationbook serviceVaccinationBook = null;
public settings settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler showMessageViewHandler = null;
public sickpaycert sickPayCert = null;
public starter starter = null;
public student studentPage = null;
public studentadvertises studentAdvertises = null;
public studentfaq studentFaq = null;
public studentimmatrikulation studentImmatrikulation = null;
public studentsignin studentSignIn = null;
public tanentry tanEntry = null;
public transition transitionModule = null;
public vaccination vaccinationPage = null;
public vaccinationbook vaccinationBook = null;
public vaccinationcalendar vaccinationCalendar = null;
public vaccinationoverlay vaccinationOverlayPage = null;
public validation validationModule = null;
public b4xcollections b4xCollections = null;

boolean bound = false;
LocalCallback mCallback = new LocalCallback();

class LocalCallback extends IAusweisApp2SdkCallback.Stub
{

	/**
	 * Stays null until the SDK reports a session id; the reader-type flag is not kept.
	 */
	public String mSessionID = null;

	@Override
	public void sessionIdGenerated(String sessionID, boolean readerPlugInTypeSupported) throws RemoteException {

		mSessionID = sessionID;
	}

	@Override
	public void receive(String msg) throws RemoteException
	{
		// Overwrites the shared message field, so only the latest SDK message is kept.
		message = msg;
		BA.Log("message inside java:");
		BA.Log(message);
		// Passes the raw message text on to the B4A side as the "receiver" event.
		MethodThatRaiseEvent("receiver",  message);
	}

	@Override
	public void sdkDisconnected() throws RemoteException
	{
		BA.Log("callback sdk disconnectedk: ");
	}
}

// Manage service lifecycle
ServiceConnection mServiceConnection = new ServiceConnection() {

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		mSdk = IAusweisApp2Sdk.Stub.asInterface(service);
		try {

			// Registers mCallback; the SDK's session id and messages arrive only after this
			// succeeds.
			mSdk.connectSdk(mCallback);

		} catch (RemoteException e) {
			BA.Log(String.valueOf(e));
		}
		// Set even when connectSdk throws, so true only means the binder arrived, not that the
		// callback is registered.
		bound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {

		// Cleared so later calls see no SDK until the service connects again.
		mSdk = null;
		bound = false;
		// Unbinds through the application context, so the bind must have been made on that same
		// context, or Android rejects the unbind.
		ba.context.getApplicationContext().unbindService(mServiceConnection);
	}
};
}
