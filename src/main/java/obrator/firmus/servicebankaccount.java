/*
 * An Android service that sends the bank account data collected in the transmit-data module to the
 * server and reports the result back. Each start builds a JSON body from that module's data map
 * and posts it as an HTTP job. The job's result arrives in _jobdone, which reads a status and an
 * optional message from the reply and hands both to ReceiveBankAccountFinish on the transmit-data
 * service. The Android lifecycle methods route create, start and destroy events into the B4A
 * runtime through the shared static processBA. The nested receiver turns broadcasts into service
 * starts.
 */
package obrator.firmus;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

import java.lang.reflect.Method;

public class servicebankaccount extends Service {
    /**
     * Holds the running instance while the service is alive. It is set in onCreate and cleared in
     * onDestroy, and the static subs below reach other modules through it.
     */
    static servicebankaccount mostCurrent;
    /**
     * Created once per process on the first onCreate and kept across service restarts. Every
     * event, hook and HTTP job in this class goes through it.
     */
    public static BA processBA;
    private ServiceHelper _service;

    /**
     * Returns the class object, not an instance. Other modules use it as the target for delayed
     * calls and HTTP job callbacks.
     */
    public static Class<?> getObject() {
        return servicebankaccount.class;
    }

	@Override
	public void onCreate() {
		super.onCreate();
        // Assigned before the processBA check, so a restarted service refreshes the reference even
        // when the runtime already exists.
        mostCurrent = this;
		// Only the first creation in a process sets up the runtime. Later creations reuse it,
		// along with its loaded subs and process globals.
		if (processBA == null) {
			processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicebankaccount");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Runs the main module's process-global initialisation through reflection. Any
				// failure, including a missing class or method, is rethrown unchecked, so the
				// service cannot be created without it.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's static subs by name in processBA.htSubs. handleStart and
            // raiseEvent look subs up in this table.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        // A new helper is made for every service instance, while processBA only gets its service
        // pointer updated to this instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA))
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicebankaccount", processBA, _service, Common.Density);
		// When the starter helper reports false, the service_create event is not raised here. The
		// runnable queued in onStartCommand raises it before the first start instead.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicebankaccount) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback forwards to onStartCommand with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, it runs handleStart itself. If it returns
    	// false, the wait-for-layout runnable below raises service_create, then handles the start,
    	// then removes itself, so create always comes before start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicebankaccount) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: after the process is killed, Android does not recreate the service
		// unless a new start intent is delivered.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    /**
     * Calls service_start only if that sub was registered. A sub that declares parameters gets the
     * start intent wrapped by the helper. A sub without parameters is called with no arguments.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (servicebankaccount) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicebankaccount) Destroy **");
		// The destroy event is raised while processBA.service and mostCurrent still point at this
		// instance. A service_destroy handler can therefore still use them before they are
		// cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
        // Marks the runtime as paused once the service is gone.
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so this service can only be used through start intents.
		return null;
	}
/**
 * References to the runtime keywords, the library modules and the app modules. Each starts as
 * null, and no code in this file assigns any of them.
 */
public Common __c = null;
public dateutils _dateutils = null;
public htmltags _htmltags = null;
public scaleviews _scaleviews = null;
public xuiviewsutils _xuiviewsutils = null;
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
 * Completion handler for the job posted in _service_start. status stays 0 and error stays empty
 * unless a successful reply supplies them, and a result is always reported afterwards. For
 * example, the reply {"status":1,"message":"x"} reports 1 and "x".
 */
public static String  _jobdone(httpjob _job) throws Exception{
int _status = 0;
String _error = "";
JSONParser _json = null;
Map _data = null;
Common.LogImpl("4207224833","Bank Account: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
_status = 0;
_error = "";
// On success, the body is read twice: once for the log and once for the parser. Both reads happen
// before _release.
if (_job._success) { 
Common.LogImpl("4207224837","Bank Account Antwort: "+_job._getstring(),0);
_json = new JSONParser();
try {
_json.Initialize(_job._getstring());
_data = new Map();
// NextObject expects the body to be a JSON object. Any other top-level value throws into the catch
// below, leaving status 0.
_data = _json.NextObject();
// The number is truncated to int, so a status of 2.0 becomes 2.
_status = (int) (BA.ObjectToNumber(_data.Get((Object)("status"))));
// A message key whose value is null leaves error as the empty string.
if (_data.ContainsKey((Object)("message")) && _data.Get((Object)("message"))!= null) { 
_error = BA.ObjectToString(_data.Get((Object)("message")));
 };
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("4207224852","Bank Account Fehler: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
}
 }else {
Common.LogImpl("4207224851","Bank Account Job.ErrorMessage: "+_job._errormessage,0);
// For a failed job, the job's error text is only logged, and the reported message stays empty.
_error = "";
 };
// Released before the result is handed on, so the job's reply cannot be read after this line.
_job._release();
// Report the result status and message back to the transmit data service
Common.CallSubDelayed3(processBA,(Object)(mostCurrent._servicetransmitdata.getObject()),"ReceiveBankAccountFinish",(Object)(_status),(Object)((_error)));
return "";
}
/**
 * The process-global, create and destroy subs have no body and return empty strings, as every sub
 * in this class does.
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
 * Reads and extends the shared data map of the transmit-data module, then posts it. The subs leave
 * the map in place after sending, so later starts send the same map again, plus anything added to
 * it in the meantime.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
JSONParser.JSONGenerator _jsong = null;
httpjob _job = null;
// Session id and version are added only when no session id is present yet. A map that already
// holds a session id is sent without a fresh version entry.
if (mostCurrent._servicetransmitdata._data.ContainsKey((Object)("sessionid"))==Common.False) { 
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),mostCurrent._login._sessiondata.Get((Object)("sessionid")));
// This builds a version string; for example, version name 2.3 and version "x" give "A 2.3 :
// x".
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
_jsong = new JSONParser.JSONGenerator();
// The JSON body is generated from the whole map at the time of this call, so entries put in the
// map later are not included.
_jsong.Initialize(mostCurrent._servicetransmitdata._data);
// The request body carries the session id, so only its size is logged
Common.LogImpl("4207093769","Bank JSONg length: "+_jsong.ToString().length(),0);
_job = new httpjob();
// The job is created with this service class as the target that receives its completion in
// _jobdone.
_job._initialize(processBA,"http",servicebankaccount.getObject());
// Credentials for the request come from the starter module.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// The endpoint name is joined directly to the base URL with no separator added, so a base "S/"
// gives "S/bankaccount". The base must end in whatever separator the server needs.
_job._poststring(mostCurrent._starter._serverurl+"bankaccount",_jsong.ToString());
// The content type is set on the request that _poststring created, which is why it comes after
// that call.
_job._getrequest().SetContentType("application/json");
return "";
}

    // Forwards received broadcasts to the service.
    public static class servicebankaccount_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (servicebankaccount) OnReceive **");
            // Each broadcast starts this service with an explicit intent.
            Intent serviceIntent = new Intent(context, servicebankaccount.class);
            // The received intent travels as an extra under this key. A null intent starts the
            // service with no extra attached.
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            // Starting goes through the starter helper, which passes BA.class, instead of calling
            // startService directly.
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
