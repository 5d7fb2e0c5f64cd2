/*
 * Runs Robolectric tests that build the starter service, so that its _service_create opens the
 * database with the app's own setup, and then drive cdatabasebkk through its query and sync
 * methods. Rows go in by raw SQL through q and come back through one, while list and row build the
 * B4A List of maps that the sync methods take. Every test begins in start(), which clears the
 * starter statics so that each create runs the full once-per-process block again.
 */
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** cdatabasebkk as the app creates it: starter's dbHelper on bkk.db with the real schema. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Holds the cdatabasebkk that the built starter left in starter.dbHelper; start() replaces it.
     */
    cdatabasebkk d;

    @Before
    public void start() throws Exception {
        // With processBA cleared, starter.onCreate takes its first-create path again; because
        // cencode._store is cleared as well, the key compared after a restart is obtained after
        // that reset.
        starter.dbHelper = null;
        starter.processBA = null;
        cencode._store = null;
        Robolectric.buildService(starter.class).create();
        d = starter.dbHelper;
    }

    void q(String sql) throws Exception {
        // Goes straight to the SQL connection under the helper, so these rows bypass any
        // cdatabasebkk logic.
        d._db._db.ExecNonQuery(sql);
    }

    String one(String sql) throws Exception {
        // Returns the first column of the first row as a string, so counts compare as "1".
        return d._db._db.ExecQuerySingleResult(sql);
    }

    static List list(java.util.Map<?, ?>... rows) {
        List l = new List();
        l.Initialize();
        for (java.util.Map<?, ?> r : rows) l.Add(r);
        return l;
    }

    /**
     * Takes keys and values in turn, so row("id", 7, "titel", "alt") gives {id=7, titel=alt}; an
     * odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    static java.util.Map<String, Object> row(Object... kv) {
        java.util.Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void secondStartOpensTheSameFileWithItsData() throws Exception {
        // After the first create, each of these tables must appear exactly once in sqlite_master.
        for (String t : Arrays.asList("tbl_Settings", "tbl_LetzteSession", "lst_keystorevalue", "tbl_prz_art",
                "tbl_impfungen", "tbl_krankengeldzahlungen", "tbl_Offices", "tbl_news_bilder"))
            assertEquals(t, "1", one("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='" + t + "'"));
        String key = cencode._get(null, "dbpass");
        q("INSERT INTO tbl_advertisingpremium (ID,Name) VALUES (4,'Buch')");
        // Closing and calling start() again builds a new starter on the same file; finding the
        // same key and premium row 4 afterwards shows the file was reopened, not recreated.
        d.Close();
        start();
        assertEquals(key, cencode._get(null, "dbpass"));
        assertEquals(4, d.getAdvertisingpremiumId("Buch"));
        assertEquals(true, configsettings.settings.Get("JSONMenu"));   // _initsettings' switch, not the stored menu text
    }

    @Test
    public void updateKeepsSessionAndKeys() throws Exception {
        q("UPDATE tbl_LetzteSession SET Login='anna', Passwort='geheim'");
        // x'01' is a one-byte blob, so the iv length read back after createDatabase(false) must be
        // 1.
        q("UPDATE lst_keystorevalue SET iv=x'01' WHERE Key='dbpass'");
        // createDatabase(false) runs over the existing tables, and the login, the Passwort value
        // and the iv must all survive it.
        d.createDatabase(false);
        assertEquals("anna", d._getlastlogin());
        assertEquals("geheim", cencode._get(null, "Passwort"));
        assertEquals(1, d.getKeystoreBlob("dbpass", "iv").length);
    }

    @Test
    public void syncedOfficesAreListed() throws Exception {
        d._updateoffices(list(row("id", 1, "name", "Mitte", "geschaeftsplz", "10115")));
        assertEquals(1, d._getOffices().getSize());
    }

    // a row sent again replaces the first; a row marked deleted goes
    @Test
    public void newsSyncKeepsLiveRowsAndTakesChanges() throws Exception {
        // Row 7 first goes in as alt and is then sent as neu, while row 8 arrives marked deleted,
        // so group_concat sees a single row, neu; groups, images, categories and process types
        // repeat this pattern with their own IDs.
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
        assertEquals("Anträge", one("SELECT group_concat(Bezeichnung) FROM tbl_prz_art"));
    }

    // slip: a category name without a row threw NumberFormatException instead of giving 0
    @Test
    public void missingCategoryHasId0() throws Exception {
        assertEquals(0, d._getCategoryId("fehlt"));
    }

    @Test
    public void messageWithTwoAttachmentsListsBoth() throws Exception {
        // Two link rows for webID 5 give two IDs when looked up by webID with local ID 0; the
        // second half of the test looks up by local ID with webID 0.
        q("INSERT INTO tbl_nachrichtenanhang_nachricht (tbl_nachrichten_webID,tbl_nachrichtenanhang_ID) VALUES (5,1),(5,2)");
        assertEquals(2, d._getattachmentidlist(5, 0).getSize());
        cmessageattachment a = new cmessageattachment();
        a._initialize(null, "a.pdf", "application/pdf", "pdf", 3, "abc");
        List two = new List();
        two.Initialize();
        two.Add(a);
        two.Add(a);
        d._insertmessage("Frage", "Text", two);
        // Only one message exists, so the single-result query returns its ID.
        assertEquals(2, d._getattachmentidlist(0, Integer.parseInt(one("SELECT ID FROM tbl_Nachrichten"))).getSize());
    }

    // slip: a second message with the subject and text of an unsent one lost its attachment
    @Test
    public void sameMessageTwiceKeepsBothAttachments() throws Exception {
        cmessageattachment a = new cmessageattachment();
        a._initialize(null, "a.pdf", "application/pdf", "pdf", 3, "abc");
        List l = new List();
        l.Initialize();
        l.Add(a);
        d._insertmessage("Frage", "Text", l);
        d._insertmessage("Frage", "Text", l);
        // One count per message ID: two messages with one attachment each give 1,1.
        assertEquals("1,1", one("SELECT group_concat(n) FROM (SELECT COUNT(*) n FROM tbl_Nachrichtenanhang GROUP BY NachrichtID)"));
    }

    // slip: a subject with two unsent messages (webID 0) was listed twice
    @Test
    public void subjectWithTwoUnsentMessagesIsListedOnce() throws Exception {
        q("INSERT INTO tbl_Nachrichten (webID,Betreff,Text) VALUES (0,'Frage','a'),(0,'Frage','b')");
        assertEquals(1, d._getmessagesthemelist().getSize());
    }

    // newer messages are the ones right after the given ID, newest first
    @Test
    public void newerMessagesFollowTheGivenId() throws Exception {
        q("INSERT INTO tbl_Nachrichten (ID,Betreff,Status) VALUES (1,'Frage',0),(2,'Frage',0),(3,'Frage',0)");
        // With IDs 1, 2 and 3 stored, the call for 2 returns 2 and then 1.
        List l = d._getmessagesgroup(2, "Frage", 0, false);
        assertEquals(2, ((cmessage) l.Get(0))._id);
        assertEquals(1, ((cmessage) l.Get(1))._id);
    }

    // a process with an empty preview list is stored
    @Test
    public void processWithEmptyPreviewIsStored() throws Exception {
        Map m = new Map();
        m.Initialize();
        m.Put("prozessid", 1);
        m.Put("prozessausfuehrungsid", 1);
        m.Put("prozessname", "Antrag");
        m.Put("preview", new java.util.ArrayList<Object>());
        d._insertprocess(m);
        assertEquals("Antrag", one("SELECT group_concat(Name) FROM tbl_prz_prozess"));
    }

    /**
     * Sets up the rows: user 5 born 2020-01-01, bonus type 3 in group 2 for ages 18 to 99, period
     * 1 for the current year and period 2 for 2001, user 5 available for type 3 in period 1, and
     * one activity in each period.
     */
    void bonusRows() throws Exception {
        q("INSERT INTO tbl_Benutzer (ID,HauptID,FamiArtID,Geschlecht,Geburtsdatum,Name,Vorname) VALUES (5,5,0,1,'2020-01-01','Muster','Kai')");
        q("INSERT INTO tbl_Bonusgruppe (ID,ModulID,Bonusgruppenname,Konfig) VALUES (2,1,'Sport','')");
        q("INSERT INTO tbl_Bonusart (ID,BonusGruppeID,BonusName,MinAlter,MaxAlter,nurGeschlecht,GueltigVon,GueltigBis,Konfig,Sortierung)"
                + " VALUES (3,2,'Lauf',18,99,0,'','','',1)");
        // The year comes from DateTime.getNow, so period 1 follows the clock, including the June
        // shadow below.
        String year = String.valueOf(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
        q("INSERT INTO tbl_BonusPeriod (ID,zeitraum,GueltigVon,GueltigBis) VALUES (1,'" + year + "','" + year
                + "-01-01 00:00:00','" + year + "-12-31 00:00:00'),(2,'2001','2001-01-01 00:00:00','2001-12-31 00:00:00')");
        q("INSERT INTO tbl_Bonusverfuegbarkeit (ID,benutzerid,bonusgruppeid,bonusartid,zeitraumid) VALUES (1,5,2,3,1)");
        q("INSERT INTO tbl_Bonusaktivitaet (ID,BenutzerID,BonusartID,BonusaktivitaetStatusID,zeitraumid,AktivitaetDatum) VALUES (1,5,3,1,1,'x'),(2,5,3,1,2,'y')");
    }

    @Test
    public void bonusChecks() throws Exception {
        // Before bonusRows runs there is no row for type 3 and user 5, so the bonus is not
        // visible.
        assertFalse(d.CheckIfBonusVisible(3, 5, 0));
        bonusRows();
        assertTrue(d.CheckIfBonusVisible(3, 5, 0));
        // the user is two years old, the bonus type asks for 18 to 99
        assertEquals(0, d._getbonusartfromperiod(3, 5, 1).getSize());
        assertEquals(0, d._getbonusartfromperiod(3, 5, 0).getSize());
        // The activity counts run with login._currentuserid on user 5; only activity 1 belongs to
        // period 1, which matches the expected 1.
        login._currentuserid = 5;
        assertEquals(1, d._getbonusactivitynumber(2, 0, 1));
        assertEquals(1, d._getbonusactivitynumberbygroups(2, 9, 0, 1));
    }

    // a NULL column or a missing setting drops no rows
    @Test
    public void rowsWithNullColumnsAreListed() throws Exception {
        bonusRows();
        // MinAlter 0 puts the two-year-old user inside the range 0 to 99.
        q("UPDATE tbl_Bonusart SET MinAlter=0, GueltigVon=NULL, GueltigBis=NULL");
        assertEquals(1, d.getBonusGroupActivitiesFromPeriod(2, 5, 1).getSize());
        assertEquals(1, d._getbonusgroupactivities(2, 5).getSize());
        assertEquals(3, d._getbonusartfromperiod(3, 5, 1).Get("ID"));
        assertEquals(3, d._getbonusartfromperiod(3, 5, 0).Get("ID"));
        assertEquals(1, d.getBonusGroupMenuList("").getSize());
        q("INSERT INTO tbl_BonusartSeiten (ID,BonusID,Seite,Name,Nachweisart) VALUES (1,3,1,'Foto',1),(2,3,2,'Beleg',1)");
        List pages = d._getbonuspageslist(3);
        assertEquals(2, pages.getSize());
        // Each page's Name column comes back under Titel, with page 1 first.
        assertEquals("Foto", ((java.util.Map<?, ?>) pages.Get(0)).get("Titel"));
        q("INSERT INTO tbl_bonusauszahlung (ID,ModulID,BenutzerID,BonusgruppeID,ZeitraumID) VALUES (1,1,5,2,1)");
        // The payout row for group 2 comes back with the group name Sport under Bonusgruppe.
        assertEquals("Sport", ((java.util.Map<?, ?>) d.GetPaymentList(1).Get(0)).get("Bonusgruppe"));
    }

    @Test
    public void payoutPeriodsAreListed() throws Exception {
        configsettings.settings.Put("BonusZeitraumInBonusbook", false);
        configsettings.settings.Put("BonusZeitraumInAuszhalung", true);
        q("INSERT INTO tbl_bonusauszahlung (ID,ModulID,ZeitraumID) VALUES (1,1,4),(2,1,3)");
        // With these two settings, periods 4 and 3 come back in ascending order as [3, 4].
        assertEquals("[3, 4]", d._getallperiodlist(1).getObject().toString());
    }

    /** The clock in June 2030, when only the current period's activities count. */
    @Implements(anywheresoftware.b4a.keywords.DateTime.class)
    public static class June {
        @Implementation
        public static long getNow() {
            // GregorianCalendar counts months from 0, so month 5 is June.
            return new java.util.GregorianCalendar(2030, 5, 15).getTimeInMillis();
        }
    }

    // after February only the current period's activities count
    @Test
    @Config(shadows = June.class)
    public void personMeasuresOfTheCurrentPeriod() throws Exception {
        bonusRows();
        // Under the shadowed clock, bonusRows puts period 1 in 2030, so activity 1 falls in the
        // current period and activity 2, in 2001, does not; one closed measure remains.
        login._mainuserid = 5;
        b4a.example.cperson p = (b4a.example.cperson) d._getpersonswithmeasures().Get(0);
        assertEquals(1, p._closedmeasures.getSize());
    }

    @Test
    public void processTypeMenuListsATypeOnce() throws Exception {
        q("INSERT INTO tbl_prz_art (ID,Bezeichnung) VALUES (1,'Anträge')");
        q("INSERT INTO tbl_prz_prozess (ProzessAusfuehrID,ID,Name,ProzessArt) VALUES (1,1,'a',1),(2,2,'b',1)");
        // Two processes share ProzessArt 1, so the type appears only once.
        assertEquals(1, d.getProcessTypeMenuList("1=1").getSize());
    }

    // a default answer shows the hidden questions its page condition names
    @Test
    public void defaultAnswerShowsTheQuestionItsConditionNames() throws Exception {
        q("INSERT INTO tbl_prz_prozessgruppe (ProzessAusfuehrID,ID) VALUES (1,10)");
        // Question 1's default answer is 3, whose condition is F1=1; that shows question 2 (SHOWIF
        // F1=1) and leaves question 4 (SHOWIF F4=1) hidden, at indexes 1 and 2 by
        // FragenSortierung.
        q("INSERT INTO tbl_prz_prozessfrage (ID,GruppenID,FragenSortierung,SeitenBedingung,DefaultAntwort) VALUES"
                + " (1,10,1,'','[{\"AntwortID\":3}]'),(2,10,2,'SHOWIF F1=1',''),(4,10,3,'SHOWIF F4=1','')");
        q("INSERT INTO tbl_prz_prozessfragenauswahlantworten (ID,FragenID,Textantworten,SeitenBedingung) VALUES (3,1,'Ja','F1=1')");
        List l = d.getProcessQuestionsList(1);
        assertEquals(true, ((java.util.Map<?, ?>) l.Get(1)).get("Visible"));
        assertEquals(false, ((java.util.Map<?, ?>) l.Get(2)).get("Visible"));
    }

    // slip: a default answer ID without an answer row emptied the whole list
    @Test
    public void defaultAnswerWithoutRowKeepsTheList() throws Exception {
        q("INSERT INTO tbl_prz_prozessgruppe (ProzessAusfuehrID,ID) VALUES (1,10)");
        // Answer ID 9 has no row, yet both questions stay listed and question 2 stays hidden.
        q("INSERT INTO tbl_prz_prozessfrage (ID,GruppenID,FragenSortierung,SeitenBedingung,DefaultAntwort) VALUES"
                + " (1,10,1,'','[{\"AntwortID\":9}]'),(2,10,2,'SHOWIF F1=1','')");
        List l = d.getProcessQuestionsList(1);
        assertEquals(2, l.getSize());
        assertEquals(false, ((java.util.Map<?, ?>) l.Get(1)).get("Visible"));
    }

    // a value on two rows counts as present
    @Test
    public void valueOnTwoRowsExists() throws Exception {
        q("INSERT INTO tbl_module (Name) VALUES ('Bonus'),('Bonus')");
        assertTrue(d.getDb()._recordexists("tbl_module", "Name", "Bonus"));
    }

    // one call per job group (cdb-a.md and cdb-b.md section 7) on rows of its tables
    @Test
    public void jobGroupsOnRealRows() throws Exception {
        d._updatelastdbversion("2.0");
        assertEquals("2.0", d._getversionmoddb());
        d._setallowfingerprint(1);
        assertEquals(1, d.getAllowFingerprint());
        Map m = new Map();
        m.Initialize();
        m.Put("googleapikey", "k1");
        m.Put("jsonmenu", "[]");
        d._updatesettings(m);
        // The incoming key googleapikey ends up in configsettings.settings as GMKey.
        assertEquals("k1", configsettings.settings.Get("GMKey"));
        q("INSERT INTO tbl_Benutzer (ID,HauptID,Name,Vorname) VALUES (1,1,'Muster','Eva'),(2,1,'Muster','Tim')");
        // Both users have HauptID 1, so the family counts two.
        assertEquals(2, d.getFamilySize());
        // The name comes back as Vorname followed by Name.
        assertEquals("Eva Muster", d._getusername(1));
        q("INSERT INTO tbl_bonusstruktur (ID,Name,Active) VALUES (1,'Bonus',1)");
        assertEquals("Bonus", d._getbonusmodulname(1));
        q("INSERT INTO tbl_Bonusgruppe (ID,ModulID,Bonusgruppenname) VALUES (2,1,'Sport')");
        assertEquals("Sport", d._getgroupname(2));
        q("INSERT INTO tbl_BonusPeriod (ID,zeitraum) VALUES (1,'2024')");
        assertEquals("2024", d.getBonusPeriodField(1, "zeitraum"));
        // insertBonus returns a positive ID, and bonusOfflineExist then finds the bonus for the
        // same user, type and module.
        assertTrue(d.insertBonus("b", 1, 1, 3, 2, "2024-01-02", "2024-01-03", "", 1, "0", 0) > 0);
        assertTrue(d.bonusOfflineExist(1, 3, 1));
        q("INSERT INTO lst_kontoart (ID,Name,Type) VALUES (1,'Verein','spende')");
        assertEquals(1, d._donationaccountexist());
        q("INSERT INTO tbl_BonusAuszahlungSettings (ID,HauptSiehtFamis) VALUES (1,1)");
        assertEquals("1", d.GetPaymentSettingsField("HauptSiehtFamis", 1));
        q("INSERT INTO tbl_bankverbindung (ID,IBAN) VALUES (6,'DE02')");
        assertEquals(6, d.getBankAccountIdByIban("DE02"));
        d._insertmessage("Frage", "Text", list());
        assertEquals(1, d._getmessageslist().getSize());
        // With Repeats 2, Seen 0 and a validity window from 0 to a far bound, the news counts as
        // available.
        q("INSERT INTO tbl_loginnews (ID,Repeats,Seen,Gueltigab,Gueltigbis) VALUES (1,2,0,0,99999999999999)");
        assertTrue(d.LoginNewsAvailable());
        // insertAu returns the new ID, which _getAuId must give back, and one entry is counted as
        // still to send.
        int au = d.insertAu(1, 1, "2024-01-01", "foto", "au.jpg", "image/jpeg", "daten", "", "");
        assertEquals(au, d._getAuId());
        assertEquals(1, d.getAuZuVerschickenCount());
        q("INSERT INTO tbl_gesundheitskalender (ID,terminartbezeichnung,impfungsbezeichnung,benutzer_id,anzeigen) VALUES (1,'Impfung','Tetanus',1,1)");
        assertEquals(1, d.CountAppointment("Impfung", "Tetanus", 1, 1));
        q("INSERT INTO tbl_impfungen (ID,bezeichnung) VALUES (3,'Tetanus')");
        assertEquals(3, d.getVaccinationIdByName("Tetanus"));
        q("INSERT INTO lst_formular_kategorie (ID,name,sortierID) VALUES (1,'Anträge',1)");
        assertEquals(1, d._getFormularCategories().getSize());
        q("INSERT INTO lst_extern_link (ID,benutzerid,art,text) VALUES (1,1,'web','x')");
        assertEquals(1, d.getExternalLinks(1).getSize());
        q("INSERT INTO tbl_Sachbearbeiter (ID,lastname) VALUES (1,'Berater')");
        assertEquals(1, d._getSachbearbeiterList().getSize());
        q("INSERT INTO tbl_leistungen (ID,BenutzerID,von) VALUES (1,1,'2024-01-01')");
        assertEquals(1, d.getBenefitsList().getSize());
        // This holds once 24 years have passed since 2000-01-01.
        assertTrue(d.YearsSince("2000-01-01") >= 24);
    }
}
