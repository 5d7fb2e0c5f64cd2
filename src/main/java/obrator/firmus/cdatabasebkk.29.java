package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.collections.List;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public List  getProcessQuestionResponseConditionsList(int _lfid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _bedingung = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._database.ExecQuery2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=?",new String[]{BA.NumberToString(_lfid)}));
if (_c1.getRowCount()>0) {
int limit4 = _c1.getRowCount()-1;
int step4 = 1;
for (int index4 = 0;(step4 > 0 && index4 <= limit4) || (step4 < 0 && index4 >= limit4) ;index4 = index4 + step4 ) {
_c1.setPosition(index4);
_bedingung = _c1.GetString("SeitenBedingung");
// Only rows whose condition holds "=" contribute. Rows without one add nothing, so the list can be
// empty even when rows exist.
if (_bedingung.contains("=")) {
String _wt = "";
// each ';'-separated part loses its last two characters
for (String _wt3: Regex.Split(";",_bedingung)) {
_wt = _wt3;
// A part shorter than two characters throws here. The catch below then returns the entries
// collected so far. Every part of a row is cut, even parts without "=".
_list.Add((Object)(_wt.substring((int) (0),(int) (_wt.length()-2))));
}
}
}
}
;
_c1.Close();
} 
       catch (Exception e22) {
			ba.setLastException(e22); 
 Common.LogImpl("463635476","Datenbank getProcessQuestionResponseConditionsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),-65536);
 };
return _list;
}
public List  getProcessQuestionResponseTextsList(int _lfid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// AntwortSortierung sets the order of the returned texts. A question without answers yields an
// empty list.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), main._database.ExecQuery2("SELECT Textantworten,AntwortSortierung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? ORDER BY AntwortSortierung",new String[]{BA.NumberToString(_lfid)}));
if (_c1.getRowCount()>0) {
int limit4 = _c1.getRowCount()-1;
int step4 = 1;
for (int index4 = 0;(step4 > 0 && index4 <= limit4) || (step4 < 0 && index4 >= limit4) ;index4 = index4 + step4 ) {
_c1.setPosition(index4);
_list.Add((Object)(_c1.GetString("Textantworten")));
}
}
;
_c1.Close();
} 
       catch (Exception e13) {
			ba.setLastException(e13); 
 Common.LogImpl("463569934","Datenbank getProcessQuestionResponseTextsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),-65536);
 };
return _list;
}
public List  getProcessQuestionsList(int _lpid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _listbed = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _ma = null;
anywheresoftware.b4a.objects.collections.List _defaultlist = null;
int _id = 0;
String _condition = "";
int limit31 = 0;
int step31 = 0;
anywheresoftware.b4a.objects.collections.Map _mb = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_listbed = new anywheresoftware.b4a.objects.collections.List();
_listbed.Initialize();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Sorting by FragenSortierung and then f.ID keeps the order fixed when sort values repeat. The
// second pass and the caller rely on this order.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._database.ExecQuery2("SELECT f.ID id,FragenSortierung,SeitenBedingung,DefaultAntwort,Eigenschaften,f.Text,FreitextAntwortMinWert,FreitextAntwortMaxWert,Eigenschaften,Hinweistext,FreitextAntwortArt,f.GruppenID FROM tbl_prz_prozessfrage f,tbl_prz_prozessgruppe g WHERE g.ID=GruppenID AND ProzessAusfuehrID=? ORDER BY FragenSortierung,f.ID",new String[]{BA.NumberToString(_lpid)}));
while (_rs.NextRow()) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
_id = _rs.GetInt("id");
_ma.Put((Object)("ID"),(Object)(_id));
_ma.Put((Object)("GruppenID"),(Object)(_rs.GetInt("f.GruppenID")));
_ma.Put((Object)("Eigenschaften"),(Object)(_rs.GetString("Eigenschaften")));
_ma.Put((Object)("Text"),(Object)(_rs.GetString("f.Text")));
_ma.Put((Object)("FreitextAntwortMinWert"),(Object)(_rs.GetString("FreitextAntwortMinWert")));
_ma.Put((Object)("FreitextAntwortMaxWert"),(Object)(_rs.GetString("FreitextAntwortMaxWert")));
_ma.Put((Object)("Hinweistext"),(Object)(_rs.GetString("Hinweistext")));
_ma.Put((Object)("FreitextAntwortArt"),(Object)(_rs.GetString("FreitextAntwortArt")));
_ma.Put((Object)("FragenSortierung"),(Object)(_rs.GetInt("FragenSortierung")));
_condition = _rs.GetString("SeitenBedingung");
_ma.Put((Object)("SeitenBedingung"),(Object)(_condition));
// Conditions starting with "{" use the SHOW=TRUE rule in isNotShowTrue instead.
if (_condition.startsWith("{")) {
_ma.Put((Object)("Visible"),(Object)(isNotShowTrue(_condition)));
}
else {
// Hidden only for SHOWIF conditions containing "=1". This is a substring test, so "=12" also
// hides. An empty condition stays visible.
_ma.Put((Object)("Visible"),(Object)((Common.Not((_condition.startsWith("SHOWIF") && _condition.contains("=1")) ? true : false))));
}
;
String _defaultresponses = _rs.GetString("DefaultAntwort");
_ma.Put((Object)("DefaultAntwort"),(Object)(_defaultresponses));
if (_defaultresponses.length()>0) {
_defaultlist = new anywheresoftware.b4a.objects.collections.List();
_defaultlist = getResponseConditionsFromDefault(_defaultresponses);
int limit24 = (int) (_defaultlist.getSize()-1);
int step24 = 1;
for (int index24 = (int) (0);(step24 > 0 && index24 <= limit24) || (step24 < 0 && index24 >= limit24) ;index24 = index24 + step24 ) {
// Each default entry is turned into a number and looked up as an answer of this question. Blank
// answer texts are dropped.
String _ctext2 = getAnswerText(_id,(int) (BA.ObjectToNumber(_defaultlist.Get(index24))));
if (_ctext2.trim().length()>0) {
// This collects texts across all questions, so a default on one question can reveal any other
// question.
_listbed.Add((Object)(_ctext2));
}
}
;
}
;
_list.Add(_ma.getObject());
}
_rs.Close();
// hidden questions become visible when their condition names one of the default answers
limit31 = (int) (_list.getSize()-1);
step31 = 1;
for (int index31 = (int) (0);(step31 > 0 && index31 <= limit31) || (step31 < 0 && index31 >= limit31) ;index31 = index31 + step31 ) {
_mb = new anywheresoftware.b4a.objects.collections.Map();
_mb = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(index31)));
if ((_mb.Get((Object)("Visible"))).equals((Object)(Common.False))) {
_condition = BA.ObjectToString(_mb.Get((Object)("SeitenBedingung")));
// Brace-style conditions are never revealed by defaults. Their visibility comes from isNotShowTrue
// alone.
if (_condition.startsWith("{")==Common.False) {
if (_condition.trim().length()>0 && _listbed.getSize()>0) {
int limit40 = (int) (_listbed.getSize()-1);
int step40 = 1;
for (int index40 = (int) (0);(step40 > 0 && index40 <= limit40) || (step40 < 0 && index40 >= limit40) ;index40 = index40 + step40 ) {
// The match is a substring test. A short answer text reveals every hidden condition that contains
// it. Once a question is set visible, later matches leave it visible.
if (_condition.contains(BA.ObjectToString(_listbed.Get(index40)))) {
_mb.Put((Object)("Visible"),(Object)(Common.True));
}
}
;
}
}
}
}
;
} 
       catch (Exception e44) {
			ba.setLastException(e44); 
 Common.LogImpl("463242319","Datenbank getProcessQuestionsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),-65536);
 };
return _list;
}
public String  getProcessTitleForID(int _lid) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._database.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where ID = ?",new String[]{BA.NumberToString(_lid)}));
// If several rows match, the last one's Titel wins. With no row the result stays "".
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
 Common.LogImpl("461603849","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),-65536);
 };
