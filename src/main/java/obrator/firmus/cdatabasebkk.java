package obrator.firmus;
import anyhwheresoftware.b4a.objects.sqlcipher.SQLCipher;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import b4a.example.cmeasure;
import b4a.example.cperson;
import b4a.example.dateutils;
import b4a.example.listutilities;
import b4a.example.maputilities;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implementing BA.SubDelegator lets the B4A runtime hand sub calls for this class to it by name.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map from sub name to reflected method is shared by every instance; it starts
     * null and nothing here fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

 /**
  * Every field starts null, and reading one before it is assigned throws NullPointerException, so
  * each must be set before first use.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public obrator.firmus.database _db = null;
public b4a.example.maputilities _mu = null;
public b4a.example.dateutils _dateutil = null;
public b4a.example.htmltags _h = null;
public b4a.example.scaleviews _sv = null;
public b4a.example.xuiviewsutils _xui = null;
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
/**
 * This field's name differs from its type's name, as do the two bonus-book fields below, so find
 * their uses by type as well as by name.
 */
public obrator.firmus.barmenia _partnerinsurance = null;
public obrator.firmus.bkkanmeldung _bkkanmeldung = null;
public obrator.firmus.bonusbook _bonusbook = null;
public obrator.firmus.bonusbookbertelsmann _companybonusbook = null;
public obrator.firmus.bonusmain _bonusmain = null;
public obrator.firmus.bonusmaintui _partnerbonusmain = null;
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


/**
 * Extends the B4A class base and implements BA.SubDelegator, the interface the B4A runtime uses to
 * call subs on this instance by name.
 */

	/**
	 * Every module reference below starts as null, so each must be assigned before its first use,
	 * or any dereference throws a NullPointerException. The fields are public, so any holder of
	 * this instance can reassign them.
	 */
	public functions functions = null;

	public healthcalendar healthCalendar = null;
	public htmlinfo htmlInfo = null;
	public httputils2service httpUtilsService = null;

    public internalsearch internalSearch = null;
    public itan itan = null;
    public jsonmenulist jsonMenuList = null;
    public login login = null;
    public membershipcertificate membershipCertificate = null;

    public messages messages = null;
    public messagethemegroup messageThemeGroup = null;
    public mydata myData = null;
    public mytakepicture myTakePicture = null;

    public newbankaccount newBankAccount = null;
    public newbonus newBonus = null;
    public newdevice newDevice = null;
    public newprogram newProgram = null;
    public newprogrambertelsmann newProgramPartner = null;
    public newprogramtui newProgramTravelPartner = null;
    public newregister newRegister = null;
    public news news = null;
    public newthemestart newThemeStart = null;

    public offices offices = null;

    public passback passBack = null;
    public passwordforgot passwordForgot = null;
    public patientreceipt patientReceipt = null;
    public payment payment = null;
    public programs programs = null;
    public programsbertelsmann programsPartner = null;

    public refreshpass refreshPass = null;
    public returncall returnCall = null;

    public scanner scanner = null;
    public serviceadresschange serviceAddressChange = null;
    public serviceappcode serviceAppCode = null;
    public serviceattachment serviceAttachment = null;
    public serviceaubelegupload serviceAuBelegUpload = null;
    public serviceausweisident serviceAusweisIdent = null;

    public servicebankaccount serviceBankAccount = null;
    public servicebarmenia serviceInsurancePartner = null;
    public servicebkkanmeldung serviceBkkAnmeldung = null;
    public servicebonuscancel serviceBonusCancel = null;
    public servicebonusupload serviceBonusUpload = null;

    public servicecall serviceCall = null;
    public servicechangename serviceChangeName = null;
    public servicechatbot serviceChatbot = null;
    public servicechecktan serviceCheckTan = null;
    public servicechildauupload serviceChildAuUpload = null;
    public serviceconnectionstate serviceConnectionState = null;
    public servicecontact serviceContact = null;
    public servicecustomersurvey serviceCustomerSurvey = null;

    public servicedatadownload serviceDataDownload = null;
    public servicedataupdate serviceDataUpdate = null;
    public servicedeletebankaccounts serviceDeleteBankAccounts = null;
    public servicedsgvocert serviceDsgvoCert = null;

    public serviceegkfotoupload serviceEgkFotoUpload = null;
    public serviceegkrequest serviceEgkRequest = null;
    public serviceegktreatment serviceEgkTreatment = null;


/**
 * Each module reference below starts as null, so a read before assignment returns null and calling
 * through it throws NullPointerException.
 */
    /**
     * Fields are public and non-final, so other classes can replace or clear them at any time. A
     * reader should not cache one and assume it stays current.
     */
    public serviceeid _serviceeid = null;
    public serviceepaident _serviceepaident = null;
    public serviceforeignhealthcertificate _serviceforeignhealthcertificate = null;
    public serviceformmanagerdoc _serviceformmanagerdoc = null;
    public servicegetegkpinoffices _servicegetegkpinoffices = null;
    public servicegetsingelprocess _servicegetsingelprocess = null;
    public servicegettan _servicegettan = null;
    public servicehealthcalendar _servicehealthcalendar = null;
    public serviceinternalsearch _serviceinternalsearch = null;
    public servicelogerror _servicelogerror = null;
    public servicelogin _servicelogin = null;
    public servicemembershipcertificate _servicemembershipcertificate = null;
    public servicemessagedelete _servicemessagedelete = null;
    public servicemessagethreaddelete _servicemessagethreaddelete = null;
    public servicemobileregister _servicemobileregister = null;
    public servicepassback _servicepassback = null;
    public servicepasswordconfig _servicepasswordconfig = null;
    public servicepasswordforgot _servicepasswordforgot = null;
    public servicepatientreceipt _servicepatientreceipt = null;
    public servicepayment _servicepayment = null;
    public serviceprocess _serviceprocess = null;
    public serviceprocessback _serviceprocessback = null;
    public serviceprocessfiledownload _serviceprocessfiledownload = null;
    public servicepublicnews _servicepublicnews = null;
    public servicerefreshpass _servicerefreshpass = null;
    public serviceregister _serviceregister = null;
    public serviceregtan _serviceregtan = null;
    public servicesearch _servicesearch = null;
    public servicesendegkpinappointment _servicesendegkpinappointment = null;
    public servicesendmessage _servicesendmessage = null;
    public servicesetitan _servicesetitan = null;
    public servicesetloginnews _servicesetloginnews = null;
    public servicesickpaycert _servicesickpaycert = null;
    public servicestudentadvertises _servicestudentadvertises = null;
    public servicestudentimmatrikulation _servicestudentimmatrikulation = null;
    public servicestudentsignin _servicestudentsignin = null;
    public servicetan _servicetan = null;
    public servicetoken _servicetoken = null;
    public servicetransmitdata _servicetransmitdata = null;
    public serviceupdatemessagestatus _serviceupdatemessagestatus = null;
    public serviceusersettings _serviceusersettings = null;
    public servicevaccination _servicevaccination = null;
    public servicevaccinationbook _servicevaccinationbook = null;
    public settings _settings = null;
    public sharing_service _sharing_service = null;
    public showmessageviewhandler _showmessageviewhandler = null;
    public sickpaycert _sickpaycert = null;
    public starter _starter = null;
    public student _student = null;
    public studentadvertises _studentadvertises = null;
    public studentfaq _studentfaq = null;
    public studentimmatrikulation _studentimmatrikulation = null;
    public studentsignin _studentsignin = null;
    public tanentry _tanentry = null;
    public transition _transition = null;


