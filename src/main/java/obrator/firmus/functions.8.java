package obrator.firmus;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.mimetype.MimeType;

import de.donmanfred.PDFRendererwrapper;

public class functions {
private static functions mostCurrent = new functions();

/**
 * Returns the value of _columnname for the content row at _uri. It returns "" when there is no
 * row, no such column or a null value. For media URIs a null _display_name is rebuilt from the
 * title.
 */
public static String  _getcolumnname(BA _ba,String _columnname,String _uri) throws Exception{
SQL.CursorWrapper _cur = null;
ContentResolverWrapper.UriWrapper _uri1 = null;
ContentResolverWrapper _content = null;
String _resultstring = "";
String _mediaid = "";
int _i = 0;
 _cur = new SQL.CursorWrapper();
 _uri1 = new ContentResolverWrapper.UriWrapper();
 _content = new ContentResolverWrapper();
 _content.Initialize("");
 _resultstring = "";
 if (_uri.startsWith("content://media/")) { 
 // the last path segment is the media id
_mediaid = _uri.substring((int) (_uri.lastIndexOf("/")+1));
_uri1.Parse(_uri);
_cur = _content.Query(_uri1,(String[])(Common.Null),"_id = ?",new String[]{_mediaid},BA.ObjectToString(Common.Null));
_cur.setPosition((int) (0));
// An empty result returns "" before any column is read.
if (_cur.getRowCount()==0) { 
_cur.Close();
return _resultstring;};
{
final int step14 = 1;
final int limit14 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals(_columnname)) { 
_resultstring = _cur.GetString2(_i);
Common.LogImpl("4127795243","results: "+_resultstring,0);
break;
 };
 }
};
 // a missing display name is only replaced by the title for PDF files
if (_resultstring== null && _columnname.equalsIgnoreCase("_display_name")) { 
_cur.setPosition((int) (0));
{
final int step21 = 1;
final int limit21 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals("mime_type")) { 
Common.LogImpl("4127795255","Cur.GetColumnName(i): "+_cur.GetColumnName(_i),0);
// Any mime type other than PDF ends the lookup with the marker string instead of a name.
if (_cur.GetString2(_i).equalsIgnoreCase("application/pdf")) { 
 }else {
return "falschesformat";
 };
 };
 }
};
_cur.setPosition((int) (0));
if (_cur.getRowCount()!=0) { 
{
final int step34 = 1;
final int limit34 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals("title")) { 
// Example: title "Report" yields "Report.pdf".
_resultstring = _cur.GetString2(_i)+".pdf";
Common.LogImpl("4127795272","results: "+_resultstring,0);
break;
 };
 }
};
 };
 };
 }else {
_uri1.Parse(_uri);
_cur = _content.Query(_uri1,(String[])(Common.Null),BA.ObjectToString(Common.Null),(String[])(Common.Null),BA.ObjectToString(Common.Null));
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_cur.Close();
return _resultstring;};
{
final int step47 = 1;
final int limit47 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47) ;_i = ((int)(0 + _i + step47))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals(_columnname)) { 
_resultstring = _cur.GetString2(_i);
break;
 };
 }
};
 };
_cur.Close();
// A matching column with a null value is reported as "" rather than null.
if (_resultstring== null) { 
return "";};
return _resultstring;
}
public static String  _getmimetype(BA _ba,String _ext) throws Exception{
MimeType _m = null;
Common.LogImpl("4128319489","GetMimeType "+_ext,Common.Colors.Blue);
_m = new MimeType();
Common.LogImpl("4128319491","MimeType "+_m.getMimeTypeFromExt(_ext),Common.Colors.Blue);
return _m.getMimeTypeFromExt(_ext);
}
/**
 * Resolves a URI to a file path through the _data column. When the lookup throws, names containing
 * "/" are returned unchanged and all others yield "".
 */
