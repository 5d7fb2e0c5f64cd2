package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Returns one map per image of the news, with the keys PlaceholderKey and Filepath. If the
     * read fails, the error is logged and the rows read so far are returned, so the list can be
     * partial.
     */
    public List _getNewsImageList(int newsID) throws Exception {
        List newsList = new List();
        newsList.Initialize();

        try {
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._sql.ExecQuery2("SELECT Filepath,PlaceholderKey FROM tbl_news_bilder WHERE NewsID=?", new String[]{BA.NumberToString(newsID)})
            );

            while (rsStm.NextRow()) {
                Map newsTmpl = new Map();
                newsTmpl.Initialize();

                newsTmpl.Put("PlaceholderKey", rsStm.GetString("PlaceholderKey"));
                newsTmpl.Put("Filepath", rsStm.GetString("Filepath"));

                newsList.Add(newsTmpl.getObject());
            }

            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449020944", "Datenbank GetNewsImageList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return newsList;
    }

    /*
     * Liest alle News; das Feld Data wird als JSON-Objekt geparst, wenn es nicht leer ist.
     */
    public List _getNewsList() throws Exception {
        List newsList = new List();
        newsList.Initialize();

        try {
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._sql.ExecQuery("SELECT ID,GruppeID,KategorieID,Titel,Anreisser,Content,Data FROM tbl_news ORDER BY Sortierung,ID DESC")
            );

            while (rsStm.NextRow()) {
                Map newsTmpl = new Map();
                newsTmpl.Initialize();

                newsTmpl.Put("ID", rsStm.GetInt("ID"));
                newsTmpl.Put("GruppeID", rsStm.GetInt("GruppeID"));
                newsTmpl.Put("KategorieID", rsStm.GetInt("KategorieID"));
                newsTmpl.Put("Titel", rsStm.GetString("Titel"));
                newsTmpl.Put("Anreisser", rsStm.GetString("Anreisser"));
                newsTmpl.Put("Content", rsStm.GetString("Content"));

                String content = rsStm.GetString("Data");
                if (content.length() > 0) {
                    // JSONObject
                    JSONParser parser = new JSONParser();
                    parser.Initialize(content);
                    // NextObject expects a top-level JSON object. Other or malformed text throws,
                    // which ends the loop and returns the news read so far.
                    Map dataMap = parser.NextObject();
                    newsTmpl.Put("Data", dataMap.getObject());
                } else {
                    // Without data, Data holds an empty string instead of a map, so readers must
                    // check its type.
                    newsTmpl.Put("Data", "");
                }
                newsList.Add(newsTmpl.getObject());
            }

            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("448824349", "Datenbank GetNewsList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return newsList;
    }

    public int _getAuId() throws Exception {
        int origID = 0;

        try {
            // Takes the lowest queued id. A failure, for example when the query yields no value,
            // is logged and gives 0, so 0 means no entry.
            origID = (int) Double.parseDouble(_db._sql.ExecQuerySingleResult("SELECT id FROM tbl_AuZuVerschicken order by id limit 1"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("459899915", "Datenbank getAu: Keine weitere Au in Datenbank ", Colors.Red);
        }

        return origID;
    }

    public int _getNextChildAuId() throws Exception {
        int origID = 0;

        try {
            // Unlike _getAuId, this takes the highest ID. It also returns 0 on an empty table or
            // an error.
            origID = (int) Double.parseDouble(_db._sql.ExecQuerySingleResult("SELECT ID FROM tbl_ChildAuZuVerschicken ORDER BY ID DESC LIMIT 1"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("460162054", "Datenbank getnextChildAuID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
        }

        return origID;
    }

    public int _getVaccinationBook(int accountID) throws Exception {
        double amount = 0d;

        try {
            // COUNT always yields one row, so 0 here means no documents for this account. The same
            // 0 is returned after a logged error.
            amount = Double.parseDouble(
                    _db._sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_impfpass_dokumente WHERE benutzer_id=?", new String[]{BA.NumberToString(accountID)})
            );
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("456754184", "Datenbank getVaccinationBook Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return (int) amount;
    }

    public int _getNumMessagesWithTheme(String subject) throws Exception {
        int num = 0;

        try {
            SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    _db._sql.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Betreff=?", new String[]{subject})
            );
            // The count is the number of matching rows. It is 0 when nothing matches or the query
            // fails.
            num = c.getRowCount();
            c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("453149704", "Datenbank getNumMessagesWithTheme Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return num;
    }

    public int _getNumUnreadMessagesWithTheme(String subject) throws Exception {
        int num = 0;

        try {
            SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    _db._sql.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Richtung=1 AND Gelesen='' AND Betreff=?", new String[]{subject})
            );
            num = c.getRowCount();
            c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("453084168", "Datenbank getNumUnreadMessagesWithTheme Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return num;
    }

    public List _getOffices() throws Exception {
        List allOffices = new List();
        allOffices.Initialize();
        try {
            long now = DateTime.getNow();
            now = (long) ((double) now / 1000);
            Common.LogImpl("454198285", "now: " + BA.NumberToString(now), 0);

            // geloescht is 0 or a deletion time in seconds; offices are listed until that time is reached
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._sql.ExecQuery("SELECT ID, name, strasse,adresszusatz, plz, ort, infoText, fotoUrl, fotoText, link, geschaeftsstellentyp, placeId, longitude, latitude, sichtbarkeitauslplz, entfernung, telefonnummer, geloescht FROM tbl_Offices WHERE geloescht = 0 OR geloescht >= " + BA.NumberToString(now) + ";")
            );
            // With no matching rows nothing is added, and an empty list is returned.
            if (rsStm.getRowCount() > 0) {
                for (int zeile = 0; zeile <= rsStm.getRowCount() - 1; zeile++) {
                    rsStm.setPosition(zeile);
                    if (rsStm.getRowCount() > 0) {
                        // the inner loop reuses the outer counter, so every row is read only once
                        for (zeile = 0; zeile <= rsStm.getRowCount() - 1; zeile++) {
                            rsStm.setPosition(zeile);
                            offices._standortelement newOffice = new offices._standortelement();
                            newOffice.Initialize();
                            newOffice.id = rsStm.GetString("ID");
                            newOffice.name = rsStm.GetString("name");
                            newOffice.strasse = rsStm.GetString("strasse");
                            newOffice.adresszusatz = rsStm.GetString("adresszusatz");
                            newOffice.plz = rsStm.GetString("plz");
                            newOffice.ort = rsStm.GetString("ort");
                            newOffice.infoText = rsStm.GetString("infoText");
                            newOffice.fotoUrl = rsStm.GetString("fotoUrl");
                            newOffice.fotoText = rsStm.GetString("fotoText");
                            newOffice.link = rsStm.GetString("link");
                            newOffice.geschaeftsstellentyp = rsStm.GetString("geschaeftsstellentyp");
                            newOffice.placeId = rsStm.GetString("placeId");
                            newOffice.longitude = (double) rsStm.GetDouble("longitude");
                            newOffice.latitude = (double) rsStm.GetDouble("latitude");
                            newOffice.sichtbarkeitauslplz = rsStm.GetInt("sichtbarkeitauslplz");
                            newOffice.entfernungzumwohnort = (double) rsStm.GetDouble("entfernung");
                            // Distance to the current position starts at 0. Nothing in this method
                            // computes it.
                            newOffice.entfernungzumaktuellenplatz = 0;
                            newOffice.telNr = rsStm.GetString("telefonnummer");
                            Common.LogImpl("454198317", "geloescht2: " + rsStm.GetString("geloescht"), 0);
                            allOffices.Add(newOffice);

                        }
                    }
                }
            }
            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454198349", "Datenbank getOffices Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return allOffices;
    }
}