/**
 * Query helpers over _db._db. Each boolean check catches any failure, logs it in red and
 * answers false, so callers cannot tell "no" from "error".
 */
    
    public vaccination vaccination = null;
    public vaccinationbook vaccinationBook = null;
    public vaccinationcalendar vaccinationCalendar = null;
    public vaccinationoverlay vaccinationOverlay = null;
    public validation validation = null;
    public b4xcollections b4xCollections = null;

    private void  innerInitialize(BA _ba) throws Exception{
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.cdatabasebkk");
            // htSubs is static, so the sub lookup table is loaded once and shared by every later
            // instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
			
        }
		// Shell mode calls _class_globals by reflection. Otherwise it is raised as an event, which
		// still initialises the globals.
		if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", cdatabasebkk.class).invoke(this, new Object[] {null});
        else {
            
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public boolean  AddressChangeIsAvailable(int _userid) throws Exception{
try {
		 // COUNT always yields one numeric row, so parseDouble only fails if the query itself
		 // fails.
		 double d = Double.parseDouble( _db._db.ExecQuerySingleResult2( "SELECT COUNT(ID) FROM tbl_Adressen WHERE Status<>3 AND BenutzerID= ?" ,new String[] {BA.NumberToString(_userid)} ) );
		 if (d>0){
		 return true;
		 };
	} 
       catch (Exception e1) {
			ba.setLastException(e1);
anywheresoftware.b4a.keywords.Common.LogImpl("457933831","Datenbank AddressChangeIsAvailable Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}


public String  createSettings(boolean _reaupdatein100d,int _allowfingerprint) throws Exception{
int _reaupdatein100daintager = 0;
// Stored as 1 or 0 because the column is INTEGER.
if (_reaupdatein100d) { 
_reaupdatein100daintager = (int) (1);};
anywheresoftware.b4a.objects.collections.List _listemitspalten = new anywheresoftware.b4a.objects.collections.List();
_listemitspalten.Initialize();
_listemitspalten.Add((Object)("ID INTEGER PRIMARY KEY"));
_listemitspalten.Add((Object)("DB_Mod_Datum INTEGER"));
_listemitspalten.Add((Object)("ZeitUnterschied INTEGER"));
_listemitspalten.Add((Object)("LetzteVersionMitModDB TEXT"));
_listemitspalten.Add((Object)("PasswortRegex TEXT"));
_listemitspalten.Add((Object)("StartHelpChecked INTEGER"));
_listemitspalten.Add((Object)("KVNumberNotice INTEGER"));
_listemitspalten.Add((Object)("AllowFingerprint INTEGER"));
_listemitspalten.Add((Object)("KVPrivacyNotice INTEGER"));
_listemitspalten.Add((Object)("GMKey TEXT"));
_listemitspalten.Add((Object)("JSONMenu Text"));
_db._createtable("tbl_Settings",_listemitspalten);
// Values must stay in the same order as the column list. The flag derived from _reaupdatein100d is
// written to KVNumberNotice. DB_Mod_Datum gets the current ticks.
_db._insertrecord("tbl_Settings","ID,DB_Mod_Datum,ZeitUnterschied,LetzteVersionMitModDB,PasswortRegex,StartHelpChecked,KVNumberNotice,AllowFingerprint,KVPrivacyNotice,GMKey,JSONMenu",""+BA.NumberToString(1)+","+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+","+BA.NumberToString(0)+",'"+"0.01"+"',"+"'',"+BA.NumberToString(1)+","+BA.NumberToString(_reaupdatein100daintager)+","+BA.NumberToString(_allowfingerprint)+","+BA.NumberToString(0)+", '"+"NULL"+"'"+",'"+""+"'");
return "";
}


// Returns the whole years elapsed since the given yyyy-MM-dd date.
public int  YearsSince(String _datum) throws Exception{
// DateTime's date format is process-wide, so this also changes how other code parses and formats
// dates.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
double d = anywheresoftware.b4a.keywords.Common.DateTime.getNow()-anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datum);
// 365-day years truncated toward zero. For example, 400 days gives 400/365 = 1.09, which becomes
// 1, and 364 days gives 0.
return (int) (d/(double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay/(double)365);
}

public boolean  bonusAuszahlungAktiv(int _systemid) throws Exception{
try {
		String _value = "";
		 _value =_db._db.ExecQuerySingleResult2( "SELECT BonusauszahlungAktiv FROM tbl_BonusAuszahlungSettings WHERE ID=?" ,new String[] {BA.NumberToString(_systemid)} );
		// ExecQuerySingleResult2 returns null when no row matches, so a missing system ID yields
		// false. Text values also yield false.
		if (_value!= null && anywheresoftware.b4a.keywords.Common.IsNumber(_value) && Double.parseDouble(_value)>0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("449348615","Datenbank bonusAuszahlungAktiv Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  hauptSiehtFamis(int _systemid) throws Exception{
try {
		String _value = "";
		 _value =_db._db.ExecQuerySingleResult2( "SELECT HauptSiehtFamis FROM tbl_BonusAuszahlungSettings WHERE ID=?" ,new String[] {BA.NumberToString(_systemid)} );
		if (anywheresoftware.b4a.keywords.Common.IsNumber(_value) && Double.parseDouble(_value)>0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("449283079","Datenbank HauptSiehtFamis Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}

public boolean  bonusOfflineExist(int _userid,int _bonusid,int _zeitraumid) throws Exception{
try {
		String _res = "";
		 _res =_db._db.ExecQuerySingleResult2( "SELECT ID FROM tbl_BonusZuVerschicken WHERE BenutzerId=? AND BonusartId=? AND zeitraumid=?" ,new String[] {BA.NumberToString(_userid),BA.NumberToString(_bonusid),BA.NumberToString(_zeitraumid)} );
// With no matching row the result is not a number, so this is the existence test.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_res)) { 
return anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("452494344","Datenbank BonusOfflineExist Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  bonusWithPages(int _bonusid) throws Exception{
try {
		 double d = Double.parseDouble( _db._db.ExecQuerySingleResult2( "SELECT COUNT(ID) FROM tbl_BonusartSeiten WHERE BonusID=?" ,new String[] {BA.NumberToString(_bonusid)} ) );
if (d>0) { 
return anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("452428808","Datenbank BonusWithPages Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return anywheresoftware.b4a.keywords.Common.False;
}

public boolean  checkAttachement(int _id,int _message) throws Exception{
try {
		 // The arguments go in placeholder order, message first and then attachment ID, the
		 // reverse of the method's parameter order.
		 double d = Double.parseDouble( _db._db.ExecQuerySingleResult2( "SELECT COUNT(*) FROM tbl_nachrichtenanhang_nachricht WHERE tbl_nachrichten_webID=? AND tbl_nachrichtenanhang_ID=?" ,new String[] {BA.NumberToString(_message),BA.NumberToString(_id)} ) );
return (d>0);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
anywheresoftware.b4a.keywords.Common.LogImpl("454001673","Datenbank Fehler CheckAttachement: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
return false;
}



	/**
	 * Prüft, ob die Bonusgruppe im angegebenen Zeitraum für den Benutzer verfügbar ist.
	 */
	public boolean checkBonusGroupFromPeriod(int bonusGroupId, int userId, int periodId)
			 throws Exception{
		try {
			// COUNT(*) comes back as text and is parsed as a number. Any count above zero means at
			// least one availability row exists for this period, bonus group and user.
			if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusverfuegbarkeit WHERE zeitraumid=? AND bonusgruppeid=? AND benutzerid=?",new String[]{BA.NumberToString(periodId),BA.NumberToString(bonusGroupId),BA.NumberToString(userId)}))>0.0) { 
				return true;};
		} 
		catch (Exception e3) {
			// Any query or parse error is logged and treated as "not available", so the method
			// returns false rather than throwing.
			ba.setLastException(e3);
			anywheresoftware.b4a.keywords.Common.LogImpl("451838986",("CheckBonusGroupFromPeriod: " + BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()))),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return false;
	}
	
	/**
	 * 
	 * Prüft, ob die Bonusstruktur aktiv und das Bonusmodul freigeschaltet ist.
	 */
	public boolean checkBonusActive()
			 throws Exception{
		try {
			// The count string must equal "1", so exactly one active structure row with ID 1 is
			// required. The module check runs only in that case.
			if ((_db._db.ExecQuerySingleResult("SELECT COUNT(*) FROM tbl_bonusstruktur WHERE Active=1 And ID=1")).equals(BA.NumberToString(1))) { 
				return functions.isModuleAvailable(getActivityBA(),"bonus");
			}else {
				return false;
			}
		}
		catch (Exception e9) {
			ba.setLastException(e9);
			anywheresoftware.b4a.keywords.Common.LogImpl("458720262",("Datenbank CheckBonusActive Fehler: " + anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return false;
	}
	

	/**
	 * 
	 * Prüft, ob der Bonus über die App erfasst werden darf.
	 */
	public boolean checkBonusOfflineSave(int moduleId)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter _jsonbuilder = null;
		String _json = "";
		anywheresoftware.b4a.objects.collections.Map _settingshashmap = null;
		try {
			_json = (getBonusTypeField(moduleId,"Konfig")).trim();
			// Only text shaped like a JSON object is parsed. Empty or other text leaves offline
			// capture allowed.
			if (_json.startsWith("{")&& _json.endsWith("}")) { 
				_settingshashmap = new anywheresoftware.b4a.objects.collections.Map();
				_jsonbuilder = (anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.JSONParser.JSONConverter(), _json);
				_settingshashmap = _jsonbuilder.ToMap();
				// Capture is forbidden only when "OfflineErfassung" is present, numeric and equal
				// to 0. IsNumber runs before ObjectToNumber so that a non-numeric value keeps the
				// default instead of throwing.
				if (_settingshashmap.getObjectOrNull() instanceof java.util.Map&& _settingshashmap.ContainsKey((Object)("OfflineErfassung"))&& anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_settingshashmap.Get((Object)("OfflineErfassung"))))&& (int) BA.ObjectToNumber(_settingshashmap.Get((Object)("OfflineErfassung")))==0) { 
					return false;
				};
			};
		}
		catch (Exception e22) {
			// A parse or read error also falls through to the default, so a broken config allows
			// offline capture.
			ba.setLastException(e22);
			anywheresoftware.b4a.keywords.Common.LogImpl("452232204",("CheckBonusOfflineSave Fehler: " + anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()),anywheresoftware.b4a.keywords.Common.Colors.Red);
		}
		return true;
	}
	

	/**
	 * 
	 * Liest die Bonusaktivitäten des Moduls für den Benutzer bzw. den Hauptbenutzer,
	 * auf Wunsch auf den gewählten Zeitraum beschränkt, und liefert sie als Liste von cmeasure.
	 */
	public anywheresoftware.b4a.objects.collections.List  getCheckedList(int moduleId)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.List _checkedlist = null;
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
		int _i = 0;
		cmeasure _citem = null;
		_checkedlist = new anywheresoftware.b4a.objects.collections.List();
		_checkedlist.Initialize();
		_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		// With period access for showAll, rows of every user under login._mainuserid (b.HauptID)
		// are read. Otherwise only rows of login._currentuserid (b.ID) are read.
		if (checkPeriodAccess(bonusmaintui.showAll)) { 
			// The period filter applies only when both settings are true and a period is selected
			// (periodId > 0). Otherwise all periods of the module are listed.
			if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusMain")))&& BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusbook")))&& bonusmaintui._selectedperiodid>0) { 
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.HauptID=? AND p.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login._mainuserid),BA.NumberToString(bonusmaintui._selectedperiodid)}));
			}else {
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.HauptID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login._mainuserid)}));
			}
		}else {
			// Same period rule as above, applied to the single-user query.
			if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusMain")))&& BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusbook")))&& bonusmaintui._selectedperiodid>0) { 
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.ID=? AND p.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login._currentuserid),BA.NumberToString(bonusmaintui._selectedperiodid)}));
			}else {
				_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT BenutzerID,a.ID,BonusartID,Bonusgruppenname,a.AktivitaetDatum,ErfassungDatum,BonusName,BonusNameKurz,Name,Vorname,BonusaktivitaetStatusID,Status,Art,Punktzahl,zeitraum FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p WHERE b.ID=a.BenutzerID AND a.BonusaktivitaetStatusID=s.ID AND a.BonusartID=ba.ID AND p.ID=a.zeitraumid AND g.ModulID=? AND n.ID=a.BonusNachweisArtID AND g.ID=ba.BonusGruppeID AND b.ID=? ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(moduleId),BA.NumberToString(login._currentuserid)}));
			};
		};
		// Logs the row count before the rows are converted.
		anywheresoftware.b4a.keywords.Common.LogImpl("454460471",("CheckedList cursor.RowCount: " + BA.NumberToString(_cursor.getRowCount())),0);
		if (_cursor.getRowCount()>0) { 
			{
				final int step16 = 1;
				// For 3 rows the limit is 2, so positions 0, 1 and 2 are read in the query's
				// order, newest activity date first with ties broken by higher ID.
				final int limit16 = (int) (_cursor.getRowCount()-1);
				for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
					_cursor.setPosition(_i);
					_citem = new cmeasure();
					// The display name is built as "Vorname Name" with one space between the two
					// parts.
					_citem._initialize2(_cursor.GetString("zeitraum"),_cursor.GetInt("BenutzerID"),_cursor.GetInt("a.ID"),_cursor.GetInt("BonusartID"),_cursor.GetString("Bonusgruppenname"),_cursor.GetString("a.AktivitaetDatum"),_cursor.GetString("ErfassungDatum"),_cursor.GetString("Vorname")+" "+_cursor.GetString("Name"),_cursor.GetString("BonusName"),_cursor.GetString("BonusNameKurz"),_cursor.GetInt("BonusaktivitaetStatusID"),_cursor.GetString("Status"),_cursor.GetString("Art"),_cursor.GetInt("Punktzahl"));
					_checkedlist.Add((Object)(_citem));
				}
			};
		};
		// The cursor is closed after all rows have been copied into cmeasure objects, so the
		// returned list does not depend on it.
		_cursor.Close();
		return _checkedlist;
	}
	

	/**
	 * 
	 * Prüft, ob die Liste bereits einen Eintrag (Map) mit der angegebenen ID enthält.
	 */
	public boolean  containsId(int id,anywheresoftware.b4a.objects.collections.List list)
			 throws Exception{
		anywheresoftware.b4a.objects.collections.Map _item = null;
		int _i = 0;
		_item = new anywheresoftware.b4a.objects.collections.Map();
		{
			final int step3 = 1;
			final int limit3 = (int) (list.getSize()-1);
			// An empty list gives a limit of -1, so the loop is skipped and the method returns
			// false.
			for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
				// Every entry must be a java.util.Map, because each one is wrapped as a Map before
				// its "ID" is read.
				_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(list.Get(_i)));
				// The ID is compared as a number, so a stored value like 5.0 matches id 5.
				if (id==BA.ObjectToNumber(_item.Get((Object)("ID")))) { 
					return true;};
			}
		};
		return false;
	}





	/**
	 * True only if the row exists and resteinreichungen is numeric and above zero. No row, a
	 * non-numeric value or a query error all give false.
	 */
	public boolean CheckIfBonusIsAvailable(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		try {
			String resteinreichungen=_db._db.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)});
		
			if (resteinreichungen!=null){
				if (Common.IsNumber(resteinreichungen) && Double.parseDouble(resteinreichungen)>0){
					return true;
				}
			}
		} catch (Exception e) {
			
			// The exception is stored first so that LastException in the log line reports this
			// failure.
			ba.setLastException(e) ;
			Common.LogImpl("451118088", "Datenbank CheckIfBonusIsAvailable Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	public boolean CheckIfBonusVisible(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		Common.LogImpl("450397185", "bonusTypeId: "+BA.NumberToString(bonusartid),0);
		Common.LogImpl("450397186", "userID: "+BA.NumberToString(benutzerID),0);
		Common.LogImpl("450397187", "periodID: "+BA.NumberToString(zeitraumID),0);
		try {
			
			String temp="";
			// without a period only the user's entries for this bonus type are counted
			if (zeitraumID>0){
				temp=_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)});
			}else{
				temp=_db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID)});
			}
			if (temp!=null){
				if (Common.IsNumber(temp) && Double.parseDouble(temp)>0){
					return true;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("450397202", "Datenbank CheckIfBonusVisible Fehler: "+Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		} 
		return false;
		
	}
	
	public boolean CheckIfBonusTypeVisible(int BonusArtID) throws Exception{
		
		try {
			
			String temp="";
			
			// Matches any row of this bonus type for any user or period; only the first row's ID
			// is checked.
			temp=_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=?", new String[]{BA.NumberToString(BonusArtID)});
			
			if (temp!=null){
				if (Common.IsNumber(temp)){
					return true;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("450462727", "Datenbank CheckIfBonusVisible Fehler: "+Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		} 
		return false;
		
	}
	
	public boolean CheckMessages(int id,String betreff,boolean lessThan) throws Exception{
		
		try {
			
			int anzahl=0;
			// counts open messages with the same subject before or after the given id
			if(lessThan){
				// COUNT comes back as text such as "3", so it is parsed as a double before the int
				// cast.
				anzahl=(int)(Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Nachrichten WHERE Betreff=? AND Status<9 AND ID<?", new String[]{betreff,BA.NumberToString(id)})));
			} else {
				anzahl=(int)(Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Nachrichten WHERE Betreff=? AND Status<9 AND ID>?", new String[]{betreff,BA.NumberToString(id)})));
			}
			if (anzahl>0){
				return true;
			}			
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("453542930", "Datenbank checkMessages Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	public boolean CheckPeriodIdFromUser(int benutzerid,int zeitraumID) throws Exception{
		try {			
			// True as soon as at least one availability row links this user to the period.
			if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusverfuegbarkeit WHERE benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(benutzerid),BA.NumberToString(zeitraumID)}))>0){
				return true;
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("451773449", "Datenbank CheckPeriodIdFromUser Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return false;
		
	}
	
	
	/**
	 * Returns true unless a row exists with a requirement longer than two characters and
	 * voraussetzungErfuellt is exactly "0". A missing row makes the trim below throw, which is
	 * caught, so that case also returns true.
	 */
	public boolean CheckRequirementFulfilled(int bonusartid,int benutzerID,int zeitraumID) throws Exception{
		try {
			String voraussetzung=_db._db.ExecQuerySingleResult2("SELECT voraussetzung FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)});
			// a requirement of two characters or less counts as no requirement
			if (voraussetzung.trim().length()<=2){
			} else {
				String voraussetzungerfullt=_db._db.ExecQuerySingleResult2("SELECT voraussetzungErfuellt FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?", new String[]{BA.NumberToString(bonusartid),BA.NumberToString(benutzerID),BA.NumberToString(zeitraumID)});
				
				// Only the text "0" counts as unfulfilled; any other value, number or not, leaves
				// the result true.
				if (Common.IsNumber(voraussetzungerfullt) && voraussetzungerfullt.equals(BA.NumberToString(0))){
					return false;
				}
			}
		} catch (Exception e) {
			
			ba.setLastException(e) ;
			Common.LogImpl("451183627", "Datenbank CheckRequirementFulfilled Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		} 
		return true;
		
	}
	
	
	public int CountAppointment(String terminartenbezeichnung,String impfungsbezeichnung,int benutzerID,int anzeigen)throws Exception{
		int anzahl=0;
		try {				
			// Any query or parse error leaves the count at 0, so callers cannot tell a failure
			// from no appointments.
			double anzahl_temp=Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_gesundheitskalender WHERE terminartbezeichnung=? AND impfungsbezeichnung=? AND benutzer_id=? AND anzeigen=?", new String[]{terminartenbezeichnung,impfungsbezeichnung,BA.NumberToString(benutzerID),BA.NumberToString(anzeigen)}));
			anzahl=(int)anzahl_temp;
					
		} catch (Exception e) {
			
			ba.setLastException(e);
			Common.LogImpl("456098825","CDatabaseBKK CountAppointment Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return anzahl;
		
	}
	
	
	  /**
	   * Creates db and mapUtilities; every query method needs db, so this must run before them.
	   */
	  public String _class_globals() throws Exception{ 
		
	    _db = new database(); 
	    _mu = new maputilities();
			
		
		return "";
	}
	
		
	/**
	 * After this, queries on _db._db fail and each check falls back to its default result.
	 */
	public String Close() throws Exception {
		
		_db._db.Close();
		
		return "";
	}
	
	
	
	



/**
 * Returns how many account types are of type 'spende', or 0 when there are none or the query
 * fails.
 */
public int _donationaccountexist() throws Exception{
try {
// The count comes back as text and is parsed as a double before narrowing to int. A non-numeric
// result throws here, so the catch block handles it.
int _count = (int) (Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(id) From lst_kontoart WHERE Type='spende'")));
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
String _str = _db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusauszahlung");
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
_db._createtable("tbl_krankengeldzahlungen", _rows);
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
_db._createtable("tbl_prz_prozess", _rows);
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
_db._createtable("tbl_prz_prozessgruppe", _rows);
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
_db._createtable("tbl_prz_prozessfrage", _rows);
// Auswahlantworten zu den Fragen
_rows.Clear();
// This table has no primary key, so duplicate answer rows are possible.
_rows.Add("ID INTEGER");
_rows.Add("FragenID INTEGER");
_rows.Add("AntwortSortierung INTEGER");
_rows.Add("Textantworten TEXT");
_rows.Add("SeitenBedingung TEXT");
_db._createtable("tbl_prz_prozessfragenauswahlantworten", _rows);
// Prozessarten
_rows.Clear();
_rows.Add("ID INTEGER PRIMARY KEY");
_rows.Add("Sortierung  INTEGER");
_rows.Add("Bezeichnung TEXT");
_rows.Add("Beschreibung TEXT");
_db._createtable("tbl_prz_art", _rows);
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
_db._createtable("tbl_impfungen", _rows);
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
_db._createtable("tbl_impfart", _rows);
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
_db._createtable("tbl_gesundheitskalender", _rows);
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
_db._createtable("tbl_impfpass_dokumente", _rows);
return "";
}


/**
 * Creates the local SQLite tables, fills the fixed lookup lists and moves a stored session
 * password to cencode.
 */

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
        _db._createtable("tbl_module",lstInfos);
        // Each table block fills lstInfos with "name TYPE" entries and then clears it. Without the
        // Clear, the next _createtable call would also receive the columns of the previous table.
        lstInfos.Clear();

        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("ParentID INTEGER");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("KachelInfo TEXT");
        lstInfos.Add("Infotext TEXT");
        lstInfos.Add("Active INTEGER");
        lstInfos.Add("AnzeigePosition INTEGER");
        _db._createtable("tbl_bonusstruktur",lstInfos);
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
        _db._createtable("tbl_BonusAuszahlungSettings",lstInfos);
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
        _db._createtable("tbl_Bonusgruppe",lstInfos);  //Bonusgruppen
        lstInfos.Clear();

        //Familienzugehörigkeit
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("FamiArt TEXT");
        _db._createtable("lst_BenutzerFamiArt",lstInfos);
        // The third argument is a comma-separated list of SQL literals in the order of the column
        // list, with text values in single quotes. ID 0 holds an empty FamiArt.
        _db._insertrecord("lst_BenutzerFamiArt","ID,FamiArt","0,''");
        _db._insertrecord("lst_BenutzerFamiArt","ID,FamiArt","1,'Ehefrau'");
        _db._insertrecord("lst_BenutzerFamiArt","ID,FamiArt","2,'Ehemann'");
        _db._insertrecord("lst_BenutzerFamiArt","ID,FamiArt","3,'Sohn'");
        _db._insertrecord("lst_BenutzerFamiArt","ID,FamiArt","4,'Tochter'");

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
        _db._createtable("tbl_Benutzer",lstInfos);
        lstInfos.Clear();

        //Kontaktarten
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        lstInfos.Add("ChangeForFamis INTEGER");
        lstInfos.Add("ChangeForMitglieder INTEGER");
        lstInfos.Add("Bemerkungen TEXT");
        _db._createtable("lst_kontaktart",lstInfos);

        // Contact types come in three ranges with the same offsets: 1 to 4 private, 101 to 104
        // business, 1001 to 1004 other. For example, 103 = 100 + 3 is the business E-Mail address.
        // ID 5 exists only in the private range, and its 0,0 flags mark it as not changeable.
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+"',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","2,'Fax',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","3,'E-Mailadresse',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","4,'Handynummer',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","5,'Handynummer (TAN)',0,0,'Diese Nummer kann nicht Online geändert werden.'");

        // The configured label is placed inside a single-quoted SQL literal, so it must not
        // contain a single quote.
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","101,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+" (geschäftlich)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","102,'Fax (geschäftlich)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","103,'E-Mailadresse (geschäftlich)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","104,'Handynummer (geschäftlich)',1,1,''");

        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1001,'"+BA.ObjectToString(configtext.contactTexts.Get("DBKontaktartTelefon"))+" (sonstige)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1002,'Fax (sonstige)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1003,'E-Mailadresse (sonstige)',1,1,''");
        _db._insertrecord("lst_kontaktart","ID,Name,ChangeForFamis,ChangeForMitglieder,Bemerkungen","1004,'Handynummer (sonstige)',1,1,''");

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
        _db._createtable("tbl_kontakt",lstInfos);

        //Bonusnachweisarten
        lstInfos.Clear();
        // AddAll of an array gives the same list as separate Add calls in array order.
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","Art TEXT"}));
        _db._createtable("lst_BonusNachweisArt",lstInfos);
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","0,'undefiniert'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","1,'Foto'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","2,'QR-Code'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","3,'Arztdaten'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","4,'Checkbox'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","5,'String'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","6,'Foto&Betrag'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","7,'Betrag'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","8,'Datum'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","9,'Text'");

        // Combined proof types write the digits of their base IDs in order. For example, 12 is
        // Foto (1) plus QR-Code (2), and 125 is Foto (1), QR-Code (2) and String (5). A new
        // combination needs its own row with such an ID.
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","12,'Foto+QR-Code'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","13,'Foto+Arztdaten'");
        _db._insertrecord("lst_BonusNachweisArt","ID,Art","15,'Foto+String'");

        _db._insertrecord("lst_BonusNachweisArt","ID,Art","23,'QR-Code|Arztdaten'");

        _db._insertrecord("lst_BonusNachweisArt","ID,Art","125,'Foto|QR-Code|String'");

        //Bonusarten
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","frequenz INTEGER","BonusGruppeID INTEGER", "zeitraumid INTEGER", "BonusName TEXT", "BonusNameKurz TEXT","BonusNachweisArtID INTEGER",
                "Punktzahl INTEGER","Infotext TEXT","MinAlter INTEGER","MaxAlter INTEGER","nurGeschlecht INTEGER",
                "GueltigVon TEXT","GueltigBis TEXT","Sortierung INTEGER","Konfig TEXT"}));
        _db._createtable("tbl_Bonusart",lstInfos);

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
        _db._createtable("tbl_BonusPeriod",lstInfos);

        //Bonusverfügbarkeit
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY", "benutzerid INTEGER", "hauptid INTEGER",
                "bonusgruppeid INTEGER","bonusartid INTEGER", "zeitraumid INTEGER",
                "von TEXT", "bis TEXT", "resteinreichungen INTEGER", "voraussetzung TEXT", "voraussetzungErfuellt INTEGER", "fehlermeldung TEXT"
        }));
        _db._createtable("tbl_Bonusverfuegbarkeit",lstInfos);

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

        _db._createtable("tbl_BonusartSeiten",lstInfos);

        //Status einer Bonusaktivität
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY", "Status TEXT"}));
        _db._createtable("lst_BonusaktivitaetStatus",lstInfos);
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","0,'erfasst'");
        // IDs 1 and 9 take their labels from configtext.statusTexts, and the other statuses use
        // fixed text. The IDs are fixed because other rows store them, for example
        // BonusaktivitaetStatusID.
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","1,'"+BA.ObjectToString(configtext.statusTexts.Get("lst_BonusaktivitaetStatus_1_eingereicht"))+"'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","2,'in Bearbeitung'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","3,'akzeptiert'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","4,'Auszahlung eingereicht'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","5,'in Auszahlung'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","6,'erledigt'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","7,'Nachfrage erforderlich'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","8,'storniert (Kunde)'");
        _db._insertrecord("lst_BonusaktivitaetStatus","ID,Status","9,'"+BA.ObjectToString(configtext.statusTexts.Get("lst_BonusaktivitaetStatus_9_storniertKasse"))+"'");


        //Bonusaktivitäten
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","BenutzerID INTEGER","HauptID INTEGER", "BonusartID INTEGER", "AktivitaetDatum TEXT", "ErfassungDatum TEXT", "BonusaktivitaetStatusID INTEGER", "BonusNachweisArtID INTEGER",
                "zeitraumid INTEGER", "AuszahlungID INTEGER", "ZusatzInfos TEXT"}));
        _db._createtable("tbl_Bonusaktivitaet",lstInfos);

        //Bonusarten zu den Zeiträumen
        lstInfos.Clear();
        // These columns have no declared type and no primary key. SQLite accepts this, and the
        // same row may be stored more than once.
        lstInfos.AddAll(Common.ArrayToList(new String[] {"HauptartID","ZeitraumID","BonusartID"}));
        _db._createtable("tbl_Bonusartzeit",lstInfos);

        // The session table and its single row with ID 1 are created here only when isNewInstall
        // is true; an update keeps the stored session.
        if (isNewInstall==true) {
            Common.LogImpl("455771357","addTable tbl_LetzteSession ",Colors.Blue);
            //Letzte Session
            lstInfos.Clear();
            lstInfos.AddAll(Common.ArrayToList(new String[]{"ID INTEGER PRIMARY KEY", "Login TEXT", "Passwort TEXT", "Session TEXT", "Session_bis INTEGER"}));
            _db._createtable("tbl_LetzteSession", lstInfos);
            // Row ID 1 starts with an empty login, empty password, empty session and Session_bis
            // 0.
            _db._insertrecord("tbl_LetzteSession", "ID,Login,Passwort,Session,Session_bis", "1,'','','',0");
            // The stored "Passwort" value is cleared right after the session row is seeded with an
            // empty Passwort, so cencode and the table start out agreeing.
            cencode._remove(getActivityBA(),"Passwort");
        }
        //Gespeichertes Passwort an cencode übergeben und aus der Tabelle löschen
        String Passwort = _db._db.ExecQuerySingleResult( "SELECT Passwort FROM tbl_LetzteSession");
        // A null or empty result means there is nothing to move. After handing the value to
        // cencode, the column is blanked, so the next run finds it empty and does not store it
        // again. The UPDATE has no WHERE, so every row is blanked.
        if(Passwort!=null && Passwort.length()>0) {
            cencode._put(getActivityBA(), "Passwort", Passwort);
            _db._db.ExecNonQuery("UPDATE tbl_LetzteSession SET Passwort=''");
        }


        //Security-Level
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"SecurityLevel INTEGER PRIMARY KEY","Ende INTEGER","BenutzerID INTEGER"}));
        _db._createtable("tbl_SecurityLevel",lstInfos);
        // SecurityLevel is the primary key itself, so each level exists exactly once. Levels 1 and
        // 2 start with Ende 0 and BenutzerID 0.
        _db._insertrecord("tbl_SecurityLevel","SecurityLevel,Ende,BenutzerID","1,0,0");
        _db._insertrecord("tbl_SecurityLevel","SecurityLevel,Ende,BenutzerID","2,0,0");

        //Bonusaktivitäten zum Versand
        lstInfos.Clear();
        lstInfos.AddAll(Common.ArrayToList(new String[] {"ID INTEGER PRIMARY KEY","Bonus TEXT","BenutzerId INTEGER","HauptID INTEGER","BonusartId INTEGER", "BonusNachweisArtID INTEGER","AktivitaetDatum TEXT", "ErfassungDatum TEXT",
                "Nachweis TEXT","Code TEXT","zeitraumid INTEGER", "Betrag TEXT", "ZugehoerigZurBonusaktivitaet INTEGER"}));
        _db._createtable("tbl_BonusZuVerschicken",lstInfos);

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
        _db._createtable("tbl_bonusaktivitaet_daten",lstInfos);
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

        _db._createtable("tbl_Adressen",lstInfos);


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
        _db._createtable("tbl_Offices",lstInfos);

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
        _db._createtable("tbl_Nachrichten",lstInfos);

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
        _db._createtable("tbl_Nachrichtenanhang",lstInfos);

        //Verknüpfung Nachricht-Anhang
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("tbl_nachrichten_webID INTEGER");
        lstInfos.Add("tbl_nachrichtenanhang_ID INTEGER");
        lstInfos.Add("AnzahlAbrufe INTEGER");
        lstInfos.Add("Status INTEGER");
        _db._createtable("tbl_nachrichtenanhang_nachricht",lstInfos);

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
        _db._createtable("tbl_Sachbearbeiter",lstInfos);

        //Status einer Nachrichtenaktivität
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("StatusName TEXT");
        _db._createtable("lst_Nachrichtenaktivitaetsstatus",lstInfos);

        // The table was created as lst_Nachrichtenaktivitaetsstatus. SQLite matches table names
        // without regard to case, so these lowercase inserts reach the same table. IDs 6 to 8 are
        // not used, and 9 is storniert.
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","0,'erfasst'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","1,'an Server übermittelt'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","2,'von Gegenseite abgerufen'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","3,'von Gegenseite gelesen'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","4,'von Gegenseite bearbeitet'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","5,'erledigt'");
        _db._insertrecord("lst_nachrichtenaktivitaetsstatus","ID,StatusName","9,'storniert'");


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
        _db._createtable("tbl_AuZuVerschicken",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerId INTEGER");
        lstInfos.Add("HauptID INTEGER");
        lstInfos.Add("PostJson TEXT");
        lstInfos.Add("Image1 TEXT");
        lstInfos.Add("Image2 TEXT");
        _db._createtable("tbl_ChildAuZuVerschicken",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("AU_id INTEGER");
        lstInfos.Add("DateiName TEXT");
        _db._createtable("tbl_ChildAuDateien",lstInfos);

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
        _db._createtable("tbl_bankverbindung",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        _db._createtable("lst_prz_freitextantwortenart",lstInfos);
        // These IDs are fixed answer-type numbers, 1 to 15 with no gaps. Rows that store them
        // depend on the numbering staying the same.
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","1,'Nummeric'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","2,'String'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","3,'Date'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","4,'Image'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","5,'AuswahlAntwort'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","6,'AuswahlMultiAntwort'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","7,'AuswahlAntwortoderString'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","8,'Buttons'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","9,'Hinweistext'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","10,'Textfield'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","11,'SubmitButtons'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","12,'Datetime'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","13,'DateVonBis'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","14,'Money'");
        _db._insertrecord("lst_prz_freitextantwortenart","ID,Name","15,'EMail'");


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
        _db._createtable("lst_kontoart",lstInfos);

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
        _db._createtable("tbl_bonusauszahlung",lstInfos);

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
        _db._createtable("tbl_kundenkonto",lstInfos);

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
        _db._createtable("tbl_bonusauszahlungkalkulation",lstInfos);

        //News
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name TEXT");
        _db._createtable("lst_news_kategorie",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("GruppeName TEXT");
        lstInfos.Add("Config TEXT");
        lstInfos.Add("Deleted INTEGER");
        _db._createtable("tbl_news_gruppe",lstInfos);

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
        _db._createtable("tbl_news",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("NewsID INTEGER");
        lstInfos.Add("PlaceholderKey TEXT");
        lstInfos.Add("Bild TEXT");
        lstInfos.Add("Filepath TEXT");
        lstInfos.Add("Updated TEXT");
        lstInfos.Add("Deleted INTEGER");
        _db._createtable("tbl_news_bilder",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("NewsID INTEGER");
        lstInfos.Add("PlaceholderKey TEXT");
        lstInfos.Add("Bild TEXT");
        lstInfos.Add("Filepath TEXT");
        lstInfos.Add("Updated TEXT");
        lstInfos.Add("Deleted INTEGER");
        _db._createtable("tbl_news_bilder",lstInfos);

        //Login-News
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Titel TEXT");
        lstInfos.Add("Content TEXT");
        lstInfos.Add("Gueltigab INTEGER");
        lstInfos.Add("Gueltigbis INTEGER");
        lstInfos.Add("Repeats INTEGER");
        lstInfos.Add("Seen INTEGER");
        _db._createtable("tbl_loginnews",lstInfos);

        //Premiumanzeigen
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("Name Text");
        _db._createtable("tbl_advertisingpremium",lstInfos);

        //Formular Kategorien
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("name TEXT");
        lstInfos.Add("inaktiv INTEGER");
        lstInfos.Add("beschreibung TEXT");
        lstInfos.Add("sortierID INTEGER");
        _db._createtable("lst_formular_kategorie",lstInfos);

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
        _db._createtable("lst_formular_dokument",lstInfos);

        //Externe Links
        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("benutzerid INTEGER");
        lstInfos.Add("art TEXT");
        lstInfos.Add("text TEXT");
        lstInfos.Add("versNr TEXT");
        lstInfos.Add("withtoken INTEGER");
        lstInfos.Add("deleted INTEGER");
        _db._createtable("lst_extern_link",lstInfos);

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
        _db._createtable("tbl_leistungen",lstInfos);

        lstInfos.Clear();
        lstInfos.Add("ID INTEGER PRIMARY KEY");
        lstInfos.Add("BenutzerID INTEGER");
        lstInfos.Add("AUNotification INTEGER");
        _db._createtable("tbl_aunotification",lstInfos);

        //Tabelle für Schlüsselwerte, wenn noch nicht vorhanden
        if(isNewInstall || _db._db.ExecQuerySingleResult( "SELECT COUNT(name) FROM sqlite_master WHERE Type='table' AND name='lst_keystorevalue'").equals(BA.NumberToString(0))==true) {
            lstInfos.Clear();
            // Key is a TEXT primary key, so each key name can appear only once.
            lstInfos.Add("Key TEXT PRIMARY KEY");
            lstInfos.Add("Passwort BLOB");
            lstInfos.Add("iv BLOB");
            _db._createtable("lst_keystorevalue",lstInfos);

            byte[] dummy = {};
            // The BLOB columns are bound as parameters because byte arrays cannot be written into
            // the SQL text. Both key rows, "Passwort" and "dbpass", start with empty Passwort and
            // iv values.
            _db._db.ExecNonQuery2("INSERT INTO lst_keystorevalue (Key,Passwort,iv) VALUES(?,?,?)", Common.ArrayToList(new Object[]{"Passwort", dummy,dummy}));
            _db._db.ExecNonQuery2("INSERT INTO lst_keystorevalue (Key,Passwort,iv) VALUES(?,?,?)", Common.ArrayToList(new Object[]{"dbpass", dummy,dummy}));

        }


        // Runs only after every table in this method has been created. seedDefaults follows
        // upgradeSchema, so the defaults are written against the upgraded schema.
        upgradeSchema();
        seedDefaults();

        Common.LogImpl("455771807","Datenbank neu erstellt",Colors.Blue);
        // The result is always the empty string, and errors surface only as thrown exceptions.
        return "";
    }

    


/**
 * Every method catches and logs its own database errors and then returns a fallback value instead
 * of throwing.
 */
    public boolean DataExsist() throws Exception{
try {
		// True as soon as the user table holds any row; a query error yields false.
		if (_db._db.ExecQuerySingleResult("SELECT ID FROM tbl_Benutzer") != null) {
			return true;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DataExsist Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("447448068", _msg, Colors.Red);
		}
		return false;
    }
    public String  DeleteAllBootableProcesses() throws Exception{
try {
		// Only processes with ProzessAusfuehrID 0 are removed; every other process row stays.
		_db._db.ExecNonQuery("DELETE FROM tbl_prz_prozess WHERE ProzessAusfuehrID=0");
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteAllBootableProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("462521349", _msg, Colors.Red);
		}
		return "";
    }
    public String  DeleteBootableProcess(int _procid) throws Exception{
try {
		_db._db.ExecNonQuery2("DELETE FROM tbl_prz_prozess WHERE ID=? AND ProzessAusfuehrID=0", Common.ArrayToList(new String[]{BA.NumberToString(_procid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteBootableProcess Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("462455814", _msg, Colors.Red);
		}
		return "";
    }
    public String  DeleteLoginNews(int _newsid) throws Exception{
try {
		_db._db.ExecNonQuery2("DELETE FROM tbl_loginnews WHERE ID=?", Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteLoginNews Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("464618501", _msg, Colors.Red);
		}
		return "";
    }
    public String  DeleteNewsFromGroup(int _groupid) throws Exception{
try {
		SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();

		_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT ID FROM tbl_news WHERE GruppeID=?", new String[]{BA.NumberToString(_groupid)}));
		// remove the images of every news item in the group before the items themselves
		while (_rs.NextRow()) {
			// DeleteNewsIcons catches and logs its own errors, so one failing image delete does
			// not stop the loop or the group delete below.
			DeleteNewsIcons(_rs.GetInt("ID"));
		}
		_rs.Close();
		_db._db.ExecNonQuery2("DELETE FROM tbl_news WHERE GruppeID=?", Common.ArrayToList(new String[]{BA.NumberToString(_groupid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteNewsFromGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("448365580", _msg, Colors.Red);
		}
		return "";
    }
    public String  DeleteNewsIcons(int _newsid) throws Exception{
try {
		_db._db.ExecNonQuery2("DELETE FROM tbl_news_bilder WHERE NewsID=?", Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeleteNewsIcons Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
			Common.LogImpl("448431108", _msg, Colors.Red);
		}
		return "";
    }
    public boolean  DeregistryBonusGroup(int _bonusgroupid) throws Exception{
try {
		String _b = "";

		// matches a config containing "sofortderegistrierung":"1
		_b = _db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_Bonusgruppe WHERE ID=? AND Konfig LIKE ?", new String[]{BA.NumberToString(_bonusgroupid),"%sofortderegistrierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%"});
		// COUNT comes back as a string and is parsed only when numeric; a bonus group that is
		// missing or not configured falls through to false.
		if (Common.IsNumber(_b) && Double.parseDouble(_b) > 0.0) {
			return true;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank DeregistryBonusGroup Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("449807367", _msg, Colors.Red);
		}
		return false;
    }
    public int  GetAcconutTypeIdFromName(String _typeitemname) throws Exception{
try {
		int _ret = 0;

		// When no row has this name, parsing the query result fails, the error is logged and -1 is
		// returned, so callers must treat -1 as "unknown type".
		_ret = (int) (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT ID FROM lst_kontoart WHERE Name=?", new String[]{_typeitemname})));
		if (Common.IsNumber(BA.NumberToString(_ret))) {
			return _ret;
		}
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank GetAcconutTypeIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("455246853", _msg, Colors.Red);
		}
		return -1;
    }
    public List  GetAccountsTypeInternList() throws Exception{
		// The list is created before the try, so callers get an empty or partially filled list on
		// error, never null.
		List _l = new List();
		_l.Initialize();
try {
		SQL.CursorWrapper _rst = new SQL.CursorWrapper();
		Map _d;

		_rst = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT Name FROM lst_kontoart WHERE Type='intern'"));
		// internal account types get negative ids: -1, -2, ...
		int _id = -1;
		if (_rst.getRowCount() > 0) {
			int _last = _rst.getRowCount() - 1;
			// The ids follow cursor order, so three internal types get -1, -2 and -3, and the
			// "iban" key carries the type name.
			for (int _i = 0; _i <= _last; _i++) {
				_rst.setPosition(_i);
				_d = new Map();
				_d.Initialize();
				_d.Put("id", _id);
				_d.Put("iban", _rst.GetString("Name"));
				_l.Add(_d.getObject());
				_id--;
			}
		}
		_rst.Close();
	} 
       catch (Exception e) {
			ba.setLastException(e);
			String _msg = "Datenbank GetAccountsTypeInternList Fehler: " + Common.LastException(getActivityBA()).getMessage();
			Common.LogImpl("455377940", _msg, Colors.Red);
		}
		return _l;
    }



    /** Returns the AllowFingerprint setting, 0 if it is missing or cannot be read. */
    public int getAllowFingerprint()
        throws Exception {
        SQL.CursorWrapper c;
        c = new SQL.CursorWrapper();
        int returnvalue = 0;

        try {
            c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(c, _db._db.ExecQuery("SELECT AllowFingerprint FROM tbl_Settings WHERE ID=1"));
            int value;
            // Only exactly one row is read. No row or several rows both give 0, and so does any
            // exception, because returnvalue starts at 0.
            if (c.getRowCount() == 1) {
                c.setPosition(0);
                value = c.GetInt("AllowFingerprint");
            }
            else {
                value = 0;
            }
            c.Close();
            returnvalue = value;
        }
        catch (Exception e) {
            ba.setLastException(e);
        }

        return returnvalue;
    }

    /** Returns the given column of an account type, or "" if there is none. */
    public String  getAccountTypeField(int intid,
                                       String field)
        throws Exception {
        try {

            // Only the ID is bound as a parameter. The field text becomes part of the statement,
            // so it must be a column name of lst_kontoart.
            String strreturn = _db._db.ExecQuerySingleResult2("SELECT "+field+" FROM lst_kontoart WHERE ID=?",
                                                                 new String[] {BA.NumberToString(intid)});
            // A null result (no matching ID) falls through to the final return "".
            if (strreturn == null) {
            }
            else {
                return strreturn;
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("455181317", "Datenbank GetAccountTypeField Fehler: "+Common.LastException(getActivityBA()).getMessage(),
                           Colors.Red);
        }

        return "";
    }

    /** Returns the given column of the user's newest active (status 3) or inactive address. */
    public String  getAddress(String field,
                              int userID,
                              boolean aktiv)
        throws Exception {
        String strreturn = "";

        try {

            strreturn = "";
            if (aktiv == true) {
                // The single-result query takes the first row, so ORDER BY ID DESC returns the
                // address with the highest ID.
                strreturn = _db._db.ExecQuerySingleResult2("SELECT "+field+" FROM tbl_Adressen WHERE Status==3 AND BenutzerID=? ORDER BY ID DESC",
                                                              new String[] {BA.NumberToString(userID)});
            }
            else {
                strreturn = _db._db.ExecQuerySingleResult2("SELECT "+field+" FROM tbl_Adressen WHERE Status<>3 AND BenutzerID=? ORDER BY ID DESC",
                                                              new String[] {BA.NumberToString(userID)});
            }
            // A null result means no matching address and is turned into "". An exception leaves
            // the initial "".
            if (strreturn == null) {
                return "";
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("457999383", "Datenbank getAdress Fehler: "+Common.LastException(getActivityBA()).getMessage(),
                           Colors.Red);
        }

        return strreturn;
    }

    /** Returns the names of all advertising premiums. */
    public List  getAdvertisingpremiums()
        throws Exception {
        SQL.ResultSetWrapper rst;
        List returnlist = new List();

        returnlist.Initialize();

        rst = new SQL.ResultSetWrapper();

        try {

            rst = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                           _db._db.ExecQuery("SELECT Name FROM tbl_advertisingpremium "));
            // If reading fails partway, the names added so far are still returned.
            while (rst.NextRow()) {
                returnlist.Add(rst.GetString("Name"));
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);

            Common.LogImpl("464815114", "Datenbank GetAdvertisingpremiums Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        return returnlist;
    }

    /** Returns the ID of the advertising premium with the given name, 0 on error. */
    public int  getAdvertisingpremiumId(String name)
        throws Exception {
        int i = 0;

        try {

            // Parsing through double accepts text such as "4" or "4.0". When no premium has that
            // name the result is null, parseDouble throws, and the catch returns 0.
            i = (int) (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_advertisingpremium WHERE Name =?",
                                                                                     new String[] {name})));
            return i;
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("464880646", "Datenbank GetAdvertisingpremiumID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
            return 0;
        }
    }

    /** Counts the bank connections whose send status is not 8. */
    public int  getBankConnectionCount()
        throws Exception {
        double count = 0;
        try {

            // COUNT comes back as text and is parsed, e.g. "3" gives 3.0 and then 3. This keeps
            // every status other than 8, including values above 8, while getActiveBankAccounts
            // keeps only those below 8.
            count = Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bankverbindung WHERE SendestatusID<>8"));

        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454788101", "Datenbank ConutNews Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
            return 0;
        }

        return (int) (count);
    }

    /** Returns id/iban maps of the bank connections whose send status is below 8. */
    public List  getActiveBankAccounts()
        throws Exception {
        SQL.CursorWrapper rst;
        Map tmpM;
        List tmpL = new List();

        tmpL.Initialize();

        rst = new SQL.CursorWrapper();

        try {

            rst = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                        _db._db.ExecQuery("SELECT * FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC"));
            // With no rows the loop is skipped and an empty, initialized list is returned.
            if (rst.getRowCount() > 0) {

                // Walks positions 0 to rowCount-1 with a fixed step of 1, so only the ascending
                // branch of the condition ever applies.
                for (int i = 0,
                     step3 = 1,
                     limit3 = rst.getRowCount() - 1; (step3 > 0 && i <= limit3) || (step3 < 0 && i >= limit3); i = i + step3) {
                    rst.setPosition(i);
                    tmpM = new Map();
                    tmpM.Initialize();
                    tmpM.Put("id", rst.GetInt("ID"));
                    tmpM.Put("iban", rst.GetString("IBAN"));
                    tmpL.Add(tmpM.getObject());
                }
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454984728", "Datenbank getActiveBankAccounts Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        return tmpL;
    }

    /** Returns ID/zeitraum maps of the bonus periods available to the user in the given bonus group. */
    public List  getAllBonusPeriodsToRegister(int bonusgruppeID,
                                              int userID)
        throws Exception {
        SQL.ResultSetWrapper rst;
        List tmpl = new List();

        tmpl.Initialize();

        rst = new SQL.ResultSetWrapper();

        try {

            String sSQL = "SELECT p.ID, p.zeitraum, p.GueltigVon FROM tbl_BonusPeriod p, tbl_Bonusverfuegbarkeit f ";
            sSQL = sSQL+"WHERE p.ID=f.zeitraumid ";
            sSQL = sSQL+"AND bonusgruppeid=? AND benutzerid=?  ";
            // GROUP BY p.ID keeps one row per period even when several availability rows match it,
            // newest GueltigVon first.
            sSQL = sSQL+"GROUP BY p.ID ORDER BY p.GueltigVon DESC";
            rst = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(rst,
                                                                           _db._db.ExecQuery2(sSQL,
                                                                                                 new String[] {BA.NumberToString(bonusgruppeID),
                                                                                                               BA.NumberToString(userID)}));
            Map zeile;

            while (rst.NextRow()) {
                zeile = new Map();
                zeile.Initialize();
                zeile.Put("ID", rst.GetInt("p.ID"));
                zeile.Put("zeitraum", rst.GetString("p.zeitraum"));
                tmpl.Add(zeile.getObject());
            }

            rst.Close();
        }
        catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("450331669", "Datenbank GetAllBonusPeriodsToRegister Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),
                           Colors.Red);
        }

        // This is logged after a failure too; the list then holds only the rows added before the
        // exception.
        Common.LogImpl("450331671", "Zeiträume Liste erstellt", 0);
        return tmpl;
    }



    // Collects the IDs of all bonus periods used by the given module, sorted ascending.
    public List _getallperiodlist(int moduleId)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            SQL.CursorWrapper emptyCursor = new SQL.CursorWrapper();
            SQLCipher sql = _db._db;
            String[] queryArgs = new String[1];
            String moduleIdText = BA.NumberToString(moduleId);
            int calculationRow = 0;
            queryArgs[0] = moduleIdText;
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(emptyCursor,
                    sql.ExecQuery2("SELECT f.zeitraumid FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusgruppe g WHERE g.ID=f.bonusgruppeid AND g.ModulID=? GROUP BY f.zeitraumid",
                    queryArgs));
            // With zero rows lastRow would be -1 and the loop would not run anyway, so this check
            // only skips the setup.
            if (cursor.getRowCount() > 0) {
                int lastRow = cursor.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    cursor.setPosition(row);
                    list.Add(cursor.GetInt("f.zeitraumid"));
                }
            }
            // Period IDs from bonus activities are merged in only when this setting is true.
            boolean periodInBonusbook = BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInBonusbook"));
            listutilities listUtils = new listutilities();
            if (periodInBonusbook) {
                cursor.Close();
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _db._db.ExecQuery2("SELECT a.zeitraumid FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba, tbl_Bonusgruppe g WHERE a.BonusartID=ba.ID AND g.ModulID=? AND g.ID=ba.BonusGruppeID GROUP BY a.zeitraumid",
                        new String[]{BA.NumberToString(moduleId)}));
                if (cursor.getRowCount() > 0) {
                    int lastRow = cursor.getRowCount() - 1;
                    for (int row = 0; row <= lastRow; row++) {
                        cursor.setPosition(row);
                        listUtils = new listutilities();
                        // Membership is tested on the decimal text of the ID. The first query's
                        // IDs are added unchecked because its GROUP BY already makes them unique.
                        if (!listUtils._listcontainstring(list, BA.NumberToString(cursor.GetInt("zeitraumid")))) {
                            list.Add(cursor.GetInt("zeitraumid"));
                        }
                    }
                }
            }
            // Payout periods and payout-calculation periods are added only when this setting is
            // true.
            if (BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInAuszhalung"))) {
                SQL.CursorWrapper payoutCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _db._db.ExecQuery2("SELECT ZeitraumID FROM tbl_bonusauszahlung WHERE ModulID=? GROUP BY ZeitraumID",
                        new String[]{BA.NumberToString(moduleId)}));
                if (payoutCursor.getRowCount() > 0) {
                    int lastRow = payoutCursor.getRowCount() - 1;
                    for (int row = 0; row <= lastRow; row++) {
                        payoutCursor.setPosition(row);
                        if (!listUtils._listcontainstring(list, BA.NumberToString(payoutCursor.GetInt("ZeitraumID")))) {
                            list.Add(payoutCursor.GetInt("ZeitraumID"));
                        }
                    }
                }
                payoutCursor.Close();
                cursor.Close();
                cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _db._db.ExecQuery2("SELECT ZeitraumID FROM tbl_bonusauszahlungkalkulation WHERE ModulID=? GROUP BY ZeitraumID",
                        new String[]{BA.NumberToString(moduleId)}));
                if (cursor.getRowCount() > 0) {
                    int lastRow = cursor.getRowCount() - 1;
                    // calculationRow starts at 0 and is used only by this loop.
                    for (; calculationRow <= lastRow; calculationRow++) {
                        cursor.setPosition(calculationRow);
                        if (!listUtils._listcontainstring(list, BA.NumberToString(cursor.GetInt("ZeitraumID")))) {
                            list.Add(cursor.GetInt("ZeitraumID"));
                        }
                    }
                }
            }
            cursor.Close();
            // The three merges append in query order, so this ascending sort sets the result
            // order. For example, [3, 1] merged with [2, 3] becomes [1, 2, 3].
            list.Sort(true);
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank GetAllPeriodList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("451707979", message, Colors.Red);
        }
        return list;
    }

    // Builds one entry (id, dontshow) for every calendar appointment matching the given appointment data.
    public List _getappointmentsendlist(Map appointment,
            int dontShow) throws Exception {
        List list = new List();
        list.Initialize();
        try {
            SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery2("SELECT ID FROM tbl_gesundheitskalender WHERE benutzer_id=? AND anzeigen=? AND terminartbezeichnung=? AND impfungsbezeichnung=?",
                    new String[]{BA.ObjectToString(appointment.Get("benutzer_id")), BA.ObjectToString(appointment.Get("anzeigen")),
                    BA.ObjectToString(appointment.Get("terminartbezeichnung")),
                    BA.ObjectToString(appointment.Get("impfungsbezeichnung"))}));
            // Every matching appointment gets the same dontShow value passed in by the caller.
            while (resultSet.NextRow()) {
                Map entry = new Map();
                entry.Initialize();
                entry.Put("id", resultSet.GetInt("ID"));
                entry.Put("dontshow", dontShow);
                list.Add(entry.getObject());
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK GetAppointmentSendList Fehler: "
                    + Common.LastException(getActivityBA()).getMessage();
            Common.LogImpl("456164370", message, Colors.Red);
        }
        return list;
    }

    // Returns the attachment IDs of a message, looked up by its web ID if set, else by its local ID.
    public List _getattachmentidlist(int messageWebId,
            int messageId) throws Exception {
        List list = new List();
        list.Initialize();
        int row = 0;
        // A positive web ID with no link rows does not fall back to the local ID, because the
        // local lookup runs only when the web ID is exactly 0. A negative web ID matches neither
        // branch and yields an empty list.
        if (messageWebId > 0
                && _db._recordexistsbyid("tbl_nachrichtenanhang_nachricht",
                "tbl_nachrichten_webID", messageWebId)) {
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT tbl_nachrichtenanhang_ID FROM tbl_nachrichtenanhang_nachricht WHERE tbl_nachrichten_webID=?",
                    new String[]{BA.NumberToString(messageWebId)}));
            // The record check above ensures at least one row, so lastRow is at least 0.
            int lastRow = cursor.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                cursor.setPosition(row);
                list.Add(cursor.GetInt("tbl_nachrichtenanhang_ID"));
            }
            cursor.Close();
        } else if (messageWebId == 0
                && _db._recordexistsbyid("tbl_Nachrichtenanhang",
                "NachrichtID", messageId)) {
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT ID FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",
                    new String[]{BA.NumberToString(messageId)}));
            // The row count is logged as an informational message before the IDs are collected.
            Common.LogImpl("453936146", "attachementCursor.RowCount: " + BA.NumberToString(cursor.getRowCount()), 0);
            int lastRow = cursor.getRowCount() - 1;
            for (; row <= lastRow; row++) {
                cursor.setPosition(row);
                list.Add(cursor.GetInt("ID"));
            }
            cursor.Close();
        }
        return list;
    }

    // Wraps QR data together with the encoding setting and its key into a JSON string.
    public String _createqrdatajson(String qrData)
            throws Exception {
        Map payload = new Map();
        payload.Initialize();
        payload.Put("qrDaten", qrData);
        // The same setting supplies both the "encode" value and, converted to int, the selector
        // passed to _getkey. The receiver therefore gets the mode together with its matching key.
        payload.Put("encode", configsettings.settings.Get("VerschluesselungAuDaten"));
        payload.Put("key",
                cencode._getkey(getActivityBA(),
                (int) BA.ObjectToNumber(configsettings.settings.Get("VerschluesselungAuDaten"))));
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        // The generator serialises the whole map, so the three keys qrDaten, encode and key make
        // up the JSON object.
        generator.Initialize(payload);
        return generator.ToString();
    }

    // Wraps AU data together with the encoding setting and its key into a JSON string.
    public String _createaudatajson(String auData)
            throws Exception {
        Map payload = new Map();
        payload.Initialize();
        payload.Put("auDaten", auData);
        // This uses the same setting and key derivation as _createqrdatajson. Only the data field
        // name auDaten differs.
        payload.Put("encode", configsettings.settings.Get("VerschluesselungAuDaten"));
        payload.Put("key",
                cencode._getkey(getActivityBA(),
                (int) BA.ObjectToNumber(configsettings.settings.Get("VerschluesselungAuDaten"))));
        JSONParser.JSONGenerator generator = new JSONParser.JSONGenerator();
        generator.Initialize(payload);
        return generator.ToString();
    }


	public int getAuNotification(int benutzerID) throws Exception{
		try {
			String sql = "SELECT AUNotification From tbl_aunotification WHERE BenutzerID=?";
			// The single result is parsed as a double and truncated, so "3.0" gives 3. No row
			// fails the parse and ends in the catch, returning 0.
			int nr = (int)Double.parseDouble(_db._db.ExecQuerySingleResult2(sql, new String[]{BA.NumberToString(benutzerID)}));

			if (Common.IsNumber(BA.NumberToString(nr))) return nr; else return 0;
		} catch(Exception ex) {
			ba.setLastException(ex);
			anywheresoftware.b4a.keywords.Common.LogImpl("455640072","kein Eintrag",0);
		}
        return 0;
	}
	public int getAuZuVerschickenCount() throws Exception{

        String sql = "SELECT count(*) FROM tbl_AuZuVerschicken";
		// count(*) always returns one row. Errors are not caught here and reach the caller.
		return (int)Double.parseDouble(_db._db.ExecQuerySingleResult(sql));
	}
	public int getBankAccountIdByIban(String IBAN) throws Exception{
		double ID;
		try {
			String sql = "SELECT ID FROM tbl_bankverbindung WHERE IBAN=?";
			// No matching IBAN fails the parse, so 0 means either not found or a query error.
			ID = Double.parseDouble(_db._db.ExecQuerySingleResult2(sql, new String[]{IBAN}));
		} catch (Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("455115781", "Datenbank GetBankAcconutID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			return 0;
		}
		return (int)ID;
	}
	public String getBankAccountField(int ID, String field) throws Exception{
		String nr;
		try {
			String sql = "SELECT " + field +" FROM tbl_bankverbindung WHERE ID=?";
			nr = _db._db.ExecQuerySingleResult2(sql, new String[]{BA.NumberToString(ID)});
			// A null result, from no row or a NULL column, falls through to the empty string.
			if (nr != null)
				return nr;
		}  catch (Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("455050245", "Datenbank GetBankAcconutsField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		return "";
	}
	public anywheresoftware.b4a.objects.collections.List getBankAccountsList() throws Exception{
		SQL.CursorWrapper cur;
		anywheresoftware.b4a.objects.collections.List accList = new anywheresoftware.b4a.objects.collections.List();
		accList.Initialize();
		try {
			// Lower SendestatusID comes first. Within a status, the latest GueltigBis, then
			// GueltigAb, then highest ID lead.
			String sql =  "SELECT * FROM tbl_bankverbindung ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC" ;
			cur = (SQL.CursorWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery(sql));
			if (cur.getRowCount() > 0) {
				for(int i = 0; i <= cur.getRowCount()-1; i++) {
					cur.setPosition(i);
					anywheresoftware.b4a.objects.collections.Map item = new anywheresoftware.b4a.objects.collections.Map();
					item.Initialize();
					item.Put("id",cur.GetInt("ID"));
                    item.Put("iban",cur.GetString("IBAN"));
                    item.Put("bic",cur.GetString("BIC"));
                    item.Put("from",cur.GetString("GueltigAb"));
                    item.Put("state",cur.GetInt("SendestatusID"));

                    item.Put("SepaAb",cur.GetString("SepaAb"));
                    item.Put("SepaBis",cur.GetString("SepaBis"));

                    accList.Add(item.getObject());
				}
			}
			cur.Close();
		} catch(Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("454722583","Datenbank getBankAccountsList Fehler7: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		// A failure partway through still returns the rows already added.
		return accList;
	}

    public String getBankAccountsStringList() throws Exception{
        SQL.ResultSetWrapper cur;
        String accountList = "";
        String sql = "";
        try {
            // Only accounts with SendestatusID below 8 are listed, in the same order as
            // getBankAccountsList.
            sql = "SELECT IBAN FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC" ;
                cur = (SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery(sql));
                while (cur.NextRow()){
                    // The first IBAN gets no separator, giving "A, B". No rows give the empty
                    // string.
                    if (accountList.length() == 0) {
                        accountList = cur.GetString("IBAN");
                    } else {
                        accountList += ", " + cur.GetString("IBAN");
                    }
                 }
                cur.Close();
       } catch(Exception e) {
                ba.setLastException(e);
                anywheresoftware.b4a.keywords.Common.LogImpl("454853648","getBankAccountsStringList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return accountList;
    }

	public String getBarmeniaVersNr() throws Exception {
		SQL.ResultSetWrapper cur;
        String sql = "";
		String ret = "";
		try {
			sql = "SELECT versNr FROM lst_extern_link WHERE art=?" ;
			cur = (SQL.ResultSetWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2(sql,new String[]{"barmenia"}));
            // Each row overwrites the previous one, so with several matching rows the last one
            // read wins.
            while (cur.NextRow()){
                ret = cur.GetString("versNr");
				anywheresoftware.b4a.keywords.Common.LogImpl("464421895","VersNr " + cur.GetString("versNr"), Colors.Magenta);
                // a missing number counts as empty
                if (ret == null)
                    ret = "";
            }
            cur.Close();
		} catch(Exception e) {
			ba.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("464421901", "Datenbank GetBarmeniaVersNr Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}
		// A 12-character number loses its first character, so 12 characters become 11. Any other
		// length, including empty, is returned unchanged.
		return ret.length() == 12 ? ret.substring(1) : ret;
	}

	public String getBirthDate(int benutzerID) throws Exception{
		String geburtsdatum = "";
		try {
			SQL.CursorWrapper cur;
			cur = (SQL.CursorWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT ID,Geburtsdatum FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(benutzerID)}));
			// Only exactly one row yields a date. No row leaves the empty string.
			if (cur.getRowCount() == 1) {
				cur.setPosition(0);
				geburtsdatum = cur.GetString("Geburtsdatum");
			}
			cur.Close();
		} catch (Exception ex) {
			ba.setLastException(ex);
			anywheresoftware.b4a.keywords.Common.LogImpl("460424206","CDatabaseBKK GetBirthDate Fehler" + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}
		return geburtsdatum;
	}




/**
 * Always returns an initialized map. It stays empty when the queue table has no row or the query
 * fails, so callers must check for keys before use.
 */
public Map  _getbonus()throws Exception{
Map _mp = null;
Map _zusatzinfos = null;
Map _entry = null;
Map _mpc = null;
List _lst = null;
SQL.CursorWrapper _c = null;
String _nachweis = "";
String _betrag = "";
String _code = "";
JSONParser _parser = null;
_mp = new Map();
_mp.Initialize();
try {
_c = new SQL.CursorWrapper();
// LIMIT 1 means each call handles at most one queued row, so the row count is only ever 0 or 1.
_c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),_db._db.ExecQuery("SELECT Bonus,ID,BenutzerId,HauptID,BonusartId,BonusNachweisArtID,AktivitaetDatum,ErfassungDatum,Nachweis,Code,zeitraumid,Betrag,ZugehoerigZurBonusaktivitaet FROM tbl_BonusZuVerschicken LIMIT 1"));
if (_c.getRowCount()==1) { 
_c.setPosition((int) (0));
Common.LogImpl("458392586","bonusart id aus aktionscode: "+BA.NumberToString(_c.GetInt("BonusNachweisArtID")),0);
_mp.Put((Object)("Bonus"),(Object)(_c.GetString("Bonus")));
_mp.Put((Object)("ID"),(Object)(_c.GetInt("ID")));
_mp.Put((Object)("BenutzerId"),(Object)(_c.GetInt("BenutzerId")));
_mp.Put((Object)("HauptID"),(Object)(_c.GetInt("HauptID")));
_mp.Put((Object)("BonusartId"),(Object)(_c.GetInt("BonusartId")));
_mp.Put((Object)("BonusNachweisArtID"),(Object)(_c.GetInt("BonusNachweisArtID")));
_mp.Put((Object)("AktivitaetDatum"),(Object)(_c.GetString("AktivitaetDatum")));
_mp.Put((Object)("ErfassungDatum"),(Object)(_c.GetString("ErfassungDatum")));
_mp.Put((Object)("zeitraumid"),(Object)(_c.GetInt("zeitraumid")));
_mp.Put((Object)("zugehoerigzurbonusaktivitaet"),(Object)(_c.GetString("ZugehoerigZurBonusaktivitaet")));
_nachweis = _c.GetString("Nachweis").trim();
_betrag = _c.GetString("Betrag");
_code = _c.GetString("Code");
// the stored proof may carry additional info as JSON
if (_nachweis.length()>0 && _nachweis.contains("zusatzinfos")) { 
_zusatzinfos = new Map();
_parser = new JSONParser();
_parser.Initialize(_nachweis);
_zusatzinfos = _parser.NextObject();
// Only the inner "zusatzinfos" value of the parsed JSON is kept, not the whole object.
_mp.Put((Object)("zusatzinfos"),(Object)(_zusatzinfos.Get((Object)("zusatzinfos"))));
_mp.Put((Object)("Nachweis"),getBonusProofList(_c.GetInt("ID")).getObject());
 };
// an action code is sent as the proof itself
if (_code.length()>0) { 
_entry = new Map();
_lst = new List();
_entry.Initialize();
// A code fills Nachweis only for art ids 5 and 2. For these it replaces any Nachweis already set
// from the zusatzinfos branch, and other ids leave Nachweis as it was.
if (_c.GetInt("BonusNachweisArtID")==5) { 
_mpc = new Map();
_mpc.Initialize();
_mpc.Put((Object)("code"),(Object)(_code));
_entry.Put((Object)("nachweis"),_mpc.getObject());
_entry.Put((Object)("bonusnachweisartid"),(Object)(_c.GetInt("BonusNachweisArtID")));
_lst.Initialize();
_lst.Add(_entry.getObject());
_mp.Put((Object)("Nachweis"),_lst.getObject());
 };
if (_c.GetInt("BonusNachweisArtID")==2) { 
_mpc = new Map();
_mpc.Initialize();
_mpc.Put((Object)("code"),(Object)(_code));
_entry.Put((Object)("nachweis"),_mpc.getObject());
_entry.Put((Object)("bonusnachweisartid"),(Object)(_c.GetInt("BonusNachweisArtID")));
_lst.Initialize();
_lst.Add(_entry.getObject());
_mp.Put((Object)("Nachweis"),_lst.getObject());
 };
 }else {
_mp.Put((Object)("Nachweis"),getBonusProofList(_c.GetInt("ID")).getObject());
 };
// The result always carries a zusatzinfos map, empty when the stored proof had none, before Betrag
// is passed to _putrechnungsbetrag.
_zusatzinfos = new Map();
if (_mp.ContainsKey((Object)("zusatzinfos"))) { 
_zusatzinfos = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),(java.util.Map)(_mp.Get((Object)("zusatzinfos"))));
 }else {
_zusatzinfos.Initialize();
 };
_mp.Put((Object)("zusatzinfos"),(Object)(_putrechnungsbetrag(_betrag,_zusatzinfos).getObject()));
 };
_c.Close();
 } 
       catch (Exception e71) {
			ba.setLastException(e71);
Common.LogImpl("458392663","Datenbank getBonus Fehler: "+Common.LastException(getActivityBA()).getMessage(),Common.Colors.Red);
 };
return _mp;
}
/**
 * Counts activities in one bonus group and period with status below 8. A query error also yields
 * 0, so it cannot be told apart from no matches.
 */
public int  _getbonusactivitynumber(int _bonusgroupid,int _userid,int _periodid)throws Exception{
double _dresult = 0;
int _luserid = 0;
// without a user id the logged-in user is counted
if (_userid==0) { 
_luserid = login._currentuserid;}
else {
_luserid = _userid;};
try {
// COUNT(*) comes back as text and is parsed as a double before being cut to int.
_dresult = (double)(Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND ba.BonusGruppeID=? AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(_luserid),BA.NumberToString(_bonusgroupid),BA.NumberToString(_periodid)})));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("451511307","Datenbank GetBonusAcitvityNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
return (int) (0);
 };
return ((int)(_dresult));
}
/**
 * Same count as above, matching either of two groups.
 */
public int  _getbonusactivitynumberbygroups(int _groupid1,int _groupid2,int _userid,int _periodid)throws Exception{
double _dresult = 0;
int _luserid = 0;
if (_userid==0) { 
_luserid = login._currentuserid;}
else {
_luserid = _userid;};
try {
_dresult = (double)(Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND (ba.BonusGruppeID=? OR ba.BonusGruppeID=?) AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(_luserid),BA.NumberToString(_groupid1),BA.NumberToString(_groupid2),BA.NumberToString(_periodid)})));
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("451576844","Datenbank GetBonusAcitvityNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
return (int) (0);
 };
return ((int)(_dresult));
}
/**
 * Returns "" when no row matches, the value is null, or the query fails. _fieldname is placed into
 * the SQL text as given, so it must be a column name of tbl_Bonusaktivitaet.
 */
public String  _getbonusbookfield(int _bonusid,String _fieldname)throws Exception{
String _sresult = "";
try {
_sresult = _db._db.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_Bonusaktivitaet WHERE ID=?",new String[]{BA.NumberToString(_bonusid)});
if (_sresult!= null) { 
return (_sresult);};
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("451380233","Datenbank GetBonusbookField Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return ("");
}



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
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _db._db.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.ID="+BA.NumberToString(_bonusartid)+" AND f.zeitraumid=? AND f.benutzerid=? AND f.bonusartid=a.ID AND f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_zeitraumid),BA.NumberToString(_benutzerid)}));
// Every qualifying row overwrites the same keys in _bk, so the returned map holds the last row
// that passes the filters in Sortierung order. If no row passes, the map is empty but initialized.
while (_rs.NextRow()) {
// skip bonus types outside their own validity dates
if (_rs.GetString("agv")!= null && _rs.GetString("agv").length()>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};};
// The end date parses to midnight at the start of that day, so the bonus type is already skipped
// during the whole of its last listed day.
if (_rs.GetString("agb")!= null && _rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
if (IsBirthdateAllowed(_benutzerid,(int) (-1),_rs.GetInt("MinAlter"),_rs.GetInt("MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("GueltigVon"),_rs.GetString("GueltigBis"))==anywheresoftware.b4a.keywords.Common.False) { 
continue;};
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
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _db._db.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.ID=? AND f.benutzerid=? AND f.bonusartid=a.ID AND f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_bonusartid),BA.NumberToString(_benutzerid)}));
while (_rs.NextRow()) {
if (_rs.GetString("agv")!= null && _rs.GetString("agv").length()>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};};
if (_rs.GetString("agb")!= null && _rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
if (IsBirthdateAllowed(_benutzerid,(int) (-1),_rs.GetInt("MinAlter"),_rs.GetInt("MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("GueltigVon"),_rs.GetString("GueltigBis"))==anywheresoftware.b4a.keywords.Common.False) { 
continue;};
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
_s = _db._db.ExecQuerySingleResult2("SELECT frequenz FROM tbl_Bonusart WHERE ID=?",new String[]{BA.NumberToString(_bonusartid)});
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
if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("BonusZeitraumInBonusMain")))) { 
return getBonusGroupActivitiesFromPeriod(_groupid,_benutzerid,bonusmaintui._selectedperiodid);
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
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_rs, _db._db.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,f.zeitraumid,a.BonusName,a.BonusNameKurz,a.BonusNachweisArtID,a.Punktzahl,a.Infotext,a.MinAlter,a.MaxAlter,a.nurGeschlecht,a.GueltigVon AS agv,a.GueltigBis AS agb,a.Konfig AS bonusartkonfig,b.Geburtsdatum,b.Geschlecht,g.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart a, tbl_Bonusverfuegbarkeit f, tbl_Benutzer b, tbl_bonusgruppe g, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND g.ID=a.BonusGruppeID AND a.BonusGruppeID=? AND f.benutzerid=? And f.bonusartid=a.ID And f.benutzerid=b.ID ORDER BY a.Sortierung",new String[]{BA.NumberToString(_groupid),BA.NumberToString(_benutzerid)}));
if (_rs.getRowCount()>0) { 
{
final int step35 = 1;
final int limit35 = (int) (_rs.getRowCount()-1);
// Visits rows 0 to getRowCount-1 by cursor position.
for (_i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
_rs.setPosition(_i);
// each bonus type is listed only once
if (containsId(_rs.GetInt("ID"),_l)) { 
continue;};
_res = (_rs.GetString("agv")== null) ? 0 : _rs.GetString("agv").length();
if (_res>9) { 
if (DateTime.getNow()<DateTime.DateParse(_rs.GetString("agv"))) { 
continue;};
 };
if (_rs.GetString("agb")!= null && _rs.GetString("agb").length()>9) { 
if (DateTime.getNow()>DateTime.DateParse(_rs.GetString("agb"))) { 
continue;};};
_erlaubt = IsBirthdateAllowed(_benutzerid,(int) (-1),_rs.GetInt("a.MinAlter"),_rs.GetInt("a.MaxAlter"),_rs.GetString("bonusartkonfig"),_rs.GetString("p.GueltigVon"),_rs.GetString("p.GueltigBis"));
// Rows rejected by IsBirthdateAllowed are left out of the list.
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


/**
 * Reads bonus groups, bonus activities and their period mappings from _db._db. On a
 * query error each method logs it, records it via ba.setLastException and returns a fallback value
 * instead of throwing.
 */

	
	/**
	 * Lists the activities of one bonus group that are offered to a user in a period and pass the
	 * date, age/config and gender checks. A user_id of 0 means the logged-in user. On error, the
	 * rows collected so far are returned.
	 */
	public List  getBonusGroupActivitiesFromPeriod(int bonusGroupId, int user_id, int periodID) throws Exception {
		List activityList=new List();
        Map moduleData;
        SQL.ResultSetWrapper _cursor = new SQL.ResultSetWrapper();
        activityList.Initialize();
        // This sets the date format process-wide. DateParse below depends on it to read agv/agb as
        // yyyy-MM-dd.
        DateTime.setDateFormat("yyyy-MM-dd");
        
        if (user_id==0) user_id=login._currentuserid;
       
		try {
			_cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
					_db._db.ExecQuery2("SELECT a.ID,a.frequenz,a.BonusGruppeID,"
							+ "f.zeitraumid,"
							+ "a.BonusName,"
							+ "a.BonusNameKurz,"
							+ "a.BonusNachweisArtID,"
							+ "a.Punktzahl,"
							+ "a.Infotext,"
							+ "a.MinAlter,"
							+ "a.MaxAlter,"
							+ "a.nurGeschlecht,"
							+ "a.GueltigVon AS agv,"
							+ "a.GueltigBis AS agb,"
							+ "a.Konfig AS bonusartkonfig,"
							+ "b.Geburtsdatum,"
							+ "b.Geschlecht,"
							+ "g.Konfig,"
							+ "p.GueltigVon,"
							+ "p.GueltigBis"
							+ " FROM tbl_Bonusart a, "
							+ "tbl_Bonusverfuegbarkeit f, "
							+ "tbl_Benutzer b, "
							+ "tbl_bonusgruppe g, "
							+ "tbl_BonusPeriod p "
							+ "WHERE p.ID=f.zeitraumid AND "
							+ "g.ID=a.BonusGruppeID AND "
							+ "a.BonusGruppeID=? AND "
							+ "f.zeitraumid=? AND "
							+ "f.benutzerid=? And "
							+ "f.bonusartid=a.ID And "
							+ "f.benutzerid=b.ID "
							+ "ORDER BY a.Sortierung",
							new String[] { BA.NumberToString(bonusGroupId),
									BA.NumberToString(periodID),BA.NumberToString(user_id)}));
			

			
			while (_cursor.NextRow()){
				moduleData= new Map();
				// A row is only processed when containsId returns false for its ID against the
				// list built so far. This matters because the joins can return the same activity
				// more than once.
				if (!containsId(_cursor.GetInt("ID"), activityList)) {//Prüfen ob die Aktivität in der Liste schon vorhanden ist.
					// Values shorter than 10 characters, including empty ones and NULL, cannot hold
					// a full yyyy-MM-dd date. They are treated as having no start bound.
					if (_cursor.GetString("agv") != null && _cursor.GetString("agv").length() > 9) {
						if (DateTime.getNow() < DateTime.DateParse(_cursor.GetString("agv")))   continue;
					}
					// The same length rule applies to the end bound. An activity whose agb lies
					// before now is skipped.
					if (_cursor.GetString("agb") != null && _cursor.GetString("agb").length() > 9) {
						if (DateTime.getNow() > DateTime.DateParse(_cursor.GetString("agb")))   continue;
					}
					if (IsBirthdateAllowed(user_id, -1, _cursor.GetInt("MinAlter"), _cursor.GetInt("MaxAlter"), _cursor.GetString("bonusartkonfig"),_cursor.GetString("GueltigVon"),_cursor.GetString("GueltigBis"))) {// sonst die nächste prüfen
						// A nurGeschlecht of 0 or less means no restriction. Otherwise it must
						// equal the user's Geschlecht.
						if (_cursor.GetInt("nurGeschlecht") > 0) {
				            if (_cursor.GetInt("nurGeschlecht")!=_cursor.GetInt("Geschlecht")) continue;
				        }
						moduleData.Initialize();
						moduleData.Put("ID",_cursor.GetInt("ID"));
						moduleData.Put("frequenz",_cursor.GetInt("frequenz"));
						// The caller's group ID is stored rather than the column value. The WHERE
						// clause guarantees they are equal.
						moduleData.Put("BonusGruppeID",bonusGroupId);
						moduleData.Put("zeitraumid",_cursor.GetInt("zeitraumid"));
						moduleData.Put("BonusName",_cursor.GetString("BonusName"));
						moduleData.Put("BonusNameKurz",_cursor.GetString("BonusNameKurz"));
						moduleData.Put("BonusNachweisArtID",_cursor.GetInt("BonusNachweisArtID"));
						moduleData.Put("Punktzahl",_cursor.GetInt("Punktzahl"));
						moduleData.Put("Infotext",_cursor.GetString("Infotext"));
						moduleData.Put("MinAlter",_cursor.GetInt("MinAlter"));
						moduleData.Put("MaxAlter",_cursor.GetInt("MaxAlter"));
						moduleData.Put("nurGeschlecht",_cursor.GetInt("nurGeschlecht"));
						
						moduleData.Put("GueltigVon",_cursor.GetString("GueltigVon"));
						moduleData.Put("GueltigBis",_cursor.GetString("GueltigBis"));
				         
				        moduleData.Put("Konfig",_cursor.GetString("Konfig"));
				        moduleData.Put("bonusartkonfig",_cursor.GetString("bonusartkonfig"));
				        
				      
				        activityList.Add(moduleData.getObject());
						moduleData=null;
					}
				}
			}
			
			_cursor.Close();
			
		} 	 catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452035665","Datenbank GetBonusGroupActivitiesFromPeriod Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
			
		}
		return activityList;
	}
	/**
	 * Returns "" when there is no row, the value is null, or the query fails, so callers cannot
	 * tell these cases apart. The field name is inserted as SQL text because a column name cannot
	 * be a bound parameter.
	 */
	public String getBonusGroupField(int id, String field) throws Exception {
		try{
			String returnFieldValue=  _db._db.ExecQuerySingleResult2("SELECT " + field + " FROM tbl_Bonusgruppe WHERE ID=?", new String[] { BA.NumberToString(id)});
				
			if (returnFieldValue!=null ){
				return returnFieldValue;
				
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("459047941","Datenbank GetBonusGroupField Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			
		}
		return "";
	}
	
	public int getBonusGroupIdFromMeasureId(int measureID) throws Exception {
		try{
			String result=  _db._db.ExecQuerySingleResult2("SELECT g.ID FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE g.ID=b.BonusGruppeID AND b.ID=?",
				new String[] {BA.NumberToString(measureID)});
			// IsNumber guards the parse. Parsing as a double and then casting accepts values like
			// "12.0" and turns them into 12.
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("459113480","Datenbank GetBonusGroupIDFromMesureID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			
		}
		// 0 means no group was found for the measure, or the query failed.
		return 0;
	}
	
	public List getBonusGroupNamesList(int modulId) throws Exception {
		List bonusGroups=new List();
        
        Map moduleData;
        SQL.CursorWrapper _cursor1 = new SQL.CursorWrapper();
        bonusGroups.Initialize();
		try {
			// The ID sort breaks ties between equal Sortierung values, so the order stays the same
			// between calls.
			_cursor1= (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_Bonusgruppe WHERE ModulID=? ORDER BY Sortierung,ID",new String[] { BA.NumberToString(modulId)}));
			if (_cursor1.getRowCount() > 0) {
				
				for (int i = 0; i < _cursor1.getRowCount() ; i++) {
					_cursor1.setPosition(i);
					moduleData= new Map();
					moduleData.Initialize();
					moduleData.Put("ID",_cursor1.GetInt("ID"));
					moduleData.Put("Bonusgruppenname",_cursor1.GetString("Bonusgruppenname"));
					moduleData.Put("Konfig",_cursor1.GetString("Konfig"));
					moduleData.Put("Infotext",_cursor1.GetString("Infotext"));
					moduleData.Put("MaximalePunkzahl",_cursor1.GetInt("MaximalePunkzahl"));
					moduleData.Put("ArtenAnzeige",_cursor1.GetString("ArtenAnzeige"));
					moduleData.Put("Sortierung",_cursor1.GetInt("Sortierung"));
					
					bonusGroups.Add(moduleData.getObject());
					moduleData=null;
				}
			}
			_cursor1.Close();
			
		} 	 catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450724889","Datenbank getBonusGroupNamesList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
			
		}
		return bonusGroups;
	}
	/**
	 * SQLwhere is appended verbatim after the table name, so it must be empty or start with a
	 * clause such as WHERE.
	 */
	public List getBonusGroupMenuList(String SQLwhere) throws Exception {
		List modules = new List();
		Map moduleData = new Map();
		SQL.ResultSetWrapper _rs= new SQL.ResultSetWrapper();
		modules.Initialize();
		try {
			_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery("SELECT * FROM tbl_Bonusgruppe " + SQLwhere));
			while (_rs.NextRow()) {
				moduleData.Initialize();
				moduleData.Put("Titel", _rs.GetString("Bonusgruppenname"));
				// The link target depends on ArtenAnzeige. Only "kachelingruppenseite", in any
				// letter case, links to the group activities page.
				if ("kachelingruppenseite".equalsIgnoreCase(_rs.GetString("ArtenAnzeige"))) {
					moduleData.Put("Link", "OGS/bonus/groupactivities/"+ _rs.GetString("ID"));
				} else {
					moduleData.Put("Link", "OGS/bonus/gruppe/"+ _rs.GetString("ID"));
				}
				moduleData.Put("Icon","");
				modules.Add(moduleData.getObject());
			 }
			_rs.Close();
		} 	 catch (Exception e) {
				ba.setLastException(e);
				Common.LogImpl("450659348","Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		    	
		}
		return modules;
	}
	
	

	
	// Mit der BonusartID die HauptartID im Zeitraum ermitteln; ohne Treffer die übergebene ID
	
	public int getBonusIdFromBonusId(int ID, int periodId) throws Exception {
		try {
			String result=  _db._db.ExecQuerySingleResult2("SELECT HauptartID FROM tbl_Bonusartzeit WHERE BonusartID=? AND ZeitraumID=?",new String[] { BA.NumberToString(ID),BA.NumberToString(periodId)});
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450593801","Datenbank GetBonusIdFromBonusID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			
		}
		return ID;
	}
	
	/**
	 * This is the reverse of getBonusIdFromBonusId: it maps a HauptartID to the BonusartID in the
	 * given period. Without a match or on error, it returns the ID that was passed in.
	 */
	public int getBonusIdFromPeriod(int ID, int periodId) throws Exception {
		try {
			String result=  _db._db.ExecQuerySingleResult2("SELECT BonusartID FROM tbl_Bonusartzeit WHERE HauptartID=? AND ZeitraumID=?",new String[] { BA.NumberToString(ID),BA.NumberToString(periodId)});
			if (result !=null && Common.IsNumber(result)) {
				return (int)Double.parseDouble(result);
			}
			
		} 	catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450528265","Datenbank GetBonusIdFromPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
			
		}
		return ID;
	}




/**
 * Returns the Nachweis value of every data row of the given bonus activity, in cursor order.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonusimageslisttodelete(int _bonusaktivitaetid) throws Exception{
anywheresoftware.b4a.objects.collections.List _myposts = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_myposts = new anywheresoftware.b4a.objects.collections.List();
_myposts.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT Nachweis FROM tbl_bonusaktivitaet_daten WHERE BonusaktivitaetID=?",new String[]{BA.NumberToString(_bonusaktivitaetid)}));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
// An empty result gives limit5 = -1, so the loop never runs and an empty list is returned.
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_myposts.Add((Object)(_rs.GetString("Nachweis")));
 }
};
_rs.Close();
 } 
       catch (Exception e8) {
			// On a failure the error is logged and the list is still returned, holding whatever
			// rows were added before it.
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("459244557","Datenbank getBonusImagesListToDelete Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _myposts;
}
/**
 * Builds one cmeasure per row of tbl_BonusZuVerschicken, passing BenutzerId and BonusartId to
 * _initialize4.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonuslist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mycolleges = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
b4a.example.cmeasure _college = null;
_mycolleges = new anywheresoftware.b4a.objects.collections.List();
_mycolleges.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery("SELECT BenutzerId,BonusartId FROM tbl_BonusZuVerschicken"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_college = new b4a.example.cmeasure();
_college._initialize4(_rs.GetInt("BenutzerId"),_rs.GetInt("BonusartId"));
_mycolleges.Add((Object)(_college));
 }
};
_rs.Close();
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("459179026","Datenbank getBonusList Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mycolleges;
}
/**
 * Returns the IDs of all active bonus structures as boxed ints, or an empty list when none are
 * active.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonusmodulelist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mycolleges = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_mycolleges = new anywheresoftware.b4a.objects.collections.List();
_mycolleges.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID FROM tbl_bonusstruktur WHERE Active=1"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_mycolleges.Add((Object)(_rs.GetInt("ID")));
 }
};
_rs.Close();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("458523661","Datenbank GetBonusModuleList Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mycolleges;
}
// Returns the ID of the active bonus module when exactly one is active, otherwise 0.
public int  _getbonusmodulid() throws Exception{
int _countmodul = 0;
try {
anywheresoftware.b4a.keywords.Common.LogImpl("458654722","_db._db.ExecQuerySingleResult(SELECT COUNT(*) FROM tbl_bonusstruktur): "+_db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusstruktur WHERE Active=1"),0);
// The single result comes back as text, so it is parsed as a double and truncated to int.
_countmodul = (int)(Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_bonusstruktur WHERE Active=1")));
anywheresoftware.b4a.keywords.Common.LogImpl("458654725","GetBonusModulID countModul: "+BA.NumberToString(_countmodul),0);
// Zero or several active modules fall through to the final return of 0, and so does any failure,
// so 0 means no single active module.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_countmodul)) && _countmodul==1) { 
return (int)(Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT ID FROM tbl_bonusstruktur WHERE Active=1 LIMIT 1")));
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("458654734","Datenbank GetBonusModulID Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
/**
 * Returns the name of module _id. A null result from the query falls through to the heading text,
 * and so does any failure.
 */
public String  _getbonusmodulname(int _id) throws Exception{
String _bonusmodulname = null;
_bonusmodulname = "";
try {
_bonusmodulname = _db._db.ExecQuerySingleResult2("SELECT Name FROM tbl_bonusstruktur WHERE ID=?",new String[]{BA.NumberToString(_id)});
// An empty name is not null and is returned as it is.
if (_bonusmodulname != null) { 
return _bonusmodulname;
 };
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("458589189","Datenbank GetBonusModulName Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Falls back to the configured heading text when no name was found.
return BA.ObjectToString(configtext._texts.Get((Object)("Heading")));
}
/**
 * The "" default is kept only when the query throws; otherwise the query result is returned
 * without a check.
 */
public String  _getbonusnamekurz(int _groupid) throws Exception{
String _result = null;
_result = "";
try {
_result = _db._db.ExecQuerySingleResult2("SELECT BonusNamekurz FROM tbl_Bonusart WHERE ID =?",new String[]{BA.NumberToString(_groupid)});
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("454657031","Datenbank GetGroupName Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
/**
 * Returns one map per page of the bonus, ordered by Seite. Each map goes in through getObject, so
 * the list holds the underlying map.
 */
public anywheresoftware.b4a.objects.collections.List  _getbonuspageslist(int _bonusid) throws Exception{
anywheresoftware.b4a.objects.collections.List _mypages = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _pages = null;
int _nr = 0;
_mypages = new anywheresoftware.b4a.objects.collections.List();
_mypages.Initialize();
try {
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_BonusartSeiten WHERE BonusID=? ORDER BY Seite",new String[]{BA.NumberToString(_bonusid)}));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_rs.setPosition(_i);
_pages = new anywheresoftware.b4a.objects.collections.Map();
_pages.Initialize();
_pages.Put((Object)("BonusID"),(Object)(_bonusid));
_pages.Put((Object)("Seite"),(Object)(_rs.GetInt("Seite")));
_pages.Put((Object)("Name"),(Object)(_rs.GetString("Name")));
// A title that is NULL or blank after trimming is replaced by the page name; for example, "  "
// gives the value of Name.
if (_rs.GetString("Titel")!= null && _rs.GetString("Titel").trim().length()>0) { 
_pages.Put((Object)("Titel"),(Object)(_rs.GetString("Titel")));
 }else {
_pages.Put((Object)("Titel"),_pages.Get((Object)("Name")));
 };
_nr = (int)(_rs.GetInt("Nachweisart"));
_pages.Put((Object)("Nachweisart"),(Object)(_nr));
_pages.Put((Object)("Optional"),(Object)(_rs.GetInt("Optional")));
_pages.Put((Object)("Min"),(Object)(_rs.GetString("Min")));
// Proof type 9 uses the configured maximum when the row has no numeric one.
if (_nr==9) { 
if (anywheresoftware.b4a.keywords.Common.IsNumber(_rs.GetString("Max"))) { 
_pages.Put((Object)("Max"),(Object)(_rs.GetString("Max")));
 }else {
// This value keeps whatever type the settings map holds, unlike the string Max taken from other
// rows.
_pages.Put((Object)("Max"),configsettings.settings.Get((Object)("ProzesseNachweis9Max")));
 };
 }else {
_pages.Put((Object)("Max"),(Object)(_rs.GetString("Max")));
 };
// Each page starts with proof number 1 and empty image, key and file name.
_pages.Put((Object)("NachweisNummer"),(Object)(1));
_pages.Put((Object)("Image"),(Object)(""));
_pages.Put((Object)("Key"),(Object)(""));
_pages.Put((Object)("DateiName"),(Object)(""));
_pages.Put((Object)("Hinweis"),(Object)(_rs.GetString("Hinweis")));
_pages.Put((Object)("Oder"),(Object)(_rs.GetString("Oder")));
_mypages.Add(_pages.getObject());
 }
};
_rs.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("461079597","Datenbank getBonusPagesList Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _mypages;
}


/**
 * Read-only lookups on the bonus tables through _db._db. Every method catches its own
 * exceptions, logs them in red and returns an empty list, an empty map, "" or 0 instead of
 * throwing, so callers cannot tell a failed query from one that found nothing.
 */

	public List getBonusPayoutCalculationList(int userId)
			throws Exception {
		List list1 = new List();
		list1.Initialize();


		try {
			SQL.CursorWrapper cursor1 = new SQL.CursorWrapper();
			// The period filter applies only when both settings are true and a period is selected
			// (periodId > 0). In every other case the user's rows from all periods are returned.
			if ((BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInBonusMain"))) && (BA.ObjectToBoolean(configsettings.settings.Get("BonusZeitraumInAuszhalung")))) {
				if ((bonusmaintui._selectedperiodid > 0)) {
					String bindArgs12[] = new String[]{ BA.NumberToString(userId), BA.NumberToString(bonusmaintui._selectedperiodid)};
					cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=? AND ZeitraumID=?" , bindArgs12));
				} else {
					String bindArgs11[] = new String[]{ BA.NumberToString(userId)};
					cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=?" , bindArgs11));
				}
			} else {
				String bindArgs10[] = new String[]{ BA.NumberToString(userId)};
				cursor1 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusauszahlungkalkulation WHERE BenutzerID=?" , bindArgs10));
			}

			int step5 = 1;
			// With an empty cursor, limit is -1, so the loop never runs and an empty list is
			// returned. The step is always 1, so only the ascending half of the loop condition is
			// ever used.
			int limit5 = (int)(cursor1.getRowCount() - 1);
			int i5 = (int)(0);
			for (int step6 = step5;
			step6											 > 0 && i5 <= limit5 || step6											 < 0 && i5 >= limit5;
			i5 = i5 + step6											) {
				cursor1.setPosition(i5);
				Map map = new Map();
				map.Initialize();
				map.Put("ID", cursor1.GetInt("ID"));
				map.Put("ModulID", cursor1.GetInt("ModulID"));
				map.Put("ZeitraumID", cursor1.GetInt("ZeitraumID"));
				map.Put("BonusgruppeID", cursor1.GetString("BonusgruppeID"));
				map.Put("BenutzerID", cursor1.GetInt("BenutzerID"));
				map.Put("Betrag", cursor1.GetDouble("Betrag"));
				map.Put("Name", cursor1.GetString("Name"));
				map.Put("Titel", cursor1.GetString("Titel"));
				map.Put("Minbetrag", cursor1.GetDouble("Minbetrag"));
				map.Put("Maxbetrag", cursor1.GetDouble("Maxbetrag"));
				map.Put("Erlaubtzeit", cursor1.GetInt("Erlaubtzeit"));
				map.Put("Erreicht", cursor1.GetInt("Erreicht"));
				list1.Add(map.getObject());
			}
			cursor1.Close();


		} catch (Exception e) {
			// This must run before the log line, because the message is read back through
			// LastException. If a row fails partway through, the rows added so far are still
			// returned.
			ba.setLastException(e);
			Common.LogImpl("452625443" , "Datenbank GetBonusPayoutCalculationList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list1;
	}
	public List getBonusPeriodList(int bonusArtId,
                                   int userId) throws Exception {
		List list1 = new List();
		list1.Initialize();

		try {
			SQL.CursorWrapper cursor = new SQL.CursorWrapper();
			String bindArgs13[] = new String[]{ BA.NumberToString(bonusArtId), BA.NumberToString(userId)};
			// Periods are returned newest first by GueltigVon, one entry per matching availability
			// row.
			cursor = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT p.ID, p.zeitraum" +
				" FROM tbl_BonusPeriod p, tbl_Bonusverfuegbarkeit f" +
				" WHERE f.zeitraumid=p.ID AND bonusartid=? AND benutzerid=?" +
				" ORDER BY p.GueltigVon DESC" , bindArgs13));

			if (cursor.getRowCount() > 0) {
				int step9 = 1;
				int limit9 = (int)(cursor.getRowCount() - 1);
				int i9 =	 0;
				for (int step10 = step9;
				step10											 > 0 && i9 <= limit9 || step10											 < 0 && i9 >= limit9;
				i9 = i9 + step10											) {
					cursor.setPosition(i9);
					Map map = new Map();
					map.Initialize();
					map.Put("ID", cursor.GetInt("ID"));
					map.Put("zeitraum", cursor.GetString("zeitraum"));
					list1.Add(map.getObject());
				}
			}
			cursor.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450069542" , "GetBonusPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list1;
	}
	public String getBonusPeriodField(int periodId,
                                      String fieldName) throws Exception {

		try {
				String str = _db._db.ExecQuerySingleResult2("SELECT " + fieldName + " FROM tbl_BonusPeriod WHERE ID=?", new String[]{ BA.NumberToString(periodId)});
			// A missing row or a NULL column falls through to the empty string below.
			if (str != null) {
				return str;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("450003974" , "Datenbank GetBonusPeriodField Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return "";
	}
	public int getBonusProofId(int bonusArtId) throws Exception {

		try {
				String proofid = _db._db.ExecQuerySingleResult2("SELECT BonusNachweisArtID FROM tbl_Bonusart WHERE ID=?", new String[]{ BA.NumberToString(bonusArtId)});
			// The IsNumber check keeps parseDouble from throwing on text. Truncating the parsed
			// double turns "3.0" into 3 and "3.7" into 3. A missing row, a NULL or a non-numeric
			// value all give 0.
			if (proofid != null && Common.IsNumber(proofid)) {
				return (int)Double.parseDouble(proofid);
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452363270" , "Datenbank GetBonusProofId Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return 0;
	}
	public List getBonusProofList(int bonusActivityId) throws Exception {
		List list2 = new List();
		list2.Initialize();

		try {
			SQL.CursorWrapper cursor16 = new SQL.CursorWrapper();
			String bindArgs15[] = new String[]{ BA.NumberToString(bonusActivityId)};
			cursor16 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusaktivitaet_daten WHERE BonusaktivitaetID=?" , bindArgs15));

			if (cursor16.getRowCount() > 0) {
				int step3 = 1;
				int limit3 = (int)(cursor16.getRowCount() - 1);
				int i3 = (int)(0);
				for (int step4 = step3;
				step4											 > 0 && i3 <= limit3 || step4											 < 0 && i3 >= limit3;
				i3 = i3 + step4											) {
					Common.LogImpl("458851335" , "proof i: " + BA.NumberToString(i3), 0);
					cursor16.setPosition(i3);
					Map data = new Map();
					data.Initialize();

					// For proof type 2, Nachweis holds the code itself, and the entry carries no
					// seitennummer, name or bemerkung. Every other type is read from a file and
					// decoded through cencode.buildProof.
					if (cursor16.GetInt("BonusNachweisArtID") == 2) {
						Map codeData = new Map();
						codeData.Initialize();
						codeData.Put("code", cursor16.GetString("Nachweis"));
						data.Put("nachweis", codeData.getObject());
					} else {
						data.Put("seitennummer", cursor16.GetInt("SeitenNummer"));
						// the proof content is stored as a file in the internal directory
						String content = File.ReadString(File.getDirInternal() , cursor16.GetString("Nachweis"));
						data.Put("nachweis", cencode.buildProof(getActivityBA() , content , cursor16.GetString("Name"), cursor16.GetString("Mime"), cursor16.GetInt("Verschluesselung"), cursor16.GetString("Key"), "").getObject());
						data.Put("name", cursor16.GetString("Name"));
						data.Put("bemerkung", cursor16.GetString("Bemerkung"));

					}
					data.Put("bonusnachweisartid", cursor16.GetInt("BonusNachweisArtID"));
					list2.Add(data.getObject());
				}
			}
			cursor16.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("458851359" , "Datenbank getBonusProofList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
		}

		return list2;
	}
	public Map getBonusGroupActivities(int bonusActivitieId) throws Exception {
		Map data = new Map();
		data.Initialize();

		try {
			SQL.CursorWrapper cursor16 = new SQL.CursorWrapper();
			String bindArgs17[] = new String[]{ BA.NumberToString(bonusActivitieId)};
			cursor16 = (SQL.CursorWrapper)AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_Bonusart WHERE ID=?" , bindArgs17));

			// The map is filled only when exactly one row matches. No match and several matches
			// both leave it empty.
			if (cursor16.getRowCount() == 1) {
				cursor16.setPosition(0);
				data.Put("ID", cursor16.GetInt("ID"));
				// BonusGruppeID is read as a string, unlike the other IDs, so consumers get text
				// here.
				data.Put("BonusGruppeID", cursor16.GetString("BonusGruppeID"));
				data.Put("BonusName", cursor16.GetString("BonusName"));
				data.Put("BonusNameKurz", cursor16.GetString("BonusNameKurz"));
				data.Put("BonusNachweisArtID", cursor16.GetInt("BonusNachweisArtID"));
				data.Put("Punktzahl", cursor16.GetInt("Punktzahl"));
				data.Put("Infotext", cursor16.GetString("Infotext"));
				data.Put("MinAlter", cursor16.GetInt("MinAlter"));
				data.Put("MaxAlter", cursor16.GetInt("MaxAlter"));
				data.Put("nurGeschlecht", cursor16.GetInt("nurGeschlecht"));
				data.Put("GueltigVon", cursor16.GetString("GueltigVon"));
				data.Put("GueltigBis", cursor16.GetString("GueltigBis"));
			}
			cursor16.Close();
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452166683" , "Datenbank GetBonusGroupActivities Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return data;
	}
	public String getBonusTypeField(int BonusTypeId,
                                    String Fieldname) throws Exception {
		try {
				// A missing row or a NULL column falls through to the empty string below.
				String str = _db._db.ExecQuerySingleResult2("SELECT " + Fieldname + " FROM tbl_Bonusart WHERE ID=?", new String[]{ BA.NumberToString(BonusTypeId)});
			if (str != null) {
				return str;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("452297734" , "Datenbank GetBonusTypeField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
		}

		return "";
	}


/**
 * Database access helpers that read through _db._db. Most methods catch exceptions, record
 * them with ba.setLastException, log them in red and return a default value.
 * _getChildAuToSendCount does not catch, so its exceptions reach the caller.
 */

    /**
     * Each map has the keys id, name, beschreibung and sortierID. Rows with equal sortierID keep
     * ID order. If an error occurs partway through, the rows already added are still returned.
     */
    public List _getFormularCategories() throws Exception {
        // List to be returned
        List lstResults = new List();
        // Rückgabeliste initialisieren
        lstResults.Initialize();
        try {
            SQL.ResultSetWrapper results = new SQL.ResultSetWrapper();
            // Inhalte der Datenbanktabelle lst_formular_kategorie in der Reihenfolge sortierID,ID sortiert beziehen
            results = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery("SELECT * FROM lst_formular_kategorie ORDER BY sortierID,ID"));
            // solange noch nicht alle Zeilen abgearbeitet wurden:
            while (results.NextRow()) {
                // Map für jeden Datensatz der Tabelle
                Map map_database = new Map();
                // Map-Speicher initialisieren
                map_database.Initialize();
                // Datensatz id hinzufügen
                map_database.Put("id",results.GetInt("ID"));
                // Datensatz name hinzufügen
                map_database.Put("name",results.GetString("name"));
                // Datensatz beschreibung hinzufügen
                map_database.Put("beschreibung",results.GetString("beschreibung"));
                // Datensatz sortierID hinzufügen
                map_database.Put("sortierID",results.GetInt("sortierID"));
                // anschliessend Map der Rückgabeliste hinzufügen
                lstResults.Add(map_database.getObject());
            }
            // Ergebnismenge schliessen
            results.Close();
        } catch (Exception e2) {
            // This must run before the log call, because Common.LastException on the next line
            // reads the exception stored here.
            ba.setLastException(e2);
            Common.LogImpl("464159761","Datenbank GetAdvertisingpremiums Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return lstResults;
    }

    public int _getCategoryId(String strCategoryName) throws Exception {
        try {
            // The name is bound as a parameter, not concatenated into the SQL. A missing row
            // yields null.
            String _stresult = _db._db.ExecQuerySingleResult2("SELECT ID FROM lst_news_kategorie WHERE Name=?",new String[]{strCategoryName});
            if (_stresult!= null && Common.IsNumber(_stresult)) {
                // The value is parsed as a double and then truncated, so "12.0" becomes 12.
                return (int) (Double.parseDouble(_stresult));
            }
        } catch (Exception e7) {
            ba.setLastException(e7);
            Common.LogImpl("448627719","Datenbank GetCategoryID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return (int) (0);
    }

    public String _getCategoryName(int ID) throws Exception {
        try {
            // The ID is passed as its string form, for example 7 becomes "7". A missing row gives
            // null and falls through to the default.
            String _stresult = _db._db.ExecQuerySingleResult2("SELECT Name FROM lst_news_kategorie WHERE ID=?",new String[]{BA.NumberToString(ID)});
            if (_stresult!= null) {
                return _stresult;
            }
        } catch (Exception e6) {
            ba.setLastException(e6);
            Common.LogImpl("448562183","Datenbank GetCategoryName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        // Both a missing category and an error return the string "0".
        return BA.NumberToString(0);
    }

    /**
     * Returns an empty initialized map when the column is null, empty or not wrapped in braces. A
     * JSON array is therefore ignored.
     */
    public Map _getCharacteristicsMap(int questionID) throws Exception {
        Map characteristics = new Map();
        characteristics.Initialize();
        try {
            String _jsonstring = _db._db.ExecQuerySingleResult2("SELECT Eigenschaften FROM tbl_prz_prozessfrage WHERE ID=?",new String[]{BA.NumberToString(questionID)});
            if (_jsonstring!= null && _jsonstring.length() > 0) {
                // nur ein JSON-Objekt wird ausgewertet
                if (_jsonstring.startsWith("{") && _jsonstring.endsWith("}")) {
                    JSONParser parser = new JSONParser();
                    parser.Initialize(_jsonstring);
                    // The field is assigned only after parsing succeeds. If the JSON is malformed,
                    // the empty map from above is returned.
                    characteristics = parser.NextObject();
                };
            };
        } catch (Exception e16) {
            ba.setLastException(e16);
            Common.LogImpl("463307789","Datenbank GetCharacteristicsMapForQuestion Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return characteristics;
    }

    /**
     * Sums the bonus activities of one user in one bonus group across all periods of that group.
     * Any error returns 0.
     */
    public int _getCheckBonusNumber(int intBonusgroupId,int intUserId) throws Exception {
        // ohne übergebene Benutzer-ID den angemeldeten Benutzer verwenden
        if (intUserId==0) {
            intUserId = login._currentuserid;
        }
        try {
            int _intcount = 0;
            // With no periods, the loop is skipped and the result is 0.
            List _lstperiodids = getPeriodList(intBonusgroupId);
            if (_lstperiodids.getSize()>0) {
                final int limit5 = _lstperiodids.getSize();
                _intcount = 0;
                // Bonusaktivitäten je Zeitraum aufsummieren
                for (int _i = 0; _i < limit5; _i++) {
                    // List entries may be any numeric object. They are converted to a number and
                    // truncated to int.
                    int _intcurrentperiodid = (int) (BA.ObjectToNumber(_lstperiodids.Get(_i)));
                    // COUNT(*) always returns exactly one row, so the result is never null here.
                    // Only activities with a status ID below 8 are counted. For example, counts of
                    // 2, 0 and 3 in three periods give 5.
                    int _number = (int) Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusaktivitaet a, tbl_Bonusart ba WHERE a.BonusartID=ba.ID AND a.BenutzerID=? AND ba.BonusGruppeID=? AND a.zeitraumid=? AND a.BonusaktivitaetStatusID<8",new String[]{BA.NumberToString(intUserId),BA.NumberToString(intBonusgroupId),BA.NumberToString(_intcurrentperiodid)}));
                    if (Common.IsNumber(BA.NumberToString(_number))) {
                        _intcount += _number;
                    }
                }
            }
            return _intcount;
        } catch (Exception e18) {
            ba.setLastException(e18);
            Common.LogImpl("451445780","Datenbank GetCheckBonusNumber Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
            return 0;
        }
    }

    public int _getChildAuToSendCount() throws Exception {
        // COUNT(*) always returns a row, so the query itself gives a number. There is no try
        // block, so SQL errors propagate.
        return (int) (Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT count(*) FROM tbl_ChildAuZuVerschicken")));
    }

    /**
     * Returns the file names stored for one AU ID. The list is empty when there are none or when
     * an error occurs.
     */
    public List _getChildAUImagesList(int intAUID) throws Exception {
        List lstImages = new List();
        // Rückgabeliste initialisieren
        lstImages.Initialize();
        try {
            SQL.ResultSetWrapper results = new SQL.ResultSetWrapper();
            // Alle Dateinamen, die zur AuID gehören, aus der AU-Dateien Tabelle auslesen
            results = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery2("SELECT DateiName FROM tbl_ChildAuDateien WHERE AU_id=?",new String[]{BA.NumberToString(intAUID)}));
            // Wenn ein oder mehr Datensätze existieren
            if (results.getRowCount()>0) {
                // Solange noch neue Zeilen vorhanden sind:
                while (results.NextRow()) {
                    // Dateiname an die Liste der Images anhängen
                    lstImages.Add(results.GetString("DateiName"));
                }
            };
            // Ergebnismenge schliessen
            results.Close();
        } catch (Exception e21) {
            ba.setLastException(e21);
            Common.LogImpl("460227597","Datenbank GetChildAUImagesList Fehler: "+Common.LastException(getActivityBA()).getMessage(),Common.Colors.Red);
        }
        return lstImages;
    }

    /**
     * The query has no ORDER BY, so list order is whatever the database returns. The phone, fax
     * and email values carry the display prefixes "Tel: ", "Fax: " and "E-Mail: ". The entfernung,
     * latitude and longitude values are doubles.
     */
    public List _getSachbearbeiterList() throws Exception {
        // List to be returned
        List lstResults = new List();
        // Rückgabeliste initialisieren
        lstResults.Initialize();
        try {
            SQL.CursorWrapper crRow2 = new SQL.CursorWrapper();
            // Inhalte der Datenbanktabelle Sachbearbeiter beziehen
            crRow2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery("SELECT * FROM tbl_Sachbearbeiter"));
            // alle Zeilen der Reihe nach abarbeiten
            if (crRow2.getRowCount()>0) {
                 // The cursor is addressed by index from 0 to rowCount-1 inclusive. For example, 3
                 // rows give positions 0, 1 and 2.
                 final int lastPosition = crRow2.getRowCount()-1;
                 for(int position = 0 ; position <= lastPosition ; position++) {
                     // The position must be set before any Get call, because the getters read the
                     // current row.
                     crRow2.setPosition(position);
                     // Map für jeden Datensatz der Tabelle
                     Map map_database = new Map();
                     // Map-Speicher initialisieren
                     map_database.Initialize();
                     // Datensatz lastname hinzufügen
                     map_database.Put("lastname",crRow2.GetString("lastname"));
                     // Datensatz firstname hinzufügen
                     map_database.Put("firstname",crRow2.GetString("firstname"));
                     // Datensatz salutation hinzufügen
                     map_database.Put("salutation",crRow2.GetString("salutation"));
                     // Datensatz title hinzufügen
                     map_database.Put("title",crRow2.GetString("title"));
                     // Datensatz phone hinzufügen
                     map_database.Put("phone","Tel: "+crRow2.GetString("phone"));
                     // Datensatz fax hinzufügen
                     map_database.Put("fax","Fax: "+crRow2.GetString("fax"));
                     // Datensatz email hinzufügen
                     map_database.Put("email","E-Mail: "+crRow2.GetString("email"));
                     // Datensatz team hinzufügen
                     map_database.Put("team",crRow2.GetString("team"));
                     // Datensatz org hinzufügen
                     map_database.Put("org",crRow2.GetString("org"));
                     // Datensatz function hinzufügen
                     map_database.Put("function",crRow2.GetString("function"));
                     // Datensatz theme hinzufügen
                     map_database.Put("theme",crRow2.GetString("theme"));
                     // Datensatz officename hinzufügen
                     map_database.Put("officename",crRow2.GetString("officename"));
                     // Datensatz officestreet hinzufügen
                     map_database.Put("officestreet",crRow2.GetString("officestreet"));
                     // Datensatz officeplz hinzufügen
                     map_database.Put("officeplz",crRow2.GetString("officeplz"));
                     // Datensatz officeplace hinzufügen
                     map_database.Put("officeplace",crRow2.GetString("officeplace"));
                     // Datensatz officeinfotext hinzufügen
                     map_database.Put("officeinfotext",crRow2.GetString("officeinfotext"));
                     // Datensatz officetype hinzufügen
                     map_database.Put("officetype",crRow2.GetString("officetype"));
                     // Datensatz officelink hinzufügen
                     map_database.Put("officelink",crRow2.GetString("officelink"));
                     // Datensatz officeplaceid hinzufügen
                     map_database.Put("officeplaceid",crRow2.GetString("officeplaceid"));
                     // Datensatz userplz hinzufügen
                     map_database.Put("userplz",crRow2.GetString("userplz"));
                     // Datensatz entfernung hinzufügen
                     map_database.Put("entfernung",crRow2.GetDouble("entfernung"));
                     // Datensatz latitude hinzufügen
                     map_database.Put("latitude",crRow2.GetDouble("latitude"));
                     // Datensatz longitude hinzufügen
                     map_database.Put("longitude",crRow2.GetDouble("longitude"));
                     // anschliessend Map der Rückgabeliste hinzufügen
                     lstResults.Add(map_database.getObject());
                 }
            };
            // Cursor schliessen
            crRow2.Close();
        } catch (Exception e22) {
            ba.setLastException(e22);
            Common.LogImpl("464094249","Datenbank kundenbetreuer Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
        }
        return lstResults;
    }


/*
 * Database query helpers for bonus periods, bonus activities, consent data,
 * contact options, contacts and news counts.
 * Members used here but declared elsewhere in the class:
 *   _db._db   - SQLCipher connection used for the queries
 */
	
	public String getCloseBonusActivityYear(int BonusActivityId) throws Exception{
try {
String res; 
// Returns null when no row matches, whereas getBonusPeriod returns "" for that case.
res = _db._db.ExecQuerySingleResult2("SELECT p.zeitraum FROM tbl_Bonusaktivitaet a, tbl_BonusPeriod p WHERE a.ID= ? AND p.ID=a.zeitraumid",new String[]{BA.NumberToString(BonusActivityId)});
return res;
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("450921487","Datenbank GetCloseBonusActivityYearFromId Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
return "";
}
}
public int getCloseBonusIdFromEarlierPeriod(int Benutzerid,int bonusartid) throws Exception{
try {
int newid;
// Takes the first row only, so ORDER BY ID DESC yields the newest activity of this type with
// status below 8. With no row the query gives null, parseDouble throws, and the method returns -1.
newid = (int) Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_Bonusaktivitaet WHERE BenutzerID=? AND BonusartID=? AND BonusaktivitaetStatusID<8 ORDER BY ID DESC",new String[]{BA.NumberToString(Benutzerid), BA.NumberToString(bonusartid)}));
// The IsNumber test always passes for an int, so only newid>0 decides; an ID of 0 or less also
// returns -1.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(newid)) && newid>0) return newid;
} 
catch (Exception e) { 
ba.setLastException(e);
Common.LogImpl("452559892","Datenbank GetCloseBonusIdFromEarlierPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public String getBonusPeriod(int BonusActivityId) throws Exception{
String r; 
try {
if ((r = _db._db.ExecQuerySingleResult2("SELECT p.zeitraum FROM tbl_BonusPeriod p, tbl_Bonusaktivitaet b WHERE p.ID=b.zeitraumid AND b.ID=?",new String[]{BA.NumberToString(BonusActivityId)}))!= null ) {
return r; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("450135049","GetBonusPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
return "";
}
return "";
}
public boolean hasConsentToTheUseOfPersonalData(int Benutzerid) throws Exception{
try {
// 0 means no consent and -1 means no user or a non-numeric value; only values above 0 count as
// consent.
if (getConsentToTheUseOfPersonalDataInt(Benutzerid)>0) {
return true; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460555269","Datenbank Fehler getConsentToTheUseOfPersonalData: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return false;
}
public int getConsentToTheUseOfPersonalDataInt(int BenutzerID) throws Exception{
String val;
try {
if ((val = _db._db.ExecQuerySingleResult2("SELECT Einwilligungserklaerung FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(BenutzerID)}))!= null && anywheresoftware.b4a.keywords.Common.IsNumber(val))
return (int)Double.parseDouble(val);
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460620807","Datenbank Fehler GetConsentToTheUseOfPersonalDataInt: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public boolean hasContactOption(int Benutzerid) throws Exception{
try {
if (getContactOptionInt(Benutzerid)>-1) {
return true; }
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460686341","Datenbank Fehler getConsentToTheUseOfPersonalData: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return false;
}
public int getContactOptionInt(int BenutzerID) throws Exception{
int val;
// This first query only feeds the log; the value is read again below.
try {Common.LogImpl("460751875","GetContactOptionInt: " + (_db._db.ExecQuerySingleResult("SELECT Kontaktaufnahme FROM tbl_Benutzer WHERE ID="+BA.NumberToString(BenutzerID))),0);
// 0 is a valid option here, so hasContactOption treats anything above -1 as set. No matching user
// gives null, parseDouble throws, and -1 comes back.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString((val = (int) (Double.parseDouble((_db._db.ExecQuerySingleResult("SELECT Kontaktaufnahme FROM tbl_Benutzer WHERE ID="+BA.NumberToString(BenutzerID)))))))))
return val;  
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("460751879","Datenbank Fehler GetConsentToTheUseOfPersonalDataInt: " + Common.LastException(getActivityBA()).getMessage(),Colors.Red);
}
return -1;
}
public List getContacts(int BenutzerID) throws Exception{
List l1;
Map d1;
l1 = new List();
l1.Initialize();
SQL.CursorWrapper curr;
try {
		curr = new SQL.CursorWrapper();
// Rows with Status 8 are left out; the join also drops contacts whose KontaktartID has no
// lst_kontaktart entry.
curr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (Object)(_db._db.ExecQuery2("SELECT k.ID,Kontaktdaten,Name,KontaktartID FROM tbl_kontakt k,lst_kontaktart a WHERE k.KontaktartID=a.ID AND BenutzerID=? AND Status<>8",new String[]{BA.NumberToString(BenutzerID)})));
if (curr.getRowCount()>0) {
for (int nr=0; nr<=curr.getRowCount()-1;nr++){
curr.setPosition(nr);
d1 = new Map();
d1.Initialize();
d1.Put("ID",curr.GetInt("k.ID"));
d1.Put("Kontaktdaten",curr.GetString("Kontaktdaten"));
d1.Put("Name",curr.GetString("Name"));
d1.Put("KontaktartID",curr.GetString("KontaktartID"));
l1.Add(d1.getObject());
}
}
curr.Close();
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("447841301","Datenbank getContacts Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
}
// Empty list both when nothing matches and when the query fails.
return l1;
}
public int getNewsCount() throws Exception{
try {
// Counts only news outside group 3; a failure also gives 0, which looks the same as no news.
return (int)Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_news WHERE GruppeID<>3"));
} 
catch (Exception e) { ba.setLastException(e);
Common.LogImpl("448693252","Datenbank ConutNews Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
return 0;
}
}


// Database query helpers for news counts, external links, customer accounts,
// child sick-report data and bonus names.

public int getCountPublicNews() throws Exception{
try{
// The count comes back as text and is parsed through Double before the int cast; any error yields
// 0.
return (int) (Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_news WHERE GruppeID=3")));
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
return (int) (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM lst_extern_link WHERE benutzerid=? OR benutzerid=0",new String[]{BA.NumberToString(BenutzerID)})));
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
String _result = _db._db.ExecQuerySingleResult2("SELECT "+fieldname+" FROM tbl_kundenkonto WHERE ID=?",new String[]{BA.NumberToString(id)});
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
return _db._db.ExecQuerySingleResult2("SELECT AuDaten FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(idau)});
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("459768837","Datenbank getDataAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return "";
}
public String  getDataAuBarcode(int idau) throws Exception{
try{
return _db._db.ExecQuerySingleResult2("SELECT barcodeinfo FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(idau)});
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
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT PostJson,Image1,Image2 FROM tbl_ChildAuZuVerschicken WHERE ID =?",new String[]{BA.NumberToString(idau)}));
_auvorlage = "";
// With several matching rows the last row's template wins; with none the result is an empty
// string.
while (_rs.NextRow()) {
_auvorlage = _rs.GetString("PostJson");
if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("AUChildSickMultiupload")))) { 
// Each stored image file name in the template is replaced by the file's content
_imglist = _getChildAUImagesList(idau);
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
_rs.Close();
return "";
 };
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_rs != null && _rs.IsInitialized()) {
_rs.Close();};
Common.LogImpl("460293163","Datenbank getDataChildAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
 };
return _auvorlage;
}
public database  getDb() throws Exception{
return _db;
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
String _result = _db._db.ExecQuerySingleResult2("SELECT g.Bonusgruppenname FROM tbl_Bonusverfuegbarkeit f, tbl_Bonusgruppe g WHERE f.zeitraumid=? AND g.Konfig LIKE ? AND f.bonusgruppeid=g.ID AND benutzerid=?",new String[]{BA.NumberToString(BA.ObjectToNumber(BA.NumberToString(ZeitraumID))),"%sofortderegistrierung"+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+"1%",BA.NumberToString(Benutzerid)});
if (_result!= null) { 
return _result;};
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("449545230","Datenbank GetDeRegistrationBonusName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return "";
}


/**
 * Read-only queries against the shared _db._db connection. Each method logs errors instead of
 * rethrowing them, and always returns an initialized List or Map, or a default string or number.
 */

	public List getDonationAccounts() throws Exception
	{
		List Result = new List();
		Result.Initialize();
	    try {
	    	SQL.CursorWrapper crs = new  SQL.CursorWrapper();
	   
	        crs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(crs, _db._db.ExecQuery("SELECT * FROM lst_kontoart WHERE Type='spende'"));
	        if (crs.getRowCount()>0) {
	        	for (int i=0;i<=crs.getRowCount()-1;i++) {
	        		crs.setPosition(i);
	        		Map item = new Map();
	        		item.Initialize();
	            
	        		item.Put("id",crs.GetInt("ID"));
	        		item.Put("name",crs.GetString("Name"));
	        Result.Add(item.getObject());
			} }
			crs.Close();
	        return Result; 
	    }
	    catch (Exception e) {
	        // setLastException must run first, because the log message reads the exception back
	        // through LastException.
	        ba.setLastException(e);
	        Common.LogImpl("455509009","Datenbank GetDonationAcconuts Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	        // Rows added before a failure stay in Result, so callers can receive a partial list
	        // rather than an empty one.
	        return Result; }
			
	   
	}
	public List getBenefitsList() throws Exception
	{	
		 List Result = new List();
		   Result.Initialize();
	    try {
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, _db._db.ExecQuery("SELECT * FROM tbl_leistungen ORDER BY von DESC"));
	       // This sets the process-wide DateTime format and it stays in effect after this method
	       // returns. The von and bis columns themselves are read as strings.
	       Common.DateTime.setDateFormat("yyyy-MM-dd");
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	        row.Put("bis",crs.GetString("bis"));
	        row.Put("Ausgezahlt",crs.GetInt("Ausgezahlt"));
	        row.Put("ID",crs.GetInt("ID"));
	        row.Put("BenutzerID",crs.GetInt("BenutzerID"));
	        row.Put("LeistungsArt",crs.GetInt("LeistungsArt"));
	        row.Put("LeistungsMassnahme",crs.GetInt("LeistungsMassnahme"));
	        row.Put("von",crs.GetString("von"));
	        row.Put("Hauptdiagnose",crs.GetString("Hauptdiagnose"));
	        row.Put("HauptdiagnoseText",crs.GetString("HauptdiagnoseText"));
	        row.Put("LeistungserbringerNr",crs.GetString("LeistungserbringerNr"));
	        row.Put("LeistungserbringerText", crs.GetString("LeistungserbringerText"));
	        row.Put("Leistung21cID", crs.GetInt("Leistung21cID"));
	        row.Put("Erfassung", crs.GetString("Erfassung"));
	        Result.Add(row.getObject());
	    	}
	        crs.Close();
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("464684083", "Datenbank getLoginNews Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	    }
		return Result;
	}
	public List getEAUpaymentList() throws Exception
	{
	List Result = new List();
	Result.Initialize();
	    try {	    	
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, _db._db.ExecQuery("SELECT * FROM tbl_krankengeldzahlungen ORDER BY Zahlung_Fallig_am DESC"));
	        
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	            
	            row.Put("ID", crs.GetInt("ID"));
	            row.Put("Betrag", crs.GetString("Betrag"));
	            row.Put("Zahlung_Fallig_am", crs.GetString("Zahlung_Fallig_am"));
	            row.Put("Zahlung_Uberweisungstext", crs.GetString("Zahlung_Uberweisungstext"));
	            Result.Add(row.getObject());
	            
	        }
	        
	        
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("464749585", "Datenbank getEAUpaymentList Fehler: " + Common.LastException(getActivityBA()).getMessage(), Common.Colors.Red);
	    }
		return Result;

		}
	public List getExternalLinks(int BenutzerID) throws Exception
	{
		List Result = new List();
		Result.Initialize();
	    try {
	    	SQL.ResultSetWrapper crs = new SQL.ResultSetWrapper();
	        // Rows with benutzerid 0 are returned for every user in addition to the user's own
	        // rows.
	        crs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(crs, _db._db.ExecQuery2("SELECT * FROM lst_extern_link WHERE benutzerid=? OR benutzerid=0", new String[]{BenutzerID + ""}));
	        while (crs.NextRow()) {
	            Map row = new Map();
	            row.Initialize();
	            row.Put("id", crs.GetInt("ID"));
	            // This stores the requested user ID, not the stored column, so shared rows with
	            // benutzerid 0 come back tagged with the caller's ID.
	            row.Put("benutzerid", BenutzerID);
	            row.Put("art", crs.GetString("art"));
	            row.Put("text", crs.GetString("text"));
	            // The event name is "b" plus the art value, e.g. art "mail" gives "bmail".
	            row.Put("event", "b" + row.Get("art"));
	            row.Put("withtoken", crs.GetInt("withtoken"));
	            row.Put("deleted", crs.GetString("deleted"));
	           Result.Add(row.getObject());
	            
	        }
	        
	       crs.Close();
	    } catch (Exception e) {
	        ba.setLastException(e);
	       
	        Common.LogImpl("464356376", BA.ObjectToString(Common.LastException(getActivityBA())), 0);
	    }
		return Result;
	}
	public int getFamilySize() throws Exception {
	    try {
	    	// A null or non-numeric result makes parseDouble throw. That is logged, and the method
	    	// returns 0.
	    	String rs = _db._db.ExecQuerySingleResult("SELECT COUNT(ID) FROM tbl_Benutzer");
	            // Parsing as double and then truncating accepts both "3" and "3.0" and gives 3.
	            int Result= (int) Double.parseDouble(rs);
	        if (Common.IsNumber(Result +""))
	            return Result;
	    } catch (Exception e) {
	        ba.setLastException(e);
	        Common.LogImpl("447513607", "Datenbank GetFamilySize Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	   
	    }
	    
	       return 0;
	}
	public List getFormListByCategory(int _categorieID) throws Exception
	{
	    	List Result= new List();
	    	Result.Initialize();
	    	try {
	    		SQL.ResultSetWrapper mrs = new SQL.ResultSetWrapper();
	    		mrs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(mrs, _db._db.ExecQuery2("SELECT * FROM lst_formular_dokument WHERE kategorie_id=? ORDER BY sortierID,ID", new String[]{_categorieID + ""}));
	    	while(mrs.NextRow()) {
	    		Map item = new Map();
	    		item.Initialize();
	    		item.Put("id",mrs.GetInt("ID"));
	    		item.Put("kategorie_id",_categorieID);
	    		item.Put("name",mrs.GetString("name"));
	    		item.Put("pfad",mrs.GetString("pfad"));
	    		item.Put("groesse",mrs.GetDouble("groesse"));
	    		item.Put("beschreibung",mrs.GetString("beschreibung"));
	    		item.Put("sortierID",mrs.GetInt("sortierID"));
	    		Result.Add(item.getObject());
	    	}
	    	
	    	mrs.Close();
	    	}catch (Exception e) {
	    		ba.setLastException(e);
	    		Common.LogImpl("464225301", "Datenbank GetFormListByCategorie Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	    		
	    	}
			return Result;
		}
	public String getGMApiKey() throws Exception
	{
	        // The key stays "" when there is no row, the column is null, or the query fails.
	        String apiKey = "";
	        String returned =Common.Null+"";
	        try {
	        returned =_db._db.ExecQuerySingleResult("SELECT GMKey FROM tbl_Settings WHERE ID=1");
	        if (returned  !=null)
	                apiKey = returned;
	        }catch (Exception e) {
	        	 ba.setLastException(e);
		            Common.LogImpl("465142791", "Fehler in getGMApiKey: " + Common.LastException(getActivityBA()), Common.Colors.Red);
		   
	        }
	            
	    return apiKey;
	}
	
	    public Map getCategoryName(int _catID) throws Exception {
	    	// Callers get this empty map when Config is null, too short, not brace-wrapped, or
	    	// fails to parse.
	    	Map Result= new Map();
	    	Result.Initialize();
	    	try {
	    		
	    	String cfg =_db._db.ExecQuerySingleResult2("SELECT Config FROM tbl_news_gruppe WHERE ID=?",new String[]{_catID + ""});
	    	// only parse values that look like a JSON object
	    	if(!(cfg ==null))
	    	if (cfg.length() > 2)
	    		if (cfg.startsWith("{"))
	    			if (cfg.endsWith("}")) {
	    				JSONParser jp = new JSONParser();
	    				jp.Initialize(cfg);
	    				// Result is replaced only if NextObject succeeds. A parse error leaves the
	    				// empty map in place.
	    				Result = jp.NextObject();
	    			}
	    				
	    	}catch(Exception e) {
	    		ba.setLastException(e);
	    		Common.LogImpl("448496653", "Datenbank GetCategoryName Fehler: " + Common.LastException(getActivityBA()), Common.Colors.Red);
	    	
	    	}
	    	return Result;
	}


/**
 * Read-only queries against _db._db. Each method catches its own exceptions, logs them in red
 * and returns a default (empty string, empty map, false or 0), so callers cannot tell a database
 * failure from missing data.
 */

public String _getgroupname(int _id) throws Exception {
try {
return _db._db.ExecQuerySingleResult2("SELECT Bonusgruppenname FROM tbl_Bonusgruppe WHERE ID=?",new String[]{BA.NumberToString(_id)});
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("451052551","Datenbank GetGroupName Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Reached only after an exception, so a failed query returns "".
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _getimageau(int _id) throws Exception {
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery2("SELECT * FROM tbl_AuZuVerschicken WHERE ID=?",new String[]{BA.NumberToString(_id)})));
// The map is filled only when exactly one row matches. Zero rows, or an error while reading the
// row or the image file, give an empty or partly filled map.
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
// The Verschluesselung column is stored as an int under the key "encode".
_m.Put((Object)("encode"),(Object)(_cur.GetInt("Verschluesselung")));
_m.Put((Object)("filename"),(Object)(_cur.GetString("FotoName")));
_m.Put((Object)("mime"),(Object)(_cur.GetString("Mime")));
_m.Put((Object)("key"),(Object)(_cur.GetString("Key")));
// the image content is kept in a file in the internal folder; the row holds its file name
_m.Put((Object)("image"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_cur.GetString("Foto"))));
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
if (_cur.IsInitialized()) {
_cur.Close();};
anywheresoftware.b4a.keywords.Common.LogImpl("459703311","Datenbank getImageAu Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _m;
}
public String  _getjsonmenu() throws Exception {
String _result = "";
_result = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
try {
// Only the settings row with ID 1 is read.
_result = _db._db.ExecQuerySingleResult("SELECT JSONMenu FROM tbl_Settings WHERE ID=1");
anywheresoftware.b4a.keywords.Common.LogImpl("465208324","Result: "+_result,anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// A null result falls through to the final return, so callers get "" both when there is no value
// and on error.
if (_result!= null) { 
return _result;
 };
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("465208327","Fehler in getJSONMenu: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
public boolean  _getkvnumbernotice() throws Exception {
boolean _r = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_r = anywheresoftware.b4a.keywords.Common.False;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// tbl_Settings is expected to hold a single row. Zero or several rows leave the result false.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT KVNumberNotice FROM tbl_Settings")));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
// Any nonzero value counts as true.
_r = _cur.GetInt("KVNumberNotice")!=0;
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457344010","CDatabaseBKK getKVNumberNotice Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _r;
}
public boolean  _getkvprivacynotice() throws Exception {
boolean _r = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_r = anywheresoftware.b4a.keywords.Common.False;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Same single-row rule as KVNumberNotice: anything other than exactly one row yields false.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT KVPrivacyNotice FROM tbl_Settings")));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_r = _cur.GetInt("KVPrivacyNotice")!=0;
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457475082","CDatabaseBKK getKVPrivacyNotice Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _r;
}
public anywheresoftware.b4a.objects.collections.Map  _getlastactiveiban() throws Exception {
anywheresoftware.b4a.objects.collections.Map _ft = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
_ft = new anywheresoftware.b4a.objects.collections.Map();
_ft.Initialize();
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// SendestatusID 8 and above is excluded. The lowest status wins, then the latest GueltigBis,
// GueltigAb and ID. LIMIT 1 makes the loop run at most once, and the map stays empty when no row
// qualifies.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT IBAN,ID FROM tbl_bankverbindung WHERE SendestatusID<8 ORDER BY SendestatusID,GueltigBis DESC,GueltigAb DESC,ID DESC Limit 1")));
while (_rs.NextRow()) {
_ft.Put((Object)("IBAN"),(Object)(_rs.GetString("IBAN")));
_ft.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454919182","getLastActiveIBAN Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _ft;
}
public String  _getlastlogin() throws Exception {
String _login = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT Login,Passwort,Session,Session_bis FROM tbl_LetzteSession")));
// The login is read only from a single-row session table. Otherwise the empty string is returned.
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_login = _cur.GetString("Login");
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457212938","CDatabaseBKK getLastLogin Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _login;
}
public int  _getlastmessageid() throws Exception {
int _i = 0;
String _s = "";
try {
_s = _db._db.ExecQuerySingleResult("SELECT ID FROM tbl_Nachrichten WHERE Status<9 ORDER BY ID DESC LIMIT 1");
// Parsing goes through double, so "42" becomes 42.0 and then 42. A value that does not parse
// throws before the assignment, so the catch returns the initial 0.
_i = (int)(Double.parseDouble(_s));
// falls back to 0 when the stored ID is not a number
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_i)))) { 
_i = (int) (0);};
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453411847","Datenbank getLastMessageID Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _i;
}
public anywheresoftware.b4a.objects.collections.Map  _getlastsender(String _betreff) throws Exception {
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The newest message for the subject is the one with the highest webID.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery2("SELECT webID,Richtung,Erfassung FROM tbl_Nachrichten WHERE Betreff=? ORDER BY webID DESC LIMIT 1",new String[]{_betreff})));
if (_cur.getRowCount()==1) { 
_cur.setPosition((int) (0));
_m.Put((Object)("richtung"),(Object)(_cur.GetInt("Richtung")));
// Erfassung is read as a long and stored under the key "datum". Without a matching row the map
// stays empty.
_m.Put((Object)("datum"),(Object)(_cur.GetLong("Erfassung")));
 };
_cur.Close();
 } 
       catch (Exception e) {
ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453215247","Datenbank getLastSender Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _m;
}


    
// Total maximum payout divided by the points coefficient
public double  _getmaxpoints(int _serverid) throws Exception{
// The result is in points, not money. For example, a total of 500 with a coefficient of 0.5 gives
// 1000 points.
double _result = 0;
// These log calls read the settings outside the try, so a failure in GetPaymentSettingsField here reaches
// the caller.
anywheresoftware.b4a.keywords.Common.LogImpl("453018625","BonusauszahlungMaxBetragGesamt: "+GetPaymentSettingsField("BonusauszahlungMaxBetragGesamt",_serverid),0);
anywheresoftware.b4a.keywords.Common.LogImpl("453018626","BonusauszahlungPunkteKoeffizient: "+GetPaymentSettingsField("BonusauszahlungPunkteKoeffizient",_serverid),0);
// A missing or non-numeric setting makes parsing throw, and 0 is returned. A coefficient of 0 does
// not throw: the result is Infinity, or NaN for 0/0.
try {
_result = (double)(Double.parseDouble(GetPaymentSettingsField("BonusauszahlungMaxBetragGesamt",_serverid)));
_result = _result/(double)Double.parseDouble(GetPaymentSettingsField("BonusauszahlungPunkteKoeffizient",_serverid));
if (true) return _result;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453018630","Datenbank GetMaxPoints Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
// Maximum payout per user divided by the points coefficient
public double  _getmaxpointsuser(int _serverid) throws Exception{
double _result = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("452953089","BonusauszahlungMaxBetragGesamt: "+GetPaymentSettingsField("BonusauszahlungMaxBetragProUser",_serverid),0);
anywheresoftware.b4a.keywords.Common.LogImpl("452953090","BonusauszahlungPunkteKoeffizient: "+GetPaymentSettingsField("BonusauszahlungPunkteKoeffizient",_serverid),0);
try {
// Same rules as _getmaxpoints, but with the per-user maximum. A missing or unparsable value gives
// 0.
_result = (double)(Double.parseDouble(GetPaymentSettingsField("BonusauszahlungMaxBetragProUser",_serverid)));
_result = _result/(double)Double.parseDouble(GetPaymentSettingsField("BonusauszahlungPunkteKoeffizient",_serverid));
if (true) return _result;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("452953094","Datenbank GetMaxPointsUser Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return 0;
}
public int  _getbriefperpost(int _serverid) throws Exception{
int _result = 0;
try {
// The stored value is parsed as a double and truncated, so "2.7" becomes 2. A missing row or NULL
// makes parsing throw, and 0 is returned.
_result = (int) (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT BriefPerPost FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_serverid)})));
if ((anywheresoftware.b4a.keywords.Common.IsNumber(BA.NumberToString(_result)))) { 
if (true) return _result;
 }else {
if (true) return (int) (0);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("460882951","Datenbank Fehler getLetterByMail: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return (int) (0);
}
public anywheresoftware.b4a.objects.collections.List  _getloginnews() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
_rs = new SQL.ResultSetWrapper();
// Both bounds are compared with the same current time in milliseconds and are exclusive, so an
// entry is shown only strictly inside its window and only while Repeats exceeds Seen.
_rs = (SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_loginnews WHERE Repeats>Seen AND Gueltigab < ? AND Gueltigbis > ?",new String[]{BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())}));
// An error partway through returns the rows already collected rather than an empty list.
while (_rs.NextRow()) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ID"),(Object)(_rs.GetInt("ID")));
_map.Put((Object)("Titel"),(Object)(_rs.GetString("Titel")));
_map.Put((Object)("Content"),(Object)(_rs.GetString("Content")));
_map.Put((Object)("Repeats"),(Object)(_rs.GetInt("Repeats")));
_map.Put((Object)("Seen"),(Object)(_rs.GetInt("Seen")));
_result.Add((_map.getObject()));
 }
;
_rs.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_rs.IsInitialized()) {
_rs.Close();};
anywheresoftware.b4a.keywords.Common.LogImpl("464552980","Datenbank getLoginNews Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
// First message with webID 0, together with its attachments
public anywheresoftware.b4a.objects.collections.Map  _getfirstmessage() throws Exception{
anywheresoftware.b4a.objects.collections.Map _firstmessage = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _theid = 0;
anywheresoftware.b4a.objects.collections.List _anhaenge = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ncursor = null;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _attachment = null;
_firstmessage = new anywheresoftware.b4a.objects.collections.Map();
_firstmessage.Initialize();
try {
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// LIMIT 1 means the row count is only 0 or 1. With no match, the returned map stays empty and has
// no "Anhaenge" key.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID,Betreff,Text FROM tbl_Nachrichten WHERE webID=0 LIMIT 1"));
if (_cursor.getRowCount()==1) { 
_cursor.setPosition((int) (0));
_theid = _cursor.GetInt("ID");
_firstmessage.Put((Object)("ID"),(Object)(_theid));
_firstmessage.Put((Object)("Betreff"),(Object)(_cursor.GetString("Betreff")));
_firstmessage.Put((Object)("Text"),(Object)(_cursor.GetString("Text")));
_anhaenge = new anywheresoftware.b4a.objects.collections.List();
_anhaenge.Initialize();
_ncursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ncursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT Bezeichnung,Datei,Mime,Dateisuffix,Dateigroesse FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",new String[]{BA.NumberToString(_theid)}));
// A message without attachments still gets "Anhaenge", as an empty list.
if (_ncursor.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("454067216","Anhänge aus DB cursor.RowCount: "+BA.NumberToString(_ncursor.getRowCount()),0);
{
final int step = 1;
final int limit = (int) (_ncursor.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
_ncursor.setPosition(_n);
_attachment = new anywheresoftware.b4a.objects.collections.Map();
_attachment.Initialize();
_attachment.Put((Object)("mime"),(Object)(_ncursor.GetString("Mime")));
_attachment.Put((Object)("bezeichnung"),(Object)(_ncursor.GetString("Bezeichnung")));
// the attachment content is read from the file named in the Datei column
_attachment.Put((Object)("datei"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_ncursor.GetString("Datei"))));
_attachment.Put((Object)("dateisuffix"),(Object)(_ncursor.GetString("Dateisuffix")));
// The size is passed on as a string, not a number.
_attachment.Put((Object)("dateigroesse"),(Object)(_ncursor.GetString("Dateigroesse")));
_anhaenge.Add((_attachment.getObject()));
 }
};
 };
_ncursor.Close();
_firstmessage.Put((Object)("Anhaenge"),(Object)(_anhaenge.getObject()));
 };
_cursor.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454067234","Datenbank Fehler4: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _firstmessage;
}
public int  _getmaxfileforprocessquestion(int _userid) throws Exception{
anywheresoftware.b4a.objects.collections.Map _userinfos = null;
try {
_userinfos = new anywheresoftware.b4a.objects.collections.Map();
_userinfos = _getCharacteristicsMap(_userid);
if ((_userinfos.getSize()>0)) { 
// maxFiles is used only when present, non-null and numeric. Any other case, an empty user map or
// an error falls through to the default of 1.
if (_userinfos.ContainsKey((Object)("maxFiles")) && _userinfos.Get((Object)("maxFiles"))!= null && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_userinfos.Get((Object)("maxFiles"))))) { 
// A fractional value is truncated, so 2.9 becomes 2.
if (true) return (int) (BA.ObjectToNumber(_userinfos.Get((Object)("maxFiles"))));
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("463373319","Datenbank GetMaxFileForProcessQuestion Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return (int) (1);
}
public boolean  _getmailneedsvalidation(int _serverid) throws Exception{
int _result = 0;
try {
// The value is truncated before the comparison, so 1.5 also counts as 1. A missing row or NULL
// lands in the catch and gives false.
_result = (int) (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT MailNeedsValidation FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_serverid)})));
anywheresoftware.b4a.keywords.Common.LogImpl("448037891","mailNeedsValidation: "+BA.NumberToString(_result),0);
// Only 1 means true. 0, 2 or any other number gives false.
if (_result==1) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("448037896","Datenbank getMailNeedsValidation Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return anywheresoftware.b4a.keywords.Common.False;
}


/**
 * Read queries on the message, user and news tables of _db._db. Every method catches and
 * logs its own exceptions, so callers get an empty or partly filled result instead of an error.
 */

/**
 * Collects the Datei value of every attachment row of the message, in cursor order.
 */
public List _getmessageimageslisttodelete(int _messageid)throws Exception{
List _l = new List();
_l.Initialize();
try {
SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT Datei FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",new String[]{BA.NumberToString(_messageid)}));
if (_cursor.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
for (int _i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_cursor.setPosition(_i);
_l.Add(_cursor.GetString("Datei"));
 }
};
 };
_cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("454329357", "Datenbank getMessageImagesListToDelete Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);};
return _l;
}
public List _getmessagesgroup(int _anz,String _themaname,int _last,boolean _reverse)throws Exception{
List a = new List();
a.Initialize();
try {
// Both branches list by ID descending, so the list starts with the highest ID. Below _last this
// gives the _anz messages just before it, above _last the _anz messages just after it. Status 9
// and higher is never loaded.
SQL.CursorWrapper cursor;
// Reverse loads the messages below the given ID, otherwise those above it
if (_reverse) { 
cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Betreff=? AND ID<? AND Status<9 ORDER BY ID DESC LIMIT ?",new String[]{_themaname,BA.NumberToString(_last),BA.NumberToString(_anz)}));
 }else {
cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT ID FROM (SELECT ID FROM tbl_Nachrichten WHERE Betreff=? AND ID>? AND Status<9 ORDER BY ID LIMIT ?) ORDER BY ID DESC",new String[]{_themaname,BA.NumberToString(_last),BA.NumberToString(_anz)}));
 };
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
cmessage l = new cmessage();
l._initialize(ba,cursor.GetInt("ID"));
a.Add(l);
 }
};
 };
cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("453477403", "Datenbank getMessagesGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return a;
}
/**
 * IDs of all messages, whatever their status.
 */
public List _getmessageslist()throws Exception{
List a = new List();
a.Initialize();
try {
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID FROM tbl_Nachrichten"));
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
a.Add(cursor.GetInt("ID"));
 }
};
 };
cursor.Close();
 } 
       catch (Exception e18) {
			ba.setLastException(e18);Common.LogImpl("453346317", "Datenbank getMessagesList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return a;
}
public List _getmessagesthemelist()throws Exception{
List a = new List();
a.Initialize();
// A subject whose rows all have a null webID is left out, because Max gives null and the join
// never matches. Rows sharing the top webID are grouped to one entry per subject.
try {
// Latest message of each subject
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("Select * from  tbl_Nachrichten inner join ( Select Betreff, Max(webID) As latest from tbl_Nachrichten group by Betreff) r on tbl_Nachrichten.webID = r.latest And tbl_Nachrichten.Betreff = r.Betreff group by tbl_Nachrichten.Betreff order by webID desc"));
if (cursor.getRowCount()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (cursor.getRowCount()-1);
for (int i = (int) (0); (step8 > 0 && i <= limit8) || (step8 < 0 && i >= limit8) ;i = ((int)(0 + i + step8))  ) {
cursor.setPosition(i);
String themaName = cursor.GetString("Betreff");
Map m = _getlastsender(themaName);
// These three keys are set after the summary, so they replace any keys of the same name it holds.
m.Put("thema",themaName);
m.Put("anzahl",_getNumMessagesWithTheme(themaName));
m.Put("nichtGelesen",_getNumUnreadMessagesWithTheme(themaName));
a.Add(m.getObject());
 }
};
 };
cursor.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("453280789", "Datenbank getMessagesThemeList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return a;
}
public String  _getmobilenumber(int _userid)throws Exception{
String mobileNumber = "";
try {
SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT Handynummer FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_userid)}));
// Zero or several matching users both give an empty string.
if (cursor.getRowCount()==1) { 
cursor.setPosition((int) (0));
mobileNumber = cursor.GetString("Handynummer");
 };
cursor.Close();
 } 
       catch (Exception e14) {
			ba.setLastException(e14);Common.LogImpl("447710219", "Datenbank getMobileNumber Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return mobileNumber;
}
public String  _getnewsfilepath(String _placeholderkey,int _newsid)throws Exception{
try {
String filepath = _db._db.ExecQuerySingleResult2("SELECT Filepath FROM tbl_news_bilder WHERE PlaceholderKey =? AND NewsID=?",new String[]{_placeholderkey,BA.NumberToString(_newsid)});
// A missing row gives null and ends as an empty string, the same as an error.
if (filepath!= null ) { 
return filepath;
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);Common.LogImpl("448955399", "Datenbank getNewsFilepath Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return "";
}
public Map  _getnewsfromid(int _newsid)throws Exception{
Map m = new Map();
m.Initialize();
try {
SQL.ResultSetWrapper cursor = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT ID,GruppeID,KategorieID,Titel,Anreisser,Content,Data FROM tbl_news WHERE ID=?",new String[]{BA.NumberToString(_newsid)}));
// With no row the map stays empty. Several rows would leave only the last one's values.
while (cursor.NextRow()) {
m.Put("ID",cursor.GetInt("ID"));
m.Put("GruppeID",cursor.GetInt("GruppeID"));
m.Put("KategorieID",cursor.GetInt("KategorieID"));
m.Put("Titel",cursor.GetString("Titel"));
m.Put("Anreisser",cursor.GetString("Anreisser"));
m.Put("Content",cursor.GetString("Content"));
String d = cursor.GetString("Data");
// Data holds a JSON object, or nothing
if (d.length()>0) { 
JSONParser parser = new JSONParser();
parser.Initialize(d);
m.Put("Data",parser.NextObject().getObject());
 }else {
m.Put("Data","");
 };
 }
;
cursor.Close();
 } 
       catch (Exception e30) {
			ba.setLastException(e30);Common.LogImpl("448889882", "Datenbank getNewsFromID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);};
return m;
}



    /**
     * Returns one map per image of the news, with the keys PlaceholderKey and Filepath. If the
     * read fails, the error is logged and the rows read so far are returned, so the list can be
     * partial.
     */
    public List _getNewsImageList(int newsID) throws Exception {
        List newsList = new List();
        newsList.Initialize();

        try {
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery2("SELECT Filepath,PlaceholderKey FROM tbl_news_bilder WHERE NewsID=?", new String[]{BA.NumberToString(newsID)})
            );

            while (rsStm.NextRow()) {
                Map newsTmpl = new Map();
                newsTmpl.Initialize();

                newsTmpl.Put("PlaceholderKey", rsStm.GetString("PlaceholderKey"));
                newsTmpl.Put("Filepath", rsStm.GetString("Filepath"));

                newsList.Add(newsTmpl.getObject());
            }

            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449020944", "Datenbank GetNewsImageList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return newsList;
    }

    /*
     * Liest alle News; das Feld Data wird als JSON-Objekt geparst, wenn es nicht leer ist.
     */
    public List _getNewsList() throws Exception {
        List newsList = new List();
        newsList.Initialize();

        try {
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery("SELECT ID,GruppeID,KategorieID,Titel,Anreisser,Content,Data FROM tbl_news ORDER BY Sortierung,ID DESC")
            );

            while (rsStm.NextRow()) {
                Map newsTmpl = new Map();
                newsTmpl.Initialize();

                newsTmpl.Put("ID", rsStm.GetInt("ID"));
                newsTmpl.Put("GruppeID", rsStm.GetInt("GruppeID"));
                newsTmpl.Put("KategorieID", rsStm.GetInt("KategorieID"));
                newsTmpl.Put("Titel", rsStm.GetString("Titel"));
                newsTmpl.Put("Anreisser", rsStm.GetString("Anreisser"));
                newsTmpl.Put("Content", rsStm.GetString("Content"));

                String content = rsStm.GetString("Data");
                if (content.length() > 0) {
                    // JSONObject
                    JSONParser parser = new JSONParser();
                    parser.Initialize(content);
                    // NextObject expects a top-level JSON object. Other or malformed text throws,
                    // which ends the loop and returns the news read so far.
                    Map dataMap = parser.NextObject();
                    newsTmpl.Put("Data", dataMap.getObject());
                } else {
                    // Without data, Data holds an empty string instead of a map, so readers must
                    // check its type.
                    newsTmpl.Put("Data", "");
                }
                newsList.Add(newsTmpl.getObject());
            }

            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("448824349", "Datenbank GetNewsList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return newsList;
    }

    public int _getAuId() throws Exception {
        int origID = 0;

        try {
            // Takes the lowest queued id. A failure, for example when the query yields no value,
            // is logged and gives 0, so 0 means no entry.
            origID = (int) Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT id FROM tbl_AuZuVerschicken order by id limit 1"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("459899915", "Datenbank getAu: Keine weitere Au in Datenbank ", Colors.Red);
        }

        return origID;
    }

    public int _getNextChildAuId() throws Exception {
        int origID = 0;

        try {
            // Unlike _getAuId, this takes the highest ID. It also returns 0 on an empty table or
            // an error.
            origID = (int) Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT ID FROM tbl_ChildAuZuVerschicken ORDER BY ID DESC LIMIT 1"));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("460162054", "Datenbank getnextChildAuID Fehler: " + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
        }

        return origID;
    }

    public int _getVaccinationBook(int accountID) throws Exception {
        double amount = 0d;

        try {
            // COUNT always yields one row, so 0 here means no documents for this account. The same
            // 0 is returned after a logged error.
            amount = Double.parseDouble(
                    _db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_impfpass_dokumente WHERE benutzer_id=?", new String[]{BA.NumberToString(accountID)})
            );
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("456754184", "Datenbank getVaccinationBook Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return (int) amount;
    }

    public int _getNumMessagesWithTheme(String subject) throws Exception {
        int num = 0;

        try {
            SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Betreff=?", new String[]{subject})
            );
            // The count is the number of matching rows. It is 0 when nothing matches or the query
            // fails.
            num = c.getRowCount();
            c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("453149704", "Datenbank getNumMessagesWithTheme Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return num;
    }

    public int _getNumUnreadMessagesWithTheme(String subject) throws Exception {
        int num = 0;

        try {
            SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT ID FROM tbl_Nachrichten WHERE Richtung=1 AND Gelesen='' AND Betreff=?", new String[]{subject})
            );
            num = c.getRowCount();
            c.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("453084168", "Datenbank getNumUnreadMessagesWithTheme Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return num;
    }

    public List _getOffices() throws Exception {
        List allOffices = new List();
        allOffices.Initialize();
        try {
            long now = DateTime.getNow();
            now = (long) ((double) now / 1000);
            Common.LogImpl("454198285", "now: " + BA.NumberToString(now), 0);

            // geloescht is unset, 0 or a deletion time in seconds; offices are listed until that time is reached
            SQL.ResultSetWrapper rsStm = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery("SELECT ID, name, strasse,adresszusatz, plz, ort, infoText, fotoUrl, fotoText, link, geschaeftsstellentyp, placeId, longitude, latitude, sichtbarkeitauslplz, entfernung, telefonnummer, geloescht FROM tbl_Offices WHERE geloescht IS NULL OR geloescht = 0 OR geloescht >= " + BA.NumberToString(now) + ";")
            );
            // With no matching rows nothing is added, and an empty list is returned.
            if (rsStm.getRowCount() > 0) {
                for (int zeile = 0; zeile <= rsStm.getRowCount() - 1; zeile++) {
                    rsStm.setPosition(zeile);
                    if (rsStm.getRowCount() > 0) {
                        // the inner loop reuses the outer counter, so every row is read only once
                        for (zeile = 0; zeile <= rsStm.getRowCount() - 1; zeile++) {
                            rsStm.setPosition(zeile);
                            offices._standortelement newOffice = new offices._standortelement();
                            newOffice.Initialize();
                            newOffice.id = rsStm.GetString("ID");
                            newOffice.name = rsStm.GetString("name");
                            newOffice.strasse = rsStm.GetString("strasse");
                            newOffice.adresszusatz = rsStm.GetString("adresszusatz");
                            newOffice.plz = rsStm.GetString("plz");
                            newOffice.ort = rsStm.GetString("ort");
                            newOffice.infoText = rsStm.GetString("infoText");
                            newOffice.fotoUrl = rsStm.GetString("fotoUrl");
                            newOffice.fotoText = rsStm.GetString("fotoText");
                            newOffice.link = rsStm.GetString("link");
                            newOffice.geschaeftsstellentyp = rsStm.GetString("geschaeftsstellentyp");
                            newOffice.placeId = rsStm.GetString("placeId");
                            newOffice.longitude = (double) rsStm.GetDouble("longitude");
                            newOffice.latitude = (double) rsStm.GetDouble("latitude");
                            newOffice.sichtbarkeitauslplz = rsStm.GetInt("sichtbarkeitauslplz");
                            newOffice.entfernungzumwohnort = (double) rsStm.GetDouble("entfernung");
                            // Distance to the current position starts at 0. Nothing in this method
                            // computes it.
                            newOffice.entfernungzumaktuellenplatz = 0;
                            newOffice.telNr = rsStm.GetString("telefonnummer");
                            Common.LogImpl("454198317", "geloescht2: " + rsStm.GetString("geloescht"), 0);
                            allOffices.Add(newOffice);

                        }
                    }
                }
            }
            rsStm.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("454198349", "Datenbank getOffices Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return allOffices;
    }


/**
 * Database reads for bonus groups, payouts and periods. Every method catches its own exceptions,
 * logs them in red and returns a fallback value (an empty map or list, "", "0" or 0) instead of
 * throwing.
 */

    /**
     * Returns an initialized map, which stays empty when no row matches or the query fails. If
     * several rows match, later rows overwrite the same keys, so the last row wins.
     */
    public Map GetOneBonusGroup(int _bonusgroupid) throws Exception {
        class group_instantWrapper {
            Map[] inst;
        }
        group_instantWrapper group_instant = new group_instantWrapper();
        group_instant.inst = new Map[]{null};
        group_instant.inst = (Map[])(new Map[]{new Map()});
        group_instant.inst[0].Initialize();
        try {
            SQL.ResultSetWrapper _cr = new SQL.ResultSetWrapper();
            _cr = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_Bonusgruppe WHERE ID=?",new String[] {_bonusgroupid + ""}));
            while (true) {
                if (_cr.NextRow()) {
                   // ID comes from the argument, not from the row.
                   group_instant.inst[0].Put((Object)("ID"), (Object)(_bonusgroupid));
                   group_instant.inst[0].Put((Object)("Bonusgruppenname"), (Object)(_cr.GetString("Bonusgruppenname")));
               	   group_instant.inst[0].Put((Object)("Infotext"), (Object)(_cr.GetString("Infotext")));
                   group_instant.inst[0].Put((Object)("MaximalePunkzahl"), (Object)(_cr.GetInt("MaximalePunkzahl")));
                   group_instant.inst[0].Put((Object)("ArtenAnzeige"), (Object)(_cr.GetString("ArtenAnzeige")));
                   group_instant.inst[0].Put((Object)("Konfig"), (Object)(_cr.GetString("Konfig")));
                   group_instant.inst[0].Put((Object)("Sortierung"), (Object)(_cr.GetInt("Sortierung")));
                } else {
                    break;
                }
            }
            _cr.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetOneBonusGroup Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("450790417",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return group_instant.inst[0];
    }

    /**
     * Returns "" when the setting is NULL, no row exists or the query fails.
     */
    public String GetPasswordRegex() throws Exception {
        String _sresult = "";
        try {
            _sresult = _db._db.ExecQuerySingleResult(("SELECT PasswortRegex FROM tbl_Settings"));
            if (_sresult!= null) {
                return _sresult;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "GetPasswordRegex Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("457081861", _msg, anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return ("");
    }

    public List GetPaymentList(int _configid) throws Exception {
        List _return = new List();
        _return.Initialize();
        try {
            SQL.CursorWrapper _cr = new SQL.CursorWrapper();
            // Filters by period only when both settings are true and a period is selected (ID
            // above 0). Otherwise payouts from every period of the module are returned.
            if (BA.ObjectToBoolean(configsettings.settings.Get(("BonusZeitraumInBonusMain"))) && BA.ObjectToBoolean(configsettings.settings.Get(("BonusZeitraumInAuszhalung"))) && bonusmaintui._selectedperiodid > 0) {
                _cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusauszahlung WHERE ModulID=? AND ZeitraumID=?",new String[] {_configid + "",bonusmaintui._selectedperiodid + ""}));
            } else {
                _cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT * FROM tbl_bonusauszahlung WHERE ModulID=?",new String[] {_configid + ""}));
            }
            // An empty result skips the loop, but the cursor is still closed below.
            if (_cr.getRowCount() > 0) {
                {
                    int step6 = 1;
                    int limit6 = (int) (_cr.getRowCount()-1);
                    int i6 = (int) (0);
                    // step6 is 1, so this visits positions 0 to rowCount-1 in order. For example,
                    // 3 rows gives positions 0, 1 and 2.
                    for (;(step6 > 0 && i6 <= limit6) || (step6 < 0 && i6 >= limit6) ;i6 = ((int)(0 + i6 + step6))  ) {
                        _cr.setPosition(i6);
                        Map temp = new Map();
                        temp.Initialize();
                        temp.Put(("ID"),_cr.GetInt("ID"));
                        temp.Put(("AuszahlungsantragID"),_cr.GetInt("AuszahlungsantragID"));
                        int uid = _cr.GetInt("BenutzerID");
                        temp.Put(("BenutzerID"),(Object)(uid));
                        temp.Put(("Benutzer"),(Object)(_getusername(uid)));
                        temp.Put(("ModulID"),_cr.GetInt("ModulID"));
                        int gruppe = _cr.GetInt("BonusgruppeID");
                        // a payout setting above zero means the payout covers all bonus groups
                        String alleGruppen = GetPaymentSettingsField("BonusauszahlungAlleGruppen", bonusmaintui.paymentSettingsId);
                        if (Common.IsNumber(alleGruppen) && Double.parseDouble(alleGruppen) > 0.0) {
                            temp.Put(("Bonusgruppe"),(Object)(("Alle")));
                        }
                        else {
                            temp.Put(("Bonusgruppe"),(Object)(_getgroupname(gruppe)));
                        }
                        temp.Put(("BonusgruppeID"),(Object)(gruppe));
                        int zeit = _cr.GetInt("ZeitraumID");
                        temp.Put(("ZeitraumID"),(Object)(zeit));
                        temp.Put(("Zeitraum"),(Object)(getBonusPeriodField(zeit,("zeitraum"))));
                        temp.Put(("KontoartID"),_cr.GetInt("KontoartID"));
                        temp.Put(("BankverbindungID"),_cr.GetInt("BankverbindungID"));
                        temp.Put(("BetragBeantragt"),(Object)(_cr.GetDouble("BetragBeantragt")));
                        temp.Put(("BetragGenehmigt"),(Object)(_cr.GetDouble("BetragGenehmigt")));
                        temp.Put(("Bemerkungen"),(Object)(_cr.GetString("Bemerkungen")));
                        temp.Put(("Status"),(Object)(_cr.GetString("Status")));
                        temp.Put(("ErfasstDatum"),(Object)(_cr.GetString("ErfasstDatum")));
                        _return.Add(temp.getObject());
                    }
                }
            }
            _cr.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452756526",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        };
        return _return;
    }

    /**
     * _field is put into the SQL text as a column name rather than bound as a parameter, so it
     * must name a column of tbl_BonusAuszahlungSettings. Returns "" for a missing row, a NULL
     * value or a failure.
     */
    public String GetPaymentSettingsField(String _field,int _nPaymentID) throws Exception {
        try {
            String _sresult = _db._db.ExecQuerySingleResult2(("SELECT " + _field + " FROM tbl_BonusAuszahlungSettings WHERE ID=?"),new String[] {BA.NumberToString(_nPaymentID)});
            if (_sresult != null)
                return _sresult;
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentSettingsField Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452887557",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return ("");
    }

    /**
     * Sums requested amounts, excluding rows with StatusID 9. SUM over no rows yields NULL, so the
     * result is then "0", the same value a failure gives.
     */
    public String GetPaymentSumFromUserAndPeriod(int _userid,int _periodid,int _configid,String gruppe) throws Exception {
        try {
            // gruppe is bound as given, so it must already be the group ID as text.
            String pay = _db._db.ExecQuerySingleResult2(("SELECT SUM(BetragBeantragt)"
                            + " FROM tbl_bonusauszahlung WHERE ModulID=? AND ZeitraumID=?" +
								" AND BenutzerID=? AND BonusgruppeID=? AND StatusID<>9"),new String[] {BA.NumberToString(_configid),BA.NumberToString(_periodid),BA.NumberToString(_userid),gruppe});
            if (pay != null) {
                return pay;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String _msg = "Datenbank GetPaymentSumFromUserAndPeriod Fehler: " + Common.LastException(getActivityBA()).getMessage();
            anywheresoftware.b4a.keywords.Common.LogImpl("452822029",_msg,anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return BA.NumberToString(0);
    }

    public int GetPeriodIdFromActivity(int _activityid) throws Exception {
        String _sresult = "";
        try {
            // Returns 0 when the activity has no period, the value is not numeric, or the query
            // fails. So 0 means "no period" to callers.
            _sresult = _db._db.ExecQuerySingleResult2(("SELECT zeitraumid FROM tbl_Bonusaktivitaet WHERE ID =?"),new String[] {BA.NumberToString(_activityid)});
            if ((_sresult!= null) && (Common.IsNumber(_sresult))) {
                // Parsing goes through double so a value such as "12.0" is also accepted. The
                // fraction is truncated, so "12.0" becomes 12.
                return (int)(Double.parseDouble(_sresult));
            }
        }
        catch (Exception e) {
            ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("450266117","Datenbank GetPeriodIdFromName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return 0;
    }

    public int GetPeriodIdFromName(String _periodname) throws Exception {
        try {
            String sresult= "";
            // Matches the period name exactly. If several periods share a name, the first returned
            // row decides. Returns 0 when the name is not found.
            sresult = _db._db.ExecQuerySingleResult2(("SELECT ID FROM tbl_BonusPeriod WHERE zeitraum =?"),new String[] {_periodname});
            if ((sresult!= null) && (Common.IsNumber(sresult))) {
                return (int)(Double.parseDouble(sresult));
            }
        } catch (Exception e) {
            ba.setLastException(e);
            anywheresoftware.b4a.keywords.Common.LogImpl("450200581","Datenbank GetPeriodIdFromName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.constants.Colors.Red);
        }
        return 0;
    }


/**
 * Database lookups for periods and processes. Every method catches its own exceptions, logs them
 * in red and returns its default (an empty list or map, "" or 0), so callers never see a failure.
 */

	public List getPeriodList(int bkgID) throws Exception { 
		        List list = new List();
                list.Initialize();
                
                try {
                    SQL.CursorWrapper cw = new SQL.CursorWrapper(); 
                    // GROUP BY leaves one entry per period even when a bonus group has several
                    // availability rows for it. ORDER BY puts the period with the latest
                    // GueltigVon first.
                    cw = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(cw, _db._db.ExecQuery2("SELECT f.zeitraumid FROM tbl_Bonusverfuegbarkeit f, tbl_BonusPeriod p "
                    		+ "WHERE f.bonusgruppeid=? AND p.ID=f.zeitraumid GROUP BY f.zeitraumid ORDER BY p.GueltigVon DESC", new String[] { BA.NumberToString(bkgID) }));
                    if (cw.getRowCount() > 0)
					{
						// Reads rows 0 to rowCount-1 by position. With no rows the list stays
						// empty.
						for (int j=0;j<=cw.getRowCount()-1;j++)
						{
							cw.setPosition(j);
							list.Add(cw.GetInt("f.zeitraumid"));
						}
					}
                     cw.Close();
                } catch (Exception e) {
                     ba.setLastException(e);
                     Common.LogImpl("451642384", "Datenbank GetPeriodList Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
                }
                return list;
    }
//End of Methode

public String getProcessName(int ProcessID) throws Exception
	{
	    // Returned unchanged when no row matches or the query fails.
	    String Bezeichnung = "";
	    try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); //not initialized
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery2("SELECT Bezeichnung FROM tbl_prz_art Where ID = ?", new String[]{BA.NumberToString(ProcessID)}));
    
        // If several rows match, the last one read wins.
        while (rs.NextRow())
            {
            Bezeichnung = rs.GetString("Bezeichnung");
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("462128139", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
	    return Bezeichnung;
	}

public int getProcessTypeIdByName(String ProcessTyp) throws Exception
	{
	    // Stays 0 when no process has this Name or the query fails.
	    int ProcessType = 0;
	    try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); //not initialized
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery2("SELECT ProzessArt FROM tbl_prz_prozess Where Name = ?", new String[]{ProcessTyp}));
    
        while (rs.NextRow())
            {
            ProcessType = rs.GetInt("ProzessArt");
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461669385", "Datenbank getProcessTitleForID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return ProcessType;
	}
// End of Methode

public List getProcessTypeList() throws Exception
	{
        List MyList = new List();
        MyList.Initialize();

        try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
        // Types with ID 1 or lower are left out, and the rest follow Sortierung. Each entry is a
        // map with the keys ProzessArtID and ProzessArtBezeichnung.
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery("SELECT ID,Bezeichnung FROM tbl_prz_art Where ID > 1 Order By Sortierung"));
    
        while (rs.NextRow())
            {
            Map ExerciseListItem = new Map();
            ExerciseListItem.Initialize();
            ExerciseListItem.Put("ProzessArtID",rs.GetInt("ID"));
            ExerciseListItem.Put("ProzessArtBezeichnung",rs.GetString("Bezeichnung"));
            MyList.Add(ExerciseListItem.getObject());
            }

        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("462062607", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return MyList;
	}
//End of Methode    

public Map getProcessMapForID(int ProcessID) throws Exception
	{
	    Map ProcessInfoMap = new Map();
	    ProcessInfoMap.Initialize();

        try
        {
        SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
        rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery2("SELECT ProzessAusfuehrID,Titel,Name FROM tbl_prz_prozess Where ID = ?", new String[]{BA.NumberToString(ProcessID)}));
    
        // With no matching row the map stays empty, and even the ID key is missing.
        while (rs.NextRow())
            {
            ProcessInfoMap.Put("ProzessAusfuehrID",rs.GetInt("ProzessAusfuehrID"));
            ProcessInfoMap.Put("Titel",rs.GetString("Titel"));
            ProcessInfoMap.Put("Name",rs.GetString("Name"));
            ProcessInfoMap.Put("ID",ProcessID);
            }
        rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461276175", "Datenbank getProcesseMapForID Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
	    return ProcessInfoMap;

	}
//End of Methode

public List getProcessTypeMenuList(String WhereClause) throws Exception
    {
        List MyList = new List();
        MyList.Initialize();        
        try{
       
            SQL.ResultSetWrapper rs = new SQL.ResultSetWrapper(); 
            // WhereClause goes in unchanged after WHERE, so it must be a complete condition. An
            // empty one makes the SQL invalid, which ends in an empty list. DISTINCT lists a type
            // once, however many processes it has.
            rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery("SELECT DISTINCT tbl_prz_Art.Bezeichnung, tbl_prz_Art.ID FROM tbl_prz_Art INNER JOIN tbl_prz_prozess on tbl_prz_prozess.ProzessArt = tbl_prz_Art.ID WHERE " + WhereClause));
        
            while (rs.NextRow())
            {
                Map MenueItem = new Map();
                MenueItem.Initialize();
                MenueItem.Put("Titel",rs.GetString("Bezeichnung"));
                MenueItem.Put("Backlink","OGS/ListMenue/" + starter._listmenupath );
                // For example, type ID 5 gives "OGS/prozessart/prz_Art_5".
                MenueItem.Put("Link", "OGS/prozessart/prz_Art_" + rs.GetString("ID"));
                // The Icon key is always set, and it holds "" when the setting is off.
                if (BA.ObjectToBoolean(configsettings.settings.Get("JSONMenuMitIcons"))) {
                    MenueItem.Put("Icon","fragebogen.png");
                }else{
                    MenueItem.Put("Icon","");
                }
                MyList.Add(MenueItem.getObject());
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461472789", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return MyList;
    }
//End of Methode

public List getProcessListForWhere(String WhereClause) throws Exception
    {
	    List MyList = new List();
	    MyList.Initialize();

        try{
            SQL.ResultSetWrapper rs = new  SQL.ResultSetWrapper(); 
            // AnzeigePosition sets the order, and ID breaks ties between equal positions.
            rs = (SQL.ResultSetWrapper)AbsObjectWrapper.ConvertToWrapper(rs,_db._db.ExecQuery("SELECT Titel,Name FROM tbl_prz_prozess Where " + WhereClause + " ORDER BY AnzeigePosition, ID"));
            while (rs.NextRow())
            {
                Map MenueItem = new Map();
                MenueItem.Initialize();
                MenueItem.Put("Titel",rs.GetString("Titel"));
                // The process Name becomes the link target, for example "OGS/prozess/" followed by
                // the Name.
                MenueItem.Put("Link","OGS/prozess/" + rs.GetString("Name"));
                MenueItem.Put("Icon",getMenuIcon(rs.GetString("Name")));
                MyList.Add(MenueItem.getObject());
            }
            rs.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("461341712", "Datenbank getProcesses Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
		return MyList;
	}
	//End of Methode



/**
 * Reads process, group and question data through _db._db. Each getter logs failures and
 * returns an empty or zero default instead of throwing.
 */
public List  getProcesses() throws Exception{
List _aprocesses = null;
SQL.CursorWrapper _cursrs = null;
int _i = 0;
Map _aprocess = null;
_aprocesses = new List();
_aprocesses.Initialize();
try {
_cursrs = new SQL.CursorWrapper();
// Only processes with ProzessArt below 2 are listed, in display order. The list stays empty on no
// rows or any error.
_cursrs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID,Titel,Name FROM tbl_prz_prozess Where ProzessArt < 2 Order By AnzeigePosition"));
if (_cursrs.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_cursrs.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cursrs.setPosition(_i);
_aprocess = new anywheresoftware.b4a.objects.collections.Map();
_aprocess.Initialize();
_aprocess.Put((Object)("ID"),(Object)(_cursrs.GetInt("ID")));
_aprocess.Put((Object)("Titel"),(Object)(_cursrs.GetString("Titel")));
_aprocess.Put((Object)("Name"),(Object)(_cursrs.GetString("Name")));
_aprocesses.Add(_aprocess.getObject());
 }
};
 };
_cursrs.Close();
 } 
       catch (Exception e11) {
			// Stored first so Common.LastException can supply the text for the log line below.
			ba.setLastException(e11);
Common.LogImpl("461145106","Datenbank getProcesses Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aprocesses;
}
public List  getProcessesByType(int _processtype) throws Exception{
List _aprocesses = null;
SQL.ResultSetWrapper _rsprocesses = null;
Map _aprocess = null;
_aprocesses = new List();
_aprocesses.Initialize();
try {
_rsprocesses = new SQL.ResultSetWrapper();
// The second sort key on ID keeps processes with the same display position in a fixed order.
_rsprocesses = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT ID,ProzessAusfuehrID,Titel,Name FROM tbl_prz_prozess Where ProzessArt = ? ORDER BY AnzeigePosition, ID",new String[]{BA.NumberToString(_processtype)}));
while (_rsprocesses.NextRow()) {
_aprocess = new anywheresoftware.b4a.objects.collections.Map();
_aprocess.Initialize();
_aprocess.Put((Object)("ID"),(Object)(_rsprocesses.GetInt("ID")));
_aprocess.Put((Object)("Titel"),(Object)(_rsprocesses.GetString("Titel")));
_aprocess.Put((Object)("Name"),(Object)(_rsprocesses.GetString("Name")));
_aprocesses.Add(_aprocess.getObject());
 }
;
_rsprocesses.Close();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
Common.LogImpl("461931535","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aprocesses;
}
public String  getProcessField(int _processaiid,String _fieldname) throws Exception{
String _cursstring = "";
_cursstring = "";
try {
// The field name becomes part of the statement text and only the id is bound. It must be a column
// of tbl_prz_prozess, otherwise the query fails and "" is returned.
_cursstring = _db._db.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
Common.LogImpl("462324742","Datenbank getProcessField2 Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_cursstring = "";
 };
return _cursstring;
}
public anywheresoftware.b4a.objects.collections.List  getProcessGivenAnswersList(int _processaiid) throws Exception{
anywheresoftware.b4a.objects.collections.List _alist = null;
String _stringanswers = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
_alist = new anywheresoftware.b4a.objects.collections.List();
_alist.Initialize();
_stringanswers = "";
try {
_stringanswers = _db._db.ExecQuerySingleResult2("SELECT Gegebeneantworten FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
Common.LogImpl("464028680","Datenbank GetProcessGivenAnswersList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_stringanswers = "";
 };
Common.LogImpl("464028683","stringAnswers: "+_stringanswers,0);
// only a JSON array of objects is parsed
if (_stringanswers!= null && _stringanswers.startsWith("[{") && _stringanswers.endsWith("}]")) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_stringanswers);
_alist = _json.NextArray();
 };
return _alist;
}
public String  getProcessGroupField(int _processaiid,String _fieldname) throws Exception{
String _cursstring = "";
_cursstring = "";
try {
_cursstring = _db._db.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozessgruppe WHERE ProzessAusfuehrID=?",new String[]{BA.NumberToString(_processaiid)});
 } 
       catch (Exception e3) {
			ba.setLastException(e3);
Common.LogImpl("462980102","Datenbank getProcessGroupField2 Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
_cursstring = "";
 };
return _cursstring;
}
public String  getMenuIcon(String _processname) throws Exception{
// icons are only shown when the menu setting asks for them
if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("JSONMenuMitIcons")))) { 
// Any name outside these three gets the generic questionnaire icon.
switch (BA.switchObjectToInt(_processname,"Unfallfragebogen","Famifragebogen","Schuelermailing")) {
case 0: {
return "aservice_button_accidentquest.png";
 }
case 1: {
return "aservice_button_familyquest.png";
 }
case 2: {
return "schuelermailing.png";
 }
default: {
return "fragebogen.png";
 }
}
 }else {
// An empty name tells the caller to show no icon.
return "";
 }
}
public int  getProcessID(String _processname) throws Exception{
int _aiid = 0;
_aiid = 0;
try {
// The value comes back as text and goes through parseDouble, so "7" and "7.0" both give 7. No
// matching row gives null, which makes parseDouble throw, so the catch leaves 0.
_aiid = (int)(Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_prz_prozess WHERE Name=?",new String[]{_processname})));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
Common.LogImpl("462193669","Datenbank getProcessID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _aiid;
}
public int  getProcessIDByName(String _processname) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rsitems = null;
int _processid = 0;
_rsitems = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_processid = 0;
try {
_rsitems = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT ID FROM tbl_prz_prozess Where Name = ?",new String[]{_processname}));
// Each row overwrites the last, so with several processes of the same name the last row read wins.
// 0 means no match or an error.
while (_rsitems.NextRow()) {
_processid = _rsitems.GetInt("ID");
 }
;
_rsitems.Close();
 } 
       catch (Exception e11) {
			ba.setLastException(e11);
Common.LogImpl("461865993","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _processid;
}
public String  getProcessQuestionField(int _pfaiid,String _fieldname) throws Exception{
String _questiontitle = "";
_questiontitle = "";
try {
_questiontitle = _db._db.ExecQuerySingleResult2("SELECT "+_fieldname+" FROM tbl_prz_prozessfrage WHERE ID=?",new String[]{BA.NumberToString(_pfaiid)});
// No matching row or a NULL column gives null here; callers always get a string.
if (_questiontitle== null) { 
_questiontitle = "";};
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
Common.LogImpl("463504390","Datenbank getProcessQuestionField Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Common.Colors.Red);
 };
return _questiontitle;
}


public List  getProcessQuestionResponseConditionsList(int _lfid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String _bedingung = "";
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=?",new String[]{BA.NumberToString(_lfid)}));
if (_c1.getRowCount()>0) {
int limit4 = _c1.getRowCount()-1;
int step4 = 1;
for (int index4 = 0;(step4 > 0 && index4 <= limit4) || (step4 < 0 && index4 >= limit4) ;index4 = index4 + step4 ) {
_c1.setPosition(index4);
_bedingung = _c1.GetString("SeitenBedingung");
// Only rows whose condition holds "=" contribute. Rows without one add nothing, so the list can be
// empty even when rows exist.
if (_bedingung.contains("=")) {
String _wt = "";
// each ';'-separated part loses its last two characters
for (String _wt3: Regex.Split(";",_bedingung)) {
_wt = _wt3;
// A part shorter than two characters adds nothing. Every other part of a row is cut, even parts
// without "=".
if (_wt.length()>=2) {
_list.Add((Object)(_wt.substring((int) (0),(int) (_wt.length()-2))));}
}
}
}
}
;
_c1.Close();
} 
       catch (Exception e22) {
			ba.setLastException(e22); 
 Common.LogImpl("463635476","Datenbank getProcessQuestionResponseConditionsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return _list;
}
public List  getProcessQuestionResponseTextsList(int _lfid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// AntwortSortierung sets the order of the returned texts. A question without answers yields an
// empty list.
_c1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery2("SELECT Textantworten,AntwortSortierung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? ORDER BY AntwortSortierung",new String[]{BA.NumberToString(_lfid)}));
if (_c1.getRowCount()>0) {
int limit4 = _c1.getRowCount()-1;
int step4 = 1;
for (int index4 = 0;(step4 > 0 && index4 <= limit4) || (step4 < 0 && index4 >= limit4) ;index4 = index4 + step4 ) {
_c1.setPosition(index4);
_list.Add((Object)(_c1.GetString("Textantworten")));
}
}
;
_c1.Close();
} 
       catch (Exception e13) {
			ba.setLastException(e13); 
 Common.LogImpl("463569934","Datenbank getProcessQuestionResponseTextsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return _list;
}
public List  getProcessQuestionsList(int _lpid) throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.List _listbed = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _ma = null;
anywheresoftware.b4a.objects.collections.List _defaultlist = null;
int _id = 0;
String _condition = "";
int limit31 = 0;
int step31 = 0;
anywheresoftware.b4a.objects.collections.Map _mb = null;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
try {_listbed = new anywheresoftware.b4a.objects.collections.List();
_listbed.Initialize();
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// Sorting by FragenSortierung and then f.ID keeps the order fixed when sort values repeat. The
// second pass and the caller rely on this order.
_rs = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT f.ID id,FragenSortierung,SeitenBedingung,DefaultAntwort,Eigenschaften,f.Text,FreitextAntwortMinWert,FreitextAntwortMaxWert,Eigenschaften,Hinweistext,FreitextAntwortArt,f.GruppenID FROM tbl_prz_prozessfrage f,tbl_prz_prozessgruppe g WHERE g.ID=GruppenID AND ProzessAusfuehrID=? ORDER BY FragenSortierung,f.ID",new String[]{BA.NumberToString(_lpid)}));
while (_rs.NextRow()) {
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
_id = _rs.GetInt("id");
_ma.Put((Object)("ID"),(Object)(_id));
_ma.Put((Object)("GruppenID"),(Object)(_rs.GetInt("f.GruppenID")));
_ma.Put((Object)("Eigenschaften"),(Object)(_rs.GetString("Eigenschaften")));
_ma.Put((Object)("Text"),(Object)(_rs.GetString("f.Text")));
_ma.Put((Object)("FreitextAntwortMinWert"),(Object)(_rs.GetString("FreitextAntwortMinWert")));
_ma.Put((Object)("FreitextAntwortMaxWert"),(Object)(_rs.GetString("FreitextAntwortMaxWert")));
_ma.Put((Object)("Hinweistext"),(Object)(_rs.GetString("Hinweistext")));
_ma.Put((Object)("FreitextAntwortArt"),(Object)(_rs.GetString("FreitextAntwortArt")));
_ma.Put((Object)("FragenSortierung"),(Object)(_rs.GetInt("FragenSortierung")));
_condition = _rs.GetString("SeitenBedingung");
_ma.Put((Object)("SeitenBedingung"),(Object)(_condition));
// Conditions starting with "{" use the SHOW=TRUE rule in isNotShowTrue instead.
if (_condition.startsWith("{")) {
_ma.Put((Object)("Visible"),(Object)(isNotShowTrue(_condition)));
}
else {
// Hidden only for SHOWIF conditions containing "=1". This is a substring test, so "=12" also
// hides. An empty condition stays visible.
_ma.Put((Object)("Visible"),(Object)((Common.Not((_condition.startsWith("SHOWIF") && _condition.contains("=1")) ? true : false))));
}
;
String _defaultresponses = _rs.GetString("DefaultAntwort");
_ma.Put((Object)("DefaultAntwort"),(Object)(_defaultresponses));
if (_defaultresponses.length()>0) {
_defaultlist = new anywheresoftware.b4a.objects.collections.List();
_defaultlist = getAnswerIds(_defaultresponses);
int limit24 = (int) (_defaultlist.getSize()-1);
int step24 = 1;
for (int index24 = (int) (0);(step24 > 0 && index24 <= limit24) || (step24 < 0 && index24 >= limit24) ;index24 = index24 + step24 ) {
// Each default entry is turned into a number and looked up as an answer of this question. Missing
// or blank answer conditions are dropped.
String _ctext2 = getResponseCondition2(_id,(int) (BA.ObjectToNumber(_defaultlist.Get(index24))));
if (_ctext2 != null && _ctext2.trim().length()>0) {
// This collects texts across all questions, so a default on one question can reveal any other
// question.
_listbed.Add((Object)(_ctext2));
}
}
;
}
;
_list.Add(_ma.getObject());
}
_rs.Close();
// hidden questions become visible when their condition names one of the default answers
limit31 = (int) (_list.getSize()-1);
step31 = 1;
for (int index31 = (int) (0);(step31 > 0 && index31 <= limit31) || (step31 < 0 && index31 >= limit31) ;index31 = index31 + step31 ) {
_mb = new anywheresoftware.b4a.objects.collections.Map();
_mb = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_list.Get(index31)));
if ((_mb.Get((Object)("Visible"))).equals((Object)(Common.False))) {
_condition = BA.ObjectToString(_mb.Get((Object)("SeitenBedingung")));
// Brace-style conditions are never revealed by defaults. Their visibility comes from isNotShowTrue
// alone.
if (_condition.startsWith("{")==Common.False) {
if (_condition.trim().length()>0 && _listbed.getSize()>0) {
int limit40 = (int) (_listbed.getSize()-1);
int step40 = 1;
for (int index40 = (int) (0);(step40 > 0 && index40 <= limit40) || (step40 < 0 && index40 >= limit40) ;index40 = index40 + step40 ) {
// The match is a substring test. A short answer condition reveals every hidden condition that contains
// it. Once a question is set visible, later matches leave it visible.
if (_condition.contains(BA.ObjectToString(_listbed.Get(index40)))) {
_mb.Put((Object)("Visible"),(Object)(Common.True));
}
}
;
}
}
}
}
;
} 
       catch (Exception e44) {
			ba.setLastException(e44); 
 Common.LogImpl("463242319","Datenbank getProcessQuestionsList Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return _list;
}
public String  getProcessTitleForID(int _lid) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where ID = ?",new String[]{BA.NumberToString(_lid)}));
// If several rows match, the last one's Titel wins. With no row the result stays "".
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
 Common.LogImpl("461603849","Datenbank getProcessTitleForID Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return _t;
}
public String  getProcessTitleForName(String _lname) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where Name = ?",new String[]{_lname}));
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
Common.LogImpl("461734921","Error getProcessTitleForName",0);
};
return _t;
}
public String  getProcessTitleForPID(int _lpid) throws Exception{
String _t = "";
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _z = null;
_t = "";
try {_z = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_z = (anywheresoftware.b4a.sql.SQL.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT Titel FROM tbl_prz_prozess Where ProzessAusfuehrID = ?",new String[]{BA.NumberToString(_lpid)}));
while (_z.NextRow()) {
_t = _z.GetString("Titel");
}
;
_z.Close();
} 
       catch (Exception e5) {
			ba.setLastException(e5); 
Common.LogImpl("461800458","Error getProcessTitleForPID",0);
};
return _t;
}
public String  getProzessTitelForName(String _lname) throws Exception{
String _t = "";
// ExecQuerySingleResult2 gives null when no row matches. It is mapped to "" so callers always get
// a string.
try {_t = _db._db.ExecQuerySingleResult2("SELECT Titel FROM tbl_prz_prozess Where Name = ?",new String[]{_lname});
if (_t== null) {
_t = "";
}
} 
       catch (Exception e3) {
			ba.setLastException(e3); 
 Common.LogImpl("461407242","Datenbank getProzessTitelForName Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return _t;
}
// false only when the condition holds both SHOW=TRUE and "1"
public boolean  isNotShowTrue(String lct) throws Exception{
// Chr(34) is a double quote, so the 1 must appear quoted, as in "1". A null argument throws.
return (lct.contains("SHOW=TRUE") && lct.contains(Common.Chr((int) (34))+BA.NumberToString(1)+Common.Chr((int) (34)))) ? false : true;
}


/**
 * Read helpers for bonus groups and process answers. Each method catches its own errors, logs them
 * in red and returns an empty map, empty string or 0 instead of throwing.
 */

    public Map getRefundMap() throws Exception
    {
        Map Erstattung = new Map();
        Erstattung.Initialize();
        try {
            SQL.CursorWrapper rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT * FROM tbl_Bonusgruppe WHERE ModulID = 2 AND ID = 1"));
            if (rs.getRowCount() > 0)
            {
                // Every row writes the same six keys, so with several rows the last row's values
                // win. With no rows or on error the map stays empty.
                int limit2 = (rs.getRowCount()-1);
                for (int n2 = 0; n2 <= limit2; n2++) {
                    rs.setPosition(n2);
                    Erstattung.Put((Object)("ID"), (Object)(rs.GetInt("ID")));
                    Erstattung.Put((Object)("Bonusgruppenname"), (Object)(rs.GetString("Bonusgruppenname")));
                    Erstattung.Put((Object)("Konfig"), (Object)(rs.GetString("Konfig")));
                    Erstattung.Put((Object)("Infotext"), (Object)(rs.GetString("Infotext")));
                    Erstattung.Put((Object)("MaximalePunkzahl"), (Object)(rs.GetInt("MaximalePunkzahl")));
                    Erstattung.Put((Object)("ArtenAnzeige"), (Object)(rs.GetString("ArtenAnzeige")));

                }

            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("450855955","Datenbank GetRefundMap Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return Erstattung;
    }

    public Map getRegistrationGroup(boolean ist_Anmeldung, String ZeitraumID) throws Exception
    {

        Map map;
        map = new Map();
        map.Initialize();

        try {
            SQL.CursorWrapper rs;
            String query;
            if (ist_Anmeldung)
            {
                query = ("SELECT g.ID,g.Bonusgruppenname,g.Konfig,g.Infotext,g.MaximalePunkzahl,g.ArtenAnzeige FROM tbl_Bonusgruppe g, tbl_Bonusart a, tbl_Bonusverfuegbarkeit f WHERE g.Konfig LIKE ?  AND g.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND f.zeitraumid=?");
                // The pattern matches Konfig text containing sofortregistierung":"1 anywhere.
                // Chr(34) supplies the double quotes, and the % signs allow any surrounding text.
                rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2(query, new String[] { "%sofortregistierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(BA.ObjectToNumber(ZeitraumID)) } ));
            }
            else
            {
                query = ("SELECT g.ID,g.Bonusgruppenname,g.Konfig,g.Infotext,g.MaximalePunkzahl,g.ArtenAnzeige FROM tbl_Bonusgruppe g, tbl_Bonusart a, tbl_Bonusverfuegbarkeit f WHERE g.Konfig LIKE ?  AND g.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND f.zeitraumid=?");
                // Same query as the branch above, but it matches groups whose Konfig has
                // sofortderegistrierung":"1.
                rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery2(query, new String[] { "%sofortderegistrierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(BA.ObjectToNumber(ZeitraumID)) } ));
            }


            // Only the first matching group is used; further rows from the join are ignored. An
            // empty map means no group matched or the query failed.
            if (rs.getRowCount() > 0)
            {
                rs.setPosition(0);
                map.Put((Object)("ID"), (Object)(rs.GetInt("g.ID")));
                map.Put((Object)("Bonusgruppenname"), (Object)(rs.GetString("g.Bonusgruppenname")));
                map.Put((Object)("Konfig"), (Object)(rs.GetString("g.Konfig")));
                map.Put((Object)("Infotext"), (Object)(rs.GetString("g.Infotext")));
                map.Put((Object)("MaximalePunkzahl"), (Object)(rs.GetInt("g.MaximalePunkzahl")));
                map.Put((Object)("ArtenAnzeige"), (Object)(rs.GetString("g.ArtenAnzeige")));

            }

            rs.Close();

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449872933","Datenbank GetRegistrationGroup Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return map;
    }

    public String getRegistrationGroupName(int Benutzerid, int BonusVeraenderungZeitraumID) throws Exception
    {
        String strGruppenname = "";
        try {
            //Nur wenn in der Bonusgruppe die Sofortanmeldung gesetzt ist, wird der Gruppenname verwendet
            String strQuery = ("SELECT g.Bonusgruppenname FROM tbl_Bonusverfuegbarkeit f, tbl_Bonusgruppe g WHERE g.Konfig LIKE ? AND f.bonusgruppeid=g.ID AND benutzerid=? AND f.zeitraumid=?");
            strGruppenname = _db._db.ExecQuerySingleResult2(strQuery, new String[] { "%sofortregistierung" +Common.Chr(34)+ ":" +Common.Chr(34)+ "1%", BA.NumberToString(Benutzerid), BA.NumberToString(BA.ObjectToNumber(BA.NumberToString(BonusVeraenderungZeitraumID))) } );
            // No matching row is reported as an empty string, so callers never see null from here.
            if (strGruppenname == null)
            {
                return "";
            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("449479693","Datenbank GetRegistrationGroupName Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        // On error the initial empty string is returned.
        return strGruppenname;
    }


    public String getRequirementErrorText(int BonusartID, int Benutzerid, int ZeitraumID) throws Exception
    {
        try {
            String strQuery = ("SELECT fehlermeldung FROM tbl_Bonusverfuegbarkeit WHERE bonusartid=? AND benutzerid=? AND zeitraumid=?");
            String strError = _db._db.ExecQuerySingleResult2(strQuery, new String[] { BA.NumberToString(BonusartID), BA.NumberToString(Benutzerid) , BA.NumberToString(ZeitraumID) } );

            // An empty string means either no availability row or a query error.
            if (strError != null)
            {
                return strError;
            }

        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("451249160","Datenbank GetRequirementErrorText Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        return "";
    }

    public String getResponseCondition(int FragenID, String Antwort) throws Exception {
        String condition = "";
        try {
            // This looks the answer up by its text, so two answers with the same text for one
            // question give whichever row the query returns first. Unlike the name lookups above,
            // the result is returned without a null check.
            condition = _db._db.ExecQuerySingleResult2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? And Textantworten=?", new String[] {BA.NumberToString(FragenID), Antwort} );
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463700998","Datenbank getResponseCondition Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return condition;
    }

    public String getResponseCondition2(int frageID, int antwortID) throws Exception {

        String condition = "";
        try {
            Common.LogImpl("463766531", "questionID: " + BA.NumberToString(frageID), 0);
            Common.LogImpl("463766532", "responseID: " + BA.NumberToString(antwortID), 0);
            // Same lookup as getResponseCondition, but by answer ID, so identical answer texts do
            // not collide.
            condition = _db._db.ExecQuerySingleResult2("SELECT SeitenBedingung FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? AND ID=?", new String[] {BA.NumberToString(frageID), BA.NumberToString(antwortID)} );
            Common.LogImpl("463766535", "getResponseCondition2 result: " + condition, 0);
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463766537","Datenbank getResponseCondition2 Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return condition;
    }

    public int getResponseId(int FragenID, String Antwort) throws Exception
    {
        int responseID = 0;
        try {
            // The value is parsed as a double and then truncated, so "12.0" gives 12 and "3.9"
            // gives 3. If the value can't be parsed, the exception is caught and 0 is returned.
            responseID = (int) Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT ID FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=? AND Textantworten=?", new String[] {BA.NumberToString(FragenID), Antwort} ));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("463832071","Datenbank getResponseCondition Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }

        // The result is logged every time, including the fallback 0.
        Common.LogImpl("463832073","********************** ANTWORT ID " + BA.NumberToString(responseID), Colors.Green);
        return responseID;
    }


public String  _getsearchgruppe(int _bonusid,int _seite) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor_bkk = null;
String _res = "";
_res = "";
try {
_dbcursor_bkk = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbcursor_bkk = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery2("SELECT Gruppe FROM tbl_BonusartSeiten WHERE BonusID =? AND Seite =?",new String[]{BA.NumberToString(_bonusid),BA.NumberToString(_seite)})));
if ((_dbcursor_bkk.getRowCount()==1)) { 
_dbcursor_bkk.setPosition((int) (0));
_res = _dbcursor_bkk.GetString("Gruppe");
 };
_dbcursor_bkk.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("458982415","Datenbank GetSearchGruppe Fehler: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _res;
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getsearchtype(int _bonusid,int _seite) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.collections.List _res_array = null;
String _result = "";
try { _result = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery2("SELECT SearchType FROM tbl_BonusartSeiten WHERE BonusID =? AND Seite = ?",new String[]{BA.NumberToString(_bonusid),BA.NumberToString(_seite)})));
if ((_cur.getRowCount()==1)) { 
_cur.setPosition((int) (0));
_result = _cur.GetString("SearchType");
anywheresoftware.b4a.keywords.Common.LogImpl("458916873","RESULT "+_result,0);
 }else {
_result = "";
 };
_cur.Close();
_res_array = new anywheresoftware.b4a.objects.collections.List();
_res_array.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split(",",_result)));
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("458916882","Datenbank GetSearchType Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _res_array;
return null;
}
public int  _getnachrichtencount() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_kontakte = null;
int _result = 0;
_result = 0;
try {
_cur_kontakte = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_kontakte = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT ID FROM tbl_Nachrichten WHERE webID=0")));
_result = _cur_kontakte.getRowCount();
_cur_kontakte.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("454132744","Datenbank Fehler5: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _result;
return 0;
}
public anywheresoftware.b4a.objects.collections.List  _parsemaplist(String _mapstring) throws Exception{
anywheresoftware.b4a.objects.collections.List _parseressult = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String[] _maplisteString = null;
String _maptext = "";
int _i = 0;
_parseressult = new anywheresoftware.b4a.objects.collections.List();
_parseressult.Initialize();
_maptext = "";
_maplisteString = anywheresoftware.b4a.keywords.Common.Regex.Split("SETIF",_mapstring);
{
final int step = 1;
final int limit = (int) (_maplisteString.length-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
_maptext = _maplisteString[_i];
// only the parts that start with "{" hold a map
if (_maptext.startsWith("{")) { 
_map = _parsemap(_maptext);
_parseressult.Add((Object)(_map.getObject()));
 };
 }
};
if (true) return _parseressult;
return null;
}
public anywheresoftware.b4a.objects.collections.Map  _parsemap(String _inputint) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map = null;
int _eventsindex = 0;
int _endindex = 0;
String _part = "";
String[] _values = null;
String _s = "";
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_eventsindex = _inputint.indexOf("}\"->");
_endindex = _inputint.indexOf("\";");
// key=value pairs separated by "->", between "}\"->" and "\";"
if (_eventsindex>-1 && _endindex>-1) { 
_part = _inputint.substring((int) (_eventsindex+4),_endindex);
final String[] group = anywheresoftware.b4a.keywords.Common.Regex.Split("->",_part);
final int groupLen = group.length
;int index = 0;
;
for (; index < groupLen;index++){
_s = group[index];
_values = anywheresoftware.b4a.keywords.Common.Regex.Split("=",_s);
_map.Put(_values[(int) (0)],_values[(int) (1)]);
 }
};
if (true) return _map;
return null;
}
public boolean  _ishelpchecked() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
boolean _help = false;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
try {
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT StartHelpChecked FROM tbl_Settings")));
_c.setPosition((int) (0));
_help = false;
_help = (_c.GetInt("StartHelpChecked")!=0);
_c.Close();
if (true) return _help;
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("457540622",anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
return false;
}
public boolean  _istannumberascontact(int _tbl_benutzerid) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("460817411","GetTanNummerAlsKontakt: "+_db._db.ExecQuerySingleResult2("SELECT TanNummerAlsKontakt FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_tbl_benutzerid)}),0);
if (_db._db.ExecQuerySingleResult2("SELECT TanNummerAlsKontakt FROM tbl_Benutzer WHERE ID=?",new String[]{BA.NumberToString(_tbl_benutzerid)}).equals(BA.NumberToString(1))) {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("460817414","Datenbank Fehler getTanNumberAsContact: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return false;
}
public anywheresoftware.b4a.objects.collections.List  _getwebmessageids() throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT webID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1")));
if (_cur.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step)) ) {
_cur.setPosition(_i);
_result.Add((Object)(_cur.GetInt("webID")));
 }
};
 };
_cur.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453608461","Datenbank Fehler1: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (true) return _result;
return null;
}
public int  _getunreadmessagenum(boolean _displaybadge) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _result = 0;
_result = 0;
try {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_db._db.ExecQuery("SELECT ID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1")));
_result = _cur.getRowCount();
_cur.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("453739529","Datenbank getUnreadMessageNum Fehler3: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (_displaybadge) { 
obrator.firmus.functions._updatebadge(getActivityBA(),_result);
 };
if (true) return _result;
return 0;
}


/**
 * Database errors are logged and swallowed here, so callers get an empty list, map or "" instead
 * of an exception.
 */

    // Web IDs of unread incoming messages with the given subject
    public List _getunreadmessageids(String subject)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            int i = 0;
            SQL.CursorWrapper result = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT webID FROM tbl_Nachrichten WHERE Gelesen='' AND Richtung=1 AND Betreff=?",
                    new String[]{subject}));
            // Rows are read by position from 0 to count minus 1.
            if (result.getRowCount() > 0) {
                int last = result.getRowCount() - 1;
                for (; i <= last; i++) {
                    result.setPosition(i);
                    list.Add(result.GetInt("webID"));
                }
            }
            result.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank Fehler2: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("453673999", message, Colors.Red);
        }
        // On an error the list holds the IDs read so far and may be partial.
        return list;
    }

    /**
     * Keys are Email, Kontaktart and TageBisPostKontakt; an empty map means no single matching
     * user or a failed query.
     */
    public Map _getusercontactsettings(int userId)
            throws Exception {
        String logText = "getUserContactSettings FOR USER " + BA.NumberToString(userId);
        Common.LogImpl("447972353", logText, Colors.Green);
        Map map = new Map();
        map.Initialize();
        try {
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT Email,Kontaktart,TageBisPostKontakt FROM tbl_Benutzer WHERE ID=?",
                    new String[]{BA.NumberToString(userId)}));
            // Zero or several rows leave the map empty, so callers must check for the keys before
            // reading them.
            if (cursor.getRowCount() == 1) {
                cursor.setPosition(0);
                map.Put("Email", cursor.GetString("Email"));
                map.Put("Kontaktart", cursor.GetInt("Kontaktart"));
                map.Put("TageBisPostKontakt", cursor.GetInt("TageBisPostKontakt"));
            }
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank getUserContactSettings Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("447972366", message, Colors.Red);
        }
        return map;
    }

    // Reads a single column of a user row; returns "" if there is no value
    public String _getuserfield(int userId,
            String field) throws Exception {
        try {
            // the column name is part of the SQL text, so only plain identifiers are accepted
            if (field == null || !field.matches("\\w+")) {
                return "";
            }
            String value = _db._db.ExecQuerySingleResult2("SELECT "
                    + field + " FROM tbl_Benutzer WHERE ID=?", new String[]{BA.NumberToString(userId)});
            // A row with a NULL value, or no row at all, yields "" like an error does.
            if (value != null) {
                return value;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank GetUserField Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("447775750", message, Colors.Red);
        }
        return "";
    }

    // Looks up a person's ID by "first name last name"; 0 if not found
    public int _getuseridbyname(String fullName)
            throws Exception {
        // Searches the in-memory person list from login, not the database.
        BA.IterableList persons = login._personlist;
        int size = persons.getSize();
        for (int i = 0; i < size; i++) {
            cperson person = (cperson) persons.Get(i);
            // Case-insensitive, and the first match wins when two people share a name; a null
            // fullName throws, as nothing here catches it.
            if (fullName.equalsIgnoreCase(person._getfristname() + " " + person._getlastname())) {
                return person._getid();
            }
        }
        return 0;
    }

    /**
     * Returns "" for a missing user or a failed query.
     */
    public String _getusername(int userId)
            throws Exception {
        String name = "";
        try {
            SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT Name,Vorname FROM tbl_Benutzer WHERE ID=?",
                    new String[]{BA.NumberToString(userId)}));
            // Gives "Vorname Name", the same order that _getuseridbyname matches against.
            if (cursor.getRowCount() == 1) {
                cursor.setPosition(0);
                name = cursor.GetString("Vorname") + " " + cursor.GetString("Name");
            }
            cursor.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank getUserName Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("447579147", message, Colors.Red);
        }
        return name;
    }

    /**
     * Rows of tbl_gesundheitskalender as maps with fixed keys, sorted by the given column; an
     * empty direction leaves SQLite's default ascending order.
     */
    public List _getvaccinationslist(boolean onlyTypeOne,
            boolean showHidden, String orderColumn, String orderDirection) throws Exception {
        List list = new List();
        list.Initialize();
        try {
            // column and direction are part of the SQL text, so only plain identifiers are accepted
            if (!orderColumn.matches("\\w+") || !orderDirection.matches("\\w*")) {
                // A rejected column or direction gives an empty list without a log entry; a null
                // orderColumn throws here and is logged below.
                return list;
            }
            SQL.ResultSetWrapper rows;
            // Equal names are ordered further by tbl_impfart_artid in the same direction, so ties
            // keep a fixed order.
            if (orderColumn.equalsIgnoreCase("impfungsbezeichnung")) {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _db._db.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection + ", tbl_impfart_artid " + orderDirection));
            } else if (orderColumn.equalsIgnoreCase("terminartbezeichnung")) {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _db._db.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection + ", impfungsbezeichnung " + orderDirection));
            } else {
                rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                        _db._db.ExecQuery("SELECT * FROM tbl_gesundheitskalender ORDER BY "
                        + orderColumn + " " + orderDirection));
            }
            while (rows.NextRow()) {
                int terminartId = rows.GetInt("terminartID");
                int show = rows.GetInt("anzeigen");
                // The IsNumber checks always pass for an int, so the rule is: with onlyTypeOne,
                // keep only terminartID 1 whatever anzeigen is; otherwise keep rows with anzeigen
                // other than 0, or all rows when showHidden is set.
                if ((!onlyTypeOne || (!Common.IsNumber(BA.NumberToString(terminartId)) || terminartId == 1))
                        && (onlyTypeOne || showHidden || (!Common.IsNumber(BA.NumberToString(show)) || show != 0))) {
                    // With showHidden and not onlyTypeOne, rows with anzeigen 1 are dropped, so
                    // that mode lists only the rest, e.g. anzeigen 0.
                    if (!onlyTypeOne && showHidden && (Common.IsNumber(BA.NumberToString(show)) && show == 1)) {
                        continue;
                    }
                    Map map = new Map();
                    map.Initialize();
                    map.Put("ID", rows.GetInt("ID"));
                    map.Put("benutzer_id", rows.GetInt("benutzer_id"));
                    map.Put("benutzer_name", rows.GetString("name"));
                    map.Put("letztertermin", rows.GetString("letztertermin"));
                    map.Put("naechstertermin", rows.GetString("naechstertermin"));
                    map.Put("naechsterterminzeit", rows.GetString("naechsterterminzeit"));
                    map.Put("prioritaetID", rows.GetInt("prioritaetID"));
                    map.Put("terminartID", terminartId);
                    map.Put("impfung_id", rows.GetInt("tbl_impfungen_id"));
                    map.Put("anzeigen", show);
                    map.Put("terminartbezeichnung", rows.GetString("terminartbezeichnung"));
                    map.Put("impfungsbezeichnung", rows.GetString("impfungsbezeichnung"));
                    map.Put("bezeichnung_kurz", rows.GetString("bezeichnung_kurz"));
                    map.Put("bezeichnung", rows.GetString("bezeichnung"));
                    map.Put("zusatzinformation", rows.GetString("zusatzinformation"));
                    list.Add(map.getObject());
                }
            }
            rows.Close();
            return list;
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK getVaccinationsList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            Common.LogImpl("456229938", message, Colors.Red);
        }
        // After an error the caller gets the rows collected before it.
        return list;
    }

    /**
     * Documents of one user's vaccination book, ordered by ID, each as a map with ID and
     * bezeichnung.
     */
    public List _getvaccinationbookoverviewlist(int userId)
            throws Exception {
        List list = new List();
        list.Initialize();
        try {
            SQL.ResultSetWrapper rows = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
                    _db._db.ExecQuery2("SELECT ID,bezeichnung FROM tbl_impfpass_dokumente WHERE benutzer_id=? ORDER BY ID",
                    new String[]{BA.NumberToString(userId)}));
            while (rows.NextRow()) {
                Map map = new Map();
                map.Initialize();
                map.Put("ID", rows.GetInt("ID"));
                map.Put("bezeichnung", rows.GetString("bezeichnung"));
                list.Add(map.getObject());
            }
            rows.Close();
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "CDatabaseBKK GetVaccinationBookOverviewList Fehler: "
                    + Common.LastException(getActivityBA()).getMessage();
            Common.LogImpl("456623119", message, Colors.Red);
        }
        return list;
    }


/**
 * Database helpers for the vaccination, bonus and keystore tables, using _db._db. Errors are
 * logged and turned into default values ("", 0, -1, null or a partial list) instead of being
 * rethrown.
 */
	private static final String TABLE_KTR_BONUSVERFUEGBARKEIT = "tbl_Bonusverfuegbarkeit";
	private static final String TABLE_KTR_BONUSART = "tbl_Bonusart";
	private static final String TABLE_KTR_BONUSGRUPPE = "tbl_Bonusgruppe";
	
	public static final String TABLE_KEYSTOREVALUE             = "lst_keystorevalue";
	public static final String TABLE_IMPFPASS_DOKUMENTE        = "tbl_impfpass_dokumente";
	public static final String TABLE_IMPFART                   = "tbl_impfart";
	public static final String TABLE_IMPFUNGEN                 = "tbl_impfungen";
	
	/**
	 * Liefert die Bezeichnung eines Impfpass-Dokuments
	 * @param dbID                   ID in tbl_impfpass_dokumente
	 * @return String  bezeichnung   in tbl_impfpass_dokumente, sonst ""
	 * @throws Exception
	 */
	public String getDocumentName(int dbID)
	throws Exception {
	String result = "";
	try {
	SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
	new SQL.CursorWrapper(), _db._db.ExecQuery2(
	"SELECT bezeichnung FROM " + cdatabasebkk.TABLE_IMPFPASS_DOKUMENTE + " WHERE ID=?", 
	new String[] {BA.NumberToString(dbID) }));
	
	// Only exactly one row yields a name. Zero rows or several rows give "".
	if (c.getRowCount() == 1) {
	c.setPosition(0);
	result = c.GetString("bezeichnung");
	}
	else {
	result = "";
	}
	c.Close();
	
	
	}
	catch (Exception ex) {
	ba.setLastException(ex);
	ex = new Exception("Datenbank getVAccinationBook Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA())));
	Common.LogImpl("456688652", ex.getMessage(), Colors.Red);
	}

	// This maps a NULL column value to "", so callers never receive null.
	if (result == null) { result = ""; }
	return result;
	
	}

	
    /**
     * Holt nach Selector die angeforderte Spalte
     */
    public String getVaccinationColumn(int vaccinationId, String column) throws Exception {
 	String result;
 	 
 	 try {
 		String sql = "SELECT " + column  + " FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " WHERE ID=?";
 		result = _db._db.ExecQuerySingleResult2(sql, new String[] {BA.NumberToString(vaccinationId) });
 	 	
 	 }
 	 catch (Exception ex) {
 	 	ba.setLastException(ex);
 	 	ex = new Exception("CDatabaseBKK getVaccinationIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage());
 	 	Common.LogImpl("456426502", ex.getMessage(), Colors.Red);
 	 	result = "";
 	 }
 	 
 	 return result;
  }

    
    /**
     * Reads the according vaccination id from table impfungen by name of the vaccination
     * @throws Exception 
     */
      public int getVaccinationIdByName(String vaccinationName)
      throws Exception {
    	  int result;    	    	 
    	 try {
    		String sql = "SELECT ID FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " WHERE bezeichnung=?";
    		String id = _db._db.ExecQuerySingleResult2(sql, new String[] {vaccinationName });
    		// The value is parsed as a double and cut to int, so "12.0" gives 12. If no row
    		// matches, the id is null and parsing throws, so the catch below returns 0.
    		int idInt = (int) Double.parseDouble(id);
    		if (Common.IsNumber(BA.NumberToString(idInt))) {
    			result = idInt;
    		}
    		else {
    			result = 0;
    		}
    	 }
    	 catch (Exception ex) {
    	 	ba.setLastException(ex);
    	 	ex = new Exception("CDatabaseBKK getVaccinationIdFromName Fehler: " + Common.LastException(getActivityBA()).getMessage());
    	 	Common.LogImpl("456360969", ex.getMessage(), Colors.Red);
    	 	result = 0;
    	 }
    	 
    	 return result;
      }

      /**
       * Reads the list of vaccination names
       */
        public List getVaccinationsList()
        throws Exception {
      	// The list is initialized before the try, so on an error the caller gets whatever rows
      	// were added so far, possibly none.
      	List result = new List();
      	 result.Initialize();
      	 
      	 try {
      		String sql = "SELECT bezeichnung FROM " + cdatabasebkk.TABLE_IMPFUNGEN + " ORDER BY sortierung";
      		SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) 
      				AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
      						_db._db.ExecQuery(sql));
      		
      		while (resultSet.NextRow()) {
      			String name = resultSet.GetString("bezeichnung");
      			result.Add(name);
      		} // While

      		resultSet.Close();
      		
      	 }
      	 catch (Exception ex) {
      	 	ba.setLastException(ex);
      	 	ex = new Exception("CDatabaseBKK getVaccinationsList Fehler: " + Common.LastException(getActivityBA()).getMessage());
      	 	Common.LogImpl("456295436", ex.getMessage(), Colors.Red);
      	 }
      	 
      	 return result;
        }          
      
        /**
         * Reads the list of names and shortcuts of the possible types of a vaccination
         * @return                   list of possible types, as "name(shortcut)"
         * @throws Exception 
         */
          public List getVaccinationTypeList(int vaccinationId)
          throws Exception {
        	// On an error the caller receives an empty or partial list instead of an exception.
        	List result = new List();
        	 result.Initialize();
        	 
        	 try {
        		String sql = "SELECT ia.bezeichnung,ia.bezeichnung_kurz FROM " + 
    					cdatabasebkk.TABLE_IMPFART + " ia," + cdatabasebkk.TABLE_IMPFUNGEN + " i " +
    					"WHERE i.ID = ia.tbl_impfungen_id AND i.ID=? " +
    					"ORDER BY ia.ID";

        		
        		SQL.ResultSetWrapper resultSet = (SQL.ResultSetWrapper) 
          				AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), 
          						_db._db.ExecQuery2(sql, new String[] {BA.NumberToString(vaccinationId) }));
        		

          		while (resultSet.NextRow()) {
          			// This builds the same "name(shortcut)" format, with no space before "(", that
          			// getVaccinationTypeId splits apart again.
          			String vaccType = resultSet.GetString("bezeichnung") 
          					+ "(" + resultSet.GetString("bezeichnung_kurz") + ")";
          			result.Add(vaccType);
          		} // While

          		resultSet.Close();
        		
        	 }
        	 catch (Exception ex) {
        	 	ba.setLastException(ex);
        	 	ex = new Exception("CDatabaseBKK getVaccinationTypeList Fehler: " + Common.LastException(getActivityBA()).getMessage());
        	 	Common.LogImpl("456492046", ex.getMessage(), Colors.Red);
        	 }
        	 
        	 return result;
          }          

          /**
           * Reads the vaccination type id of the passed vaccination type string
           * @param vaccinationType  type as "name(shortcut)"
           * @return                 artid in tbl_impfart, 0 if not found
           * @throws Exception 
           */
            public int getVaccinationTypeId(String vaccinationType)
            throws Exception {
                // The input must have the form "name(shortcut)". The shortcut is taken from
                // between the first "(" and the last ")", and the name from before the first "(".
                // For example, "Tetanus(T)" gives name "Tetanus" and shortcut "T". Without a "("
                // or ")" the substring calls throw here, before the try, so the exception reaches
                // the caller.
                String shortName = vaccinationType.substring(vaccinationType.indexOf("(") + 1, vaccinationType.lastIndexOf(")"));
                Common.LogImpl("456557570", "shortName: " + shortName, 0);
                String name = vaccinationType.substring(0, vaccinationType.indexOf("("));
                Common.LogImpl("456557572", "Name: " + name, 0);            	
            	int result;
            	 
            	 try {
                		String sql = "SELECT artid FROM " + cdatabasebkk.TABLE_IMPFART
                                + " WHERE bezeichnung=? AND bezeichnung_kurz=? LIMIT 1";  
                		String id = _db._db.ExecQuerySingleResult2(sql, new String[] {name, shortName});
                		// As in getVaccinationIdByName, an id of "7.0" gives 7, and a missing row
                		// ends in the catch with 0.
                		int idInt = (int) Double.parseDouble(id);
                		if (Common.IsNumber(BA.NumberToString(idInt))) {
                			result = idInt;
                		}
                		else {
                			result = 0;
                		}
            	 	
            	 }
            	 catch (Exception ex) {
            	 	ba.setLastException(ex);
            	 	ex = new Exception("CDatabaseBKK getVaccinationTypeList Fehler: " + Common.LastException(getActivityBA()).getMessage());
            	 	Common.LogImpl("456557583", ex.getMessage(), Colors.Red);
            	 	result = 0;
            	 }
            	 
            	 return result;
              }          
              
   /**
    * Überprüfen, ob die Bonusgruppe für diesen Benutzer zugelassen ist.
    * Mit einer Zeitraum-ID wird nach dem Zeitraum geprüft, sonst nach dem Alter des Benutzers.
    * @param   bonusgruppeid Id in tbl_bonusgruppe
    * @param   userId        Id des Benutzers, 0 = aktueller Benutzer
    * @param   periodId      Id des Zeitraums, -1 = ohne Zeitraum
    * @return               -1 = Bonusgruppe nicht zugelassen
    *                      >=0 = Id der zugelassenen Bonusgruppe
    * @throws Exception 
    */
   public int getValidBonusgruppeId(int bonusgruppeid, int userId, int periodId)
   throws Exception {
	   // A userId of 0 stands for the logged-in user, so it is replaced before the person lookup
	   // and before being bound into the query.
	   if (userId == 0) {
		   userId = login._currentuserid;
	   }
	   
	   try {
		   // Geschlecht des Benutzers laden
		   cperson c = new cperson();
		   BA.IterableList persons = login._personlist;
		   int size = persons.getSize();
		   // The loop does not stop at the first hit, so the last person with a matching id wins.
		   // If none matches, the gender and age of a newly created cperson are used.
		   for (int i = 0; i < size; i++) {
			   cperson person = (cperson) persons.Get(i);
			   if (person._getid() == userId) {
				   c = person;
			   }
		   }		   
		   int genderId = c._getgenderid();  
		   
		   String sql = "";
		   String anfrage = "";
		   // Any periodId of 0 or more selects the period query. Only -1 and below fall back to
		   // the age range check.
		   if (periodId > -1) {
			   sql = "SELECT f.bonusgruppeid FROM " +
					   TABLE_KTR_BONUSART + " b, " + TABLE_KTR_BONUSGRUPPE + " g, " +
					   TABLE_KTR_BONUSVERFUEGBARKEIT + " f " + 
					   "WHERE b.BonusGruppeID=g.ID" +
					   " AND (nurGeschlecht=0 Or nurGeschlecht=?)" +
					   " AND b.ID=f.bonusartid" +
					   " AND f.bonusgruppeid=?" +
					   " And f.benutzerid=?" +
					   " AND f.zeitraumid=?";
			   anfrage = _db._db.ExecQuerySingleResult2(sql, 
							   new String[] { 
									   BA.NumberToString(genderId),
									   BA.NumberToString(bonusgruppeid),
									   BA.NumberToString(userId),
									   BA.NumberToString(periodId)});		   
		   }
		   else {
			   sql = "SELECT f.bonusgruppeid FROM " +
					   TABLE_KTR_BONUSART + " b, " + TABLE_KTR_BONUSGRUPPE + " g, " +
					   TABLE_KTR_BONUSVERFUEGBARKEIT + " f " + 
					   "WHERE b.BonusGruppeID=g.ID " +
					   "And MinAlter<=? And MaxAlter>=?" +
					   " AND (nurGeschlecht=0 Or nurGeschlecht=?)" +
					   " AND b.ID=f.bonusartid" +
					   " AND f.bonusgruppeid=?" +
					   " AND f.benutzerid=?";
			   // The age is bound twice because the placeholders are MinAlter<=? and MaxAlter>=?,
			   // so the user's age must lie inside the range. The argument order must follow the
			   // placeholder order.
			   anfrage = _db._db.ExecQuerySingleResult2(sql, 
							   new String[] { 
									   BA.NumberToString(c._getage()),
									   BA.NumberToString(c._getage()),
									   BA.NumberToString(genderId),
									   BA.NumberToString(bonusgruppeid),
									   BA.NumberToString(userId)});		   
		   }

		   
		   // An empty or non-numeric result falls through to the "not allowed" log and returns -1.
		   if (anfrage != null && Common.IsNumber(anfrage)) {
			   return (int) Double.parseDouble(anfrage);		   
		   }
	   }
	   catch (Exception ex) {
		 	ba.setLastException(ex);
		 	String errString = "Datenbank GetValidBonusgruppeId Fehler: " + Common.LastException(getActivityBA()).getMessage();
		 	Common.LogImpl("449938467", errString, Colors.Red);
	   }    
	   
	   // This is reached both when no row matches and after a database error. Either way the
	   // result is -1.
	   String errString = "Bonusgruppe nicht zugelassen!: " + BA.NumberToString(bonusgruppeid);
	   Common.LogImpl("449938471", errString, Colors.Red);
	   return -1;
   }     


  /**
   * Lädt den Inhalt einer Spalte aus lst_keystorevalue als Blob
   * @param   key                  Schlüssel des Eintrags
   * @param   valueColumn          Name der zu lesenden Spalte
   * @return byte[] Inhalt der Spalte, null wenn kein Eintrag existiert
   */
  public byte[] getKeystoreBlob(String key, String valueColumn)
  throws Exception {
	 	 byte[] result = null;	
	     
	 	 try {
	 		String sql = "SELECT " + valueColumn + " FROM " + cdatabasebkk.TABLE_KEYSTOREVALUE + " WHERE Key=?";
	 		SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
	 				new SQL.CursorWrapper(),	_db._db.ExecQuery2(sql, new String[] {key}));
	 		// When several rows share the key, only the first row's blob is returned. With no row,
	 		// or after an error, the result is null.
	 		if (cursor.getRowCount() > 0) {
	 			cursor.setPosition(0);
	 			result = cursor.GetBlob(valueColumn);
	 		}
	 		else {
	 			result = null;
	 		}
	 		cursor.Close();
	 	 	
	 	 }
	 	 catch (Exception ex) {
	 	 	ba.setLastException(ex);
	 	 	String errString = "Datenbank Fehler GetPass: " + Common.LastException(getActivityBA()).getMessage();
	 	 	Common.LogImpl("455902218", errString, Colors.Red);
	 	 }	 	 
	 	 
	 	 return result;		
	  }          


public String  _getversionmoddb() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _result = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Stays "0" when the settings table has no row or the query fails.
_result = "0";
try {
_cur.setObject((android.database.Cursor)(_db._db.ExecQuery("SELECT LetzteVersionMitModDB FROM tbl_Settings")));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_result = _cur.GetString("LetzteVersionMitModDB");
 };
_cur.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("457868299","Datenbank Fehler in getVersionModDB: "+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return _result;
}
// with the bonus module active, activities are counted by main account, otherwise by user
public boolean  _hasbonusactivity(int _moduleid) throws Exception{
// The branch is chosen by whether the bonus module is active, not by the moduleid parameter, which
// only filters the groups.
if (checkBonusActive()) { 
// Inner joins mean only activities with a matching status, proof type, group and period row are
// counted.
if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) "
+"FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p "
+"WHERE b.ID=a.BenutzerID "
+"AND a.BonusaktivitaetStatusID=s.ID "
+"AND a.BonusartID=ba.ID "
+"AND p.ID=a.zeitraumid "
+"AND g.ModulID=? "
+"And n.ID=a.BonusNachweisArtID "
+"AND g.ID=ba.BonusGruppeID "
+"AND b.HauptID=? "
+"ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(_moduleid),BA.NumberToString(login._mainuserid)}))>0) { 
return true;
 };
 }else {
// Without the bonus module, only activities of the logged-in user's own ID count.
if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT Count (*) "
+"FROM tbl_Benutzer b,tbl_Bonusaktivitaet a, tbl_Bonusart ba, lst_BonusaktivitaetStatus s, lst_BonusNachweisArt n, tbl_Bonusgruppe g, tbl_BonusPeriod p "
+"WHERE b.ID=a.BenutzerID "
+"AND a.BonusaktivitaetStatusID=s.ID "
+"AND a.BonusartID=ba.ID "
+"AND p.ID=a.zeitraumid "
+"AND g.ModulID=? "
+"AND n.ID=a.BonusNachweisArtID "
+"AND g.ID=ba.BonusGruppeID "
+"AND b.ID=? "
+"ORDER BY a.AktivitaetDatum DESC, a.ID DESC",new String[]{BA.NumberToString(_moduleid),BA.NumberToString(login._currentuserid)}))>0) { 
return true;
 };
 };
return false;
}
public boolean  _hasprocess(String _process) throws Exception{
try {
// A query error is logged and yields false, the same as no process with that name.
if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(ID) FROM tbl_prz_prozess WHERE Name = ?",new String[]{_process}))>0) { 
return true;
 };
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("461997063","Datenbank getProcesses Fehler: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return false;
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// The database is opened on first use and reused after that.
if (!_db.IsInitialized()) { 
_db._initialize(this.ba,"bkk.db");};
return "";
}
// stores the attachment's data in the database and writes its content to a file in the internal directory
public String  _insertattachment(int _messageid,obrator.firmus.cmessageattachment _attach) throws Exception{
String _filename = "";
try {
// Slashes become underscores so the name cannot point into a subdirectory; "a/b" gives "a_b" plus
// the current millisecond count plus ".txt".
_filename = _attach.getName().replace("/", "_").replace("\\", "_")+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".txt";
// The row is inserted before the file is written, so a failed write leaves a row naming a file
// that does not exist.
_db._db.ExecNonQuery2("INSERT INTO tbl_Nachrichtenanhang(NachrichtID,Bezeichnung,Datei,Mime,Dateisuffix,Dateigroesse) "
+"VALUES (?, ?, ?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_messageid),_attach.getName(),_filename,_attach.getMime(),_attach.getSuffix(),BA.NumberToString(_attach.getSize())}));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,_attach.getContent());
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("453870599","Datenbank Fehler InsertAttachement: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}


/**
 * Queues records in the local database through _db._db. Every method catches its own
 * exceptions, logs them in red and returns 0 or "" instead of throwing.
 */

    /**
     * Returns the new row's ID, or 0 if any step fails or the ID query returns no row.
     */
    public int insertAu(int benutzerId, int hauptId, String erfassungDatum, String fotoContent, String fotoName, String mime, String auDaten, String zusatzinfo, String barcodeinfo)
            throws Exception {
        int nr = 0;
        try {
            // The photo content is stored in a file; the table only keeps its file name
            String fotoFile = fotoName + BA.NumberToString(DateTime.getNow()) + ".txt";
            // The encryption flag and the key both come from the "VerschluesselungAu" setting, so
            // the stored key always matches the stored flag. The setting must be numeric for the
            // key lookup.
            _db._db.ExecNonQuery2("INSERT INTO tbl_AuZuVerschicken(BenutzerId,HauptID,ErfassungDatum,Foto,FotoName,Mime,Verschluesselung,Key,AuDaten, zusatzinfo, barcodeinfo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(benutzerId), BA.NumberToString(hauptId), erfassungDatum, fotoFile, fotoName, mime, BA.ObjectToString(configsettings.settings
                    .Get("VerschluesselungAu")), cencode._getkey(getActivityBA(), (int) BA.ObjectToNumber(configsettings.settings.Get("VerschluesselungAu"))), _createaudatajson(auDaten), zusatzinfo, _createqrdatajson(barcodeinfo)}));

            // This runs after the insert. If writing the file fails, the row stays in the table,
            // while nr stays 0 because the ID read is skipped.
            File.WriteString(File.getDirInternal(), fotoFile, fotoContent);

            // The new ID is taken as the highest ID in the table after the insert, not from the
            // insert itself.
            SQL.CursorWrapper curTmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID FROM tbl_AuZuVerschicken ORDER BY ID DESC LIMIT 1"));
            if (curTmp.getRowCount() == 1) {
                curTmp.setPosition(0);
                nr = curTmp.GetInt("ID");
                Common.LogImpl("459441166", "Au in Datenbank", 0);
                Common.LogImpl("459441167", "id: " + BA.NumberToString(nr), 0);
            }
            curTmp.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertAu Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("459441171", str, Common.Colors.Red);
        }
        return nr;
    }

    public int insertBonus(String bonus, int benutzerId, int hauptId, int bonusartId, int bonusNachweisArtId, String aktivitaetDatum, String erfassungDatum, String nachweis, int zeitraumId, String betrag, int zugehoerigZurBonusaktivitaet)
            throws Exception {
        int nr = 0;
        try {
            // Code starts as an empty string and is filled later by updateCodeBonusProof.
            _db._db.ExecNonQuery2("INSERT INTO tbl_BonusZuVerschicken(Bonus,BenutzerId,HauptID,BonusartId,BonusNachweisArtID,AktivitaetDatum,ErfassungDatum,Nachweis,zeitraumid,Betrag, ZugehoerigZurBonusaktivitaet,Code) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{bonus,
                    BA.NumberToString(benutzerId), BA.NumberToString(hauptId), BA.NumberToString(bonusartId), BA.NumberToString(bonusNachweisArtId), aktivitaetDatum, erfassungDatum, nachweis, BA.NumberToString(zeitraumId), betrag, BA.NumberToString(zugehoerigZurBonusaktivitaet), ""}));

            SQL.CursorWrapper curTmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db._db.ExecQuery("SELECT ID FROM tbl_BonusZuVerschicken ORDER BY ID DESC LIMIT 1"));
            if (curTmp.getRowCount() == 1) {
                curTmp.setPosition(0);
                nr = curTmp.GetInt("ID");
            }
            curTmp.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertBonus Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458064908", str, Common.Colors.Red);
        }
        return nr;
    }

    /**
     * Always returns "". A failed update is only logged.
     */
    public String updateBonusNachweis(int id, String nachweis)
            throws Exception {
        try {
            _db._db.ExecNonQuery2("UPDATE tbl_BonusZuVerschicken SET Nachweis=? WHERE ID=?", Common.ArrayToList(new String[]{nachweis, BA.NumberToString(id)}));
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertBonusAdditionalInfo Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458195974", str, Common.Colors.Red);
        }
        return "";
    }

    public int insertChildAu(int benutzerId, int hauptId, String auJson, String img1, String img2, List filenames)
            throws Exception {
        int nr = 0;
        try {
            _db._db.ExecNonQuery2("INSERT INTO tbl_ChildAuZuVerschicken(BenutzerId,HauptID,PostJson,Image1,Image2)VALUES (?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(benutzerId), BA.NumberToString(hauptId), auJson, img1, img2}));

            SQL.ResultSetWrapper rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery("SELECT ID FROM tbl_ChildAuZuVerschicken ORDER BY ID DESC LIMIT 1"));
            nr = 0;
            // With LIMIT 1 the loop runs at most once. If no row comes back, nr stays 0.
            while (rs.NextRow()) {
                nr = rs.GetInt("ID");
                Common.LogImpl("460030986", "id", 0);
            }
            // File names are linked through nr. Nothing is added when the list is null, not
            // initialized or empty.
            if ((filenames != null) && (filenames.IsInitialized()) && (filenames.getSize() > 0)) {
                int j = filenames.getSize();
                for (int i = 0; i < j; i++) {
                    _db._db.ExecNonQuery2("INSERT INTO tbl_ChildAuDateien(AU_id,DateiName)VALUES(?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(nr), BA.ObjectToString(filenames.Get(i))}));
                }
            }
            rs.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertChildAu Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("460030997", str, Common.Colors.Red);
        }
        return nr;
    }

    /**
     * Always returns "". A failed update is only logged.
     */
    public String updateCodeBonusProof(int id, String code)
            throws Exception {
        Common.LogImpl("458130434", "aktionscode nachweis: " + code, 0);
        try {
            _db._db.ExecNonQuery2("UPDATE tbl_BonusZuVerschicken SET Code=? WHERE ID=?", Common.ArrayToList(new String[]{code, BA.NumberToString(id)}));
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertCodeBonusProof Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458130438", str, Common.Colors.Red);
        }
        return "";
    }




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
_telefonnummer = _mu._stringvaluefrommap(_element,"telefonnummer");
// Update the office if it is already stored, otherwise insert it
if (_db._recordexists("tbl_Offices","ID",BA.NumberToString(_id))) { 
// The parameter order must follow the SET column list, with the ID last for the WHERE clause.
_db._db.ExecNonQuery2("UPDATE tbl_Offices SET adressid=?, name=?,strasse=?,adresszusatz=?,plz=?,ort=?,infotext=?,fotourl=?,fototext=?,link=?,geschaeftsstellentyp=?,placeId=?,longitude=?,latitude=?,sichtbarkeitauslplz=?,entfernung=?,telefonnummer=? WHERE ID=?", Common.ArrayToList(new String[]{BA.NumberToString(_adressid),_name,_street,_addresssupplement,_postcodestring,_city,_infotext,_photourl,_phototext,_homepage,_geschaeftsstellentyp,_placeid,BA.NumberToString(_longitude),BA.NumberToString(_latitude),BA.NumberToString(_sichtbarkeitplz),BA.NumberToString(_distance),_telefonnummer,BA.NumberToString(_id)}));
 }else {
// The INSERT column order differs from the UPDATE (name comes before adressid here), so the values
// must be kept aligned with this list.
_db._db.ExecNonQuery2("INSERT INTO tbl_Offices (ID, name, adressid, strasse, adresszusatz, plz, ort, infotext, fotourl, fototext, link, geschaeftsstellentyp, placeId, longitude, latitude, sichtbarkeitauslplz, entfernung,telefonnummer) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Common.ArrayToList(new String[]{BA.NumberToString(_id),_name,BA.NumberToString(_adressid),_street,_addresssupplement,_postcodestring,_city,_infotext,_photourl,_phototext,_homepage,_geschaeftsstellentyp,_placeid,BA.NumberToString(_longitude),BA.NumberToString(_latitude),BA.NumberToString(_sichtbarkeitplz),BA.NumberToString(_distance),_telefonnummer}));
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
// webID 0 marks a message not yet sent. Erfassung is the current time in milliseconds.
_db._db.ExecNonQuery2("INSERT INTO tbl_Nachrichten(webID,Betreff,Text,Richtung,Erfassung,Status) VALUES (?, ?, ?, ?, ?, ?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(0),_betreff,_text,BA.NumberToString(2),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()),BA.NumberToString(0)}));
// Attachments are linked to the message row that was just inserted
if (_attachementlist.IsInitialized() && _attachementlist.getSize()>0) { 
_rs1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery("SELECT last_insert_rowid() AS ID"));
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




    /**
     * Inserts one tbl_news row per map in the list. An empty list writes nothing, and the result
     * is always an empty string.
     */
    public String _savenews(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _newsmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;
        int _newsid = 0;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _newsmap = new anywheresoftware.b4a.objects.collections.Map();
            _newsmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            // The ID is kept so the DELETE below can target the row that was just inserted.
            _newsid = _mu._intvaluefrommap(_newsmap,"id");
            // Values must be appended in the same order as the column list given to _insertorreplace.
            // Numbers go in bare and text goes in quotes, e.g.
            // 7,2,3,'Title','Lead','Body',1,'x',0.
            _column.Append(BA.NumberToString(_newsid)).Append(",");
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_newsmap,"gruppeid"))).Append(",");
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_newsmap,"kategorieid"))).Append(",'");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_newsmap,"titel"))).Append("','");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_newsmap,"anreisser"))).Append("','");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_newsmap,"content"))).Append("',");
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_newsmap,"sortierung"))).Append(",'");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_newsmap,"data"))).Append("',");
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_newsmap,"deleted")));
            _db._insertorreplace("tbl_news","ID,GruppeID,KategorieID,Titel,Anreisser,Content,Sortierung,Data,Deleted",BA.ObjectToString(_column));
            if (functions._isflagset(getActivityBA(),_mu._intvaluefrommap(_newsmap,"deleted"))==anywheresoftware.b4a.keywords.Common.True) {
                _db._db.ExecNonQuery2("DELETE FROM tbl_news WHERE ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_newsid)}));};
            _index = _index + 1;
        }
;
        return "";
    }

    /**
     * Inserts one lst_news_kategorie row per map, with values in the form ID,'Name', e.g.
     * 4,'Sport'. An empty list writes nothing.
     */
    public String _savenewscategories(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _catmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _catmap = new anywheresoftware.b4a.objects.collections.Map();
            _catmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_catmap,"id"))).Append(",'");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_catmap,"name"))).Append("'");
            _db._insertorreplace("lst_news_kategorie","ID,Name",BA.ObjectToString(_column));
            _index = _index + 1;
        }
;
        return "";
    }

    /**
     * Follows the same pattern as savenews for tbl_news_gruppe. Values are built as
     * ID,'GruppeName','Config',Deleted, in the same order as the column list.
     */
    public String _savenewsgroups(anywheresoftware.b4a.objects.collections.List _list)throws Exception{
        int _index = 0;
        anywheresoftware.b4a.objects.collections.Map _grpmap = null;
        anywheresoftware.b4a.keywords.StringBuilderWrapper _column = null;
        int _grpid = 0;

        _index = 0;
        while (_index <=  (int) (_list.getSize()-1)) {
            _grpmap = new anywheresoftware.b4a.objects.collections.Map();
            _grpmap = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) _list.Get(_index)));
            _column = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
            _column.Initialize();
            // The ID is kept so the DELETE below can remove this group's row.
            _grpid = _mu._intvaluefrommap(_grpmap,"id");
            _column.Append(BA.NumberToString(_grpid)).Append(",'");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_grpmap,"gruppename"))).Append("','");
            _column.Append(_sqltext(_mu._stringvaluefrommap(_grpmap,"config"))).Append("',");
            _column.Append(BA.NumberToString(_mu._intvaluefrommap(_grpmap,"deleted")));
            _db._insertorreplace("tbl_news_gruppe","ID,GruppeName,Config,Deleted",BA.ObjectToString(_column));
            if (functions._isflagset(getActivityBA(),_mu._intvaluefrommap(_grpmap,"deleted"))==anywheresoftware.b4a.keywords.Common.True) {
                _db._db.ExecNonQuery2("DELETE FROM tbl_news_gruppe WHERE ID=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_grpid)}));};
            _index = _index + 1;
        }
;
        return "";
    }



	    
    
    // Writes every image record of the list into tbl_news_bilder.
    public String syncNewsBilder(final List _bilder) throws Exception{
Map _x = null;
int _id = 0;
StringBuilderWrapper _sb = null;
int _i = 0;

{
final int step2 = 1;
// An empty list gives a limit of -1, so the loop never runs and the method just returns an empty
// string.
final int limit2 = (int) (_bilder.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_x = new Map();
_x = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _bilder.Get(_i));
_sb = new StringBuilderWrapper();
_sb.Initialize();
_id = _mu._intvaluefrommap(_x,("id"));
// Numbers go in unquoted, while text values are wrapped in single quotes after passing through
// _sqltext.
_sb.Append(BA.NumberToString(_id)+",");
_sb.Append(BA.NumberToString(_mu._intvaluefrommap(_x,("newsid")))+",'");
_sb.Append(_sqltext(_mu._stringvaluefrommap(_x,("placeholderkey")))+"','");
_sb.Append(_sqltext(_mu._stringvaluefrommap(_x,("filepath")))+"','");
_sb.Append(_sqltext(_mu._stringvaluefrommap(_x,("updated")))+"',");
_sb.Append(BA.NumberToString(_mu._intvaluefrommap(_x,("deleted")))+",'");
_sb.Append(_sqltext(_mu._stringvaluefrommap(_x,("bild")))+"'");
// The column list must stay in the same order as the values appended above, since they are matched
// by position.
_db._insertorreplace("tbl_news_bilder","ID,NewsID,PlaceholderKey,Filepath,Updated,Deleted,Bild",BA.ObjectToString(_sb));
if (functions._isflagset(getActivityBA(),_mu._intvaluefrommap(_x,("deleted")))) { 
_db._db.ExecNonQuery("DELETE FROM tbl_news_bilder WHERE ID="+BA.NumberToString(_id));
 };
 }
};
return "";
}




    /**
     * Runs an update when a row with this execution ID exists; otherwise it deletes rows sharing
     * the process ID with an execution ID above 0 and inserts a new row. Always returns an empty
     * string.
     */
    public String _insertprocess(Map _processmap) throws Exception {
        Common.LogImpl("462652417", "InsertOneProcess processMap: " + BA.ObjectToString(_processmap), 0);
        // Numeric fields stay 0 when the key is missing or its value is not numeric.
        int _p_ausfuehrungid = 0;
        if (_processmap.ContainsKey((Object) ("prozessausfuehrungsid"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessausfuehrungsid"))))) {
            _p_ausfuehrungid = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessausfuehrungsid"))));
        }
        int _p_id = 0;
        if (_processmap.ContainsKey((Object) ("prozessid"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessid"))))) {
            _p_id = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessid"))));
        }
        String _p_name = "";
        if (_processmap.ContainsKey((Object) ("prozessname")) && _processmap.Get((Object) ("prozessname")) != null) {
            _p_name = BA.ObjectToString(_processmap.Get((Object) ("prozessname")));
        }
        String _p_titel = "";
        if (_processmap.ContainsKey((Object) ("prozesstitel")) && _processmap.Get((Object) ("prozesstitel")) != null) {
            _p_titel = BA.ObjectToString(_processmap.Get((Object) ("prozesstitel")));
        }
        String _p_beschreibung = "";
        if (_processmap.ContainsKey((Object) ("beschreibung")) && _processmap.Get((Object) ("beschreibung")) != null) {
            _p_beschreibung = BA.ObjectToString(_processmap.Get((Object) ("beschreibung")));
        }
        int _p_prozessart = 0;
        if (_processmap.ContainsKey((Object) ("prozessart"))
                && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prozessart"))))) {
            _p_prozessart = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prozessart"))));
        }
        // Unlike the other numeric fields, this one is checked only for null, not with IsNumber.
        int _p_anzeigeposition = 0;
        if (_processmap.ContainsKey((Object) ("anzeigeposition")) && _processmap.Get((Object) ("anzeigeposition")) != null) {
            _p_anzeigeposition = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("anzeigeposition"))));
        }
        String _p_ztoben = _mu._stringvaluefrommap(_processmap, "zusatztextoben");
        String _p_ztunten = _mu._stringvaluefrommap(_processmap, "zusatztextunten");
        String _p_previewshow = "untilfirstanswer";
        String _p_previewhtml = "";
        // NSNull is matched by its type name, so such a value counts as absent, just like null or an
        // empty list.
        if (_processmap.ContainsKey((Object) ("preview")) && _processmap.Get((Object) ("preview")) != null
                && Common.GetType(_processmap.Get((Object) ("preview"))).equals("NSNull") == false
                && (_processmap.Get((Object) ("preview"))) instanceof java.util.List
                && ((java.util.List) _processmap.Get((Object) ("preview"))).size() > 0) {
            List _l_previews = new List();
            _l_previews = (List) AbsObjectWrapper.ConvertToWrapper(new List(),
                    (java.util.List) _processmap.Get((Object) ("preview")));
            Map _m_iprocess = new Map();
            // Only the first entry of the preview list is read.
            _m_iprocess = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _l_previews.Get(0));
            if (_m_iprocess.getObjectOrNull() instanceof java.util.Map) {
                _p_previewhtml = _mu._stringvaluefrommap(_m_iprocess, "preview");
                if (_m_iprocess.ContainsKey((Object) ("config")) && _m_iprocess.Get((Object) ("config")) != null
                        && Common.GetType(_m_iprocess.Get((Object) ("config"))).equals("NSNull") == false) {
                    String _config = BA.ObjectToString(_m_iprocess.Get((Object) ("config")));
                    // the config holds a JSON object that may override the preview display mode
                    if (_config.length() > 2) {
                        JSONParser _parser = new JSONParser();
                        _parser.Initialize(_config);
                        Map _m_config = new Map();
                        _m_config = _parser.NextObject();
                        if (_m_config.getObjectOrNull() instanceof java.util.Map) {
                            // The key match is case-sensitive. A missing "Previewshow" keeps the
                            // default "untilfirstanswer".
                            _p_previewshow = BA.ObjectToString(
                                    _m_config.GetDefault((Object) ("Previewshow"), (Object) ("untilfirstanswer")));
                        }
                    }
                }
            }
        }
        Common.LogImpl("462652483", "previewHtml: " + _p_previewhtml, 0);
        Common.LogImpl("462652484", "previewShow: " + _p_previewshow, 0);
        StringBuilderWrapper _values = new StringBuilderWrapper();
        _values.Initialize();
        // This is only used by the insert path. Numbers go in unquoted; text goes in single quotes
        // with any embedded quote doubled by _sqltext, so O'Neil becomes 'O''Neil'.
        _values.Append(BA.NumberToString(_p_id)).Append(",").Append(BA.NumberToString(_p_ausfuehrungid)).Append(",").Append("'").Append(_sqltext(_p_name)).Append("'").Append(",").Append("'").Append(_sqltext(_p_titel)).Append("'").Append(",").Append("'").Append(_sqltext(_p_beschreibung)).Append("'").Append(",").Append(BA.NumberToString(_p_prozessart)).Append(",").Append(BA.NumberToString(_p_anzeigeposition)).Append(",").Append("'").Append(_sqltext(_p_ztoben)).Append("'").Append(",").Append("'").Append(_sqltext(_p_ztunten)).Append("'").Append(",").Append("'").Append(_sqltext(_p_previewshow)).Append("'").Append(",").Append("'").Append(_sqltext(_p_previewhtml)).Append("'");
        // The update path needs an execution ID above 0 and an existing row for it. An ID of 0
        // always takes the insert path.
        if (_p_ausfuehrungid > 0
                && _db._recordexists("tbl_prz_prozess", "ProzessAusfuehrID", BA.NumberToString(_p_ausfuehrungid))) {
            _db._db.ExecNonQuery2("UPDATE tbl_prz_prozess SET ID=? ,Name=? ,Titel=? ,Beschreibung=? ,ProzessArt=? ,AnzeigePosition=? ,Zusatztextoben=? ,Zusatztextunten=? ,Previewshow=? ,PreviewHtml=? WHERE ProzessAusfuehrID=?",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_id), _p_name, _p_titel, _p_beschreibung,
                    BA.NumberToString(_p_prozessart), BA.NumberToString(_p_anzeigeposition), _p_ztoben, _p_ztunten,
                    _p_previewshow, _p_previewhtml, BA.NumberToString(_p_ausfuehrungid)}));
        } else {
            // Rows with ProzessAusfuehrID 0 or below keep their ID, so the insert below can sit
            // beside them.
            _db._db.ExecNonQuery2("DELETE FROM tbl_prz_prozess WHERE ID=? AND ProzessAusfuehrID>0",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_id)}));
            _db._insertrecord("tbl_prz_prozess",
                    "ID,ProzessAusfuehrID,Name,Titel,Beschreibung,ProzessArt,AnzeigePosition,Zusatztextoben,Zusatztextunten,Previewshow,PreviewHtml",
                    BA.ObjectToString(_values));
        }
        // The regex is applied on both the update and the insert path.
        _applyregex(_processmap);
        // A process type is stored only when prozessart is above 0 and a non-empty name is
        // supplied.
        if (_p_prozessart > 0) {
            int _prz_art_sortierung = 0;
            if (_processmap.ContainsKey((Object) ("prz_art_sortierung"))
                    && Common.IsNumber(BA.ObjectToString(_processmap.Get((Object) ("prz_art_sortierung"))))) {
                _prz_art_sortierung = (int) (BA.ObjectToNumber(_processmap.Get((Object) ("prz_art_sortierung"))));
            }
            String _prz_art_bezeichnung = "";
            if (_processmap.ContainsKey((Object) ("prz_art_bezeichnung"))
                    && (_processmap.Get((Object) ("prz_art_bezeichnung"))) != null
                    && Common.GetType(_processmap.Get((Object) ("prz_art_bezeichnung"))).equals("NSNull") == false) {
                _prz_art_bezeichnung = BA.ObjectToString(_processmap.Get((Object) ("prz_art_bezeichnung")));
            }
            String _prz_art_beschreibung = "";
            if (_processmap.ContainsKey((Object) ("prz_art_beschreibung"))
                    && (_processmap.Get((Object) ("prz_art_beschreibung"))) != null
                    && Common.GetType(_processmap.Get((Object) ("prz_art_beschreibung"))).equals("NSNull") == false) {
                _prz_art_beschreibung = BA.ObjectToString(_processmap.Get((Object) ("prz_art_beschreibung")));
            }
            if (_prz_art_bezeichnung.length() > 0) {
                _insertprozessart(_p_prozessart, _prz_art_sortierung, _prz_art_bezeichnung, _prz_art_beschreibung);
            }
        }
        return "";
    }

    /**
     * A null becomes an empty string, and each ' becomes ''.
     */
    private static String _sqltext(String _s) {
        return _s == null ? "" : _s.replace("'", "''");
    }

    /**
     * A database error is logged in red and not rethrown, so the caller always gets an empty
     * string.
     */
    public String _insertbonusproof(int _p_bonusaktivitaetid, int _p_bonusnachweisartid, String _p_text)
            throws Exception {
        Common.LogImpl("458261506", "aktionscode nachweis: " + _p_text, 0);
        try {
            _db._db.ExecNonQuery2("INSERT INTO tbl_bonusaktivitaet_daten(BonusaktivitaetID,BonusNachweisArtID,Nachweis) VALUES (?, ?, ?)",
                    Common.ArrayToList(new String[]{BA.NumberToString(_p_bonusaktivitaetid),
                    BA.NumberToString(_p_bonusnachweisartid), _p_text}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("458261511", "Datenbank InsertPageCodeProof Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA())), Colors.Red);
        }
        return "";
    }

    /**
     * This only updates an existing key. If no row matches _key, nothing is stored and no error is
     * raised.
     */
    public String _insertpassword(String _key, byte[] _password, byte[] _iv) throws Exception {
        try {
            _db._db.ExecNonQuery2("UPDATE lst_keystorevalue SET Passwort=?,iv=? WHERE Key=?",
                    Common.ArrayToList(new Object[]{_password, _iv, _key}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("455836677", "Datenbank Fehler InsertPass: "
                    + Common.LastException(getActivityBA()).getMessage(), Colors.Red);
        }
        return "";
    }

    public String _applyregex(Map _process) throws Exception {
        // Only a non-null value whose type name contains "String" is passed on. Any other value
        // type is ignored.
        if (_process.ContainsKey((Object) ("regex")) && _process.Get((Object) ("regex")) != null
                && Common.GetType(_process.Get((Object) ("regex"))).equals("NSNull") == false
                && Common.GetType(_process.Get((Object) ("regex"))).contains("String")) {
            _insertpasswordregex(BA.ObjectToString(_process.Get((Object) ("regex"))));
        }
        return "";
    }

    /**
     * This starts a resumable sub, and the call returns when that sub first pauses or finishes.
     */
    public void _insertpasswordregex(String _regex) throws Exception {
        new ResumableSub_InsertPasswordRegex(this, _regex).resume(ba, null);
    }



  // The proof itself is written to a file; the database row only keeps its file name.
  public String  _insertphotoproof(int _id,int _pnr,int _nachweisart,String _proof,String _name,String _remark,String _mimetype,String _encryption) throws Exception{
try {
final String _photodir = validation._getphotodirectory(getActivityBA(),_name);
// The file name is the photo directory plus the current time in milliseconds, so a new proof gets
// a new file rather than overwriting an older one of the same name.
final String _filename = _photodir+BA.NumberToString(DateTime.getNow())+".txt";
// The row is inserted before the file is written. VerschluesselungBonus comes from the settings,
// while the caller's encryption argument goes into the Key column.
_db._db.ExecNonQuery2("INSERT INTO tbl_bonusaktivitaet_daten(BonusaktivitaetID,SeitenNummer,BonusNachweisArtID,Nachweis,Name,Bemerkung,Mime,Verschluesselung,Key) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new String[]{BA.NumberToString(_id),BA.NumberToString(_pnr),BA.NumberToString(_nachweisart),_filename,_name,_remark,_mimetype,BA.ObjectToString(configsettings.settings.Get((Object)("VerschluesselungBonus"))),_encryption}));
File.WriteString(File.getDirInternal(),_filename,_proof);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("458327057","Datenbank InsertPhotoProof Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
 };
return "";
}
/**
 * Numbers are appended unquoted and texts quoted. The value order must match the column list
 * passed to _insertorreplace.
 */
public String  _insertprozessart(int _id,int _sortierung,String _bezeichnung,String _beschreibung) throws Exception{
StringBuilderWrapper _values = null;
_values = new StringBuilderWrapper();
_values.Initialize();
_values.Append(BA.NumberToString(_id)).Append(",").Append(BA.NumberToString(_sortierung)).Append(",").Append("'").Append(_sqltext(_bezeichnung)).Append("'").Append(",").Append("'").Append(_sqltext(_beschreibung)).Append("'");
_db._insertorreplace("tbl_prz_art","ID,Sortierung,Bezeichnung,Beschreibung",BA.ObjectToString(_values));
return "";
}
/**
 * Only updates an existing process row. If no row has this ProzessAusfuehrID, nothing changes and
 * no error is raised.
 */
public String  _insertprocessgivenanswers(int _prozessausfuehrid,String _gegebeneantworten) throws Exception{
try {
_db._db.ExecNonQuery2("UPDATE tbl_prz_prozess SET Gegebeneantworten=? WHERE ProzessAusfuehrID=?",Common.ArrayToList(new Object[]{(Object)(_gegebeneantworten),(Object)(_prozessausfuehrid)}));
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
_db._insertrecord("tbl_prz_prozessgruppe","ProzessAusfuehrID,ID,ProzessID,Text,SubmitText,Gruppenart",BA.ObjectToString(_values));
// The group JSON for this ProzessAusfuehrID is always set. An empty or uninitialized answer list
// stores "", so older JSON under the same id is replaced.
if (_ganswers.IsInitialized() && _ganswers.getSize()>0) { 
_g = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_g.Initialize2(_ganswers);
_insertprocessgivenanswers(_pazid,_g.ToString());
 }else {
_insertprocessgivenanswers(_pazid,"");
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
_db._insertrecord("tbl_prz_prozessfrage","ID,Name,Text,FreitextAntwortArt,FreitextAntwortMinWert,FreitextAntwortMaxWert,Eigenschaften,GruppenID,Hinweistext,FragenSortierung,SeitenBedingung,DefaultAntwort",BA.ObjectToString(_values));
// Old choices of this question are removed before the new ones are inserted.
_db._db.ExecNonQuery2("DELETE FROM tbl_prz_prozessfragenauswahlantworten WHERE FragenID=?",Common.ArrayToList(new String[]{BA.NumberToString(_fid)}));
// Choices are inserted only when antwortenauswahl is present. Because the delete above has already
// run, a question without this key ends up with no choices.
if (_question.ContainsKey((Object)("antwortenauswahl")) && _question.Get((Object)("antwortenauswahl"))!= null) { 
_insertselectionanswers((List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _question.Get((Object)("antwortenauswahl"))),_fid);
 };
 }
};
 };
return "";
}


/**
 * Writes server data into local tables through _db and reads bonus flags back from them.
 */

    // Stores the selectable answers of a process question.
    public String _insertselectionanswers(List answers, int questionId) throws Exception {
        if (answers.getSize() > 0) {
            int last = answers.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                Map answer = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) answers.Get(index));
                // A missing or non-numeric ID or sort value becomes 0, so several such answers can
                // share ID 0.
                int answerId = answer.ContainsKey("antwortid") && Common.IsNumber(BA.ObjectToString(answer.Get("antwortid")))
                        ? (int) BA.ObjectToNumber(answer.Get("antwortid")) : 0;
                int sortId = answer.ContainsKey("sortierid") && Common.IsNumber(BA.ObjectToString(answer.Get("sortierid")))
                        ? (int) BA.ObjectToNumber(answer.Get("sortierid")) : 0;
                String answerText;
                if (answer.ContainsKey("antworttext") && answer.Get("antworttext") != null) {
                    answerText = BA.ObjectToString(answer.Get("antworttext"));
                    // This long answer is shown on two lines.
                    if (answerText.equalsIgnoreCase("Versicherung bei einer anderen Krankenkasse")) {
                        answerText = new StringBuilder().append("Versicherung bei einer anderen").append("\n")
                                .append("Krankenkasse").toString();
                    }
                } else {
                    answerText = "";
                }
                String condition = answer.ContainsKey("bedingung") && answer.Get("bedingung") != null
                        ? BA.ObjectToString(answer.Get("bedingung")) : "";
                // Builds a literal value list, such as 5,12,3,'it''s','' for answer 5 of question
                // 12 with sort 3 and text it's.
                StringBuilderWrapper values = new StringBuilderWrapper();
                values.Initialize();
                values.Append(BA.NumberToString(answerId));
                values.Append(",");
                values.Append(BA.NumberToString(questionId));
                values.Append(",");
                values.Append(BA.NumberToString(sortId));
                values.Append(",'");
                // Quotes are doubled so the text stays one SQL literal.
                values.Append(answerText.trim().replace("'", "''"));
                values.Append("','");
                // The condition is escaped like the text but not trimmed.
                values.Append(condition.replace("'", "''"));
                values.Append("'");
                _db._insertrecord("tbl_prz_prozessfragenauswahlantworten",
                        "ID,FragenID,AntwortSortierung,Textantworten,SeitenBedingung", BA.ObjectToString(values));
            }
        }
        return "";
    }

    public String _processopenquestion(Map map)
            throws Exception {
        List givenAnswers = new List();
        givenAnswers.Initialize();
        // A value whose type name is NSNull counts as absent, the same as null.
        if (map.ContainsKey("gegebeneantworten") && map.Get("gegebeneantworten") != null
                && !Common.GetType(map.Get("gegebeneantworten")).equals("NSNull")) {
            givenAnswers = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) map.Get("gegebeneantworten"));
        }
        if (map.ContainsKey("offenefrage") && map.ContainsKey("offenefrage") && map.Get("offenefrage") != null
                && !Common.GetType(map.Get("offenefrage")).equals("NSNull")) {
            _insertprocessgroup((Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) map.Get("offenefrage")), (int) BA.ObjectToNumber(map.Get("prozessid")),
                    (int) BA.ObjectToNumber(map.Get("prozessausfuehrungsid")), givenAnswers);
        }
        return "";
    }

    // Saves the Google Maps key and the JSON menu in tbl_Settings.
    public String _updatesettings(Map map)
            throws Exception {
        if (map.getSize() > 0) {
            String apiKey;
            // The key arrives either as a map holding "value" or as a plain value.
            if (map.ContainsKey("googleapikey") && map.Get("googleapikey") != null
                    && map.Get("googleapikey") instanceof java.util.Map) {
                Map keyMap = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) map.Get("googleapikey"));
                if (keyMap.ContainsKey("value") && keyMap.Get("value") != null) {
                    apiKey = BA.ObjectToString(keyMap.Get("value"));
                } else {
                    apiKey = "";
                }
            } else if (map.ContainsKey("googleapikey") && map.Get("googleapikey") != null) {
                apiKey = BA.ObjectToString(map.Get("googleapikey"));
            } else {
                apiKey = "";
            }
            String jsonMenu;
            // Only a String menu is taken; a menu of any other type is ignored.
            if (map.ContainsKey("jsonmenu") && map.Get("jsonmenu") != null && map.Get("jsonmenu") instanceof String) {
                jsonMenu = BA.ObjectToString(map.Get("jsonmenu"));
            } else {
                jsonMenu = "";
            }
            try {
                // Empty values are never written, so this cannot clear a stored key or menu.
                // Settings are reloaded only when the menu changes.
                if (jsonMenu.length() > 0 && apiKey.length() > 0) {
                    // Only the settings row with ID 1 is changed; if it is missing, nothing is
                    // updated.
                    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET GMKey=? ,JSONMenu=?  WHERE ID=1",
                            Common.ArrayToList(new String[]{apiKey, jsonMenu}));
                    starter._settings._reload();
                } else if (jsonMenu.length() > 0) {
                    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET JSONMenu=? WHERE ID=1",
                            Common.ArrayToList(new String[]{jsonMenu}));
                    starter._settings._reload();
                } else if (apiKey.length() > 0) {
                    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET GMKey=? WHERE ID=1",
                            Common.ArrayToList(new String[]{apiKey}));
                }
            } catch (Exception e) {
                ba.setLastException(e);
                String message = " UPDATE tbl_Settings Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
                Common.LogImpl("465077281", message, Colors.Red);
            }
        }
        return "";
    }

    public String _updatelastdbversion(String version)
            throws Exception {
        try {
            // There is no WHERE clause, so every row of tbl_Settings gets the version.
            _db._db.ExecNonQuery2("UPDATE tbl_Settings SET LetzteVersionMitModDB=?",
                    Common.ArrayToList(new String[]{version}));
        } catch (Exception e) {
            ba.setLastException(e);
            Common.LogImpl("457802756", Common.LastException(getActivityBA()).getMessage(), 0);
        }
        return "";
    }

    public boolean _isbonusregistrationgroup(int groupId)
            throws Exception {
        try {
            // Looks for "sofortregistierung":"1 in the group's configuration.
            if (Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe WHERE ID=? AND Konfig LIKE ?",
                    new String[]{BA.NumberToString(groupId),
                    "%sofortregistierung" + BA.ObjectToString(Common.Chr(34)) + ":" + BA.ObjectToString(Common.Chr(34))
                    + "1%"})) > 0.0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank IsBonusRegistrationGroup Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("449610762", message, Colors.Red);
        }
        // Both a failed query and an unflagged group give false.
        return false;
    }

    public boolean _isderegistrationpossible(int userId,
            String period) throws Exception {
        try {
            // The single-result query yields the first row's value, or null when no row matches.
            String remaining = _db._db.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusart a,tbl_Bonusgruppe b WHERE b.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND b.Konfig LIKE ? AND f.benutzerid=? AND f.zeitraumid=?",
                    new String[]{"%sofortderegistrierung" + BA.ObjectToString(Common.Chr(34)) + ":"
                    + BA.ObjectToString(Common.Chr(34)) + "1%", BA.NumberToString(userId),
                    BA.NumberToString(GetPeriodIdFromName(period))});
            // A null or non-numeric count of remaining submissions means deregistration is not
            // possible.
            if (remaining != null && Common.IsNumber(remaining) && Double.parseDouble(remaining) > 0.0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "Datenbank IsDeRegistrationPossible Fehler: "
                    + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("449217554", message, Colors.Red);
        }
        return false;
    }



	public boolean IsFirstProcessGroup(int ProzessAusfuehrID) throws Exception{
		String Antworten;
		// Prueft, ob es sich um die erste Seite eines Prozesses handelt (noch keine Antworten gegeben)
		try {
			Antworten=_db._db.ExecQuerySingleResult2("SELECT Gegebeneantworten FROM tbl_prz_prozess WHERE ProzessAusfuehrID=?", new String[] {BA.NumberToString(ProzessAusfuehrID)});
			
		} catch (Exception e) {
		// If the query fails, this page is treated as the first page.
		ba.setLastException(e);Antworten="";
		Common.LogImpl("463963142","Datenbank IsFirstProcessGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		// A missing row (null) and an empty answer string both count as the first page.
		return Antworten==null || Antworten.length()<=0 ? true:false;
	}
	public boolean IsLastProcessGroup(int ProzessAusfuehrID) throws Exception{
		String Gruppenart="";
		// Pruefe, ob es sich um die letzte Seite (Historie) handelt
		try {
			Gruppenart=_db._db.ExecQuerySingleResult2("SELECT Gruppenart FROM tbl_prz_prozessgruppe WHERE ProzessAusfuehrID=?", new String[] {BA.NumberToString(ProzessAusfuehrID)});
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("463897606","Datenbank isLastProcessGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		// A missing row or a query error leaves the result false.
		return Gruppenart==null ? false:Gruppenart.contains("Historie");
	}
	public boolean IsMoreBonusModule() throws Exception{
		int countModule;
		//Pruefung, ob mehr als ein aktives Bonusmodul existiert.
		try {
			// COUNT comes back as text, so it is parsed as a double and then cast. Only more than
			// one active module returns true.
			countModule=(int) Double.parseDouble(_db._db.ExecQuerySingleResult("SELECT COUNT(*) FROM tbl_bonusstruktur WHERE Active=1"));
			Common.LogImpl("458458115","IsMoreBonusModule countModule: "+BA.NumberToString(countModule),0);
			if (countModule>1) {
				return true;
			}
		} catch (Exception e) {
			ba.setLastException(e);
			Common.LogImpl("458458118","Datenbank MoreBonusModule Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean IsRegistrationRequired(int BenutzerID,String Zeitraum) throws Exception{
		String Referenzierung_id;
		//Pruefung, ob Bonusmassnahmen aus Gruppen mit Sofortregistrierung noch Resteinreichungen haben
		
		try {
			// The pattern uses Chr(34) (double quotes), so it matches the JSON fragment
			// sofortregistierung":"1 anywhere in Konfig. The key spelling must match the stored
			// text exactly.
			Referenzierung_id=_db._db.ExecQuerySingleResult2("SELECT resteinreichungen FROM tbl_Bonusverfuegbarkeit f,tbl_Bonusart a,tbl_Bonusgruppe b WHERE b.ID=a.BonusGruppeID AND a.ID=f.bonusartid AND b.Konfig LIKE ? AND f.benutzerid=? AND f.zeitraumid=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(BenutzerID),BA.NumberToString(GetPeriodIdFromName(Zeitraum))});
		 // IsNumber is checked before parsing, so a non-numeric value returns false instead of
		 // throwing. Only the first row returned is checked.
		 if (Referenzierung_id!=null && Common.IsNumber(Referenzierung_id) && Double.parseDouble(Referenzierung_id)>0)
			 return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449152030","Datenbank IsRegistrationRequired Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		return false;
	}
	public boolean LoginNewsAvailable() throws Exception{
		double Zaehler;
		//Prueft, ob Meldungen vorliegen, die seltener gesehen wurden als im Feld Repeats vorgesehen und deren Laufzeit (Gueltigab bis Gueltigbis) aktuell ist
		try {
			// The current time in ticks fills both placeholders. The strict comparisons exclude
			// news whose start or end equals the current time.
			Zaehler=Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_loginnews WHERE Repeats>Seen AND Gueltigab < ? AND Gueltigbis > ?", new String[] {BA.NumberToString(DateTime.getNow()),BA.NumberToString(DateTime.getNow())}));
			if (Zaehler>0)
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("464487433","Datenbank LoginNewsAvailable Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean IsBirthdateAllowed(int BenutzerID,int Zaehler,int min,int max,String JSONConfig,String von,String bis) throws Exception{
		String Geburtsdatum,Monatstag;
		int JahrerstesKind,JahrletztesKind;
		long ld_min,ld_max,ld_von,ld_bis;
		//Prueft bei gewuenschtem Alter, ob dieses im erlaubten Bereich liegt
		//JSONConfig= Konfiguration als JSON mit den Schluesseln minalter und/oder maxalter; beim Wert year wird nur das Jahr verglichen
		//von= Von-Datum des Zeitraums
		//bis= Bis-Datum des Zeitraums
		// min und max= Mindest- und Hoechstalter in Jahren
		// Zaehler<0 loest eine zusaetzliche Pruefung des Geburtsdatums aus
		            Geburtsdatum=_db._db.ExecQuerySingleResult2("SELECT Geburtsdatum FROM tbl_Benutzer WHERE ID=?", new String[] {BA.NumberToString(BenutzerID)});
					// This method has no try/catch, so a missing user row or a birth date shorter
					// than four characters throws to the caller. The first four characters are
					// taken as the birth year.
					JahrerstesKind=(int) Double.parseDouble(Geburtsdatum.substring(0,4)); //Nimmt das Geburtsjahr
					// von and bis must use this format. The method changes the global DateTime
					// format and leaves it as yyyy-MM-dd when it returns.
					DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
					ld_von=DateTime.DateParse(von);ld_bis=DateTime.DateParse(bis);
					DateTime.setDateFormat("yyyy-MM-dd");Monatstag=Geburtsdatum.substring(4);
					if (Monatstag.equalsIgnoreCase("-02-29"))  //Der 29.2. existiert nicht in jedem Jahr, daher wird der 1.3. verwendet
						Monatstag="-03-01";
					// Example: born 2010-05-20 with min 6 and max 18 gives ld_min 2016-05-20 and
					// ld_max 2028-05-20.
					ld_min=DateTime.DateParse(BA.NumberToString(JahrerstesKind+min)+Monatstag);ld_max=DateTime.DateParse(BA.NumberToString(JahrerstesKind+max)+Monatstag);
					if (Zaehler<0)
						checkBirthdate(Geburtsdatum);
					// Length above 2 rules out an empty string and "{}". The contains check skips
					// JSON parsing when neither key can be present.
					if (JSONConfig.length()>2 && (JSONConfig.contains("minalter") || JSONConfig.contains("maxalter"))) { //Prueft das Alter anhand der Regeln aus der Konfiguration
						JahrletztesKind=(int) Double.parseDouble(bis.substring(0,4)); //Jahr des Bis-Datums
						JSONParser jsonparser=new JSONParser();jsonparser.Initialize(JSONConfig);Map tmap=new Map();
						tmap=jsonparser.NextObject();
						// If the parsed value is not a JSON object, the default date rule below
						// applies.
						if (tmap.getObjectOrNull() instanceof java.util.Map<?, ?>) {
							if (tmap.ContainsKey("minalter") && tmap.Get("minalter").equals("year")) {
								// Example: min 6 and bis in 2016 accept a birth year of 2010 but
								// reject 2011.
								if (JahrerstesKind>JahrletztesKind - min) //Mindestalter im Jahr des Bis-Datums noch nicht erreicht
									return false;
							}
							else if (ld_min>ld_bis)
								return false;
							
							if (tmap.ContainsKey("maxalter") && tmap.Get("maxalter").equals("year")) {
								// Example: max 30 and bis in 2024 reject a birth year of 1990,
								// because 1990 < 1994.
								if (JahrerstesKind<JahrletztesKind - max)
									return false;
							}
							else if (ld_max<ld_von)
								return false;
						}
						else //Ohne Regeln: Mindestalter muss bis zum Bis-Datum erreicht und Hoechstalter nicht vor dem Von-Datum ueberschritten sein
							if (ld_min>ld_bis || ld_max<ld_von)
								return false;
					}
					else
						if (ld_min>ld_bis || ld_max<ld_von)//Ohne Regeln: Mindestalter muss bis zum Bis-Datum erreicht und Hoechstalter nicht vor dem Von-Datum ueberschritten sein
							return false;
			// Reached only when every age check has passed.
			return true;
	}
	public boolean MeasureBelongsToDeOrRegistrationGroup(int bonusartid) throws Exception{
		String Referenzierung_id;
		//Prueft, ob Bonusart zu einer Gruppe mit Sofortregistrierung oder Sofortderegistrierung gehoert
		try {
			Referenzierung_id=_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE BonusGruppeID=g.ID AND (g.Konfig LIKE ? OR g.Konfig LIKE ?) And b.ID=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%","%sofortderegistrierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(bonusartid)});
			// Only a count of exactly "1" counts as a match. Zero, a higher count or a query error
			// returns false.
			if (Referenzierung_id.equals(BA.NumberToString(1)))
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449741832","Datenbank MeasureBelongsToDeOrRegistrationGroup Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
		}
		return false;
	}
	public boolean MeasureBelongsToRegistrationGroup(int bonusartid) throws Exception{
		String Referenzierung_id;
		//Prueft, ob Bonusart zu einer Gruppe mit Sofortregistrierung gehoert
		try {
			Referenzierung_id=_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_Bonusgruppe g, tbl_Bonusart b WHERE BonusGruppeID=g.ID AND (g.Konfig LIKE ?) And b.ID=?", new String[] {"%sofortregistierung"+BA.ObjectToString(Common.Chr(34))+":"+BA.ObjectToString(Common.Chr(34))+"1%",BA.NumberToString(bonusartid)});
			if (Referenzierung_id.equals(BA.NumberToString(1)))
				return true;
			
		} catch (Exception e) {
		ba.setLastException(e);
		Common.LogImpl("449676292","Datenbank MeasureBelongsToRegistrationGroup Fehler: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
		}
		return false;
	}



    // True if the bonus activity already has a payout assigned.
    public boolean _isbonuspaidout(int activityId)
            throws Exception {
        try {
            // The single result comes back as text and is parsed as a number. Any failure to query
            // or parse is logged and treated as not paid out, so the method never throws for that
            // reason.
            if ((int) Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT AuszahlungID  FROM tbl_Bonusaktivitaet  WHERE ID=?",
                    new String[]{BA.NumberToString(activityId)})) > 0) {
                return true;
            }
        } catch (Exception e) {
            ba.setLastException(e);
            String message = "getBankAccountsList Fehler: " + Common.LastException(getActivityBA()).getMessage();
            Common.LogImpl("454525961", message, Colors.Red);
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
        return Double.parseDouble(_db._db.ExecQuerySingleResult2("SELECT COUNT(*) FROM tbl_news WHERE ID =?",
                new String[]{BA.NumberToString(newsId)})) > 0.0;
    }

    // Loads all persons of the logged-in main user together with their closed and open measures.
    public List _getpersonswithmeasures()
            throws Exception {
        List persons = new List();
        persons.Initialize();
        SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _db._db.ExecQuery2("SELECT b.ID,HauptID,KVNR,FamiArtID,FamiArt,Vorname,Name,Geschlecht,Geburtsdatum FROM tbl_Benutzer b,lst_BenutzerFamiArt f WHERE b.FamiArtID=f.ID And HauptID=?",
                new String[]{BA.NumberToString(login._mainuserid)}));
        if (wrapper.getRowCount() > 0) {
            int lastRow = wrapper.getRowCount() - 1;
            for (int row = 0; row <= lastRow; row++) {
                wrapper.setPosition(row);
                cperson person = new cperson();
                // Age in years and age in months both come from the same birth date string.
                int age = YearsSince(wrapper.GetString("Geburtsdatum"));
                int ageInMonths = _getmonthssince(wrapper.GetString("Geburtsdatum"));
                person._initialize2(wrapper.GetInt("b.ID"), wrapper.GetInt("HauptID"), wrapper.GetString("KVNR"),
                        wrapper.GetInt("FamiArtID"), wrapper.GetString("FamiArt"), wrapper.GetString("Vorname"),
                        wrapper.GetString("Name"), wrapper.GetInt("Geschlecht"), age, ageInMonths);
                persons.Add(person);
            }
        }
        // The second pass runs only after all persons are loaded, and it reuses the same cursor
        // variable for every query, closing the one before.
        int lastPerson = persons.getSize() - 1;
        for (int personIndex = 0; personIndex <= lastPerson; personIndex++) {
            cperson person = (cperson) persons.Get(personIndex);
            int personId = person._getid();
            List closedMeasures = new List();
            closedMeasures.Initialize();
            wrapper.Close();
            // After February only activities of the current bonus period are taken into account.
            if (DateTime.GetMonth(DateTime.getNow()) > 2) {
                SQL.CursorWrapper periodWrapper = new SQL.CursorWrapper();
                SQLCipher cipher = _db._db;
                String[] args = new String[2];
                args[0] = BA.NumberToString(personId);
                args[1] = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
                // The year goes in as the value compared against p.zeitraum.
                wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(periodWrapper,
                        cipher.ExecQuery2("SELECT a.ID,BonusartID, BonusaktivitaetStatusID, AktivitaetDatum FROM tbl_Bonusaktivitaet a, tbl_Benutzer b, tbl_BonusPeriod p WHERE a.BenutzerID=b.ID And p.ID=a.zeitraumid And b.ID=? And p.zeitraum=? ORDER BY a.ID DESC",
                        args));
            } else {
                wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                        _db._db.ExecQuery2("SELECT a.ID,BonusartID, BonusaktivitaetStatusID, AktivitaetDatum FROM tbl_Bonusaktivitaet a, tbl_Benutzer b WHERE a.BenutzerID=b.ID And b.ID=? ORDER BY a.ID DESC",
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
            // The pending list covers every person, so only the entries whose person ID matches
            // this person are kept.
            List pendingMeasures = _getbonuslist();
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
            wrapper.Close();
            // Bonus types limited to a gender (nurGeschlecht other than 0) are only listed for
            // persons of that gender. GROUP BY b.ID collapses repeated availability rows into one
            // row per bonus type.
            wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _db._db.ExecQuery2("SELECT b.ID,Bonusgruppenname,BonusName,BonusNameKurz,Punktzahl,b.Infotext,BonusNachweisArtID,MinAlter,MaxAlter,b.Konfig,p.GueltigVon,p.GueltigBis FROM tbl_Bonusart b, tbl_Bonusgruppe g, tbl_Bonusverfuegbarkeit f, tbl_BonusPeriod p WHERE p.ID=f.zeitraumid AND b.BonusGruppeID=g.ID AND (nurGeschlecht=0 Or nurGeschlecht=?) AND b.ID=f.bonusartid AND f.benutzerid=? GROUP BY b.ID ORDER BY b.Sortierung",
                    new String[]{BA.NumberToString(genderId), BA.NumberToString(person._getid())}));
            if (wrapper.getRowCount() > 0) {
                int lastRow = wrapper.getRowCount() - 1;
                for (int row = 0; row <= lastRow; row++) {
                    wrapper.setPosition(row);
                    // Age bounds, configuration and the validity window decide whether a listed
                    // bonus type is offered at all.
                    if (IsBirthdateAllowed(person._getid(),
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
        _db._db.ExecNonQuery("DELETE FROM tbl_prz_prozessfrage");
        _db._db.ExecNonQuery("DELETE FROM tbl_prz_prozessgruppe");
        return "";
    }



    /**
     * Deletes the stored images of one sick note and then its database rows. Errors are only
     * logged, so callers always get "" and cannot tell whether anything was removed.
     */
    public String  _removechildau(int _id) throws Exception{
try {

    // The directory is listed before and after deleting so the two log lines can be compared.
    Common.LogImpl("460358658","RemoveChildAu File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    // Without multi-upload the image file names are kept in the row itself, otherwise in tbl_ChildAuDateien
    if ((configsettings.settings.Get((Object)("AUChildSickMultiupload"))).equals((Object)(Common.False))) { 
        final SQL.ResultSetWrapper _resultset = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _db._db.ExecQuery2("SELECT Image1,Image2 FROM tbl_ChildAuZuVerschicken WHERE ID =?",new String[]{BA.NumberToString(_id)}));
        if (_resultset.getRowCount()>0) { 
            while (_resultset.NextRow()) {
                final String _image1 = _resultset.GetString("Image1");
                final String _image2 = _resultset.GetString("Image2");
                if (_image1.length()>0) { 
                    if (Common.File.Exists(Common.File.getDirInternal(),_image1)) {
                        Common.File.Delete(Common.File.getDirInternal(),_image1);};
                };
                if (_image2.length()>0) { 
                    if (Common.File.Exists(Common.File.getDirInternal(),_image2)) {
                        Common.File.Delete(Common.File.getDirInternal(),_image2);};
                };
            }
;
        };
    }else {
        final List _lstfile = _getChildAUImagesList(_id);
        if (_lstfile.getSize()>0) { 
            {
                final int step = 1;
                final int limit = (int) (_lstfile.getSize()-1);
                for (int _x = (int) (0) ; (step > 0 && _x <= limit) || (step < 0 && _x >= limit); _x = ((int)(0 + _x + step)) ) {
                    final String _imagefile = BA.ObjectToString(_lstfile.Get(_x));
                    if (_imagefile.length()>0) { 
                        if (Common.File.Exists(Common.File.getDirInternal(),_imagefile)) {
                            Common.File.Delete(Common.File.getDirInternal(),_imagefile);};
                    };
                }
            };
        };
        // The file rows go only after their files are deleted, since _getChildAUImagesList supplies the
        // names by this ID.
        _db._db.ExecNonQuery("DELETE FROM tbl_ChildAuDateien WHERE AU_id ="+BA.NumberToString(_id));
    };
    // The row is deleted last because the image names for both branches are read from this row or
    // from its ID; removing it first would leave the files orphaned.
    _db._db.ExecNonQuery("DELETE FROM tbl_ChildAuZuVerschicken WHERE ID ="+BA.NumberToString(_id));
    Common.LogImpl("460358686","RemoveChildAu File.ListFiles(File.DirInternal) nach löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("460358688","Datenbank RemoveChildAu Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _removenachricht(int _id) throws Exception{
try {

    Common.LogImpl("454394882","File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    final List _lstfile = _getmessageimageslisttodelete(_id);
    {
        final int step = 1;
        final int limit = (int) (_lstfile.getSize()-1);
        for (int _x = (int) (0) ; (step > 0 && _x <= limit) || (step < 0 && _x >= limit); _x = ((int)(0 + _x + step)) ) {
            // Every listed name is passed to Delete without an existence or empty-name check,
            // unlike _removechildau.
            Common.File.Delete(Common.File.getDirInternal(),BA.ObjectToString(_lstfile.Get(_x)));
        }
    };
    Common.LogImpl("454394889","File.ListFiles(File.DirInternal) nach löschen: "+BA.ObjectToString(Common.File.ListFiles(Common.File.getDirInternal())),0);
    _db._db.ExecNonQuery2("DELETE FROM tbl_Nachrichten WHERE ID=?",Common.ArrayToList(new String[]{BA.NumberToString(_id)}));
    _db._db.ExecNonQuery2("DELETE FROM tbl_Nachrichtenanhang WHERE NachrichtID=?",Common.ArrayToList(new String[]{BA.NumberToString(_id)}));
    Common.LogImpl("454394893","Nachricht und Anhänge sind gelöscht",0);
    // The badge is refreshed only after the rows are gone, so its count leaves out the removed
    // message.
    if ((configsettings.settings.Get((Object)("BadgetAnzeigen"))).equals((Object)(Common.True))) { 
        _getunreadmessagenum(Common.True);
    };
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("454394896","Datenbank Fehler6: "+BA.ObjectToString(Common.LastException(getActivityBA())),Colors.Red);
   };
return "";
}
public String  _setallowfingerprint(int _value) throws Exception{
try {

    // The UPDATE has no WHERE clause, so it sets the value in every row of tbl_Settings.
    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET AllowFingerprint=?",Common.ArrayToList(new String[]{BA.NumberToString(_value)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457737220",Common.LastException(getActivityBA()).getMessage(),0);
   };
return "";
}
public Map  _putrechnungsbetrag(String _betrag,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
if (_betrag.length()>0) { 
// Accepts a comma as the decimal separator, e.g. "12,50" becomes 12.5. An empty string leaves the
// map unchanged. A non-numeric string throws, and nothing here catches it.
_data.Put((Object)("rechnungsbetrag"),(Object)(Double.parseDouble(_betrag.replace(",","."))));};
return _data;
}
public String  _setaunotification(int _benutzerid) throws Exception{
try {

    // Each call inserts a new row with AUNotification set to 1; nothing here checks for an
    // existing row for this user.
    _db._db.ExecNonQuery2("INSERT INTO tbl_aunotification (BenutzerID, AUNotification) VALUES(?,?)",Common.ArrayToList(new Object[]{(Object)(_benutzerid),(Object)(1)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("455574532","Datenbank SetAunotification Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _setkvnumbernotice(boolean _value) throws Exception{
try {

    // The flag is stored as 1 or 0.
    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET KVNumberNotice=?",Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457278472","CDatabaseBKK setKVNumberNotice Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}
public String  _setkvprivacynotice(boolean _value) throws Exception{
try {

    Common.LogImpl("457409542","Speichern",Colors.Yellow);
    _db._db.ExecNonQuery2("UPDATE tbl_Settings SET KVPrivacyNotice=?",Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
} 
       catch (Exception e) {
			ba.setLastException(e);Common.LogImpl("457409545","CDatabaseBKK setKVPrivacyNotice Fehler: "+Common.LastException(getActivityBA()).getMessage(),Colors.Red);
   };
return "";
}



public String  _setstarthelpchecked(boolean _value) throws Exception{
try {
// The flag is passed as the string "1" or "0". With no WHERE clause, every row of tbl_Settings is
// updated.
_db._db.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_Settings SET StartHelpChecked=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_value ? 1 : 0)}));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("457606154",__c.LastException(getActivityBA()).getMessage(),0);
 };
// Errors are only logged, and the caller always gets an empty string.
return "";
}
public boolean  _tablesettingexists() throws Exception{
	anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
boolean _exists = false;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Stays false on any query error, so a failure reads the same as a missing table.
_exists = __c.False;
try {
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db._db.ExecQuery(BA.ObjectToString("SELECT name FROM sqlite_master WHERE Type='table' AND name='tbl_Settings'")));
// the table exists when exactly one row is found
if (_cursor.getRowCount()==1) { 
_cursor.setPosition((int) (0));
_exists = __c.True;
 }else {
 };
_cursor.Close();
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
__c.LogImpl("457147403","CDatabaseBKK TableSettingExists Fehler: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return _exists;
}
public String  _updatebelongingbonusid(int _alterwert,int _neuerwert) throws Exception{
try {
// Moves every row linked to the old activity ID onto the new one. If no rows match, nothing
// changes.
_db._db.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_BonusZuVerschicken SET ZugehoerigZurBonusaktivitaet=? WHERE ZugehoerigZurBonusaktivitaet=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_neuerwert),BA.NumberToString(_alterwert)}));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("459375622","Datenbank UpdatebelongingBonusID Fehler: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return "";
}
public String  _updateconsenttopersonaldata(int _id,int _newvalue) throws Exception{
try {
_db._db.ExecNonQuery2(BA.ObjectToString("UPDATE tbl_Benutzer SET Einwilligungserklaerung=? WHERE ID=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_newvalue),BA.NumberToString(_id)}));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.LogImpl("460489733","Datenbank Fehler UpdateConsentToTheUseOfPersonalData: "+__c.LastException(getActivityBA()).getMessage(),__c.Colors.Red);
 };
return "";
}
public static class ResumableSub_InsertPasswordRegex extends BA.ResumableSub {
public ResumableSub_InsertPasswordRegex(obrator.firmus.cdatabasebkk parent,String _passregex) {
this.parent = parent;
this._passregex = _passregex;
}
obrator.firmus.cdatabasebkk parent;
String _passregex;
Object _senderfilter = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//try
this.state = 6;
// Any exception from here until the batch result arrives jumps to state 5, which logs it and then
// finishes in state 6.
this.catchState = 5;
// With no WHERE clause, every row of tbl_Settings gets the new pattern.
parent._db._db.AddNonQueryToBatch(BA.ObjectToString("UPDATE tbl_Settings SET PasswortRegex=?"),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{_passregex}));
_senderfilter = parent._db._db.ExecNonQueryBatch(ba,BA.ObjectToString("SQL"));
// continues in state 7 once the batch has completed
parent.__c.WaitFor("sql_nonquerycomplete", ba, this, _senderfilter);
this.state = 7;
return;
case 7:
this.state = 6;
// The first argument of the completion event is the batch's success flag.
_success = (Boolean) result[0];
;
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
parent.__c.LogImpl("457016327","InsertPasswordRegex Fehler: "+parent.__c.LastException(parent.getActivityBA()).getMessage(),parent.__c.Colors.Red);
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception goes to the caller.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
}
}
}
public void _sql_nonquerycomplete(boolean _success) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Every sub name is reported as not found.
return BA.SubDelegator.SubNotFound;
}
public boolean  checkPeriodAccess(boolean _showall) throws Exception{
// With showAll the rows of the whole family are read, otherwise only the user's own.
return _showall;
}
public String  createViews() throws Exception{
// No view is queried anywhere, so there is nothing to create.
return "";
}
public String  upgradeSchema() throws Exception{
// The sick-pay, process and vaccination tables have no other creator.
_createkrankengeldtable();
_createprozesstables();
_createimpfungtables();
return "";
}
public String  seedDefaults() throws Exception{
// The settings row is written once; a later run keeps the stored settings.
if (_tablesettingexists()==anywheresoftware.b4a.keywords.Common.False) { 
createSettings(anywheresoftware.b4a.keywords.Common.False,(int) (0));};
return "";
}
public boolean  checkBirthdate(String _geburtsdatum) throws Exception{
// The birth date must read as a yyyy-MM-dd date.
try {
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.DateParse(_geburtsdatum);
return true;
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("464618500","Ungueltiges Geburtsdatum: "+_geburtsdatum,Colors.Red);
 };
return false;
}
}
