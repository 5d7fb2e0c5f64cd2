// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.ActivityWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an Activity; its views are those of the content view. */
public class ActivityWrapper extends AbsObjectWrapper<Activity> {
    private ViewGroup content() {
        return (ViewGroup) getObject().findViewById(android.R.id.content);
    }

    public BA.IterableList GetAllViewsRecursive() {
        return ViewWrapper.allViews(content());
    }

    public int getNumberOfViews() {
        return content().getChildCount();
    }
}
