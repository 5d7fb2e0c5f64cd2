/*
 * Sends one payment request per start of this Android service and passes the server's answer back
 * to servicetransmitdata. On the first create in the process, onCreate builds the static processBA
 * and its table of event subs. onStartCommand then sends each start through the starter helper to
 * handleStart, which raises service_start. _service_start completes the shared data map, posts it
 * as JSON and names this class as the job's target, so the reply arrives at _jobdone. _jobdone
 * reduces the reply to a status and a message, forwards them and releases the job. The nested
 * receiver turns a broadcast into a start of this service.
 */
package obrator.firmus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Android service that sends the bonus payment request. service_start posts servicetransmitdata's
 * data map as JSON, and _jobdone hands the status and message to servicetransmitdata's
 * ReceivePaymentFinish.
 */
public class servicepayment extends android.app.Service {

	/**
	 * Set in onCreate and cleared in onDestroy. The static subs below reach other modules
	 * (_servicetransmitdata, _login, _starter) through this instance, so they need a live service.
	 */
	static servicepayment mostCurrent;
	private ServiceHelper _service;

    /**
     * _service_start passes this class to httpjob._initialize as the event target, which is how
     * the finished job's callback reaches _jobdone here and not some other module.
     */
    public static Class<?> getObject() {
        return servicepayment.class;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// processBA is static, so this block runs only for the first instance in the process. A
		// later re-creation of the service reuses the same BA and only builds a new ServiceHelper
		// and sets processBA.service.
		if (processBA == null) {
            processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicepayment");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Process globals of every module are initialised through main by reflection
                // before any event of this service is raised. Any failure is rethrown unchecked,
                // so the service cannot be created without them.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the name-to-method table that handleStart searches for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Points the shared BA at the current instance. onDestroy sets it back to null.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicepayment", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise the
        // deferred runnable in onStartCommand raises it just before the first handleStart, so
        // create still comes before start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicepayment) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback is routed through onStartCommand with flags and startId both 0.
		// onStartCommand only passes those values on to the hook.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs the first runnable, which handles the intent
    	// now. If it returns false, the second runnable is queued and does create plus start
    	// later.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			// the starter service is not ready yet, so create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicepayment) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // Removes the waiting entry only after create and start have both run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        // The hook runs on both paths, so it may fire before the deferred start has been handled.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means a killed process does not restart this service by itself. A
		// payment request is therefore sent again only if something starts the service again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicepayment) Start **");
        // When no sub with this name is registered, the start does nothing. The parameter count
        // picks the call form: _service_start below takes one parameter, so the starting intent is
        // wrapped and passed in.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
               // Turns the raw start intent into the IntentWrapper that service_start receives.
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
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so its
        // handler can still reach this instance.
        BA.LogInfo("** Service (servicepayment) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the shared BA as paused once the instance references are gone.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service; it is only ever started.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared by every instance of the service in the process and created once in onCreate.
 */
public static anywheresoftware.b4a.BA processBA;
/**
 * One reference field per module of the app. Of these, the code in this class reads only
 * _servicetransmitdata, _login and _starter, always through mostCurrent.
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
public b4a.example.b4xcollections _b4xcollections = null;

/**
 * Runs when the job created in _service_start finishes. For a successful reply
 * {"status":1,"message":"ok"}, status becomes 1 and message becomes "ok", and both are forwarded.
 * A failed job skips parsing, so 0 and "" are forwarded.
 */
public static String  _jobdone(obrator.firmus.httpjob _j) throws Exception{
Common.LogImpl("4235929601","Payment: JobName = "+_j._jobname+", Success = "+BA.ObjectToString(_j._success),0);
// These defaults are what servicetransmitdata receives whenever no status could be read.
int _status = (int) (0);
String _message = "";
if (_j._success) { 
Common.LogImpl("4235929605","Payment Antwort: "+_j._getstring(),0);
anywheresoftware.b4a.objects.collections.JSONParser _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_parser.Initialize(_j._getstring());
anywheresoftware.b4a.objects.collections.Map _res = new anywheresoftware.b4a.objects.collections.Map();
// The body must be a top-level JSON object. Otherwise NextObject throws and the status stays 0.
_res = _parser.NextObject();
// The number is cast to int, so a value such as 2.7 in the reply is passed on as 2.
_status = (int) (BA.ObjectToNumber(_res.Get((Object)("status"))));
// Both checks are needed: the key may be present with a null value, and in that case message stays
// "".
if (_res.ContainsKey((Object)("message")) && _res.Get((Object)("message"))!= null) { 
_message = BA.ObjectToString(_res.Get((Object)("message")));};
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// The exception is stored so that the next line can read its message through Common.LastException.
// It is then swallowed. Because status is assigned before message is read, a failure after that
// point keeps the parsed status.
processBA.setLastException(e);
Common.LogImpl("4235929622","Payment Fehler: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
}
 }else {
// A failed job does not reach the parsing branch, so only the job's error message is logged.
Common.LogImpl("4235929621","Job.ErrorMessage: "+_j._errormessage,0);
 };
// hand the payment result back to servicetransmitdata
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceivePaymentFinish",(Object)(_status),(Object)(_message));
// Runs after status and message have been copied into locals and handed on, so nothing here reads
// the job after it is released.
_j._release();
return "";
}
/**
 * Empty process-global sub; this module declares no globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * service_create is raised by the lifecycle code above but does nothing here.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * service_destroy does nothing. The cleanup happens in onDestroy itself.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Precondition: servicetransmitdata._data must already hold the payment fields as an initialised
 * map, because it is modified in place and then sent as the body. The starting intent is not used.
 * Session id and version are written only together, so if a caller has already set sessionid,
 * version is not added either.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// add session id and app version to the payload if they are not there yet
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid"))==Common.False) { 
// The value is copied unchanged from login's session data; this sub does no check on it.
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// Version string format: a versionName of 3.1 gives "A 3.1 : " followed by starter._version.
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The JSON is generated from the same shared map that was just completed, so the added keys appear
// in the body.
_jsongenerator.Initialize(mostCurrent._servicetransmitdata._data);
obrator.firmus.httpjob _job = new obrator.firmus.httpjob();
// "http" is the job name that _jobdone logs as JobName. The class argument routes completion to
// this module.
_job._initialize(processBA,"http",servicepayment.getObject());
// The user name and password from starter are copied onto the job before the request is posted.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The request path is starter._serverurl with "bonuspayment" appended.
_job._poststring(mostCurrent._starter._serverurl+"bonuspayment",_jsongenerator.ToString());
// The body generated above is JSON, so the request is labelled application/json.
_job._getrequest().SetContentType("application/json");
return "";
}

/**
 * Lets a broadcast start the payment service. The received intent travels as the
 * b4a_internal_intent extra, so the start can still reach it, and a null intent starts the service
 * without that extra.
 */
public static class servicepayment_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (servicepayment) OnReceive **");
        Intent serviceIntent = new Intent(context, servicepayment.class);
        if (intent != null) {
            serviceIntent.putExtra("b4a_internal_intent", intent);
        }
        // The start goes through the starter helper, the same path used for the other starts in
        // this class.
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
    }
}
}
