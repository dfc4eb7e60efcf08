/*
 * Shows a doctor's list of linked users, fetched in pages of up to 1000 through one of two
 * presenters chosen by the "type" intent extra: "患者推广员" uses the invite request, and any other
 * value uses the bind request. Replies arrive in VInviteUserData or VBindUserData. Each parses a
 * JSON array, appends to the shared users list, re-sorts it and refreshes the adapter that wraps
 * that same list. The search box opens DoctorSearchActivity and passes on the caller's MeFLnkID
 * and BenrenPhotoUrl.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.doctor.DoctorSearchActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MyFamilyRecordsActivity;
import com.teltelix.aiyuehealth.adapter.DoctorSearchAdapter;
import com.teltelix.aiyuehealth.bean.BindUserBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BindUserDataActivity extends BaseActivity implements ContractInterface.VPatient.VInviteUserData, ContractInterface.VPatient.VBindUserData {
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.userlist)
    public XRecyclerView userlist;
    @BindView(R.id.binduser_relative)
    public RelativeLayout binduserRelative;
    @BindView(R.id.binduser_linear)
    public LinearLayout binduserLinear;
    @BindView(R.id.binduser_edit_relative)
    public RelativeLayout binduserEditRelative;
    public ContractInterface.PPatient.PInviteUserData pInviteUserData;
    public ContractInterface.PPatient.PBindUserData pBindUserData;
    public DoctorSearchAdapter friendAdapter;
    /**
     * Shared with friendAdapter, which was given this same list. Rows are only appended and
     * re-sorted here, never cleared, so each later page adds to what earlier pages loaded.
     */
    public List<User> users = new ArrayList<>();
    public String type;
    /**
     * Matches the "1" sent in the first request; onLoadMore increments before requesting, so the
     * first load-more asks for page 2.
     */
    public int page = 1;
    /**
     * Read from the intent in setcCreate and only forwarded to DoctorSearchActivity.
     */
    public String MeFLnkID = "";
    public String BenrenPhotoUrl = "";

    @Override
    public int getLayout() {
        return R.layout.activity_bind_user_data;
    }

    /**
     * Handles the bind-list reply. The loading indicators stop whatever the status, so a failed
     * request does not leave the list spinning; a status other than 200 changes nothing else.
     */
    @Override
    public void VBindUserData(MassageBean bean) {
        userlist.loadMoreComplete();
        userlist.refreshComplete();
        if (bean.getStatus() == 200) {
            Gson gson = new Gson();
            // The data field is parsed as a JSON array of BindUserBean, and each entry becomes a
            // User with its flag argument set to false.
            BindUserBean[] bindUserBeans = gson.fromJson(bean.getData(), BindUserBean[].class);
            if (bindUserBeans.length > 0) {
                binduserRelative.setVisibility(View.VISIBLE);
                binduserLinear.setVisibility(View.GONE);
            	for (int i = 0; i < bindUserBeans.length; i++) {
                    users.add(new User(bindUserBeans[i].getNickName(), bindUserBeans[i].getPhotoUrl(), bindUserBeans[i].getFLnkID(), false, bindUserBeans[i].getHZMark(), bindUserBeans[i].getMobileNo()));
                }
                // Sorts the whole accumulated list by User's natural order, so rows from a new
                // page can land between earlier rows and item positions shift.
                Collections.sort(users);
                friendAdapter.notifyDataSetChanged();
            } else {
                // The empty-state view replaces the list only when nothing has been loaded at all;
                // e.g. with 3 users from page 1, an empty page 2 keeps the list showing because
                // users.size() is 3.
                if (users.size()==0) {
                    binduserRelative.setVisibility(View.GONE);
                    binduserLinear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void VInviteUserData(MassageBean bean) {
        userlist.loadMoreComplete();
        userlist.refreshComplete();
        if (bean.getStatus() == 200) {
            Gson gson = new Gson();
            BindUserBean[] bindUserBeans = gson.fromJson(bean.getData(), BindUserBean[].class);
            if (bindUserBeans.length > 0) {
                binduserRelative.setVisibility(View.VISIBLE);
                binduserLinear.setVisibility(View.GONE);
                for (int i = 0; i < bindUserBeans.length; i++) {
                    users.add(new User(bindUserBeans[i].getNickName(), bindUserBeans[i].getPhotoUrl(), bindUserBeans[i].getFLnkID(), false, bindUserBeans[i].getHZMark(), bindUserBeans[i].getMobileNo()));
                }
                Collections.sort(users);
                friendAdapter.notifyDataSetChanged();
            } else {
                if (users.size()==0) {
                    binduserRelative.setVisibility(View.GONE);
                    binduserLinear.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press closes the screen directly and consumes the event; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setcCreate() {
        // All three extras come from the starting intent; type picks the title text, which request
        // is sent and whether rows respond to taps.
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        type = getIntent().getStringExtra("type");
        pInviteUserData = new MyPresenter<>(this);
        pBindUserData = new MyPresenter<>(this);
        if (type.equals("患者推广员")) {
            addshipaddressText.setText("推广患者");
            // Asks for page 1 with a page size of 1000; only the invite request takes the extra
            // trailing argument.
            pInviteUserData.PInviteUserData(Configs.vercoe + "", AppUtils.getToken(this), "1", "1000", "1");
        } else {
            addshipaddressText.setText("我的患者");
            pBindUserData.PBindUserData(Configs.vercoe + "", AppUtils.getToken(this), "1", "1000");
        }
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userlist.setLayoutManager(linearLayoutManager);
        // The adapter receives the users list itself, so rows the callbacks append appear after
        // notifyDataSetChanged.
        friendAdapter = new DoctorSearchAdapter(users, this, type);
        userlist.setAdapter(friendAdapter);
        friendAdapter.setListener(new DoctorSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String str) {
                // Only in bind mode does a tap open MyFamilyRecordsActivity with the tapped user's
                // AYUserGuid; position indexes into the sorted users list.
                if (!type.equals("患者推广员")){
                    Intent intent = new Intent(BindUserDataActivity.this, MyFamilyRecordsActivity.class);
                    intent.putExtra("type", "医生端");
                    intent.putExtra("UserGuid", users.get(position).getAYUserGuid());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick1(int position) {

            }
        });
        userlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the indicator; no request is sent and the list is
                // kept as is.
                userlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                // Load the next page of the same list that was loaded first
                if (!TextUtils.isEmpty(type) && type.equals("患者推广员")) {
                    pInviteUserData.PInviteUserData(Configs.vercoe + "", AppUtils.getToken(BindUserDataActivity.this), page + "", "1000", "1");
                } else {
                    pBindUserData.PBindUserData(Configs.vercoe + "", AppUtils.getToken(BindUserDataActivity.this), page + "", "1000");
                }
            }
        });

        binduserEditRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is acted on only when Configs.Utils.isFastClick() returns true;
                // otherwise it is dropped.
                if (Configs.Utils.isFastClick()){
                    Intent intent = new Intent(BindUserDataActivity.this, DoctorSearchActivity.class);
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("typeshenfen", "医生端我的患者");
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("MessageType", "其他");
                    startActivity(intent);
                }
            }
        });
    }
}
