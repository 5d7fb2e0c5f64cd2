/*
 * Runs an Android service on the BA runtime that tracks user inactivity with two timers and exits
 * the app when the close prompt goes unanswered. The lifecycle callbacks pass control to event
 * methods found by name: onCreate builds the shared processBA once per process, onStartCommand
 * raises service_create and service_start, and onDestroy raises service_destroy. When the
 * inactivity timer fires it stops itself, starts a one-minute logout countdown and opens the
 * close-prompt activity; the resume handlers restart the inactivity timer, and a tick of the
 * countdown exits the app. The static handlers reach other modules through mostCurrent, and they
 * need the timers created by _process_globals and initialized by _service_create before any of
 * them enables one.
 */
package obrator.firmus;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicedataupdate extends Service {
	/**
	 * Receives broadcasts aimed at this service and turns each one into a start of the service
	 * itself. The service then gets the broadcast as a wrapped extra rather than as its own
	 * intent.
	 */
	public static class servicedataupdate_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (servicedataupdate) OnReceive **");
			// A new explicit intent is needed because the received one targets this receiver, not
			// the service; the original rides along so the start handler can still read it.
			android.content.Intent in = new android.content.Intent(context, servicedataupdate.class);
			// A null broadcast intent adds no extra, so the service starts with a bare intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Holds the live instance between onCreate and onDestroy and is null outside that window.
     * Every static handler below dereferences it, so they only work while the service exists.
     */
    static servicedataupdate mostCurrent;
	/**
	 * Shared by every instance in the process and built only on the first onCreate. Later
	 * instances reuse it, and the timers are bound to it as their event target.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class object, which callers use to name this service when starting it.
     */
    public static Class<?> getObject() {
		return servicedataupdate.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        // Set first so that event code raised during the rest of onCreate can already reach the
        // instance.
        mostCurrent = this;
        // The null check runs process-wide setup once: creating processBA, initializing globals
        // and loading the handler table. A service that is destroyed and then recreated skips all
        // of it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.servicedataupdate");
            if (BA.isShellModeRuntimeCheck(processBA)) { 
			    processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls initializeProcessGlobals on the package's main class by reflection. Any
                // failure, such as a missing class or method, is rethrown unchecked and aborts
                // service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's event methods by name. handleStart's htSubs lookup for
            // "service_start" depends on this table, and raiseEvent relies on it as well.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		// Each new instance gets its own helper, even when processBA already existed.
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.servicedataupdate", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns true, service_create is raised at once. Otherwise it is postponed to
        // the runnable queued in onStartCommand, which raises create and then start together.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
		    BA.LogInfo("*** Service (servicedataupdate) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        // The hook runs whether or not service_create was raised above.
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback feeds the modern one, passing zero for flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true it takes charge of the runnable, and the branch is left
    	// empty on purpose. Otherwise the start waits on the layout queue.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// This postponed path is the one that raises service_create. The order create, start,
			// then removeWaitForLayout keeps create ahead of start and releases the wait only
			// after both have run.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicedataupdate) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, (int) flags, (int) startId});
		// START_NOT_STICKY means the system does not restart the service by itself after killing
		// it; it runs again only on a new start request.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Raises service_start only when such a handler is registered. With no handler a start does
     * nothing apart from the log line.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (servicedataupdate) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The parameter count picks the call form. A handler taking an argument gets the
    		// incoming intent wrapped by handleStartIntent, which unwraps broadcast extras;
    		// otherwise it is called bare.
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
        BA.LogInfo("** Service (servicedataupdate) Destroy **");
        // service_destroy is raised before the fields below are cleared, so the handler can still
        // reach the instance.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// After this, any timer tick or callback that reaches a handler dereferencing mostCurrent
		// would fail until a new instance is created.
		mostCurrent = null;
		// Marks processBA as paused now that no service instance remains.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

/**
 * Module references. The static handlers reach _starter, _activitymanager and _closeappinfo
 * through mostCurrent, so these must point to live modules whenever those handlers run.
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
public obrator.firmus.bonusbookbertelsmann _bonusbookcorporate = null;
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
public obrator.firmus.newprogrambertelsmann _newprogramcorporate = null;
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
public obrator.firmus.programsbertelsmann _programscorporate = null;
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
 * Inactivity timer, created in _process_globals and initialized in _service_create with its
 * interval. Its tick opens the close prompt.
 */
public static anywheresoftware.b4a.objects.Timer _timernewlogin = null;
/**
 * Logout countdown, started only by _timernewlogin_tick and stopped by its own tick or by
 * _noclosebutton.
 */
public static anywheresoftware.b4a.objects.Timer _logouttimer = null;
/**
 * Stops the inactivity timer, so nothing counts toward logout while paused. The logout countdown
 * is left as it is.
 */
public static String  _activitypaused() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4215744513","ActivityPaused - Activ zu ende App schließen",0);
// The starter's _mytakepicture is switched off and then on again.
mostCurrent._starter._mytakepicture.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._mytakepicture.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activityresumed() throws Exception{
// The restart only happens while the starter's _quitrequested flag is false; when a quit is
// pending, the timers stay as they are and only an error is logged.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._quitrequested /*boolean*/ )) { 
mostCurrent._starter._mytakepicture.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // restart the inactivity timer
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Disabling and then enabling the timer makes the inactivity interval count from now instead of
// continuing an earlier countdown.
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The starter's idle timer is stopped while the inactivity timer takes over.
mostCurrent._starter._idletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4215875596","ActivityResumed Error: ablauffehler Login dürfte nicht logout sein!",0);
 };
return "";
}
/**
 * Stops all three timers without restarting any, so no logout countdown runs while the close
 * question is showing, as long as no quit is pending.
 */
public static String  _askforcloseresumed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._starter._quitrequested /*boolean*/ )) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4215941122","AskForCloseResumed - Nachfrage ob geschlossen werden soll?",0);
mostCurrent._starter._mytakepicture.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._starter._idletimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4215941128","AskForCloseResumed Error: ablauffehler Login dürfte nicht logout sein!",0);
 };
