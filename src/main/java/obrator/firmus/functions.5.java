package obrator.firmus;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

// This excerpt of the functions class holds helpers that shrink uploaded images, check file
// types and GIF rules, validate image pages and check stored sessions and module access.
public class functions {
    private static functions mostCurrent = new functions();

      /**
       * This overwrites fileName in the internal directory and always returns an empty string.
       */
      public static String saveImageWithinLimit(BA ba, String fileName, boolean skipResize)throws Exception {
          File.OutputStreamWrapper output;int fileSize,fileMaxSize;
          CanvasWrapper.BitmapWrapper bw;
        fileSize=(int)(File.Size(File.getDirInternal(),fileName));
        Common.LogImpl("4126681091","BitmapSizeAdaptation: "+BA.NumberToString(fileSize), 0);
        fileMaxSize=(int) BA.ObjectToNumber(configsettings.settings.Get("ImageMaxBytes"));
        bw = Common.LoadBitmap(File.getDirInternal(),fileName);
        if(skipResize==false && (fileSize >fileMaxSize)) {
            Common.LogImpl("4126681096","image size zu gro\u00df", 0);
            // shrink by a quarter per pass until the JPEG fits the configured limit
            while (fileSize >fileMaxSize ){
                // Each pass scales the current bitmap, so the pixel count drops to 56.25% per
                // pass: 1000x800 becomes 750x600, then about 562x450.
                double w=bw.getWidth();
                double h=bw.getHeight();
                bw = bw.Resize((float)(w*0.75),(float)((h*0.75)),  true);
                output=Common.File.OpenOutput(Common.File.getDirInternal(), fileName, false);
                bw.WriteToStream(output.getObject(), 100,  BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
                output.Close();
                // The size is re-read from the file just written, since only the encoded JPEG
                // length ends the loop.
                fileSize=(int)(Common.File.Size(Common.File.getDirInternal(),fileName));
                Common.LogImpl("4126681103","File.Size: "+BA.NumberToString(Common.File.Size(Common.File.getDirInternal(),fileName)), 0);
            }
        }
        else{
            // Even when no shrinking is needed or skipResize is true, the file is rewritten in
            // place as a quality-100 JPEG.
            output=Common.File.OpenOutput(Common.File.getDirInternal(), fileName, false);
            bw.WriteToStream(output.getObject(), 100,  BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
            output.Close();
            Common.LogImpl("4126681109","image size ok", 0);
        }
        return "";
    }

public static boolean checkFileTypes(BA ba, String filePathfile,List  FileTypesList)throws Exception {
    int anz=0;
    // An empty list means no restriction, so any file passes without a message.
    if(FileTypesList.getSize()>0){
      String s="";
        anz=FileTypesList.getSize();
        String  en="";
        for (int i=0;i<anz;i++){
              en=BA.ObjectToString(FileTypesList.Get(i));
            Common.LogImpl("4127074308","*"+en+"*", 0);
            if(en.equalsIgnoreCase(".pdf")==false){
              // ".pdf" is accepted but left out of the message. For example, [".jpg", ".pdf",
              // ".png"] builds ", jpg, png", and substring(2) turns that into "jpg, png".
              s=s +  ", "+ en.substring(1);
            }
            // filePathfile is lowercased but the entry is not, so entries must be lowercase and
            // start with the dot that substring(1) drops.
            if(filePathfile.toLowerCase().endsWith(en) )
                return true;
        }

        String message=BA.ObjectToString(configtext.mimeMessages.Get("InvalidMimeTyp"));
        message=message.replace("%%",s.length()>=2?s.substring(2):s);
        Common.MsgboxAsync(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence(""),(ba.processBA!=null)?ba.processBA:ba);
        return false;
    }
    return true;
    }

    public static boolean rejectGifUpload(BA ba, String filePathfile)throws Exception {
            if(filePathfile.toLowerCase().endsWith(".gif") ) {
                                // This matches only a boolean false; any other stored value, such
                                // as the text "false", lets the GIF through.
                                if(configsettings.settings.Get("GifAnhangUploadErlaubt").equals(false)){
                    // The file is deleted before the message is shown, and true means the upload
                    // was rejected.
                    File.Delete(File.getDirInternal(),filePathfile);
                    Common.MsgboxAsync(BA.ObjectToCharSequence(configtext.gifMessages.Get("GifNichtErlaubt")), BA.ObjectToCharSequence(""),(ba.processBA!=null)?ba.processBA:ba);
                    return true;
                }
            }
            return false;
    }

    public static boolean isSessionValid(BA ba, String logpw,String login )throws Exception {
           String storedLogin,storedPwText;
           storedLogin="";
           storedPwText="";
           database db;
           SQL.CursorWrapper cursor;
           db = starter.dbHelper.getDatabase();
           cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), db.sql.ExecQuery("SELECT Login,Passwort,Session,Session_bis" +
                   " FROM tbl_LetzteSession WHERE ID=1"));

           if (cursor.getRowCount() > 0) {
               cursor.setPosition(0);
               storedPwText = cencode.decrypt(ba,"Passwort");
               storedLogin=cursor.GetString("Login");
            }

            // No row, or an empty stored login or password, yields false; both comparisons ignore
            // case.
            if(storedPwText.length()==0 || storedLogin.length()==0 || storedPwText.equalsIgnoreCase(logpw)==false || login.toUpperCase().equalsIgnoreCase(storedLogin)==false){
             return false;
             }
            else
                return true;
    }

