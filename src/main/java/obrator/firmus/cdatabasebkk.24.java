package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Read queries on the message, user and news tables of _database._cipher. Every method catches and
 * logs its own exceptions, so callers get an empty or partly filled result instead of an error.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Collects the Datei value of every attachment row of the message, in cursor order.
 */
public List _getmessageimageslisttodelete(int _messageid)throws Exception{
List _l = new List();
_l.Initialize();
try {
SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery2("SELECT Datei FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",new String[]{BA.NumberToString(_messageid)}));
if (_cursor.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
for (int _i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_cursor.setPosition(_i);
_l.Add(_cursor.GetString("Datei"));
 }
};
 };
_cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("454329357", "Datenbank getMessageImagesListToDelete Fehler: " + Common.LastException(getActivityBA()).getMessage(), -65536);};
return _l;
}
public List _getmessagesgroup(int _anz,String _themaname,int _last,boolean _reverse)throws Exception{
List a = new List();
a.Initialize();
try {
// Both branches sort by ID descending, so the list starts with the highest ID. Below _last this
// gives the _anz messages just before it. Above _last it gives the _anz newest ones, so messages
// right after _last are passed over when more than _anz exist. Status 9 and higher is never
// loaded.
SQL.CursorWrapper cursor;
// Reverse loads the messages below the given ID, otherwise those above it
if (_reverse) { 
cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Betreff=? AND ID<? AND Status<9 ORDER BY ID DESC LIMIT ?",new String[]{_themaname,BA.NumberToString(_last),BA.NumberToString(_anz)}));
 }else {
cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Betreff=? AND ID>? AND Status<9 ORDER BY ID DESC LIMIT ?",new String[]{_themaname,BA.NumberToString(_last),BA.NumberToString(_anz)}));
 };
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
cmessage l = new cmessage();
l._initialize(ba,cursor.GetInt("ID"));
a.Add(l);
 }
};
 };
cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("453477403", "Datenbank getMessagesGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return a;
}
/**
 * IDs of all messages, whatever their status.
 */
public List _getmessageslist()throws Exception{
List a = new List();
a.Initialize();
try {
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery("SELECT ID FROM tbl_Nachrichten"));
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
a.Add(cursor.GetInt("ID"));
 }
};
 };
cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("453346317", "Datenbank getMessagesList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return a;
}
public List _getmessagesthemelist()throws Exception{
List a = new List();
a.Initialize();
// A subject whose rows all have a null webID is left out, because Max gives null and the join
// never matches. Two rows sharing the top webID list the subject twice.
try {
// Latest message of each subject
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery("Select * from  tbl_Nachrichten inner join ( Select Betreff, Max(webID) As latest from tbl_Nachrichten group by Betreff) r on tbl_Nachrichten.webID = r.latest And tbl_Nachrichten.Betreff = r.Betreff order by webID desc"));
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
String themaName = cursor.GetString("Betreff");
Map m = getThemeSummary(themaName);
// These three keys are set after the summary, so they replace any keys of the same name it holds.
m.Put("thema",themaName);
m.Put("anzahl",getThemeMessageCount(themaName));
m.Put("nichtGelesen",getThemeUnreadCount(themaName));
a.Add(m.getObject());
 }
};
 };
cursor.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("453280789", "Datenbank getMessagesThemeList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return a;
}
public String  _getmobilenumber(int _userid)throws Exception{
String mobileNumber = "";
try {
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _database._cipher.ExecQuery2("SELECT Handynummer FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_userid)}));
// Zero or several matching users both give an empty string.
if (cursor.getRowCount()==1) { 
cursor.setPosition((int) (0));
mobileNumber = cursor.GetString("Handynummer");
 };
cursor.Close();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);Common.LogImpl("447710219", "Datenbank getMobileNumber Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return mobileNumber;
}
public String  _getnewsfilepath(String _placeholderkey,int _newsid)throws Exception{
try {
String filepath = _database._cipher.ExecQuerySingleResult2("SELECT Filepath FROM tbl_news_bilder WHERE PlaceholderKey =? AND NewsID=?",new String[]{_placeholderkey,BA.NumberToString(_newsid)});
// A missing row gives null and ends as an empty string, the same as an error.
if (filepath!= null ) { 
return filepath;
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("448955399", "Datenbank getNewsFilepath Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return "";
}
public Map  _getnewsfromid(int _newsid)throws Exception{
Map m = new Map();
m.Initialize();
try {
SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database._cipher.ExecQuery2("SELECT ID,GruppeID,KategorieID,Titel,Anreisser,Content,Data FROM tbl_news WHERE ID=?",new String[]{BA.NumberToString(_newsid)}));
// With no row the map stays empty. Several rows would leave only the last one's values.
while (cursor.NextRow()) {
m.Put("ID",cursor.GetInt("ID"));
m.Put("GruppeID",cursor.GetInt("GruppeID"));
m.Put("KategorieID",cursor.GetInt("KategorieID"));
m.Put("Titel",cursor.GetString("Titel"));
m.Put("Anreisser",cursor.GetString("Anreisser"));
m.Put("Content",cursor.GetString("Content"));
String d = cursor.GetString("Data");
// Data holds a JSON object, or nothing
if (d.length()>0) { 
JSONParser parser = new JSONParser();
parser.Initialize(d);
m.Put("Data",parser.NextObject().getObject());
 }else {
m.Put("Data","");
 };
 }
;
cursor.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("448889882", "Datenbank getNewsFromID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), -65536);};
return m;
}
}
