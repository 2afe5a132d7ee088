// Stand-in for LitePal's org.litepal.tablemanager.Connector: holds the one SQLite database of the
// app (file "litepal.db" in the app's database folder, opened through Android's SQLiteOpenHelper).
// Tables are not declared in a litepal.xml; org.litepal.crud.DataHandler creates each entity's
// table on first use.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public class Connector {

    private static final String DB_NAME = "litepal.db";
    private static final int DB_VERSION = 1;

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    /** Tables already created in the current database. */
    private static final Set<String> sTables = new HashSet<>();

    /**
     * Called by LitePal.initialize. A different application (a new process or a new test) gets
     * its own database.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (sContext == appContext) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        sTables.clear();
        sContext = appContext;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            sHelper = new SQLiteOpenHelper(sContext, DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * Whether the table was created in the current database; marks it created.
     */
    public static synchronized boolean markTableCreated(String table) {
        return !sTables.add(table);
    }
}
