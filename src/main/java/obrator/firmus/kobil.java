/*
 * Wraps an external authentication SDK, reached only by reflection through JavaObject, as a B4A
 * class whose subs forward calls to it. _initialize must run first. It loads the SDK factory and
 * the static API class, builds a listener proxy, and asks the factory for the SDK instance, which
 * it stores in _sdkwrapper. _init, activation, device and web-view calls are then sent to that
 * stored instance by method name. Callbacks from the SDK come back through the proxy into
 * _listener_event, which only logs them, so nothing the SDK reports changes state here.
 */
package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class kobil extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, shared by all instances of this class. The first instance to initialize
     * fills it by reflecting over this class's methods, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The ba == null guard makes repeated calls keep the first BA. Class globals are still reset
     * on every call, so any JavaObjects held in the fields are replaced with empty ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.kobil");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which replaces the five SDK-related fields with fresh
        // empty objects. A call made before _initialize has set them up would reach an SDK object
        // that was never created.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", obrator.firmus.kobil.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Handle on the SDK's static API class, set up in _initialize and not read anywhere else here.
 */
public anywheresoftware.b4j.object.JavaObject _astsdkclass = null;
/**
 * Context-like object supplied by the caller, passed to the factory both for getSdk and for
 * isDeviceSupported.
 */
public anywheresoftware.b4j.object.JavaObject _parentobject = null;
public anywheresoftware.b4j.object.JavaObject _astsdkfactory = null;
/**
 * Proxy that implements the SDK listener interface, built in _initialize and given to getSdk. It
 * starts as a plain Object only as a placeholder.
 */
public Object _listenerevent = null;
/**
 * The SDK instance that every forwarding sub except _isdevicesupported calls into. Until
 * _initialize runs it is an empty JavaObject wrapping nothing.
 */
