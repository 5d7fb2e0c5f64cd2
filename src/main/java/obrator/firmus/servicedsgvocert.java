/*
 * Sends the data map collected in servicetransmitdata to the server's "dsgvocert" endpoint as JSON
 * and passes the status from the reply back to servicetransmitdata. A start reaches _service_start
 * through onStartCommand and handleStart; _service_start fills in the session id and version if
 * they are missing, then posts the JSON with an httpjob whose target is this class. When the job
 * finishes, _jobdone reads the "status" field and queues a call to ReceiveDsgvocertFinish. Both
 * static handlers read other modules through mostCurrent, so they only work while an instance is
 * created and not yet destroyed.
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

public class servicedsgvocert extends Service{
	/**
	 * Turns a broadcast into a start of this service, nesting the received intent under the
	 * "b4a_internal_intent" extra.
	 */
	public static class servicedsgvocert_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (servicedsgvocert) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, servicedsgvocert.class);
			// A null broadcast intent still starts the service, just without the nested extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static handlers below reach the other modules
     * through it.
     */
    static servicedsgvocert mostCurrent;
	/**
	 * Shared by all instances and kept after onDestroy, so only the first onCreate builds it and
	 * runs the one-time setup block.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * References to the app's other modules; each starts as null here.
     */
    public Common __c = null;
    public dateutils _dateutils = null;
    public htmltags _htmltags = null;
    public scaleviews _scaleviews = null;
    public xuiviewsutils _xuiviewsutils = null;
    public main _main = null;
    public configsettings _configsettings = null;
    public process _process = null;
    public activitymanager _activitymanager = null;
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
    public servicemembershipcertificate _servicemembershipcertificate = null;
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
     * Returned class is the target handed to the httpjob, so the job's completion comes back to
     * _jobdone.
     */
    public static Class<?> getObject() {
		return servicedsgvocert.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // One-time setup for the process: creates the BA, raises SHELL in shell mode, calls
        // main.initializeProcessGlobals by reflection (any failure is rethrown and aborts
        // creation), and loads the subs map that handleStart searches.
        if (processBA == null) {
		processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicedsgvocert");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        // Done on every creation, so processBA.service always points at the newest instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicedsgvocert", processBA, _service, Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand is one path that raises it before the first start.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicedsgvocert) Create ***");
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
    	// If the starter helper does not take the runnable, the start is queued until layout is
    	// ready; that runnable unpauses, raises service_create, runs handleStart, then removes the
    	// wait, in that order.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicedsgvocert) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate the service after it is killed unless a new start is pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicedsgvocert) Start **");
    	// The sub is looked up in htSubs, filled by loadHtSubs in onCreate; if it is missing, a
    	// start does nothing. Because _service_start takes a parameter, the intent is first
    	// wrapped in an IntentWrapper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // service_destroy is raised while processBA.service and mostCurrent are still set; both
        // are cleared afterwards.
        super.onDestroy();
        BA.LogInfo("** Service (servicedsgvocert) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Handles completion of the job started in _service_start. _status stays 0 unless the job
 * succeeded, so a failed request reports 0 to serviceTransmitData.
 */
public static String _jobdone(httpjob _job) throws Exception{
// Stays 0 unless the reply parses and carries a status.
int _status = 0;
Common.LogImpl("4216858626",("dsgvocert: JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success)),0);
if (_job._success) {
Common.LogImpl("4216858631",("dsgvocert Antwort: "+_job._getstring()),0);
JSONParser _jsonp = new JSONParser();
try {
_jsonp.Initialize(_job._getstring());
Map _json = new Map();
_json = _jsonp.NextObject();
// ObjectToNumber gives a double and the cast truncates it, so a status of 2.9 is reported as 2 and
// 200 stays 200.
_status = (int)(BA.ObjectToNumber(_json.Get((Object)("status"))));
// A reply that is no JSON object (or has no status) counts as a failure.
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("4216858639","dsgvocert Fehler: "+Common.LastException(processBA).getMessage(),Common.Colors.Red);
}
 }else {
Common.LogImpl("4216858638",("dsgvocert Job.ErrorMessage: "+_job._errormessage),0);
 }
;
// Must come after both _getstring calls above, since it frees what the job holds.
_job._release();
// report the status from the server response (0 on failure) back to serviceTransmitData
Common.CallSubDelayed2(processBA,mostCurrent._servicetransmitdata.getObject(),"ReceiveDsgvocertFinish",(Object)(_status));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The lifecycle events raised above arrive in these empty subs, so creating or destroying the
 * service has no effect beyond logging.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Session id and version are added together only when "sessionid" is absent, so a map that already
// holds a session id keeps whatever version it had, or none. With version name 3.1 and starter
// version 7, the version value is "A 3.1 : 7".
if ( Common.Not(mostCurrent._servicetransmitdata._data.ContainsKey("sessionid"))) {
mostCurrent._servicetransmitdata._data.Put((Object)("sessionid"),(Object)(mostCurrent._login._sessiondata.Get((Object)("sessionid"))));
mostCurrent._servicetransmitdata._data.Put((Object)("version"),(Object)("A "+Common.Application.getVersionName()+" : "+mostCurrent._starter._version));
 };
// Serializes the whole shared data map; ToString is called twice below, once for the log and once
// for the body.
JSONParser.JSONGenerator _jsong = new JSONParser.JSONGenerator();
_jsong.Initialize(mostCurrent._servicetransmitdata._data);
// the JSON payload carries the session id, so only its size is logged
Common.LogImpl("4216727562","Service dsgvocert JSONg.ToString: "+_jsong.ToString().length()+" chars",0);
httpjob _job = new httpjob();
// Registers this class as the job's target, and "http" is the JobName that _jobdone logs.
_job._initialize(processBA,"http",servicedsgvocert.getObject());
// Credentials for the request are taken from the starter module.
_job._username = mostCurrent._starter._username;
_job._password = mostCurrent._starter._password;
// "dsgvocert" is appended without a separator, so serverurl must end with a slash for the path to
// be correct.
_job._poststring(mostCurrent._starter._serverurl+"dsgvocert",_jsong.ToString());
// Must follow _poststring, which creates the request that _getrequest returns.
_job._getrequest().SetContentType("application/json");
return "";
}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
