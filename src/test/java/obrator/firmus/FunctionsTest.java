/*
 * Tests the static helpers in functions against the state the starter leaves behind: its database
 * helper, its process BA and the configsettings map, with the bonus page list reset for each test.
 * Small builders make initialized B4A Lists, bonus page maps and files with exact bytes. Each test
 * sets the static inputs a helper reads (starter._bonuspageslist, configsettings.settings,
 * database tables, newprogramtui flags) and checks its return value or side effect. The cases
 * cover page readiness, the image size limit, file types, session and module checks, badges, date
 * arithmetic across month ends and clock changes, time formats, file cleanup, addresses and
 * sorting.
 */
package obrator.firmus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Random;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** functions as the app reaches it: after the starter has opened the database and the configuration. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsTest {
    BA ba;
    cdatabasebkk d;

    @Before
    public void start() throws Exception {
        // Clearing dbHelper and the cencode store makes starter.create open them again; d and ba
        // are read after create because create assigns them.
        starter.dbHelper = null;
        cencode._store = null;
        Robolectric.buildService(starter.class).create();
        d = starter.dbHelper;
        ba = starter.processBA;
        // An uninitialized List replaces pages left by an earlier test; tests that need pages
        // assign their own.
        starter._bonuspageslist = new List();
    }

    /**
     * A B4A List must be Initialize'd before Add, so every list the helpers get is built here.
     */
    static List list(Object... items) {
        List l = new List();
        l.Initialize();
        for (Object o : items) l.Add(o);
        return l;
    }

    /**
     * One bonus page as a plain map; Titel is derived from the page number. Image holds a file
     * name on photo pages and a value on others, as in the numeric page's "3,5" and the checkbox
     * page's "0".
     */
    static java.util.Map<String, Object> page(int seite, String image, int optional, int art, String oder) {
        java.util.Map<String, Object> m = new HashMap<>();
        m.put("Seite", seite); m.put("Titel", "Seite " + seite); m.put("Image", image);
        m.put("Optional", optional); m.put("Nachweisart", art); m.put("Oder", oder);
        return m;
    }

    /**
     * ISO-8859-1 writes one byte per character, so a file's bytes and size are exactly its text.
     */
    static void write(String dir, String name, String text) throws Exception {
        try (FileOutputStream o = new FileOutputStream(new java.io.File(dir, name))) {
            o.write(text.getBytes("ISO-8859-1"));
        }
    }

    // bonus proof pages: an empty page of an "Oder" group is ready when another page of the group has an image
    @Test
    public void pagesWithAnOrGroupAreReady() throws Exception {
        // Page 2 is empty but shares group A with page 3, which has an image; page 4 is empty but
        // optional, so every page counts as ready.
        starter._bonuspageslist = list(page(1, "a.jpg", 0, 1, ""), page(2, "", 0, 1, "A"), page(3, "b.jpg", 0, 1, "A"),
                page(4, "", 1, 1, ""));
        assertTrue(functions.allPagesReady(ba, null));
    }

    @Test
    public void numericPageAboveMaxIsNotReadyAndShowsTheMaxHint() throws Exception {
        // The entered number uses a decimal comma: 3,5 lies above Max 3.
        java.util.Map<String, Object> p = page(1, "3,5", 0, 7, "");
        p.put("Min", "1"); p.put("Max", "3");
        assertFalse(functions.areAllPagesReady(ba, list(p)));
        // The hint state is read back from the static newprogramtui._minmaxlabel map, where
        // minText is false for a value above Max.
        assertEquals(false, newprogramtui._minmaxlabel.Get("minText"));
    }

    @Test
    public void imageIsStoredOnItsPage() throws Exception {
        java.util.Map<String, Object> p = page(2, "", 0, 1, "");
        starter._bonuspageslist = list(page(1, "", 0, 1, ""), p);
        // p is the same object held in the list, so the assert sees the file name the helper wrote
        // into it.
        functions._updatepageimage(ba, 1, 2, "img", "k1", "edit_Seite2.jpg", "seite 2");
        assertEquals("edit_Seite2.jpg", p.get("DateiName"));
    }

    // slip: an unchecked ("0") required checkbox page counted as complete
    @Test
    public void uncheckedRequiredCheckboxPageIsNotComplete() throws Exception {
        starter._bonuspageslist = list(page(1, "0", 0, 4, ""));
        // Optional is 0, so the unchecked page is required and the whole set is incomplete.
        assertFalse(functions.bonusPagesComplete(ba));
    }

    // slip: an edit page without bonusListToSend/checkboxPages threw instead of passing
    @Test
    public void editPageWithoutCheckboxListsIsReady() throws Exception {
        // The static flag is set true so only the edit map's lack of bonusListToSend and
        // checkboxPages is under test.
        newprogramtui._checkboxesvalid = true;
        Map e = new Map();
        e.Initialize();
        e.Put("checkboxsList", true);
        e.Put("multiCheckboxProof", true);
        assertTrue(functions.allPagesReady(ba, e));
    }

    @Test
    public void imageOverTheLimitIsShrunk() throws Exception {
        // Random pixels from a fixed seed compress poorly as JPEG, so quality 100 exceeds 60000
        // bytes on every run.
        Bitmap b = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int x = 0; x < 600; x++)
            for (int y = 0; y < 600; y++) b.setPixel(x, y, Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
        try (FileOutputStream o = new FileOutputStream(new java.io.File(File.getDirInternal(), "foto.jpg"))) {
            b.compress(Bitmap.CompressFormat.JPEG, 100, o);
        }
        configsettings.settings.Put("ImageMaxBytes", 60000);
        // This first assert proves the file starts above the limit, so the shrink is real.
        assertTrue(File.Size(File.getDirInternal(), "foto.jpg") > 60000);
        functions.saveImageWithinLimit(ba, "foto.jpg", false);
        assertTrue(File.Size(File.getDirInternal(), "foto.jpg") <= 60000);
    }

    @Test
    public void fileOfAnotherTypeIsRefused() throws Exception {
        // .gif is not in the allowed list of .jpg and .pdf.
        assertFalse(functions.checkFileTypes(ba, "scan.gif", list(".jpg", ".pdf")));
    }

    @Test
    public void storedLoginAndPasswordMakeAValidSession() throws Exception {
        // The stored login is upper case and the argument lower case, so the match ignores case;
        // the password goes in through cencode._put under the key Passwort.
        d._db._db.ExecNonQuery("UPDATE tbl_LetzteSession SET Login='ANNA' WHERE ID=1");
        cencode._put(ba, "Passwort", "geheim");
        assertTrue(functions.isSessionValid(ba, "geheim", "anna"));
    }

    @Test
    public void moduleSwitchReadsTheModuleTable() throws Exception {
        // With ModuleAusWebservice true, availability comes from tbl_module rows matched by Name;
        // only bonus is inserted, so eau is absent.
        configsettings.settings.Put("ModuleAusWebservice", true);
        d._db._db.ExecNonQuery("INSERT INTO tbl_module (ID,Name) VALUES (1,'bonus')");
        assertTrue(functions.isModuleAvailable(ba, "bonus"));
        assertFalse(functions.isModuleAvailable(ba, "eau"));
    }

    @Test
    public void badgeCountPostsTheNotification() throws Exception {
        // The badge is posted only when BadgetAnzeigen is set; its count lands in the number field
        // of notification id 1.
        configsettings.settings.Put("BadgetAnzeigen", true);
        functions._updatebadge(ba, 3);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification");
        assertEquals(3, shadowOf(nm).getNotification(1).number);
    }

    @Test
    public void oneMonthAfterTheEndOfJanuaryIsTheEndOfFebruary() throws Exception {
        // 31 January plus one month is clamped to 29 February, the last day of the leap-year
        // month.
        assertEquals("29.02.2024", functions._datedifference(ba, true, "1 month", "31.01.2024"));
    }

    /** The clock at 00:30 on 1 April 2024 in Berlin, the first night of summer time. */
    @Implements(anywheresoftware.b4a.keywords.DateTime.class)
    public static class SummerTimeNight {
        /**
         * Replaces DateTime's current time for the test below, so _daysago counts from a fixed
         * moment.
         */
        @Implementation
        public static long getNow() {
            return 1711924200000L;
        }
    }

    // slip: days were added as 24-hour steps, so a day was lost across a clock change
    @Test
    @Config(shadows = SummerTimeNight.class)
    public void daysAreCalendarDaysAcrossAClockChange() throws Exception {
        // The default zone is saved and restored in finally because setDefault is JVM-wide and
        // would leak into later tests.
        TimeZone tz = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // In Berlin, 27 October 2024 is the 25-hour day on which summer time ends; adding one
            // calendar day must still give the 28th.
            assertEquals("28.10.2024", functions._datedifference(ba, true, "1 day", "27.10.2024"));
            // Going back from 1 April crosses 31 March, the 23-hour day on which summer time
            // began.
            assertEquals("31.03.2024", functions._datedifference(ba, false, "1 day", "01.04.2024"));
            assertEquals("31.03.2024", functions._daysago(ba, 1));
        } finally {
            TimeZone.setDefault(tz);
        }
    }

    // slip: the "." of the date pattern matched any character, so "24/12/2024" reached DateParse
    @Test
    public void dateWithOtherSeparatorsIsNotParsed() throws Exception {
        // A date with slashes is returned unchanged, and _comparedates gives -1 whichever side
        // holds it.
        assertEquals("24/12/2024", functions._germandatetoiso(ba, "24/12/2024"));
        assertEquals(-1, functions._comparedates(ba, "24/12/2024", "01.01.2024"));
        assertEquals(-1, functions._comparedates(ba, "01.01.2024", "24/12/2024"));
    }

    // slip: seconds were never added, and the 12-hour pattern without seconds lost its AM/PM marker
    @Test
    public void hourFormatHasSecondsAndMarkerAsAsked() throws Exception {
        String s = "";
        for (String h : new String[]{"12", "24"}) {
            // TIME_12_24 is written to the system settings, so the helper follows the device's
            // clock mode; its true argument asks for seconds.
            Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, h);
            s += functions._determinhourdateformat(ba, true) + "|" + functions._determinhourdateformat(ba, false) + "|";
        }
        // Expected, in order: 12-hour with and without seconds, then 24-hour with and without.
        assertEquals("hh:mm:ss a|hh:mm a|HH:mm:ss|HH:mm|", s);
    }

    @Test
    public void imageAndPdfFilesAreDeleted() throws Exception {
        write(File.getDirInternal(), "a.jpg", "x");
        // The extension match ignores case, since b.PDF must be deleted while c.txt stays.
        write(File.getDirInternal(), "b.PDF", "x");
        write(File.getDirInternal(), "c.txt", "x");
        functions._deleteimagefiles(ba);
        assertFalse(File.Exists(File.getDirInternal(), "a.jpg") || File.Exists(File.getDirInternal(), "b.PDF"));
        assertTrue(File.Exists(File.getDirInternal(), "c.txt"));
    }

    // slip: the PDF was checked in one folder and opened from another
    @Test
    public void pdfIsOpenedFromTheFolderGiven() throws Exception {
        // The file goes into the cache directory rather than the internal one, so the check passes
        // only if it reads from the folder passed in.
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        // A minimal PDF: header, one empty object and the end marker.
        write(dir, "beleg.pdf", "%PDF-1.4\n1 0 obj\n<<>>\nendobj\n%%EOF\n");
        assertTrue(functions._fileintegritycheck(ba, dir, "beleg.pdf"));
    }

    @Test
    public void addressWithoutPostfachHasStreetPlzOrtAndLand() throws Exception {
        d._db._db.ExecNonQuery("INSERT INTO tbl_Adressen (ID,BenutzerID,Strasse,HausNr,Plz,Ort,Postfach,Status,Land,"
                + "Zustellanweisung,Adresszusatz) VALUES (1,7,'Hauptstr.','5','10115','Berlin','',3,'Deutschland','','')");
        // With Postfach empty, lines are street and house number, then Plz and Ort, then Land; the
        // expected text keeps a space before the first line break.
        assertEquals("Hauptstr. 5 \n10115 Berlin\nDeutschland", functions.formatAddress(ba, 7));
    }

    @Test
    public void mapsAreSortedByKey() throws Exception {
        java.util.Map<String, Object> a = new HashMap<>(), b = new HashMap<>(), c = new HashMap<>();
        a.put("n", 3); b.put("n", 1); c.put("n", 2);
        // Sorting by key n ascending (true) orders the values 1, 2, 3 and returns the same map
        // objects.
        List s = functions._sortmaplist(ba, list(a, b, c), "n", true);
        assertEquals(java.util.Arrays.asList(b, c, a), s.getObject());
    }
}
