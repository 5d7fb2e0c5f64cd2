package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The eGK PIN appointment page: offices, topics and free times come from servicegetegkpinoffices; the booking in _data goes out through servicesendegkpinappointment.
 */
public class egkpin extends android.app.Activity {
	public static egkpin mostCurrent;
	static boolean isFirst = true;
	public static BA processBA;
	BA activityBA;

	public static Class<?> getObject() {
		return egkpin.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obrator.firmus", "obrator.firmus.egkpin");
			processBA.loadHtSubs(this.getClass());
		}
		activityBA = processBA;
		BA.LogInfo("** Activity (egkpin) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (egkpin) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}

	@Override
	public void onPause() {
		super.onPause();
		BA.LogInfo("** Activity (egkpin) Pause, UserClosed = " + isFinishing() + " **");
		processBA.raiseEvent2(null, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		if (isFinishing()) mostCurrent = null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
// The booking the page posts (servicesendegkpinappointment sends it as it is).
public static anywheresoftware.b4a.objects.collections.Map _data = null;
public static anywheresoftware.b4a.objects.collections.List _offices = null;
public static anywheresoftware.b4a.objects.collections.List _topics = null;
public static anywheresoftware.b4a.objects.collections.List _availabilities = null;
public static anywheresoftware.b4a.objects.collections.List _appointments = null;
public static String _resultmessage = "";
public static String  _process_globals() throws Exception{
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_offices = new anywheresoftware.b4a.objects.collections.List();
_topics = new anywheresoftware.b4a.objects.collections.List();
_availabilities = new anywheresoftware.b4a.objects.collections.List();
_appointments = new anywheresoftware.b4a.objects.collections.List();
_resultmessage = "";
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Takes the lists servicegetegkpinoffices filled from the server.
 */
public static String  _initdatalist() throws Exception{
_offices = servicegetegkpinoffices._officelist;
_topics = servicegetegkpinoffices._membershipcertificatemodule;
_availabilities = servicegetegkpinoffices._availabilitylist;
_appointments = servicegetegkpinoffices._appointmentlist;
Common.LogImpl("4243000001","InitDataList: "+_offices.getSize()+" Geschäftsstellen, "+_availabilities.getSize()+" freie Termine",0);
return "";
}
/**
 * Shows the server's answer to the booking, or a status text when it sent none.
 */
public static String  _showsuccessmessage(int _status,String _result) throws Exception{
if ((_result).equals("")) { 
if (_status==1) { 
_result = "Der Termin wurde gebucht.";
 }else {
_result = "Der Termin konnte nicht gebucht werden.";
 };
 };
_resultmessage = _result;
Common.ToastMessageShow(BA.ObjectToCharSequence(_result),Common.True);
return "";
}
}