    public static boolean containsIgnoreCase(BA ba, String word, List list)throws Exception {
        for (int i = 0; i < list.getSize(); i++) {
            if (BA.ObjectToString(list.Get(i)).equalsIgnoreCase(word))
                return true;
        }
        return false;
    }

public static boolean checkImageRange(BA ba,Map nr)throws Exception {
        String sBefehl1="SetMinOrMaxLabelToVisible";
double optionalFlag;
float fb;
String sszThe_actualValueShowed;

              sszThe_actualValueShowed=BA.ObjectToString(nr.Get("Image"));
              optionalFlag=BA.ObjectToNumber(nr.Get("Optional"));

            Map MyData1;
            // numeric pages (Nachweisart 7) must stay within Min/Max
            if(optionalFlag==0 && Common.IsNumber(sszThe_actualValueShowed.replace(",","."))
                    && BA.ObjectToNumber(nr.Get("Nachweisart"))==7){

                // Commas become dots so decimal-comma input parses. For example, "3,5" becomes
                // 3.5, and with Max "3" the page fails with minText false. Max is checked before
                // Min, in float, and the bounds get no comma conversion.
                fb=(float)Double.parseDouble(sszThe_actualValueShowed.replace(",","."));
                if(     (Common.IsNumber(BA.ObjectToString(nr.Get("Max")))==true)
                        && ((float) BA.ObjectToNumber(nr.Get("Max"))<fb)
                        )
                {
                    Common.LogImpl("4128778245","max Wert \u00fcberschirtten", 0);
                            MyData1=new Map();
                            MyData1.Initialize();
                            MyData1.Put("visible",true);
                    MyData1.Put("page",nr.getObject());
                    MyData1.Put("minText",false);
                    Common.CallSubNew2((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), sBefehl1, MyData1);


                             return false;
                }

            else if(     (Common.IsNumber(BA.ObjectToString(nr.Get("Min")))==true)
                    &&( (float)BA.ObjectToNumber(nr.Get("Min"))>fb)
                    ){
                    Common.LogImpl("4128778255","min Wert nicht erreicht", 0);
                            MyData1=new Map();
                             MyData1.Initialize();
                             MyData1.Put("visible",true);
                             MyData1.Put("page",nr.getObject());
                             MyData1.Put("minText",true);
                            Common.CallSubNew2((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), sBefehl1, MyData1);
                    return false;
                }
            }

            // value is in range: hide the min/max label
            if( BA.ObjectToNumber(nr.Get("Nachweisart"))==7) {
                // This also runs for optional or non-numeric Nachweisart 7 pages, so their label
                // is hidden too.
                MyData1=new Map();
                 MyData1.Initialize();
                 MyData1.Put("visible",false);
                 MyData1.Put("page",nr.getObject());
                 MyData1.Put("minText",true);
                Common.CallSubNew2 ((ba.processBA!=null)?ba.processBA:ba,newprogramtui.getObject(), sBefehl1, MyData1);
            }
            return true;
    }

