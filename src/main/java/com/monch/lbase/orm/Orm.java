/*
 * Maps plain objects to rows by reflection: open makes or widens a class's table the first time
 * this instance sees it, fields lists the stored fields, toValues and put turn an object into
 * column values, and read with readValue builds objects back from a cursor. Each public method is
 * synchronized, and the ready set and field cache are only touched from those methods, so that
 * shared state is guarded by the instance's lock. update and delete find their row through idOf,
 * so those classes need an id field.
 */
package com.monch.lbase.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.monch.lbase.orm.db.assit.QueryBuilder;
import com.monch.lbase.orm.db.model.ColumnsValue;
import com.monch.lbase.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A small object store over the app's SQLite database: each class is a table named after it, each non-static field a
 * column of the same name (numbers and booleans as INTEGER/REAL, strings as TEXT, anything else as JSON text), and a
 * field named {@code id} the row's key, given by the database when it is 0. Tables are made, and new fields added as
 * columns, on first use.
 */
public class Orm {

    /**
     * Column holding the row key; every table gets it, even when the class has no such field.
     */
    private static final String ID = "id";
    private static final Gson GSON = new Gson();

    /**
     * Version 1 with empty callbacks: the schema is kept up to date by open, one class at a time,
     * not here.
     */
    private final SQLiteOpenHelper helper;
    /**
     * Classes already checked by this instance; a class is checked once, so a field added later
     * gets its column only with a new Orm.
     */
    private final Set<Class<?>> ready = new HashSet<>();
    private final Map<Class<?>, Map<String, Field>> fieldCache = new LinkedHashMap<>();

