package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator {

  // The proof itself is written to a file; the database row only keeps its file name.
  public String  _insertphotoproof(int _id,int _pnr,int _nachweisart,String _proof,String _name,String _remark,String _mimetype,String _encryption) throws Exception{
try {
final String _photodir = validation._getphotodirectory(getActivityBA(),_name);
// The file name is the photo directory plus the current time in milliseconds, so a new proof gets
// a new file rather than overwriting an older one of the same name.
final String _filename = _photodir+BA.NumberToString(DateTime.getNow())+".txt";
// The row is inserted before the file is written. VerschluesselungBonus comes from the settings,
// while the caller's encryption argument goes into the Key column.
_database._sql.ExecNonQuery2("INSERT INTO tbl_bonusaktivitaet_daten(BonusaktivitaetID,SeitenNummer,BonusNachweisArtID,Nachweis,Name,Bemerkung,Mime,Verschluesselung,Key) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new String[]{BA.NumberToString(_id),BA.NumberToString(_pnr),BA.NumberToString(_nachweisart),_filename,_name,_remark,_mimetype,BA.ObjectToString(configsettings._settings.Get((Object)("VerschluesselungBonus"))),_encryption}));
File.WriteString(File.getDirInternal(),_filename,_proof);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("458327057","Datenbank InsertPhotoProof Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return "";
}
/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal, for example it's becomes
 * it''s. Null becomes an empty string.
 */
private static String _sqltext(String _s) {
return _s == null ? "" : _s.replace("'", "''");
}
/**
 * Numbers are appended unquoted and texts quoted. The value order must match the column list
 * passed to _insertrecord.
 */
public String  _insertprozessart(int _id,int _sortierung,String _bezeichnung,String _beschreibung) throws Exception{
StringBuilderWrapper _values = null;
_values = new StringBuilderWrapper();
_values.Initialize();
_values.Append(BA.NumberToString(_id)).Append(",").Append(BA.NumberToString(_sortierung)).Append(",").Append("'").Append(_sqltext(_bezeichnung)).Append("'").Append(",").Append("'").Append(_sqltext(_beschreibung)).Append("'");
_database._insertrecord("tbl_prz_art","ID,Sortierung,Bezeichnung,Beschreibung",BA.ObjectToString(_values));
return "";
}
/**
 * Only updates an existing process row. If no row has this ProzessAusfuehrID, nothing changes and
 * no error is raised.
 */
public String  _insertprocessgivenanswers(int _prozessausfuehrid,String _gegebeneantworten) throws Exception{
try {
_database._sql.ExecNonQuery2("UPDATE tbl_prz_prozess SET Gegebeneantworten=? WHERE ProzessAusfuehrID=?",Common.ArrayToList(new Object[]{(Object)(_gegebeneantworten),(Object)(_prozessausfuehrid)}));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("456819716","CDatabaseBKK InsertProcessGivenAnswers Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return "";
}
/**
 * Missing or non-numeric gruppenid becomes 0, and missing or null text fields become empty
 * strings, so the insert always gets six values.
 */
public String  _insertprocessgroup(anywheresoftware.b4a.objects.collections.Map _record,int _pid,int _pazid,anywheresoftware.b4a.objects.collections.List _ganswers) throws Exception{
int _gid = 0;
String _gtext = "";
String _sub = "";
String _gtype = "";
StringBuilderWrapper _values = null;
JSONParser.JSONGenerator _g = null;
Common.LogImpl("462783489","InsertProcessGroup: "+BA.ObjectToString(_record),0);
_gid = (int) (0);
if (_record.ContainsKey((Object)("gruppenid")) && Common.IsNumber(BA.ObjectToString(_record.Get((Object)("gruppenid"))))) { 
_gid = (int) (BA.ObjectToNumber(_record.Get((Object)("gruppenid"))));};
_gtext = "";
if (_record.ContainsKey((Object)("text")) && _record.Get((Object)("text"))!= null) { 
_gtext = BA.ObjectToString(_record.Get((Object)("text")));};
_sub = "";
if (_record.ContainsKey((Object)("submittext")) && _record.Get((Object)("submittext"))!= null) { 
_sub = BA.ObjectToString(_record.Get((Object)("submittext")));};
_gtype = "";
if (_record.ContainsKey((Object)("gruppenart")) && _record.Get((Object)("gruppenart"))!= null) { 
_gtype = BA.ObjectToString(_record.Get((Object)("gruppenart")));};
_values = new StringBuilderWrapper();
_values.Initialize();
_values.Append(BA.NumberToString(_pazid)).Append(",").Append(BA.NumberToString(_gid)).Append(",").Append(BA.NumberToString(_pid)).Append(",").Append("'").Append(_sqltext(_gtext)).Append("'").Append(",").Append("'").Append(_sqltext(_sub)).Append("'").Append(",").Append("'").Append(_sqltext(_gtype)).Append("'");
_database._insertrecord("tbl_prz_prozessgruppe","ProzessAusfuehrID,ID,ProzessID,Text,SubmitText,Gruppenart",BA.ObjectToString(_values));
// The group JSON for this ProzessAusfuehrID is always set. An empty or uninitialized answer list
// stores "", so older JSON under the same id is replaced.
if (_ganswers.IsInitialized() && _ganswers.getSize()>0) { 
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_g.Initialize2(_ganswers);
starter._groupdata._setjson(_pazid,_g.ToString());
 }else {
starter._groupdata._setjson(_pazid,"");
 };
if (_record.ContainsKey((Object)("prozessfragen")) && _record.Get((Object)("prozessfragen"))!= null) { 
// Questions are linked by the group id from the record, not by the ProzessAusfuehrID.
_insertprocessquestions((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _record.Get((Object)("prozessfragen"))),_gid);
 };
return "";
}
/**
 * Each entry of the list must be a map. Missing or non-numeric numeric fields become 0, and
 * missing texts become "".
 */
public String  _insertprocessquestions(anywheresoftware.b4a.objects.collections.List _questions,int _gruppenid) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _question = null;
int _fid = 0;
String _fname = "";
String _ftext = "";
int _antwortart = 0;
String _minwert = "";
String _maxwert = "";
String _eigenschaften = "";
String _hinweistext = "";
int _sortierid = 0;
String _bedingung = "";
String _default = "";
StringBuilderWrapper _values = null;
JSONParser.JSONGenerator _g = null;
if (_questions.getSize()>0) { 
{
final int step = 1;
final int limit = (int) (_questions.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_question = new anywheresoftware.b4a.objects.collections.Map();
_question.setObject((java.util.Map)(_questions.Get(_i)));
_fid = (int) (0);
if (_question.ContainsKey((Object)("fragenid")) && Common.IsNumber(BA.ObjectToString(_question.Get((Object)("fragenid"))))) { 
_fid = (int) (BA.ObjectToNumber(_question.Get((Object)("fragenid"))));};
_fname = "";
if (_question.ContainsKey((Object)("fragenname")) && _question.Get((Object)("fragenname"))!= null) { 
_fname = BA.ObjectToString(_question.Get((Object)("fragenname")));};
_ftext = "";
if (_question.ContainsKey((Object)("fragentext")) && _question.Get((Object)("fragentext"))!= null) { 
_ftext = BA.ObjectToString(_question.Get((Object)("fragentext")));};
_antwortart = (int) (0);
if (_question.ContainsKey((Object)("antwortart")) && Common.IsNumber(BA.ObjectToString(_question.Get((Object)("antwortart"))))) { 
_antwortart = (int) (BA.ObjectToNumber(_question.Get((Object)("antwortart"))));};
_minwert = "";
if (_question.ContainsKey((Object)("minwert")) && _question.Get((Object)("minwert"))!= null) { 
_minwert = BA.ObjectToString(_question.Get((Object)("minwert")));};
_maxwert = "";
if (_question.ContainsKey((Object)("maxwert")) && _question.Get((Object)("maxwert"))!= null) { 
_maxwert = BA.ObjectToString(_question.Get((Object)("maxwert")));};
_eigenschaften = "";
if (_question.ContainsKey((Object)("eigenschaften")) && _question.Get((Object)("eigenschaften"))!= null) { 
_eigenschaften = BA.ObjectToString(_question.Get((Object)("eigenschaften")));};
_hinweistext = "";
if (_question.ContainsKey((Object)("hinweistext")) && _question.Get((Object)("hinweistext"))!= null) { 
_hinweistext = BA.ObjectToString(_question.Get((Object)("hinweistext")));};
_sortierid = (int) (0);
if (_question.ContainsKey((Object)("sortierid")) && Common.IsNumber(BA.ObjectToString(_question.Get((Object)("sortierid"))))) { 
_sortierid = (int) (BA.ObjectToNumber(_question.Get((Object)("sortierid"))));};
_bedingung = "";
if (_question.ContainsKey((Object)("bedingung")) && _question.Get((Object)("bedingung"))!= null) { 
_bedingung = BA.ObjectToString(_question.Get((Object)("bedingung")));};
_default = "";
// The default answer must be a list. It is stored as its JSON text.
if (_question.ContainsKey((Object)("default")) && _question.Get((Object)("default"))!= null) { 
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_g.Initialize2((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _question.Get((Object)("default"))));
_default = _g.ToString();
 };
_values = new StringBuilderWrapper();
_values.Initialize();
// Antwortart is written as a quoted string although it is parsed as a number. The twelve values
// must stay in the same order as the column list below.
_values.Append(BA.NumberToString(_fid)).Append(",").Append("'").Append(_sqltext(_fname)).Append("'").Append(",").Append("'").Append(_sqltext(_ftext)).Append("'").Append(",").Append("'").Append(BA.NumberToString(_antwortart)).Append("'").Append(",").Append("'").Append(_sqltext(_minwert)).Append("'").Append(",").Append("'").Append(_sqltext(_maxwert)).Append("'").Append(",").Append("'").Append(_sqltext(_eigenschaften)).Append("'").Append(",").Append(BA.NumberToString(_gruppenid)).Append(",").Append("'").Append(_sqltext(_hinweistext)).Append("'").Append(",").Append(BA.NumberToString(_sortierid)).Append(",").Append("'").Append(_sqltext(_bedingung)).Append("'").Append(",").Append("'").Append(_sqltext(_default)).Append("'");
_database._insertrecord("tbl_prz_prozessfrage","ID,Name,Text,FreitextAntwortArt,FreitextAntwortMinWert,FreitextAntwortMaxWert,Eigenschaften,GruppenID,Hinweistext,FragenSortierung,SeitenBedingung,DefaultAntwort",BA.ObjectToString(_values));
// Old choices of this question are removed before the new ones are inserted.
_database._sql.ExecNonQuery2("DELETE FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=?",Common.ArrayToList(new String[]{BA.NumberToString(_fid)}));
// Choices are inserted only when antwortenauswahl is present. Because the delete above has already
// run, a question without this key ends up with no choices.
if (_question.ContainsKey((Object)("antwortenauswahl")) && _question.Get((Object)("antwortenauswahl"))!= null) { 
_insertquestionchoices((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _question.Get((Object)("antwortenauswahl"))),_fid);
 };
 }
};
 };
return "";
}
}
