// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.ServiceHelper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;

/** Lifecycle help for the generated services. */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to prepare: no service here runs in automatic foreground mode. */
    public static void init() {
    }

    /** Leaves foreground mode (the service keeps running). */
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    /**
     * Orders the start of the app after the starter service. An activity waits for the starter
     * (startFromActivity, runWaitForLayouts); a service asks the context to start the starter the
     * first time it is created without it, and raises its own events at once.
     */
    public static class StarterHelper {
        private static boolean starterCreated;
        private static boolean starterRequested;
        private static final Set<BA> created = Collections.newSetFromMap(new WeakHashMap<BA, Boolean>());
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        private static final HashMap<String, ArrayList<Runnable>> afterStart = new HashMap<String, ArrayList<Runnable>>();

        private static boolean isStarter(BA ba) {
            return ba.className != null && ba.className.endsWith(".starter");
        }

        /** Asks the context to start the starter service; false when the app has none. */
        private static boolean requestStarter(Context c) {
            try {
                Class<?> starter = Class.forName(c.getPackageName() + ".starter");
                if (!starterRequested)
                    c.startService(new Intent(c, starter));
                starterRequested = true;
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

        /** True: the caller raises service_create now. */
        public static boolean startFromServiceCreate(BA ba, boolean dontWaitForStarter) {
            if (isStarter(ba))
                starterCreated = true;
            else if (!starterCreated && ba.context != null)
                requestStarter(ba.context);
            created.add(ba);
            return true;
        }

        /** True when the activity can go on now; otherwise waitForLayout runs once the starter was created. */
        public static boolean startFromActivity(android.app.Activity activity, BA ba, Runnable waitForLayout, boolean dontWaitForStarter) {
            if (starterCreated || dontWaitForStarter || !requestStarter(activity))
                return true;
            waiting.add(waitForLayout);
            return false;
        }

        /** Called by the starter after its Service_Create: runs what waited for it. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            while (!waiting.isEmpty())
                BA.handler.post(waiting.remove(0));
        }

        /** Runs handleStart when the service was created; false asks the caller to wait (addWaitForLayout). */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!created.contains(ba) && !(isStarter(ba) && starterCreated))
                return false;
            handleStart.run();
            ArrayList<Runnable> calls = afterStart.remove(ba.className);
            if (calls != null)
                for (Runnable r : calls)
                    r.run();
            return true;
        }

        /** True while the service (a class with a static processBA) is created and not destroyed. */
        public static boolean isRunning(Class<?> service) {
            try {
                BA ba = (BA) service.getField("processBA").get(null);
                return ba != null && ba.service != null;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }

        /** Runs r after the next start of the service named className (a delayed sub call to it). */
        public static void runAfterStart(String className, Runnable r) {
            ArrayList<Runnable> calls = afterStart.get(className);
            if (calls == null)
                afterStart.put(className, calls = new ArrayList<Runnable>());
            calls.add(r);
        }

        /** Runs r (it raises create and start) once the starter was created. */
        public static void addWaitForLayout(Runnable r) {
            if (starterCreated)
                r.run();
            else
                waiting.add(r);
        }

        /** The waiting runnable has run and was already taken off the list. */
        public static void removeWaitForLayout() {
        }

        /** The start intent: the receiver's original intent when it travelled as an extra. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Intent in = intent;
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                in = (Intent) intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(in);
            return iw;
        }

        /** Starts the service from a receiver; from the background this needs a foreground start. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            if (foreground && android.os.Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
                return;
            }
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                if (android.os.Build.VERSION.SDK_INT >= 26)
                    context.startForegroundService(intent);
                else
                    throw e;
            }
        }
    }
}
