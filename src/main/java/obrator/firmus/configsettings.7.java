package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Keeps the app-wide configuration in static fields. Nothing here belongs to an instance, so one
 * load is visible to all code in the process.
 */
public class configsettings {
private static configsettings mostCurrent = new configsettings();

/**
 * One static map shared by every reader. It holds whatever loadDefaultSettings last put, plus any
 * entries put into it afterwards.
 */
public static Map settings = null;
    /**
     * These load flags are set back to false each time loadDefaultSettings runs.
     */
    public static boolean eGKLoaded = false;
    public static boolean formularmanagerLoaded = false;
    public static boolean auLoaded = false;

/**
 * The lists are emptied by loadDefaultSettings. hiddenItems through myDataItems stay empty there.
 * extraItems, legacyItems and archivedItems are refilled with fixed entries, and certificatePins
 * stays empty.
 */
public static List hiddenItems = null;
public static List sideMenuItems = null;
public static List dashboardMenuItems = null;
public static List footerItems = null;
public static List footerImages = null;
public static List serviceItems = null;
public static List introImages = null;
public static List publicSideMenuItems = null;
public static List myDataItems = null;
public static List extraItems = null;
public static List legacyItems = null;
public static List archivedItems = null;
public static List certificatePins = null;

/**
 * Fills the shared settings map and lists with defaults. Precondition: settings and every List
 * initialized here must already hold wrapper objects, because the method calls Initialize on them
 * rather than creating them. Initialize empties a map or list, so each call drops every earlier
 * entry, including values put after a previous load, and puts these defaults back. Always returns
 * "".
 */
public static String loadDefaultSettings(BA ba) throws Exception{
	// Because the map is emptied first, a key dropped from this method disappears on the next
	// reload instead of keeping an old value.
	settings.Initialize();
    //Numeric Values
    //Default
    settings.Put("StandardGeburtsJahr",1989);
    // 1024*1024*1 = 1,048,576 bytes. The arithmetic is int, so the entry is an Integer.
    settings.Put("ImageMaxBytes",1024*1024*1); // Alsoo 1 MegaByte
    // 1024*1024*2 = 2,097,152 bytes. NachrichtenDateiUploadMaxGrosse below has the same value, but
    // it is its own key and does not follow this one.
    settings.Put("DateiUploadMaxGrosse",1024*1024*2); // Alsoo 2 MegaByte
    // legacyItems and archivedItems are separate lists with the same four lower-case, dot-prefixed
    // extensions, in the same order. Editing one leaves the other unchanged.
    legacyItems.Initialize();legacyItems.Add(".png");legacyItems.Add(".pdf");legacyItems.Add(".jpg");legacyItems.Add(".jpeg");
    archivedItems.Initialize();archivedItems.Add(".png");archivedItems.Add(".pdf");archivedItems.Add(".jpg");archivedItems.Add(".jpeg");
    settings.Put("NachrichtenDateiUploadMaxGrosse",1024*1024*2); // Alsoo 2 MegaByte
    // 1024*1024*25 = 26,214,400 bytes, computed in int. A factor of 2048 or more would exceed
    // Integer.MAX_VALUE and wrap to a negative number without any error.
    settings.Put("ProzesseDateiUploadMaxGrosse",1024*1024*25); // Alsoo 25 MegaByte // zusätzlich für Prozesse
    settings.Put("invalidateAppDate",-1);
	//Boolean Values
    settings.Put("ivVersionSpielwieseVisible",false);
    settings.Put("JSONMenu",false);
    settings.Put("JSONMenuMitIcons",false);
    settings.Put("ModuleAusWebservice",false);
    settings.Put("PushNotesAllowed",false);
    
    // default and bold fonts
    starter.itemList = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT);
    starter.boldFont = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
    settings.Put("NachLogoutZuMain", false);
	//AnzeigeEinstellungen
    settings.Put("showIntro", false);
    settings.Put("showWelcome", false);
    // The layout selectors are Integer values, not Boolean, unlike the flags around them.
    settings.Put("AlternativeMainLayout", 0);
    settings.Put("AlternativeLayout", 1);
    settings.Put("OhneMain", false);
    settings.Put("MainBiggerLogo", false);
    settings.Put("smallButtonSpace", false);
    settings.Put("MainContactDirectCall", false);
    settings.Put("MainContactLink", false);
    settings.Put("ContactBtnWithIcon", false);
    settings.Put("LabelBecomeMemberInMainUndLoginGleich", false);

    settings.Put("Revisionsnummer",33);//change version
    settings.Put("Var2","QXBw");
    settings.Put("Var3","N0QzR0Q2RlM5VjV3S0x5NVZyeEU=");
    settings.Put("TelefonNummer","+49301234567");
    settings.Put("TelefonQuestions","");
    settings.Put("Email","info@app-provider.example");
    settings.Put("MainActivityImpressumUndKontaktGetrennt", false);
    settings.Put("adaptInfoButtonSize", false);
    settings.Put("MainMitStorerBild", false);
    settings.Put("ReduceTopPadding", false);
    settings.Put("CheckVersionInStore",false);
    settings.Put("AppstoreLink", false);
    
    //Maxlängenen von Tastaturdaten
    settings.Put("StandardMaxLaenge", 255);
    
