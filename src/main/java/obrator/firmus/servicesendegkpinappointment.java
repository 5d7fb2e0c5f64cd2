/*
 * An Android service that sends one request each time it is started and reports the server's
 * answer back to the `_egkpin` module. A broadcast receiver or a direct start leads to
 * `onStartCommand`, then `handleStart`, which raises `service_start`; `_service_start` then calls
 * `_sendappointment`, which posts the `_egkpin._data` map as JSON to `_starter._serverurl` plus
 * "egkappointment". `_jobdone` parses the JSON reply and queues `ShowSuccessMessage(status,
 * result)` on `_egkpin`. All instances share the static `processBA`, which is built once per
 * process. The static `mostCurrent` points to the live instance between `onCreate` and
 * `onDestroy`, and the module fields are reached through it.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service host for a B4A module. The runtime state lives in the static `processBA`, so a service
 * that is destroyed and created again reuses the same runtime and its table of subs.
 */
public class servicesendegkpinappointment extends  android.app.Service{
	/**
	 * Passes broadcasts on to the service. The received intent travels inside the new intent as
	 * the "b4a_internal_intent" extra, so `handleStartIntent` in `handleStart` can get it back.
	 */
	public static class servicesendegkpinappointment_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (servicesendegkpinappointment) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicesendegkpinappointment.class);
			// A null broadcast intent adds no extra, and the service still starts.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in `onCreate` and set back to null in `onDestroy`. `_sendappointment` and `_jobdone`
     * read module fields through it, so they need a created service that has not yet been
     * destroyed.
     */
    static servicesendegkpinappointment mostCurrent;
	/**
	 * Built on the first `onCreate` in the process and never set back to null, so later instances
	 * skip the one-time setup.
	 */
	public static BA processBA;
    /**
     * Helper for this instance. It is handed to the shell CREATE event and to `handleStartIntent`.
     */
    private ServiceHelper _service;
    /**
     * Returns the class rather than an instance. `_sendappointment` passes it as the job's target
     * module.
     */
    public static Class<?> getObject() {
		return servicesendegkpinappointment.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // One-time setup. When the service is created a second time, the subs table and the
        // process globals are not loaded again.
        if (processBA == null) {
            processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicesendegkpinappointment");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
    		}
            try {
                // Runs the `main` module's `initializeProcessGlobals` by reflection, looked up
                // from the package name. Any failure is rethrown unchecked, so creation stops
                // here.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills `htSubs`, which `handleStart` searches for "service_start". Without this step,
            // starts would find no handler.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Set on every creation, because `onDestroy` clears it.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicesendegkpinappointment", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper returns true, `service_create` is raised now. Otherwise the waiting
        // runnable in `onStartCommand` raises it later, right before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicesendegkpinappointment) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old start callback is sent on to `onStartCommand` with zero flags and id, so both
		// paths act the same.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns true, it takes the runnable, and `handleStart` runs through it.
    	// The empty statement then does nothing. Otherwise the else branch queues the create and
    	// the start together.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
    	else {
			// the starter service is not ready yet: create once it is, then start
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicesendegkpinappointment) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // The wait is cleared only after the create event and the start have both run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
    	}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// If the system stops the service, it does not recreate it, so a send that was in flight
		// is not repeated by the system.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up the "service_start" sub by name. If it takes a parameter, the raw intent is first
     * wrapped as an `IntentWrapper`. `_service_start` below takes one argument, so when it is the
     * sub found, the first branch runs. If no sub is registered, a start does nothing.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicesendegkpinappointment) Start **");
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
        // The `service_destroy` event is raised while `processBA.service` and `mostCurrent` still
        // point to this instance. They are cleared only afterwards.
        super.onDestroy();
        BA.LogInfo("** Service (servicesendegkpinappointment) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the runtime as paused, which undoes the `setActivityPaused(false)` from create.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported. The service only runs through start requests.
        return null;
    }

/**
 * Module fields, all null and none assigned in this class. The code here uses `_egkpin` and
 * `_starter` only as qualifiers to reach those modules' members.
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
public b4a.example.b4xcollections _b4xcollections = null;
/**
 * Handles a finished request. The status starts at 0 and the result at "". They change only when
 * the job succeeded and the reply was read. For example, a reply of {"status":1,"result":"ok"}
 * gives 1 and "ok", while a failed job keeps 0 and "". If parsing fails after the status has been
 * read, that status is kept.
 */