public anywheresoftware.b4j.object.JavaObject _sdkwrapper = null;
public dateutils _dateutils = null;
public htmltags _htmltags = null;
public scaleviews _scaleviews = null;
public xuiviewsutils _xuiviewsutils = null;
public main _main = null;
public configsettings _configsettings = null;
public process _process = null;
public activitymanager _activitymanager = null;
public address _address = null;
public allconversations _allconversations = null;
public aservice _aservice = null;
public aubelegupload _aubelegupload = null;
public aucam _aucam = null;
public auchildsick _auchildsick = null;
public aupruefung _aupruefung = null;
public bankaccountoverview _bankaccountoverview = null;
public bankaccounts _bankaccounts = null;
public barmenia _insurancepartner = null;
public bkkanmeldung _bkkanmeldung = null;
public bonusbook _bonusbook = null;
public bonusbookbertelsmann _partnerbonusbook = null;
public bonusmain _bonusmain = null;
public bonusmaintui _otherpartnerbonusmain = null;
public calculatepoints _calculatepoints = null;
public cencode _cencode = null;
public changename _changename = null;
public chatbot _chatbot = null;
public clayoutsettings _clayoutsettings = null;
public clientadvisor _clientadvisor = null;
public closeappinfo _closeappinfo = null;
public configcolor _configcolor = null;
public confightml _confightml = null;
public configimage _configimage = null;
public configtext _configtext = null;
public contact _contact = null;
public contactsettings _contactsettings = null;
public contactsurvey _contactsurvey = null;
public customersurvey _customersurvey = null;
public dashboard _dashboard = null;
public device _device = null;
public eau _eau = null;
public eaupayment _eaupayment = null;
public editimage _editimage = null;
public egk _egk = null;
public egkfotoupload _egkfotoupload = null;
public egkpin _egkpin = null;
public egkrequest _egkrequest = null;
public egktreatmentcertificate _egktreatmentcertificate = null;
public eid _eid = null;
public epaident _epaident = null;
public externlink _externlink = null;
public family _family = null;
public faq _faq = null;
public firebasemessaging _firebasemessaging = null;
public foreignhealthcertificate _foreignhealthcertificate = null;
public formmanager _formmanager = null;
public formsandpayment _formsandpayment = null;
public functions _functions = null;
public healthcalendar _healthcalendar = null;
public htmlinfo _htmlinfo = null;
public httputils2service _httputils2service = null;
public internalsearch _internalsearch = null;
public itan _itan = null;
public jsonmenulist _jsonmenulist = null;
public login _login = null;
public membershipcertificate _membershipcertificate = null;
public messages _messages = null;
public messagethemegroup _messagethemegroup = null;
public mydata _mydata = null;
public mytakepicture _mytakepicture = null;
public newbankaccount _newbankaccount = null;
public newbonus _newbonus = null;
public newdevice _newdevice = null;
public newprogram _newprogram = null;
public newprogrambertelsmann _partnernewprogram = null;
public newprogramtui _otherpartnernewprogram = null;
public newregister _newregister = null;
public news _news = null;
public newthemestart _newthemestart = null;
public offices _offices = null;
public passback _passback = null;
public passwordforgot _passwordforgot = null;
public patientreceipt _patientreceipt = null;
public payment _payment = null;
public programs _programs = null;
public programsbertelsmann _partnerprograms = null;
public refreshpass _refreshpass = null;
public returncall _returncall = null;
public scanner _scanner = null;
public serviceadresschange _serviceadresschange = null;
public serviceappcode _serviceappcode = null;
public serviceattachment _serviceattachment = null;
public serviceaubelegupload _serviceaubelegupload = null;
public serviceausweisident _serviceausweisident = null;
public servicebankaccount _servicebankaccount = null;
public servicebarmenia _serviceinsurancepartner = null;
public servicebkkanmeldung _servicebkkanmeldung = null;
public servicebonuscancel _servicebonuscancel = null;
public servicebonusupload _servicebonusupload = null;
public servicecall _servicecall = null;
public servicechangename _servicechangename = null;
public servicechatbot _servicechatbot = null;
public servicechecktan _servicechecktan = null;
public servicechildauupload _servicechildauupload = null;
public serviceconnectionstate _serviceconnectionstate = null;
public servicecontact _servicecontact = null;
public servicecustomersurvey _servicecustomersurvey = null;
public servicedatadownload _servicedatadownload = null;
public servicedataupdate _servicedataupdate = null;
public servicedeletebankaccounts _servicedeletebankaccounts = null;
public servicedsgvocert _servicedsgvocert = null;
public serviceegkfotoupload _serviceegkfotoupload = null;
public serviceegkrequest _serviceegkrequest = null;
public serviceegktreatment _serviceegktreatment = null;
public serviceeid _serviceeid = null;
public serviceepaident _serviceepaident = null;
public serviceforeignhealthcertificate _serviceforeignhealthcertificate = null;
public serviceformmanagerdoc _serviceformmanagerdoc = null;
public servicegetegkpinoffices _servicegetegkpinoffices = null;
public servicegetsingelprocess _servicegetsingelprocess = null;
public servicegettan _servicegettan = null;
public servicehealthcalendar _servicehealthcalendar = null;
public serviceinternalsearch _serviceinternalsearch = null;
public servicelogerror _servicelogerror = null;
public servicelogin _servicelogin = null;
public servicemembershipcertificate _servicemembershipcertificate = null;
public servicemessagedelete _servicemessagedelete = null;
public servicemessagethreaddelete _servicemessagethreaddelete = null;
public servicemobileregister _servicemobileregister = null;
public servicepassback _servicepassback = null;
public servicepasswordconfig _servicepasswordconfig = null;
public servicepasswordforgot _servicepasswordforgot = null;
public servicepatientreceipt _servicepatientreceipt = null;
public servicepayment _servicepayment = null;
public serviceprocess _serviceprocess = null;
public serviceprocessback _serviceprocessback = null;
public serviceprocessfiledownload _serviceprocessfiledownload = null;
public servicepublicnews _servicepublicnews = null;
public servicerefreshpass _servicerefreshpass = null;
public serviceregister _serviceregister = null;
public serviceregtan _serviceregtan = null;
public servicesearch _servicesearch = null;
public servicesendegkpinappointment _servicesendegkpinappointment = null;
public servicesendmessage _servicesendmessage = null;
public servicesetitan _servicesetitan = null;
public servicesetloginnews _servicesetloginnews = null;
public servicesickpaycert _servicesickpaycert = null;
public servicestudentadvertises _servicestudentadvertises = null;
public servicestudentimmatrikulation _servicestudentimmatrikulation = null;
public servicestudentsignin _servicestudentsignin = null;
public servicetan _servicetan = null;
public servicetoken _servicetoken = null;
public servicetransmitdata _servicetransmitdata = null;
public serviceupdatemessagestatus _serviceupdatemessagestatus = null;
public serviceusersettings _serviceusersettings = null;
public servicevaccination _servicevaccination = null;
public servicevaccinationbook _servicevaccinationbook = null;
public settings _settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler _showmessageviewhandler = null;
public sickpaycert _sickpaycert = null;
public starter _starter = null;
public student _student = null;
public studentadvertises _studentadvertises = null;
public studentfaq _studentfaq = null;
public studentimmatrikulation _studentimmatrikulation = null;
public studentsignin _studentsignin = null;
public tanentry _tanentry = null;
public transition _transition = null;
public vaccination _vaccination = null;
public vaccinationbook _vaccinationbook = null;
public vaccinationcalendar _vaccinationcalendar = null;
public vaccinationoverlay _vaccinationoverlay = null;
public validation _validation = null;
public b4xcollections _b4xcollections = null;
public boolean  _checkserverreachable() throws Exception{
// The SDK's reply is converted with ObjectToBoolean. The if (true) form means the return false
// below is never reached.
if (true) return BA.ObjectToBoolean(_sdkwrapper.RunMethod("doCheckServerReachable",(Object[])(__c.Null)));
return false;
}
public String  _class_globals() throws Exception{
_astsdkclass = new anywheresoftware.b4j.object.JavaObject();
_parentobject = new anywheresoftware.b4j.object.JavaObject();
_astsdkfactory = new anywheresoftware.b4j.object.JavaObject();
_listenerevent = new Object();
_sdkwrapper = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public String  _closewebview(anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
// Passes the activity's underlying Android object, not the B4A wrapper, so the SDK receives a type
// it knows.
_sdkwrapper.RunMethod("closeWebView",new Object[]{(Object)(_activity.getObject())});
return "";
}
public String  _closewebviewdefault() throws Exception{
// Same SDK method as _closewebview but with a null argument array, so the SDK method is picked by
// the shorter argument list.
_sdkwrapper.RunMethod("closeWebView",(Object[])(__c.Null));
return "";
}
public String  _doconnecthwdevice(String _deviceid) throws Exception{
// The device ID is passed unchanged, as given by the caller.
_sdkwrapper.RunMethod("doConnectHwDevice",new Object[]{(Object)(_deviceid)});
return "";
}
public String  _dodeactivate() throws Exception{
_sdkwrapper.RunMethod("doDeactivate",(Object[])(__c.Null));
return "";
}
public String  _dodetecthwdevices() throws Exception{
_sdkwrapper.RunMethod("doDetectHwDevices",(Object[])(__c.Null));
return "";
}
public String  _doactivation(String _activationcode,String[] _appidphrasetranscodes,String _devicename,String[] _additionalcabaseurls) throws Exception{
// Sends four arguments to the SDK's activation method. The spelling of the method name must match
// the SDK's own method, because lookup is by name at runtime.
_sdkwrapper.RunMethod("doActiviation",new Object[]{(Object)(_activationcode),(Object)(_appidphrasetranscodes),(Object)(_devicename),(Object)(_additionalcabaseurls)});
return "";
}
public String  _doactivationwithenvironment(String _activationcode,String[] _appidphrasetranscodes,String _devicename,String[] _additionalcabaseurls,String _environ) throws Exception{
// Same SDK method as _doactivation with the environment added as a fifth argument. The extra
// argument count decides which SDK overload the reflective call picks.
_sdkwrapper.RunMethod("doActiviation",new Object[]{(Object)(_activationcode),(Object)(_appidphrasetranscodes),(Object)(_devicename),(Object)(_additionalcabaseurls),(Object)(_environ)});
return "";
}
public String  _exit() throws Exception{
// Passes the integer 0 as the only argument. The log line is written after the call returns, so it
// does not appear if the SDK call throws.
_sdkwrapper.RunMethod("exit",new Object[]{(Object)(0)});
__c.LogImpl("4149159939","exit ast-sdk",0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4j.object.JavaObject _parent) throws Exception{
// Must run before the steps below, since CreateEventFromUI needs the BA that innerInitialize
// creates.
innerInitialize(_ba);
_parentobject = _parent;
// The factory is created with its no-argument constructor, found by its fully qualified class
// name.
_astsdkfactory.InitializeNewInstance("com.kobil.midapp.ast.sdk.AstSdkFactory",(Object[])(__c.Null));
_astsdkclass.InitializeStatic("com.kobil.midapp.ast.api.AstSdk");
// The event prefix "listener" routes every listener-interface call to the listener_event sub
// below, with the interface method name and its arguments.
_listenerevent = _astsdkclass.CreateEventFromUI(ba,"com.kobil.midapp.ast.api.AstSdkListener","listener",__c.Null);
// getSdk takes the unwrapped parent object and the listener proxy. The returned instance is
// wrapped in a new JavaObject so the other subs can call RunMethod on it.
_sdkwrapper = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _astsdkfactory.RunMethod("getSdk",new Object[]{(Object)(_parentobject.getObject()),_listenerevent}));
return "";
}
public String  _init(String _baseurl,byte[] _publickeybytes,String _keyalgorithm) throws Exception{
// Needs a completed _initialize; otherwise it runs against the empty JavaObject that
// _class_globals left in _sdkwrapper.
_sdkwrapper.RunMethod("init",new Object[]{(Object)(_baseurl),(Object)(_publickeybytes),(Object)(_keyalgorithm)});
__c.LogImpl("4149028868","init ast-sdk",0);
return "";
}
public boolean  _isdevicesupported() throws Exception{
// Asks the factory, not the SDK instance, so it depends only on _astsdkfactory and _parentobject
// having been set by _initialize.
if (true) return BA.ObjectToBoolean(_astsdkfactory.RunMethod("isDeviceSupported",new Object[]{(Object)(_parentobject.getObject())}));
return false;
}
// Logs each SDK listener callback, one line per argument.
public Object  _listener_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.collections.List _list1 = null;
// A null argument array logs only the method name, through the else branch below.
if (_args!= null){
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1 = anywheresoftware.b4a.keywords.Common.ArrayToList(_args);
{
final int step4 = 1;
// The limit is size minus one. For an empty but non-null array the limit is -1, the loop body
// never runs, and nothing at all is logged, not even the method name.
final int limit4 = (int) (_list1.getSize()-1);
// With step 1, only the first half of the condition matters: for three arguments, _k takes the
// values 0, 1 and 2 and writes lines like "name: value".
for (int _k = (int) (0) ; (step4 > 0 && _k <= limit4) || (step4 < 0 && _k >= limit4); _k = ((int)(0 + _k + step4)) ) {
__c.LogImpl("4148963333",_methodname+": "+BA.ObjectToString(_list1.Get(_k)),0);
 }
};
 }else {
__c.LogImpl("4148963336",_methodname,0);
 };
// Every callback receives null as the return value, whatever the SDK listener method declares.
return null;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender in the shared holder before reporting that this class resolves no sub by name
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
