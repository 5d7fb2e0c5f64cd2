package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service. It is created before any other module runs (main and the services wait for
 * it), its process globals hold the values the other modules read from it, and its Service_Create
 * loads the configuration.
 */
public class starter extends android.app.Service {

	static starter mostCurrent;
	private ServiceHelper _service;

    public static Class<?> getObject() {
        return starter.class;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
		if (processBA == null) {
            processBA = new BA(this, null, null, "obrator.firmus", "obrator.firmus.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                Class<?> parentClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
				parentClass.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "obrator.firmus.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The starter does not wait for itself: Service_Create is raised here, and then every module
        // that waited for the starter goes on.
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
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
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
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
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.BA processBA;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper defaultFont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper boldFont = null;
public static obrator.firmus.settings _settings = null;
public static String  _process_globals() throws Exception{
_jobname = "http";
_timeout = (int) (30000);
_manufacturer = android.os.Build.MANUFACTURER;
_sessionactive = Common.False;
_isbusy = Common.False;
defaultFont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
boldFont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_settings = new obrator.firmus.settings();
return "";
}
public static String  _service_create() throws Exception{
// The database (dbHelper) is opened here, before the configuration is loaded: the stored settings
// come from it.
dbHelper = new cdatabasebkk();
dbHelper._initialize(processBA);
configsettings.initializeConfigs(processBA);
// A new install has no settings table yet: the schema is created, then its stored settings loaded.
if (dbHelper._tablesettingexists()==Common.False) { 
dbHelper.createDatabase(Common.True);
configsettings.loadStoredSettings(processBA);};
// The server address is the ServerUrl setting; the version sent with each request is the
// Revisionsnummer setting.
_serverurl = BA.ObjectToString(configsettings.settings.Get((Object)("ServerUrl")));
_version = BA.ObjectToString(configsettings.settings.Get((Object)("Revisionsnummer")));
Common.LogImpl("1000001","Konfiguration geladen, Server: "+_serverurl,0);
// The timers servicedataupdate restarts and stops; starter raises nothing on their ticks.
_mytakepicture.Initialize(processBA,"MyTakePicture",60000L);
_idletimer.Initialize(processBA,"IdleTimer",60000L);
// The idle logout runs in servicedataupdate, which main tells when it is resumed and paused.
Common.StartService(processBA,(Object)(servicedataupdate.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String _serverurl = "";
public static String _username = "";
public static String _password = "";
public static String _version = "";
public static String _jobname = "";
public static int _timeout = 0;
public static String _manufacturer = "";
public static boolean _sessionactive = false;
public static boolean _isbusy = false;
public static cdatabasebkk dbHelper = null;
public static newthemestart _newthemestart = null;
public static String _listmenupath = "";
// Timers and quit flag that servicedataupdate reads through its _starterpage field.
public static anywheresoftware.b4a.objects.Timer _mytakepicture = new anywheresoftware.b4a.objects.Timer();
public static anywheresoftware.b4a.objects.Timer _idletimer = new anywheresoftware.b4a.objects.Timer();
public static boolean _quitrequested = false;
// The proof pages (maps with Seite, Titel, Image, Optional, Nachweisart, Oder) of the bonus being edited
public static anywheresoftware.b4a.objects.collections.List _bonuspageslist = new anywheresoftware.b4a.objects.collections.List();
}
