/*
 * Keeps the app's configuration in static state: a map from string keys to setting values, many
 * item lists, load flags and a list of country records holding IBAN length and postcode pattern.
 * _process_globals must run first, since it creates the map and list objects that every other
 * method fills. initializeConfigs then builds the state in a fixed order: loadDefaultSettings
 * recreates the map and resets many lists, _initsettings overwrites chosen keys and fills the
 * menu, intro and pin lists, and loadStoredSettings copies one stored database row over the map.
 * The color, text, HTML and image loaders and fillCountries follow, and configLoaded is set last.
 */
package obrator.firmus;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

/**
 * Used as a code module: all data lives in static fields, and the static methods read and write
 * them directly.
 */
public class configsettings {

    /**
     * Created once when the class loads. None of the methods shown reads it.
     */
    private static configsettings mostCurrent = new configsettings();
    /**
     * _process_globals assigns settings. Calling any method on it before then throws
     * NullPointerException.
     */
    public static Map settings = null;
    /**
     * Chooses the server branch in _initsettings. Values 1 and 2 each write their own Var1, and
     * only 2 also sets certificatePins and VerschluesselungRSAKey. The 0 declared here is replaced
     * by 2 in _process_globals, so the branch for 2 is taken unless other code changes the field.
     */
    public static int serverIndex = 0;
	/**
	 * Set true only at the end of initializeConfigs, after every load step has returned, and reset
	 * to false by _process_globals. If any step throws, it stays false.
	 */
	public static boolean configLoaded = false;
	/**
	 * A static flag, not a settings key. loadDefaultSettings sets it false and _initsettings then
	 * sets it true, so it reads true after initializeConfigs.
	 */
	public static boolean eGKLoaded = false;
	/**
	 * formularmanagerLoaded and auLoaded are reset to false by _process_globals and again by
	 * loadDefaultSettings. No method in this class sets either of them to true.
	 */
	public static boolean formularmanagerLoaded = false;
	public static boolean auLoaded = false;
	
	/**
	 * Filled by fillCountries with _cinfo records. The Initialize call at the start of that method
	 * replaces any earlier content, so repeated calls never stack duplicates.
	 */
	public static List countryList = null; 
	public static List hiddenItems = null; 
	public static List optionList = null; 
	public static List dashboardMenuItems = null; 
	public static List entryList = null; 
	public static List valueList = null; 
	public static List keyList = null; 
	/**
	 * Holds the raw bitmap objects returned by getObject, not their wrappers. loadDefaultSettings
	 * empties it and _initsettings then appends the five intro images, so its content depends on
	 * that call order.
	 */
	public static List introImages = null; 
	public static List itemList = null; 
	public static List nameList = null; 
	public static List extraItems = null; 
	public static List uploadFileExtensions = null; 
	public static List messageFileExtensions = null; 
	/**
	 * Pin strings for server 2. After loadDefaultSettings empties it, _initsettings either leaves
	 * it empty or points the field at a new five-entry list. Code that kept a reference to the
	 * earlier list object still sees that empty list.
	 */
	public static List certificatePins = null; 
	
    /**
     * The instance fields from here to collections start as null, and no method in this class
     * reads or writes them.
     */
    public Common common = null;
    public dateutils dateUtils = null;
    public htmltags htmlTags = null;
    public scaleviews scaleViews = null;
    public xuiviewsutils xuiViewsUtils = null;
	public main mainModule = null;
    public process processModule = null;
    public activitymanager activityManager = null;
    public address address = null;
    public allconversations allConversations = null;
    public aservice aService = null;
    public aubelegupload auBelegUpload = null;
    public aucam auCam = null;
	public auchildsick auChildSick = null;
	public aupruefung auPruefung = null;
	public bankaccountoverview bankAccountOverview = null;
	public bankaccounts bankAccounts = null;
	public barmenia barmenia = null;
	public bkkanmeldung bkkAnmeldung = null;
	public bonusbook bonusBook = null;
	public bonusbookbertelsmann bonusBookBertelsmann = null;
	public bonusmain bonusMain = null;
	public bonusmaintui bonusMainTui = null;
	public calculatepoints calculatePoints = null;
	public cencode cEncode = null;
	public changename changeName =null;
	public chatbot chatBot = null;
	public clayoutsettings cLayoutSettings = null;
	public clientadvisor clientAdvisor = null;
	public closeappinfo closeAppInfo = null;
	public configcolor configColor = null;
	public confightml configHtml = null;
	public configimage configImage = null;
	public configtext configText = null;
	public contact contact = null;
	public contactsettings contactSettings = null;
	public contactsurvey contactSurvey =null;
	public customersurvey customerSurvey = null;
	public dashboard dashboard = null;
	public device device = null;
	public eau eau = null;
	public eaupayment eauPayment = null;
	public editimage editImage = null;

	public egk egkHolder = null;
	public egkfotoupload photoUploadHolder = null;
	public egkpin pinHolder = null;
	public egkrequest requestHolder = null;
	public egktreatmentcertificate treatmentCertificateHolder = null;
	public eid eidHolder = null;
	public epaident epaIdentHolder = null;
	public externlink externalLinkHolder = null;
	public family familyHolder = null;
	public faq faqHolder = null;
	public firebasemessaging firebaseMessagingHolder = null;
	public foreignhealthcertificate foreignHealthCertificateHolder = null;
	public formmanager formManagerHolder = null;
	public formsandpayment formsAndPaymentHolder = null;
	public functions functionsHolder = null;
	public healthcalendar healthCalendarHolder = null;
	public htmlinfo htmlInfoHolder = null;
	public httputils2service httpUtils2ServiceHolder = null;
	public internalsearch internalSearchHolder = null;
	public itan itanHolder = null;
	public jsonmenulist jsonMenuListHolder = null;
	public login loginHolder = null;
	public membershipcertificate membershipCertificateHolder = null;
	public messages messagesHolder = null;
	public messagethemegroup messageThemeGroupHolder = null;
	public mydata myDataHolder = null;
	public mytakepicture myTakePictureHolder = null;
	public newbankaccount newBankAccountHolder = null;
	public newbonus newBonusHolder = null;
	public newdevice newDeviceHolder = null;
	public newprogram newProgramHolder = null;
	public newprogrambertelsmann newProgramVariantHolder = null;
	public newprogramtui newProgramAlternateHolder = null;
	public newregister newRegisterHolder = null;
	public news newsHolder = null;
	public newthemestart newThemeStartHolder = null;
	public offices officesHolder = null;
	public passback passbackHolder = null;
	public passwordforgot passwordForgotHolder = null;
	public patientreceipt patientReceiptHolder = null;
	public payment paymentHolder = null;
	public programs programsHolder = null;
	public programsbertelsmann programsVariantHolder = null;
	public refreshpass refreshPassHolder = null;
	public returncall returnCallHolder = null;
	public scanner scannerHolder = null;

    public serviceadresschange adressChangeService = null;
    public serviceappcode appCodeService = null;
    public serviceattachment attachmentService = null;
    public serviceaubelegupload aubelegUploadService = null;
    public serviceausweisident ausweisIdentService = null;
    public servicebankaccount bankAccountService = null;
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
	public servicestudentimmatrikulation studentImmatrikulation = null;
	public servicestudentsignin studentSignInService = null;
	public servicetan tanService = null;
	public servicetoken tokenService = null;
	public servicetransmitdata transmitDataService = null;
	public serviceupdatemessagestatus updateMessageStatusService = null;
	public serviceusersettings userSettingsService = null;
	public servicevaccination vaccinationService = null;
	public servicevaccinationbook vaccinationBookService = null;
	public settings settingsPage = null;
	public sharing_service _sharing_service = null;
	public showmessageviewhandler showMessageViewHandler = null;
	public sickpaycert sickPayCert = null;
	public starter starterService = null;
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
	 * Always throws, because the class is used only through its static members and has no wrapped
	 * object to hand out.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

// Country table: a nested record type for one country's data, and a method that
// fills the shared country list.

