/*
 * Holds the appointment page's static data: a booking map created and initialized once per
 * process, and four lists. _initdatalist points those lists at the ones servicegetegkpinoffices
 * has filled. _showsuccessmessage turns a booking status and the server's text into a long toast.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * The eGK PIN appointment page: offices, topics and free times come from servicegetegkpinoffices; the booking in _data goes out through servicesendegkpinappointment.
 */
public class egkpin extends android.app.Activity {
public static Class<?> getObject() {
return egkpin.class;
}
// The booking the page posts (servicesendegkpinappointment sends it as it is).
public static anywheresoftware.b4a.objects.collections.Map _data = null;
public static anywheresoftware.b4a.objects.collections.List _offices = null;
public static anywheresoftware.b4a.objects.collections.List _topics = null;
public static anywheresoftware.b4a.objects.collections.List _availabilities = null;
public static anywheresoftware.b4a.objects.collections.List _appointments = null;
/**
 * The four lists are only constructed here, not initialized. They become usable once _initdatalist
 * has replaced them.
 */
public static String  _process_globals() throws Exception{
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_offices = new anywheresoftware.b4a.objects.collections.List();
_topics = new anywheresoftware.b4a.objects.collections.List();
_availabilities = new anywheresoftware.b4a.objects.collections.List();
_appointments = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Takes the lists servicegetegkpinoffices filled from the server.
 */
public static String  _initdatalist() throws Exception{
// These are reference assignments, so the page and the service share the same List objects, and
// later changes by either side show in both.
_offices = servicegetegkpinoffices._officelist;
_topics = servicegetegkpinoffices._topiclist;
_availabilities = servicegetegkpinoffices._availabilitylist;
_appointments = servicegetegkpinoffices._appointmentlist;
Common.LogImpl("4243000001","InitDataList: "+_offices.getSize()+" Geschäftsstellen, "+_availabilities.getSize()+" freie Termine",0);
return "";
}
/**
 * Shows the server's answer to the booking, or a status text when it sent none.
 */
public static String  _showsuccessmessage(int _status,String _result) throws Exception{
// A non-empty server text is shown as it is, whatever the status. With an empty text, status 1
// shows the booked message, and any other status (0 or 2, say) shows the failure message.
if ((_result).equals("")) { 
if (_status==1) { 
_result = "Der Termin wurde gebucht.";
 }else {
_result = "Der Termin konnte nicht gebucht werden.";
 };
 };
Common.ToastMessageShow(BA.ObjectToCharSequence(_result),Common.True);
return "";
}
}
