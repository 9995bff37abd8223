// Stand-in for ActiveAndroid (not served): new Delete().from(Class).execute() removes every row of the table.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Delete {
    private Class<? extends Model> type;

    public Delete from(Class<? extends Model> type) {
        this.type = type;
        return this;
    }

    public void execute() {
        ActiveAndroid.database(type).delete(TableInfo.tableName(type), null, null);
    }
}