    public static class _cinfo {
        /**
         * Record for one country. IsInitialized is false on a new instance and turns true only
         * through Initialize, which also sets every string to empty and lengthIban to 0 before
         * fillCountries assigns the real values.
         */
        public boolean IsInitialized;
        public String ShortC;        //Ländercode Kurzform (DE, AT...)
        /**
         * lengthIban is an int, while lengthPlz below is a String made by BA.NumberToString.
         * Callers that compare a postcode length must convert lengthPlz first; for DE the record
         * holds 22 and "5".
         */
        public int lengthIban;       //Ibanlänge für DE 22 für AT 20... 
        public String Country;       //Ländername
        public String RegAusdruckPlz;//Regausdruck Postleitzahl
        public String lengthPlz;     //Postleitzahllänge
        public void Initialize() {
            IsInitialized = true;
            ShortC = "";
            lengthIban = 0;
            Country = "";
            RegAusdruckPlz = "";
            lengthPlz = "";
        }
        @Override
		public String toString() {
			// Gives the record's text form through the runtime helper BA.TypeToString instead of
			// the default Object.toString.
			return BA.TypeToString(this, false);
		}
    }
    /**
     * Rebuilds countryList from a fixed table and returns "". Entries keep the order written here:
     * DE, AT, CH and BE come first, then the names run alphabetically in German from Ägypten to
     * Zypern. A further block, from Zentralafrikanische Republik to Tschad, is appended without
     * sorting. Code that picks entries by index depends on this order.
     */
    public static String fillCountries(BA ba) throws Exception{ 
		// Initialize replaces the wrapped list, so a second call yields each entry once rather
		// than twice. _process_globals must have created the wrapper first.
		countryList.Initialize();
		configsettings._cinfo lv;
    	// A fresh _cinfo is made for each country because the list stores the reference. Reusing
    	// one object would leave every entry showing the last country's values.
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DE";
    	lv.lengthIban = 22;
		lv.Country = "Deutschland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
		// BA.NumberToString(5) gives the text "5". Where a pattern allows an optional separator,
		// the entries below mostly store the length of the longer form.
		lv.lengthPlz = BA.NumberToString(5);
		countryList.Add(lv);

		lv = new _cinfo();
    	lv.Initialize();
		lv.ShortC = "AT";
    	lv.lengthIban = 20;
		lv.Country = "Österreich";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
		lv.lengthPlz = BA.NumberToString(4);        	
		countryList.Add(lv);
    	
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CH";
    	lv.lengthIban = 21;
		lv.Country = "Schweiz";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BE";
    	lv.lengthIban = 16;
		lv.Country = "Belgien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "EG";
    	lv.lengthIban = 27;
		lv.Country = "Ägypten";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AL";
    	lv.lengthIban = 28;
		lv.Country = "Albanien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DZ";
    	lv.lengthIban = 24;
		lv.Country = "Algerien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AD";
    	lv.lengthIban = 24;
		lv.Country = "Andorra";
		// AD: the letters A and D in either case plus three digits, for example AD500. That is 2 +
		// 3 = 5 characters, the lengthPlz set next.
		lv.RegAusdruckPlz = "^[Aa][Dd][0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AO";
    	lv.lengthIban = 25;
		lv.Country = "Angola";
		// Countries with no pattern get both RegAusdruckPlz and lengthPlz from Common.Null through
		// BA.ObjectToString instead of a regex or a number. Code using these fields must check for
		// that value before compiling a pattern or parsing a length.
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
       
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AZ";
    	lv.lengthIban = 28;
		lv.Country = "Aserbaidschan";
		lv.RegAusdruckPlz = "^[Aa][Zz][0-9]{4}$";
    	// AZ: the letters A and Z in either case followed by four digits, 2 + 4 = 6 characters,
    	// which matches lengthPlz 6.
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BH";
    	lv.lengthIban = 22;
		lv.Country = "Bahrain";
		// BH accepts three or four digits; lengthPlz records the longer form, 4.
		lv.RegAusdruckPlz = "^[0-9]{3,4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BJ";
    	lv.lengthIban = 28;
		lv.Country = "Benin (Dahorney)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BA";
    	lv.lengthIban = 20;
		lv.Country = "Bosnien und Herzegowina";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BR";
    	lv.lengthIban = 29;
		lv.Country = "Brasilien";
		// BR: five digits, a hyphen and three digits, for example 12345-678. That gives 5 + 1 + 3
		// = 9 characters, the lengthPlz below.
		lv.RegAusdruckPlz = "^[0-9]{5}-[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(9);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "VG";
    	lv.lengthIban = 24;
		lv.Country = "Britische-Jungferninseln";
		lv.RegAusdruckPlz = "^[Vv][Gg][0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BG";
    	lv.lengthIban = 22;
		lv.Country = "Bulgarien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BF";
    	lv.lengthIban = 28;
		lv.Country = "Burkina Faso";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BI";
    	lv.lengthIban = 16;
		lv.Country = "Burundi";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CR";
    	lv.lengthIban = 22;
		lv.Country = "Costa Rica";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
        												
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CI";
    	lv.lengthIban = 28;
		lv.Country = "Cote d Ivoire (Elfenbeinküste)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DK";
    	lv.lengthIban = 18;
		lv.Country = "Dänemark";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SV";
    	lv.lengthIban = 28;
		lv.Country = "El Salvador";
		// SV: the pattern accepts only the exact text 1101, so lengthPlz is its 4 characters.
		lv.RegAusdruckPlz = "^1101$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "EE";
    	lv.lengthIban = 20;
		lv.Country = "Estland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FO";
    	lv.lengthIban = 18;
		lv.Country = "Färöer";
		lv.RegAusdruckPlz = "^[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(3);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FI";
    	lv.lengthIban = 18;
		lv.Country = "Finnland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "FR";
    	lv.lengthIban = 27;
		lv.Country = "Frankreich";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);        
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GA";
    	lv.lengthIban = 27;
		lv.Country = "Gabun";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GE";
    	lv.lengthIban = 22;
		lv.Country = "Georgien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GI";
    	lv.lengthIban = 23;
		lv.Country = "Gibraltar";
		// GI: only GX11 1AA passes, with case-free letters and an optional space, so 7 or 8
		// characters. lengthPlz takes 8, the form with the space.
		lv.RegAusdruckPlz = "^[Gg][Xx][1]{2}[ ]{0,1}[1][Aa]{2}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GR";
    	lv.lengthIban = 27;
		lv.Country = "Griechenland";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GL";
    	lv.lengthIban = 18;
		lv.Country = "Grönland";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GT";
    	lv.lengthIban = 28;
		lv.Country = "Guatemala";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IQ";
    	lv.lengthIban = 23;
		lv.Country = "Irak";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IR";
    	lv.lengthIban = 26;
		lv.Country = "Iran";
		// IR: five digits, a hyphen and five digits, 5 + 1 + 5 = 11 characters. This is the
		// largest lengthPlz in the table.
		lv.RegAusdruckPlz = "^[0-9]{5}-[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(11);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IE";
    	lv.lengthIban = 22;
		lv.Country = "Irland";
		// IE: exactly seven letters or digits with no space allowed, so lengthPlz is 7.
		lv.RegAusdruckPlz = "^[a-zA-Z0-9]{7}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IS";
    	lv.lengthIban = 26;
		lv.Country = "Island";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IL";
    	lv.lengthIban = 23;
		lv.Country = "Israel";
		lv.RegAusdruckPlz = "^[0-9]{7}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "IT";
    	lv.lengthIban = 27;
		lv.Country = "Italien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "JO";
    	lv.lengthIban = 30;
		lv.Country = "Jordanien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CM";
    	lv.lengthIban = 27;
		lv.Country = "Kamerun";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CV";
    	lv.lengthIban = 25;
		lv.Country = "Kap Verde";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KZ";
    	lv.lengthIban = 20;
		lv.Country = "Kasachstan";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "QA";
    	lv.lengthIban = 29;
		lv.Country = "Katar";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CG";
    	lv.lengthIban = 27;
		lv.Country = "Dem. Republik Kongo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "XK";
    	lv.lengthIban = 20;
		lv.Country = "Kosovo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HR";
    	lv.lengthIban = 21;
		lv.Country = "Kroatien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KW";
    	lv.lengthIban = 30;
		lv.Country = "Kuwait";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LV";
    	lv.lengthIban = 21;
		lv.Country = "Lettland";
		// LV: the letters LV in either case, an optional hyphen or space, then four digits.
		// LV-1234 is 7 characters and LV1234 is 6; lengthPlz takes 7.
		lv.RegAusdruckPlz = "^[Ll][Vv][- ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LB";
    	lv.lengthIban = 28;
		lv.Country = "Libanon";
		// LB: four digits, an optional space and four digits, giving 8 or 9 characters; lengthPlz
		// is 9.
		lv.RegAusdruckPlz = "^[0-9]{4}[ ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(9);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LI";
    	lv.lengthIban = 21;
		lv.Country = "Liechtenstein";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LT";
    	lv.lengthIban = 20;
		lv.Country = "Litauen";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LU";
    	lv.lengthIban = 20;
		lv.Country = "Luxemburg";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MG";
    	lv.lengthIban = 27;
		lv.Country = "Madagaskar";
		lv.RegAusdruckPlz = "^[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(3);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ML";
    	lv.lengthIban = 28;
		lv.Country = "Mali";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MT";
    	lv.lengthIban = 31;
		lv.Country = "Malta";
		// MT: three letters, an optional space and four digits, for example ABC 1234. That is 8
		// characters with the space or 7 without; lengthPlz is 8.
		lv.RegAusdruckPlz = "^[A-Za-z]{3}[ ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MR";
    	lv.lengthIban = 27;
		lv.Country = "Mauretanien";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MU";
    	lv.lengthIban = 30;
		lv.Country = "Mauritius";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MK";
    	lv.lengthIban = 19;
		lv.Country = "Mazedonien (Makedonien)";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MD";
    	lv.lengthIban = 24;
		lv.Country = "Moldau";
		lv.RegAusdruckPlz = "^[Mm][Dd][- ]{0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ME";
    	lv.lengthIban = 22;
		lv.Country = "Montenegro";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MZ";
    	lv.lengthIban = 25;
		lv.Country = "Mosambik";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NL";
    	lv.lengthIban = 18;
		lv.Country = "Niederlande";
		// NL: four digits, an optional space and two letters. 1234 AB is 7 characters, so
		// lengthPlz is 7.
		lv.RegAusdruckPlz = "^[0-9]{4}[ ]{0,1}[A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NO";
    	lv.lengthIban = 15;
		lv.Country = "Norwegen";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PK";
    	lv.lengthIban = 24;
		lv.Country = "Pakistan";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PS";
    	lv.lengthIban = 29;
		lv.Country = "Palästinensische Gebiete";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PL";
    	lv.lengthIban = 28;
		lv.Country = "Polen";
		// PL: two digits, an optional hyphen or space, then three digits. 12-345 gives 6 and 12345
		// gives 5; lengthPlz takes 6.
		lv.RegAusdruckPlz = "^[0-9]{2}[- ]{0,1}[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "PT";
    	lv.lengthIban = 25;
		lv.Country = "Portugal";
		// PT: four digits, an optional hyphen or space, then three digits. 1234-567 is 8
		// characters, the lengthPlz below.
		lv.RegAusdruckPlz = "^[0-9]{4}[- ]{0,1}[0-9]{3}$";
    	lv.lengthPlz = BA.NumberToString(8);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "RO";
    	lv.lengthIban = 24;
		lv.Country = "Rumänien";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SM";
    	lv.lengthIban = 27;
		lv.Country = "San Marino";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ST";
    	lv.lengthIban = 25;
		lv.Country = "Sao Tomé und Principe";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SA";
    	lv.lengthIban = 24;
		lv.Country = "Saudi-Arabien";
		// SA: five digits, optionally followed by a hyphen and four more digits. Both 12345 and
		// 12345-6789 (10 characters) match, while lengthPlz records 5, the form without the
		// suffix.
		lv.RegAusdruckPlz = "^[0-9]{5}(-{1}[0-9]{4})?$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SE";
    	lv.lengthIban = 24;
		lv.Country = "Schweden";
		// SE uses the same three-plus-two digit pattern as SK and CZ below. 123 45 is 6 characters
		// and 12345 is 5; all three entries store lengthPlz 6.
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SN";
    	lv.lengthIban = 28;
		lv.Country = "Senegal";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "RS";
    	lv.lengthIban = 22;
		lv.Country = "Serbien";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SC";
    	lv.lengthIban = 31;
		lv.Country = "Seychellen";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SK";
    	lv.lengthIban = 24;
		lv.Country = "Slowakei";
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "SI";
    	lv.lengthIban = 19;
		lv.Country = "Slowenien";
		// SI: an optional prefix of SI with an optional hyphen or space, then four digits. 1234,
		// SI1234 and SI-1234 all match, and lengthPlz 7 is the longest of these.
		lv.RegAusdruckPlz = "^([Ss][Ii][- ]{0,1}){0,1}[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "ES";
    	lv.lengthIban = 24;
		lv.Country = "Spanien";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "LC";
    	lv.lengthIban = 32;
		lv.Country = "St. Lucia";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CZ";
    	lv.lengthIban = 24;
		lv.Country = "Tschechische Republik";
		lv.RegAusdruckPlz = "^[0-9]{3}[ ]{0,1}[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TN";
    	lv.lengthIban = 24;
		lv.Country = "Tunesien";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TR";
    	lv.lengthIban = 26;
		lv.Country = "Türkei";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "UA";
    	lv.lengthIban = 29;
		lv.Country = "Ukraine";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HU";
    	lv.lengthIban = 28;
		lv.Country = "Ungarn";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "AE";
    	lv.lengthIban = 23;
		lv.Country = "Vereinigte Arabische Emirate";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GB";
    	lv.lengthIban = 22;
		lv.Country = "Vereinigtes Königreich";
		// GB: one or two letters, a digit, a letter or digit, a digit and two letters, with no
		// space. For example AB1C2DE has 7 characters, and the shortest match has 6; lengthPlz
		// takes 7.
		lv.RegAusdruckPlz = "^[A-Za-z]{1,2}[0-9]([A-Za-z]|[0-9])[0-9][A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
        
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	// This second entry reuses ShortC GB with a different Country name but the same pattern
    	// and lengths, so the code GB occurs twice. A search by ShortC that stops at the first hit
    	// returns the Vereinigtes Königreich entry.
    	lv.ShortC = "GB";
    	lv.lengthIban = 22;
		lv.Country = "Großbritannien und Nordirland";
		lv.RegAusdruckPlz = "^[A-Za-z]{1,2}[0-9]([A-Za-z]|[0-9])[0-9][A-Za-z]{2}$";
    	lv.lengthPlz = BA.NumberToString(7);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "BY";
    	lv.lengthIban = 28;
		lv.Country = "Weißrussland (Belarus)";
		lv.RegAusdruckPlz = "^[0-9]{6}$";
    	lv.lengthPlz = BA.NumberToString(6);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "CY";
    	lv.lengthIban = 28;
		lv.Country = "Zypern";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	// From here on, entries are appended after Zypern without following the alphabetical order
    	// above. Code that needs sorted names must sort them itself.
    	lv.ShortC = "CF";
    	lv.lengthIban = 27;
		lv.Country = "Zentralafrikanische Republik";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DO";
    	lv.lengthIban = 28;
		lv.Country = "Dominikanische Republik";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MC";
    	lv.lengthIban = 27;
		lv.Country = "Monaco";
		// MC: the fixed digits 980 followed by any two digits, so only 98000 to 98099 pass;
		// lengthPlz is 5.
		lv.RegAusdruckPlz = "^980[0-9]{2}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TG";
    	lv.lengthIban = 28;
		lv.Country = "Togo";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NE";
    	lv.lengthIban = 28;
		lv.Country = "Niger";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "NI";
    	lv.lengthIban = 32;
		lv.Country = "Nicaragua";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "MA";
    	lv.lengthIban = 28;
		lv.Country = "Marokko";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "HN";
    	lv.lengthIban = 28;
		lv.Country = "Honduras";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GW";
    	lv.lengthIban = 25;
		lv.Country = "Guinea-Bissau";
		lv.RegAusdruckPlz = "^[0-9]{4}$";
    	lv.lengthPlz = BA.NumberToString(4);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "GQ";
    	lv.lengthIban = 27;
		lv.Country = "Äquatorialguinea";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "DJ";
    	lv.lengthIban = 27;
		lv.Country = "Dschibuti";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "KM";
    	lv.lengthIban = 27;
		lv.Country = "Komoren";
		lv.RegAusdruckPlz = BA.ObjectToString(Common.Null);
    	lv.lengthPlz = BA.ObjectToString(Common.Null);
    	
