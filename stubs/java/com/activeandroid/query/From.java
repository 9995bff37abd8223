// Stand-in for ActiveAndroid (not served): the FROM part of a Select, with an optional WHERE.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.List;

public final class From<T extends Model> {
    private final Class<T> type;
    private String where;
    private Object[] whereArgs = new Object[0];

    From(Class<T> type) {
        this.type = type;
    }

    /** clause is SQL with "?" placeholders; args are bound to them in order. */
    public From<T> where(String clause, Object... args) {
        this.where = clause;
        this.whereArgs = args;
        return this;
    }

    /** The matching rows, in row order. */
    public List<T> execute() {
        String sql = "SELECT * FROM \"" + TableInfo.tableName(type) + "\"" + (where == null ? "" : " WHERE " + where)
                + " ORDER BY \"" + TableInfo.ID_COLUMN + "\"";
        Cursor cursor = ActiveAndroid.database(type).rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < whereArgs.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, whereArgs[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        return TableInfo.read(type, cursor);
    }
}
