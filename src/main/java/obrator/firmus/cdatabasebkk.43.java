package obrator.firmus;

import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.cmeasure;
import b4a.example.cperson;
import b4a.example.dateutils;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    // True if the bonus activity already has a payout assigned.
    public boolean _isbonuspaidout(int activityId)
            throws Exception {
        try {
            // The single result comes back as text and is parsed as a number. Any failure to query
            // or parse is logged and treated as not paid out, so the method never throws for that
            // reason.
            if ((int) Double.parseDouble(_database._sqlcipher.ExecQuerySingleResult2("SELECT AuszahlungID  FROM tbl_Bonusaktivitaet  WHERE ID=?",
                    new String[]{BA.NumberToString(activityId)})) > 0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "getBankAccountsList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            Common.LogImpl("454525961", message, -65536);
        }
        return false;
    }

    // Number of whole months between the given date (yyyy-MM-dd) and now.
    public int _getmonthssince(String date)
            throws Exception {
        // The format is global and must be set before DateParse, because other code changes it.
        DateTime.setDateFormat("yyyy-MM-dd");
        BA activityBA = getActivityBA();
        long startTicks = DateTime.DateParse(date);
        dateutils._period period = dateutils._periodbetween(activityBA, startTicks, DateTime.getNow());
        // For example, a period of 2 years and 3 months gives 3 + 2 * 12 = 27 months.
        return period.Months + period.Years * 12;
    }

    public boolean _newsexists(int newsId)
            throws Exception {
        // COUNT(*) is returned as text, so it is parsed before the comparison.
        return Double.parseDouble(_database._sqlcipher.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_news WHERE ID =?",
                new String[]{BA.NumberToString(newsId)})) > 0.0;
    }

    // Loads all persons of the logged-in main user together with their closed and open measures.
    public List _getpersonswithmeasures()
            throws Exception {
        List persons = new List();
        persons.Initialize();
        SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _database._sqlcipher.ExecQuery2("SELECT b.ID,HauptID,KVNR,FamiArtID,FamiArt,Vorname,Name,Geschlecht,Geburtsdatum FROM tbl_Benutzer b,lst_BenutzerFamiArt f WHERE b.FamiArtID=f.ID And HauptID=?",
                new String[]{BA.NumberToString(login._mainuserid)}));
        if (wrapper.getRowCount() > 0) {
            int lastRow = wrapper.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                wrapper.setPosition(row);
                cperson person = new cperson();
                // Age in years and age in months both come from the same birth date string.
                int age = _getagefrombirthdate(wrapper.GetString("Geburtsdatum"));
                int ageInMonths = _getmonthssince(wrapper.GetString("Geburtsdatum"));
                person._initialize2(wrapper.GetInt("b.ID"), wrapper.GetInt("HauptID"), wrapper.GetString("KVNR"),
                        wrapper.GetInt("FamiArtID"), wrapper.GetString("FamiArt"), wrapper.GetString("Vorname"),
                        wrapper.GetString("Name"), wrapper.GetInt("Geschlecht"), age, ageInMonths);
                persons.Add(person);
            }
        }
        // The second pass runs only after all persons are loaded, and it reuses the same cursor
        // variable for every query.
        int lastPerson = persons.getSize() - 1;
        for (int personIndex = 0; personIndex <= lastPerson; personIndex++) {
            cperson person = (cperson) persons.Get(personIndex);
            int personId = person._getid();
            List closedMeasures = new List();
            closedMeasures.Initialize();
            // After February only activities of the current bonus period are taken into account.
            if (DateTime.GetMonth(DateTime.getNow()) > 2) {
                SQL.CursorWrapper periodWrapper = new SQL.CursorWrapper();
                SQLCipher cipher = _database._sqlcipher;
                String[] args = new String[2];
                args[0] = BA.NumberToString(personId);
                args[1] = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
                // The year goes in as the value compared against p.zeitraum.
                wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(periodWrapper,
                        cipher.ExecQuery2("SELECT a.ID,BonusartID, BonusaktivitaetStatusID, AktivitaetDatum FROM tbl_Bonusaktivitaet a, tbl_Benutzer b, tbl_BonusPeriod p WHERE a.BenutzerID=b.ID And b.ID=? And p.zeitraum=? ORDER BY a.ID DESC",
                        args));
            } else {
                wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _database._sqlcipher.ExecQuery2("SELECT a.ID,BonusartID, BonusaktivitaetStatusID, AktivitaetDatum FROM tbl_Bonusaktivitaet a, tbl_Benutzer b WHERE a.BenutzerID=b.ID And b.ID=? ORDER BY a.ID DESC",
                        new String[]{BA.NumberToString(personId)}));
            }
            if (wrapper.getRowCount() > 0) {
                int lastRow = wrapper.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    wrapper.setPosition(row);
                    cmeasure measure = new cmeasure();
                    measure._initialize3(wrapper.GetInt("a.ID"), wrapper.GetInt("BonusartID"),
                            wrapper.GetInt("BonusaktivitaetStatusID"), wrapper.GetString("AktivitaetDatum"));
                    closedMeasures.Add(measure);
                }
            }
            new List().Initialize();
            // The pending list covers every person, so only the entries whose person ID matches
            // this person are kept.
            List pendingMeasures = _getpendingmeasures();
            if (pendingMeasures.getSize() > 0) {
                int lastPending = pendingMeasures.getSize() - 1;
                for (int pendingIndex = 0; pendingIndex <= lastPending; pendingIndex++) {
                    cmeasure pending = (cmeasure) pendingMeasures.Get(pendingIndex);
                    if (personId == pending._getpersonid()) {
                        cmeasure closedMeasure = new cmeasure();
                        // This switches the shared date format to date and time, so the next line
                        // yields a timestamp, and it stays switched afterwards. Any later
                        // DateParse of a plain yyyy-MM-dd value must set its format again first,
                        // as _getmonthssince does.
                        DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
                        int measureId = pending._getid();
                        // A pending entry becomes a closed measure with ID 0 and status 0, dated
                        // now, and the pending ID goes into the second slot, the one that holds
                        // BonusartID for rows read from tbl_Bonusaktivitaet.
                        closedMeasure._initialize3(0, measureId, 0, DateTime.Date(DateTime.getNow()));
                        closedMeasures.Add(closedMeasure);
                        Common.LogImpl("460948561",
                                "Linie: " + BA.NumberToString(pendingIndex) + " id: " + BA.NumberToString(pending._getid())
                                + " person: " + BA.NumberToString(pending._getpersonid()), 0);
                    }
                }
            }
            person._setclosedmeasures(closedMeasures);
        }
        int lastIndex = persons.getSize() - 1;
        for (int personIndex = 0; personIndex <= lastIndex; personIndex++) {
            cperson person = (cperson) persons.Get(personIndex);
            int age = person._getage();
            int genderId = person._getgenderid();
            List openMeasures = new List();
            openMeasures.Initialize();
            // Bonus types limited to a gender (nurGeschlecht other than 0) are only listed for
            // persons of that gender. GROUP BY b.ID collapses repeated availability rows into one
            // row per bonus type.
            wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _database._sqlcipher.ExecQuery2("SELECT b.ID,Bonusgruppenname,BonusName,BonusNameKurz,Punktzahl,b.Infotext,BonusNachweisArtID,MinAlter,MaxAlter,b.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart b, tbl_Bonusgruppe g, tbl_Bonusverfuegbarkeit f, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND b.BonusGruppeID=g.ID AND (nurGeschlecht=0 Or nurGeschlecht=?) AND b.ID=f.bonusartid AND f.benutzerid=? GROUP BY b.ID ORDER BY b.Sortierung",
                    new String[]{BA.NumberToString(genderId), BA.NumberToString(person._getid())}));
            if (wrapper.getRowCount() > 0) {
                int lastRow = wrapper.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    wrapper.setPosition(row);
                    // Age bounds, configuration and the validity window decide whether a listed
                    // bonus type is offered at all.
                    if (_ismeasureavailable(person._getid(),
                            age, wrapper.GetInt("MinAlter"), wrapper.GetInt("MaxAlter"), wrapper.GetString("Konfig"),
                            wrapper.GetString("GueltigVon"), wrapper.GetString("GueltigBis"))) {
                        cmeasure measure = new cmeasure();
                        measure._initialize(ba, wrapper.GetInt("b.ID"), wrapper.GetString("Bonusgruppenname"),
                                wrapper.GetString("BonusName"), wrapper.GetString("BonusNameKurz"),
                                wrapper.GetInt("Punktzahl"), wrapper.GetString("b.Infotext"),
                                wrapper.GetInt("BonusNachweisArtID"));
                        openMeasures.Add(measure);
                    }
                }
            }
            person._setopenmeasures(openMeasures);
        }
        wrapper.Close();
        return persons;
    }

    /**
     * Empties both process tables completely, with no filter.
     */
    public String _deleteprocessquestions()
            throws Exception {
        _database._sqlcipher.ExecNonQuery("DELETE FROM tbl_prz_prozessfrage");
        _database._sqlcipher.ExecNonQuery("DELETE FROM tbl_prz_prozessgruppe");
        return "";
    }
}