return "";
}
/**
 * Has the same effect as _resumeapp apart from the log line; both delegate to _activityresumed.
 */
public static String  _continueapp() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4215810049","ContinueApp - Restart Shutdown Timers",0);
_activityresumed();
return "";
}
public static String  _resumeapp() throws Exception{
_activityresumed();
return "";
}
/**
 * Fires once per countdown, because it disables itself before exiting. Exits through the activity
 * manager with both flags false.
 */
public static String  _logouttimer_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("4216203266","logoutTimer Tick (App über 24 Min inaktiv und nicht OK geklickt daher App schließen): "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.Colors.Blue);
_logouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("4216203270","ServiceDataUpdate -> logoutTimer_Tick quits App",0);
mostCurrent._activitymanager._exitapp(processBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Cancels the pending logout and then resumes as normal. The inactivity timer starts over unless a
 * quit was requested.
 */
public static String  _noclosebutton() throws Exception{
_logouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_activityresumed();
return "";
}
/**
 * Must run before _service_create and before any handler: the timers are null until here, and
 * enabling them earlier would throw.
 */
public static String  _process_globals() throws Exception{
_timernewlogin = new anywheresoftware.b4a.objects.Timer();
_logouttimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _service_create() throws Exception{
// Interval: 9 * 60 * 1000 = 540,000 ms, which is 9 minutes. The name "TimerNewLogin" is the event
// prefix that routes ticks to _timernewlogin_tick.
_timernewlogin.Initialize(processBA,"TimerNewLogin",(long)(9*60*1000));
// Initialized but left off. Only _activityresumed starts it.
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Interval of 60,000 ms, so the close prompt is left open for one minute before _logouttimer_tick
// exits the app.
_logouttimer.Initialize(processBA,"logoutTimer",60000L);
_logouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_destroy() throws Exception{
// setDateFormat changes the process-wide date format, so every later DateTime.Date call in the app
// uses this pattern, not only this log.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
anywheresoftware.b4a.keywords.Common.LogImpl("4215678978","Service Data Update Stop: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
return "";
}
/**
 * Takes the wrapped intent, so handleStart calls it in its one-argument form. The intent is not
 * read; the method only logs the start time.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
anywheresoftware.b4a.keywords.Common.LogImpl("4215613444","Service Data Start: "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
return "";
}
/**
 * Moves from the inactivity phase to the logout phase. The inactivity timer is stopped and cannot
 * fire again until a resume handler restarts it.
 */
public static String  _timernewlogin_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
anywheresoftware.b4a.keywords.Common.LogImpl("4216137730","TimerNewLogin Tick (App über 24 Min inaktiv daher App schließen fordern): "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._starter._mytakepicture.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 // inactivity elapsed: start the logout countdown and show the close prompt
_timernewlogin.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The countdown now runs for its 60,000 ms interval. It ends either at _logouttimer_tick or when
// _noclosebutton cancels it.
_logouttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("4216137741","logoutTimer Start "+anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),0);
// The IsInitialized check skips Clear on a list that was never set up. Otherwise stale entries
// from an earlier prompt are removed before the activity opens.
if (mostCurrent._closeappinfo._infolist.IsInitialized()) { 
mostCurrent._closeappinfo._infolist.Clear();
 };
// Opens the close-prompt activity through processBA, so this works from the service with no
// activity in front.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._closeappinfo.getObject()));
return "";
}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
