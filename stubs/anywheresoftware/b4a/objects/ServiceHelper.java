// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.ServiceHelper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Lifecycle help for the generated services. */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /** Leaves foreground mode (the service keeps running). */
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    /**
     * Orders service creation after the starter service. A service asks the context to start the
     * starter the first time it is created without it, and then raises its own events at once.
     */
    public static class StarterHelper {
        private static boolean starterStarted;
        private static final Set<BA> created = Collections.newSetFromMap(new WeakHashMap<BA, Boolean>());
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        private static boolean isStarter(BA ba) {
            return ba.className != null && ba.className.endsWith(".starter");
        }

        /** True: the caller raises service_create now. */
        public static boolean startFromServiceCreate(BA ba, boolean dontWaitForStarter) {
            if (!isStarter(ba) && !starterStarted && ba.context != null) {
                try {
                    Class<?> starter = Class.forName(ba.context.getPackageName() + ".starter");
                    ba.context.startService(new Intent(ba.context, starter));
                } catch (ClassNotFoundException e) {
                    // an app without a starter service
                }
            }
            starterStarted = true;
            created.add(ba);
            return true;
        }

        /** Runs handleStart when the service was created; false asks the caller to wait (addWaitForLayout). */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            if (!created.contains(ba))
                return false;
            handleStart.run();
            return true;
        }

        /** Runs r (which raises create and start) now that the starter was asked to run. */
        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
            while (!waiting.isEmpty())
                waiting.remove(0).run();
        }

        public static void removeWaitForLayout() {
            waiting.clear();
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
