package obrator.firmus;

/**
 * Every field is public and starts null, and this class never assigns any of them. Code that reads
 * a holder must check it for null first, or be sure another part of the program has already set
 * it.
 */
public class configsettings {
	public egk egkHolder = null;
	public egkfotoupload photoUploadHolder = null;
	public egkpin pinHolder = null;
	public egkrequest requestHolder = null;
	public egktreatmentcertificate treatmentCertificateHolder = null;
	public eid eidHolder = null;
	public epaident epaIdentHolder = null;
	public externlink externalLinkHolder = null;
	public family familyHolder = null;
	public faq faqHolder = null;
	public firebasemessaging firebaseMessagingHolder = null;
	public foreignhealthcertificate foreignHealthCertificateHolder = null;
	public formmanager formManagerHolder = null;
	public formsandpayment formsAndPaymentHolder = null;
	public functions functionsHolder = null;
	public healthcalendar healthCalendarHolder = null;
	public htmlinfo htmlInfoHolder = null;
	public httputils2service httpUtils2ServiceHolder = null;
	public internalsearch internalSearchHolder = null;
	public itan itanHolder = null;
	public jsonmenulist jsonMenuListHolder = null;
	public login loginHolder = null;
	public membershipcertificate membershipCertificateHolder = null;
	public messages messagesHolder = null;
	public messagethemegroup messageThemeGroupHolder = null;
	public mydata myDataHolder = null;
	public mytakepicture myTakePictureHolder = null;
	public newbankaccount newBankAccountHolder = null;
	public newbonus newBonusHolder = null;
	public newdevice newDeviceHolder = null;
	public newprogram newProgramHolder = null;
	/**
	 * The field name doesn't follow its type name here, nor for newProgramAlternateHolder and
	 * programsVariantHolder. Only the declared type limits what can be stored.
	 */
	public newprogrambertelsmann newProgramVariantHolder = null;
	public newprogramtui newProgramAlternateHolder = null;
	public newregister newRegisterHolder = null;
	public news newsHolder = null;
	public newthemestart newThemeStartHolder = null;
	public offices officesHolder = null;
	public passback passbackHolder = null;
	public passwordforgot passwordForgotHolder = null;
	public patientreceipt patientReceiptHolder = null;
	public payment paymentHolder = null;
	public programs programsHolder = null;
	public programsbertelsmann programsVariantHolder = null;
	public refreshpass refreshPassHolder = null;
	public returncall returnCallHolder = null;
	public scanner scannerHolder = null;
}
