/*
 * Shows the patient's bound doctor: the profile, a chat row with the latest message and its date,
 * and a find-doctor prompt when no doctor is bound. Loading runs as a chain of callbacks. loadData
 * sends the bind-doctor request. VBindDoctor fills the profile, stores the doctor's FLnkID and
 * asks for the patient's own data. VMe stores the patient's FLnkID, opens a local database named
 * from both ids and asks for messages. VMessage fills the chat row from the server list or from
 * the local Msage table, and may ask for goods data, which VGoodsGuid shows. Each step relies on
 * fields that the step before it set.
 */
package com.teltelix.aiyuehealth.fragment.patientfragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.patient.customerservice.CustomerServiceActivity;
import com.teltelix.aiyuehealth.activity.patient.my.FindDoctorActivity;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MessageBean;
import com.teltelix.aiyuehealth.bean.MyDoctorBean;
import com.teltelix.aiyuehealth.bean.MyMeBean;
import com.teltelix.aiyuehealth.bean.ShopGoodsBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

/**
 * Acts as the view for all four presenter callbacks; each presenter built in loadData gets this
 * same instance.
 */
public class Fragment3 extends Fragment implements View.OnClickListener, ContractInterface.VPatient.VBindDoctor, ContractInterface.VPatient.VMessage, ContractInterface.VPatient.VMe, ContractInterface.VPatient.VGoodsGuid {
    //碎片3
    //声明控件
    public Unbinder unbinder;
    @BindView(R.id.fragment3_doctorimg)
    public ImageView fragment3Doctorimg;
    @BindView(R.id.fragment3_doctorname)
    public TextView fragment3Doctorname;
    @BindView(R.id.fragment3_doctorzhiwu)
    public TextView fragment3Doctorzhiwu;
    @BindView(R.id.fragment3_dihzi)
    public TextView fragment3Dihzi;
    @BindView(R.id.fragment3_doctorkeshi)
    public TextView fragment3Doctorkeshi;
    @BindView(R.id.fragment3_doctorzhuanxiang1)
    public TextView fragment3Doctorzhuanxiang1;
    @BindView(R.id.fragment3_doctorzhuanxiangxianshi)
    public LinearLayout fragment3Doctorzhuanxiangxianshi;
    @BindView(R.id.fragment3_doctorjieshaoxianshi)
    public LinearLayout fragment3Doctorjieshaoxianshi;
    @BindView(R.id.fragment3_doctortitleimg)
    public ImageView fragment3Doctortitleimg;
    @BindView(R.id.fragment3_doctortitlename)
    public TextView fragment3Doctortitlename;
    @BindView(R.id.fragment3_doctortitlemsg)
    public TextView fragment3Doctortitlemsg;
    @BindView(R.id.fragment3_doctortitleriqi)
    public TextView fragment3Doctortitleriqi;
    @BindView(R.id.fragment3_doctorzhuanxiang2)
    public TextView fragment3Doctorzhuanxiang2;
    @BindView(R.id.fragment3_doctorjieshao1)
    public TextView fragment3Doctorjieshao1;
    @BindView(R.id.fragment3_doctorjieshao2)
    public TextView fragment3Doctorjieshao2;
    @BindView(R.id.fragment3_doctortitlelinear)
    public LinearLayout fragment3Doctortitlelinear;
    @BindView(R.id.fragment3_zanwuibut)
    public Button fragment3Zanwuibut;
    @BindView(R.id.fragment3_zanwulinear)
    public LinearLayout fragment3Zanwulinear;
    @BindView(R.id.fragment3_shujv)
    public ScrollView fragment3Shujv;
    //声明变量
    public String FLnkID = null;
    //真人的FLnkID
    public String MeFLnkID;
    //真人头像
    public String BenrenPhotoUrl;
    /**
     * Set once the view is bound; together with isUIVisible it decides when lazyLoad may call
     * loadData.
     */
    public boolean isViewCreated;
    /**
     * True after a visible hint; lazyLoad sets it back to false after loading, so the next load
     * needs a new hidden-to-visible change.
     */
    public boolean isUIVisible;
    public boolean isCreateds;
    /**
     * The presenters are created in loadData, so they stay null until the fragment has been shown
     * with its view ready.
     */
    public ContractInterface.PPatient.PGoodsGuid pGoodsGuid;
    public ContractInterface.PPatient.PBindDoctor pBindDoctor;
    public ContractInterface.PPatient.PMessage pMessage;
    //基本信息控制器
    public ContractInterface.PPatient.PMe pMe;
    public String PhotoUrl = null;
    /**
     * A copy of every doctor from the last bind response; only index 0 is displayed.
     */
    public MyDoctorBean[] myDoctorBeans;
    public int zhuanxiangbiaoji = 0;

