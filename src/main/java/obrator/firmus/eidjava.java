/*
 * Connects the app's eID screens to the AusweisApp2 SDK service: it binds to the service, sends it
 * JSON commands under the session id the SDK hands back, and passes NFC tags from intents on to
 * it. SDK messages arrive in LocalCallback.receive and are raised again as the receiver_fire event
 * through raiseEventFromUI. _receiver_fire then parses the JSON and picks the next step: starting
 * authentication with a token URL chosen from eid._action, accepting on aux messages, or resetting
 * panels and navigating back on errors. The B4A-facing wrappers reach the Java methods through
 * reflector, a JavaObject wrapping this instance, so _initialize must run before any of them.
 * These paths share mSdk, bound, the callback's session id, and the cardAttached and cardaccepted
 * flags that decide whether an attached card starts authentication.
 */
package obrator.firmus;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.IBinder;
import android.os.RemoteException;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;
import com.governikus.ausweisapp2.IAusweisApp2Sdk;
import com.governikus.ausweisapp2.IAusweisApp2SdkCallback;
import java.lang.reflect.Method;
import java.util.HashMap;

public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; the first innerInitialize fills it from this
     * class's methods and later instances reuse the same map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; every send goes through it,
     * so calls made before the service connects reach a null reference, and the callers' catch
     * blocks log that.
     */
    IAusweisApp2Sdk mSdk;
    /**
     * Holds the result of bindService in init, which only says whether the bind request was
     * accepted; the live connection is tracked separately in bound.
     */
    boolean serviceBound;
    /**
     * Last raw message passed to receive; it is overwritten on each callback.
     */
    String message;
     
    /**
     * Nothing in this class assigns this field or the module fields up to contact, so each of them
     * stays null unless it is set from outside.
     */
    public Common __c = null;
    public JavaObject reflector = null;
    /**
     * Like params, activeSessionId, token, status and note, this is only reset to its default in
     * _class_globals in the code here.
     */
    public String intentResult = "";
    public Map params = null;
    public String activeSessionId = "";
    public String token = "";
    /**
     * True once a message reports a card on the reader; _receiver_fire, _setcardattached,
     * _resetpanels and _resetcard clear it.
     */
    public boolean cardAttached = false;
    /**
     * Decides what an attached-card message does: while false, the message starts authentication;
     * once true, it only marks the card as attached.
     */
    public boolean cardaccepted = false;
    public String status = "";
    public String note = "";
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

/**
 * Every field below holds one obrator.firmus module and starts as null. Nothing in this class ever
 * assigns any of them, so any code reading one must expect null until it is set elsewhere.
 */
public obrator.firmus.contactsurvey _contactsurvey = null;
public obrator.firmus.contactsettings _contactsettings = null;
/**
 * Of the fields in this block, only this one is named apart from its type (health_calendar, not
 * healthcalendar), so searching for the field by its type name will not find it.
 */
public obrator.firmus.healthcalendar _health_calendar = null;
public obrator.firmus.news _news = null;
public obrator.firmus.offices _offices = null;
public obrator.firmus.programs _programs = null;
public obrator.firmus.messages _messages = null;
public obrator.firmus.faq _faq = null;
public obrator.firmus.internalsearch _internalsearch = null;
public obrator.firmus.customersurvey _customersurvey = null;
public obrator.firmus.eau _eau = null;
public obrator.firmus.membershipcertificate _membershipcertificate = null;
public obrator.firmus.patientreceipt _patientreceipt = null;
public obrator.firmus.foreignhealthcertificate _foreignhealthcertificate = null;
public obrator.firmus.newprogram _newprogram = null;
public obrator.firmus.newprogramtui _newprogramtui = null;
public obrator.firmus.newprogrambertelsmann _newprogrambertelsmann = null;
public obrator.firmus.programsbertelsmann _programsbertelsmann = null;
public obrator.firmus.formsandpayment _formsandpayment = null;
public obrator.firmus.mydata _mydata = null;
public obrator.firmus.externlink _externlink = null;
public obrator.firmus.mytakepicture _mytakepicture = null;
public obrator.firmus.editimage _editimage = null;
public obrator.firmus.messagethemegroup _messagethemegroup = null;
public obrator.firmus.newbankaccount _newbankaccount = null;
public obrator.firmus.newregister _newregister = null;
public obrator.firmus.newthemestart _newthemestart = null;
public obrator.firmus.newbonus _newbonus = null;
public obrator.firmus.egk _egk = null;
public obrator.firmus.egkfotoupload _egkfotoupload = null;
public obrator.firmus.egktreatmentcertificate _egktreatmentcertificate = null;
public obrator.firmus.epaident _epaident = null;
public obrator.firmus.eaupayment _eaupayment = null;
public obrator.firmus.login _login = null;
public obrator.firmus.dashboard _dashboard = null;
public obrator.firmus.jsonmenulist _jsonmenulist = null;
public obrator.firmus.eid _eid = null;
public obrator.firmus.passback _passback = null;
public obrator.firmus.functions _functions = null;
public obrator.firmus.payment _payment = null;
public obrator.firmus.itan _itan = null;
public obrator.firmus.family _family = null;
public obrator.firmus.device _device = null;
public obrator.firmus.newdevice _newdevice = null;
public obrator.firmus.egkrequest _egkrequest = null;
public obrator.firmus.firebasemessaging _firebasemessaging = null;
public obrator.firmus.formmanager _formmanager = null;
public obrator.firmus.httputils2service _httputils2service = null;
public obrator.firmus.passwordforgot _passwordforgot = null;
public obrator.firmus.egkpin _egkpin = null;
public obrator.firmus.htmlinfo _htmlinfo = null;

   /**
    * These module fields also start as null and are not assigned in this class.
    */
   public refreshpass refreshPass = null;
   public returncall returnCall = null;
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

    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance, so calling _initialize again reuses the
        // existing one and its event target.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.eidjava");
            // The sub table is built by reflection on the first instance only and then kept in the
            // static htSubs for all later ones.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
              
        }
        // The class globals run on every call to innerInitialize, even when ba already existed, so
        // a repeated initialize resets the fields listed in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", obrator.firmus.eidjava.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public serviceprocess serviceProcess = null;
