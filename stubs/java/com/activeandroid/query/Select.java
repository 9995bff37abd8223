// Stand-in for ActiveAndroid (not served): new Select().from(Class).where(clause, args...).execute().
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public <T extends Model> From<T> from(Class<T> type) {
        return new From<>(type);
    }
}
