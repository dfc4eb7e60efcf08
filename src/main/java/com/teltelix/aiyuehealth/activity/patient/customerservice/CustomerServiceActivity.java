/*
 * Runs a one-to-one chat screen that polls the server for a conversation every five seconds, keeps
 * its messages as rows of the SQLite table Msage in a database named per conversation, and
 * rebuilds the on-screen list from that table. setcCreate reads the intent extras, opens the
 * database, makes the first poll request, starts the two handler loops and wires the send button.
 * VMessage takes each poll reply, stores type-1 messages addressed to this user, starts a goods
 * lookup for other types and then sends an update request with the batch's ids; VGoodsGuid stores
 * looked-up goods and VUpdateMessage rebuilds the list after that update. The fields biaoji,
 * goodsLookups, sentypes, messagelist1getDate, GoodsGuid and FLnkIDStr carry state from one
 * callback to the next, and db has to be open before any of them inserts. onDestroy stops both
 * loops and closes the database.
 */
package com.teltelix.aiyuehealth.activity.patient.customerservice;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.adapter.CustomerServiceAdapter;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MessageBean;
import com.teltelix.aiyuehealth.bean.ShopGoodsBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

//客服中心
public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VPatient.VMessage,
        ContractInterface.VPatient.VSendMessage,
        ContractInterface.VPatient.VUpdateMessage,
        ContractInterface.VPatient.VGoodsGuid {
    /**
     * 0 tells the next VMessage reply to rebuild messagelist from the Msage table, and each
     * rebuild sets it to 1. VMessage sets it back to 0 after storing new type-1 messages, and
     * VUpdateMessage does so just before its own rebuild, so the list is reread from the database
     * after something new was stored or on the first reply.
     */
    public int biaoji = 0;// 是否第一次进入聊天界面
    @BindView(R.id.addequipment_finish1)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipment_text1)
    public TextView addequipmentText;
    @BindView(R.id.custom_img)
    public ImageView customImg;
    @BindView(R.id.custom_name)
    public TextView customName;
    @BindView(R.id.custom_namekefu)
    public TextView customNamekefu;
    @BindView(R.id.custom_kefuzhong)
    public LinearLayout customKefuzhong;
    @BindView(R.id.custom_recycler)
    public RecyclerView customRecycler;
    @BindView(R.id.custom_edit)
    public EditText customEdit;
    @BindView(R.id.custom_buttone)
    public Button customButtone;
    @BindView(R.id.custom_edit_linear)
    public LinearLayout customEditLinear;
    public String datatime = "";// 系统时间（yyyy-MM-dd）
    /**
     * Opening time, in the same pattern as the timestamps written to Msage. The send button and
     * the first rebuild in VMessage compare message times against it through AppUtils.daysBetween,
     * and it is set only in setcCreate, so it keeps the opening time while the screen stays open.
     */
    public String datumes = "";// 系统时间（yyyy-MM-dd HH:mm:ss）
    /**
     * Handed to the adapter once when it is built; nothing in this class sets it to anything but
     * false.
     */
    public boolean datatype = false;
    public String FLnkID;//会诊ID
    public String PhotoUrl;//对方头像地址
    public String NickName;//对方昵称
    public String MeFLnkID;//自己ID
    public String BenrenPhotoUrl;//自己头像地址
    /**
     * Only the exact text "医生端" selects the branch that polls with "false"; every other value
     * polls with "true". It has to be non-null whenever FLnkID is set, because equals is called on
     * it in setcCreate, in the poll loop and in VMessage.
     */
    public String typeshenfen;//哪方打开聊天界面（医生，病人）
    public String phones;// 昵称电话
    public String pations;

    public List<ShopGoodsBean> list = new ArrayList<>();
    public DatabaseHelper dbHelper;// 数据库插件
    public SQLiteDatabase db;// 数据库插件名称
    /**
     * Set by VMessage when a poll holds a non-type-1 message for this user: the FLnkID of every
     * message in that reply, each followed by an underscore, so ids a and b give "a_b_".
     * VGoodsGuid sends it with its update request, so a goods reply that arrives after a newer
     * such poll sends the newer batch's ids.
     */
    public String FLnkIDStr;//消息ID字符串；
    public MessageBean[] Message;//消息集合
    /**
     * Side written to the types column of a looked-up goods row. VMessage stores its current value
     * in each goodsLookups entry when the request is made, and VGoodsGuid copies it back from the
     * matching entry, so the side stays tied to the goods it was noted for.
     */
    public String sentypes = "接收者";//谁发得消息，默认接收者
    /**
     * One entry per unanswered goods lookup: the goods id, the message date and the sender type.
     * VGoodsGuid takes the entry for the goods that its reply names.
     */
    public List<String[]> goodsLookups = new ArrayList<>();
    /**
     * Only the value "消息列表" changes how the screen is left: the finish button and the back key
     * then open DoctorActivity with PatientType 0 before finishing; any other value, including
     * null, just finishes.
     */
    public String MessageType;

    /**
     * Created with the looper of the thread that constructs the activity, so both runnables run on
     * that thread and may update views; onDestroy clears every callback posted to it.
     */
    public Handler handler = new Handler();
    public String str;//正在沟通"商品名字";
    public String Prices;//商品价格
    public String HZMark;// 备注（医生备注）
    public String GoodsName;// 商品名称
    public int screenHeight;//手机屏幕高度
    public int screenWidth;//手机屏幕宽度

    /**
     * Starts as the intent extra used for the goods message sent on entry; VMessage overwrites it
     * with the content of each goods message, and VGoodsGuid with the matched lookup's id just
     * before writing it into the GoodsGuid column.
     */
    public String GoodsGuid;//商品ID
    /**
     * Server date of the latest goods message seen by VMessage; VGoodsGuid replaces it with the
     * matched lookup's date and formats it into the datatime column, and a reply with no matching
     * entry reuses whatever value is left here.
     */
    public String messagelist1getDate;//消息时间
    public String typeshenfenA;//点击后跳转界面类型

    /**
     * Set while the database is chosen in setcCreate and VMessage: the stored preference, the
     * conversation's MeFLnkID + FLnkID, or NickName. Only the catch branches read it back, as the
     * database name.
     */
    public String NickNames;//数据库名称

    public CustomerServiceAdapter customerServiceAdapter;//滑动列表adapter
    /**
     * The adapter holds this same list object, so every rebuild uses clear() and addAll() instead
     * of assigning a new list, and each change is followed by notifyDataSetChanged; a new list
     * object would leave the adapter showing the old one.
     */
    public List<MessageBean> messagelist = new ArrayList<>();//消息集合

    /**
     * These four presenters are each built with this activity, which implements VMessage,
     * VSendMessage, VUpdateMessage and VGoodsGuid, the callbacks whose replies this class handles.
     */
    public ContractInterface.PPatient.PMessage pMessage;    //点击后加载消息的回调
    public ContractInterface.PPatient.PSendMessage pSendMessage;    //发送消息的回调
    public ContractInterface.PPatient.PUpdateMessage pUpdateMessage;    //修改消息的回调
    public ContractInterface.PPatient.PGoodsGuid pGoodsGuid;    //加载商品的回调

    /**
     * Reposts itself before making the request, so the five-second loop keeps going even if the
     * request call throws; the only place it is removed is onDestroy, through
     * removeCallbacksAndMessages(null).
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5 * 1000);// 间隔5秒
            // The 医生端 side polls with "false" and every other side with "true"; setcCreate makes
            // its immediate first request with the same split.
            if (typeshenfen.equals("医生端")) {// 要执行的操作
                pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, "false");
            } else {
                pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, "true");
            }
        }
    };

    /**
     * Reposts itself first, then every five minutes appends a bean that carries only the current
     * time and timedata true, which gives the list a time row at its end. The bean is never
     * written to Msage, so the next rebuild from the database, which clears messagelist first,
     * drops it.
     */
    public Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5 * 60 * 1000);// 间隔5分钟
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String str = format.format(curDate);
            MessageBean[] myMessage = new MessageBean[1];
            MessageBean myMessageBean = new MessageBean();
            myMessageBean.setDataes(str);
            myMessageBean.setTimedata(true);
            myMessage[0] = myMessageBean;
            messagelist.addAll(Arrays.asList(myMessage));
            customerServiceAdapter.notifyDataSetChanged();
        }
    };


    @Override
    public int getLayout() {
        // Keeps the soft keyboard hidden when the window first shows, even though customEdit is on
        // screen; the mode is set on the window before the layout id is handed back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_customer_service;
    }

    @Override
    public void setcCreate() {
        // Screen size in pixels, read once here and passed to the adapter when it is built.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        addequipmentFinish.setOnClickListener(this);
        // The "type" extra is required: equals is called on it further down, so an intent without
        // it throws a NullPointerException.
        String type = getIntent().getStringExtra("type");
        MessageType = getIntent().getStringExtra("MessageType");
        FLnkID = getIntent().getStringExtra("FLnkID");
        PhotoUrl = getIntent().getStringExtra("PhotoUrl");
        NickName = getIntent().getStringExtra("NickName");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        typeshenfen = getIntent().getStringExtra("typeshenfen"); // 看点击的是哪一个界面(医生端，病人端)
        HZMark = getIntent().getStringExtra("HZMark");//拿到备注
        str = getIntent().getStringExtra("str");//拿到未发生聊天时商品的名字
        Prices = getIntent().getStringExtra("Prices");//拿到未发生聊天时商品的价格
        GoodsName = getIntent().getStringExtra("GoodsName");//拿到未发生聊天时商品的名字
        phones = getIntent().getStringExtra("phones");//拿到未发生聊天时商品的电话
        GoodsGuid = getIntent().getStringExtra("GoodsGuid");//拿到未发生聊天时商品的GUID
        typeshenfenA = getIntent().getStringExtra("typeshenfenA");
        // A missing or empty extra becomes "", so later comparisons on typeshenfenA cannot meet
        // null.
        if (TextUtils.isEmpty(typeshenfenA)) {
            typeshenfenA = "";
        }
        pGoodsGuid = new MyPresenter<>(this);
        // Both strings come from one Date, so datatime and datumes describe the same instant in
        // two patterns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatdatumse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        datatime = format.format(curDate);
        datumes = formatdatumse.format(curDate);
        // The title shows the HZMark extra when it is present and not empty, otherwise NickName.
        if (!TextUtils.isEmpty(HZMark)) {
            addequipmentText.setText(HZMark);
        } else {
            addequipmentText.setText(NickName);
        }
        // Only "客服中心" and "群发" show the customKefuzhong bar; "群发" also fills its two text views
        // from the PhotoUrl and NickName extras, and every other value hides it.
        if (type.equals("客服中心")) {// 点击进来是客服中心
            customKefuzhong.setVisibility(View.VISIBLE);
        } else if (type.equals("群发")){
            customKefuzhong.setVisibility(View.VISIBLE);
            customNamekefu.setText(PhotoUrl);
            customName.setText(NickName);
        }else if (type.equals("患者聊天")) {
            customKefuzhong.setVisibility(View.GONE);
        } else {
            customKefuzhong.setVisibility(View.GONE);
        }

        pMessage = new MyPresenter<>(this);
        pSendMessage = new MyPresenter<>(this);
        pUpdateMessage = new MyPresenter<>(this);

        //滑动布局，设置setLayoutManager和setAdapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        customRecycler.setLayoutManager(linearLayoutManager);
        // The adapter receives messagelist itself, the side flag typeshenfen, this user's avatar
        // path and the screen size.
        customerServiceAdapter = new CustomerServiceAdapter(messagelist, this, datatype, typeshenfen, BenrenPhotoUrl, screenHeight, screenWidth);
        customRecycler.setAdapter(customerServiceAdapter);
        // Of the four item callbacks only onItemClick3 opens a screen; onItemClick4 writes a log
        // line and the first two do nothing.
        customerServiceAdapter.setListener(new CustomerServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean onermb, double prices, int itemCount) {
            }

            @Override
            public void onItemClick2(int position, String qq, int li, double lis) {
            }

            @Override
            public void onItemClick3(int posotion) {
                // Opens ShopActivity for the tapped message, passing the message's goods id, its
                // 发送者/接收者 text under the key "phones", and this screen's typeshenfen as "type".
                Intent intent = new Intent(CustomerServiceActivity.this, ShopActivity.class);
                intent.putExtra("GoodsGuid", messagelist.get(posotion).getGoodsGuid());
                intent.putExtra("phones", messagelist.get(posotion).getStringtype());
                intent.putExtra("type", typeshenfen);
                startActivity(intent);
            }

            @Override
            public void onItemClick4(int posotion) {
                LogUtils.e("点击了举报");
            }
        });

        // Polling, the database and the goods message sent on entry all need FLnkID; when the
        // extra is missing none of them start and db stays null.
        if (FLnkID != null && FLnkID != null) {// 每5秒拉取一次消息
            // The first timed poll runs five seconds from now and the first time row five minutes
            // from now.
            handler.postDelayed(runnable, 5 * 1000); // 开始handler运行
            handler.postDelayed(runnable1, 5 * 60 * 1000); // 开始handler运行
            // An immediate first request, so messages arrive without waiting for the five-second
            // loop.
            if (typeshenfen.equals("医生端")) {
                pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, "false");
            } else {
                pMessage.PMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, "true");
            }
            // The flag is compared here with "建立数据库", which the poll callback stores after its
            // first run. Either way the messages go to the per-conversation database MeFLnkID +
            // FLnkID; a database named after NickName (kept by an older version) is upgraded from 1
            // to 2 once, when the "NickName" preference still holds that name.
            String sqlite = (String) SharedPreferencesUtils.getParam(this, "Sqlites", "建立");
            // On the very first run the preference still holds its default "建立", so this test
            // fails and the else branch opens the database; VMessage's first reply is what stores
            // "建立数据库", so only later visits take this branch.
            if (sqlite.equals("建立数据库")) {
                dbHelper = new DatabaseHelper(this, NickName, null, 1);
                // Read before the next two lines overwrite it, so nickName holds the value a
                // previous visit left. With MeFLnkID "m", FLnkID "f" and NickName "N": a stored
                // "N" opens database "N" and runs onUpgrade(1, 2), a stored "mf" or any other name
                // opens "mf" at version 2, and an empty value opens "mf" at version 2.
                String nickName = (String) SharedPreferencesUtils.getParam(this, "NickName", "");
                SharedPreferencesUtils.setParam(this, "Sqlites", "建立数据库");
                SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                NickNames = NickName;
                if (!TextUtils.isEmpty(nickName)) {
                    NickNames = nickName;
                    if (NickNames.equals(NickName)) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        try {
                            dbHelper = new DatabaseHelper(this, NickName);
                            db = dbHelper.getWritableDatabase();
                            // onUpgrade is called directly on the older database; if opening or
                            // upgrading throws, the catch opens the conversation's own database at
                            // version 2 instead.
                            dbHelper.onUpgrade(db, 1, 2);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Fallback after a failed open or upgrade: the conversation's own
                            // database, MeFLnkID + FLnkID, at version 2.
                            dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                            db = dbHelper.getWritableDatabase();
                        }
                    } else {
                        dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                        db = dbHelper.getWritableDatabase();
                    }
                } else {
                    // No name was stored yet, so the conversation's own name is used; if opening
                    // it at version 2 throws, the catch stores the name, reopens it with the
                    // two-argument constructor and calls onUpgrade(1, 2) itself.
                    NickNames = MeFLnkID + FLnkID;
                    try {
                        dbHelper = new DatabaseHelper(this, NickNames, 2);
                        db = dbHelper.getWritableDatabase();
                    } catch (Exception e) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        dbHelper = new DatabaseHelper(this, NickNames);
                        db = dbHelper.getWritableDatabase();
                        dbHelper.onUpgrade(db, 1, 2);
                    }
                }
            } else {
                // Same choice as in the branch above, but the "Sqlites" flag is left as it is, so
                // VMessage's first reply can still record it.
                String nickName = (String) SharedPreferencesUtils.getParam(this, "NickName", "");
                if (!TextUtils.isEmpty(nickName)) {
                    NickNames = nickName;
                    if (NickNames.equals(NickName)) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        try {
                            dbHelper = new DatabaseHelper(this, NickName);
                            db = dbHelper.getWritableDatabase();
                            dbHelper.onUpgrade(db, 1, 2);

                        } catch (Exception e) {
                            e.printStackTrace();
                            dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                            db = dbHelper.getWritableDatabase();
                        }
                    } else {
                        dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                        db = dbHelper.getWritableDatabase();

                    }
                } else {
                    NickNames = MeFLnkID + FLnkID;
                    try {
                        dbHelper = new DatabaseHelper(this, NickNames, 2);
                        db = dbHelper.getWritableDatabase();
                    } catch (Exception e) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        dbHelper = new DatabaseHelper(this, NickNames);
                        db = dbHelper.getWritableDatabase();
                        dbHelper.onUpgrade(db, 1, 2);
                    }
                }
            }
            // Opened from a goods page: the GoodsName extra is stored at once as a 商品 row on the
            // 发送者 side, and GoodsGuid is sent to the server with message type "5". One of the
            // branches above has opened db by this point, since each either sets it or throws.
            if (!TextUtils.isEmpty(GoodsName)) {
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate1 = new Date(System.currentTimeMillis());
                String now = format1.format(curDate1);
                ContentValues values = new ContentValues();
                values.put("msag", GoodsName);
                // The row time is taken now in the same pattern as datumes; the other columns come
                // straight from the extras, with str going into isboolanea.
                values.put("datatime", now);
                values.put("Prices", Prices);
                values.put("isboolanea", str);
                values.put("phones", phones);
                values.put("types", "发送者");
                values.put("GoodsGuid", GoodsGuid);
                values.put("msgtype", "商品");
                values.put("category_id", MeFLnkID + FLnkID);
                db.insert("Msage", null, values);
                pSendMessage.PSendMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, GoodsGuid, "5");
            }
        }
        // Each text change replaces the button's listener: a non-empty text gets a new listener
        // that sends exactly that text, and an empty text removes the listener so a tap sends
        // nothing.
        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    customButtone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same pattern as datumes, so AppUtils.daysBetween below can compare
                            // the two strings.
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date curDate1 = new Date(System.currentTimeMillis());
                            String now = format1.format(curDate1);

                            // The message is added to messagelist and shown before it is stored or
                            // sent, so it stays on screen even when storing or sending does not
                            // happen.
                            MessageBean[] myMessage = new MessageBean[1];
                            MessageBean myMessageBean = new MessageBean();
                            myMessageBean.setMesg(charSequence.toString());
                            myMessageBean.setStringtype("发送者");
                            myMessageBean.setDataes(now);
                            myMessageBean.setGoodsGuid("");
                            myMessageBean.setMsgtype("消息");
                            myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(CustomerServiceActivity.this) + BenrenPhotoUrl);
                            myMessage[0] = myMessageBean;
                            messagelist.addAll(Arrays.asList(myMessage));
                            customerServiceAdapter.notifyDataSetChanged();
                            // Clearing the field fires onTextChanged with an empty text, which
                            // removes the button's listener, so a second tap cannot send the same
                            // text again.
                            customEdit.setText("");
                            // Scrolls to the last index only when it is above 0, so a list with a
                            // single item is left where it is.
                            int itemCount = customerServiceAdapter.getItemCount() - 1;
                            if (itemCount > 0) {
                                customRecycler.scrollToPosition(itemCount);
                            }
                            hideInput();
                            //发送消息到服务器
                            try {
                                // The two branches differ only in isboolanea: "true" when
                                // daysBetween(datumes, now) minus 5 is above 0, "false" otherwise,
                                // so a result of 6 stores "true" and a result of 5 stores "false".
                                // Both store the row under this conversation's category_id and
                                // send the text with message type "1".
                                if (AppUtils.daysBetween(datumes, now) - 5 > 0) {
                                    ContentValues values = new ContentValues();
                                    values.put("msag", charSequence.toString());
                                    values.put("datatime", now);
                                    values.put("isboolanea", "true");
                                    values.put("types", "发送者");
                                    values.put("phones", "1");
                                    values.put("Prices", "1");
                                    values.put("msgtype", "消息");
                                    values.put("GoodsGuid", "1");
                                    values.put("category_id", MeFLnkID + FLnkID);
                                    db.insert("Msage", null, values);
                                    pSendMessage.PSendMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, charSequence.toString(), "1");
                                    // The listener stays removed until VSendMessage reports
                                    // success or the text changes again.
                                    customButtone.setOnClickListener(null);
                                } else {
                                    ContentValues values = new ContentValues();
                                    values.put("msag", charSequence.toString());
                                    values.put("datatime", now);
                                    values.put("isboolanea", "false");
                                    values.put("Prices", "1");
                                    values.put("types", "发送者");
                                    values.put("phones", "1");
                                    values.put("msgtype", "消息");
                                    values.put("GoodsGuid", "1");
                                    values.put("category_id", MeFLnkID + FLnkID);
                                    db.insert("Msage", null, values);
                                    pSendMessage.PSendMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkID, charSequence.toString(), "1");
                                    customButtone.setOnClickListener(null);
                                }
                            } catch (ParseException e) {
                                // If either time fails to parse, the message stays on screen but
                                // is neither stored in Msage nor sent.
                                e.printStackTrace();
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
        // On a finger press the field is made focusable and asks for focus; returning false lets
        // EditText still handle the touch itself, so the cursor and keyboard behave as usual.
        customEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // KeyEvent.ACTION_DOWN has the same value, 0, as MotionEvent.ACTION_DOWN, so this
                // matches the start of a touch.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    customEdit.setFocusableInTouchMode(true);
                    customEdit.setFocusable(true);
                    customEdit.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Only the finish button is handled; every other id falls to the empty default.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish1://退出
                // A tap goes ahead only when Configs.Utils.isFastClick() returns true.
                if (Configs.Utils.isFastClick()) {
                    // isEmpty is checked first so a missing MessageType never reaches equals;
                    // onKeyDown uses the same test.
                    if (!TextUtils.isEmpty(MessageType) && MessageType.equals("消息列表")) {
                        Intent intent = new Intent(CustomerServiceActivity.this, DoctorActivity.class);
                        intent.putExtra("PatientType", 0);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.in, R.anim.out);
                    } else {
                        finish();

                    }
                }
                break;
            default:

                break;
        }
    }


    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int keyboardHeight = screenHeight - rect.bottom; //输入法的高度

                if (keyboardHeight != 0) {
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        //条件成立说明此时键盘弹出,我们将ContentView的PaddingBottom设为键盘高度
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                    }

                } else {
                    //条件成立说明此时键盘收起, 将ContentView的PaddingBottom重新设为0
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }

            }
        };
        return globalLayoutListener;
    }

    /**
     * 输入法监听
     *
     * @param et
     */
    private void showInputManager(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        //SOFT_INPUT_ADJUST_RESIZE要设置, 否则底部的ContentView的高度不会随着输入法的弹出而改变为窗口尺寸减去输入法的尺寸
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Handles each poll reply; a status other than 200 changes nothing, not even biaoji. For a 200
     * reply it reopens the database, sorts the messages addressed to this user into type-1 texts
     * to store and other types to look up as goods, stores the texts and sends the update, and
     * then rebuilds messagelist from Msage when biaoji is 0.
     */
    @Override
    public void VMessage(MassageBean massageBean) {
        if (massageBean.getStatus() == 200) {
            List<MessageBean> mulitTypelist = new ArrayList<>();
            List<MessageBean> messagelist2 = new ArrayList<>();
            MessageBean[] AllMessage = new Gson().fromJson(massageBean.getData(), MessageBean[].class);
            // The local database is reopened on every poll: the per-conversation database MeFLnkID +
            // FLnkID. The default preference value "建立" marks the very first run and records the
            // flag and that name. A NickName database of an older version is upgraded once, when
            // the "NickName" preference still holds that name.
            if (dbHelper != null) {
                // The helper from setcCreate or the previous poll is closed before a new one is
                // made, so polling does not pile up open helpers.
                dbHelper.close();
            }
            String sqlite = (String) SharedPreferencesUtils.getParam(this, "Sqlites", "建立");
            // True only while the preference still holds its default, which is the first reply
            // ever received; this branch opens the conversation's own database and records both
            // preferences, so later replies take the else branch.
            if (sqlite.equals("建立")) {
                dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                SharedPreferencesUtils.setParam(this, "Sqlites", "建立数据库");
                SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                NickNames = NickName;
                db = dbHelper.getWritableDatabase();
            } else {
                // A stored name equal to NickName opens that older database, upgrades it once and
                // moves the preference to the conversation's name; any other stored name opens the
                // conversation's database at version 2.
                String nickName = (String) SharedPreferencesUtils.getParam(this, "NickName", "");
                if (!TextUtils.isEmpty(nickName)) {
                    NickNames = nickName;
                    if (NickNames.equals(NickName)) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        dbHelper = new DatabaseHelper(this, NickName);
                        db = dbHelper.getWritableDatabase();
                        dbHelper.onUpgrade(db, 1, 2);
                    } else {
                        dbHelper = new DatabaseHelper(this, MeFLnkID + FLnkID, 2);
                        db = dbHelper.getWritableDatabase();

                    }
                } else {
                    NickNames = MeFLnkID + FLnkID;
                    try {
                        dbHelper = new DatabaseHelper(this, NickNames, 2);
                        db = dbHelper.getWritableDatabase();
                    } catch (Exception e) {
                        SharedPreferencesUtils.setParam(this, "NickName", MeFLnkID + FLnkID);
                        dbHelper = new DatabaseHelper(this, NickNames);
                        db = dbHelper.getWritableDatabase();
                        dbHelper.onUpgrade(db, 1, 2);
                    }
                }
            }
            // messagelist2 holds the same messages in the same order as AllMessage, so index a
            // reads the same message from either.
            messagelist2.addAll(Arrays.asList(AllMessage));
            // The 医生端 branch and the other branch run the same steps.
            if (typeshenfen.equals("医生端")) {
                for (int a = 0; a < messagelist2.size(); a++) {// 判断哪个是发给自己的消息
                    // Only messages whose ToGuid equals MeFLnkID are handled; the others in the
                    // reply are ignored here, though their ids still go into the update request.
                    if (MeFLnkID.equals(messagelist2.get(a).getToGuid())) {
                        // Type 1 messages are kept for storing; any other type is handled as
                        // goods, its content being the goods id passed to PGoodsGuid.
                        if (AllMessage[a].getType() == 1) {
                            mulitTypelist.add(messagelist2.get(a));
                        } else {
                            sentypes = "接收者";
                            String FLnkIDS = "";
                            // The id string is rebuilt from every message in the reply each time a
                            // goods message is found, so each pass gives the same text.
                            for (int a1 = 0; a1 < AllMessage.length; a1++) {
                                FLnkIDS += AllMessage[a1].getFLnkID() + "_";
                            }
                            FLnkIDStr = FLnkIDS;
                            GoodsGuid = AllMessage[a].getContent();
                            messagelist1getDate = messagelist2.get(a).getDate();
                            // The entry is queued before the request, so VGoodsGuid can find this
                            // goods' date and side when its reply comes; two goods messages with
                            // the same id make two entries, taken in list order.
                            goodsLookups.add(new String[]{AllMessage[a].getContent(), messagelist1getDate, sentypes});
                            pGoodsGuid.PGoodsGuid(Configs.vercoe + "", AppUtils.getToken(this), AllMessage[a].getContent());
                        }
                    }
                }
            } else {
                for (int a = 0; a < messagelist2.size(); a++) {
                    if (MeFLnkID.equals(messagelist2.get(a).getToGuid())) {
                        if (AllMessage[a].getType() == 1) {
                            mulitTypelist.add(messagelist2.get(a));
                        } else {
                            sentypes = "接收者";
                            String FLnkIDS = "";
                            for (int a1 = 0; a1 < AllMessage.length; a1++) {
                                FLnkIDS += AllMessage[a1].getFLnkID() + "_";
                            }
                            FLnkIDStr = FLnkIDS;
                            GoodsGuid = AllMessage[a].getContent();
                            messagelist1getDate = messagelist2.get(a).getDate();
                            goodsLookups.add(new String[]{AllMessage[a].getContent(), messagelist1getDate, sentypes});
                            pGoodsGuid.PGoodsGuid(Configs.vercoe + "", AppUtils.getToken(this), AllMessage[a].getContent());
                        }
                    }
                }
            }
            // An empty reply skips storing and goes straight to the rebuild check at the end.
            if (AllMessage.length > 0) {
                // New type-1 messages for this user are stored, biaoji is reset and the update
                // request is sent; otherwise the list is rebuilt here only if biaoji is still 0.
                if (mulitTypelist.size() > 0) {
                    String FLnkIDS = "";
                    for (int a1 = 0; a1 < AllMessage.length; a1++) {
                        FLnkIDS += AllMessage[a1].getFLnkID() + "_";
                    }
                    for (int a1 = 0; a1 < mulitTypelist.size(); a1++) {
                        try {
                            if (mulitTypelist.get(a1).getType() == 1) {
                                // The server date is reformatted with AppUtils.formatDate and
                                // AppUtils.formatTime joined by a space; a ParseException drops
                                // only that message and the loop goes on.
                                String strss = AppUtils.formatDate(mulitTypelist.get(a1).getDate()) + " " + AppUtils.formatTime(mulitTypelist.get(a1).getDate());
                                ContentValues values = new ContentValues();
                                values.put("msag", mulitTypelist.get(a1).getContent());
                                values.put("datatime", strss);
                                values.put("isboolanea", "false");
                                values.put("types", "接收者");
                                values.put("Prices", "1");
                                values.put("phones", "1");
                                values.put("GoodsGuid", "1");
                                values.put("msgtype", "消息");
                                values.put("category_id", MeFLnkID + FLnkID);
                                // Each received text row gets "false" in isboolanea and "1" in
                                // Prices, phones and GoodsGuid, on the 接收者 side.
                                db.insert("Msage", null, values);
                            } else if (mulitTypelist.get(a1).getType() == 5) {// 多类型消息
                                messagelist1getDate = mulitTypelist.get(a1).getDate();
                                sentypes = "发送者";
                                goodsLookups.add(new String[]{mulitTypelist.get(a1).getContent(), messagelist1getDate, sentypes});
                                pGoodsGuid.PGoodsGuid(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), mulitTypelist.get(a1).getContent());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Resetting biaoji makes the rebuild at the end of this method run, so the
                    // rows just inserted appear in the list.
                    biaoji = 0;// 第一次进入聊天界面
                    mulitTypelist.clear();
                    // The update carries the ids of every message in the reply, each followed by
                    // "_"; VUpdateMessage rebuilds the list once more when it reports success.
                    pUpdateMessage.PUpdateMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkIDS);
                } else {
                    // No new type-1 messages: the list is rebuilt from Msage only on the first
                    // reply or after a reset, and later replies with nothing new leave it
                    // untouched.
                    if (biaoji == 0) {
                        customButtone.setText("发送");// 设置发送文字
                        // Reads every row of the Msage table with no filter and no ordering, and
                        // joins each column into its own comma-separated string. The strings are
                        // split apart again below and matched by index. Commas and percent signs
                        // inside stored values are escaped first. A null column is added as the text
                        // "null", not skipped.
                        Cursor cursor = dbHelper.getReadableDatabase().query("Msage", new String[]{"msag", "datatime", "types", "isboolanea", "msgtype", "Prices", "GoodsGuid", "phones", "category_id"}, null, null, null, null, null, null);
                        String msages1 = "";
                        String msages2 = "";
                        String msages3 = "";
                        String msages4 = "";
                        String msages5 = "";
                        String msages6 = "";
                        String msages7 = "";
                        String msages8 = "";
                        String msages9 = "";
                        while (cursor.moveToNext()) {
                            String msages = cursor.getString(cursor.getColumnIndex("msag"));
                            String msagedata = cursor.getString(cursor.getColumnIndex("datatime"));
                            String msagetypes = cursor.getString(cursor.getColumnIndex("types"));
                            String msageisboolanea = cursor.getString(cursor.getColumnIndex("isboolanea"));
                            String msagetmsgtype = cursor.getString(cursor.getColumnIndex("msgtype"));
                            String msagetPrices = cursor.getString(cursor.getColumnIndex("Prices"));
                            String msagetGoodsGuid = cursor.getString(cursor.getColumnIndex("GoodsGuid"));
                            String msagetphones = cursor.getString(cursor.getColumnIndex("phones"));
                            String msagetcategory_id = cursor.getString(cursor.getColumnIndex("category_id"));
                            msages1 += AppUtils.joinValue(msages) + ",";
                            msages2 += AppUtils.joinValue(msagedata) + ",";
                            msages3 += AppUtils.joinValue(msagetypes) + ",";
                            msages4 += AppUtils.joinValue(msageisboolanea) + ",";
                            msages5 += AppUtils.joinValue(msagetmsgtype) + ",";
                            msages6 += AppUtils.joinValue(msagetPrices) + ",";
                            msages7 += AppUtils.joinValue(msagetGoodsGuid) + ",";
                            msages8 += AppUtils.joinValue(msagetphones) + ",";
                            msages9 += AppUtils.joinValue(msagetcategory_id) + ",";
                        }
                        cursor.close();
                        LogUtils.e("VMessage:name " + msages1);
                        LogUtils.e("VMessage:datatime " + msages2);
                        LogUtils.e("VMessage:types " + msages3);
                        LogUtils.e("VMessage:isboolaneas " + msages4);
                        LogUtils.e("VMessage:msgtype " + msages5);
                        LogUtils.e("VMessage:Pricess " + msages6);
                        LogUtils.e("VMessage:GoodsGuids " + msages7);
                        LogUtils.e("VMessage:phoness " + msages8);
                        /**
                         * 如果是第一次进入聊天界面，所以走以下的逻辑
                         */
                        if (msages1.length() > 0) {
                            // With no rows nothing is split; the adapter is still notified and
                            // biaoji still becomes 1.
                            List<String> msage1s = AppUtils.splitColumn(msages1);
                            List<String> msage2s = AppUtils.splitColumn(msages2);
                            List<String> msage3s = AppUtils.splitColumn(msages3);
                            List<String> msage4s = AppUtils.splitColumn(msages4);
                            List<String> msage5s = AppUtils.splitColumn(msages5);
                            List<String> msage6s = AppUtils.splitColumn(msages6);
                            List<String> msage7s = AppUtils.splitColumn(msages7);
                            List<String> msage8s = AppUtils.splitColumn(msages8);
                            List<String> msage9s = AppUtils.splitColumn(msages9);
                            // Cleared only when the table has rows, so an empty table leaves any
                            // messages already on screen in place.
                            messagelist.clear();
                            // Only the first row's category_id is compared with this conversation;
                            // if it differs, messagelist stays empty after the clear.
                            if (msage9s.get(0).equals(MeFLnkID + FLnkID)) {
                                int b = msage1s.size();
                                MessageBean[] myMessage = new MessageBean[b];
                                for (int a = 0; a < msage1s.size(); a++) {
                                    try {
                                        // Tests each row's time against datumes, the opening time,
                                        // and then its isboolanea text, but all four branches
                                        // build the same bean; only the 发送者 test changes the
                                        // avatar, BenrenPhotoUrl for this user's rows and PhotoUrl
                                        // for the others, each prefixed with
                                        // AppUtils.getSettings(this).
                                        if (AppUtils.daysBetween(msage2s.get(a), datumes) - 5 > 0) {
                                            if (msage4s.get(a).equals("true")) {
                                                if (msage3s.get(a).equals("发送者")) {// 发送者
                                                    MessageBean myMessageBean = new MessageBean();
                                                    myMessageBean.setMesg(msage1s.get(a));
                                                    myMessageBean.setDataes(msage2s.get(a));
                                                    myMessageBean.setStringtype(msage3s.get(a));
                                                    myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                                                    myMessageBean.setTimedata(true);
                                                    myMessageBean.setMsgtype(msage5s.get(a));
                                                    myMessageBean.setIsboolaneal(msage4s.get(a));
                                                    myMessageBean.setPrices(msage6s.get(a));
                                                    myMessageBean.setGoodsGuid(msage7s.get(a));
                                                    myMessageBean.setPhones(msage8s.get(a));
                                                    myMessage[a] = myMessageBean;
                                                } else {// 接收者
                                                    MessageBean myMessageBean = new MessageBean();
                                                    myMessageBean.setMesg(msage1s.get(a));
                                                    myMessageBean.setDataes(msage2s.get(a));
                                                    myMessageBean.setStringtype(msage3s.get(a));
                                                    myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                                                    myMessageBean.setTimedata(true);
                                                    myMessageBean.setMsgtype(msage5s.get(a));
                                                    myMessageBean.setIsboolaneal(msage4s.get(a));
                                                    myMessageBean.setPrices(msage6s.get(a));
                                                    myMessageBean.setGoodsGuid(msage7s.get(a));
                                                    myMessageBean.setPhones(msage8s.get(a));
                                                    myMessage[a] = myMessageBean;
                                                }
                                            } else {
                                                if (msage3s.get(a).equals("发送者")) {// 发送者
                                                    MessageBean myMessageBean = new MessageBean();
                                                    myMessageBean.setMesg(msage1s.get(a));
                                                    myMessageBean.setDataes(msage2s.get(a));
                                                    myMessageBean.setStringtype(msage3s.get(a));
                                                    myMessageBean.setBenrenPhotoUrl((AppUtils.getSettings(this) + BenrenPhotoUrl));
                                                    myMessageBean.setTimedata(true);
                                                    myMessageBean.setMsgtype(msage5s.get(a));
                                                    myMessageBean.setIsboolaneal(msage4s.get(a));
                                                    myMessageBean.setPrices(msage6s.get(a));
                                                    myMessageBean.setGoodsGuid(msage7s.get(a));
                                                    myMessageBean.setPhones(msage8s.get(a));
                                                    myMessage[a] = myMessageBean;
                                                } else {// 接收者
                                                    MessageBean myMessageBean = new MessageBean();
                                                    myMessageBean.setMesg(msage1s.get(a));
                                                    myMessageBean.setDataes(msage2s.get(a));
                                                    myMessageBean.setStringtype(msage3s.get(a));
                                                    myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                                                    myMessageBean.setTimedata(true);
                                                    myMessageBean.setMsgtype(msage5s.get(a));
                                                    myMessageBean.setIsboolaneal(msage4s.get(a));
                                                    myMessageBean.setPrices(msage6s.get(a));
                                                    myMessageBean.setGoodsGuid(msage7s.get(a));
                                                    myMessageBean.setPhones(msage8s.get(a));
                                                    myMessage[a] = myMessageBean;
                                                }
                                            }
                                        } else {
                                            if (msage3s.get(a).equals("发送者")) {// 发送者
                                                MessageBean myMessageBean = new MessageBean();
                                                myMessageBean.setMesg(msage1s.get(a));
                                                myMessageBean.setDataes(msage2s.get(a));
                                                myMessageBean.setStringtype(msage3s.get(a));
                                                myMessageBean.setBenrenPhotoUrl((AppUtils.getSettings(this) + BenrenPhotoUrl));
                                                myMessageBean.setTimedata(true);
                                                myMessageBean.setMsgtype(msage5s.get(a));
                                                myMessageBean.setIsboolaneal(msage4s.get(a));
                                                myMessageBean.setPrices(msage6s.get(a));
                                                myMessageBean.setGoodsGuid(msage7s.get(a));
                                                myMessageBean.setPhones(msage8s.get(a));
                                                myMessage[a] = myMessageBean;
                                            } else {// 接收者
                                                MessageBean myMessageBean = new MessageBean();
                                                myMessageBean.setMesg(msage1s.get(a));
                                                myMessageBean.setDataes(msage2s.get(a));
                                                myMessageBean.setStringtype(msage3s.get(a));
                                                myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                                                myMessageBean.setTimedata(true);
                                                myMessageBean.setMsgtype(msage5s.get(a));
                                                myMessageBean.setIsboolaneal(msage4s.get(a));
                                                myMessageBean.setPrices(msage6s.get(a));
                                                myMessageBean.setGoodsGuid(msage7s.get(a));
                                                myMessageBean.setPhones(msage8s.get(a));
                                                myMessage[a] = myMessageBean;
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                /**
                                 * 解析时间，判断是否显示时间
                                 */
                                for (int a = 0; a < b; a++) {
                                    try {
                                        // Overwrites the timedata set above: the first message
                                        // always shows its time, and a later one shows it only
                                        // when daysBetween from the previous message minus 5 is
                                        // above 0, so results of 7 and 2 give shown and hidden.
                                        if (a > 0) {
                                            if (AppUtils.daysBetween(myMessage[a - 1].getDataes(), myMessage[a].getDataes()) - 5 > 0) {
                                                myMessage[a].setTimedata(true);
                                            } else {
                                                myMessage[a].setTimedata(false);

                                            }
                                        } else {
                                            myMessage[a].setTimedata(true);
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                messagelist.addAll(Arrays.asList(myMessage));
                            }
                            // Scrolls to the last index the adapter reports, and only when that
                            // index is above 0.
                            int itemCount = customerServiceAdapter.getItemCount() - 1;
                            if (itemCount > 0) {
                                customRecycler.scrollToPosition(itemCount);
                            }
                        }
                        customerServiceAdapter.notifyDataSetChanged();
                        // Later polls skip this rebuild until new type-1 messages reset biaoji.
                        biaoji = 1;// 第二次以后进入聊天界面
                    }
                }
            }
            // Runs in two cases: the reply held new type-1 messages, which reset biaoji above, or
            // it was empty while biaoji is still 0. A reply with messages but none of type 1 was
            // already rebuilt by the branch above, which set biaoji to 1, so this is skipped then.
            if (biaoji == 0) {
                customButtone.setText("发送");// 设置发送文字
                // Same read as above: every Msage row, each column joined into its own string.
                Cursor cursor = dbHelper.getReadableDatabase().query("Msage", new String[]{"msag", "datatime", "types", "isboolanea", "msgtype", "Prices", "GoodsGuid", "phones", "category_id"}, null, null, null, null, null, null);
                String msages1 = "";
                String msages2 = "";
                String msages3 = "";
                String msages4 = "";
                String msages5 = "";
                String msages6 = "";
                String msages7 = "";
                String msages8 = "";
                String msages9 = "";
                while (cursor.moveToNext()) {
                    String msages = cursor.getString(cursor.getColumnIndex("msag"));
                    String msagedata = cursor.getString(cursor.getColumnIndex("datatime"));
                    String msagetypes = cursor.getString(cursor.getColumnIndex("types"));
                    String msageisboolanea = cursor.getString(cursor.getColumnIndex("isboolanea"));
                    String msagetmsgtype = cursor.getString(cursor.getColumnIndex("msgtype"));
                    String msagetPrices = cursor.getString(cursor.getColumnIndex("Prices"));
                    String msagetGoodsGuid = cursor.getString(cursor.getColumnIndex("GoodsGuid"));
                    String msagetphones = cursor.getString(cursor.getColumnIndex("phones"));
                    String msagetcategory_id = cursor.getString(cursor.getColumnIndex("category_id"));
                    msages1 += AppUtils.joinValue(msages) + ",";
                    msages2 += AppUtils.joinValue(msagedata) + ",";
                    msages3 += AppUtils.joinValue(msagetypes) + ",";
                    msages4 += AppUtils.joinValue(msageisboolanea) + ",";
                    msages5 += AppUtils.joinValue(msagetmsgtype) + ",";
                    msages6 += AppUtils.joinValue(msagetPrices) + ",";
                    msages7 += AppUtils.joinValue(msagetGoodsGuid) + ",";
                    msages8 += AppUtils.joinValue(msagetphones) + ",";
                    msages9 += AppUtils.joinValue(msagetcategory_id) + ",";
                }
                cursor.close();
                LogUtils.e("VMessage:namebiaoji " + msages1);
                LogUtils.e("VMessage:datatimebiaoji " + msages2);
                LogUtils.e("VMessage:typesbiaoji " + msages3);
                LogUtils.e("VMessage:isboolaneas " + msages4);
                LogUtils.e("VMessage:msgtypes " + msages5);
                LogUtils.e("VMessage:Pricess " + msages6);
                LogUtils.e("VMessage:GoodsGuids " + msages7);
                LogUtils.e("VMessage:phoness " + msages8);
                // This rebuild has no datumes test: each row becomes a bean directly, its avatar
                // chosen by the 发送者 test.
                if (msages1.length() > 0) {
                    List<String> msage1s = AppUtils.splitColumn(msages1);
                    List<String> msage2s = AppUtils.splitColumn(msages2);
                    List<String> msage3s = AppUtils.splitColumn(msages3);
                    List<String> msage4s = AppUtils.splitColumn(msages4);
                    List<String> msage5s = AppUtils.splitColumn(msages5);
                    List<String> msage6s = AppUtils.splitColumn(msages6);
                    List<String> msage7s = AppUtils.splitColumn(msages7);
                    List<String> msage8s = AppUtils.splitColumn(msages8);
                    List<String> msage9s = AppUtils.splitColumn(msages9);
                    messagelist.clear();
                    // As above, only the first row's category_id decides whether any row is shown.
                    if (msage9s.get(0).equals(MeFLnkID + FLnkID)) {
                        int b = msage1s.size();
                        MessageBean[] myMessage = new MessageBean[b];
                        for (int a = 0; a < msage1s.size(); a++) {
                            if (msage3s.get(a).equals("发送者")) {// 发送者
                                MessageBean myMessageBean = new MessageBean();
                                myMessageBean.setMesg(msage1s.get(a));
                                myMessageBean.setDataes(msage2s.get(a));
                                myMessageBean.setStringtype(msage3s.get(a));
                                myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                                myMessageBean.setTimedata(true);
                                myMessageBean.setMsgtype(msage5s.get(a));
                                myMessageBean.setIsboolaneal(msage4s.get(a));
                                myMessageBean.setPrices(msage6s.get(a));
                                myMessageBean.setGoodsGuid(msage7s.get(a));
                                myMessageBean.setPhones(msage8s.get(a));
                                myMessage[a] = myMessageBean;
                            } else {// 接收者
                                MessageBean myMessageBean = new MessageBean();
                                myMessageBean.setMesg(msage1s.get(a));
                                myMessageBean.setDataes(msage2s.get(a));
                                myMessageBean.setStringtype(msage3s.get(a));
                                myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                                myMessageBean.setTimedata(true);
                                myMessageBean.setMsgtype(msage5s.get(a));
                                myMessageBean.setIsboolaneal(msage4s.get(a));
                                myMessageBean.setPrices(msage6s.get(a));
                                myMessageBean.setGoodsGuid(msage7s.get(a));
                                myMessageBean.setPhones(msage8s.get(a));
                                myMessage[a] = myMessageBean;
                            }
                        }
                        // Same time rule as above: the first bean shows its time, and each later
                        // one only when daysBetween from its predecessor minus 5 is above 0.
                        for (int a = 0; a < b; a++) {// 解析时间，判断是否显示时间
                            try {
                                if (a > 0) {
                                    if (AppUtils.daysBetween(myMessage[a - 1].getDataes(), myMessage[a].getDataes()) - 5 > 0) {
                                        myMessage[a].setTimedata(true);
                                    } else {
                                        myMessage[a].setTimedata(false);
                                    }
                                } else {
                                    myMessage[a].setTimedata(true);

                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        int d = msage1s.size();
                        MessageBean[] myMessage1 = new MessageBean[d];
                        if (messagelist.size() > 50) {
                            for (int a = b - 50; a < b; a++) {
                                MessageBean myMessageBean = new MessageBean();
                                myMessageBean.setMesg(msage1s.get(a));
                                myMessageBean.setDataes(msage2s.get(a));
                                myMessageBean.setStringtype(msage3s.get(a));
                                myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                                myMessageBean.setTimedata(true);
                                myMessageBean.setMsgtype(msage5s.get(a));
                                myMessageBean.setIsboolaneal(msage4s.get(a));
                                myMessageBean.setPrices(msage6s.get(a));
                                myMessageBean.setGoodsGuid(msage7s.get(a));
                                myMessageBean.setPhones(msage8s.get(a));
                                myMessage1[a] = myMessageBean;
                            }
                            for (int a = 0; a < d; a++) {// 解析时间，判断是否显示时间
                                try {
                                    if (a > 0) {
                                        if (AppUtils.daysBetween(myMessage1[a - 1].getDataes(), myMessage1[a].getDataes()) - 5 > 0) {
                                            myMessage1[a].setTimedata(true);
                                        } else {
                                            myMessage1[a].setTimedata(false);
                                        }
                                    } else {
                                        myMessage1[a].setTimedata(true);

                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            messagelist.addAll(Arrays.asList(myMessage1));
                        } else {
                            messagelist.addAll(Arrays.asList(myMessage));
                        }
                    }
                    int itemCount = customerServiceAdapter.getItemCount() - 1;
                    if (itemCount > 0) {
                        customRecycler.scrollToPosition(itemCount);
                    }
                }
                // Notified even when the table was empty, so the list shows whatever messagelist
                // holds now.
                customerServiceAdapter.notifyDataSetChanged();
                biaoji = 1;// 第二次以后进入聊天界面
            }
        }
    }

    /**
     * Only the exact reply text "操作成功！" sets this activity as the button's listener; any other
     * reply leaves the button as the send code left it.
     */
    @Override
    public void VSendMessage(String MessageResult) {
        if (MessageResult.equals("操作成功！")) {
            customButtone.setOnClickListener(this);
        }
    }

    /**
     * On the exact reply "操作成功！" rebuilds messagelist from every Msage row; any other reply
     * changes nothing.
     */
    @Override
    public void VUpdateMessage(String UpdateMessageResult) {
        if (UpdateMessageResult.equals("操作成功！")) {
            customButtone.setText("发送");
            // A local db read through the current dbHelper; it hides the field of the same name
            // inside this method.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Set to 0 just before the test, so the rebuild below runs on every successful update.
            biaoji = 0;// 第一次进入聊天界面
            if (biaoji == 0) {
                // Unlike the reads in VMessage this query leaves out category_id, so no row is
                // checked against this conversation.
                Cursor cursor = db.query("Msage", new String[]{"msag", "datatime", "types", "isboolanea", "msgtype", "Prices", "GoodsGuid", "phones"}, null, null, null, null, null, null);
                String msages1 = "";
                String msages2 = "";
                String msages3 = "";
                String msages4 = "";
                String msages5 = "";
                String msages6 = "";
                String msages7 = "";
                String msages8 = "";
                while (cursor.moveToNext()) {
                    String msages = cursor.getString(cursor.getColumnIndex("msag"));
                    String msagedata = cursor.getString(cursor.getColumnIndex("datatime"));
                    String msagetypes = cursor.getString(cursor.getColumnIndex("types"));
                    String msageisboolanea = cursor.getString(cursor.getColumnIndex("isboolanea"));
                    String msagetmsgtype = cursor.getString(cursor.getColumnIndex("msgtype"));
                    String msagetPrices = cursor.getString(cursor.getColumnIndex("Prices"));
                    String msagetGoodsGuid = cursor.getString(cursor.getColumnIndex("GoodsGuid"));
                    String msagetphones = cursor.getString(cursor.getColumnIndex("phones"));
                    msages1 += AppUtils.joinValue(msages) + ",";
                    msages2 += AppUtils.joinValue(msagedata) + ",";
                    msages3 += AppUtils.joinValue(msagetypes) + ",";
                    msages4 += AppUtils.joinValue(msageisboolanea) + ",";
                    msages5 += AppUtils.joinValue(msagetmsgtype) + ",";
                    msages6 += AppUtils.joinValue(msagetPrices) + ",";
                    msages7 += AppUtils.joinValue(msagetGoodsGuid) + ",";
                    msages8 += AppUtils.joinValue(msagetphones) + ",";
                }
                cursor.close();
                LogUtils.e("VMessage:namebiaoji " + msages1);
                LogUtils.e("VMessage:datatimebiaoji " + msages2);
                LogUtils.e("VMessage:typesbiaoji " + msages3);
                LogUtils.e("VMessage:isboolaneas " + msages4);
                LogUtils.e("VMessage:msgtypes " + msages5);
                LogUtils.e("VMessage:Pricess " + msages6);
                LogUtils.e("VMessage:GoodsGuids " + msages7);
                LogUtils.e("VMessage:phoness " + msages8);
                /**
                 * 如果是第一次进入聊天界面，所以走以下的逻辑
                 */
                if (msages1.length() > 0) {
                    List<String> msage1s = AppUtils.splitColumn(msages1);
                    List<String> msage2s = AppUtils.splitColumn(msages2);
                    List<String> msage3s = AppUtils.splitColumn(msages3);
                    List<String> msage4s = AppUtils.splitColumn(msages4);
                    List<String> msage5s = AppUtils.splitColumn(msages5);
                    List<String> msage6s = AppUtils.splitColumn(msages6);
                    List<String> msage7s = AppUtils.splitColumn(msages7);
                    List<String> msage8s = AppUtils.splitColumn(msages8);
                    // Cleared only when the table has rows; an empty table keeps the current list.
                    messagelist.clear();
                    int b = msage1s.size();
                    MessageBean[] myMessage = new MessageBean[b];
                    for (int a = 0; a < msage1s.size(); a++) {
                        if (msage3s.get(a).equals("发送者")) {// 发送者
                            MessageBean myMessageBean = new MessageBean();
                            myMessageBean.setMesg(msage1s.get(a));
                            myMessageBean.setDataes(msage2s.get(a));
                            myMessageBean.setStringtype(msage3s.get(a));
                            myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + BenrenPhotoUrl);
                            myMessageBean.setTimedata(true);
                            myMessageBean.setMsgtype(msage5s.get(a));
                            myMessageBean.setIsboolaneal(msage4s.get(a));
                            myMessageBean.setPrices(msage6s.get(a));
                            myMessageBean.setGoodsGuid(msage7s.get(a));
                            myMessageBean.setPhones(msage8s.get(a));
                            myMessage[a] = myMessageBean;
                        } else {// 接收者
                            MessageBean myMessageBean = new MessageBean();
                            myMessageBean.setMesg(msage1s.get(a));
                            myMessageBean.setDataes(msage2s.get(a));
                            myMessageBean.setStringtype(msage3s.get(a));
                            myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                            myMessageBean.setTimedata(true);
                            myMessageBean.setMsgtype(msage5s.get(a));
                            myMessageBean.setIsboolaneal(msage4s.get(a));
                            myMessageBean.setPrices(msage6s.get(a));
                            myMessageBean.setGoodsGuid(msage7s.get(a));
                            myMessageBean.setPhones(msage8s.get(a));
                            myMessage[a] = myMessageBean;
                        }
                    }
                    /**
                     * 解析时间，判断是否显示时间
                     */
                    for (int a = 0; a < b; a++) {
                        try {
                            // The first bean always shows its time; a later one only when
                            // daysBetween from the previous bean minus 5 is above 0.
                            if (a > 0) {
                                if (AppUtils.daysBetween(myMessage[a - 1].getDataes(), myMessage[a].getDataes()) - 5 > 0) {
                                    myMessage[a].setTimedata(true);
                                } else {
                                    myMessage[a].setTimedata(false);

                                }
                            } else {
                                myMessage[a].setTimedata(true);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    int d = msage1s.size();
                    MessageBean[] myMessage1 = new MessageBean[d];
                    if (messagelist.size() > 50) {
                        for (int a = b - 50; a < b; a++) {
                            MessageBean myMessageBean = new MessageBean();
                            myMessageBean.setMesg(msage1s.get(a));
                            myMessageBean.setDataes(msage2s.get(a));
                            myMessageBean.setStringtype(msage3s.get(a));
                            myMessageBean.setBenrenPhotoUrl(AppUtils.getSettings(this) + PhotoUrl);
                            myMessageBean.setTimedata(true);
                            myMessageBean.setMsgtype(msage5s.get(a));
                            myMessageBean.setIsboolaneal(msage4s.get(a));
                            myMessageBean.setPrices(msage6s.get(a));
                            myMessageBean.setGoodsGuid(msage7s.get(a));
                            myMessageBean.setPhones(msage8s.get(a));
                            myMessage1[a] = myMessageBean;
                        }
                        for (int a = 0; a < d; a++) {// 解析时间，判断是否显示时间
                            try {
                                if (a > 0) {
                                    if (AppUtils.daysBetween(myMessage1[a - 1].getDataes(), myMessage1[a].getDataes()) - 5 > 0) {
                                        myMessage1[a].setTimedata(true);
                                    } else {
                                        myMessage1[a].setTimedata(false);
                                    }
                                } else {
                                    myMessage1[a].setTimedata(true);

                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        messagelist.addAll(Arrays.asList(myMessage1));
                    } else {
                        messagelist.addAll(Arrays.asList(myMessage));
                    }
                }
                int itemCount = customerServiceAdapter.getItemCount() - 1;
                if (itemCount > 0) {
                    customRecycler.scrollToPosition(itemCount);
                }
                // biaoji ends at 1 here, so the next poll reply does not rebuild again unless it
                // stores new type-1 messages.
                customerServiceAdapter.notifyDataSetChanged();
                biaoji = 1;// 第二次以后进入聊天界面
            }
        }

    }

    /**
     * Called by the send button right after the message is added to the list.
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists; there is then no window
        // token to hide the keyboard from, so nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops both runnables, so no poll or time row runs after the
     * screen is gone; the helper is closed last, and only when setcCreate or a poll opened one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    /**
     * Handles the back key the same way as the finish button, but without the fast-click check;
     * returning true consumes the press so the default back handling does not run as well. Other
     * keys go to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!TextUtils.isEmpty(MessageType) && MessageType.equals("消息列表")) {
                Intent intent = new Intent(CustomerServiceActivity.this, DoctorActivity.class);
                intent.putExtra("PatientType", 0);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.in, R.anim.out);
            } else {
                finish();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores a looked-up product as a 商品 row. Prices gets 0.01 × price, and isboolanea gets that
     * amount times 0.01 × discount, both with two decimals: price 2000 and discount 80 give
     * "20.00" and "16.00". The first array element is used, so the response must hold at least one
     * product. The row carries this conversation's category_id.
     */
    @Override
    public void VGoodsGuid(GoodsBean goodsBean) {// 根据消息ID拿到商品
        // A status other than 200 stores nothing and sends no update.
        if (goodsBean.getStatus() == 200) {
            ShopGoodsBean[] AllMessage = new Gson().fromJson(goodsBean.getData(), ShopGoodsBean[].class);
            // The reply is matched to its lookup by the first product's goods id; the matching
            // entry's id, date and side replace the shared fields. If no entry matches, the values
            // left by the latest VMessage are used.
            for (String[] lookup : goodsLookups) {
                if (AllMessage.length > 0 && lookup[0].equals(AllMessage[0].getGoodsGuid())) {
                    GoodsGuid = lookup[0];
                    messagelist1getDate = lookup[1];
                    sentypes = lookup[2];
                    // The break right after remove ends the loop, so the list is not iterated
                    // again after it was changed, which would throw
                    // ConcurrentModificationException.
                    goodsLookups.remove(lookup);
                    break;
                }
            }
            try {
                // The date is the one VMessage noted with this goods' lookup. A ParseException
                // skips the insert, but the update below is still sent.
                String strss = AppUtils.formatDate(messagelist1getDate) + " " + AppUtils.formatTime(messagelist1getDate);
                double mul = Arith.mul(0.01, AllMessage[0].getPrice());
                double mul1 = Arith.mul(Arith.mul(0.01, AllMessage[0].getDiscount()), mul);
                // At least one integer digit and exactly two decimals, so 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("#####0.00");
                String format1 = df.format(mul1);
                String format = df.format(mul);
                ContentValues values = new ContentValues();
                values.put("msag", AllMessage[0].getName());
                values.put("datatime", strss);
                values.put("Prices", format);
                values.put("isboolanea", format1);
                values.put("phones", AllMessage[0].getMainPhoto());
                // The side comes from the matched lookup entry, or from the last value VMessage
                // left when none matched.
                values.put("types", sentypes);
                values.put("GoodsGuid", GoodsGuid);
                values.put("msgtype", "商品");
                values.put("category_id", MeFLnkID + FLnkID);
                db.insert("Msage", null, values);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // FLnkIDStr holds the id string of the latest poll that contained a goods message for
            // this user.
            pUpdateMessage.PUpdateMessage(Configs.vercoe + "", AppUtils.getToken(CustomerServiceActivity.this), FLnkIDStr);
        }
    }
}