public static String  _geturipath(BA _ba,String _filename) throws Exception{
SQL.CursorWrapper _cur = null;
ContentResolverWrapper.UriWrapper _uri1 = null;
String[] _pathcolumns = null;
String _path = "";
ContentResolverWrapper _content1 = null;
String _imageid = "";
String _uri = "";
 // a plain file path needs no lookup
if (_filename.startsWith("/")) { 
return _filename;
 }else {
_cur = new SQL.CursorWrapper();
_uri1 = new ContentResolverWrapper.UriWrapper();
_pathcolumns = new String[(int) (1)];
java.util.Arrays.fill(_pathcolumns,"");
_pathcolumns[(int) (0)] = "_data";
_path = "";
_content1 = new ContentResolverWrapper();
_content1.Initialize("");
if (_filename.startsWith("content://com.android.providers.media.documents")) { 
 // the image id follows the encoded colon of the document id
_imageid = _filename.substring((int) (_filename.indexOf("%3A")+3));
_uri = "content://media/external/images/media";
_uri1.Parse(_uri);
_cur = _content1.Query(_uri1,_pathcolumns,"_id = ?",new String[]{_imageid},"");
 }else {
_uri1.Parse(_filename);
_cur = _content1.Query(_uri1,_pathcolumns,"",(String[])(Common.Null),"");
 };
Common.LogImpl("4127729680","UriString: "+_filename,0);
_cur.setPosition((int) (0));
try {
_path = _cur.GetString("_data");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4127729686","Cursor1.GetString(_data) Fehler: "+Common.LastException(_ba).getMessage(),Common.Colors.Red);
if (_filename.contains("/")) { 
return _filename;};
 };
_cur.Close();
return _path;
 }
}
public static String  _determinhourdateformat(BA _ba,boolean _displayseconds) throws Exception{
// A device time format ending in the AM/PM marker "a" selects the 12-hour pattern "hh". Otherwise
// the 24-hour "HH" is used.
if (Common.DateTime.getDeviceDefaultTimeFormat().endsWith("a")) { 
if (_displayseconds) { 
return "hh:mm a";}
else {
return "hh:mm";}
 }else {
if (_displayseconds) { 
return "HH:mm";}
else {
return "HH:mm";}
 }
}
/**
 * Returns False when the file is missing from _path, before the renderer is tried.
 */
