package obrator.firmus;

import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public boolean IsFirstProcessGroup(int ProzessAusfuehrID) throws Exception{
		String Antworten;
		// Prueft, ob es sich um die erste Seite eines Prozesses handelt (noch keine Antworten gegeben)
		try {
			Antworten=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT Gegebeneantworten FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?", new String[] {BA.NumberToString(ProzessAusfuehrID)});
			
		} catch (Exception e) {
		// If the query fails, this page is treated as the first page.
		ba.setLastException(e);Antworten="";
		Common.LogImpl("463963142","Datenbank IsFirstProcessGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		// A missing row (null) and an empty answer string both count as the first page.
		return Antworten==null || Antworten.length()<=0 ? true:false;
	}
	public boolean IsLastProcessGroup(int ProzessAusfuehrID) throws Exception{
		String Gruppenart="";
		// Pruefe, ob es sich um die letzte Seite (Historie) handelt
		try {
			Gruppenart=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT Gruppenart FROM tbl_prz_prozessgruppe WHERE ProzessAusfuehrID=?", new String[] {BA.NumberToString(ProzessAusfuehrID)});
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("463897606","Datenbank isLastProcessGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		// A missing row or a query error leaves the result false.
		return Gruppenart==null ? false:Gruppenart.contains("Historie");
	}
	public boolean IsMoreBonusModule() throws Exception{
		int countModule;
		//Pruefung, ob mehr als ein aktives Bonusmodul existiert.
		try {
			// COUNT comes back as text, so it is parsed as a double and then cast. Only more than
			// one active module returns true.
			countModule=(int) Double.parseDouble(dbModule.sqlCipher.ExecQuerySingleResult("SELECT COUNT(*) FROM tbl_bonusstruktur WHERE Active=1"));
			Common.LogImpl("458458115","IsMoreBonusModule countModule: "+BA.NumberToString(countModule),0);
			if (countModule>1) {
				return true;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("458458118","Datenbank MoreBonusModule Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean IsRegistrationRequired(int BenutzerID,String Zeitraum) throws Exception{
		String Referenzierung_id;
		//Pruefung, ob Bonusmassnahmen aus Gruppen mit Sofortregistrierung noch Resteinreichungen haben
		
		try {
			// The pattern uses Chr(34) (double quotes), so it matches the JSON fragment
			// sofortregistierung":"1 anywhere in Konfig. The key spelling must match the stored
			// text exactly.
			Referenzierung_id=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusart a,tbl_Bonusgruppe b WHERE b.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND b.Konfig LIKE ? AND f.benutzerid=? AND f.zeitraumid=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(BenutzerID),BA.NumberToString(getRegistrationId(Zeitraum))});
		 // IsNumber is checked before parsing, so a non-numeric value returns false instead of
		 // throwing. Only the first row returned is checked.
		 if (Referenzierung_id!=null && Common.IsNumber(Referenzierung_id) && Double.parseDouble(Referenzierung_id)>0)
			 return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449152030","Datenbank IsRegistrationRequired Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		return false;
	}
	public boolean LoginNewsAvailable() throws Exception{
		double Zaehler;
		//Prueft, ob Meldungen vorliegen, die seltener gesehen wurden als im Feld Repeats vorgesehen und deren Laufzeit (Gueltigab bis Gueltigbis) aktuell ist
		try {
			// The current time in ticks fills both placeholders. The strict comparisons exclude
			// news whose start or end equals the current time.
			Zaehler=Double.parseDouble(dbModule.sqlCipher.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_loginnews WHERE Repeats>Seen AND Gueltigab < ? AND Gueltigbis > ?", new String[] {BA.NumberToString(DateTime.getNow()),BA.NumberToString(DateTime.getNow())}));
			if (Zaehler>0)
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("464487433","Datenbank LoginNewsAvailable Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean IsBirthdateAllowed(int BenutzerID,int Zaehler,int min,int max,String JSONConfig,String von,String bis) throws Exception{
		String Geburtsdatum,Monatstag;
		int JahrerstesKind,JahrletztesKind;
		long ld_min,ld_max,ld_von,ld_bis;
		//Prueft bei gewuenschtem Alter, ob dieses im erlaubten Bereich liegt
		//JSONConfig= Konfiguration als JSON mit den Schluesseln minalter und/oder maxalter; beim Wert year wird nur das Jahr verglichen
		//von= Von-Datum des Zeitraums
		//bis= Bis-Datum des Zeitraums
		// min und max= Mindest- und Hoechstalter in Jahren
		// Zaehler<0 loest eine zusaetzliche Pruefung des Geburtsdatums aus
		            Geburtsdatum=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT Geburtsdatum FROM tbl_Benutzer WHERE ID=?", new String[] {BA.NumberToString(BenutzerID)});
					// This method has no try/catch, so a missing user row or a birth date shorter
					// than four characters throws to the caller. The first four characters are
					// taken as the birth year.
					JahrerstesKind=(int) Double.parseDouble(Geburtsdatum.substring(0,4)); //Nimmt das Geburtsjahr
					// von and bis must use this format. The method changes the global DateTime
					// format and leaves it as yyyy-MM-dd when it returns.
					DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
					ld_von=DateTime.DateParse(von);ld_bis=DateTime.DateParse(bis);
					DateTime.setDateFormat("yyyy-MM-dd");Monatstag=Geburtsdatum.substring(4);
					if (Monatstag.equalsIgnoreCase("-02-29"))  //Der 29.2. existiert nicht in jedem Jahr, daher wird der 1.3. verwendet
						Monatstag="-03-01";
					// Example: born 2010-05-20 with min 6 and max 18 gives ld_min 2016-05-20 and
					// ld_max 2028-05-20.
					ld_min=DateTime.DateParse(BA.NumberToString(JahrerstesKind+min)+Monatstag);ld_max=DateTime.DateParse(BA.NumberToString(JahrerstesKind+max)+Monatstag);
					if (Zaehler<0)
						checkBirthdate(Geburtsdatum);
					// Length above 2 rules out an empty string and "{}". The contains check skips
					// JSON parsing when neither key can be present.
					if (JSONConfig.length()>2 && (JSONConfig.contains("minalter") || JSONConfig.contains("maxalter"))) { //Prueft das Alter anhand der Regeln aus der Konfiguration
						JahrletztesKind=(int) Double.parseDouble(bis.substring(0,4)); //Jahr des Bis-Datums
						JSONParser jsonparser=new JSONParser();jsonparser.Initialize(JSONConfig);Map tmap=new Map();
						tmap=jsonparser.NextObject();
						// If the parsed value is not a JSON object, the default date rule below
						// applies.
						if (tmap.getObjectOrNull() instanceof java.util.Map<?, ?>) {
							if (tmap.ContainsKey("minalter") && tmap.Get("minalter").equals("year")) {
								// Example: min 6 and bis in 2016 accept a birth year of 2010 but
								// reject 2011.
								if (JahrerstesKind>JahrletztesKind - min) //Mindestalter im Jahr des Bis-Datums noch nicht erreicht
									return false;
							}
							else if (ld_min>ld_bis)
								return false;
							
							if (tmap.ContainsKey("maxalter") && tmap.Get("maxalter").equals("year")) {
								// Example: max 30 and bis in 2024 reject a birth year of 1990,
								// because 1990 < 1994.
								if (JahrerstesKind<JahrletztesKind - max)
									return false;
							}
							else if (ld_max<ld_von)
								return false;
						}
						else //Ohne Regeln: Mindestalter muss bis zum Bis-Datum erreicht und Hoechstalter nicht vor dem Von-Datum ueberschritten sein
							if (ld_min>ld_bis || ld_max<ld_von)
								return false;
					}
					else
						if (ld_min>ld_bis || ld_max<ld_von)//Ohne Regeln: Mindestalter muss bis zum Bis-Datum erreicht und Hoechstalter nicht vor dem Von-Datum ueberschritten sein
							return false;
			// Reached only when every age check has passed.
			return true;
	}
	public boolean MeasureBelongsToDeOrRegistrationGroup(int bonusartid) throws Exception{
		String Referenzierung_id;
		//Prueft, ob Bonusart zu einer Gruppe mit Sofortregistrierung oder Sofortderegistrierung gehoert
		try {
			Referenzierung_id=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE BonusGruppeID=g.ID AND (g.Konfig LIKE ? OR g.Konfig LIKE ?) And b.ID=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%","%sofortderegistrierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(bonusartid)});
			// Only a count of exactly "1" counts as a match. Zero, a higher count or a query error
			// returns false.
			if (Referenzierung_id.equals(BA.NumberToString(1)))
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449741832","Datenbank MeasureBelongsToDeOrRegistrationGroup Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean MeasureBelongsToRegistrationGroup(int bonusartid) throws Exception{
		String Referenzierung_id;
		//Prueft, ob Bonusart zu einer Gruppe mit Sofortregistrierung gehoert
		try {
			Referenzierung_id=dbModule.sqlCipher.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE BonusGruppeID=g.ID AND (g.Konfig LIKE ?) And b.ID=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(bonusartid)});
			if (Referenzierung_id.equals(BA.NumberToString(1)))
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449676292","Datenbank MeasureBelongsToRegistrationGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		return false;
	}
}
