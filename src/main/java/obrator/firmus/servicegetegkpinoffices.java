/*
 * Runs as an Android started service that fetches office, topic, availability and appointment data
 * from the server and keeps it in four static lists. The nested receiver, onCreate and
 * onStartCommand pass the platform callbacks to the BA runtime, which raises service_create and
 * service_start on this class. service_start sends an httpjob request to the starter's server
 * address using the starter's username and password, then empties the lists. _jobdone takes the
 * finished job, parses its JSON reply, replaces each list whose key appears under data, and always
 * asks the _egkpin module to run InitDataList. processBA and the lists are static, so they outlive
 * any single service instance, while mostCurrent points at the live instance from onCreate until
 * onDestroy.
 */
package obrator.firmus;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicegetegkpinoffices extends  android.app.Service {
	/**
	 * Turns a broadcast into a start of this service. The received intent travels as the extra
	 * "b4a_internal_intent", so handleStartIntent can later hand the original broadcast to
	 * service_start.
	 */
	public static class servicegetegkpinoffices_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (servicegetegkpinoffices) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicegetegkpinoffices.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			// The false argument and BA.class go to the runtime's starter helper, which starts the
			// service on the receiver's behalf.
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static methods reach the instance fields
     * (_service, _starter, _egkpin) through it, so they depend on a live instance.
     */
    static servicegetegkpinoffices mostCurrent;
	/**
	 * Created once per process by the first onCreate. Later instances reuse it, so event subs are
	 * loaded and process globals initialized only once.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime helper. handleStart and service_start use it, and each onCreate
     * replaces it.
     */
    private ServiceHelper _service;
    /**
     * Returns the class itself. The class serves as the event target for the httpjob and as the
     * module handle the BA calls use.
     */
    public static Class<?> getObject() {
		return servicegetegkpinoffices.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Null only on the first create in a process. After onDestroy the static processBA stays
        // set, so a restarted service skips this whole block.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicegetegkpinoffices");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Looks up main.initializeProcessGlobals by reflection and calls it, which sets up
                // process-wide state before any event runs. Any failure is rethrown unchecked, so
                // the service cannot start half-initialized.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's event methods in htSubs. raiseEvent and the service_start
            // lookup in handleStart both depend on this registration.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Links the runtime to this instance. onDestroy clears the link again.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicegetegkpinoffices", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // When the starter helper says the service can be created now, the create event runs here.
        // Otherwise it is not raised here, and the deferred runnable in onStartCommand raises it
        // before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicegetegkpinoffices) Create ***");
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
    	// If the starter helper accepts the start, it runs handleStart through the first runnable.
    	// If it refuses, the second runnable is queued instead: it raises service_create, then
    	// service_start, and then removes itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
			// The starter service is not ready yet; run the create and start events once it is
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicegetegkpinoffices) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells the platform not to recreate the service after the system kills
		// it. A new fetch happens only on an explicit start.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up the registered service_start sub and calls it. If the sub takes parameters, it
     * receives the start intent wrapped by the helper; otherwise it is called bare. _service_start
     * here takes one parameter, so the wrapped intent is passed. If no sub is registered, nothing
     * happens.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicegetegkpinoffices) Start **");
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
	
	/**
	 * The destroy event is raised while processBA.service and mostCurrent still point at this
	 * instance, so the handler can still reach it. Both are cleared only afterwards, and the
	 * runtime is then marked paused.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicegetegkpinoffices) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null makes the service startable only, never bindable.
		return null;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The four shared result lists. process_globals creates them, service_start empties them, and
 * _jobdone replaces them with the server's arrays.
 */
public static anywheresoftware.b4a.objects.collections.List _officelist = null;
public static anywheresoftware.b4a.objects.collections.List _topiclist = null;
public static anywheresoftware.b4a.objects.collections.List _availabilitylist = null;
public static anywheresoftware.b4a.objects.collections.List _appointmentlist = null;
/**
 * References to the program's other modules. Of these, only _starter (server address, credentials,
 * version) and _egkpin (target of InitDataList) are read in this class.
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
public obrator.firmus.sickpaycert _sickpaycert = null;
public obrator.firmus.sharing_service _sharing_service = null;
public obrator.firmus.showmessageviewhandler _showmessageviewhandler = null;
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
 * Handles the finished request. On success it parses the body as a JSON object and, when data is
 * present and non-null, replaces each list named by offices, topics, availabilities or
 * appointments. For example, the reply {"data":{"offices":[1,2],"topics":null}} sets _officelist
 * to a two-element list. _topiclist, _availabilitylist and _appointmentlist keep what
 * service_start left them, which is empty.
 */