    // Per-field limits for keyboard input. StandardMaxLaenge above is its own key, so these values
    // do not change when it changes.
    settings.Put("LastName", 255);
    settings.Put("FirstName", 255);
    settings.Put("BirthName", 50);
    settings.Put("BirthPlace", 50);
    settings.Put("Street", 50);
    settings.Put("PhoneNumber", 15);
    settings.Put("ResidencePlace", 50);
    settings.Put("EmailAdress", 50);
    settings.Put("Name", 255);
    settings.Put("Place", 50);
    settings.Put("ContactPerson", 50);
    settings.Put("HealthInsurance", 50);
    settings.Put("NameofInsurance", 255);
    settings.Put("Other", 255);
    settings.Put("NumberOfInsurance", 50);
	settings.Put("BKKAnmeldungAktiv", false);
	settings.Put("ExpandedNonObligatory", false);
	settings.Put("BKKAnmeldungDateCheckBox", false);
	settings.Put("BKKAnmeldungBisherigeVersicherungOrtPflicht", false);
	// Some switches in this block are Integer (0) while their neighbours are Boolean. A reader
	// must fetch each key with the type stored here; casting an Integer entry to Boolean throws.
	settings.Put("BKKAnmeldungMitVersicherungZeitraum", 0);
	settings.Put("BKKAnmeldungVersicherungZeitraumVonPflicht", false);
	settings.Put("BKKAnmeldungMitKundigung", 0);
	settings.Put("BKKAnmeldungKundigungUndZusatztextImmerAnzeigen", false);
	settings.Put("BKKAnmeldungLink", false);
	settings.Put("BKKAnmeldungVersicherungsbeginnRueckwirkendInMonaten", 0);
	settings.Put("BKKAnmeldungVersicherungsbeginnRueckwirkendInTagen", 0);
	settings.Put("BKKAnmeldungMitFamilienstand", false);
	settings.Put("BKKAnmeldungMitFamilienstandOptional", false);
	settings.Put("BKKAnmeldungMorePersonsOptional", false);
	settings.Put("BKKAnmeldungMitStaatsangehoerigkeit", false);
	settings.Put("BKKAnmeldungMitStaatsangehoerigkeitOptional", true);
	settings.Put("BKKAnmeldungHinweisBeiMitversicherte", true);
	settings.Put("BKKAnmeldungTelOptional", false);
	settings.Put("BKKAnmeldungEmailOptional", false);
	settings.Put("BKKAnmeldungRVNrOptional", true);
	settings.Put("BKKAnmeldungRVNrPruefen", true);
	settings.Put("RedBorderForRequiredTxt", false);
	settings.Put("BKKAnmeldungBeschaeftigungSonstigesOptional", false);
	settings.Put("BKKAnmeldungBeschaeftigungSonstigesMitFelder", true);
	// The key contains slashes and must be looked up with exactly this spelling.
	settings.Put("BKKAnmeldungBFD/FSJ/FOJmitFelder", true);
	settings.Put("BKKAnmeldungBirthNameOptional", false);
	settings.Put("BKKAnmeldungBirthPlaceOptional", false);
	settings.Put("BKKAnmeldungAgContactOptional", false);
	settings.Put("AGAdressePflicht", false);
	settings.Put("KKAdressePflicht", false);
	settings.Put("KKNamePflicht", true);
	settings.Put("BoldHintForRequiredTxt", false);
	settings.Put("bkkAnmeldungWithPrivacyCheckbox", false);
	settings.Put("BKKAnmeldungMsgSuccessWithNextBtn", false);
	settings.Put("bkkAnmeldungMitWeitereInfo", false);
	settings.Put("bkkAnmeldungMitInfoFamiBogen", true);
	settings.Put("bkkAnmeldungAnsprechpartnerPflicht", false);
	settings.Put("bkkAnmeldungMitDateiUpload", false);
	settings.Put("AdditionalDateLabelForBeschaeftigungTypeOther", false);
	settings.Put("bkkAnmeldungArbeitgeberBeschaeftigtAbDatumInZukunft", false);
	settings.Put("bkkAnmeldungOgsCheckbox", false);
	settings.Put("bkkAnmeldungSonstigesBezeichnungSpinner", false);
	settings.Put("bkkAnmeldungBisherigeVersicherung", true);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhneStrasse", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhnePLZ", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungOhneOrt", false);
	settings.Put("bkkAnmeldungBisherigeVersicherungInfo", false);
	settings.Put("bkkAnmeldungTelEmailSeparatAmEnde", false);
	settings.Put("bkkAnmeldungVertriebspartner", false);
	settings.Put("bkkAnmeldungMitSpinnerWeiterePersonen", true);
	settings.Put("bkkAnmeldungArbeitgeberFeldSeitPflicht", false);
	settings.Put("bkkAnmeldungGrundPflicht", true);
	settings.Put("VertriebsPartnerMaxLength", 8);
	settings.Put("bkkAnmeldungEmploymentMaxFuturYears", 0);
	settings.Put("bkkAnmeldungGeburtsland", false);
	settings.Put("bkkAnmeldungGeburtsort", false);
	settings.Put("bkkAnmeldungCheckboxPflegegrad", false);
	settings.Put("bkkAnmeldungArbeitnehmerEinkommen", false);
	settings.Put("bkkAnmeldungMitZukunftigenVersicherung", false);
	settings.Put("bkkAnmeldungStudentOptional", false);
	settings.Put("bkkAnmeldungArbeitslosOrtOptional", false);
	//Formularmanager (Meine ServiceMeldungen)
	formularmanagerLoaded = false;
	settings.Put("FormularmanagerAktiv", 0);
	settings.Put("ShowDataUpdateMsg", false);
	settings.Put("SettingsBtnPwShow", true);
	
	//Nachrichten Settings
	settings.Put("NachrichtenBetreffMaxLaenge", 100);
	settings.Put("NachrichtenTextMaxLaenge", 2000);
	settings.Put("NachrichtenTextMaxLaengeLob", 1000);
	// EmailAdress above is 50 while this key is 255. They are independent limits.
	settings.Put("EmailMaxLaenge", 255);
	settings.Put("MaxAttachment",5);
	settings.Put("chatbotTextMaxLaenge", 255);
	settings.Put("NachrichtenMehrZeilenumbrueche", true);
	settings.Put("NachrichtenHinweisBonus", false);
	settings.Put("GifAnhangUploadErlaubt", true);
	settings.Put("KeepOriginalDocumentsInfo", false);
	settings.Put("MessagesDateiupload", 0);
	
