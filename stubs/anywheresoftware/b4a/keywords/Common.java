// Stand-in for the B4A runtime class anywheresoftware.b4a.keywords.Common, written for this project.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** The B4A keywords. All members are static: generated code reaches them through a null `__c`. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final Colors Colors = new Colors();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final B4AApplication Application = new B4AApplication();

    public static void LogImpl(String id, String message, int color) {
        // Unlike B4A, where the color only tints the line in the IDE log, a nonzero color here is
        // also written into the logcat text as hex.
        if (color == 0)
            android.util.Log.i("B4A", String.valueOf(message));
        else
            android.util.Log.i("B4A", String.valueOf(message) + " (color " + Integer.toHexString(color) + ")");
    }

    /** The exception that the code last stored with ba.setLastException. */
    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(BA.getLastException(ba));
        return e;
    }

    public static boolean IsNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.Initialize();
        for (Object o : array)
            l.Add(o);
        return l;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String GetType(Object o) {
        return o.getClass().getName();
    }

    public static String NumberFormat2(double n, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minInt);
        nf.setMaximumFractionDigits(maxFrac);
        nf.setMinimumFractionDigits(minFrac);
        nf.setGroupingUsed(grouping);
        return nf.format(n);
    }

    /** Formats a smart-string value: "" gives the plain text, "minInt.maxFrac" a number. */
    public static String SmartStringFormatter(String format, Object value) {
        String f = format == null ? "" : format.trim();
        if (f.length() == 0)
            return BA.ObjectToString(value);
        int dot = f.indexOf('.');
        // Only numeric formats are read here. A smart-string format such as date, time, datetime,
        // xml or hex, which B4A supports, reaches Integer.parseInt and throws
        // NumberFormatException.
        int minInt = Integer.parseInt(dot < 0 ? f : f.substring(0, dot));
        int maxFrac = dot < 0 ? 0 : Integer.parseInt(f.substring(dot + 1));
        return NumberFormat2(BA.ObjectToNumber(value), minInt, maxFrac, 0, true);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = File.OpenInputStream(dir, fileName);
        try {
            android.graphics.Bitmap b = BitmapFactory.decodeStream(in);
            if (b == null)
                throw new java.io.IOException("Error loading bitmap: " + fileName);
            CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
            bw.setObject(b);
            return bw;
        } finally {
            in.close();
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            BA.handler.post(r);
    }

    public static void ToastMessageShow(final CharSequence message, final boolean longDuration) {
        onMain(new Runnable() {
            public void run() {
                android.widget.Toast.makeText(BA.applicationContext, message,
                        longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows a message box; without an activity to show it on, the message is shown as a toast. */
    public static Object MsgboxAsync(final CharSequence message, final CharSequence title, final BA ba) {
        final Context c = ba == null ? null : ba.context;
        final Object[] dialog = new Object[1];
        Runnable show = new Runnable() {
            public void run() {
                if (c instanceof android.app.Activity) {
                    // The OK button has no listener, so no Msgbox_Result event is ever raised. In
                    // B4A, MsgboxAsync raises Msgbox_Result when the dialog is closed.
                    android.app.AlertDialog d = new android.app.AlertDialog.Builder(c).setTitle(title).setMessage(message)
                            .setPositiveButton("OK", null).create();
                    d.show();
                    dialog[0] = d;
                } else {
                    android.widget.Toast.makeText(BA.applicationContext, message, android.widget.Toast.LENGTH_LONG).show();
                }
            }
        };
        onMain(show);
        return dialog[0];
    }

    /** Continues the resumable sub after ms milliseconds on the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                rs.resumeNow(ba, null);
            }
        }, Math.max(0, ms));
    }

    /** Continues the resumable sub when ba raises the event (from senderFilter, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    // ---- calling subs of other modules

    /** Finds sub `_name` on the component (a module class or a B4A class instance). */
    private static Method findSub(Object component, String sub) {
        Class<?> c = component instanceof Class ? (Class<?>) component : component.getClass();
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass())
            for (Method m : k.getDeclaredMethods())
                if (m.getName().toLowerCase(BA.cul).equals(name)) {
                    m.setAccessible(true);
                    return m;
                }
        return null;
    }

    /** Calls the sub now and returns its value; with no such sub (or no target) nothing is called. */
    private static Object callSub(BA ba, Object component, String sub, Object... args) {
        Method m = component == null ? null : findSub(component, sub);
        if (m == null) {
            BA.LogInfo("CallSub: sub " + sub + " not found in " + component);
            return null;
        }
        Object target = Modifier.isStatic(m.getModifiers()) ? null : component;
        Object[] a = args;
        Class<?>[] types = m.getParameterTypes();
        if (types.length > 0 && types[0] == BA.class && (args.length < types.length)) {
            a = new Object[args.length + 1];
            a[0] = ba;
            System.arraycopy(args, 0, a, 1, args.length);
        }
        BA.senderHolder.set(ba);
        try {
            return BA.invoke(m, target, a);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(ba, component, sub, arg);
    }

    /**
     * Calls the sub later, on the main looper. A service that is not running is started first, and
     * the sub is called once it has been created and started.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        final Runnable call = new Runnable() {
            public void run() {
                callSub(ba, component, sub, args);
            }
        };
        BA.handler.post(new Runnable() {
            public void run() {
                // Only a service that is not running is started first. An activity class that is
                // not running has its sub called directly, unlike B4A, which starts the activity
                // and calls the sub once it is resumed.
                if (component instanceof Class && android.app.Service.class.isAssignableFrom((Class<?>) component)
                        && !ServiceHelper.StarterHelper.isRunning((Class<?>) component)) {
                    ServiceHelper.StarterHelper.runAfterStart(((Class<?>) component).getName(), call);
                    StartService(ba, component);
                } else
                    call.run();
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, arg);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    private static Context ctx(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    /** Asks the host to start the service (its class). */
    public static void StartService(BA ba, Object service) {
        Context c = ctx(ba);
        c.startService(new Intent(c, (Class<?>) service));
    }

    /** Starts the activity (its class). */
    public static void StartActivity(BA ba, Object activity) {
        Context c = ctx(ba);
        Intent i = new Intent(c, (Class<?>) activity);
        if (!(c instanceof android.app.Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
