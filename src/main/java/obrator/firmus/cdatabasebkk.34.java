package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public String  _getversionmoddb() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _result = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Stays "0" when the settings table has no row or the query fails.
_result = "0";
try {
_cur.setObject((android.database.Cursor)(_database._sql.ExecQuery("SELECT LetzteVersionMitModDB FROM tbl_Settings")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_result = _cur.GetString("LetzteVersionMitModDB");
 };
_cur.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("457868299","Datenbank Fehler in getVersionModDB: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
// with the bonus module active, activities are counted by main account, otherwise by user
public boolean  _hasbonusactivity(int _moduleid) throws Exception{
// The branch is chosen by whether the bonus module is active, not by the moduleid parameter, which
// only filters the groups.
if (_isModuleActive(bonusmaintui._moduleid)) { 
// Inner joins mean only activities with a matching status, proof type, group and period row are
// counted.
if (Double.parseDouble(_database._sql.ExecQuerySingleResult2("SELECT COUNT(*) "
+"FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p "
+"WHERE b.ID=a.BenutzerID "
+"AND a.BonusaktivitaetStatusID=s.ID "
+"AND a.BonusartID=ba.ID "
+"AND p.ID=a.zeitraumid "
+"AND g.ModulID=? "
+"And n.ID=a.BonusNachweisArtID "
+"AND g.ID=ba.BonusGruppeID "
+"AND b.HauptID=? "
+"ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(_moduleid),BA.NumberToString(login._mainuserid)}))>0) { 
return true;
 };
 }else {
// Without the bonus module, only activities of the logged-in user's own ID count.
if (Double.parseDouble(_database._sql.ExecQuerySingleResult2("SELECT Count (*) "
+"FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p "
+"WHERE b.ID=a.BenutzerID "
+"AND a.BonusaktivitaetStatusID=s.ID "
+"AND a.BonusartID=ba.ID "
+"AND p.ID=a.zeitraumid "
+"AND g.ModulID=? "
+"AND n.ID=a.BonusNachweisArtID "
+"AND g.ID=ba.BonusGruppeID "
+"AND b.ID=? "
+"ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(_moduleid),BA.NumberToString(login._userid)}))>0) { 
return true;
 };
 };
return false;
}
public boolean  _hasprocess(String _process) throws Exception{
try {
// A query error is logged and yields false, the same as no process with that name.
if (Double.parseDouble(_database._sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_prz_prozess WHERE Name = ?",new String[]{_process}))>0) { 
return true;
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("461997063","Datenbank getProcesses Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return false;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// The database is opened on first use and reused after that.
if (!_database.IsInitialized()) { 
_database._initialize(this.ba,"bkk.db");};
return "";
}
// stores the attachment's data in the database and writes its content to a file in the internal directory
public String  _insertattachment(int _messageid,obrator.firmus.cmessageattachment _attach) throws Exception{
String _filename = "";
try {
// Slashes become underscores so the name cannot point into a subdirectory; "a/b" gives "a_b" plus
// the current millisecond count plus ".txt".
_filename = _attach.getName().replace("/", "_").replace("\\", "_")+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".txt";
// The row is inserted before the file is written, so a failed write leaves a row naming a file
// that does not exist.
_database._sql.ExecNonQuery2("INSERT INTO tbl_Nachrichtenanhang(NachrichtID,Bezeichnung,Datei,Mime,Dateisuffix,Dateigroesse) "
+"VALUES (?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_messageid),_attach.getName(),_filename,_attach.getMime(),_attach.getSuffix(),BA.NumberToString(_attach.getSize())}));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_attach.getContent());
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("453870599","Datenbank Fehler InsertAttachement: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
