// Stand-in for LiteOrm (not served by any registry): where and how the database is opened.
package com.litesuits.orm.db;

import android.content.Context;

import com.litesuits.orm.db.assit.SQLiteHelper;

public class DataBaseConfig {
    public Context context;
    public String dbName = "liteorm.db";
    public int dbVersion = 1;
    public SQLiteHelper.OnUpdateListener onUpdateListener;
    /** When true every statement is written to the log. */
    public boolean debugged;

    public DataBaseConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