return _t;
}
public String  getProcessTitleForName(String _lname) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._database.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where Name = ?",new String[]{_lname}));
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
Common.LogImpl("461734921","Error getProcessTitleForName",0);
};
return _t;
}
public String  getProcessTitleForPID(int _lpid) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), main._database.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where ProzessAusfuehrID = ?",new String[]{BA.NumberToString(_lpid)}));
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
Common.LogImpl("461800458","Error getProcessTitleForPID",0);
};
return _t;
}
public String  getProzessTitelForName(String _lname) throws Exception{
String _t = "";
// ExecQuerySingleResult2 gives null when no row matches. It is mapped to "" so callers always get
// a string.
try {_t = main._database.ExecQuerySingleResult2("SELECT Titel FROM tbl_prz_prozess Where Name = ?",new String[]{_lname});
if (_t== null) {
_t = "";
}
} 
       catch (Exception e3) {
			ba.setLastException(e3); 
 Common.LogImpl("461407242","Datenbank getProzessTitelForName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),-65536);
 };
return _t;
}
// false only when the condition holds both SHOW=TRUE and "1"
public boolean  isNotShowTrue(String lct) throws Exception{
// Chr(34) is a double quote, so the 1 must appear quoted, as in "1". A null argument throws.
return (lct.contains("SHOW=TRUE") && lct.contains(Common.Chr((int) (34))+BA.NumberToString(1)+Common.Chr((int) (34)))) ? false : true;
}
}