    public Orm(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Inserts the object, or replaces the row with its id; a 0 id is set to the new row's. Returns the row id. */
    public synchronized long save(Object bean) {
        // open runs first so the table exists, with a column for each field, before the insert.
        SQLiteDatabase db = open(bean.getClass());
        ContentValues cv = toValues(bean);
        // CONFLICT_REPLACE removes a row with the same id before inserting, so saving an object
        // with a known id rewrites that row; -1 means the insert failed.
        long rowId = db.insertWithOnConflict(table(bean.getClass()), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Field id = fields(bean.getClass()).get(ID);
        // Only a fresh object takes the new key: with id 0 the id column was left out, the
        // database gave, say, 7, and the field becomes 7.
        if (rowId >= 0 && id != null && idOf(bean) == 0) {
            setField(id, bean, rowId);
        }
        return rowId;
    }

    /** Writes every field of the object to the row with its id; returns the number of rows written. */
    public synchronized long update(Object bean) {
        SQLiteDatabase db = open(bean.getClass());
        return db.update(table(bean.getClass()), toValues(bean), quote(ID) + "=?",
                new String[]{String.valueOf(idOf(bean))});
    }

    /** Writes the given columns to the row of the object's id; returns the number of rows written. */
    public synchronized int update(Object bean, ColumnsValue value, ConflictAlgorithm algorithm) {
        // Each element gets the same columns and values, and the counts are summed.
        if (bean instanceof Collection) {
            int n = 0;
            for (Object o : (Collection<?>) bean) {
                n += update(o, value, algorithm);
            }
            return n;
        }
        Class<?> type = bean.getClass();
        SQLiteDatabase db = open(type);
        ContentValues cv = new ContentValues();
        for (int i = 0; i < value.columns.length; i++) {
            // A column with no matching field is still written; put stores the value by its own
            // class, e.g. Boolean true as 1.
            Field f = fields(type).get(value.columns[i]);
            put(cv, value.columns[i], value.values[i], f == null ? Object.class : f.getType());
        }
        return db.updateWithOnConflict(table(type), cv, quote(ID) + "=?",
                new String[]{String.valueOf(idOf(bean))}, algorithm.sqliteValue());
    }

    /** Deletes the object's row, or the rows of each object of a collection; returns the number deleted. */
    public synchronized int delete(Object bean) {
        if (bean instanceof Collection) {
            int n = 0;
            for (Object o : (Collection<?>) bean) {
                n += delete(o);
            }
            return n;
        }
        SQLiteDatabase db = open(bean.getClass());
        return db.delete(table(bean.getClass()), quote(ID) + "=?", new String[]{String.valueOf(idOf(bean))});
    }

    /** The rows that the query selects, in its order. */
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> type = builder.getQueryClass();
        SQLiteDatabase db = open(type);
        // Null columns selects every column; the cursor closes when read returns or throws, so
        // objects are fully built inside read.
        try (Cursor c = db.query(table(type), null, builder.getWhere(), builder.getWhereArgs(), null, null,
                builder.getOrderBy())) {
            return read(c, type);
        }
    }

    /** All rows of the class. */
    public synchronized <T> ArrayList<T> queryAll(Class<T> type) {
        return query(new QueryBuilder<>(type));
    }

    /** The row with the id, or null. */
    public synchronized <T> T queryById(long id, Class<T> type) {
        ArrayList<T> list = query(new QueryBuilder<>(type).where(quote(ID) + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    private SQLiteDatabase open(Class<?> type) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // add is true only the first time, so the create and column checks run once per class.
        if (ready.add(type)) {
            Map<String, Field> fields = fields(type);
            // IF NOT EXISTS leaves an existing table as it is; the other fields follow id in
            // declaration order.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table(type))).append(" (")
                    .append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> e : fields.entrySet()) {
                if (!ID.equals(e.getKey())) {
                    sql.append(", ").append(quote(e.getKey())).append(' ').append(sqlType(e.getValue().getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + quote(table(type)) + ")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            for (Map.Entry<String, Field> e : fields.entrySet()) {
                // Fields missing from an older table become new columns; existing rows hold NULL
                // there, which read leaves as the field's default.
                if (!existing.contains(e.getKey())) {
                    db.execSQL("ALTER TABLE " + quote(table(type)) + " ADD COLUMN " + quote(e.getKey()) + ' '
                            + sqlType(e.getValue().getType()));
                }
            }
        }
        return db;
    }

    private Map<String, Field> fields(Class<?> type) {
        Map<String, Field> map = fieldCache.get(type);
        if (map == null) {
            map = new LinkedHashMap<>();
            // Walks up to, but not including, Object, so inherited fields are stored too; a
            // subclass field hides a superclass field of the same name because the first name
            // found wins.
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || map.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            fieldCache.put(type, map);
        }
        return map;
    }

    private ContentValues toValues(Object bean) {
        ContentValues cv = new ContentValues();
        for (Map.Entry<String, Field> e : fields(bean.getClass()).entrySet()) {
            Object v = getField(e.getValue(), bean);
            // A null or 0 id is left out so the database assigns the AUTOINCREMENT key; the cast
            // means an id field must hold a number.
            if (ID.equals(e.getKey()) && (v == null || ((Number) v).longValue() == 0)) {
                continue;
            }
            put(cv, e.getKey(), v, e.getValue().getType());
        }
        return cv;
    }

    private static void put(ContentValues cv, String column, Object v, Class<?> type) {
        if (v == null) {
            cv.putNull(column);
        } else if (v instanceof Boolean) {
            cv.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            cv.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            cv.put(column, ((Number) v).longValue());
        } else if (v instanceof String || v instanceof Character) {
            cv.put(column, v.toString());
        } else {
            // Lists, nested objects and other types become JSON text, read back by readValue.
            cv.put(column, GSON.toJson(v));
        }
    }

    private <T> ArrayList<T> read(Cursor c, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        Map<String, Field> fields = fields(type);
        while (c.moveToNext()) {
            // Each row gets a fresh object from the no-argument constructor, so fields with no
            // column or a NULL keep the value it gives them.
            T bean = newInstance(type);
            for (int i = 0; i < c.getColumnCount(); i++) {
                Field f = fields.get(c.getColumnName(i));
                if (f != null && !c.isNull(i)) {
                    setField(f, bean, readValue(c, i, f.getType(), f));
                }
            }
            list.add(bean);
        }
        return list;
    }

    private static Object readValue(Cursor c, int i, Class<?> t, Field f) {
        // The field's declared type picks the getter; byte has no cursor getter and is narrowed
        // from an int.
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        } else if (t == long.class || t == Long.class) {
            return c.getLong(i);
        } else if (t == short.class || t == Short.class) {
            return c.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        } else if (t == String.class) {
            return c.getString(i);
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        // The generic type keeps element types, so a List<Foo> field gets Foo objects, not Gson's
        // default maps.
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        // && binds tighter than ||: every primitive but char, any Number subclass and Boolean are
        // INTEGER; char, Character, String and all else are TEXT.
        if (t.isPrimitive() && t != char.class || Number.class.isAssignableFrom(t) || t == Boolean.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    private long idOf(Object bean) {
        Field id = fields(bean.getClass()).get(ID);
        if (id == null) {
            throw new IllegalArgumentException(bean.getClass() + " has no id field");
        }
        Object v = getField(id, bean);
        return v == null ? 0 : ((Number) v).longValue();
    }

    private static Object getField(Field f, Object bean) {
        try {
            return f.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setField(Field f, Object bean, Object value) {
        try {
            Class<?> t = f.getType();
            // save passes the row id as a long, which reflection cannot put into an int or Integer
            // field, so 7L is narrowed to 7 first.
            if (value instanceof Long && (t == int.class || t == Integer.class)) {
                value = ((Long) value).intValue();
            }
            f.set(bean, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            // Any no-argument constructor works, private included; without one, reading the class
            // fails.
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type, e);
        }
    }

    private static String table(Class<?> type) {
        // The simple name drops the package, so classes with the same simple name share one table.
        return type.getSimpleName();
    }

    private static String quote(String name) {
        // Double quotes make the name an identifier, so a field named like a keyword, such as
        // order, still works.
        return '"' + name + '"';
    }
}
