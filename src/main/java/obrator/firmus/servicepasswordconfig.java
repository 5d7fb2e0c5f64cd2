/*
 * Runs an Android service that fetches a password configuration from the app's server and passes
 * its fields on to other modules. A start intent reaches onStartCommand, directly or through the
 * nested receiver, and leads through handleStart to _service_start. That sub sends an
 * authenticated HTTP request built from the starter module's server URL and credentials. When the
 * job finishes, _jobdone parses the JSON reply and copies the "regex" and "errormessage" values
 * into both the eid and passback modules. Every sub reaches the service through the static
 * mostCurrent and processBA fields, which the lifecycle methods set up and clear.
 */
package obrator.firmus;

import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicepasswordconfig extends android.app.Service{
	/**
	 * Receiver that turns a broadcast into a start of this service, so service_start runs for
	 * broadcast events as well as direct starts.
	 */
	public static class servicepasswordconfig_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (servicepasswordconfig) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicepasswordconfig.class);
			 // The broadcast intent goes along under the "b4a_internal_intent" extra only when one
			 // was delivered; a null intent starts the service without that extra.
			 if (intent != null)
				 in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _jobdone and _service_start read the other modules
     * through it, so they expect a live service instance.
     */
    static servicepasswordconfig mostCurrent;
	/**
	 * Static, so it outlives single service instances; it is built only by the first onCreate in
	 * the process and reused after every restart.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return servicepasswordconfig.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
         mostCurrent = this;
        // Process-wide setup runs once, guarded by processBA being null, while the per-instance
        // setup below it runs on every create.
        if (processBA == null) {
			processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicepasswordconfig");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Calls the package's main class by reflection to set up process globals; any
                // failure becomes a RuntimeException, so creation stops rather than running with
                // missing globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills processBA.htSubs with this class's subs, which handleStart looks up by name to
			// find service_start.
			processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new helper for each instance, while processBA.service is pointed at the current
        // instance on every create.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicepasswordconfig", processBA, _service, Common.Density);
		}
        // When this returns false, service_create is not raised here; the only other place in this
        // class that raises it is the deferred runnable in onStartCommand.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicepasswordconfig) Create ***");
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
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// the starter service is not ready yet: run create and start once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicepasswordconfig) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    // The wait entry is removed only after create and start have run, so it stays
                    // in place while the deferred work is going on.
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not restart the service by itself after killing it;
		// a new start intent is needed to run it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Raises service_start in the form the loaded sub declares; with this file's _service_start,
     * which takes one IntentWrapper, the parameter count is 1 and the wrapped intent is passed.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicepasswordconfig) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	// If no service_start sub was loaded into htSubs, the start does nothing beyond the log
    	// line.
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
        // service_destroy is raised before processBA.service and mostCurrent are cleared, so a
        // destroy handler can still reach this instance and its modules.
        super.onDestroy();
        BA.LogInfo("** Service (servicepasswordconfig) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks processBA paused, the opposite of the setActivityPaused(false) done when the
		// create event is raised.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(android.content.Intent intent) {
		// Returns null, so clients cannot bind to this service; it is used only through start
		// intents.
		return null;
	}

/**
 * References to the app's other modules; the subs below read them through mostCurrent, as with
 * _eid, _passback and _starter.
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
public b4a.example.b4xcollections _b4xcollections = null;
/**
 * Handles the finished HTTP job; a successful reply is parsed as a JSON object and its "regex" and
 * "errormessage" values are copied into the eid and passback modules.
 */
public static String  _jobdone(obrator.firmus.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _responsemap = null;
Common.LogImpl("4234946561","passwordConfig: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
// On failure nothing is parsed, and the eid and passback values keep what they held before.
if (_job._success) { 
Common.LogImpl("4234946564","********** passwordConfig  Antwort: "+_job._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
// The parser is fed the whole response body as one string.
_parser.Initialize(_job._getstring());
_responsemap = new anywheresoftware.b4a.objects.collections.Map();
// A body that is not a JSON object ends in the catch below, like a bad value.
_responsemap = _parser.NextObject();
Common.LogImpl("4234946570","responseMap: "+BA.ObjectToString(_responsemap),0);
// only take values that are present and not null in the response
if (_responsemap.ContainsKey((Object)("regex"))==anywheresoftware.b4a.keywords.Common.True && _responsemap.Get((Object)("regex"))!= null && Common.GetType(_responsemap.Get((Object)("regex"))).equals("NSNull")==anywheresoftware.b4a.keywords.Common.False) { 
// The same regex string is written to both eid and passback, so the two modules always receive the
// same value from one reply.
mostCurrent._eid._regex = BA.ObjectToString(_responsemap.Get((Object)("regex")));
mostCurrent._passback._regex = BA.ObjectToString(_responsemap.Get((Object)("regex")));
 };
// Same three checks as for "regex"; a reply can update one of the two values and leave the other
// as it was.
if (_responsemap.ContainsKey((Object)("errormessage"))==anywheresoftware.b4a.keywords.Common.True && _responsemap.Get((Object)("errormessage"))!= null && Common.GetType(_responsemap.Get((Object)("errormessage"))).equals("NSNull")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._eid._errormessage = BA.ObjectToString(_responsemap.Get((Object)("errormessage")));
mostCurrent._passback._errormessage = BA.ObjectToString(_responsemap.Get((Object)("errormessage")));
 };
 } 
       catch (Exception e) {
			// Stored first so that Common.LastException on the next line returns this exception
			// and logs its message.
			processBA.setLastException(e);
Common.LogImpl("4234946587","Fehler bei PasswordConfig: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
 };
 }else {
// The job's own error message is logged in red-free plain output, and no module values change.
Common.LogImpl("4234946593","Job.ErrorMessage: "+_job._errormessage,0);
 };
// Reached after the success path, the failure path and a caught parse error alike, so the
// starter's busy flag is cleared whatever the reply held.
mostCurrent._starter._isbusy = anywheresoftware.b4a.keywords.Common.False;
// Releases the job once its string has been read; the body must not be read from the job after
// this call.
_job._release();
return "";
}
/**
 * Subs with no work of their own; they only give back an empty result.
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
 * Runs on each start of the service and sends one request; the reply comes back to _jobdone, which
 * uses mostCurrent, so the service must still be alive then.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
obrator.firmus.httpjob _job = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _generator = null;
// Called first so the service leaves automatic foreground mode before the request is set up.
mostCurrent._service.StopAutomaticForeground();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// The version text joins the app's version name and the starter's version; with "3.2" and "17" it
// reads "A 3.2 : 17".
_map1.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
_generator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_generator.Initialize(_map1);
_job = new obrator.firmus.httpjob();
// The job is named "http" and gets this service class, from getObject, as its target.
_job._initialize(processBA,"http",servicepasswordconfig.getObject());
// The starter module's stored username and password are copied onto the job for the request.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// "getPasswordConfig" is appended with no separator, so the starter's server URL must already end
// with one.
_job._download(mostCurrent._starter._serverurl +"getPasswordConfig");
return "";
}
}
