// Stand-in for ActiveAndroid (not served): Model, the base class of a row stored in SQLite.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

/**
 * A subclass carries @Table(name) and stores its @Column fields. save() inserts the row the first time and
 * updates it afterwards; delete() removes it.
 */
public abstract class Model {
    /** The row's "Id"; null until the first save. */
    private Long id;

    final void setId(long id) {
        this.id = id;
    }

    public final void save() {
        SQLiteDatabase db = ActiveAndroid.database(getClass());
        String table = TableInfo.tableName(getClass());
        if (id == null) {
            id = db.insertOrThrow(table, null, TableInfo.values(this));
        } else {
            db.update(table, TableInfo.values(this), TableInfo.ID_COLUMN + " = ?", new String[]{String.valueOf(id)});
        }
    }

    public final void delete() {
        ActiveAndroid.database(getClass())
                .delete(TableInfo.tableName(getClass()), TableInfo.ID_COLUMN + " = ?", new String[]{String.valueOf(id)});
        id = null;
    }
}
