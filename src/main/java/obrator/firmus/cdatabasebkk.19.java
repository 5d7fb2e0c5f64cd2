package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/*
 * Database query helpers for bonus periods, bonus activities, consent data,
 * contact options, contacts and news counts.
 * Members used here but declared elsewhere in the class:
 *   dbModule            - field: holds the shared database module
 *   dbModule.database   - SQLCipher connection used for the queries
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
	public String getCloseBonusActivityYear(int BonusActivityId) throws Exception{
try {
String res; 
// Returns null when no row matches, whereas getBonusPeriod returns "" for that case.
res = dbModule.database.ExecQuerySingleResult2("SELECT p.zeitraum FROM tbl_Bonusaktivitaet a, tbl_BonusPeriod p WHERE a.ID= ? AND p.ID=a.zeitraumid",new String[]{BA.NumberToString(BonusActivityId)});
return res;
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("450921487","Datenbank GetCloseBonusActivityYearFromId Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
return "";
}
}
public int getCloseBonusIdFromEarlierPeriod(int Benutzerid,int bonusartid) throws Exception{
try {
int newid;
// Takes the first row only, so ORDER BY ID DESC yields the newest activity of this type with
// status below 8. With no row the query gives null, parseDouble throws, and the method returns -1.
newid = (int) Double.parseDouble(dbModule.database.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusaktivitaet WHERE BenutzerID=? AND BonusartID=? AND BonusaktivitaetStatusID<8 ORDER BY ID DESC",new String[]{BA.NumberToString(Benutzerid), BA.NumberToString(bonusartid)}));
// The IsNumber test always passes for an int, so only newid>0 decides; an ID of 0 or less also
// returns -1.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(newid)) && newid>0) return newid;
} 
catch (Exception e) { 
ba.setLastException(e);
Common.LogImpl("452559892","Datenbank GetCloseBonusIdFromEarlierPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public String getBonusPeriod(int BonusActivityId) throws Exception{
String r; 
try {
if ((r = dbModule.database.ExecQuerySingleResult2("SELECT p.zeitraum FROM tbl_BonusPeriod p, tbl_Bonusaktivitaet b WHERE p.ID=b.zeitraumid AND b.ID=?",new String[]{BA.NumberToString(BonusActivityId)}))!= null ) {
return r; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("450135049","GetBonusPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
return "";
}
return "";
}
public boolean hasConsentToTheUseOfPersonalData(int Benutzerid) throws Exception{
try {
// 0 means no consent and -1 means no user or a non-numeric value; only values above 0 count as
// consent.
if (getConsentToTheUseOfPersonalDataInt(Benutzerid)>0) {
return true; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460555269","Datenbank Fehler getConsentToTheUseOfPersonalData: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return false;
}
public int getConsentToTheUseOfPersonalDataInt(int BenutzerID) throws Exception{
String val;
try {
if ((val = dbModule.database.ExecQuerySingleResult2("SELECT Einwilligungserklaerung FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(BenutzerID)}))!= null && anywheresoftware.b4a.keywords.Common.IsNumber(val))
return (int)Double.parseDouble(val);
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460620807","Datenbank Fehler GetConsentToTheUseOfPersonalDataInt: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public boolean hasContactOption(int Benutzerid) throws Exception{
try {
if (getContactOptionInt(Benutzerid)>-1) {
return true; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460686341","Datenbank Fehler getConsentToTheUseOfPersonalData: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return false;
}
public int getContactOptionInt(int BenutzerID) throws Exception{
int val;
// This first query only feeds the log; the value is read again below.
try {Common.LogImpl("460751875","GetContactOptionInt: " + (dbModule.database.ExecQuerySingleResult("SELECT Kontaktaufnahme FROM tbl_Benutzer WHERE ID="+BA.NumberToString(BenutzerID))),0);
// 0 is a valid option here, so hasContactOption treats anything above -1 as set. No matching user
// gives null, parseDouble throws, and -1 comes back.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString((val = (int) (Double.parseDouble((dbModule.database.ExecQuerySingleResult("SELECT Kontaktaufnahme FROM tbl_Benutzer WHERE ID="+BA.NumberToString(BenutzerID)))))))))
return val;  
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460751879","Datenbank Fehler GetConsentToTheUseOfPersonalDataInt: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public List getContacts(int BenutzerID) throws Exception{
List l1;
Map d1;
l1 = new List();
l1.Initialize();
SQL.CursorWrapper curr;
try {
		curr = new SQL.CursorWrapper();
// Rows with Status 8 are left out; the join also drops contacts whose KontaktartID has no
// lst_kontaktart entry.
curr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(dbModule.database.ExecQuery2("SELECT k.ID,Kontaktdaten,Name,KontaktartID FROM tbl_kontakt k,lst_kontaktart a WHERE k.KontaktartID=a.ID AND BenutzerID=? AND Status<>8",new String[]{BA.NumberToString(BenutzerID)})));
if (curr.getRowCount()>0) {
for (int nr=0; nr<=curr.getRowCount()-1;nr++){
curr.setPosition(nr);
d1 = new Map();
d1.Initialize();
d1.Put("ID",curr.GetInt("k.ID"));
d1.Put("Kontaktdaten",curr.GetString("Kontaktdaten"));
d1.Put("Name",curr.GetString("Name"));
d1.Put("KontaktartID",curr.GetString("KontaktartID"));
l1.Add(d1.getObject());
}
}
curr.Close();
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("447841301","Datenbank getContacts Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
}
// Empty list both when nothing matches and when the query fails.
return l1;
}
public int getNewsCount() throws Exception{
try {
// Counts only news outside group 3; a failure also gives 0, which looks the same as no news.
return (int)Double.parseDouble(dbModule.database.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_news WHERE GruppeID<>3"));
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("448693252","Datenbank ConutNews Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
return 0;
}
}
}
