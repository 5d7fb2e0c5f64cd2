package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String  _getsearchgruppe(int _bonusid,int _seite) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor_bkk = null;
String _res = "";
_res = "";
try {
_dbcursor_bkk = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbcursor_bkk = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery2("SELECT Gruppe FROM tbl_BonusartSeiten WHERE BonusID =? AND Seite =?",new String[]{BA.NumberToString(_bonusid),BA.NumberToString(_seite)})));
if ((_dbcursor_bkk.getRowCount()==1)) { 
_dbcursor_bkk.setPosition((int) (0));
_res = _dbcursor_bkk.GetString("Gruppe");
 };
_dbcursor_bkk.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("458982415","Datenbank GetSearchGruppe Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _res;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getsearchtype(int _bonusid,int _seite) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _res_array = null;
String _result = "";
try { _result = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery2("SELECT SearchType FROM tbl_BonusartSeiten WHERE BonusID =? AND Seite = ?",new String[]{BA.NumberToString(_bonusid),BA.NumberToString(_seite)})));
if ((_cur.getRowCount()==1)) { 
_cur.setPosition((int) (0));
_result = _cur.GetString("SearchType");
anywheresoftware.b4a.keywords.Common.LogImpl("458916873","RESULT "+_result,0);
 }else {
_result = "";
 };
_cur.Close();
_res_array = new anywheresoftware.b4a.objects.collections.List();
_res_array.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",_result)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("458916882","Datenbank GetSearchType Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _res_array;
return null;
}
public int  _getnachrichtencount() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_kontakte = null;
int _result = 0;
_result = 0;
try {
_cur_kontakte = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_kontakte = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery("SELECT ID FROM tbl_Nachrichten WHERE webID=0")));
_result = _cur_kontakte.getRowCount();
_cur_kontakte.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454132744","Datenbank Fehler5: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _result;
return 0;
}
public anywheresoftware.b4a.objects.collections.List  _parsemaplist(String _mapstring) throws Exception{
anywheresoftware.b4a.objects.collections.List _parseressult = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String[] _maplisteString = null;
String _maptext = "";
int _i = 0;
_parseressult = new anywheresoftware.b4a.objects.collections.List();
_parseressult.Initialize();
_maptext = "";
_maplisteString = anywheresoftware.b4a.keywords.Common.Regex.Split("SETIF",_mapstring);
{
final int step = 1;
final int limit = (int) (_maplisteString.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
_maptext = _maplisteString[_i];
// only the parts that start with "{" hold a map
if (_maptext.startsWith("{")) { 
_map = _parsemap(_maptext);
_parseressult.Add((Object)(_map.getObject()));
 };
 }
};
if (true) return _parseressult;
return null;
}
public anywheresoftware.b4a.objects.collections.Map  _parsemap(String _inputint) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
int _eventsindex = 0;
int _endindex = 0;
String _part = "";
String[] _values = null;
String _s = "";
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_eventsindex = _inputint.indexOf("}\"->");
_endindex = _inputint.indexOf("\";");
// key=value pairs separated by "->", between "}\"->" and "\";"
if (_eventsindex>-1 && _endindex>-1) { 
_part = _inputint.substring((int) (_eventsindex+4),_endindex);
final String[] group = anywheresoftware.b4a.keywords.Common.Regex.Split("->",_part);
final int groupLen = group.length
;int index = 0;
;
for (; index < groupLen;index++){
_s = group[index];
_values = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_s);
_map.Put(_values[(int) (0)],_values[(int) (1)]);
 }
};
if (true) return _map;
return null;
}
public boolean  _ishelpchecked() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
boolean _help = false;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery("SELECT StartHelpChecked FROM tbl_Settings")));
_c.setPosition((int) (0));
_help = false;
_help = (_c.GetInt("StartHelpChecked")!=0);
_c.Close();
if (true) return _help;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457540622",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
return false;
}
public boolean  _istannumberascontact(int _tbl_benutzerid) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("460817411","GetTanNummerAlsKontakt: "+mostCurrent._sql.ExecQuerySingleResult2("SELECT TanNummerAlsKontakt FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_tbl_benutzerid)}),0);
if (mostCurrent._sql.ExecQuerySingleResult2("SELECT TanNummerAlsKontakt FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_tbl_benutzerid)}).equals(BA.NumberToString(1))) {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("460817414","Datenbank Fehler getTanNumberAsContact: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return false;
}
public anywheresoftware.b4a.objects.collections.List  _getwebmessageids() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery("SELECT webID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1")));
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
_cur.setPosition(_i);
_result.Add((Object)(_cur.GetInt("webID")));
 }
};
 };
_cur.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453608461","Datenbank Fehler1: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _result;
return null;
}
public int  _getunreadmessagenum(boolean _displaybadge) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _result = 0;
_result = 0;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent._sql.ExecQuery("SELECT ID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1")));
_result = _cur.getRowCount();
_cur.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453739529","Datenbank getUnreadMessageNum Fehler3: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_displaybadge) { 
obrator.firmus.functions._setunreadbadge(getActivityBA(),_result);
 };
if (true) return _result;
return 0;
}
}
