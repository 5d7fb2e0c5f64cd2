/*
 * An Android service that, when started, posts the shared request data as JSON to the server's
 * membershipcert endpoint and hands the reply's status and message back to servicetransmitdata.
 * onCreate builds the process-wide BA and its event table once, and onStartCommand routes each
 * start through handleStart to the service_start event. _service_start creates an httpjob tied to
 * this class, and _jobdone later parses the reply, releases the job and queues
 * ReceiveMembershipCertificateFinish. The static fields mostCurrent and processBA carry state
 * between these steps, and other modules' data is reached through fields of mostCurrent.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

public class servicemembershipcertificate extends  android.app.Service{
	/**
	 * Forwards any broadcast it receives to this service. The received intent is wrapped under the
	 * extra "b4a_internal_intent" so the start handling can recover it later.
	 */
	public static class servicemembershipcertificate_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (servicemembershipcertificate) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, servicemembershipcertificate.class);
            // With no incoming intent the service is still started, just without the wrapped
            // extra.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. _service_start and _jobdone dereference it without
     * a check, so they assume a live instance exists when they run.
     */
    static servicemembershipcertificate mostCurrent;
	/**
	 * Created on the first onCreate in a process and reused by every later instance. It holds the
	 * event-method table, the current service reference and the paused flag.
	 */
	public static BA processBA;
    private ServiceHelper _service;

    /**
     * Returns the class rather than an instance; _service_start passes it to httpjob._initialize
     * as this module's reference.
     */
    public static Class<?> getObject() {
        return servicemembershipcertificate.class;
    }
     
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The null check makes the process-wide setup run only once, even when the service is
        // destroyed and created again.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicemembershipcertificate");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Uses reflection to call initializeProcessGlobals on the package's main class.
                // Any failure is rethrown unchecked, which aborts onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs, the name-to-method table that handleStart queries for
            // "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // Each instance gets its own ServiceHelper, while the shared processBA is pointed at
        // whichever instance was created last.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicemembershipcertificate", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When startFromServiceCreate returns false, no create event is raised here.
        // onStartCommand has its own path that raises service_create before handling the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicemembershipcertificate) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // The oncreate hook runs last, after the create event if one was raised.
        processBA.runHook("oncreate", this, null);
    }
 
    @Override
	public void onStart(android.content.Intent intent, int startId) {
        // The legacy start callback delegates with flags and startId both set to zero.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper.onStartCommand returns true, the runnable handed to it performs the
    	// start. Otherwise a runnable queued with addWaitForLayout unpauses, raises
    	// service_create, handles the start and then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicemembershipcertificate) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // The wait is removed only after service_create and the start handling have
                    // both run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service by itself after the
		// process is killed, so each request needs a fresh start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up service_start in the event table and raises it; if no such method was loaded, the
     * start does nothing beyond the log line.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicemembershipcertificate) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The parameter count decides the call form. _service_start below takes one argument,
    		// so the intent goes through handleStartIntent and the resulting wrapper is passed on.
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
        BA.LogInfo("** Service (servicemembershipcertificate) Destroy **");
        // service_destroy is raised while processBA.service and mostCurrent are still set; only
        // afterwards are they cleared and the BA marked paused.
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
 * References to the app's other modules, all null in this class. The methods below read shared
 * data through them, for example _servicetransmitdata._data, _login._sessiondata and the settings
 * in _starter.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public htmltags _htmltags = null;
