/*
 * Builds the schema from DBConstants through SQLiteOpenHelper. onCreate creates the three tables
 * on a fresh database, and onUpgrade drops and recreates them whenever the version rises.
 */
package com.zalvodex.acuramanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Passes a null cursor factory, so the default cursor is used; version must be at least 1 or
     * SQLiteOpenHelper throws.
     */
    public DBHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建用户信息表
        db.execSQL(DBConstants.CREATE_TABLE_USERINFO);
        // 车辆信息数据库表
        db.execSQL(DBConstants.CREATE_TABLE_VEHICLE);
        // 创建登录信息表
        db.execSQL(DBConstants.CREATE_TABLE_LOGININFO);
    }

    /**
     * Every upgrade discards all stored rows in the three tables, whatever the old and new
     * versions are; for example, going from version 3 to 4 leaves three empty tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 删除现有的数据表
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_USERINFO);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_VEHICLE);
        db.execSQL("DROP TABLE IF EXISTS " + DBConstants.TABLE_LOGININFO);

        // 创建用户信息表
        db.execSQL(DBConstants.CREATE_TABLE_USERINFO);
        // 车辆信息数据库表
        db.execSQL(DBConstants.CREATE_TABLE_VEHICLE);
        // 创建登录信息表
        db.execSQL(DBConstants.CREATE_TABLE_LOGININFO);
    }
}
