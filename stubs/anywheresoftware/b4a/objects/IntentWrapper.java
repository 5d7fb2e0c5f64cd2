// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.IntentWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
