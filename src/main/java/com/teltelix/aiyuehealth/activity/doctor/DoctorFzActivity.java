/*
 * Shows a paged list of DoctorUserGroupBean groups and lets the user open, add or delete a group.
 * setcCreate wires the views and both presenters and requests page 1, onResume clears the list and
 * requests page 1 again, and onLoadMore asks for the next page. Page replies come back to
 * VDoctorUserGroup, which merges new rows into the list the adapter shares. Adds and deletes go
 * through a second presenter whose text reply reaches VADDoctorUserGroup, and the types field and
 * the pendingDeletes queue tell that callback which request it answers. setcCreate must run before
 * onResume, because onResume uses the adapter that setcCreate creates.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.DoctorFzAdapter;
import com.teltelix.aiyuehealth.bean.DoctorUserGroupBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorFzActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorUserGroup, ContractInterface.VPatient
        .VADDoctorUserGroup {
    @BindView(R.id.doctorfz_activity_xrecycler)
    public XRecyclerView doctorfzActivityXrecycler;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.doctorfz_activity_Linear)
    public LinearLayout doctorfzActivityLinear;

    /**
     * Fetches pages of groups; its replies arrive in VDoctorUserGroup.
     */
    public ContractInterface.PPatient.PDoctorUserGroup pDoctorUserGroup;

    /**
     * Sends add and delete requests; its text replies arrive in VADDoctorUserGroup.
     */
    public ContractInterface.PPatient.PADDoctorUserGroup padDoctorUserGroup;

    /**
     * Screen size in pixels, read once in setcCreate and handed to the adapter's constructor.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * The adapter holds this same list, so a change here shows after a notify call. Only
     * VDoctorUserGroup adds rows, and it skips any FLnkID already present, so each group appears
     * once.
     */
    public List<DoctorUserGroupBean> list = new ArrayList<>();
    /**
     * Number of the last page requested, at 20 rows per page; set back to 1 whenever the list is
     * cleared and reloaded.
     */
    public int page = 1;
    /**
     * Taken from the intent extras and passed unchanged to EditFzActivity, together with
     * BenrenPhotoUrl.
     */
    public String MeFLnkID;
    public String BenrenPhotoUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_doctor_fz;
    }

    public DoctorFzAdapter doctorFzAdapter;
    /**
     * Marker for the last add or delete sent, either "删除" or "添加". VADDoctorUserGroup branches on
     * it, so it is set before each request is sent.
     */
    public String types;
    /**
     * The list position of the group whose delete was last sent.
     */
    public int deletetype = 0;
    // Groups whose delete requests are in flight, in the order they were sent; an add queues
    // null, since it shares the reply.
    private final List<DoctorUserGroupBean> pendingDeletes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated DoctorFzActivity_ViewBinding; the
        // fields stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void setcCreate() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        BenrenPhotoUrl = getIntent().getStringExtra("BenrenPhotoUrl");

        addshipaddressText.setText("分组列表");
        addshipaddressDelete.setText("新建分组");
        MeFLnkID = getIntent().getStringExtra("MeFLnkID");
        addshipaddressDelete.setVisibility(View.VISIBLE);

        addshipaddressFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both presenters report to this activity, each through its own callback, so page loads
        // and add/delete replies stay apart.
        pDoctorUserGroup = new MyPresenter<>(this);
        padDoctorUserGroup = new MyPresenter<>(this);
        // Requests the first page of 20; the reply is merged by VDoctorUserGroup.
        pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", 20 + "");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        doctorfzActivityXrecycler.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) doctorfzActivityXrecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter keeps a reference to list rather than a copy, so later edits only need
        // notifyDataSetChanged.
        doctorFzAdapter = new DoctorFzAdapter(list, this, screenHeight, screenWidth);
        doctorfzActivityXrecycler.setAdapter(doctorFzAdapter);

        doctorFzAdapter.setListener(new DoctorFzAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                doctorFzAdapter.getscyy(view);

                // Opens the editor for the tapped group. When the user comes back, onResume
                // reloads page 1, so changes made there appear.
                Intent intent = new Intent(DoctorFzActivity.this, EditFzActivity.class);
                intent.putExtra("FLnkID", list.get(position).getFLnkID());
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("BenrenPhotoUrl",BenrenPhotoUrl);
                intent.putExtra("MeFLnkID",MeFLnkID);
                startActivity(intent);

            }

            @Override
            public void onItemClick1(int position, String FLnkID, View view) {
                doctorFzAdapter.getscyy(view);
                // The row is queued so the success callback removes that same group.
                deletetype = position;
                pendingDeletes.add(list.get(position));
                types = "删除";
                // Sends a delete for the row's FLnkID, passing 2 and an empty name. The reply
                // arrives in VADDoctorUserGroup.
                padDoctorUserGroup.PADDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorFzActivity.this),
                        FLnkID, 2 + "", "");
            }
        });

        doctorfzActivityXrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doctorfzActivityXrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request, so page always holds the number
                // last asked for. For example, after two load-mores page is 3 and the call passes
                // "3" and "20".
                page = page + 1;
                pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorFzActivity.this),
                        page + "", 20 + "");
            }
        });

        addshipaddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setaddUserGroupPopuwind();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page 1 each time the screen comes back to the front, for example after
        // EditFzActivity closes. Clearing first makes the reply rebuild the list instead of
        // merging into old rows.
        page = 1;
        list.clear();
        // Empties the visible list right away, before the reply arrives.
        doctorFzAdapter.notifyDataSetChanged();
        pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", 20 + "");
    }

    private void setaddUserGroupPopuwind() {
        /*
        *  添加分组部分
        * */
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.popupwindow_doctorfz_layout, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        dialog.show();
        // The dialog is not cancelable, so the back key and outside touches leave it open; only
        // the cancel view or a valid confirm closes it.
        dialog.setCancelable(false);

        TextView popupwind_doctorfz_qvxiao = (TextView) view.findViewById(R.id.popupwind_doctorfz_qvxiao);
        TextView popupwind_doctorfz_queding = (TextView) view.findViewById(R.id.popupwind_doctorfz_queding);
        EditText popupwind_doctorfz_edittext = (EditText) view.findViewById(R.id.popupwind_doctorfz_edittext);

        popupwind_doctorfz_qvxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        popupwind_doctorfz_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = popupwind_doctorfz_edittext.getText().toString();
                // An empty name shows a toast and keeps the dialog open; nothing is sent and
                // nothing is queued.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(DoctorFzActivity.this, "分组名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    types = "添加";
                    pendingDeletes.add(null);
                    // Sends the entered name, passing 1 where a delete passes 2. On success the
                    // reply handler reloads page 1 instead of inserting a row.
                    padDoctorUserGroup.PADDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(DoctorFzActivity.this), "00000000-0000-0000-0000-000000000000",
                            1 + "", name);
                }

            }
        });
    }

    @Override
    public void VDoctorUserGroup(MassageBean massageBean) {
        // Both loading indicators are stopped before the status is checked, so they end even when
        // the reply fails or is empty.
        doctorfzActivityXrecycler.loadMoreComplete();
        doctorfzActivityXrecycler.refreshComplete();
        if (massageBean.getStatus() == 200) {
            // Parses the data payload as a JSON array of groups. A status other than 200 leaves
            // the list unchanged.
            DoctorUserGroupBean[] beans = new Gson().fromJson(massageBean.getData(), DoctorUserGroupBean[].class);
            if (beans.length > 0) {
                // Appends only groups whose FLnkID is not yet in list, and this includes rows
                // added earlier in the same loop. For example, list A,B and a reply B,C,C gives
                // A,B,C. This also stops repeats when the page-1 requests from setcCreate and
                // onResume both reply.
                for (int i = 0; i < beans.length; i++) {
                    boolean istru = false;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getFLnkID().equals(beans[i].getFLnkID())) {
                            istru = true;
                        }
                    }
                    if (!istru) {
                        list.add(beans[i]);
                    }
                }
                // Runs only when the reply had rows; an empty page leaves the list and the view as
                // they were.
                doctorFzAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void VADDoctorUserGroup(String massageBean) {
        // The queue entry is taken off before the result is checked, so a failed reply still uses
        // up its own entry and the next reply pairs with the next request. This pairing depends on
        // replies arriving in the order the requests were sent.
        DoctorUserGroupBean done = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        // Success is recognised only by this exact reply text. Any other text is shown as a toast
        // and the list is left as it is.
        if (massageBean.equals("操作成功！")) {
            if(types.equals("删除")) {
                // Removes the group queued for this reply. The full notify redraws later rows,
                // which have each moved up by one.
                list.remove(done);
                doctorFzAdapter.notifyDataSetChanged();
            } else {
                // After an add, the list is rebuilt from page 1 instead of a row being inserted
                // locally.
                page = 1;
                list.clear();
                doctorFzAdapter.notifyDataSetChanged();
                pDoctorUserGroup.PDoctorUserGroup(Configs.vercoe + "", AppUtils.getToken(this), 1 + "", 20 + "");
            }
        } else {
            Toast.makeText(this, massageBean, Toast.LENGTH_SHORT).show();
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
