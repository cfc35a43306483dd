/*
 * Lazily created singleton around a cascade-mode LiteOrm for the database acuramanager.db, with
 * save, delete and query helpers for mapped entity objects. The constructor configures the
 * database and registers this object as the upgrade listener, and its onUpdate does nothing, so
 * raising dbVersion runs no migration code here. The save and delete helpers return silently on
 * null or empty input, while the query helpers pass their arguments straight to LiteOrm.
 */
package com.zalvodex.acuramanager.db;

import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.zalvodex.acuramanager.MainApplication;

import java.util.List;

public class LiteManager implements SQLiteHelper.OnUpdateListener {
    private static LiteManager instance;
    /**
     * Static, but assigned in the constructor, so it is set once the first instance is built.
     */
    private static LiteOrm liteOrm;

    private LiteManager() {
        DataBaseConfig config = new DataBaseConfig(MainApplication.getAppContext());
        config.dbName = "acuramanager.db"; //数据库名称
        config.dbVersion = 1; //数据库版本
        config.onUpdateListener = this; //数据库升级回调
        config.debugged = true; //开启调试模式
        // Cascade mode makes LiteOrm also save and delete objects linked to the passed one through
        // mapping relations.
        liteOrm = LiteOrm.newCascadeInstance(config); //级联模式实例
    }

    public static LiteManager getInstance() {
        if (instance == null) {
            instance = new LiteManager();
        }
        return instance;
    }


    @Override
    public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存数据
     */
    public void insert(Object object) {
        if (object == null) {
            return;
        }
        liteOrm.save(object);

    }

    /**
     * 保存数据
     */
    public <T> void insertAll(List<T> object) {
        // A null or empty list returns before reaching LiteOrm.
        if (object == null || object.size() == 0) {
            return;
        }
        liteOrm.save(object);

    }

    /**
     * 删除实体
     */
    public <T> void delete(T object) {
        if (object == null) {
            return;
        }
        liteOrm.delete(object);

    }

    /**
     * 删除实体集合
     */
    public <T> void deleteList(List<T> object) {
        if (object == null || object.size() == 0) {
            return;
        }
        liteOrm.delete(object);

    }
    /**
     * 删除整类数据
     */
    public <T> void delete(Class<T> c) {
        if (c == null) {
            return;
        }
        // Removes every stored row of the given class's table.
        liteOrm.delete(c);

    }

    /**
     * 查询整类数据
     */
    public <T> List<T> getQueryAll(Class<T> cls) {
        // Returns all stored rows of the class, with no filter or limit.
        return liteOrm.query(cls);
    }

    /**
     * 查询某个值的数据
     */
    public <T> List<T> getQueryByWhere(Class<T> cls, String key, String[] value) {
        // key is concatenated into the SQL as a column name, and value supplies the bound
        // argument; for example, key "vin" with value {"X"} gives where vin=? bound to "X".
        return liteOrm.query(new QueryBuilder<T>(cls)
                .where(key + "=?", value));
    }

    /**
     * 分页查询某个值的数据
     */
    public <T> List<T> getQueryByWhereLength(Class<T> cls, String key, String[] value, int start, int length) {
        // limit(start, length) skips start matching rows and returns at most length; for example,
        // start 20 and length 10 gives matches 21 to 30.
        return liteOrm.query(new QueryBuilder<T>(cls)
                .where(key + "=?", value)
                .limit(start, length));
    }

    /**
     * 删除数据库
     */
    public void deleteDatabase() {
        liteOrm.deleteDatabase();
    }

    public LiteOrm getLiteOrm() {
        return liteOrm;
    }
}
