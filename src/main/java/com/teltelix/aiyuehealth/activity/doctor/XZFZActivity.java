/*
 * Shows the doctor's user groups in a paged list that can be refreshed and extended, and lets the
 * user create a group or pick one and submit it. setcCreate builds three MyPresenter instances,
 * requests page 1 and installs every listener. The list reply lands in VDoctorUserGroup, group
 * creation in VADDoctorUserGroup and the choice in VChooseGroupUser. A row tap only records the
 * group's FLnkID, name and index in fields, and the bianji button later sends that recorded
 * FLnkID. Both the back arrow and a successful choice open MEXQActivity with the four extras this
 * screen received plus MeFLnkID, then finish this screen.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.ADDoctorUserGroupAdapter;
import com.teltelix.aiyuehealth.bean.DoctorUserGroupBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XZFZActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorUserGroup, ContractInterface.VPatient.VADDoctorUserGroup, ContractInterface.VPatient.VChooseGroupUser {

    @BindView(R.id.xzfzactivity_finisha)
    public ImageView xzfzactivityFinisha;
    @BindView(R.id.xzfzactivity_bianji)
    public Button xzfzactivityBianji;
    @BindView(R.id.xzfzactivity_addfenzhu)
    public LinearLayout xzfzactivityAddfenzhu;
    @BindView(R.id.xzfzactivity_xrecyclerview)
    public XRecyclerView xzfzactivityXrecyclerview;
    /**
     * Presenter for the paged group list. It is assigned in setcCreate before the first request,
     * as are the other two presenter fields.
     */
    public ContractInterface.PPatient.PDoctorUserGroup pDoctorUserGroup;
    /**
     * One-based page number of the list request. Refresh and a successful group creation set it
     * back to 1, load-more increments it, and VDoctorUserGroup reads it to choose between
     * replacing and appending rows.
     */
    public int page = 1;
    /**
     * Only notifyDataSetChanged is used on it, so every load redraws all rows.
     */
    public ADDoctorUserGroupAdapter adDoctorUserGroupAdapter;
    /**
     * Loaded groups in display order; the position given to onItemClick indexes straight into it.
     */
    public List<DoctorUserGroupBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PADDoctorUserGroup padDoctorUserGroup;
    /**
     * FLnkID of the last tapped group. While it is empty, the bianji button only shows a toast and
     * sends nothing.
     */
    public String FLnkIDs="";
    /**
     * Index in list of the last tapped row.
     */
    public int postions=0;
    /**
     * Name of the last tapped group, null until a row is tapped; it is forwarded as the fenzu
     * extra after a successful choice.
     */
    private String fenzuName;
    /**
     * These come from the starting intent in setcCreate and go back out unchanged on both paths to
     * MEXQActivity.
     */
    public String FLnkID;
    public String NickName;
    public String MeFLnkID;
    public String PhotoUrl;
    public String BenrenPhotoUrl;
    public ContractInterface.PPatient.PChooseGroupUser pChooseGroupUser;

    @Override
    public int getLayout() {
        return R.layout.activity_x_z_f_z;
    }

    @Override
    public void VDoctorUserGroup(MassageBean massageBean) {
        // Only a 200 status with at least one group changes the rows. An empty array leaves the
        // old rows in place.
        // Loading states end on every reply, so loading more goes on after a failed page.
        xzfzactivityXrecyclerview.loadMoreComplete();
        xzfzactivityXrecyclerview.refreshComplete();
        if (massageBean.getStatus() == 200) {
            // Gson maps the data string, a JSON array, straight to DoctorUserGroupBean elements.
            DoctorUserGroupBean[] UserGroupBeans = new Gson().fromJson(massageBean.getData(), DoctorUserGroupBean[].class);
            if (UserGroupBeans.length > 0) {
                // A page 1 response replaces the whole list; later pages are appended.
                if (page == 1) {
                    list.clear();
                }
                // If page 1 returned 20 groups, page 2's groups are appended from index 20 onward.
                list.addAll(java.util.Arrays.asList(UserGroupBeans));
                adDoctorUserGroupAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Order of setup: presenters, the initial list request, intent extras and click listeners, and
     * last the layout manager, adapter and loading listener.
     */
    @Override
    public void setcCreate() {
        pDoctorUserGroup = new MyPresenter(this);
        padDoctorUserGroup = new MyPresenter(this);
        pChooseGroupUser = new MyPresenter(this);
        // The first request passes the literal "1", matching page's initial value, with the same
        // "20" used by every list request.
        pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(this), "1", "20");
        Intent intent = getIntent();
        FLnkID = intent.getStringExtra("FLnkID");
        NickName = intent.getStringExtra("NickName");
        PhotoUrl = intent.getStringExtra("PhotoUrl");
        BenrenPhotoUrl = intent.getStringExtra("BenrenPhotoUrl");
        // The back arrow does not simply close. It reopens MEXQActivity with the received extras,
        // without fenzu, and finishes this screen.
        xzfzactivityFinisha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(XZFZActivity.this, com.teltelix.aiyuehealth.activity.doctor.MEXQActivity.class);
                intent.putExtra("FLnkID", FLnkID);
                intent.putExtra("NickName", NickName);
                intent.putExtra("PhotoUrl", PhotoUrl);
                intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                intent.putExtra("MeFLnkID", MeFLnkID);
                startActivity(intent);
                finish();
            }
        });
        /*加人*/
        xzfzactivityBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action runs only when Configs.Utils.isFastClick() returns true; the
                // add-group button uses the same check.
                if (Configs.Utils.isFastClick()) {
                    if (!TextUtils.isEmpty(FLnkIDs)) {
                        // Sends the recorded FLnkIDs. The outcome arrives in VChooseGroupUser,
                        // which leaves the screen only on the exact success string.
                        pChooseGroupUser.PChooseGroupUser(Configs.vercoe + "",AppUtils.getToken(XZFZActivity.this),FLnkIDs,"");
                    } else {
                        Toast.makeText(XZFZActivity.this, "\u8bf7\u9009\u62e9\u5206\u7ec4", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
        xzfzactivityAddfenzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    // The dialog is shown before its views are looked up; the two TextViews inside
                    // act as confirm and cancel.
                    AlertDialog dialog = new AlertDialog.Builder(XZFZActivity.this).create();
                    View inflate = View.inflate(XZFZActivity.this, R.layout.alertdialog_linear, null);
                    dialog.setView(inflate);
                    dialog.show();
                    EditText et_name = (EditText) inflate.findViewById(R.id.alertdialog_edit);
                    TextView viewById = (TextView) inflate.findViewById(R.id.alertdialog_qvxiao);
                    TextView confirmButton = (TextView) inflate.findViewById(R.id.alertdialog_queding);
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String Name = et_name.getText().toString();
                            // Only an empty name is rejected, with a toast and the dialog left
                            // open; a name made of spaces passes.
                            if (TextUtils.isEmpty(Name)) {
                                Toast.makeText(XZFZActivity.this, "\u5206\u7ec4\u540d\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                            } else {
                                padDoctorUserGroup.PADDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(XZFZActivity.this), "00000000-0000-0000-0000-000000000000", "1", Name);
                                // The dialog closes as soon as the request is sent; the list
                                // reloads from VADDoctorUserGroup, not here.
                                dialog.dismiss();
                            }
                        }
                    });
                    viewById.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xzfzactivityXrecyclerview.setLayoutManager(layoutManager);
        // The adapter receives the same list field that VDoctorUserGroup clears and fills.
        adDoctorUserGroupAdapter = new ADDoctorUserGroupAdapter(list, this,1);
        xzfzactivityXrecyclerview.setAdapter(adDoctorUserGroupAdapter);
        adDoctorUserGroupAdapter.setListener(new ADDoctorUserGroupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String url, int postion) {
                // A tap only records the selection, and the url argument is ignored. Tapping
                // another row replaces all three values, and nothing is sent until bianji is
                // pressed.
                FLnkIDs=list.get(postion).getFLnkID();
                fenzuName=list.get(postion).getName();
                postions=postion;
            }

            @Override
            public void onItemClick1(int postion) {

            }
        });
        xzfzactivityXrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to page 1.
                page = 1;
                pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(XZFZActivity.this), page+"", "20");
            }

            @Override
            public void onLoadMore() {
                // page rises before the request, so the first load-more after startup asks for
                // page 2. A reply with no groups leaves page at the new value.
                page++;
                pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(XZFZActivity.this), page+"", "20");
            }
        });
    }

    /**
     * Reacts only to a reply equal to one fixed success string; any other message is ignored with
     * no feedback. On a match the list reloads from page 1, and because page is reset first,
     * VDoctorUserGroup replaces the rows instead of appending.
     */
    @Override
    public void VADDoctorUserGroup(String message) {
        if (message.equals("\u64cd\u4f5c\u6210\u529f\uff01")) {
            page = 1;
            pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(this), "1", "20");
        }
    }

    @Override
    public void VChooseGroupUser(String message) {
        // On this exact message, the group name saved at the last row tap is passed as
        // "fenzu".
        if (message.equals("\u64cd\u4f5c\u6210\u529f\uff01")) {
            Intent intent = new Intent(XZFZActivity.this, com.teltelix.aiyuehealth.activity.doctor.MEXQActivity.class);
            intent.putExtra("FLnkID", FLnkID);
            intent.putExtra("NickName", NickName);
            intent.putExtra("PhotoUrl", PhotoUrl);
            intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
            intent.putExtra("MeFLnkID", MeFLnkID);
            intent.putExtra("fenzu", fenzuName);
            // finish() takes this screen off the back stack, so going back from MEXQActivity does
            // not return here.
            startActivity(intent);
            finish();
        }

    }
}
