// Stand-in for the B4A runtime class anywheresoftware.b4a.BA, written for this project.
package anywheresoftware.b4a;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** The per-module runtime object: finds subs by name and raises events on them. */
public class BA {
    public static android.app.Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static final Locale cul = Locale.US;
    /** Runs code later on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static Throwable lastExceptionAnywhere;

    public final android.content.Context context;
    /** Instance whose subs are called (a B4A class instance); null when the subs are static. */
    private final Object eventsTarget;
    public final String className;
    /** The process BA behind an activity or class BA; null for a process BA. */
    public final BA processBA;
    private final BA parent;
    public HashMap<String, Method> htSubs;
    public android.app.Service service;
    private boolean activityPaused;
    private Throwable lastException;
    private final HashMap<String, ArrayList<Object[]>> waitingSubs = new HashMap<String, ArrayList<Object[]>>();

    /** BA of a service or activity; its subs are static methods of the class named className. */
    public BA(android.content.Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        this.eventsTarget = null;
        this.className = className;
        this.processBA = sharedProcessBA;
        this.parent = null;
        // One Application per process on a device; a new one (as a test framework makes per
        // test) replaces the old.
        if (context != null) {
            applicationContext = (android.app.Application) context.getApplicationContext();
            anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        }
    }

    /** BA of a B4A class instance; its subs are instance methods of eventTarget. */
    public BA(BA parentBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA == null ? applicationContext : parentBA.context;
        this.eventsTarget = eventTarget;
        this.className = className;
        this.processBA = parentBA == null ? null : (parentBA.processBA == null ? parentBA : parentBA.processBA);
        this.parent = parentBA;
        this.htSubs = htSubs;
    }

    /** Maps each lower-case sub name (without the leading '_') to its `_name` method. */
    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<String, Method>();
        for (Class<?> k = c; k != null && !k.getName().startsWith("android.") && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                String n = m.getName();
                if (n.length() < 2 || n.charAt(0) != '_' || m.isSynthetic())
                    continue;
                String key = n.substring(1).toLowerCase(cul);
                if (!htSubs.containsKey(key)) {
                    m.setAccessible(true);
                    htSubs.put(key, m);
                }
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String key = event.toLowerCase(cul);
        senderHolder.set(sender);
        if (resumeWaiting(key, sender, params))
            return null;
        if (!allowDuringPause && activityPaused)
            return null;
        Method m = htSubs == null ? null : htSubs.get(key);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + key + " was not found.");
            return null;
        }
        try {
            return invoke(m, Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (Exception e) {
            throw toRuntime(e);
        }
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Runs the sub that hooks the given lifecycle step, if the module has one. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hook.toLowerCase(cul));
        if (m == null)
            return false;
        try {
            Object r = invoke(m, Modifier.isStatic(m.getModifiers()) ? null : target, args);
            return Boolean.TRUE.equals(r);
        } catch (Exception e) {
            throw toRuntime(e);
        }
    }

    /** Calls m with params fitted to its parameter list (missing ones null, numbers converted). */
    public static Object invoke(Method m, Object target, Object[] params) throws Exception {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            args[i] = coerce(v, types[i]);
        }
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    static Object coerce(Object v, Class<?> t) {
        if (v == null) {
            if (!t.isPrimitive())
                return null;
            if (t == boolean.class)
                return false;
            if (t == char.class)
                return (char) 0;
            v = 0;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
        }
        if (t == String.class && !(v instanceof String))
            return ObjectToString(v);
        return v;
    }

    static RuntimeException toRuntime(Exception e) {
        if (e instanceof RuntimeException)
            return (RuntimeException) e;
        return new RuntimeException(e);
    }

    /** Registers a resumable sub that continues when this BA raises the event. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        String key = event.toLowerCase(cul);
        ArrayList<Object[]> l = waitingSubs.get(key);
        if (l == null)
            waitingSubs.put(key, l = new ArrayList<Object[]>());
        l.add(new Object[] {rs, senderFilter});
    }

    private boolean resumeWaiting(String key, Object sender, Object[] params) {
        ArrayList<Object[]> l = waitingSubs.get(key);
        if (l == null)
            return false;
        for (int i = 0; i < l.size(); i++) {
            Object[] w = l.get(i);
            if (w[1] == null || w[1] == sender || w[1].equals(sender)) {
                l.remove(i);
                ((ResumableSub) w[0]).resumeNow(this, params);
                return true;
            }
        }
        return false;
    }

    public void setActivityPaused(boolean value) {
        activityPaused = value;
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    private BA root() {
        BA b = this;
        while (b.parent != null)
            b = b.parent;
        return b.processBA != null ? b.processBA : b;
    }

    public void setLastException(Exception e) {
        lastException = e;
        root().lastException = e;
        lastExceptionAnywhere = e;
    }

    public static Throwable getLastException(BA ba) {
        if (ba == null)
            return lastExceptionAnywhere;
        if (ba.lastException != null)
            return ba.lastException;
        Throwable t = ba.root().lastException;
        return t != null ? t : lastExceptionAnywhere;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    public static void LogInfo(String message) {
        android.util.Log.i("B4A", String.valueOf(message));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        if (Double.isNaN(value) || Double.isInfinite(value))
            return String.valueOf(value);
        return new java.math.BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return o.toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** Index of the first value equal to test (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** Renders the public fields of a Type object as "[name=value, ...]". */
    public static String TypeToString(Object o, boolean clsType) {
        StringBuilder sb = new StringBuilder();
        if (clsType)
            sb.append("[").append(o.getClass().getSimpleName()).append(": ");
        else
            sb.append("[");
        boolean first = true;
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                continue;
            try {
                f.setAccessible(true);
                if (!first)
                    sb.append(", ");
                first = false;
                Object v = f.get(o);
                sb.append(f.getName()).append("=").append(v == o ? "(this)" : ObjectToString(v));
            } catch (Exception e) {
                // an unreadable field is left out
            }
        }
        return sb.append("]").toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String name) {
        return Enum.valueOf(c, name);
    }

    /** A B4A collection that can be visited by index. */
    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    /** A module that answers subs called by name (CallSub). */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub that can wait (Sleep, Wait For) and continue later. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Continues the sub; an error it does not catch is thrown unchecked. */
        public void resumeNow(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (Exception e) {
                throw toRuntime(e);
            }
        }
    }
}
