/*
 * Wraps one SQLCipher-encrypted SQLite database in the app's internal directory and offers small
 * helpers to create, drop and fill tables and to test whether a row exists. `_initialize` must run
 * first: it sets up the module runtime, records the file name and opens the database with a key
 * kept under "dbpass" through `cencode`. If no key is stored yet, it deletes any old file and
 * creates the database with a fresh random key. Every helper builds SQL by joining its string
 * arguments, and most of them log and swallow errors.
 */
package obrator.firmus;

import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.encryption.Base64;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Instances get their runtime context in `innerInitialize`, and callers reach the helpers through
 * the public underscore methods.
 */
public class database extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Filled once, by the first instance to initialise, and then shared by every later instance so
     * the method lookup is not rebuilt.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The runtime context is built only once per instance, so calling `_initialize` again
        // keeps the existing `ba`.
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "obrator.firmus.database");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
            
        }
        // Both branches end up running `_class_globals`, which resets `_db` to a new unopened
        // connection and clears `_dbfilename`; in shell mode it is called through reflection,
        // otherwise as a raised event.
        if (BA.isShellModeRuntimeCheck(this.ba)) 
			   this.getClass().getMethod("_class_globals", obrator.firmus.database.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Encrypted connection shared by all helpers; it is opened only in `_initialize`, so helpers
 * called before that act on an unopened connection.
 */
public SQLCipher _db = null;
/**
 * File name inside the internal directory, set by `_initialize` and also used by
 * `_deletedatabasefile`.
 */
public String _dbfilename = "";
public b4a.example.dateutils _dateutils = null;
public b4a.example.htmltags _htmltags = null;
public b4a.example.scaleviews _scaleviews = null;
public b4a.example.xuiviewsutils _xuiviewsutils = null;
public obrator.firmus.main _main = null;
public obrator.firmus.configsettings _configsettings = null;
public obrator.firmus.process _process = null;
public obrator.firmus.activitymanager _activitymanager = null;
public obrator.firmus.address _address = null;
public obrator.firmus.allconversations _allconversations = null;
public obrator.firmus.aservice _aservice = null;
public obrator.firmus.aubelegupload _aubelegupload = null;
public obrator.firmus.aucam _aucam = null;
public obrator.firmus.auchildsick _auchildsick = null;
public obrator.firmus.aupruefung _aupruefung = null;
public obrator.firmus.bankaccountoverview _bankaccountoverview = null;
public obrator.firmus.bankaccounts _bankaccounts = null;
public obrator.firmus.barmenia _barmenia = null;
public obrator.firmus.bkkanmeldung _bkkanmeldung = null;
public obrator.firmus.bonusbook _bonusbook = null;
public obrator.firmus.bonusbookbertelsmann _bonusbookbertelsmann = null;
public obrator.firmus.bonusmain _bonusmain = null;
public obrator.firmus.bonusmaintui _bonusmaintui = null;
public obrator.firmus.calculatepoints _calculatepoints = null;
public obrator.firmus.cencode _cencode = null;
public obrator.firmus.changename _changename = null;
public obrator.firmus.chatbot _chatbot = null;
public obrator.firmus.clayoutsettings _clayoutsettings = null;
public obrator.firmus.clientadvisor _clientadvisor = null;
public obrator.firmus.closeappinfo _closeappinfo = null;
public obrator.firmus.configcolor _configcolor = null;
public obrator.firmus.confightml _confightml = null;
public obrator.firmus.configimage _configimage = null;
public obrator.firmus.configtext _configtext = null;
public obrator.firmus.contact _contact = null;
public obrator.firmus.contactsettings _contactsettings = null;
public obrator.firmus.contactsurvey _contactsurvey = null;
public obrator.firmus.customersurvey _customersurvey = null;
public obrator.firmus.dashboard _dashboard = null;
public obrator.firmus.device _device = null;
public obrator.firmus.eau _eau = null;
public obrator.firmus.eaupayment _eaupayment = null;
public obrator.firmus.editimage _editimage = null;
public obrator.firmus.egk _egk = null;
public obrator.firmus.egkfotoupload _egkfotoupload = null;
public obrator.firmus.egkpin _egkpin = null;
public obrator.firmus.egkrequest _egkrequest = null;
public obrator.firmus.egktreatmentcertificate _egktreatmentcertificate = null;
public obrator.firmus.eid _eid = null;
public obrator.firmus.epaident _epaident = null;
public obrator.firmus.externlink _externlink = null;
public obrator.firmus.family _family = null;
public obrator.firmus.faq _faq = null;
public obrator.firmus.firebasemessaging _firebasemessaging = null;
public obrator.firmus.foreignhealthcertificate _foreignhealthcertificate = null;
public obrator.firmus.formmanager _formmanager = null;
public obrator.firmus.formsandpayment _formsandpayment = null;
public obrator.firmus.functions _functions = null;
public obrator.firmus.healthcalendar _healthcalendar = null;
public obrator.firmus.htmlinfo _htmlinfo = null;
public obrator.firmus.httputils2service _httputils2service = null;
public obrator.firmus.internalsearch _internalsearch = null;
public obrator.firmus.itan _itan = null;
public obrator.firmus.jsonmenulist _jsonmenulist = null;
public obrator.firmus.login _login = null;
public obrator.firmus.membershipcertificate _membershipcertificate = null;
public obrator.firmus.messages _messages = null;
public obrator.firmus.messagethemegroup _messagethemegroup = null;
public obrator.firmus.mydata _mydata = null;
public obrator.firmus.mytakepicture _mytakepicture = null;
public obrator.firmus.newbankaccount _newbankaccount = null;
public obrator.firmus.newbonus _newbonus = null;
public obrator.firmus.newdevice _newdevice = null;
public obrator.firmus.newprogram _newprogram = null;
public obrator.firmus.newprogrambertelsmann _newprogrambertelsmann = null;
public obrator.firmus.newprogramtui _newprogramtui = null;
public obrator.firmus.newregister _newregister = null;
public obrator.firmus.news _news = null;
public obrator.firmus.newthemestart _newthemestart = null;
public obrator.firmus.offices _offices = null;
public obrator.firmus.passback _passback = null;
public obrator.firmus.passwordforgot _passwordforgot = null;
public obrator.firmus.patientreceipt _patientreceipt = null;
public obrator.firmus.payment _payment = null;
public obrator.firmus.programs _programs = null;
public obrator.firmus.programsbertelsmann _programsbertelsmann = null;
public obrator.firmus.refreshpass _refreshpass = null;
public obrator.firmus.returncall _returncall = null;
public obrator.firmus.scanner _scanner = null;
public obrator.firmus.serviceadresschange _serviceadresschange = null;
public obrator.firmus.serviceappcode _serviceappcode = null;
public obrator.firmus.serviceattachment _serviceattachment = null;
public obrator.firmus.serviceaubelegupload _serviceaubelegupload = null;
public obrator.firmus.serviceausweisident _serviceausweisident = null;
public obrator.firmus.servicebankaccount _servicebankaccount = null;
public obrator.firmus.servicebarmenia _servicebarmenia = null;
public obrator.firmus.servicebkkanmeldung _servicebkkanmeldung = null;
public obrator.firmus.servicebonuscancel _servicebonuscancel = null;
public obrator.firmus.servicebonusupload _servicebonusupload = null;
public obrator.firmus.servicecall _servicecall = null;
public obrator.firmus.servicechangename _servicechangename = null;
public obrator.firmus.servicechatbot _servicechatbot = null;
public obrator.firmus.servicechecktan _servicechecktan = null;
public obrator.firmus.servicechildauupload _servicechildauupload = null;
public obrator.firmus.serviceconnectionstate _serviceconnectionstate = null;
public obrator.firmus.servicecontact _servicecontact = null;
public obrator.firmus.servicecustomersurvey _servicecustomersurvey = null;
public obrator.firmus.servicedatadownload _servicedatadownload = null;
public obrator.firmus.servicedataupdate _servicedataupdate = null;
public obrator.firmus.servicedeletebankaccounts _servicedeletebankaccounts = null;
public obrator.firmus.servicedsgvocert _servicedsgvocert = null;
public obrator.firmus.serviceegkfotoupload _serviceegkfotoupload = null;
public obrator.firmus.serviceegkrequest _serviceegkrequest = null;
public obrator.firmus.serviceegktreatment _serviceegktreatment = null;
public obrator.firmus.serviceeid _serviceeid = null;
public obrator.firmus.serviceepaident _serviceepaident = null;
public obrator.firmus.serviceforeignhealthcertificate _serviceforeignhealthcertificate = null;
public obrator.firmus.serviceformmanagerdoc _serviceformmanagerdoc = null;
public obrator.firmus.servicegetegkpinoffices _servicegetegkpinoffices = null;
public obrator.firmus.servicegetsingelprocess _servicegetsingelprocess = null;
public obrator.firmus.servicegettan _servicegettan = null;
public obrator.firmus.servicehealthcalendar _servicehealthcalendar = null;
public obrator.firmus.serviceinternalsearch _serviceinternalsearch = null;
public obrator.firmus.servicelogerror _servicelogerror = null;
public obrator.firmus.servicelogin _servicelogin = null;
public obrator.firmus.servicemembershipcertificate _servicemembershipcertificate = null;
public obrator.firmus.servicemessagedelete _servicemessagedelete = null;
public obrator.firmus.servicemessagethreaddelete _servicemessagethreaddelete = null;
public obrator.firmus.servicemobileregister _servicemobileregister = null;
public obrator.firmus.servicepassback _servicepassback = null;
public obrator.firmus.servicepasswordconfig _servicepasswordconfig = null;
public obrator.firmus.servicepasswordforgot _servicepasswordforgot = null;
public obrator.firmus.servicepatientreceipt _servicepatientreceipt = null;
public obrator.firmus.servicepayment _servicepayment = null;
public obrator.firmus.serviceprocess _serviceprocess = null;
public obrator.firmus.serviceprocessback _serviceprocessback = null;
public obrator.firmus.serviceprocessfiledownload _serviceprocessfiledownload = null;
public obrator.firmus.servicepublicnews _servicepublicnews = null;
public obrator.firmus.servicerefreshpass _servicerefreshpass = null;
public obrator.firmus.serviceregister _serviceregister = null;
public obrator.firmus.serviceregtan _serviceregtan = null;
public obrator.firmus.servicesearch _servicesearch = null;
public obrator.firmus.servicesendegkpinappointment _servicesendegkpinappointment = null;
public obrator.firmus.servicesendmessage _servicesendmessage = null;
public obrator.firmus.servicesetitan _servicesetitan = null;
public obrator.firmus.servicesetloginnews _servicesetloginnews = null;
public obrator.firmus.servicesickpaycert _servicesickpaycert = null;
public obrator.firmus.servicestudentadvertises _servicestudentadvertises = null;
public obrator.firmus.servicestudentimmatrikulation _servicestudentimmatrikulation = null;
public obrator.firmus.servicestudentsignin _servicestudentsignin = null;
public obrator.firmus.servicetan _servicetan = null;
public obrator.firmus.servicetoken _servicetoken = null;
public obrator.firmus.servicetransmitdata _servicetransmitdata = null;
public obrator.firmus.serviceupdatemessagestatus _serviceupdatemessagestatus = null;
public obrator.firmus.serviceusersettings _serviceusersettings = null;
public obrator.firmus.servicevaccination _servicevaccination = null;
public obrator.firmus.servicevaccinationbook _servicevaccinationbook = null;
public obrator.firmus.settings _settings = null;
public obrator.firmus.sharing_service _sharing_service = null;
public obrator.firmus.showmessageviewhandler _showmessageviewhandler = null;
public obrator.firmus.sickpaycert _sickpaycert = null;
public obrator.firmus.starter _starter = null;
public obrator.firmus.student _student = null;
public obrator.firmus.studentadvertises _studentadvertises = null;
public obrator.firmus.studentfaq _studentfaq = null;
public obrator.firmus.studentimmatrikulation _studentimmatrikulation = null;
public obrator.firmus.studentsignin _studentsignin = null;
public obrator.firmus.tanentry _tanentry = null;
public obrator.firmus.transition _transition = null;
public obrator.firmus.vaccination _vaccination = null;
public obrator.firmus.vaccinationbook _vaccinationbook = null;
public obrator.firmus.vaccinationcalendar _vaccinationcalendar = null;
public obrator.firmus.vaccinationoverlay _vaccinationoverlay = null;
public obrator.firmus.validation _validation = null;
public obrator.firmus.b4xcollections _b4xcollections = null;
public String  _class_globals() throws Exception{
// A fresh wrapper is created here and opened later in `_initialize`.
_db = new SQLCipher();
_dbfilename = "";
return "";
}
/**
 * `_felder` holds complete column definitions, and `_tablename` is pasted into the SQL as-is. For
 * ["id INTEGER PRIMARY KEY", "name TEXT"] the loop gives "id INTEGER PRIMARY KEY, name TEXT" and
 * the table is created as `CREATE TABLE t (id INTEGER PRIMARY KEY, name TEXT)`.
 */
public String  _createtable(String _tablename,List _felder) throws Exception{
String _feldspalten = "";
int _i = 0;
try { // the first column, then the others separated by commas
// Reads index 0 without checking the size, so an empty list throws here. Because the drop has not
// run yet, the catch only logs it and any existing table stays as it is.
_feldspalten = BA.ObjectToString(_felder.Get((int) (0)));
if (_felder.getSize()>1) { 
{
final int step3 = 1;
final int limit3 = (int) (_felder.getSize()-1);
// The step is the constant 1, so only the first half of the condition ever applies, and `_i` runs
// from 1 to size-1. A one-element list skips this block entirely.
for (_i = 1 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_feldspalten = _feldspalten+", "+BA.ObjectToString(_felder.Get(_i));
 }
};
 };
// Any existing table of that name is dropped first, so calling this on a filled table discards all
// its rows.
_db.ExecNonQuery("DROP TABLE IF EXISTS "+_tablename);
_db.ExecNonQuery("CREATE TABLE "+_tablename+" ("+_feldspalten+")");
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
// Failures from building the column list, dropping or creating are only logged, and the caller
// always gets "" back with no sign of failure.
Common.LogImpl("498762777","Datenbank Fehler10: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return "";
}
public String  _deletedatabasefile() throws Exception{
// Deletes the file named by `_dbfilename`; the `_db` connection is not closed here.
File.Delete(File.getDirInternal(),_dbfilename);
return "";
}
public String  _droptable(String _tabelle) throws Exception{
try {
// `IF EXISTS` lets a missing table pass without an error, so the catch only sees other failures.
_db.ExecNonQuery("DROP TABLE IF EXISTS "+_tabelle);
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("498697220","Datenbank Fehler9: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return "";
}
/**
 * Takes the file name and opens the database under that name, reusing the stored key or creating a
 * new one, so it must run before any other helper.
 */
public String  _initialize(BA _ba,String _dbname) throws Exception{
// Must run first, because the logging below and the `getActivityBA()` calls used with `cencode`
// rely on `ba`.
innerInitialize(_ba);
String _pass = "";
CipherWrapper.SecureRandomWrapper _gen = null;
byte[] _b = null;
Base64 _conv = null;
Common.LogImpl("498566145","INIT DB",Common.Colors.Blue);
// Stored before the branch because `_deletedatabasefile` reads this field.
_dbfilename = _dbname;
try {
cencode._init(getActivityBA());
if (cencode._contains(getActivityBA(),"dbpass")==__c.False) { 
 // no stored key yet: remove the old file and create the database with a new random key
_deletedatabasefile();
_pass = "";
_gen = new CipherWrapper.SecureRandomWrapper();
// 32 random bytes Base64-encoded give a 44-character text key: 11 groups of 4 characters, the last
// padded with one '='.
_b = new byte[(int) (32)];
_gen.GetRandomBytes(_b);
_conv = new Base64();
_pass = _conv.EncodeBtoS(_b,(int) (0),(int) (32));
// The `true` flag creates the file if it is missing, and the Base64 text is used as the database
// password.
_db.Initialize(File.getDirInternal(),_dbfilename,__c.True,_pass,"");
// These two `newthemestart` calls run only on the fresh-key path, between opening the new database
// and storing the key.
newthemestart._eid(__c.False);
newthemestart._newbonus(__c.False,(int) (0));
// The key is stored only after the open succeeded. If `Initialize` throws, "dbpass" stays missing,
// so the next start deletes the file and repeats this path.
cencode._put(getActivityBA(),"dbpass",_pass);
 }else {
_pass = cencode._get(getActivityBA(),"dbpass");
// Opens the existing file with the stored key, creating it if the file is missing.
_db.Initialize(File.getDirInternal(),_dbfilename,__c.True,_pass,"");
 };
 } 
       catch (Exception e16) {
			this.ba.setLastException(e16);
// Errors are only logged, so `_db` may stay unopened and the caller is not told.
Common.LogImpl("498566169","Datenbank Fehler8: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return "";
}
/**
 * `_felder` is a comma-separated column list and `_werte` must already be SQL literals in the same
 * order. "id, name" with "1, 'abc'" gives `INSERT OR REPLACE INTO t(id, name) VALUES (1, 'abc')`.
 * A row that clashes on a unique or primary key is replaced instead of raising an error.
 */
public String  _insertorreplace(String _tabelle,String _felder,String _werte) throws Exception{
try {
_db.ExecNonQuery("INSERT OR REPLACE INTO "+_tabelle+"("+_felder+") VALUES ("+_werte+")");
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("498893830","Datenbank Fehler11: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return "";
}
/**
 * Returns true when at least one row has `_feld` equal to `_wert`. The text is checked for a
 * number to choose between a literal and a bound parameter.
 */
public boolean  _recordexists(String _tabelle,String _feld,String _wert) throws Exception{
SQL.CursorWrapper _cursor = null;
_cursor = new SQL.CursorWrapper();
try {
// "42" is pasted as the number `WHERE feld=42`; "abc" fails this test and goes to the bound branch
// below.
if (__c.IsNumber(_wert)) { 
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT * FROM "+_tabelle+" WHERE "+_feld+"="+_wert));
 }else {
 // text values are bound as a parameter
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery2("SELECT * FROM "+_tabelle+" WHERE "+_feld+"=?", new String[]{_wert}));
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("498959369","Datenbank Fehler12: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
// The cursor is closed on both return paths.
if (_cursor.getRowCount()>0) { 
_cursor.Close();
return __c.True;
 }
_cursor.Close();
return __c.False;
}
/**
 * Unlike the other helpers this has no try/catch, so a bad table or column name throws to the
 * caller. An id of 7 becomes `WHERE col=7`, and the result is true if any row matches.
 */
public boolean  _recordexistsbyid(String _tabelle,String _spaltenname,int _idwert) throws Exception{
SQL.CursorWrapper _cursor = null;
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT * FROM "+_tabelle+" WHERE "+_spaltenname+"="+BA.NumberToString(_idwert)));
if (_cursor.getRowCount()>0) { 
_cursor.Close();
return __c.True;
 }
_cursor.Close();
return __c.False;
}
public String  _insertrecord(String _tabelle,String _felder,String _werte) throws Exception{
try {
// A plain INSERT, unlike `_insertorreplace`, so a row clashing on a unique or primary key fails.
// The catch then logs it and nothing is written.
_db.ExecNonQuery("INSERT INTO "+_tabelle+"("+_felder+") VALUES ("+_werte+")");
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
// The message text "Datenbank Fehler11" is the same as in `_insertorreplace`, so the text alone
// does not tell the two failures apart.
Common.LogImpl("498828292","Datenbank Fehler11: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return "";
}
/**
 * Records the sender and returns `SubNotFound` for every name, so this class handles no sub
 * directly and dispatch is left to the runtime's own lookup.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
