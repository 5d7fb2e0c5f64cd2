package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import b4a.example.maputilities;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {



	/**
	 * True only if the row exists and resteinreichungen is numeric and above zero. No row, a
	 * non-numeric value or a query error all give false.
	 */
	public boolean CheckIfBonusIsAvailable(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		try {
			String resteinreichungen=(String)(db.sql.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)}));
		
			if (resteinreichungen!=null){
				if (Common.IsNumber(resteinreichungen) && Double.parseDouble(resteinreichungen)>0){
					return true;
				}
			}
		} catch (Exception e) {
			
			// The exception is stored first so that LastException in the log line reports this
			// failure.
			ba.setLastException(e) ;
			Common.LogImpl("451118088", "Datenbank CheckIfBonusIsAvailable Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	public boolean CheckIfBonusVisible(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		Common.LogImpl("450397185", "bonusTypeId: "+BA.NumberToString(bonusartid),0);
		Common.LogImpl("450397186", "userID: "+BA.NumberToString(benutzerID),0);
		Common.LogImpl("450397187", "periodID: "+BA.NumberToString(zeitraumID),0);
		try {
			
			String temp="";
			// without a period only the user's entries for this bonus type are counted
			if (zeitraumID>0){
				temp=(String)(db.sql.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)}));
			}else{
				temp=(String)(db.sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID)}));
			}
			if (temp!=null){
				if (Common.IsNumber(temp)){
					return true;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("450397202", "Datenbank CheckIfBonusVisible Fehler: "+Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		} 
		return false;
		
	}
	
	public boolean CheckIfBonusTypeVisible(int BonusArtID) throws Exception{
		
		try {
			
			String temp="";
			
			// Matches any row of this bonus type for any user or period; only the first row's ID
			// is checked.
			temp=(String)(db.sql.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=?", new String[]{BA.NumberToString(BonusArtID)}));
			
			if (temp!=null){
				if (Common.IsNumber(temp)){
					return true;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("450462727", "Datenbank CheckIfBonusVisible Fehler: "+Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		} 
		return false;
		
	}
	
	public boolean CheckMessages(int id,String betreff,boolean lessThan) throws Exception{
		
		try {
			
			int anzahl=0;
			// counts open messages with the same subject before or after the given id
			if(lessThan){
				// COUNT comes back as text such as "3", so it is parsed as a double before the int
				// cast.
				anzahl=(int)(Double.parseDouble(db.sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Nachrichten WHERE Betreff=? AND Status<9 AND ID<?", new String[]{betreff,BA.NumberToString(id)})));
			} else {
				anzahl=(int)(Double.parseDouble(db.sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Nachrichten WHERE Betreff=? AND Status<9 AND ID>?", new String[]{betreff,BA.NumberToString(id)})));
			}
			if (anzahl>0){
				return true;
			}			
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("453542930", "Datenbank checkMessages Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	public boolean CheckPeriodIdFromUser(int benutzerid,int zeitraumID) throws Exception{
		try {			
			// True as soon as at least one availability row links this user to the period.
			if (Double.parseDouble(db.sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusverfuegbarkeit WHERE benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(benutzerid),BA.NumberToString(zeitraumID)}))>0){
				return true;
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("451773449", "Datenbank CheckPeriodIdFromUser Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	/**
	 * Returns true unless a row exists with a requirement longer than two characters and
	 * voraussetzungErfuellt is exactly "0". A missing row makes the trim below throw, which is
	 * caught, so that case also returns true.
	 */
	public boolean CheckRequirementFulfilled(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		try {
			String voraussetzung=(String)(db.sql.ExecQuerySingleResult2("SELECT voraussetzung FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)}));
			// a requirement of two characters or less counts as no requirement
			if (voraussetzung.trim().length()<=2){
			} else {
				String voraussetzungerfullt=(String)(db.sql.ExecQuerySingleResult2("SELECT voraussetzungErfuellt FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)}));
				
				// Only the text "0" counts as unfulfilled; any other value, number or not, leaves
				// the result true.
				if (Common.IsNumber(voraussetzungerfullt) && voraussetzungerfullt.equals(BA.NumberToString(0))){
					return false;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("451183627", "Datenbank CheckRequirementFulfilled Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return true;
		
	}
	
	
	public int CountAppointment(String terminartenbezeichnung,String impfungsbezeichnung,int benutzerID,int anzeigen)throws Exception{
		int anzahl=0;
		try {				
			// Any query or parse error leaves the count at 0, so callers cannot tell a failure
			// from no appointments.
			double anzahl_temp=Double.parseDouble(db.sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_gesundheitskalender WHERE terminartbezeichnung=? AND impfungsbezeichnung=? AND benutzer_id=? AND anzeigen=?", new String[]{terminartenbezeichnung,impfungsbezeichnung,BA.NumberToString(benutzerID),BA.NumberToString(anzeigen)}));
			anzahl=(int)anzahl_temp;
					
		} catch (Exception e) {
			
			ba.setLastException(e);
			Common.LogImpl("456098825","CDatabaseBKK CountAppointment Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return anzahl;
		
	}
	
	
	  /**
	   * Creates db and mapUtilities; every query method needs db, so this must run before them.
	   */
	  public String _class_globals() throws Exception{ 
		
	    db = new database(); 
	    mapUtilities = new maputilities();
			
		
		return "";
	}
	
		
	/**
	 * After this, queries on db.sql fail and each check falls back to its default result.
	 */
	public String Close() throws Exception {
		
		db.sql.Close();
		
		return "";
	}
	
	
	
	
}
