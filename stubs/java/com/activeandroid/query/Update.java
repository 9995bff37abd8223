// Stand-in for ActiveAndroid (not served): new Update(Class).set(clause, args...).where(clause, args...).execute().
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Update {
    private final Class<? extends Model> type;
    private String set;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public Update(Class<? extends Model> type) {
        this.type = type;
    }

    /** clause is the SQL after SET, e.g. "value = ?"; args are bound to its placeholders. */
    public Update set(String clause, Object... args) {
        this.set = clause;
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    /** clause is SQL with "?" placeholders; args are bound to them after the SET arguments. */
    public Update where(String clause, Object... args) {
        this.where = clause;
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        String sql = "UPDATE \"" + TableInfo.tableName(type) + "\" SET " + set + (where == null ? "" : " WHERE " + where);
        ActiveAndroid.database(type).execSQL(sql, args.toArray());
    }
}
