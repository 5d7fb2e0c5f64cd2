/*
 * Turns the launcher activity's lifecycle into B4A events on a process-wide BA. onCreate waits for
 * the starter; afterFirstLayout then sets up all process globals and raises Activity_Create,
 * followed by the first Activity_Resume; after that, onPause and onResume raise the matching
 * events. The flags stop the first create and resume from being raised twice, and stop a pause
 * from arriving before create. Activity_Resume and Activity_Pause pass the news on to
 * servicedataupdate through delayed calls.
 */
package obrator.firmus;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The launcher activity. Activity_Create runs once the starter service has been created, which
 * creating main brings about; every module's process globals are set up once, before either runs.
 */
public class main extends android.app.Activity {
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	public static BA processBA;

    public static Class<?> getObject() {
        return main.class;
    }
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "obrator.firmus", "obrator.firmus.main");
			processBA.loadHtSubs(this.getClass());
		}
        // The screen counts as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// This is reset for each new instance, so a recreated screen raises Activity_Create again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Activity_Create waits for the starter service, which is started here if it does not run.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Once the flag is set, further runs do nothing, so Activity_Create is raised once per
			// created instance.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that a newer one has replaced raises no events.
        if (this != mostCurrent)
			return;
        initializeProcessGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during Activity_Create, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    @Override
	public void onPause() {
		super.onPause();
        // No Activity_Pause is raised before the first layout, so the B4A code never sees a pause
        // before its create.
        if (!afterFirstLayout)
            return;
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + this.isFinishing() + " **");
        processBA.raiseEvent2(this, true, "activity_pause", false, this.isFinishing());
        processBA.setActivityPaused(true);
	}
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // afterFirstLayout raises the first resume; here a resume is raised only after an earlier
        // pause.
        if (afterFirstLayout && processBA.isActivityPaused()) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
	}

	/**
	 * Runs once per process, from whichever of main and the services comes first, and sets up
	 * the process globals of every module that has them.
	 */
	public static void initializeProcessGlobals() {
        // The flag is set before the calls, so a second caller skips them and a failure is not
        // retried. Any exception is rethrown unchecked.
        if (main.processGlobalsRun == false) {
	    	main.processGlobalsRun = true;
		    try {
		        main._process_globals();
closeappinfo._process_globals();
configsettings._process_globals();
configtext._process_globals();
egkpin._process_globals();
functions._process_globals();
serviceausweisident._process_globals();
servicebankaccount._process_globals();
servicedataupdate._process_globals();
servicedsgvocert._process_globals();
serviceegktreatment._process_globals();
serviceepaident._process_globals();
servicegetegkpinoffices._process_globals();
servicehealthcalendar._process_globals();
servicemembershipcertificate._process_globals();
servicepasswordconfig._process_globals();
servicepayment._process_globals();
servicesendegkpinappointment._process_globals();
servicesendmessage._process_globals();
servicesetloginnews._process_globals();
servicetransmitdata._process_globals();
starter._process_globals();
		    } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Create only logs whether configsettings reports the configuration as loaded.
Common.LogImpl("1000002","Activity_Create: Konfiguration geladen = "+BA.ObjectToString(configsettings.isConfigLoaded(processBA)),0);
return "";
}
public static String  _activity_resume() throws Exception{
// The call is delayed, so servicedataupdate handles it after this event has returned; the same
// holds for the pause call below.
Common.CallSubDelayed(processBA,(Object)(servicedataupdate.getObject()),"ActivityResumed");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
Common.CallSubDelayed(processBA,(Object)(servicedataupdate.getObject()),"ActivityPaused");
return "";
}
}
