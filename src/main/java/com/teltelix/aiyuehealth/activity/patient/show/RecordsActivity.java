/*
 * Hub screen of one member's records: six rows each finish the screen or open a further activity,
 * passing the extras this screen received. setcCreate reads those extras, sends one measurement
 * request, hides the recordsJbxx row for "患者端" and wires every row to onClick. VMeasure keeps at
 * most one matching measurement in Measurelist, and the recordsJksj row opens CLMeasureActivity
 * with it or shows a toast when it is empty. FLnkID is forwarded as "FLnkID" to
 * CKEssentialInformationActivity and as "FamilyGuid" to AddPastHistoryActivity, ReportActivity and
 * QueryMedicationRecordActivity.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.CLMeasureActivity;
import com.teltelix.aiyuehealth.bean.MeasureBean;
import com.teltelix.aiyuehealth.bean.MeasureDataBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordsActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VMeasure {

    @BindView(R.id.records_finish)
    public LinearLayout recordsFinish;
    @BindView(R.id.records_jbxx)
    public RelativeLayout recordsJbxx;
    @BindView(R.id.records_jws)
    public RelativeLayout recordsJws;
    @BindView(R.id.records_jksj)
    public RelativeLayout recordsJksj;
    @BindView(R.id.records_tjbg)
    public RelativeLayout recordsTjbg;
    @BindView(R.id.records_yyjl)
    public RelativeLayout recordsYyjl;
    public String type;
    public String UserGuid;
    public String FLnkID;
    /**
     * Although typed as PShowBanner, it is used here only for the PMeasure request.
     */
    public ContractInterface.PPatient.PShowBanner presenterBanner;
    /**
     * Holds at most one record, because each search in VMeasure stops at its first match.
     */
    public List<MeasureDataBean> Measurelist = new ArrayList<>();
    /**
     * Set to 0 in setcCreate and VMeasure and not changed anywhere else, so get(position) always
     * reads the single kept record.
     */
    public int position;
    public String Name;
    /**
     * Defaults to -1 when the extra is missing and is passed on to ReportActivity unchanged.
     */
    public int Sex;
    /**
     * Must be present, since VMeasure calls UserNo.equals; the value "-1" switches matching to
     * name only.
     */
    public String UserNo;

    @Override
    public int getLayout() {

        return R.layout.activity_records;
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
    public void setcCreate() {
        type = getIntent().getStringExtra("type");
        UserGuid = getIntent().getStringExtra("UserGuid");
        FLnkID = getIntent().getStringExtra("FLnkID");
        Name = getIntent().getStringExtra("Name");
        Sex = getIntent().getIntExtra("Sex", -1);
        UserNo = getIntent().getStringExtra("UserNo");
        position = 0;
        presenterBanner = new MyPresenter<>(this);
        // Sent once per creation; until the reply arrives Measurelist is empty and the recordsJksj
        // row only shows a toast.
        presenterBanner.PMeasure(Configs.vercoe+"", AppUtils.getToken(this), UserGuid);
        // type must be present in the intent or this equals call fails.
        if (type.equals("患者端")) {
            recordsJbxx.setVisibility(View.GONE);
        } else {
            recordsJbxx.setVisibility(View.VISIBLE);
        }
        recordsFinish.setOnClickListener(this);
        recordsJbxx.setOnClickListener(this);
        recordsJws.setOnClickListener(this);
        recordsJksj.setOnClickListener(this);
        recordsTjbg.setOnClickListener(this);
        recordsYyjl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.records_finish:
                finish();
                break;
            case R.id.records_jbxx:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(RecordsActivity.this, CKEssentialInformationActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("FLnkID", FLnkID);
                    intent.putExtra("UserGuid", UserGuid);
                    startActivity(intent);
                }
                break;
            case R.id.records_jws:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(RecordsActivity.this, AddPastHistoryActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("UserGuid", UserGuid);
                    intent.putExtra("FamilyGuid", FLnkID);
                    startActivity(intent);
                }
                break;
            case R.id.records_jksj:
                if (Configs.Utils.isFastClick()) {
                    // Empty when no reply has arrived yet, the status was not 200, or no record
                    // matched.
                    if(Measurelist.size()>0){
                        Intent intent = new Intent(RecordsActivity.this, CLMeasureActivity.class);
                        intent.putExtra("Name", Measurelist.get(position).getName());
                        // DeviceType and UserNo are sent as strings by concatenating them with "".
                        intent.putExtra("DeviceType",  Measurelist.get(position).getDeviceType()+"");
                        intent.putExtra("UserNo", Measurelist.get(position).getUserNo()+"");
                        intent.putExtra("UserGuid", UserGuid);
                        startActivity(intent);
                    }else {
                        Toast.makeText(RecordsActivity.this, "暂无数据，测量后再查看", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.records_tjbg:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(RecordsActivity.this, ReportActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("UserGuid", UserGuid);
                    intent.putExtra("FamilyGuid", FLnkID);
                    intent.putExtra("Sex", Sex);
                    intent.putExtra("Name", Name);
                    startActivity(intent);
                }
                break;
            case R.id.records_yyjl:
                if (Configs.Utils.isFastClick()) {
                    // These extras are the ones QueryMedicationRecordActivity reads in its
                    // setcCreate.
                    Intent intent = new Intent(RecordsActivity.this, QueryMedicationRecordActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("UserGuid", UserGuid);
                    intent.putExtra("FamilyGuid", FLnkID);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void VMeasure(MeasureBean massageBean) {
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            MeasureDataBean[] arr = gson.fromJson(massageBean.getData(), MeasureDataBean[].class);
            // An empty array leaves the previously kept record in place.
            if (arr.length > 0) {
                // Cleared before searching, so a non-empty reply with no matching record leaves
                // the list empty.
                Measurelist.clear();
                position = 0;
                // Keep only the first record of this member; "-1" means no user number is known
                if(!UserNo.equals("-1")){
                    for (int i = 0; i < arr.length; i++) {
                        // The single & evaluates both comparisons and gives the same result as &&;
                        // Name must be present for Name.equals. Example: UserNo "2" and Name "A"
                        // keep the first record that carries both.
                        if (UserNo.equals(arr[i].getUserNo())&Name.equals(arr[i].getName())) {
                            Measurelist .add(arr[i]);
                            break;
                        }
                    }
                }else {
                    for (int i = 0; i < arr.length; i++) {
                        // With no user number known, the first record with the same name is kept.
                        if (Name.equals(arr[i].getName())) {
                            Measurelist.add(arr[i]);
                            break;
                        }
                    }
                }
            }
        }
    }
}
