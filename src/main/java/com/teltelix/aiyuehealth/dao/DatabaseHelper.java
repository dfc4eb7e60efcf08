/*
 * Builds the chat and user tables the first time the database file is created, and on an upgrade
 * from version 1 rebuilds Msage by moving its rows through a temporary table. Any other old
 * version is only logged. Constructors without a version fall back to the shared static VERSION.
 */
package com.teltelix.aiyuehealth.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.teltelix.aiyuehealth.util.LogUtils;

/**
 * Helper for a caller-named database with the chat table Msage and the user table (id, name) of
 * ChatActivity's SQLite demo; the name and version come from the constructor.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Default for the two-argument constructor; onUpgrade overwrites it with the new version, so
     * helpers built later without a version open at that number.
     */
    public static int VERSION = 1;
    /**
     * Prefix for the log lines written by onCreate and onUpgrade.
     */
    public static final String SWORD = "-----数据库";
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name) {
        this(context, name, VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.e(SWORD+"create a Database");
        db.execSQL("create table Msage(id integer primary key autoincrement,msag varchar(200),datatime varchar(200),types varchar(200),isboolanea varchar(200),msgtype varchar(200),Prices varchar(200),GoodsGuid varchar(200),phones varchar(200),category_id varchar(400))");
        db.execSQL("create table user(id integer primary key,name varchar(200))");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.e(SWORD+"update a Database   oldVersion  "+oldVersion);
        this.VERSION = newVersion;
        if (oldVersion == 1){
            // The order is rename, recreate, copy by explicit column list, then drop; the INSERT
            // relies on the new Msage having the same ten columns in the same order as the select.
            db.execSQL(" ALTER   TABLE  Msage RENAME  TO  __temp__Subscription");
            db.execSQL("create table Msage(id integer primary key autoincrement,msag varchar(200),datatime varchar(200),types varchar(200),isboolanea varchar(200),msgtype varchar(200),Prices varchar(200),GoodsGuid varchar(200),phones varchar(200),category_id varchar(400))");
            db.execSQL("INSERT  INTO Msage  SELECT  id, msag, datatime,types,isboolanea,msgtype,Prices,GoodsGuid,phones,category_id  FROM  __temp__Subscription; ");
            db.execSQL(" DROP   TABLE  __temp__Subscription");
        }

    }

}
