// Stand-in for the B4A library class anywheresoftware.b4j.object.JavaObject, written for this project.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the B4A JavaObject library: reaches any Java object, class or constructor by name
 * through reflection. The wrapped object is an instance, or a Class after InitializeStatic (then
 * RunMethod calls static methods).
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String ClassName) throws ClassNotFoundException {
        setObject(Class.forName(ClassName));
        return this;
    }

    public JavaObject InitializeNewInstance(String ClassName, Object[] Params) throws Exception {
        Object[] args = Params == null ? new Object[0] : Params;
        for (Constructor<?> c : Class.forName(ClassName).getConstructors()) {
            if (fits(c.getParameterTypes(), args)) {
                try {
                    setObject(c.newInstance(args));
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
                return this;
            }
        }
        throw new NoSuchMethodException(ClassName + ".<init> with " + args.length + " argument(s)");
    }

    /** Wraps the context of the given BA (the activity or service it belongs to). */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    /** Calls the public method with this name whose parameter types take the given arguments. */
    public Object RunMethod(String MethodName, Object[] Params) throws Exception {
        Object target = getObject();
        Object[] args = Params == null ? new Object[0] : Params;
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(MethodName) && fits(m.getParameterTypes(), args)) {
                // public methods of non-public classes (e.g. a framework's implementation class)
                m.trySetAccessible();
                try {
                    return m.invoke(isStatic ? null : target, args);
                } catch (InvocationTargetException e) {
                    throw unwrap(e);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + MethodName + " with " + args.length + " argument(s)");
    }

    /**
     * Returns an object that implements the named interface. Each call of one of its methods raises
     * the sub EventName_Event(MethodName As String, Args() As Object) on the main thread and returns
     * ReturnValue.
     */
    public Object CreateEventFromUI(final BA ba, String Interface, String EventName, final Object ReturnValue)
            throws ClassNotFoundException {
        final Class<?> intf = Class.forName(Interface);
        final String event = EventName.toLowerCase(BA.cul) + "_event";
        return Proxy.newProxyInstance(intf.getClassLoader(), new Class<?>[]{intf}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return intf.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                ba.raiseEventFromUI(proxy, event, new Object[]{method.getName(), args});
                return ReturnValue;
            }
        });
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i].isPrimitive() ? box(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !t.isInstance(args[i]))
                return false;
        }
        return true;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == boolean.class) return Boolean.class;
        if (p == long.class) return Long.class;
        if (p == double.class) return Double.class;
        if (p == float.class) return Float.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        return Character.class;
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable c = e.getCause();
        if (c instanceof Error)
            throw (Error) c;
        return c instanceof Exception ? (Exception) c : e;
    }
}
