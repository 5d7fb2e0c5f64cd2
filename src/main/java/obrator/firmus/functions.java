/*
 * Static helpers for an Android app built on the B4A runtime. They check whether the pages of a
 * bonus submission are complete, shrink and filter uploaded files, convert and shift dates written
 * as dd.MM.yyyy or yyyy-MM-dd, resolve content URIs, format stored addresses and manage the
 * launcher badge. The state they share lives in other modules: the page list in
 * starter._bonuspageslist and the page lists and flags on newProgramPartner are read and edited in
 * place, and configsettings.settings supplies limits and switches. The page checks form a chain:
 * allPagesReady calls areAllPagesReady, which calls checkImageRange on each page and
 * hasImageInOderGroup for pages left empty inside a group. Many of the date helpers set the global
 * DateTime.DateFormat and leave it changed, so a caller that formats dates afterwards must set its
 * own format first.
 */
package obrator.firmus;
import anywheresoftware.b4a.keywords.Common;
import b4a.example.dateutils;
import b4a.example.htmltags;
import b4a.example.scaleviews;
import b4a.example.xuiviewsutils;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import android.graphics.Bitmap;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import android.view.View;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import com.maximus.mimetype.MimeType;
import de.donmanfred.PDFRendererwrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;
import de.donmanfred.ShortcutBadgerwrapper;

public class functions
{
    /**
     * The single object through which every static method reaches the other modules, for example
     * mostCurrent.starter._bonuspageslist or mostCurrent.newProgramPartner._pagelists.
     */
    private static functions mostCurrent = new functions();

    //Modules
    public Common common = null;
    /**
     * Supplies _setdate, which _plusminusmonths uses to turn a year, month and day back into ticks
     * before formatting.
     */
    public dateutils dateUtils = null;
    public htmltags htmlTags = null;
    /**
     * Supplies _scaleview, which _scaleallpages, _scalepagesfrom and _scalepage apply to each
     * view.
     */
    public scaleviews scaleViews = null;
    public xuiviewsutils xuiViewsUtils = null;
    public main main = null;
    /**
     * Its settings map is read by _updatebadge for the badge switch; the other methods read
     * configsettings.settings directly through the class.
     */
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
    /**
     * Every field starts as null and nothing in this class sets it; reading one before assignment
     * yields null. The static members this class reaches through them work all the same.
     */
    public httputils2service httpUtils2Service = null;
    public internalsearch internalSearch = null;


    public itan itan = null;

    public jsonmenulist jsonMenuList = null;


    public login login = null;
    public membershipcertificate membershipCertificate = null;
    public messages messages = null;
    public messagethemegroup messageThemeGroup = null;
    public mydata myData = null;

    public mytakepicture myTakePicture = null;
    public newbankaccount newBankAccount = null;
    public newbonus newBonus = null;
    public newdevice newDevice = null;
    public newprogram newProgram = null;
    public newprogrambertelsmann newProgramEmployer = null;
    /**
     * Holds the page state this class depends on: allPagesReady reads _checkboxesvalid,
     * _updatepageimage reads _haspages and _pagelists, and _updatepageimage also sets the _updated
     * flag.
     */
    public newprogramtui newProgramPartner = null;
    public newregister newRegister = null;
    public news news = null;
    public newthemestart newThemeStart = null;

    public offices offices = null;
    public passback passback = null;
    public passwordforgot passwordForgot = null;
    public patientreceipt patientReceipt = null;
    public payment payment = null;
    public programs programs = null;
    public programsbertelsmann programsEmployer = null;
    public refreshpass refreshPass = null;
    public returncall returnCall = null;
    public scanner scanner = null;
    public serviceadresschange serviceAddressChange = null;
    public serviceappcode serviceAppCode = null;
    public serviceattachment serviceAttachment = null;
    public serviceaubelegupload serviceAuBelegUpload = null;
    public serviceausweisident serviceAusweisIdent = null;
    public servicebankaccount serviceBankAccount = null;
    public servicebarmenia servicePartnerInsurer = null;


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

/**
 * Each field starts null. Every use in this class reads a static member through one, which Java
 * resolves by the field's type, so no NullPointerException follows.
 */
public serviceforeignhealthcertificate foreignHealthCertificateService = null;
public serviceformmanagerdoc formManagerDocService = null;
public servicegetegkpinoffices getEgkPinOfficesService = null;
public servicegetsingelprocess getSingleProcessService = null;
public servicegettan getTanService = null;
public servicehealthcalendar healthCalendarService = null;
public serviceinternalsearch internalSearchService = null;
public servicelogerror logErrorService = null;
public servicelogin loginService = null;
public servicemembershipcertificate membershipCertificateService = null;
public servicemessagedelete messageDeleteService = null;
public servicemessagethreaddelete messageThreadDeleteService = null;
public servicemobileregister mobileRegisterService = null;
public servicepassback passBackService = null;
public servicepasswordconfig passwordConfigService = null;
public servicepasswordforgot passwordForgotService = null;
public servicepatientreceipt patientReceiptService = null;
public servicepayment paymentService = null;
public serviceprocess processService = null;
public serviceprocessback processBackService = null;
public serviceprocessfiledownload processFileDownloadService = null;
public servicepublicnews publicNewsService = null;
public servicerefreshpass refreshPassService = null;
public serviceregister registerService = null;
public serviceregtan regTanService = null;
public servicesearch searchService = null;
public servicesendegkpinappointment sendEgkPinAppointmentService = null;
public servicesendmessage sendMessageService = null;
public servicesetitan setTanService = null;
public servicesetloginnews setLoginNewsService = null;
public servicesickpaycert sickPayCertService = null;
public servicestudentadvertises studentAdvertisesService = null;
public servicestudentimmatrikulation studentImmatrikulationService = null;
public servicestudentsignin studentSigninService = null;
public servicetan tanService = null;
public servicetoken tokenService = null;
public servicetransmitdata transmitDataService = null;
public serviceupdatemessagestatus updateMessageStatusService = null;
public serviceusersettings userSettingsService = null;
public servicevaccination vaccinationService = null;
public servicevaccinationbook vaccinationBookService = null;

public settings settings = null;
public sharing_service _sharing_service = null;
public showmessageviewhandler showMessageViewHandler = null;
public sickpaycert sickPayCert = null;
/**
 * Source of the shared bonus page list (_bonuspageslist), the database helper (dbHelper) and the
 * device manufacturer text (_manufacturer) used across this class.
 */
public starter starter = null;
public student student = null;
public studentadvertises studentAdvertises = null;
public studentfaq studentFaq = null;
public studentimmatrikulation studentImmatrikulation = null;
public studentsignin studentSignin = null;
public tanentry tanEntry = null;
public transition transition = null;
public vaccination vaccination = null;
public vaccinationbook vaccinationBook = null;
    public vaccinationcalendar vaccinationcalendar = null;
    public vaccinationoverlay vaccinationoverlay = null;
    /**
     * Supplies _isvaliddate, which _subtractmonths calls repeatedly while it steps the day back.
     */
    public validation validation = null;
    public b4xcollections b4xcollections = null;

