/*
 * Shows a list of users fetched from the server, sorted and indexed by a side letter bar, with a
 * search entry that opens DoctorSearchActivity. setcCreate reads two intent extras, wires the
 * views and listeners, and sends the first request for page 1. Each response arrives in
 * VInviteUserData, which appends to the shared users list, re-sorts it and refreshes the adapter.
 * Load-more raises page and repeats the request, so users grows across pages and is never cleared
 * here. Either the list or the empty-state layout is shown, depending on whether any users have
 * arrived.
 */
package com.teltelix.aiyuehealth.activity.doctor.customerservice;

import android.content.Intent;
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
import com.teltelix.aiyuehealth.adapter.FriendAdapter;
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

public class InviteDoctorDataActivity extends BaseActivity implements ContractInterface.VPatient.VInviteUserData {
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.userlist)
    public XRecyclerView userlist;
    @BindView(R.id.invitedoctor_relative)
    public RelativeLayout invitedoctorRelative;
    @BindView(R.id.invitedoctor_linear)
    public LinearLayout invitedoctorLinear;
    @BindView(R.id.invitedoctor_edit_relative)
    public RelativeLayout invitedoctorEditRelative;
    @BindView(R.id.sidebar)
    public SideBar sidebar;
    /**
     * Created in setcCreate before the loading listener is set, so onLoadMore always finds it.
     */
    public ContractInterface.PPatient.PInviteUserData pInviteUserData;
    public FriendAdapter friendAdapter;
    /**
     * Backing list shared by reference with friendAdapter; VInviteUserData appends to it and sorts
     * it in place, and the adapter sees the change after notifyDataSetChanged.
     */
    public List<User> users = new ArrayList<>();
    /**
     * Both are overwritten from intent extras in setcCreate, so the "" defaults only last until
     * then; a missing extra leaves null.
     */
    public String MeFLnkID = "", BenrenPhotoUrl = "";
    /**
     * Number of the last requested page; it starts at 1 to match the first request.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_invite_doctor_data;
    }


    @Override
    public void setcCreate() {
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");//当前用户的photourl
        addshipaddressText.setText("推广医生");
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The presenter gets this activity as its view, so its results come back through
        // VInviteUserData.
        pInviteUserData = new MyPresenter<>(InviteDoctorDataActivity.this);
        // Arguments are the version code, the token, page "1", page size "1000" and "2", all
        // passed as strings.
        pInviteUserData.PInviteUserData(Configs.vercoe + "", AppUtils.getToken(InviteDoctorDataActivity.this), "1", "1000", "2");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        userlist.setLayoutManager(manager);
        friendAdapter = new FriendAdapter(users, this);
        userlist.setAdapter(friendAdapter);
        friendAdapter.setListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick1(int position) {
            }

            @Override
            public void onItemClick(int position, String data) {
                // Removes the text returned by AppUtils.getSettings from BenrenPhotoUrl, so the
                // value later passed to DoctorSearchActivity no longer contains it; position and
                // data are not used.
                BenrenPhotoUrl = BenrenPhotoUrl.replace(AppUtils.getSettings(InviteDoctorDataActivity.this), "");
            }
        });
        userlist.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                //刷新动画关闭
                userlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the call, so the first load-more asks for page 2.
                page++;
                pInviteUserData.PInviteUserData(Configs.vercoe + "", AppUtils.getToken(InviteDoctorDataActivity.this), page + "", "1000", "2");
            }
        });
        sidebar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // Scans users in sorted order and scrolls to the first one whose getStart equals
                // the chosen letter, ignoring case; choosing "b" jumps to the first user starting
                // with "B", and with no match the list stays where it is.
                for (int i = 0; i < users.size(); i++) {
                    if (selectStr.equalsIgnoreCase(users.get(i).getStart())) {
                        userlist.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
        invitedoctorEditRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current photo URL and MeFLnkID to the search screen, together with
                // two fixed strings.
                Intent intent = new Intent(InviteDoctorDataActivity.this, DoctorSearchActivity.class);
                intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                intent.putExtra("typeshenfen", "医生端我的医生");
                intent.putExtra("MeFLnkID", MeFLnkID);
                intent.putExtra("MessageType", "其他");
                startActivity(intent);
            }
        });
    }

    @Override
    public void VInviteUserData(MassageBean bean) {
        // Only status 200 is handled; any other status leaves the list and the views as they are.
        if (bean.getStatus() == 200) {
            Gson gson = new Gson();
            // data is parsed as a JSON array of DoctorUserBean.
            DoctorUserBean[] userBean = gson.fromJson(bean.getData(), DoctorUserBean[].class);
            // Both loading states are ended on every successful response, whether it answers the
            // first request or a load-more.
            userlist.loadMoreComplete();
            userlist.refreshComplete();
            if (userBean.length > 0) {
                invitedoctorRelative.setVisibility(View.VISIBLE);
                invitedoctorLinear.setVisibility(View.GONE);
                for (int i = 0; i < userBean.length; i++) {
                    // Each bean becomes a User built from its nick name, photo URL, FLnkID, false
                    // and HZMark.
                    users.add(new User(userBean[i].getNickName(), userBean[i].getPhotoUrl(), userBean[i].getFLnkID(), false, userBean[i].getHZMark()));
                }
                // Sorting the whole list after each append keeps the order the side bar scan
                // depends on; because new rows can land anywhere, the whole adapter is refreshed.
                Collections.sort(users);
                friendAdapter.notifyDataSetChanged();
            } else {
                // An empty page shows the empty-state layout only when nothing was loaded before;
                // an empty later page keeps the current list visible.
                if (users.size() == 0) {
                    invitedoctorRelative.setVisibility(View.GONE);
                    invitedoctorLinear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is handled on its down action by closing the activity and consuming the
        // event; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
