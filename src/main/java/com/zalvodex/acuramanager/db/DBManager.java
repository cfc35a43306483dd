/*
 * Lazily created singleton that wraps the DBHelper database and offers insert, update, delete, raw
 * SQL and query calls. Each write method builds a fresh helper and writable database, runs one
 * operation, and closes both in finally, printing any exception instead of rethrowing it. The
 * query methods open the connection the same way but leave it open so the returned Cursor stays
 * readable until closeDBConnect runs. Every data method is synchronized on the instance, so calls
 * on the one object run one at a time.
 */
package com.zalvodex.acuramanager.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalvodex.acuramanager.MainApplication;

import java.util.List;

public class DBManager {

    /**
     * File name handed to DBHelper; it is a separate database from the one LiteManager opens.
     */
    private final String DATABASE_NAME = "evapp";

    private Context mContext = null;
    private DBHelper mDbHelper = null;
    private SQLiteDatabase mDatabase = null;
    /**
     * Starts at 2, but the constructor overwrites it with the app's versionCode, so it stays 2
     * only when the package lookup fails.
     */
    private int mDbVersion = 2;
    private static DBManager instance;

    /**
     * The app context must be non-null by the first call, because the constructor calls
     * getPackageManager on it and catches only NameNotFoundException.
     */
    public static DBManager getInstance() {

        if (instance == null) {
            instance = new DBManager();
        }

        return instance;
    }

    private DBManager() {

        try {
            mContext = MainApplication.getAppContext();
            // Using versionCode as the database version means that an app update with a higher
            // versionCode makes DBHelper.onUpgrade drop and recreate all tables on the next open.
            mDbVersion = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new helper on every open; getWritableDatabase runs onCreate for a new file, or
     * onUpgrade when the stored version is lower.
     */
    private synchronized void openDBConnect() {
        mDbHelper = new DBHelper(mContext, DATABASE_NAME, mDbVersion);
        mDatabase = mDbHelper.getWritableDatabase();
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDBConnect() {
        // The null checks cover closeDBConnect being called before any connection was opened.
        if (mDatabase != null) {
            mDatabase.close();
        }
        if (mDbHelper != null) {
            mDbHelper.close();
        }
    }

    public synchronized void createTable(String createTableSql) {
        try {
            openDBConnect();
            mDatabase.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }

    public synchronized void delete(String table, String whereClause, String[] whereArgs) {
        try {
            openDBConnect();
            mDatabase.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }

    /**
     * Runs one delete per whereArgs element, binding that element as the only argument, so
     * whereClause must hold exactly one '?'. For example, {"a","b"} with "vehicleid=?" gives two
     * deletes committed together. A null whereArgs throws inside the try and is only printed.
     */
    public synchronized void deleteAll(String table, String whereClause, String[] whereArgs) {
        try {
            openDBConnect();
            mDatabase.beginTransaction();
            for (String ids : whereArgs) {
                mDatabase.delete(table, whereClause, new String[]{ids});
            }
            // Marking success before endTransaction is what commits; without it, endTransaction
            // rolls back every delete.
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }


    /**
     * 执行传入的SQL语句
     */
    public synchronized void execSql(String sql) {
        try {
            openDBConnect();
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }

    /**
     * Returns the connection opened last: it is closed after a write method, still open after
     * query or rawQuery, and null before the first call.
     */
    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public synchronized void insert(String table, ContentValues values) {
        try {
            openDBConnect();
            mDatabase.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }

    /**
     * Inserts every row in one transaction that commits once at the end. SQLiteDatabase.insert
     * returns -1 on a failing row instead of throwing, so that row is skipped while the others
     * commit.
     */
    public synchronized void insertAll(String table, List<ContentValues> contentValues) {
        try {
            openDBConnect();
            mDatabase.beginTransaction();
            for (ContentValues values : contentValues) {
                mDatabase.insert(table, null, values);
            }
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }

    /**
     * 查询指定表中，符合条件的数据（连接保持打开，供返回的游标使用）
     */
    public synchronized Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having,
                        String orderBy) {
        // Null is returned when opening or querying throws, so callers must check for it before
        // reading.
        Cursor cursor = null;
        try {
            openDBConnect();
            cursor = mDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * 查询语句（连接保持打开，供返回的游标使用）
     */
    public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
        // Behaves like query: it returns null on failure and keeps the connection open for the
        // cursor.
        Cursor cursor = null;
        try {
            openDBConnect();
            cursor = mDatabase.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * The affected-row count from update is discarded, so callers cannot tell whether any row
     * matched.
     */
    public synchronized void update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            openDBConnect();
            mDatabase.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDBConnect();
        }
    }
}