    /**
     * A code module has no instance object to hand out, so any call fails at once with a
     * RuntimeException.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Returns false as soon as a required page has no image; true if every required page has one.
     * With no bonus page list, or an empty one, the answer comes from _fileexistss(ba, 1) instead.
     */
    public static boolean bonusPagesComplete(BA ba) throws Exception
    {
        Map _pagemap = new Map();
        String _linkedimage;

        Common.LogImpl("4128843777","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist.IsInitialized()),0);
        // The size check keeps the loop from running on an empty list, so an empty list reaches
        // the _fileexistss fallback.
        if (mostCurrent.starter._bonuspageslist.IsInitialized() && mostCurrent.starter._bonuspageslist.getSize()>0) { 
            Common.LogImpl("4128843779","Bonuspageslist: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist),0);
            {
                final int step4 = 1;
                final int limit4 = (int) (mostCurrent.starter._bonuspageslist.getSize()-1);
                for (int p = (int) (0) ; (step4 > 0 && p <= limit4) || (step4 < 0 && p >= limit4); p += step4) {
                    _pagemap = new Map();
                    // Each list entry must be a java.util.Map; any other element type fails this
                    // cast with a ClassCastException.
                    _pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(_pagemap, (java.util.Map) mostCurrent.starter._bonuspageslist.Get(p));
                    _linkedimage = BA.ObjectToString(_pagemap.Get((Object)("Image")));
                    // a required page without a linked image is not complete
                    if (0==BA.ObjectToNumber(_pagemap.Get((Object)("Optional"))) && (_linkedimage.trim().length()==0 || 4==BA.ObjectToNumber(_pagemap.Get((Object)("Nachweisart"))) && _linkedimage.equals("0"))) { 
                        // Because && binds tighter than ||, the test reads: Optional is 0, and
                        // either Image is blank or Nachweisart is 4 with Image exactly "0".
                        // Example: a required page of Nachweisart 4 with Image "0" stops here,
                        // while Image "1" passes; an optional page never stops the loop.
                        return false;
                    };
                }
            };
            // Every entry passed, so a non-empty list that holds only optional pages counts as
            // complete.
            return true;
        };
        // Without usable list data, the answer depends only on whether edit_Seite1.jpg exists in
        // the internal directory.
        return _fileexistss(ba,(int) (1));
    }

    /**
     * Applies exactly the same page rule as bonusPagesComplete, including the _fileexistss(ba, 1)
     * fallback.
     */
    public static boolean bonusPagesOk(BA ba) throws Exception
    {
        Map _pagemap = new Map();
        String _linkedimage;

        Common.LogImpl("4128909313","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist.IsInitialized()),0);
        if (mostCurrent.starter._bonuspageslist.IsInitialized() && mostCurrent.starter._bonuspageslist.getSize()>0) { 
            Common.LogImpl("4128909315","Bonuspageslist: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist),0);
            {
                final int step4 = 1;
                final int limit4 = (int) (mostCurrent.starter._bonuspageslist.getSize()-1);
                // Entries are checked in list order, and the first required page that fails ends
                // the scan.
                for (int p = (int) (0) ; (step4 > 0 && p <= limit4) || (step4 < 0 && p >= limit4); p += step4) {
                    _pagemap = new Map();
                    _pagemap = (Map) AbsObjectWrapper.ConvertToWrapper(_pagemap, (java.util.Map) mostCurrent.starter._bonuspageslist.Get(p));
                    _linkedimage = BA.ObjectToString(_pagemap.Get((Object)("Image")));
                    if (0==BA.ObjectToNumber(_pagemap.Get((Object)("Optional"))) && (_linkedimage.trim().length()==0 || 4==BA.ObjectToNumber(_pagemap.Get((Object)("Nachweisart"))) && _linkedimage.equals("0"))) { 
                        return false;
                    };
                }
            };
            return true;
        };
        return _fileexistss(ba,(int) (1));
    }

    /**
     * Decides readiness from the first source that has data: the starter page list when it is
     * initialized and non-empty, otherwise the _editpage map. With neither, or with an _editpage
     * that lacks the checkbox setup, the result is true.
     */
    public static boolean allPagesReady(BA ba,Map _editpage) throws Exception
    {
        boolean _checkboxeslist = false;
        List _bonuslisttosend = null;
        boolean _multicheckboxproof = false;
        Map _checkboxpages = null;
        int _i = 0;
        int _cbid = 0;

        Common.LogImpl("4128581633","Starter.bonusPagesList.IsInitialized: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist.IsInitialized()),0);
        if (mostCurrent.starter._bonuspageslist.IsInitialized() && mostCurrent.starter._bonuspageslist.getSize()>0) { 
            Common.LogImpl("4128581635","AllPagesReady: "+BA.ObjectToString(mostCurrent.starter._bonuspageslist),0);
            // Hands the per-page rules to areAllPagesReady; any checkbox data in _editpage is
            // ignored on this path.
            if (!areAllPagesReady(ba,mostCurrent.starter._bonuspageslist)) { 
                return false;
            };
            return true;
        }else if(_editpage!= null && _editpage.IsInitialized() && _editpage.getObjectOrNull() instanceof java.util.Map) { 
            if (_editpage.getSize()>0) { 
                // Missing keys fall back to False or Null; a Null list or map leaves its wrapper
                // uninitialized, which the test below catches.
                _checkboxeslist = BA.ObjectToBoolean(_editpage.GetDefault((Object)("checkboxsList"),(Object)(Common.False)));
                _bonuslisttosend = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _editpage.GetDefault((Object)("bonusListToSend"),Common.Null));
                _multicheckboxproof = BA.ObjectToBoolean(_editpage.GetDefault((Object)("multiCheckboxProof"),(Object)(Common.False)));
                _checkboxpages = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _editpage.GetDefault((Object)("checkboxPages"),Common.Null));
                // All four conditions must hold; if any flag is false or either collection is
                // missing, no checkbox pages are checked and the method returns true.
                if (_checkboxeslist && _multicheckboxproof && _bonuslisttosend.IsInitialized() && _checkboxpages.IsInitialized()) { 
                    // Read from newProgramPartner, so that module must have validated the
                    // checkboxes before this call for the result to be true.
                    if (!mostCurrent.newProgramPartner._checkboxesvalid) { 
                        return false;
                    };
                    // every checked checkbox that has pages needs those pages accepted
                    {
                        final int step19 = 1;
                        final int limit19 = (int) (_bonuslisttosend.getSize()-1);
                        for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i += step19) {
                            // Each entry of bonusListToSend is a checkbox id, converted to int
                            // before it is looked up in checkboxPages.
                            _cbid = (int) (BA.ObjectToNumber(_bonuslisttosend.Get(_i)));
                            // Ids with no entry in checkboxPages need no pages; for the others,
                            // the stored list goes through the same page rules as the starter
                            // list. Example: bonusListToSend [5, 8] with pages stored only under 8
                            // checks just the list for 8.
                            if (_checkboxpages.ContainsKey((Object)(_cbid)) && !areAllPagesReady(ba,(List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _checkboxpages.Get((Object)(_cbid))))) { 
                                return false;
                            };
                        }
                    };
                };
            };
        };
        // Reached after a successful checkbox scan and also for a null, uninitialized or empty
        // _editpage, so missing data counts as ready.
        return true;
    }

      /**
       * Rewrites fileName in the internal directory as a JPEG at quality 100, shrinking it first
       * when it exceeds the ImageMaxBytes setting. The file is overwritten in place, and the
       * returned string is always empty.
       */
      public static String saveImageWithinLimit(BA ba, String fileName, boolean skipResize)throws Exception {
          File.OutputStreamWrapper output;int fileSize,fileMaxSize;
          CanvasWrapper.BitmapWrapper bw;
        // The byte count is cast to int, so the size comparison assumes files below 2^31 bytes.
        fileSize=(int)(File.Size(File.getDirInternal(),fileName));
        Common.LogImpl("4126681091","BitmapSizeAdaptation: "+BA.NumberToString(fileSize), 0);
        // The limit comes from configsettings.settings and is compared in bytes against the file
        // size.
        fileMaxSize=(int) BA.ObjectToNumber(configsettings.settings.Get("ImageMaxBytes"));
        // The bitmap is loaded before the branch because both paths write it back out.
        bw = Common.LoadBitmap(File.getDirInternal(),fileName);
        // When skipResize is true, or the file already fits, the image is still re-encoded once as
        // a JPEG at full quality, whatever format it had before.
        if(skipResize==false && (fileSize >fileMaxSize)) {
            Common.LogImpl("4126681096","image size zu gro\u00df", 0);
            // shrink by a quarter per pass until the JPEG fits the configured limit
            while (fileSize >fileMaxSize ){
                // Each pass scales the current bitmap, not the original, so the sizes compound:
                // 2000x1600 becomes 1500x1200 and then 1125x900, each pass keeping about 56% of
                // the pixels. The loop ends only once the rewritten file is no larger than the
                // limit.
                double w=bw.getWidth();
                double h=bw.getHeight();
                bw = bw.Resize((float)(w*0.75),(float)((h*0.75)),  true);
                output=Common.File.OpenOutput(Common.File.getDirInternal(), fileName, false);
                // Quality stays at 100 on every pass, so only the pixel count lowers the file
                // size.
                bw.WriteToStream(output.getObject(), 100,  BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
                output.Close();
                // The size is re-read from the rewritten file, and that is the value the loop
                // condition tests next.
                fileSize=(int)(Common.File.Size(Common.File.getDirInternal(),fileName));
                Common.LogImpl("4126681103","File.Size: "+BA.NumberToString(Common.File.Size(Common.File.getDirInternal(),fileName)), 0);
            }
        }
        else{
            output=Common.File.OpenOutput(Common.File.getDirInternal(), fileName, false);
            bw.WriteToStream(output.getObject(), 100,  BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
            output.Close();
            Common.LogImpl("4126681109","image size ok", 0);
        }
        return "";
    }

/**
 * Accepts filePathfile if its lower-cased path ends with one of the extensions in FileTypesList;
 * otherwise it shows an asynchronous message listing the allowed types and returns false. An empty
 * list accepts any file.
 */
public static boolean checkFileTypes(BA ba, String filePathfile,List  FileTypesList)throws Exception {
    int anz=0;
    if(FileTypesList.getSize()>0){
      String s="";
        anz=FileTypesList.getSize();
        String  en="";
        for (int i=0;i<anz;i++){
              // Entries are expected to have a leading dot, such as ".jpg"; the dot is cut off
              // when the names are listed.
              en=BA.ObjectToString(FileTypesList.Get(i));
            Common.LogImpl("4127074308","*"+en+"*", 0);
            // PDF is left out of the listed names; every other entry is appended as ", name".
            if(en.equalsIgnoreCase(".pdf")==false){
              s=s +  ", "+ en.substring(1);
            }
            // Only the path is lower-cased, not the entry, so an entry written in upper case never
            // matches.
            if(filePathfile.toLowerCase().endsWith(en) )
                return true;
        }

        String message=BA.ObjectToString(configtext.mimeMessages.Get("InvalidMimeTyp"));
        // Replaces %% in the configured text with the list minus its leading ", ". Example:
        // [".jpg", ".pdf", ".png"] builds ", jpg, png", which becomes "jpg, png".
        message=message.replace("%%",s.length()>=2?s.substring(2):s);
        // MsgboxAsync does not wait for the user, so false is returned while the message is still
        // showing.
        Common.MsgboxAsync(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence(""),(ba.processBA!=null)?ba.processBA:ba);
        return false;
    }
    return true;
    }

    /**
     * Returns true when a .gif upload is refused: the file is deleted from the internal directory
     * and a message is shown. Names that are not GIFs, and GIFs while uploads are allowed, give
     * false and leave the file alone.
     */
    public static boolean rejectGifUpload(BA ba, String filePathfile)throws Exception {
            if(filePathfile.toLowerCase().endsWith(".gif") ) {
                                // Only a stored Boolean false refuses GIFs; equals(false) does not
                                // match a text value such as "false".
                                if(configsettings.settings.Get("GifAnhangUploadErlaubt").equals(false)){
                    // Here filePathfile is used as a name inside the internal directory, not as a
                    // full path.
                    File.Delete(File.getDirInternal(),filePathfile);
                    Common.MsgboxAsync(BA.ObjectToCharSequence(configtext.gifMessages.Get("GifNichtErlaubt")), BA.ObjectToCharSequence(""),(ba.processBA!=null)?ba.processBA:ba);
                    return true;
                }
            }
            return false;
    }

    /**
     * Compares the given password and login with the last session stored in row ID 1 of
     * tbl_LetzteSession, and returns true only if both stored values exist and match.
     */
    public static boolean isSessionValid(BA ba, String logpw,String login )throws Exception {
           String storedLogin,storedPwText;
           storedLogin="";
           storedPwText="";
           database db;
           SQL.CursorWrapper cursor;
           db = obrator.firmus.starter.dbHelper.getDb();
           // Only the Login column of this result is read; the other selected columns go unused.
           cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), db._db.ExecQuery("SELECT Login,Passwort,Session,Session_bis" +
                   " FROM tbl_LetzteSession WHERE ID=1"));

           if (cursor.getRowCount() > 0) {
               cursor.setPosition(0);
               // The stored password text comes from cencode._get with the key "Passwort", not
               // from the cursor row.
               storedPwText = cencode._get(ba,"Passwort");
               storedLogin=cursor.GetString("Login");
            }
           // With no row, both stored values stay empty, which the check below turns into false.
           cursor.Close();

            // Both comparisons ignore case; upper-casing login first makes no difference to
            // equalsIgnoreCase.
            if(storedPwText.length()==0 || storedLogin.length()==0 || storedPwText.equalsIgnoreCase(logpw)==false || login.toUpperCase().equalsIgnoreCase(storedLogin)==false){
             return false;
             }
            else
                return true;
    }

    /**
     * A linear scan that turns each list item into text and returns true at the first
     * case-insensitive match; an empty list gives false.
     */
    public static boolean containsIgnoreCase(BA ba, String word, List list)throws Exception {
        for (int i = 0; i < list.getSize(); i++) {
            if (BA.ObjectToString(list.Get(i)).equalsIgnoreCase(word))
                return true;
        }
        return false;
    }

/**
 * Validates the numeric value entered for a required page of Nachweisart 7 against the page's Min
 * and Max. It tells newprogramtui, through SetMinOrMaxLabelToVisible, whether to show or hide the
 * matching label, and returns false only when a bound is broken.
 */
public static boolean checkImageRange(BA ba,Map nr)throws Exception {
        String labelSub="SetMinOrMaxLabelToVisible";
double optionalFlag;
float fb;
String imageValue;

              // Image holds the entered value as text; a comma is turned into a dot before the
              // value is tested and parsed, so "12,5" is read as 12.5.
              imageValue=BA.ObjectToString(nr.Get("Image"));
              optionalFlag=BA.ObjectToNumber(nr.Get("Optional"));

            Map labelData;
            // numeric pages (Nachweisart 7) must stay within Min/Max
            if(optionalFlag==0 && Common.IsNumber(imageValue.replace(",","."))
                    && BA.ObjectToNumber(nr.Get("Nachweisart"))==7){

                fb=(float)Double.parseDouble(imageValue.replace(",","."));
                // Max is tested first, and a value over Max returns before Min is looked at. A Max
                // or Min that is not a number is skipped.
                if(     (Common.IsNumber(BA.ObjectToString(nr.Get("Max")))==true)
                        && ((float) BA.ObjectToNumber(nr.Get("Max"))<fb)
                        )
                {
                    Common.LogImpl("4128778245","max Wert \u00fcberschirtten", 0);
                            labelData=new Map();
                            labelData.Initialize();
                            labelData.Put("visible",true);
                    labelData.Put("page",nr.getObject());
                    labelData.Put("minText",false);
                    // The label map carries the visible flag, the page map itself and minText,
                    // where false marks a broken maximum and true a broken minimum.
                    Common.CallSubNew2((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), labelSub, labelData);


                             return false;
                }

            else if(     (Common.IsNumber(BA.ObjectToString(nr.Get("Min")))==true)
                    &&( (float)BA.ObjectToNumber(nr.Get("Min"))>fb)
                    ){
                    // Example with Min 10 and Max 20: "25" fails on Max, "5" fails here, and "15"
                    // passes both and falls through to hide the label.
                    Common.LogImpl("4128778255","min Wert nicht erreicht", 0);
                            labelData=new Map();
                             labelData.Initialize();
                             labelData.Put("visible",true);
                             labelData.Put("page",nr.getObject());
                             labelData.Put("minText",true);
                            Common.CallSubNew2((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), labelSub, labelData);
                    return false;
                }
            }

            // value is in range: hide the min/max label
            if( BA.ObjectToNumber(nr.Get("Nachweisart"))==7) {
                // Runs for every Nachweisart 7 page that did not fail, including optional pages
                // and values that are not numbers, so a label shown earlier is hidden again.
                labelData=new Map();
                 labelData.Initialize();
                 labelData.Put("visible",false);
                 labelData.Put("page",nr.getObject());
                 labelData.Put("minText",true);
                Common.CallSubNew2 ((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), labelSub, labelData);
            }
            // Pages of any other Nachweisart always pass and cause no label call.
            return true;
    }

    /**
     * A module counts as available unless the ModuleAusWebservice setting is on and tbl_module has
     * no row whose Name equals moduleName. An empty moduleName is always available.
     */
    public static  boolean isModuleAvailable(BA ba, String  moduleName )throws Exception{
        if(     BA.ObjectToBoolean(configsettings.settings.Get("ModuleAusWebservice"))  &&
                moduleName.length()>0
                ){
            if(obrator.firmus.starter.dbHelper.getDb()._recordexists("tbl_module",
                    "Name",
                    moduleName) ==false){
                return false;
            }
        }
        return true;
    }

/**
 * Scans the whole page list for a page of the same Oder group that already holds a value. Group
 * names compare without regard to case, and an empty list gives false.
 */
public static boolean hasImageInOderGroup( BA ba,List   page,String oderGroup) throws Exception{
Map nr; int anz;
String imageValue;

    anz=page.getSize();

    for (int i=0;i<anz;i++){
        // Every entry must be a map; the wrapper gives access to its Oder, Image and Nachweisart
        // values.
        nr = (Map) AbsObjectWrapper.ConvertToWrapper (new Map(), (java.util.Map) page.Get(i));
        if( BA.ObjectToString(nr.Get("Oder")).equalsIgnoreCase(oderGroup) ){
            imageValue=BA.ObjectToString(nr.Get("Image"));
            // For Nachweisart 4 only the value "1" counts as set; other kinds need non-blank text.
            // When called from areAllPagesReady, the caller's own page also matches oderGroup, but
            // its Image never counts as set.
            if(     (imageValue.trim().length()>0 && (int) BA.ObjectToNumber(nr.Get("Nachweisart"))!=4)
               ||   ((int) BA.ObjectToNumber(nr.Get("Nachweisart"))==4  && imageValue.equals(BA.NumberToString(1)) )
              )
                return true;
        }
    }return false;

}

/**
 * Walks the page maps in order and returns false at the first page that is out of range, or that
 * is required but empty. An empty list counts as ready, and pages in an Oder group may stay empty
 * when another page of the group has a value.
 */
public static boolean areAllPagesReady(BA ba, List page )throws Exception{
    Map nr; int anz;
    String imageValue;
    String oderGroup;

    anz=page.getSize();

    for (int i=0;i<anz;i++){
         nr = (Map) AbsObjectWrapper.ConvertToWrapper (new Map(), (java.util.Map) page.Get(i));
         Common.LogImpl("4128647170",  BA.ObjectToString(nr.Get("Seite"))+" "+BA.ObjectToString(nr.Get("Image")), 0);
         imageValue=BA.ObjectToString(nr.Get("Image"));

            // Runs first on every page, so a required Nachweisart 7 value outside Min and Max
            // fails the list and shows its label even though a value is present.
            if(checkImageRange(ba,nr)==false)
                return false;

         oderGroup=BA.ObjectToString(nr.Get("Oder"));
         // This branch takes pages that have a value (for Nachweisart 4, anything but "0") and
         // pages outside any group. The length test here does not trim, so a value made only of
         // spaces enters this branch and then counts as blank in the required test.
         if(   (imageValue.length()!=0
               && (((int) BA.ObjectToNumber(nr.Get("Nachweisart"))!=4)
                 || (imageValue.equals(BA.NumberToString(0))==false)
                 ))
                 ||  (oderGroup.length()<=0)

           ){
            // Only required pages (Optional 0) can fail here. Example: an ungrouped required page
            // with Image "" returns false, and so does a Nachweisart 4 page with "0".
            if(BA.ObjectToNumber(nr.Get("Optional"))==0.0
                && ((imageValue.trim().length()==0)
                    ||(BA.ObjectToNumber(nr.Get("Nachweisart"))==4
                    && imageValue.equals(BA.NumberToString(0)))
                )
              ){
            Common.LogImpl("4128647182","AllPagesReady FALSE", Colors.Magenta);
            return false;
            }
         }
         // an empty page of an "Oder" group counts as ready if another page of the group has an image
        else if(hasImageInOderGroup(ba, page ,oderGroup) ==false){
                    // Example: pages A1 with Image "" and A2 with "scan.jpg" are both in group
                    // "A". A1 reaches this call, A2 is found, and the scan goes on. Optional flags
                    // play no part on this path.
                    return false;
         }
    }

    return true;
}

      /**
       * gueltigBis1970 is treated as seconds since 1970: it is multiplied by 1000 to compare with
       * DateTime.Now in milliseconds. Zero or negative values mean no expiry and give true.
       */
      public static boolean isNotExpired(BA ba, long gueltigBis1970)throws Exception {
          if(Common.IsNumber(BA.NumberToString(gueltigBis1970)) && gueltigBis1970>0
                  && DateTime.getNow()>(gueltigBis1970*1000))
              return false;

          return true;
      }
// Clears the launcher badge count (and on Android 8+ the notification with id 1)
public static String  _clearbadgecount(anywheresoftware.b4a.BA _ba) throws Exception{
de.donmanfred.ShortcutBadgerwrapper _badger = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("4129171457","Starter Devinfos  "+obrator.firmus.starter._manufacturer,anywheresoftware.b4a.keywords.Common.Colors.Red);
_badger = new de.donmanfred.ShortcutBadgerwrapper();
// The badger is bound to processBA when there is one, otherwise to the BA that was passed in.
_badger.Initialize(_ba.processBA == null ? _ba : _ba.processBA);
// The API 26 split matches _updatebadge, which posts its count through notification id 1 on those
// versions.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=26) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_n = new anywheresoftware.b4j.object.JavaObject();
// wrap the system NotificationManager and cancel notification 1
_n = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(),_jo.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_n.RunMethod("cancel",new Object[]{(Object)(1)});
// On API 26 and above, the badge count itself is removed only when the manufacturer text contains
// one specific name; other devices rely on the cancelled notification.
if (obrator.firmus.starter._manufacturer.toLowerCase().contains("huawei")) { 
_badger.removeCount(_ba.processBA != null ? _ba.processBA : _ba);
 };
 };
// Below API 26, the badge count is always removed.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<26) { 
_badger.removeCount(_ba.processBA != null ? _ba.processBA : _ba);};
return "";
}
/**
 * Calls WebView.clearCache(false) through reflection. With false, only the in-memory cache is
 * cleared and the cache files on disk are kept. The boolean is passed as the text "False" together
 * with its type name.
 */
public static String  _clearwebviewcache(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.WebViewWrapper _webviewm) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_webviewm.getObject());
_r.RunMethod2("clearCache","False","java.lang.boolean");
return "";
}
// Converts "dd.MM.yyyy" to "yyyy-MM-dd"; other input is returned unchanged
public static String  _germandatetoiso(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
// Regex.IsMatch needs the whole string to match, so surrounding spaces or a time part leave the
// input unchanged.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("(\\d\\d)\\.(\\d\\d)\\.(\\d\\d\\d\\d)",_datestring)) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring);
// DateTime.DateFormat is global and stays at yyyy-MM-dd after this call; later DateTime.Date calls
// anywhere format in ISO until the format is set again.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return _datestring;
 }
}
// Adds (plus) or subtracts a period like "N days", "N months" or "N years" to/from duedate
public static String  _datedifference(anywheresoftware.b4a.BA _ba,boolean _plus,String _ueberfaellig,String _duedate) throws Exception{
// The result is duedate moved by the period in _ueberfaellig and formatted as dd.MM.yyyy; _plus
// selects forward or backward. duedate must parse as dd.MM.yyyy.
long _tempdate_l = 0L;
long _dueberfaellig = 0L;
int _monthby = 0;
int _years = 0;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
anywheresoftware.b4a.keywords.Common.LogImpl("4126746626","DateDifference param: "+_ueberfaellig,0);
_tempdate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_duedate);
// The unit is picked by substring in the order day, month, year, so the first match wins.
if (_ueberfaellig.contains("day")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("4126746634","Days: "+_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("d")-1)).trim(),0);
// Text before the space in front of the unit is the count: "3 days" gives indexOf("d") = 2,
// substring(0, 1) = "3", so 3 calendar days. "3days" yields an empty substring and
// parseDouble throws. Floor drops fractions, so "1.5 days" counts as 1.
_dueberfaellig = (long) ((int) anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("d")-1)).trim()))));
 }else if(_ueberfaellig.contains("month")) { 
// Example: "2 months" gives _monthby 2, and _plusminusmonths takes the calendar step, lowering the
// day to fit the target month.
_monthby = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("m")-1)).trim()))));
try {
// On success, the month path returns here; only an exception falls through to the day arithmetic
// below.
return _plusminusmonths(_ba,_plus,_monthby,_duedate);
 } 
       catch (Exception e33) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("4126746644","DateDifference Fehler in Return MonthsDateDifference(plus, months): "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Red);
