package obrator.firmus;

/**
 * Holds one reference per service type. Every field is public, non-final and starts null, so any
 * code may set or replace it, and readers must handle null for a service that was never assigned.
 */
public class configsettings {
    /**
     * Writing "= null" here matches Java's default for reference fields, so removing these
     * initialisers changes no behaviour.
     */
    public serviceadresschange adressChangeService = null;
    public serviceappcode appCodeService = null;
    public serviceattachment attachmentService = null;
    public serviceaubelegupload aubelegUploadService = null;
    public serviceausweisident ausweisIdentService = null;
    public servicebankaccount bankAccountService = null;
    /**
     * This field's name does not follow its type's name the way the others do, so search by type
     * when tracing its uses.
     */
    public servicebarmenia partnerInsuranceService = null;
    public servicebkkanmeldung bkkAnmeldungService = null;
    public servicebonuscancel bonusCancelService = null;
    public servicebonusupload bonusUploadService = null;
    public servicecall callService = null;
    public servicechangename changeNameService = null;
    public servicechatbot chatbotService = null;
    public servicechecktan checkTanService = null;
    public servicechildauupload childAuUploadService = null;
    public serviceconnectionstate connectionStateService = null;
    public servicecontact contactService = null;
    public servicecustomersurvey customerSurveyService = null;
    public servicedatadownload dataDownloadService = null;
    public servicedataupdate dataUpdateService = null;
    public servicedeletebankaccounts deleteBankAccountsService = null;
    public servicedsgvocert dsgvoCertService = null;
    public serviceegkfotoupload egkFotoUploadService = null;
    public serviceegkrequest egkRequestService = null;
    public serviceegktreatment egkTreatmentService = null;
    public serviceeid eidService = null;
    public serviceepaident epaIdentService = null;
    public serviceforeignhealthcertificate foreignHealthCertificateService = null;
    public serviceformmanagerdoc formManagerDocService = null;
    public servicegetegkpinoffices getEgkPinOfficesService = null;
    public servicegetsingelprocess getSingelProcessService = null;
    public servicegettan getTanService = null;
    public servicehealthcalendar healthCalendarService = null;
    public serviceinternalsearch internalSearchService = null;
    public servicelogerror logErrorService = null;
    public servicelogin loginService = null;
    public servicemembershipcertificate membershipCertificateService = null;
    public servicemessagedelete messageDeleteService = null;
    public servicemessagethreaddelete messageThreadDeleteService = null;
    public servicemobileregister mobileRegisterService = null;
    public servicepassback passbackService = null;
    public servicepasswordconfig passwordConfigService = null;
    public servicepasswordforgot passwordForgotService = null;
}
