package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Extends the B4A class base and implements BA.SubDelegator, the interface the B4A runtime uses to
 * call subs on this instance by name.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{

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
}