public static String  _jobdone(obrator.firmus.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _status = 0;
String _result = "";
anywheresoftware.b4a.keywords.Common.LogImpl("4238878721","SendegkpinAppointment: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
_response = new anywheresoftware.b4a.objects.collections.Map();
_status = 0;
_result = "";
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4238878725","SendegkPinAppointemt Job.GetString: "+_job._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_parser.Initialize(_job._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
// The number is cast to int, which truncates: a status of 2.0 becomes 2, and 2.7 would also become
// 2.
_status = (int) (BA.ObjectToNumber(_response.Get((Object)("status"))));
anywheresoftware.b4a.keywords.Common.LogImpl("4238878732","response: "+BA.ObjectToString(_response),0);
// The result is taken only when the key exists and its value is not null. Any other value is
// turned into text with `ObjectToString`.
if (_response.ContainsKey((Object)("result")) && _response.Get((Object)("result"))!= null) { 
_result = BA.ObjectToString(_response.Get((Object)("result")));}
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4238878740","SendegkpinAppointment Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4238878739","Job.ErrorMessage: "+_job._errormessage,0);
 };
// Every read of the reply through `_getstring` happens above this line, before the job is
// released.
_job._release();
// hand the status and result back to the egkpin page
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(servicesendegkpinappointment.mostCurrent._egkpin.getObject()),"ShowSuccessMessage",(Object)(_status),(Object)(_result));
return "";
}
/**
 * No process-level variables are declared for this module.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the request body from the map object held in `_egkpin._data` and logs each key and value,
 * then posts the body with basic credentials. The call returns as soon as the post is queued, and
 * the answer arrives later in `_jobdone`.
 */
public static String  _sendappointment() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
anywheresoftware.b4a.BA.IterableList _keys;
int _count;
String _key = "";
obrator.firmus.httpjob _job = null;
_map = new anywheresoftware.b4a.objects.collections.Map();
_map = servicesendegkpinappointment.mostCurrent._egkpin._data;
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The generator is built from the same map object that the loop below logs. Its text is produced
// by `ToString` when the post is made.
_json.Initialize(_map);
_keys = _map.Keys();
_count = _keys.getSize();
// The key list is read once before the loop. An empty map logs nothing and is still posted.
for (int _index = 0; _index < _count; _index++) {
_key = BA.ObjectToString(_keys.Get(_index));
anywheresoftware.b4a.keywords.Common.LogImpl("4238813192","KEY "+_key,0);
anywheresoftware.b4a.keywords.Common.LogImpl("4238813193","Value "+BA.ObjectToString(_map.Get((Object)(_key))),0);
}
_job = new obrator.firmus.httpjob();
// The job is named "http", which `_jobdone` logs as JobName. This service's class is passed as the
// job's target.
_job._initialize(processBA,"http",servicesendegkpinappointment.getObject());
// User name and password are read from `_starter` at send time, so they must already be set
// when the service starts.
_job._username = servicesendegkpinappointment.mostCurrent._starter._username;
_job._password = servicesendegkpinappointment.mostCurrent._starter._password;
// The base URL is joined to "egkappointment" with no separator, so `_serverurl` must end in a slash.
// For example, "x/api/" gives "x/api/egkappointment".
_job._poststring(servicesendegkpinappointment.mostCurrent._starter._serverurl+"egkappointment",_json.ToString());
// The content type is set on the request that `_getrequest` returns after `_poststring` has built
// it, which marks the body as JSON.
_job._getrequest().SetContentType("application/json");
return "";
}
/**
 * Nothing to do on creation, because all work starts from `service_start`.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Nothing to release on destroy. The job frees itself in `_jobdone`.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start sends the appointment once, so starting the service twice sends it twice. The
 * starting intent is not read.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Sets the shared `DateTime` format to day.month.year with 24-hour time. Nothing in this module
// formats a date, so this affects other code that uses `DateTime` after this service starts.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
_sendappointment();
return "";
}
}