	settings.Put("AlternativeMessageFooter", false);
	settings.Put("MessageFooterNewThemBottom", true);
	settings.Put("AlternativeMessageFooterNurInThemeGroup", false);
	settings.Put("AlternativeMessageFooterSendeIconFaktor", 0.5);
	settings.Put("AlternativeMessagesLayout", 0);
	settings.Put("EnlargeFontsizeInMessages", false);
	settings.Put("AllowMessagesWithoutText", false);
	settings.Put("NoAnswersToDigitalMailbox", false);
	settings.Put("DigitalMailboxWithoutPrefix", false);
	settings.Put("NachrichtenIconsKasseUserSichtbar", true);
	settings.Put("NachrichtenAnhangIconFaktor", 0.5);
	settings.Put("NachrichtenLoschenVonKunden", false);
	settings.Put("NachrichtenThemenLoschenVonKunden", false);
	settings.Put("NachrichtenThemenMitUnterThemen", false);
	settings.Put("SonstigeMitBertreff", true);
	settings.Put("RedirectToModulFeasible", false);
    settings.Put("NewThemeInService",false);
    //Rückrufbuttons nur unter und über bestimmter Uhrzeit
    settings.Put("ReturnCallInterval", 1.0);
    settings.Put("CallWeekend", false);
    settings.Put("CallReachabilityStart", 8.0);
    settings.Put("CallReachabilityEnd", 18.0);
    // Copies the value CallReachabilityEnd holds at this moment (18.0). Later changes to
    // CallReachabilityEnd, here or through a later Put, do not carry over, so this line must stay
    // after that Put.
    settings.Put("CallReachabilityEndTuesday", settings.Get("CallReachabilityEnd"));    
    settings.Put("CallReachabilityEndThursday", 18.0);
    settings.Put("CallReachabilityEndFriday", 18.0);
	settings.Put("ReturnCallReachabilityStart", 8.3);
    settings.Put("ReturnCallReachabilityEnd", 17.3);
	// Same copy rule: takes 17.3 from ReturnCallReachabilityEnd as it stands now, so it must
	// follow that Put and does not track later changes to it.
	settings.Put("ReturnCallReachabilityEndTuesday", settings.Get("ReturnCallReachabilityEnd"));    
    settings.Put("ReturnCallReachabilityEndFriday", 17.3);
    settings.Put("TimeBevorCallback", 1.0);
    settings.Put("CancelMinutes", false);
    
    settings.Put("QuickRecallActivate", true);
	settings.Put("ReturnCallTextMessageRequired", true);
	settings.Put("ReturnCallTextMaxLaenge", 1000);
	settings.Put("ReturnCallNotToday", true);
	settings.Put("CallOrVideo", false);
	settings.Put("CallOrVideoSeparately", false);

	settings.Put("ExpertCallRequiredForVideoChat", false);

	settings.Put("NewRegisterAlterPruefen", true);
	settings.Put("NewRegisterEmail", false);
	settings.Put("BirthdateNoCalendar", false);
	settings.Put("RegisterWithCheckboxConditions", false);
	settings.Put("RegisterWithCheckboxConditionsTwoLink", false);
	settings.Put("RegisterPhoneWithCheckboxConditions", false);
	settings.Put("NewRegisterTelNrWiederholen", false);
	settings.Put("NewRegisterTelNrNichtKopierbar", false);
	settings.Put("InscuranceNumberInfoEnabled", false);
	// Stores the unwrapped Typeface from getObject, not the TypefaceWrapper, so readers get the
	// plain Android object.
	settings.Put("HtmlInfoNextButtonFont", starter.boldFont.getObject());
	settings.Put("NewRegisterMitTelNr", true);
	settings.Put("EnableFingerprint", false);
	settings.Put("FingerprintInDashboard", false);
	settings.Put("OfflineLoginGranted", true);
	settings.Put("BackgroundLoginGranted",true);
	settings.Put("FingerprintVonButtonLogin", false);
	settings.Put("DisableFingerprintNewPW", false);
	settings.Put("FAQLinkOnLoginView", false);
	settings.Put("ButtonLoginRemoveShow", false);
	settings.Put("PasswordForgottenWideLabel", false);
	settings.Put("BarrierefreiheitInfo", 0);
	settings.Put("LoginLinksUnterstreichen", false);
	settings.Put("LoginLinksInBarrierefreiheitUnterstreichen", false);
	settings.Put("PrivacyPolicyLink", false);
	settings.Put("AlternativeLoginLayout", 1);
	settings.Put("ButtonPwShow", true);
	settings.Put("LoginMerkenVertauschtMitPassVergessen", false);
	settings.Put("LoginEditTextKVNrAbstand", 0.02);
	
	settings.Put("ShowButtonRegisterOnLogin", true);
	settings.Put("ShowButtonImpressumOnLogin", true);
	settings.Put("SmallerStartimage", false);
	
	
	
	settings.Put("LoginHashMethode", "SHA-256");
	settings.Put("LoginSalt", "");
	settings.Put("VerschluesselungAu", 3);
	settings.Put("VerschluesselungAuDaten", 0);
	settings.Put("VerschluesselungAuKindDaten", 3);
	settings.Put("VerschluesselungBonus", 3);
	settings.Put("VerschluesselungImma", 3);
	settings.Put("VerschluesselungEgk", 3);
	settings.Put("VerschluesselungProzesseDatei", 0);
	settings.Put("VerschluesselungNachrichtenAnhang", 0);
	settings.Put("VerschluesselungNamensaenderung", 3);
	settings.Put("VerschluesselungRSAKey", "MIGeMA0GCSqGSIb3DQEBAQUAA4GMADCBiAKBgHjRqpgGu8siPIinfLDinUXG5w2oGAF4Ah+X1jsldpbaFd1EfCguyA4rWXQ/OXoYLbR/ImYXKz4Vud3PH32VUtgfhORrlVQCaZmyOB4k9pgfpayJXwiHL+DLFxyoVkPQv8OkpTuPMiuFh/g1+Vg4/taeW8dD0pF+SekXUp1fRklJAgMBAAE=");
	
	// Writes a static field of another class, outside the settings map. Each reload sets it back
	// to 2, whatever value it had.
	aubelegupload.UplodOhneModul = 2;
	settings.Put("AUUnterService", false);
	settings.Put("AUFromPhotoLibrary",false);
	settings.Put("AUMenu", false);
    auLoaded = false;
	settings.Put("AUKameraWieBeiMyTakePicture", false);
	settings.Put("ShowAuTemplate",true);
	settings.Put("editAuAllowed", false);
	settings.Put("AuTest",false);
	settings.Put("AuFotoIconSichtbar",true);
    