// fall back to 30 days per month
_dueberfaellig = (long) (_monthby*30);
 }
 }else if(_ueberfaellig.contains("year")) { 
// Years keep the month and day and change only the year field, through dateutils._setdate.
_years = (int) (anywheresoftware.b4a.keywords.Common.Floor((double)(Double.parseDouble(_ueberfaellig.substring((int) (0),(int) (_ueberfaellig.indexOf("y")-1)).trim()))));
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
return anywheresoftware.b4a.keywords.Common.DateTime.Date(b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_tempdate_l)+_years),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_tempdate_l)),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_tempdate_l)));
 }else {
return anywheresoftware.b4a.keywords.Common.DateTime.Date(b4a.example.dateutils._setdate(_ba,(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_tempdate_l)-_years),(int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_tempdate_l)),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_tempdate_l)));
 }
 }else {
// An unknown unit logs the value and shifts by zero days, so duedate comes back reformatted but
// unchanged.
anywheresoftware.b4a.keywords.Common.LogImpl("4126746654","DateDifference Fehler, falsche Konfig Wert: "+_ueberfaellig,anywheresoftware.b4a.keywords.Common.Colors.Red);
_dueberfaellig = (long) (0);
 };
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
// DateTime.Add with only the day argument set moves by calendar days. Example: "3 days" forward
// from the 30th of a 31-day month gives the 2nd of the next month.
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_tempdate_l,(int) (0),(int) (0),(int) (_dueberfaellig)));
 }else {
return anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.Add(_tempdate_l,(int) (0),(int) (0),(int) (-_dueberfaellig)));
 }
}
// Returns 1 if datestart is later, 2 if earlier, 0 if equal, -1 on invalid input
public static int  _comparedates(anywheresoftware.b4a.BA _ba,String _datestart,String _dateend) throws Exception{
long _startdate_l = 0L;
long _enddate_l = 0L;
// Both inputs are trimmed before the format check, so leading or trailing spaces are allowed.
_datestart = _datestart.trim();
_dateend = _dateend.trim();
// The pattern checks only the digit layout, not whether day and month are in range.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\.\\d\\d\\.\\d\\d\\d\\d",_datestart)==anywheresoftware.b4a.keywords.Common.False) { 
return (int) (-1);
 };
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\.\\d\\d\\.\\d\\d\\d\\d",_dateend)==anywheresoftware.b4a.keywords.Common.False) { 
return (int) (-1);
 };
