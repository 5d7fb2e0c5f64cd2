// Stand-in for the SQLCipher library wrapper (package spelled as the library spells it), written for this project.
// It runs on android.database.sqlite and CANNOT ENCRYPT: the password is accepted and not used.
package anyhwheresoftware.b4a.objects.sqlcipher;

import anywheresoftware.b4a.sql.SQL;

/** The SQL API on a plain (unencrypted) SQLite database. */
public class SQLCipher extends SQL {
    /** Opens dir/file; password and upgradeCode are ignored (no encryption here). */
    public void Initialize(String dir, String file, boolean createIfNecessary, String password, String upgradeCode) {
        Initialize(dir, file, createIfNecessary);
    }
}
