package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

import com.governikus.ausweisapp2.IAusweisApp2Sdk;

import java.lang.reflect.Method;
import java.util.HashMap;

public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table keyed by name and holding reflected Method
     * objects.
     */
    private static HashMap<String, Method> htSubs;
    private BA ba;
    /**
     * These three fields have no initializer, so mSdk and message start null and serviceBound
     * starts false.
     */
    IAusweisApp2Sdk mSdk;
    boolean serviceBound;
    String message;
     
    /**
     * Every object reference declared here starts null, so calling through one before it is
     * assigned throws NullPointerException.
     */
    public Common __c = null;
    public JavaObject javaObject = null;
    /**
     * Text fields start as empty strings rather than null, so they can be joined or shown without
     * a null check.
     */
    public String statusText = "";
    public String errorText = "";
    public Map values = null;
    public String titleText = "";
    public String hintText = "";
    /**
     * Both flags start false.
     */
    public boolean busy = false;
    public boolean ready = false;
    public String valueText = "";
    public String nameText = "";
    public String detailText = "";
    public dateutils dateUtils = null;
    public htmltags htmlTags = null;
    public scaleviews scaleViews = null;
    public xuiviewsutils xuiViewsUtils = null;
    public main mainModule = null;
    public configsettings configSettings = null;
    public process processModule = null;
    public activitymanager activityManager = null;
    public address address = null;
    public allconversations allConversations = null;
    public aservice aService = null;
    public aubelegupload aubelegUpload = null;
    public aucam auCam = null;
    public auchildsick childSickNote = null;
    public aupruefung examReview = null;
    public bankaccountoverview bankAccountOverview = null;
    public bankaccounts bankAccounts = null;
    public barmenia insuranceModule = null;
    public bkkanmeldung bkkRegistration = null;
    public bonusbook bonusBook = null;
    public bonusbookbertelsmann partnerBonusBook = null;
    public bonusmain bonusMain = null;
    public bonusmaintui partnerBonusMain = null;
    public calculatepoints calculatePoints = null;
    public cencode cEncode = null;
    public changename changeName = null;
    public chatbot chatBot = null;
    public clayoutsettings layoutSettings = null;
    public clientadvisor clientAdvisor = null;
    public closeappinfo closeAppInfo = null;
    public configcolor configColor = null;
    public confightml configHtml = null;
    public configimage configImage = null;
    public configtext configText = null;
    public contact contact = null;
}
