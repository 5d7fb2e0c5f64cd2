package obrator.firmus;

import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.listutilities;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // Collects the IDs of all bonus periods used by the given module, sorted ascending.
    public List _getallperiodlist(int moduleId)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            new SQL.CursorWrapper();
            SQL.CursorWrapper emptyCursor = new SQL.CursorWrapper();
            SQLCipher sql = _database._sql;
            String[] queryArgs = new String[1];
            String moduleIdText = BA.NumberToString(moduleId);
            int calculationRow = 0;
            queryArgs[0] = moduleIdText;
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(emptyCursor,
                    sql.ExecQuery2("SELECT f.zeitraumid FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusgruppe g WHERE g.ID=f.bonusgruppeid AND g.ModulID=? GROUP BY f.zeitraumid",
                    queryArgs));
            // With zero rows lastRow would be -1 and the loop would not run anyway, so this check
            // only skips the setup.
            if (cursor.getRowCount() > 0) {
                int lastRow = cursor.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    cursor.setPosition(row);
                    list.Add(cursor.GetInt("f.zeitraumid"));
                }
            }
            // Period IDs from bonus activities are merged in only when this setting is true.
            boolean periodInBonusbook = BA.ObjectToBoolean(configsettings._settings.Get("BonusZeitraumInBonusbook"));
            listutilities listUtils = null;
            if (periodInBonusbook) {
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _database._sql.ExecQuery2("SELECT a.zeitraumid FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba, tbl_Bonusgruppe g WHERE a.BonusartID=ba.ID AND g.ModulID=? AND g.ID=ba.BonusGruppeID GROUP BY a.zeitraumid",
                        new String[]{BA.NumberToString(moduleId)}));
                if (cursor.getRowCount() > 0) {
                    int lastRow = cursor.getRowCount() - 1;
                    for (int row = 0; row <= lastRow; row++) {
                        cursor.setPosition(row);
                        listUtils = new listutilities();
                        // Membership is tested on the decimal text of the ID. The first query's
                        // IDs are added unchecked because its GROUP BY already makes them unique.
                        if (!listUtils._listcontainstring(list, BA.NumberToString(cursor.GetInt("zeitraumid")))) {
                            list.Add(cursor.GetInt("zeitraumid"));
                        }
                    }
                }
            }
            // Payout periods and payout-calculation periods are added only when this setting is
            // true.
            if (BA.ObjectToBoolean(configsettings._settings.Get("BonusZeitraumInAuszhalung"))) {
                SQL.CursorWrapper payoutCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _database._sql.ExecQuery2("SELECT ZeitraumID FROM tbl_bonusauszahlung WHERE ModulID=? GROUP BY ZeitraumID",
                        new String[]{BA.NumberToString(moduleId)}));
                if (payoutCursor.getRowCount() > 0) {
                    int lastRow = payoutCursor.getRowCount() - 1;
                    for (int row = 0; row <= lastRow; row++) {
                        payoutCursor.setPosition(row);
                        if (!listUtils._listcontainstring(list, BA.NumberToString(payoutCursor.GetInt("ZeitraumID")))) {
                            list.Add(payoutCursor.GetInt("ZeitraumID"));
                        }
                    }
                }
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _database._sql.ExecQuery2("SELECT ZeitraumID FROM tbl_bonusauszahlungkalkulation WHERE ModulID=? GROUP BY ZeitraumID",
                        new String[]{BA.NumberToString(moduleId)}));
                if (cursor.getRowCount() > 0) {
                    int lastRow = cursor.getRowCount() - 1;
                    // calculationRow starts at 0 and is used only by this loop.
                    for (; calculationRow <= lastRow; calculationRow++) {
                        cursor.setPosition(calculationRow);
                        if (!listUtils._listcontainstring(list, BA.NumberToString(cursor.GetInt("ZeitraumID")))) {
                            list.Add(cursor.GetInt("ZeitraumID"));
                        }
                    }
                }
            }
            cursor.Close();
            // The three merges append in query order, so this ascending sort sets the result
            // order. For example, [3, 1] merged with [2, 3] becomes [1, 2, 3].
            list.Sort(true);
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank GetAllPeriodList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Colors colors = Common.Colors;
            // -65536 is 0xFFFF0000, the red colour value, so the error is logged in red.
            Common.LogImpl("451707979", message, -65536);
        }
        return list;
    }

    // Builds one entry (id, dontshow) for every calendar appointment matching the given appointment data.
    public List _getappointmentsendlist(Map appointment,
            int dontShow) throws Exception {
        List list = new List();
        list.Initialize();
        try {
            new SQL.ResultSetWrapper();
            SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _database._sql.ExecQuery2("SELECT ID FROM tbl_gesundheitskalender WHERE benutzer_id=? AND anzeigen=? AND terminartbezeichnung=? AND impfungsbezeichnung=?",
                    new String[]{BA.ObjectToString(appointment.Get("benutzer_id")), BA.ObjectToString(appointment.Get("anzeigen")),
                    BA.ObjectToString(appointment.Get("terminartbezeichnung")),
                    BA.ObjectToString(appointment.Get("impfungsbezeichnung"))}));
            // Every matching appointment gets the same dontShow value passed in by the caller.
            while (resultSet.NextRow()) {
                Map entry = new Map();
                entry.Initialize();
                entry.Put("id", resultSet.GetInt("ID"));
                entry.Put("dontshow", dontShow);
                list.Add(entry.getObject());
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK GetAppointmentSendList Fehler: "
                    + Common.LastException(getActivityBA()).getMessage();
            Colors colors = Common.Colors;
            Common.LogImpl("456164370", message, -65536);
        }
        return list;
    }

    // Returns the attachment IDs of a message, looked up by its web ID if set, else by its local ID.
    public List _getattachmentidlist(int messageWebId,
            int messageId) throws Exception {
        List list = new List();
        list.Initialize();
        int row = 0;
        // A positive web ID with no link rows does not fall back to the local ID, because the
        // local lookup runs only when the web ID is exactly 0. A negative web ID matches neither
        // branch and yields an empty list.
        if (messageWebId > 0
                && _database._recordexists("tbl_nachrichtenanhang_nachricht",
                "tbl_nachrichten_webID", messageWebId)) {
            new SQL.CursorWrapper();
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database._sql.ExecQuery2("SELECT tbl_nachrichtenanhang_ID FROM tbl_nachrichtenanhang_nachricht WHERE tbl_nachrichten_webID=?",
                    new String[]{BA.NumberToString(messageWebId)}));
            // The record check above ensures at least one row, so lastRow is at least 0.
            int lastRow = cursor.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                cursor.setPosition(row);
                list.Add(cursor.GetInt("tbl_nachrichtenanhang_ID"));
            }
            cursor.Close();
        } else if (messageWebId == 0
                && _database._recordexists("tbl_Nachrichtenanhang",
                "NachrichtID", messageId)) {
            new SQL.CursorWrapper();
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database._sql.ExecQuery2("SELECT ID FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",
                    new String[]{BA.NumberToString(messageId)}));
            // The row count is logged as an informational message before the IDs are collected.
            Common.LogImpl("453936146", "attachementCursor.RowCount: " + BA.NumberToString(cursor.getRowCount()), 0);
            int lastRow = cursor.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                cursor.setPosition(row);
                list.Add(cursor.GetInt("ID"));
            }
            cursor.Close();
        }
        return list;
    }

    // Wraps QR data together with the encoding setting and its key into a JSON string.
    public String _createqrdatajson(String qrData)
            throws Exception {
        Map payload = new Map();
        payload.Initialize();
        payload.Put("qrDaten", qrData);
        // The same setting supplies both the "encode" value and, converted to int, the selector
        // passed to _getkey. The receiver therefore gets the mode together with its matching key.
        payload.Put("encode", configsettings._settings.Get("VerschluesselungAuDaten"));
        payload.Put("key",
                cencode._getkey(getActivityBA(),
                (int) BA.ObjectToNumber(configsettings._settings.Get("VerschluesselungAuDaten"))));
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        // The generator serialises the whole map, so the three keys qrDaten, encode and key make
        // up the JSON object.
        generator.Initialize(payload);
        return generator.ToString();
    }

    // Wraps AU data together with the encoding setting and its key into a JSON string.
    public String _createaudatajson(String auData)
            throws Exception {
        Map payload = new Map();
        payload.Initialize();
        payload.Put("auDaten", auData);
        // This uses the same setting and key derivation as _createqrdatajson. Only the data field
        // name auDaten differs.
        payload.Put("encode", configsettings._settings.Get("VerschluesselungAuDaten"));
        payload.Put("key",
                cencode._getkey(getActivityBA(),
                (int) BA.ObjectToNumber(configsettings._settings.Get("VerschluesselungAuDaten"))));
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(payload);
        return generator.ToString();
    }
}
