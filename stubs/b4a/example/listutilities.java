// Stand-in for the B4A library module b4a.example.listutilities, written for this project.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Helpers for Lists. */
public class listutilities {
    /** True when an item of the list, as text, equals s. */
    public boolean _listcontainstring(List list, String s) {
        for (int i = 0; i < list.getSize(); i++)
            if (BA.ObjectToString(list.Get(i)).equals(s))
                return true;
        return false;
    }
}
