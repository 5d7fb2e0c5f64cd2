package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class functions
{
    private static functions mostCurrent = new functions();
    public vaccinationcalendar vaccinationcalendar = null;
    public vaccinationoverlay vaccinationoverlay = null;
    public validation validation = null;
    public b4xcollections b4xcollections = null;

    public static Object getObject()
    {
        // This is a static code module with no instance to return, so any caller asking for one
        // fails here.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns false as soon as a required page has no image; true if every required page has one.
     * With no bonus page list, or an empty one, the answer comes from hasEditPage(ba, 1) instead.
     */
    public static boolean bonusPagesComplete(BA ba) throws Exception
    {
        Map _pagemap = new Map();
        String _linkedimage;

        Common.LogImpl("4128843777","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList.IsInitialized()),0);
        // The size check keeps the loop from running on an empty list, so an empty list reaches
        // the hasEditPage fallback.
        if (mostCurrent.starter.bonusPagesList.IsInitialized() && mostCurrent.starter.bonusPagesList.getSize()>0) { 
            Common.LogImpl("4128843779","Bonuspageslist: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList),0);
            {
                final int step4 = 1;
                final int limit4 = (int) (mostCurrent.starter.bonusPagesList.getSize()-1);
                for (int p = (int) (0) ; (step4 > 0 && p <= limit4) || (step4 < 0 && p >= limit4); p += step4) {
                    _pagemap = new Map();
                    _pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(_pagemap, (java.util.Map) mostCurrent.starter.bonusPagesList.Get(p));
                    _linkedimage = BA.ObjectToString(_pagemap.Get((Object)("Image")));
                    // a required page without a linked image is not complete
                    if (0==BA.ObjectToNumber(_pagemap.Get((Object)("Optional"))) && (_linkedimage.trim().length()==0 || 4==BA.ObjectToNumber(_pagemap.Get((Object)("Nachweisart"))) && _linkedimage.equalsIgnoreCase(""))) { 
                        return false;
                    };
                }
            };
            return true;
        };
        return hasEditPage(ba,(int) (1));
    }

    /**
     * Applies exactly the same page rule as bonusPagesComplete, including the hasEditPage(ba, 1)
     * fallback.
     */
    public static boolean bonusPagesOk(BA ba) throws Exception
    {
        Map _pagemap = new Map();
        String _linkedimage;

        Common.LogImpl("4128909313","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList.IsInitialized()),0);
        if (mostCurrent.starter.bonusPagesList.IsInitialized() && mostCurrent.starter.bonusPagesList.getSize()>0) { 
            Common.LogImpl("4128909315","Bonuspageslist: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList),0);
            {
                final int step4 = 1;
                final int limit4 = (int) (mostCurrent.starter.bonusPagesList.getSize()-1);
                for (int p = (int) (0) ; (step4 > 0 && p <= limit4) || (step4 < 0 && p >= limit4); p += step4) {
                    _pagemap = new Map();
                    _pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(_pagemap, (java.util.Map) mostCurrent.starter.bonusPagesList.Get(p));
                    _linkedimage = BA.ObjectToString(_pagemap.Get((Object)("Image")));
                    // A page counts as required only when Optional is 0, and a whitespace-only
                    // Image counts as missing.
                    if (0==BA.ObjectToNumber(_pagemap.Get((Object)("Optional"))) && (_linkedimage.trim().length()==0 || 4==BA.ObjectToNumber(_pagemap.Get((Object)("Nachweisart"))) && _linkedimage.equalsIgnoreCase(""))) { 
                        return false;
                    };
                }
            };
            return true;
        };
        return hasEditPage(ba,(int) (1));
    }

    /**
     * A non-empty bonus page list takes precedence, and the edit page is then ignored. A null,
     * uninitialized, non-map or empty edit page yields true.
     */
    public static boolean allPagesReady(BA ba,Map _editpage) throws Exception
    {
        boolean _checkboxeslist = false;
        List _bonuslisttosend = null;
        boolean _multicheckboxproof = false;
        Map _checkboxpages = null;
        int _i = 0;
        int _cbid = 0;

        Common.LogImpl("4128581633","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList.IsInitialized()),0);
        if (mostCurrent.starter.bonusPagesList.IsInitialized() && mostCurrent.starter.bonusPagesList.getSize()>0) { 
            Common.LogImpl("4128581635","AllPagesReady: "+BA.ObjectToString(mostCurrent.starter.bonusPagesList),0);
            if (!_checkpagesaccepted(ba,mostCurrent.starter.bonusPagesList)) { 
                return false;
            };
            return true;
        }else if(_editpage!= null && _editpage.IsInitialized() && _editpage.getObjectOrNull() instanceof java.util.Map) { 
            if (_editpage.getSize()>0) { 
                _checkboxeslist = BA.ObjectToBoolean(_editpage.GetDefault((Object)("checkboxsList"),(Object)(Common.False)));
                _bonuslisttosend = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _editpage.GetDefault((Object)("bonusListToSend"),Common.Null));
                _multicheckboxproof = BA.ObjectToBoolean(_editpage.GetDefault((Object)("multiCheckboxProof"),(Object)(Common.False)));
                _checkboxpages = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _editpage.GetDefault((Object)("checkboxPages"),Common.Null));
                // Checkbox pages are enforced only when both checkboxsList and multiCheckboxProof
                // are true.
                if (_checkboxeslist && _multicheckboxproof && _bonuslisttosend!= null && _checkboxpages!= null) { 
                    // The checkbox state must already be valid before any page is examined.
                    if (!mostCurrent.newprogramtui.checkboxesValid) { 
                        return false;
                    };
                    // every checked checkbox that has pages needs those pages accepted
                    {
                        final int step19 = 1;
                        final int limit19 = (int) (_bonuslisttosend.getSize()-1);
                        for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i += step19) {
                            // The id is truncated to an int and boxed as an Integer for the
                            // lookup, so checkboxPages keys of another numeric type would not
                            // match. Ids without pages are skipped.
                            _cbid = (int) (BA.ObjectToNumber(_bonuslisttosend.Get(_i)));
                            if (_checkboxpages.ContainsKey((Object)(_cbid)) && !_checkpagesaccepted(ba,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _checkboxpages.Get((Object)(_cbid))))) { 
                                return false;
                            };
                        }
                    };
                };
            };
        };
        return true;
    }
}