// Leaves DateTime.DateFormat set to dd.MM.yyyy.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_startdate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestart);
_enddate_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dateend);
// Example: a start one day after the end returns 1, and a start one day before it returns 2.
if (_startdate_l>_enddate_l) { 
return (int) (1);
 }else if(_startdate_l<_enddate_l) { 
return (int) (2);
 }else {
return (int) (0);
 }
}
/**
 * Returns the date _count days before now. A count of 0 gives today, and a negative count gives a
 * future date: -3 gives three days ahead.
 */
public static String  _daysago(anywheresoftware.b4a.BA _ba,int _count) throws Exception{
long _now = 0L;
long _earlier = 0L;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Days are calendar days in the device time zone. The result uses whatever DateFormat is currently set.
_earlier = anywheresoftware.b4a.keywords.Common.DateTime.Add(_now,(int) (0),(int) (0),(int) (-_count));
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_earlier);
}
// Deletes image and PDF files from the internal directory
public static String  _deleteimagefiles(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
BA.IterableList _files = null;
String _name = "";
anywheresoftware.b4a.keywords.Common.LogImpl("4129040385","File.ListFiles(File.DirInternal) vor löschen: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal())),0);
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal());
final int limit3 = _files.getSize();
for (_i = 0; _i < limit3; _i++) {
_name = BA.ObjectToString(_files.Get(_i));
// Extensions compare without regard to case, so "SCAN.JPG" is removed too, and files with other
// extensions stay. This also removes the edit_SeiteN.jpg files that _fileexistss looks for.
if (_name.toLowerCase().endsWith(".jpg") || _name.toLowerCase().endsWith(".png") || _name.toLowerCase().endsWith(".pdf") || _name.toLowerCase().endsWith(".jpeg")) {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name);
 };
 }
