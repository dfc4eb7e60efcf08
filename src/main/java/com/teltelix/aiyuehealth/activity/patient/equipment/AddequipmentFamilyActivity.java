/*
 * Shows a device's bind slots and lets the user bind a family member to one of them. On creation
 * it reads the device details from the launching intent, builds one presenter per contract, and
 * requests the device-management list and the family list. The family reply then triggers a
 * dictionary request, and that reply labels each member's relation. The adapter receives the
 * activity's lists, and these are only ever filled in place with clear or addAll, so the same
 * objects stay shared. A slot click sends one bind request, and a success message from the bind
 * reply closes the screen.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.AddEqipmentFamilyAdapter;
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
 * 给设备绑定家庭成员
 */
public class AddequipmentFamilyActivity extends BaseActivity implements View.OnClickListener,
        ContractInterface.VPatient.VFamily, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VFamilyDevice,
        ContractInterface.VPatient.VDeviceManageequipment {

    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;

    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;

    @BindView(R.id.addequipmentfamily_recycler)
    public RecyclerView addequipmentfamilyRecycler;
    /**
     * Family members parsed from the family reply; a click picks one by the login_index the
     * adapter passes back.
     */
    public List<AddFamilyDataBean> Familylist = new ArrayList<>();
    /**
     * Slot labels shown as rows; stays empty when the intent carries no device name.
     */
    public List<String> list = new ArrayList<>();
    public AddEqipmentFamilyAdapter addEqipmentFamilyAdapter;
    public ContractInterface.PPatient.PFamily pFamily;
    public ContractInterface.PPatient.PDict pDict;
    public String DeviceSN;
    public int UserNo;
    public String Name;
    public String FLnkID = "";
    public int IsBind;
    //绑定成员
    public ContractInterface.PPatient.PFamilyDevice pFamilyDevice;
    //查询哪个成员绑在这个设备上
    public List<AddEquipmentFamily> lists = new ArrayList<>();
    public ContractInterface.PPatient.PDeviceManageequipment pDeviceManageequipment;
    //所有设置的设备集合
    public List<AddEquipmentFamily> AddEquipmentFamilylist = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_addequipment_family;
    }

    @Override
    public void setcCreate() {
        DeviceSN = getIntent().getStringExtra("DeviceSN");
        // Defaults to 0 when absent, which still produces one slot label below.
        int BindNum = getIntent().getIntExtra("BindNum", 0);
        String Name01 = getIntent().getStringExtra("DeviceNa01me");
        UserNo = getIntent().getIntExtra("UserNo", -1);
        Name = getIntent().getStringExtra("Name");
        FLnkID = getIntent().getStringExtra("FLnkID");
        IsBind = getIntent().getIntExtra("IsBind", 0);
        pFamily = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pFamilyDevice = new MyPresenter<>(this);
        pDeviceManageequipment = new MyPresenter<>(this);
        // Both requests go out together; until the device-management reply fills
        // AddEquipmentFamilylist, clicks send no bind request.
        pDeviceManageequipment.PDeviceManageequipment(Configs.vercoe + "", AppUtils.getToken(this));
        pFamily.PFamily(Configs.vercoe + "", AppUtils.getToken(this), "00000000-0000-0000-0000-000000000000");
        addequipmentFinish.setOnClickListener(this);
        addequipmentFamily.setText("绑定成员");
        // Builds BindNum + 1 labels, e.g. BindNum 2 gives "1号位", "2号位", "3号位"; none if the
        // device-name extra is empty or missing.
        for (int i = 1; i <= BindNum + 1; i++) {
            if (!TextUtils.isEmpty(Name01)) {
                list.add(i + "号位");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        addequipmentfamilyRecycler.setLayoutManager(linearLayoutManager);
        addEqipmentFamilyAdapter = new AddEqipmentFamilyAdapter(list, this, Familylist, UserNo, BindNum, Name, lists,
                DeviceSN, IsBind, AddEquipmentFamilylist);
        addequipmentfamilyRecycler.setAdapter(addEqipmentFamilyAdapter);
        addEqipmentFamilyAdapter.setListener(new AddEqipmentFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int login_index, String newYongH) {
                // Finds the first unbound entry (IsBind 0) whose name differs from the chosen user
                // and sends a bind request for the member at login_index. The slot is "0" on a
                // single-slot device; otherwise it is position + 1, e.g. row 2 sends "3". If no
                // unbound entry qualifies, nothing is sent.
                for (int i = 0; i < AddEquipmentFamilylist.size(); i++) {
                    if (AddEquipmentFamilylist.get(i).getIsBind() == 0) {
                        //名字相同的跳过，继续找下一个
                        if (newYongH.equals(AddEquipmentFamilylist.get(i).getName())) {
                            continue;
                        }
                        //能走到这里说明他不相等
                        if (BindNum == 1) {
                            //一个位置只能绑定一个成员
                            pFamilyDevice.PFamilyDevice(Configs.vercoe + "", AppUtils.getToken(AddequipmentFamilyActivity
                                    .this), DeviceSN, "0", Familylist.get(login_index).getFLnkID());
                        } else {
                            //按所选位置绑定成员
                            pFamilyDevice.PFamilyDevice(Configs.vercoe + "", AppUtils.getToken(AddequipmentFamilyActivity
                                    .this), DeviceSN, (position + 1) + "", Familylist.get(login_index).getFLnkID());
                        }
                        // Stops after the first request, so one click sends at most one bind.
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void VFamily(AddFamily addFamily) {
        // Parses the data string as a JSON array of members; a non-200 status or empty data leaves
        // the list unchanged and shows a toast.
        if (addFamily.getStatus() == 200 && !TextUtils.isEmpty(addFamily.getData())) {
            Gson gson = new Gson();
            AddFamilyDataBean[] datalist = gson.fromJson(addFamily.getData(), AddFamilyDataBean[].class);
            Familylist.clear();
            Familylist.addAll(Arrays.asList(datalist));
            addEqipmentFamilyAdapter.notifyDataSetChanged();
            // The relation dictionary is requested only after Familylist is filled, so VDict has
            // members to label.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YHXX_JTGX");
        } else {
            Toast.makeText(this, "没有获取到家庭成员", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        if (dictBean.getStatus() == 200) {
            // Compares each member's relation code with every dictionary entry's DictID and copies
            // the matching entry's name into shenfen; members with no match keep their previous
            // value.
            for (int i = 0; i < Familylist.size(); i++) {
                int relation = Familylist.get(i).getRelation();
                for (int j = 0; j < dictBean.getData().size(); j++) {
                    if (relation == dictBean.getData().get(j).getDictID()) {
                        Familylist.get(i).setShenfen(dictBean.getData().get(j).getDictName());
                        addEqipmentFamilyAdapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }

    @Override
    public void VFamilyDevice(String msg) {
        // Only this exact success text closes the screen; any other message is shown and the user
        // can pick again.
        if (msg.equals("操作成功！")) {
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish:
                finish();
                break;
        }
    }

    @Override
    public void VDeviceManageequipment(AddFamily addFamily) {
        Gson gson = new Gson();
        AddEquipmentFamily[] fromJson = gson.fromJson(addFamily.getData(), AddEquipmentFamily[].class);
        // When Gson yields null, for example for empty data, neither list changes.
        if (fromJson == null) {
            return;
        }
        // Collects only the entries whose DeviceSN matches this device; these replace the contents
        // of lists.
        List<AddEquipmentFamily> addEquipmentFamilies = new ArrayList<>();
        for (int i = 0; i < fromJson.length; i++) {
            if (DeviceSN.equals(fromJson[i].getDeviceSN())) {
                //这个设备已经绑定成员
                addEquipmentFamilies.add(fromJson[i]);
            }
        }
        lists.clear();
        lists.addAll(addEquipmentFamilies);
        // Keeps every parsed entry for all devices and appends without clearing; the click handler
        // searches this list.
        AddEquipmentFamilylist.addAll(Arrays.asList(fromJson));
        addEqipmentFamilyAdapter.notifyDataSetChanged();
    }
}
