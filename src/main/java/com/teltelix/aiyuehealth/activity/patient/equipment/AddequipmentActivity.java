/*
 * Shows the user's device list and lets them open a device's family-binding screen, delete a
 * device, or go on to add one. setcCreate builds two presenters and an adapter over the shared
 * lists. Every onResume empties the lists and asks pDeviceManageequipment for fresh data, and
 * VDeviceManageequipment fills them from the JSON reply. A delete from the adapter goes through
 * pDeleteManageequipment, and a 200 result in VDeleteManageequipment triggers the same reload.
 * onResume and both callbacks rely on setcCreate having run first, since they use the adapter and
 * presenters it assigns.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.teltelix.aiyuehealth.adapter.AddEqipmentAdapter;
import com.teltelix.aiyuehealth.bean.AddEquipmentFamily;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddequipmentActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VDeviceManageequipment, ContractInterface.VPatient.VDeleteManageequipment {


    @BindView(R.id.addequipment_recycler)
    public RecyclerView addequipmentRecycler;
    @BindView(R.id.addequipment_add)
    public LinearLayout addequipmentAdd;
    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;
    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    public ContractInterface.PPatient.PDeviceManageequipment pDeviceManageequipment;
    public int screenWidth;
    public int screenHeight;
    /**
     * Holds one entry per distinct DeviceSN, in reply order, and backs the adapter's rows; click
     * positions index into this list.
     */
    public List<AddEquipmentFamily> lists = new ArrayList<>();
    /**
     * Holds every record from the last reply, duplicates included. It is passed to the adapter
     * together with lists, and both are changed in place so the adapter keeps the same list
     * objects.
     */
    public List<AddEquipmentFamily> xiangxilist = new ArrayList<>();
    public AddEqipmentAdapter addEqipmentAdapter;
    public ContractInterface.PPatient.PDeleteManageequipment pDeleteManageequipment;
    public int post;

    @Override
    public void VDeviceManageequipment(AddFamily addFamily) {
        // Only status 200 parses data. Any other status shows a toast: the fixed prompt when data
        // is non-empty, otherwise the server's msg.
        if (addFamily.getStatus() == 200) {
            //将gson转化成对象
            Gson gson = new Gson();
            // getData() holds a JSON array string that Gson maps straight to AddEquipmentFamily[].
            AddEquipmentFamily[] addEquipmentFamily2 = gson.fromJson(addFamily.getData(), AddEquipmentFamily[].class);

            List<AddEquipmentFamily> listshu = new ArrayList<>();
            // lis starts as an empty mutable list of serials already seen. The copy into new
            // ArrayList is needed because Arrays.asList returns a fixed-size list that would
            // reject add.
            String[] strings = new String[]{};
            List<String> temList = Arrays.asList(strings);
            List<String> lis = new ArrayList(temList);
            for (int i = 0; i < addEquipmentFamily2.length; i++) {
                // Keeps the first record for each DeviceSN, resets its swipe state and drops later
                // ones. For example, serials A, A, B give lists of A and B, while xiangxilist
                // keeps all three records.
                if (!lis.contains(addEquipmentFamily2[i].getDeviceSN())) {
                    lis.add(addEquipmentFamily2[i].getDeviceSN());
                    addEquipmentFamily2[i].setSwipeReveal(false);
                    listshu.add(addEquipmentFamily2[i]);
                }
            }

            lists.clear();
            lists.addAll(listshu);
            xiangxilist.clear();
            xiangxilist.addAll(Arrays.asList(addEquipmentFamily2));
            addEqipmentAdapter.notifyDataSetChanged();
        } else {
            if (!TextUtils.isEmpty(addFamily.getData())) {
                Toast.makeText(this, "请添加设备", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, addFamily.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_addequipment;
    }

    @Override
    public void setcCreate() {
        // Screen height and width in pixels are handed to the adapter's constructor.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        addequipmentFamily.setText("我的设备");
        addequipmentFinish.setOnClickListener(this);
        addequipmentAdd.setOnClickListener(this);
        pDeleteManageequipment = new MyPresenter<>(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addequipmentRecycler.setLayoutManager(linearLayoutManager);
        addEqipmentAdapter = new AddEqipmentAdapter(lists, this, xiangxilist, screenHeight, screenWidth);
        addequipmentRecycler.setAdapter(addEqipmentAdapter);
        // The adapter reports a click with a row position and a tag string. "jiaren" opens
        // AddequipmentFamilyActivity with that row's fields as extras. "shanchu" sends a delete
        // request for the row's DeviceSN, whose result arrives in VDeleteManageequipment.
        addEqipmentAdapter.setListener(new AddEqipmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String str, View view) {
                addEqipmentAdapter.getscyy(view);
                if (str.equals("jiaren")) {
                    Intent intent = new Intent(AddequipmentActivity.this, AddequipmentFamilyActivity.class);
                    intent.putExtra("DeviceSN", lists.get(position).getDeviceSN());
                    intent.putExtra("FamilyGuid", lists.get(position).getFamilyGuid());
                    intent.putExtra("FLnkID", lists.get(position).getFLnkID());
                    intent.putExtra("BindNum", lists.get(position).getBindNum());
                    intent.putExtra("DeviceNa01me", lists.get(position).getDeviceName());
                    intent.putExtra("UserNo", lists.get(position).getUserNo());
                    intent.putExtra("Name", lists.get(position).getName());
                    intent.putExtra("IsBind", lists.get(position).getIsBind());
                    startActivity(intent);
                } else if (str.equals("shanchu")) {
                    pDeleteManageequipment.PDeleteManageequipment(Configs.vercoe + "", AppUtils.getToken(AddequipmentActivity.this), lists.get(position).getDeviceSN());
                    post = position;
                }
            }
        });
        // This presenter must exist before onResume calls it.
        pDeviceManageequipment = new MyPresenter<>(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish:
                finish();
                break;
            case R.id.addequipment_add:
                // The add action runs only when isFastClick returns true.
                if (Configs.Utils.isFastClick()) {
                    // Rebuilds every row as a new object that copies the same fields but sets
                    // swipe reveal to true, replaces the contents of lists and redraws, then opens
                    // the add screen. The next onResume discards these copies by reloading from
                    // the server.
                    AddEquipmentFamily[] addEquipmentFamilies = new AddEquipmentFamily[lists.size()];
                    for (int i = 0; i < addEquipmentFamilies.length; i++) {
                        AddEquipmentFamily addEquipmentFamily = new AddEquipmentFamily();
                        addEquipmentFamily.setIsBind(lists.get(i).getIsBind());
                        addEquipmentFamily.setDeviceSN(lists.get(i).getDeviceSN());
                        addEquipmentFamily.setFamilyGuid(lists.get(i).getFamilyGuid());
                        addEquipmentFamily.setFLnkID(lists.get(i).getFLnkID());
                        addEquipmentFamily.setBindNum(lists.get(i).getBindNum());
                        addEquipmentFamily.setDeviceName(lists.get(i).getDeviceName());
                        addEquipmentFamily.setUserNo(lists.get(i).getUserNo());
                        addEquipmentFamily.setName(lists.get(i).getName());
                        addEquipmentFamily.setSwipeReveal(true);
                        addEquipmentFamilies[i] = addEquipmentFamily;
                    }
                    lists.clear();
                    lists.addAll(Arrays.asList(addEquipmentFamilies));
                    addEqipmentAdapter.notifyDataSetChanged();
                    startActivity(new Intent(this, AddequipmentAddActivity.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down by finishing directly and returning true, so the default
        // back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties both lists and redraws before the request, so stale rows disappear while the
        // reply is pending. Adding the empty array changes nothing.
        lists.clear();
        xiangxilist.clear();
        AddEquipmentFamily[] addEquipmentFamilies = new AddEquipmentFamily[]{};
        lists.addAll(Arrays.asList(addEquipmentFamilies));
        xiangxilist.addAll(Arrays.asList(addEquipmentFamilies));
        addEqipmentAdapter.notifyDataSetChanged();
        pDeviceManageequipment.PDeviceManageequipment(Configs.vercoe + "", AppUtils.getToken(this));
    }

    @Override
    public void VDeleteManageequipment(int code) {
        // Only a 200 code reloads. Any other code leaves the list as it was and shows no message.
        if (code == 200) {
            lists.clear();
            xiangxilist.clear();
            AddEquipmentFamily[] addEquipmentFamilies = new AddEquipmentFamily[]{};
            lists.addAll(Arrays.asList(addEquipmentFamilies));
            xiangxilist.addAll(Arrays.asList(addEquipmentFamilies));
            addEqipmentAdapter.notifyDataSetChanged();
            pDeviceManageequipment.PDeviceManageequipment(Configs.vercoe + "", AppUtils.getToken(AddequipmentActivity.this));

        }
    }
}
