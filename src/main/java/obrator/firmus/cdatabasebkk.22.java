package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Read-only queries against _main._db. Each method catches its own exceptions, logs them in red
 * and returns a default (empty string, empty map, false or 0), so callers cannot tell a database
 * failure from missing data.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public String _getgroupname(int _id) throws Exception {
try {
return _main._db.ExecQuerySingleResult2("SELECT Bonusgruppenname FROM tbl_Bonusgruppe WHERE ID=?",new String[]{BA.NumberToString(_id)});
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451052551","Datenbank GetGroupName Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Reached only after an exception, so a failed query returns "".
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _getimageau(int _id) throws Exception {
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_main._db.ExecQuery2("SELECT * FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(_id)})));
// The map is filled only when exactly one row matches. Zero rows, or an error while reading the
// row or the image file, give an empty or partly filled map.
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
// The Verschluesselung column is stored as an int under the key "encode".
_m.Put((Object)("encode"),(Object)(_cur.GetInt("Verschluesselung")));
_m.Put((Object)("filename"),(Object)(_cur.GetString("FotoName")));
_m.Put((Object)("mime"),(Object)(_cur.GetString("Mime")));
_m.Put((Object)("key"),(Object)(_cur.GetString("Key")));
// the image content is kept in a file in the internal folder; the row holds its file name
_m.Put((Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cur.GetString("Foto"))));
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("459703311","Datenbank getImageAu Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _m;
}
public String  _getjsonmenu() throws Exception {
String _result = "";
_result = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
try {
// Only the settings row with ID 1 is read.
_result = _main._db.ExecQuerySingleResult("SELECT JSONMenu FROM tbl_Settings WHERE ID=1");
anywheresoftware.b4a.keywords.Common.LogImpl("465208324","Result: "+_result,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// A null result falls through to the final return, so callers get "" both when there is no value
// and on error.
if (_result!= null) { 
return _result;
 };
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("465208327","Fehler in getJSONMenu: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public boolean  _getkvnumbernotice() throws Exception {
boolean _r = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_r = anywheresoftware.b4a.keywords.Common.False;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// tbl_Settings is expected to hold a single row. Zero or several rows leave the result false.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_main._db.ExecQuery("SELECT KVNumberNotice FROM tbl_Settings")));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
// Any nonzero value counts as true.
_r = _cur.GetInt("KVNumberNotice")!=0;
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457344010","CDatabaseBKK getKVNumberNotice Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _r;
}
public boolean  _getkvprivacynotice() throws Exception {
boolean _r = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_r = anywheresoftware.b4a.keywords.Common.False;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Same single-row rule as KVNumberNotice: anything other than exactly one row yields false.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_main._db.ExecQuery("SELECT KVPrivacyNotice FROM tbl_Settings")));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_r = _cur.GetInt("KVPrivacyNotice")!=0;
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457475082","CDatabaseBKK getKVPrivacyNotice Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _r;
}
public anywheresoftware.b4a.objects.collections.Map  _getlastactiveiban() throws Exception {
anywheresoftware.b4a.objects.collections.Map _ft = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_ft = new anywheresoftware.b4a.objects.collections.Map();
_ft.Initialize();
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// SendestatusID 8 and above is excluded. The lowest status wins, then the latest GueltigBis,
// GueltigAb and ID. LIMIT 1 makes the loop run at most once, and the map stays empty when no row
// qualifies.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(_main._db.ExecQuery("SELECT IBAN,ID FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC Limit 1")));
while (_rs.NextRow()) {
_ft.Put((Object)("IBAN"),(Object)(_rs.GetString("IBAN")));
_ft.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454919182","getLastActiveIBAN Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _ft;
}
public String  _getlastlogin() throws Exception {
String _login = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_main._db.ExecQuery("SELECT Login,Passwort,Session,Session_bis FROM tbl_LetzteSession")));
// The login is read only from a single-row session table. Otherwise the empty string is returned.
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_login = _cur.GetString("Login");
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457212938","CDatabaseBKK getLastLogin Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _login;
}
public int  _getlastmessageid() throws Exception {
int _i = 0;
String _s = "";
try {
_s = _main._db.ExecQuerySingleResult("SELECT ID FROM tbl_Nachrichten WHERE Status<9 ORDER BY ID DESC LIMIT 1");
// Parsing goes through double, so "42" becomes 42.0 and then 42. A value that does not parse
// throws before the assignment, so the catch returns the initial 0.
_i = (int)(Double.parseDouble(_s));
// falls back to 0 when the stored ID is not a number
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_i)))) { 
_i = (int) (0);};
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453411847","Datenbank getLastMessageID Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _i;
}
public anywheresoftware.b4a.objects.collections.Map  _getlastsender(String _betreff) throws Exception {
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The newest message for the subject is the one with the highest webID.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_main._db.ExecQuery2("SELECT webID,Richtung,Erfassung FROM tbl_Nachrichten WHERE Betreff=? ORDER BY webID DESC LIMIT 1",new String[]{_betreff})));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_m.Put((Object)("richtung"),(Object)(_cur.GetInt("Richtung")));
// Erfassung is read as a long and stored under the key "datum". Without a matching row the map
// stays empty.
_m.Put((Object)("datum"),(Object)(_cur.GetLong("Erfassung")));
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453215247","Datenbank getLastSender Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _m;
}
}
