/*
 * Stands in for LitePal's DataSupport (org.litepal.crud.DataSupport), which no registry serves.
 * Small working replacement: a tiny ORM on Android's SQLite. Each model class that extends this
 * class gets a table named after the class's simple name, created on first use, with an
 * auto-increment "id" column plus one column per non-static, non-transient field of a simple type
 * (String, int/long/short/double/float/boolean and their boxed forms), named after the field.
 * Fields of other types (lists, other models) are not stored. A model field named "id" is the
 * primary key: it is filled on save() and on find. Values always go through ContentValues and
 * selection arguments; the where/order text comes from the caller.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {

    private static final String ID = "id";
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Set<String> MADE_TABLES = new HashSet<>();

    /** Row id of this object once saved or found; 0 while unsaved. */
    private long baseObjId;

    // ---- static queries ----

    /** conditions[0] is the where clause with ? placeholders, the rest are its arguments. */
    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        if (conditions != null && conditions.length > 0) {
            query.whereClause = conditions[0];
            String[] args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
            query.whereArgs = args;
        }
        return query;
    }

    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.orderBy = column;
        return query;
    }

    /**
     * This stub takes no ids, unlike the library's findAll, which also accepts row ids to limit
     * the result to.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    /**
     * This stub takes no conditions and always empties the whole table, whereas the library's
     * deleteAll also accepts a where clause with its arguments.
     */
    public static int deleteAll(Class<?> modelClass) {
        SQLiteDatabase db = database(modelClass);
        return db.delete(table(modelClass), null, null);
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                model.saveThrows();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // ---- instance operations ----

    /** Inserts a new row, or rewrites every column of the row when this object is already saved. */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Failures surface here as SQLite's own runtime exceptions, such as those from insertOrThrow,
     * not as the library's DataSupportException.
     */
    public void saveThrows() {
        Class<?> modelClass = getClass();
        SQLiteDatabase db = database(modelClass);
        ContentValues values = toValues(false);
        if (baseObjId > 0) {
            db.update(table(modelClass), values, ID + " = ?", new String[]{String.valueOf(baseObjId)});
            return;
        }
        long rowId = db.insertOrThrow(table(modelClass), null, values);
        assignId(rowId);
    }

    /**
     * Writes this object's fields into the row with the given id. A field holding its type's
     * default (null, 0, false) is left as it is in the row.
     */
    public int update(long id) {
        Class<?> modelClass = getClass();
        // Like the library, update(id) skips default values. This stub has no setToDefault,
        // though, so it has no way to write 0, false or null into a row; the library's DataSupport
        // offers setToDefault for that.
        ContentValues values = toValues(true);
        if (values.size() == 0) {
            return 0;
        }
        return database(modelClass).update(table(modelClass), values, ID + " = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes this object's row; an unsaved object deletes nothing. */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        Class<?> modelClass = getClass();
        int rows = database(modelClass).delete(table(modelClass), ID + " = ?", new String[]{String.valueOf(baseObjId)});
        assignId(0);
        return rows;
    }

    // ---- mapping ----

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args, String orderBy) {
        SQLiteDatabase db = database(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table(modelClass), null, selection, args, null, null, orderBy);
        try {
            List<Field> fields = columns(modelClass);
            Field idField = idField(modelClass);
            int idIndex = cursor.getColumnIndex(ID);
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                long id = cursor.getLong(idIndex);
                ((DataSupport) model).baseObjId = id;
                if (idField != null) {
                    setId(idField, model, id);
                }
                result.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private void assignId(long id) {
        baseObjId = id;
        Field idField = idField(getClass());
        if (idField != null) {
            try {
                setId(idField, this, id);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private ContentValues toValues(boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                if (skipDefaults && isDefault(value)) {
                    continue;
                }
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(name, ((Number) value).doubleValue());
                } else {
                    values.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Boolean) {
            return !((Boolean) value);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return type.isPrimitive() ? primitiveDefault(type) : null;
        }
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else {
            return cursor.getInt(index) != 0;
        }
    }

    private static Object primitiveDefault(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == double.class) {
            return 0d;
        } else {
            return 0f;
        }
    }

    private static boolean isSimple(Class<?> type) {
        return type == String.class
                || type == int.class || type == Integer.class
                || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == double.class || type == Double.class
                || type == float.class || type == Float.class
                || type == boolean.class || type == Boolean.class;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    /** The stored fields of the model: its own and its superclasses' up to DataSupport, without "id". */
    private static synchronized List<Field> columns(Class<?> modelClass) {
        List<Field> fields = COLUMNS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            Set<String> names = new HashSet<>();
            for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || !isSimple(field.getType()) || field.getName().equalsIgnoreCase(ID)
                            || !names.add(field.getName().toLowerCase())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            COLUMNS.put(modelClass, fields);
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> type = field.getType();
                if (!Modifier.isStatic(field.getModifiers()) && field.getName().equalsIgnoreCase(ID)
                        && (type == int.class || type == Integer.class || type == long.class || type == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static void setId(Field idField, Object model, long id) throws IllegalAccessException {
        Class<?> type = idField.getType();
        if (type == int.class || type == Integer.class) {
            idField.set(model, (int) id);
        } else {
            idField.set(model, id);
        }
    }

    private static <T> T newInstance(Class<T> modelClass) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create " + modelClass.getName(), e);
        }
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** Opens the database and creates the model's table the first time it is used. */
    static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = Connector.getDatabase();
        String table = table(modelClass);
        synchronized (MADE_TABLES) {
            if (!MADE_TABLES.contains(table)) {
                // CREATE TABLE IF NOT EXISTS leaves a table from an earlier run untouched. A field
                // added to the model later then has no column: reading skips it (index below 0)
                // and SQLite refuses it on insert. LitePal itself adds such columns when the
                // litepal.xml version rises.
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                        .append("\" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : columns(modelClass)) {
                    sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
                }
                sql.append(")");
                db.execSQL(sql.toString());
                MADE_TABLES.add(table);
            }
        }
        return db;
    }
}
