package obrator.firmus;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

/**
 * Holds process-wide state in static fields. The instance fields only reference other modules, and
 * nothing in this class assigns them.
 */
public class configsettings {

    /**
     * Created when the class loads, so the single instance exists before any static member is
     * read.
     */
    private static configsettings mostCurrent = new configsettings();
    /**
     * Nothing here assigns settings. Calling any method on it before a Map is stored throws
     * NullPointerException.
     */
    public static Map settings = null;
    public static int pageIndex = 0;
	/**
	 * These flags start false, so whatever they gate stays off until other code sets them.
	 */
	public static boolean featureEnabled = false;
	public static boolean eGKLoaded = false;
	public static boolean formularmanagerLoaded = false;
	public static boolean auLoaded = false;
	
	/**
	 * All these lists start null, not empty. Check for null before calling Size or iterating.
	 */
	public static List countryList = null; 
	public static List hiddenItems = null; 
	public static List optionList = null; 
	public static List dashboardMenuItems = null; 
	public static List entryList = null; 
	public static List valueList = null; 
	public static List keyList = null; 
	public static List introImages = null; 
	public static List itemList = null; 
	public static List nameList = null; 
	public static List extraItems = null; 
	public static List legacyItems = null; 
	public static List archivedItems = null; 
	public static List certificatePins = null; 
	
    /**
     * Every module reference below starts null and must be set before use.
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
	public eaupayment euPayment = null;
	public editimage editImage = null;
}
