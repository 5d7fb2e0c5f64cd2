/*
 * Runs an Android background service that, once started, posts the shared upload data as JSON to
 * the server's insurance-certificate path and reports the result back to the servicetransmitdata
 * module. A nested broadcast receiver forwards broadcasts into the service. onCreate builds the
 * process-wide BA and loads the event subs, and onStartCommand routes each start to handleStart,
 * which raises service_start. _service_start builds an HTTP job aimed at this class, so the reply
 * returns through _jobdone, which extracts status and message and queues them for
 * servicetransmitdata. The static fields mostCurrent and processBA are shared by the lifecycle
 * methods and the static subs, which read modules through mostCurrent and so depend on a live
 * service instance.
 */
package obrator.firmus;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class serviceegktreatment extends  android.app.Service {
	/**
	 * Receiver that turns any broadcast into a start of this service, so broadcast-driven work
	 * goes through the same onStartCommand path as a direct start.
	 */
	public static class serviceegktreatment_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (serviceegktreatment) OnReceive **");
            // The incoming broadcast is nested under the extra "b4a_internal_intent" rather than
            // reused, so the service intent always targets this class; a null broadcast intent
            // yields a start with no extra.
            android.content.Intent in = new android.content.Intent(context, serviceegktreatment.class);
			if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Points at the running instance between onCreate and onDestroy and is null otherwise; the
     * static subs reach other modules through it.
     */
    static serviceegktreatment mostCurrent;
	/**
	 * Created once per process on the first onCreate and kept across service restarts, so later
	 * creates reuse it and skip the one-time setup below.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	public static Class<?> getObject() {
		return serviceegktreatment.class;
	}
   @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.serviceegktreatment");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Runs the main module's initializeProcessGlobals by reflection so process globals
                // exist even when the process starts through this service; any failure is rethrown
                // unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills processBA.htSubs with this class's sub methods, which handleStart later looks
            // up by name such as "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper is made on each create, even when processBA already existed, because it is
        // bound to this specific service instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.serviceegktreatment", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);

        }
        // When the helper declines to start here, service_create is not raised now; the deferred
        // runnable in onStartCommand raises it before the first start instead.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serviceegktreatment) Create ***");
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
		// If the helper accepts the start, it runs the runnable itself and handleStart happens
		// under its control; otherwise the else branch defers work until layout is ready.
		if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Deferred path raises service_create and then handleStart in that order, so the
			// create event always comes before the first start event, and the wait is cleared only
			// after both have run.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serviceegktreatment) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start with the wrapped start intent when the loaded sub takes parameters, or
     * with no arguments when it takes none; nothing is raised if no such sub was loaded.
     */
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (serviceegktreatment) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
			if (startEvent.getParameterTypes().length > 0) {
				// The helper turns the raw intent into an IntentWrapper; the _service_start below
				// declares one such parameter, so this branch supplies it.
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
        // Clears mostCurrent and the service link after raising service_destroy, so the destroy
        // sub can still reach the instance while it runs.
        super.onDestroy();
        BA.LogInfo("** Service (serviceegktreatment) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the BA as paused so no further lifecycle events are treated as active after the
		// service is gone.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Module reference fields; of these, only _servicetransmitdata, _login and _starter are read in
 * this class, always through mostCurrent.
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
public obrator.firmus.barmenia _insurer = null;
public obrator.firmus.bkkanmeldung _bkkanmeldung = null;
public obrator.firmus.bonusbook _bonusbook = null;
public obrator.firmus.bonusbookbertelsmann _bonusbookcompany = null;
public obrator.firmus.bonusmain _bonusmain = null;
public obrator.firmus.bonusmaintui _bonusmainpartner = null;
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
public obrator.firmus.newprogrambertelsmann _newprogramcompany = null;
public obrator.firmus.newprogramtui _newprogrampartner = null;
public obrator.firmus.newregister _newregister = null;
public obrator.firmus.news _news = null;
public obrator.firmus.newthemestart _newthemestart = null;
public obrator.firmus.offices _offices = null;
public obrator.firmus.passback _passback = null;
public obrator.firmus.passwordforgot _passwordforgot = null;
public obrator.firmus.patientreceipt _patientreceipt = null;
public obrator.firmus.payment _payment = null;
public obrator.firmus.programs _programs = null;
public obrator.firmus.programsbertelsmann _programscompany = null;
public obrator.firmus.refreshpass _refreshpass = null;
public obrator.firmus.returncall _returncall = null;
public obrator.firmus.scanner _scanner = null;
public obrator.firmus.serviceadresschange _serviceadresschange = null;
public obrator.firmus.serviceappcode _serviceappcode = null;
public obrator.firmus.serviceattachment _serviceattachment = null;
public obrator.firmus.serviceaubelegupload _serviceaubelegupload = null;
public obrator.firmus.serviceausweisident _serviceausweisident = null;
public obrator.firmus.servicebankaccount _servicebankaccount = null;
public obrator.firmus.servicebarmenia _serviceinsurer = null;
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
// Parses the server reply and hands status and message on to servicetransmitdata.
public static String  _jobdone(obrator.firmus.httpjob _job) throws Exception{
// Defaults of 0 and "" are what servicetransmitdata receives when the job failed or the reply
// could not be read.
int _status = 0;
String _response = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _results = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4217841665","egkTreatment: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
_status = (int) (0);
_response = "";
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4217841669","egkTreatment Antwort: "+_job._getstring(),0);
// Reading the body requires a successful job, which is why parsing happens only in this branch.
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_json.Initialize(_job._getstring());
_results = new anywheresoftware.b4a.objects.collections.Map();
// NextObject expects the body to be a JSON object; a reply like {"status":1,"message":"ok"} gives
// status 1 and response "ok".
_results = _json.NextObject();
// The number is cast to int, so a fractional status such as 2.7 becomes 2.
_status = (int) (BA.ObjectToNumber(_results.Get((Object)("status"))));
// A missing or null message leaves the response at "", while the parsed status is still sent.
if (_results.ContainsKey((Object)("message")) && _results.Get((Object)("message"))!= null) { 
_response = BA.ObjectToString(_results.Get((Object)("message")));
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Storing the exception lets LastException below read its message for the red error log line.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4217841685","egkTreatment Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4217841684","egkTreatmentJob.ErrorMessage: "+_job._errormessage,0);
// Resets both values on the failure path so the callback gets the same 0 and "" as an unreadable
// reply.
_status = (int) (0);
_response = "";
 };
// Released after all reads of the body above, since the reply text is not accessed again.
_job._release();
// The result goes to servicetransmitdata's ReceiveEgkTreatmentFinish with status first and message
// second, queued through CallSubDelayed3 rather than called inline, so it runs after _jobdone
// returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveEgkTreatmentFinish",(Object)(_status),(Object)(_response));
return "";
}
/**
 * Empty bodies: raising process_globals, service_create or service_destroy does no work in this
 * module and only returns "".
 */
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
// Posts the upload data as JSON to the insurance-certificate endpoint; the reply arrives in _jobdone.
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
obrator.firmus.httpjob _job = null;
// Session id and version are added only when sessionid is absent, so data that already carries a
// session id is sent with whatever version entry it already has.
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid")) == false) { 
// The session id is copied from the login module's session data; if that map lacks it, the key is
// stored with whatever Get returns for a missing key.
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// With version name "3.4.0", this is "A 3.4.0 : " followed by the starter's version.
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The whole shared data map is serialised, so every key put there by other modules is part of the
// request body.
_json.Initialize(mostCurrent._servicetransmitdata._data);
_job = new obrator.firmus.httpjob();
// Job name "http", with this class as target, is what routes the finished job back to _jobdone
// here.
_job._initialize(processBA,"http",obrator.firmus.serviceegktreatment.getObject());
// Credentials come from the starter module and are set before the request is built by PostString.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The path is appended with no separator, so the server URL must end with a slash, as in "base/"
// becoming "base/insurance-certificate".
_job._poststring(mostCurrent._starter._serverurl+"insurance-certificate",_json.ToString());
// The content type is set after PostString because GetRequest returns the request that PostString
// created; setting it earlier would have nothing to apply to.
_job._getrequest().SetContentType("application/json");
return "";
}
}
