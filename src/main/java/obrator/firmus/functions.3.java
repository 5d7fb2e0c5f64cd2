package obrator.firmus;

/**
 * Holds one public reference per type below. The class has no constructor or methods, so every
 * field stays null until code outside this class assigns it.
 */
public class functions
{
/**
 * Each field starts null, so calling through one before it is assigned throws
 * NullPointerException. Assign it or check it first.
 */
public serviceforeignhealthcertificate foreignHealthCertificateService = null;
public serviceformmanagerdoc formManagerDocService = null;
public servicegetegkpinoffices getEgkPinOfficesService = null;
public servicegetsingelprocess getSingleProcessService = null;
public servicegettan getTanService = null;
public servicehealthcalendar healthCalendarService = null;
public serviceinternalsearch internalSearchService = null;
public servicelogerror logErrorService = null;
public servicelogin loginService = null;
public servicemembershipcertificate membershipCertificateService = null;
public servicemessagedelete messageDeleteService = null;
public servicemessagethreaddelete messageThreadDeleteService = null;
public servicemobileregister mobileRegisterService = null;
public servicepassback passBackService = null;
public servicepasswordconfig passwordConfigService = null;
public servicepasswordforgot passwordForgotService = null;
public servicepatientreceipt patientReceiptService = null;
public servicepayment paymentService = null;
public serviceprocess processService = null;
public serviceprocessback processBackService = null;
public serviceprocessfiledownload processFileDownloadService = null;
public servicepublicnews publicNewsService = null;
public servicerefreshpass refreshPassService = null;
public serviceregister registerService = null;
public serviceregtan regTanService = null;
public servicesearch searchService = null;
public servicesendegkpinappointment sendEgkPinAppointmentService = null;
public servicesendmessage sendMessageService = null;
public servicesetitan setTanService = null;
public servicesetloginnews setLoginNewsService = null;
public servicesickpaycert sickPayCertService = null;
public servicestudentadvertises studentAdvertisesService = null;
public servicestudentimmatrikulation studentImmatrikulationService = null;
public servicestudentsignin studentSigninService = null;
public servicetan tanService = null;
public servicetoken tokenService = null;
public servicetransmitdata transmitDataService = null;
public serviceupdatemessagestatus updateMessageStatusService = null;
public serviceusersettings userSettingsService = null;
public servicevaccination vaccinationService = null;
public servicevaccinationbook vaccinationBookService = null;

/**
 * Some fields below share their type's name, such as settings and starter. Inside this class, a
 * bare settings means the field, not the type.
 */
public settings settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler showMessageViewHandler = null;
public sickpaycert sickPayCert = null;
public starter starter = null;
public student student = null;
public studentadvertises studentAdvertises = null;
public studentfaq studentFaq = null;
public studentimmatrikulation studentImmatrikulation = null;
public studentsignin studentSignin = null;
public tanentry tanEntry = null;
public transition transition = null;
public vaccination vaccination = null;
public vaccinationbook vaccinationBook = null;
}