public serviceprocessback serviceProcessBack = null;
public serviceprocessfiledownload serviceProcessFileDownload = null;
public servicepublicnews servicePublicNews = null;
public servicerefreshpass serviceRefreshPass = null;
public serviceregister serviceRegister = null;
public serviceregtan serviceRegtan = null;
public servicesearch serviceSearch = null;
public servicesendegkpinappointment serviceSendEgkpInAppointment = null;
public servicesendmessage serviceSendMessage = null;
public servicesetitan serviceSetItan = null;
public servicesetloginnews serviceSetLoginNews = null;
public servicesickpaycert serviceSickPayCert = null;
public servicestudentadvertises serviceStudentAdvertises = null;
public servicestudentimmatrikulation serviceStudentImmatrikulation = null;
public servicestudentsignin serviceStudentSignIn = null;
public servicetan serviceTan = null;
public servicetoken serviceToken = null;
public servicetransmitdata serviceTransmitData = null;
public serviceupdatemessagestatus serviceUpdateMessageStatus = null;
public serviceusersettings serviceUserSettings = null;
public servicevaccination serviceVaccination = null;
public servicevaccinationbook serviceVaccinationBook = null;
public settings settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler showMessageViewHandler = null;
public sickpaycert sickPayCert = null;
public starter starter = null;
public student studentPage = null;
public studentadvertises studentAdvertises = null;
public studentfaq studentFaq = null;
public studentimmatrikulation studentImmatrikulation = null;
public studentsignin studentSignIn = null;
public tanentry tanEntry = null;
public transition transitionModule = null;
public vaccination vaccinationPage = null;
public vaccinationbook vaccinationBook = null;
public vaccinationcalendar vaccinationCalendar = null;
public vaccinationoverlay vaccinationOverlayPage = null;
public validation validationModule = null;
public b4xcollections b4xCollections = null;

/**
 * True from onServiceConnected until one of the unbind paths runs; it guards unbindService so that
 * a second lifecycle call does not unbind again.
 */
boolean bound = false;
/**
 * One callback instance serves the whole connection; it is registered in connectSdk, and its
 * mSessionID is the session passed with every command sent.
 */
LocalCallback mCallback = new LocalCallback();

/**
 * The SDK calls these methods through the binder; receive hands each message to the B4A side as an
 * event rather than handling it here.
 */
class LocalCallback extends IAusweisApp2SdkCallback.Stub
{

	/**
	 * Null until sessionIdGenerated runs, so commands sent before that carry a null session id.
	 */
	public String mSessionID = null;

	@Override
	public void sessionIdGenerated(String sessionID, boolean readerPlugInTypeSupported) throws RemoteException {

		mSessionID = sessionID;
	}

	@Override
	public void receive(String msg) throws RemoteException
	{
		// The message is kept in the outer field before it is raised, so the latest text stays
		// readable after the event.
		message = msg;
		BA.Log("message inside java:");
		BA.Log(message);
		// MethodThatRaiseEvent lowercases the name and appends "_fire", so "receiver" reaches
		// _receiver_fire with the raw JSON text.
		MethodThatRaiseEvent("receiver",  message);
	}

	@Override
	public void sdkDisconnected() throws RemoteException
	{
		// Only logged; mSdk and bound stay unchanged here.
		BA.Log("callback sdk disconnectedk: ");
	}
}