		countryList.Add(lv);
        
    	lv = new _cinfo();
    	lv.Initialize();
    	lv.ShortC = "TD";
    	lv.lengthIban = 27;
		lv.Country = "Tschad";
		lv.RegAusdruckPlz = "^[0-9]{5}$";
    	lv.lengthPlz = BA.NumberToString(5);
    	
		countryList.Add(lv);
        // Always returns the empty string; the filled list is the real result.
        return "";
    }

/**
 * Emptied by loadDefaultSettings, then given five entries by AddAll in _initsettings.
 */
public static anywheresoftware.b4a.objects.collections.List userMenuItems ;
/**
 * Created by _process_globals but not emptied by loadDefaultSettings. _initsettings replaces it
 * with a new nine-entry list on each run.
 */
public static anywheresoftware.b4a.objects.collections.List dashboardItems ;

/**
 * Returns configLoaded: false from _process_globals until initializeConfigs has run.
 */
public static boolean isConfigLoaded(BA ba) throws Exception {
return configLoaded;
}

/**
 * Overwrites part of the defaults with this build's values and fills the menu, intro and pin
 * lists. It must run after loadDefaultSettings, whose settings.Initialize would erase everything
 * written here, and before loadStoredSettings, which lets stored columns win. Map.Put replaces the
 * value for an existing key, so each key ends with the value below. For a serverIndex other than 1
 * or 2, Var2 and Var3 keep the defaults from loadDefaultSettings, and Var1 is written by neither
 * method.
 */
