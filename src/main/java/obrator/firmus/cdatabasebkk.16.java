package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Returns the Nachweis value of every data row of the given bonus activity, in cursor order.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonusimageslisttodelete(int _bonusaktivitaetid) throws Exception{
anywheresoftware.b4a.objects.collections.List _myposts = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_myposts = new anywheresoftware.b4a.objects.collections.List();
_myposts.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database._sql.ExecQuery2("SELECT Nachweis FROM tbl_bonusaktivitaet_daten WHERE BonusaktivitaetID=?",new String[]{BA.NumberToString(_bonusaktivitaetid)}));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// An empty result gives limit5 = -1, so the loop never runs and an empty list is returned.
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_myposts.Add((Object)(_rs.GetString("Nachweis")));
 }
};
_rs.Close();
 } 
       catch (Exception e8) {
			// On a failure the error is logged and the list is still returned, holding whatever
			// rows were added before it.
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("459244557","Datenbank getBonusImagesListToDelete Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _myposts;
}
/**
 * Builds one cmeasure per row of tbl_BonusZuVerschicken, passing BenutzerId and BonusartId to
 * _initialize4.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonuslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mycolleges = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
b4a.example.cmeasure _college = null;
_mycolleges = new anywheresoftware.b4a.objects.collections.List();
_mycolleges.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database._sql.ExecQuery("SELECT BenutzerId,BonusartId FROM tbl_BonusZuVerschicken"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_college = new b4a.example.cmeasure();
_college._initialize4(_rs.GetInt("BenutzerId"),_rs.GetInt("BonusartId"));
_mycolleges.Add((Object)(_college));
 }
};
_rs.Close();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("459179026","Datenbank getBonusList Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mycolleges;
}
/**
 * Returns the IDs of all active bonus structures as boxed ints, or an empty list when none are
 * active.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonusmodulelist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mycolleges = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_mycolleges = new anywheresoftware.b4a.objects.collections.List();
_mycolleges.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database._sql.ExecQuery("SELECT ID FROM tbl_bonusstruktur WHERE Active=1"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_mycolleges.Add((Object)(_rs.GetInt("ID")));
 }
};
_rs.Close();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("458523661","Datenbank GetBonusModuleList Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mycolleges;
}
// Returns the ID of the active bonus module when exactly one is active, otherwise 0.
public int  _getbonusmodulid() throws Exception{
int _countmodul = 0;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("458654722","db.sql.ExecQuerySingleResult(SELECT COUNT(*) FROM tbl_bonusstruktur): "+_database._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusstruktur WHERE Active=1"),0);
// The single result comes back as text, so it is parsed as a double and truncated to int.
_countmodul = (int)(Double.parseDouble(_database._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusstruktur WHERE Active=1")));
anywheresoftware.b4a.keywords.Common.LogImpl("458654725","GetBonusModulID countModul: "+BA.NumberToString(_countmodul),0);
// Zero or several active modules fall through to the final return of 0, and so does any failure,
// so 0 means no single active module.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_countmodul)) && _countmodul==1) { 
return (int)(Double.parseDouble(_database._sql.ExecQuerySingleResult("SELECT ID FROM tbl_bonusstruktur WHERE Active=1 LIMIT 1")));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("458654734","Datenbank GetBonusModulID Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
/**
 * Returns the name of module _id. A null result from the query falls through to the heading text,
 * and so does any failure.
 */
public String  _getbonusmodulname(int _id) throws Exception{
String _bonusmodulname = null;
_bonusmodulname = "";
try {
_bonusmodulname = _database._sql.ExecQuerySingleResult2("SELECT Name FROM tbl_bonusstruktur WHERE ID=?",new String[]{BA.NumberToString(_id)});
// An empty name is not null and is returned as it is.
if (_bonusmodulname != null) { 
return _bonusmodulname;
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("458589189","Datenbank GetBonusModulName Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Falls back to the configured heading text when no name was found.
return BA.ObjectToString(configtext._texts.Get((Object)("Heading")));
}
/**
 * The "" default is kept only when the query throws; otherwise the query result is returned
 * without a check.
 */
public String  _getgroupname(int _groupid) throws Exception{
String _result = null;
_result = "";
try {
_result = _database._sql.ExecQuerySingleResult2("SELECT BonusNamekurz FROM tbl_Bonusart WHERE ID =?",new String[]{BA.NumberToString(_groupid)});
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("454657031","Datenbank GetGroupName Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
/**
 * Returns one map per page of the bonus, ordered by Seite. Each map goes in through getObject, so
 * the list holds the underlying map.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonuspageslist(int _bonusid) throws Exception{
anywheresoftware.b4a.objects.collections.List _mypages = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _pages = null;
int _nr = 0;
_mypages = new anywheresoftware.b4a.objects.collections.List();
_mypages.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database._sql.ExecQuery2("SELECT * FROM tbl_BonusartSeiten WHERE BonusID=? ORDER BY Seite",new String[]{BA.NumberToString(_bonusid)}));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_pages = new anywheresoftware.b4a.objects.collections.Map();
_pages.Initialize();
_pages.Put((Object)("BonusID"),(Object)(_bonusid));
_pages.Put((Object)("Seite"),(Object)(_rs.GetInt("Seite")));
_pages.Put((Object)("Name"),(Object)(_rs.GetString("Name")));
// A title that is blank after trimming is replaced by the page name; for example, "  " gives the
// value of Name.
if (_rs.GetString("Titel").trim().length()>0) { 
_pages.Put((Object)("Titel"),(Object)(_rs.GetString("Titel")));
 }else {
_pages.Put((Object)("Titel"),_pages.Get((Object)("Name")));
 };
_nr = (int)(_rs.GetInt("Nachweisart"));
_pages.Put((Object)("Nachweisart"),(Object)(_nr));
_pages.Put((Object)("Optional"),(Object)(_rs.GetInt("Optional")));
_pages.Put((Object)("Min"),(Object)(_rs.GetString("Min")));
// Proof type 9 uses the configured maximum when the row has no numeric one.
if (_nr==9) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("Max"))) { 
_pages.Put((Object)("Max"),(Object)(_rs.GetString("Max")));
 }else {
// This value keeps whatever type the settings map holds, unlike the string Max taken from other
// rows.
_pages.Put((Object)("Max"),configsettings._settings.Get((Object)("ProzesseNachweis9Max")));
 };
 }else {
_pages.Put((Object)("Max"),(Object)(_rs.GetString("Max")));
 };
// Each page starts with proof number 1 and empty image, key and file name.
_pages.Put((Object)("NachweisNummer"),(Object)(1));
_pages.Put((Object)("Image"),(Object)(""));
_pages.Put((Object)("Key"),(Object)(""));
_pages.Put((Object)("DateiName"),(Object)(""));
_pages.Put((Object)("Hinweis"),(Object)(_rs.GetString("Hinweis")));
_pages.Put((Object)("Oder"),(Object)(_rs.GetString("Oder")));
_mypages.Add(_pages.getObject());
 }
};
_rs.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("461079597","Datenbank getBonusPagesList Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mypages;
}
}
