/*
 * Opens record.db at version 1 and creates a records table of auto-increment ids and names; an
 * upgrade leaves the schema unchanged.
 */
package com.teltelix.aiyuehealth.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    public static Integer version = 1;
    public static String name = "record.db";//数据库名称
    public RecordSQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when record.db does not exist yet.
        db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
