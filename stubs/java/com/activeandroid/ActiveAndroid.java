// Stand-in for ActiveAndroid (not served): opens the one SQLite database that holds every Model table.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * initialize(Context) opens (or creates) DATABASE_NAME in the app's databases folder. Each @Table class gets its
 * table on first use (CREATE TABLE IF NOT EXISTS), with an "Id" key column and one column per @Column field.
 */
public final class ActiveAndroid {
    private static final String DATABASE_NAME = "ActiveAndroid.db";

    private static SQLiteDatabase database;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens the database; a second call (a new Application, as in each Robolectric test) reopens it. */
    public static synchronized void initialize(Context context) {
        if (database != null) {
            database.close();
        }
        database = context.getApplicationContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        createdTables.clear();
    }

    /** The database, with the table of the given Model class created. Used by Model and the query classes. */
    public static synchronized SQLiteDatabase database(Class<? extends Model> type) {
        if (database == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) has not been called");
        }
        if (createdTables.add(type)) {
            database.execSQL(TableInfo.createSql(type));
        }
        return database;
    }
}
