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
 * Database access helpers that read through database.sql. Most methods catch exceptions, record
 * them with ba.setLastException, log them in red and return a default value.
 * _getChildAuToSendCount does not catch, so its exceptions reach the caller.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Each map has the keys id, name, beschreibung and sortierID. Rows with equal sortierID keep
     * ID order. If an error occurs partway through, the rows already added are still returned.
     */
    public List _getFormularCategories() throws Exception {
        // List to be returned
        List lstResults = new List();
        // Rückgabeliste initialisieren
        lstResults.Initialize();
        try {
            SQL.ResultSetWrapper results = new SQL.ResultSetWrapper();
            // Inhalte der Datenbanktabelle lst_formular_kategorie in der Reihenfolge sortierID,ID sortiert beziehen
            results = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    database.sql.ExecQuery("SELECT * FROM lst_formular_kategorie ORDER BY sortierID,ID"));
            // solange noch nicht alle Zeilen abgearbeitet wurden:
            while (results.NextRow()) {
                // Map für jeden Datensatz der Tabelle
                Map map_database = new Map();
                // Map-Speicher initialisieren
                map_database.Initialize();
                // Datensatz id hinzufügen
                map_database.Put("id",results.GetInt("ID"));
                // Datensatz name hinzufügen
                map_database.Put("name",results.GetString("name"));
                // Datensatz beschreibung hinzufügen
                map_database.Put("beschreibung",results.GetString("beschreibung"));
                // Datensatz sortierID hinzufügen
                map_database.Put("sortierID",results.GetInt("sortierID"));
                // anschliessend Map der Rückgabeliste hinzufügen
                lstResults.Add(map_database.getObject());
            }
            // Ergebnismenge schliessen
            results.Close();
        } catch (Exception e2) {
            // This must run before the log call, because Common.LastException on the next line
            // reads the exception stored here.
            ba.setLastException(e2);
            Common.LogImpl("464159761","Datenbank GetAdvertisingpremiums Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return lstResults;
    }

    public int _getCategoryId(String strCategoryName) throws Exception {
        try {
            // The name is bound as a parameter, not concatenated into the SQL. A missing row
            // yields null.
            String _stresult = database.sql.ExecQuerySingleResult2("SELECT ID FROM lst_news_kategorie WHERE Name=?",new String[]{strCategoryName});
            if (_stresult!= null && Common.IsNumber(_stresult)) {
                // The value is parsed as a double and then truncated, so "12.0" becomes 12.
                return (int) (Double.parseDouble(_stresult));
            }
        } catch (Exception e7) {
            ba.setLastException(e7);
            Common.LogImpl("448627719","Datenbank GetCategoryID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return (int) (Double.parseDouble(("")));
    }

    public String _getCategoryName(int ID) throws Exception {
        try {
            // The ID is passed as its string form, for example 7 becomes "7". A missing row gives
            // null and falls through to the default.
            String _stresult = database.sql.ExecQuerySingleResult2("SELECT Name FROM lst_news_kategorie WHERE ID=?",new String[]{BA.NumberToString(ID)});
            if (_stresult!= null) {
                return _stresult;
            }
        } catch (Exception e6) {
            ba.setLastException(e6);
            Common.LogImpl("448562183","Datenbank GetCategoryName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        // Both a missing category and an error return the string "0".
        return BA.NumberToString(0);
    }

    /**
     * Returns an empty initialized map when the column is null, empty or not wrapped in braces. A
     * JSON array is therefore ignored.
     */
    public Map _getCharacteristicsMap(int questionID) throws Exception {
        Map characteristics = new Map();
        characteristics.Initialize();
        try {
            String _jsonstring = database.sql.ExecQuerySingleResult2("SELECT Eigenschaften FROM tbl_prz_prozessfrage WHERE ID=?",new String[]{BA.NumberToString(questionID)});
            if (_jsonstring!= null && _jsonstring.length() > 0) {
                // nur ein JSON-Objekt wird ausgewertet
                if (_jsonstring.startsWith("{") && _jsonstring.endsWith("}")) {
                    JSONParser parser = new JSONParser();
                    parser.Initialize(_jsonstring);
                    // The field is assigned only after parsing succeeds. If the JSON is malformed,
                    // the empty map from above is returned.
                    characteristics = parser.NextObject();
                };
            };
        } catch (Exception e16) {
            ba.setLastException(e16);
            Common.LogImpl("463307789","Datenbank GetCharacteristicsMapForQuestion Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return characteristics;
    }

    /**
     * Sums the bonus activities of one user in one bonus group across all periods of that group.
     * Any error returns 0.
     */
    public int _getCheckBonusNumber(int intBonusgroupId,int intUserId) throws Exception {
        // ohne übergebene Benutzer-ID den angemeldeten Benutzer verwenden
        if (intUserId==0) {
            intUserId = login.currentUserId;
        }
        try {
            int _intcount = 0;
            // With no periods, the loop is skipped and the result is 0.
            List _lstperiodids = _getzeitraumids(intBonusgroupId);
            if (_lstperiodids.getSize()>0) {
                final int limit5 = _lstperiodids.getSize();
                _intcount = 0;
                // Bonusaktivitäten je Zeitraum aufsummieren
                for (int _i = 0; _i < limit5; _i++) {
                    // List entries may be any numeric object. They are converted to a number and
                    // truncated to int.
                    int _intcurrentperiodid = (int) (BA.ObjectToNumber(_lstperiodids.Get(_i)));
                    // COUNT(*) always returns exactly one row, so the result is never null here.
                    // Only activities with a status ID below 8 are counted. For example, counts of
                    // 2, 0 and 3 in three periods give 5.
                    int _number = (int) Double.parseDouble(database.sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND ba.BonusGruppeID=? AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(intUserId),BA.NumberToString(intBonusgroupId),BA.NumberToString(_intcurrentperiodid)}));
                    if (Common.IsNumber(BA.NumberToString(_number))) {
                        _intcount += _number;
                    }
                }
            }
            return _intcount;
        } catch (Exception e18) {
            ba.setLastException(e18);
            Common.LogImpl("451445780","Datenbank GetCheckBonusNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
            return 0;
        }
    }

    public int _getChildAuToSendCount() throws Exception {
        // COUNT(*) always returns a row, so the query itself gives a number. There is no try
        // block, so SQL errors propagate.
        return (int) (Double.parseDouble(database.sql.ExecQuerySingleResult("SELECT count(*) FROM tbl_ChildAuZuVerschicken")));
    }

    /**
     * Returns the file names stored for one AU ID. The list is empty when there are none or when
     * an error occurs.
     */
    public List _getChildAUImagesList(int intAUID) throws Exception {
        List lstImages = new List();
        // Rückgabeliste initialisieren
        lstImages.Initialize();
        try {
            SQL.ResultSetWrapper results = new SQL.ResultSetWrapper();
            // Alle Dateinamen, die zur AuID gehören, aus der AU-Dateien Tabelle auslesen
            results = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    database.sql.ExecQuery2("SELECT DateiName FROM tbl_ChildAuDateien WHERE AU_id=?",new String[]{BA.NumberToString(intAUID)}));
            // Wenn ein oder mehr Datensätze existieren
            if (results.getRowCount()>0) {
                // Solange noch neue Zeilen vorhanden sind:
                while (results.NextRow()) {
                    // Dateiname an die Liste der Images anhängen
                    lstImages.Add(results.GetString("DateiName"));
                }
            };
            // Ergebnismenge schliessen
            results.Close();
        } catch (Exception e21) {
            ba.setLastException(e21);
            Common.LogImpl("460227597","Datenbank GetChildAUImagesList Fehler: "+Common.LastException(getActivityBA()).getMessage(),Common.Colors.Red);
        }
        return lstImages;
    }

    /**
     * The query has no ORDER BY, so list order is whatever the database returns. The phone, fax
     * and email values carry the display prefixes "Tel: ", "Fax: " and "E-Mail: ". The entfernung,
     * latitude and longitude values are doubles.
     */
    public List _getSachbearbeiterList() throws Exception {
        // List to be returned
        List lstResults = new List();
        // Rückgabeliste initialisieren
        lstResults.Initialize();
        try {
            SQL.CursorWrapper crRow2 = new SQL.CursorWrapper();
            // Inhalte der Datenbanktabelle Sachbearbeiter beziehen
            crRow2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    database.sql.ExecQuery("SELECT * FROM tbl_Sachbearbeiter"));
            // alle Zeilen der Reihe nach abarbeiten
            if (crRow2.getRowCount()>0) {
                 // The cursor is addressed by index from 0 to rowCount-1 inclusive. For example, 3
                 // rows give positions 0, 1 and 2.
                 final int lastPosition = crRow2.getRowCount()-1;
                 for(int position = 0 ; position <= lastPosition ; position++) {
                     // The position must be set before any Get call, because the getters read the
                     // current row.
                     crRow2.setPosition(position);
                     // Map für jeden Datensatz der Tabelle
                     Map map_database = new Map();
                     // Map-Speicher initialisieren
                     map_database.Initialize();
                     // Datensatz lastname hinzufügen
                     map_database.Put("lastname",crRow2.GetString("lastname"));
                     // Datensatz firstname hinzufügen
                     map_database.Put("firstname",crRow2.GetString("firstname"));
                     // Datensatz salutation hinzufügen
                     map_database.Put("salutation",crRow2.GetString("salutation"));
                     // Datensatz title hinzufügen
                     map_database.Put("title",crRow2.GetString("title"));
                     // Datensatz phone hinzufügen
                     map_database.Put("phone","Tel: "+crRow2.GetString("phone"));
                     // Datensatz fax hinzufügen
                     map_database.Put("fax","Fax: "+crRow2.GetString("fax"));
                     // Datensatz email hinzufügen
                     map_database.Put("email","E-Mail: "+crRow2.GetString("email"));
                     // Datensatz team hinzufügen
                     map_database.Put("team",crRow2.GetString("team"));
                     // Datensatz org hinzufügen
                     map_database.Put("org",crRow2.GetString("org"));
                     // Datensatz function hinzufügen
                     map_database.Put("function",crRow2.GetString("function"));
                     // Datensatz theme hinzufügen
                     map_database.Put("theme",crRow2.GetString("theme"));
                     // Datensatz officename hinzufügen
                     map_database.Put("officename",crRow2.GetString("officename"));
                     // Datensatz officestreet hinzufügen
                     map_database.Put("officestreet",crRow2.GetString("officestreet"));
                     // Datensatz officeplz hinzufügen
                     map_database.Put("officeplz",crRow2.GetString("officeplz"));
                     // Datensatz officeplace hinzufügen
                     map_database.Put("officeplace",crRow2.GetString("officeplace"));
                     // Datensatz officeinfotext hinzufügen
                     map_database.Put("officeinfotext",crRow2.GetString("officeinfotext"));
                     // Datensatz officetype hinzufügen
                     map_database.Put("officetype",crRow2.GetString("officetype"));
                     // Datensatz officelink hinzufügen
                     map_database.Put("officelink",crRow2.GetString("officelink"));
                     // Datensatz officeplaceid hinzufügen
                     map_database.Put("officeplaceid",crRow2.GetString("officeplaceid"));
                     // Datensatz userplz hinzufügen
                     map_database.Put("userplz",crRow2.GetString("userplz"));
                     // Datensatz entfernung hinzufügen
                     map_database.Put("entfernung",crRow2.GetDouble("entfernung"));
                     // Datensatz latitude hinzufügen
                     map_database.Put("latitude",crRow2.GetDouble("latitude"));
                     // Datensatz longitude hinzufügen
                     map_database.Put("longitude",crRow2.GetDouble("longitude"));
                     // anschliessend Map der Rückgabeliste hinzufügen
                     lstResults.Add(map_database.getObject());
                 }
            };
            // Cursor schliessen
            crRow2.Close();
        } catch (Exception e22) {
            ba.setLastException(e22);
            Common.LogImpl("464094249","Datenbank kundenbetreuer Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return lstResults;
    }
}
