/*
 * Runs a doctor's chat screen for a group of members. It polls the server for new messages every
 * five seconds, stores received text messages and the doctor's own sent messages in a local SQLite
 * table "Msage", and rebuilds the visible list from that table. setcCreate reads the intent
 * extras, creates the three presenters, starts polling and wires the input box. Each poll result
 * arrives in VMessage, which marks the fetched messages through PUpdateMessage and refreshes
 * messagelist. The adapter shares messagelist, so each change is followed by notifyDataSetChanged.
 * onDestroy clears the handler, which stops the polling.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.CustomerServiceAdapter;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MessageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DoctorCustomerServiceActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VPatient.VMessage, ContractInterface.VPatient.VSendMessage,
        ContractInterface.VPatient.VUpdateMessage {
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.custom_recycler)
    public RecyclerView customRecycler;
    @BindView(R.id.custom_edit)
    public EditText customEdit;
    @BindView(R.id.custom_buttone)
    public Button customButtone;
    @BindView(R.id.doctorfz_chengyuan)
    public TextView doctorfzChengyuan;
    @BindView(R.id.doctor_custom_edit)
    public LinearLayout doctorCustomEdit;
    /**
     * FLnkID is the id sent with every message query, NickName is shown as the title, and
     * BenrenPhotoUrl is appended to AppUtils.getSettings to build each avatar address.
     */
    public String FLnkID, NickName, BenrenPhotoUrl;
    public ContractInterface.PPatient.PMessage pMessage;
    public ContractInterface.PPatient.PSendMessage pSendMessage;
    public ContractInterface.PPatient.PUpdateMessage pUpdateMessage;
    public CustomerServiceAdapter customerServiceAdapter;
    public List<MessageBean> messagelist = new ArrayList<>();
    /**
     * MeFLnkID names the local database. chengyuan is the member list with one trailing character
     * that the send path cuts off. chengyuanFLnkIDl is the receiver id passed to PSendMessage.
     */
    public String MeFLnkID, chengyuan, chengyuanFLnkIDl;
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    public MessageBean[] MessageBean;
    /**
     * Set to 0 whenever a poll returns messages, and 0 is its only value in this code. VMessage
     * rebuilds the list only while it is 0.
     */
    public int biaoji = 0;
    /**
     * 设置屏幕宽高
     **/
    public int screenWidth;
    public int screenHeight;
    /**
     * Both strings are captured once in setcCreate. datumes is the reference time that VMessage
     * compares each stored message date against.
     */
    public String datatime = "";
    public String datumes = "";
    public Handler handler = new Handler();
    public String nicheng;

    @Override
    public int getLayout() {
        return R.layout.doctor_activity_customer_service;
    }


    /**
     * Reposts itself before querying, so a query runs every 5 seconds until onDestroy clears the
     * handler. For example, the first fetch runs at once in setcCreate, and the next ones run at 5
     * s, 10 s, 15 s and so on.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5000);
            pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(DoctorCustomerServiceActivity.this), FLnkID, "true");
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void setcCreate() {
        // Both values go to the adapter constructor below.
        screenHeight = getResources().getDisplayMetrics().heightPixels;//获取屏幕的高（px）
        screenWidth = getResources().getDisplayMetrics().widthPixels;//获取屏幕的宽（px）
        addshipaddressFinish.setOnClickListener(this);
        getIntent().getStringExtra("type");
        FLnkID = getIntent().getStringExtra("FLnkID");
        NickName = getIntent().getStringExtra("NickName");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        chengyuan = getIntent().getStringExtra("chengyuan");
        chengyuanFLnkIDl = getIntent().getStringExtra("chengyuanFLnkID");
        nicheng = getIntent().getStringExtra("nicheng");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        datatime = sdf.format(curDate);
        datumes = sdf1.format(curDate);
        // The last character of nicheng is dropped before display. For example, "A、B、" shows as
        // "A、B".
        if (!TextUtils.isEmpty(nicheng)) {
            doctorfzChengyuan.setText(nicheng.substring(0, nicheng.length() - 1));
        } else {
            doctorfzChengyuan.setText("");
        }
        // The value is read from the preference key "NickName" and defaults to "". An empty value
        // makes VMessage build the database name from the intent instead.
        MeFLnkID = (String) SharedPreferencesUtils.getParam(this, "NickName", "");
        addshipaddressText.setText(NickName);
        pMessage = new MyPresenter(this);
        pSendMessage = new MyPresenter(this);
        pUpdateMessage = new MyPresenter(this);
        // Polling and the first fetch start only when a FLnkID extra was passed.
        if (FLnkID != null) {
            handler.postDelayed(runnable, 5000);
            pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(this), FLnkID, "true");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置recyclerView的布局方式为竖向排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        customRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is given messagelist itself, so clearing or adding to the list and then
        // calling notifyDataSetChanged updates the screen.
        customerServiceAdapter = new CustomerServiceAdapter(messagelist, this, false, "医生端", BenrenPhotoUrl,screenHeight,screenWidth);
        customRecycler.setAdapter(customerServiceAdapter);
        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send button gets a listener only while the box has text. It is cleared when
                // the box empties, so tapping then does nothing.
                if (charSequence.length() > 0) {
                    customButtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With no member list, nothing is stored or sent and a toast is shown.
                            if (!TextUtils.isEmpty(chengyuan)) {
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String sendData = formatter.format(curDate);
                                MessageBean messageBeansend[] = new MessageBean[1];
                                MessageBean messageBean = new MessageBean();
                                messageBean.setMesg(charSequence.toString());
                                messageBean.setBenrenPhotoUrl(AppUtils.getSettings(DoctorCustomerServiceActivity.this) + BenrenPhotoUrl);
                                messageBean.setDataes(sendData);
                                messageBean.setTimedata(true);
                                messageBean.setStringtype("发送者");
                                messageBean.setMsgtype("消息");
                                messageBeansend[0] = messageBean;
                                // The message is appended and shown at once, before the server
                                // call below.
                                messagelist.addAll(new ArrayList<>(Arrays.asList(messageBeansend)));
                                customerServiceAdapter.notifyDataSetChanged();
                                customEdit.setText("");

                                // The list scrolls only when the last index is above 0, that is,
                                // when there are at least two items.
                                int itemCount = customerServiceAdapter.getItemCount() - 1;
                                if (itemCount > 0) {
                                    customRecycler.smoothScrollToPosition(itemCount);
                                }
                                hideInput();
                                ContentValues values = new ContentValues();//键值对
                                values.put("msag", charSequence.toString());
                                values.put("datatime", sendData);
                                values.put("isboolanea", "true");
                                values.put("msgtype", "消息");
                                values.put("types", "发送者");
                                // The trailing character is cut and the rest is split on "、". The
                                // resulting list only bounds the loop.
                                String data2 = chengyuan.substring(0, chengyuan.length() - 1);
                                List<String> list = Arrays.asList(data2.split("、"));
                                // The row goes into the MeFLnkID database once, whatever the
                                // number of listed members.
                                for (int i = 0; i < list.size(); i++) {
                                    // The table check only decides which DatabaseHelper
                                    // constructor is used. Both paths insert the same row into
                                    // "Msage".
                                    if (!TextUtils.isEmpty(MeFLnkID) && sqlTableIsExist(MeFLnkID, "Msage")) {//表是否存在
                                        dbHelper = new DatabaseHelper(DoctorCustomerServiceActivity.this, MeFLnkID, 2);
                                        db = dbHelper.getWritableDatabase();
                                        db.insert("Msage", null, values);
                                    } else {
                                        dbHelper = new DatabaseHelper(DoctorCustomerServiceActivity.this, MeFLnkID, null, 2);
                                        db = dbHelper.getWritableDatabase();
                                        db.insert("Msage", null, values);
                                    }
                                    break;
                                }
                                // The text goes to chengyuanFLnkIDl with "1" as the last argument.
                                pSendMessage.PSendMessage(Configs.vercoe + "", AppUtils.getToken(DoctorCustomerServiceActivity.this), chengyuanFLnkIDl, charSequence.toString(), "1");//发送
                                // The listener is removed so a second tap cannot send again.
                                // VSendMessage sets the activity as the listener when the server
                                // reports success.
                                customButtone.setOnClickListener(null);
                            } else {
                                Toast.makeText(DoctorCustomerServiceActivity.this, "该分组暂无成员", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    customButtone.setOnClickListener(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On touch down the box is made focusable and takes focus. Returning false lets the
        // EditText still handle the touch itself.
        customEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        customEdit.setFocusableInTouchMode(true);
                        customEdit.setFocusable(true);
                        customEdit.requestFocus();
                        break;
                }

                return false;
            }
        });
    }

    /**
     * Treats the gap between the screen height and the bottom of the visible frame as the keyboard
     * height, and pads the bottom of the content by that amount. For example, a 2000 px screen
     * with r.bottom 1200 gives 800 px of padding. Padding is set only when it differs from the
     * current value, and it goes back to 0 when the gap is 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                final int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int leftScreenHeight = doctorCustomEdit.getHeight();//获取当前控件的高度
                int halfHeight = leftScreenHeight / 2;//一半的高度
                int keyboardHeight = screenHeight - r.bottom; // 输入法的高度
                LogUtils.e("onGlobalLayout: " + keyboardHeight);
                if (keyboardHeight != 0) {
                    LogUtils.e("onGlobalLayout:contentView.getPaddingBottom()                             " + contentView.getPaddingBottom());
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight);// 重绘高度
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0)
                        contentView.setPadding(0, 0, 0, 0);// 重绘高度
                }
            }
        };
    }

    /**
     * Gives the box focus, registers the layout listener on the decor view, and asks for the soft
     * keyboard. Every call adds another listener.
     */
    private void showInputManager(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        View decorView = getWindow().getDecorView();
        View contentView = this.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = getGlobalLayoutListener(decorView, contentView);
        //注册布局变化监听
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    //判断数据库中某个表是否存在
    private boolean sqlTableIsExist(String dbname, String tableName) {
        if (tableName == null) {
            return false;
        }
        SQLiteDatabase database = null;
        boolean tableExist = false;
        try {
            database = openOrCreateDatabase(dbname + ".db", Context.MODE_PRIVATE,
                    null);
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name ='"
                    + tableName.trim() + "' ";
            Cursor cursor = database.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    tableExist = true;
                }
            }
            cursor.close();
            return tableExist;
        } catch (Exception e) {
            return tableExist;
        } finally {
            if (database != null) {
                database.close();
            }
        }

    }

    /**
     * Runs only for status 200. The response data is parsed as an array of MessageBean. When the
     * array is not empty, its ids are joined with "_" and passed to PUpdateMessage; for example,
     * ids 7 and 9 give "7_9_".
     */
    @Override
    public void VMessage(MassageBean result) {
        List<MessageBean> messageBean = new ArrayList<>();//最新数据
        if (result.getStatus() == 200) {
            List<MessageBean> messageBeanzuo = new ArrayList<>();
            String Msage = "", ispe = "", datatime = "", types = "", FLnkID = "", msgtype = "";
            MessageBean[] beans = new Gson().fromJson(result.getData(), MessageBean[].class);
            messageBean.addAll(Arrays.asList(beans));
            if (beans.length > 0) {
                for (int i = 0; i < beans.length; i++) {
                    FLnkID += beans[i].getFLnkID() + "_";
                }
                messageBeanzuo.addAll(Arrays.asList(beans));
                biaoji = 0;
                pUpdateMessage.PUpdateMessage(Configs.vercoe + "", AppUtils.getToken(this), FLnkID);
            }
            if (biaoji == 0) {
                customButtone.setText("发送");
                if (!TextUtils.isEmpty(MeFLnkID)) {
                    dbHelper = new DatabaseHelper(this, MeFLnkID, 2);
                } else {
                    // Fallback database name: the "MeFLnkID" extra followed by chengyuanFLnkIDl.
                    // It is stored in the field, so later sends use the same database.
                    MeFLnkID = getIntent().getStringExtra("MeFLnkID") + chengyuanFLnkIDl;
                    dbHelper = new DatabaseHelper(this, MeFLnkID, 2);
                }
                // Text messages that came in this poll are stored first as 接收者 rows, as the
                // patient's chat stores them, so the read below shows them.
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                for (MessageBean received : messageBeanzuo) {
                    try {
                        // Only type 1 messages are stored, with their date written as the
                        // formatted date, a space and the formatted time.
                        if (received.getType() == 1) {
                            ContentValues values = new ContentValues();
                            values.put("msag", received.getContent());
                            values.put("datatime", AppUtils.formatDate(received.getDate()) + " " + AppUtils.formatTime(received.getDate()));
                            values.put("isboolanea", "false");
                            values.put("types", "接收者");
                            values.put("msgtype", "消息");
                            db.insert("Msage", null, values);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // 获取Sqlite文件中数据
                Cursor cursor = db.query("Msage", new String[]{"msag", "datatime", "types", "isboolanea", "msgtype"}, null, null, null, null, null, null);
                String msag = "", Datatimes = "", typesl = "", isboolaneas = "", msgtypes = "";
                // Each column is joined into one comma-terminated string and split again below.
                // Commas and percent signs inside stored values are escaped first.
                while (cursor.moveToNext()) {
                    msag = cursor.getString(cursor.getColumnIndex("msag"));
                    Datatimes = cursor.getString(cursor.getColumnIndex("datatime"));
                    typesl = cursor.getString(cursor.getColumnIndex("types"));
                    msgtypes = cursor.getString(cursor.getColumnIndex("msgtype"));
                    String isboolanea = cursor.getString(cursor.getColumnIndex("isboolanea"));
                    Msage += AppUtils.joinValue(msag) + ",";
                    datatime += AppUtils.joinValue(Datatimes) + ",";
                    types += AppUtils.joinValue(typesl) + ",";
                    ispe += AppUtils.joinValue(isboolanea) + ",";
                    msgtype += AppUtils.joinValue(msgtypes) + ",";
                }
                cursor.close();
                db.close();
                LogUtils.e("VMessage:name " + Msage);
                LogUtils.e("VMessage:datatime " + datatime);
                LogUtils.e("VMessage:types " + types);
                LogUtils.e("VMessage:isboolaneas " + ispe);
                LogUtils.e("VMessage:msgtype " + msgtype);
                // When the table is empty, messagelist keeps its old contents, but the adapter is
                // still notified below.
                if (Msage.length() > 0) {
                    // splitColumn drops the final comma before splitting, e.g. "hi,ok," gives ["hi",
                    // "ok"].
                    List<String> name = AppUtils.splitColumn(Msage);
                    List<String> datalist = AppUtils.splitColumn(datatime);
                    List<String> typess = AppUtils.splitColumn(types);
                    List<String> isboolanea = AppUtils.splitColumn(ispe);
                    List<String> msgtypes1 = AppUtils.splitColumn(msgtype);
                    // The list is cleared and rebuilt from every stored row on each poll.
                    messagelist.clear();
                    MessageBean messageBeans[] = new MessageBean[name.size()];
                    for (int i = 0; i < name.size(); i++) {
                        MessageBean messageBean2;
                        try {
                            // Whatever the age test gives, each branch builds the same bean with
                            // timedata true. A date that fails to parse leaves that slot unset.
                            if (AppUtils.daysBetween(datalist.get(i), datumes) - 5 > 0) {
                                if (isboolanea.get(i).equals("true")) {
                                    messageBean2 = new MessageBean();
                                    messageBean2.setMesg(name.get(i));
                                    messageBean2.setDataes(datalist.get(i));
                                    messageBean2.setStringtype(typess.get(i));
                                    messageBean2.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                                    messageBean2.setTimedata(true);
                                    messageBean2.setMsgtype(msgtypes1.get(i));
                                    messageBeans[i] = messageBean2;
                                } else {
                                    messageBean2 = new MessageBean();
                                    messageBean2.setMesg(name.get(i));
                                    messageBean2.setDataes(datalist.get(i));
                                    messageBean2.setStringtype(typess.get(i));
                                    messageBean2.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                                    messageBean2.setTimedata(true);
                                    messageBean2.setMsgtype(msgtypes1.get(i));
                                    messageBeans[i] = messageBean2;
                                }
                            } else {
                                messageBean2 = new MessageBean();
                                messageBean2.setMesg(name.get(i));
                                messageBean2.setDataes(datalist.get(i));
                                messageBean2.setStringtype(typess.get(i));
                                messageBean2.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                                messageBean2.setTimedata(true);
                                messageBean2.setMsgtype(msgtypes1.get(i));
                                messageBeans[i] = messageBean2;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Holds at most 50 beans. For example, 120 rows copy indices 70 to 119 into
                    // slots 0 to 49.
                    MessageBean messageBeans1[] = new MessageBean[Math.min(name.size(), 50)];
                    if (messageBeans.length > 50) {
                        //名字加头像
                        for (int i = messageBeans.length - 50; i < messageBeans.length; i++) {
                            MessageBean messageBean2 = new MessageBean();
                            messageBean2.setMesg(name.get(i));
                            messageBean2.setDataes(datalist.get(i));
                            messageBean2.setStringtype(typess.get(i));
                            messageBean2.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                            messageBean2.setTimedata(true);
                            messageBean2.setMsgtype(msgtypes1.get(i));
                            messageBeans1[i - (messageBeans.length - 50)] = messageBean2;
                        }

                        // The first bean always shows its time. Each later bean shows it only when
                        // daysBetween of the previous date and its own date, minus 5, is above 0.
                        for (int i = 0; i < messageBeans1.length; i++) {
                            try {
                                if (i > 0) {
                                    if (AppUtils.daysBetween(messageBeans1[i - 1].getDataes(), messageBeans1[i].getDataes()) - 5 > 0) {
                                        messageBeans1[i].setTimedata(true);
                                    } else {
                                        messageBeans1[i].setTimedata(false);
                                    }
                                } else {
                                    messageBeans1[i].setTimedata(true);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        messagelist.addAll(new ArrayList<>(Arrays.asList(messageBeans1)));
                    } else {
                        // With 50 rows or fewer, the beans from the loop above are added as built,
                        // all with timedata true.
                        messagelist.addAll(new ArrayList<>(Arrays.asList(messageBeans)));
                    }
                }
                customerServiceAdapter.notifyDataSetChanged();
                int itemCount = customerServiceAdapter.getItemCount() - 1;
                if (itemCount > 0) {
                    customRecycler.smoothScrollToPosition(itemCount);
                }
            }
        }
    }

    /**
     * 发送
     *
     * @param result
     */
    @Override
    public void VSendMessage(String result) {
        if (result.equals("操作成功！")) {
            customButtone.setOnClickListener(this);
        }
    }

    /**
     * 更新
     *
     * @param result
     */
    @Override
    public void VUpdateMessage(String result) {
        if (result.equals("操作成功！")) {
            int itemCount = customerServiceAdapter.getItemCount() - 1;
            if (itemCount >= 0) {
                customRecycler.smoothScrollToPosition(itemCount);
            }
        }
    }

    /**
     * peekDecorView returns null when no decor view exists yet, and in that case nothing is
     * hidden.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addshipaddress_finish:
                // The activity finishes only when Configs.Utils.isFastClick returns true.
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback, including runnable, which ends the five-second polling.
        handler.removeCallbacksAndMessages(null);//关闭当前页面时，停止handler
    }
}
