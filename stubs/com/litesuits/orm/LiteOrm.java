// Stands in for LiteOrm (com.litesuits.orm, not served): one SQLite database per name, one table
// per bean class (created on first use), a column per stored field of the class and its
// superclasses (non-static, non-transient, not @Ignore; @Column names it). Values always travel as
// bound parameters. A row is known by SQLite's rowid: an object read or saved here is remembered,
// so saving it again updates its own row.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LiteOrm {

    private static final Gson GSON = new Gson();

    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();
    private final Map<Object, Long> rowIds = new WeakHashMap<>();
    private boolean debugged;

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    /** newSingleInstance(Context, String): opens (or creates) the database of that name. */
    public static LiteOrm newSingleInstance(Context context, String name) {
        return new LiteOrm(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
    }

    /** setDebugged: logs each statement. */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** save(Object): inserts the object, or updates its row when it came from here. */
    public synchronized <T> long save(T entity) {
        String table = table(entity.getClass());
        Long rowId = rowIds.get(entity);
        if (rowId != null) {
            log("UPDATE " + table + " rowid=" + rowId);
            if (db.update(table, values(entity), "rowid=?", new String[]{String.valueOf(rowId)}) > 0) {
                return rowId;
            }
        }
        log("INSERT " + table);
        return remember(entity, db.insert(table, null, values(entity)));
    }

    /** insert(Object, ConflictAlgorithm): with Replace, its own row is replaced. */
    public synchronized <T> long insert(T entity, ConflictAlgorithm conflict) {
        String table = table(entity.getClass());
        ContentValues values = values(entity);
        Long rowId = rowIds.get(entity);
        if (rowId != null) {
            values.put("rowid", rowId);
        }
        log("INSERT " + conflict + " " + table);
        return remember(entity, db.insertWithOnConflict(table, null, values, conflict.algorithm));
    }

    /** deleteAll(Class). */
    public synchronized int deleteAll(Class<?> type) {
        log("DELETE ALL " + table(type));
        return db.delete(table(type), null, null);
    }

    /** queryCount(QueryBuilder): how many rows the builder selects. */
    public synchronized long queryCount(QueryBuilder<?> builder) {
        String sql = "SELECT COUNT(*) FROM " + table(builder.type) + (builder.where != null ? " WHERE " + builder.where : "");
        log(sql);
        try (Cursor cursor = db.rawQuery(sql, builder.whereArgs)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** query(QueryBuilder): the rows the builder selects, as objects of its class. */
    public synchronized <T> List<T> query(QueryBuilder<T> builder) {
        String table = table(builder.type);
        String sql = "SELECT rowid, * FROM " + table
                + (builder.where != null ? " WHERE " + builder.where : "")
                + (builder.limit != null ? " LIMIT " + builder.limit : "");
        log(sql);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, builder.whereArgs)) {
            while (cursor.moveToNext()) {
                T entity = newInstance(builder.type);
                for (Field field : fields(builder.type)) {
                    int index = cursor.getColumnIndex(column(field));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field));
                    }
                }
                remember(entity, cursor.getLong(0));
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public synchronized void close() {
        db.close();
    }

    private long remember(Object entity, long rowId) {
        if (rowId >= 0) {
            rowIds.put(entity, rowId);
        }
        return rowId;
    }

    private void log(String message) {
        if (debugged) {
            Log.d("LiteOrm", message);
        }
    }

    /** The table of a class, created the first time the class is used. */
    private String table(Class<?> type) {
        String table = "\"" + type.getName().replace('.', '_').replace('$', '_') + "\"";
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
            List<Field> fields = fields(type);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> t = fields.get(i).getType();
                sql.append(i > 0 ? ", " : "").append('"').append(column(fields.get(i))).append("\" ")
                        .append(isInteger(t) ? "INTEGER" : t == float.class || t == double.class
                                || t == Float.class || t == Double.class ? "REAL" : "TEXT");
            }
            log(sql.append(')').toString());
            db.execSQL(sql.toString());
        }
        return table;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int m = field.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !field.isSynthetic()
                        && !field.isAnnotationPresent(Ignore.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String column(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column != null ? column.value() : field.getName();
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(entity.getClass())) {
                String key = column(field);
                Object v = field.get(entity);
                if (v == null) values.putNull(key);
                else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(key, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(key, ((Number) v).longValue());
                else if (v instanceof CharSequence || v instanceof Character) values.put(key, v.toString());
                else if (v instanceof Enum) values.put(key, ((Enum<?>) v).name());
                else values.put(key, GSON.toJson(v));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor cursor, int index, Field field) {
        Class<?> t = field.getType();
        if (t == boolean.class || t == Boolean.class) return cursor.getLong(index) != 0;
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        if (t == char.class || t == Character.class) return cursor.getString(index).charAt(0);
        if (t == String.class || t == CharSequence.class) return cursor.getString(index);
        if (t.isEnum()) return Enum.valueOf((Class) t, cursor.getString(index));
        return GSON.fromJson(cursor.getString(index), field.getGenericType());
    }

    /** Beans without a no-argument constructor are made with the shortest constructor that accepts
     * default arguments (null, zero, false); the stored fields are set afterwards. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        ReflectiveOperationException failure = null;
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        java.util.Arrays.sort(constructors, (x, y) -> x.getParameterTypes().length - y.getParameterTypes().length);
        for (Constructor<?> constructor : constructors) {
            Class<?>[] params = constructor.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                // A Byte zero widens to any numeric primitive parameter.
                args[i] = !params[i].isPrimitive() ? null : params[i] == boolean.class ? (Object) false
                        : params[i] == char.class ? (Object) (char) 0 : (Object) (byte) 0;
            }
            try {
                constructor.setAccessible(true);
                return (T) constructor.newInstance(args);
            } catch (ReflectiveOperationException | RuntimeException e) {
                failure = e instanceof ReflectiveOperationException ? (ReflectiveOperationException) e
                        : new ReflectiveOperationException(e);
            }
        }
        throw failure != null ? failure : new InstantiationException(type.getName());
    }
}
