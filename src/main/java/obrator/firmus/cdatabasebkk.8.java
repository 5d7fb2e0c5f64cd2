package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Creates the local SQLite tables, fills the fixed lookup lists and moves a stored session
 * password to cencode.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Builds every table, then the views, then runs upgradeSchema and seedDefaults. isNewInstall
     * decides whether the session table is created here and when lst_keystorevalue is set up. The
     * method returns an empty string once all steps finish, and any failure is passed on as an
     * exception.
     */
    public String createDatabase(boolean isNewInstall) throws Exception {
        //Module
        List lstInfos = new List();
        // The B4A List must be initialized before the first Add. The same list is reused for every
        // table below.
        lstInfos.Initialize();
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so inserts that leave out ID get
        // the next free number.
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        db.addTable("tbl_module",lstInfos);
        // Each table block fills lstInfos with "name TYPE" entries and then clears it. Without the
        // Clear, the next addTable call would also receive the columns of the previous table.
        lstInfos.Clear();

        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("ParentID INTEGER");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("KachelInfo TEXT");
        lstInfos.Add("Infotext TEXT");
        lstInfos.Add("Active INTEGER");
        lstInfos.Add("AnzeigePosition INTEGER");
        db.addTable("tbl_bonusstruktur",lstInfos);
        lstInfos.Clear();


        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("HauptSiehtFamis INTEGER");
        lstInfos.Add("BonusauszahlungAktiv INTEGER");

        lstInfos.Add("BonusauszahlungMaxAnzahl INTEGER");
        lstInfos.Add("BonusauszahlungAlleUser INTEGER");
        lstInfos.Add("BonusauszahlungAlleGruppen INTEGER");
        lstInfos.Add("BonusauszahlungMinBetrag REAL");
        lstInfos.Add("BonusauszahlungDifferenz INTEGER");
        lstInfos.Add("BonusauszahlungMaxBetragProUser REAL");
        lstInfos.Add("BonusauszahlungMaxBetragGesamt REAL");
        lstInfos.Add("BonusauszahlungPunkteKoeffizient REAL");
        lstInfos.Add("StornoRegister INTEGER");
        db.addTable("tbl_BonusAuszahlungSettings",lstInfos);
        lstInfos.Clear();


        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("ModulID INTEGER");
        lstInfos.Add("ParentID INTEGER");
        lstInfos.Add("Bonusgruppenname TEXT");
        lstInfos.Add("Infotext TEXT");
        lstInfos.Add("MaximalePunkzahl INTEGER");
        lstInfos.Add("ArtenAnzeige TEXT");
        lstInfos.Add("Konfig TEXT");
        lstInfos.Add("Sortierung INTEGER");
        db.addTable("tbl_Bonusgruppe",lstInfos);  //Bonusgruppen
        lstInfos.Clear();

        //Familienzugehörigkeit
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("FamiArt TEXT");
        db.addTable("lst_BenutzerFamiArt",lstInfos);
        // The third argument is a comma-separated list of SQL literals in the order of the column
        // list, with text values in single quotes. ID 0 holds an empty FamiArt.
        db.insert("lst_BenutzerFamiArt","ID,FamiArt","0,''");
        db.insert("lst_BenutzerFamiArt","ID,FamiArt","1,'Ehefrau'");
        db.insert("lst_BenutzerFamiArt","ID,FamiArt","2,'Ehemann'");
        db.insert("lst_BenutzerFamiArt","ID,FamiArt","3,'Sohn'");
        db.insert("lst_BenutzerFamiArt","ID,FamiArt","4,'Tochter'");

        //Daten der Benutzer
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("HauptID INTEGER");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("Vorname TEXT");
        lstInfos.Add("FamiArtID INTEGER");
        lstInfos.Add("Geschlecht INTEGER");
        lstInfos.Add("Geburtsdatum TEXT");
        lstInfos.Add("KVNR TEXT");
        lstInfos.Add("Handynummer TEXT");
        lstInfos.Add("Email TEXT");
        lstInfos.Add("Passwort TEXT");
        lstInfos.Add("Kontaktart  INTEGER");
        lstInfos.Add("TageBisPostKontakt INTEGER");
        lstInfos.Add("Sprache TEXT");
        lstInfos.Add("LastLoginDate INTEGER");
        lstInfos.Add("LastSecSessionDate INTEGER");
        lstInfos.Add("Modificationdate INTEGER");
        lstInfos.Add("Einwilligungserklaerung INTEGER");
        lstInfos.Add("TanNummerAlsKontakt INTEGER");
        lstInfos.Add("Kontaktpin TEXT");
        lstInfos.Add("BriefPerPost INTEGER");
        lstInfos.Add("Epaident INTEGER");
        lstInfos.Add("PersonenID TEXT");
        lstInfos.Add("Kontaktaufnahme INTEGER");
        lstInfos.Add("MailNeedsValidation INTEGER");
        db.addTable("tbl_Benutzer",lstInfos);
        lstInfos.Clear();

        //Kontaktarten
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("ChangeForFamis INTEGER");
        lstInfos.Add("ChangeForMitglieder INTEGER");
        lstInfos.Add("Bemerkungen TEXT");
        db.addTable("lst_kontaktart",lstInfos);

        // Contact types come in three ranges with the same offsets: 1 to 4 private, 101 to 104
        // business, 1001 to 1004 other. For example, 103 = 100 + 3 is the business E-Mail address.
        // ID 5 exists only in the private range, and its 0,0 flags mark it as not changeable.
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+"',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","2,'Fax',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","3,'E-Mailadresse',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","4,'Handynummer',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","5,'Handynummer (TAN)',0,0,'Diese Nummer kann nicht Online geändert werden.'");

        // The configured label is placed inside a single-quoted SQL literal, so it must not
        // contain a single quote.
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","101,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+" (geschäftlich)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","102,'Fax (geschäftlich)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","103,'E-Mailadresse (geschäftlich)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","104,'Handynummer (geschäftlich)',1,1,''");

        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1001,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+" (sonstige)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1002,'Fax (sonstige)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1003,'E-Mailadresse (sonstige)',1,1,''");
        db.insert("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1004,'Handynummer (sonstige)',1,1,''");

        //Kontaktdaten eines Benutzers
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("KontaktartID INTEGER");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("Kontaktdaten TEXT");
        lstInfos.Add("Hinweis TEXT");
        lstInfos.Add("Erfassung TEXT");
        lstInfos.Add("Status INTEGER");
        lstInfos.Add("GueltigAb TEXT");
        lstInfos.Add("GueltigBis TEXT");
        db.addTable("tbl_kontakt",lstInfos);

        //Bonusnachweisarten
        lstInfos.Clear();
        // AddAll of an array gives the same list as separate Add calls in array order.
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","Art TEXT"}));
        db.addTable("lst_BonusNachweisArt",lstInfos);
        db.insert("lst_BonusNachweisArt","ID,Art","0,'undefiniert'");
        db.insert("lst_BonusNachweisArt","ID,Art","1,'Foto'");
        db.insert("lst_BonusNachweisArt","ID,Art","2,'QR-Code'");
        db.insert("lst_BonusNachweisArt","ID,Art","3,'Arztdaten'");
        db.insert("lst_BonusNachweisArt","ID,Art","4,'Checkbox'");
        db.insert("lst_BonusNachweisArt","ID,Art","5,'String'");
        db.insert("lst_BonusNachweisArt","ID,Art","6,'Foto&Betrag'");
        db.insert("lst_BonusNachweisArt","ID,Art","7,'Betrag'");
        db.insert("lst_BonusNachweisArt","ID,Art","8,'Datum'");
        db.insert("lst_BonusNachweisArt","ID,Art","9,'Text'");

        // Combined proof types write the digits of their base IDs in order. For example, 12 is
        // Foto (1) plus QR-Code (2), and 125 is Foto (1), QR-Code (2) and String (5). A new
        // combination needs its own row with such an ID.
        db.insert("lst_BonusNachweisArt","ID,Art","12,'Foto+QR-Code'");
        db.insert("lst_BonusNachweisArt","ID,Art","13,'Foto+Arztdaten'");
        db.insert("lst_BonusNachweisArt","ID,Art","15,'Foto+String'");

        db.insert("lst_BonusNachweisArt","ID,Art","23,'QR-Code|Arztdaten'");

        db.insert("lst_BonusNachweisArt","ID,Art","125,'Foto|QR-Code|String'");

        //Bonusarten
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","frequenz INTEGER","BonusGruppeID INTEGER", "zeitraumid INTEGER", "BonusName TEXT", "BonusNameKurz TEXT","BonusNachweisArtID INTEGER",
                "Punktzahl INTEGER","Infotext TEXT","MinAlter INTEGER","MaxAlter INTEGER","nurGeschlecht INTEGER",
                "GueltigVon TEXT","GueltigBis TEXT","Sortierung INTEGER","Konfig TEXT"}));
        db.addTable("tbl_Bonusart",lstInfos);

        //Mögliche Bonuszeiträume
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("zeitraum TEXT");
        lstInfos.Add("GueltigVon TEXT");
        lstInfos.Add("GueltigBis TEXT");
        lstInfos.Add("ErfassungBis TEXT");
        lstInfos.Add("RegistrierungVon TEXT");
        lstInfos.Add("RegistrierungBis TEXT");
        lstInfos.Add("AuszahlungVon TEXT");
        lstInfos.Add("AuszahlungBis TEXT");
        lstInfos.Add("FolgeZeitraumID TEXT");
        db.addTable("tbl_BonusPeriod",lstInfos);

        //Bonusverfügbarkeit
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY", "benutzerid INTEGER", "hauptid INTEGER",
                "bonusgruppeid INTEGER","bonusartid INTEGER", "zeitraumid INTEGER",
                "von TEXT", "bis TEXT", "resteinreichungen INTEGER", "voraussetzung TEXT", "voraussetzungErfuellt INTEGER", "fehlermeldung TEXT"
        }));
        db.addTable("tbl_Bonusverfuegbarkeit",lstInfos);

        //Bonusart-Seiten
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BonusID INTEGER");
        lstInfos.Add("Seite INTEGER");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("Titel TEXT");
        lstInfos.Add("Nachweisart INTEGER");
        lstInfos.Add("Optional INTEGER");
        lstInfos.Add("Min TEXT");
        lstInfos.Add("Max TEXT");
        lstInfos.Add("SearchType TEXT");
        lstInfos.Add("SearchFields TEXT");
        lstInfos.Add("Gruppe TEXT");
        lstInfos.Add("Hinweis TEXT");
        lstInfos.Add("Oder TEXT");

        db.addTable("tbl_BonusartSeiten",lstInfos);

        //Status einer Bonusaktivität
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY", "Status TEXT"}));
        db.addTable("lst_BonusaktivitaetStatus",lstInfos);
        db.insert("lst_BonusaktivitaetStatus","ID,Status","0,'erfasst'");
        // IDs 1 and 9 take their labels from configtext.statusTexts, and the other statuses use
        // fixed text. The IDs are fixed because other rows store them, for example
        // BonusaktivitaetStatusID.
        db.insert("lst_BonusaktivitaetStatus","ID,Status","1,'"+BA.ObjectToString(configtext.statusTexts.Get("lst_BonusaktivitaetStatus_1_eingereicht"))+"'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","2,'in Bearbeitung'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","3,'akzeptiert'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","4,'Auszahlung eingereicht'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","5,'in Auszahlung'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","6,'erledigt'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","7,'Nachfrage erforderlich'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","8,'storniert (Kunde)'");
        db.insert("lst_BonusaktivitaetStatus","ID,Status","9,'"+BA.ObjectToString(configtext.statusTexts.Get("lst_BonusaktivitaetStatus_9_storniertKasse"))+"'");


        //Bonusaktivitäten
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","BenutzerID INTEGER","HauptID INTEGER", "BonusartID INTEGER", "AktivitaetDatum TEXT", "ErfassungDatum TEXT", "BonusaktivitaetStatusID INTEGER", "BonusNachweisArtID INTEGER",
                "zeitraumid INTEGER", "AuszahlungID INTEGER", "ZusatzInfos TEXT"}));
        db.addTable("tbl_Bonusaktivitaet",lstInfos);

        //Bonusarten zu den Zeiträumen
        lstInfos.Clear();
        // These columns have no declared type and no primary key. SQLite accepts this, and the
        // same row may be stored more than once.
        lstInfos.AddAll(Common.ArrayToList(new String[] {"HauptartID","ZeitraumID","BonusartID"}));
        db.addTable("tbl_Bonusartzeit",lstInfos);

        // The session table and its single row with ID 1 are created here only when isNewInstall
        // is false.
        if (isNewInstall==false) {
            Common.LogImpl("455771357","addTable tbl_LetzteSession ",Colors.Blue);
            //Letzte Session
            lstInfos.Clear();
            lstInfos.AddAll(Common.ArrayToList(new String[]{"ID INTEGER PRIMARY KEY", "Login TEXT", "Passwort TEXT", "Session TEXT", "Session_bis INTEGER"}));
            db.addTable("tbl_LetzteSession", lstInfos);
            // Row ID 1 starts with an empty login, empty password, empty session and Session_bis
            // 0.
            db.insert("tbl_LetzteSession", "ID,Login,Passwort,Session,Session_bis", "1,'','','',0");
            // The stored "Passwort" value is cleared right after the session row is seeded with an
            // empty Passwort, so cencode and the table start out agreeing.
            cencode.clearStoredValue(getActivityBA(),"Passwort");
        }
        //Gespeichertes Passwort an cencode übergeben und aus der Tabelle löschen
        String Passwort = sqlHelper.ExecQuerySingleResult( "SELECT Passwort FROM tbl_LetzteSession");
        // A null or empty result means there is nothing to move. After handing the value to
        // cencode, the column is blanked, so the next run finds it empty and does not store it
        // again. The UPDATE has no WHERE, so every row is blanked.
        if(Passwort!=null && Passwort.length()>0) {
            cencode.storeValue(getActivityBA(), "Passwort", Passwort);
            sqlHelper.ExecNonQuery("UPDATE tbl_LetzteSession SET Passwort=''");
        }


        //Security-Level
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"SecurityLevel INTEGER PRIMARY KEY","Ende INTEGER","BenutzerID INTEGER"}));
        db.addTable("tbl_SecurityLevel",lstInfos);
        // SecurityLevel is the primary key itself, so each level exists exactly once. Levels 1 and
        // 2 start with Ende 0 and BenutzerID 0.
        db.insert("tbl_SecurityLevel","SecurityLevel,Ende,BenutzerID","1,0,0");
        db.insert("tbl_SecurityLevel","SecurityLevel,Ende,BenutzerID","2,0,0");

        //Bonusaktivitäten zum Versand
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","Bonus TEXT","BenutzerId INTEGER","HauptID INTEGER","BonusartId INTEGER", "BonusNachweisArtID INTEGER","AktivitaetDatum TEXT", "ErfassungDatum TEXT",
                "Nachweis TEXT","Code TEXT","zeitraumid INTEGER", "Betrag TEXT", "ZugehoerigZurBonusaktivitaet INTEGER"}));
        db.addTable("tbl_BonusZuVerschicken",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BonusaktivitaetID INTEGER");
        lstInfos.Add("SeitenNummer INTEGER");
        lstInfos.Add("BonusNachweisArtID INTEGER");
        lstInfos.Add("Nachweis TEXT");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("Bemerkung TEXT");
        lstInfos.Add("Mime TEXT");
        lstInfos.Add("Verschluesselung INTEGER");
        lstInfos.Add("Key TEXT");
        db.addTable("tbl_bonusaktivitaet_daten",lstInfos);
        lstInfos.Clear();


        //Adressen
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("Strasse TEXT");
        lstInfos.Add("HausNr TEXT");
        lstInfos.Add("Plz TEXT");
        lstInfos.Add("Ort TEXT");
        lstInfos.Add("Postfach TEXT");
        lstInfos.Add("Status INTEGER");
        lstInfos.Add("Land TEXT");
        lstInfos.Add("Zustellanweisung TEXT");
        lstInfos.Add("Adresszusatz TEXT");
        lstInfos.Add("GueltigAb TEXT");
        lstInfos.Add("Erfassung TEXT");

        db.addTable("tbl_Adressen",lstInfos);


        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");

        lstInfos.Add("adressid INTEGER");
        lstInfos.Add("name TEXT");
        lstInfos.Add("strasse TEXT");
        lstInfos.Add("adresszusatz TEXT");
        lstInfos.Add("plz TEXT");
        lstInfos.Add("ort TEXT");
        lstInfos.Add("infoText TEXT");
        lstInfos.Add("fotoUrl TEXT");

        lstInfos.Add("fotoText TEXT");
        lstInfos.Add("link TEXT");
        lstInfos.Add("geschaeftsstellentyp TEXT");
        lstInfos.Add("placeId TEXT");
        lstInfos.Add("longitude REAL");
        lstInfos.Add("latitude REAL");
        lstInfos.Add("sichtbarkeitauslplz INTEGER");
        lstInfos.Add("entfernung REAL");

        lstInfos.Add("telefonnummer TEXT");
        lstInfos.Add("geloescht INTEGER");
        db.addTable("tbl_Offices",lstInfos);

        //Nachrichten
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("webID INTEGER");
        lstInfos.Add("kkmabid INTEGER");
        lstInfos.Add("kkmabname TEXT");
        lstInfos.Add("kkmabsig TEXT");
        lstInfos.Add("Betreff TEXT");
        lstInfos.Add("Status INTEGER");
        lstInfos.Add("Richtung INTEGER");
        lstInfos.Add("SecurityLevel INTEGER");
        lstInfos.Add("Text TEXT");
        lstInfos.Add("Link TEXT");
        lstInfos.Add("Erfassung INTEGER");
        lstInfos.Add("Gelesen TEXT");
        lstInfos.Add("Geloescht INTEGER");
        db.addTable("tbl_Nachrichten",lstInfos);

        //Nachrichtenanhänge
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("NachrichtID INTEGER");
        lstInfos.Add("NachrichtWebID INTEGER");
        lstInfos.Add("Bezeichnung TEXT");
        lstInfos.Add("Datei TEXT");
        lstInfos.Add("Mime TEXT");
        lstInfos.Add("Dateisuffix TEXT");
        lstInfos.Add("Dateigroesse INTEGER");
        lstInfos.Add("Status TEXT");
        lstInfos.Add("zusatzinfo TEXT");
        db.addTable("tbl_Nachrichtenanhang",lstInfos);

        //Verknüpfung Nachricht-Anhang
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("tbl_nachrichten_webID INTEGER");
        lstInfos.Add("tbl_nachrichtenanhang_ID INTEGER");
        lstInfos.Add("AnzahlAbrufe INTEGER");
        lstInfos.Add("Status INTEGER");
        db.addTable("tbl_nachrichtenanhang_nachricht",lstInfos);

        //Sachbearbeiter
        lstInfos.Clear();
        // ID is not declared as a primary key here, so duplicate IDs are possible in this table.
        lstInfos.Add("ID INTEGER");
        lstInfos.Add("lastname TEXT");
        lstInfos.Add("firstname TEXT");
        lstInfos.Add("salutation TEXT");
        lstInfos.Add("title TEXT");
        lstInfos.Add("phone TEXT");
        lstInfos.Add("fax TEXT");
        lstInfos.Add("email TEXT");
        lstInfos.Add("team TEXT");
        lstInfos.Add("org TEXT");
        lstInfos.Add("function TEXT");
        lstInfos.Add("theme TEXT");
        lstInfos.Add("officename TEXT");
        lstInfos.Add("officestreet TEXT");
        lstInfos.Add("officeplz TEXT");
        lstInfos.Add("officeplace TEXT");
        lstInfos.Add("officeinfotext TEXT");
        lstInfos.Add("officetype TEXT");
        lstInfos.Add("officelink TEXT");
        lstInfos.Add("officeplaceid INTEGER");
        lstInfos.Add("userplz TEXT");
        lstInfos.Add("entfernung REAL");
        lstInfos.Add("latitude REAL");
        lstInfos.Add("longitude REAL");
        db.addTable("tbl_Sachbearbeiter",lstInfos);

        //Status einer Nachrichtenaktivität
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("StatusName TEXT");
        db.addTable("lst_Nachrichtenaktivitaetsstatus",lstInfos);

        // The table was created as lst_Nachrichtenaktivitaetsstatus. SQLite matches table names
        // without regard to case, so these lowercase inserts reach the same table. IDs 6 to 8 are
        // not used, and 9 is storniert.
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","0,'erfasst'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","1,'an Server übermittelt'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","2,'von Gegenseite abgerufen'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","3,'von Gegenseite gelesen'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","4,'von Gegenseite bearbeitet'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","5,'erledigt'");
        db.insert("lst_nachrichtenaktivitaetsstatus","ID,StatusName","9,'storniert'");


        //AU-Daten zum Versand
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerId INTEGER");
        lstInfos.Add("HauptID INTEGER");
        lstInfos.Add("AuDaten TEXT");
        lstInfos.Add("ErfassungDatum TEXT");
        lstInfos.Add("Foto TEXT");
        lstInfos.Add("FotoName TEXT");
        lstInfos.Add("Mime TEXT");
        lstInfos.Add("Verschluesselung INTEGER");
        lstInfos.Add("Key TEXT");
        lstInfos.Add("zusatzinfo TEXT");
        lstInfos.Add("barcodeinfo TEXT");
        db.addTable("tbl_AuZuVerschicken",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerId INTEGER");
        lstInfos.Add("HauptID INTEGER");
        lstInfos.Add("PostJson TEXT");
        lstInfos.Add("Image1 TEXT");
        lstInfos.Add("Image2 TEXT");
        db.addTable("tbl_ChildAuZuVerschicken",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("AU_id INTEGER");
        lstInfos.Add("DateiName TEXT");
        db.addTable("tbl_ChildAuDateien",lstInfos);

        //Bankverbindungen
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("IBAN TEXT");
        lstInfos.Add("BIC TEXT");
        lstInfos.Add("SepaAb TEXT");
        lstInfos.Add("SepaBis TEXT");
        lstInfos.Add("GueltigAb TEXT");
        lstInfos.Add("GueltigBis TEXT");
        lstInfos.Add("Erfassung TEXT");
        lstInfos.Add("SendestatusID INTEGER");
        lstInfos.Add("Geloescht TEXT");
        db.addTable("tbl_bankverbindung",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        db.addTable("lst_prz_freitextantwortenart",lstInfos);
        // These IDs are fixed answer-type numbers, 1 to 15 with no gaps. Rows that store them
        // depend on the numbering staying the same.
        db.insert("lst_prz_freitextantwortenart","ID,Name","1,'Nummeric'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","2,'String'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","3,'Date'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","4,'Image'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","5,'AuswahlAntwort'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","6,'AuswahlMultiAntwort'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","7,'AuswahlAntwortoderString'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","8,'Buttons'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","9,'Hinweistext'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","10,'Textfield'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","11,'SubmitButtons'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","12,'Datetime'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","13,'DateVonBis'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","14,'Money'");
        db.insert("lst_prz_freitextantwortenart","ID,Name","15,'EMail'");


        // Called after the tables above exist. The tables from lst_kontoart on are created later,
        // so createViews can only rely on the earlier ones.
        createViews();

        //Kontoarten
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("Description TEXT");
        lstInfos.Add("Multiplikator REAL");
        lstInfos.Add("GueltigVon TEXT");
        lstInfos.Add("GueltigBis TEXT");
        lstInfos.Add("Type TEXT");
        db.addTable("lst_kontoart",lstInfos);

        //Bonusauszahlungen
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("AuszahlungsantragID INTEGER");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("ModulID INTEGER");
        lstInfos.Add("BonusgruppeID TEXT");
        lstInfos.Add("ZeitraumID INTEGER");
        lstInfos.Add("KontoartID INTEGER");
        lstInfos.Add("BankverbindungID INTEGER");
        lstInfos.Add("BetragBeantragt REAL");
        lstInfos.Add("BetragGenehmigt REAL");
        lstInfos.Add("Bemerkungen TEXT");
        lstInfos.Add("Status TEXT");
        lstInfos.Add("StatusID INTEGER");
        lstInfos.Add("ErfasstDatum TEXT");
        db.addTable("tbl_bonusauszahlung",lstInfos);

        //Kundenkonto
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Aktiv INTEGER");
        lstInfos.Add("Spendebeiinternenkontenaktiv INTEGER");
        // SQLite reads type names without regard to case, so "Text" gives the same TEXT affinity
        // as "TEXT".
        lstInfos.Add("KontoArten Text");
        lstInfos.Add("Summen TEXT");
        lstInfos.Add("Positionen Text");
        db.addTable("tbl_kundenkonto",lstInfos);

        //Auszahlungskalkulation
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("ModulID INTEGER");
        lstInfos.Add("ZeitraumID INTEGER");
        lstInfos.Add("BonusgruppeID TEXT");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("Betrag REAL");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("Titel TEXT");
        lstInfos.Add("Minbetrag REAL");
        lstInfos.Add("Maxbetrag REAL");
        lstInfos.Add("Erlaubtzeit INTEGER");
        lstInfos.Add("Erreicht INTEGER");
        db.addTable("tbl_bonusauszahlungkalkulation",lstInfos);

        //News
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        db.addTable("lst_news_kategorie",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("GruppeName TEXT");
        lstInfos.Add("Config TEXT");
        lstInfos.Add("Deleted INTEGER");
        db.addTable("tbl_news_gruppe",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Plattform INTEGER");
        lstInfos.Add("GruppeID INTEGER");
        lstInfos.Add("KategorieID INTEGER");
        lstInfos.Add("Titel TEXT");
        lstInfos.Add("Anreisser TEXT");
        lstInfos.Add("Content TEXT");
        lstInfos.Add("Sortierung INTEGER");
        lstInfos.Add("Data TEXT");
        lstInfos.Add("Deleted INTEGER");
        db.addTable("tbl_news",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("NewsID INTEGER");
        lstInfos.Add("PlaceholderKey TEXT");
        lstInfos.Add("Bild TEXT");
        lstInfos.Add("Filepath TEXT");
        lstInfos.Add("Updated TEXT");
        lstInfos.Add("Deleted INTEGER");
        db.addTable("tbl_news_bilder",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("NewsID INTEGER");
        lstInfos.Add("PlaceholderKey TEXT");
        lstInfos.Add("Bild TEXT");
        lstInfos.Add("Filepath TEXT");
        lstInfos.Add("Updated TEXT");
        lstInfos.Add("Deleted INTEGER");
        db.addTable("tbl_news_bilder",lstInfos);

        //Login-News
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Titel TEXT");
        lstInfos.Add("Content TEXT");
        lstInfos.Add("Gueltigab INTEGER");
        lstInfos.Add("Gueltigbis INTEGER");
        lstInfos.Add("Repeats INTEGER");
        lstInfos.Add("Seen INTEGER");
        db.addTable("tbl_loginnews",lstInfos);

        //Premiumanzeigen
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name Text");
        db.addTable("tbl_advertisingpremium",lstInfos);

        //Formular Kategorien
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("name TEXT");
        lstInfos.Add("inaktiv INTEGER");
        lstInfos.Add("beschreibung TEXT");
        lstInfos.Add("sortierID INTEGER");
        db.addTable("lst_formular_kategorie",lstInfos);

        //Formular Dokumente
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("kategorie_id INTEGER");
        lstInfos.Add("name TEXT");
        lstInfos.Add("pfad TEXT");
        lstInfos.Add("groesse REAL");
        lstInfos.Add("inaktiv INTEGER");
        lstInfos.Add("beschreibung TEXT");
        lstInfos.Add("sortierID INTEGER");
        db.addTable("lst_formular_dokument",lstInfos);

        //Externe Links
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("benutzerid INTEGER");
        lstInfos.Add("art TEXT");
        lstInfos.Add("text TEXT");
        lstInfos.Add("versNr TEXT");
        lstInfos.Add("withtoken INTEGER");
        lstInfos.Add("deleted INTEGER");
        db.addTable("lst_extern_link",lstInfos);

        //Leistungen
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("LeistungsArt INTEGER");
        lstInfos.Add("LeistungsMassnahme INTEGER");
        lstInfos.Add("von TEXT");
        lstInfos.Add("bis TEXT");
        lstInfos.Add("Ausgezahlt INTEGER");
        lstInfos.Add("Hauptdiagnose TEXT");
        lstInfos.Add("HauptdiagnoseText TEXT");
        lstInfos.Add("LeistungserbringerNr TEXT");
        lstInfos.Add("LeistungserbringerText TEXT");
        lstInfos.Add("Leistung21cID INTEGER");
        lstInfos.Add("Erfassung TEXT");
        lstInfos.Add("deleted INTEGER");
        db.addTable("tbl_leistungen",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("AUNotification INTEGER");
        db.addTable("tbl_aunotification",lstInfos);

        //Tabelle für Schlüsselwerte, wenn noch nicht vorhanden
        if(!isNewInstall || sqlHelper.ExecQuerySingleResult( "SELECT COUNT(name) FROM sqlite_master WHERE Type='table' AND name='lst_keystorevalue'").equals(BA.NumberToString(0))==true) {
            lstInfos.Clear();
            // Key is a TEXT primary key, so each key name can appear only once.
            lstInfos.Add("Key TEXT PRIMARY KEY");
            lstInfos.Add("Passwort BLOB");
            lstInfos.Add("iv BLOB");
            db.addTable("lst_keystorevalue",lstInfos);

            byte[] dummy = {};
            // The BLOB columns are bound as parameters because byte arrays cannot be written into
            // the SQL text. Both key rows, "Passwort" and "dbpass", start with empty Passwort and
            // iv values.
            sqlHelper.ExecNonQuery2("INSERT INTO lst_keystorevalue (Key,Passwort,iv) VALUES(?,?,?)", Common.ArrayToList(new Object[]{"Passwort", dummy,dummy}));
            sqlHelper.ExecNonQuery2("INSERT INTO lst_keystorevalue (Key,Passwort,iv) VALUES(?,?,?)", Common.ArrayToList(new Object[]{"dbpass", dummy,dummy}));

        }


        // Runs only after every table in this method has been created. seedDefaults follows
        // upgradeSchema, so the defaults are written against the upgraded schema.
        upgradeSchema();
        seedDefaults();

        Common.LogImpl("455771807","Datenbank neu erstellt",Colors.Blue);
        // The result is always the empty string, and errors surface only as thrown exceptions.
        return "";
    }

    
}