    public int jieshaobiaoji = 0;

    /**
     * Opened in VMe for the patient-doctor pair, closed before a new one replaces it and in
     * onDestroy; db is its writable database, which VMessage reads.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;
    @BindView(R.id.fragment3_doctorzhuanxiangxianshi_img)
    public ImageView fragment3DoctorzhuanxiangxianshiImg;
    @BindView(R.id.fragment3_doctorjieshaoxianshi_ima)
    public ImageView fragment3DoctorjieshaoxianshiIma;
    @BindView(R.id.fragment3_renzhengimg)
    public ImageView fragment3Renzhengimg;
    /**
     * Goods from the last VGoodsGuid response.
     */
    public List<ShopGoodsBean> list = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding on the next line must happen before lazyLoad, because loadData uses the
        // bound views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_layout3, null);
        unbinder = ButterKnife.bind(this, view);
        // If a visible hint arrived before the view existed, isUIVisible is already true and the
        // lazyLoad call below starts loading now.
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    /**
     * Returns true when sqlite_master has an entry named tableName whose CREATE text contains
     * columnName anywhere; for example, table Msage with a msag column gives true. A query error
     * counts as false, and the cursor is closed in every case.
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName,
                    "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }

        } catch (Exception e) {
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Runs loadData only when both flags are true, so loading starts in whichever of onCreateView
     * and setUserVisibleHint comes second.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = true;
            isUIVisible = false;
        }
    }

    /**
     * Wires the click listeners, creates the presenters and starts the chain with the bind-doctor
     * request; without a saved token no request is sent and the views keep their layout defaults.
     */
    private void loadData() {
        pGoodsGuid = new MyPresenter<>(this);
        fragment3Doctorzhuanxiangxianshi.setOnClickListener(this);
        fragment3Doctorjieshaoxianshi.setOnClickListener(this);
        fragment3Doctortitlelinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat with the bound doctor, as the patient.
                if (Configs.Utils.isFastClick()) {
                    // The patient's id and photo stay null until VMe has succeeded, so a tap
                    // before then sends nulls for them.
                    Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                    intent.putExtra("type", "患者聊天");
                    intent.putExtra("typeshenfen", "患者端");
                    intent.putExtra("FLnkID", FLnkID);
                    intent.putExtra("NickName", fragment3Doctortitlename.getText().toString());
                    intent.putExtra("PhotoUrl", PhotoUrl);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
            }
        });
        fragment3Zanwuibut.setOnClickListener(this);
        pBindDoctor = new MyPresenter<>(this);
        pMessage = new MyPresenter<>(this);
        pMe = new MyPresenter<>(this);
        isCreateds = true;//医生基本创建
        if (!TextUtils.isEmpty(AppUtils.getToken(getActivity()))) {
            pBindDoctor.PBindDoctor("" + Configs.vercoe, AppUtils.getToken(getActivity()));
        }
        // Plays the renzheng drawable as an animated GIF in the badge view.
        Glide.with(getContext()).asGif().load(R.drawable.renzheng).into(fragment3Renzhengimg);
    }

    /**
     * A non-empty doctor array shows the profile scroll view and hides the empty prompt, and an
     * empty array does the opposite; any status other than 200 leaves the views as they were.
     */
    @Override
    public void VBindDoctor(MassageBean massageBean) {
        //基本信息接口 成功返回
        if (massageBean.getStatus() == 200) {
            MyDoctorBean[] myDoctorBean = new Gson().fromJson(massageBean.getData(), MyDoctorBean[].class);
            if (myDoctorBean.length > 0) {
                fragment3Shujv.setVisibility(View.VISIBLE);
                fragment3Zanwulinear.setVisibility(View.GONE);
                myDoctorBeans = new MyDoctorBean[myDoctorBean.length];
                for (int i = 0; i < myDoctorBean.length; i++) {
                    myDoctorBeans[i] = myDoctorBean[i];
                }
                //头像
                if (!TextUtils.isEmpty(myDoctorBean[0].getPhotoUrl())) {
                    // The stored photo path is appended to the base returned by
                    // AppUtils.getSettings; an empty path shows the launcher icon instead.
                    Glide.with(getContext()).load(AppUtils.getSettings(getContext()) + myDoctorBean[0].getPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment3Doctorimg);
                } else {
                    Glide.with(getContext()).load(R.mipmap.ic_launcher2).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment3Doctorimg);
                }
                //医生名字
                Log.e("-----------", "VBindDoctor: " + myDoctorBean[0].getNickName());
                fragment3Doctorname.setText(myDoctorBean[0].getNickName() + "");
                //科室
                fragment3Doctorkeshi.setText(myDoctorBean[0].getKSName() + "");
                //职务
                fragment3Doctorzhiwu.setText(myDoctorBean[0].getZCName() + "");
                //地址
                fragment3Dihzi.setText(myDoctorBean[0].getYYName());
                //专项1
                fragment3Doctorzhuanxiang1.setText(myDoctorBean[0].getYSZX());
                //专项2
                fragment3Doctorzhuanxiang2.setText(myDoctorBean[0].getYSZX());
                //简单介绍1
                fragment3Doctorjieshao1.setText(myDoctorBean[0].getYSJS());
                //简单介绍2
                fragment3Doctorjieshao2.setText(myDoctorBean[0].getYSJS());
                //头像
                Glide.with(getContext()).load(AppUtils.getSettings(getContext()) + myDoctorBean[0].getPhotoUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(fragment3Doctortitleimg);
                //医生名字
                fragment3Doctortitlename.setText(myDoctorBean[0].getNickName());
                // FLnkID must be set before PMe is called below, because VMe and the message
                // request both read it.
                PhotoUrl = myDoctorBean[0].getPhotoUrl();
                FLnkID = myDoctorBean[0].getFLnkID();
                // Next link of the chain: the patient's own data, answered in VMe.
                pMe.PMe("" + Configs.vercoe, AppUtils.getToken(getContext()));
                // The expand toggle appears only for text of 60 characters or more; a 59-character
                // specialty hides it and a 60-character one shows it. Both text views hold the
                // same text, and onClick switches between them.
                if (fragment3Doctorzhuanxiang1.getText().length() < 60) {
                    fragment3Doctorzhuanxiangxianshi.setVisibility(View.GONE);
                } else {
                    fragment3Doctorzhuanxiangxianshi.setVisibility(View.VISIBLE);
                }
                if (fragment3Doctorjieshao1.getText().length() < 60) {
                    fragment3Doctorjieshaoxianshi.setVisibility(View.GONE);
                } else {
                    fragment3Doctorjieshaoxianshi.setVisibility(View.VISIBLE);
                }
            } else {
                // No bound doctor: show the empty prompt with its find-doctor button.
                fragment3Zanwulinear.setVisibility(View.VISIBLE);
                fragment3Shujv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void VGoodsGuid(GoodsBean goodsBean) {
        // Sets the title message to the first item's name, or to a fixed label when there is no
        // item or that name is empty.
        if (goodsBean.getStatus() == 200) {
            // Clearing first means the list holds only this response's items.
            list.clear();
            ShopGoodsBean[] shopGoodsBean = new Gson().fromJson(goodsBean.getData(), ShopGoodsBean[].class);
            list.addAll(Arrays.asList(shopGoodsBean));
            if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getName())) {
                fragment3Doctortitlemsg.setText(list.get(0).getName());
            } else {
                fragment3Doctortitlemsg.setText("示例应用");
            }
        }
    }

    /**
     * Needs FLnkID from VBindDoctor, because both the database name and the message request use
     * it.
     */
    @Override
    public void VMe(MyMeBean myMeBean) {
        //基本信息 是否接收成功
        if (myMeBean.getStatus() == 200) {
            //人的头像
            BenrenPhotoUrl = myMeBean.getUser().getPhotoUrl();
            //人的FLnkID
            MeFLnkID = myMeBean.getUser().getFLnkID();
            // Closes the helper from an earlier load before replacing it, so only one stays open.
            if (dbHelper != null) {
                dbHelper.close();
            }
            // The database name joins the two ids; for example, patient p1 and doctor d9 give
            // p1d9, so each pair gets its own store, at version 2.
            dbHelper = new DatabaseHelper(getContext(), MeFLnkID + FLnkID, 2);
            db = dbHelper.getWritableDatabase();
            // Asks for the messages with the doctor; the reply arrives in VMessage, which reads
            // the db opened just above.
            pMessage.PMessage("" + Configs.vercoe, AppUtils.getToken(getContext()), FLnkID, "true");
        }
    }

    /**
     * Scans the server list in order. At the first message addressed to the patient, it shows the
     * last message of the list and returns, unless that date fails to parse. Each message not
     * addressed to the patient rebuilds the row from the local Msage table, so the last such pass
     * stands when no message is addressed to the patient. An empty list goes straight to the local
     * table.
     */
    @Override
    public void VMessage(MassageBean massageBean) {
        //消息接口 成功返回
        if (massageBean.getStatus() == 200) {
            MessageBean[] messageBean = new Gson().fromJson(massageBean.getData(), MessageBean[].class);
            // Today as yyyy-MM-dd; a message date on the same day shows only its time, and any
            // other date shows month and day.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Date date = new java.util.Date(System.currentTimeMillis());

            if (messageBean.length > 0) {
                for (int i = 0; i < messageBean.length; i++) {
                    if (messageBean[i].getToGuid().equals(MeFLnkID)) {
                        // Type, content and date are all read from the last element, the
                        // latest message.
                        if (messageBean[messageBean.length - 1].getType() == 1) {
                            fragment3Doctortitlemsg.setText(messageBean[messageBean.length - 1].getContent());
                        } else {
                            pGoodsGuid.PGoodsGuid(Configs.vercoe + "",
                                    AppUtils.getToken(getContext()), messageBean[messageBean.length - 1].getContent());
                        }
                        try {
                            // For example, a message dated today shows its time, and one dated any
                            // earlier day shows its month and day.
                            if (AppUtils.formatDate(messageBean[messageBean.length - 1].getDate()).equals(sDateFormat.format(date))) {
                                fragment3Doctortitleriqi.setText(AppUtils.formatTime(messageBean[messageBean.length - 1].getDate()));
                            } else {
                                fragment3Doctortitleriqi.setText(AppUtils.formatMonthDay(messageBean[messageBean.length - 1].getDate()));
                            }
                            // Returns only after the date is set; a ParseException skips the
                            // return, and the loop goes on to the next message.
                            return;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Reads the local table only when it exists with a msag column and has at
                        // least one row; otherwise a placeholder is shown.
                        if (checkColumnExists(db, "Msage", "msag") && DatabaseUtils.queryNumEntries(db, "Msage") > 0) {
                            Cursor cursor = dbHelper.getReadableDatabase().query("Msage",
                                    new String[]{"msag", "datatime"},
                                    null, null, null, null, null, null);
                            String msag = "";
                            String data = "";
                            while (cursor.moveToNext()) {
                                String mesage = cursor.getString(cursor.getColumnIndex("msag"));
                                String dataTime = cursor.getString(cursor.getColumnIndex("datatime"));
                                msag = msag + AppUtils.joinValue(mesage) + ",";
                                data = data + AppUtils.joinValue(dataTime) + ",";
                            }
                            cursor.close();
                            // Rows are joined with commas, the trailing comma is dropped, and the
                            // text is split again; the last piece is shown. For example, rows "hi"
                            // and "ok" give "hi,ok," then "hi,ok", then ["hi","ok"], and "ok" is
                            // shown. Commas and percent signs inside a row are escaped first.
                            List<String> strings = AppUtils.splitColumn(msag);
                            List<String> dates = AppUtils.splitColumn(data);
                            // Shows the message of the last stored row, then picks time or
                            // month-day for its date the same way as the server case.
                            fragment3Doctortitlemsg.setText(strings.get(strings.size() - 1));
                            SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
                                if (AppUtils.formatDate(dates.get(dates.size() - 1)).equals(sDateFormat1.format(date1))) {
                                    fragment3Doctortitleriqi.setText(AppUtils.formatTime(dates.get(dates.size() - 1)));
                                } else {
                                    fragment3Doctortitleriqi.setText(AppUtils.formatMonthDay(dates.get(dates.size() - 1)));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without the table or its rows, a placeholder text is shown with
                            // today's date in MM月dd日 form.
                            fragment3Doctortitlemsg.setText("暂无消息");
                            SimpleDateFormat sDateFormat2 = new SimpleDateFormat("MM月dd日");
                            java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
                            fragment3Doctortitleriqi.setText(sDateFormat2.format(date1));
                        }

                    }
                }
            } else {
                // The same local fallback for an empty server list; here data collects the message
                // text and msag collects the dates, and they are split to match.
                if (checkColumnExists(db, "Msage", "msag") && DatabaseUtils.queryNumEntries(db, "Msage") > 0) {
                    Cursor cursor = dbHelper.getReadableDatabase().query("Msage",
                            new String[]{"msag", "datatime"},
                            null, null, null, null, null, null);
                    String msag = "";
                    String data = "";
                    while (cursor.moveToNext()) {
                        String mesage = cursor.getString(cursor.getColumnIndex("msag"));
                        String dataTime = cursor.getString(cursor.getColumnIndex("datatime"));
                        data = data + AppUtils.joinValue(mesage) + ",";
                        msag = msag + AppUtils.joinValue(dataTime) + ",";
                    }
                    cursor.close();
                    List<String> strings = AppUtils.splitColumn(data);
                    List<String> dates = AppUtils.splitColumn(msag);
                    fragment3Doctortitlemsg.setText(strings.get(strings.size() - 1));
                    SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
                        if (AppUtils.formatDate(dates.get(dates.size() - 1)).equals(sDateFormat1.format(date1))) {
                            fragment3Doctortitleriqi.setText(AppUtils.formatTime(dates.get(dates.size() - 1)));
                        } else {
                            fragment3Doctortitleriqi.setText(AppUtils.formatMonthDay(dates.get(dates.size() - 1)));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment3Doctortitlemsg.setText("暂无消息");
                    SimpleDateFormat sDateFormat2 = new SimpleDateFormat("MM月dd日");
                    java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
                    fragment3Doctortitleriqi.setText(sDateFormat2.format(date1));
                }
            }
        }

    }

    /**
     * Handles the empty prompt's button and the two expand toggles; the chat row has its own
     * listener in loadData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment3_zanwuibut:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getContext(), FindDoctorActivity.class);
                    intent.putExtra("type", "Fragment3");
                    // Opens the doctor search tagged with type Fragment3, then finishes the host
                    // activity, which removes it from the back stack.
                    startActivity(intent);
                    getActivity().finish();
                }
                break;

            case R.id.fragment3_doctorzhuanxiangxianshi:
                //医生专项展开关闭
                if (fragment3Doctorzhuanxiang2.getVisibility() == View.VISIBLE) {
                    fragment3Doctorzhuanxiang2.setVisibility(View.GONE);
                    fragment3Doctorzhuanxiang1.setVisibility(View.VISIBLE);
                    fragment3DoctorzhuanxiangxianshiImg.setBackgroundResource(R.mipmap.down);
                } else {
                    fragment3Doctorzhuanxiang2.setVisibility(View.VISIBLE);
                    fragment3Doctorzhuanxiang1.setVisibility(View.GONE);
                    fragment3DoctorzhuanxiangxianshiImg.setBackgroundResource(R.mipmap.up);
                }
                break;
            case R.id.fragment3_doctorjieshaoxianshi:
                //医生简介展开关闭
                if (fragment3Doctorjieshao2.getVisibility() == View.VISIBLE) {
                    fragment3Doctorjieshao2.setVisibility(View.GONE);
                    fragment3Doctorjieshao1.setVisibility(View.VISIBLE);
                    fragment3DoctorjieshaoxianshiIma.setBackgroundResource(R.mipmap.up);
                } else {
                    fragment3Doctorjieshao2.setVisibility(View.VISIBLE);
                    fragment3Doctorjieshao1.setVisibility(View.GONE);
                    fragment3DoctorjieshaoxianshiIma.setBackgroundResource(R.mipmap.down);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field; a second unbind on the same binding throws.
        unbinder.unbind();
        // Closes the database only if VMe opened one.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible loads at once if the view exists; otherwise onCreateView starts the
        // load later.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

}
