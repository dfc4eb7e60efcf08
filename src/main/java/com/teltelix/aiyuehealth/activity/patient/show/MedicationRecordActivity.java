/*
 * Shows the family members of the account given in the intent as a vertical list, and opens
 * QueryMedicationRecordActivity for the tapped member. setcCreate reads the UserGuid and type
 * extras, attaches an adapter over the list field, and asks a MyPresenter to fetch the members.
 * The presenter answers through VFamily, which parses the JSON array into that same list and
 * refreshes the adapter. VFamily also chooses which of two containers is visible, depending on
 * whether any member came back.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.PastHistory2Adapter;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  用药管理
 */
public class MedicationRecordActivity extends BaseActivity implements ContractInterface.VPatient.VFamily {

    @BindView(R.id.medication_yyjl_finish)
    public LinearLayout medicationYyjlFinish;
    @BindView(R.id.medication_recycler)
    public RecyclerView medicationRecycler;
    @BindView(R.id.MedicationRecord_linear1)
    public LinearLayout MedicationRecordLinear1;
    @BindView(R.id.MedicationRecord_linear2)
    public LinearLayout MedicationRecordLinear2;
    public String type;             //  登录身份
    public String UserGuid;         //  账户ID
    /**
     * Shared by reference with pastHistoryAdapter. VFamily refills this list in place, and the
     * click listener indexes it by adapter position, so the object itself must not be replaced.
     */
    public List<AddFamilyDataBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PFamily pFamily;
    public PastHistory2Adapter pastHistoryAdapter;          // 家庭信息适配器

    @Override
    public int getLayout() {
        return R.layout.activity_medication_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call. setcCreate and VFamily both dereference
        // those views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key down event is consumed here: it finishes the activity and returns true.
        // Every other key goes to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setcCreate() {
        UserGuid = getIntent().getStringExtra("UserGuid");
        type = getIntent().getStringExtra("type");
        medicationYyjlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        medicationRecycler.setLayoutManager(linearLayoutManager);
        pastHistoryAdapter = new PastHistory2Adapter(list, this);
        medicationRecycler.setAdapter(pastHistoryAdapter);
        // Position is the adapter row, which matches the list index because the adapter is built
        // on this same list.
        pastHistoryAdapter.setListener(new PastHistory2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MedicationRecordActivity.this,QueryMedicationRecordActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("UserGuid", UserGuid);
                // The tapped member's FLnkID is forwarded under the key FamilyGuid, together with
                // the caller's type and UserGuid.
                intent.putExtra("FamilyGuid", list.get(position).getFLnkID());
                startActivity(intent);
            }
        });                                                         // 查询家庭成员信息接口数据适配器
        pFamily = new MyPresenter<>(MedicationRecordActivity.this);
        // The request is asynchronous from this method's point of view: nothing is shown until the
        // presenter calls VFamily. The version code is converted to a String by concatenation.
        pFamily.PFamily(Configs.vercoe + "",AppUtils.getToken(MedicationRecordActivity.this), UserGuid);
    }

    @Override
    public void VFamily(AddFamily bean) {
        // A status other than 200, or missing data, leaves both the list and the container
        // visibility as they were.
        if (bean.getStatus() == 200 && bean.getData() != null){
            Gson gson = new Gson();
            // The data holds a JSON array of member objects. For example, a three-element array
            // gives length 3, shows the list container, and fills three rows.
            AddFamilyDataBean[] familys = gson.fromJson(bean.getData(), AddFamilyDataBean[].class);
            if (familys.length > 0){
                MedicationRecordLinear1.setVisibility(View.VISIBLE);
                MedicationRecordLinear2.setVisibility(View.GONE);
                list.clear();
                list.addAll(Arrays.asList(familys));
                pastHistoryAdapter.notifyDataSetChanged();
            }else {
                // An empty array swaps the containers. The list itself is not cleared on this
                // path.
                MedicationRecordLinear1.setVisibility(View.GONE);
                MedicationRecordLinear2.setVisibility(View.VISIBLE);
            }
        }
    }

}
