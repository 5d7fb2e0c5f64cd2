/*
 * Runs one request cycle for the health calendar endpoint as an Android service. service_start
 * serializes the shared data map held by servicetransmitdata to JSON and POSTs it to
 * setgesundheitskalender. _jobdone turns the reply into an integer status and hands it back to
 * servicetransmitdata through ReceiveHealthCalendarFinish. The lifecycle methods route through the
 * process-wide processBA, which dispatches to the underscore-prefixed subs by event name. State is
 * shared statically: processBA is built once per process, and mostCurrent points at the live
 * instance so the static subs can reach the module fields; _jobdone therefore relies on the
 * service still being alive when the reply arrives.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicehealthcalendar extends  android.app.Service{
	/**
	 * Forwards any broadcast to this service. The received intent rides along as the
	 * b4a_internal_intent extra, and the service is started through ServiceHelper.StarterHelper
	 * rather than with a direct startService call.
	 */
	public static class servicehealthcalendar_BR extends android.content.BroadcastReceiver {

		@Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicehealthcalendar) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicehealthcalendar.class);
			// A null broadcast intent is tolerated; the service is then started without a wrapped
			// intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

    }
    /**
     * Set in onCreate and cleared in onDestroy. The static subs reach the module fields through
     * it, so it is null whenever no instance is alive.
     */
    static servicehealthcalendar mostCurrent;
	/**
	 * Shared by every instance in the process and built only on the first onCreate. It is never
	 * reset to null, so later creations reuse the same sub table and globals.
	 */
	public static BA processBA;
    /**
     * A per-instance helper, recreated in every onCreate and passed to the start-intent handling
     * in handleStart.
     */
    private ServiceHelper _service;
    /**
     * Lets other code address this service by class, as done below when this service is named the
     * target of the HTTP job.
     */
    public static Class<?> getObject() {
		return servicehealthcalendar.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // This block runs once per process. The null check keeps main's process globals from being
        // initialized again and the sub table from being reloaded when the service is recreated.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicehealthcalendar");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Initializes the process globals by reflection on the package's main class. Any
                // failure is rethrown unchecked, so creation aborts rather than running with the
                // globals unset.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs with this class's subs. handleStart looks up service_start there, so
            // this must happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // processBA.service points at this instance until onDestroy clears it.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicehealthcalendar", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it. Otherwise the
        // deferred runnable in onStartCommand raises it just before its first handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (servicehealthcalendar) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        // The hook runs on every creation, including creations that did not raise service_create.
        processBA.runHook("oncreate", this, null);
    }
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper accepts the runnable, handleStart runs through it. When it
    	// refuses, the start is queued: the queued runnable unpauses processBA, raises
    	// service_create, handles the start and then removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
	            public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicehealthcalendar) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        // Hooks receive the original intent, flags and start id.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the process is killed, Android does not restart the service with a null
		// intent, so each request cycle needs an explicit start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

    /**
     * Raises service_start only if that sub exists; with no such sub the start is only logged. The
     * sub's parameter count picks the call form: a sub that takes the starting intent gets it
     * wrapped by handleStartIntent, and a parameterless sub is called bare.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicehealthcalendar) Start **");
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
        // service_destroy is raised before the references are cleared, so that sub can still use
        // mostCurrent and processBA.service. Static subs that touch module fields after this see
        // null.
        super.onDestroy();
		BA.LogInfo("** Service (servicehealthcalendar) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// The paused flag stays set until the next creation, or the deferred start, calls
		// setActivityPaused(false) again.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service works only through start intents.
		return null;
	}
/**
 * Module references for the subs below. Only _servicetransmitdata, _login and _starter are read in
 * this file.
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
 * Turns the finished job into a status: 0 by default, replaced by the numeric status field of the
 * JSON reply when the job succeeded. The job is released before the status is reported. Because
 * the report goes through CallSubDelayed2, ReceiveHealthCalendarFinish runs later, not inside this
 * call.
 */
public static String  _jobdone(obrator.firmus.httpjob _job) throws Exception{
int _status = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4220659713","setgesundheitskalender: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
// Zero is the failure value, and it is also what gets reported when the job itself failed.
_status = (int) (0);
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4220659716","setgesundheitskalender Antwort: "+_job._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The response must be a JSON object. If parsing throws, the status stays 0.
try {
_parser.Initialize(_job._getstring());
_data = new anywheresoftware.b4a.objects.collections.Map();
// NextObject reads the reply's top-level JSON object and replaces the empty Map created on the
// line before.
_data = _parser.NextObject();
_status = (int) (BA.ObjectToNumber(_data.Get((Object)("status"))));
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Stores the exception so that LastException can read its message on the next line.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4220659724","setgesundheitskalender Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4220659723","setgesundheitskalender Job.ErrorMessage: "+_job._errormessage,0);
 };
// Both branches have read everything they need from the job (its string or its error message)
// before it is released here.
_job._release();
// report the status (0 on failure) back to servicetransmitdata
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._servicetransmitdata.getObject(),"ReceiveHealthCalendarFinish",(Object)(_status));
return "";
}
/**
 * The empty subs exist so that the dispatched lifecycle events find a sub; they do nothing.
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
/**
 * Builds and sends the request without waiting for the reply, which arrives later in _jobdone. The
 * intent parameter is never read, but because it is declared, handleStart passes the wrapped
 * starting intent.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
obrator.firmus.httpjob _job = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsong = null;
// add session id and app version to the request parameters once
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid"))==anywheresoftware.b4a.keywords.Common.False) { 
// The session id comes from the login module's session map. The shared map stays modified after
// this call, so later serializations of it carry both entries.
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),(Object)(mostCurrent._login._sessiondata.Get((Object)("sessionid"))));
// For example, versionName 3.4.1 and version X give "A 3.4.1 : X".
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
_jsong = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The whole shared map is serialized, so every entry that other modules have put into
// servicetransmitdata's data is sent along.
_jsong.Initialize(mostCurrent._servicetransmitdata._data);
anywheresoftware.b4a.keywords.Common.LogImpl("4220594184","setgesundheitskalender JSONg length: "+_jsong.ToString().length(),0);
_job = new obrator.firmus.httpjob();
// Naming this class as the target delivers the finished job back to this service. The job name is
// http, which _jobdone only logs.
_job._initialize(processBA,"http",servicehealthcalendar.getObject());
// Credentials come from the starter module and are set before the POST is issued.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The endpoint name is appended directly, so serverurl must already end with its path separator.
_job._poststring(mostCurrent._starter._serverurl+"setgesundheitskalender",_jsong.ToString());
// The content type is set on the request that _poststring has just built, so this must follow the
// _poststring call.
_job._getrequest().SetContentType("application/json");
return "";
}
}