public activitymanager _activitymanager = null;
public configsettings _configsettings = null;
public scaleviews _scaleviews = null;
public xuiviewsutils _xuiviewsutils = null;
public main _main = null;
public process _process = null;
public address _address = null;
public allconversations _allconversations = null;
public aservice _aservice = null;
public aubelegupload _aubelegupload = null;
public aucam _aucam = null;
public auchildsick _auchildsick = null;
public aupruefung _aupruefung = null;
public bankaccountoverview _bankaccountoverview = null;
public bankaccounts _bankaccounts = null;
public barmenia _barmenia = null;
public bkkanmeldung _bkkanmeldung = null;
public bonusbook _bonusbook = null;
public bonusbookbertelsmann _bonusbookbertelsmann = null;
public bonusmain _bonusmain = null;
public bonusmaintui _bonusmaintui = null;
public calculatepoints _calculatepoints = null;
public cencode _cencode = null;
public changename _changename = null;
public chatbot _chatbot = null;
public clayoutsettings _clayoutsettings = null;
public clientadvisor _clientadvisor = null;
public closeappinfo _closeappinfo = null;
public configcolor _configcolor = null;
public confightml _confightml = null;
public configimage _configimage = null;
public configtext _configtext = null;
public contact _contact = null;
public contactsettings _contactsettings = null;
public contactsurvey _contactsurvey = null;
public customersurvey _customersurvey = null;
public dashboard _dashboard = null;
public device _device = null;
public eau _eau = null;
public eaupayment _eaupayment = null;
public editimage _editimage = null;
public egk _egk = null;
public egkfotoupload _egkfotoupload = null;
public egkpin _egkpin = null;
public egkrequest _egkrequest = null;
public egktreatmentcertificate _egktreatmentcertificate = null;
public eid _eid = null;
public epaident _epaident = null;
public externlink _externlink = null;
public family _family = null;
public faq _faq = null;
public firebasemessaging _firebasemessaging = null;
public foreignhealthcertificate _foreignhealthcertificate = null;
public formmanager _formmanager = null;
public formsandpayment _formsandpayment = null;
public functions _functions = null;
public healthcalendar _healthcalendar = null;
public htmlinfo _htmlinfo = null;
public httputils2service _httputils2service = null;
public internalsearch _internalsearch = null;
public itan _itan = null;
public jsonmenulist _jsonmenulist = null;
public login _login = null;
public membershipcertificate _membershipcertificate = null;
public messages _messages = null;
public messagethemegroup _messagethemegroup = null;
public mydata _mydata = null;
public mytakepicture _mytakepicture = null;
public newbankaccount _newbankaccount = null;
public newbonus _newbonus = null;
public newdevice _newdevice = null;
public newprogram _newprogram = null;
public newprogrambertelsmann _newprogrambertelsmann = null;
public newprogramtui _newprogramtui = null;
public newregister _newregister = null;
public news _news = null;
public newthemestart _newthemestart = null;
public offices _offices = null;
public passback _passback = null;
public passwordforgot _passwordforgot = null;
public patientreceipt _patientreceipt = null;
public payment _payment = null;
public programs _programs = null;
public programsbertelsmann _programsbertelsmann = null;
public refreshpass _refreshpass = null;
public returncall _returncall = null;
public scanner _scanner = null;
public serviceadresschange _serviceadresschange = null;
public serviceappcode _serviceappcode = null;
public serviceattachment _serviceattachment = null;
public serviceaubelegupload _serviceaubelegupload = null;
public serviceausweisident _serviceausweisident = null;
public servicebankaccount _servicebankaccount = null;
public servicebarmenia _servicebarmenia = null;
public servicebkkanmeldung _servicebkkanmeldung = null;
public servicebonuscancel _servicebonuscancel = null;
public servicebonusupload _servicebonusupload = null;
public servicecall _servicecall = null;
public servicechangename _servicechangename = null;
public servicechatbot _servicechatbot = null;
public servicechecktan _servicechecktan = null;
public servicechildauupload _servicechildauupload = null;
public serviceconnectionstate _serviceconnectionstate = null;
public servicecontact _servicecontact = null;
public servicecustomersurvey _servicecustomersurvey = null;
public servicedatadownload _servicedatadownload = null;
public servicedataupdate _servicedataupdate = null;
public servicedeletebankaccounts _servicedeletebankaccounts = null;
public servicedsgvocert _servicedsgvocert = null;
public serviceegkfotoupload _serviceegkfotoupload = null;
public serviceegkrequest _serviceegkrequest = null;
public serviceegktreatment _serviceegktreatment = null;
public serviceeid _serviceeid = null;
public serviceepaident _serviceepaident = null;
public serviceforeignhealthcertificate _serviceforeignhealthcertificate = null;
public serviceformmanagerdoc _serviceformmanagerdoc = null;
public servicegetegkpinoffices _servicegetegkpinoffices = null;
public servicegetsingelprocess _servicegetsingelprocess = null;
public servicegettan _servicegettan = null;
public servicehealthcalendar _servicehealthcalendar = null;
public serviceinternalsearch _serviceinternalsearch = null;
public servicelogerror _servicelogerror = null;
public servicelogin _servicelogin = null;
public servicemessagedelete _servicemessagedelete = null;
public servicemessagethreaddelete _servicemessagethreaddelete = null;
public servicemobileregister _servicemobileregister = null;
public servicepassback _servicepassback = null;
public servicepasswordconfig _servicepasswordconfig = null;
public servicepasswordforgot _servicepasswordforgot = null;
public servicepatientreceipt _servicepatientreceipt = null;
public servicepayment _servicepayment = null;
public serviceprocess _serviceprocess = null;
public serviceprocessback _serviceprocessback = null;
public serviceprocessfiledownload _serviceprocessfiledownload = null;
public servicepublicnews _servicepublicnews = null;
public servicerefreshpass _servicerefreshpass = null;
public serviceregister _serviceregister = null;
public serviceregtan _serviceregtan = null;
public servicesearch _servicesearch = null;
public servicesendegkpinappointment _servicesendegkpinappointment = null;
public servicesendmessage _servicesendmessage = null;
public servicesetitan _servicesetitan = null;
public servicesetloginnews _servicesetloginnews = null;
public servicesickpaycert _servicesickpaycert = null;
public servicestudentadvertises _servicestudentadvertises = null;
public servicestudentimmatrikulation _servicestudentimmatrikulation = null;
public servicestudentsignin _servicestudentsignin = null;
public servicetan _servicetan = null;
public servicetoken _servicetoken = null;
public servicetransmitdata _servicetransmitdata = null;
public serviceupdatemessagestatus _serviceupdatemessagestatus = null;
public serviceusersettings _serviceusersettings = null;
public servicevaccination _servicevaccination = null;
public servicevaccinationbook _servicevaccinationbook = null;
public settings _settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler _showmessageviewhandler = null;
public sickpaycert _sickpaycert = null;
public starter _starter = null;
public student _student = null;
public studentadvertises _studentadvertises = null;
public studentfaq _studentfaq = null;
public studentimmatrikulation _studentimmatrikulation = null;
public studentsignin _studentsignin = null;
public tanentry _tanentry = null;
public transition _transition = null;
public vaccination _vaccination = null;
public vaccinationbook _vaccinationbook = null;
public vaccinationcalendar _vaccinationcalendar = null;
public vaccinationoverlay _vaccinationoverlay = null;
public validation _validation = null;
public b4xcollections _b4xcollections = null;
/**
 * Handles the finished HTTP job. status starts at 0 and message at "", and they keep those values
 * unless a successful reply supplies others. In every branch the job is released and the result is
 * then queued to servicetransmitdata.
 */
