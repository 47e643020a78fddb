// Stand-in for LitePal: the static entry points the app calls (initialize, where, findAll,
// deleteAll). Models are stored in one SQLite database, one table per model class (see
// org.litepal.crud.ModelTable).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.ModelTable;

import java.util.List;

public final class LitePal {

    private static final String DATABASE_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;

    private LitePal() {
    }

    public static void initialize(Context context) {
        synchronized (LitePal.class) {
            LitePal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            database = null;
        }
    }

    /** The database, opened on first use. */
    public static SQLiteDatabase getDatabase() {
        synchronized (LitePal.class) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(context) has not been called");
            }
            if (database == null || !database.isOpen()) {
                database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            }
            return database;
        }
    }

    /**
     * conditions[0] is an SQL where clause with ? placeholders, the rest are its values, e.g.
     * where("userid = ? and request = ?", id, url).
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return ModelTable.of(modelClass).find(getDatabase(), null);
    }

    /** Deletes the rows matching the conditions (all rows without any); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return ModelTable.of(modelClass).delete(getDatabase(), conditions);
    }
}
