package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    public anywheresoftware.b4a.objects.collections.Map  _getbonusartfromperiod(int _bonusartid,int _benutzerid,int _zeitraumid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _bk = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_bk = new anywheresoftware.b4a.objects.collections.Map();
_bk.Initialize();
// DateParse below depends on this format. Setting it changes the date format for all later
// DateTime parsing and formatting.
DateTime.setDateFormat("yyyy-MM-dd");
// without a user id the logged-in user is used
if (_benutzerid==0) { 
_benutzerid = login._currentuserid;};
if (_zeitraumid>0) { 
 try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _database._sql.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.ID="+BA.NumberToString(_bonusartid)+" AND f.zeitraumid=? AND f.benutzerid=? AND f.bonusartid=a.ID AND f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_zeitraumid),BA.NumberToString(_benutzerid)}));
// Every qualifying row overwrites the same keys in _bk, so the returned map holds the last row
// that passes the filters in Sortierung order. If no row passes, the map is empty but initialized.
while (_rs.NextRow()) {
// skip bonus types outside their own validity dates
if (_rs.GetString("agv").length()>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};};
// The end date parses to midnight at the start of that day, so the bonus type is already skipped
// during the whole of its last listed day.
if (_rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
_isbonusallowed(_benutzerid,(int) (-1),_rs.GetInt("MinAlter"),_rs.GetInt("MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("GueltigVon"),_rs.GetString("GueltigBis"));
// A nurGeschlecht of 0 or less means no restriction. Any other value must equal the user's
// Geschlecht.
if (_rs.GetInt("nurGeschlecht")>0 && _rs.GetInt("nurGeschlecht")!=_rs.GetInt("Geschlecht")) { 
continue;};
_bk.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
_bk.Put((Object)("frequenz"),(Object)(_rs.GetInt("frequenz")));
_bk.Put((Object)("BonusGruppeID"),(Object)(_rs.GetInt("BonusGruppeID")));
_bk.Put((Object)("zeitraumid"),(Object)(_rs.GetInt("zeitraumid")));
_bk.Put((Object)("BonusName"),(Object)(_rs.GetString("BonusName")));
_bk.Put((Object)("BonusNameKurz"),(Object)(_rs.GetString("BonusNameKurz")));
_bk.Put((Object)("BonusNachweisArtID"),(Object)(_rs.GetInt("BonusNachweisArtID")));
_bk.Put((Object)("Punktzahl"),(Object)(_rs.GetInt("Punktzahl")));
_bk.Put((Object)("Infotext"),(Object)(_rs.GetString("Infotext")));
_bk.Put((Object)("MinAlter"),(Object)(_rs.GetInt("MinAlter")));
_bk.Put((Object)("MaxAlter"),(Object)(_rs.GetInt("MaxAlter")));
_bk.Put((Object)("nurGeschlecht"),(Object)(_rs.GetInt("nurGeschlecht")));
_bk.Put((Object)("GueltigVon"),(Object)(_rs.GetString("GueltigVon")));
_bk.Put((Object)("GueltigBis"),(Object)(_rs.GetString("GueltigBis")));
_bk.Put((Object)("Konfig"),(Object)(_rs.GetString("g.Konfig")));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451970118","Datenbank GetBonusArtFromPeriod Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _database._sql.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.ID=? AND f.benutzerid=? AND f.bonusartid=a.ID AND f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_bonusartid),BA.NumberToString(_benutzerid)}));
while (_rs.NextRow()) {
if (_rs.GetString("agv").length()>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};};
if (_rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
_isbonusallowed(_benutzerid,(int) (-1),_rs.GetInt("MinAlter"),_rs.GetInt("MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("GueltigVon"),_rs.GetString("GueltigBis"));
if (_rs.GetInt("nurGeschlecht")>0 && _rs.GetInt("nurGeschlecht")!=_rs.GetInt("Geschlecht")) { 
continue;};
_bk.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
_bk.Put((Object)("frequenz"),(Object)(_rs.GetInt("frequenz")));
_bk.Put((Object)("BonusGruppeID"),(Object)(_rs.GetInt("BonusGruppeID")));
_bk.Put((Object)("zeitraumid"),(Object)(_rs.GetInt("zeitraumid")));
_bk.Put((Object)("BonusName"),(Object)(_rs.GetString("BonusName")));
_bk.Put((Object)("BonusNameKurz"),(Object)(_rs.GetString("BonusNameKurz")));
_bk.Put((Object)("BonusNachweisArtID"),(Object)(_rs.GetInt("BonusNachweisArtID")));
_bk.Put((Object)("Punktzahl"),(Object)(_rs.GetInt("Punktzahl")));
_bk.Put((Object)("Infotext"),(Object)(_rs.GetString("Infotext")));
_bk.Put((Object)("MinAlter"),(Object)(_rs.GetInt("MinAlter")));
_bk.Put((Object)("MaxAlter"),(Object)(_rs.GetInt("MaxAlter")));
_bk.Put((Object)("nurGeschlecht"),(Object)(_rs.GetInt("nurGeschlecht")));
_bk.Put((Object)("GueltigVon"),(Object)(_rs.GetString("GueltigVon")));
_bk.Put((Object)("GueltigBis"),(Object)(_rs.GetString("GueltigBis")));
_bk.Put((Object)("Konfig"),(Object)(_rs.GetString("Konfig")));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451970180","Datenbank GetBonusArtFromPeriod Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
return _bk;
}
/**
 * Returns the bonus type's frequency as an integer string, or "0" when it cannot be read.
 */
public String  _getbonusfrequency(int _bonusartid) throws Exception{
String _s = "";
int _f = 0;
try { //Frequenzangabe der Bonusart
_s = _database._sql.ExecQuerySingleResult2("SELECT frequenz FROM tbl_Bonusart WHERE ID=?",new String[]{BA.NumberToString(_bonusartid)});
// The value is truncated to an integer, so "2.7" gives "2". A non-numeric value or a missing row
// ends in the catch.
_f = (int)(Double.parseDouble(_s));
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_f))) { 
_s = BA.NumberToString(_f);
return _s;};
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451314695","Datenbank GetBonusFrequency Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Any failure yields "0" rather than an exception.
return BA.NumberToString(0);
}
/**
 * Lists the bonus types of one group that the user may use now. With BonusZeitraumInBonusMain set,
 * the listing is delegated to the period-based lookup. On a query error the list built so far is
 * returned.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonusgroupactivities(int _groupid,int _benutzerid) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
boolean _erlaubt = false;
anywheresoftware.b4a.objects.collections.Map _bk = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _res = 0;
int _i = 0;
// with periods shown in the bonus main screen, the selected period decides
if (BA.ObjectToBoolean(configsettings._settings.Get((Object)("BonusZeitraumInBonusMain")))) { 
return _getbonusgroupactivitiesforperiod(_groupid,_benutzerid,bonusmaintui._selectedperiodid);
 }else {
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_bk = new anywheresoftware.b4a.objects.collections.Map();
DateTime.setDateFormat("yyyy-MM-dd");
if (_benutzerid==0) { 
_benutzerid = login._currentuserid;};
try { //Bonusarten der Gruppe abfragen
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The join gives one row per availability entry, so the same bonus type can appear several times.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _database._sql.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.BonusGruppeID=? AND f.benutzerid=? And f.bonusartid=a.ID And f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_groupid),BA.NumberToString(_benutzerid)}));
if (_rs.getRowCount()>0) { 
{
final int step35 = 1;
final int limit35 = (int) (_rs.getRowCount()-1);
// Visits rows 0 to getRowCount-1 by cursor position.
for (_i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
_rs.setPosition(_i);
// each bonus type is listed only once
if (_isbonuslisted(_rs.GetInt("ID"),_l)) { 
continue;};
_res = _rs.GetString("agv").length();
if (_res>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};
 };
if (_rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
_erlaubt = _isbonusallowed(_benutzerid,(int) (-1),_rs.GetInt("a.MinAlter"),_rs.GetInt("a.MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("p.GueltigVon"),_rs.GetString("p.GueltigBis"));
// Rows rejected by _isbonusallowed are left out of the list.
if (_erlaubt==anywheresoftware.b4a.keywords.Common.True) { 
if (_rs.GetInt("nurGeschlecht")>0 && _rs.GetInt("nurGeschlecht")!=_rs.GetInt("Geschlecht")) { 
continue;};
// Initialize gives _bk a fresh backing map on every pass, so each map already added to _l stays
// separate instead of being overwritten by the next row.
_bk.Initialize();
_bk.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
_bk.Put((Object)("frequenz"),(Object)(_rs.GetInt("frequenz")));
// The parameter is used instead of the column; the WHERE clause makes them equal.
_bk.Put((Object)("BonusGruppeID"),(Object)(_groupid));
_bk.Put((Object)("zeitraumid"),(Object)(_rs.GetInt("zeitraumid")));
_bk.Put((Object)("BonusName"),(Object)(_rs.GetString("BonusName")));
_bk.Put((Object)("BonusNameKurz"),(Object)(_rs.GetString("BonusNameKurz")));
_bk.Put((Object)("BonusNachweisArtID"),(Object)(_rs.GetInt("BonusNachweisArtID")));
_bk.Put((Object)("Punktzahl"),(Object)(_rs.GetInt("Punktzahl")));
_bk.Put((Object)("Infotext"),(Object)(_rs.GetString("Infotext")));
_bk.Put((Object)("MinAlter"),(Object)(_rs.GetInt("MinAlter")));
_bk.Put((Object)("MaxAlter"),(Object)(_rs.GetInt("MaxAlter")));
_bk.Put((Object)("nurGeschlecht"),(Object)(_rs.GetInt("nurGeschlecht")));
_bk.Put((Object)("GueltigVon"),(Object)(_rs.GetString("GueltigVon")));
_bk.Put((Object)("GueltigBis"),(Object)(_rs.GetString("GueltigBis")));
_bk.Put((Object)("Konfig"),(Object)(_rs.GetString("g.Konfig")));
// Only this method puts the bonus type's own Konfig into the map, under bonusartkonfig.
_bk.Put((Object)("bonusartkonfig"),(Object)(_rs.GetString("bonusartkonfig")));
_l.Add(_bk.getObject());
 };
 }
};
 };
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451904583","Datenbank GetBonusGroupActivities Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _l;
 }
}
}
