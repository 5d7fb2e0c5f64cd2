/*
 * Sends one JSON request to the server each time the service is started, and hands the server's
 * answer back to servicetransmitdata. Android lifecycle calls go through a BA object that is
 * shared by the whole process and built on the first onCreate. Start requests reach handleStart,
 * which raises the service_start event; _service_start answers it by calling _postsetloginnews.
 * That method adds session data to the map held by servicetransmitdata, logs it with the session
 * id masked, and posts it. The HTTP job reports back to _jobdone, which parses status and message
 * and passes them on through a delayed call to ReceiveSetloginnewsFinish.
 */
package obrator.firmus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicesetloginnews extends Service {
	/**
	 * Forwards any broadcast it receives to the service. The incoming intent is wrapped as the
	 * extra "b4a_internal_intent" in an explicit intent for servicesetloginnews, which
	 * ServiceHelper then starts.
	 */
	public static class servicesetloginnews_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (servicesetloginnews) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicesetloginnews.class);
			// A null broadcast intent still starts the service, only without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * The running instance. It is set in onCreate and cleared in onDestroy. The static methods
     * below reach other modules' fields through it, so they need it to be non-null while they run.
     */
    static servicesetloginnews mostCurrent;
	/**
	 * Created once per process and never reset here. onDestroy only detaches the service from it,
	 * so a later onCreate reuses the same object and skips the one-time setup.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * The class token is passed as the event target to httpjob, so the job's completion comes back
     * to this module.
     */
    public static Class<?> getObject() {
		return servicesetloginnews.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The order in this one-time setup matters. The BA object must exist first. Next,
        // main.initializeProcessGlobals is called by reflection; any failure there is rethrown as
        // RuntimeException and aborts creation. Then loadHtSubs builds the method table that
        // handleStart later searches by event name.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicesetloginnews");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // This runs on every creation, not only the first. Each new service object gets its own
        // helper, and processBA.service points at the current instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicesetloginnews", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the helper reports that creation can proceed
        // now. Otherwise it is raised later by the deferred runnable in onStartCommand, just
        // before that runnable handles the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicesetloginnews) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper accepts the runnable, that runnable performs the start and the empty
    	// statement does nothing. When it returns false, the deferred runnable below raises
    	// service_create and then handles the start, so on that path create comes before start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// the starter service is not ready yet: create and start once the layout is available
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicesetloginnews) Create **");
				    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook runs in both branches, even when the actual start is still waiting in the
        // deferred runnable.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service on its own after killing it.
		// A new start request is needed to post again.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * If no service_start sub is registered, nothing happens. If the sub declares a parameter, the
     * raw intent is first converted by handleStartIntent into an IntentWrapper. Otherwise the
     * event is raised with no arguments.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicesetloginnews) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so its
        // handler can still reach the instance. Pausing and the destroy hook come after.
        super.onDestroy();
        BA.LogInfo("** Service (servicesetloginnews) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * These hold references to other modules. The methods below read _servicetransmitdata, _login and
 * _starter through mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
public obrator.firmus.serviceausweisident _serviceausweisident = null;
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

// Reads status and message from the server's JSON answer and hands them to servicetransmitdata
public static String  _jobdone(obrator.firmus.httpjob _job1) throws Exception{
// These defaults are what gets reported when nothing better is found. A failed job, a parse error,
// or a missing message all reach ReceiveSetloginnewsFinish with status 0 and/or message "".
String _message = "";
int _status = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4240058369","setloginnews: JobName = "+_job1._jobname+", Success = "+BA.ObjectToString(_job1._success),0);
_message = "";
_status = (int) (0);
// Only a successful job's body is parsed. For a failed job only its error message is logged.
if (_job1._success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4240058373","setloginnews Job.GetString: "+_job1._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_parser.Initialize(_job1._getstring());
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = _parser.NextObject();
// The value goes through ObjectToNumber and is cast to int, which truncates. For example,
// "status": 1 gives 1, and "status": 2.7 would give 2.
_status = (int) (BA.ObjectToNumber(_map.Get((Object)("status"))));
// Both checks are needed. With {"status":1,"message":null} the key exists but its value is null,
// so message stays "".
if (_map.ContainsKey((Object)("message")) && _map.Get((Object)("message"))!= null) { 
_message = BA.ObjectToString(_map.Get((Object)("message")));
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// The exception is stored first so that LastException on the next line returns this same exception
// for the log text.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4240058384","setloginnews Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4240058383","setloginnews Job.ErrorMessage: "+_job1._errormessage,0);
 };
// The job is released on both the success and the failure path, before the result is passed on.
_job1._release();
// CallSubDelayed3 queues the call instead of making it directly. It passes status and message as
// two arguments to servicetransmitdata's ReceiveSetloginnewsFinish.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveSetloginnewsFinish",(Object)(_status),(Object)(_message));
return "";
}
// Adds session id and app version to the data map if missing, then posts the map as JSON
public static String  _postsetloginnews() throws Exception{
obrator.firmus.httpjob _job1 = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json1 = null;
String _key = "";
// Session id and version are added only when sessionid is absent. A map that already carries a
// sessionid is posted without a version being added here.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid")))) { 
// The value is copied from the login module's session data under the same key.
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// For version name "2.1" and version "x" this stores "A 2.1 : x".
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
_map = new anywheresoftware.b4a.objects.collections.Map();
// This makes _map refer to the same object as the transmit service's data map, so the entries
// added above are part of what gets posted. The map created on the line before is dropped.
_map = mostCurrent._servicetransmitdata._data;
// The generator is initialized with the shared map. The loop below only reads the map, so the
// posted JSON carries the same entries that are logged.
_json1 = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json1.Initialize(_map);
{
// The key list and its size are taken once, before the loop. The loop logs every key, and every
// value except the session id.
final anywheresoftware.b4a.BA.IterableList group2 = _map.Keys();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_key = BA.ObjectToString(group2.Get(index2));
anywheresoftware.b4a.keywords.Common.LogImpl("4239992843","KEY "+_key,0);
// the session id is not written to the log
if (_key.equals("sessionid")) {
anywheresoftware.b4a.keywords.Common.LogImpl("4239992844","Value ***",0);
 } else {
anywheresoftware.b4a.keywords.Common.LogImpl("4239992844","Value "+BA.ObjectToString(_map.Get((Object)(_key))),0);
 }
 }
};
// The job is created with the name "http", and this class is its target. Its completion is
// therefore handled by _jobdone above.
_job1 = new obrator.firmus.httpjob();
_job1._initialize(processBA,"http",servicesetloginnews.getObject());
// The starter's credentials are set on the job before the post is issued.
_job1._password = mostCurrent._starter._password;
_job1._username = mostCurrent._starter._username;
// The URL is formed by plain concatenation, so serverurl must already end with a separator. A base
// ending in "/api/" yields ".../api/setloginnews".
_job1._poststring(mostCurrent._starter._serverurl+"setloginnews",_json1.ToString());
// The content type is set on the request object after PostString has prepared it, which marks the
// body as JSON.
_job1._getrequest().SetContentType("application/json");
return "";
}
/**
 * No process globals are declared for this module.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * This sub has no work. All creation logic lives in onCreate.
 */
public static String  _service_create() throws Exception{
return "";
}

/**
 * No cleanup runs when the service is destroyed.
 */
public static String  _service_destroy() throws Exception{
return "";
}

/**
 * Each start posts once. Starting the service twice sends two requests, and the starting intent is
 * not read.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_postsetloginnews();
return "";
}
}
