package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Always returns an initialized map. It stays empty when the queue table has no row or the query
 * fails, so callers must check for keys before use.
 */
public Map  _getbonus()throws Exception{
Map _mp = null;
Map _zusatzinfos = null;
Map _entry = null;
Map _mpc = null;
List _lst = null;
SQL.CursorWrapper _c = null;
String _nachweis = "";
String _betrag = "";
String _code = "";
JSONParser _parser = null;
_mp = new Map();
_mp.Initialize();
try {
_c = new SQL.CursorWrapper();
// LIMIT 1 means each call handles at most one queued row, so the row count is only ever 0 or 1.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_main._sql.ExecQuery("SELECT Bonus,ID,BenutzerId,HauptID,BonusartId,BonusNachweisArtID,AktivitaetDatum,ErfassungDatum,Nachweis,Code,zeitraumid,Betrag,ZugehoerigZurBonusaktivitaet FROM tbl_BonusZuVerschicken LIMIT 1"));
if (_c.getRowCount()==1) { 
_c.setPosition((int) (0));
Common.LogImpl("458392586","bonusart id aus aktionscode: "+BA.NumberToString(_c.GetInt("BonusNachweisArtID")),0);
_mp.Put((Object)("Bonus"),(Object)(_c.GetString("Bonus")));
_mp.Put((Object)("ID"),(Object)(_c.GetInt("ID")));
_mp.Put((Object)("BenutzerId"),(Object)(_c.GetInt("BenutzerId")));
_mp.Put((Object)("HauptID"),(Object)(_c.GetInt("HauptID")));
_mp.Put((Object)("BonusartId"),(Object)(_c.GetInt("BonusartId")));
_mp.Put((Object)("BonusNachweisArtID"),(Object)(_c.GetInt("BonusNachweisArtID")));
_mp.Put((Object)("AktivitaetDatum"),(Object)(_c.GetString("AktivitaetDatum")));
_mp.Put((Object)("ErfassungDatum"),(Object)(_c.GetString("ErfassungDatum")));
_mp.Put((Object)("zeitraumid"),(Object)(_c.GetInt("zeitraumid")));
_mp.Put((Object)("zugehoerigzurbonusaktivitaet"),(Object)(_c.GetString("ZugehoerigZurBonusaktivitaet")));
_nachweis = _c.GetString("Nachweis").trim();
_betrag = _c.GetString("Betrag");
_code = _c.GetString("Code");
// the stored proof may carry additional info as JSON
if (_nachweis.length()>0 && _nachweis.contains("zusatzinfos")) { 
_zusatzinfos = new Map();
_parser = new JSONParser();
_parser.Initialize(_nachweis);
_zusatzinfos = _parser.NextObject();
// Only the inner "zusatzinfos" value of the parsed JSON is kept, not the whole object.
_mp.Put((Object)("zusatzinfos"),(Object)(_zusatzinfos.Get((Object)("zusatzinfos"))));
_mp.Put((Object)("Nachweis"),_getnachweisdata(_c.GetInt("ID")).getObject());
 };
// an action code is sent as the proof itself
if (_code.length()>0) { 
_entry = new Map();
_lst = new List();
_entry.Initialize();
// A code fills Nachweis only for art ids 5 and 2. For these it replaces any Nachweis already set
// from the zusatzinfos branch, and other ids leave Nachweis as it was.
if (_c.GetInt("BonusNachweisArtID")==5) { 
_mpc = new Map();
_mpc.Initialize();
_mpc.Put((Object)("code"),(Object)(_code));
_entry.Put((Object)("nachweis"),_mpc.getObject());
_entry.Put((Object)("bonusnachweisartid"),(Object)(_c.GetInt("BonusNachweisArtID")));
_lst.Initialize();
_lst.Add(_entry.getObject());
_mp.Put((Object)("Nachweis"),_lst.getObject());
 };
if (_c.GetInt("BonusNachweisArtID")==2) { 
_mpc = new Map();
_mpc.Initialize();
_mpc.Put((Object)("code"),(Object)(_code));
_entry.Put((Object)("nachweis"),_mpc.getObject());
_entry.Put((Object)("bonusnachweisartid"),(Object)(_c.GetInt("BonusNachweisArtID")));
_lst.Initialize();
_lst.Add(_entry.getObject());
_mp.Put((Object)("Nachweis"),_lst.getObject());
 };
 }else {
_mp.Put((Object)("Nachweis"),_getnachweisdata(_c.GetInt("ID")).getObject());
 };
// The result always carries a zusatzinfos map, empty when the stored proof had none, before Betrag
// is passed to _setzusatzinfos.
_zusatzinfos = new Map();
if (_mp.ContainsKey((Object)("zusatzinfos"))) { 
_zusatzinfos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_mp.Get((Object)("zusatzinfos"))));
 }else {
_zusatzinfos.Initialize();
 };
_mp.Put((Object)("zusatzinfos"),(Object)(_setzusatzinfos(_betrag,_zusatzinfos).getObject()));
 };
_c.Close();
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
Common.LogImpl("458392663","Datenbank getBonus Fehler: "+Common.LastException(getActivityBA()).getMessage(),Common.Colors.Red);
 };
return _mp;
}
/**
 * Counts activities in one bonus group and period with status below 8. A query error also yields
 * 0, so it cannot be told apart from no matches.
 */
public int  _getbonusactivitynumber(int _bonusgroupid,int _userid,int _periodid)throws Exception{
double _dresult = 0;
int _luserid = 0;
// without a user id the placeholder user of the login module is counted
if (_userid==0) { 
_luserid = login._nouserid;}
else {
_luserid = _userid;};
try {
// COUNT(*) comes back as text and is parsed as a double before being cut to int.
_dresult = (double)(Double.parseDouble(_main._sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND ba.BonusGruppeID=? AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(_luserid),BA.NumberToString(_bonusgroupid),BA.NumberToString(_periodid)})));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("451511307","Datenbank GetBonusAcitvityNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
return (int) (0);
 };
return ((int)(_dresult));
}
/**
 * Same count as above, matching either of two groups.
 */
public int  _getbonusactivitynumberbygroups(int _groupid1,int _groupid2,int _userid,int _periodid)throws Exception{
double _dresult = 0;
int _luserid = 0;
if (_userid==0) { 
_luserid = login._nouserid;}
else {
_luserid = _userid;};
try {
_dresult = (double)(Double.parseDouble(_main._sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND (ba.BonusGruppeID=? OR ba.BonusGruppeID=?) AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(_luserid),BA.NumberToString(_groupid1),BA.NumberToString(_groupid2),BA.NumberToString(_periodid)})));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("451576844","Datenbank GetBonusAcitvityNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
return (int) (0);
 };
return ((int)(_dresult));
}
/**
 * Returns "" when no row matches, the value is null, or the query fails. _fieldname is placed into
 * the SQL text as given, so it must be a column name of tbl_Bonusaktivitaet.
 */
public String  _getbonusbookfield(int _bonusid,String _fieldname)throws Exception{
String _sresult = "";
try {
_sresult = _main._sql.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_Bonusaktivitaet WHERE ID=?",new String[]{BA.NumberToString(_bonusid)});
if (_sresult!= null) { 
return (_sresult);};
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("451380233","Datenbank GetBonusbookField Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return ("");
}
}
