// Stand-in for the B4A runtime class anywheresoftware.b4a.AbsObjectWrapper, written for this project.
package anywheresoftware.b4a;

/** Base of the B4A wrappers: holds one wrapped object. */
public abstract class AbsObjectWrapper<T> {
    private T object;

    /** Sets o as the object wrapped by wrapper and returns the wrapper. */
    @SuppressWarnings("unchecked")
    public static <W> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AbsObjectWrapper)
            return object == ((AbsObjectWrapper<?>) o).object || (object != null && object.equals(((AbsObjectWrapper<?>) o).object));
        return object != null && object.equals(o);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }
}
