package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds one public reference per service type. Every field starts as null and nothing here assigns
 * it, so any caller must set a field before using it or check it for null first.
 */
public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator{

   /**
    * Field names differ from their type names only in letter case. Renaming either one changes the
    * name every referencing class must use.
    */
   public refreshpass refreshPass = null;
   public returncall returnCall = null;
   /**
    * This field has the same name as its type. Java keeps type names and variable names apart, so
    * this compiles.
    */
   public scanner scanner = null;
   public serviceadresschange serviceAddressChange = null;
   public serviceappcode serviceAppCode = null;
   public serviceattachment serviceAttachment = null;
   public serviceaubelegupload serviceAubelegUpload = null;
   public serviceausweisident serviceAusweisIdent = null;
   public servicebankaccount serviceBankAccount = null;
   public servicebarmenia serviceBarmenia = null;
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
   public serviceforeignhealthcertificate serviceForeignHealthCertificate = null;
   public serviceformmanagerdoc serviceFormManagerDoc = null;
   public servicegetegkpinoffices  serviceGetEgkpinOffices = null;
   public servicegetsingelprocess serviceGetSingelProcess = null;
   public servicegettan serviceGetTan = null;
   public servicehealthcalendar serviceHealthCalendar = null;
   public serviceinternalsearch serviceInternalSearch = null;
   public servicelogerror serviceLogError = null;
   public servicelogin serviceLogin = null;
   public servicemembershipcertificate serviceMembershipCertificate = null;
   public servicemessagedelete serviceMessageDelete = null;
   public servicemessagethreaddelete serviceMessageThreadDelete = null;
   public servicemobileregister serviceMobileRegister = null;
   public servicepassback servicePassback = null;
   public servicepasswordconfig servicePasswordConfig = null;
   public servicepasswordforgot servicePasswordForgot = null;
   public servicepatientreceipt servicePatientReceipt = null;
   public servicepayment servicePayment = null;

}
