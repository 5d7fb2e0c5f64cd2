package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.cperson;

/**
 * Database helpers for the vaccination, bonus and keystore tables, using main.sql. Errors are
 * logged and turned into default values ("", 0, -1, null or a partial list) instead of being
 * rethrown.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static final String TABLE_KTR_BONUSVERFUEGBARKEIT = "tbl_Bonusverfuegbarkeit";
	private static final String TABLE_KTR_BONUSART = "tbl_Bonusart";
	private static final String TABLE_KTR_BONUSGRUPPE = "tbl_Bonusgruppe";
	
	public static final String TABLE_KEYSTOREVALUE             = "lst_keystorevalue";
	public static final String TABLE_IMPFPASS_DOKUMENTE        = "tbl_impfpass_dokumente";
	public static final String TABLE_IMPFART                   = "tbl_impfart";
	public static final String TABLE_IMPFUNGEN                 = "tbl_impfungen";
	
	/**
	 * Liefert die Bezeichnung eines Impfpass-Dokuments
	 * @param dbID                   ID in tbl_impfpass_dokumente
	 * @return String  bezeichnung   in tbl_impfpass_dokumente, sonst ""
	 * @throws Exception
	 */
	public String getDocumentName(int dbID)
	throws Exception {
	String result = "";
	try {
	SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
	new SQL.CursorWrapper(), main.sql.ExecQuery2(
	"SELECT bezeichnung FROM " + cdatabasebkk.TABLE_IMPFPASS_DOKUMENTE + " WHERE ID=?", 
	new String[] {BA.NumberToString(dbID) }));
	
	// Only exactly one row yields a name. Zero rows or several rows give "".
	if (c.getRowCount() == 1) {
	c.setPosition(0);
	result = c.GetString("bezeichnung");
	}
	else {
	result = "";
	}
	c.Close();
	
	
	}
	catch (Exception ex) {
	ba.setLastException(ex);
	ex = new Exception("Datenbank getVAccinationBook Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())));
	Common.LogImpl("456688652", ex.getMessage(), 0xffff0000);
	}

	// This maps a NULL column value to "", so callers never receive null.
	if (result == null) { result = ""; }
	return result;
	
	}

	
    /**
     * Holt nach Selector die angeforderte Spalte
     */
    public String getVaccinationColumn(int vaccinationId, String column) throws Exception {
 	String result;
 	 
 	 try {
 		String sql = "SELECT " + column  + " FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " WHERE ID=?";
 		result = main.sql.ExecQuerySingleResult2(sql, new String[] {BA.NumberToString(vaccinationId) });
 	 	
 	 }
 	 catch (Exception ex) {
 	 	ba.setLastException(ex);
 	 	ex = new Exception("CDatabaseBKK getVaccinationIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage());
 	 	Common.LogImpl("456426502", ex.getMessage(), 0xffff0000);
 	 	result = "";
 	 }
 	 
 	 return result;
  }

    
    /**
     * Reads the according vaccination id from table impfungen by name of the vaccination
     * @throws Exception 
     */
      public int getVaccinationIdByName(String vaccinationName)
      throws Exception {
    	  int result;    	    	 
    	 try {
    		String sql = "SELECT ID FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " WHERE bezeichnung=?";
    		String id = main.sql.ExecQuerySingleResult2(sql, new String[] {vaccinationName });
    		// The value is parsed as a double and cut to int, so "12.0" gives 12. If no row
    		// matches, the id is null and parsing throws, so the catch below returns 0.
    		int idInt = (int) Double.parseDouble(id);
    		if (Common.IsNumber(BA.NumberToString(idInt))) {
    			result = idInt;
    		}
    		else {
    			result = 0;
    		}
    	 }
    	 catch (Exception ex) {
    	 	ba.setLastException(ex);
    	 	ex = new Exception("CDatabaseBKK getVaccinationIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage());
    	 	Common.LogImpl("456360969", ex.getMessage(), 0xffff0000);
    	 	result = 0;
    	 }
    	 
    	 return result;
      }

      /**
       * Reads the list of vaccination names
       */
        public List getVaccinationsList()
        throws Exception {
      	// The list is initialized before the try, so on an error the caller gets whatever rows
      	// were added so far, possibly none.
      	List result = new List();
      	 result.Initialize();
      	 
      	 try {
      		String sql = "SELECT bezeichnung FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " ORDER BY sortierung";
      		SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) 
      				AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
      						main.sql.ExecQuery(sql));
      		
      		while (resultSet.NextRow()) {
      			String name = resultSet.GetString("bezeichnung");
      			result.Add(name);
      		} // While

      		resultSet.Close();
      		
      	 }
      	 catch (Exception ex) {
      	 	ba.setLastException(ex);
      	 	ex = new Exception("CDatabaseBKK getVaccinationsList Fehler: " + Common.LastException(getActivityBA()).getMessage());
      	 	Common.LogImpl("456295436", ex.getMessage(), 0xffff0000);
      	 }
      	 
      	 return result;
        }          
      
        /**
         * Reads the list of names and shortcuts of the possible types of a vaccination
         * @return                   list of possible types, as "name(shortcut)"
         * @throws Exception 
         */
          public List getVaccinationTypeList(int vaccinationId)
          throws Exception {
        	// On an error the caller receives an empty or partial list instead of an exception.
        	List result = new List();
        	 result.Initialize();
        	 
        	 try {
        		String sql = "SELECT ia.bezeichnung,ia.bezeichnung_kurz FROM " + 
    					cdatabasebkk.TABLE_IMPFART + " ia," + cdatabasebkk.TABLE_IMPFUNGEN + " i " +
    					"WHERE i.ID = ia.tbl_impfungen_id AND i.ID=? " +
    					"ORDER BY ia.ID";

        		
        		SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) 
          				AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
          						main.sql.ExecQuery2(sql, new String[] {BA.NumberToString(vaccinationId) }));
        		

          		while (resultSet.NextRow()) {
          			// This builds the same "name(shortcut)" format, with no space before "(", that
          			// getVaccinationTypeId splits apart again.
          			String vaccType = resultSet.GetString("bezeichnung") 
          					+ "(" + resultSet.GetString("bezeichnung_kurz") + ")";
          			result.Add(vaccType);
          		} // While

          		resultSet.Close();
        		
        	 }
        	 catch (Exception ex) {
        	 	ba.setLastException(ex);
        	 	ex = new Exception("CDatabaseBKK getVaccinationTypeList Fehler: " + Common.LastException(getActivityBA()).getMessage());
        	 	Common.LogImpl("456492046", ex.getMessage(), 0xffff0000);
        	 }
        	 
        	 return result;
          }          

          /**
           * Reads the vaccination type id of the passed vaccination type string
           * @param vaccinationType  type as "name(shortcut)"
           * @return                 artid in tbl_impfart, 0 if not found
           * @throws Exception 
           */
            public int getVaccinationTypeId(String vaccinationType)
            throws Exception {
                // The input must have the form "name(shortcut)". The shortcut is taken from
                // between the first "(" and the last ")", and the name from before the first "(".
                // For example, "Tetanus(T)" gives name "Tetanus" and shortcut "T". Without a "("
                // or ")" the substring calls throw here, before the try, so the exception reaches
                // the caller.
                String shortName = vaccinationType.substring(vaccinationType.indexOf("(") + 1, vaccinationType.lastIndexOf(")"));
                Common.LogImpl("456557570", "shortName: " + shortName, 0);
                String name = vaccinationType.substring(0, vaccinationType.indexOf("("));
                Common.LogImpl("456557572", "Name: " + name, 0);            	
            	int result;
            	 
            	 try {
                		String sql = "SELECT artid FROM " + cdatabasebkk.TABLE_IMPFART
                                + " WHERE bezeichnung=? AND bezeichnung_kurz=? LIMIT 1";  
                		String id = main.sql.ExecQuerySingleResult2(sql, new String[] {name, shortName});
                		// As in getVaccinationIdByName, an id of "7.0" gives 7, and a missing row
                		// ends in the catch with 0.
                		int idInt = (int) Double.parseDouble(id);
                		if (Common.IsNumber(BA.NumberToString(idInt))) {
                			result = idInt;
                		}
                		else {
                			result = 0;
                		}
            	 	
            	 }
            	 catch (Exception ex) {
            	 	ba.setLastException(ex);
            	 	ex = new Exception("CDatabaseBKK getVaccinationTypeList Fehler: " + Common.LastException(getActivityBA()).getMessage());
            	 	Common.LogImpl("456557583", ex.getMessage(), 0xffff0000);
            	 	result = 0;
            	 }
            	 
            	 return result;
              }          
              
   /**
    * Überprüfen, ob die Bonusgruppe für diesen Benutzer zugelassen ist.
    * Mit einer Zeitraum-ID wird nach dem Zeitraum geprüft, sonst nach dem Alter des Benutzers.
    * @param   bonusgruppeid Id in tbl_bonusgruppe
    * @param   userId        Id des Benutzers, 0 = aktueller Benutzer
    * @param   periodId      Id des Zeitraums, -1 = ohne Zeitraum
    * @return               -1 = Bonusgruppe nicht zugelassen
    *                      >=0 = Id der zugelassenen Bonusgruppe
    * @throws Exception 
    */
   public int getValidBonusgruppeId(int bonusgruppeid, int userId, int periodId)
   throws Exception {
	   // A userId of 0 stands for the logged-in user, so it is replaced before the person lookup
	   // and before being bound into the query.
	   if (userId == 0) {
		   userId = login.currentUserId;
	   }
	   
	   try {
		   // Geschlecht des Benutzers laden
		   cperson c = new cperson();
		   BA.IterableList persons = login.persons;
		   int size = persons.getSize();
		   // The loop does not stop at the first hit, so the last person with a matching id wins.
		   // If none matches, the gender and age of a newly created cperson are used.
		   for (int i = 0; i < size; i++) {
			   cperson person = (cperson) persons.Get(i);
			   if (person._getid() == userId) {
				   c = person;
			   }
		   }		   
		   int genderId = c._getgenderid();  
		   
		   String sql = "";
		   String anfrage = "";
		   // Any periodId of 0 or more selects the period query. Only -1 and below fall back to
		   // the age range check.
		   if (periodId > -1) {
			   sql = "SELECT f.bonusgruppeid FROM " +
					   TABLE_KTR_BONUSART + " b, " + TABLE_KTR_BONUSGRUPPE + " g, " +
					   TABLE_KTR_BONUSVERFUEGBARKEIT + " f " + 
					   "WHERE b.BonusGruppeID=g.ID" +
					   " AND (nurGeschlecht=0 Or nurGeschlecht=?)" +
					   " AND b.ID=f.bonusartid" +
					   " AND f.bonusgruppeid=?" +
					   " And f.benutzerid=?" +
					   " AND f.zeitraumid=?";
			   anfrage = main.sql.ExecQuerySingleResult2(sql, 
							   new String[] { 
									   BA.NumberToString(genderId),
									   BA.NumberToString(bonusgruppeid),
									   BA.NumberToString(userId),
									   BA.NumberToString(periodId)});		   
		   }
		   else {
			   sql = "SELECT f.bonusgruppeid FROM " +
					   TABLE_KTR_BONUSART + " b, " + TABLE_KTR_BONUSGRUPPE + " g, " +
					   TABLE_KTR_BONUSVERFUEGBARKEIT + " f " + 
					   "WHERE b.BonusGruppeID=g.ID " +
					   "And MinAlter<=? And MaxAlter>=?" +
					   " AND (nurGeschlecht=0 Or nurGeschlecht=?)" +
					   " AND b.ID=f.bonusartid" +
					   " AND f.bonusgruppeid=?" +
					   " AND f.benutzerid=?";
			   // The age is bound twice because the placeholders are MinAlter<=? and MaxAlter>=?,
			   // so the user's age must lie inside the range. The argument order must follow the
			   // placeholder order.
			   anfrage = main.sql.ExecQuerySingleResult2(sql, 
							   new String[] { 
									   BA.NumberToString(c._getage()),
									   BA.NumberToString(c._getage()),
									   BA.NumberToString(genderId),
									   BA.NumberToString(bonusgruppeid),
									   BA.NumberToString(userId)});		   
		   }

		   
		   // An empty or non-numeric result falls through to the "not allowed" log and returns -1.
		   if (anfrage != null && Common.IsNumber(anfrage)) {
			   return (int) Double.parseDouble(anfrage);		   
		   }
	   }
	   catch (Exception ex) {
		 	ba.setLastException(ex);
		 	String errString = "Datenbank GetValidBonusgruppeId Fehler: " + Common.LastException(getActivityBA()).getMessage();
		 	Common.LogImpl("449938467", errString, 0xffff0000);
	   }    
	   
	   // This is reached both when no row matches and after a database error. Either way the
	   // result is -1.
	   String errString = "Bonusgruppe nicht zugelassen!: " + BA.NumberToString(bonusgruppeid);
	   Common.LogImpl("449938471", errString, 0xffff0000);
	   return -1;
   }     


  /**
   * Lädt den Inhalt einer Spalte aus lst_keystorevalue als Blob
   * @param   key                  Schlüssel des Eintrags
   * @param   valueColumn          Name der zu lesenden Spalte
   * @return byte[] Inhalt der Spalte, null wenn kein Eintrag existiert
   */
  public byte[] getKeystoreBlob(String key, String valueColumn)
  throws Exception {
	 	 byte[] result = null;	
	     
	 	 try {
	 		String sql = "SELECT " + valueColumn + " FROM " + cdatabasebkk.TABLE_KEYSTOREVALUE + " WHERE Key=?";
	 		SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
	 				new SQL.CursorWrapper(),	main.sql.ExecQuery2(sql, new String[] {key}));
	 		// When several rows share the key, only the first row's blob is returned. With no row,
	 		// or after an error, the result is null.
	 		if (cursor.getRowCount() > 0) {
	 			cursor.setPosition(0);
	 			result = cursor.GetBlob(valueColumn);
	 		}
	 		else {
	 			result = null;
	 		}
	 		cursor.Close();
	 	 	
	 	 }
	 	 catch (Exception ex) {
	 	 	ba.setLastException(ex);
	 	 	String errString = "Datenbank Fehler GetPass: " + Common.LastException(getActivityBA()).getMessage();
	 	 	Common.LogImpl("455902218", errString, 0xffff0000);
	 	 }	 	 
	 	 
	 	 return result;		
	  }          
}
