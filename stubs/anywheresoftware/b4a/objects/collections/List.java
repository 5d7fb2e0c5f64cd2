// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.collections.List, written for this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/** A list that stores raw objects; wraps a java.util.List. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class List extends AbsObjectWrapper<java.util.List> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList());
    }

    /** A new list with the items of the given one. */
    public void Initialize2(List items) {
        // This stub copies the items into a new ArrayList, so later changes to either list do not
        // show in the other. B4A's Initialize2 instead makes both objects share the list that is
        // passed in.
        setObject(new ArrayList(items.getObject()));
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public void AddAll(List items) {
        getObject().addAll(items.getObject());
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    /** Sorts numbers by value and other items by their natural order. */
    public void Sort(boolean ascending) {
        Comparator c = new Comparator() {
            public int compare(Object a, Object b) {
                if (a instanceof Number && b instanceof Number)
                    return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
                return ((Comparable) a).compareTo(b);
            }
        };
        Collections.sort(getObject(), ascending ? c : Collections.reverseOrder(c));
    }

    @Override
    public String toString() {
        return getObjectOrNull() == null ? super.toString() : "(ArrayList) " + getObjectOrNull();
    }
}
