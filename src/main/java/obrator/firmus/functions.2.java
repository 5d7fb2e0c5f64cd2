package obrator.firmus;

/**
 * This class declares no methods and holds one public reference per module type, so it is only
 * useful after other code has assigned these fields.
 */
public class functions {
    /**
     * Every field starts as null and nothing in this class sets it; reading one before assignment
     * yields null, and calling through it throws NullPointerException.
     */
    public httputils2service httpUtils2Service = null;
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
    /**
     * Here and in several fields below, the field name does not match its type name, so a text
     * search for the type will not find uses made through the field.
     */
    public newprogrambertelsmann newProgramEmployer = null;
    public newprogramtui newProgramPartner = null;
    public newregister newRegister = null;
    public news news = null;
    public newthemestart newThemeStart = null;

    public offices offices = null;
    public passback passback = null;
    public passwordforgot passwordForgot = null;
    public patientreceipt patientReceipt = null;
    public payment payment = null;
    public programs programs = null;
    public programsbertelsmann programsEmployer = null;
    public refreshpass refreshPass = null;
    public returncall returnCall = null;
    public scanner scanner = null;
    public serviceadresschange serviceAddressChange = null;
    public serviceappcode serviceAppCode = null;
    public serviceattachment serviceAttachment = null;
    public serviceaubelegupload serviceAuBelegUpload = null;
    public serviceausweisident serviceAusweisIdent = null;
    public servicebankaccount serviceBankAccount = null;
    public servicebarmenia servicePartnerInsurer = null;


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
    public serviceeid serviceEid = null;
    public serviceepaident serviceEpaIdent = null;

}