public static String  _initsettings(BA ba) throws Exception{
 // TelefonNummer and Email replace the values written by loadDefaultSettings.
 settings.Put((Object)("TelefonNummer"),(Object)("+49000000000"));
 settings.Put((Object)("Email"),(Object)("info@insurer.example"));
 settings.Put((Object)("RedirectToStoreRating"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 8.0 and 17.0 are Doubles, the same type as the defaults. The end value drops from 18.0 to 17.0,
 // and Friday drops from 18.0 to 13.0 two Puts later.
 settings.Put((Object)("CallReachabilityStart"),(Object)(8.0));
 settings.Put((Object)("CallReachabilityEnd"),(Object)(17.0));
 // Reads the 17.0 put just before, so Tuesday also ends at 17.0. The map holds that value, not a
 // link, so changing CallReachabilityEnd afterwards leaves Tuesday unchanged.
 // CallReachabilityEndThursday is not written here and keeps the default 18.0.
 settings.Put((Object)("CallReachabilityEndTuesday"),settings.Get((Object)("CallReachabilityEnd")));
 settings.Put((Object)("CallReachabilityEndFriday"),(Object)(13.0));
 // Return-call values are Doubles: the start 8.3 repeats the default, the end becomes 16.3 instead
 // of 17.3, Tuesday copies that 16.3, and Friday becomes 12.3 instead of 17.3.
 settings.Put((Object)("ReturnCallReachabilityStart"),(Object)(8.3));
 settings.Put((Object)("ReturnCallReachabilityEnd"),(Object)(16.3));
 settings.Put((Object)("ReturnCallReachabilityEndTuesday"),settings.Get((Object)("ReturnCallReachabilityEnd")));
 settings.Put((Object)("ReturnCallReachabilityEndFriday"),(Object)(12.3));
 settings.Put((Object)("ReturnCallTextMessageRequired"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 // 8388608 is 8 × 1024 × 1024, four times the default of 2 × 1024 × 1024.
 // NachrichtenDateiUploadMaxGrosse copies it on the next line.
 settings.Put((Object)("DateiUploadMaxGrosse"),(Object)(8388608));
 // Copies the Integer just stored, so both keys hold 8388608, while ProzesseDateiUploadMaxGrosse
 // keeps its own default of 26214400.
 settings.Put((Object)("NachrichtenDateiUploadMaxGrosse"),settings.Get((Object)("DateiUploadMaxGrosse")));
 // JSONMenu and ModuleAusWebservice turn true here. loadStoredSettings skips a JSONMenu column, so
 // this JSONMenu value survives the stored row, while ModuleAusWebservice gets no such exception.
 settings.Put((Object)("JSONMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ModuleAusWebservice"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // server configuration selected by serverIndex
 if (serverIndex != 1) { 
 // Reached for every serverIndex except 1. Only 2 sets the pins, Var1 to Var3 and the RSA key. Any
 // other value leaves Var1, Var2 and Var3 unset, so lookups of those keys return nothing. Var2 and
 // Var3 hold the same strings in both branches; only Var1 differs.
 if (serverIndex == 2) { 
 // Replaces certificatePins with a new list of five pin strings, each starting with sha256/. The
 // list comes from ArrayToList over a fixed array, not from the emptied list left by
 // loadDefaultSettings, so the field now refers to a different object.
 certificatePins = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"sha256/uBI2FY7XtklRv7ww7O7lSDgyyv9q3jF/Dw5DLLBKhCs=","sha256/dHy08cPlDpvEyBrnpI4RgioXt75zX4ViIaXjKIHBwDI=","sha256/oSQv849mTULaCLl8ObJiYRq+xG5GNXC8Z1q2qZ+S1WA=","sha256/JKRE3BuC7v0FV5EqHrDRRwyKSSPoig2czUKze2OQfx4=","sha256/iEVmKusuWF3f/uUeQWklpk1NfkQ1qxVST/sUY8iYJqU="});
 // Var2 and Var3 here overwrite the different strings that loadDefaultSettings stored under the
 // same keys.
 settings.Put((Object)("Var2"),(Object)("a3YzNjU="));
 settings.Put((Object)("Var1"),(Object)("aHR0cHM6Ly9hcHB0cmFuc2Zlci5ia2stZmlybXVzLmRlL3NlcnZpY2UucGhwLw=="));
 settings.Put((Object)("Var3"),(Object)("RGp4WWlXbkpwcEFQbDVFbjdsRU8="));
 // Writes VerschluesselungRSAKey again. loadDefaultSettings already stored a value under this key,
 // so for serverIndex 1 or any other value that default stays in place.
 settings.Put((Object)("VerschluesselungRSAKey"),(Object)("MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgHjRqpgGu8siPIinfLDinUXG5w2oGAF4Ah+X1jsldpbaFd1EfCguyA4rWXQ/OXoYLbR/ImYXKz4Vud3PH32VUtgfhORrlVQCaZmyOB4k9pgfpayJXwiHL+DLFxyoVkPQv8OkpTuPMiuFh/g1+Vg4/taeW8dD0pF+SekXUp1fRklJAgMBAAE="));
 };
 }else { 
 // serverIndex 1 sets Var1 to Var3 but no RSA key and no pins, so certificatePins stays the empty
 // list from _process_globals.
 settings.Put((Object)("Var1"),(Object)("aHR0cHM6Ly9maXJtdXNzZXJ2aWNlLmt2MzY1LnNhbGEuYmVybGluL3NlcnZpY2UucGhwLw=="));
 settings.Put((Object)("Var2"),(Object)("a3YzNjU="));
 settings.Put((Object)("Var3"),(Object)("RGp4WWlXbkpwcEFQbDVFbjdsRU8="));
 };
 // PushNotesAllowed, MainBiggerLogo, LogoZentrieren and showIntro all default to false in
 // loadDefaultSettings and become true here.
 settings.Put((Object)("PushNotesAllowed"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MainBiggerLogo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("LogoZentrieren"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 1.5 is a Double, while the default is the Integer 1. Code reading HeaderlogoScaleFactor must
 // accept either boxed type, for example by converting through BA.ObjectToNumber.
 settings.Put((Object)("HeaderlogoScaleFactor"),(Object)(1.5));
 settings.Put((Object)("showIntro"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Appends five bitmaps from the assets folder, intro1.jpg to intro5.jpg in that order, so index 0
 // holds intro1. These Adds rely on loadDefaultSettings having just emptied introImages; a second
 // run without that reset would leave ten entries.
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro1.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro2.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro3.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro4.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro5.jpg").getObject());
 // EnableFingerprint and FingerprintInDashboard are false in the defaults and true here.
 settings.Put((Object)("EnableFingerprint"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FingerprintInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("EditTextCapitalize"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("eAUMitIconDoc"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("BKKAnmeldungAktiv"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BKKAnmeldungLink"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("TakePictureWithLogo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("KachelKontaktInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Written to a static field of aubelegupload rather than to settings, so it cannot be looked up by
 // key.
 aubelegupload.UplodOhneModul = (int) (1);
 settings.Put((Object)("AdresseMitZustellanweisung"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("IBANCountryAllow"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SEPAMitZustellungsart"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SepaInfoOnly"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Sets the static flag, not a settings key. The matching reset to false is in
 // loadDefaultSettings, so the flag reads true after initializeConfigs.
 eGKLoaded = anywheresoftware.b4a.keywords.Common.True;
 settings.Put((Object)("eGKFotoUploadOhneGrund"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 177 replaces the default of 180 from loadDefaultSettings; the value is an Integer in both
 // places.
 settings.Put((Object)("minMonthForEgKFoto"),(Object)(177));
 settings.Put((Object)("eGKRequestOhneGrund"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ButtonSendOben"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // ContactEinschalten 3, MessagesDateiupload 2 and MeinungEinschalten 2 are Integers where the
 // defaults hold 0. ContactEmail goes from true to false.
 settings.Put((Object)("ContactEinschalten"),(Object)(3));
 settings.Put((Object)("ContactEmail"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MessagesDateiupload"),(Object)(2));
 settings.Put((Object)("NoAnswersToDigitalMailbox"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("NachrichtenMehrZeilenumbrueche"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeinungEinschalten"),(Object)(2));
 // KassennameFuerPlaceId replaces the default string from loadDefaultSettings.
 settings.Put((Object)("KassennameFuerPlaceId"),(Object)("example+insurer"));
 settings.Put((Object)("OfficesEinschalten"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // maxoffices, maxservicezentren and the two popupoeffnungszeiten fractions repeat the default
 // values 2, 2, 0.35 and 0.4, so these four Puts leave the map unchanged.
 settings.Put((Object)("maxoffices"),(Object)(2));
 settings.Put((Object)("maxservicezentren"),(Object)(2));
 settings.Put((Object)("popupoeffnungszeitenTop"),(Object)(0.35));
 settings.Put((Object)("popupoeffnungszeitenHeight"),(Object)(0.4));
 // Membership certificate flags change as follows. MitBonusIntegriert and NurPerPostAnArbeitgeber
 // flip from false to true. ZuHaendeIstPflicht and MitArbeitgeberArt flip from true to false.
 // MitUniAngaben goes from 0 to 2 and UniMaxDatum from 30 to 12.
 settings.Put((Object)("MitgliedsbescheinigungMitBonusIntegriert"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BonusAusDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // BonusMitStornierug flips from true to false and BonusFotoAusDatei goes from 0 to 2.
 // BonusFotoNachweisKleineButtons and BonusGruppeMainInfoSeparat repeat their defaults, true and
 // false.
 settings.Put((Object)("BonusMitStornierug"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("BonusFotoAusDatei"),(Object)(2));
 settings.Put((Object)("BonusFotoNachweisKleineButtons"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BonusGruppeMainInfoSeparat"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungZuHaendeIstPflicht"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungMitArbeitgeberArt"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungMitArbeitgeberAdresseNurPerPostAnArbeitgeber"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MitgliedsbescheinigungMitUniAngaben"),(Object)(2));
 settings.Put((Object)("MitgliedsbescheinigungUniMaxDatum"),(Object)(12));
 settings.Put((Object)("PatientenquittungEingeschaltet"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MeineKontakteMitEinwilligungZurNutzungPersonenbezogenerDaten"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeineKontakteMitCheckboxBriefPerPost"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeineKontakteMitInfoButtonInHeader"),(Object)(2));
 settings.Put((Object)("MeineKontakteErweiterteDSGVO"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("DSGVOdashboardMit2Checkboxen"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUFromPhotoLibrary"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUMenuAusDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // StudentAdvertisesEinschalten becomes 1 instead of the default 0, and StudentModul becomes true.
 // BadgetAnzeigen is already true in the defaults.
 settings.Put((Object)("StudentAdvertisesEinschalten"),(Object)(1));
 settings.Put((Object)("StudentModul"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BadgetAnzeigen"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("InscuranceNumberInfoEnabled"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // In the child-sick group, each of the eight AUChild booleans set here turns true.
 // AUChildSickFotoAusDatei goes from 0 to 2, ShowAUChildPademicCheckBox from 1 to 2 and
 // AUChildSickMaxAge from 0 to 12.
 settings.Put((Object)("AUChildSick"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickData"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickBtnInService"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildMitSendeInfo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildMitHtmlInfo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickSiteData"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickMultiupload"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickFotoAusDatei"),(Object)(2));
 settings.Put((Object)("ShowAUChildPademicCheckBox"),(Object)(2));
 settings.Put((Object)("AUChildSickBDay"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickMaxAge"),(Object)(12));
 // Replaces dashboardItems with a new list of nine ids in this order. Unlike userMenuItems below,
 // the field is assigned rather than appended to, so repeated runs do not grow it.
 dashboardItems = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bStart","bMyData","bAssignments","bMessages","bStudents","bAU","bContactSurvey","bImpressumMenu","bSettings"});
 // 1 is an Integer where the default is the Double 0.8. Readers of ProzesseZwieschenStirchBreite
 // must convert through a number type rather than cast.
 settings.Put((Object)("ProzesseZwieschenStirchBreite"),(Object)(1));
 settings.Put((Object)("DashboardLineLayout"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("DashboardMyDataTopPadding"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("HeaderWithUserMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // AddAll appends the five ids to the list that loadDefaultSettings emptied, so after
 // initializeConfigs it holds UserMenu, bLogout, AppInfo, bImpressum and bPrivacyPolicy. Without
 // that reset, each run would add five more.
 userMenuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UserMenu","bLogout","AppInfo","bImpressum","bPrivacyPolicy"}));
 settings.Put((Object)("EditTextBorderColorAlwaysActiveColor"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallHeader"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MainMenusWithImage"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MenuLayoutNoSpacesNoIcons"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // MenuButtonBorderWith becomes 0 instead of the default 1.
 settings.Put((Object)("MenuButtonBorderWith"),(Object)(0));
 settings.Put((Object)("SideMenuOnlyInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FooterVisible"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FooterTextVisible"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("FooterTabScaleActive"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("FooterTabActiveImages"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MenuWithHiddenSubItems"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 03 is a Java octal literal equal to 3, so this stores 12, the same value as
 // SpinnerBorderCornerRadius and ButtonBorderCornerRadius. All three radii default to 0.
 settings.Put((Object)("EditTextBorderCornerRadius"),(Object)(03*4));
 settings.Put((Object)("SpinnerBorderCornerRadius"),(Object)(12));
 settings.Put((Object)("ButtonBorderCornerRadius"),(Object)(3*4));
 // 3 × 8 = 24, twice the default of 12 for cAlternativeBorderButtonCornerRadius.
 settings.Put((Object)("cAlternativeBorderButtonCornerRadius"),(Object)(3*8));
 settings.Put((Object)("LogoInSideMenuVisible"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ProzesseInSideMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("OhneSideMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // AlternativeLoginLayout 3 replaces the default 1.
 settings.Put((Object)("AlternativeLoginLayout"),(Object)(3));
 settings.Put((Object)("AddressLayoutPersonTile"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallSubmitButton"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AlternativeMessageFooter"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // LabelHeaderTextTextSize 18 replaces the default 22.
 settings.Put((Object)("LabelHeaderTextTextSize"),(Object)(18));
 settings.Put((Object)("LabelHeadingBoldFont"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallFlashBtn"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // BankAccountsSeperatedFromNewAccount 2 replaces the default 0.
 settings.Put((Object)("BankAccountsSeperatedFromNewAccount"),(Object)(2));
 settings.Put((Object)("StandardSubmitButtonTwoColors"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 0.8 replaces the Double 1.0. HeaderShadow turns from true to false two Puts later.
 settings.Put((Object)("DropdownImageScaleFaktor"),(Object)(0.8));
 settings.Put((Object)("PasswordForgottenWideLabel"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("HeaderShadow"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 // HudScaleFactor 2 replaces the Integer default 1.
 settings.Put((Object)("HudScaleFactor"),(Object)(2));
 // Assigns a new four-entry list, so the empty list that loadDefaultSettings initialized is
 // dropped rather than filled.
 dashboardMenuItems = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bDashboard","bSevice","bMessages","bSettings"});
 // FamilienInBescheinigung turns true instead of the default false.
 settings.Put((Object)("FamilienInBescheinigung"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Returns the empty string; callers use the changed static state, not this value.
 return "";
}
/**
 * Resets every load flag and creates the settings map and the list wrappers. It must run before
 * any other method here, because their Initialize, Put and Add calls assume these objects exist.
 * serverIndex is set to 2 here, which selects the pin and key branch in _initsettings.
 */
public static String  _process_globals() throws Exception{
// Creates the Map wrapper only. Its storage comes from settings.Initialize in loadDefaultSettings,
// which has to run before any Put or Get.
settings = new anywheresoftware.b4a.objects.collections.Map();
// Overrides the field's declared 0 every time globals are processed.
serverIndex = (int) (2);
configLoaded = false;
eGKLoaded = anywheresoftware.b4a.keywords.Common.False;
formularmanagerLoaded = anywheresoftware.b4a.keywords.Common.False;
auLoaded = anywheresoftware.b4a.keywords.Common.False;
// countryList is created here and gets its content later from fillCountries.
countryList = new anywheresoftware.b4a.objects.collections.List();
hiddenItems = new anywheresoftware.b4a.objects.collections.List();
// itemList, entryList, valueList and optionList are created here, but no method in this class
// initializes or fills them.
itemList = new anywheresoftware.b4a.objects.collections.List();
dashboardMenuItems = new anywheresoftware.b4a.objects.collections.List();
userMenuItems = new anywheresoftware.b4a.objects.collections.List();
dashboardItems = new anywheresoftware.b4a.objects.collections.List();
entryList = new anywheresoftware.b4a.objects.collections.List();
introImages = new anywheresoftware.b4a.objects.collections.List();
valueList = new anywheresoftware.b4a.objects.collections.List();
optionList = new anywheresoftware.b4a.objects.collections.List();
extraItems = new anywheresoftware.b4a.objects.collections.List();
uploadFileExtensions = new anywheresoftware.b4a.objects.collections.List();
messageFileExtensions = new anywheresoftware.b4a.objects.collections.List();
// Starts as an empty wrapper; only _initsettings with serverIndex 2 gives it entries.
certificatePins = new anywheresoftware.b4a.objects.collections.List();
// These six fields are declared further down the class; Java lets a static method assign them
// regardless of their position in the text.
sideMenuItems = new anywheresoftware.b4a.objects.collections.List();
footerItems = new anywheresoftware.b4a.objects.collections.List();
footerImages = new anywheresoftware.b4a.objects.collections.List();
serviceItems = new anywheresoftware.b4a.objects.collections.List();
publicSideMenuItems = new anywheresoftware.b4a.objects.collections.List();
// No wrapper is created here for keyList or nameList, so both keep their declared null after this
// method.
myDataItems = new anywheresoftware.b4a.objects.collections.List();
 return "";
}


/**
 * The lists are emptied by loadDefaultSettings. hiddenItems through myDataItems stay empty there.
 * extraItems, uploadFileExtensions and messageFileExtensions are refilled with fixed entries, and certificatePins
 * stays empty.
 */
public static List sideMenuItems = null;
public static List footerItems = null;
public static List footerImages = null;
public static List serviceItems = null;
public static List publicSideMenuItems = null;
public static List myDataItems = null;

/**
 * Rebuilds the baseline: a fresh settings map with every default key, reset load flags, the two
 * fonts on starter, and emptied or refilled lists. Values are boxed Java literals, so the map
 * holds Integer, Double, Long, Boolean, String and Typeface objects, and later layers may change
 * the type stored under a key. initializeConfigs runs this first, because a call made afterwards
 * would wipe the _initsettings and stored values.
 */
public static String loadDefaultSettings(BA ba) throws Exception{
	// Initialize replaces the map's storage, so keys from an earlier run are gone, including ones
	// set only by _initsettings or loadStoredSettings, such as Var1.
	settings.Initialize();
    //Numeric Values
    //Default
    settings.Put("StandardGeburtsJahr",1989);
    // 1024 × 1024 × 1 = 1048576; the next line gives 2097152.
    settings.Put("ImageMaxBytes",1024*1024*1); // Alsoo 1 MegaByte
    settings.Put("DateiUploadMaxGrosse",1024*1024*2); // Alsoo 2 MegaByte
    // uploadFileExtensions and messageFileExtensions are separate lists with the same four lower-case, dot-prefixed
    // extensions, in the same order. Editing one leaves the other unchanged.
    uploadFileExtensions.Initialize();uploadFileExtensions.Add(".png");uploadFileExtensions.Add(".pdf");uploadFileExtensions.Add(".jpg");uploadFileExtensions.Add(".jpeg");
    messageFileExtensions.Initialize();messageFileExtensions.Add(".png");messageFileExtensions.Add(".pdf");messageFileExtensions.Add(".jpg");messageFileExtensions.Add(".jpeg");
    settings.Put("NachrichtenDateiUploadMaxGrosse",1024*1024*2); // Alsoo 2 MegaByte
    // 25 × 1048576 = 26214400, twelve and a half times the general 2097152 limit.
    settings.Put("ProzesseDateiUploadMaxGrosse",1024*1024*25); // Alsoo 25 MegaByte // zusätzlich für Prozesse
    // Stored as the Integer -1; no method in this class reads it.
    settings.Put("invalidateAppDate",-1);
    // The server the app talks to: the local stand-in on this machine (stubs/localserver).
    settings.Put("ServerUrl","http://127.0.0.1:8080/");
	//Boolean Values
    settings.Put("ivVersionSpielwieseVisible",false);
    // JSONMenu, ModuleAusWebservice and PushNotesAllowed start false and are set true by
    // _initsettings.
    settings.Put("JSONMenu",false);
    settings.Put("JSONMenuMitIcons",false);
    settings.Put("ModuleAusWebservice",false);
    settings.Put("PushNotesAllowed",false);
    
    // default and bold fonts
    starter.defaultFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
    starter.boldFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
    settings.Put("NachLogoutZuMain", false);
	//AnzeigeEinstellungen
    settings.Put("showIntro", false);
    settings.Put("showWelcome", false);
    settings.Put("AlternativeMainLayout", 0);
    settings.Put("AlternativeLayout", 1);
    settings.Put("OhneMain", false);
    settings.Put("MainBiggerLogo", false);
    settings.Put("smallButtonSpace", false);
    settings.Put("MainContactDirectCall", false);
    settings.Put("MainContactLink", false);
    settings.Put("ContactBtnWithIcon", false);
    settings.Put("LabelBecomeMemberInMainUndLoginGleich", false);

    // Revisionsnummer 33 is compared with 19 near the end of this method to choose
    // ImpfungenMitDifUpdate, so changing it here can flip that flag.
    settings.Put("Revisionsnummer",33);//change version
    // Var2 and Var3 get defaults here but Var1 does not. Only _initsettings with serverIndex 1 or
    // 2, or a stored column, adds Var1.
    settings.Put("Var2","QXBw");
    settings.Put("Var3","N0QzR0Q2RlM5VjV3S0x5NVZyeEU=");
    // TelefonNummer and Email are replaced later by _initsettings.
    settings.Put("TelefonNummer","+49301234567");
    settings.Put("TelefonQuestions","");
    settings.Put("Email","info@app-provider.example");
    settings.Put("MainActivityImpressumUndKontaktGetrennt", false);
    settings.Put("adaptInfoButtonSize", false);
    settings.Put("MainMitStorerBild", false);
    settings.Put("ReduceTopPadding", false);
    settings.Put("CheckVersionInStore",false);
    settings.Put("AppstoreLink", false);
    
    //Maxlängenen von Tastaturdaten
    settings.Put("StandardMaxLaenge", 255);
    
    settings.Put("LastName", 255);
    settings.Put("FirstName", 255);
    settings.Put("BirthName", 50);
    settings.Put("BirthPlace", 50);
    settings.Put("Street", 50);
    settings.Put("PhoneNumber", 15);
    settings.Put("ResidencePlace", 50);
    settings.Put("EmailAdress", 50);
    settings.Put("Name", 255);
    settings.Put("Place", 50);
    settings.Put("ContactPerson", 50);
    settings.Put("HealthInsurance", 50);
    settings.Put("NameofInsurance", 255);
    settings.Put("Other", 255);
    settings.Put("NumberOfInsurance", 50);
	// Defaults for the BKKAnmeldung group. _initsettings later sets BKKAnmeldungAktiv and
	// BKKAnmeldungLink to true; the other keys keep the values set here.
	settings.Put("BKKAnmeldungAktiv", false);
	settings.Put("ExpandedNonObligatory", false);
	settings.Put("BKKAnmeldungDateCheckBox", false);
	settings.Put("BKKAnmeldungBisherigeVersicherungOrtPflicht", false);
	// MitVersicherungZeitraum and MitKundigung, like the two RueckwirkendIn values below, are
	// Integers even though they sit among Boolean flags.
	settings.Put("BKKAnmeldungMitVersicherungZeitraum", 0);
	settings.Put("BKKAnmeldungVersicherungZeitraumVonPflicht", false);
	settings.Put("BKKAnmeldungMitKundigung", 0);
	settings.Put("BKKAnmeldungKundigungUndZusatztextImmerAnzeigen", false);
	settings.Put("BKKAnmeldungLink", false);
	settings.Put("BKKAnmeldungVersicherungsbeginnRueckwirkendInMonaten", 0);
	settings.Put("BKKAnmeldungVersicherungsbeginnRueckwirkendInTagen", 0);
	settings.Put("BKKAnmeldungMitFamilienstand", false);
	settings.Put("BKKAnmeldungMitFamilienstandOptional", false);
	settings.Put("BKKAnmeldungMorePersonsOptional", false);
	settings.Put("BKKAnmeldungMitStaatsangehoerigkeit", false);
	settings.Put("BKKAnmeldungMitStaatsangehoerigkeitOptional", true);
	settings.Put("BKKAnmeldungHinweisBeiMitversicherte", true);
	settings.Put("BKKAnmeldungTelOptional", false);
	settings.Put("BKKAnmeldungEmailOptional", false);
	settings.Put("BKKAnmeldungRVNrOptional", true);
	settings.Put("BKKAnmeldungRVNrPruefen", true);
	settings.Put("RedBorderForRequiredTxt", false);
	settings.Put("BKKAnmeldungBeschaeftigungSonstigesOptional", false);
	settings.Put("BKKAnmeldungBeschaeftigungSonstigesMitFelder", true);
	settings.Put("BKKAnmeldungBFD/FSJ/FOJmitFelder", true);
	settings.Put("BKKAnmeldungBirthNameOptional", false);
	settings.Put("BKKAnmeldungBirthPlaceOptional", false);
	settings.Put("BKKAnmeldungAgContactOptional", false);
	settings.Put("AGAdressePflicht", false);
	settings.Put("KKAdressePflicht", false);
	settings.Put("KKNamePflicht", true);
	settings.Put("BoldHintForRequiredTxt", false);
	settings.Put("bkkAnmeldungWithPrivacyCheckbox", false);
	settings.Put("BKKAnmeldungMsgSuccessWithNextBtn", false);
	settings.Put("bkkAnmeldungMitWeitereInfo", false);
	settings.Put("bkkAnmeldungMitInfoFamiBogen", true);
	settings.Put("bkkAnmeldungAnsprechpartnerPflicht", false);
	settings.Put("bkkAnmeldungMitDateiUpload", false);
	settings.Put("AdditionalDateLabelForBeschaeftigungTypeOther", false);
	settings.Put("bkkAnmeldungArbeitgeberBeschaeftigtAbDatumInZukunft", false);
	settings.Put("bkkAnmeldungOgsCheckbox", false);
	settings.Put("bkkAnmeldungSonstigesBezeichnungSpinner", false);
	settings.Put("bkkAnmeldungBisherigeVersicherung", true);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhneStrasse", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhnePLZ", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhneOrt", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungInfo", false);
	settings.Put("bkkAnmeldungTelEmailSeparatAmEnde", false);
	settings.Put("bkkAnmeldungVertriebspartner", false);
	settings.Put("bkkAnmeldungMitSpinnerWeiterePersonen", true);
	settings.Put("bkkAnmeldungArbeitgeberFeldSeitPflicht", false);
	settings.Put("bkkAnmeldungGrundPflicht", true);
	// An Integer length limit of 8, separate from the StandardMaxLaenge of 255.
	settings.Put("VertriebsPartnerMaxLength", 8);
	settings.Put("bkkAnmeldungEmploymentMaxFuturYears", 0);
	settings.Put("bkkAnmeldungGeburtsland", false);
	settings.Put("bkkAnmeldungGeburtsort", false);
	settings.Put("bkkAnmeldungCheckboxPflegegrad", false);
	settings.Put("bkkAnmeldungArbeitnehmerEinkommen", false);
	settings.Put("bkkAnmeldungMitZukunftigenVersicherung", false);
	settings.Put("bkkAnmeldungStudentOptional", false);
	settings.Put("bkkAnmeldungArbeitslosOrtOptional", false);
	//Formularmanager (Meine ServiceMeldungen)
	formularmanagerLoaded = false;
	settings.Put("FormularmanagerAktiv", 0);
	settings.Put("ShowDataUpdateMsg", false);
	settings.Put("SettingsBtnPwShow", true);
	
	//Nachrichten Settings
	settings.Put("NachrichtenBetreffMaxLaenge", 100);
	settings.Put("NachrichtenTextMaxLaenge", 2000);
	settings.Put("NachrichtenTextMaxLaengeLob", 1000);
	settings.Put("EmailMaxLaenge", 255);
	settings.Put("MaxAttachment",5);
	settings.Put("chatbotTextMaxLaenge", 255);
	settings.Put("NachrichtenMehrZeilenumbrueche", true);
	settings.Put("NachrichtenHinweisBonus", false);
	settings.Put("GifAnhangUploadErlaubt", true);
	settings.Put("KeepOriginalDocumentsInfo", false);
	// MessagesDateiupload 0 is raised to 2 by _initsettings, which also sets
	// NoAnswersToDigitalMailbox and AlternativeMessageFooter below to true.
	settings.Put("MessagesDateiupload", 0);
	
	settings.Put("AlternativeMessageFooter", false);
	settings.Put("MessageFooterNewThemBottom", true);
	settings.Put("AlternativeMessageFooterNurInThemeGroup", false);
	// 0.5 is a Double factor, as is NachrichtenAnhangIconFaktor further down.
	settings.Put("AlternativeMessageFooterSendeIconFaktor", 0.5);
	settings.Put("AlternativeMessagesLayout", 0);
	settings.Put("EnlargeFontsizeInMessages", false);
	settings.Put("AllowMessagesWithoutText", false);
	settings.Put("NoAnswersToDigitalMailbox", false);
	settings.Put("DigitalMailboxWithoutPrefix", false);
	settings.Put("NachrichtenIconsKasseUserSichtbar", true);
	settings.Put("NachrichtenAnhangIconFaktor", 0.5);
	settings.Put("NachrichtenLoschenVonKunden", false);
	settings.Put("NachrichtenThemenLoschenVonKunden", false);
	settings.Put("NachrichtenThemenMitUnterThemen", false);
	settings.Put("SonstigeMitBertreff", true);
	settings.Put("RedirectToModulFeasible", false);
    settings.Put("NewThemeInService",false);
    //Rückrufbuttons nur unter und über bestimmter Uhrzeit
    settings.Put("ReturnCallInterval", 1.0);
    settings.Put("CallWeekend", false);
    settings.Put("CallReachabilityStart", 8.0);
    settings.Put("CallReachabilityEnd", 18.0);
    // Reads the 18.0 stored just before, so Tuesday equals the general end. _initsettings later
    // rewrites both to 17.0 with the same copy.
    settings.Put("CallReachabilityEndTuesday", settings.Get("CallReachabilityEnd"));    
    // Set only here, so CallReachabilityEndThursday keeps 18.0 after _initsettings lowers the
    // other end values.
    settings.Put("CallReachabilityEndThursday", 18.0);
    settings.Put("CallReachabilityEndFriday", 18.0);
	// Return-call defaults: start 8.3, end 17.3, Tuesday copied from that end, and Friday 17.3.
	// _initsettings lowers the end values.
	settings.Put("ReturnCallReachabilityStart", 8.3);
    settings.Put("ReturnCallReachabilityEnd", 17.3);
	settings.Put("ReturnCallReachabilityEndTuesday", settings.Get("ReturnCallReachabilityEnd"));    
    settings.Put("ReturnCallReachabilityEndFriday", 17.3);
    settings.Put("TimeBevorCallback", 1.0);
    settings.Put("CancelMinutes", false);
    
    settings.Put("QuickRecallActivate", true);
	// True here; _initsettings sets it to false.
	settings.Put("ReturnCallTextMessageRequired", true);
	settings.Put("ReturnCallTextMaxLaenge", 1000);
	settings.Put("ReturnCallNotToday", true);
	settings.Put("CallOrVideo", false);
	settings.Put("CallOrVideoSeparately", false);

	settings.Put("ExpertCallRequiredForVideoChat", false);

	settings.Put("NewRegisterAlterPruefen", true);
	settings.Put("NewRegisterEmail", false);
	settings.Put("BirthdateNoCalendar", false);
	settings.Put("RegisterWithCheckboxConditions", false);
	settings.Put("RegisterWithCheckboxConditionsTwoLink", false);
	settings.Put("RegisterPhoneWithCheckboxConditions", false);
	settings.Put("NewRegisterTelNrWiederholen", false);
	settings.Put("NewRegisterTelNrNichtKopierbar", false);
	settings.Put("InscuranceNumberInfoEnabled", false);
	// Stores the Typeface inside starter.boldFont as it is at this point, which is why the fonts
	// are assigned near the start of this method.
	settings.Put("HtmlInfoNextButtonFont", starter.boldFont.getObject());
	settings.Put("NewRegisterMitTelNr", true);
	settings.Put("EnableFingerprint", false);
	settings.Put("FingerprintInDashboard", false);
	settings.Put("OfflineLoginGranted", true);
	settings.Put("BackgroundLoginGranted",true);
	settings.Put("FingerprintVonButtonLogin", false);
	settings.Put("DisableFingerprintNewPW", false);
	settings.Put("FAQLinkOnLoginView", false);
	settings.Put("ButtonLoginRemoveShow", false);
	settings.Put("PasswordForgottenWideLabel", false);
	settings.Put("BarrierefreiheitInfo", 0);
	settings.Put("LoginLinksUnterstreichen", false);
	settings.Put("LoginLinksInBarrierefreiheitUnterstreichen", false);
	settings.Put("PrivacyPolicyLink", false);
	settings.Put("AlternativeLoginLayout", 1);
	settings.Put("ButtonPwShow", true);
	settings.Put("LoginMerkenVertauschtMitPassVergessen", false);
	// 0.02 is a Double; no method in this class reads this key.
	settings.Put("LoginEditTextKVNrAbstand", 0.02);
	
	settings.Put("ShowButtonRegisterOnLogin", true);
	settings.Put("ShowButtonImpressumOnLogin", true);
	settings.Put("SmallerStartimage", false);
	
	
	
	// "SHA-256" is a standard Java MessageDigest algorithm name.
	settings.Put("LoginHashMethode", "SHA-256");
	settings.Put("LoginSalt", "");
	// The Verschluesselung values are Integers, 3 or 0 depending on the data kind; this class only
	// stores them.
	settings.Put("VerschluesselungAu", 3);
	settings.Put("VerschluesselungAuDaten", 0);
	settings.Put("VerschluesselungAuKindDaten", 3);
	settings.Put("VerschluesselungBonus", 3);
	settings.Put("VerschluesselungImma", 3);
	settings.Put("VerschluesselungEgk", 3);
	settings.Put("VerschluesselungProzesseDatei", 0);
	settings.Put("VerschluesselungNachrichtenAnhang", 0);
	settings.Put("VerschluesselungNamensaenderung", 3);
	// Default for VerschluesselungRSAKey; _initsettings writes it again only when serverIndex is
	// 2.
	settings.Put("VerschluesselungRSAKey", "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgHjRqpgGu8siPIinfLDinUXG5w2oGAF4Ah+X1jsldpbaFd1EfCguyA4rWXQ/OXoYLbR/ImYXKz4Vud3PH32VUtgfhORrlVQCaZmyOB4k9pgfpayJXwiHL+DLFxyoVkPQv8OkpTuPMiuFh/g1+Vg4/taeW8dD0pF+SekXUp1fRklJAgMBAAE=");
	
	// UplodOhneModul is a static field of aubelegupload, not a settings key. This 2 is replaced by
	// 1 in _initsettings.
	aubelegupload.UplodOhneModul = 2;
	settings.Put("AUUnterService", false);
	// AUFromPhotoLibrary, and AUMenuAusDashboard further down, are false here and set true by
	// _initsettings.
	settings.Put("AUFromPhotoLibrary",false);
	settings.Put("AUMenu", false);
    // Resets the static AU flag; it sits between two Puts but is independent of the map.
    auLoaded = false;
	settings.Put("AUKameraWieBeiMyTakePicture", false);
	settings.Put("ShowAuTemplate",true);
	settings.Put("editAuAllowed", false);
	settings.Put("AuTest",false);
	settings.Put("AuFotoIconSichtbar",true);
    
    settings.Put("AUHideUploadButton",false);
	settings.Put("AUMenuAusDashboard",false);
	settings.Put("AUNotification", false);
	settings.Put("TakePictureWithLogo", false);
	
	settings.Put("DashboardWithoutText", false);
	settings.Put("DashboardSettingsButtonSichbar", true);
	settings.Put("DashboardSettingsButtonOben", false);
	settings.Put("KachelKontaktInDashboard", false);
	settings.Put("KachelPreventionVaccineInDashboard", false);
	settings.Put("AdvertiseOnDashboard", false);
	settings.Put("NachrichtenKontaktZussamen", false);
	settings.Put("DashboardLogoObenNameUnten", false);
	settings.Put("SickReportPanelDashboard", false);
	settings.Put("DashboardButtonLayout", false);
	settings.Put("DashboardIconBig", false);
	settings.Put("DashboardInfoTextSmall", false);
	settings.Put("Barmenia", 0);
	settings.Put("BarmeniaVNr", false);
	settings.Put("DashboardOhneAUKachel", false);
	settings.Put("Kundenbetreuer", false);
	settings.Put("MyDataMenuFamilieIndex", 0);
	settings.Put("FormsAndPaymentInMyData", false);
	
	
	settings.Put("ModulChangeName", false);
	settings.Put("ChangeNameNameMaxLaenge", 25);
	
	settings.Put("FamilyFamiUmzugswagenInUebersicht", true);
	settings.Put("FamilyFamiAdresseInUebersichtAnzeigen", true);
	settings.Put("FamilyMitAvatarIcons", true);
	settings.Put("ShowLabelHeadPerson", true);
	// HauptbenutzerDarfAdresseWechselnFuer and AdresswechselVorauswahl are both Integer values of
	// 2.
	settings.Put("HauptbenutzerDarfAdresseWechselnFuer", 2);
	settings.Put("AdresswechselVorauswahl", 2);
	settings.Put("AdresseMitPostfach", false);
	settings.Put("PostfachNurZahlen", false);
	settings.Put("AdresseMitZustellanweisung", false);
	settings.Put("AnzeigeNichtEditierbarerAdressen", true);
	//*** Max Long for Edit Text Fields
	settings.Put("MaxLongZipCode", 5);
	settings.Put("MaxLongStreet", 50);
	settings.Put("MaxLongHouseNumber", 10);
	settings.Put("MaxLongCity", 45);
	settings.Put("MaxLongDeliveryInstructions", 50);
	settings.Put("MaxLongPoBox", 50);
	settings.Put("MaxLongAdressAdditional", 50);
	// The Typeface from starter.defaultFont; the same object is also stored under
	// BankverbinugTitelFont, ProcessQuestionFont and ProcessGroupNameFont.
	settings.Put("AdresseLabelGiltAuchFuerFont", starter.defaultFont.getObject());
	settings.Put("AdresseSendButtonUnten", false);
	settings.Put("AdresseCheckboxDatumMarkiert", true);
	settings.Put("ValidFromNowAsDate", false);
	
	
	
	settings.Put("BankAccountsSeperatedFromNewAccount", 0);
	settings.Put("BankAdditionalInfo",false);
	settings.Put("CheckboxBenutzterKontoBestaetigungSichtbar", false);
	settings.Put("BankverbindungOhneSepa", false);
	// IBANCountryAllow, SEPAMitZustellungsart and SepaInfoOnly start false and are set true by
	// _initsettings.
	settings.Put("IBANCountryAllow", false);
	settings.Put("BankverbindungOhneGrauenRahmen", false);
	settings.Put("BankverbindungSeparatorLinieSichbar", false);
	settings.Put("SEPAMitZustellungsart", false);
	settings.Put("BankverbinugEngeLayout", false);
	settings.Put("BankverbinugTitelFont", starter.defaultFont.getObject());
	settings.Put("BankverbinugCheckboxAbSofortMarkiert", true);
	settings.Put("BankverbinugOhneBIC", false);
	settings.Put("BICFieldIsMandatory", false);
	settings.Put("AdditionalSepaWarningLabel", false);
	settings.Put("SepaInfoOnly", false);
	settings.Put("SepaPraeText", false);
	settings.Put("RequiredValueAmountDue", false);
	settings.Put("BankverbindungBICunterIBAN", false);
	settings.Put("MeinungEinschalten", 0);
	settings.Put("CustomerSurveyThemesType", "DropDown");
	settings.Put("RedirectToStoreRating", false);
	settings.Put("CustomerSurveyThemes",true);
	
	//*** eGKAnsicht ***
	eGKLoaded = false;
	settings.Put("eGKMenuWithImage", false);
	settings.Put("eGKOnlyLink", false);
	settings.Put("eGKBtnInfoText", false);
	settings.Put("eGKRequestIndex", 1);
	settings.Put("eGKAusgeschaltet", false);
	settings.Put("eGKInMyData", false);
	settings.Put("eGKInDashboard", false);
	settings.Put("eGKFotoUploadOhneGrund", false);
	settings.Put("eGKRequestOhneGrund", false);
	settings.Put("eGKRequestShowMsgNameProof", false);
	settings.Put("eGKFotoUploadNurFuerEingeloogte", false);
	// eGKMinWidth 226 and eGKMinHeight 285 are Integers; this class only stores them.
	settings.Put("eGKMinWidth", 226);
	settings.Put("eGKMinHeight", 285);
	settings.Put("eGKNewAdressNoNewCard",false);
	settings.Put("eGKNamensänderungLinkZuPostfachInCloseAppInfo", false);
	settings.Put("eGKApproval", false);
	settings.Put("eGKApprovalInfo", false);
	settings.Put("eGKApprovalShowFirst", false);
	settings.Put("eGKFotoInfoButtonRecht", false);
	settings.Put("eGKFotoLabelVersicherten", false);
	settings.Put("eGKFotoButtonsWieSendeButtons", false);
	// The Integer default 180; _initsettings lowers it to 177.
	settings.Put("minMonthForEgKFoto", 180);
	settings.Put("eGKMitAnsicht",true);
	settings.Put("eGKKarteFotoTop", 0);;
	//*** Behandlungsschein ***
	settings.Put("behandlungsscheinAnzeige", false);
	settings.Put("behandlungsscheinQuartalanzeige", false);
	settings.Put("behandlungsscheinImVoraus", 0);
	//*** Mitgliedsbescheinigung
	settings.Put("MitgliedsbescheinigungAusgeschaltet", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresse", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresseNurPerPostAnArbeitgeber", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresseNurPDF", false);
	settings.Put("MitgliedsbescheinigungMitSemester", false);
	settings.Put("MitgliedsbescheinigungMitUniAngaben", 0);
	settings.Put("MbEmployerMiniJobMitAGAngaben",true);
	settings.Put("MbEmployerWorkingStudentMitAGAngaben",true);
	// MitgliedsbescheinigungUniMaxDatum 30 is replaced by 12 in _initsettings.
	settings.Put("MitgliedsbescheinigungUniMaxDatum", 30);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberArt",true);
	settings.Put("MitgliedsbescheinigungZuHaendeIstPflicht",true);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflicht",true);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflichtNurPerBrief",false);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflichtNurPerBrief2",false);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdresseOptionalBeiMinijob",false);
    settings.Put("MitgliedsbescheinigungMitBeginnDerTaetigkeit", 0);
    settings.Put("MitgliedsbescheinigungBeginnDerTaetigkeitPflicht",false);
    settings.Put("MitgliedsbescheinigungZusatzFragenFuerArbeitgeber",false);
    settings.Put("MitgliedsbescheinigungButtonSendSeparatErstellen",false);
    settings.Put("MitgliedsbescheinigungOhneVersandArt",false);
    settings.Put("MitgliedsbescheinigungMitPostfach",false);
    settings.Put("MitgliedsbescheinigungDynamischSemester",true);
    // An Integer count of 7, stored next to MitgliedsbescheinigungDynamischSemester true.
    settings.Put("MitgliedsbescheinigungSemesterAnzahl",7);
    settings.Put("MitgliedsbescheinigungWahlerklaerungCheckboxFuerFamis",0);
    settings.Put("WahlerklaerungAnzeigeFuerAlle",false);
    settings.Put("MitgliedsbescheinigungMitZusatzInfo",false);
    settings.Put("ConfirmationTreatmentCertificateRequired",true);
    settings.Put("MitgliedsbescheinigungMitBeschaeftigungEnde", 0);
    settings.Put("FamilienInBescheinigung", false);
    // MembershipWithInfoBtn is put again with false further down. The later Put replaces this one,
    // and since both values are false the result is the same.
    settings.Put("MembershipWithInfoBtn", false);
	//*** Kontaktansicht ***
	settings.Put("ContactEinschalten", 0);
	settings.Put("ContactDirectCall", false);
	settings.Put("ContactNurKundenbetreuer", false);
	settings.Put("ContactAsLink", false);
	settings.Put("ContactEmail", true);
	settings.Put("ContactAsHTML", false);
	//*** Meine Kontakte 
	settings.Put("MeineKontakteInEinstellungen",false);
	// An Integer, 1 here and 2 after _initsettings.
	settings.Put("MeineKontakteMitInfoButtonInHeader",1);
	settings.Put("MeineKontakteInfoFontBold",true);
	settings.Put("MeineKontakteOhneWeitereKontakte",false);
	settings.Put("MeineKontakteMitEinwilligungZurNutzungPersonenbezogenerDaten",false);
	settings.Put("MeineKontakteErweiterteDSGVO",false);
	settings.Put("DSGVOdashboardMit2Checkboxen",false);
	settings.Put("MeineKontakteDDLFuerKontaktType",false);
	settings.Put("KontaktPinErasable",true);
	settings.Put("MeineKontakteMitKontaktPin",false);
	settings.Put("MeineKontakteMitVorwahl",false);
	settings.Put("MeineKontakteMitGueltigAb",false);
	settings.Put("ContactSettingSpinnerNotificateionsTypeStartPosition",0);
	settings.Put("MeineKontakteMitCheckboxBriefPerPost",false);
	settings.Put("MeineKontakteMitCheckboxBriefPerPostDigital",false);
	settings.Put("MeineKontakteDigitalPostDeselectedAlert",false);
	settings.Put("AskForMobileContact",false);
	settings.Put("CurrentPhonenumberNotification",false);
	settings.Put("ContactSettingsTelNrWiederholen",false);
	settings.Put("ShowEmailTextFieldInContactSettings",1);
	settings.Put("MeineKontakteMitEmailBestatigungButton",false);
	settings.Put("EmailRequiered",false);
	settings.Put("MeineKontakteLabelInfoNachrichtenBold",true);
	settings.Put("KontaktaufnahmeNachLoginPrufen",false);
	settings.Put("KontaktaufnahmeNachLoginPrufenPlicht",false);
	settings.Put("MeineKontakteAlternativeLayout",0);
	settings.Put("MeineKontakteHandyNrMitInfoButton",false);
	// ValidatePhonenumer 1 and ValidatePhonenumberInNewRegister -1 are Integers.
	// PhoneNumberMaxLenght 15 equals the PhoneNumber limit set earlier.
	settings.Put("ValidatePhonenumer",1);
	settings.Put("ValidatePhonenumberInNewRegister",-1);
	settings.Put("PhoneNumberMaxLenght", 15);
	//*** AServices ***
	extraItems.Initialize();extraItems.Add("49");	
	settings.Put("AServiceButtonAnrufen", false);
	settings.Put("StudentsInServiceAnschalten", false);
	settings.Put("ProzesseSortiert", false);
	settings.Put("MitgliederMagazin", 0);
	settings.Put("EditTextBorderColorAlwaysActiveColor", false);
	settings.Put("ServiceButtonsInAlphabeticalOrder", false);
	settings.Put("ReturncallInAService", false);
	settings.Put("PatientenquittungEingeschaltet", false);
	settings.Put("NewsAcitve", 0);
	settings.Put("PublicNewsAcitve", false);
	settings.Put("NewsLayout", 0);
	
	settings.Put("PullToRefresh", false);
	settings.Put("SetInitialscale", false);
	settings.Put("getDataMitGeste", false);
	
	settings.Put("newsMainMitGeste", false);
	settings.Put("NewsTitelInHeader", false);
	settings.Put("OfficesEinschalten", false);
	
	// Default for KassennameFuerPlaceId, replaced by _initsettings.
	settings.Put("KassennameFuerPlaceId", "kv365");
	settings.Put("maxoffices", 2);
	// OfficesMaxKm is the Integer 100000; maxoffices and maxservicezentren around it are both 2.
	settings.Put("OfficesMaxKm", 100000);
	settings.Put("maxservicezentren", 2);
	settings.Put("popupoeffnungszeitenTop",0.35);
	settings.Put("popupoeffnungszeitenHeight",0.4);
	settings.Put("OfficesInDerNaheMinHauptverwaltung", false);
	settings.Put("OfficesAddressWithTelNr", false);
	settings.Put("ForeignHealthCertificateAnschalten", 0);
	// 1000 × 60 × 60 is evaluated as an int, 3600000. Multiplying by 24L then promotes the result
	// to long, so the map stores the Long 86400000, the number of milliseconds in 24 hours.
	settings.Put("ForeignHealthCertificateMinDateVorlauf", 1000 * 60 * 60 * 24L);
	settings.Put("ForeignHealthCertificateTimeExceedsAnschalten", false);
	settings.Put("ForeignHealthCertificateInfoTextAnschalten", false);
	settings.Put("ePAIdentifizierungscodeEingeschaltet", 0);
	settings.Put("ePAAdditionalLabel", false);
	settings.Put("eAUAnschalten", 0);
	settings.Put("InfoAsWebview", false);
	settings.Put("NoAuAvailableInBold",false);
	settings.Put("eAUMitIconDoc",true);
	settings.Put("BonusLayoutWithoutExtraSpace", false); 
	settings.Put("BonusAusDashboardRechnungenAusService", false);
	settings.Put("BonusZeitraumInBonusMain", false);
	settings.Put("BonusZeitraumInBonusbook", false);
	settings.Put("BonusZeitraumInAuszhalung", false);
	settings.Put("BonusDurfenFamisAuszahlen", false);
	settings.Put("BonusAusDashboard", false);
	settings.Put("BonusEnabledInService", false);
	settings.Put("BonusAusExternLink", false);
	settings.Put("ErstattungenNurAusSidemenu", false);
	settings.Put("BonusSaTuPu", false);
	settings.Put("BonusbookModulMeineAktivitaeten", true);
	settings.Put("BonusMitStornierug", true);
	settings.Put("ErstattungMitStornierung", true);
	settings.Put("BonusSpinnnerFamiMitUeberschrift",false);
	settings.Put("NewBonusTuiModulMitFamisAuswahl",true);
	settings.Put("BonusGruppeMainInfoSeparat", false);
	settings.Put("BonusGruppeMainKeinInfo", false);
	settings.Put("BonusMoreActivityDetails", false);
	settings.Put("BonusActivityDetailsNoActivityDate", false);
	settings.Put("BonusActivityDetailsNoPoints", false);
	settings.Put("BonusActivityDetailsNoLimitSubmitter", false);
	settings.Put("DontShowPastYears", false);
	// BonusFotoAusDatei 0 becomes 2 in _initsettings.
	settings.Put("BonusFotoAusDatei", 0);  
	settings.Put("BonusInfoBtnVisible", false);
	settings.Put("SendButtonAllwaysShow", false);
	settings.Put("CloseAppInfoBonusOhneBankMitZweiInfo",false);
	settings.Put("BonusOhneDetailAnsicht", false);
	settings.Put("BonusFotoNachweisKleineButtons", true);
	settings.Put("BonusMehrHeaderBilder", false);
	settings.Put("BonusCloseAppInfoBilder", false);
	settings.Put("BonusMainInfoButtonAnzeigen", 0);
	settings.Put("BonusMainInfo3ImmerAnzeigen", true);
	settings.Put("BonusMainInfoButton2020Anzeigen", false);
	settings.Put("BonusOhneRueckmelde", false);
	settings.Put("ErstattungenOhneRueckmelde", false);
	settings.Put("BonusNachErfassungZuGruppe", false);
	settings.Put("BonusbookOhneStatus", false);
	settings.Put("UnableJumpToItem",false);
	settings.Put("BonusPhotoDeleteButton",true);
	settings.Put("BonusButtonInfoFaktor", 1);
	settings.Put("BonusAktivitaetDatePickerNachMaxMinAlter", false);
	settings.Put("ShowMyActivities", true);
	settings.Put("ShowMyActivitiesStatus", true);
	settings.Put("ShowMyActivitiesAdditionalInfo", false);
	settings.Put("RechnungenBankverbindungPruefen", 0);
	settings.Put("BonusMenuOhneBild", false);
	settings.Put("BonusBookWithInfo", false);
	settings.Put("BonusMehrCheckboxenMsg",1);
	settings.Put("RefundMeasuresWithInfotext", false);
	settings.Put("ShowHTMLinfoForEmptyBook", false);  

    settings.Put("BonusYearVisible",true);

	// Starts false; _initsettings sets it true.
	settings.Put("MitgliedsbescheinigungMitBonusIntegriert", false);
	settings.Put("MembershipWithInfoBtn", false);  
	settings.Put("MitgliedsbescheinigungEinzeln", false);  
	settings.Put("BonusUberschriftZeitraum", true);  
	settings.Put("RechnungenAusDashboard", false);  			
	//Auszahlungen					
	settings.Put("AuszahlungEingeschaltet", false);
	settings.Put("AuszahlungErweiterteAnsicht", true);
	settings.Put("AuzahlungMitFilter", false);
	settings.Put("AuzahlungMitBestaetigungText", false);
	settings.Put("AuzahlungErfolgZuModul", 0);
	settings.Put("BonusPointsAsEuros",false);
	settings.Put("BonusCloseAppInfoAuszahlungVideo",false);
	settings.Put("AuszahlungInfo",false);
	settings.Put("NewPronovaBonusLabel",false);
	settings.Put("CheckIfRadiobuttonIsChecked",false);
	settings.Put("EnableJumptoLastItem",true);
	settings.Put("PaymentWithInfoLabel",false);
	//Prozesse
	settings.Put("ProzesseInSideMenu", false);
	// 2.0/3 is Double division, giving about 0.667. Written as 2/3, it would be integer division
	// and store 0.
	settings.Put("lnoteFontSize", 2.0/3);
	// ProcessQuestionFont and ProcessGroupNameFont share the starter.defaultFont Typeface set near
	// the start of this method.
	settings.Put("ProcessQuestionFont", starter.defaultFont.getObject());
	settings.Put("ProcessGroupNameFont", starter.defaultFont.getObject());
	settings.Put("ProcessGroupNameAlignment", 0);
	settings.Put("ProzesseUnfallTextObenNurInErsteGruppeAnzeigen", false);
	settings.Put("ProzessGroupLableFontsize", 19);
	settings.Put("ProzessHintergrundAnhang", 1);
	settings.Put("ProzessAnhangIconSize", 1);
	settings.Put("ProzessInOnlineForms",false);
	settings.Put("CloseAppInfoSuccessGroup", true);
	settings.Put("NoJumpingToItem",false);
	settings.Put("ProzesseTelValidierungStatus",0);
	// The Double 0.8; _initsettings replaces it with the Integer 1.
	settings.Put("ProzesseZwieschenStirchBreite",0.8);
	settings.Put("ProzesseNachweis9Max",400);
	settings.Put("ProzesseLeerAntwortKursiv",true);
	//Passwortänderung	
	settings.Put("SecondChangePasswortButton", false);
	settings.Put("ChangePasswordInfoText", false);
	settings.Put("ShowRegexFeedback", false);
	settings.Put("RegexAndErrorFromService", false);
	settings.Put("PassBackTextLinks",false);
	//Student
	settings.Put("StudentAdvertisesEinschalten",0) ;
	settings.Put("AdvertiseMitLink", false);
	settings.Put("StudentAdvertisesLinkFirst", false);
	settings.Put("StudentAdvertisesMitLinkTeilen", true);
	settings.Put("StudentAdvertisesLinkAsButton", false);
	settings.Put("StudentAdvertisesMailHTML", false);
	settings.Put("StudentAdvertisesLinkMitCheckboxEinwilligung", true);
	settings.Put("AdvertiseMitLinkOhneDeaktivierung", false);
	
	settings.Put("StudentModul", false);
	settings.Put("CostumerserviceForStudentModulActive", false);
	settings.Put("RegisterInStudentAnschalten", true);
	settings.Put("StudentAdvertiseInStudentAnschalten",true);
	
	//ChatBot
	settings.Put("ChatbotAktiv", false);	
	settings.Put("ChatbotUseAttachmentButton", false);
	settings.Put("ChatbotShowPayloadAsMessage", false);
	settings.Put("embedYoutubeVideo", false);
	settings.Put("sendChatHistory", false);

	//AU Kind modul
	settings.Put("AUChildSick", false);
	settings.Put("AUChildSickData", false);
	settings.Put("AUChildSickBtnInService", false);
	settings.Put("AUChildSickNameRequiered", true);
	settings.Put("AUChildSetIBAN", false);
	settings.Put("AUChildMitSendeInfo", false);
	settings.Put("AUChildSendeInfoMitCheckbox", false);
	settings.Put("AUChildSendeInfoMitCheckboxWennKrankheit", false);
	settings.Put("AUChildMitHtmlInfo", false);
	settings.Put("AUChildMitHtmlInfoPopUp", false);
	settings.Put("AUChildNameUndVornameZusammen", false);
	settings.Put("AUChildSickCareReason", false);
	settings.Put("AUChildSickSiteData", false);	
	settings.Put("AUChildSickMultiupload", false);
	settings.Put("AUChildSickFotoAusDatei", 0);
	settings.Put("ShowAUChildPademicCheckBox", 1);
	settings.Put("AuChildPandemicCheckboxAlways", false);
	settings.Put("AUChildSickBDay", false);
	settings.Put("AUChildSickBSNRField", false);
	settings.Put("AUChildSickMaxAge", 0);
	settings.Put("auchildsickButtonInfoSichtbar", true);
	settings.Put("AskForHospitalizedParents", true);
	settings.Put("PandemicReasonDocumentRequiered", false);
	settings.Put("ChildAuNotOffline", false);
	settings.Put("AUChildShowVorderseiteBescheinigung", false);
	settings.Put("AUChildMitCheckboxVersichert", false);
	settings.Put("AUChildMaxFiles", 5);
	settings.Put("TravelHealthLetterActive", false);
	settings.Put("MedikamentenDatenbankActive", false);
	settings.Put("advertisingpremiumsSelection", false);
	settings.Put("CloseAppInfoLogoVisible", false);
	settings.Put("TanTxtFieldBecomeFirstResponder", false);
	
	settings.Put("vaccination_modul", 0);
	// Revisionsnummer is still the Integer 33 here, because stored settings are applied only after
	// this method, so 33 > 19 stores true. A stored Revisionsnummer later replaces the number with
	// a String but does not recompute ImpfungenMitDifUpdate.
	if ((int)BA.ObjectToNumber(settings.Get("Revisionsnummer")) > 19) {
		settings.Put("ImpfungenMitDifUpdate", true);
	} else {
		settings.Put("ImpfungenMitDifUpdate", false);
	}
	settings.Put("VaccinationCalendarFileDownload", false);
	settings.Put("LinkZuRKIUndImpfkalender", false);
	settings.Put("vaccinationcalendar_modul", 0);
	settings.Put("VaccinationCalendarMitInfoMitInfo", false); 
	settings.Put("impfbuchMitInfo", false); 
	settings.Put("gesundheitskalender_modul",0);
	settings.Put("gesundheitskalenderImpfungenOhneTerminbezeichnung", false);
	
	settings.Put("eaupaymentActive", false);
    settings.Put("cMessageBordersize", 1);
	settings.Put("DefaultTextSize", 16);
	settings.Put("StandardSubmitButtonFontBold", false);
	settings.Put("StandardSubmitButtonBorderSize", 2);
	// Copies the 2 just stored, so CloseAppInfoButtonBorderSize is 2. It does not follow later
	// changes to StandardSubmitButtonBorderSize.
	settings.Put("CloseAppInfoButtonBorderSize", settings.Get("StandardSubmitButtonBorderSize"));
	settings.Put("StandardSubmitButtonTwoColors", false);

	settings.Put("ContactSettingsSpinnerTextSize", 16);
	settings.Put("AlternativeButtonTextSize", 16);
	settings.Put("LogoZentrieren", false);
	settings.Put("LogoLinks", false);
	settings.Put("MenuButtonsMitGedruckteHintergrund", false);
	settings.Put("EditTexteMitBorder", true);
	settings.Put("LoginButtonMitIcon",true);
	settings.Put("BodyFontSize",17);
	settings.Put("MenuLayoutNoSpacesIconsLeft",false);
	settings.Put("EditTextCapitalize",false);
	settings.Put("SendeButtonsMitBildUndIcon",false);
	settings.Put("ButtonSendOben",false);
	settings.Put("SkipTopspace",false);
	settings.Put("UpperCaseBtnWithArrow",false);
	settings.Put("lFirstLowerLineVisible",true);
	settings.Put("lSecondLowerLineVisible",true);
	settings.Put("MenuLabelUnderLineVisible",false);
	settings.Put("LogoInSideMenuVisible",false);
	settings.Put("LabelHeadingBoldFont",true);
	settings.Put("HeaderWithBorder",true);
	// LabelHeaderTextTextSize 22 is lowered to 18 by _initsettings.
	settings.Put("LabelHeaderTextTextSize",22);
	settings.Put("ButtonLogoutGrosseFaktor",1);
	settings.Put("OnlineStatusInHeader",false);
	settings.Put("HeaderGrosseFaktorEingelogteBereich",1);
	settings.Put("HeaderUserMenuMitQuasiHeader",false);
	settings.Put("ShowConnectionState",false);
	settings.Put("MainHeaderWithMenu", false);
	settings.Put("LoginHeaderWithMenu", false);
	settings.Put("HeaderMenuIconFaktorLogo", 0.6);
	settings.Put("HeaderArrowIconFaktorMenu", 1);
	settings.Put("HeaderMitLogout", true);
	settings.Put("SmallHeaderMitLogout", false);
	settings.Put("MessageButtonWithUnreadMessages", false);
	settings.Put("MenuButtonsWieSendeButtons", false);
	settings.Put("MenuButtonsBildPosition", 1.5);
	settings.Put("MenuButtonsBildSpace", 0);
	settings.Put("DashboardLineLayout", false);
	settings.Put("DashboardColorLineLayout", false);
	settings.Put("DashboardMyDataTopPadding", true);
	settings.Put("HeaderWithUserMenu", false);
	settings.Put("SmallHeader", false);
	settings.Put("MainMenusWithImage", false);
	settings.Put("MenuTopSpaceHeigth", 0.05);
	settings.Put("MenuLayoutNoSpacesNoIcons", false);
	settings.Put("MenuButtonBorderWith", 1);
	settings.Put("SideMenuOnlyInDashboard", false);
	settings.Put("MenuWithHiddenSubItems", false);	
	// All three corner radii default to 0. _initsettings sets each of them to 12, and
	// cAlternativeBorderButtonCornerRadius to 24.
	settings.Put("EditTextBorderCornerRadius", 0);
	settings.Put("SpinnerBorderCornerRadius", 0);
	settings.Put("ButtonBorderCornerRadius", 0);
	settings.Put("cAlternativeBorderButtonCornerRadius", 12);
	settings.Put("OhneSideMenu", false);
	settings.Put("SmallSubmitButton", false);  
	settings.Put("AddressLayoutPersonTile",false);
	// The Double 1.0, replaced by 0.8 in _initsettings.
	settings.Put("DropdownImageScaleFaktor",1.0);
	settings.Put("LabelBecomeMemberOnMain",false);
	settings.Put("HeaderShadow",true);
	settings.Put("HudScaleFactor",1);
	// The Integer 1 here but the Double 1.5 after _initsettings, so the stored type depends on
	// which layer wrote it last.
	settings.Put("HeaderlogoScaleFactor",1);
	settings.Put("SmallFlashBtn",false); 
	settings.Put("FaqlinkButtonOnMainView",false);
	settings.Put("RegisterWithNewMemberAlert",false);
	settings.Put("AttachementIconsWithoutBGColor", false); 
	settings.Put("LogoAsSVG", false);
	settings.Put("IconForChangeCamera", false);  
	settings.Put("eGKFileBtnsWithSpace", true);
	settings.Put("SpinnerWithoutFrameForOneEntry", false);
	// FooterVisible starts false and becomes true in _initsettings, while FooterTextVisible goes
	// the other way, from true to false.
	settings.Put("FooterVisible",false);
	settings.Put("FooterVisibleNoDividingLine",false);
	settings.Put("FooterTextVisible",true);
	// A Double fraction of 0.1.
	settings.Put("FooterHeightWihtPrecent",0.1);
	settings.Put("FooterTabInacitvAlpha",false);
    settings.Put("FooterTabScaleActive",false);
    settings.Put("FooterTabActiveImages",false);
	settings.Put("FooterShowPageAnimated",true);
	settings.Put("FooterButtonMyDataToDashboard", false);
	settings.Put("FooterButtonMessagesToMessages",false);
	settings.Put("FooterBonusHatTabService", false);
	settings.Put("FooterBonusModulID", 1);
	settings.Put("BadgetAnzeigen",true);

    // These Initialize calls empty the lists before _initsettings appends to introImages and
    // userMenuItems or replaces dashboardMenuItems. They leave countryList, itemList, entryList,
    // valueList, optionList and dashboardItems untouched.
    hiddenItems.Initialize();
    sideMenuItems.Initialize();
    dashboardMenuItems.Initialize();
    footerItems.Initialize();
    footerImages.Initialize();
    serviceItems.Initialize();
    introImages.Initialize();
    publicSideMenuItems.Initialize();
    myDataItems.Initialize();
    userMenuItems.Initialize();

    settings.Put("KontaktInSideMenu", false);
    settings.Put("WerbenInSideMenu", false);
	settings.Put("KinderkrankengeldInSideMenu",false);//Kinderkrankengeld
	// The Integer 1.
	settings.Put("LeftMenuMaxWidth",1);
	settings.Put("SidemenuWithLogoutButton", false);
	settings.Put("SidemenuWithOverViewButton", true);
	settings.Put("SidemeunPublicDataButton",false);
	settings.Put("SidemenuWithAUButton", true);
	settings.Put("SidemenuWithSettingsButton", true);
	settings.Put("SidemenuWithoutIcons", false);
	settings.Put("PrivacyInSidemenu",false);
	settings.Put("DigitalSupplySidemenu",false);
	settings.Put("ContactInPublicSideMenu",false);
	settings.Put("SidemenuWithOffices",false);
	settings.Put("SidemenuWithCustomerSurvey",false);
	settings.Put("SidemenuZuXAnpassung",false);

	// Empties certificatePins, so that for any serverIndex other than 2 no pins remain from an
	// earlier run.
	certificatePins.Initialize();
	settings.Put("VeralteteSDKVersionHinweis",false);

	//*** eID
	settings.Put("eIDActive", false);
	settings.Put("eIDLogin",false);
	settings.Put("eIDEgkPin",false);
	settings.Put("eIDPasswordReset",false);
	settings.Put("eIDPhonenumberChange",false);

	settings.Put("AusweisIdent",false);
	
	settings.Put("SuccessWithImage",false);
    
	// Returns the empty string; the result is the state written above.
	return "";
}
	// Loads all settings, then the color, text, HTML and image configurations.
	public static String initializeConfigs(BA ba) throws Exception {
		// Order matters, because each step overwrites keys written by the one before: defaults
		// first, then _initsettings, then the stored row. Running loadDefaultSettings later would
		// erase the other two layers through its settings.Initialize.
		loadDefaultSettings(ba);
		_initsettings(ba);
		// Stored columns are applied after _initsettings, so a stored value wins over the built-in
		// one for the same key, except for JSONMenu.
		loadStoredSettings(ba);
		// These loaders run only after all three settings layers are in place, so any settings
		// they read are already final.
		configcolor.loadColors(ba);
		configtext.loadTexts(ba);
		confightml.loadHtml(ba);
		configimage.loadImages(ba);
		// fillCountries does not read settings; it only rebuilds countryList.
		fillCountries(ba);
		// Reached only when every call above has returned. An exception leaves configLoaded false,
		// so isConfigLoaded then reports an unfinished load.
		configLoaded = true;
		return "";
	}
	// Puts the settings stored in tbl_Settings over the loaded ones (filled in with the database).
	public static String loadStoredSettings(BA ba) throws Exception {
		// Nothing is stored before the database holds its settings table (a new install).
		if (!starter.dbHelper._tablesettingexists()) return "";
		// Reads every column of the row with ID 1, and each column name becomes a map key.
		anywheresoftware.b4a.sql.SQL.CursorWrapper c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), starter.dbHelper._db._db.ExecQuery("SELECT * FROM tbl_Settings WHERE ID=1"));
		// Nothing is applied unless exactly one row comes back; with zero rows, the defaults and
		// _initsettings values remain.
		if (c.getRowCount() == 1) {
			// Moves to the only row, since columns can be read only after a position is set. Each
			// value is then copied through GetString2, so a stored column replaces an Integer,
			// Double or Boolean with a String, and the ID column itself is copied under the key
			// ID.
			c.setPosition(0);
			// The stored menu text (read through _getjsonmenu) leaves the JSONMenu switch as it is.
			for (int i = 0; i < c.getColumnCount(); i++) if (!c.GetColumnName(i).equals("JSONMenu")) settings.Put(c.GetColumnName(i), c.GetString2(i));
		}
		// Closes the cursor whether or not a row was applied.
		c.Close();
		// Returns the empty string; the merged map is the result.
		return "";
	}
}