// Manage service lifecycle
ServiceConnection mServiceConnection = new ServiceConnection() {

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		// asInterface wraps the binder so that the SDK methods can be called on it.
		mSdk = IAusweisApp2Sdk.Stub.asInterface(service);
		try {

			// Registering the callback is what later produces sessionIdGenerated and the receive
			// calls.
			mSdk.connectSdk(mCallback);

		} catch (RemoteException e) {
			BA.Log(String.valueOf(e));
		}
		// Set even when connectSdk threw, so the unbind paths still release the binding
		// afterwards.
		bound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName arg0) {

		// Clearing mSdk makes later sends fail with an exception, which RunAuth, Accept, setPin
		// and the others catch and log.
		mSdk = null;
		bound = false;
		ba.context.getApplicationContext().unbindService(mServiceConnection);
	}
};
    /**
     * Copied from the callback by refreshSessionId; it starts empty.
     */
    public String sessionId = "";
    /**
     * Cleared by _class_globals, _initialize and initSdk; handleIntentWrapper forwards NFC intents
     * only while it is empty.
     */
    public String intentData = "";

    public  String accept() throws Exception{
        Common.LogImpl("4113967105", "ACCEPT", Colors.Red);
        // reflector wraps this instance, so this calls Accept below, which sends the ACCEPT
        // command and logs any failure itself instead of throwing.
        this.reflector.RunMethod("Accept", (Object[])Common.Null);
        // Set only after the bridge call returns; if "Accept" throws, cardaccepted keeps its old
        // value.
        cardaccepted = true;
        return "";
    }
    public  String cancelSession() throws Exception{
        Common.LogImpl("4114425857", "STOP SESSION BY CANCEL", Colors.Red);
        // Only the starter flag is cleared; the bridge is not called, and cardaccepted and
        // cardAttached keep their values.
        starter._sessionactive = false;
        return "";
    }
    /**
     * Resets the session and card state; reflector gets a new JavaObject that wraps nothing yet,
     * which is why _initialize wraps this instance again afterwards.
     */
    public String _class_globals() throws Exception{
        reflector = new JavaObject();
        sessionId = "";
        intentResult = "";
        params = new Map();
        activeSessionId = "";
        token = "";
        cardAttached = false;
        cardaccepted = false;
        intentData = "";
        status = "";
        note = "";
        return "";
    }
    public  String onStop() throws Exception{
        // Runs _onStop through the reflector, which only unbinds the service when it is bound.
        this.reflector.RunMethod("_onStop", (Object[])Common.Null);
        return "";
    }
    public  String getIntentData() throws Exception{
        return intentData;
    }
    public  String refreshSessionId() throws Exception{
        // Calls getSessionId below by reflection and stores the callback's current session id as a
        // string.
        this.sessionId = BA.ObjectToString(this.reflector.RunMethod("getSessionId", new Object[0]));
        // the session id itself is not written to the log
        Common.LogImpl("4114491395", "sessionid in b4a class: " + (sessionId.equals("") ? "empty" : "set"), 0);
        return "";
    }
    public  String handleIntentWrapper(IntentWrapper intent) throws Exception{
        // the intent is only passed on while no intent data is held
        if (intentData.equalsIgnoreCase("")) {
            Common.LogImpl("4113704962", "HANDLE INTENT", Colors.Red);
            // The wrapper's underlying Android Intent is passed on, and handleIntent pulls the NFC
            // tag out of it.
            this.reflector.RunMethod("handleIntent", new Object[]{(Object)(intent.getObject())});
        }
        return "";
    }
    /**
     * Must run after _initialize, because it uses reflector; binding finishes later, in
     * onServiceConnected, so mSdk stays null for a short time after this returns.
     */
    public  String initSdk(String packageName) throws Exception{
        Common.LogImpl("4113770497", "INIT SDK", Colors.Red);
        // init starts and binds the SDK service for the given package name.
        this.reflector.RunMethod("init", new Object[]{(Object)(packageName)});
        intentData = "";
        return "";
    }
    public  String _initialize(BA ba) throws Exception {
        // innerInitialize runs the class globals, which replace reflector with an empty
        // JavaObject; that is why reflector is set only after this call.
        innerInitialize(ba);
        // Wraps this instance, so that RunMethod calls by name reach the Java methods of this
        // class, such as init, RunAuth and setPin.
        reflector = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        intentData = "";
        return "";
    }
    public  boolean checkCardAttached() throws Exception{
        Common.LogImpl("4113836033", "IS CARD ATTACHED: " + BA.ObjectToString(cardAttached), Colors.Red);
        return cardAttached;
    }

    /**
     * Holds the url from the last successful result message that included one.
     */
    public String _refreshurl = "";
    /**
     * The last message handed to _receiver_fire, changed to "success" when a successful result
     * carries a url; that value is what GetValues receives.
     */
    public String _receivedmessage = "";

	/**
	 * Handles each SDK message in turn. An empty message stops the session and goes back.
	 * Otherwise the JSON is parsed, and the checks for INSERT_CARD and for error plus msg run
	 * first. Then exactly one of three branches runs, keyed on attached, aux or msg. The error
	 * checks do not exclude the later branches, so one message with both error and msg also goes
	 * through the msg branch. At the end of the msg branch, eid's GetValues sub is queued with the
	 * current message text and the retry counter.
	 */
	public String _receiver_fire(String receivedmsg)throws Exception{
        anywheresoftware.b4a.objects.collections.Map metadata = null;
        anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
        anywheresoftware.b4a.objects.collections.Map _themap = null;
        anywheresoftware.b4a.objects.collections.Map _resultmap = null;
        anywheresoftware.b4a.objects.collections.Map _cardmap = null;
        int _retrycounter = 0;
        String _msg = "";
        String _description = "";
        String _major = "";
        String _message = "";
        String deactivated = "";
        String inoperative = "";
        Common.LogImpl("4114556929","Fire: "+Common.SmartStringFormatter("",receivedmsg),0);
        // Stored before any checks, so the field changes even when the message turns out to be
        // empty.
        _receivedmessage = receivedmsg;
        metadata = new anywheresoftware.b4a.objects.collections.Map();
        metadata.Initialize();
        _themap = new anywheresoftware.b4a.objects.collections.Map();
        _resultmap = new anywheresoftware.b4a.objects.collections.Map();
        _cardmap = new anywheresoftware.b4a.objects.collections.Map();
        _parser = new anywheresoftware.b4a.objects.collections.JSONParser();
        _retrycounter = 0;
        _msg = "";
        _description = "";
        _major = "";
        _message = "";
        // An empty message gets the same handling as an unopened trusted channel: unbind, show a
        // toast, resume login, and send a back key to eid.
        if (_receivedmessage.equalsIgnoreCase("")){
            Common.LogImpl("4114557182","EID ACTIVITY_KEYPRESS",Colors.Magenta);
            Common.LogImpl("4114557183","receivedmsg nicht erhalten",0);
            // Reaches _onStop through the reflector, which unbinds only when bound.
            reflector.RunMethod("_onStop", (Object[]) Common.Null);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
            // Both calls are queued rather than run at once, so login resumes and eid gets the
            // back key only after this method returns.
            Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
        }else {
            // Wrapping the text as the value of a json key lets NextObject parse it as one map;
            // for example {"msg":"INSERT_CARD"} becomes {'json':{"msg":"INSERT_CARD"}}, and
            // Get("json") yields the inner map.
            _parser.Initialize("{'json':"+_receivedmessage+"}");
            // The inner value is wrapped as a B4A Map so that the key checks below work on it.
            _themap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _parser.NextObject().Get("json"));
            Common.LogImpl("4114556947","map get json",0);
            // This only shows a hint; the message still goes on to the branch checks below.
            if (BA.ObjectToString(_themap.Get((Object)("msg"))).equalsIgnoreCase("INSERT_CARD")){
                Common.ToastMessageShow(BA.ObjectToCharSequence("Bitte Ausweis verbinden"),false);
            }
            // Both keys must be present; an error value alone, without msg, is not looked at here.
            if (_themap.ContainsKey((Object)("error")) && _themap.ContainsKey((Object)("msg"))){
                _msg = BA.ObjectToString(_themap.Get((Object)("error")));
                // For BAD_STATE the card flags are cleared, the app is relaunched, and eid's info
                // panel is queued, in that order.
                if (BA.ObjectToString(_themap.Get((Object)("msg"))).equalsIgnoreCase("BAD_STATE")){
                    _resetpanels();

                    // _restartapp starts the package's launch activity in a new, cleared task.
                    _restartapp(B4AApplication.getPackageName());
                    Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                }
                // The error text is compared without regard to case, and only this exact wording
                // gets the toast.
                if (_msg.equalsIgnoreCase("You must provide 6 digits")){
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Die Pin muss 6-stellig sein"),true);
                }
            }
            // Messages with an attached key are card-state updates; they do not reach GetValues.
            if (_themap.ContainsKey((Object)("attached"))){
                //*******************WAIT FOR CARD**************************
                if (_themap.ContainsKey((Object)("card")) && !(_themap.Get((Object)("card")) instanceof java.util.Map)){
                    Common.LogImpl("4114556978","KEINE KARTE",0);
                    cardAttached = false;
                    cardaccepted = false;
                    // CallSubNew calls the eid subs at once and returns their answers, so the
                    // panel states are read before anything is reset.
                    boolean sessionpanelvisible = BA.ObjectToBoolean(Common.CallSubNew(ba,eid.getObject(),"isSessionpanelVisible"));
                    boolean processpanelvisible = BA.ObjectToBoolean(Common.CallSubNew(ba,eid.getObject(),"isProcesspanelVisible"));
                    // When the process panel is showing, the SDK session is cancelled through
                    // _resetcard and eid switches to the info panel.
                    if (processpanelvisible){
                        _resetcard();
                        Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                    }
                    if (eid._cardpresent == false && sessionpanelvisible ==true){
                        //wenn die Karte entfernt wurde und das Sessionpanel sichtbar ist, wird zurückgesetzt
                        Common.LogImpl("4114556997","Karte entfernt, cancel",0);
                        // _resetcard sends CANCEL and marks the starter session as inactive.
                        _resetcard();
                    }
                }else {
                    // cardaccepted is not set in this branch; it becomes true through accept()
                    // (after an aux message) or through _setaccept, so until then each
                    // attached-with-card message repeats these steps.
                    if (cardaccepted == false){
                        Common.LogImpl("4114557007","KARTE VERBUNDEN",0);
                        // The process panel is queued before the card checks, so it appears even
                        // when the card turns out to be deactivated or inoperative.
                        Common.CallSubDelayed2(ba,eid.getObject(),"ShowProcessPanel",true);
                        cardAttached = true;
                        //****************Auth starten****************
                        _cardmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("card")));

                        // A JSON boolean turns into "true" or "false" here, and the comparison
                        // below ignores case.
                        deactivated = BA.ObjectToString(_cardmap.Get((Object)("deactivated")));
                        inoperative = BA.ObjectToString(_cardmap.Get((Object)("inoperative")));

                        // The raw retryCounter value from the card object is passed to eid without
                        // conversion.
                        Common.CallSubDelayed2(ba,eid.getObject(),"setRetryCounterStart",_cardmap.Get((Object)("retryCounter")));

                        // A deactivated card ends handling here: a toast, the info panel, and
                        // cleared flags through _resetpanels; no authentication is started.
                        if (deactivated.equalsIgnoreCase("true")) {
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Der Ausweis ist deaktiviert, Authentifizierung nicht möglich"), true);
                            Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                            _resetpanels();
                            return "";
                        } else {
                            Common.LogImpl("4114557023","deactivated: "+deactivated,0);
                        }
                        if (inoperative.equalsIgnoreCase("true")){
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Der Ausweis ist ungültig, Authentifizierung nicht möglich"),true);
                            Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                            _resetpanels();
                            return "";
                        }else {
                            Common.LogImpl("4114557033","inoperative: "+inoperative,0);
                        }
                        //+****************Auswahl der Authentifizierungsmethode**********
                        Common.LogImpl("4114557038","ID CARD OK - RUN AUTH",Colors.Red);
                        // The AusweisIdent setting selects the service URL. Otherwise a tctoken
                        // URL is built on starter._serverurl.
                        if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("AusweisIdent")))){
                            // With AusweisIdent set, only actions 1 and 5 start authentication,
                            // both with serviceausweisident._url; any other action starts nothing.
                            Common.LogImpl("4114557042","auseis ident in eid java",0);
                            // switchObjectToInt returns the position of the matching value, so
                            // action 1 gives case 0, action 5 gives case 1, and anything else
                            // gives -1.
                            switch (BA.switchObjectToInt(eid._action,1,5)){
                                case 0: {
                                    Common.LogImpl("4114557045","serviceausweisident url: "+serviceausweisident._url,0);
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,serviceausweisident._url});
                                    break;
                                }
                                case 1: {
                                    Common.LogImpl("4114557048","serviceausweisident url: "+serviceausweisident._url,0);
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,serviceausweisident._url});
                                    break;
                                }
                            }
                        }else {
                            // Actions 1 to 6 map to cases 0 to 5; for example action 3 gives case
                            // 2 and the URL starter._serverurl plus /eid/tctoken?action=login. Any
                            // other action starts no authentication.
                            switch (BA.switchObjectToInt(eid._action,1,2,3,4,5,6)){
                                case 0: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=register"});
                                    break;
                                }
                                case 1: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=tan"});
                                    break;
                                }
                                case 2: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=login"});
                                    break;
                                }
                                case 3: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=egkpin"});
                                    break;
                                }
                                case 4: {
                                    //wechsel zum eidpasswort vergessen
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=passwordforgot"});
                                    Common.LogImpl("4114557065","URL eid: "+starter._serverurl+"/eid/tctoken?action=passwordforgot",0);
                                    break;
                                }
                                case 5: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=changephone"});
                                    break;
                                }
                            }}
                    }else {
                        // Once the card is accepted, a later attached message only records that
                        // the card is still present.
                        Common.LogImpl("4114557072","accepted: "+BA.ObjectToString(cardaccepted),0);
                        cardAttached = true;
                    }
                }
            }else if (_themap.ContainsKey((Object)("aux"))){
                Common.LogImpl("4114557083","aux",0);
                // An aux message makes the app accept straight away, through accept(), which also
                // sets cardaccepted.
                _handleaux();
            }else if (_themap.ContainsKey((Object)("msg"))){
                //*************************AUTH_MESSAGES******************
                if (_themap.ContainsKey((Object)("reader"))){
                    // The reader's card value is wrapped before its type is checked; the retry
                    // counter is read only when that value is a JSON object.
                    anywheresoftware.b4a.objects.collections.Map _readermap = (anywheresoftware.b4a.objects.collections.Map)AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("reader")));
                    anywheresoftware.b4a.objects.collections.Map _readercardmap = (anywheresoftware.b4a.objects.collections.Map)AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _readermap.Get((Object)("card")));

                    // Without a card object the retry counter stays 0 when it is passed to
                    // GetValues.
                    if (_readermap.Get((Object)("card")) instanceof java.util.Map) _retrycounter = (int) BA.ObjectToNumber(_readercardmap.Get((Object)("retryCounter")));
                }
                // The description, message and major fields stay empty strings when the result is
                // missing, so the description checks below match nothing.
                if (_themap.ContainsKey((Object)("result"))){
                    _resultmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("result")));
                    _description = BA.ObjectToString(_resultmap.Get((Object)("description")));
                    _message = BA.ObjectToString(_resultmap.Get((Object)("message")));
                    _major = BA.ObjectToString(_resultmap.Get((Object)("major")));
                    // A substring match on the major code, so any major value containing
                    // resultmajor#ok counts as success.
                    if (_major.contains("resultmajor#ok")){
                        //VERBINDUNG OK
                        if (_themap.ContainsKey((Object)("url"))){
                            // Only a successful result that carries a url clears the panels and
                            // the attached flag; without a url, nothing changes in this step.
                            _refreshurl = BA.ObjectToString(_themap.Get((Object)("url")));
                            Common.LogImpl("4114557106","getRefreshAdress: "+_refreshurl,0);
                            // Replacing the text means GetValues receives "success" instead of the
                            // JSON for this result.
                            _receivedmessage = "success";
                            _resetpanels();
                            _setcardattached(false);
                        }

                    }else if (_major.contains("resultmajor#error")){
                        // A failed authenticity check resumes eid. Other errors resume login
                        // instead, except those that the checks below handle (a cancelled process
                        // restarts for authmode 1 to 3).
                        if (_message.contains("The authenticity of your ID card could not be confirmed.")){
                            Common.LogImpl("4114557113","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                            Common.LogImpl("4114557114","Falscher Ausweis",0);
                            reflector.RunMethod("_onStop", (Object[]) Common.Null);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Die Echtheit Ihres Personalausweises konnte nicht "+"verifiziert werden."),true);
                            Common.CallSubDelayed(ba,eid.getObject(),"Activity_Resume");
                            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                        }else if (!(_description.equalsIgnoreCase("The process has been cancelled.") && BA.switchObjectToInt(eid._action,1,2,3) >= 0) && !_description.equalsIgnoreCase("A trusted channel could not be opened.") && !_description.equalsIgnoreCase("The API function is unknown.")){
                            Common.LogImpl("4114557121","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                            reflector.RunMethod("_onStop", (Object[]) Common.Null);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
                            Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
                            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                        }
                    }
                    //************************process cancelled: Authentifizierung neu starten
                    if (_description.equalsIgnoreCase("The process has been cancelled.")){
                        // Actions 1 to 3 restart authentication at once, with the same URL as
                        // their first run; only action 1 respects AusweisIdent here.
                        Common.LogImpl("4114557132","process cancelled",0);
                        // For example, action 2 gives index 1 and a new RUN_AUTH with action=tan.
                        switch (BA.switchObjectToInt(eid._action,1,2,3)){
                            case 0: {
                                if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("AusweisIdent")))){
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,serviceausweisident._url});
                                }else {
                                    reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=register"});
                                }
                                break;
                            }
                            case 1: {
                                reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=tan"});
                                break;
                            }
                            case 2: {
                                reflector.RunMethod("RunAuth",new Object[]{eid._action,starter._serverurl+"/eid/tctoken?action=login"});
                                break;
                            }
                        }

                    }
                    //***********************Keine Verbindung zum Service möglich**************
                    if (_description.equalsIgnoreCase("A trusted channel could not be opened.")){
                        // A trusted channel that could not be opened is excluded from the generic
                        // error branch above, so it is handled only here, and it resumes login.
                        Common.LogImpl("4114557150","keine Verbindung zum Service",0);
                        Common.LogImpl("4114557151","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                        reflector.RunMethod("_onStop", (Object[]) Common.Null);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
                        Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
                        Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                    }
                    //***********************Falsche NFC Karte, falsch für Testinstanz**************
                    if (_description.equalsIgnoreCase("The API function is unknown.")){
                        // An unknown API function is also excluded above; this path resumes eid
                        // rather than login and shows a longer toast about the ID card.
                        Common.LogImpl("4114557158","Falscher Ausweis",0);
                        Common.LogImpl("4114557159","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                        reflector.RunMethod("_onStop", (Object[]) Common.Null);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Die Echtheit Ihres Personalausweises konnte nicht überprüft werden. "+"Bitte stellen Sie sicher, dass Sie einen echten Personalausweis verwenden. "+"Bitte beachten Sie, dass Testanwendungen die Verwendung eines Testausweises erfordern."),true);
                        Common.CallSubDelayed(ba,eid.getObject(),"Activity_Resume");
                        Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                    }
                }
                //*************************Werte an die Activity übergeben******************
                Common.CallSubDelayed3(ba,eid.getObject(),"GetValues",_receivedmessage,_retrycounter);
            }
        }

        return "";
    }

	
	/**
	 * Raised as "resume" by setPin, setCan and setPuk when their send fails; it calls eid's
	 * Activity_Resume at once.
	 */
	public String _resume_fire() throws Exception {
		Common.LogImpl("4114688001", "REsume FIRE ", Colors.Magenta);
		Common.CallSubNew(ba, eid.getObject(), "Activity_Resume");
		return "";
	}

	/**
	 * Only the flag changes here; no command goes to the SDK.
	 */
	public String _setaccept(boolean value) throws Exception {
		Common.LogImpl("4114032641", "SET ACCEPT - VALUE: " + BA.ObjectToString(value), 0);
		if (value) {
			cardaccepted = true;
		} else {
			cardaccepted = false;
		}
		return "";
	}

	/**
	 * Calls setCan through the reflector; failures are handled there and do not reach this caller.
	 */
	public String _setcan(String can) throws Exception {
		Common.LogImpl("4114163713", "SET CAN", Colors.Red);
		reflector.RunMethod("setCan", new Object[]{can});
		return "";
	}

	/**
	 * Only the flag changes here; no panel is updated.
	 */
	public String _setcardattached(boolean value) throws Exception {
		Common.LogImpl("4113901569", "SET CARD ATTACHED - VALUE: " + BA.ObjectToString(value), Colors.Red);
		if (value) {
			cardAttached = true;
		} else {
			cardAttached = false;
		}
		return "";
	}

	/**
	 * After the PIN is sent, the process panel is queued through _updatePin, even when setPin
	 * failed and raised resume.
	 */
	public String _setpin(String pin) throws Exception {
		Common.LogImpl("4114098177", "SET PIN", Colors.Red);
		reflector.RunMethod("setPin", new Object[]{pin});
		_updatePin();
		return "";
	}

	/**
	 * Calls setPuk through the reflector, which sends SET_PUK and handles its own failures.
	 */
	public String _setpuk(String puk) throws Exception {
		Common.LogImpl("4114229249", "SET PUK", Colors.Red);
		reflector.RunMethod("setPuk", new Object[]{puk});
		return "";
	}

	/**
	 * Same effect as cancelSession, clearing only the starter session flag; the bridge is not
	 * called.
	 */
	public String _stopsession() throws Exception {
		Common.LogImpl("4114294785", "STOP SESSION BY onStop", Colors.Red);
		starter._sessionactive = false;
		return "";
	}

	/**
	 * Stores the sender so subs can read it as Sender.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Returning SubNotFound for every sub leaves the dispatch to BA's method lookup in htSubs.
		return BA.SubDelegator.SubNotFound;
	}
	
	public void init(String packageName) 
	{
		// The action string names the SDK's start-service intent, and setting the package makes
		// the intent explicit for the given app.
		Intent mIntent = new Intent("com.governikus.ausweisapp2.START_SERVICE");
		mIntent.setPackage(packageName);
		
		// The service is started before binding, so it keeps running after the unbind calls, which
		// matches the notes in the unbind methods.
		ba.context.getApplicationContext().startService(mIntent);
		
		// BIND_AUTO_CREATE creates the service if needed; the connection arrives asynchronously in
		// mServiceConnection.
		serviceBound = ba
				.context
				.getApplicationContext()
				.bindService(mIntent, mServiceConnection,
						 Context.BIND_AUTO_CREATE);
		// Logs only whether the bind request was accepted, not whether it has connected yet.
		BA.Log("service bound:");
		BA.Log(String.valueOf(serviceBound));
	}
	
	

	public void _onStop() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onStop: unbind Service");
		// The bound check makes repeated lifecycle calls safe; only the first one unbinds.
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			bound = false;
		}
		
	}
	/**
	 * Only logs; this does not bind or initialise anything.
	 */
	public void _onCreate() {
		BA.Log("onCreate");
	
	}
	/**
	 * Same unbind steps as _onStop and _onPause.
	 */
	public void _onDestroy() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onDestroy: unbind Service");
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			bound = false;
		}
		
	}
	
	/**
	 * Only logs; it does not bind again, so a new initSdk is needed after an unbind.
	 */
	public void _onResume() {
		BA.Log("onResume");
	}

	/**
	 * Same unbind steps as _onStop and _onDestroy.
	 */
	public void _onPause() {
		/* 
		 * Unbind only - the AusweisApp continues.
		 */
		BA.Log("onPause: unbind Service");
		if (bound) {
			
			ba.context.getApplicationContext().unbindService(mServiceConnection);
			bound = false;
		}
		
	}
	
	
	/**
	 * The action parameter is not sent; only the token URL goes into the RUN_AUTH command.
	 */
	public void RunAuth(Integer action, String tcToken) {
		
		// send cmd to start authentication
		try {
			
			// Backslashes are escaped before quotes; in the other order, the backslashes added for
			// quotes would be doubled. For example a"b becomes a\"b, and a trailing newline ends
			// the command.
			String msg = "{\"cmd\": \"RUN_AUTH\", \"tcTokenURL\": \"" + String.valueOf(tcToken).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";
			
			// Sent under the callback's current session id, which is null until sessionIdGenerated
			// has run.
			mSdk.send(mCallback.mSessionID, msg);
				
		} catch (Exception e) {
			// Any failure, including a null mSdk, is only logged; the caller is not told that
			// authentication did not start.
			BA.Log("RunAuth exeption catched:");
			BA.Log(String.valueOf(e));
			
		}
	}

	public void Accept() {
		
		try {
			
			BA.Log("ACCEPT");
			// The command text is fixed, so nothing needs escaping.
			mSdk.send(mCallback.mSessionID, "{\"cmd\": \"ACCEPT\"}\n");
				
		} catch (Exception e) {
			BA.Log("Accept exeption catched:");
			BA.Log(String.valueOf(e));
			
		} 
	}
	public void setPin(String pin) 
	{
		try {
			// The PIN is escaped the same way as the token URL in RunAuth.
			String msg = "{\"cmd\": \"SET_PIN\", \"value\": \"" + String.valueOf(pin).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";
			
			BA.Log("set pin in java method");
			mSdk.send(mCallback.mSessionID, msg);
			// Raises done_fire with "pin done" as soon as the send returns, not when the SDK
			// answers.
			MethodThatRaiseEvent("done","pin done");
		} catch (Exception e) {
			BA.Log("setPin exeption catched:");
			BA.Log(String.valueOf(e));
			// On failure the service is unbound first, and then resume brings eid back through
			// _resume_fire.
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}


	public void setCan(String can) 
	{
		try 
		{
			String msg = "{\"cmd\": \"SET_CAN\", \"value\": \"" + String.valueOf(can).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";

			// Unlike setPin, a successful send raises no event.
			mSdk.send(mCallback.mSessionID, msg);
		} 
		catch (Exception e) 
		{
			BA.Log("setCan exeption catched:");
			BA.Log(String.valueOf(e));
			// Same recovery as setPin: unbind, then the resume event.
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}
	

	/**
	 * Sends SET_PUK with the value escaped as in setPin; on failure it unbinds and raises resume.
	 */
	public void setPuk(String puk) 
	{
		try 
		{
			String msg = "{\"cmd\": \"SET_PUK\", \"value\": \"" + String.valueOf(puk).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}\n";

			mSdk.send(mCallback.mSessionID, msg);
		} 
		catch (Exception e) 
		{
			BA.Log("setPuk exeption catched:");
			BA.Log(String.valueOf(e));
			_onStop();
			MethodThatRaiseEvent2("resume");
		} 
	}
	

	/**
	 * Returns the live SDK reference, which may be null before connection or after a disconnect.
	 */
	public IAusweisApp2Sdk getmSdk() {
		
		return mSdk;
	}
	


	/**
	 * Returns the single callback instance that holds the session id.
	 */
	public LocalCallback getmCallback() {
		
		return mCallback;
	}

	public void MethodThatRaiseEvent(String EventName,String data) 
	{
		// Lowercasing with BA.cul builds the sub name; for example "receiver" becomes
		// "receiver_fire". raiseEventFromUI posts the event to the main thread, so binder
		// callbacks can reach UI subs.
		ba.raiseEventFromUI(this, EventName.toLowerCase(BA.cul) + "_fire",data);
	}
	
	/**
	 * Same as MethodThatRaiseEvent but with no argument; for example "resume" becomes
	 * "resume_fire".
	 */
	public void MethodThatRaiseEvent2(String EventName) 
	{
		ba.raiseEventFromUI(this, EventName.toLowerCase(BA.cul) + "_fire");
	}


	/**
	 * Returns the callback's session id, null before the SDK has generated one.
	 */
	public String getSessionId() {
		BA.Log("sessionid in java");
		BA.Log(getmCallback().mSessionID);
		return getmCallback().mSessionID;
		
		
	}


	public void Cancel() {
		
		try {

			// Failures are logged only, so _resetcard goes on to clear the session even when
			// CANCEL was not delivered.
			mSdk.send(mCallback.mSessionID, "{\"cmd\": \"CANCEL\"}\n");
			

		} catch (Exception e) {
			BA.Log("Cancel failed:");
			BA.Log(String.valueOf(e));

		}
		
		
	}


	
	/**
	 * Only intents that carry an NFC tag extra have any effect; any other intent is ignored.
	 */
	public void handleIntent(Intent intent) {
		
		// getParcelableExtra returns null when the extra is missing, which the check below
		// handles.
		Tag t = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		/* Pass the Android Tag to the AusweisApp and make it process the RF communications
			and channel through it */
		if (t != null) {

	    	try
	    	{
		    	// Hands the tag to the SDK under the current session, so the SDK talks to the card
		    	// through it.
		    	mSdk.updateNfcTag(mCallback.mSessionID,t);
		    	BA.Log("Update ncf tag");
	    	}
	    	catch(Exception e)
	    	{
	    		BA.Log("handle Intent error:");
	    		BA.Log(String.valueOf(e));
	    	}
		}}

	/**
	 * Clears both card flags and hides the process panel; no SDK command is sent.
	 */
	public String _resetpanels() throws Exception {
		cardAttached = false;
		cardaccepted = false;
		// Queued, so the panel changes after the current handler finishes.
		Common.CallSubDelayed2(ba, eid.getObject(), "ShowProcessPanel", false);
		return "";
	}

	/**
	 * Clears the flags first, then sends CANCEL to the SDK, then marks the starter session as
	 * inactive.
	 */
	public String _resetcard() throws Exception {
		cardAttached = false;
		cardaccepted = false;
		Cancel();
		cancelSession();
		return "";
	}

	public String _restartapp(String packageName) throws Exception {
		// The launch intent is looked up for the package name passed in; _receiver_fire passes
		// this app's own package.
		Intent i = ba.context.getPackageManager().getLaunchIntentForPackage(packageName);
		// NEW_TASK together with CLEAR_TASK clears the current task, so the app starts again from
		// its launch activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		ba.context.startActivity(i);
		return "";
	}

	/**
	 * Queues showing the process panel; called after a PIN has been sent.
	 */
	public String _updatePin() throws Exception {
		Common.CallSubDelayed2(ba, eid.getObject(), "ShowProcessPanel", true);
		return "";
	}

	/**
	 * Its result is accept()'s empty string, after cardaccepted has been set.
	 */
	public String _handleaux() throws Exception {
		return accept();
	}
}
