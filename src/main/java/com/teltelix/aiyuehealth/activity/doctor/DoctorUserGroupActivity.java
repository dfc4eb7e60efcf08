/*
 * Shows a paged list of groups in an XRecyclerView and, when a group is tapped, fetches its
 * members and opens DoctorCustomerServiceActivity with type "群发消息". Groups come 20 per page. Each
 * PDoctorUserGroup reply is merged by FLnkID into list, which the adapter holds by reference, so
 * adding and then notifying is enough to show new rows. A tap stores the row index in postion
 * before asking for members, and VGroupUser reads it back when that reply comes. The adapter's
 * second callback sends PADDoctorUserGroup, and a success message reloads page 1.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.doctor.customerservice.DoctorCustomerServiceActivity;
import com.teltelix.aiyuehealth.adapter.DoctorFzAdapter;
import com.teltelix.aiyuehealth.bean.DoctorUserGroupBean;
import com.teltelix.aiyuehealth.bean.GroupUserDoctorBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

//医生选择分组列表
public class DoctorUserGroupActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorUserGroup, ContractInterface.VPatient.VGroupUser, ContractInterface.VPatient.VADDoctorUserGroup {

    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.doctorusergroup_activity_xrecycler)
    public XRecyclerView doctorusergroupActivityXrecycler;
    public DoctorFzAdapter doctorFzAdapter;
    public ContractInterface.PPatient.PDoctorUserGroup pDoctorUserGroup;
    public ContractInterface.PPatient.PADDoctorUserGroup padDoctorUserGroup;
    public ContractInterface.PPatient.PGroupUser pGroupUser;

    /**
     * Shared with DoctorFzAdapter by reference. It only grows, because replies are merged into it
     * and nothing here clears it.
     */
    public List<DoctorUserGroupBean> list = new ArrayList();
    /**
     * Last page asked for. It goes up before each load-more request, while reloads of page 1 leave
     * it unchanged.
     */
    public int page = 1;
    /**
     * Index into list of the last tapped group. VGroupUser uses it to take that group's FLnkID and
     * name.
     */
    public int postion;

    public int screenHeight, screenWidth;
    public String BenrenPhotoUrl;

    /**
     * chengyuan, nicheng and chengyuanFLnkID are rebuilt in each VGroupUser and passed on as
     * extras.
     */
    public String chengyuan = "";
    public String nicheng = "";
    public String chengyuanFLnkID = "";

    public String MeFLnkID;
    @Override
    public int getLayout() {
        return R.layout.activity_doctor_user_group;
    }

    @Override
    public void setcCreate() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        pGroupUser = new MyPresenter(this);
        // Both extras are only forwarded unchanged to DoctorCustomerServiceActivity.
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");

        addshipaddressText.setText("选择分组");
        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pDoctorUserGroup = new MyPresenter(this);
        padDoctorUserGroup = new MyPresenter(this);

        // Asks for the first page of 20 rows; VDoctorUserGroup handles the reply.
        pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorUserGroupActivity.this), "1", "20");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        doctorusergroupActivityXrecycler.setLayoutManager(layoutManager);
        // The screen size is handed to the adapter. Because list is shared, later additions need
        // only notifyDataSetChanged.
        doctorFzAdapter = new DoctorFzAdapter(list, this, screenHeight, screenWidth);
        doctorusergroupActivityXrecycler.setAdapter(doctorFzAdapter);
        ((SimpleItemAnimator) doctorusergroupActivityXrecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        doctorFzAdapter.setListener(new DoctorFzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion1, View view) {
                doctorFzAdapter.getscyy(view);
                // Stored before the request, because the reply handler has no other way to know
                // which group was tapped.
                postion = postion1;

                pGroupUser.PGroupUser(Configs.vercoe + "", AppUtils.getToken(DoctorUserGroupActivity.this), "1", "20", list.get(postion1).getFLnkID());
            }

            @Override
            public void onItemClick1(int pstiton, String flnkid, View view) {
                doctorFzAdapter.getscyy(view);
                // Sends the group's flnkid with "2" and an empty value; VADDoctorUserGroup reloads
                // page 1 on success.
                padDoctorUserGroup.PADDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorUserGroupActivity.this), flnkid, "2", "");

            }
        });

        doctorusergroupActivityXrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the indicator and makes no request.
                doctorusergroupActivityXrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Example: after the first page, the first load-more asks for page "2".
                page++;

                pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorUserGroupActivity.this), page + "", "20");
            }
        });
    }

    @Override
    public void VDoctorUserGroup(MassageBean massageBean) {
        // Loading states end on every reply, so loading more goes on after a failed page.
        doctorusergroupActivityXrecycler.loadMoreComplete();
        doctorusergroupActivityXrecycler.refreshComplete();
        if (massageBean.getStatus() == 200) {

            Gson gson = new Gson();
            DoctorUserGroupBean[] doctorUserGroupBeans = gson.fromJson(massageBean.getData(), DoctorUserGroupBean[].class);

            // An incoming group is added only if no row in list has the same FLnkID. Example: list
            // holds A and B and the reply holds A and C, so list ends as A, B, C. An empty array
            // leaves list and the adapter untouched.
            if (doctorUserGroupBeans.length > 0) {
                for (int i = 0; i < doctorUserGroupBeans.length; i++) {
                    boolean okdata = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getFLnkID().equals(doctorUserGroupBeans[i].getFLnkID())) {
                            okdata = true;
                        }
                    }
                    if (!okdata) {
                        list.add(doctorUserGroupBeans[i]);
                    }

                }
                doctorFzAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void VADDoctorUserGroup(String massageBean) {
        // Only this exact message counts as success. Page 1 is fetched again and merged, so groups
        // already listed are not duplicated.
        if (massageBean.equals("操作成功！")) {
            pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorUserGroupActivity.this), "1", "20");
        }
    }

    //小组成员
    @Override
    public void VGroupUser(MassageBean massageBean) {
        // The reply status is not checked here. The three strings are reset first so that a second
        // tap does not append to the previous group's members.
        Gson gson = new Gson();
        GroupUserDoctorBean[] groupUserDoctorBeans = gson.fromJson(massageBean.getData(), GroupUserDoctorBean[].class);
        //拼接成员
        chengyuan = "";
        chengyuanFLnkID = "";
        nicheng = "";

        // Every member adds a trailing separator, the last one included. Example: one member with
        // HZMark "x" and nick "a", another with no HZMark and nick "b", guids g1 and g2, give
        // nicheng "x、b、", chengyuan "a、b、" and chengyuanFLnkID "g1_g2_".
        for (int i = 0; i < groupUserDoctorBeans.length; i++) {
            if (!TextUtils.isEmpty(groupUserDoctorBeans[i].getHZMark())) {
                nicheng = nicheng + groupUserDoctorBeans[i].getHZMark() + "、";
            } else {
                nicheng = nicheng + groupUserDoctorBeans[i].getNickName() + "、";
            }
            chengyuan = chengyuan + groupUserDoctorBeans[i].getNickName() + "、";
            chengyuanFLnkID = chengyuanFLnkID + groupUserDoctorBeans[i].getAYUserGuid() + "_";
        }
        // Started even when the group has no members, with the three strings left empty.
        Intent intent = new Intent(DoctorUserGroupActivity.this, DoctorCustomerServiceActivity.class);
        intent.putExtra("type", "群发消息");
        intent.putExtra("FLnkID", list.get(postion).getFLnkID());
        intent.putExtra("NickName", list.get(postion).getName());
        intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
        intent.putExtra("chengyuan", chengyuan);
        intent.putExtra("chengyuanFLnkID", chengyuanFLnkID);
        intent.putExtra("MeFLnkID", MeFLnkID);
        intent.putExtra("nicheng", nicheng);

        startActivity(intent);

    }
}
