/*
 * Runs an Android service that, when started, posts a JSON request to the server's ecard/init
 * endpoint and stores the session id and url from a successful reply. The Android lifecycle
 * methods build one shared BA per process, then route creation, start and destruction to the subs
 * _service_create, _service_start and _service_destroy through processBA's event table.
 * _service_start chooses the request's action from the eid module's action value, builds the body
 * and posts it with the starter module's credentials. The finished job comes back to _jobdone,
 * which parses the reply and writes the static _sessionid and _url. The nested receiver only turns
 * broadcasts into starts of this service.
 */
package obrator.firmus;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class serviceausweisident extends android.app.Service {
	/**
	 * Set on each onCreate and reset to null in onDestroy; the static _service_start reads the
	 * _eid and _starter fields through it.
	 */
	static serviceausweisident mostCurrent;
	/**
	 * Written by _jobdone from the url entry of a successful reply's initdata object; stays empty
	 * until then and is reset by _process_globals.
	 */
	public static String _url;
	/**
	 * Written by _jobdone when a reply with status 1 contains a sessionid key; reset to empty by
	 * _process_globals.
	 */
	public static String _sessionid;
    static {
		// Both values start as empty strings rather than null, so code reading them before any
		// reply arrives gets a string.
		_url = "";
		_sessionid = "";
    }
    /**
     * One BA per process, shared by every instance of this service: onCreate builds it only while
     * it is null, so later creations reuse the same event table.
     */
    public static BA processBA;
    /**
     * Per-instance helper, recreated in each onCreate; handleStart passes it when wrapping the
     * starting intent.
     */
    private ServiceHelper _service;
    public Common __c = null;
    /**
     * Module references declared null here; of these, only _eid and _starter are read in this
     * class, both through mostCurrent in _service_start.
     */
    public b4a.example.dateutils _dateutils = null;
    public b4a.example.htmltags _htmltags = null;
    public b4a.example.scaleviews _scaleviews = null;
    public b4a.example.xuiviewsutils _xuiviewsutils = null;
    public obrator.firmus.main _main = null;
    public obrator.firmus.configsettings _configsettings = null;
    public obrator.firmus.process _process = null;
    public obrator.firmus.activitymanager _activitymanager = null;
    public obrator.firmus.address _address = null;
    public obrator.firmus.allconversations _allconversations = null;
    public obrator.firmus.aservice _aservice = null;
    public obrator.firmus.aubelegupload _aubelegupload = null;
    public obrator.firmus.aucam _aucam = null;
    public obrator.firmus.auchildsick _auchildsick = null;
    public obrator.firmus.aupruefung _aupruefung = null;
    public obrator.firmus.bankaccountoverview _bankaccountoverview = null;
    public obrator.firmus.bankaccounts _bankaccounts = null;
    public obrator.firmus.barmenia _barmenia = null;
    public obrator.firmus.bkkanmeldung _bkkanmeldung = null;
    public obrator.firmus.bonusbook _bonusbook = null;
    public obrator.firmus.bonusbookbertelsmann _bonusbookbertelsmann = null;
    public obrator.firmus.bonusmain _bonusmain = null;
    public obrator.firmus.bonusmaintui _bonusmaintui = null;
    public obrator.firmus.calculatepoints _calculatepoints = null;
    public obrator.firmus.cencode _cencode = null;
    public obrator.firmus.changename _changename = null;
    public obrator.firmus.chatbot _chatbot = null;
    public obrator.firmus.clayoutsettings _clayoutsettings = null;
    public obrator.firmus.clientadvisor _clientadvisor = null;
    public obrator.firmus.closeappinfo _closeappinfo = null;
    public obrator.firmus.configcolor _configcolor = null;
    public obrator.firmus.confightml _confightml = null;
    public obrator.firmus.configimage _configimage = null;
    public obrator.firmus.configtext _configtext = null;
    public obrator.firmus.contact _contact = null;
    public obrator.firmus.contactsettings _contactsettings = null;
    public obrator.firmus.contactsurvey _contactsurvey = null;
    public obrator.firmus.customersurvey _customersurvey = null;
    public obrator.firmus.dashboard _dashboard = null;
    public obrator.firmus.device _device = null;
    public obrator.firmus.eau _eau = null;
    public obrator.firmus.eaupayment _eaupayment = null;
    public obrator.firmus.editimage _editimage = null;
    public obrator.firmus.egk _egk = null;
    public obrator.firmus.egkfotoupload _egkfotoupload = null;
    public obrator.firmus.egkpin _egkpin = null;
    public obrator.firmus.egkrequest _egkrequest = null;
    public obrator.firmus.egktreatmentcertificate _egktreatmentcertificate = null;
    public obrator.firmus.eid _eid = null;
    public obrator.firmus.epaident _epaident = null;
    public obrator.firmus.externlink _externlink = null;
    public obrator.firmus.family _family = null;
    public obrator.firmus.faq _faq = null;
    public obrator.firmus.firebasemessaging _firebasemessaging = null;
    public obrator.firmus.foreignhealthcertificate _foreignhealthcertificate = null;
    public obrator.firmus.formmanager _formmanager = null;
    public obrator.firmus.formsandpayment _formsandpayment = null;
    public obrator.firmus.functions _functions = null;
    public obrator.firmus.healthcalendar _healthcalendar = null;
    public obrator.firmus.htmlinfo _htmlinfo = null;
    public obrator.firmus.httputils2service _httputils2service = null;
    public obrator.firmus.internalsearch _internalsearch = null;
    public obrator.firmus.itan _itan = null;
    public obrator.firmus.jsonmenulist _jsonmenulist = null;
    public obrator.firmus.login _login = null;
    public obrator.firmus.membershipcertificate _membershipcertificate = null;
    public obrator.firmus.messages _messages = null;
    public obrator.firmus.messagethemegroup _messagethemegroup = null;
    public obrator.firmus.mydata _mydata = null;
    public obrator.firmus.mytakepicture _mytakepicture = null;
    public obrator.firmus.newbankaccount _newbankaccount = null;
    public obrator.firmus.newbonus _newbonus = null;
    public obrator.firmus.newdevice _newdevice = null;
    public obrator.firmus.newprogram _newprogram = null;
    public obrator.firmus.newprogrambertelsmann _newprogrambertelsmann = null;
    public obrator.firmus.newprogramtui _newprogramtui = null;
    public obrator.firmus.newregister _newregister = null;
    public obrator.firmus.news _news = null;
    public obrator.firmus.newthemestart _newthemestart = null;
    public obrator.firmus.offices _offices = null;
    public obrator.firmus.passback _passback = null;
    public obrator.firmus.passwordforgot _passwordforgot = null;
    public obrator.firmus.patientreceipt _patientreceipt = null;
    public obrator.firmus.payment _payment = null;
    public obrator.firmus.programs _programs = null;
    public obrator.firmus.programsbertelsmann _programsbertelsmann = null;
    public obrator.firmus.refreshpass _refreshpass = null;
    public obrator.firmus.returncall _returncall = null;
    public obrator.firmus.scanner _scanner = null;
    public obrator.firmus.serviceadresschange _serviceadresschange = null;
    public obrator.firmus.serviceappcode _serviceappcode = null;
    public obrator.firmus.serviceattachment _serviceattachment = null;
    public obrator.firmus.serviceaubelegupload _serviceaubelegupload = null;
    public obrator.firmus.servicebankaccount _servicebankaccount = null;
    public obrator.firmus.servicebarmenia _servicebarmenia = null;
    public obrator.firmus.servicebkkanmeldung _servicebkkanmeldung = null;
    public obrator.firmus.servicebonuscancel _servicebonuscancel = null;
    public obrator.firmus.servicebonusupload _servicebonusupload = null;
    public obrator.firmus.servicecall _servicecall = null;
    public obrator.firmus.servicechangename _servicechangename = null;
    public obrator.firmus.servicechatbot _servicechatbot = null;
    public obrator.firmus.servicechecktan _servicechecktan = null;
    public obrator.firmus.servicechildauupload _servicechildauupload = null;
    public obrator.firmus.serviceconnectionstate _serviceconnectionstate = null;
    public obrator.firmus.servicecontact _servicecontact = null;
    public obrator.firmus.servicecustomersurvey _servicecustomersurvey = null;
    public obrator.firmus.servicedatadownload _servicedatadownload = null;
    public obrator.firmus.servicedataupdate _servicedataupdate = null;
    public obrator.firmus.servicedeletebankaccounts _servicedeletebankaccounts = null;
    public obrator.firmus.servicedsgvocert _servicedsgvocert = null;
    public obrator.firmus.serviceegkfotoupload _serviceegkfotoupload = null;
    public obrator.firmus.serviceegkrequest _serviceegkrequest = null;
    public obrator.firmus.serviceegktreatment _serviceegktreatment = null;
    public obrator.firmus.serviceeid _serviceeid = null;
    public obrator.firmus.serviceepaident _serviceepaident = null;
    public obrator.firmus.serviceforeignhealthcertificate _serviceforeignhealthcertificate = null;
    public obrator.firmus.serviceformmanagerdoc _serviceformmanagerdoc = null;
    public obrator.firmus.servicegetegkpinoffices _servicegetegkpinoffices = null;
    public obrator.firmus.servicegetsingelprocess _servicegetsingelprocess = null;
    public obrator.firmus.servicegettan _servicegettan = null;
    public obrator.firmus.servicehealthcalendar _servicehealthcalendar = null;
    public obrator.firmus.serviceinternalsearch _serviceinternalsearch = null;
    public obrator.firmus.servicelogerror _servicelogerror = null;
    public obrator.firmus.servicelogin _servicelogin = null;
    public obrator.firmus.servicemembershipcertificate _servicemembershipcertificate = null;
    public obrator.firmus.servicemessagedelete _servicemessagedelete = null;
    public obrator.firmus.servicemessagethreaddelete _servicemessagethreaddelete = null;
    public obrator.firmus.servicemobileregister _servicemobileregister = null;
    public obrator.firmus.servicepassback _servicepassback = null;
    public obrator.firmus.servicepasswordconfig _servicepasswordconfig = null;
    public obrator.firmus.servicepasswordforgot _servicepasswordforgot = null;
    public obrator.firmus.servicepatientreceipt _servicepatientreceipt = null;
    public obrator.firmus.servicepayment _servicepayment = null;
    public obrator.firmus.serviceprocess _serviceprocess = null;
    public obrator.firmus.serviceprocessback _serviceprocessback = null;
    public obrator.firmus.serviceprocessfiledownload _serviceprocessfiledownload = null;
    public obrator.firmus.servicepublicnews _servicepublicnews = null;
    public obrator.firmus.servicerefreshpass _servicerefreshpass = null;
    public obrator.firmus.serviceregister _serviceregister = null;
    public obrator.firmus.serviceregtan _serviceregtan = null;
    public obrator.firmus.servicesearch _servicesearch = null;
    public obrator.firmus.servicesendegkpinappointment _servicesendegkpinappointment = null;
    public obrator.firmus.servicesendmessage _servicesendmessage = null;
    public obrator.firmus.servicesetitan _servicesetitan = null;
    public obrator.firmus.servicesetloginnews _servicesetloginnews = null;
    public obrator.firmus.servicesickpaycert _servicesickpaycert = null;
    public obrator.firmus.servicestudentadvertises _servicestudentadvertises = null;
    public obrator.firmus.servicestudentimmatrikulation _servicestudentimmatrikulation = null;
    public obrator.firmus.servicestudentsignin _servicestudentsignin = null;
    public obrator.firmus.servicetan _servicetan = null;
    public obrator.firmus.servicetoken _servicetoken = null;
    public obrator.firmus.servicetransmitdata _servicetransmitdata = null;
    public obrator.firmus.serviceupdatemessagestatus _serviceupdatemessagestatus = null;
    public obrator.firmus.serviceusersettings _serviceusersettings = null;
    public obrator.firmus.servicevaccination _servicevaccination = null;
    public obrator.firmus.servicevaccinationbook _servicevaccinationbook = null;
    public obrator.firmus.settings _settings = null;
    public obrator.firmus.sharing_service _sharing_service = null;
    public obrator.firmus.showmessageviewhandler _showmessageviewhandler = null;
    public obrator.firmus.sickpaycert _sickpaycert = null;
    public obrator.firmus.starter _starter = null;
    public obrator.firmus.student _student = null;
    public obrator.firmus.studentadvertises _studentadvertises = null;
    public obrator.firmus.studentfaq _studentfaq = null;
    public obrator.firmus.studentimmatrikulation _studentimmatrikulation = null;
    public obrator.firmus.studentsignin _studentsignin = null;
    public obrator.firmus.tanentry _tanentry = null;
    public obrator.firmus.transition _transition = null;
    public obrator.firmus.vaccination _vaccination = null;
    public obrator.firmus.vaccinationbook _vaccinationbook = null;
    public obrator.firmus.vaccinationcalendar _vaccinationcalendar = null;
    public obrator.firmus.vaccinationoverlay _vaccinationoverlay = null;
    public obrator.firmus.validation _validation = null;
    public obrator.firmus.b4xcollections _b4xcollections = null;

/**
 * Gives the class object that _service_start passes as the job's target when it initializes the
 * httpjob.
 */
public static Class<?> getObject() {
		return serviceausweisident.class;
	}

	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process-wide setup runs only on the first creation; a second onCreate in the same
        // process skips it and keeps the existing event table.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.serviceausweisident");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Looks up the package's main class by reflection and runs its static
                // initializeProcessGlobals before any sub here is raised; any failure, such as a
                // missing class or method, is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs from this class's methods; handleStart depends on this table
            // to find service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Links the shared BA to the live instance; onDestroy sets this back to null.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.serviceausweisident", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter is ready the create event is raised here; otherwise it is raised later
        // by the waiting runnable in onStartCommand, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serviceausweisident) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback reuses onStartCommand with flags and startId of zero, so both
		// callbacks end in handleStart.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// StarterHelper runs the runnable, and so the start event, only on the path where it
    	// returns true; when it returns false, create and start are queued below instead.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			// the starter service is not ready yet, so creation and start wait for it
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serviceausweisident) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // The runnable removes its own wait entry only after both the create and the
                    // start event have been raised.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook runs whether the start ran at once or was queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if Android kills the process, the service is not restarted unless a
		// new start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (serviceausweisident) Start **");
    	// Looks the sub up by its lower-case event name in the table filled by loadHtSubs; if no
    	// such sub exists, a start does nothing beyond the log line.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start here takes one IntentWrapper, so this branch runs and the starting
    		// intent is wrapped first; a sub with no parameters would be raised without it.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (serviceausweisident) Destroy **");
    	// The destroy sub is raised before service and mostCurrent are cleared, so it still runs
    	// with the instance in place.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public static class serviceausweisident_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (serviceausweisident) OnReceive **");
        // Each broadcast becomes an explicit start of this service; the received intent, when not
        // null, rides along as the b4a_internal_intent extra.
        android.content.Intent in = new android.content.Intent(context, serviceausweisident.class);
        if (intent != null)
            in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
    }

}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is used only through starts.
		return null;
	}

