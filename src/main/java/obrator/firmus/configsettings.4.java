package obrator.firmus;

/**
 * Every field starts as null and nothing in this class assigns one, so reading a field before
 * something else sets it yields null.
 */
public class configsettings {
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
	public servicesendegkpinappointment sendEgkpInappointmentService = null;
	public servicesendmessage sendMessageService = null;
	public servicesetitan setTanService = null;
	public servicesetloginnews setLoginNewsService = null;
	public servicesickpaycert sickPayCertService = null;
	public servicestudentadvertises studentAdvertisesService = null;
	/**
	 * This field holds the service type; the page of the same name is held in
	 * studentImmatrikulationPage.
	 */
	public servicestudentimmatrikulation studentImmatrikulation = null;
	public servicestudentsignin studentSignInService = null;
	public servicetan tanService = null;
	public servicetoken tokenService = null;
	public servicetransmitdata transmitDataService = null;
	public serviceupdatemessagestatus updateMessageStatusService = null;
	public serviceusersettings userSettingsService = null;
	public servicevaccination vaccinationService = null;
	public servicevaccinationbook vaccinationBookService = null;
	/**
	 * Here the field shares its type's name, so a simple name "settings" in an expression resolves
	 * to the field, not the type.
	 */
	public settings settings = null;
	public sharing_service _sharing_service = null;
	public showmessageviewhandler showMessageViewHandler = null;
	public sickpaycert sickPayCert = null;
	public starter starter = null;
	public student student = null;
	public studentadvertises studentAdvertises = null;
	public studentfaq studentFaq = null;
	public studentimmatrikulation studentImmatrikulationPage = null;
	public studentsignin studentSignIn = null;
	public tanentry tanEntry = null;
	public transition transition = null;
	public vaccination vaccination = null;
	public vaccinationbook vaccinationBook = null;
	public vaccinationcalendar vaccinationCalendar = null;
	public vaccinationoverlay vaccinationOverlay = null;
	public validation validation = null;
	public b4xcollections collections = null;
	/**
	 * This always throws, so it can never be used to obtain an instance.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
}
