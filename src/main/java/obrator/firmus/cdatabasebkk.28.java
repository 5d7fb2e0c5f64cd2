package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads process, group and question data through _queries._sql. Each getter logs failures and
 * returns an empty or zero default instead of throwing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public List  getProcesses() throws Exception{
List _aprocesses = null;
SQL.CursorWrapper _cursrs = null;
int _i = 0;
Map _aprocess = null;
_aprocesses = new List();
_aprocesses.Initialize();
try {
_cursrs = new SQL.CursorWrapper();
// Only processes with ProzessArt below 2 are listed, in display order. The list stays empty on no
// rows or any error.
_cursrs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _queries._sql.ExecQuery("SELECT ID,Titel,Name FROM tbl_prz_prozess Where ProzessArt < 2 Order By AnzeigePosition"));
if (_cursrs.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursrs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cursrs.setPosition(_i);
_aprocess = new anywheresoftware.b4a.objects.collections.Map();
_aprocess.Initialize();
_aprocess.Put((Object)("ID"),(Object)(_cursrs.GetInt("ID")));
_aprocess.Put((Object)("Titel"),(Object)(_cursrs.GetString("Titel")));
_aprocess.Put((Object)("Name"),(Object)(_cursrs.GetString("Name")));
_aprocesses.Add(_aprocess.getObject());
 }
};
 };
_cursrs.Close();
 } 
       catch (Exception e11) {
			// Stored first so Common.LastException can supply the text for the log line below.
			ba.setLastException(e11);
Common.LogImpl("461145106","Datenbank getProcesses Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aprocesses;
}
public List  getProcessesByType(int _processtype) throws Exception{
List _aprocesses = null;
SQL.ResultSetWrapper _rsprocesses = null;
Map _aprocess = null;
_aprocesses = new List();
_aprocesses.Initialize();
try {
_rsprocesses = new SQL.ResultSetWrapper();
// The second sort key on ID keeps processes with the same display position in a fixed order.
_rsprocesses = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _queries._sql.ExecQuery2("SELECT ID,ProzessAusfuehrID,Titel,Name FROM tbl_prz_prozess Where ProzessArt = ? ORDER BY AnzeigePosition, ID",new String[]{BA.NumberToString(_processtype)}));
while (_rsprocesses.NextRow()) {
_aprocess = new anywheresoftware.b4a.objects.collections.Map();
_aprocess.Initialize();
_aprocess.Put((Object)("ID"),(Object)(_rsprocesses.GetInt("ID")));
_aprocess.Put((Object)("Titel"),(Object)(_rsprocesses.GetString("Titel")));
_aprocess.Put((Object)("Name"),(Object)(_rsprocesses.GetString("Name")));
_aprocesses.Add(_aprocess.getObject());
 }
;
_rsprocesses.Close();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("461931535","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aprocesses;
}
public String  getProcessField(int _processaiid,String _fieldname) throws Exception{
String _cursstring = "";
_cursstring = "";
try {
// The field name becomes part of the statement text and only the id is bound. It must be a column
// of tbl_prz_prozess, otherwise the query fails and "" is returned.
_cursstring = _queries._sql.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
Common.LogImpl("462324742","Datenbank getProcessField2 Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_cursstring = "";
 };
return _cursstring;
}
public anywheresoftware.b4a.objects.collections.List  getProcessGivenAnswersList(int _processaiid) throws Exception{
anywheresoftware.b4a.objects.collections.List _alist = null;
String _stringanswers = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_alist = new anywheresoftware.b4a.objects.collections.List();
_alist.Initialize();
_stringanswers = "";
try {
_stringanswers = _queries._sql.ExecQuerySingleResult2("SELECT Gegebeneantworten FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
Common.LogImpl("464028680","Datenbank GetProcessGivenAnswersList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_stringanswers = "";
 };
Common.LogImpl("464028683","stringAnswers: "+_stringanswers,0);
// only a JSON array of objects is parsed
if (_stringanswers!= null && _stringanswers.startsWith("[{") && _stringanswers.endsWith("}]")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_stringanswers);
_alist = _json.NextArray();
 };
return _alist;
}
public String  getProcessGroupField(int _processaiid,String _fieldname) throws Exception{
String _cursstring = "";
_cursstring = "";
try {
_cursstring = _queries._sql.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozessgruppe WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("462980102","Datenbank getProcessGroupField2 Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_cursstring = "";
 };
return _cursstring;
}
public String  getMenuIcon(String _processname) throws Exception{
// icons are only shown when the menu setting asks for them
if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("JSONMenuMitIcons")))) { 
// Any name outside these three gets the generic questionnaire icon.
switch (BA.switchObjectToInt(_processname,"Unfallfragebogen","Famifragebogen","Schuelermailing")) {
case 0: {
return "aservice_button_accidentquest.png";
 }
case 1: {
return "aservice_button_familyquest.png";
 }
case 2: {
return "schuelermailing.png";
 }
default: {
return "fragebogen.png";
 }
}
 }else {
// An empty name tells the caller to show no icon.
return "";
 }
}
public int  getProcessID(String _processname) throws Exception{
int _aiid = 0;
_aiid = 0;
try {
// The value comes back as text and goes through parseDouble, so "7" and "7.0" both give 7. No
// matching row gives null, which makes parseDouble throw, so the catch leaves 0.
_aiid = (int)(Double.parseDouble(_queries._sql.ExecQuerySingleResult2("SELECT ID FROM tbl_prz_prozess WHERE Name=?",new String[]{_processname})));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("462193669","Datenbank getProcessID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aiid;
}
public int  getProcessIDByName(String _processname) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsitems = null;
int _processid = 0;
_rsitems = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_processid = 0;
try {
_rsitems = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _queries._sql.ExecQuery2("SELECT ID FROM tbl_prz_prozess Where Name = ?",new String[]{_processname}));
// Each row overwrites the last, so with several processes of the same name the last row read wins.
// 0 means no match or an error.
while (_rsitems.NextRow()) {
_processid = _rsitems.GetInt("ID");
 }
;
_rsitems.Close();
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("461865993","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _processid;
}
public String  getProcessQuestionField(int _pfaiid,String _fieldname) throws Exception{
String _questiontitle = "";
_questiontitle = "";
try {
_questiontitle = _queries._sql.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozessfrage WHERE ID=?",new String[]{BA.NumberToString(_pfaiid)});
// No matching row or a NULL column gives null here; callers always get a string.
if (_questiontitle== null) { 
_questiontitle = "";};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("463504390","Datenbank getProcessQuestionField Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _questiontitle;
}
}
