package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class eidjava extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public String sessionId = "";
    public String intentData = "";

    public  String accept() throws Exception{
        Common.LogImpl("4113967105", "ACCEPT", Colors.Red);
        this.javaBridge.RunMethod("Accept", (Object[])Common.Null);
        // Set only after the bridge call returns; if "Accept" throws, accepted keeps its old
        // value.
        accepted = true;
        return "";
    }
    public  String cancelSession() throws Exception{
        Common.LogImpl("4114425857", "STOP SESSION BY CANCEL", Colors.Red);
        // Only the starter flag is cleared; the bridge is not called, and accepted and
        // cardAttached keep their values.
        starter.sessionActive = false;
        return "";
    }
    public String _class_globals() throws Exception{
        javaBridge = new JavaObject();
        sessionId = "";
        intentResult = "";
        params = new Map();
        activeSessionId = "";
        token = "";
        cardAttached = false;
        accepted = false;
        intentData = "";
        status = "";
        note = "";
        return "";
    }
    public  String onStop() throws Exception{
        this.javaBridge.RunMethod("_onStop", (Object[])Common.Null);
        return "";
    }
    public  String getIntentData() throws Exception{
        return intentData;
    }
    public  String refreshSessionId() throws Exception{
        // A null or missing id from the bridge comes out as a string here, not as null.
        this.sessionId = BA.ObjectToString(this.javaBridge.RunMethod("getSessionId", new Object[0]));
        // the session id itself is not written to the log
        Common.LogImpl("4114491395", "sessionid in b4a class: " + (sessionId.equals("") ? "empty" : "set"), 0);
        return "";
    }
    public  String handleIntentWrapper(IntentWrapper intent) throws Exception{
        // the intent is only passed on while no intent data is held
        if (intentData.equalsIgnoreCase("")) {
            Common.LogImpl("4113704962", "HANDLE INTENT", Colors.Red);
            this.javaBridge.RunMethod("handleIntent", new Object[]{(Object)(intent.getObject())});
        }
        return "";
    }
    public  String initSdk(String newSessionId) throws Exception{
        Common.LogImpl("4113770497", "INIT SDK", Colors.Red);
        this.javaBridge.RunMethod("init", new Object[]{(Object)(newSessionId)});
        // Clearing intentData here lets the next handleIntentWrapper call forward its intent to
        // the bridge again.
        intentData = "";
        return "";
    }
    public  String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // Replaces the plain JavaObject set in _class_globals with one converted against this
        // class.
        javaBridge = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
        intentData = "";
        return "";
    }
    /**
     * Returns the flag held in this class; the bridge is not asked.
     */
    public  boolean checkCardAttached() throws Exception{
        Common.LogImpl("4113836033", "IS CARD ATTACHED: " + BA.ObjectToString(cardAttached), Colors.Red);
        return cardAttached;
    }

}
