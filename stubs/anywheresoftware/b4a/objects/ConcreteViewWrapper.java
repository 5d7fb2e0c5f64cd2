// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.ConcreteViewWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Wraps any android View. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
