package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public String  _updateoffices(anywheresoftware.b4a.objects.collections.List _offices) throws Exception{
anywheresoftware.b4a.objects.collections.Map _element = null;
int _id = 0;
String _name = "";
int _adressid = 0;
String _street = "";
String _addresssupplement = "";
String _geschaeftsstellentyp = "";
String _postcodestring = "";
String _city = "";
String _infotext = "";
String _photourl = "";
String _phototext = "";
String _homepage = "";
String _placeid = "";
double _longitude = 0;
double _latitude = 0;
int _sichtbarkeitplz = 0;
double _distance = 0;
String _telefonnummer = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _b = null;
int _i = 0;
{
final int step4 = 1;
// An empty list gives a limit of -1, so the loop body never runs.
final int limit4 = (int) (_offices.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_element = new anywheresoftware.b4a.objects.collections.Map();
_element.Initialize();
// Each list item must be a java.util.Map, or this cast throws. It replaces the map created just
// above.
_element = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_offices.Get(_i)));
// Entries without a numeric id are skipped
if (_element.ContainsKey((Object)("id")) == anywheresoftware.b4a.keywords.Common.True && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("id"))))) { 
// IsNumber accepts decimals, and the int cast truncates them, so an id of "12.7" is stored as 12.
_id = (int) (BA.ObjectToNumber(_element.Get((Object)("id"))));
_name = "";
// Text fields become "" when the key is absent or its value is null, so no null is bound into the
// SQL.
if (_element.ContainsKey((Object)("name"))) { if (_element.Get((Object)("name")) != null) { 
_name = BA.ObjectToString(_element.Get((Object)("name")));};}
_adressid = (int) (0);
// Numeric fields fall back to 0 when the key is missing or the value is not numeric.
if (_element.ContainsKey((Object)("adressid")) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("adressid"))))) { 
_adressid = (int) (BA.ObjectToNumber(_element.Get((Object)("adressid"))));};
_street = "";
if (_element.ContainsKey((Object)("strasse"))) { if (_element.Get((Object)("strasse")) != null) { 
_street = BA.ObjectToString(_element.Get((Object)("strasse")));};}
_addresssupplement = "";
if (_element.ContainsKey((Object)("adresszusatz"))) { if (_element.Get((Object)("adresszusatz")) != null) { 
_addresssupplement = BA.ObjectToString(_element.Get((Object)("adresszusatz")));};}
_postcodestring = "";
if (_element.ContainsKey((Object)("geschaeftsplz"))) { if (_element.Get((Object)("geschaeftsplz")) != null) { 
_postcodestring = BA.ObjectToString(_element.Get((Object)("geschaeftsplz")));};}
_city = "";
if (_element.ContainsKey((Object)("ort"))) { if (_element.Get((Object)("ort")) != null) { 
_city = BA.ObjectToString(_element.Get((Object)("ort")));};}
_infotext = "";
if (_element.ContainsKey((Object)("infotext"))) { if (_element.Get((Object)("infotext")) != null) { 
_infotext = BA.ObjectToString(_element.Get((Object)("infotext")));};}
_photourl = "";
if (_element.ContainsKey((Object)("fotourl"))) { if (_element.Get((Object)("fotourl")) != null) { 
_photourl = BA.ObjectToString(_element.Get((Object)("fotourl")));};}
_phototext = "";
if (_element.ContainsKey((Object)("fototext"))) { if (_element.Get((Object)("fototext")) != null) { 
_phototext = BA.ObjectToString(_element.Get((Object)("fototext")));};}
_homepage = "";
if (_element.ContainsKey((Object)("link"))) { if (_element.Get((Object)("link")) != null) { 
_homepage = BA.ObjectToString(_element.Get((Object)("link")));};}
_geschaeftsstellentyp = "";
if (_element.ContainsKey((Object)("geschaeftsstellentyp"))) { if (_element.Get((Object)("geschaeftsstellentyp")) != null) { 
_geschaeftsstellentyp = BA.ObjectToString(_element.Get((Object)("geschaeftsstellentyp")));};}
_placeid = "";
if (_element.ContainsKey((Object)("placeid"))) { if (_element.Get((Object)("placeid")) != null) { 
_placeid = BA.ObjectToString(_element.Get((Object)("placeid")));};}
_longitude = 0;
if (_element.ContainsKey((Object)("longitude")) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("longitude"))))) { 
_longitude = BA.ObjectToNumber(_element.Get((Object)("longitude")));};
_latitude = 0;
if (_element.ContainsKey((Object)("latitude")) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("latitude"))))) { 
_latitude = BA.ObjectToNumber(_element.Get((Object)("latitude")));};
_sichtbarkeitplz = (int) (0);
if (_element.ContainsKey((Object)("sichtbarkeitauslplz")) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("sichtbarkeitauslplz"))))) { 
_sichtbarkeitplz = (int) (BA.ObjectToNumber(_element.Get((Object)("sichtbarkeitauslplz"))));};
// Unlike the other numeric fields, distance defaults to -1 rather than 0 when "entfernung" is
// missing or not numeric.
_distance = -1;
if (_element.ContainsKey((Object)("entfernung")) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_element.Get((Object)("entfernung"))))) { 
_distance = BA.ObjectToNumber(_element.Get((Object)("entfernung")));};
_telefonnummer = _mapvalues._stringvaluefrommap(_element,"telefonnummer");
// Update the office if it is already stored, otherwise insert it
if (_officedb.exists("tbl_Offices","ID",BA.NumberToString(_id))) { 
// The parameter order must follow the SET column list, with the ID last for the WHERE clause.
_officedb._database.ExecNonQuery2("UPDATE tbl_Offices SET adressid=?, name=?,strasse=?,adresszusatz=?,plz=?,ort=?,infotext=?,fotourl=?,fototext=?,link=?,geschaeftsstellentyp=?,placeId=?,longitude=?,latitude=?,sichtbarkeitauslplz=?,entfernung=?,telefonnummer=? WHERE ID=?", Common.ArrayToList(new String[]{BA.NumberToString(_adressid),_name,_street,_addresssupplement,_postcodestring,_city,_infotext,_photourl,_phototext,_homepage,_geschaeftsstellentyp,_placeid,BA.NumberToString(_longitude),BA.NumberToString(_latitude),BA.NumberToString(_sichtbarkeitplz),BA.NumberToString(_distance),_telefonnummer,BA.NumberToString(_id)}));
 }else {
// The INSERT column order differs from the UPDATE (name comes before adressid here), so the values
// must be kept aligned with this list.
_officedb._database.ExecNonQuery2("INSERT INTO tbl_Offices (ID, name, adressid, strasse, adresszusatz, plz, ort, infotext, fotourl, fototext, link, geschaeftsstellentyp, placeId, longitude, latitude, sichtbarkeitauslplz, entfernung,telefonnummer) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Common.ArrayToList(new String[]{BA.NumberToString(_id),_name,BA.NumberToString(_adressid),_street,_addresssupplement,_postcodestring,_city,_infotext,_photourl,_phototext,_homepage,_geschaeftsstellentyp,_placeid,BA.NumberToString(_longitude),BA.NumberToString(_latitude),BA.NumberToString(_sichtbarkeitplz),BA.NumberToString(_distance),_telefonnummer}));
 };
 };
 }
};
// The result is always an empty string.
return "";
}
public String  _insertmessage(String _betreff,String _text,anywheresoftware.b4a.objects.collections.List _attachementlist) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs1 = null;
int _nachrichtenid = 0;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("453805057","insert Messsage attachementList.Size: "+BA.NumberToString(_attachementlist.getSize()),0);
try {
// webID is stored as 0 because the lookup for attaching files filters on webID=0. Erfassung is the
// current time in milliseconds.
_officedb._database.ExecNonQuery2("INSERT INTO tbl_Nachrichten(webID,Betreff,Text,Richtung,Erfassung,Status) VALUES (?, ?, ?, ?, ?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(0),_betreff,_text,BA.NumberToString(2),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(0)}));
// Attachments are linked to the message row that was just inserted
if (_attachementlist.IsInitialized() && _attachementlist.getSize()>0) { 
_rs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// This finds the new row by webID 0 plus identical subject and text. If another stored message
// matches the same three values, the row count is above 1 and no attachments are written.
_rs1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _officedb._database.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE webID=0 AND Betreff=?AND Text=?", new String[]{_betreff,_text}));
if (_rs1.getRowCount()==1) { 
_rs1.setPosition((int) (0));
_nachrichtenid = _rs1.GetInt("ID");
{
final int step8 = 1;
final int limit8 = (int) (_attachementlist.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_insertattachment(_nachrichtenid,(cmessageattachment) (_attachementlist.Get(_i)));
 }
};
 }
 }
// The cursor is only non-null when the attachment branch ran the lookup.
if (_rs1 != null) {
_rs1.Close();
 }
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453805077","Datenbank Fehler InsertMessage: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
