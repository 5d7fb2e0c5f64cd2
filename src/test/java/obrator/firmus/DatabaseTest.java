package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** cdatabasebkk as the app creates it: starter's dbHelper on bkk.db with the real schema. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    cdatabasebkk d;

    @Before
    public void start() throws Exception {
        starter.dbHelper = null;
        cencode._store = null;
        Robolectric.buildService(starter.class).create();
        d = starter.dbHelper;
    }

    void q(String sql) throws Exception {
        d._db._db.ExecNonQuery(sql);
    }

    String one(String sql) throws Exception {
        return d._db._db.ExecQuerySingleResult(sql);
    }

    static List list(java.util.Map<?, ?>... rows) {
        List l = new List();
        l.Initialize();
        for (java.util.Map<?, ?> r : rows) l.Add(r);
        return l;
    }

    static java.util.Map<String, Object> row(Object... kv) {
        java.util.Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void secondStartOpensTheSameFileWithItsData() throws Exception {
        for (String t : Arrays.asList("tbl_Settings", "tbl_LetzteSession", "lst_keystorevalue", "tbl_prz_art",
                "tbl_impfungen", "tbl_krankengeldzahlungen", "tbl_Offices", "tbl_news_bilder"))
            assertEquals(t, "1", one("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='" + t + "'"));
        String key = cencode._get(null, "dbpass");
        q("INSERT INTO tbl_advertisingpremium (ID,Name) VALUES (4,'Buch')");
        d.Close();
        start();
        assertEquals(key, cencode._get(null, "dbpass"));
        assertEquals(4, d.getAdvertisingpremiumId("Buch"));
    }

    @Test
    public void updateKeepsSessionAndKeys() throws Exception {
        q("UPDATE tbl_LetzteSession SET Login='anna', Passwort='geheim'");
        q("UPDATE lst_keystorevalue SET iv=x'01' WHERE Key='dbpass'");
        d.createDatabase(false);
        assertEquals("anna", d._getlastlogin());
        assertEquals("geheim", cencode._get(null, "Passwort"));
        assertEquals(1, d.getKeystoreBlob("dbpass", "iv").length);
    }

    // issue 4.1
    @Test
    public void syncedOfficesAreListed() throws Exception {
        d._updateoffices(list(row("id", 1, "name", "Mitte", "geschaeftsplz", "10115")));
        assertEquals(1, d._getOffices().getSize());
    }

    // issue 4.2 and 4.3: a row sent again replaces the first; a row marked deleted goes
    @Test
    public void newsSyncKeepsLiveRowsAndTakesChanges() throws Exception {
        d._savenews(list(row("id", 7, "gruppeid", 1, "titel", "alt", "deleted", 0)));
        d._savenews(list(row("id", 7, "gruppeid", 1, "titel", "neu", "deleted", 0), row("id", 8, "deleted", 1)));
        assertEquals("neu", one("SELECT group_concat(Titel) FROM tbl_news"));
        d._savenewsgroups(list(row("id", 1, "gruppename", "A", "deleted", 0)));
        d._savenewsgroups(list(row("id", 1, "gruppename", "B", "deleted", 0)));
        assertEquals("B", one("SELECT group_concat(GruppeName) FROM tbl_news_gruppe"));
        d.syncNewsBilder(list(row("id", 3, "newsid", 7, "filepath", "a", "deleted", 0)));
        d.syncNewsBilder(list(row("id", 3, "newsid", 7, "filepath", "b", "deleted", 0)));
        assertEquals("b", one("SELECT group_concat(Filepath) FROM tbl_news_bilder"));
        d._savenewscategories(list(row("id", 2, "name", "x")));
        d._savenewscategories(list(row("id", 2, "name", "y")));
        assertEquals("y", d._getCategoryName(2));
        d._insertprozessart(5, 1, "Antrag", "");
        d._insertprozessart(5, 1, "Anträge", "");
        assertEquals(5, d.getProcessTypeIdByName("Anträge"));
    }

    // issue 4.4
    @Test
    public void messageWithTwoAttachmentsListsBoth() throws Exception {
        q("INSERT INTO tbl_nachrichtenanhang_nachricht (tbl_nachrichten_webID,tbl_nachrichtenanhang_ID) VALUES (5,1),(5,2)");
        assertEquals(2, d._getattachmentidlist(5, 0).getSize());
        q("INSERT INTO tbl_Nachrichtenanhang (ID,NachrichtID) VALUES (1,9),(2,9)");
        assertEquals(2, d._getattachmentidlist(0, 9).getSize());
    }

    void bonusRows() throws Exception {
        q("INSERT INTO tbl_Benutzer (ID,HauptID,FamiArtID,Geschlecht,Geburtsdatum,Name,Vorname) VALUES (5,5,0,1,'2020-01-01','Muster','Kai')");
        q("INSERT INTO tbl_Bonusgruppe (ID,ModulID,Bonusgruppenname,Konfig) VALUES (2,1,'Sport','')");
        q("INSERT INTO tbl_Bonusart (ID,BonusGruppeID,BonusName,MinAlter,MaxAlter,nurGeschlecht,GueltigVon,GueltigBis,Konfig,Sortierung)"
                + " VALUES (3,2,'Lauf',18,99,0,'','','',1)");
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        q("INSERT INTO tbl_BonusPeriod (ID,zeitraum,GueltigVon,GueltigBis) VALUES (1,'" + year + "','" + year
                + "-01-01 00:00:00','" + year + "-12-31 00:00:00'),(2,'2001','2001-01-01 00:00:00','2001-12-31 00:00:00')");
        q("INSERT INTO tbl_Bonusverfuegbarkeit (ID,benutzerid,bonusgruppeid,bonusartid,zeitraumid) VALUES (1,5,2,3,1)");
        q("INSERT INTO tbl_Bonusaktivitaet (ID,BenutzerID,BonusartID,BonusaktivitaetStatusID,zeitraumid,AktivitaetDatum) VALUES (1,5,3,1,1,'x'),(2,5,3,1,2,'y')");
    }

    // issue 4.5, 4.6, 4.10
    @Test
    public void bonusChecks() throws Exception {
        assertFalse(d.CheckIfBonusVisible(3, 5, 0));
        bonusRows();
        assertTrue(d.CheckIfBonusVisible(3, 5, 0));
        // the user is two years old, the bonus type asks for 18 to 99
        assertEquals(0, d._getbonusartfromperiod(3, 5, 1).getSize());
        assertEquals(0, d._getbonusartfromperiod(3, 5, 0).getSize());
        login._currentuserid = 5;
        assertEquals(1, d._getbonusactivitynumber(2, 0, 1));
        assertEquals(1, d._getbonusactivitynumberbygroups(2, 9, 0, 1));
    }

    // issue 4.7
    @Test
    public void payoutPeriodsAreListed() throws Exception {
        configsettings.settings.Put("BonusZeitraumInBonusbook", false);
        configsettings.settings.Put("BonusZeitraumInAuszhalung", true);
        q("INSERT INTO tbl_bonusauszahlung (ID,ModulID,ZeitraumID) VALUES (1,1,4),(2,1,3)");
        assertEquals("[3, 4]", d._getallperiodlist(1).getObject().toString());
    }

    // issue 4.8: after February only the current period's activities count
    @Test
    public void personMeasuresOfTheCurrentPeriod() throws Exception {
        bonusRows();
        login._mainuserid = 5;
        b4a.example.cperson p = (b4a.example.cperson) d._getpersonswithmeasures().Get(0);
        int expected = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1 > 2 ? 1 : 2;
        assertEquals(expected, p._getclosedmeasures().getSize());
    }

    // issue 4.9
    @Test
    public void processTypeMenuListsATypeOnce() throws Exception {
        q("INSERT INTO tbl_prz_art (ID,Bezeichnung) VALUES (1,'Anträge')");
        q("INSERT INTO tbl_prz_prozess (ProzessAusfuehrID,ID,Name,ProzessArt) VALUES (1,1,'a',1),(2,2,'b',1)");
        assertEquals(1, d.getProcessTypeMenuList("1=1").getSize());
    }
}
