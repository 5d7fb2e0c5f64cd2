package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Reads bonus groups, bonus activities and their period mappings from database.sqlCipher. On a
 * query error each method logs it, records it via ba.setLastException and returns a fallback value
 * instead of throwing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	
	/**
	 * Lists the activities of one bonus group that are offered to a user in a period and pass the
	 * date, age/config and gender checks. A user_id of 0 means the logged-in user. On error, the
	 * rows collected so far are returned.
	 */
	public List  getBonusGroupActivitiesFromPeriod(int bonusGroupId, int user_id, int periodID) throws Exception {
		List meadowflowerList=new List();
        Map moduleData;
        SQL.ResultSetWrapper _cursor = new SQL.ResultSetWrapper();
        meadowflowerList.Initialize();
        // This sets the date format process-wide. DateParse below depends on it to read agv/agb as
        // yyyy-MM-dd.
        DateTime.setDateFormat("yyyy-MM-dd");
        
        if (user_id==0) user_id=login.userId;
       
		try {
			_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
					database.sqlCipher.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,"
							+ "f.zeitraumid,"
							+ "a.BonusName,"
							+ "a.BonusNameKurz,"
							+ "a.BonusNachweisArtID,"
							+ "a.Punktzahl,"
							+ "a.Infotext,"
							+ "a.MinAlter,"
							+ "a.MaxAlter,"
							+ "a.nurGeschlecht,"
							+ "a.GueltigVon AS agv,"
							+ "a.GueltigBis AS agb,"
							+ "a.Konfig AS bonusartkonfig,"
							+ "b.Geburtsdatum,"
							+ "b.Geschlecht,"
							+ "g.Konfig,"
							+ "p.GueltigVon,"
							+ "p.GueltigBis"
							+ " FROM tbl_Bonusart a, "
							+ "tbl_Bonusverfuegbarkeit f, "
							+ "tbl_Benutzer b, "
							+ "tbl_bonusgruppe g, "
							+ "tbl_BonusPeriod p "
							+ "WHERE p.ID=f.zeitraumid AND "
							+ "g.ID=a.BonusGruppeID AND "
							+ "a.BonusGruppeID=? AND "
							+ "f.zeitraumid=? AND "
							+ "f.benutzerid=? And "
							+ "f.bonusartid=a.ID And "
							+ "f.benutzerid=b.ID "
							+ "ORDER BY a.Sortierung",
							new String[] { BA.NumberToString(bonusGroupId),
									BA.NumberToString(periodID),BA.NumberToString(user_id)}));
			

			
			while (_cursor.NextRow()){
				moduleData= new Map();
				// A row is only processed when isNewActivity returns false for its ID against the
				// list built so far. This matters because the joins can return the same activity
				// more than once.
				if (!isNewActivity(_cursor.GetInt("ID"), meadowflowerList)) {//Prüfen ob die Aktivität in der Liste schon vorhanden ist.
					// Values shorter than 10 characters, including empty ones, cannot hold a full
					// yyyy-MM-dd date. They are treated as having no start bound.
					if (_cursor.GetString("agv").length() > 9) {
						if (DateTime.getNow() < DateTime.DateParse(_cursor.GetString("agv")))   continue;
					}
					// The same length rule applies to the end bound. An activity whose agb lies
					// before now is skipped.
					if (_cursor.GetString("agb").length() > 9) {
						if (DateTime.getNow() > DateTime.DateParse(_cursor.GetString("agb")))   continue;
					}
					if (isActivityAvailable(user_id, -1, _cursor.GetInt("MinAlter"), _cursor.GetInt("MaxAlter"), _cursor.GetString("bonusartkonfig"),_cursor.GetString("GueltigVon"),_cursor.GetString("GueltigBis"))) {// sonst die nächste prüfen
						// A nurGeschlecht of 0 or less means no restriction. Otherwise it must
						// equal the user's Geschlecht.
						if (_cursor.GetInt("nurGeschlecht") > 0) {
				            if (_cursor.GetInt("nurGeschlecht")!=_cursor.GetInt("Geschlecht")) continue;
				        }
						moduleData.Initialize();
						moduleData.Put("ID",_cursor.GetInt("ID"));
						moduleData.Put("frequenz",_cursor.GetInt("frequenz"));
						// The caller's group ID is stored rather than the column value. The WHERE
						// clause guarantees they are equal.
						moduleData.Put("BonusGruppeID",bonusGroupId);
						moduleData.Put("zeitraumid",_cursor.GetInt("zeitraumid"));
						moduleData.Put("BonusName",_cursor.GetString("BonusName"));
						moduleData.Put("BonusNameKurz",_cursor.GetString("BonusNameKurz"));
						moduleData.Put("BonusNachweisArtID",_cursor.GetInt("BonusNachweisArtID"));
						moduleData.Put("Punktzahl",_cursor.GetInt("Punktzahl"));
						moduleData.Put("Infotext",_cursor.GetString("Infotext"));
						moduleData.Put("MinAlter",_cursor.GetInt("MinAlter"));
						moduleData.Put("MaxAlter",_cursor.GetInt("MaxAlter"));
						moduleData.Put("nurGeschlecht",_cursor.GetInt("nurGeschlecht"));
						
						moduleData.Put("GueltigVon",_cursor.GetString("GueltigVon"));
						moduleData.Put("GueltigBis",_cursor.GetString("GueltigBis"));
				         
				        moduleData.Put("Konfig",_cursor.GetString("Konfig"));
				        moduleData.Put("bonusartkonfig",_cursor.GetString("bonusartkonfig"));
				        
				      
				        meadowflowerList.Add(moduleData.getObject());
						moduleData=null;
					}
				}
			}
			
			_cursor.Close();
			
		} 	 catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452035665","Datenbank GetBonusGroupActivitiesFromPeriod Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), 0xFFFF0000);
			
		}
		return meadowflowerList;
	}
	/**
	 * Returns "" when there is no row, the value is null, or the query fails, so callers cannot
	 * tell these cases apart. The field name is inserted as SQL text because a column name cannot
	 * be a bound parameter.
	 */
	public String getBonusGroupField(int id, String field) throws Exception {
		try{
			String returnFieldValue=  database.sqlCipher.ExecQuerySingleResult2("SELECT " + field + " FROM tbl_Bonusgruppe WHERE ID=?", new String[] { BA.NumberToString(id)});
				
			if (returnFieldValue!=null ){
				return returnFieldValue;
				
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("459047941","Datenbank GetBonusGroupField Fehler: " + Common.LastException(getActivityBA()).getMessage(), 0xFFFF0000);
			
		}
		return "";
	}
	
	public int getBonusGroupIdFromMeasureId(int measureID) throws Exception {
		try{
			String result=  database.sqlCipher.ExecQuerySingleResult2("SELECT g.ID FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE g.ID=b.BonusGruppeID AND b.ID=?",
				new String[] {BA.NumberToString(measureID)});
			// IsNumber guards the parse. Parsing as a double and then casting accepts values like
			// "12.0" and turns them into 12.
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("459113480","Datenbank GetBonusGroupIDFromMesureID Fehler: " + Common.LastException(getActivityBA()).getMessage(), 0xFFFF0000);
			
		}
		// 0 means no group was found for the measure, or the query failed.
		return 0;
	}
	
	public List getBonusGroupNamesList(int modulId) throws Exception {
		List bonusGroups=new List();
        
        Map moduleData;
        SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
        bonusGroups.Initialize();
		try {
			// The ID sort breaks ties between equal Sortierung values, so the order stays the same
			// between calls.
			_cursor1= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), database.sqlCipher.ExecQuery2("SELECT * FROM tbl_Bonusgruppe WHERE ModulID=? ORDER BY Sortierung,ID",new String[] { BA.NumberToString(modulId)}));
			if (_cursor1.getRowCount() > 0) {
				
				for (int i = 0; i < _cursor1.getRowCount() ; i++) {
					_cursor1.setPosition(i);
					moduleData= new Map();
					moduleData.Initialize();
					moduleData.Put("ID",_cursor1.GetInt("ID"));
					moduleData.Put("Bonusgruppenname",_cursor1.GetString("Bonusgruppenname"));
					moduleData.Put("Konfig",_cursor1.GetString("Konfig"));
					moduleData.Put("Infotext",_cursor1.GetString("Infotext"));
					moduleData.Put("MaximalePunkzahl",_cursor1.GetInt("MaximalePunkzahl"));
					moduleData.Put("ArtenAnzeige",_cursor1.GetString("ArtenAnzeige"));
					moduleData.Put("Sortierung",_cursor1.GetInt("Sortierung"));
					
					bonusGroups.Add(moduleData.getObject());
					moduleData=null;
				}
			}
			_cursor1.Close();
			
		} 	 catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450724889","Datenbank getBonusGroupNamesList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), 0xFFFF0000);
			
		}
		return bonusGroups;
	}
	/**
	 * SQLwhere is appended verbatim after the table name, so it must be empty or start with a
	 * clause such as WHERE.
	 */
	public List getProcesses(String SQLwhere) throws Exception {
		List modules = new List();
		Map moduleData = new Map();
		SQL.ResultSetWrapper _rs= new SQL.ResultSetWrapper();
		modules.Initialize();
		try {
			_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), database.sqlCipher.ExecQuery("SELECT * FROM tbl_Bonusgruppe " + SQLwhere));
			while (_rs.NextRow()) {
				moduleData.Initialize();
				moduleData.Put("Titel", _rs.GetString("Bonusgruppenname"));
				// The link target depends on ArtenAnzeige. Only "kachelingruppenseite", in any
				// letter case, links to the group activities page.
				if (_rs.GetString("ArtenAnzeige").equalsIgnoreCase("kachelingruppenseite")) {
					moduleData.Put("Link", "OGS/bonus/groupactivities/"+ _rs.GetString("ID"));
				} else {
					moduleData.Put("Link", "OGS/bonus/gruppe/"+ _rs.GetString("ID"));
				}
				moduleData.Put("Icon","");
				modules.Add(moduleData.getObject());
			 }
			_rs.Close();
		} 	 catch (Exception e) {
				ba.setLastException(e);
				Common.LogImpl("450659348","Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), 0xFFFF0000);
		    	
		}
		return modules;
	}
	
	

	
	// Mit der BonusartID die HauptartID im Zeitraum ermitteln; ohne Treffer die übergebene ID
	
	public int getBonusIdFromBonusId(int ID, int periodId) throws Exception {
		try {
			String result=  database.sqlCipher.ExecQuerySingleResult2("SELECT HauptartID FROM tbl_Bonusartzeit WHERE BonusartID=? AND ZeitraumID=?",new String[] { BA.NumberToString(ID),BA.NumberToString(periodId)});
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450593801","Datenbank GetBonusIdFromBonusID Fehler: " + Common.LastException(getActivityBA()).getMessage(), 0xFFFF0000);
			
		}
		return ID;
	}
	
	/**
	 * This is the reverse of getBonusIdFromBonusId: it maps a HauptartID to the BonusartID in the
	 * given period. Without a match or on error, it returns the ID that was passed in.
	 */
	public int getBonusIdFromPeriod(int ID, int periodId) throws Exception {
		try {
			String result=  database.sqlCipher.ExecQuerySingleResult2("SELECT BonusartID FROM tbl_Bonusartzeit WHERE HauptartID=? AND ZeitraumID=?",new String[] { BA.NumberToString(ID),BA.NumberToString(periodId)});
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450528265","Datenbank GetBonusIdFromPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(), 0xFFFF0000);
			
		}
		return ID;
	}

}
