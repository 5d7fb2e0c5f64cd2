package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Returns how many account types are of type 'spende', or 0 when there are none or the query
 * fails.
 */
public int _donationaccountexist() throws Exception{
try {
// The count comes back as text and is parsed as a double before narrowing to int. A non-numeric
// result throws here, so the catch block handles it.
int _count = (int) (Double.parseDouble(_database._sql.ExecQuerySingleResult("SELECT COUNT(id) From lst_kontoart WHERE Type='spende'")));
if (Common.IsNumber(BA.NumberToString(_count))) {
return _count;
}
}catch (Exception e4) {
ba.setLastException(e4);
Common.LogImpl("455443461","Datenbank DonationAcconutExist Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
// Both an empty table and a failed query reach this line, so callers cannot tell the two apart.
return 0;
}

public int _countpayment() throws Exception{
try {
String _str = _database._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusauszahlung");
// A non-numeric result is checked before parsing, so it returns 0 without throwing.
if (Common.IsNumber(_str)) {
return (int) (Double.parseDouble(_str));
}
}catch (Exception e10) {
ba.setLastException(e10);
Common.LogImpl("452690949","Datenbank CountPayment Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return 0;
}

public String _createkrankengeldtable() throws Exception{
List _rows = new List();
_rows.Initialize();
// In SQLite an INTEGER PRIMARY KEY column aliases the rowid and gets a value assigned when it is
// inserted as null.
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("Zahlung_ID TEXT");
_rows.Add("BenutzerID INTEGER");
_rows.Add("Zahlung_Fallig_am TEXT");
_rows.Add("Betrag REAL");
_rows.Add("Zahlung_Uberweisungstext TEXT");
_rows.Add("von TEXT");
_rows.Add("bis TEXT");
_rows.Add("deleted_at TEXT");
_database._createtable("tbl_krankengeldzahlungen", _rows);
return "";
}

public String _createprozesstables() throws Exception{
List _rows = new List();
_rows.Initialize();
// Prozesse
_rows.Clear();
// This table has no primary key, so nothing stops duplicate ID or ProzessAusfuehrID values.
_rows.Add("ProzessAusfuehrID INTEGER");
_rows.Add("ID INTEGER");
_rows.Add("Zusatztextoben TEXT");
_rows.Add("Zusatztextunten TEXT");
_rows.Add("Name TEXT");
_rows.Add("Titel TEXT");
_rows.Add("Beschreibung TEXT");
_rows.Add("ProzessArt INTEGER");
_rows.Add("AnzeigePosition INTEGER");
_rows.Add("Gegebeneantworten TEXT");
_rows.Add("Previewshow TEXT");
_rows.Add("PreviewHtml TEXT");
_database._createtable("tbl_prz_prozess", _rows);
// Prozessgruppen
_rows.Clear();
// Groups are keyed by ProzessAusfuehrID, not ID, so ID may repeat here.
_rows.Add("ProzessAusfuehrID INTEGER PRIMARY KEY");
_rows.Add("ID INTEGER");
_rows.Add("ProzessID TEXT");
_rows.Add("Name TEXT");
_rows.Add("Akteur TEXT");
_rows.Add("Text TEXT");
_rows.Add("SubmitText TEXT");
_rows.Add("Gruppenart TEXT");
_database._createtable("tbl_prz_prozessgruppe", _rows);
// Prozessfragen
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("Name TEXT");
_rows.Add("Text TEXT");
_rows.Add("FreitextAntwortArt INTEGER");
_rows.Add("FreitextAntwortMinWert TEXT");
_rows.Add("FreitextAntwortMaxWert TEXT");
_rows.Add("Eigenschaften TEXT");
_rows.Add("GruppenID INTEGER");
_rows.Add("Hinweistext TEXT");
_rows.Add("FragenSortierung INTEGER");
_rows.Add("SeitenBedingung TEXT");
_rows.Add("DefaultAntwort TEXT");
_database._createtable("tbl_prz_prozessfrage", _rows);
// Auswahlantworten zu den Fragen
_rows.Clear();
// This table has no primary key, so duplicate answer rows are possible.
_rows.Add("ID INTEGER");
_rows.Add("FragenID INTEGER");
_rows.Add("AntwortSortierung INTEGER");
_rows.Add("Textantworten TEXT");
_rows.Add("SeitenBedingung TEXT");
_database._createtable("tbl_prz_prozessfragenauswahlantworten", _rows);
// Prozessarten
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("Sortierung  INTEGER");
_rows.Add("Bezeichnung TEXT");
_rows.Add("Beschreibung TEXT");
_database._createtable("tbl_prz_art", _rows);
return "";
}

public String _createimpfungtables() throws Exception{
List _rows = new List();
_rows.Initialize();
// Impfungen
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("bezeichnung TEXT");
_rows.Add("erinnerungvorablauftage INTEGER");
_rows.Add("zusatzinformation TEXT");
_rows.Add("auffrischung_intervall TEXT");
_rows.Add("sortierung INTEGER");
_rows.Add("impfunghilfetext TEXT");
_database._createtable("tbl_impfungen", _rows);
// Impfarten
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("tbl_impfungen_id INTEGER");
_rows.Add("bezeichnung_kurz TEXT");
_rows.Add("bezeichnung TEXT");
_rows.Add("zusatzinformation TEXT");
_rows.Add("artid INTEGER");
_rows.Add("impfung_ab_alter TEXT");
_rows.Add("impfung_bis_alter TEXT");
_rows.Add("impfung_nachhol_ab_alter TEXT");
_rows.Add("impfung_nachhol_bis_alter TEXT");
_rows.Add("zeiten_zusatztext TEXT");
_rows.Add("alterzusatztext TEXT");
_database._createtable("tbl_impfart", _rows);
// Gesundheitskalender
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("benutzer_id INTEGER");
_rows.Add("name TEXT");
_rows.Add("letztertermin TEXT");
_rows.Add("naechstertermin TEXT");
_rows.Add("naechsterterminzeit TEXT");
_rows.Add("prioritaetID INTEGER");
_rows.Add("terminartID INTEGER");
_rows.Add("tbl_impfungen_id INTEGER");
_rows.Add("anzeigen INTEGER");
_rows.Add("terminartbezeichnung TEXT");
_rows.Add("impfungsbezeichnung TEXT");
_rows.Add("prioritaetString TEXT");
_rows.Add("bezeichnung_kurz TEXT");
_rows.Add("bezeichnung TEXT");
_rows.Add("tbl_impfart_artid INTEGER");
_rows.Add("zusatzinformation TEXT");
_database._createtable("tbl_gesundheitskalender", _rows);
// Impfpass-Dokumente
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("benutzer_id INTEGER");
_rows.Add("mimetype TEXT");
_rows.Add("bezeichnung TEXT");
_rows.Add("file TEXT");
_rows.Add("fileextension TEXT");
_rows.Add("filesizebytes INTEGER");
_rows.Add("soft_delete INTEGER");
_rows.Add("modification TEXT");
_rows.Add("uploaded_user_id INTEGER");
_database._createtable("tbl_impfpass_dokumente", _rows);
return "";
}
}
