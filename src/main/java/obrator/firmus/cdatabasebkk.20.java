package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

// Database query helpers for news counts, external links, customer accounts,
// child sick-report data and bonus names.
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public int getCountPublicNews() throws Exception{
try{
// The count comes back as text and is parsed through Double before the int cast; any error yields
// 0.
return (int) (Double.parseDouble(db.sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_news WHERE GruppeID=3")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("448758789","Datenbank getConutPublicNews Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return 0;
}
public int  getCountExternLinksForUser(int BenutzerID) throws Exception{
try{
// Links with benutzerid 0 are shared by all users and are counted for every user.
return (int) (Double.parseDouble(db.sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM lst_extern_link WHERE benutzerid=? OR benutzerid=0",new String[]{BA.NumberToString(BenutzerID)})));
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("464290822","Datenbank getCountExternLinksForUser Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return 0;
}
public String  getCustomerAccountField(String fieldname,int id) throws Exception{
try{
// Column names cannot be bound as parameters, so only plain identifiers are queried
if (fieldname.matches("\\w+")) {
String _result = db.sql.ExecQuerySingleResult2("SELECT "+fieldname+" FROM tbl_kundenkonto WHERE ID=?",new String[]{BA.NumberToString(id)});
// A null result, from no row or a NULL column, falls through to the defaults below.
if (_result!= null) { 
return _result;}
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("455312390","Datenbank GetCustomerAccountField Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
// A missing "Aktiv" value counts as inactive
if (fieldname.equalsIgnoreCase("Aktiv")) { 
return BA.NumberToString(0);};
return "";
}
public String  getDataAu(int idau) throws Exception{
try{
return db.sql.ExecQuerySingleResult2("SELECT AuDaten FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(idau)});
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("459768837","Datenbank getDataAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return "";
}
public String  getDataAuBarcode(int idau) throws Exception{
try{
return db.sql.ExecQuerySingleResult2("SELECT barcodeinfo FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(idau)});
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("459834373","Datenbank getDataAuBarcode Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return "";
}
public String  getDataChildAu(int idau) throws Exception{
String _auvorlage = "";
SQL.ResultSetWrapper _rs = null;
String _image1 = "";
String _image2 = "";
List _imglist = null;
String _img = "";
try{
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), db.sql.ExecQuery2("SELECT PostJson,Image1,Image2 FROM tbl_ChildAuZuVerschicken WHERE ID =?",new String[]{BA.NumberToString(idau)}));
_auvorlage = "";
// With several matching rows the last row's template wins; with none the result is an empty
// string.
while (_rs.NextRow()) {
_auvorlage = _rs.GetString("PostJson");
if (BA.ObjectToBoolean(configsettings._settings.Get((Object)("AUChildSickMultiupload")))) { 
// Each stored image file name in the template is replaced by the file's content
_imglist = getChildImageNames(idau);
if (_imglist.getSize()>0) { 
final int count = _imglist.getSize();
for (int index = 0; index < count; index++){
_img = BA.ObjectToString(_imglist.Get(index));
if (File.Exists(File.getDirInternal(),_img)) { 
// Every occurrence of the file name in the template is replaced, and names whose file is missing
// stay as they are.
_auvorlage = _auvorlage.replace(_img,File.ReadString(File.getDirInternal(),_img));};
 }
 };
// In multi-upload mode the Image1/Image2 placeholders are never filled; the loop moves straight to
// the next row.
continue;
 }
_image1 = _rs.GetString("Image1");
_image2 = _rs.GetString("Image2");
if (_image1.length()>0 && File.Exists(File.getDirInternal(),_image1)) { 
_auvorlage = _auvorlage.replace("Encode_Image1",File.ReadString(File.getDirInternal(),_image1));
if (_image2.length()>0 && File.Exists(File.getDirInternal(),_image2)) { 
_auvorlage = _auvorlage.replace("Encode_Image2",File.ReadString(File.getDirInternal(),_image2));
 }else {
Common.LogImpl("460293151","getDataChildAu Image2 nicht gefunden: "+_image2,0);
// Image2 is optional: if it is missing, its placeholder is removed so the template still has no
// marker left.
_auvorlage = _auvorlage.replace("Encode_Image2","");
 };
Common.LogImpl("460293157","id",0);
 }else {
Common.LogImpl("460293144","getDataChildAu Image1 nicht gefunden: "+_image1,0);
// A missing Image1 discards the whole template and returns an empty string, even if Image2 exists.
return "";
 };
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("460293163","Datenbank getDataChildAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return _auvorlage;
}
public database  getDb() throws Exception{
return db;
}
public List  getAnswerIds(String json) throws Exception{
List _customanswers = null;
JSONParser _jp = null;
List _jlist = null;
Map _antwortenid = null;
_customanswers = new List();
_customanswers.Initialize();
// An empty string gives an empty list; otherwise the text must be a JSON array of objects.
if (json.length()>0) { 
_jp = new JSONParser();
_jp.Initialize(json);
_jlist = _jp.NextArray();
final int last = _jlist.getSize() - 1;
for (int index = 0; index <= last; index++){
_antwortenid = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _jlist.Get(index));
// Objects without an AntwortID key are skipped, so the list can be shorter than the array.
if (_antwortenid.ContainsKey((Object)("AntwortID"))) { 
_customanswers.Add(_antwortenid.Get((Object)("AntwortID")));
 };
 };
 };
return _customanswers;
}
public String  getDeRegistrationBonusName(int Benutzerid,int ZeitraumID) throws Exception{
try{
// Chr(34) is a double quote, so this matches Konfig JSON containing "sofortderegistrierung":"1".
String _result = db.sql.ExecQuerySingleResult2("SELECT g.Bonusgruppenname FROM tbl_Bonusverfuegbarkeit f, tbl_Bonusgruppe g WHERE f.zeitraumid=? AND g.Konfig LIKE ? AND f.bonusgruppeid=g.ID AND benutzerid=?",new String[]{BA.NumberToString(getBonusIdFor(BA.NumberToString(ZeitraumID))),"%sofortderegistrierung"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+"1%",BA.NumberToString(Benutzerid)});
if (_result!= null) { 
return _result;};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("449545230","Datenbank GetDeRegistrationBonusName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return "";
}
}
