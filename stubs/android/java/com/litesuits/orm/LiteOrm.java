// Stand-in for LiteOrm (not served by any registry): a small object store on android.database.sqlite.
package com.litesuits.orm;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;

import java.lang.reflect.Array;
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

/**
 * One table per class: the @Table name (else the simple class name), one column per non-static,
 * non-transient field of a simple type (String, integral, floating and boolean types, boxed or
 * not), named as the field. The entities in this app hold nothing else; fields of other types are
 * not stored. Tables are created on first use. Values are always bound as parameters.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static final Map<Class<?>, Entity> ENTITIES = new HashMap<>();

    private final DataBaseConfig config;
    private final SQLiteHelper helper;
    private final Set<String> createdTables = new HashSet<>();

    private LiteOrm(DataBaseConfig config) {
        this.config = config;
        this.helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
    }

    /** The entities hold no relations to other entities, so cascade mode is the plain mode. */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /** Inserts, or replaces the row with the same primary key. Returns the row id, or -1 on failure. */
    public long save(Object entity) {
        Entity e = entity(entity.getClass());
        SQLiteDatabase db = open(e);
        StringBuilder sql = new StringBuilder("INSERT OR REPLACE INTO ").append(quote(e.table)).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < e.fields.size(); i++) {
            sql.append(i == 0 ? "" : ",").append(quote(e.fields.get(i).getName()));
            marks.append(i == 0 ? "?" : ",?");
        }
        sql.append(") VALUES (").append(marks).append(")");
        log(sql.toString());
        SQLiteStatement statement = db.compileStatement(sql.toString());
        try {
            for (int i = 0; i < e.fields.size(); i++) {
                bind(statement, i + 1, e.get(e.fields.get(i), entity));
            }
            return statement.executeInsert();
        } catch (SQLException ex) {
            Log.e(TAG, "save failed: " + ex.getMessage());
            return -1;
        } finally {
            statement.close();
        }
    }

    /** Saves every element in one transaction; returns how many were saved. */
    public <T> int save(Collection<T> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T item : collection) {
                if (save(item) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<>(clazz));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity e = entity(builder.getQueryClass());
        SQLiteDatabase db = open(e);
        String sql = SQLiteQueryBuilder.buildQueryString(false, quote(e.table), null, builder.getWhere(),
                null, null, null, builder.getLimit());
        log(sql);
        final Object[] args = builder.getWhereArgs();
        Cursor cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
            for (int i = 0; i < args.length; i++) {
                bind(query, i + 1, args[i]);
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
        ArrayList<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(builder.getQueryClass().cast(e.fromCursor(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The entity whose primary key equals id, or null. */
    public <T> T queryById(String id, Class<T> clazz) {
        Entity e = entity(clazz);
        if (e.key == null || id == null) {
            return null;
        }
        ArrayList<T> list = query(new QueryBuilder<>(clazz).where(quote(e.key.getName()) + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the row with the entity's primary key; returns the number of rows deleted. */
    public int delete(Object entity) {
        Entity e = entity(entity.getClass());
        Object id = e.key == null ? null : e.get(e.key, entity);
        if (id == null) {
            return 0;
        }
        SQLiteDatabase db = open(e);
        log("DELETE FROM " + e.table + " WHERE " + e.key.getName() + "=?");
        return db.delete(quote(e.table), quote(e.key.getName()) + "=?", new String[]{String.valueOf(id)});
    }

    public <T> int delete(Collection<T> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (T item : collection) {
                count += delete(item);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /** Deletes every row of the class's table. */
    public <T> int delete(Class<T> clazz) {
        Entity e = entity(clazz);
        SQLiteDatabase db = open(e);
        log("DELETE FROM " + e.table);
        return db.delete(quote(e.table), null, null);
    }

    public <T> int deleteAll(Class<T> clazz) {
        return delete(clazz);
    }

    /** Closes and removes the database file; the next call opens a new, empty one. */
    public boolean deleteDatabase() {
        helper.close();
        createdTables.clear();
        return config.context.deleteDatabase(config.dbName);
    }

    private SQLiteDatabase open(Entity e) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!createdTables.contains(e.table)) {
            // A table that already exists is left as it is, so a field added to an entity later
            // gets no column here, and saving that entity then throws when its statement is
            // compiled; LiteOrm itself adds the missing columns to an existing table.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(e.table)).append(" (");
            for (int i = 0; i < e.fields.size(); i++) {
                Field f = e.fields.get(i);
                sql.append(i == 0 ? "" : ", ").append(quote(f.getName())).append(' ').append(columnType(f.getType()));
                if (f == e.key) {
                    sql.append(" PRIMARY KEY");
                }
                if (f.isAnnotationPresent(NotNull.class)) {
                    sql.append(" NOT NULL");
                }
            }
            sql.append(")");
            log(sql.toString());
            db.execSQL(sql.toString());
            createdTables.add(e.table);
        }
        return db;
    }

    private void log(String sql) {
        if (config.debugged) {
            Log.d(TAG, sql);
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static void bind(SQLiteProgram program, int index, Object value) {
        if (value == null) {
            program.bindNull(index);
        } else if (value instanceof Boolean) {
            program.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            program.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            program.bindLong(index, ((Number) value).longValue());
        } else {
            program.bindString(index, String.valueOf(value));
        }
    }

    private static String columnType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static synchronized Entity entity(Class<?> clazz) {
        Entity e = ENTITIES.get(clazz);
        if (e == null) {
            e = new Entity(clazz);
            ENTITIES.put(clazz, e);
        }
        return e;
    }

    /** The table name, key and stored fields of one class. */
    private static final class Entity {
        final Class<?> clazz;
        final String table;
        final List<Field> fields = new ArrayList<>();
        Field key;

        Entity(Class<?> clazz) {
            this.clazz = clazz;
            Table t = clazz.getAnnotation(Table.class);
            table = t != null ? t.value() : clazz.getSimpleName();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || columnType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                    if (key == null && f.isAnnotationPresent(PrimaryKey.class)) {
                        key = f;
                    }
                }
            }
        }

        Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        Object fromCursor(Cursor cursor) {
            try {
                Object entity = newInstance();
                for (Field f : fields) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(entity, cursor.getString(index));
                    } else if (t == int.class || t == Integer.class) {
                        f.set(entity, cursor.getInt(index));
                    } else if (t == long.class || t == Long.class) {
                        f.set(entity, cursor.getLong(index));
                    } else if (t == short.class || t == Short.class) {
                        f.set(entity, cursor.getShort(index));
                    } else if (t == byte.class || t == Byte.class) {
                        f.set(entity, (byte) cursor.getInt(index));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(entity, cursor.getInt(index) != 0);
                    } else if (t == double.class || t == Double.class) {
                        f.set(entity, cursor.getDouble(index));
                    } else if (t == float.class || t == Float.class) {
                        f.set(entity, cursor.getFloat(index));
                    }
                }
                return entity;
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException(ex);
            }
        }

        /** Uses the no-argument constructor, else the first one with zero/false/null arguments. */
        private Object newInstance() throws ReflectiveOperationException {
            Constructor<?>[] constructors = clazz.getDeclaredConstructors();
            Constructor<?> chosen = constructors[0];
            for (Constructor<?> c : constructors) {
                if (c.getParameterTypes().length == 0) {
                    chosen = c;
                    break;
                }
            }
            Class<?>[] types = chosen.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i].isPrimitive()) {
                    args[i] = Array.get(Array.newInstance(types[i], 1), 0);
                }
            }
            chosen.setAccessible(true);
            return chosen.newInstance(args);
        }
    }
}
