package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
// Total maximum payout divided by the points coefficient
public double  _getmaxpoints(int _serverid) throws Exception{
// The result is in points, not money. For example, a total of 500 with a coefficient of 0.5 gives
// 1000 points.
double _result = 0;
// These log calls read the settings outside the try, so a failure in _getsettingvalue here reaches
// the caller.
anywheresoftware.b4a.keywords.Common.LogImpl("453018625","BonusauszahlungMaxBetragGesamt: "+_getsettingvalue("BonusauszahlungMaxBetragGesamt",_serverid),0);
anywheresoftware.b4a.keywords.Common.LogImpl("453018626","BonusauszahlungPunkteKoeffizient: "+_getsettingvalue("BonusauszahlungPunkteKoeffizient",_serverid),0);
// A missing or non-numeric setting makes parsing throw, and 0 is returned. A coefficient of 0 does
// not throw: the result is Infinity, or NaN for 0/0.
try {
_result = (double)(Double.parseDouble(_getsettingvalue("BonusauszahlungMaxBetragGesamt",_serverid)));
_result = _result/(double)Double.parseDouble(_getsettingvalue("BonusauszahlungPunkteKoeffizient",_serverid));
if (true) return _result;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453018630","Datenbank GetMaxPoints Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
// Maximum payout per user divided by the points coefficient
public double  _getmaxpointsuser(int _serverid) throws Exception{
double _result = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("452953089","BonusauszahlungMaxBetragGesamt: "+_getsettingvalue("BonusauszahlungMaxBetragProUser",_serverid),0);
anywheresoftware.b4a.keywords.Common.LogImpl("452953090","BonusauszahlungPunkteKoeffizient: "+_getsettingvalue("BonusauszahlungPunkteKoeffizient",_serverid),0);
try {
// Same rules as _getmaxpoints, but with the per-user maximum. A missing or unparsable value gives
// 0.
_result = (double)(Double.parseDouble(_getsettingvalue("BonusauszahlungMaxBetragProUser",_serverid)));
_result = _result/(double)Double.parseDouble(_getsettingvalue("BonusauszahlungPunkteKoeffizient",_serverid));
if (true) return _result;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("452953094","Datenbank GetMaxPointsUser Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
public int  _getbriefperpost(int _serverid) throws Exception{
int _result = 0;
try {
// The stored value is parsed as a double and truncated, so "2.7" becomes 2. A missing row or NULL
// makes parsing throw, and 0 is returned.
_result = (int) (Double.parseDouble(_database.cipher.ExecQuerySingleResult2("SELECT BriefPerPost FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_serverid)})));
if ((anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_result)))) { 
if (true) return _result;
 }else {
if (true) return (int) (0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("460882951","Datenbank Fehler getLetterByMail: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return (int) (0);
}
public anywheresoftware.b4a.objects.collections.List  _getloginnews() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
_rs = new SQL.ResultSetWrapper();
// Both bounds are compared with the same current time in milliseconds and are exclusive, so an
// entry is shown only strictly inside its window and only while Repeats exceeds Seen.
_rs = (SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _database.cipher.ExecQuery2("SELECT * FROM tbl_loginnews WHERE Repeats>Seen AND Gueltigab < ? AND Gueltigbis > ?",new String[]{BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
// An error partway through returns the rows already collected rather than an empty list.
while (_rs.NextRow()) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
_map.Put((Object)("Titel"),(Object)(_rs.GetString("Titel")));
_map.Put((Object)("Content"),(Object)(_rs.GetString("Content")));
_map.Put((Object)("Repeats"),(Object)(_rs.GetInt("Repeats")));
_map.Put((Object)("Seen"),(Object)(_rs.GetInt("Seen")));
_result.Add((_map.getObject()));
 }
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("464552980","Datenbank getLoginNews Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
// First message with webID 0, together with its attachments
public anywheresoftware.b4a.objects.collections.Map  _getfirstmessage() throws Exception{
anywheresoftware.b4a.objects.collections.Map _firstmessage = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _theid = 0;
anywheresoftware.b4a.objects.collections.List _anhaenge = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ncursor = null;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _attachment = null;
_firstmessage = new anywheresoftware.b4a.objects.collections.Map();
_firstmessage.Initialize();
try {
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// LIMIT 1 means the row count is only 0 or 1. With no match, the returned map stays empty and has
// no "Anhaenge" key.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.cipher.ExecQuery("SELECT ID,Betreff,Text FROM tbl_Nachrichten WHERE webID=0 LIMIT 1"));
if (_cursor.getRowCount()==1) { 
_cursor.setPosition((int) (0));
_theid = _cursor.GetInt("ID");
_firstmessage.Put((Object)("ID"),(Object)(_theid));
_firstmessage.Put((Object)("Betreff"),(Object)(_cursor.GetString("Betreff")));
_firstmessage.Put((Object)("Text"),(Object)(_cursor.GetString("Text")));
_anhaenge = new anywheresoftware.b4a.objects.collections.List();
_anhaenge.Initialize();
_ncursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ncursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _database.cipher.ExecQuery2("SELECT Bezeichnung,Datei,Mime,Dateisuffix,Dateigroesse FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",new String[]{BA.NumberToString(_theid)}));
// A message without attachments still gets "Anhaenge", as an empty list.
if (_ncursor.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("454067216","Anhänge aus DB cursor.RowCount: "+BA.NumberToString(_ncursor.getRowCount()),0);
{
final int step = 1;
final int limit = (int) (_ncursor.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
_ncursor.setPosition(_n);
_attachment = new anywheresoftware.b4a.objects.collections.Map();
_attachment.Initialize();
_attachment.Put((Object)("mime"),(Object)(_ncursor.GetString("Mime")));
_attachment.Put((Object)("bezeichnung"),(Object)(_ncursor.GetString("Bezeichnung")));
// the attachment content is read from the file named in the Datei column
_attachment.Put((Object)("datei"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ncursor.GetString("Datei"))));
_attachment.Put((Object)("dateisuffix"),(Object)(_ncursor.GetString("Dateisuffix")));
// The size is passed on as a string, not a number.
_attachment.Put((Object)("dateigroesse"),(Object)(_ncursor.GetString("Dateigroesse")));
_anhaenge.Add((_attachment.getObject()));
 }
};
 };
_ncursor.Close();
_firstmessage.Put((Object)("Anhaenge"),(Object)(_anhaenge.getObject()));
 };
_cursor.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454067234","Datenbank Fehler4: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _firstmessage;
}
public int  _getmaxfileforprocessquestion(int _userid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _userinfos = null;
try {
_userinfos = new anywheresoftware.b4a.objects.collections.Map();
_userinfos = _getusermap(_userid);
if ((_userinfos.getSize()>0)) { 
// maxFiles is used only when present, non-null and numeric. Any other case, an empty user map or
// an error falls through to the default of 1.
if (_userinfos.ContainsKey((Object)("maxFiles")) && _userinfos.Get((Object)("maxFiles"))!= null && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_userinfos.Get((Object)("maxFiles"))))) { 
// A fractional value is truncated, so 2.9 becomes 2.
if (true) return (int) (BA.ObjectToNumber(_userinfos.Get((Object)("maxFiles"))));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("463373319","Datenbank GetMaxFileForProcessQuestion Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return (int) (1);
}
public boolean  _getmailneedsvalidation(int _serverid) throws Exception{
int _result = 0;
try {
// The value is truncated before the comparison, so 1.5 also counts as 1. A missing row or NULL
// lands in the catch and gives false.
_result = (int) (Double.parseDouble(_database.cipher.ExecQuerySingleResult2("SELECT MailNeedsValidation FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_serverid)})));
anywheresoftware.b4a.keywords.Common.LogImpl("448037891","mailNeedsValidation: "+BA.NumberToString(_result),0);
// Only 1 means true. 0, 2 or any other number gives false.
if (_result==1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("448037896","Datenbank getMailNeedsValidation Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
