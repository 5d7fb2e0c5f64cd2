package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Read helpers for bonus groups and process answers. Each method catches its own errors, logs them
 * in red and returns an empty map, empty string or 0 instead of throwing.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public Map getRefundMap() throws Exception
    {
        Map Erstattung = new Map();
        Erstattung.Initialize();
        try {
            SQL.CursorWrapper rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbModule.sqlHelper.ExecQuery("SELECT * FROM tbl_Bonusgruppe WHERE ModulID = 2 AND ID = 1"));
            if (rs.getRowCount() > 0)
            {
                // Every row writes the same six keys, so with several rows the last row's values
                // win. With no rows or on error the map stays empty.
                int limit2 = (rs.getRowCount()-1);
                for (int n2 = 0; n2 <= limit2; n2++) {
                    rs.setPosition(n2);
                    Erstattung.Put((Object)("ID"), (Object)(rs.GetInt("ID")));
                    Erstattung.Put((Object)("Bonusgruppenname"), (Object)(rs.GetString("Bonusgruppenname")));
                    Erstattung.Put((Object)("Konfig"), (Object)(rs.GetString("Konfig")));
                    Erstattung.Put((Object)("Infotext"), (Object)(rs.GetString("Infotext")));
                    Erstattung.Put((Object)("MaximalePunkzahl"), (Object)(rs.GetInt("MaximalePunkzahl")));
                    Erstattung.Put((Object)("ArtenAnzeige"), (Object)(rs.GetString("ArtenAnzeige")));

                }

            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("450855955","Datenbank GetRefundMap Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return Erstattung;
    }

    public Map getRegistrationGroup(boolean ist_Anmeldung, String ZeitraumID) throws Exception
    {

        Map map;
        map = new Map();
        map.Initialize();

        try {
            SQL.CursorWrapper rs;
            String query;
            if (ist_Anmeldung)
            {
                query = ("SELECT g.ID,g.Bonusgruppenname,g.Konfig,g.Infotext,g.MaximalePunkzahl,g.ArtenAnzeige FROM tbl_Bonusgruppe g, tbl_Bonusart a, tbl_Bonusverfuegbarkeit f WHERE g.Konfig LIKE ?  AND g.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND f.zeitraumid=?");
                // The pattern matches Konfig text containing sofortregistierung":"1 anywhere.
                // Chr(34) supplies the double quotes, and the % signs allow any surrounding text.
                rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbModule.sqlHelper.ExecQuery2(query, new String[] { "%sofortregistierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(quoteValue(ZeitraumID)) } ));
            }
            else
            {
                query = ("SELECT g.ID,g.Bonusgruppenname,g.Konfig,g.Infotext,g.MaximalePunkzahl,g.ArtenAnzeige FROM tbl_Bonusgruppe g, tbl_Bonusart a, tbl_Bonusverfuegbarkeit f WHERE g.Konfig LIKE ?  AND g.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND f.zeitraumid=?");
                // Same query as the branch above, but it matches groups whose Konfig has
                // sofortderegistrierung":"1.
                rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbModule.sqlHelper.ExecQuery2(query, new String[] { "%sofortderegistrierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(quoteValue(ZeitraumID)) } ));
            }


            // Only the first matching group is used; further rows from the join are ignored. An
            // empty map means no group matched or the query failed.
            if (rs.getRowCount() > 0)
            {
                rs.setPosition(0);
                map.Put((Object)("ID"), (Object)(rs.GetInt("g.ID")));
                map.Put((Object)("Bonusgruppenname"), (Object)(rs.GetString("g.Bonusgruppenname")));
                map.Put((Object)("Konfig"), (Object)(rs.GetString("g.Konfig")));
                map.Put((Object)("Infotext"), (Object)(rs.GetString("g.Infotext")));
                map.Put((Object)("MaximalePunkzahl"), (Object)(rs.GetInt("g.MaximalePunkzahl")));
                map.Put((Object)("ArtenAnzeige"), (Object)(rs.GetString("g.ArtenAnzeige")));

            }

            rs.Close();

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449872933","Datenbank GetRegistrationGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return map;
    }

    public String getRegistrationGroupName(int Benutzerid, int BonusVeraenderungZeitraumID) throws Exception
    {
        String strGruppenname = "";
        try {
            //Nur wenn in der Bonusgruppe die Sofortanmeldung gesetzt ist, wird der Gruppenname verwendet
            String strQuery = ("SELECT g.Bonusgruppenname FROM tbl_Bonusverfuegbarkeit f, tbl_Bonusgruppe g WHERE g.Konfig LIKE ? AND f.bonusgruppeid=g.ID AND benutzerid=? AND f.zeitraumid=?");
            strGruppenname = dbModule.sqlHelper.ExecQuerySingleResult2(strQuery, new String[] { "%sofortregistierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(Benutzerid), BA.NumberToString(quoteValue(BA.NumberToString(BonusVeraenderungZeitraumID))) } );
            // No matching row is reported as an empty string, so callers never see null from here.
            if (strGruppenname == null)
            {
                return "";
            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449479693","Datenbank GetRegistrationGroupName Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        // On error the initial empty string is returned.
        return strGruppenname;
    }


    public String getRequirementErrorText(int BonusartID, int Benutzerid, int ZeitraumID) throws Exception
    {
        try {
            String strQuery = ("SELECT fehlermeldung FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?");
            String strError = dbModule.sqlHelper.ExecQuerySingleResult2(strQuery, new String[] { BA.NumberToString(BonusartID), BA.NumberToString(Benutzerid) , BA.NumberToString(ZeitraumID) } );

            // An empty string means either no availability row or a query error.
            if (strError != null)
            {
                return strError;
            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("451249160","Datenbank GetRequirementErrorText Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return "";
    }

    public String getResponseCondition(int FragenID, String Antwort) throws Exception {
        String condition = "";
        try {
            // This looks the answer up by its text, so two answers with the same text for one
            // question give whichever row the query returns first. Unlike the name lookups above,
            // the result is returned without a null check.
            condition = dbModule.sqlHelper.ExecQuerySingleResult2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? And Textantworten=?", new String[] {BA.NumberToString(FragenID), Antwort} );
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463700998","Datenbank getResponseCondition Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return condition;
    }

    public String getResponseCondition2(int frageID, int antwortID) throws Exception {

        String condition = "";
        try {
            Common.LogImpl("463766531", "questionID: " + BA.NumberToString(frageID), 0);
            Common.LogImpl("463766532", "responseID: " + BA.NumberToString(antwortID), 0);
            // Same lookup as getResponseCondition, but by answer ID, so identical answer texts do
            // not collide.
            condition = dbModule.sqlHelper.ExecQuerySingleResult2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? AND ID=?", new String[] {BA.NumberToString(frageID), BA.NumberToString(antwortID)} );
            Common.LogImpl("463766535", "getResponseCondition2 result: " + condition, 0);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463766537","Datenbank getResponseCondition2 Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return condition;
    }

    public int getResponseId(int FragenID, String Antwort) throws Exception
    {
        int responseID = 0;
        try {
            // The value is parsed as a double and then truncated, so "12.0" gives 12 and "3.9"
            // gives 3. If the value can't be parsed, the exception is caught and 0 is returned.
            responseID = (int) Double.parseDouble(dbModule.sqlHelper.ExecQuerySingleResult2("SELECT ID FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? AND Textantworten=?", new String[] {BA.NumberToString(FragenID), Antwort} ));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463832071","Datenbank getResponseCondition Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        // The result is logged every time, including the fallback 0.
        Common.LogImpl("463832073","********************** ANTWORT ID " + BA.NumberToString(responseID), Colors.Green);
        return responseID;
    }
}
