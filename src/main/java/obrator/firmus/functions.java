package obrator.firmus;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

/**
 * Holds one shared instance and public references to other modules. It declares no methods, so it
 * has no behaviour of its own. Every reference field starts as null and nothing in this class
 * assigns one, so code that reads a field must handle null until the field is set elsewhere.
 */
public class functions
{
    /**
     * Created eagerly when the class loads, so this instance exists before any field is filled in.
     * It is private and never reassigned in this class.
     */
    private static functions mostCurrent = new functions();

    //Modules
    public Common common = null;
    public dateutils dateUtils = null;
    public htmltags htmlTags = null;
    public scaleviews scaleViews = null;
    public xuiviewsutils xuiViewsUtils = null;
    public main main = null;
    public configsettings configSettings = null;
    public process process = null;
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
    public changename changeName = null;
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
    public contactsurvey contactSurvey = null;
    public customersurvey customerSurvey = null;
    public dashboard dashboard = null;
    public device device = null;
    public eau eau = null;
    public eaupayment eauPayment = null;
    public editimage editImage = null;
    public egk egk = null;
    public egkfotoupload egkFotoUpload = null;
    public egkpin egkPin = null;
    public egkrequest egkRequest = null;
    public egktreatmentcertificate egkTreatmentCertificate = null;
    public eid eid = null;
    public epaident epaIdent = null;
    public externlink externLink = null;
    public family family = null;
    public faq faq = null;
    public firebasemessaging firebaseMessaging = null;
    public foreignhealthcertificate foreignHealthCertificate = null;
    public formmanager formManager = null;
    public formsandpayment formsAndPayment = null;
    public healthcalendar healthCalendar = null;
    public htmlinfo htmlInfo = null;
}
