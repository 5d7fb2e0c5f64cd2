/*
 * Records the start-page flags and the bonus ID through _eid and _newbonus; each call overwrites
 * the earlier values.
 */
package obrator.firmus;

/** The start pages that tell of new functions: whether the eID page and the new-bonus page show. */
public class newthemestart {
public static boolean _showeid = false;
public static boolean _shownewbonus = false;
public static int _newbonusid = 0;
public static String  _eid(boolean _show) throws Exception{
_showeid = _show;
return "";
}
public static String  _newbonus(boolean _show,int _bonusid) throws Exception{
_shownewbonus = _show;
_newbonusid = _bonusid;
return "";
}
}
