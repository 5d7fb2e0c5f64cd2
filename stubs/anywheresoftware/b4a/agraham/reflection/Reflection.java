// Stand-in for the B4A library class anywheresoftware.b4a.agraham.reflection.Reflection, written for this project.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls methods by name on Target (a wrapper's object counts as the object itself). */
public class Reflection {
    public Object Target;

    private Object target() {
        Object t = Target;
        if (t instanceof AbsObjectWrapper)
            t = ((AbsObjectWrapper<?>) t).getObjectOrNull();
        return t;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": case "boolean": return boolean.class;
            case "java.lang.int": case "int": return int.class;
            case "java.lang.long": case "long": return long.class;
            case "java.lang.float": case "float": return float.class;
            case "java.lang.double": case "double": return double.class;
            case "java.lang.short": case "short": return short.class;
            case "java.lang.byte": case "byte": return byte.class;
            case "java.lang.char": case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    private static Object parse(String s, Class<?> t) {
        if (t == boolean.class) return Boolean.parseBoolean(s.trim());
        if (t == int.class) return Integer.parseInt(s.trim());
        if (t == long.class) return Long.parseLong(s.trim());
        if (t == float.class) return Float.parseFloat(s.trim());
        if (t == double.class) return Double.parseDouble(s.trim());
        if (t == short.class) return Short.parseShort(s.trim());
        if (t == byte.class) return Byte.parseByte(s.trim());
        if (t == char.class) return s.charAt(0);
        return s;
    }

    private static Object call(Class<?> c, Object target, String method, Class<?>[] types, Object[] args) throws Exception {
        Method m = null;
        for (Class<?> k = c; k != null && m == null; k = k.getSuperclass()) {
            try {
                m = k.getDeclaredMethod(method, types);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        if (m == null)
            m = c.getMethod(method, types);
        m.setAccessible(true);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    public Object RunMethod(String method) throws Exception {
        Object t = target();
        return call(t.getClass(), t, method, new Class<?>[0], new Object[0]);
    }

    /** Calls method(arg) where the parameter type is named by argType and arg is parsed to it. */
    public Object RunMethod2(String method, String arg, String argType) throws Exception {
        Object t = target();
        Class<?> c = type(argType);
        return call(t.getClass(), t, method, new Class<?>[] {c}, new Object[] {parse(arg, c)});
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] ts = new Class<?>[types == null ? 0 : types.length];
        for (int i = 0; i < ts.length; i++)
            ts[i] = type(types[i]);
        return call(Class.forName(className), null, method, ts, args == null ? new Object[0] : args);
    }
}
