// Stand-in for ActiveAndroid (not served): maps a Model class to its table (@Table) and columns (@Column fields).
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every table has "Id INTEGER PRIMARY KEY AUTOINCREMENT" (the key kept by Model) and one TEXT column per
 * @Column field. The project's models (AppCache, UserCache) have String columns only, so only String fields are
 * taken.
 */
public final class TableInfo {
    public static final String ID_COLUMN = "Id";

    private TableInfo() {
    }

    public static String tableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    if (field.getType() != String.class) {
                        throw new IllegalArgumentException("only String columns are supported: " + field);
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    static String createSql(Class<? extends Model> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type))
                .append("\" (\"").append(ID_COLUMN).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", \"").append(columnName(field)).append("\" TEXT");
        }
        return sql.append(')').toString();
    }

    /** The @Column field values of a model, for insert/update (ContentValues are bound as parameters). */
    static ContentValues values(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                values.put(columnName(field), (String) field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Reads every row of the cursor into a new instance of type (made with its no-argument constructor). */
    public static <T extends Model> List<T> read(Class<T> type, Cursor cursor) {
        List<T> rows = new ArrayList<>();
        try {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN)));
                for (Field field : fields) {
                    field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(columnName(field))));
                }
                rows.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a row of " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
