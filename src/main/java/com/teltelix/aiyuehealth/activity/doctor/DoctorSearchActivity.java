/*
 * Searches a list of users loaded once at start and filters it in memory as text is typed, then
 * opens a screen for the tapped result. The typeshenfen extra picks the source: "医生端我的医生" loads
 * through PInviteUserData and any other value loads through PDoctorUser, and both replies fill
 * users in sorted order. A TextWatcher copies matching entries from users into doctocrsearchlist,
 * the list the adapter was built with, and the item listener reads the tapped row from that same
 * list. setcCreate calls equals on types, so the typeshenfen extra must be present.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.show.MyFamilyRecordsActivity;
import com.teltelix.aiyuehealth.adapter.DoctorSearchAdapter;
import com.teltelix.aiyuehealth.bean.DoctorUserBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.User;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoctorSearchActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorUser, ContractInterface
        .VPatient.VInviteUserData {
    @BindView(R.id.doctor_search_edit)
    public EditText doctorSearchEdit;
    @BindView(R.id.doctor_search_textview_linear)
    public LinearLayout doctorSearchTextviewLinear;
    @BindView(R.id.doctor_search_recyclerview)
    public RecyclerView doctorSearchRecyclerview;

    public ContractInterface.PPatient.PDoctorUser pDoctorUser;
    public ContractInterface.PPatient.PInviteUserData pInviteUserData;

    @Override
    public int getLayout() {
        return R.layout.activity_doctor_search;
    }

    public String GoodsGuid;
    public String GoodsName;
    public String GoodsPrice;
    public String Goodsdiv;
    public String Discount;
    public String phones;
    /**
     * Passed to the DoctorSearchAdapter constructor.
     */
    public String type;
    /**
     * Mode taken from the typeshenfen extra; it picks the data source, the match rule and what a
     * tap opens.
     */
    public String types;
    public String BenrenPhotoUrl;
    public String MeFLnkID;
    /**
     * The results currently shown by the adapter; rebuilt on every text change.
     */
    public List<User> doctocrsearchlist = new ArrayList<>();
    public DoctorSearchAdapter doctorSearchAdapter;
    /**
     * Every loaded user, sorted; this is what the search filters. It stays empty until a reply
     * with at least one row arrives.
     */
    public List<User> users = new ArrayList<>();

    @Override
    public void setcCreate() {
        GoodsGuid = getIntent().getStringExtra("GoodsGuid");
        GoodsName = getIntent().getStringExtra("GoodsName");
        GoodsPrice = getIntent().getStringExtra("GoodsPrice");
        Goodsdiv = getIntent().getStringExtra("Goodsdiv");
        Discount = getIntent().getStringExtra("Discount");
        phones = getIntent().getStringExtra("phones");
        type = getIntent().getStringExtra("type");
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        types = getIntent().getStringExtra("typeshenfen");

        doctorSearchTextviewLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pDoctorUser = new MyPresenter<>(this);
        pInviteUserData = new MyPresenter<>(this);
        if (types.equals("医生端我的医生")) {
            // Requests page 1 with a size of 1000 in a single call. There is no further paging, so
            // only those rows can be searched.
            pInviteUserData.PInviteUserData(Configs.vercoe + "", AppUtils.getToken(this), "1", "1000", "2");
        } else {
            pDoctorUser.PDoctorUser(Configs.vercoe + "", AppUtils.getToken(this));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        doctorSearchRecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter keeps doctocrsearchlist by reference, so the filter only refills it and
        // calls notify.
        doctorSearchAdapter = new DoctorSearchAdapter(doctocrsearchlist, this, type);
        doctorSearchRecyclerview.setAdapter(doctorSearchAdapter);

        doctorSearchAdapter.setListener(new DoctorSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String UserGuid) {
                if (types.equals("医生端通讯录")) {
                    // Address-book mode opens MEXQActivity with the tapped user's id, name, photo
                    // and HZMark, plus the caller's own photo and id passed through.
                    Intent intent = new Intent(DoctorSearchActivity.this, MEXQActivity.class);
                    intent.putExtra("FLnkID", doctocrsearchlist.get(position).getAYUserGuid());
                    intent.putExtra("NickName", doctocrsearchlist.get(position).getName());
                    intent.putExtra("PhotoUrl", doctocrsearchlist.get(position).getPhotoUrl());
                    intent.putExtra("BenrenPhotoUrl", BenrenPhotoUrl);
                    intent.putExtra("MeFLnkID", MeFLnkID);
                    intent.putExtra("HZMark", doctocrsearchlist.get(position).getHZMark());
                    intent.putExtra("type", "\u641c\u7d20\u901a\u8baf\u5f55");
                    startActivity(intent);
                } else if (types.equals("医生端我的患者")) {
                    // Patient mode opens MyFamilyRecordsActivity for the tapped user's guid.
                    Intent intent = new Intent(DoctorSearchActivity.this, MyFamilyRecordsActivity.class);
                    intent.putExtra("type", "医生端");
                    intent.putExtra("UserGuid", doctocrsearchlist.get(position).getAYUserGuid());
                    startActivity(intent);
                } else if (types.equals("医生端分享")) {

                } else {

                }
            }

            @Override
            public void onItemClick1(int position) {
            }
        });

        doctorSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only when users has loaded and the text is not empty; otherwise the
                // results view is hidden, so clearing the box hides it. The filter runs only when
                // the text changes, so text typed before the users arrive is not filtered again
                // when they do.
                if (users.size() > 0 & !TextUtils.isEmpty(s)) {
                    doctorSearchRecyclerview.setVisibility(View.VISIBLE);
                    // Results are rebuilt from all users on each change, not narrowed from the
                    // previous results.
                    doctocrsearchlist.clear();
                    for (int i = 0; i < users.size(); i++) {
                        if (types.equals("医生端我的医生")) {
                            // My-doctor mode matches a case-sensitive substring of the name only
                            // and stores an empty HZMark. For example, "Li" matches "Li Na" and
                            // "Wang Li" but not "li".
                            if (users.get(i).getName().indexOf(s.toString()) != -1) {
                                doctocrsearchlist.add(new User(users.get(i).getNickName(), users.get(i).getPhotoUrl(), users.get(i).getAYUserGuid(), false, ""));
                            }
                        } else {
                            // Other modes also match on HZMark, so text that appears only in a
                            // user's HZMark still lists that user.
                            if (users.get(i).getName().indexOf(s.toString()) != -1 || users.get(i).getHZMark().indexOf(s.toString()) != -1) {
                                doctocrsearchlist.add(new User(users.get(i).getNickName(), users.get(i).getPhotoUrl(), users.get(i).getAYUserGuid(), false,
                                        users.get(i).getHZMark()));
                            }
                        }
                    }
                    doctorSearchAdapter.notifyDataSetChanged();
                } else {
                    doctorSearchRecyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void VDoctorUser(MassageBean massageBean) {
        if (massageBean.getStatus() == 200) {
            // Parses the data payload as a JSON array. A status other than 200, or an empty array,
            // leaves the previous users in place.
            DoctorUserBean[] beans = new Gson().fromJson(massageBean.getData(), DoctorUserBean[].class);
            if (beans.length > 0) {
                // Replaces the list rather than appending to it, so a repeated reply adds no
                // duplicates.
                users.clear();
                for (int i = 0; i < beans.length; i++) {
                    users.add(new User(beans[i].getNickName(), beans[i].getPhotoUrl(), beans[i].getAYUserGuid(), false, beans[i].getHZMark()));
                }
                // Sorted by User's own compareTo.
                Collections.sort(users);
            }
        }
    }

    @Override
    public void VInviteUserData(MassageBean massageBean) {
        if (massageBean.getStatus() == 200) {
            DoctorUserBean[] beans = new Gson().fromJson(massageBean.getData(), DoctorUserBean[].class);
            if (beans.length > 0) {
                users.clear();
                for (int i = 0; i < beans.length; i++) {
                    users.add(new User(beans[i].getNickName(), beans[i].getPhotoUrl(), beans[i].getAYUserGuid(), false, beans[i].getHZMark()));
                }
                Collections.sort(users);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles the back key on key-down by finishing and consuming the event, so the default
        // back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
