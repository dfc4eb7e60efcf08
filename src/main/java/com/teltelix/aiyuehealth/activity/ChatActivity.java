/*
 * Gives a test screen whose six buttons each run one SQLite action through DatabaseHelper on a
 * database named "test_db", mostly against its "user" table. setcCreate makes the activity the
 * click listener of all six buttons, so it must run after the fields are bound or it dereferences
 * nulls. onClick picks the action by view id, opens a new helper and database for that single
 * click, and closes the helper once the action ends.
 */
package com.teltelix.aiyuehealth.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.util.LogUtils;

public class ChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.createDatabase)
    public Button createDatabase;
    @BindView(R.id.updateDatabase)
    public Button updateDatabase;
    @BindView(R.id.insert)
    public Button insert;
    @BindView(R.id.update)
    public Button update;
    @BindView(R.id.query)
    public Button query;
    @BindView(R.id.delete)
    public Button delete;

    @Override
    public void setcCreate() {
        createDatabase.setOnClickListener(this);
        updateDatabase.setOnClickListener(this);
        insert.setOnClickListener(this);
        update.setOnClickListener(this);
        query.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void onClick(View v) {
        // Both start null so that a click from any other view leaves nothing to close.
        DatabaseHelper helper = null;
        SQLiteDatabase db = null;
        switch (v.getId()) {
            case R.id.createDatabase:
                helper = new DatabaseHelper(this, "test_db");
                // Only the database is opened here; nothing is read from it.
                db = helper.getReadableDatabase();
                break;
            case R.id.updateDatabase:
                // This differs from the createDatabase case only by the extra argument 1 passed to
                // DatabaseHelper.
                helper = new DatabaseHelper(this, "test_db", 1);
                db = helper.getReadableDatabase();
                break;
            case R.id.insert:
                helper = new DatabaseHelper(this, "test_db");
                db = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("id", 1);
                values.put("name", "三");
                // The return value of insert is not checked, so the log line below runs whether or
                // not a row was added.
                db.insert("user", null, values);  // 插入第-条数据
                LogUtils.e("onClick: 插入数据成功");
                break;
            case R.id.update:
                helper = new DatabaseHelper(this, "test_db");
                db = helper.getWritableDatabase();
                ContentValues values1 = new ContentValues();
                values1.put("name", "李四");
                // The "?" placeholder takes "3", so only rows with id 3 get the new name, while
                // the insert case writes id 1.
                db.update("user", values1, "id=?", new String[]{"3"});
                LogUtils.e("onClick: 插入数据成功");
                break;
            case R.id.query:
                helper = new DatabaseHelper(this, "test_db");
                db = helper.getReadableDatabase();
                // Selects the id and name columns for rows with id 3; the null grouping, ordering
                // and limit arguments return every match in default order.
                Cursor cursor = db.query("user", new String[]{"id", "name"}, "id=?"
                    , new String[]{"3"}, null, null, null, null);
                // The cursor starts before the first row, so with no match the loop body never
                // runs.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(cursor.getColumnIndex("name"));
                    LogUtils.e("查询数据库query-->" + string);
                }
                // The cursor is closed here, before the helper is closed at the end of onClick.
                cursor.close();
                break;
            case R.id.delete:
                helper = new DatabaseHelper(this, "test_db");
                db = helper.getWritableDatabase();
                // Removes rows with id 1, the id the insert case writes.
                db.delete("user", "id=?", new String[]{"1"});
                LogUtils.e("onClick: shan数据成功");
                break;
            default:
                LogUtils.e("删除数据库");
                break;
        }
        // The helper is closed once per click, and db is never closed on its own.
        if (helper != null) {
            helper.close();
        }
    }
}