anywheresoftware.b4a.keywords.Common.LogImpl("4129040391","File.ListFiles(File.DirInternal): "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternal())),0);
return "";
}
/**
 * Builds two java.io.File objects from directory and name and calls renameTo, which reports
 * failure as false instead of throwing.
 */
public static boolean  _renamefile(anywheresoftware.b4a.BA _ba,String _oldpath,String _oldfile,String _newpath,String _newfile) throws Exception{
anywheresoftware.b4j.object.JavaObject _oldfile_j = null;
anywheresoftware.b4j.object.JavaObject _newfile_j = null;
_oldfile_j = new anywheresoftware.b4j.object.JavaObject();
_newfile_j = new anywheresoftware.b4j.object.JavaObject();
_oldfile_j.InitializeNewInstance("java.io.File",new Object[]{(Object)(_oldpath),(Object)(_oldfile)});
_newfile_j.InitializeNewInstance("java.io.File",new Object[]{(Object)(_newpath),(Object)(_newfile)});
return BA.ObjectToBoolean(_oldfile_j.RunMethod("renameTo",new Object[]{_newfile_j.getObject()}));
}
// Converts "yyyy-MM-dd" to "dd.MM.yyyy"; other input gives ""
public static String  _isodatetogerman(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
// The trimmed text must be exactly 10 characters, the length of the pattern, so only the bare date
// passes; the input is trimmed again for parsing.
if (_datestring.trim().length()==10 && anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d",_datestring.trim())) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring.trim());
// Leaves DateTime.DateFormat at dd.MM.yyyy for later calls.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return "";
 }
}
// Converts "yyyy-MM-dd HH:mm:ss" to "dd.MM.yyyy HH:mm:ss"; other input gives ""
public static String  _isodatetimetogerman(anywheresoftware.b4a.BA _ba,String _datestring) throws Exception{
long _l = 0L;
// The pattern must match the whole trimmed text, so fractional seconds or a zone suffix make the
// result empty.
if (_datestring.trim().length()>10 && anywheresoftware.b4a.keywords.Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d",_datestring.trim())) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_l = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring.trim());
// Leaves DateTime.DateFormat at dd.MM.yyyy HH:mm:ss for later calls.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy HH:mm:ss");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_l);
 }else {
return "";
 }
}
// Extracts the simple class name from an object's default toString ("pkg.Class@hash")
public static String  _simpleclassname(anywheresoftware.b4a.BA _ba,Object _o1) throws Exception{
String _s = "";
_s = BA.ObjectToString(_o1);
// "obrator.firmus.functions@1a2b" gives "functions". Text without "@", or with a "." after it,
// throws StringIndexOutOfBoundsException.
return _s.substring((int) (_s.lastIndexOf(".")+1),_s.indexOf("@"));
}

    /**
     * Builds a multi-line postal address from the stored fields of record DbNr, read through
     * dbHelper.getAddress. A non-blank Postfach replaces the street line with a post-box line, a
     * non-blank Zustellanweisung is put first on its own line, and the block always closes with
     * Plz and Ort, then Land.
     */
    public static String formatAddress(BA ba,int DbNr) throws Exception {
        String out;
        // Example with no post box and no instruction: "Strasse HausNr Adresszusatz", then "Plz
        // Ort", then "Land", one per line. An empty Adresszusatz leaves a trailing space on its
        // line.
        if(mostCurrent.starter.dbHelper.getAddress("Postfach", DbNr , true).trim().length() > 0){
            if(mostCurrent.starter.dbHelper.getAddress("Zustellanweisung", DbNr , true).trim().length() > 0 ){
                out = mostCurrent.starter.dbHelper.getAddress("Zustellanweisung", DbNr , true)+"\n"+
                        "Postfach "+mostCurrent.starter.dbHelper.getAddress("Postfach", DbNr , true)+" "+mostCurrent.starter.dbHelper.getAddress("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.starter.dbHelper.getAddress("Plz", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("Ort", DbNr , true);
            }else {
                out =  "Postfach "+mostCurrent.starter.dbHelper.getAddress("Postfach", DbNr , true)+" "+mostCurrent.starter.dbHelper.getAddress("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.starter.dbHelper.getAddress("Plz", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("Ort", DbNr , true);
            }
        }else{
            if(mostCurrent.starter.dbHelper.getAddress("Zustellanweisung", DbNr , true).trim().length() > 0 ){
                out = mostCurrent.starter.dbHelper.getAddress("Zustellanweisung", DbNr , true)+"\n"+
                        mostCurrent.starter.dbHelper.getAddress("Strasse", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("HausNr", DbNr , true)+" "+mostCurrent.starter.dbHelper.getAddress("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.starter.dbHelper.getAddress("Plz", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("Ort", DbNr , true);
            }else{
                out = mostCurrent.starter.dbHelper.getAddress("Strasse", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("HausNr", DbNr , true)+" "+mostCurrent.starter.dbHelper.getAddress("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.starter.dbHelper.getAddress("Plz", DbNr , true) +" "+mostCurrent.starter.dbHelper.getAddress("Ort", DbNr , true);
            }
        }
        // Land is appended on its own line in all four layouts, even when it is empty, which
        // leaves a trailing line break.
        out=out+ "\n"+mostCurrent.starter.dbHelper.getAddress("Land", DbNr , true);
        return out;
    }

/**
 * Looks up one column of the row behind a content URI and returns its text, or "" when there is no
 * row or no value. Media-store URIs are queried by their numeric id; other URIs are queried as
 * given.
 */
public static String  _getcolumnvalue(BA _ba,String _columnname,String _uri) throws Exception{
SQL.CursorWrapper _cur = null;
ContentResolverWrapper.UriWrapper _uri1 = null;
ContentResolverWrapper _content = null;
String _resultstring = "";
String _mediaid = "";
int _i = 0;
 _cur = new SQL.CursorWrapper();
 _uri1 = new ContentResolverWrapper.UriWrapper();
 _content = new ContentResolverWrapper();
 _content.Initialize("");
 _resultstring = "";
 if (_uri.startsWith("content://media/")) { 
 // the last path segment is the media id
_mediaid = _uri.substring((int) (_uri.lastIndexOf("/")+1));
// Example: a URI ending in "/57" gives the id "57", which fills the _id = ? selection.
_uri1.Parse(_uri);
_cur = _content.Query(_uri1,(String[])(Common.Null),"_id = ?",new String[]{_mediaid},BA.ObjectToString(Common.Null));
// The cursor is moved to the first row before its row count is checked.
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_cur.Close();
return _resultstring;};
{
final int step14 = 1;
final int limit14 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
// Column names are compared exactly, so the lookup is case-sensitive, and the first match wins.
for (;(step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ;_i = ((int)(0 + _i + step14))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals(_columnname)) { 
_resultstring = _cur.GetString2(_i);
Common.LogImpl("4127795243","results: "+_resultstring,0);
break;
 };
 }
};
 // a missing display name is only replaced by the title for PDF files
if (_resultstring== null && _columnname.equalsIgnoreCase("_display_name")) { 
_cur.setPosition((int) (0));
{
final int step21 = 1;
final int limit21 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals("mime_type")) { 
Common.LogImpl("4127795255","Cur.GetColumnName(i): "+_cur.GetColumnName(_i),0);
// For application/pdf nothing happens here and the title lookup follows. Any other MIME type
// closes the cursor and returns the marker text "falschesformat" to the caller.
if (_cur.GetString2(_i).equalsIgnoreCase("application/pdf")) { 
 }else {
_cur.Close();
return "falschesformat";
 };
 };
 }
};
_cur.setPosition((int) (0));
if (_cur.getRowCount()!=0) { 
{
final int step34 = 1;
final int limit34 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34) ;_i = ((int)(0 + _i + step34))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals("title")) { 
// The title gets ".pdf" appended, so a title "Report" becomes "Report.pdf". This also runs when
// the row has no mime_type column.
_resultstring = _cur.GetString2(_i)+".pdf";
Common.LogImpl("4127795272","results: "+_resultstring,0);
break;
 };
 }
};
 };
 };
 }else {
_uri1.Parse(_uri);
// URIs outside the media store are queried with no projection or selection, and the first row is
// read.
_cur = _content.Query(_uri1,(String[])(Common.Null),BA.ObjectToString(Common.Null),(String[])(Common.Null),BA.ObjectToString(Common.Null));
_cur.setPosition((int) (0));
if (_cur.getRowCount()==0) { 
_cur.Close();
return _resultstring;};
{
final int step47 = 1;
final int limit47 = (int) (_cur.getColumnCount()-1);
_i = (int) (0) ;
for (;(step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47) ;_i = ((int)(0 + _i + step47))  ) {
if (_cur.GetColumnName(_i)!= null && _cur.GetColumnName(_i).equals(_columnname)) { 
_resultstring = _cur.GetString2(_i);
break;
 };
 }
};
 };
_cur.Close();
// A found column that holds null gives null from GetString2; it becomes "" here, so callers never
// receive null.
if (_resultstring== null) { 
return "";};
return _resultstring;
}
/**
 * Maps a file extension to its MIME type with the MimeType library; the lookup runs twice, once
 * for the log line and once for the result.
 */
