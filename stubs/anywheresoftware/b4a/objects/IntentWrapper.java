// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.IntentWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public String getAction() {
        return getObject().getAction();
    }

    public String GetData() {
        return getObject().getDataString();
    }

    public Object GetExtra(String name) {
        return getObject().getExtras() == null ? null : getObject().getExtras().get(name);
    }
}
