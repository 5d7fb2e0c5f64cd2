package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

/**
 * Interprets each JSON message from the eID component and drives the eid and login activities:
 * panels, toasts, restarts and the start of authentication.
 */
public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private BA ba;
    public String _this = "";

	/**
	 * Always returns an empty string. Results reach the activities only through delayed sub calls
	 * and the shared fields.
	 */
	public String _receiver_fire(String receivedmsg)throws Exception{
        anywheresoftware.b4a.objects.collections.Map metadata = null;
        anywheresoftware.b4a.objects.collections.JSONParser metadata4 = null;
        anywheresoftware.b4a.objects.collections.Map _themap = null;
        anywheresoftware.b4a.objects.collections.Map _resultmap = null;
        anywheresoftware.b4a.objects.collections.Map _cardmap = null;
        int _retrycounter = 0;
        String _msg = "";
        String _description = "";
        String _major = "";
        String _message = "";
        Common.LogImpl("4114556929","Fire: "+Common.SmartStringFormatter("",receivedmsg),0);
        // Kept in a field because the success branch later replaces it with "success", and that
        // replaced value is what GetValues receives.
        _receivedmessage = receivedmsg;
        metadata = new anywheresoftware.b4a.objects.collections.Map();
        metadata.Initialize();
        _themap = new anywheresoftware.b4a.objects.collections.Map();
        _resultmap = new anywheresoftware.b4a.objects.collections.Map();
        _cardmap = new anywheresoftware.b4a.objects.collections.Map();
        metadata4 = new anywheresoftware.b4a.objects.collections.JSONParser();
        _retrycounter = 0;
        _msg = "";
        _description = "";
        _major = "";
        _message = "";
        // An empty message is treated as a network failure. The process is stopped, login is
        // resumed and a back key press is sent to eid.
        if (_receivedmessage.equalsIgnoreCase("")){
            Colors colors = Common.Colors;
            Common.LogImpl("4114557182","EID ACTIVITY_KEYPRESS",Colors.Magenta);
            Common.LogImpl("4114557183","receivedmsg nicht erhalten",0);
            reflector.RunMethod("_onStop", (Object[]) Common.Null);
            Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
            Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
            KeyCodes keyCodes = Common.KeyCodes;
            // The back key is queued with CallSubDelayed2, so eid handles it only after this call
            // has returned.
            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
        }else {
            // The raw message is wrapped as the value of a "json" key so the parser always yields
            // a map. Get("json") then extracts the original object.
            metadata4.Initialize("{'json':"+_receivedmessage+"}");
            _themap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), metadata4.NextObject().Get("json"));
            Common.LogImpl("4114556947","map get json",0);
            if (receivedmsg.equalsIgnoreCase("INSERT_CARD")){
                Common.ToastMessageShow(BA.ObjectToCharSequence("Bitte Ausweis verbinden"),false);
            }
            // This check does not end processing. A message carrying both "error" and "msg" still
            // goes on to the branch for the "msg" key below, which also ends in GetValues.
            if (_themap.ContainsKey((Object)("error")) && _themap.ContainsKey((Object)("msg"))){
                _msg = BA.ObjectToString(_themap.Get((Object)("error")));
                // BAD_STATE resets the panels, restarts the app by package name and then queues
                // the info panel.
                if (BA.ObjectToString(_themap.Get((Object)("msg"))).equalsIgnoreCase("BAD_STATE")){
                    _resetpanels();

                    anywheresoftware.b4a.keywords.B4AApplication b4AApplication = Common.Application;
                    _restartapp(B4AApplication.getPackageName());
                    Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                }
                if (_msg.equalsIgnoreCase("You must provide 6 digits")){
                    Common.ToastMessageShow(BA.ObjectToCharSequence("Die Pin muss 6-stellig sein"),true);
                }
            }
            // Exactly one of "attached", "aux" or "msg" is handled, in that order of priority.
            if (_themap.ContainsKey((Object)("attached"))){
                //*******************WAIT FOR CARD**************************
                if (_themap.ContainsKey((Object)("card")) && _themap.Get((Object)("card")) == null){
                    Common.LogImpl("4114556978","KEINE KARTE",0);
                    cardconnected = false;
                    cardaccepted = false;
                    boolean sessionpanelvisible = BA.ObjectToBoolean(Common.CallSubNew(ba,eid.getObject(),"isSessionpanelVisible"));
                    Boolean processpanelvisible = BA.ObjectToBoolean(Common.CallSubNew(ba,eid.getObject(),"isProcesspanelVisible"));
                    if (processpanelvisible){
                        _resetcard();
                        Common.CallSubDelayed2(ba,eid.getObject(),"ShowInfoPanel",true);
                    }
                    // The session is reset only when the card is gone and the session panel is
                    // showing.
                    if (eid.cardpresent == false && sessionpanelvisible ==true){
                        //wenn die Karte entfernt wurde und das Sessionpanel sichtbar ist, wird zurückgesetzt
                        Common.LogImpl("4114556997","Karte entfernt, cancel",0);
                        _resetcard();
                    }
                }else {
                    // Authentication is started only while cardaccepted is false. Otherwise the
                    // card is just marked as connected.
                    if (cardaccepted == false){
                        Common.LogImpl("4114557007","KARTE VERBUNDEN",0);
                        Common.CallSubDelayed2(ba,eid.getObject(),"ShowProcessPanel",true);
                        cardconnected = true;
                        //****************Auth starten****************
                        _cardmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("card")));

                        // Both flags are read as strings and later compared case-insensitively
                        // with "true". Any other value lets authentication continue.
                        deactivated = BA.ObjectToString(_cardmap.Get((Object)("deactivated")));
                        inoperative = BA.ObjectToString(_cardmap.Get((Object)("inoperative")));

                        // The card's retry counter is forwarded to eid before the flag checks, so
                        // eid receives it even when the card is rejected.
                        Common.CallSubDelayed2(ba,eid.getObject(),"setRetryCounterStart",_cardmap.Get((Object)("retryCounter")));

                        // A deactivated or inoperative card returns early, before any RunAuth
                        // call.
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
                        Colors colors = Common.Colors;
                        Common.LogImpl("4114557038","ID CARD OK - RUN AUTH",Colors.Red);
                        // The AusweisIdent setting selects the service URL. Otherwise a tctoken
                        // URL is built on starter.statustext.
                        if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("AusweisIdent")))){
                            Common.LogImpl("4114557042","auseis ident in eid java",0);
                            // switchObjectToInt gives the position of the match, so authmode 1
                            // becomes case 0 and authmode 5 becomes case 1. Any other mode starts
                            // nothing.
                            switch (BA.switchObjectToInt(eid.authmode,1,5)){
                                case 0: {
                                    Common.LogImpl("4114557045","serviceausweisident url: "+serviceausweisident.url,0);
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,serviceausweisident.url});
                                    break;
                                }
                                case 1: {
                                    Common.LogImpl("4114557048","serviceausweisident url: "+serviceausweisident.url,0);
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,serviceausweisident.url});
                                    break;
                                }
                            }
                        }else {
                            // authmode 1 to 6 map to the actions register, tan, login, egkpin,
                            // passwordforgot and changephone. Any other mode starts nothing.
                            switch (BA.switchObjectToInt(eid.authmode,1,2,3,4,5,6)){
                                case 0: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=register"});
                                    break;
                                }
                                case 1: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=tan"});
                                    break;
                                }
                                case 2: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=login"});
                                    break;
                                }
                                case 3: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=egkpin"});
                                    break;
                                }
                                case 4: {
                                    //wechsel zum eidpasswort vergessen
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=passwordforgot"});
                                    Common.LogImpl("4114557065","URL eid: "+starter.statustext+"/eid/tctoken?action=passwordforgot",0);
                                    break;
                                }
                                case 5: {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=changephone"});
                                    break;
                                }
                            }}
                    }else {
                        Common.LogImpl("4114557072","accepted: "+BA.ObjectToString(cardaccepted),0);
                        cardconnected = true;
                    }
                }
            }else if (_themap.ContainsKey((Object)("aux"))){
                Common.LogImpl("4114557083","aux",0);
                _handleaux();
            }else if (_themap.ContainsKey((Object)("msg"))){
                //*************************AUTH_MESSAGES******************
                if (_themap.ContainsKey((Object)("reader"))){
                    // The retry counter stays at 0 unless the message carries a reader object with
                    // a card.
                    anywheresoftware.b4a.objects.collections.Map temp = (anywheresoftware.b4a.objects.collections.Map)AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("reader")));
                    anywheresoftware.b4a.objects.collections.Map temp2 = (anywheresoftware.b4a.objects.collections.Map)AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), temp.Get((Object)("card")));

                    _retrycounter = (int) BA.ObjectToNumber(temp2.Get((Object)("retryCounter")));
                }
                if (_themap.ContainsKey((Object)("result"))){
                    _resultmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _themap.Get((Object)("result")));
                    _description = BA.ObjectToString(_resultmap.Get((Object)("description")));
                    _message = BA.ObjectToString(_resultmap.Get((Object)("message")));
                    _major = BA.ObjectToString(_resultmap.Get((Object)("major")));
                    // The major result is matched with contains, so only its "#ok" or "#error"
                    // suffix matters.
                    if (_major.contains("resultmajor#ok")){
                        //VERBINDUNG OK
                        if (_themap.ContainsKey((Object)("url"))){
                            _this = BA.ObjectToString(_themap.Get((Object)("url")));
                            Common.LogImpl("4114557106","getRefreshAdress: "+_this,0);
                            _receivedmessage = "success";
                            _resetpanels();
                            _setcardconnected(false);
                        }

                    }else if (_major.contains("resultmajor#error")){
                        // A failed authenticity check resumes eid. Other errors resume login
                        // instead.
                        if (_message.contains("The authenticity of your ID card could not be confirmed.")){
                            Colors colors = Common.Colors;
                            Common.LogImpl("4114557113","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                            Common.LogImpl("4114557114","Falscher Ausweis",0);
                            reflector.RunMethod("_onStop", (Object[]) Common.Null);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Die Echtheit Ihres Personalausweises konnte nicht "+"verifiziert werden."),true);
                            Common.CallSubDelayed(ba,eid.getObject(),"Activity_Resume");
                            KeyCodes keyCodes = Common.KeyCodes;
                            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                        }else {
                            Colors colors = Common.Colors;
                            Common.LogImpl("4114557121","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                            reflector.RunMethod("_onStop", (Object[]) Common.Null);
                            Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
                            Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
                            KeyCodes keyCodes = Common.KeyCodes;
                            Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                        }
                    }
                    //************************process cancelled: Authentifizierung neu starten
                    if (_description.equalsIgnoreCase("The process has been cancelled.")){
                        Common.LogImpl("4114557132","process cancelled",0);
                        switch (BA.switchObjectToInt(eid.authmode,1,2,3)){
                            case 0: {
                                if (BA.ObjectToBoolean(configsettings.settings.Get((Object)("AusweisIdent")))){
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,serviceausweisident.url});
                                }else {
                                    reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=register"});
                                }
                                break;
                            }
                            case 1: {
                                reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=tan"});
                                break;
                            }
                            case 2: {
                                reflector.RunMethod("RunAuth",new Object[]{eid.authmode,starter.statustext+"/eid/tctoken?action=login"});
                                break;
                            }
                        }

                    }
                    //***********************Keine Verbindung zum Service möglich**************
                    if (_description.equalsIgnoreCase("A trusted channel could not be opened.")){
                        Common.LogImpl("4114557150","keine Verbindung zum Service",0);
                        Colors colors = Common.Colors;
                        Common.LogImpl("4114557151","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                        reflector.RunMethod("_onStop", (Object[]) Common.Null);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unbekannter Netzwerkfehler. Bitte überprüfen Sie Ihre Netzwerkverbindung und starten Sie den Vorgang neu"),true);
                        Common.CallSubDelayed(ba,login.getObject(),"Activity_Resume");
                        KeyCodes keyCodes = Common.KeyCodes;
                        Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                    }
                    //***********************Falsche NFC Karte, falsch für Testinstanz**************
                    if (_description.equalsIgnoreCase("The API function is unknown.")){
                        Common.LogImpl("4114557158","Falscher Ausweis",0);
                        Colors colors = Common.Colors;
                        Common.LogImpl("4114557159","EID ACTIVITY_KEYPRESS",Colors.Magenta);
                        reflector.RunMethod("_onStop", (Object[]) Common.Null);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Die Echtheit Ihres Personalausweises konnte nicht überprüft werden. "+"Bitte stellen Sie sicher, dass Sie einen echten Personalausweis verwenden. "+"Bitte beachten Sie, dass Testanwendungen die Verwendung eines Testausweises erfordern."),true);
                        Common.CallSubDelayed(ba,eid.getObject(),"Activity_Resume");
                        KeyCodes keyCodes = Common.KeyCodes;
                        Common.CallSubDelayed2(ba,eid.getObject(),"Activity_KeyPress", (int) (KeyCodes.KEYCODE_BACK));
                    }
                }
                //*************************Werte an die Activity übergeben******************
                Common.CallSubDelayed3(ba,eid.getObject(),"GetValues",_receivedmessage,_retrycounter);
            }
        }

        return "";
    }
}
