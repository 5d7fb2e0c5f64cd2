package obrator.firmus;

import anywheresoftware.b4a.BA;

public class functions {
private static functions mostCurrent = new functions();
// Clears the launcher badge count (and on Android 8+ the notification with id 1)
public static String  _clearbadgecount(anywheresoftware.b4a.BA _ba) throws Exception{
de.donmanfred.ShortcutBadgerwrapper _badger = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4129171457","Starter Devinfos  "+starter._manufacturer,anywheresoftware.b4a.keywords.Common.Colors.Red);
_badger = new de.donmanfred.ShortcutBadgerwrapper();
// The process BA is used when present, otherwise _ba itself.
_badger.Initialize(_ba.processBA == null ? _ba : _ba.processBA);
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=26) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_n = new anywheresoftware.b4j.object.JavaObject();
// wrap the system NotificationManager and cancel notification 1
_n = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_jo.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_n.RunMethod("cancel",new Object[]{(Object)(1)});
if (starter._manufacturer.toLowerCase().contains("huawei")) { 
_badger.removeCount(_ba.processBA != null ? _ba.processBA : _ba);
 };
 };
// Below SDK 26 the badge is always removed. From 26 on, only devices whose manufacturer contains
// "huawei" get removeCount, after notification 1 is cancelled.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) { 
_badger.removeCount(_ba.processBA != null ? _ba.processBA : _ba);};
return "";
}
public static String  _clearwebviewcache(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _webviewm) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_webviewm.getObject());
// Passing false to WebView.clearCache clears only the in-memory cache and leaves disk files.
_r.RunMethod2("clearCache","False","java.lang.boolean");
return "";
}
// Converts "dd.MM.yyyy" to "yyyy-MM-dd"; other input is returned unchanged
public static String  _germandatetoiso(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("(\\d\\d).(\\d\\d).(\\d\\d\\d\\d)",_datestring)) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring);
// Afterwards DateFormat stays at yyyy-MM-dd for any code that formats dates later.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return _datestring;
 }
}
// Adds (plus) or subtracts a period like "N days", "N months" or "N years" to/from duedate
public static String  _datedifference(anywheresoftware.b4a.BA _ba,boolean _plus,String _ueberfaellig,String _duedate) throws Exception{
long _tempdate_l = 0L;
long _dueberfaellig = 0L;
int _monthby = 0;
int _years = 0;
// DateTime.DateFormat is shared by the whole process, so each method here sets it before parsing
// and leaves it changed for later callers.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.LogImpl("4126746626","DateDifference param: "+_ueberfaellig,0);
_tempdate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_duedate);
if (_ueberfaellig.contains("day")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4126746634","Days: "+_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("d")-1)).trim(),0);
// Text before the space in front of the unit is the count: "3 days" gives indexOf("d") = 2,
// substring(0, 1) = "3", so 3 * 86400000 = 259200000 ms. "3days" yields an empty substring and
// parseDouble throws. Floor drops fractions, so "1.5 days" counts as 1.
_dueberfaellig = (long) ((int) anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("d")-1)).trim())))) * 86400000L;
 }else if(_ueberfaellig.contains("month")) { 
_monthby = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("m")-1)).trim()))));
try {
return _monthsdatedifference(_ba,_plus,_monthby,_duedate);
 } 
       catch (Exception e33) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("4126746644","DateDifference Fehler in Return MonthsDateDifference(plus, months): "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
// fall back to 30 days per month
_dueberfaellig = (long) (_monthby*30) * 86400000L;
 }
 }else if(_ueberfaellig.contains("year")) { 
_years = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("y")-1)).trim()))));
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
// Years go through SetDate, which keeps month and day, instead of adding a fixed number of
// milliseconds.
return anywheresoftware.b4a.keywords.Common.DateTime.Date(b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_tempdate_l)+_years),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_tempdate_l)),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_tempdate_l)));
 }else {
return anywheresoftware.b4a.keywords.Common.DateTime.Date(b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_tempdate_l)-_years),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_tempdate_l)),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_tempdate_l)));
 }
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("4126746654","DateDifference Fehler, falsche Konfig Wert: "+_ueberfaellig,anywheresoftware.b4a.keywords.Common.Colors.Red);
// An unrecognised unit leaves the date unshifted, but it is still returned in dd.MM.yyyy form.
_dueberfaellig = (long) (0);
 };
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_tempdate_l+_dueberfaellig);
 }else {
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_tempdate_l-_dueberfaellig);
 }
}
// Returns 1 if datestart is later, 2 if earlier, 0 if equal, -1 on invalid input
public static int  _comparedates(anywheresoftware.b4a.BA _ba,String _datestart,String _dateend) throws Exception{
long _startdate_l = 0L;
long _enddate_l = 0L;
_datestart = _datestart.trim();
_dateend = _dateend.trim();
// Invalid input returns -1 before DateParse is reached.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d.\\d\\d.\\d\\d\\d\\d",_datestart)==anywheresoftware.b4a.keywords.Common.False) { 
return (int) (-1);
 };
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d.\\d\\d.\\d\\d\\d\\d",_dateend)==anywheresoftware.b4a.keywords.Common.False) { 
return (int) (-1);
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_startdate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestart);
_enddate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dateend);
// The two dates are compared as millisecond values.
if (_startdate_l>_enddate_l) { 
return (int) (1);
 }else if(_startdate_l<_enddate_l) { 
return (int) (2);
 }else {
return (int) (0);
 }
}
public static String  _daysago(anywheresoftware.b4a.BA _ba,int _count) throws Exception{
long _now = 0L;
long _earlier = 0L;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// _count is widened to long before multiplying, so large counts don't overflow int. Days are fixed
// 24-hour steps: 7 gives 604800000 ms. The result uses whatever DateFormat is currently set.
_earlier = _now-_count*86400000L;
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_earlier);
}
// Deletes image and PDF files from the internal directory
public static String  _deleteimagefiles(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
BA.IterableList _files = null;
String _name = "";
anywheresoftware.b4a.keywords.Common.LogImpl("4129040385","File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal())),0);
// The list is taken once before deleting, so indexes stay valid while files are removed.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
final int limit3 = _files.getSize();
for (_i = 0; _i < limit3; _i++) {
_name = BA.ObjectToString(_files.Get(_i));
// The extension match ignores case, and only files directly inside DirInternal are checked.
if (_name.toLowerCase().endsWith(".jpg") || _name.toLowerCase().endsWith(".png") || _name.toLowerCase().endsWith(".pdf") || _name.toLowerCase().endsWith(".jpeg")) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name);
 };
 }
