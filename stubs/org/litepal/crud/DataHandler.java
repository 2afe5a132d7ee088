// Stand-in for LitePal's org.litepal.crud.DataHandler: maps an entity class to an SQLite table
// by reflection (table = class simple name, "id" integer primary key autoincrement, one column per
// non-static, non-transient int or String field, the types the entities use; a field marked
// @Column(unique = true) gets a UNIQUE column) and runs the inserts, updates, queries and deletes of
// the other stand-in classes.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DataHandler {

    private static final String ID = "id";

    private DataHandler() {
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    /**
     * The fields stored as columns, from the class up to LitePalSupport.
     */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class) {
            return "integer";
        }
        if (type == String.class) {
            return "text";
        }
        return null;
    }

    /**
     * Creates the class's table if the current database does not have it yet.
     */
    static SQLiteDatabase database(Class<?> modelClass) {
        // Checked and created under the Connector lock so no other thread reads a half-made table.
        synchronized (Connector.class) {
            SQLiteDatabase db = Connector.getDatabase();
            String table = tableName(modelClass);
            if (!Connector.markTableCreated(table)) {
                StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                        .append(" (").append(ID).append(" integer primary key autoincrement");
                for (Field field : columnFields(modelClass)) {
                    sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                    Column column = field.getAnnotation(Column.class);
                    if (column != null && column.unique()) {
                        sql.append(" unique");
                    }
                }
                db.execSQL(sql.append(')').toString());
            }
            return db;
        }
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else {
                    values.put(name, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void setField(Object model, Field field, Cursor cursor, int index) throws IllegalAccessException {
        if (field.getType() == int.class) {
            field.set(model, cursor.getInt(index));
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Inserts a new row; throws SQLException when the database refuses it.
     *
     * @return the new row id
     */
    static long insert(LitePalSupport model) {
        SQLiteDatabase db = database(model.getClass());
        return db.insertOrThrow(tableName(model.getClass()), null, values(model));
    }

    /**
     * Writes the model's values into the row with the given id.
     */
    static void update(LitePalSupport model, long id) {
        SQLiteDatabase db = database(model.getClass());
        db.updateWithOnConflict(tableName(model.getClass()), values(model), ID + " = ?",
                new String[]{String.valueOf(id)}, SQLiteDatabase.CONFLICT_ABORT);
    }

    static List<Long> findIds(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = database(modelClass);
        List<Long> ids = new ArrayList<>();
        Cursor cursor = db.query(tableName(modelClass), new String[]{ID}, where(conditions), args(conditions),
                null, null, ID);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        } finally {
            cursor.close();
        }
        return ids;
    }

    /**
     * The matching rows as new instances of modelClass (built with its no-argument constructor).
     */
    public static <T> List<T> find(Class<T> modelClass, String[] conditions, String limit) {
        SQLiteDatabase db = database(modelClass);
        List<T> list = new ArrayList<>();
        List<Field> fields = columnFields(modelClass);
        Cursor cursor = db.query(tableName(modelClass), null, where(conditions), args(conditions),
                null, null, ID, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndex(ID);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        setField(model, field, cursor, index);
                    }
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = cursor.getLong(idIndex);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * @return the number of rows deleted
     */
    public static int delete(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = database(modelClass);
        return db.delete(tableName(modelClass), where(conditions), args(conditions));
    }
}