public static String  _jobdone(obrator.firmus.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
anywheresoftware.b4a.objects.collections.Map _response = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4219742210","GetegkPinOffices: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
// A failed job skips parsing entirely and only logs the job's error message.
if (_job._success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4219742214","Getegkpinoffices Antwort: "+_job._getstring(),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
try {
_parser.Initialize(_job._getstring());
_response = new anywheresoftware.b4a.objects.collections.Map();
_response = _parser.NextObject();
// With no data key, or with data set to null, no list is touched.
if (_response.ContainsKey((Object)("data")) && _response.Get((Object)("data"))!= null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4219742221","data voranden",0);
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
// The parser returns a raw java.util.Map for the nested object. Wrapping it lets ContainsKey and
// Get be used on it. The Map created and initialized just before is replaced by this wrapper.
_data = (anywheresoftware.b4a.objects.collections.Map)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_response.Get((Object)("data")))));
// Each list is replaced by the server's array when that key is present
if (_data.ContainsKey((Object)("offices")) && _data.Get((Object)("offices"))!= null) { 
// The list wrapper takes the parsed JSON array directly, so its elements are the parser's maps and
// values as returned.
_officelist = (anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("offices")))));
anywheresoftware.b4a.keywords.Common.LogImpl("4219742228","offices vorhanden",0);
 };
if (_data.ContainsKey((Object)("topics")) && _data.Get((Object)("topics"))!= null) { 
_topiclist = (anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("topics")))));
anywheresoftware.b4a.keywords.Common.LogImpl("4219742232","topics vorhanden: "+BA.ObjectToString(_topiclist),0);
 };
if (_data.ContainsKey((Object)("availabilities")) && _data.Get((Object)("availabilities"))!= null) { 
_availabilitylist = (anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("availabilities")))));
anywheresoftware.b4a.keywords.Common.LogImpl("4219742236","availabilities vorhanden",0);
 };
if (_data.ContainsKey((Object)("appointments")) && _data.Get((Object)("appointments"))!= null) { 
_appointmentlist = (anywheresoftware.b4a.objects.collections.List)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_data.Get((Object)("appointments")))));
anywheresoftware.b4a.keywords.Common.LogImpl("4219742240","appointments vorhanden",0);
 };
 };
// A reply that is no JSON object is only logged; the lists keep what they hold.
} catch (Exception e) {
// Stores the exception so LastException on the next line can read its message.
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("4219742251","Getegkpinoffices Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
}
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4219742250","Job.ErrorMessage: "+_job._errormessage,anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("4219742254","Job Done",0);
// Runs after success, parse failure and job failure alike. _egkpin is therefore always told to
// rebuild from the lists, even when they are still empty. CallSubDelayed queues the call rather
// than running it inline.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._egkpin.getObject()),"InitDataList");
// The job is released only after its response string has been read, so _getstring must not be
// called on it after this point.
_job._release();
return "";
}
/**
 * Creates the four list wrappers when the process globals are set up. They are initialized in
 * service_start before any request result can fill them.
 */
public static String  _process_globals() throws Exception{
_officelist = new anywheresoftware.b4a.objects.collections.List();
_topiclist = new anywheresoftware.b4a.objects.collections.List();
_availabilitylist = new anywheresoftware.b4a.objects.collections.List();
_appointmentlist = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Empty handlers for the create and destroy events raised from onCreate, onStartCommand and
 * onDestroy. Nothing runs when those events fire.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Called on every start. It builds the request to egkappointment/getData and then resets the
 * shared lists, so each start begins with empty lists until _jobdone fills them.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.collections.Map _json = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
obrator.firmus.httpjob _job = null;
// Keeps the runtime from moving the service into the foreground on its own.
mostCurrent._service.StopAutomaticForeground();
_json = new anywheresoftware.b4a.objects.collections.Map();
_json.Initialize();
// The version text joins "A ", the application's version name, " : " and the starter module's
// version. The generator is initialized with this map but is not passed to the job.
_json.Put((Object)("version"),(Object)("A "+anywheresoftware.b4a.keywords.Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_jsongenerator.Initialize(_json);
_job = new obrator.firmus.httpjob();
// The job is named "http" and targets this class, and _jobdone logs that name. The credentials
// come from the starter module, so they must be set there before the service starts.
_job._initialize(processBA,"http",getObject());
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// Base address comes from the starter service
_job._download(mostCurrent._starter._serverurl+"egkappointment/getData");
// The lists are emptied right after the request is issued. A key that the reply lacks therefore
// leaves its list empty rather than holding data from an earlier start.
_officelist.Initialize();
_topiclist.Initialize();
_availabilitylist.Initialize();
_appointmentlist.Initialize();
return "";
}
}
