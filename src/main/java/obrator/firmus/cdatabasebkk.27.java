package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Database lookups for periods and processes. Every method catches its own exceptions, logs them
 * in red and returns its default (an empty list or map, "" or 0), so callers never see a failure.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	public List getPeriodList(int bkgID) throws Exception { 
		        List list = new List();
                list.Initialize();
                
                try {
                    SQL.CursorWrapper cw = new SQL.CursorWrapper(); 
                    // GROUP BY leaves one entry per period even when a bonus group has several
                    // availability rows for it. ORDER BY puts the period with the latest
                    // GueltigVon first.
                    cw = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(cw, baseDatabase.sqlCipher.ExecQuery2("SELECT f.zeitraumid FROM tbl_Bonusverfuegbarkeit f, tbl_BonusPeriod p "
                    		+ "WHERE f.bonusgruppeid=? AND p.ID=f.zeitraumid GROUP BY f.zeitraumid ORDER BY p.GueltigVon DESC", new String[] { BA.NumberToString(bkgID) }));
                    if (cw.getRowCount() > 0)
					{
						// Reads rows 0 to rowCount-1 by position. With no rows the list stays
						// empty.
						for (int j=0;j<=cw.getRowCount()-1;j++)
						{
							cw.setPosition(j);
							list.Add(cw.GetInt("f.zeitraumid"));
						}
					}
                     cw.Close();
                } catch (Exception e) {
                     ba.setLastException(e);
                     Common.LogImpl("451642384", "Datenbank GetPeriodList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
                }
                return list;
    }
//End of Methode

public String getProcessName(int ProcessID) throws Exception
	{
	    // Returned unchanged when no row matches or the query fails.
	    String Bezeichnung = "";
	    try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); //not initialized
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery2("SELECT Bezeichnung FROM tbl_prz_art Where ID = ?", new String[]{BA.NumberToString(ProcessID)}));
    
        // If several rows match, the last one read wins.
        while (rs.NextRow())
            {
            Bezeichnung = rs.GetString("Bezeichnung");
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("462128139", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
	    return Bezeichnung;
	}

public int getProcessTypeIdByName(String ProcessTyp) throws Exception
	{
	    // Stays 0 when no process has this Name or the query fails.
	    int ProcessType = 0;
	    try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); //not initialized
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery2("SELECT ProzessArt FROM tbl_prz_prozess Where Name = ?", new String[]{ProcessTyp}));
    
        while (rs.NextRow())
            {
            ProcessType = rs.GetInt("ProzessArt");
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461669385", "Datenbank getProcessTitleForID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return ProcessType;
	}
// End of Methode

public List getProcessTypeList() throws Exception
	{
        List MyList = new List();
        MyList.Initialize();

        try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
        // Types with ID 1 or lower are left out, and the rest follow Sortierung. Each entry is a
        // map with the keys ProzessArtID and ProzessArtBezeichnung.
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery("SELECT ID,Bezeichnung FROM tbl_prz_art Where ID > 1 Order By Sortierung"));
    
        while (rs.NextRow())
            {
            Map ExerciseListItem = new Map();
            ExerciseListItem.Initialize();
            ExerciseListItem.Put("ProzessArtID",rs.GetInt("ID"));
            ExerciseListItem.Put("ProzessArtBezeichnung",rs.GetString("Bezeichnung"));
            MyList.Add(ExerciseListItem.getObject());
            }

        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("462062607", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return MyList;
	}
//End of Methode    

public Map getProcessMapForID(int ProcessID) throws Exception
	{
	    Map ProcessInfoMap = new Map();
	    ProcessInfoMap.Initialize();

        try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery2("SELECT ProzessAusfuehrID,Titel,Name FROM tbl_prz_prozess Where ID = ?", new String[]{BA.NumberToString(ProcessID)}));
    
        // With no matching row the map stays empty, and even the ID key is missing.
        while (rs.NextRow())
            {
            ProcessInfoMap.Put("ProzessAusfuehrID",rs.GetInt("ProzessAusfuehrID"));
            ProcessInfoMap.Put("Titel",rs.GetString("Titel"));
            ProcessInfoMap.Put("Name",rs.GetString("Name"));
            ProcessInfoMap.Put("ID",ProcessID);
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461276175", "Datenbank getProcesseMapForID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
	    return ProcessInfoMap;

	}
//End of Methode

public List getProcessTypeMenuList(String WhereClause) throws Exception
    {
        List MyList = new List();
        MyList.Initialize();        
        try{
       
            SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
            // WhereClause goes in unchanged after WHERE, so it must be a complete condition. An
            // empty one makes the SQL invalid, which ends in an empty list. Because of the join, a
            // type appears once for each matching process.
            rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery("SELECT tbl_prz_Art.Bezeichnung, tbl_prz_Art.ID FROM tbl_prz_Art INNER JOIN tbl_prz_prozess on tbl_prz_prozess.ProzessArt = tbl_prz_Art.ID WHERE " + WhereClause));
        
            while (rs.NextRow())
            {
                Map MenueItem = new Map();
                MenueItem.Initialize();
                MenueItem.Put("Titel",rs.GetString("Bezeichnung"));
                MenueItem.Put("Backlink","OGS/ListMenue/" + starter.paths.listMenuPath );
                // For example, type ID 5 gives "OGS/prozessart/prz_Art_5".
                MenueItem.Put("Link", "OGS/prozessart/prz_Art_" + rs.GetString("ID"));
                // The Icon key is always set, and it holds "" when the setting is off.
                if (BA.ObjectToBoolean(configsettings.settings.Get("JSONMenuMitIcons"))) {
                    MenueItem.Put("Icon","fragebogen.png");
                }else{
                    MenueItem.Put("Icon","");
                }
                MyList.Add(MenueItem.getObject());
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461472789", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return MyList;
    }
//End of Methode

public List getProcessListForWhere(String WhereClause) throws Exception
    {
	    List MyList = new List();
	    MyList.Initialize();

        try{
            SQL.ResultSetWrapper rs = new  SQL.ResultSetWrapper(); 
            // AnzeigePosition sets the order, and ID breaks ties between equal positions.
            rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,baseDatabase.sqlCipher.ExecQuery("SELECT Titel,Name FROM tbl_prz_prozess Where " + WhereClause + " ORDER BY AnzeigePosition, ID"));
            while (rs.NextRow())
            {
                Map MenueItem = new Map();
                MenueItem.Initialize();
                MenueItem.Put("Titel",rs.GetString("Titel"));
                // The process Name becomes the link target, for example "OGS/prozess/" followed by
                // the Name.
                MenueItem.Put("Link","OGS/prozess/" + rs.GetString("Name"));
                MenueItem.Put("Icon",getProcessIcon(rs.GetString("Name")));
                MyList.Add(MenueItem.getObject());
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461341712", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return MyList;
	}
	//End of Methode

}
