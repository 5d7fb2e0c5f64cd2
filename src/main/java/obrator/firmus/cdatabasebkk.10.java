package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

    /** Returns the AllowFingerprint setting, 0 if it is missing or cannot be read. */
    public int getAllowFingerprint()
        throws Exception {
        SQL.CursorWrapper c;
        c = new SQL.CursorWrapper();
        int returnvalue = 0;

        try {
            c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(c, Shared.sql.ExecQuery("SELECT AllowFingerprint FROM tbl_Settings WHERE ID=1"));
            int value;
            // Only exactly one row is read. No row or several rows both give 0, and so does any
            // exception, because returnvalue starts at 0.
            if (c.getRowCount() == 1) {
                c.setPosition(0);
                value = c.GetInt("AllowFingerprint");
            }
            else {
                value = 0;
            }
            c.Close();
            returnvalue = value;
        }
        catch (Exception e) {
            ba.setLastException(e);
        }

        return returnvalue;
    }

    /** Returns the given column of an account type, or "" if there is none. */
    public String  getAccountTypeField(int intid,
                                       String field)
        throws Exception {
        try {

            // Only the ID is bound as a parameter. The field text becomes part of the statement,
            // so it must be a column name of lst_kontoart.
            String strreturn = Shared.sql.ExecQuerySingleResult2("SELECT "+field+" FROM lst_kontoart WHERE ID=?",
                                                                 new String[] {BA.NumberToString(intid)});
            // A null result (no matching ID) falls through to the final return "".
            if (strreturn == null) {
            }
            else {
                return strreturn;
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("455181317", "Datenbank GetAccountTypeField Fehler: "+Common.LastException(getActivityBA()).getMessage(),
                           Colors.Red);
        }

        return "";
    }

    /** Returns the given column of the user's newest active (status 3) or inactive address. */
    public String  getAddress(String field,
                              int userID,
                              boolean aktiv)
        throws Exception {
        String strreturn = "";

        try {

            strreturn = "";
            if (aktiv == true) {
                // The single-result query takes the first row, so ORDER BY ID DESC returns the
                // address with the highest ID.
                strreturn = Shared.sql.ExecQuerySingleResult2("SELECT "+field+" FROM tbl_Adressen WHERE Status==3 AND BenutzerID=? ORDER BY ID DESC",
                                                              new String[] {BA.NumberToString(userID)});
            }
            else {
                strreturn = Shared.sql.ExecQuerySingleResult2("SELECT "+field+" FROM tbl_Adressen WHERE Status<>3 AND BenutzerID=? ORDER BY ID DESC",
                                                              new String[] {BA.NumberToString(userID)});
            }
            // A null result means no matching address and is turned into "". An exception leaves
            // the initial "".
            if (strreturn == null) {
                return "";
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("457999383", "Datenbank getAdress Fehler: "+Common.LastException(getActivityBA()).getMessage(),
                           Colors.Red);
        }

        return strreturn;
    }

    /** Returns the names of all advertising premiums. */
    public List  getAdvertisingpremiums()
        throws Exception {
        SQL.ResultSetWrapper rst;
        List returnlist = new List();

        returnlist.Initialize();

        rst = new SQL.ResultSetWrapper();

        try {

            rst = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                           Shared.sql.ExecQuery("SELECT Name FROM tbl_advertisingpremium "));
            // If reading fails partway, the names added so far are still returned.
            while (rst.NextRow()) {
                returnlist.Add(rst.GetString("Name"));
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);

            Common.LogImpl("464815114", "Datenbank GetAdvertisingpremiums Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        return returnlist;
    }

    /** Returns the ID of the advertising premium with the given name, 0 on error. */
    public int  getAdvertisingpremiumId(String name)
        throws Exception {
        int i = 0;

        try {

            // Parsing through double accepts text such as "4" or "4.0". When no premium has that
            // name the result is null, parseDouble throws, and the catch returns 0.
            i = (int) (double) (Double.parseDouble(Shared.sql.ExecQuerySingleResult2("SELECT ID FROM tbl_advertisingpremium WHERE Name =?",
                                                                                     new String[] {name})));
            return i;
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("464880646", "Datenbank GetAdvertisingpremiumID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
            return 0;
        }
    }

    /** Counts the bank connections whose send status is not 8. */
    public int  getBankConnectionCount()
        throws Exception {
        double count = 0;
        try {

            // COUNT comes back as text and is parsed, e.g. "3" gives 3.0 and then 3. This keeps
            // every status other than 8, including values above 8, while getActiveBankAccounts
            // keeps only those below 8.
            count = Double.parseDouble(Shared.sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bankverbindung WHERE SendestatusID<>8"));

        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454788101", "Datenbank ConutNews Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
            return 0;
        }

        return (int) (count);
    }

    /** Returns id/iban maps of the bank connections whose send status is below 8. */
    public List  getActiveBankAccounts()
        throws Exception {
        SQL.CursorWrapper rst;
        Map tmpM;
        List tmpL = new List();

        tmpL.Initialize();

        rst = new SQL.CursorWrapper();

        try {

            rst = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                        Shared.sql.ExecQuery("SELECT * FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC"));
            // With no rows the loop is skipped and an empty, initialized list is returned.
            if (rst.getRowCount() > 0) {

                // Walks positions 0 to rowCount-1 with a fixed step of 1, so only the ascending
                // branch of the condition ever applies.
                for (int i = 0,
                     step3 = 1,
                     limit3 = rst.getRowCount() - 1; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = i + step3) {
                    rst.setPosition(i);
                    tmpM = new Map();
                    tmpM.Initialize();
                    tmpM.Put("id", rst.GetInt("ID"));
                    tmpM.Put("iban", rst.GetString("IBAN"));
                    tmpL.Add(tmpM.getObject());
                }
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454984728", "Datenbank getActiveBankAccounts Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        return tmpL;
    }

    /** Returns ID/zeitraum maps of the bonus periods available to the user in the given bonus group. */
    public List  getAllBonusPeriodsToRegister(int bonusgruppeID,
                                              int userID)
        throws Exception {
        SQL.ResultSetWrapper rst;
        List tmpl = new List();

        tmpl.Initialize();

        rst = new SQL.ResultSetWrapper();

        try {

            String sSQL = "SELECT p.ID, p.zeitraum, p.GueltigVon FROM tbl_BonusPeriod p, tbl_Bonusverfuegbarkeit f ";
            sSQL = sSQL+"WHERE p.ID=f.zeitraumid ";
            sSQL = sSQL+"AND bonusgruppeid=? AND benutzerid=?  ";
            // GROUP BY p.ID keeps one row per period even when several availability rows match it,
            // newest GueltigVon first.
            sSQL = sSQL+"GROUP BY p.ID ORDER BY p.GueltigVon DESC";
            rst = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                           Shared.sql.ExecQuery2(sSQL,
                                                                                                 new String[] {BA.NumberToString(bonusgruppeID),
                                                                                                               BA.NumberToString(userID)}));
            Map zeile;

            while (rst.NextRow()) {
                zeile = new Map();
                zeile.Initialize();
                zeile.Put("ID", rst.GetInt("p.ID"));
                zeile.Put("zeitraum", rst.GetString("p.zeitraum"));
                tmpl.Add(zeile.getObject());
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("450331669", "Datenbank GetAllBonusPeriodsToRegister Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        // This is logged after a failure too; the list then holds only the rows added before the
        // exception.
        Common.LogImpl("450331671", "Zeiträume Liste erstellt", 0);
        return tmpl;
    }
}
