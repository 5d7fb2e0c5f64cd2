// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.ViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Base of the view wrappers. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public int getLeft() {
        return getObject().getLeft();
    }

    public int getTop() {
        return getObject().getTop();
    }

    public int getWidth() {
        return getObject().getWidth();
    }

    public int getHeight() {
        return getObject().getHeight();
    }

    /** All views below the group, depth first. */
    static BA.IterableList allViews(ViewGroup g) {
        List l = new List();
        l.Initialize();
        addAll(g, l);
        return l;
    }

    private static void addAll(ViewGroup g, List l) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            l.Add(v);
            if (v instanceof ViewGroup)
                addAll((ViewGroup) v, l);
        }
    }
}
