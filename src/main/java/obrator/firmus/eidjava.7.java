package obrator.firmus;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.RemoteException;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;

public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	
	private BA ba;
	String message;
	//Class CALL BACK STARTS
	class LocalCallback extends IAusweisApp2SdkCallback.Stub {

		

		LocalCallback() {
			super();
		}
		//get message

		@Override
		public void receive(String msg) throws RemoteException {
			// Only the most recent message is kept here; each new one overwrites it.
			message=msg;
			BA.Log("message inside java:");
			BA.Log(message);
			MethodThatRaiseEvent("receiver",message); 
		
		}

		public String mSessionID = null;

		@Override
		public void sessionIdGenerated(String sessionID, boolean bulk) throws RemoteException {
			//set session id
			this.mSessionID = sessionID;
		}
	

		@Override
		public void sdkDisconnected() throws RemoteException {
			BA.Log("callback sdk disconnectedk: ");
		}

	}
	//CLASS CALL BACK ENDS
	
	
	IAusweisApp2Sdk mSdk;
	
	
	boolean bound = false;
	LocalCallback mCallback = new LocalCallback();


	boolean serviceBound;

	public String _resume_fire() throws Exception {
		Colors colors = Common.Colors;
		Common.LogImpl("4114688001", "REsume FIRE ", -65281);
		Common.CallSubNew(ba, eid.getObject(), "Activity_Resume");
		return "";
	}

	public String _setaccept(boolean value) throws Exception {
		Common.LogImpl("4114032641", "SET ACCEPT - VALUE: " + BA.ObjectToString(value), 0);
		if (value) {
			accept = true;
		} else {
			accept = false;
		}
		return "";
	}

	public String _setcan(String can) throws Exception {
		String msg = "SET CAN";
		Colors colors = Common.Colors;
		Common.LogImpl("4114163713", msg, -65536);
		eidModule.RunMethod("setCan", new Object[]{can});
		return "";
	}

	public String _setcardattached(boolean value) throws Exception {
		String msg = "SET CARD ATTACHED - VALUE: " + BA.ObjectToString(value);
		Colors colors = Common.Colors;
		Common.LogImpl("4113901569", msg, -65536);
		if (value) {
			cardAttached = true;
		} else {
			cardAttached = false;
		}
		return "";
	}

	public String _setpin(String pin) throws Exception {
		String msg = "SET PIN";
		Colors colors = Common.Colors;
		Common.LogImpl("4114098177", msg, -65536);
		eidModule.RunMethod("setPin", new Object[]{pin});
		_updatePin();
		return "";
	}

	public String _setpuk(String puk) throws Exception {
		String msg = "SET PUK";
		Colors colors = Common.Colors;
		Common.LogImpl("4114229249", msg, -65536);
		eidModule.RunMethod("setPuk", new Object[]{puk});
		return "";
	}

	public String _stopsession() throws Exception {
		Colors colors = Common.Colors;
		Common.LogImpl("4114294785", "STOP SESSION BY onStop", -65536);
		starter._sessionactive = false;
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before returning, and every sub name is reported as not found.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
	
	public void init(String packageName) 
	{
		ba = ba;
		Intent mIntent = new Intent("com.governikus.ausweisapp2.START_SERVICE");
		mIntent.setPackage(packageName);
		
		// The service is started, not only bound, so it keeps running when onPause, onStop or
		// onDestroy later unbind it.
		ba.context.getApplicationContext().startService(mIntent);
		
		// This records only whether the bind request was accepted; the unbind methods check the
		// separate bound flag instead.
		serviceBound = ba
				.context
				.getApplicationContext()
				.bindService(mIntent, mServiceConnection,
						 Context.BIND_AUTO_CREATE);
		BA.Log("service bound:");
		BA.Log(String.valueOf(serviceBound));
	}
	
	

	public void _onStop() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onStop: unbind Service");
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			// Clearing the flag makes later lifecycle calls skip the unbind, because unbindService
			// throws for a connection that is no longer registered.
			bound = false;
		}
		
	}
	public void _onCreate() {
		BA.Log("onCreate");
	
	}
	public void _onDestroy() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onDestroy: unbind Service");
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			bound = false;
		}
		
	}
	
	public void _onResume() {
		BA.Log("onResume");
	}

	public void _onPause() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onPause: unbind Service");
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			bound = false;
		}
		
	}
	
	
	public void RunAuth(Integer r, String tcToken) {
		
		// send cmd to start authentication
		try {
			
			// The backslashes must be escaped before the quotes, or the backslash added for each
			// quote would be doubled again; for example, a"b\c becomes a\"b\\c. A null token is
			// sent as the text null.
			String msg = "{\"cmd\": \"RUN_AUTH\", \"tcTokenURL\": \"" + String.valueOf(tcToken).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";
			
			// mSessionID stays null until the service calls sessionIdGenerated, so anything sent
			// before that carries a null session.
			mSdk.send(mCallback.mSessionID, msg);
				
		} catch (Exception e) {
			BA.Log("RunAuth exeption catched:");
			BA.Log(String.valueOf(e));
			
		}
	}

	public void Accept() {
		
		try {
			
			BA.Log("ACCEPT");
			mSdk.send(mCallback.mSessionID, "{\"cmd\": \"ACCEPT\"}\n");
				
		} catch (Exception e) {
			BA.Log("Accept exeption catched:");
			BA.Log(String.valueOf(e));
			
		} 
	}
	public void setPin(String pin) 
	{
		try {
			String msg = "{\"cmd\": \"SET_PIN\", \"value\": \"" + String.valueOf(pin).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";
			
			BA.Log("set pin in java method");
			mSdk.send(mCallback.mSessionID, msg);
			// The done event is raised only if send did not throw.
			MethodThatRaiseEvent("done","pin done");
		} catch (Exception e) {
			BA.Log("setPin exeption catched:");
			BA.Log(String.valueOf(e));
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}


	public void setCan(String can) 
	{
		try 
		{
			String msg = "{\"cmd\": \"SET_CAN\", \"value\": \"" + String.valueOf(can).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";

			mSdk.send(mCallback.mSessionID, msg);
		} 
		catch (Exception e) 
		{
			BA.Log("setCan exeption catched:");
			BA.Log(String.valueOf(e));
			// If the send throws, the service is unbound and a resume_fire event with no argument
			// is raised.
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}
	

	public void setPuk(String puk) 
	{
		try 
		{
			String msg = "{\"cmd\": \"SET_PUK\", \"value\": \"" + String.valueOf(puk).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";

			mSdk.send(mCallback.mSessionID, msg);
		} 
		catch (Exception e) 
		{
			BA.Log("setPuk exeption catched:");
			BA.Log(String.valueOf(e));
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}
	

	public IAusweisApp2Sdk getmSdk() {
		
		return mSdk;
	}
	


	public LocalCallback getmCallback() {
		
		return mCallback;
	}

	public void MethodThatRaiseEvent(String EventName,String data) 
	{
		// The event name is lowercased and given a "_fire" suffix, so "receiver" is raised as
		// receiver_fire. SDK callbacks arrive on a binder thread, so the event is raised through
		// the UI.
		ba.raiseEventFromUI(this, EventName.toLowerCase(BA.cul) + "_fire",data);
	}
	
	public void MethodThatRaiseEvent2(String EventName) 
	{
		ba.raiseEventFromUI(this, EventName.toLowerCase(BA.cul) + "_fire");
	}


	public String getSessionId() {
		BA.Log("sessionid in java");
		BA.Log(getmCallback().mSessionID);
		return getmCallback().mSessionID;
		
		
	}


	public void Cancel() {
		
		try {

			mSdk.send(mCallback.mSessionID, "{\"cmd\": \"CANCEL\"}\n");
			

		} catch (Exception e) {
			BA.Log("Cancel failed:");
			BA.Log(String.valueOf(e));

		}
		
		
	}


	
	public void handleIntent(Intent intent) {
		
		// EXTRA_TAG is absent for intents that are not tag discoveries; in that case nothing is
		// passed on.
		Tag t = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		/* Pass the Android Tag to the AusweisApp and make it process the RF communications
			and channel through it */
		if (t != null) {

	    	try
	    	{
		    	mSdk.updateNfcTag(mCallback.mSessionID,t);
		    	BA.Log("Update ncf tag");
	    	}
	    	catch(Exception e)
	    	{
	    		BA.Log("handle Intent error:");
	    		BA.Log(String.valueOf(e));
	    	}
		}}
	


}