public static String  _getmimetype(BA _ba,String _ext) throws Exception{
MimeType _m = null;
Common.LogImpl("4128319489","GetMimeType "+_ext,Common.Colors.Blue);
_m = new MimeType();
Common.LogImpl("4128319491","MimeType "+_m.getMimeTypeFromExt(_ext),Common.Colors.Blue);
return _m.getMimeTypeFromExt(_ext);
}
/**
 * Turns a file reference into a filesystem path: plain paths pass through, and content URIs are
 * resolved through the _data column of the content resolver.
 */
public static String  _geturipath(BA _ba,String _filename) throws Exception{
SQL.CursorWrapper _cur = null;
ContentResolverWrapper.UriWrapper _uri1 = null;
String[] _pathcolumns = null;
String _path = "";
ContentResolverWrapper _content1 = null;
String _imageid = "";
String _uri = "";
 // a plain file path needs no lookup
if (_filename.startsWith("/")) { 
return _filename;
 }else {
_cur = new SQL.CursorWrapper();
_uri1 = new ContentResolverWrapper.UriWrapper();
_pathcolumns = new String[(int) (1)];
java.util.Arrays.fill(_pathcolumns,"");
_pathcolumns[(int) (0)] = "_data";
_path = "";
_content1 = new ContentResolverWrapper();
_content1.Initialize("");
if (_filename.startsWith("content://com.android.providers.media.documents")) { 
 // the image id follows the encoded colon of the document id
_imageid = _filename.substring((int) (_filename.indexOf("%3A")+3));
// Example: a documents URI ending in "image%3A42" yields the id "42", which is then looked up
// among the external images.
_uri = "content://media/external/images/media";
_uri1.Parse(_uri);
_cur = _content1.Query(_uri1,_pathcolumns,"_id = ?",new String[]{_imageid},"");
 }else {
_uri1.Parse(_filename);
// Any other content URI is queried directly for its _data column.
_cur = _content1.Query(_uri1,_pathcolumns,"",(String[])(Common.Null),"");
 };
Common.LogImpl("4127729680","UriString: "+_filename,0);
_cur.setPosition((int) (0));
try {
_path = _cur.GetString("_data");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4127729686","Cursor1.GetString(_data) Fehler: "+Common.LastException(_ba).getMessage(),Common.Colors.Red);
if (_filename.contains("/")) { 
_cur.Close();
return _filename;};
 };
_cur.Close();
return _path;
 }
}
/**
 * Picks a time pattern that matches the device's clock style. A default format ending in "a" (the
 * AM/PM marker) gives 12-hour patterns with hh; anything else gives 24-hour patterns with HH.
 */
public static String  _determinhourdateformat(BA _ba,boolean _displayseconds) throws Exception{
if (Common.DateTime.getDeviceDefaultTimeFormat().endsWith("a")) { 
if (_displayseconds) { 
return "hh:mm:ss a";}
else {
return "hh:mm a";}
 }else {
if (_displayseconds) { 
return "HH:mm:ss";}
else {
return "HH:mm";}
 }
}
/**
 * True only when the file exists and PDFRendererwrapper.Initialize accepts it; any exception from
 * the renderer gives false.
 */
