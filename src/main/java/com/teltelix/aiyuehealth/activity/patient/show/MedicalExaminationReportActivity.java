/*
 * Lists the entries returned by the family request for the UserGuid from the intent, and opens
 * ReportActivity for a tapped entry. setcCreate reads type and UserGuid, sends the request, hides
 * medicalexamintionBctext and builds the adapter over list. VFamily refills list in place and
 * switches between the list panel and medicalExaminationLinearLinear. type plays no part in the
 * request; it is only forwarded on a tap.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MedicalExaminationReportAdapter;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MedicalExaminationReportActivity extends BaseActivity implements ContractInterface.VPatient.VFamily {

    @BindView(R.id.medicalexamintion_bctext)
    public TextView medicalexamintionBctext;
    @BindView(R.id.medicalexamination_finish)
    public LinearLayout medicalexaminationFinish;
    public String type;
    @BindView(R.id.medical_examination_linear)
    public LinearLayout medicalExaminationLinear;
    @BindView(R.id.medical_examination_linear_linear)
    public LinearLayout medicalExaminationLinearLinear;
    @BindView(R.id.medicalexamination_recycler)
    public RecyclerView medicalexaminationRecycler;
    public MedicalExaminationReportAdapter medicalExaminationReportadapter;
    /**
     * The adapter's data. VFamily clears and refills this object instead of replacing it.
     */
    public List<AddFamilyDataBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PFamily pFamily;
    public String UserGuid;

    @Override
    public void VFamily(AddFamily AddFamily) {
        // Only a reply with status 200 and non-null data changes anything; otherwise both panels
        // keep their visibility and list keeps its rows.
        if (AddFamily.getStatus() == 200) {
            if (AddFamily.getData() != null) {
                AddFamilyDataBean[] addFamilyDataBeans = new Gson().fromJson(AddFamily.getData(), AddFamilyDataBean[].class);
                // Example: data with two entries shows the list panel with two rows, while data
                // "[]" hides that panel, shows medicalExaminationLinearLinear and leaves list as
                // it was.
                if (addFamilyDataBeans.length > 0) {
                    medicalExaminationLinear.setVisibility(View.VISIBLE);
                    medicalExaminationLinearLinear.setVisibility(View.GONE);
                    list.clear();
                    List<AddFamilyDataBean> list1 = Arrays.asList(addFamilyDataBeans);
                    list.addAll(list1);
                    medicalExaminationReportadapter.notifyDataSetChanged();
                } else {
                    medicalExaminationLinear.setVisibility(View.GONE);
                    medicalExaminationLinearLinear.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN finishes the screen and returns true, so the event stops here; other
        // keys get the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_medical_examination_report;
    }

    @Override
    public void setcCreate() {
        // Both extras are null when absent. type is only passed on to ReportActivity.
        type = getIntent().getStringExtra("type");
        UserGuid = getIntent().getStringExtra("UserGuid");
        medicalexaminationFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pFamily = new MyPresenter<>(this);

        // The request is keyed by UserGuid and uses the version value, turned into a String by +
        // "", and the stored token.
        pFamily.PFamily(Configs.vercoe + "", AppUtils.getToken(MedicalExaminationReportActivity.this), UserGuid);
        // Hidden every time the screen is set up; nothing else in this class shows it again.
        medicalexamintionBctext.setVisibility(View.GONE);

        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MedicalExaminationReportActivity.this);
//设置线性布局方向为纵向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
//设置LayoutManager
        medicalexaminationRecycler.setLayoutManager(linearLayoutManager);
        // The adapter receives only list, since this screen loads no dictionary.
        medicalExaminationReportadapter = new MedicalExaminationReportAdapter(list, MedicalExaminationReportActivity.this);
//为RecyclerView设置Adapter
        medicalexaminationRecycler.setAdapter(medicalExaminationReportadapter);
        medicalExaminationReportadapter.setListener(new MedicalExaminationReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MedicalExaminationReportActivity.this, ReportActivity.class);
                // FamilyGuid carries the row's FLnkID, sent with the same row's Sex and Name;
                // ReportActivity reads them by these keys.
                intent.putExtra("type", type);
                intent.putExtra("UserGuid", UserGuid);
                intent.putExtra("FamilyGuid", list.get(position).getFLnkID());
                intent.putExtra("Sex", list.get(position).getSex());
                intent.putExtra("Name", list.get(position).getName());
                startActivity(intent);
            }
        });
    }
}