public static boolean  _fileintegritycheck(BA _ba,String _path,String _filename) throws Exception{
PDFRendererwrapper _pdfr = null;
if (Common.File.Exists(_path,_filename)==Common.False) { 
Common.LogImpl("4129499149","Datei existiert nicht",0);
return anywheresoftware.b4a.keywords.Common.False;
 };
 // the file counts as intact if the PDF renderer can open it
try {
_pdfr = new PDFRendererwrapper();
_pdfr.Initialize((_ba.processBA == null ? _ba : _ba.processBA),"pdfr",Common.File.getDirInternal(),_filename);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4129499145","keine pdf oder corrupted",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static boolean  _fileexistss(BA _ba,int _seitenzahl) throws Exception{
// Example: _seitenzahl 3 checks "edit_Seite3.jpg" in the internal directory.
return Common.File.Exists(Common.File.getDirInternal(),"edit_Seite"+BA.NumberToString(_seitenzahl)+".jpg");
}
public static String  _logviews(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a) throws Exception{
ConcreteViewWrapper _v = null;
Common.LogImpl("4127401985","Activity.NumberOfViews: "+BA.NumberToString(_a.getNumberOfViews()),0);
_v = new ConcreteViewWrapper();
{
final BA.IterableList _views = _a.GetAllViewsRecursive();
final int _viewcount = _views.getSize()
;int _index = 0;
;
for (; _index < _viewcount;_index++){
_v.setObject((View)(_views.Get(_index)));
Common.LogImpl("4127401987","GetType(v): "+Common.GetType(_v.getObject()),0);
// Caught per view so that one failing view does not stop logging of the rest.
try {
Common.LogImpl("4127401989","v.Left: "+BA.NumberToString(_v.getLeft()),0);
Common.LogImpl("4127401990","v.Top: "+BA.NumberToString(_v.getTop()),0);
Common.LogImpl("4127401991","v.Width: "+BA.NumberToString(_v.getWidth()),0);
Common.LogImpl("4127401992","v.Height: "+BA.NumberToString(_v.getHeight()),0);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4127401994","LogViews Fehler: "+Common.LastException(_ba).getMessage(),Common.Colors.Red);
 };
 }
};
// Always returns "". The output goes only to the log.
return "";
}
/**
 * Sets DateTime.DateFormat globally as a side effect. A value that is missing, NSNull, not a
 * String or not shaped like the pattern falls through to the fallback below.
 */
public static long  _parsedatetime(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,String _key,int _unnecessaywhengettruefalse) throws Exception{
String _strdate = "";
Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
if (_m.ContainsKey(_key)==Common.True && _m.Get(_key)!= null && Common.GetType(_m.Get(_key)).equals("NSNull")==Common.False && (_m.Get(_key) instanceof String)) { 
_strdate = BA.ObjectToString(_m.Get(_key));
_strdate = _strdate.trim();
// The trimmed text must have the form yyyy-MM-dd HH:mm:ss.
if (Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d",_strdate)) { 
return Common.DateTime.DateParse(_strdate);
 };
 };
 // without a valid date, 1 asks for a date far in the future instead of 0
if (_unnecessaywhengettruefalse==1) { 
return Common.DateTime.DateParse("2100-01-01 00:00:00");
 }else {
return (long) (0);
 }
}
public static String  _meminfo(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _maxmem = 0L;
long _freemem = 0L;
long _totalmem = 0L;
long _usedmem = 0L;
String _maxm = "";
String _mfree = "";
String _totalm = "";
String _usem = "";
String _fm = "";
String _out = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(Common.Null),(String[])(Common.Null));
_maxmem = BA.ObjectToLongNumber(_r.RunMethod("maxMemory"));
_freemem = BA.ObjectToLongNumber(_r.RunMethod("freeMemory"));
_totalmem = BA.ObjectToLongNumber(_r.RunMethod("totalMemory"));
_usedmem = (long) (_totalmem-_freemem);
// "Total Free" is maxMemory minus used memory, so it includes heap not yet claimed. Example: max
// 256, total 64, free 16 gives used 48 and Total Free 208 MB. All figures show exactly two
// decimals with grouping.
_maxm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_maxmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_mfree = anywheresoftware.b4a.keywords.Common.NumberFormat2((_maxmem-_usedmem)/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_totalm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_usem = anywheresoftware.b4a.keywords.Common.NumberFormat2(_usedmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_fm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_freemem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_out = "  Max Memory = "+_maxm+" MB\n Total Free        = "+_mfree+" MB\n Total Memory = "+_totalm+" MB\n Used Memory = "+_usem+" MB\n  Free Memory = "+_fm+" MB";
Common.LogImpl("4129433625","  Max Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_maxmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433626","Total Free   = "+anywheresoftware.b4a.keywords.Common.NumberFormat2((_maxmem-_usedmem)/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433627","Total Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433628"," Used Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_usedmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433629"," Free Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_freemem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
return _out;
}
/**
 * _time must be dd.MM.yyyy with two-digit day and month, since the parts are cut at fixed offsets.
 * Example: "15.03.2024" with _runden 14 gives _stunden 1, _minuten 2 and _min 3, so month 1 of
 * 2023, "15.01.2023".
 */
public static String  _subtractmonths(BA _ba,String _time,int _runden) throws Exception{
int _stunden = 0;
int _minuten = 0;
int _st = 0;
int _min = 0;
double _sek = 0;
int _year = 0;
int _month = 0;
String _daystr = "";
String _monthstr = "";
 // _time holds dd.MM.yyyy; _runden months are split into whole years and remaining months
_stunden = (int) (anywheresoftware.b4a.keywords.Common.Floor(_runden/(double)12));
_minuten = (int) (_runden%12);
_st = (int) (Double.parseDouble(_time.substring((int) (0),(int) (2))));
_min = (int) (Double.parseDouble(_time.substring((int) (3),(int) (5))));
_sek = (double)(Double.parseDouble(_time.substring((int) (6))));
_year = (int) (_sek-_stunden);
// When the months to remove reach or pass the current month, the result wraps into the previous
// year. Example: _min 3 and _minuten 3 give month 12 of the year before.
if (_minuten>=_min) { 
_month = (int) (12-(_minuten-_min));
_year = (int) (_year-1);
 }else {
_month = (int) (_min-_minuten);
 };
_daystr = BA.NumberToString(_st);
_monthstr = BA.NumberToString(_month);
if (_st<10) { 
_daystr = "0"+_daystr;};
if (_month<10) { 
_monthstr = "0"+_monthstr;};
 // steps the day back until the date exists in the target month
while (true) {
if (mostCurrent._validation._isvaliddate(_ba,_daystr+"."+_monthstr+"."+BA.NumberToString(_year))) { 
return _daystr+"."+_monthstr+"."+BA.NumberToString(_year);};
_st = (int) (_st-1);
_daystr = BA.NumberToString(_st);
 }
}
/**
 * Moves _datestring (dd.MM.yyyy) by _months whole months. This also leaves DateTime.DateFormat set
 * to dd.MM.yyyy for later callers.
 */
public static String  _plusminusmonths(BA _ba,boolean _plus,int _months,String _datestring) throws Exception{
int _iday = 0;
int _imonth = 0;
int _iyear = 0;
String _midatedate = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_imonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
_iyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
_iday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
_imonth = (int) (_imonth+_months);
 }else {
_imonth = (int) (_imonth-_months);
 };
// Each loop wraps by one year. Example: month 2 minus 3 gives -1, then 11 of the year before.
// Month 25 becomes 1, two years later.
if (_imonth<1) { 
while (_imonth>0==anywheresoftware.b4a.keywords.Common.False) {
_imonth = (int) (_imonth+12);
_iyear = (int) (_iyear-1);
 }
;
 }else if(_imonth>12) { 
while (_imonth<13==anywheresoftware.b4a.keywords.Common.False) {
_imonth = (int) (_imonth-12);
_iyear = (int) (_iyear+1);
 }
;
 };
 // clamp the day to the length of the target month
if ((_imonth==4 || _imonth==6 || _imonth==9 || _imonth==11) && _iday==31) { 
_iday = (int) (30);
 }else if(_imonth==2) { 
if (_iyear%4==0) { 
if (_iday>29) { 
_iday = (int) (29);};
 }else {
if (_iday>28) { 
_iday = (int) (28);};
 };
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_midatedate = anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent._dateutils._setdate(_ba,_iyear,_imonth,_iday));
return _midatedate;
}
public static void  _openspinner(BA _ba,SpinnerWrapper _s) throws Exception{
new ResumableSub_OpenSpinner(null,_ba,_s).resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
/**
 * Runs as a resumable sub: state 0 clicks and sleeps, and state 1 finishes. Parent is null because
 * the module's methods are static.
 */
public static class ResumableSub_OpenSpinner extends BA.ResumableSub {
public ResumableSub_OpenSpinner(obrator.firmus.functions parent,BA _ba,SpinnerWrapper _s) {
this.parent = parent;
this._ba = _ba;
this._s = _s;
}
obrator.firmus.functions parent;
BA _ba;
SpinnerWrapper _s;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
 // opens the dropdown by simulating a click on the spinner
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_s.getObject());
_r.RunMethod("performClick");
// Sleep(0) returns control to the caller. The sub resumes in state 1 on a later pass of the
// message loop.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
break;

            }
        }
    }
}
}