anywheresoftware.b4a.keywords.Common.LogImpl("4129040391","File.ListFiles(File.DirInternal): "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal())),0);
return "";
}
public static boolean  _renamefile(anywheresoftware.b4a.BA _ba,String _oldpath,String _oldfile,String _newpath,String _newfile) throws Exception{
anywheresoftware.b4j.object.JavaObject _oldfile_j = null;
anywheresoftware.b4j.object.JavaObject _newfile_j = null;
_oldfile_j = new anywheresoftware.b4j.object.JavaObject();
_newfile_j = new anywheresoftware.b4j.object.JavaObject();
_oldfile_j.InitializeNewInstance("java.io.File",new Object[]{(Object)(_oldpath),(Object)(_oldfile)});
_newfile_j.InitializeNewInstance("java.io.File",new Object[]{(Object)(_newpath),(Object)(_newfile)});
// File.renameTo reports failure as false rather than throwing, so callers must check the result.
return BA.ObjectToBoolean(_oldfile_j.RunMethod("renameTo",new Object[]{_newfile_j.getObject()}));
}
// Converts "yyyy-MM-dd" to "dd.MM.yyyy"; other input gives ""
public static String  _isodatetogerman(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
if (_datestring.trim().length()==10 && anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d",_datestring.trim())) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring.trim());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return "";
 }
}
// Converts "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy HH:mm:ss"; other input gives ""
public static String  _isodatetimetogerman(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
if (_datestring.trim().length()>10 && anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d",_datestring.trim())) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring.trim());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return "";
 }
}
// Extracts the simple class name from an object's default toString ("pkg.Class@hash")
public static String  _simpleclassname(anywheresoftware.b4a.BA _ba,Object _o1) throws Exception{
String _s = "";
_s = BA.ObjectToString(_o1);
// "obrator.firmus.functions@1a2b" gives "functions". Text without "@", or with a "." after it,
// throws StringIndexOutOfBoundsException.
return _s.substring((int) (_s.lastIndexOf(".")+1),_s.indexOf("@"));
}
}