public static boolean  _fileintegritycheck(BA _ba,String _path,String _filename) throws Exception{
PDFRendererwrapper _pdfr = null;
if (Common.File.Exists(_path,_filename)==Common.False) { 
Common.LogImpl("4129499149","Datei existiert nicht",0);
return anywheresoftware.b4a.keywords.Common.False;
 };
 // the file counts as intact if the PDF renderer can open it
try {
_pdfr = new PDFRendererwrapper();
_pdfr.Initialize((_ba.processBA == null ? _ba : _ba.processBA),"pdfr",_path,_filename);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4129499145","keine pdf oder corrupted",0);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Checks the internal directory for edit_Seite<n>.jpg: page 1 looks for edit_Seite1.jpg.
 * bonusPagesComplete and bonusPagesOk use page 1 as their fallback.
 */
public static boolean  _fileexistss(BA _ba,int _seitenzahl) throws Exception{
return Common.File.Exists(Common.File.getDirInternal(),"edit_Seite"+BA.NumberToString(_seitenzahl)+".jpg");
}
/**
 * Logs every view under the activity, at any depth, with its type and its Left, Top, Width and
 * Height.
 */
public static String  _logviews(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a) throws Exception{
ConcreteViewWrapper _v = null;
Common.LogImpl("4127401985","Activity.NumberOfViews: "+BA.NumberToString(_a.getNumberOfViews()),0);
_v = new ConcreteViewWrapper();
{
final BA.IterableList _views = _a.GetAllViewsRecursive();
final int _viewcount = _views.getSize()
;int _index = 0;
;
for (; _index < _viewcount;_index++){
// One wrapper is reused for all views by swapping the object it holds.
_v.setObject((View)(_views.Get(_index)));
Common.LogImpl("4127401987","GetType(v): "+Common.GetType(_v.getObject()),0);
// If reading one view's layout values fails, the error is logged and the loop moves on to the next
// view.
try {
Common.LogImpl("4127401989","v.Left: "+BA.NumberToString(_v.getLeft()),0);
Common.LogImpl("4127401990","v.Top: "+BA.NumberToString(_v.getTop()),0);
Common.LogImpl("4127401991","v.Width: "+BA.NumberToString(_v.getWidth()),0);
Common.LogImpl("4127401992","v.Height: "+BA.NumberToString(_v.getHeight()),0);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("4127401994","LogViews Fehler: "+Common.LastException(_ba).getMessage(),Common.Colors.Red);
 };
 }
};
return "";
}
/**
 * Reads _m.Get(_key) as a "yyyy-MM-dd HH:mm:ss" time and returns its ticks. Missing, null,
 * non-text or malformed values give 0, or the fixed far-future time when _futureifinvalid is 1.
 */
public static long  _parsedatetime(BA _ba,anywheresoftware.b4a.objects.collections.Map _m,String _key,int _futureifinvalid) throws Exception{
String _strdate = "";
// Sets DateTime.DateFormat before parsing and leaves it that way afterwards.
Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Values whose type name is NSNull are skipped, and only String values are parsed, so a number
// stored under the key counts as invalid.
if (_m.ContainsKey(_key)==Common.True && _m.Get(_key)!= null && Common.GetType(_m.Get(_key)).equals("NSNull")==Common.False && (_m.Get(_key) instanceof String)) { 
_strdate = BA.ObjectToString(_m.Get(_key));
_strdate = _strdate.trim();
// The whole trimmed text must match, so a date without its time part is invalid here.
if (Common.Regex.IsMatch("\\d\\d\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d",_strdate)) { 
return Common.DateTime.DateParse(_strdate);
 };
 };
 // without a valid date, 1 asks for a date far in the future instead of 0
if (_futureifinvalid==1) { 
return Common.DateTime.DateParse("2100-01-01 00:00:00");
 }else {
return (long) (0);
 }
}
/**
 * Reports the Java heap figures from java.lang.Runtime in MB, each with exactly two decimals, and
 * logs every line.
 */
public static String  _meminfo(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long _maxmem = 0L;
long _freemem = 0L;
long _totalmem = 0L;
long _usedmem = 0L;
String _maxm = "";
String _mfree = "";
String _totalm = "";
String _usem = "";
String _fm = "";
String _out = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.lang.Runtime","getRuntime",(Object[])(Common.Null),(String[])(Common.Null));
_maxmem = BA.ObjectToLongNumber(_r.RunMethod("maxMemory"));
_freemem = BA.ObjectToLongNumber(_r.RunMethod("freeMemory"));
_totalmem = BA.ObjectToLongNumber(_r.RunMethod("totalMemory"));
// Used memory is the part of the current heap in use: total minus free.
_usedmem = (long) (_totalmem-_freemem);
// NumberFormat2 with one minimum integer digit and two fraction digits, both minimum and maximum,
// prints 0.5 MB as "0.50".
_maxm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_maxmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
// Total Free is the headroom left up to the heap maximum, max minus used. Example: max 256, total
// 64 and free 16 MB give used 48 and Total Free 208.
_mfree = anywheresoftware.b4a.keywords.Common.NumberFormat2((_maxmem-_usedmem)/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_totalm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_usem = anywheresoftware.b4a.keywords.Common.NumberFormat2(_usedmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_fm = anywheresoftware.b4a.keywords.Common.NumberFormat2(_freemem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True);
_out = "  Max Memory = "+_maxm+" MB\n Total Free        = "+_mfree+" MB\n Total Memory = "+_totalm+" MB\n Used Memory = "+_usem+" MB\n  Free Memory = "+_fm+" MB";
Common.LogImpl("4129433625","  Max Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_maxmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433626","Total Free   = "+anywheresoftware.b4a.keywords.Common.NumberFormat2((_maxmem-_usedmem)/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433627","Total Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_totalmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433628"," Used Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_usedmem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
Common.LogImpl("4129433629"," Free Memory = "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_freemem/(double)(1024*1024),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True)+" MB",0);
return _out;
}
/**
 * _time must be dd.MM.yyyy with two-digit day and month, since the parts are cut at fixed offsets.
 * Example: "15.03.2024" with _monthcount 14 gives _yearsback 1, _monthsback 2 and _startmonth 3, so month 1 of
 * 2023, "15.01.2023".
 */
public static String  _subtractmonths(BA _ba,String _time,int _monthcount) throws Exception{
int _yearsback = 0;
int _monthsback = 0;
int _day = 0;
int _startmonth = 0;
double _startyear = 0;
int _year = 0;
int _month = 0;
String _daystr = "";
String _monthstr = "";
 // _time holds dd.MM.yyyy; _monthcount months are split into whole years and remaining months
_yearsback = (int) (anywheresoftware.b4a.keywords.Common.Floor(_monthcount/(double)12));
// Example: 12 months give 1 year and 0 months, so the month stays as it is and only the year
// drops.
_monthsback = (int) (_monthcount%12);
_day = (int) (Double.parseDouble(_time.substring((int) (0),(int) (2))));
_startmonth = (int) (Double.parseDouble(_time.substring((int) (3),(int) (5))));
_startyear = (double)(Double.parseDouble(_time.substring((int) (6))));
_year = (int) (_startyear-_yearsback);
// When the months to remove reach or pass the current month, the result wraps into the previous
// year. Example: _startmonth 3 and _monthsback 3 give month 12 of the year before.
if (_monthsback>=_startmonth) { 
// Example: start month 2 and 5 months back give 12 - 3 = 9, in the year before.
_month = (int) (12-(_monthsback-_startmonth));
_year = (int) (_year-1);
 }else {
_month = (int) (_startmonth-_monthsback);
 };
_daystr = BA.NumberToString(_day);
_monthstr = BA.NumberToString(_month);
// Single digits are padded so the text matches dd.MM.yyyy for the validity check.
if (_day<10) { 
_daystr = "0"+_daystr;};
if (_month<10) { 
_monthstr = "0"+_monthstr;};
 // steps the day back until the date exists in the target month
while (true) {
// Example: day 31 taken into a 30-day month fails once and then 30 passes; taken into February, it
// steps down to 29 or 28.
if (mostCurrent.validation._isvaliddate(_ba,_daystr+"."+_monthstr+"."+BA.NumberToString(_year))) { 
return _daystr+"."+_monthstr+"."+BA.NumberToString(_year);};
_day = (int) (_day-1);
_daystr = BA.NumberToString(_day);
 }
}
/**
 * Shifts a dd.MM.yyyy date forward or back by _months whole calendar months and returns it as
 * dd.MM.yyyy, moving the day down where the target month is shorter.
 */
public static String  _plusminusmonths(BA _ba,boolean _plus,int _months,String _datestring) throws Exception{
int _iday = 0;
int _imonth = 0;
int _iyear = 0;
String _midatedate = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// The date is parsed three times, once per field, each time in the dd.MM.yyyy format set just
// before.
_imonth = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
_iyear = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
_iday = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_datestring));
if (_plus==anywheresoftware.b4a.keywords.Common.True) { 
_imonth = (int) (_imonth+_months);
 }else {
_imonth = (int) (_imonth-_months);
 };
if (_imonth<1) { 
// Adds 12 per pass until the month is 1 or more, taking one year off each time. Example: month 2
// minus 5 is -3, which becomes month 9 of the previous year; month 1 minus 13 is -12, which takes
// two passes to reach month 12 two years back.
while (_imonth>0==anywheresoftware.b4a.keywords.Common.False) {
_imonth = (int) (_imonth+12);
_iyear = (int) (_iyear-1);
 }
;
 }else if(_imonth>12) { 
// Example: month 11 plus 3 is 14, which becomes month 2 of the next year.
while (_imonth<13==anywheresoftware.b4a.keywords.Common.False) {
_imonth = (int) (_imonth-12);
_iyear = (int) (_iyear+1);
 }
;
 };
 // clamp the day to the length of the target month
if ((_imonth==4 || _imonth==6 || _imonth==9 || _imonth==11) && _iday==31) { 
// Only day 31 is lowered for the 30-day months, since smaller days fit every month.
_iday = (int) (30);
 }else if(_imonth==2) { 
// Here a leap year is any year divisible by 4; in such years day 29 is kept in February.
if (_iyear%4==0) { 
if (_iday>29) { 
_iday = (int) (29);};
 }else {
if (_iday>28) { 
_iday = (int) (28);};
 };
 };
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// dateutils._setdate turns the fields into ticks, which are formatted with the dd.MM.yyyy set
// above.
_midatedate = anywheresoftware.b4a.keywords.Common.DateTime.Date(mostCurrent.dateUtils._setdate(_ba,_iyear,_imonth,_iday));
return _midatedate;
}
/**
 * Opens a spinner's dropdown by starting ResumableSub_OpenSpinner; the call returns once the sub
 * reaches its Sleep.
 */
public static void  _openspinner(BA _ba,SpinnerWrapper _s) throws Exception{
new ResumableSub_OpenSpinner(null,_ba,_s).resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
public static class ResumableSub_OpenSpinner extends BA.ResumableSub {
/**
 * parent is always null here, since _openspinner passes null; the sub uses only _ba and _s.
 */
public ResumableSub_OpenSpinner(obrator.firmus.functions parent,BA _ba,SpinnerWrapper _s) {
this.parent = parent;
this._ba = _ba;
this._s = _s;
}
obrator.firmus.functions parent;
BA _ba;
SpinnerWrapper _s;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 does the work and sleeps. Sleep(0) schedules resume to run again from the
        // message queue, which enters state 1 and ends the sub; state -1 means finished.
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
 // opens the dropdown by simulating a click on the spinner
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_s.getObject());
_r.RunMethod("performClick");
// Sleep(0) hands control back so the click can be handled before the sub resumes.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Stores the image value, key and file name on each page whose Seite equals _page and whose Titel
 * equals _title, ignoring case. The starter page list is used when it has entries, and _grp is
 * then ignored; otherwise the list stored under _grp in newProgramPartner._pagelists is edited.
 */
public static String _updatepageimage(BA ba,int _grp,int _page,String _image,String _imagekey,String _datei,String _title) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
if (mostCurrent.starter._bonuspageslist.IsInitialized() && mostCurrent.starter._bonuspageslist.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList _pagelist = mostCurrent.starter._bonuspageslist;
final int _pagecount = _pagelist.getSize()
;int _index = 0;
;
for (; _index < _pagecount;_index++){
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_pagelist.Get(_index)));
// Every matching entry is updated, not just the first, because the loop goes on after a match.
if (_page==(double)(BA.ObjectToNumber(_m.Get((Object)("Seite")))) && _title.equalsIgnoreCase(BA.ObjectToString(_m.Get((Object)("Titel"))))) { 
_m.Put((Object)("Image"),(Object)(_image));
_m.Put((Object)("Key"),(Object)(_imagekey));
_m.Put((Object)("DateiName"),(Object)(_datei));
 };
 }
};
// Returns after the starter list even when no entry matched, so the group lists are not consulted
// in that case.
if (true) return "";
 };
// This path runs only when _haspages is set and _grp is a key of _pagelists.
if (mostCurrent.newProgramPartner._haspages && mostCurrent.newProgramPartner._pagelists.getSize()>0 && mostCurrent.newProgramPartner._pagelists.ContainsKey((Object)(_grp))) { 
final anywheresoftware.b4a.objects.collections.List _cl = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(mostCurrent.newProgramPartner._pagelists.Get((Object)(_grp))));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int _pagecount = _cl.getSize()
;int _index = 0;
;
for (; _index < _pagecount;_index++){
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_cl.Get(_index)));
if (_page==(double)(BA.ObjectToNumber(_m.Get((Object)("Seite")))) && _title.equalsIgnoreCase(BA.ObjectToString(_m.Get((Object)("Titel"))))) { 
_m.Put((Object)("Image"),(Object)(_image));
_m.Put((Object)("Key"),(Object)(_imagekey));
_m.Put((Object)("DateiName"),(Object)(_datei));
 };
 }
};
if (true) return "";
 };
