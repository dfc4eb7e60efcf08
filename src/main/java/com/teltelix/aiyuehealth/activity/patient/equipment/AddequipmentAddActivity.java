/*
 * Lists the device types a user can add and opens EquipmentActivity for the one tapped. setcCreate
 * asks pPatientequipment for the catalog, and onRestart asks again when the user returns.
 * VPatientequipment copies a 200 reply into list and shows it in a grid. Picking an item passes
 * its name, brand, icon and FLnkID as extras and closes this screen.
 */
package com.teltelix.aiyuehealth.activity.patient.equipment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.AddequipmentAddGridViewAdapter;
import com.teltelix.aiyuehealth.bean.PatientequipmentBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.MyGridView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddequipmentAddActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VPatientequipment {

    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipmentadd_GridView)
    public MyGridView addequipmentaddGridView;
    public ContractInterface.PPatient.pPatientequipment pPatientequipment;
    public List<PatientequipmentBean.DataBean> list = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_addequipment_add;
    }

    @Override
    public void setcCreate() {
        addequipmentFinish.setOnClickListener(this);
        pPatientequipment = new MyPresenter<>(this);
        pPatientequipment.PPatientequipment(Configs.vercoe + "", AppUtils.getToken(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish:
                // The finish button closes the screen only when isFastClick returns true, while
                // the back key below finishes without that check.
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on restart only, not on first start, since setcCreate already sent the first
        // request.
        pPatientequipment.PPatientequipment(Configs.vercoe + "", AppUtils.getToken(this));
    }

    @Override
    public void VPatientequipment(PatientequipmentBean patientequipmentBean) {
        // Replies with any status other than 200 are ignored and leave the grid as it was.
        if (patientequipmentBean.getStatus() == 200) {
            list.clear();
            for (int i = 0; i < patientequipmentBean.getData().size(); i++) {
                list.add(patientequipmentBean.getData().get(i));
            }
            // A new adapter and listener are built for every reply, over the same list that was
            // just cleared and refilled.
            AddequipmentAddGridViewAdapter addequipmentAddGridViewAdapter = new AddequipmentAddGridViewAdapter(list, this);
            addequipmentaddGridView.setAdapter(addequipmentAddGridViewAdapter);
            addequipmentAddGridViewAdapter.setListener(new AddequipmentAddGridViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(AddequipmentAddActivity.this, EquipmentActivity.class);
                    intent.putExtra("deviceName", list.get(position).getDeviceName());
                    intent.putExtra("deviceBrand", list.get(position).getDeviceBrand());
                    intent.putExtra("deviceIcon", list.get(position).getDeviceIcon());
                    // The catalog item's FLnkID is passed under the key DeviceGuid. Calling
                    // finish() after startActivity removes this screen from the back stack.
                    intent.putExtra("DeviceGuid", list.get(position).getFLnkID());
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