    settings.Put("AUHideUploadButton",false);
	settings.Put("AUMenuAusDashboard",false);
	settings.Put("AUNotification", false);
	settings.Put("TakePictureWithLogo", false);
	
	settings.Put("DashboardWithoutText", false);
	settings.Put("DashboardSettingsButtonSichbar", true);
	settings.Put("DashboardSettingsButtonOben", false);
	settings.Put("KachelKontaktInDashboard", false);
	settings.Put("KachelPreventionVaccineInDashboard", false);
	settings.Put("AdvertiseOnDashboard", false);
	settings.Put("NachrichtenKontaktZussamen", false);
	settings.Put("DashboardLogoObenNameUnten", false);
	settings.Put("SickReportPanelDashboard", false);
	settings.Put("DashboardButtonLayout", false);
	settings.Put("DashboardIconBig", false);
	settings.Put("DashboardInfoTextSmall", false);
	settings.Put("Barmenia", 0);
	settings.Put("BarmeniaVNr", false);
	settings.Put("DashboardOhneAUKachel", false);
	settings.Put("Kundenbetreuer", false);
	settings.Put("MyDataMenuFamilieIndex", 0);
	settings.Put("FormsAndPaymentInMyData", false);
	
	
	settings.Put("ModulChangeName", false);
	settings.Put("ChangeNameNameMaxLaenge", 25);
	
	settings.Put("FamilyFamiUmzugswagenInUebersicht", true);
	settings.Put("FamilyFamiAdresseInUebersichtAnzeigen", true);
	settings.Put("FamilyMitAvatarIcons", true);
	settings.Put("ShowLabelHeadPerson", true);
	settings.Put("HauptbenutzerDarfAdresseWechselnFuer", 2);
	settings.Put("AdresswechselVorauswahl", 2);
	settings.Put("AdresseMitPostfach", false);
	settings.Put("PostfachNurZahlen", false);
	settings.Put("AdresseMitZustellanweisung", false);
	settings.Put("AnzeigeNichtEditierbarerAdressen", true);
	//*** Max Long for Edit Text Fields
	settings.Put("MaxLongZipCode", 5);
	settings.Put("MaxLongStreet", 50);
	settings.Put("MaxLongHouseNumber", 10);
	settings.Put("MaxLongCity", 45);
	settings.Put("MaxLongDeliveryInstructions", 50);
	settings.Put("MaxLongPoBox", 50);
	settings.Put("MaxLongAdressAdditional", 50);
	settings.Put("AdresseLabelGiltAuchFuerFont", starter.itemList.getObject());
	settings.Put("AdresseSendButtonUnten", false);
	settings.Put("AdresseCheckboxDatumMarkiert", true);
	settings.Put("ValidFromNowAsDate", false);
	
	
	
	settings.Put("BankAccountsSeperatedFromNewAccount", 0);
	settings.Put("BankAdditionalInfo",false);
	settings.Put("CheckboxBenutzterKontoBestaetigungSichtbar", false);
	settings.Put("BankverbindungOhneSepa", false);
	settings.Put("IBANCountryAllow", false);
	settings.Put("BankverbindungOhneGrauenRahmen", false);
	settings.Put("BankverbindungSeparatorLinieSichbar", false);
	settings.Put("SEPAMitZustellungsart", false);
	settings.Put("BankverbinugEngeLayout", false);
	settings.Put("BankverbinugTitelFont", starter.itemList.getObject());
	settings.Put("BankverbinugCheckboxAbSofortMarkiert", true);
	settings.Put("BankverbinugOhneBIC", false);
	settings.Put("BICFieldIsMandatory", false);
	settings.Put("AdditionalSepaWarningLabel", false);
	settings.Put("SepaInfoOnly", false);
	settings.Put("SepaPraeText", false);
	settings.Put("RequiredValueAmountDue", false);
	settings.Put("BankverbindungBICunterIBAN", false);
	settings.Put("MeinungEinschalten", 0);
	settings.Put("CustomerSurveyThemesType", "DropDown");
	settings.Put("RedirectToStoreRating", false);
	settings.Put("CustomerSurveyThemes",true);
	
