package obrator.firmus;

import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.cperson;

/**
 * Database errors are logged and swallowed here, so callers get an empty list, map or "" instead
 * of an exception.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Web IDs of unread incoming messages with the given subject
    public List _getunreadmessageids(String subject)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            new SQL.CursorWrapper();
            SQL.CursorWrapper cursor = new SQL.CursorWrapper();
            SQLCipher cipher = _database._sqlcipher;
            String[] args = new String[1];
            int i = 0;
            args[0] = subject;
            SQL.CursorWrapper result = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(cursor,
                    cipher.ExecQuery2("SELECT webID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1 AND Betreff=?",
                    args));
            // Rows are read by position from 0 to count minus 1.
            if (result.getRowCount() > 0) {
                int last = result.getRowCount() - 1;
                for (; i <= last; i++) {
                    result.setPosition(i);
                    list.Add(result.GetInt("webID"));
                }
            }
            result.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank Fehler2: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            // -65536 is Colors.Red, so errors stand out in the log.
            Common.LogImpl("453673999", message, -65536);
        }
        // On an error the list holds the IDs read so far and may be partial.
        return list;
    }

    /**
     * Keys are Email, Kontaktart and TageBisPostKontakt; an empty map means no single matching
     * user or a failed query.
     */
    public Map _getusercontactsettings(int userId)
            throws Exception {
        String logText = "getUserContactSettings FOR USER " + BA.NumberToString(userId);
        Colors colors = Common.Colors;
        // -16711936 is Colors.Green.
        Common.LogImpl("447972353", logText, -16711936);
        Map map = new Map();
        map.Initialize();
        try {
            new SQL.CursorWrapper();
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database._sqlcipher.ExecQuery2("SELECT Email,Kontaktart,TageBisPostKontakt FROM tbl_Benutzer WHERE ID=?",
                    new String[]{BA.NumberToString(userId)}));
            // Zero or several rows leave the map empty, so callers must check for the keys before
            // reading them.
            if (cursor.getRowCount() == 1) {
                cursor.setPosition(0);
                map.Put("Email", cursor.GetString("Email"));
                map.Put("Kontaktart", cursor.GetInt("Kontaktart"));
                map.Put("TageBisPostKontakt", cursor.GetInt("TageBisPostKontakt"));
            }
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank getUserContactSettings Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors1 = Common.Colors;
            Common.LogImpl("447972366", message, -65536);
        }
        return map;
    }

    // Reads a single column of a user row; returns "" if there is no value
    public String _getuserfield(int userId,
            String field) throws Exception {
        try {
            // the column name is part of the SQL text, so only plain identifiers are accepted
            if (field == null || !field.matches("\\w+")) {
                return "";
            }
            String value = _database._sqlcipher.ExecQuerySingleResult2("SELECT "
                    + field + " FROM tbl_Benutzer WHERE ID=?", new String[]{BA.NumberToString(userId)});
            // A row with a NULL value, or no row at all, yields "" like an error does.
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank GetUserField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            Common.LogImpl("447775750", message, -65536);
        }
        return "";
    }

    // Looks up a person's ID by "first name last name"; 0 if not found
    public int _getuseridbyname(String fullName)
            throws Exception {
        // Searches the in-memory person list from login, not the database.
        BA.IterableList persons = login._personlist;
        int size = persons.getSize();
        for (int i = 0; i < size; i++) {
            cperson person = (cperson) persons.Get(i);
            // Case-insensitive, and the first match wins when two people share a name; a null
            // fullName throws, as nothing here catches it.
            if (fullName.equalsIgnoreCase(person._getfristname() + " " + person._getlastname())) {
                return person._getid();
            }
        }
        return 0;
    }

    /**
     * Returns "" for a missing user or a failed query.
     */
    public String _getusername(int userId)
            throws Exception {
        String name = "";
        try {
            new SQL.CursorWrapper();
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database._sqlcipher.ExecQuery2("SELECT Name,Vorname FROM tbl_Benutzer WHERE ID=?",
                    new String[]{BA.NumberToString(userId)}));
            // Gives "Vorname Name", the same order that _getuseridbyname matches against.
            if (cursor.getRowCount() == 1) {
                cursor.setPosition(0);
                name = cursor.GetString("Vorname") + " " + cursor.GetString("Name");
            }
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank getUserName Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            Common.LogImpl("447579147", message, -65536);
        }
        return name;
    }

    /**
     * Rows of tbl_gesundheitskalender as maps with fixed keys, sorted by the given column; an
     * empty direction leaves SQLite's default ascending order.
     */
    public List _getvaccinationslist(boolean onlyTypeOne,
            boolean showHidden, String orderColumn, String orderDirection) throws Exception {
        List list = new List();
        list.Initialize();
        try {
            // column and direction are part of the SQL text, so only plain identifiers are accepted
            if (!orderColumn.matches("\\w+") || !orderDirection.matches("\\w*")) {
                // A rejected column or direction gives an empty list without a log entry; a null
                // orderColumn throws here and is logged below.
                return list;
            }
            new SQL.ResultSetWrapper();
            SQL.ResultSetWrapper rows;
            // Equal names are ordered further by tbl_impfart_artid in the same direction, so ties
            // keep a fixed order.
            if (orderColumn.equalsIgnoreCase("impfungsbezeichnung")) {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _database._sqlcipher.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection + ", tbl_impfart_artid " + orderDirection));
            } else if (orderColumn.equalsIgnoreCase("terminartbezeichnung")) {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _database._sqlcipher.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection + ", impfungsbezeichnung " + orderDirection));
            } else {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _database._sqlcipher.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection));
            }
            while (rows.NextRow()) {
                int terminartId = rows.GetInt("terminartID");
                int show = rows.GetInt("anzeigen");
                // The IsNumber checks always pass for an int, so the rule is: with onlyTypeOne,
                // keep only terminartID 1 whatever anzeigen is; otherwise keep rows with anzeigen
                // other than 0, or all rows when showHidden is set.
                if ((!onlyTypeOne || (!Common.IsNumber(BA.NumberToString(terminartId)) || terminartId == 1))
                        && (onlyTypeOne || showHidden || (!Common.IsNumber(BA.NumberToString(show)) || show != 0))) {
                    // With showHidden and not onlyTypeOne, rows with anzeigen 1 are dropped, so
                    // that mode lists only the rest, e.g. anzeigen 0.
                    if (!onlyTypeOne && showHidden && (Common.IsNumber(BA.NumberToString(show)) && show == 1)) {
                        continue;
                    }
                    Map map = new Map();
                    map.Initialize();
                    map.Put("ID", rows.GetInt("ID"));
                    map.Put("benutzer_id", rows.GetInt("benutzer_id"));
                    map.Put("benutzer_name", rows.GetString("name"));
                    map.Put("letztertermin", rows.GetString("letztertermin"));
                    map.Put("naechstertermin", rows.GetString("naechstertermin"));
                    map.Put("naechsterterminzeit", rows.GetString("naechsterterminzeit"));
                    map.Put("prioritaetID", rows.GetInt("prioritaetID"));
                    map.Put("terminartID", terminartId);
                    map.Put("impfung_id", rows.GetInt("tbl_impfungen_id"));
                    map.Put("anzeigen", show);
                    map.Put("terminartbezeichnung", rows.GetString("terminartbezeichnung"));
                    map.Put("impfungsbezeichnung", rows.GetString("impfungsbezeichnung"));
                    map.Put("bezeichnung_kurz", rows.GetString("bezeichnung_kurz"));
                    map.Put("bezeichnung", rows.GetString("bezeichnung"));
                    map.Put("zusatzinformation", rows.GetString("zusatzinformation"));
                    list.Add(map.getObject());
                }
            }
            rows.Close();
            return list;
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK getVaccinationsList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            Colors colors = Common.Colors;
            Common.LogImpl("456229938", message, -65536);
        }
        // After an error the caller gets the rows collected before it.
        return list;
    }

    /**
     * Documents of one user's vaccination book, ordered by ID, each as a map with ID and
     * bezeichnung.
     */
    public List _getvaccinationbookoverviewlist(int userId)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            new SQL.ResultSetWrapper();
            SQL.ResultSetWrapper rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _database._sqlcipher.ExecQuery2("SELECT ID,bezeichnung FROM tbl_impfpass_dokumente WHERE benutzer_id=? ORDER BY ID",
                    new String[]{BA.NumberToString(userId)}));
            while (rows.NextRow()) {
                Map map = new Map();
                map.Initialize();
                map.Put("ID", rows.GetInt("ID"));
                map.Put("bezeichnung", rows.GetString("bezeichnung"));
                list.Add(map.getObject());
            }
            rows.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK GetVaccinationBookOverviewList Fehler: "
                    + Common.LastException(getActivityBA()).getMessage();
            Colors colors = Common.Colors;
            Common.LogImpl("456623119", message, -65536);
        }
        return list;
    }
}
