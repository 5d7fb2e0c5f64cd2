/*
 * Runs an Android service that keeps the data to send and the status of the last result, and
 * reports each result to the user. Android lifecycle callbacks are forwarded to the shared static
 * processBA, which raises this module's service_create, service_start and service_destroy subs by
 * name. Every _receive…finish handler ends in _showresult, which stores the status and shows a
 * toast. When the starter is not yet created, start work is queued and only runs once
 * starter.onCreate calls runWaitForLayouts.
 */
package obrator.firmus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class servicetransmitdata extends Service {

	/**
	 * Turns a broadcast into a start of this service, passing the received intent as the extra
	 * b4a_internal_intent; a null intent starts the service without that extra.
	 */
	public static class servicetransmitdata_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicetransmitdata) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, servicetransmitdata.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}
	}
    static servicetransmitdata mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

	public static Class<?> getObject() {
		return servicetransmitdata.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// processBA is static, so this block runs once per process, and later instances reuse its
		// BA, loaded subs and process globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicetransmitdata");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // main.initializeProcessGlobals is found by reflection from the package name; a
                // missing class or method, or an exception it throws, makes onCreate fail with a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, (Object[]) null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicetransmitdata", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // On false, service_create is not raised here; the runnable that onStartCommand queues
        // raises it just before the first handleStart.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicetransmitdata) Create ***");

            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// A true result means the helper has taken the handleStart runnable; on false, the queued
    	// runnable raises service_create first and then handleStart, so create always comes before
    	// start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicetransmitdata) Create **");

                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: Android does not recreate this service by itself after killing its
		// process.
		return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (servicetransmitdata) Start **");
        // _service_start takes an IntentWrapper, so the intent is wrapped first; a sub without
        // parameters is raised bare, and a missing one raises nothing.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicetransmitdata) Destroy **");
		// service_destroy runs while processBA.service still refers to this instance; the
		// reference is cleared and the BA marked paused only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
// The map the caller fills before it starts one of the transmit services, which post it as JSON.
public static anywheresoftware.b4a.objects.collections.Map _data = null;
// The status of the last transmission (1 = accepted by the server).
public static int _laststatus = 0;
/**
 * Each call puts a new initialized map in _data, dropping whatever the old one held, and resets
 * _laststatus to 0.
 */
public static String  _process_globals() throws Exception{
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_laststatus = (int) (0);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Keeps the status and shows the server's text, or a status text when the server sent none.
 */
public static String  _showresult(int _status,String _message) throws Exception{
// The status is stored before any text is chosen: (1, "") shows the success text, (0, "") or (2,
// "") the failure text, and (0, "Konto fehlt") shows that text unchanged.
_laststatus = _status;
if ((_message).equals("")) { 
if (_status==1) { 
_message = "Die Daten wurden erfolgreich übertragen.";
 }else {
_message = "Die Daten konnten nicht übertragen werden.";
 };
 };
Common.LogImpl("4241000001","Transmit: status = "+_status+", "+_message,0);
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),Common.True);
return "";
}
/**
 * The handlers that take only a status pass an empty message, so they always show one of the two
 * status texts.
 */
public static String  _receivemessagefinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
public static String  _receivebankaccountfinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
public static String  _receivedsgvocertfinish(int _status) throws Exception{
_showresult(_status,"");
return "";
}
public static String  _receiveegktreatmentfinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
public static String  _receiveepaidentfinish(int _status) throws Exception{
_showresult(_status,"");
return "";
}
public static String  _receivehealthcalendarfinish(int _status) throws Exception{
_showresult(_status,"");
return "";
}
public static String  _receivemembershipcertificatefinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
public static String  _receivepaymentfinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
public static String  _receivesetloginnewsfinish(int _status,String _message) throws Exception{
_showresult(_status,_message);
return "";
}
}
