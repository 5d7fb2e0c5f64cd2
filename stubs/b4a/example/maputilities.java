// Stand-in for the B4A library module b4a.example.maputilities, written for this project.
package b4a.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Typed reads from a map: a missing or unusable value gives 0 or "". */
public class maputilities {
    public int _intvaluefrommap(Map map, String key) {
        Object v = map.Get(key);
        try {
            return v == null ? 0 : (int) BA.ObjectToNumber(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String _stringvaluefrommap(Map map, String key) {
        Object v = map.Get(key);
        return v == null ? "" : BA.ObjectToString(v);
    }
}
