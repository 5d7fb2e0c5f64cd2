/*
 * Keeps the page's state in static fields. _setminormaxlabeltovisible stores the caller's map
 * itself rather than a copy, so later changes to that map show here.
 */
package obrator.firmus;

import anywheresoftware.b4a.objects.collections.Map;

public class newprogramtui extends android.app.Activity {
public static boolean _checkboxesvalid = false;
public static boolean _haspages = false;
public static Map _pagelists = new Map();
public static boolean _updated = false;
// the min/max hint of a numeric page: Map with visible, page and minText
public static Map _minmaxlabel = new Map();
public static Class<?> getObject() {
return newprogramtui.class;
}
public static String  _setminormaxlabeltovisible(Map _data) throws Exception{
_minmaxlabel = _data;
return "";
}
}