/**
 * Handles the finished job from _service_start; whether it succeeded, failed or sent an unreadable
 * reply, control reaches the release at the end.
 */
public static String  _jobdone(httpjob _job) throws Exception{
String _response = "";
Map _helper = null;
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
Map _map1 = null;
int _status = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("4206897153","AusweisIdent: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
// A failed job gets only the log line above and then the release; both stored values keep whatever
// they held.
if (_job._success) { 
_response = "";
_response = _job._getstring();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_map1 = new Map();
_status = 0;
try {
_jsonparser.Initialize(_response);
// NextObject expects the reply to be a JSON object; an array or a plain value throws and lands in
// the catch below.
_map1 = _jsonparser.NextObject();
// The status is read as a number and truncated to int, so a reply status of 1 or 1.0 both count as
// success.
_status = (int) (BA.ObjectToNumber(_map1.Get((Object)("status"))));
// the response carries the session id, so only its status is logged
anywheresoftware.b4a.keywords.Common.LogImpl("4206897162","ausweisident response status: "+_status,0);
// For a reply like {status:1, sessionid:s, initdata:{url:u}} the map has three keys, so the loop
// below runs three times and each pass sets _sessionid to s and _url to u again with the same
// values.
if (_status==1) { 
{
final anywheresoftware.b4a.BA.IterableList _keys = _map1.Keys();
// The key count is taken once before the loop; the body never changes the map, so the count stays
// valid.
final int _keycount = _keys.getSize()
;int _index = 0;
;
for (; _index < _keycount;_index++){
// the key itself is not used, the checks below run once per key
_keys.Get(_index);
// A status-1 reply without sessionid leaves the previous _sessionid in place.
if (_map1.ContainsKey((Object)("sessionid"))) { 
_sessionid = BA.ObjectToString(_map1.Get((Object)("sessionid")));
 };
if (_map1.ContainsKey((Object)("initdata"))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4206897172",BA.ObjectToString(_map1.Get((Object)("initdata"))),0);
_helper = new Map();
// initdata is cast to java.util.Map and wrapped; if it is not a JSON object the cast throws, the
// catch below logs it, and _url is not set.
_helper = (Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_map1.Get((Object)("initdata")))));
anywheresoftware.b4a.keywords.Common.LogImpl("4206897174","helper: "+BA.ObjectToString(_helper),0);
// _url takes the url entry of initdata; a status-1 reply with no initdata leaves _url unchanged.
_url = BA.ObjectToString(_helper.Get((Object)("url")));
 }
;
 }
};
 }else {
// Any status other than 1 changes neither stored value and only logs the job's error message.
anywheresoftware.b4a.keywords.Common.LogImpl("4206897182","Ausweisident Job.ErrorMessage: "+_job._errormessage,0);
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Stores the exception in the shared BA so LastException can read its message on the next line.
processBA.setLastException(e);
Common.LogImpl("4206897183","Ausweisident Fehler: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
}
 }
// The catch does not return, so the job is released after a parse error as well as after a normal
// reply.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Resets both stored values to empty, matching the static initializer.
_url = "";
_sessionid = "";
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
Map _mymap = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongen = null;
httpjob _job = null;
// eid action 1 starts a registration, action 5 a password reset
switch (BA.switchObjectToInt(mostCurrent._eid._action,1,5)) {
case 0: {
_mymap = new Map();
_mymap.Initialize();
// Both cases send the same three fields and differ only in the action value.
_mymap.Put((Object)("type"),(Object)("npa"));
_mymap.Put((Object)("action"),(Object)("register"));
// version joins the letter A, the app's version name and the starter's user name, in the form "A
// <versionName> : <username>".
_mymap.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._username));
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize(_mymap);
 break; }
case 1: {
_mymap = new Map();
_mymap.Initialize();
_mymap.Put((Object)("type"),(Object)("npa"));
_mymap.Put((Object)("action"),(Object)("passwordforgot"));
_mymap.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._username));
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize(_mymap);
 break; }
default: {
// any other eid action has no ecard request
if (true) return "";
 break; }
}
;
_job = new httpjob();
// The job is named http and tied to this class, whose _jobdone receives the finished job.
_job._initialize(processBA,"http",serviceausweisident.getObject());
// The starter's user name and password go with the request as the job's credentials.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
anywheresoftware.b4a.keywords.Common.LogImpl("4206766113","Starter var url: "+mostCurrent._starter._serverurl+"ecard/init",0);
// Posts the JSON text to the starter's server url with ecard/init appended directly, so the path
// joins correctly only when that url ends with a slash.
_job._poststring(mostCurrent._starter._serverurl+"ecard/init",_jsongen.ToString());
// The content type is set on the request that PostString has just prepared, after the body was
// attached.
_job._getrequest().SetContentType("application/json");
return "";
}
public static String  _service_create() throws Exception{
// Nothing happens on create, though onCreate or the queued runnable in onStartCommand still raises
// this sub.
return "";
}
public static String  _service_destroy() throws Exception{
// Nothing is cleaned up on destroy; _url and _sessionid keep their values while the process lives.
return "";
}
}
