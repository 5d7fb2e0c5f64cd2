/*
 * Runs an Android service that posts the data map held by servicetransmitdata as JSON to the
 * server's "epaident" endpoint and reports the reply's status back to that module. A broadcast
 * receiver or a plain start request launches the service; onCreate builds the shared processBA
 * once per process, and onStartCommand leads to handleStart, which raises service_start through
 * the subs table filled in onCreate. _service_start adds the session id and version to the map
 * once, then sends the request through an httpjob that names this class as its target. _jobdone
 * reads an integer "status" from the reply, or keeps 0 on any failure, releases the job and queues
 * ReceiveEPAidentFinish with that number. The static fields mostCurrent and processBA are the
 * state the static handlers share with the lifecycle methods.
 */
package obrator.firmus;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class serviceepaident extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service; the received intent travels as the
	 * "b4a_internal_intent" extra of a new intent aimed at serviceepaident.
	 */
	public static class serviceepaident_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (serviceepaident) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, serviceepaident.class);
			// A null broadcast intent still starts the service, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers reach instance fields through
     * it, so they rely on a live service instance.
     */
    static serviceepaident mostCurrent;
	/**
	 * Created by the first onCreate of the process and never reset in onDestroy, so later service
	 * instances reuse the same BA and its loaded subs.
	 */
	public static BA processBA;
    /**
     * Rebuilt on every onCreate; _service_start uses it to leave automatic foreground mode.
     */
    private ServiceHelper _service;
    /**
     * The class object serves as the event target for the HTTP job in _service_start.
     */
    public static Class<?> getObject() {
		return serviceepaident.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Everything inside this block runs once per process, because processBA stays non-null
        // afterwards.
        if (processBA == null) {
		processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.serviceepaident");
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Calls main.initializeProcessGlobals by reflection, found through the package name;
            // any failure is rethrown unchecked, so the service never comes up without the process
            // globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Registers this class's methods in processBA.htSubs, which handleStart searches for
        // "service_start"; the start event depends on this step.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Points processBA at this instance; onDestroy sets it back to null.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.serviceepaident", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper returns false, no create event is raised here; the runnable queued in
        // onStartCommand raises service_create just before the first start instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serviceepaident) Create ***");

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
    	// handleStart is handed to the helper as a runnable; if the helper returns false, the
    	// start waits in the layout queue, where the create event, the start and the queue cleanup
    	// run in that order.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                handleStart(intent);
            }
        }))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serviceepaident) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // Clears the wait entry only after the create and start events have been
                    // raised.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service with a null intent after it
        // kills the process.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if the sub was registered; when it takes a parameter, as
     * _service_start does, the intent is first wrapped by handleStartIntent.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serviceepaident) Start **");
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
        // The destroy event is raised before processBA.service and mostCurrent are cleared, so a
        // handler could still reach the instance.
        super.onDestroy();
        BA.LogInfo("** Service (serviceepaident) Destroy **");
    		processBA.raiseEvent(null, "service_destroy");
            processBA.service = null;
		mostCurrent = null;
		// Marks processBA as paused; onCreate and the queued create runnable set it back to
		// running.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means no client can bind; the service is only started.
		return null;
	}
/**
 * These module references start as null, and nothing shown assigns them.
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
public obrator.firmus.bonusbookbertelsmann _bonusbookclient = null;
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
public obrator.firmus.newprogrambertelsmann _newprogramclient = null;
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
public obrator.firmus.programsbertelsmann _programsclient = null;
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
public obrator.firmus.serviceegktreatment _serviceegktreatment = null;
public obrator.firmus.serviceeid _serviceeid = null;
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
 * The result begins at 0 and changes only when a successful reply parses; a reply {"status": 3}
 * yields 3, while a failed job or unparsable text yields 0. In every case the job is released and
 * the result is queued for servicetransmitdata.
 */
public static String  _jobdone(httpjob _job) throws Exception{
int _result = 0;
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.Map _record = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4218693633","epaident: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
_result = 0;
// A failed job skips parsing and only logs its error message, so the caller sees 0.
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4218693636","epaident Antwort: "+_job._getstring(),0);
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_jsonparser.Initialize(_job._getstring());
_record = new anywheresoftware.b4a.objects.collections.Map();
// NextObject reads the top-level JSON object; a reply whose top level is a list throws and ends in
// the catch block.
_record = _jsonparser.NextObject();
// ObjectToNumber yields a double, and the cast drops any fraction, so a status of 2.0 becomes 2.
_result = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_record.Get((Object)("status"))));
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
// Storing the exception first lets LastException(processBA) on the next line return this same
// error for the log message.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4218693646","epaident Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4218693645","epaident Job.ErrorMessage: "+_job._errormessage,0);
 };
// Release runs on both branches, before the result is handed on.
_job._release();
// CallSubDelayed2 queues the call rather than making it directly, so ReceiveEPAidentFinish
// receives the boxed int after this handler has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveEPAidentFinish",(Object)(_result));
return "";
}
/**
 * Declares no process globals; it only returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Empty handler, so raising service_create in onCreate or in the queued runnable has no effect
 * beyond logging.
 */
public static String  _service_create() throws Exception{
return "";
}
/**
 * Empty handler; cleanup in onDestroy is done entirely by the lifecycle code.
 */
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Sends the request and returns at once; the outcome arrives later in _jobdone, not as a return
 * value.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongen = null;
httpjob _job = null;
// Leaves the automatic foreground mode right away, since the work that follows is only a queued
// network request.
mostCurrent._service.StopAutomaticForeground();
// Session id and app version are added once before the parameters are posted
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid"))==anywheresoftware.b4a.keywords.Common.False) { 
// Takes the id from the login module's session map at the time of the first send.
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// The version value has the form "A", the app version name, " : ", then the starter's
// _version. With version name 2.4 it begins "A 2.4 : ".
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A"+" "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
// Every entry in the shared map goes into the body, including the two keys added above.
_jsongen = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongen.Initialize(mostCurrent._servicetransmitdata._data);
_job = new httpjob();
// The job name "http" and this class as target tie the finished job to this module.
_job._initialize(processBA,"http",serviceepaident.getObject());
// The starter module supplies the credentials for each request, so changes to them take effect on
// the next send.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The content type is set on the request that PostString built, so the body goes out as JSON. The
// target is the starter's _serverurl with "epaident" appended.
_job._poststring(mostCurrent._starter._serverurl+"epaident",_jsongen.ToString());
// Must follow _poststring, because _getrequest returns the request that call created.
_job._getrequest().SetContentType("application/json");
return "";
}
}
