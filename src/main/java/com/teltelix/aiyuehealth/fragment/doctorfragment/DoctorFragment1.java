/*
 * Shows a doctor's message list, loading it only once the view exists and the page is visible,
 * then reloading it every minute while the fragment is resumed. loadData sends presenter requests
 * for the doctor's own profile, a notice and the first message page. Replies come back through the
 * V* callbacks, which merge server rows with chat history kept in per-conversation SQLite
 * databases and sort unread rows first. Goods rows wait in goodsRows until goods lookups replace
 * their IDs with names. A non-empty notice opens a popup that downloads a file from the given URL
 * and hands it to the system package installer.
 */
package com.teltelix.aiyuehealth.fragment.doctorfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.doctor.DoctorActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorSearchActivity;
import com.teltelix.aiyuehealth.activity.patient.customerservice.CustomerServiceActivity;
import com.teltelix.aiyuehealth.adapter.DoctorFragmentAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MessageListBean;
import com.teltelix.aiyuehealth.bean.ShopGoodsBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.dao.DatabaseHelper;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.AppUtils;

/**
 * 医生消息列表
 */
public class DoctorFragment1 extends Fragment implements ContractInterface.VPatient.VMessageList, ContractInterface.VPatient.VDoctMe, ContractInterface.VPatient.VDict, ContractInterface.VDoctor.VNotice, ContractInterface.VPatient.VGoodsGuid {

    @BindView(R.id.doctor_frgment1_xrecycler)
    public XRecyclerView doctorFrgment1Xrecycler;
    @BindView(R.id.huanzhe1)
    public TextView huanzhe;
    @BindView(R.id.doctor_frgment1_edit_relative)
    public RelativeLayout doctorFrgment1EditRelative;
    @BindView(R.id.drawer_layout)
    public LinearLayout drawerLayout;

