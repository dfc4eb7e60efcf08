/*
 * Search history kept in SQLite. Each method opens the database through the helper, runs one
 * statement, then closes its cursor or the writable database. insertData adds a row
 * unconditionally, so hasData has to be checked first to avoid duplicate names.
 */
package com.teltelix.aiyuehealth.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录：存在record.db的records表（RecordSQLiteOpenHelper）。
 */
public class DbDao {
    public Context context;
    public RecordSQLiteOpenHelper helper;
    public SQLiteDatabase db;

    public DbDao(Context context) {
        this.context = context;
        helper = new RecordSQLiteOpenHelper(context);
    }

    /** 插入一条记录 */
    public void insertData(String tempName) {
        db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", tempName);
        db.insert("records", null, values);
        db.close();
    }

    /** 是否已有该记录 */
    public boolean hasData(String tempName) {
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?", new String[]{tempName});
        // Exact name match; the result is true as soon as one row exists.
        boolean has = cursor.moveToNext();
        cursor.close();
        return has;
    }

    /** 模糊查询记录（最新的在前），传""查全部 */
    public List<String> queryData(String tempName) {
        List<String> data = new ArrayList<>();
        // Substring match: the term is wrapped in %, so an empty term matches every row, and rows
        // come back highest id first.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc", new String[]{"%" + tempName + "%"});
        while (cursor.moveToNext()) {
            data.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return data;
    }

    /** 删除一条记录 */
    public void delete(String name) {
        db = helper.getWritableDatabase();
        // Removes every row with exactly this name, not just one.
        db.delete("records", "name=?", new String[]{name});
        db.close();
    }
}
