/*
 * Lists the family members of the account given in the intent, and opens RecordsActivity for the
 * tapped member, passing that member's device user number. setcCreate starts the bound-device
 * request and the family request. The relationship dictionary is requested only after a successful
 * family response in VFamily. The three view callbacks refill shared lists in place: list and
 * GuanXiList feed the adapter, while AddEquipmentFamilylist is read only by the click handler. The
 * user number is therefore matched by name at tap time, using whatever device data has arrived by
 * then.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MyFamilyRecordsAdapter;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *   我的家庭成员
 */
public class MyFamilyRecordsActivity extends BaseActivity implements ContractInterface.VPatient.VFamily, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VDeviceManageequipment {

    @BindView(R.id.MyFamilyRecords_finish)
    public LinearLayout MyFamilyRecordsFinish;
    @BindView(R.id.MyFamilyRecords_relative_finish)
    public RelativeLayout MyFamilyRecordsRelativeFinish;
    @BindView(R.id.MyFamilyRecords_recycler)
    public RecyclerView MyFamilyRecordsRecycler;
    @BindView(R.id.MyFamilyRecords_linear1)
    public LinearLayout MyFamilyRecordsLinear1;
    @BindView(R.id.MyFamilyRecords_linear_button)
    public Button MyFamilyRecordsLinearButton;
    @BindView(R.id.MyFamilyRecords_linear2)
    public LinearLayout MyFamilyRecordsLinear2;
    public String UserGuid;                                                    // 用户ID
    public String type;                                                        // 身份
    public List<AddFamilyDataBean> list = new ArrayList<>();                    // 家庭成员信息集合
    public List<DictBean.DataBean> GuanXiList = new ArrayList<>();               // 成员关系字典集合
    public List<AddEquipmentFamily> AddEquipmentFamilylist = new ArrayList<>();  // 查询家庭成员绑定设备当前家庭成员
    public MyFamilyRecordsAdapter myFamilyRecordsAdapter;       // 查询添加家庭成员适配器
    public ContractInterface.PPatient.PFamily pFamily;        // 取到家庭成员信息接口
    public ContractInterface.PPatient.PDict pDict;       // 取到成员关系字典接口数据
    public ContractInterface.PPatient.PDeviceManageequipment pDeviceManageequipment;    // 查询家庭成员绑定设备接口

    @Override
    public int getLayout() {
        return R.layout.activity_my_family_records;
    }

    @Override
    public void setcCreate() {
        pDeviceManageequipment = new MyPresenter<>(MyFamilyRecordsActivity.this);
        // Sent before UserGuid is read from the intent, because this request takes only the
        // version code and token. Its answer arrives in VDeviceManageequipment.
        pDeviceManageequipment.PDeviceManageequipment(Configs.vercoe + "",AppUtils.getToken(MyFamilyRecordsActivity.this));     // 查询家庭成员绑定设备
        UserGuid = getIntent().getStringExtra("UserGuid");
        type = getIntent().getStringExtra("type");
        MyFamilyRecordsFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pFamily = new MyPresenter<>(MyFamilyRecordsActivity.this);
        pDict = new MyPresenter<>(MyFamilyRecordsActivity.this);
        pFamily.PFamily(Configs.vercoe + "",AppUtils.getToken(MyFamilyRecordsActivity.this), UserGuid);                 // 取到家庭成员信息
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyFamilyRecordsActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        MyFamilyRecordsRecycler.setLayoutManager(linearLayoutManager);
        // The adapter holds both lists by reference. Refilling them in VFamily and VDict, then
        // calling notifyDataSetChanged, is what updates the rows and their relationship labels.
        myFamilyRecordsAdapter = new MyFamilyRecordsAdapter(list, this, GuanXiList);
        MyFamilyRecordsRecycler.setAdapter(myFamilyRecordsAdapter);
        myFamilyRecordsAdapter.setListener(new MyFamilyRecordsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When device entries exist, each entry whose name equals the tapped member's name
                // copies its UserNo onto that member. For example, entries A→1 and B→2 with a
                // tapped member named B give UserNo 2. With several matches the last one wins;
                // with no match the member keeps its current UserNo. With no device entries at
                // all, UserNo becomes -1.
                if (AddEquipmentFamilylist.size() > 0){
                    for (int i = 0;i < AddEquipmentFamilylist.size();i++) {
                        if (list.get(position).getName().equals(AddEquipmentFamilylist.get(i).getName())){
                            list.get(position).setUserNo(AddEquipmentFamilylist.get(i).getUserNo());
                            }
                        }
                     }else {
                        list.get(position).setUserNo(-1);
                     }
                Intent intent = new Intent(MyFamilyRecordsActivity.this, RecordsActivity.class);
                intent.putExtra("FLnkID",list.get(position).getFLnkID());
                intent.putExtra("UserGuid", UserGuid);
                intent.putExtra("type", type);
                // Besides the member's own fields, the row index and the caller's identity extras
                // are forwarded.
                intent.putExtra("position", position);
                intent.putExtra("Sex", list.get(position).getSex());
                intent.putExtra("Name", list.get(position).getName());
                intent.putExtra("UserNo", list.get(position).getUserNo()+"");           //  取到在绑定设备中当前成员编号
                startActivity(intent);
            }
        });
    }

    @Override
    public void VFamily(AddFamily bean) {                   // 家庭成员接口数据
        // A 200 response with data shows the list container before parsing. Any other response
        // shows the alternative container and leaves the list alone.
        if (bean.getStatus() == 200 && bean.getData() != null){
            MyFamilyRecordsLinear1.setVisibility(View.VISIBLE);
            MyFamilyRecordsLinear2.setVisibility(View.GONE);
            AddFamilyDataBean[] Familys = new Gson().fromJson(bean.getData(),AddFamilyDataBean[].class);
            // If parsing yields null, the previous members stay in place, but the dictionary
            // request below is still sent.
            if (Familys != null){
                list.clear();
                list.addAll(Arrays.asList(Familys));
                myFamilyRecordsAdapter.notifyDataSetChanged();
            }
            // Chained here so the dictionary is fetched only after a successful member response.
            // The result is delivered to VDict.
            pDict.PDict(Configs.vercoe + "",AppUtils.getToken(MyFamilyRecordsActivity.this), "YHXX_JTGX");      //亲属关系
        }else {
            MyFamilyRecordsLinear1.setVisibility(View.GONE);
            MyFamilyRecordsLinear2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void VDeviceManageequipment(AddFamily bean) {         // 查询家庭成员绑定设备
        // Only a 200 response replaces the device entries. The list is cleared before adding, so a
        // null parse result leaves it empty, and the click handler then assigns UserNo -1.
        if (bean.getStatus() == 200){
            Gson gson = new Gson();
            AddEquipmentFamily[] familys = gson.fromJson(bean.getData(), AddEquipmentFamily[].class);
            AddEquipmentFamilylist.clear();
            if (familys != null){
                AddEquipmentFamilylist.addAll(Arrays.asList(familys));
            }
        }
    }

    @Override
    public void VDict(DictBean bean) {                             // 成员关系字典接口
        // Replaces the dictionary entries in place and refreshes the adapter, which shares this
        // GuanXiList instance. Any other status keeps the earlier entries.
        if (bean.getStatus() == 200){
            GuanXiList.clear();
            GuanXiList.addAll(bean.getData());
            myFamilyRecordsAdapter.notifyDataSetChanged();
        }
    }

}
