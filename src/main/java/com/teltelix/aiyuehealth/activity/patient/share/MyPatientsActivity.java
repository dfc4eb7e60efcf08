/*
 * Shows a doctor's patient list so that a product can be shared with one of them. It reads the
 * product details from its starting intent, asks two presenters for the patient list and for the
 * doctor's own profile, and fills fields from their callbacks VDoctorUser and VMe. A list tap
 * opens a chat carrying the product, the search bar opens a search screen with the same details,
 * and Back returns to the shop screen rather than the previous screen. The id and photo sent on
 * are whatever VMe has stored by the time of the tap, or null before that.
 */
package com.teltelix.aiyuehealth.activity.patient.share;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorSearchActivity;
import com.teltelix.aiyuehealth.activity.patient.customerservice.CustomerServiceActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShopActivity;
import com.teltelix.aiyuehealth.adapter.FriendAdapter;
import com.teltelix.aiyuehealth.bean.DoctorMyMeBean;
import com.teltelix.aiyuehealth.bean.DoctorUserBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.SideBar;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyPatientsActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VPatient.VDoctMe, ContractInterface.VPatient.VDoctorUser {

    @BindView(R.id.MyPatients_finish)
    public LinearLayout MyPatientsFinish;
    @BindView(R.id.MyPatients_edit_relative)
    public RelativeLayout MyPatientsEditRelative;
    @BindView(R.id.MyPatients_userlist)
    public XRecyclerView MyPatientsUserlist;
    @BindView(R.id.MyPatients_sidebar)
    public SideBar MyPatientsSidebar;
    @BindView(R.id.MyPatients_relatuve)
    public RelativeLayout MyPatientsRelatuve;
    @BindView(R.id.MyPatients_button)
    public Button MyPatientsButton;
    @BindView(R.id.MyPatients_linear)
    public LinearLayout MyPatientsLinear;

    /**
     * Holds at most one entry, the latest successful profile response from VMe; it is cleared and
     * refilled on each one.
     */
    public List<DoctorMyMeBean> userBeanList = new ArrayList<>();
    /**
     * Backing list shared with friendAdapter and with the sidebar lookup; the adapter gets this
     * same instance, so it is changed in place and never replaced.
     */
    public List<User> users = new ArrayList<User>();
    public FriendAdapter friendAdapter;
    public ContractInterface.PPatient.PDoctorUser pDoctorUser;
    public ContractInterface.PPatient.PDoctMe pMe;
    /*获取自己头像*/
    public String BenrenPhotoUrl;
    /**
     * Own user id, set only by VMe on a status 200 reply and passed as an extra to the chat and
     * search screens.
     */
    public String MeFLnkID;
    /**
     * These product fields come from the starting intent in setcCreate and are only forwarded; a
     * missing extra leaves them null.
     */
    public String GoodsGuid;
    public String GoodsName;
    public String GoodsPrice;
    public String Goodsdiv;
    public String Discount;
    public String phones;
    public String type;

    @Override
    public int getLayout() {
        return R.layout.activity_my_patients;
    }

    @Override
    public void setcCreate() {
        GoodsGuid = getIntent().getStringExtra("GoodsGuid");
        GoodsName = getIntent().getStringExtra("GoodsName");
        GoodsPrice = getIntent().getStringExtra("GoodsPrice");
        Goodsdiv = getIntent().getStringExtra("Goodsdiv");
        Discount = getIntent().getStringExtra("Discount");
        phones = getIntent().getStringExtra("phones");
        type = getIntent().getStringExtra("type");
        //获取用户列表
        pDoctorUser = new MyPresenter<>(this);
        // The version code is turned into a string by concatenation; the patient list arrives
        // later through VDoctorUser.
        pDoctorUser.PDoctorUser(Configs.vercoe + "", AppUtils.getToken(this));
        //获取自己头像
        pMe = new MyPresenter<>(MyPatientsActivity.this);
        // A second presenter asks for the doctor's own profile; its result comes back through VMe.
        pMe.PMes(Configs.vercoe + "", AppUtils.getToken(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        MyPatientsUserlist.setLayoutManager(layoutManager);
        // The adapter is made before any data arrives, so the list starts empty and VDoctorUser
        // later refills users and calls notifyDataSetChanged.
        friendAdapter = new FriendAdapter(users, this);
        MyPatientsUserlist.setAdapter(friendAdapter);
        friendAdapter.setListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String start) {
                // Opens the chat with the patient, as the doctor, with the product to send.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(MyPatientsActivity.this, CustomerServiceActivity.class);
                    intent.putExtra("type", "患者聊天");
                    intent.putExtra("typeshenfen", "医生端");
                    // Position indexes straight into users, which after a reply is the sorted list
                    // the adapter shows.
                    intent.putExtra("FLnkID", users.get(position).getAYUserGuid());
                    intent.putExtra("NickName", users.get(position).getName());
                    intent.putExtra("PhotoUrl", users.get(position).getPhotoUrl());
                    intent.putExtra("HZMark", users.get(position).getHZMark());
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("GoodsGuid", GoodsGuid);
                    intent.putExtra("GoodsName", GoodsName);
                    // The extra keys differ per target: the chat screen gets the price as "Prices"
                    // and the description as "str", while the search and shop screens get
                    // "GoodsPrice" and "Goodsdiv".
                    intent.putExtra("Prices", GoodsPrice);
                    intent.putExtra("str", Goodsdiv);
                    intent.putExtra("phones", phones);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick1(int position) {

            }
        });

        MyPatientsUserlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more only stop the indicator; they do not ask the
                // presenter again, so the list changes only from VDoctorUser.
                MyPatientsUserlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                MyPatientsUserlist.loadMoreComplete();
            }
        });
        MyPatientsSidebar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {

                // Scans in list order and scrolls to the first user whose start matches the
                // letter, ignoring case; with no match nothing scrolls.
                for (int i = 0; i < users.size(); i++) {
                    if (selectStr.equalsIgnoreCase(users.get(i).getStart())) {
                        MyPatientsUserlist.scrollToPosition(i);
                        break;
                    }
                }
            }
        });
        MyPatientsFinish.setOnClickListener(this);
        MyPatientsEditRelative.setOnClickListener(this);

    }

    @Override
    public void VMe(DoctorMyMeBean doctorMyMeBean) {
        // The FLnkID is kept on status 200, the photo url only when it is non-empty. Otherwise
        // they stay null when passed to the search screen.
        if (doctorMyMeBean.getStatus() == 200) {
            userBeanList.clear();
            userBeanList.add(doctorMyMeBean);
            MeFLnkID = doctorMyMeBean.getUser().getFLnkID();
            if (doctorMyMeBean.getUser().getPhotoUrl().length() > 0) {
                BenrenPhotoUrl = doctorMyMeBean.getUser().getPhotoUrl();
            }

        }
    }

    @Override
    public void VDoctorUser(MassageBean massageBean) {
        // Both indicators are stopped before the status check, so they end on any reply, including
        // a failure.
        MyPatientsUserlist.loadMoreComplete();
        MyPatientsUserlist.refreshComplete();
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            // The payload is a JSON array string parsed into DoctorUserBean objects.
            DoctorUserBean[] doctorUserBeans = gson.fromJson(massageBean.getData(), DoctorUserBean[].class);
            // An empty array swaps to the empty-state layout and leaves users as it was; a non-200
            // status changes neither layout.
            if (doctorUserBeans.length > 0) {
                /*有患者*/
                MyPatientsRelatuve.setVisibility(View.VISIBLE);
                MyPatientsLinear.setVisibility(View.GONE);
                // Cleared before refilling so a repeated reply replaces the list instead of
                // appending duplicates.
                users.clear();
                for (int i = 0; i < doctorUserBeans.length; i++) {
                    users.add(new User(doctorUserBeans[i].getNickName(), doctorUserBeans[i].getPhotoUrl(), doctorUserBeans[i].getAYUserGuid(), false, doctorUserBeans[i].getHZMark()));
                }
                // Sorted by User's natural ordering before notifying, so the adapter and the
                // sidebar scan both see the sorted order.
                Collections.sort(users);
                friendAdapter.notifyDataSetChanged();


            } else {
                /*没有患者*/
                MyPatientsRelatuve.setVisibility(View.GONE);
                MyPatientsLinear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button and the search bar are registered with this listener in
        // setcCreate.
        switch (view.getId()) {
            case R.id.MyPatients_finish:
                finish();
                // Runs after finish so the custom exit animation replaces the default one.
                overridePendingTransition(R.anim.in, R.anim.out);
                break;
            case R.id.MyPatients_edit_relative:

                // The search screen opens only when isFastClick returns true; otherwise the tap is
                // dropped.
                if (Configs.Utils.isFastClick()){
                    Intent intent = new Intent(MyPatientsActivity.this, DoctorSearchActivity.class);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("typeshenfen", "医生端分享");
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("MessageType", "医生端分享");
                    intent.putExtra("GoodsGuid", GoodsGuid);
                    intent.putExtra("GoodsName", GoodsName);
                    intent.putExtra("GoodsPrice", GoodsPrice);
                    intent.putExtra("Goodsdiv", Goodsdiv);
                    intent.putExtra("Discount", Discount);
                    intent.putExtra("GoodsGuid", GoodsGuid);
                    intent.putExtra("phones", phones);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    // This screen finishes after starting search, so it is not left on the back
                    // stack behind it.
                    finish();
                }
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the down event of Back: it reopens ShopActivity with the same product
        // extras, finishes, and returns true so the default back handling does not also run. Other
        // keys and the up event go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(this, ShopActivity.class);
            intent.putExtra("GoodsGuid", GoodsGuid);
            intent.putExtra("GoodsName", GoodsName);
            intent.putExtra("GoodsPrice", GoodsPrice);
            intent.putExtra("Goodsdiv", Goodsdiv);
            intent.putExtra("Discount", Discount);
            intent.putExtra("phones", phones);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.in, R.anim.out);
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }
}
