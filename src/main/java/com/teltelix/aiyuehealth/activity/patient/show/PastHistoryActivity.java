/*
 * Shows the family members of the account given in the intent, and opens AddPastHistoryActivity
 * for the tapped member. setcCreate reads the UserGuid and type extras, sets up the list, and asks
 * a MyPresenter for the members. The presenter replies through VFamily, which refills the shared
 * list field and refreshes the adapter. VFamily then switches between the list container and the
 * alternative container, depending on whether the returned array has entries.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
 * 健康档案  家庭信息
 */
public class PastHistoryActivity extends BaseActivity implements ContractInterface.VPatient.VFamily {

    @BindView(R.id.pasthistory2_finish)
    public LinearLayout pasthistory2Finish;
    @BindView(R.id.pasthistory2_linear)
    public LinearLayout pasthistory2Linear;
    @BindView(R.id.pasthistory2_recycler)
    public RecyclerView pasthistory2Recycler;
    public String type;             //  登录身份
    public String UserGuid;         //  账户ID
    /**
     * The same instance is handed to pastHistoryAdapter. VFamily refills it in place, and the
     * click listener reads the tapped member from it by position.
     */
    public List<AddFamilyDataBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PFamily pFamily;
    public PastHistory2Adapter pastHistoryAdapter;          // 家庭信息适配器
    @BindView(R.id.essentialinformation_linear2)
    public LinearLayout essentialinformationLinear2;

    @Override
    public int getLayout() {
        return R.layout.activity_past_history2;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back-key down event, by finishing the activity and returning true. All
        // other key events reach the superclass.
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
        pasthistory2Finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        pasthistory2Recycler.setLayoutManager(linearLayoutManager);
        // Built over the list field, so later changes to that list show up after
        // notifyDataSetChanged.
        pastHistoryAdapter = new PastHistory2Adapter(list, this);
        pasthistory2Recycler.setAdapter(pastHistoryAdapter);
        pastHistoryAdapter.setListener(new PastHistory2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PastHistoryActivity.this,AddPastHistoryActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("UserGuid", UserGuid);
                // The tapped member's FLnkID travels as FamilyGuid, and the caller's type and
                // UserGuid are passed along unchanged.
                intent.putExtra("FamilyGuid", list.get(position).getFLnkID());
                startActivity(intent);
            }
        });                                                         // 查询家庭成员接口数据适配器
        pFamily = new MyPresenter<>(PastHistoryActivity.this);
        // The version code is converted to a String before the call. The member data comes back
        // asynchronously through VFamily.
        pFamily.PFamily(Configs.vercoe + "",AppUtils.getToken(PastHistoryActivity.this), UserGuid);
    }

    @Override
    public void VFamily(AddFamily bean) {           // 查询家庭成员接口
        // Nothing changes on screen unless the status is 200 and data is present.
        if (bean.getStatus() == 200 && bean.getData() != null){
            Gson gson = new Gson();
            AddFamilyDataBean[] familys = gson.fromJson(bean.getData(), AddFamilyDataBean[].class);
            // For example, a two-element JSON array shows pasthistory2Linear, hides the
            // alternative container, and leaves two rows. An empty array reverses the visibility
            // and does not clear the list.
            if (familys.length > 0){
                pasthistory2Linear.setVisibility(View.VISIBLE);
                essentialinformationLinear2.setVisibility(View.GONE);
                list.clear();
                list.addAll(Arrays.asList(familys));
                pastHistoryAdapter.notifyDataSetChanged();
            }else {
                pasthistory2Linear.setVisibility(View.GONE);
                essentialinformationLinear2.setVisibility(View.VISIBLE);
            }
        }
    }

}
