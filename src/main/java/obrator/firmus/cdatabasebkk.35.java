package obrator.firmus;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Queues records in the local database through dbLayer.sql. Every method catches its own
 * exceptions, logs them in red and returns 0 or "" instead of throwing.
 */
public class cdatabasebkk
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    /**
     * Returns the new row's ID, or 0 if any step fails or the ID query returns no row.
     */
    public int insertAu(int benutzerId, int hauptId, String erfassungDatum, String fotoContent, String fotoName, String mime, String auDaten, String zusatzinfo, String barcodeinfo)
            throws Exception {
        int nr = 0;
        try {
            // The photo content is stored in a file; the table only keeps its file name
            String fotoFile = fotoName + BA.NumberToString(DateTime.getNow()) + ".txt";
            // The encryption flag and the key both come from the "VerschluesselungAu" setting, so
            // the stored key always matches the stored flag. The setting must be numeric for the
            // key lookup.
            dbLayer.sql.ExecNonQuery2("INSERT INTO tbl_AuZuVerschicken(BenutzerId,HauptID,ErfassungDatum,Foto,FotoName,Mime,Verschluesselung,Key,AuDaten, zusatzinfo, barcodeinfo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(benutzerId), BA.NumberToString(hauptId), erfassungDatum, fotoFile, fotoName, mime, BA.ObjectToString(configsettings.settings
                    .Get("VerschluesselungAu")), cencode.getEncryptionKey(getActivityBA(), (int) BA.ObjectToNumber(configsettings.settings.Get("VerschluesselungAu"))), prepareAuData(auDaten), zusatzinfo, prepareBarcodeInfo(barcodeinfo)}));

            // This runs after the insert. If writing the file fails, the row stays in the table,
            // while nr stays 0 because the ID read is skipped.
            File.WriteString(File.getDirInternal(), fotoFile, fotoContent);

            // The new ID is taken as the highest ID in the table after the insert, not from the
            // insert itself.
            SQL.CursorWrapper curTmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbLayer.sql.ExecQuery("SELECT ID FROM tbl_AuZuVerschicken ORDER BY ID DESC LIMIT 1"));
            if (curTmp.getRowCount() == 1) {
                curTmp.setPosition(0);
                nr = curTmp.GetInt("ID");
                Common.LogImpl("459441166", "Au in Datenbank", 0);
                Common.LogImpl("459441167", "id: " + BA.NumberToString(nr), 0);
            }
            curTmp.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertAu Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("459441171", str, Common.Colors.Red);
        }
        return nr;
    }

    public int insertBonus(String bonus, int benutzerId, int hauptId, int bonusartId, int bonusNachweisArtId, String aktivitaetDatum, String erfassungDatum, String nachweis, int zeitraumId, String betrag, int zugehoerigZurBonusaktivitaet)
            throws Exception {
        int nr = 0;
        try {
            // Code starts as an empty string and is filled later by updateCodeBonusProof.
            dbLayer.sql.ExecNonQuery2("INSERT INTO tbl_BonusZuVerschicken(Bonus,BenutzerId,HauptID,BonusartId,BonusNachweisArtID,AktivitaetDatum,ErfassungDatum,Nachweis,zeitraumid,Betrag, ZugehoerigZurBonusaktivitaet,Code) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{bonus,
                    BA.NumberToString(benutzerId), BA.NumberToString(hauptId), BA.NumberToString(bonusartId), BA.NumberToString(bonusNachweisArtId), aktivitaetDatum, erfassungDatum, nachweis, BA.NumberToString(zeitraumId), betrag, BA.NumberToString(zugehoerigZurBonusaktivitaet), ""}));

            SQL.CursorWrapper curTmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), dbLayer.sql.ExecQuery("SELECT ID FROM tbl_BonusZuVerschicken ORDER BY ID DESC LIMIT 1"));
            if (curTmp.getRowCount() == 1) {
                curTmp.setPosition(0);
                nr = curTmp.GetInt("ID");
            }
            curTmp.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertBonus Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458064908", str, Common.Colors.Red);
        }
        return nr;
    }

    /**
     * Always returns "". A failed update is only logged.
     */
    public String updateBonusNachweis(int id, String nachweis)
            throws Exception {
        try {
            dbLayer.sql.ExecNonQuery2("UPDATE tbl_BonusZuVerschicken SET Nachweis=? WHERE ID=?", Common.ArrayToList(new String[]{nachweis, BA.NumberToString(id)}));
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertBonusAdditionalInfo Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458195974", str, Common.Colors.Red);
        }
        return "";
    }

    public int insertChildAu(int benutzerId, int hauptId, String auJson, String img1, String img2, List filenames)
            throws Exception {
        int nr = 0;
        try {
            dbLayer.sql.ExecNonQuery2("INSERT INTO tbl_ChildAuZuVerschicken(BenutzerId,HauptID,PostJson,Image1,Image2)VALUES (?, ?, ?, ?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(benutzerId), BA.NumberToString(hauptId), auJson, img1, img2}));

            SQL.ResultSetWrapper rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), dbLayer.sql.ExecQuery("SELECT ID FROM tbl_ChildAuZuVerschicken ORDER BY ID DESC LIMIT 1"));
            nr = 0;
            // With LIMIT 1 the loop runs at most once. If no row comes back, nr stays 0.
            while (rs.NextRow()) {
                nr = rs.GetInt("ID");
                Common.LogImpl("460030986", "id", 0);
            }
            // File names are linked through nr. Nothing is added when the list is null, not
            // initialized or empty.
            if ((filenames != null) && (filenames.IsInitialized()) && (filenames.getSize() > 0)) {
                int j = filenames.getSize();
                for (int i = 0; i < j; i++) {
                    dbLayer.sql.ExecNonQuery2("INSERT INTO tbl_ChildAuDateien(AU_id,DateiName)VALUES(?, ?)", Common.ArrayToList(new String[]{BA.NumberToString(nr), BA.ObjectToString(filenames.Get(i))}));
                }
            }
            rs.Close();
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertChildAu Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("460030997", str, Common.Colors.Red);
        }
        return nr;
    }

    /**
     * Always returns "". A failed update is only logged.
     */
    public String updateCodeBonusProof(int id, String code)
            throws Exception {
        Common.LogImpl("458130434", "aktionscode nachweis: " + code, 0);
        try {
            dbLayer.sql.ExecNonQuery2("UPDATE tbl_BonusZuVerschicken SET Code=? WHERE ID=?", Common.ArrayToList(new String[]{code, BA.NumberToString(id)}));
        } catch (Exception localException) {
            this.ba.setLastException(localException);
            String str = "Datenbank InsertCodeBonusProof Fehler: " + BA.ObjectToString(Common.LastException(getActivityBA()));
            Common.LogImpl("458130438", str, Common.Colors.Red);
        }
        return "";
    }

}
