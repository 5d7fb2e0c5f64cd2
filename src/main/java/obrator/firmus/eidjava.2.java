package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator{

/**
 * Every field below holds one obrator.firmus module and starts as null. Nothing in this class ever
 * assigns any of them, so any code reading one must expect null until it is set elsewhere.
 */
public obrator.firmus.contactsurvey _contactsurvey = null;
public obrator.firmus.contactsettings _contactsettings = null;
/**
 * This is the only field whose name differs from its type name (healthcalendar rather than
 * health_calendar), so searching for the field by its type name will not find it.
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
}
