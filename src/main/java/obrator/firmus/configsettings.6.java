package obrator.firmus;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Process-wide configuration kept in static fields, so every caller shares one copy of the map and
 * lists.
 */
public class configsettings {
/**
 * Single instance created when the class loads; _initsettings writes the upload mode through it.
 */
private static configsettings mostCurrent = new configsettings();
public static Map settings ;
public static int pageIndex = 0;
public static boolean eGKLoaded = false ;
public static boolean formularmanagerLoaded = false ;
public static boolean auLoaded = false ;
public static anywheresoftware.b4a.objects.collections.List countryList ;
public static anywheresoftware.b4a.objects.collections.List hiddenItems ;
public static anywheresoftware.b4a.objects.collections.List itemList ;
public static anywheresoftware.b4a.objects.collections.List dashboardMenuItems ;
public static anywheresoftware.b4a.objects.collections.List userMenuItems ;
public static anywheresoftware.b4a.objects.collections.List dashboardItems ;
public static anywheresoftware.b4a.objects.collections.List entryList ;
public static anywheresoftware.b4a.objects.collections.List introImages ;
public static anywheresoftware.b4a.objects.collections.List valueList ;
public static anywheresoftware.b4a.objects.collections.List optionList ;
public static anywheresoftware.b4a.objects.collections.List extraItems ;
public static anywheresoftware.b4a.objects.collections.List legacyItems ;
public static anywheresoftware.b4a.objects.collections.List archivedItems ;
public static anywheresoftware.b4a.objects.collections.List certificatePins ;

/**
 * Returns initialized, which _process_globals sets to false.
 */
public static boolean checkState(BA ba) throws Exception {
return initialized;
}

/**
 * Fills settings and the lists with this app's values. _process_globals must run first, because
 * settings, introImages and userMenuItems are created only there. Run earlier, the first Put
 * dereferences null. Putting a key that already exists overwrites it.
 */
public static String  _initsettings(BA ba) throws Exception{
 settings.Put((Object)("TelefonNummer"),(Object)("+49000000000"));
 settings.Put((Object)("Email"),(Object)("info@insurer.example"));
 settings.Put((Object)("RedirectToStoreRating"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Hours are stored as Double even when whole, while keys such as HudScaleFactor hold Integer and
 // others hold Boolean. Readers must cast by the stored type.
 settings.Put((Object)("CallReachabilityStart"),(Object)(8.0));
 settings.Put((Object)("CallReachabilityEnd"),(Object)(17.0));
 // Copies the value CallReachabilityEnd holds at this moment (17.0). It must stay below that Put,
 // and it will not follow later changes to that key. The Tuesday return-call key and the message
 // upload size are copied the same way.
 settings.Put((Object)("CallReachabilityEndTuesday"),settings.Get((Object)("CallReachabilityEnd")));
 settings.Put((Object)("CallReachabilityEndFriday"),(Object)(13.0));
 settings.Put((Object)("ReturnCallReachabilityStart"),(Object)(8.3));
 settings.Put((Object)("ReturnCallReachabilityEnd"),(Object)(16.3));
 settings.Put((Object)("ReturnCallReachabilityEndTuesday"),settings.Get((Object)("ReturnCallReachabilityEnd")));
 settings.Put((Object)("ReturnCallReachabilityEndFriday"),(Object)(12.3));
 settings.Put((Object)("ReturnCallTextMessageRequired"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 // 8388608 bytes is 8 × 1024 × 1024, i.e. 8 MiB. NachrichtenDateiUploadMaxGrosse copies it on the
 // next step, so both change together only if this stays first.
 settings.Put((Object)("DateiUploadMaxGrosse"),(Object)(8388608));
 settings.Put((Object)("NachrichtenDateiUploadMaxGrosse"),settings.Get((Object)("DateiUploadMaxGrosse")));
 settings.Put((Object)("JSONMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ModuleAusWebservice"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // server configuration selected by pageIndex
 if (pageIndex != 1) { 
 // Reached for every pageIndex except 1. Only 2 sets the pins, Var1 to Var3 and the RSA key. Any
 // other value leaves Var1, Var2 and Var3 unset, so lookups of those keys return nothing. Var2 and
 // Var3 hold the same strings in both branches; only Var1 differs.
 if (pageIndex == 2) { 
 // Replaces the list made in _process_globals rather than adding to it. Each entry is "sha256/"
 // followed by a Base64 digest, the form used for public-key pins.
 certificatePins = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"sha256/uBI2FY7XtklRv7ww7O7lSDgyyv9q3jF/Dw5DLLBKhCs=","sha256/dHy08cPlDpvEyBrnpI4RgioXt75zX4ViIaXjKIHBwDI=","sha256/oSQv849mTULaCLl8ObJiYRq+xG5GNXC8Z1q2qZ+S1WA=","sha256/JKRE3BuC7v0FV5EqHrDRRwyKSSPoig2czUKze2OQfx4=","sha256/iEVmKusuWF3f/uUeQWklpk1NfkQ1qxVST/sUY8iYJqU="});
 settings.Put((Object)("Var2"),(Object)("a3YzNjU="));
 settings.Put((Object)("Var1"),(Object)("aHR0cHM6Ly9hcHB0cmFuc2Zlci5ia2stZmlybXVzLmRlL3NlcnZpY2UucGhwLw=="));
 settings.Put((Object)("Var3"),(Object)("RGp4WWlXbkpwcEFQbDVFbjdsRU8="));
 settings.Put((Object)("VerschluesselungRSAKey"),(Object)("MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgHjRqpgGu8siPIinfLDinUXG5w2oGAF4Ah+X1jsldpbaFd1EfCguyA4rWXQ/OXoYLbR/ImYXKz4Vud3PH32VUtgfhORrlVQCaZmyOB4k9pgfpayJXwiHL+DLFxyoVkPQv8OkpTuPMiuFh/g1+Vg4/taeW8dD0pF+SekXUp1fRklJAgMBAAE="));
 };
 }else { 
 // pageIndex 1 sets Var1 to Var3 but no RSA key and no pins, so certificatePins stays the empty
 // list from _process_globals.
 settings.Put((Object)("Var1"),(Object)("aHR0cHM6Ly9maXJtdXNzZXJ2aWNlLmt2MzY1LnNhbGEuYmVybGluL3NlcnZpY2UucGhwLw=="));
 settings.Put((Object)("Var2"),(Object)("a3YzNjU="));
 settings.Put((Object)("Var3"),(Object)("RGp4WWlXbkpwcEFQbDVFbjdsRU8="));
 };
 settings.Put((Object)("PushNotesAllowed"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MainBiggerLogo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("LogoZentrieren"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("HeaderlogoScaleFactor"),(Object)(1.5));
 settings.Put((Object)("showIntro"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // All five bitmaps are decoded from assets here, not on demand. A missing asset throws and ends
 // the method, leaving every later key unset. Add appends, so a second call to _initsettings holds
 // ten images.
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro1.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro2.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro3.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro4.jpg").getObject());
 introImages.Add(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"intro5.jpg").getObject());
 settings.Put((Object)("EnableFingerprint"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FingerprintInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("EditTextCapitalize"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("eAUMitIconDoc"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("BKKAnmeldungAktiv"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BKKAnmeldungLink"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("TakePictureWithLogo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("KachelKontaktInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Written to a field of the shared instance rather than to settings, so it cannot be looked up by
 // key.
 mostCurrent.currentUpload.uploadMode = (int) (1);
 settings.Put((Object)("AdresseMitZustellanweisung"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("IBANCountryAllow"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SEPAMitZustellungsart"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SepaInfoOnly"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // Set on the static flag directly, not stored in settings. _process_globals resets it to false.
 eGKLoaded = anywheresoftware.b4a.keywords.Common.True;
 settings.Put((Object)("eGKFotoUploadOhneGrund"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("minMonthForEgKFoto"),(Object)(177));
 settings.Put((Object)("eGKRequestOhneGrund"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ButtonSendOben"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ContactEinschalten"),(Object)(3));
 settings.Put((Object)("ContactEmail"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MessagesDateiupload"),(Object)(2));
 settings.Put((Object)("NoAnswersToDigitalMailbox"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("NachrichtenMehrZeilenumbrueche"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeinungEinschalten"),(Object)(2));
 settings.Put((Object)("KassennameFuerPlaceId"),(Object)("example+insurer"));
 settings.Put((Object)("OfficesEinschalten"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("maxoffices"),(Object)(2));
 settings.Put((Object)("maxservicezentren"),(Object)(2));
 settings.Put((Object)("popupoeffnungszeitenTop"),(Object)(0.35));
 settings.Put((Object)("popupoeffnungszeitenHeight"),(Object)(0.4));
 settings.Put((Object)("MitgliedsbescheinigungMitBonusIntegriert"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BonusAusDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BonusMitStornierug"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("BonusFotoAusDatei"),(Object)(2));
 settings.Put((Object)("BonusFotoNachweisKleineButtons"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BonusGruppeMainInfoSeparat"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungZuHaendeIstPflicht"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungMitArbeitgeberArt"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MitgliedsbescheinigungMitArbeitgeberAdresseNurPerPostAnArbeitgeber"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MitgliedsbescheinigungMitUniAngaben"),(Object)(2));
 settings.Put((Object)("MitgliedsbescheinigungUniMaxDatum"),(Object)(12));
 settings.Put((Object)("PatientenquittungEingeschaltet"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("MeineKontakteMitEinwilligungZurNutzungPersonenbezogenerDaten"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeineKontakteMitCheckboxBriefPerPost"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MeineKontakteMitInfoButtonInHeader"),(Object)(2));
 settings.Put((Object)("MeineKontakteErweiterteDSGVO"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("DSGVOdashboardMit2Checkboxen"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUFromPhotoLibrary"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUMenuAusDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("StudentAdvertisesEinschalten"),(Object)(1));
 settings.Put((Object)("StudentModul"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BadgetAnzeigen"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("InscuranceNumberInfoEnabled"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSick"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickData"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickBtnInService"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildMitSendeInfo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildMitHtmlInfo"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickSiteData"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickMultiupload"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickFotoAusDatei"),(Object)(2));
 settings.Put((Object)("ShowAUChildPademicCheckBox"),(Object)(2));
 settings.Put((Object)("AUChildSickBDay"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AUChildSickMaxAge"),(Object)(12));
 dashboardItems = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bStart","bMyData","bAssignments","bMessages","bStudents","bAU","bContactSurvey","bImpressumMenu","bSettings"});
 settings.Put((Object)("ProzesseZwieschenStirchBreite"),(Object)(1));
 settings.Put((Object)("DashboardLineLayout"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("DashboardMyDataTopPadding"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("HeaderWithUserMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // AddAll appends to the existing list. dashboardItems and dashboardMenuItems are replaced
 // instead, so a second call duplicates only these entries.
 userMenuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"UserMenu","bLogout","AppInfo","bImpressum","bPrivacyPolicy"}));
 settings.Put((Object)("EditTextBorderColorAlwaysActiveColor"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallHeader"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MainMenusWithImage"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MenuLayoutNoSpacesNoIcons"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MenuButtonBorderWith"),(Object)(0));
 settings.Put((Object)("SideMenuOnlyInDashboard"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FooterVisible"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("FooterTextVisible"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("FooterTabScaleActive"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("FooterTabActiveImages"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("MenuWithHiddenSubItems"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 // 03 is an octal literal equal to 3, so this is 12, the same as the spinner and button radii.
 settings.Put((Object)("EditTextBorderCornerRadius"),(Object)(03*4));
 settings.Put((Object)("SpinnerBorderCornerRadius"),(Object)(12));
 settings.Put((Object)("ButtonBorderCornerRadius"),(Object)(3*4));
 // 3*8 gives 24, twice the other corner radii.
 settings.Put((Object)("cAlternativeBorderButtonCornerRadius"),(Object)(3*8));
 settings.Put((Object)("LogoInSideMenuVisible"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("ProzesseInSideMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("OhneSideMenu"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AlternativeLoginLayout"),(Object)(3));
 settings.Put((Object)("AddressLayoutPersonTile"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallSubmitButton"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("AlternativeMessageFooter"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("LabelHeaderTextTextSize"),(Object)(18));
 settings.Put((Object)("LabelHeadingBoldFont"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("SmallFlashBtn"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("BankAccountsSeperatedFromNewAccount"),(Object)(2));
 settings.Put((Object)("StandardSubmitButtonTwoColors"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("DropdownImageScaleFaktor"),(Object)(0.8));
 settings.Put((Object)("PasswordForgottenWideLabel"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 settings.Put((Object)("HeaderShadow"),(Object)(anywheresoftware.b4a.keywords.Common.False));
 settings.Put((Object)("HudScaleFactor"),(Object)(2));
 dashboardMenuItems = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"bDashboard","bSevice","bMessages","bSettings"});
 settings.Put((Object)("FamilienInBescheinigung"),(Object)(anywheresoftware.b4a.keywords.Common.True));
 return "";
}
/**
 * Creates the map and every list empty and clears the flags. Calling it again discards everything
 * _initsettings stored, so it must come before _initsettings.
 */
public static String  _process_globals() throws Exception{
settings = new anywheresoftware.b4a.objects.collections.Map();
// With 2, _initsettings takes the branch that sets the certificate pins and the RSA key.
pageIndex = (int) (2);
initialized = false;
eGKLoaded = anywheresoftware.b4a.keywords.Common.False;
formularmanagerLoaded = anywheresoftware.b4a.keywords.Common.False;
auLoaded = anywheresoftware.b4a.keywords.Common.False;
countryList = new anywheresoftware.b4a.objects.collections.List();
hiddenItems = new anywheresoftware.b4a.objects.collections.List();
itemList = new anywheresoftware.b4a.objects.collections.List();
dashboardMenuItems = new anywheresoftware.b4a.objects.collections.List();
userMenuItems = new anywheresoftware.b4a.objects.collections.List();
dashboardItems = new anywheresoftware.b4a.objects.collections.List();
entryList = new anywheresoftware.b4a.objects.collections.List();
introImages = new anywheresoftware.b4a.objects.collections.List();
valueList = new anywheresoftware.b4a.objects.collections.List();
optionList = new anywheresoftware.b4a.objects.collections.List();
extraItems = new anywheresoftware.b4a.objects.collections.List();
legacyItems = new anywheresoftware.b4a.objects.collections.List();
archivedItems = new anywheresoftware.b4a.objects.collections.List();
certificatePins = new anywheresoftware.b4a.objects.collections.List();
 return "";
}
}
