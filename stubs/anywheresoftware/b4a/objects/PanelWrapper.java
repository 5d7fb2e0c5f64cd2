// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.PanelWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/** Wraps a view group (a B4A Panel). */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public BA.IterableList GetAllViewsRecursive() {
        return allViews(getObject());
    }
}
