// Stand-in for LitePal's org.litepal.crud.DataHandler: maps an entity class to an SQLite table
// by reflection (table = class simple name, "id" integer primary key autoincrement, one column per
// non-static, non-transient field of a supported type; a field marked @Column(unique = true) gets a
// UNIQUE column) and runs the inserts, updates, queries and deletes of the other stand-in classes.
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
import java.util.Date;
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
     * The fields stored as columns, from the class up to LitePalSupport; a field named id is the
     * row id and is left out.
     */
    static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || ID.equalsIgnoreCase(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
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
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(name, ((Date) value).getTime());
                } else if (value instanceof Character) {
                    values.put(name, value.toString());
                } else if (value instanceof Number) {
                    Number number = (Number) value;
                    if (value instanceof Float || value instanceof Double) {
                        values.put(name, number.doubleValue());
                    } else {
                        values.put(name, number.longValue());
                    }
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void setField(Object model, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (type == byte.class || type == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (type == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            if (!s.isEmpty()) {
                field.set(model, s.charAt(0));
            }
        } else {
            field.set(model, cursor.getString(index));
        }
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && ID.equalsIgnoreCase(field.getName())
                        && (type == int.class || type == long.class || type == Integer.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static void setId(Object model, long id) throws IllegalAccessException {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        Field idField = idField(model.getClass());
        if (idField != null) {
            Class<?> type = idField.getType();
            idField.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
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
        long id = db.insertOrThrow(tableName(model.getClass()), null, values(model));
        try {
            setId(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return id;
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
                setId(model, cursor.getLong(idIndex));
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