public static String  _jobdone(httpjob _job1) throws Exception{
int _status = 0;
String _message = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4222298113","MembershipCertificate: JobName = "+_job1._jobname+", Success = "+BA.ObjectToString(_job1._success),0);
// A failed job skips parsing entirely, so the callback receives status 0.
if (_job1._success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4222298118","MembershipCertificate Antwort: "+_job1._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_parser.Initialize(_job1._getstring());
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
// The "status" value goes through ObjectToNumber and is cast to int, so a parsed 200.0 becomes
// 200. If the key is missing, the conversion throws and the catch block handles it.
_status = (int) (BA.ObjectToNumber(_root.Get((Object)("status"))));
// The message is taken only when the key exists and its value is not null; a JSON null therefore
// yields "" rather than the string "null".
if (_root.ContainsKey((Object)("nachricht")) && _root.Get((Object)("nachricht")) != null) { 
_message = BA.ObjectToString(_root.Get((Object)("nachricht")));
 }else {
_message = "";
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Stores the exception so that LastException in the next line can read its message for the red log
// entry.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4222298131","MembershipCertificate Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4222298130","MembershipCertificate Job.ErrorMessage: "+_job1._errormessage,0);
_message = "";
 };
// The job is released before the callback is queued, so only the extracted status and message
// travel on.
_job1._release();
// CallSubDelayed3 queues the call instead of invoking it directly, so
// ReceiveMembershipCertificateFinish runs later in servicetransmitdata with status and message
// boxed as Objects.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveMembershipCertificateFinish",(Object)(_status),(Object)(_message));
return "";
}
/**
 * Raised through handleStart with the wrapped start intent, which is not read here. It builds the
 * request body from the shared data map and posts it; the result arrives later in _jobdone.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsonstr = null;
httpjob _job = null;
// Session id and app version are only added when the request data has no session yet
if (!mostCurrent._servicetransmitdata._data.ContainsKey("sessionid")) { 
mostCurrent._servicetransmitdata._data.Put("sessionid",mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// Tags the request with the app's version name and the starter's version. For version name 2.1 and
// starter version 5, the value is "A 2.1 : 5".
mostCurrent._servicetransmitdata._data.Put("version","A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version);
 };
_jsonstr = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The JSON is generated from the same shared map, so the session and version keys just added are
// sent as well.
_jsonstr.Initialize(mostCurrent._servicetransmitdata._data);
_job = new httpjob();
// Initializes the job with the name "http" and this class as its module reference.
_job._initialize(processBA,"http",servicemembershipcertificate.getObject());
// Credentials are copied from the starter module onto the job before the request is issued.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The endpoint is built by plain concatenation, so the server URL must already end with a slash; a
// base ending in "/api/" yields ".../api/membershipcert".
_job._poststring(mostCurrent._starter._serverurl+"membershipcert",_jsonstr.ToString());
// The content type is set on the request object after poststring, so the body is declared as JSON.
_job._getrequest().SetContentType("application/json");
return "";
}
/**
 * Declares no process globals and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The create event raised in onCreate or onStartCommand has nothing to do and returns "".
 */
public static String  _service_create() throws Exception{
return "";
}

/**
 * The destroy event raised in onDestroy has nothing to do and returns "".
 */
public static String  _service_destroy() throws Exception{
return "";
}
}
