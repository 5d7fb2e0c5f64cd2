// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.collections.Map, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A key/value map that keeps insertion order; wraps a java.util.Map. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class Map extends AbsObjectWrapper<java.util.Map> {
    public void Initialize() {
        setObject(new LinkedHashMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        java.util.Map m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public int getSize() {
        return getObject().size();
    }

    /** The keys, in insertion order. */
    public BA.IterableList Keys() {
        List l = new List();
        l.setObject(new ArrayList(getObject().keySet()));
        return l;
    }

    @Override
    public String toString() {
        return getObjectOrNull() == null ? super.toString() : "(MyMap) " + getObjectOrNull();
    }
}
