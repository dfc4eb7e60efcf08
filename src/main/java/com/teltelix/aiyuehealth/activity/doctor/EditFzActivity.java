/*
 * Shows the members of one group in a GridView, fetched 20 at a time by the group's FLnkID. Each
 * successful reply is merged into Recyclerlist by AYUserGuid, and a placeholder member with
 * nickname "本地数据1" is kept as the last item. onResume clears the list and reloads from page 1. The
 * adapter's second callback asks for the next page only when PDQQ allows it. An item named "添加成员"
 * opens DoctorAddUserActivity for this group.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.DoctorEditFzAdapter;
import com.teltelix.aiyuehealth.bean.GroupUserDoctorBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EditFzActivity extends BaseActivity implements ContractInterface.VPatient.VGroupUser,ContractInterface.VPatient.VChooseGroupUser {
    @BindView(R.id.doctor_activityeditfz_finisha1)
    public LinearLayout doctorActivityeditfzFinisha1;
    @BindView(R.id.doctor_activityeditfz_finisha)
    public ImageView doctorActivityeditfzFinisha;
    @BindView(R.id.doctor_activityeditfz_edittext)
    public EditText doctorActivityeditfzEdittext;
    @BindView(R.id.doctor_activityeditfz_clear)
    public ImageView doctorActivityeditfzClear;
    @BindView(R.id.doctor_activityeditfz_bianji)
    public Button doctorActivityeditfzBianji;
    @BindView(R.id.doctor_activityeditfz_recyclerview)
    public GridView doctorActivityeditfzRecyclerview;
    public ContractInterface.PPatient.PChooseGroupUser pChooseGroupUser;
    public ContractInterface.PPatient.PGroupUser pGroupUser;
    public DoctorEditFzAdapter doctorEditFzAdapter;
    /**
     * Backs the adapter by reference. After a successful reply it ends with the placeholder item.
     */
    public List<GroupUserDoctorBean> Recyclerlist = new ArrayList();
    /**
     * Reset to 1 in onResume and raised by one for each load-more request.
     */
    public int page = 1;
    /**
     * Load-more from onItemClick1 runs only while this is true. A request sets it false until its
     * reply: a non-empty page sets it true again, an empty page leaves it false.
     */
    public boolean PDQQ = false;
    public String name;
    public String FLnkID;
    public String BenrenPhotoUrl;
    public String MeFLnkID;
    @Override
    public int getLayout() {
        return R.layout.activity_edit_fz;
    }

    @Override
    public void setcCreate() {
        // name is shown in the edit text. FLnkID identifies the group for every member request and
        // is passed on as DUGGuid.
        name = getIntent().getStringExtra("name");
        FLnkID = getIntent().getStringExtra("FLnkID");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");

        // Set before the watcher is added, so the clear button's visibility is not updated for
        // this first text.
        doctorActivityeditfzEdittext.setText(name);
        // onResume uses these presenters and the adapter built below, so all of them must exist
        // before the first resume.
        pGroupUser = new MyPresenter(this);
        pChooseGroupUser = new MyPresenter(this);
        doctorActivityeditfzFinisha1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doctorActivityeditfzBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen the same way the back control does.
                finish();
            }
        });
        doctorActivityeditfzClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctorActivityeditfzEdittext.setText("");
            }
        });
        doctorActivityeditfzEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field has text.
                if (s.length() > 0) {
                    doctorActivityeditfzClear.setVisibility(View.VISIBLE);
                } else {
                    doctorActivityeditfzClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        doctorEditFzAdapter = new DoctorEditFzAdapter(Recyclerlist, EditFzActivity.this);
        doctorActivityeditfzRecyclerview.setAdapter(doctorEditFzAdapter);


        doctorEditFzAdapter.setListener(new DoctorEditFzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String name) {

                // Branches on the item's text; "查看患者信息" does nothing.
                if (name.equals("查看患者信息")) {

                } else if (name.equals("添加成员")) {
                    // Passes MeFLnkID and this group's FLnkID as DUGGuid. The list reloads in
                    // onResume on return.
                    Intent intent = new Intent(EditFzActivity.this, DoctorAddUserActivity.class);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("DUGGuid", FLnkID);
                    startActivity(intent);
                } else {
                    // Any other item unchecks every member.
                    for (int i = 0; i < Recyclerlist.size(); i++) {
                        Recyclerlist.get(i).setChech(false);
                    }
                    doctorEditFzAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClick1(int position) {
                if (PDQQ) {
                    // Cleared before sending, so repeated calls cannot ask for another page before
                    // the reply comes.
                    PDQQ = false;
                    page++;
                    pGroupUser.PGroupUser(Configs.vercoe + "", AppUtils.getToken(EditFzActivity.this), page + "", "20", FLnkID);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared and reloaded from page 1 on every resume, so members added in
        // DoctorAddUserActivity appear on return.
        page = 1;
        Recyclerlist.clear();
        doctorEditFzAdapter.notifyDataSetChanged();
        pGroupUser.PGroupUser(Configs.vercoe + "", AppUtils.getToken(EditFzActivity.this), "1", "20", FLnkID);
    }

    @Override
    public void VGroupUser(MassageBean massageBean) {
        // Other statuses change nothing, so after a load-more request PDQQ stays false.
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            GroupUserDoctorBean[] groupUserDoctorBeans = gson.fromJson(massageBean.getData(), GroupUserDoctorBean[].class);
            // The placeholder of the previous reply goes, so only one stays, at the end.
            if (Recyclerlist.size() > 0 && "本地数据1".equals(Recyclerlist.get(Recyclerlist.size() - 1).getNickName())) {
                Recyclerlist.remove(Recyclerlist.size() - 1);
            }
            // Example: list m1, m2, placeholder and a reply of m2, m3 give m1, m2, m3,
            // placeholder, with PDQQ true.
            if (groupUserDoctorBeans.length > 0) {
                for (int i = 0; i < groupUserDoctorBeans.length; i++) {
                    boolean okdata = false;
                    for (int j = 0; j < Recyclerlist.size(); j++) {
                        if (groupUserDoctorBeans[i].getAYUserGuid().equals(Recyclerlist.get(j).getAYUserGuid())) {
                            okdata = true;
                        }

                    }
                    if (!okdata) {
                        Recyclerlist.add(groupUserDoctorBeans[i]);
                    }
                }
                GroupUserDoctorBean groupUserDoctorBean = new GroupUserDoctorBean();
                groupUserDoctorBean.setNickName("本地数据1");
                Recyclerlist.add(groupUserDoctorBean);


                doctorEditFzAdapter.notifyDataSetChanged();
                PDQQ = true;
            } else {
                // An empty page ends paging and puts the placeholder back, so the list still ends
                // with it.
                PDQQ = false;
                GroupUserDoctorBean groupUserDoctorBean = new GroupUserDoctorBean();
                groupUserDoctorBean.setNickName("本地数据1");
                Recyclerlist.add(groupUserDoctorBean);
                doctorEditFzAdapter.notifyDataSetChanged();


            }


        }
    }

    @Override
    public void VChooseGroupUser(String massageBean) {
        // On this exact success message, page 1 is fetched again and merged, without clearing the
        // list or resetting page.
        if (massageBean.equals("操作成功！")) {
            pGroupUser.PGroupUser(Configs.vercoe + "", AppUtils.getToken(EditFzActivity.this), "1", "20", FLnkID);
        }

    }
}