	//*** eGKAnsicht ***
	eGKLoaded = false;
	settings.Put("eGKMenuWithImage", false);
	settings.Put("eGKOnlyLink", false);
	settings.Put("eGKBtnInfoText", false);
	settings.Put("eGKRequestIndex", 1);
	settings.Put("eGKAusgeschaltet", false);
	settings.Put("eGKInMyData", false);
	settings.Put("eGKInDashboard", false);
	settings.Put("eGKFotoUploadOhneGrund", false);
	settings.Put("eGKRequestOhneGrund", false);
	settings.Put("eGKRequestShowMsgNameProof", false);
	settings.Put("eGKFotoUploadNurFuerEingeloogte", false);
	settings.Put("eGKMinWidth", 226);
	settings.Put("eGKMinHeight", 285);
	settings.Put("eGKNewAdressNoNewCard",false);
	settings.Put("eGKNamensänderungLinkZuPostfachInCloseAppInfo", false);
	settings.Put("eGKApproval", false);
	settings.Put("eGKApprovalInfo", false);
	settings.Put("eGKApprovalShowFirst", false);
	settings.Put("eGKFotoInfoButtonRecht", false);
	settings.Put("eGKFotoLabelVersicherten", false);
	settings.Put("eGKFotoButtonsWieSendeButtons", false);
	settings.Put("minMonthForEgKFoto", 180);
	settings.Put("eGKMitAnsicht",true);
	settings.Put("eGKKarteFotoTop", 0);;
	//*** Behandlungsschein ***
	settings.Put("behandlungsscheinAnzeige", false);
	settings.Put("behandlungsscheinQuartalanzeige", false);
	settings.Put("behandlungsscheinImVoraus", 0);
	//*** Mitgliedsbescheinigung
	settings.Put("MitgliedsbescheinigungAusgeschaltet", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresse", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresseNurPerPostAnArbeitgeber", false);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberAdresseNurPDF", false);
	settings.Put("MitgliedsbescheinigungMitSemester", false);
	settings.Put("MitgliedsbescheinigungMitUniAngaben", 0);
	settings.Put("MbEmployerMiniJobMitAGAngaben",true);
	settings.Put("MbEmployerWorkingStudentMitAGAngaben",true);
	settings.Put("MitgliedsbescheinigungUniMaxDatum", 30);
	settings.Put("MitgliedsbescheinigungMitArbeitgeberArt",true);
	settings.Put("MitgliedsbescheinigungZuHaendeIstPflicht",true);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflicht",true);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflichtNurPerBrief",false);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdressePflichtNurPerBrief2",false);
	settings.Put("MitgliedsbescheinigungArbeitgeberAdresseOptionalBeiMinijob",false);
    settings.Put("MitgliedsbescheinigungMitBeginnDerTaetigkeit", 0);
    settings.Put("MitgliedsbescheinigungBeginnDerTaetigkeitPflicht",false);
    settings.Put("MitgliedsbescheinigungZusatzFragenFuerArbeitgeber",false);
    settings.Put("MitgliedsbescheinigungButtonSendSeparatErstellen",false);
    settings.Put("MitgliedsbescheinigungOhneVersandArt",false);
    settings.Put("MitgliedsbescheinigungMitPostfach",false);
    settings.Put("MitgliedsbescheinigungDynamischSemester",true);
    settings.Put("MitgliedsbescheinigungSemesterAnzahl",7);
    settings.Put("MitgliedsbescheinigungWahlerklaerungCheckboxFuerFamis",0);
    settings.Put("WahlerklaerungAnzeigeFuerAlle",false);
    settings.Put("MitgliedsbescheinigungMitZusatzInfo",false);
    settings.Put("ConfirmationTreatmentCertificateRequired",true);
    settings.Put("MitgliedsbescheinigungMitBeschaeftigungEnde", 0);
    settings.Put("FamilienInBescheinigung", false);
    // MembershipWithInfoBtn is put again further down in the bonus section. A Map keeps one value
    // per key, so that later Put decides the final value, not this one.
    settings.Put("MembershipWithInfoBtn", false);
	//*** Kontaktansicht ***
	settings.Put("ContactEinschalten", 0);
	settings.Put("ContactDirectCall", false);
	settings.Put("ContactNurKundenbetreuer", false);
	settings.Put("ContactAsLink", false);
	settings.Put("ContactEmail", true);
	settings.Put("ContactAsHTML", false);
	//*** Meine Kontakte 
	settings.Put("MeineKontakteInEinstellungen",false);
	settings.Put("MeineKontakteMitInfoButtonInHeader",1);
	settings.Put("MeineKontakteInfoFontBold",true);
	settings.Put("MeineKontakteOhneWeitereKontakte",false);
	settings.Put("MeineKontakteMitEinwilligungZurNutzungPersonenbezogenerDaten",false);
	settings.Put("MeineKontakteErweiterteDSGVO",false);
	settings.Put("DSGVOdashboardMit2Checkboxen",false);
	settings.Put("MeineKontakteDDLFuerKontaktType",false);
	settings.Put("KontaktPinErasable",true);
	settings.Put("MeineKontakteMitKontaktPin",false);
	settings.Put("MeineKontakteMitVorwahl",false);
	settings.Put("MeineKontakteMitGueltigAb",false);
	settings.Put("ContactSettingSpinnerNotificateionsTypeStartPosition",0);
	settings.Put("MeineKontakteMitCheckboxBriefPerPost",false);
	settings.Put("MeineKontakteMitCheckboxBriefPerPostDigital",false);
	settings.Put("MeineKontakteDigitalPostDeselectedAlert",false);
	settings.Put("AskForMobileContact",false);
	settings.Put("CurrentPhonenumberNotification",false);
	settings.Put("ContactSettingsTelNrWiederholen",false);
	settings.Put("ShowEmailTextFieldInContactSettings",1);
	settings.Put("MeineKontakteMitEmailBestatigungButton",false);
	settings.Put("EmailRequiered",false);
	settings.Put("MeineKontakteLabelInfoNachrichtenBold",true);
	settings.Put("KontaktaufnahmeNachLoginPrufen",false);
	settings.Put("KontaktaufnahmeNachLoginPrufenPlicht",false);
	settings.Put("MeineKontakteAlternativeLayout",0);
	settings.Put("MeineKontakteHandyNrMitInfoButton",false);
	settings.Put("ValidatePhonenumer",1);
	settings.Put("ValidatePhonenumberInNewRegister",-1);
	// PhoneNumber above also holds 15, but it is a separate key. Changing one limit does not
	// change the other.
	settings.Put("PhoneNumberMaxLenght", 15);
	//*** AServices ***
	extraItems.Initialize();extraItems.Add("49");	
	settings.Put("AServiceButtonAnrufen", false);
	settings.Put("StudentsInServiceAnschalten", false);
	settings.Put("ProzesseSortiert", false);
	settings.Put("MitgliederMagazin", 0);
	settings.Put("EditTextBorderColorAlwaysActiveColor", false);
	settings.Put("ServiceButtonsInAlphabeticalOrder", false);
	settings.Put("ReturncallInAService", false);
	settings.Put("PatientenquittungEingeschaltet", false);
	settings.Put("NewsAcitve", 0);
	settings.Put("PublicNewsAcitve", false);
	settings.Put("NewsLayout", 0);
	
	settings.Put("PullToRefresh", false);
	settings.Put("SetInitialscale", false);
	settings.Put("getDataMitGeste", false);
	
	settings.Put("newsMainMitGeste", false);
	settings.Put("NewsTitelInHeader", false);
	settings.Put("OfficesEinschalten", false);
	
	settings.Put("KassennameFuerPlaceId", "kv365");
	settings.Put("maxoffices", 2);
	settings.Put("OfficesMaxKm", 100000);
	settings.Put("maxservicezentren", 2);
	settings.Put("popupoeffnungszeitenTop",0.35);
	settings.Put("popupoeffnungszeitenHeight",0.4);
	settings.Put("OfficesInDerNaheMinHauptverwaltung", false);
	settings.Put("OfficesAddressWithTelNr", false);
	settings.Put("ForeignHealthCertificateAnschalten", 0);
	// 1000*60*60 is computed in int (3,600,000), then the 24L factor promotes it to long:
	// 86,400,000 ms. Because of the L suffix this entry is a Long, unlike the Integer entries
	// around it.
	settings.Put("ForeignHealthCertificateMinDateVorlauf", 1000 * 60 * 60 * 24L);
	settings.Put("ForeignHealthCertificateTimeExceedsAnschalten", false);
	settings.Put("ForeignHealthCertificateInfoTextAnschalten", false);
	settings.Put("ePAIdentifizierungscodeEingeschaltet", 0);
	settings.Put("ePAAdditionalLabel", false);
	settings.Put("eAUAnschalten", 0);
	settings.Put("InfoAsWebview", false);
	settings.Put("NoAuAvailableInBold",false);
	settings.Put("eAUMitIconDoc",true);
	settings.Put("BonusLayoutWithoutExtraSpace", false); 
	settings.Put("BonusAusDashboardRechnungenAusService", false);
	settings.Put("BonusZeitraumInBonusMain", false);
	settings.Put("BonusZeitraumInBonusbook", false);
	settings.Put("BonusZeitraumInAuszhalung", false);
	settings.Put("BonusDurfenFamisAuszahlen", false);
	settings.Put("BonusAusDashboard", false);
	settings.Put("BonusEnabledInService", false);
	settings.Put("BonusAusExternLink", false);
	settings.Put("ErstattungenNurAusSidemenu", false);
	settings.Put("BonusSaTuPu", false);
	settings.Put("BonusbookModulMeineAktivitaeten", true);
	settings.Put("BonusMitStornierug", true);
	settings.Put("ErstattungMitStornierung", true);
	settings.Put("BonusSpinnnerFamiMitUeberschrift",false);
	settings.Put("NewBonusTuiModulMitFamisAuswahl",true);
	settings.Put("BonusGruppeMainInfoSeparat", false);
	settings.Put("BonusGruppeMainKeinInfo", false);
	settings.Put("BonusMoreActivityDetails", false);
	settings.Put("BonusActivityDetailsNoActivityDate", false);
	settings.Put("BonusActivityDetailsNoPoints", false);
	settings.Put("BonusActivityDetailsNoLimitSubmitter", false);
	settings.Put("DontShowPastYears", false);
	settings.Put("BonusFotoAusDatei", 0);  
	settings.Put("BonusInfoBtnVisible", false);
	settings.Put("SendButtonAllwaysShow", false);
	settings.Put("CloseAppInfoBonusOhneBankMitZweiInfo",false);
	settings.Put("BonusOhneDetailAnsicht", false);
	settings.Put("BonusFotoNachweisKleineButtons", true);
	settings.Put("BonusMehrHeaderBilder", false);
	settings.Put("BonusCloseAppInfoBilder", false);
	settings.Put("BonusMainInfoButtonAnzeigen", 0);
	settings.Put("BonusMainInfo3ImmerAnzeigen", true);
	settings.Put("BonusMainInfoButton2020Anzeigen", false);
	settings.Put("BonusOhneRueckmelde", false);
	settings.Put("ErstattungenOhneRueckmelde", false);
	settings.Put("BonusNachErfassungZuGruppe", false);
	settings.Put("BonusbookOhneStatus", false);
	settings.Put("UnableJumpToItem",false);
	settings.Put("BonusPhotoDeleteButton",true);
	settings.Put("BonusButtonInfoFaktor", 1);
	settings.Put("BonusAktivitaetDatePickerNachMaxMinAlter", false);
	settings.Put("ShowMyActivities", true);
	settings.Put("ShowMyActivitiesStatus", true);
	settings.Put("ShowMyActivitiesAdditionalInfo", false);
	settings.Put("RechnungenBankverbindungPruefen", 0);
	settings.Put("BonusMenuOhneBild", false);
	settings.Put("BonusBookWithInfo", false);
	settings.Put("BonusMehrCheckboxenMsg",1);
	settings.Put("RefundMeasuresWithInfotext", false);
	settings.Put("ShowHTMLinfoForEmptyBook", false);  

    settings.Put("BonusYearVisible",true);

	settings.Put("MitgliedsbescheinigungMitBonusIntegriert", false);
	settings.Put("MembershipWithInfoBtn", false);  
	settings.Put("MitgliedsbescheinigungEinzeln", false);  
	settings.Put("BonusUberschriftZeitraum", true);  
	settings.Put("RechnungenAusDashboard", false);  			
	//Auszahlungen					
	settings.Put("AuszahlungEingeschaltet", false);
	settings.Put("AuszahlungErweiterteAnsicht", true);
	settings.Put("AuzahlungMitFilter", false);
	settings.Put("AuzahlungMitBestaetigungText", false);
	settings.Put("AuzahlungErfolgZuModul", 0);
	settings.Put("BonusPointsAsEuros",false);
	settings.Put("BonusCloseAppInfoAuszahlungVideo",false);
	settings.Put("AuszahlungInfo",false);
	settings.Put("NewPronovaBonusLabel",false);
	settings.Put("CheckIfRadiobuttonIsChecked",false);
	settings.Put("EnableJumptoLastItem",true);
	settings.Put("PaymentWithInfoLabel",false);
	//Prozesse
	settings.Put("ProzesseInSideMenu", false);
	// 2.0/3 is floating-point division, about 0.6667; written as 2/3 it would be integer division
	// and store 0.
	settings.Put("lnoteFontSize", 2.0/3);
	settings.Put("ProcessQuestionFont", starter.itemList.getObject());
	settings.Put("ProcessGroupNameFont", starter.itemList.getObject());
	settings.Put("ProcessGroupNameAlignment", 0);
	settings.Put("ProzesseUnfallTextObenNurInErsteGruppeAnzeigen", false);
	settings.Put("ProzessGroupLableFontsize", 19);
	settings.Put("ProzessHintergrundAnhang", 1);
	settings.Put("ProzessAnhangIconSize", 1);
	settings.Put("ProzessInOnlineForms",false);
	settings.Put("CloseAppInfoSuccessGroup", true);
	settings.Put("NoJumpingToItem",false);
	settings.Put("ProzesseTelValidierungStatus",0);
	settings.Put("ProzesseZwieschenStirchBreite",0.8);
	settings.Put("ProzesseNachweis9Max",400);
	settings.Put("ProzesseLeerAntwortKursiv",true);
	//Passwortänderung	
	settings.Put("SecondChangePasswortButton", false);
	settings.Put("ChangePasswordInfoText", false);
	settings.Put("ShowRegexFeedback", false);
	settings.Put("RegexAndErrorFromService", false);
	settings.Put("PassBackTextLinks",false);
	//Student
	settings.Put("StudentAdvertisesEinschalten",0) ;
	settings.Put("AdvertiseMitLink", false);
	settings.Put("StudentAdvertisesLinkFirst", false);
	settings.Put("StudentAdvertisesMitLinkTeilen", true);
	settings.Put("StudentAdvertisesLinkAsButton", false);
	settings.Put("StudentAdvertisesMailHTML", false);
	settings.Put("StudentAdvertisesLinkMitCheckboxEinwilligung", true);
	settings.Put("AdvertiseMitLinkOhneDeaktivierung", false);
	
	settings.Put("StudentModul", false);
	settings.Put("CostumerserviceForStudentModulActive", false);
	settings.Put("RegisterInStudentAnschalten", true);
	settings.Put("StudentAdvertiseInStudentAnschalten",true);
	
	//ChatBot
	settings.Put("ChatbotAktiv", false);	
	settings.Put("ChatbotUseAttachmentButton", false);
	settings.Put("ChatbotShowPayloadAsMessage", false);
	settings.Put("embedYoutubeVideo", false);
	settings.Put("sendChatHistory", false);

	//AU Kind modul
	settings.Put("AUChildSick", false);
	settings.Put("AUChildSickData", false);
	settings.Put("AUChildSickBtnInService", false);
	settings.Put("AUChildSickNameRequiered", true);
	settings.Put("AUChildSetIBAN", false);
	settings.Put("AUChildMitSendeInfo", false);
	settings.Put("AUChildSendeInfoMitCheckbox", false);
	settings.Put("AUChildSendeInfoMitCheckboxWennKrankheit", false);
	settings.Put("AUChildMitHtmlInfo", false);
	settings.Put("AUChildMitHtmlInfoPopUp", false);
	settings.Put("AUChildNameUndVornameZusammen", false);
	settings.Put("AUChildSickCareReason", false);
	settings.Put("AUChildSickSiteData", false);	
	settings.Put("AUChildSickMultiupload", false);
	settings.Put("AUChildSickFotoAusDatei", 0);
	settings.Put("ShowAUChildPademicCheckBox", 1);
	settings.Put("AuChildPandemicCheckboxAlways", false);
	settings.Put("AUChildSickBDay", false);
	settings.Put("AUChildSickBSNRField", false);
	settings.Put("AUChildSickMaxAge", 0);
	settings.Put("auchildsickButtonInfoSichtbar", true);
	settings.Put("AskForHospitalizedParents", true);
	settings.Put("PandemicReasonDocumentRequiered", false);
	settings.Put("ChildAuNotOffline", false);
	settings.Put("AUChildShowVorderseiteBescheinigung", false);
	settings.Put("AUChildMitCheckboxVersichert", false);
	settings.Put("AUChildMaxFiles", 5);
	settings.Put("TravelHealthLetterActive", false);
	settings.Put("MedikamentenDatenbankActive", false);
	settings.Put("advertisingpremiumsSelection", false);
	settings.Put("CloseAppInfoLogoVisible", false);
	settings.Put("TanTxtFieldBecomeFirstResponder", false);
	
	settings.Put("vaccination_modul", 0);
	// Must run after Revisionsnummer is put above, because it reads that entry back. With the
	// value 33, 33 > 19, so ImpfungenMitDifUpdate becomes true; a revision of 19 or lower gives
	// false. ObjectToNumber accepts the boxed Integer stored there.
	if ((int)BA.ObjectToNumber(settings.Get("Revisionsnummer")) > 19) {
		settings.Put("ImpfungenMitDifUpdate", true);
	} else {
		settings.Put("ImpfungenMitDifUpdate", false);
	}
	settings.Put("VaccinationCalendarFileDownload", false);
	settings.Put("LinkZuRKIUndImpfkalender", false);
	settings.Put("vaccinationcalendar_modul", 0);
	settings.Put("VaccinationCalendarMitInfoMitInfo", false); 
	settings.Put("impfbuchMitInfo", false); 
	settings.Put("gesundheitskalender_modul",0);
	settings.Put("gesundheitskalenderImpfungenOhneTerminbezeichnung", false);
	
	settings.Put("eaupaymentActive", false);
    settings.Put("cMessageBordersize", 1);
	settings.Put("DefaultTextSize", 16);
	settings.Put("StandardSubmitButtonFontBold", false);
	settings.Put("StandardSubmitButtonBorderSize", 2);
	// Copies StandardSubmitButtonBorderSize as it is now (2). The two keys are independent
	// afterwards, and this line must follow the one it reads.
	settings.Put("CloseAppInfoButtonBorderSize", settings.Get("StandardSubmitButtonBorderSize"));
	settings.Put("StandardSubmitButtonTwoColors", false);

	settings.Put("ContactSettingsSpinnerTextSize", 16);
	settings.Put("AlternativeButtonTextSize", 16);
	settings.Put("LogoZentrieren", false);
	settings.Put("LogoLinks", false);
	settings.Put("MenuButtonsMitGedruckteHintergrund", false);
	settings.Put("EditTexteMitBorder", true);
	settings.Put("LoginButtonMitIcon",true);
	settings.Put("BodyFontSize",17);
	settings.Put("MenuLayoutNoSpacesIconsLeft",false);
	settings.Put("EditTextCapitalize",false);
	settings.Put("SendeButtonsMitBildUndIcon",false);
	settings.Put("ButtonSendOben",false);
	settings.Put("SkipTopspace",false);
	settings.Put("UpperCaseBtnWithArrow",false);
	settings.Put("lFirstLowerLineVisible",true);
	settings.Put("lSecondLowerLineVisible",true);
	settings.Put("MenuLabelUnderLineVisible",false);
	settings.Put("LogoInSideMenuVisible",false);
	settings.Put("LabelHeadingBoldFont",true);
	settings.Put("HeaderWithBorder",true);
	settings.Put("LabelHeaderTextTextSize",22);
	// Scale factors are stored with mixed types. This one and several others
	// (HeaderGrosseFaktorEingelogteBereich, HeaderArrowIconFaktorMenu, HudScaleFactor,
	// HeaderlogoScaleFactor, BonusButtonInfoFaktor) are Integer 1, while HeaderMenuIconFaktorLogo
	// and DropdownImageScaleFaktor are Double. Readers should go through BA.ObjectToNumber,
	// because casting an Integer entry straight to Double throws ClassCastException.
	settings.Put("ButtonLogoutGrosseFaktor",1);
	settings.Put("OnlineStatusInHeader",false);
	settings.Put("HeaderGrosseFaktorEingelogteBereich",1);
	settings.Put("HeaderUserMenuMitQuasiHeader",false);
	settings.Put("ShowConnectionState",false);
	settings.Put("MainHeaderWithMenu", false);
	settings.Put("LoginHeaderWithMenu", false);
	settings.Put("HeaderMenuIconFaktorLogo", 0.6);
	settings.Put("HeaderArrowIconFaktorMenu", 1);
	settings.Put("HeaderMitLogout", true);
	settings.Put("SmallHeaderMitLogout", false);
	settings.Put("MessageButtonWithUnreadMessages", false);
	settings.Put("MenuButtonsWieSendeButtons", false);
	settings.Put("MenuButtonsBildPosition", 1.5);
	settings.Put("MenuButtonsBildSpace", 0);
	settings.Put("DashboardLineLayout", false);
	settings.Put("DashboardColorLineLayout", false);
	settings.Put("DashboardMyDataTopPadding", true);
	settings.Put("HeaderWithUserMenu", false);
	settings.Put("SmallHeader", false);
	settings.Put("MainMenusWithImage", false);
	settings.Put("MenuTopSpaceHeigth", 0.05);
	settings.Put("MenuLayoutNoSpacesNoIcons", false);
	settings.Put("MenuButtonBorderWith", 1);
	settings.Put("SideMenuOnlyInDashboard", false);
	settings.Put("MenuWithHiddenSubItems", false);	
	settings.Put("EditTextBorderCornerRadius", 0);
	settings.Put("SpinnerBorderCornerRadius", 0);
	settings.Put("ButtonBorderCornerRadius", 0);
	settings.Put("cAlternativeBorderButtonCornerRadius", 12);
	settings.Put("OhneSideMenu", false);
	settings.Put("SmallSubmitButton", false);  
	settings.Put("AddressLayoutPersonTile",false);
	settings.Put("DropdownImageScaleFaktor",1.0);
	settings.Put("LabelBecomeMemberOnMain",false);
	settings.Put("HeaderShadow",true);
	settings.Put("HudScaleFactor",1);
	settings.Put("HeaderlogoScaleFactor",1);
	settings.Put("SmallFlashBtn",false); 
	settings.Put("FaqlinkButtonOnMainView",false);
	settings.Put("RegisterWithNewMemberAlert",false);
	settings.Put("AttachementIconsWithoutBGColor", false); 
	settings.Put("LogoAsSVG", false);
	settings.Put("IconForChangeCamera", false);  
	settings.Put("eGKFileBtnsWithSpace", true);
	settings.Put("SpinnerWithoutFrameForOneEntry", false);
	settings.Put("FooterVisible",false);
	settings.Put("FooterVisibleNoDividingLine",false);
	settings.Put("FooterTextVisible",true);
	settings.Put("FooterHeightWihtPrecent",0.1);
	settings.Put("FooterTabInacitvAlpha",false);
    settings.Put("FooterTabScaleActive",false);
    settings.Put("FooterTabActiveImages",false);
	settings.Put("FooterShowPageAnimated",true);
	settings.Put("FooterButtonMyDataToDashboard", false);
	settings.Put("FooterButtonMessagesToMessages",false);
	settings.Put("FooterBonusHatTabService", false);
	settings.Put("FooterBonusModulID", 1);
	settings.Put("BadgetAnzeigen",true);

    // These lists start empty on every reload, and anything added to them earlier is dropped here.
    // Items have to be added after this method runs.
    hiddenItems.Initialize();
    sideMenuItems.Initialize();
    dashboardMenuItems.Initialize();
    footerItems.Initialize();
    footerImages.Initialize();
    serviceItems.Initialize();
    introImages.Initialize();
    publicSideMenuItems.Initialize();
    myDataItems.Initialize();

    settings.Put("KontaktInSideMenu", false);
    settings.Put("WerbenInSideMenu", false);
	settings.Put("KinderkrankengeldInSideMenu",false);//Kinderkrankengeld
	settings.Put("LeftMenuMaxWidth",1);
	settings.Put("SidemenuWithLogoutButton", false);
	settings.Put("SidemenuWithOverViewButton", true);
	settings.Put("SidemeunPublicDataButton",false);
	settings.Put("SidemenuWithAUButton", true);
	settings.Put("SidemenuWithSettingsButton", true);
	settings.Put("SidemenuWithoutIcons", false);
	settings.Put("PrivacyInSidemenu",false);
	settings.Put("DigitalSupplySidemenu",false);
	settings.Put("ContactInPublicSideMenu",false);
	settings.Put("SidemenuWithOffices",false);
	settings.Put("SidemenuWithCustomerSurvey",false);
	settings.Put("SidemenuZuXAnpassung",false);

	// certificatePins is emptied here as well. Pins have to be added after this method runs, or
	// the next reload removes them.
	certificatePins.Initialize();
	settings.Put("VeralteteSDKVersionHinweis",false);

	//*** eID
	settings.Put("eIDActive", false);
	settings.Put("eIDLogin",false);
	settings.Put("eIDEgkPin",false);
	settings.Put("eIDPasswordReset",false);
	settings.Put("eIDPhonenumberChange",false);

	settings.Put("AusweisIdent",false);
	
	settings.Put("SuccessWithImage",false);
    
	return "";
}





}
