/*
 * Holds a single static int with no methods; it starts at 0.
 */
package obrator.firmus;

public class aubelegupload {
// Upload mode of the AU document upload; configsettings sets it (2 by default, 1 for this app).
public static int UplodOhneModul = 0;
}