// no page list matched: mark the program as changed
mostCurrent.newProgramPartner._updated = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Applies scaleViews._scaleview to every initialized view, at any depth, on each page panel of the
 * list, from page 0 to GetPageCount - 1.
 */
public static String _scaleallpages(BA ba,ccustomlistview _list) throws Exception{
int _i = 0;
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
{
final int _lastpage = (int) (_list.GetPageCount()-1);
_i = (int) (0) ;
for (;_i <= _lastpage ;_i++ ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_i);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
if (_v.IsInitialized()) { 
mostCurrent.scaleViews._scaleview(ba,_v);};
 }
};
 }
};
return "";
}
/**
 * The same walk as _scaleallpages, but starting at page _from; a _from past the last page scales
 * nothing.
 */
public static String _scalepagesfrom(BA ba,ccustomlistview _list,int _from) throws Exception{
int _i = 0;
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
{
final int _lastpage = (int) (_list.GetPageCount()-1);
_i = _from ;
for (;_i <= _lastpage ;_i++ ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_i);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
if (_v.IsInitialized()) { 
mostCurrent.scaleViews._scaleview(ba,_v);};
 }
};
 }
};
return "";
}
/**
 * Scales the views of the single panel _nr; unlike the two walks above, it passes the views on
 * without an IsInitialized check.
 */
public static String _scalepage(BA ba,ccustomlistview _list,int _nr) throws Exception{
int _n = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.BA.IterableList _views = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = _list.GetPanel(_nr);
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_views = _p.GetAllViewsRecursive();
{
final int _lastview = (int) (_views.getSize()-1);
_n = (int) (0) ;
for (;_n <= _lastview ;_n++ ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_views.Get(_n)));
mostCurrent.scaleViews._scaleview(ba,_v);
 }
};
return "";
}
/**
 * Shows _count as the app badge when the BadgetAnzeigen setting is Boolean true and _count is not
 * 0. In the other cases, the badge and notification 1 are cleared through _clearbadgecount.
 */
public static String  _updatebadge(BA ba,int _count) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.NotificationWrapper _noti = null;
de.donmanfred.ShortcutBadgerwrapper _s = null;
// Only a Boolean True passes equals, so a text value such as "true" clears the badge.
if ((mostCurrent.configSettings.settings.Get((Object)("BadgetAnzeigen"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
if (_count!=0) { 
_phone = new anywheresoftware.b4a.phone.Phone();
_s = new de.donmanfred.ShortcutBadgerwrapper();
_s.Initialize(ba.processBA==null ? ba : ba.processBA);
// On API 26 and above, the count rides on notification id 1, the same id that _clearbadgecount
// cancels.
if (_phone.getSdkVersion()>=26) { 
// from Android 8 on the badge is set together with a notification; Xiaomi devices get neither
if (!mostCurrent.starter._manufacturer.replace(" ","").contains("Xiaomi")) { 
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_noti.Initialize2((int) (1));
_noti.setIcon("icon");
_noti.setNumber(_count);
// The notification states the unread count and opens the main activity when tapped.
_noti.SetInfoNew(ba.processBA==null ? ba : ba.processBA,BA.ObjectToCharSequence("Neue Nachrichten"),BA.ObjectToCharSequence("Sie haben "+BA.NumberToString(_count)+" ungelesene Nachrichten"),obrator.firmus.main.getObject());
_noti.Notify((int) (1));
_s.applyCount(ba.processBA!=null ? ba.processBA : ba,_count);
}
}else {
// Below API 26, only the badger sets the count, with no notification.
_s.applyCount(ba.processBA!=null ? ba.processBA : ba,_count);
}
}else {
_clearbadgecount(ba);
}
}else {
_clearbadgecount(ba);
}
return "";
}
public static String _setfocusable(BA ba,ConcreteViewWrapper _v,String _focusable) throws Exception{
// View.setFocusable is called through reflection with the value given as text
Reflection _r = new Reflection();
_r.Target = _v.getObject();
// The reflection helper converts the value text to the primitive boolean, so "true" or "false" are
// the expected inputs.
_r.RunMethod2("setFocusable", _focusable, "java.lang.boolean");
return "";
}
/**
 * Every map must hold a non-null value under _key, since each lookup below calls equals on it.
 */
public static List _sortmaplist(BA ba,List _list,String _key,boolean _ascending) throws Exception{
// Returns the maps ordered by their value under the key; every matched map is removed from the given list
List _values = new List();
_values.Initialize();
int _size = _list.getSize();
for (int _i = 0; _i < _size; _i++) {
_values.Add(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_i)))).Get(_key));
}
// The values are sorted first; the maps are then picked to follow that order.
_values.Sort(_ascending);
List _sorted = new List();
_sorted.Initialize();
int _lastvalue = _values.getSize() - 1;
for (int _i = 0; _i <= _lastvalue; _i++) {
// The bound is read again on each pass because a map is removed after every match.
int _lastitem = _list.getSize() - 1;
for (int _n = 0; _n <= _lastitem; _n++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_list.Get(_n)));
// Duplicates work because each map that is taken leaves the list. Example: values 3, 1, 3 sorted
// ascending give 1, 3, 3; the first 3 takes the first map holding 3, and the second takes the
// other.
if (_m.Get(_key).equals(_values.Get(_i))) {
_sorted.Add(_m.getObject());
_list.RemoveAt(_n);
break;
}
}
}
return _sorted;
}
// True when the flag value (e.g. a row's "deleted" field) is not 0
public static boolean  _isflagset(BA _ba,int _flag) throws Exception{
return _flag!=0;
}
/**
 * The module keeps no globals of its own, so there is nothing to set up and it returns an empty
 * string.
 */
public static String _process_globals() throws Exception{
return "";
}
}