    public static  boolean isModuleAvailable(BA ba, String  moduleName )throws Exception{
        if(     BA.ObjectToBoolean(configsettings.settings.Get("ModuleAusWebservice"))  &&
                moduleName.length()>0
                ){
            // The table is consulted only when ModuleAusWebservice is on and a name is given;
            // otherwise every module counts as available.
            if(starter.dbHelper.getDatabase().moduleExists("tbl_module",
                    "Name",
                    moduleName) ==false){
                return false;
            }
        }
        return true;
    }

public static boolean hasImageForOrder( BA ba,List   page,String sOrdnung) throws Exception{
Map nr; int anz;
String sszThe_actualValueShowed;

    anz=page.getSize();

    for (int i=0;i<anz;i++){
        nr = (Map) AbsObjectWrapper.ConvertToWrapper (new Map(), (java.util.Map) page.Get(i));
        if( BA.ObjectToString(nr.Get("Oder")).equalsIgnoreCase(sOrdnung) ){
            sszThe_actualValueShowed=BA.ObjectToString(nr.Get("Image"));
            // For Nachweisart 4 only the value "1" counts as set; other kinds need non-blank text.
            // When called from areAllPagesReady, the caller's own page also matches sOrdnung, but
            // its Image never counts as set.
            if(     (sszThe_actualValueShowed.trim().length()>0 && (int) BA.ObjectToNumber(nr.Get("Nachweisart"))!=4)
               ||   ((int) BA.ObjectToNumber(nr.Get("Nachweisart"))==4  && sszThe_actualValueShowed.equals(BA.NumberToString(1)) )
              )
                return true;
        }
    }return false;

}

public static boolean areAllPagesReady(BA ba, List page )throws Exception{
    Map nr; int anz;
    String sszThe_actualValueShowed;
    String sOrdnung;

    anz=page.getSize();

    for (int i=0;i<anz;i++){
         nr = (Map) AbsObjectWrapper.ConvertToWrapper (new Map(), (java.util.Map) page.Get(i));
         Common.LogImpl("4128647170",  BA.ObjectToString(nr.Get("Seite"))+" "+BA.ObjectToString(nr.Get("Image")), 0);
         sszThe_actualValueShowed=BA.ObjectToString(nr.Get("Image"));

            // This runs for every page in order and updates the min/max label each time, so the
            // scan stops at the first out-of-range page with its label shown.
            if(checkImageRange(ba,nr)==false)
                return false;

         sOrdnung=BA.ObjectToString(nr.Get("Oder"));
         // A page is judged on its own when its Image holds a value (for Nachweisart 4, anything
         // but "0") or when it has no "Oder" group; otherwise its group decides.
         if(   (sszThe_actualValueShowed.length()!=0
               && (((int) BA.ObjectToNumber(nr.Get("Nachweisart"))!=4)
                 || (sszThe_actualValueShowed.equals(BA.NumberToString(0))==false)
                 ))
                 ||  (sOrdnung.length()<=0)

           ){
            // A whitespace-only Image passes the length test above, so trim() is what treats it as
            // empty here; optional pages are never rejected in this branch.
            if(BA.ObjectToNumber(nr.Get("Optional"))==0.0
                && ((sszThe_actualValueShowed.trim().length()==0)
                    ||(BA.ObjectToNumber(nr.Get("Nachweisart"))==4
                    && sszThe_actualValueShowed.equals(BA.NumberToString(0)))
                )
              ){
            Common.LogImpl("4128647182","AllPagesReady FALSE", Colors.Magenta);
            return false;
            }
         }
         // an empty page of an "Oder" group counts as ready if another page of the group has an image
        else if(hasImageForOrder(ba, page ,sOrdnung) ==false){
                    return false;
         }
    }

    return true;
}

      public static boolean isNotExpired(BA ba, long gueltigBis1970)throws Exception {
          // gueltigBis1970 is in seconds and getNow is in milliseconds, so 86400 becomes
          // 86,400,000. Zero or a negative value never expires.
          if(Common.IsNumber(BA.NumberToString(gueltigBis1970)) && gueltigBis1970>0
                  && DateTime.getNow()>(gueltigBis1970*1000))
              return false;

          return true;
      }
}
