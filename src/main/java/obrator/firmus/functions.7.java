package obrator.firmus;
import anywheresoftware.b4a.BA;

public class functions {
    private static functions mostCurrent = new functions();

    /**
     * Builds a multi-line address for record DbNr: optional Zustellanweisung line, then a Postfach
     * or street line, then Plz and Ort, then Land.
     */
    public static String formatAddress(BA ba,int DbNr) throws Exception {
        String out;
        // A Postfach that is non-blank after trimming replaces the street line, so Strasse and
        // HausNr are ignored.
        if(mostCurrent.app.labels.getText("Postfach", DbNr , true).trim().length() > 0){
            // Zustellanweisung counts only when non-blank after trimming, but is inserted
            // untrimmed.
            if(mostCurrent.app.labels.getText("Zustellanweisung", DbNr , true).trim().length() > 0 ){
                out = mostCurrent.app.labels.getText("Zustellanweisung", DbNr , true)+"\n"+
                        "Postfach "+mostCurrent.app.labels.getText("Postfach", DbNr , true)+" "+mostCurrent.app.labels.getText("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.app.labels.getText("Plz", DbNr , true) +" "+mostCurrent.app.labels.getText("Ort", DbNr , true);
            }else {
                out =  "Postfach "+mostCurrent.app.labels.getText("Postfach", DbNr , true)+" "+mostCurrent.app.labels.getText("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.app.labels.getText("Plz", DbNr , true) +" "+mostCurrent.app.labels.getText("Ort", DbNr , true);
            }
        }else{
            if(mostCurrent.app.labels.getText("Zustellanweisung", DbNr , true).trim().length() > 0 ){
                out = mostCurrent.app.labels.getText("Zustellanweisung", DbNr , true)+"\n"+
                        mostCurrent.app.labels.getText("Strasse", DbNr , true) +" "+mostCurrent.app.labels.getText("HausNr", DbNr , true)+" "+mostCurrent.app.labels.getText("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.app.labels.getText("Plz", DbNr , true) +" "+mostCurrent.app.labels.getText("Ort", DbNr , true);
            }else{
                out = mostCurrent.app.labels.getText("Strasse", DbNr , true) +" "+mostCurrent.app.labels.getText("HausNr", DbNr , true)+" "+mostCurrent.app.labels.getText("Adresszusatz", DbNr , true)+"\n"+
                        mostCurrent.app.labels.getText("Plz", DbNr , true) +" "+mostCurrent.app.labels.getText("Ort", DbNr , true);
            }
        }
        // Land is always appended, even when empty.
        out=out+ "\n"+mostCurrent.app.labels.getText("Land", DbNr , true);
        return out;
    }
}
