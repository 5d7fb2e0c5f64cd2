// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.B4AException, written for this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps the last caught exception (Common.LastException). */
public class B4AException extends AbsObjectWrapper<Throwable> {
    public String getMessage() {
        Throwable t = getObjectOrNull();
        return t == null ? null : t.getMessage();
    }
}
