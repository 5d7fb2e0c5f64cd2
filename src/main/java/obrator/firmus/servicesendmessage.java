/*
 * Posts the map held in servicetransmitdata's _data as JSON to the server's "sendmessage" endpoint
 * and hands the reply's status and message back to servicetransmitdata through a queued
 * ReceiveMessageFinish call. Android calls onCreate, which builds the shared processBA once per
 * process, then onStartCommand, which routes through handleStart to raise service_start.
 * _service_start sends only while the static _readytosend flag allows it. _sendmessage adds
 * session data, builds an httpjob aimed at this class and posts it. _jobdone parses the result,
 * resets the flag and reports back. The static methods reach other modules through mostCurrent, so
 * they need a created instance.
 */
package obrator.firmus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

public class servicesendmessage extends Service {

    // Set when no send is running; Service_Start only sends while it is set.
    public static boolean _readytosend;

	/**
	 * Turns a broadcast into an explicit start of this service, wrapping the received intent as
	 * the "b4a_internal_intent" extra and letting StarterHelper do the start.
	 */
	public static class servicesendmessage_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicesendmessage) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, servicesendmessage.class);
			// A null broadcast intent still starts the service, just without the wrapped extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}
	}
    /**
     * Set in onCreate and cleared in onDestroy. Every read of mostCurrent's fields below throws
     * NullPointerException if it runs while no instance exists.
     */
    static servicesendmessage mostCurrent;
	/**
	 * Static, so it outlives a single service instance. It is built only on the first onCreate of
	 * the process, and onDestroy does not clear it.
	 */
	public static BA processBA;
    private ServiceHelper _service;

	/**
	 * _sendmessage hands this class object to the httpjob as its target.
	 */
	public static Class<?> getObject() {
		return servicesendmessage.class;
	}

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		// One-time process setup. A later re-creation of the service skips this block and reuses
		// the same processBA.
		if (processBA == null) {
			processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicesendmessage");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Runs main's initializeProcessGlobals by reflection. Any failure is rethrown
                // unchecked, which aborts creation of the service.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, (Object[]) null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs with this class's subs. handleStart looks up "service_start"
			// there, so without this call the start event would be skipped.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
		// Created per instance. handleStart passes it to handleStartIntent when wrapping the start
		// intent.
		_service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicesendmessage", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when startFromServiceCreate returns true. The
        // deferred runnable in onStartCommand is the other place it is raised. Either way it runs
        // before handleStart, which matters because _service_create is what first sets
        // _readytosend to true.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicesendmessage) Create ***");

            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with flags and startId both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, handleStart runs directly. Otherwise a queued
    	// runnable raises service_create first and then handleStart, keeping create before start.
    	// Reversing them would leave _readytosend at its process_globals value of false, so the
    	// start would only log the "already running" error.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicesendmessage) Create **");

                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // Removes the wait registered by addWaitForLayout once create and start have
                    // both run.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it, so an
		// interrupted send is not restarted by Android.
		return Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Checks the parameter count of the registered service_start sub to decide whether to wrap the
     * intent. _service_start here takes one IntentWrapper, so the first branch is taken; a sub
     * with no parameters would get the bare event.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (servicesendmessage) Start **");
        // A null result means no service_start sub was registered, and the start passes silently.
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
        BA.LogInfo("** Service (servicesendmessage) Destroy **");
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
/**
 * These module references are initialised to null here. The methods below read other modules
 * through the ones typed servicetransmitdata, login and starter, for example
 * mostCurrent._servicetransmitdata._data.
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
 * Handles a finished send. It sets _readytosend first, so a new send is possible however parsing
 * ends. It reports status 0 and an empty message unless a successful reply says otherwise. For
 * example, a reply {"status":3,"message":"ok"} yields 3 and "ok", and {"status":3} yields 3 and
 * "". A failed job yields 0 and "".
 */
public static String _jobdone(obrator.firmus.httpjob _job) throws Exception{
int _status = 0;
String _message = "";
JSONParser _parser = null;
Map _root = null;
Common.LogImpl("4239337473","SendMessage: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
_readytosend = Common.True;
_status = (int) (0);
_message = "";
// Only a successful job has a body worth parsing; the else branch just logs the job's error
// message.
if (_job._success) { 
Common.LogImpl("4239337477","SendMessage Antwort: "+_job._getstring(),0);
_parser = new JSONParser();
try {
// The body is read twice, once for the log line above and once here for parsing.
_parser.Initialize(_job._getstring());
_root = new Map();
_root = _parser.NextObject();
// _status carries whatever number the server put in "status"; on a failed job it keeps its
// initial 0.
_status = (int) (BA.ObjectToNumber(_root.Get((Object)("status"))));
// The message is taken only when the key exists, its value is not null and its type is not NSNull.
// In every other case _message stays "".
if (_root.ContainsKey((Object)("message"))==Common.True && _root.Get((Object)("message"))!= null && Common.GetType(_root.Get((Object)("message"))).equals("NSNull")==Common.False) { 
_message = BA.ObjectToString(_root.Get((Object)("message")));
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Storing the exception lets Common.LastException on the next line read its message. Execution
// then continues to the release and callback with whatever status was read before the failure.
processBA.setLastException(e);
Common.LogImpl("4239337490","SendMessage Fehler: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
}
 }else {
Common.LogImpl("4239337489","SendMessage Job.ErrorMessage: "+_job._errormessage,0);
 };
// Runs on both the success and failure paths, after the last read of the body.
_job._release();
// Hand the status and message back to servicetransmitdata
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveMessageFinish",(Object)(_status),(Object)(_message));
return "";
}
/**
 * Sets the flag to false at process start. Sends stay blocked until _service_create sets it to
 * true.
 */
public static String  _process_globals() throws Exception{
_readytosend = false;
return "";
}
/**
 * Builds and posts the request without waiting for it. The result arrives later in _jobdone. It
 * changes servicetransmitdata's _data in place, so the keys it adds stay in that map for later
 * sends.
 */
public static String  _sendmessage() throws Exception{
JSONParser.JSONGenerator _gen = null;
obrator.firmus.httpjob _job = null;
// Add session id and app version once, if the data has no session id yet
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid"))==Common.False) { 
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// The version value joins "A ", the app's version name, " : " and starter's _version. For example,
// version name "2.1" and _version "7" give "A 2.1 : 7".
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
_gen = new JSONParser.JSONGenerator();
// The map is serialised by ToString, when the post is built, so its content at that moment is what
// gets sent.
_gen.Initialize(mostCurrent._servicetransmitdata._data);
_job = new obrator.firmus.httpjob();
// This service class is the job's target, and _jobdone here handles the finished job.
_job._initialize(processBA,"http",servicesendmessage.getObject());
// Job name and timeout come from starter's settings, so all sends share them.
_job._jobname = mostCurrent._starter._jobname;
_job.Timeout = mostCurrent._starter._timeout;
// The endpoint name is joined to _serverurl with no separator, so _serverurl must already end with
// whatever the path needs.
_job._poststring(mostCurrent._starter._serverurl+"sendmessage",_gen.ToString());
// Marks the posted body as JSON.
_job._getrequest().SetContentType("application/json");
Common.LogImpl("4239206417","Message Post",0);
return "";
}
/**
 * Opens the gate for the first send after the service is created.
 */
public static String  _service_create() throws Exception{
_readytosend = Common.True;
return "";
}
/**
 * Does nothing on destroy; in particular it leaves _readytosend as it is.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * The starting intent is not read. What gets sent comes from servicetransmitdata's _data.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Only one request is in flight at a time: the flag is cleared before sending and set again
// in _jobdone, whether the request succeeded or failed, or at once when the send throws.
if (_readytosend==Common.True) { 
_readytosend = Common.False;
try {
_sendmessage();
} catch (Exception e) {
_readytosend = Common.True;
throw e;
}
 }else {
// A start that arrives while a send is in flight only logs this line. It sends nothing and
// produces no ReceiveMessageFinish call.
Common.LogImpl("4239140870","Fehler: ServiceSendMessage wurde versucht zu Starten, läuft aber bereits! Sollte aber nie auftreten",Common.Colors.Red);
 };
return "";
}
}
