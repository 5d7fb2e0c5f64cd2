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
 * Read-only queries against the shared database.sql connection. Each method logs errors instead of
 * rethrowing them, and always returns an initialized List or Map, or a default string or number.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public List getDonationAccounts() throws Exception
	{
		List Result = new List();
		Result.Initialize();
	    try {
	    	SQL.CursorWrapper crs = new  SQL.CursorWrapper();
	   
	        crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(crs, database.sql.ExecQuery("SELECT * FROM lst_kontoart WHERE Type='spende'"));
	        if (crs.getRowCount()>0) {
	        	for (int i=0;i<=crs.getRowCount()-1;i++) {
	        		crs.setPosition(i);
	        		Map item = new Map();
	        		item.Initialize();
	            
	        		item.Put("id",crs.GetInt("ID"));
	        		item.Put("name",crs.GetString("Name"));
	        Result.Add(item.getObject());
			} }
			crs.Close();
	        return Result; 
	    }
	    catch (Exception e) {
	        // setLastException must run first, because the log message reads the exception back
	        // through LastException.
	        ba.setLastException(e);
	        Common.LogImpl("455509009","Datenbank GetDonationAcconuts Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	        // Rows added before a failure stay in Result, so callers can receive a partial list
	        // rather than an empty one.
	        return Result; }
			
	   
	}
	public List getLoginNews() throws Exception
	{	
		 List Result = new List();
		   Result.Initialize();
	    try {
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, database.sql.ExecQuery("SELECT * FROM tbl_leistungen ORDER BY von DESC"));
	       // This sets the process-wide DateTime format and it stays in effect after this method
	       // returns. The von and bis columns themselves are read as strings.
	       Common.DateTime.setDateFormat("yyyy-MM-dd");
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	        row.Put("bis",crs.GetString("bis"));
	        row.Put("Ausgezahlt",crs.GetInt("Ausgezahlt"));
	        row.Put("ID",crs.GetInt("ID"));
	        row.Put("BenutzerID",crs.GetInt("BenutzerID"));
	        row.Put("LeistungsArt",crs.GetInt("LeistungsArt"));
	        row.Put("LeistungsMassnahme",crs.GetInt("LeistungsMassnahme"));
	        row.Put("von",crs.GetString("von"));
	        row.Put("Hauptdiagnose",crs.GetString("Hauptdiagnose"));
	        row.Put("HauptdiagnoseText",crs.GetString("HauptdiagnoseText"));
	        row.Put("LeistungserbringerNr",crs.GetString("LeistungserbringerNr"));
	        row.Put("LeistungserbringerText", crs.GetString("LeistungserbringerText"));
	        row.Put("Leistung21cID", crs.GetInt("Leistung21cID"));
	        row.Put("Erfassung", crs.GetString("Erfassung"));
	        Result.Add(row.getObject());
	    	}
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("464684083", "Datenbank getLoginNews Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	    }
		return Result;
	}
	public List getEAUpaymentList() throws Exception
	{
	List Result = new List();
	Result.Initialize();
	    try {	    	
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, database.sql.ExecQuery("SELECT * FROM tbl_krankengeldzahlungen ORDER BY Zahlung_Fallig_am DESC"));
	        
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	            
	            row.Put("ID", crs.GetInt("ID"));
	            row.Put("Betrag", crs.GetString("Betrag"));
	            row.Put("Zahlung_Fallig_am", crs.GetString("Zahlung_Fallig_am"));
	            row.Put("Zahlung_Uberweisungstext", crs.GetString("Zahlung_Uberweisungstext"));
	            Result.Add(row.getObject());
	            
	        }
	        
	        
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("464749585", "Datenbank getEAUpaymentList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	    }
		return Result;

		}
	public List getExternalLinks(int BenutzerID) throws Exception
	{
		List Result = new List();
		Result.Initialize();
	    try {
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        // Rows with benutzerid 0 are returned for every user in addition to the user's own
	        // rows.
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, database.sql.ExecQuery2("SELECT * FROM lst_extern_link WHERE benutzerid=? OR benutzerid=0", new String[]{BenutzerID + ""}));
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	            row.Put("id", crs.GetInt("ID"));
	            // This stores the requested user ID, not the stored column, so shared rows with
	            // benutzerid 0 come back tagged with the caller's ID.
	            row.Put("benutzerid", BenutzerID);
	            row.Put("art", crs.GetString("art"));
	            row.Put("text", crs.GetString("text"));
	            // The event name is "b" plus the art value, e.g. art "mail" gives "bmail".
	            row.Put("event", "b" + row.Get("art"));
	            row.Put("withtoken", crs.GetInt("withtoken"));
	            row.Put("deleted", crs.GetString("deleted"));
	           Result.Add(row.getObject());
	            
	        }
	        
	       crs.Close();
	    } catch (Exception e) {
	        ba.setLastException(e);
	       
	        Common.LogImpl("464356376", BA.ObjectToString(Common.LastException(getActivityBA())), 0);
	    }
		return Result;
	}
	public int getFamilySize() throws Exception {
	    try {
	    	// A null or non-numeric result makes parseDouble throw. That is logged, and the method
	    	// returns 0.
	    	String rs = database.sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_Benutzer");
	            // Parsing as double and then truncating accepts both "3" and "3.0" and gives 3.
	            int Result= (int) Double.parseDouble(rs);
	        if (Common.IsNumber(Result +""))
	            return Result;
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("447513607", "Datenbank GetFamilySize Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	   
	    }
	    
	       return 0;
	}
	public List getFormListByCategory(int _categorieID) throws Exception
	{
	    	List Result= new List();
	    	Result.Initialize();
	    	try {
	    		SQL.ResultSetWrapper mrs = new SQL.ResultSetWrapper();
	    		mrs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(mrs, database.sql.ExecQuery2("SELECT * FROM lst_formular_dokument WHERE kategorie_id=? ORDER BY sortierID,ID", new String[]{_categorieID + ""}));
	    	while(mrs.NextRow()) {
	    		Map item = new Map();
	    		item.Initialize();
	    		item.Put("id",mrs.GetInt("ID"));
	    		item.Put("kategorie_id",_categorieID);
	    		item.Put("name",mrs.GetString("name"));
	    		item.Put("pfad",mrs.GetString("pfad"));
	    		item.Put("groesse",mrs.GetDouble("groesse"));
	    		item.Put("beschreibung",mrs.GetString("beschreibung"));
	    		item.Put("sortierID",mrs.GetInt("sortierID"));
	    		Result.Add(item.getObject());
	    	}
	    	
	    	mrs.Close();
	    	}catch (Exception e) {
	    		ba.setLastException(e);
	    		Common.LogImpl("464225301", "Datenbank GetFormListByCategorie Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	    		
	    	}
			return Result;
		}
	public String getGMApiKey() throws Exception
	{
	        // The key stays "" when there is no row, the column is null, or the query fails.
	        String apiKey = "";
	        String returned =Common.Null+"";
	        try {
	        returned =database.sql.ExecQuerySingleResult("SELECT GMKey FROM tbl_Settings WHERE ID=1");
	        if (returned  !=null)
	                apiKey = returned;
	        }catch (Exception e) {
	        	 ba.setLastException(e);
		            Common.LogImpl("465142791", "Fehler in getGMApiKey: " + Common.LastException(getActivityBA()), Common.Colors.Red);
		   
	        }
	            
	    return apiKey;
	}
	
	    public Map getCategoryName(int _catID) throws Exception {
	    	// Callers get this empty map when Config is null, too short, not brace-wrapped, or
	    	// fails to parse.
	    	Map Result= new Map();
	    	Result.Initialize();
	    	try {
	    		
	    	String cfg =database.sql.ExecQuerySingleResult2("SELECT Config FROM tbl_news_gruppe WHERE ID=?",new String[]{_catID + ""});
	    	// only parse values that look like a JSON object
	    	if(!(cfg ==null))
	    	if (cfg.length() > 2)
	    		if (cfg.startsWith("{"))
	    			if (cfg.endsWith("}")) {
	    				JSONParser jp = new JSONParser();
	    				jp.Initialize(cfg);
	    				// Result is replaced only if NextObject succeeds. A parse error leaves the
	    				// empty map in place.
	    				Result = jp.NextObject();
	    			}
	    				
	    	}catch(Exception e) {
	    		ba.setLastException(e);
	    		Common.LogImpl("448496653", "Datenbank GetCategoryName Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	    	
	    	}
	    	return Result;
	}
}