    /**
     * isViewCreated and isUIVisible must both be true before lazyLoad fetches anything, so
     * whichever of onCreateView and setUserVisibleHint comes second triggers the load.
     */
    public boolean isViewCreated;
    public boolean isUIVisible;
    public Unbinder unbinder;
    public DoctorFragmentAdapter doctorFragmentAdapter;
    /**
     * 1-based page of the message list. VMessageList clears the list only when this is 1, so
     * refresh resets it and load-more appends.
     */
    public int page = 1;
    public ContractInterface.PPatient.PMessageList pMessageList;
    /**
     * The adapter is built over this same list instance, so changes made here show up after
     * notifyDataSetChanged.
     */
    public List<MessageListBean> messageListBeanslist = new ArrayList<>();
    public ContractInterface.PPatient.PDoctMe pMe;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Set to 1 by VDict when a dictionary entry's ID equals Zhiceng.
     */
    public int biaoji = 0;
    /**
     * Filled from the profile reply in VMe and compared against dictionary IDs in VDict. It stays
     * 0 until a profile arrives.
     */
    public int Zhiceng;
    public String zhic = "";
    public List<DoctorMyMeBean> userBeanList = new ArrayList<>();
    /**
     * Becomes true once loadData has built the adapter. onResume re-arms the timer only after
     * that.
     */
    public boolean isCreated = false;
    public boolean isCreateds = false;
    public String BenrenPhotoUrl;
    /**
     * MeFLnkID comes from the profile reply. It is the prefix of every per-conversation database
     * name and is passed to the chat and search screens.
     */
    public String ZZPhotos,MeFLnkID,FLnkID;
    public String[] ZhichengList;
    public ContractInterface.PDoctor.PdoctrNotice pNotice;
    /**
     * Goods parsed from the latest goods reply, replaced on every successful reply.
     */
    public List<ShopGoodsBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PGoodsGuid pGoodsGuid;
    /**
     * Set in onPause and cleared in onResume. The runnable checks it so the minute refresh stops
     * re-posting itself while paused.
     */
    public boolean isStop = false;
    public Handler handler = new Handler();
    /**
     * Re-posts itself before calling loadData, so the next run is queued even if loading throws.
     * loadData then removes and re-posts this same runnable, which leaves at most one run pending.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isStop) {
                try {
                    // 1000*60 ms is a delay of one minute.
                    handler.postDelayed(this,1000*60);
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Reassigned for every read row in VMessageList, because each conversation has its own
     * database.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase db;

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_doctor1, null);
        // Views must be bound before lazyLoad, since loadData writes to the bound title, list and
        // search box.
        unbinder = ButterKnife.bind(this, view);
        // Set before lazyLoad so the load runs right here if the page was already marked visible.
        isViewCreated = true;
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears isUIVisible after loading so a later call cannot load again until the page is marked
     * visible anew. isViewCreated stays true.
     */
    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = true;
            isUIVisible = false;
        }
    }

    /**
     * Each call creates fresh presenters bound to this fragment, then fires the profile and notice
     * requests. Each request sits in its own try so a failure in one does not stop the other. It
     * then rebuilds the layout manager and adapter over the shared list, re-registers listeners
     * and requests page 1. The first request asks for 10 rows, while refresh and load-more ask for
     * 20 per page.
     */
    private void loadData() {
        pMessageList = new MyPresenter<>(this);
        pMe=new MyPresenter<>(this);
        pDict=new MyPresenter<>(this);
        pGoodsGuid=new MyPresenter<>(this);
        try {
            // The profile reply reaches VMe, which supplies MeFLnkID and BenrenPhotoUrl and then
            // requests the dictionary.
            pMe.PMes(Configs.vercoe + "", AppUtils.getToken(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        pNotice=new MyPresenter<>(this);
        try {
            // A non-empty reply reaches VNotice, which opens the download popup.
            pNotice.PdoctrNotice(Configs.vercoe + "",AppUtils.getToken(getContext()),Configs.vercoe + "","2","2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        huanzhe.setText("消息");
        isCreateds = true;
        // 只保留一个待执行的定时刷新
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000 * 60);
        // The layout manager and adapter are recreated on every reload, including the one-minute
        // refreshes.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        doctorFrgment1Xrecycler.setLayoutManager(linearLayoutManager);
        doctorFragmentAdapter = new DoctorFragmentAdapter(getContext(), messageListBeanslist);
        doctorFrgment1Xrecycler.setAdapter(doctorFragmentAdapter);
        isCreated = true;
        doctorFragmentAdapter.setListener(new DoctorFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                // Opens the conversation with this patient, as the doctor; back returns to the list.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), CustomerServiceActivity.class);
                    intent.putExtra("type", "患者聊天");
                    intent.putExtra("typeshenfen", "医生端");
                    intent.putExtra("MessageType", "消息列表");
                    intent.putExtra("FLnkID", messageListBeanslist.get(position).getAYUserGuid());
                    intent.putExtra("NickName", messageListBeanslist.get(position).getNickName());
                    intent.putExtra("PhotoUrl", messageListBeanslist.get(position).getPhotoUrl());
                    intent.putExtra("HZMark", messageListBeanslist.get(position).getHZMark());
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    startActivity(intent);
                }
            }
        });
        doctorFrgment1Xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes VMessageList clear the old rows before adding the fresh
                // page.
                page = 1;
                pMessageList.PMessageList(Configs.vercoe + "", AppUtils.getToken(getActivity()), page + "", "20");

            }

            @Override
            public void onLoadMore() {
                // The next page's rows are appended after the existing ones and then re-sorted
                // with them.
                page++;
                pMessageList.PMessageList(Configs.vercoe + "", AppUtils.getToken(getActivity()), page + "", "20");
            }
        });
        // Resetting here makes the initial reply replace whatever the list held from an earlier
        // load.
        page = 1;
        pMessageList.PMessageList(Configs.vercoe + "", AppUtils.getToken(getActivity()), "1", "10");




        // Opens the search screen with the same identity extras the chat screen receives.
        doctorFrgment1EditRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DoctorSearchActivity.class);
                intent.putExtra("BenrenPhotoUrl",BenrenPhotoUrl);
                intent.putExtra("typeshenfen","医生端");
                intent.putExtra("MeFLnkID",MeFLnkID);
                intent.putExtra("MessageType","其他");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void VMessageList(MassageBean massageBean) {
        // Both spinners are stopped before the status check, so they end even when the reply is
        // not 200.
        doctorFrgment1Xrecycler.loadMoreComplete();
        doctorFrgment1Xrecycler.refreshComplete();
        // Only a 200 reply changes the list. The data field is parsed as a JSON array of rows.
        if (massageBean.getStatus() == 200) {
            MessageListBean[] massageListBeans = new Gson().fromJson(massageBean.getData(), MessageListBean[].class);
            if (massageListBeans.length >0) {
                //添加新的数据到消息list中 然后刷新adapter
                if (page == 1) {
                    messageListBeanslist.clear();
                }
                // Holds one slot per server row in server order. Unread rows of types other than 1
                // and 5 leave their slot null, and nulls are dropped further down.
                MessageListBean[] arrayInitData = new MessageListBean[massageListBeans.length];
                for (int i=0; i < massageListBeans.length; i++) {
                    // Unread rows keep the server's content. Type 5 rows also fire a goods lookup
                    // with their content as the goods ID and wait in goodsRows for the name.
                    if (massageListBeans[i].isIsRead()==false) {
                        if (massageListBeans[i].getType()==1) {
                            MessageListBean dataBean = new MessageListBean();
                            dataBean.setNickName(massageListBeans[i].getNickName());
                            dataBean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                            dataBean.setContent(massageListBeans[i].getContent());
                            dataBean.setDate(massageListBeans[i].getDate());
                            dataBean.setIsRead(massageListBeans[i].isIsRead());
                            dataBean.setNO(massageListBeans[i].getNO());
                            dataBean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                            dataBean.setType(massageListBeans[i].getType());
                            dataBean.setMessageGuid(massageListBeans[i].getMessageGuid());
                            dataBean.setHZMark(massageListBeans[i].getHZMark());
                            arrayInitData[i] = dataBean;
                        }else if (massageListBeans[i].getType()==5){
                            pGoodsGuid.PGoodsGuid(Configs.vercoe + "",AppUtils.getToken(getContext()), massageListBeans[i].getContent());
                            MessageListBean dataBean = new MessageListBean();
                            dataBean.setNickName(massageListBeans[i].getNickName());
                            dataBean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                            dataBean.setContent(massageListBeans[i].getContent());
                            dataBean.setDate(massageListBeans[i].getDate());
                            dataBean.setIsRead(massageListBeans[i].isIsRead());
                            dataBean.setNO(massageListBeans[i].getNO());
                            dataBean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                            dataBean.setType(massageListBeans[i].getType());
                            dataBean.setMessageGuid(massageListBeans[i].getMessageGuid());
                            dataBean.setHZMark(massageListBeans[i].getHZMark());
                            arrayInitData[i] = dataBean;
                            goodsRows.add(dataBean);
                        }
                    }else if ( massageListBeans[i].isIsRead()==true) {
                         // Read rows open the local database named MeFLnkID followed by the
                         // patient's AYUserGuid, version 2.
                         dbHelper = new DatabaseHelper(getContext(), MeFLnkID+massageListBeans[i].getAYUserGuid(), 2);
                         db = dbHelper.getWritableDatabase();
                        // If the Msage table is missing or its schema lacks msag, the server row
                        // is copied unchanged.
                        if (!checkColumnExists(db,"Msage","msag")){
                            MessageListBean dataBean = new MessageListBean();
                            dataBean.setNickName(massageListBeans[i].getNickName());
                            dataBean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                            dataBean.setContent(massageListBeans[i].getContent());
                            dataBean.setDate(massageListBeans[i].getDate());
                            dataBean.setIsRead(massageListBeans[i].isIsRead());
                            dataBean.setNO(massageListBeans[i].getNO());
                            dataBean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                            dataBean.setType(massageListBeans[i].getType());
                            dataBean.setMessageGuid(massageListBeans[i].getMessageGuid());
                            dataBean.setHZMark(massageListBeans[i].getHZMark());
                            arrayInitData[i] = dataBean;
                        }else {
                            SQLiteDatabase db = dbHelper.getReadableDatabase();
                            Cursor Msagecursor = db.query("Msage", new String[]{"msag","datatime"}, null, null, null, null, null, null);
                            String Msage="";
                            String datatime="";
                            String lastMessage="";
                            String lastDatatime="";
                            // Joins all stored messages and times with commas and remembers the
                            // last row read. For example, rows ("hi","10:00") and ("ok","10:05")
                            // give "hi,ok," and "10:00,10:05,", and lastMessage becomes "ok".
                            while (Msagecursor.moveToNext()) {
                                String message = Msagecursor.getString(Msagecursor.getColumnIndex("msag"));
                                String datatimes = Msagecursor.getString(Msagecursor.getColumnIndex("datatime"));
                                Msage = Msage+message+",";
                                datatime = datatime+datatimes+",";
                                lastMessage = message;
                                lastDatatime = datatimes;
                            }
                            Msagecursor.close();
                            // The single & evaluates both sides, which gives the same result as
                            // &&. An empty table leaves both strings empty, and the server content
                            // is kept.
                            if (!TextUtils.isEmpty(Msage)&!TextUtils.isEmpty(datatime)){
                                List<String> strlist = Arrays.asList(Msage.substring(0,Msage.length()-1).split(","));
                                List<String> datelist = Arrays.asList(datatime.substring(0,datatime.length()-1).split(","));
                                MessageListBean dataBean = new MessageListBean();
                                dataBean.setNickName(massageListBeans[i].getNickName());
                                dataBean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                                // The local history's last message and time replace the server's
                                // preview for this conversation.
                                dataBean.setContent(lastMessage);
                                dataBean.setDate(lastDatatime);
                                dataBean.setIsRead(true);
                                dataBean.setNO(massageListBeans[i].getNO());
                                dataBean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                                dataBean.setType(massageListBeans[i].getType());
                                dataBean.setMessageGuid(massageListBeans[i].getMessageGuid());
                                dataBean.setHZMark(massageListBeans[i].getHZMark());
                                arrayInitData[i] = dataBean;
                            }else {
                                MessageListBean dataBean = new MessageListBean();
                                dataBean.setNickName(massageListBeans[i].getNickName());
                                dataBean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                                dataBean.setContent(massageListBeans[i].getContent());
                                dataBean.setDate(massageListBeans[i].getDate());
                                dataBean.setIsRead(massageListBeans[i].isIsRead());
                                dataBean.setNO(massageListBeans[i].getNO());
                                dataBean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                                dataBean.setType(massageListBeans[i].getType());
                                dataBean.setMessageGuid(massageListBeans[i].getMessageGuid());
                                dataBean.setHZMark(massageListBeans[i].getHZMark());
                                arrayInitData[i] = dataBean;
                            }
                        }
                        // Closes the handle opened for this conversation before the next row opens
                        // its own database.
                        db.close();
                    }
                }

                // Null slots, which come from unread rows whose type is neither 1 nor 5, are
                // skipped.
                for (MessageListBean bean : arrayInitData) {
                    if (bean != null) {
                        messageListBeanslist.add(bean);
                    }
                }
                // Boolean.compare orders false before true, so unread rows come first.
                // Collections.sort is stable, so order within each group is kept: [read A, unread
                // B, read C] becomes [B, A, C].
                Comparator comp = new Comparator<MessageListBean>() {
                    @Override
                    public int compare(MessageListBean c1, MessageListBean c2) {
                        return Boolean.compare(c1.isIsRead(), c2.isIsRead());
                    }
                };
                Collections.sort(messageListBeanslist,comp);
                doctorFragmentAdapter.notifyDataSetChanged();
            } else {
                // This branch handles a 200 reply with an empty array. It opens the local database
                // named by the saved NickName preference.
                String nickname = (String) SharedPreferencesUtils.getParam(getContext(),"NickName","");
                dbHelper = new DatabaseHelper(getContext(), nickname, 2);
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor Msagecursor = db.query("Msage", new String[]{"msag","datatime","msgtype"}, null, null, null, null, null, null);
                String Msage="";
                String datatime="";
                String msgtypes="";
                while (Msagecursor.moveToNext()) {
                    String message = Msagecursor.getString(Msagecursor.getColumnIndex("msag"));
                    String datatimes = Msagecursor.getString(Msagecursor.getColumnIndex("datatime"));
                    String msgtype = Msagecursor.getString(Msagecursor.getColumnIndex("msgtype"));
                    Msage = Msage+message+",";
                    datatime = datatime+datatimes+",";
                    msgtypes= msgtypes+msgtype+",";
                }
                Msagecursor.close();
                db.close();
                // Math.max keeps substring valid when nothing was read: an empty string gives
                // substring(0,0) rather than a negative end.
                List<String> strlist = Arrays.asList(Msage.substring(0,Math.max(0,Msage.length()-1)).split(","));
                List<String> datelist = Arrays.asList(datatime.substring(0,Math.max(0,datatime.length()-1)).split(","));
                List<String> msgtypelist = Arrays.asList(msgtypes.substring(0,Math.max(0,msgtypes.length()-1)).split(","));
                MessageListBean dataBean[] = new MessageListBean[massageListBeans.length];
                for (int i=0;i<massageListBeans.length;i++){
                    LogUtils.e(msgtypelist.get(i));
                    if (msgtypelist.get(i).equals("消息")){
                        if (!TextUtils.isEmpty(Msage)&!TextUtils.isEmpty(datatime)) {
                            MessageListBean bean = new MessageListBean();
                            bean.setNickName(massageListBeans[i].getNickName());
                            bean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                            bean.setContent(strlist.get(strlist.size()-1));
                            bean.setDate(datelist.get(datelist.size()-1));
                            bean.setIsRead(true);
                            bean.setNO(massageListBeans[i].getNO());
                            bean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                            bean.setType(massageListBeans[i].getType());
                            bean.setMessageGuid(massageListBeans[i].getMessageGuid());
                            bean.setHZMark(massageListBeans[i].getHZMark());
                            dataBean[i] = bean;
                        }else {
                            MessageListBean bean = new MessageListBean();
                            bean.setNickName(massageListBeans[i].getNickName());
                            bean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                            bean.setContent(massageListBeans[i].getContent());
                            bean.setDate(massageListBeans[i].getDate());
                            bean.setIsRead(massageListBeans[i].isIsRead());
                            bean.setNO(massageListBeans[i].getNO());
                            bean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                            bean.setType(massageListBeans[i].getType());
                            bean.setMessageGuid(massageListBeans[i].getMessageGuid());
                            bean.setHZMark(massageListBeans[i].getHZMark());
                            dataBean[i] = bean;
                        }
                    }else {
                        pGoodsGuid.PGoodsGuid(Configs.vercoe + "",AppUtils.getToken(getContext()), massageListBeans[i].getContent());
                        MessageListBean bean = new MessageListBean();
                        bean.setNickName(massageListBeans[i].getNickName());
                        bean.setAYUserGuid(massageListBeans[i].getAYUserGuid());
                        bean.setContent(massageListBeans[i].getContent());
                        bean.setDate(massageListBeans[i].getDate());
                        bean.setIsRead(massageListBeans[i].isIsRead());
                        bean.setNO(massageListBeans[i].getNO());
                        bean.setPhotoUrl(massageListBeans[i].getPhotoUrl());
                        bean.setType(massageListBeans[i].getType());
                        bean.setMessageGuid(massageListBeans[i].getMessageGuid());
                        bean.setHZMark(massageListBeans[i].getHZMark());
                        dataBean[i] = bean;
                        goodsRows.add(bean);
                    }
                }
                // Appends this branch's rows to the shared list before the same unread-first sort.
                messageListBeanslist.addAll(Arrays.asList(dataBean));
                Comparator comp = new Comparator<MessageListBean>() {
                    @Override
                    public int compare(MessageListBean c1, MessageListBean c2) {
                        return Boolean.compare(c1.isIsRead(), c2.isIsRead());
                    }
                };
                Collections.sort(messageListBeanslist,comp);
                doctorFragmentAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Goods rows that still show their goods ID, in the order their names were asked for.
     */
    public List<MessageListBean> goodsRows = new ArrayList<>();
    /**
     * Queries sqlite_master for an object named tableName whose CREATE text contains columnName
     * anywhere, as a LIKE pattern. It returns true if any row matches. A missing table yields
     * false, and so does any error, which is only logged. The cursor is closed in finally on every
     * path.
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            Log.e("------------", "checkColumnExists..." + e.getMessage());
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }
    /**
     * Sizes ZhichengList to the number of entries, then scans all of them for an ID equal to
     * Zhiceng. If several match, the last one sets zhic. With no match, biaoji and zhic keep their
     * earlier values.
     */
    @Override
    public void VDict(DictBean dictBean) {
        ZhichengList = new String[dictBean.getData().size()];
        for (int i=0;i<dictBean.getData().size();i++){
            if (Zhiceng == dictBean.getData().get(i).getDictID()){
                biaoji = 1;
                zhic = dictBean.getData().get(i).getDictName();
            }
        }
    }
    /**
     * Only a 200 reply is used. userBeanList ends up holding just this profile. The photo URLs are
     * replaced only when non-empty, so an empty value keeps the previous one, while MeFLnkID is
     * always overwritten. The dictionary is requested only after Zhiceng is set, so VDict compares
     * against this profile.
     */
    @Override
    public void VMe(DoctorMyMeBean doctorMyMeBean) {
        if (doctorMyMeBean.getStatus() == 200) {
            userBeanList.clear();
            userBeanList.add(doctorMyMeBean);
            Zhiceng=doctorMyMeBean.getDetail().getZYCH();
            if (doctorMyMeBean.getUser().getPhotoUrl().length()>0) {
                BenrenPhotoUrl = doctorMyMeBean.getUser().getPhotoUrl();
            }
            if (doctorMyMeBean.getDetail().getZZPhotos().length()>0) {
                ZZPhotos = doctorMyMeBean.getDetail().getZZPhotos();
            }
            MeFLnkID =doctorMyMeBean.getUser().getFLnkID();
            //获取职位数组
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(getContext()), "YSXX_ZC");
        }
    }
    /**
     * Non-200 replies leave the goodsRows queue untouched. Each matched row is removed from the
     * queue so it is renamed only once. For example, with queued rows holding "g1" and "g2", a
     * reply whose first goods ID is "g2" renames the second row, and the first keeps waiting.
     */
    @Override
    public void VGoodsGuid(GoodsBean goodsBean) {
        if (goodsBean.getStatus() == 200) {
            list.clear();
            ShopGoodsBean[] shopGoodsBeans = new Gson().fromJson(goodsBean.getData(), ShopGoodsBean[].class);
            list.addAll(Arrays.asList(shopGoodsBeans));
            // The reply names the row that waits for its goods; a reply without goods names the
            // row that has waited longest.
            MessageListBean row = null;
            for (MessageListBean waiting : goodsRows) {
                if (list.isEmpty() || waiting.getContent().equals(list.get(0).getGoodsGuid())) {
                    row = waiting;
                    break;
                }
            }
            if (row == null) return;
            goodsRows.remove(row);
            // The first goods' name replaces the row's content. An empty name or an empty reply
            // gives the fixed label instead.
            if (!list.isEmpty() && !TextUtils.isEmpty(list.get(0).getName())){
                row.setContent(list.get(0).getName());
            }else {
                row.setContent("星禾优品");
            }
            // The renamed row is the same object held in messageListBeanslist, so refreshing the
            // adapter shows the name.
            doctorFragmentAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Only one popup exists at a time, because getpopupwindow dismisses the previous one first.
     */
    public PopupWindow popupWindow;//成功弹窗
    public LinearLayout successpopupwindow_linear;//弹窗下载APP
    public TextView successpopupwindow_linear_text;//弹窗下载APP中的字
    public ProgressBar proBar;

    @Override
    public void VNotice(String s) {
        if (!TextUtils.isEmpty(s)) {
            getpopupwindow(getActivity(), drawerLayout,s);
        }
    }

    /**
     * Sets the window's alpha; getpopupwindow dims it to 0.6 while the popup is shown.
     */
    public void backgroundAlpha(float bgAlpha, Activity parent) {
        WindowManager.LayoutParams lp = parent.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        parent.getWindow().setAttributes(lp);
    }
    public String mSavePath;
    public int mProgress;//下载进度条
    /**
     * Tapping the popup while the progress bar is visible starts the permission check and
     * download, but only on the first tap. xzbiaoji going from 0 to 1 blocks repeats until
     * something resets it. Once completion hides the bar, a tap runs the installer instead. The
     * host activity must be DoctorActivity, since the cast on the last line would otherwise throw.
     */
    public void getpopupwindow(Activity activity, View parent,final String url) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        backgroundAlpha(0.6f, activity);
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.successpopupwindow, null);
        successpopupwindow_linear = view.findViewById(R.id.successpopupwindow_linear);
        proBar = view.findViewById(R.id.proBar);
        successpopupwindow_linear_text = view.findViewById(R.id.successpopupwindow_linear_text);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        successpopupwindow_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proBar.getVisibility() == View.VISIBLE ){
                    if (xzbiaoji==0){
                        xzbiaoji=xzbiaoji+1;
                        successpopupwindow_linear_text.setText("更新中…");
                        requestMyPermissions(url);
                    }
                }else {
                    installAPK(getContext());
                }
            }
        });
        //将popupWindow在activity中保存
        ((DoctorActivity)getActivity()).setComparePop(popupWindow);
    }
    /**
     * xzbiaoji is 0 when no download is running and 1 once one has started. The permission request
     * and download failures reset it to 0.
     */
    public int xzbiaoji = 0;
    /**
     * If either storage permission is missing, the label and xzbiaoji are reset and both
     * permissions are requested with code 100. In that case this call does not download; a later
     * tap runs the check again.
     */
    private void requestMyPermissions(final String apk_file_url) {
        int result_write = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result_read = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result_write != PackageManager.PERMISSION_GRANTED || result_read != PackageManager.PERMISSION_GRANTED) {
            xzbiaoji = 0;
            successpopupwindow_linear_text.setText("立即更新");
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
        } else {
            //下载APK
            downloadAPK(apk_file_url);
        }
    }
    /**
     * The download loop keeps reading while this is false.
     */
    public boolean mIsCancel = false;
    @SuppressLint("HandlerLeak")
    public Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更新进度条
                    proBar.setProgress(mProgress);
                    successpopupwindow_linear_text.setText("更新进度 " + mProgress + "%");
                    break;
                case 2:
                    if (xiazaibiaoji==false){
                        proBar.setVisibility(View.GONE);
                        //下载完毕后安装
                        installAPK(getContext());
                    }else {
                        installAPK(getContext());
                    }
                    break;
            }
        }
    };
    /**
     * Runs on a new thread. It writes to the "oil" folder under the app's files directory, in a
     * file named after Configs.vercoe, which is the same path installAPK opens.
     */
    private void downloadAPK(final String apk_file_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    boolean sdExist = Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED);
                    if (sdExist) {
                        String sdPath = getContext().getFilesDir() + "/";
                        mSavePath = sdPath + "oil";
                        //创建目录
                        File file = new File(mSavePath);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        //下载
                        HttpURLConnection conn = (HttpURLConnection) (new URL(apk_file_url)).openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        // Total size from the response header, used as the progress denominator.
                        int length = conn.getContentLength();
                        File apkFile = new File(mSavePath, Configs.vercoe+"");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (!mIsCancel) {
                            int numRead = is.read(buffer);
                            count += numRead;
                            //计算进度条的当前位置
                            mProgress = (int) (((float) count / length) * 100);
                            //更新进度条
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            //下载完成
                            if (numRead < 0) {
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            fos.write(buffer, 0, numRead);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The reset is posted to the handler so the label and xzbiaoji change on that
                    // handler's thread, not on the download thread.
                    mUpdateProgressHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            xzbiaoji = 0;
                            successpopupwindow_linear_text.setText("立即更新");
                        }
                    });
                } finally {
                    // Closes the streams quietly even after the explicit closes above, or when an
                    // exception skipped them.
                    AppUtils.closeQuietly(fos);
                    AppUtils.closeQuietly(is);
                }
            }
        }).start();
    }
    /**
     * Set to true once the user has been sent to the unknown-sources settings screen.
     */
    public boolean xiazaibiaoji = false;
    /**
     * 安装APK文件
     */
    private void installAPK(Context mContext) {
        // Returns silently when the downloaded file is absent, which also covers taps made before
        // any download finished.
        File apkFile = new File(mSavePath, Configs.vercoe+"");
        if (!apkFile.exists()) {
            return;
        }
        successpopupwindow_linear_text.setText("立即更新");
        successpopupwindow_linear_text.setTextColor(getResources().getColor(R.color.action_color_blue));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // From Android N the file is shared through a FileProvider URI whose authority is the
            // package name plus ".fileprovider", with read permission granted. Older versions pass
            // a plain file URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                //兼容8.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O, if the app may not request package installs, the user is
                    // sent to settings and no install starts on this call.
                    final boolean b = mContext.getPackageManager().canRequestPackageInstalls();
                    if (!b) {
                        startInstallPermissionSettingActivity(mContext);
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The intent is started only if some activity can handle it. Any Throwable during
            // install is printed and swallowed.
            List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);
            if (resInfoList.size() > 0){
                mContext.startActivity(intent); // 启动安装界面
            }

        } catch (Throwable e) { // 安装失败
            e.printStackTrace();
        }
    }

    private void startInstallPermissionSettingActivity(Context mContext) {
        // Opens the system screen where the user can allow this app to install packages.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        xiazaibiaoji = true;
    }
    @Override
    public void onPause() {
        super.onPause();
        // The pending refresh stays queued, but when it fires it sees isStop and neither reloads
        // nor re-posts.
        isStop = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isStop = false;
        // Re-arms the minute refresh only after loadData has run once and while the page is marked
        // visible. Removing first keeps just one run pending.
        if (isCreated && getUserVisibleHint()) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000 * 60);
        }
    }
}
