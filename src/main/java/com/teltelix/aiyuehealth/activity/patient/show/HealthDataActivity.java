/*
 * Lists the health measurements for the UserGuid from the intent, and opens CLMeasureActivity with
 * the tapped reading's values. setcCreate sends the measurement request and a YHXX_JTGX dictionary
 * request, then builds the adapter over list and GuanXiList. VMeasure and VDict refill those lists
 * in place and refresh the adapter. VMeasure also chooses between the list panel and the empty
 * panel. The tap handler branches on the row's device type to decide which readings go into the
 * intent.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity;
import com.teltelix.aiyuehealth.adapter.HealthDataAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.MeasureBean;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthDataActivity extends BaseActivity implements ContractInterface.VPatient.VMeasure, ContractInterface.VPatient.VDict {

    @BindView(R.id.healthdata_recycler)
    public RecyclerView healthdataRecycler;
    @BindView(R.id.healthdata_finish)
    public LinearLayout healthdataFinish;
    @BindView(R.id.healthdata_recycler_linear)
    public LinearLayout healthdataRecyclerLinear;
    @BindView(R.id.healthdata_recycler_linear_button)
    public Button healthdataRecyclerLinearButton;
    @BindView(R.id.healthdata_recycler_linear_linear)
    public LinearLayout healthdataRecyclerLinearLinear;
    public HealthDataAdapter healthDataAdapter;
    /**
     * Used here only for PMeasure, whose reply arrives in VMeasure.
     */
    public ContractInterface.PPatient.PShowBanner presenterBanner;
    /**
     * Rows shown by the adapter. The adapter keeps this same object, so it is cleared and refilled
     * rather than replaced.
     */
    public List<MeasureDataBean> list = new ArrayList<>();
    public List<DictBean.DataBean> GuanXiList = new ArrayList<>();
    public ContractInterface.PPatient.PDict pDict;

    public String UserGuid;
    public String type;


    @Override
    public void VDict(DictBean bean) {
        // Replies with any status other than 200 are ignored, so the previous entries stay in use.
        if (bean.getStatus() == 200) {
            GuanXiList.clear();
            GuanXiList.addAll(bean.getData());
            // Redraws the rows loaded by VMeasure with the updated relation labels.
            healthDataAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void VMeasure(MeasureBean measureBean) {
        // A reply with any status other than 200 changes neither list nor the panels.
        if (measureBean.getStatus() == 200) {
            MeasureDataBean[] measureDataBeans = new Gson().fromJson(measureBean.getData(), MeasureDataBean[].class);
            // Example: data "[]" parses to a zero-length array and takes the else branch. list is
            // not cleared there, but its panel is hidden, so earlier rows no longer show.
            if (measureDataBeans != null && measureDataBeans.length > 0) {
                healthdataRecyclerLinearLinear.setVisibility(View.GONE);
                healthdataRecyclerLinear.setVisibility(View.VISIBLE);
                list.clear();
                List<MeasureDataBean> list1 = Arrays.asList(measureDataBeans);
                list.addAll(list1);
                healthDataAdapter.notifyDataSetChanged();
                // Requests the dictionary again so that its reply refreshes the relation labels for
                // the new rows.
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(HealthDataActivity.this), "YHXX_JTGX");


            } else {
                healthdataRecyclerLinearLinear.setVisibility(View.VISIBLE);
                healthdataRecyclerLinear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on ACTION_DOWN by finishing and returning true, which consumes the
        // event; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction()== KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_health_data;
    }

    @Override
    public void setcCreate() {
        type = getIntent().getStringExtra("type");
        // getStringExtra gives null when the extra is absent. UserGuid keys the measurement
        // request and is forwarded to the detail screen unchanged.
        UserGuid = getIntent().getStringExtra("UserGuid");
        healthdataFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenterBanner = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);

        // Configs.vercoe + "" and the token make up the shared request prefix. The measurement
        // request is keyed by UserGuid, and the dictionary request by the fixed code YHXX_JTGX.
        presenterBanner.PMeasure(Configs.vercoe + "", AppUtils.getToken(HealthDataActivity.this), UserGuid);
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(HealthDataActivity.this), "YHXX_JTGX");
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HealthDataActivity.this);
//设置线性布局方向为纵向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
//设置LayoutManager
        healthdataRecycler.setLayoutManager(linearLayoutManager);
        // Shares list and GuanXiList with the callbacks, so refreshing the adapter is enough to
        // show new data.
        healthDataAdapter = new HealthDataAdapter(list, HealthDataActivity.this, GuanXiList);
//为RecyclerView设置Adapter
        healthdataRecycler.setAdapter(healthDataAdapter);
        healthDataAdapter.setListener(new HealthDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Device type "1" sends the pressure, heart-rate and pressure-result fields, "2"
                // sends the glucose value and result, and any other value sends Weight. Every
                // branch also sends Name, DeviceType, UserNo, riqi, UserGuid and a fixed sbName.
                // Example: a row of type "3" lands in the last branch.
                if (list.get(position).getDeviceType().equals("1")) {
                    Intent intent = new Intent(HealthDataActivity.this, CLMeasureActivity.class);
                    intent.putExtra("Name", list.get(position).getName());
                    intent.putExtra("DeviceType", list.get(position).getDeviceType() + "");
                    // Appending "" makes both DeviceType and UserNo string extras.
                    intent.putExtra("UserNo", list.get(position).getUserNo() + "");
                    intent.putExtra("gy", list.get(position).getHBloodPressure());
                    // Low pressure, high pressure and heart rate are passed as given.
                    intent.putExtra("dy", list.get(position).getLBloodPressure());
                    intent.putExtra("xl", list.get(position).getHeartRate());
                    intent.putExtra("xyzhuangtai", list.get(position).getXYResult());
                    intent.putExtra("riqi", list.get(position).getMeasureTime());
                    intent.putExtra("sbName", "血压");
                    intent.putExtra("UserGuid", UserGuid);
                    startActivity(intent);
                } else if (list.get(position).getDeviceType().equals("2")) {
                    Intent intent = new Intent(HealthDataActivity.this, CLMeasureActivity.class);
                    intent.putExtra("Name", list.get(position).getName());
                    intent.putExtra("DeviceType", list.get(position).getDeviceType() + "");
                    intent.putExtra("UserNo", list.get(position).getUserNo() + "");
                    // Only the glucose value and its result go with this branch; the pressure keys
                    // are not set in this intent.
                    intent.putExtra("xt", list.get(position).getBloodGlucose());
                    intent.putExtra("xtzhuangtai", list.get(position).getXTResult());
                    intent.putExtra("riqi", list.get(position).getMeasureTime());
                    intent.putExtra("UserGuid", UserGuid);
                    intent.putExtra("sbName", "血糖");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HealthDataActivity.this, CLMeasureActivity.class);
                    intent.putExtra("Name", list.get(position).getName());
                    intent.putExtra("DeviceType", list.get(position).getDeviceType() + "");
                    intent.putExtra("UserNo", list.get(position).getUserNo() + "");
                    intent.putExtra("riqi", list.get(position).getMeasureTime());
                    intent.putExtra("UserGuid", UserGuid);
                    // The final branch covers every device type other than "1" and "2", and adds
                    // Weight as its only reading.
                    intent.putExtra("Weight", list.get(position).getWeight());
                    intent.putExtra("sbName", "体脂");
                    startActivity(intent);
                }
            }
        });
    }
}
