// Stand-in for the B4A library class anywheresoftware.b4a.sql.SQL, written for this project.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.ArrayList;

/** An SQLite database on android.database.sqlite. */
public class SQL {
    protected SQLiteDatabase db;
    private final ArrayList<Object[]> batch = new ArrayList<Object[]>();

    /** Opens dir/file, creating it when createIfNecessary. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        java.io.File f = new java.io.File(dir, file);
        db = SQLiteDatabase.openDatabase(f.getPath(), null,
                createIfNecessary ? SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String sql) {
        db().execSQL(sql);
    }

    /** Runs sql with the list's items bound in order; byte[] items bind as BLOBs. */
    public void ExecNonQuery2(String sql, List args) {
        db().execSQL(sql, args.getObject().toArray());
    }

    public Cursor ExecQuery(String sql) {
        return db().rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db().rawQuery(sql, args);
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    public String ExecQuerySingleResult2(String sql, String[] args) {
        Cursor c = db().rawQuery(sql, args);
        try {
            if (!c.moveToFirst() || c.getColumnCount() == 0)
                return null;
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    public void AddNonQueryToBatch(String sql, List args) {
        batch.add(new Object[] {sql, args == null ? null : args.getObject().toArray()});
    }

    /**
     * Runs the queued statements in one transaction, later on the main looper, then raises
     * <eventName>_nonquerycomplete(success) with the returned object as sender.
     */
    public Object ExecNonQueryBatch(final BA ba, String eventName) {
        final ArrayList<Object[]> work = new ArrayList<Object[]>(batch);
        batch.clear();
        final String event = eventName.toLowerCase(BA.cul) + "_nonquerycomplete";
        final Object sender = new Object();
        // The queued statements run here on the main looper thread. B4A's SQL runs
        // ExecNonQueryBatch on a background thread and only raises NonQueryComplete on the main
        // thread, so a long batch blocks the UI here but not there.
        BA.handler.post(new Runnable() {
            public void run() {
                boolean success = true;
                SQLiteDatabase d = db();
                d.beginTransaction();
                try {
                    for (Object[] w : work) {
                        if (w[1] == null)
                            d.execSQL((String) w[0]);
                        else
                            d.execSQL((String) w[0], (Object[]) w[1]);
                    }
                    d.setTransactionSuccessful();
                } catch (RuntimeException e) {
                    success = false;
                    ba.setLastException(e);
                } finally {
                    d.endTransaction();
                }
                ba.raiseEvent2(sender, true, event, false, success);
            }
        });
        return sender;
    }

    public void Close() {
        if (db != null)
            db.close();
    }

    /** Wraps a Cursor; columns are found by name (a "t.col" name also as "col"). */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        protected int col(String name) {
            Cursor c = getObject();
            int i = c.getColumnIndex(name);
            if (i < 0 && name.indexOf('.') >= 0)
                i = c.getColumnIndex(name.substring(name.lastIndexOf('.') + 1));
            if (i < 0)
                throw new IllegalArgumentException("column '" + name + "' does not exist");
            return i;
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String col) {
            return getObject().getString(col(col));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String col) {
            return getObject().getInt(col(col));
        }

        public long GetLong(String col) {
            return getObject().getLong(col(col));
        }

        public double GetDouble(String col) {
            return getObject().getDouble(col(col));
        }

        public byte[] GetBlob(String col) {
            return getObject().getBlob(col(col));
        }

        public void Close() {
            getObject().close();
        }
    }

    /** A cursor visited with NextRow. */
    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() {
            return getObject().moveToNext();
        }
    }
}
