// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.SpinnerWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.widget.Spinner;

/** Wraps an android Spinner. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
}
