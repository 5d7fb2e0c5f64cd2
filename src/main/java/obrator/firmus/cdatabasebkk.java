package obrator.firmus;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implementing BA.SubDelegator lets the B4A runtime hand sub calls for this class to it by name.
 */
public class cdatabasebkk extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so one map from sub name to reflected method is shared by every instance; it starts
     * null and nothing here fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

 /**
  * Every field starts null, and reading one before it is assigned throws NullPointerException, so
  * each must be set before first use.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public obrator.firmus.database _db = null;
public b4a.example.maputilities _mu = null;
public b4a.example.dateutils _dateutil = null;
public b4a.example.htmltags _h = null;
public b4a.example.scaleviews _sv = null;
public b4a.example.xuiviewsutils _xui = null;
public obrator.firmus.main _main = null;
public obrator.firmus.configsettings _configsettings = null;
public obrator.firmus.process _process = null;
public obrator.firmus.activitymanager _activitymanager = null;
public obrator.firmus.address _address = null;
public obrator.firmus.allconversations _allconversations = null;
public obrator.firmus.aservice _aservice = null;
public obrator.firmus.aubelegupload _aubelegupload = null;
public obrator.firmus.aucam _aucam = null;
public obrator.firmus.auchildsick _auchildsick = null;
public obrator.firmus.aupruefung _aupruefung = null;
public obrator.firmus.bankaccountoverview _bankaccountoverview = null;
public obrator.firmus.bankaccounts _bankaccounts = null;
/**
 * This field's name differs from its type's name, as do the two bonus-book fields below, so find
 * their uses by type as well as by name.
 */
public obrator.firmus.barmenia _partnerinsurance = null;
public obrator.firmus.bkkanmeldung _bkkanmeldung = null;
public obrator.firmus.bonusbook _bonusbook = null;
public obrator.firmus.bonusbookbertelsmann _companybonusbook = null;
public obrator.firmus.bonusmain _bonusmain = null;
public obrator.firmus.bonusmaintui _partnerbonusmain = null;
public obrator.firmus.calculatepoints _calculatepoints = null;
public obrator.firmus.cencode _cencode = null;
public obrator.firmus.changename _changename = null;
public obrator.firmus.chatbot _chatbot = null;
public obrator.firmus.clayoutsettings _clayoutsettings = null;
public obrator.firmus.clientadvisor _clientadvisor = null;
public obrator.firmus.closeappinfo _closeappinfo = null;
public obrator.firmus.configcolor _configcolor = null;
public obrator.firmus.confightml _confightml = null;
public obrator.firmus.configimage _configimage = null;
public obrator.firmus.configtext _configtext = null;
public obrator.firmus.contact _contact = null;
public obrator.firmus.contactsettings _contactsettings = null;
public obrator.firmus.contactsurvey _contactsurvey = null;
public obrator.firmus.customersurvey _customersurvey = null;
public obrator.firmus.dashboard _dashboard = null;
public obrator.firmus.device _device = null;
public obrator.firmus.eau _eau = null;
public obrator.firmus.eaupayment _eaupayment = null;
public obrator.firmus.editimage _editimage = null;
public obrator.firmus.egk _egk = null;
public obrator.firmus.egkfotoupload _egkfotoupload = null;
public obrator.firmus.egkpin _egkpin = null;
public obrator.firmus.egkrequest _egkrequest = null;
public obrator.firmus.egktreatmentcertificate _egktreatmentcertificate = null;
public obrator.firmus.eid _eid = null;
public obrator.firmus.epaident _epaident = null;
public obrator.firmus.externlink _externlink = null;
public obrator.firmus.family _family = null;
public obrator.firmus.faq _faq = null;
public obrator.firmus.firebasemessaging _firebasemessaging = null;
public obrator.firmus.foreignhealthcertificate _foreignhealthcertificate = null;
public obrator.firmus.formmanager _formmanager = null;
public obrator.firmus.formsandpayment _formsandpayment = null;
}
