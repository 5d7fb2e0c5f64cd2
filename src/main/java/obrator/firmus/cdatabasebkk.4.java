package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Query helpers over database.sql. Each boolean check catches any failure, logs it in red and
 * answers false, so callers cannot tell "no" from "error".
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
	private static HashMap<String, Method> htSubs;
    public vaccination vaccination = null;
    public vaccinationbook vaccinationBook = null;
    public vaccinationcalendar vaccinationCalendar = null;
    public vaccinationoverlay vaccinationOverlay = null;
    public validation validation = null;
    public b4xcollections b4xCollections = null;

    private void  innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.cdatabasebkk");
            // htSubs is static, so the sub lookup table is loaded once and shared by every later
            // instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
        }
		// Shell mode calls _class_globals by reflection. Otherwise it is raised as an event, which
		// still initialises the globals.
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", cdatabasebkk.class).invoke(this, new Object[] {null});
        else {
            
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public boolean  AddressChangeIsAvailable(int _userid) throws Exception{
try {
		 // COUNT always yields one numeric row, so parseDouble only fails if the query itself
		 // fails.
		 double d = Double.parseDouble( database.sql.ExecQuerySingleResult2( "SELECT COUNT(ID) FROM tbl_Adressen WHERE Status<>3 AND BenutzerID= ?" ,new String[] {BA.NumberToString(_userid)} ) );
		 if (d>0){
		 return true;
		 };
	} 
       catch (Exception e1) {
			ba.setLastException(e1);
anywheresoftware.b4a.keywords.Common.LogImpl("457933831","Datenbank AddressChangeIsAvailable Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}


public String  createSettings(boolean _reaupdatein100d,int _allowfingerprint) throws Exception{
int _reaupdatein100daintager = 0;
// Stored as 1 or 0 because the column is INTEGER.
if (_reaupdatein100d) { 
_reaupdatein100daintager = (int) (1);};
anywheresoftware.b4a.objects.collections.List _listemitspalten = new anywheresoftware.b4a.objects.collections.List();
_listemitspalten.Initialize();
_listemitspalten.Add((Object)("ID INTEGER PRIMARY KEY"));
_listemitspalten.Add((Object)("DB_Mod_Datum INTEGER"));
_listemitspalten.Add((Object)("ZeitUnterschied INTEGER"));
_listemitspalten.Add((Object)("LetzteVersionMitModDB TEXT"));
_listemitspalten.Add((Object)("PasswortRegex TEXT"));
_listemitspalten.Add((Object)("StartHelpChecked INTEGER"));
_listemitspalten.Add((Object)("KVNumberNotice INTEGER"));
_listemitspalten.Add((Object)("AllowFingerprint INTEGER"));
_listemitspalten.Add((Object)("KVPrivacyNotice INTEGER"));
_listemitspalten.Add((Object)("GMKey TEXT"));
_listemitspalten.Add((Object)("JSONMenu Text"));
database.createTable("tbl_Settings",_listemitspalten);
// Values must stay in the same order as the column list. The flag derived from _reaupdatein100d is
// written to KVNumberNotice. DB_Mod_Datum gets the current ticks.
database.insertRow("tbl_Settings","ID,DB_Mod_Datum,ZeitUnterschied,LetzteVersionMitModDB,PasswortRegex,StartHelpChecked,KVNumberNotice,AllowFingerprint,KVPrivacyNotice,GMKey,JSONMenu",""+BA.NumberToString(1)+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(0)+",'"+"0.01"+"',"+"'',"+BA.NumberToString(1)+","+BA.NumberToString(_reaupdatein100daintager)+","+BA.NumberToString(_allowfingerprint)+","+BA.NumberToString(0)+", '"+"NULL"+"'"+",'"+""+"'");
return "";
}


// Returns the whole years elapsed since the given yyyy-MM-dd date.
public int  DaysSince(String _datum) throws Exception{
// DateTime's date format is process-wide, so this also changes how other code parses and formats
// dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
double d = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datum);
// 365-day years truncated toward zero. For example, 400 days gives 400/365 = 1.09, which becomes
// 1, and 364 days gives 0.
return (int) (d/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay/(double)365);
}

public boolean  bonusAuszahlungAktiv(int _systemid) throws Exception{
try {
		String _rettovag = "";
		 _rettovag =database.sql.ExecQuerySingleResult2( "SELECT BonusauszahlungAktiv FROM tbl_BonusAuszahlungSettings WHERE ID=?" ,new String[] {BA.NumberToString(_systemid)} );
		// ExecQuerySingleResult2 returns null when no row matches, so a missing system ID yields
		// false. Text values also yield false.
		if (_rettovag!= null && anywheresoftware.b4a.keywords.Common.IsNumber(_rettovag) && Double.parseDouble(_rettovag)>0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("449348615","Datenbank bonusAuszahlungAktiv Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  hauptSiehtFamis(int _systemid) throws Exception{
try {
		String _rettovag = "";
		 _rettovag =database.sql.ExecQuerySingleResult2( "SELECT HauptSiehtFamis FROM tbl_BonusAuszahlungSettings WHERE ID=?" ,new String[] {BA.NumberToString(_systemid)} );
		if (anywheresoftware.b4a.keywords.Common.IsNumber(_rettovag) && Double.parseDouble(_rettovag)>0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("449283079","Datenbank HauptSiehtFamis Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}

public boolean  bonusOfflineExist(int _userid,int _bonusid,int _zeitraumid) throws Exception{
try {
		String _res = "";
		 _res =database.sql.ExecQuerySingleResult2( "SELECT ID FROM tbl_BonusZuVerschicken WHERE BenutzerId=? AND BonusartId=? AND zeitraumid=?" ,new String[] {BA.NumberToString(_userid),BA.NumberToString(_bonusid),BA.NumberToString(_zeitraumid)} );
// With no matching row the result is not a number, so this is the existence test.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
return anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("452494344","Datenbank BonusOfflineExist Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  bonusWithPages(int _bonusid) throws Exception{
try {
		 double d = Double.parseDouble( database.sql.ExecQuerySingleResult2( "SELECT COUNT(ID) FROM tbl_BonusartSeiten WHERE BonusID=?" ,new String[] {BA.NumberToString(_bonusid)} ) );
if (d>0) { 
return anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("452428808","Datenbank BonusWithPages Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  checkAttachement(int _id,int _message) throws Exception{
try {
		 // The arguments go in placeholder order, message first and then attachment ID, the
		 // reverse of the method's parameter order.
		 double d = Double.parseDouble( database.sql.ExecQuerySingleResult2( "SELECT COUNT(*) FROM tbl_nachrichtenanhang_nachricht WHERE tbl_nachrichten_webID=? AND tbl_nachrichtenanhang_ID=?" ,new String[] {BA.NumberToString(_message),BA.NumberToString(_id)} ) );
return (d>0);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("454001673","Datenbank Fehler CheckAttachement: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}
}
