/*
 * Shows one user's reports as a paged list and lets the user open a report's photos or delete it.
 * setcCreate reads the intent extras and wires the buttons, the adapter and the refresh and
 * load-more listeners. onResume then clears the list and asks pReport for page 1, and replies come
 * back through VReport, which merges new items by NO. Deletes go through pDelReport, and the
 * queued entries in pendingDeletes tie each VDelReport reply to the report it was sent for. The
 * two add buttons are shown only when the "type" extra equals "患者端".
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MyReportAdapter;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MyReportBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements ContractInterface.VPatient.VDelReport, ContractInterface.VPatient.VReport {

    @BindView(R.id.Reportation_finish)
    public LinearLayout ReportationFinish;
    @BindView(R.id.medicalexamintion_bctext)
    public Button medicalexamintionBctext;
    @BindView(R.id.Report_recycler)
    public XRecyclerView ReportRecycler;
    @BindView(R.id.Report_linear)
    public RelativeLayout ReportLinear;
    @BindView(R.id.Report_linear_button)
    public Button ReportLinearButton;
    @BindView(R.id.Reportlinear_linear)
    public RelativeLayout ReportlinearLinear;
    @BindView(R.id.Reportation_name)
    public TextView ReportationName;
    @BindView(R.id.medicalexamintion_bctext1)
    public Button medicalexamintionBctext1;
    public int screenHeight;
    public int screenWidth;
    public MyReportAdapter myReportAdapter;
    /**
     * The adapter is built from this same list, so every change here is followed by
     * notifyDataSetChanged to update the screen.
     */
    public List<MyReportBean> list = new ArrayList<>();
    public String type;
    public ContractInterface.PPatient.PDelReport pDelReport;
    public ContractInterface.PPatient.PReport pReport;
    public String UserGuid, FamilyGuid,Name;
    public int Sex;
    /**
     * 1-based page index. onLoadMore increments it before requesting; onRefresh and onResume
     * reset it to 1.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void setcCreate() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        type = getIntent().getStringExtra("type");
        UserGuid = getIntent().getStringExtra("UserGuid");
        FamilyGuid = getIntent().getStringExtra("FamilyGuid");
        Name = getIntent().getStringExtra("Name");
        // Sex is -1 when the caller sends no "Sex" extra, and that -1 is passed on unchanged to
        // AddMedicalExaminationReportActivity.
        Sex = getIntent().getIntExtra("Sex", -1);
        ReportationFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The "type" extra must be present: equals is called on it, so a null value throws
        // NullPointerException here.
        if (type.equals("患者端")) {
            medicalexamintionBctext.setVisibility(View.VISIBLE);
            medicalexamintionBctext1.setVisibility(View.VISIBLE);
        } else {
            medicalexamintionBctext.setVisibility(View.GONE);
            medicalexamintionBctext1.setVisibility(View.GONE);
        }
        // Both presenters must exist before onResume runs, because onResume calls pReport and
        // notifies myReportAdapter.
        pReport = new MyPresenter<>(this);
        pDelReport = new MyPresenter<>(this);
        medicalexamintionBctext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen opens only when isFastClick returns true, and it gets the same
                // three extras from either button.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(ReportActivity.this, AddMedicalExaminationReportActivity.class);
                    intent.putExtra("FamilyGuid", FamilyGuid);
                    intent.putExtra("Sex", Sex);
                    intent.putExtra("Name", Name);
                    startActivity(intent);
                }
            }
        });
        medicalexamintionBctext1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(ReportActivity.this, AddMedicalExaminationReportActivity.class);
                    intent.putExtra("FamilyGuid", FamilyGuid);
                    intent.putExtra("Sex", Sex);
                    intent.putExtra("Name", Name);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ReportRecycler.setLayoutManager(linearLayoutManager);
        myReportAdapter = new MyReportAdapter(list, this, screenHeight, screenWidth, type);
        ReportRecycler.setAdapter(myReportAdapter);
        myReportAdapter.setListener(new MyReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pastion, String s, View argPmTv) {
                myReportAdapter.getscyy(argPmTv);
                // The adapter passes "跳转" to open the photo screen; any other string is treated as
                // a delete request for that row.
                if (s.equals("跳转")) {

                    Intent RImage = new Intent(ReportActivity.this, ReportImageActivity.class);
                    // TJPhotos is passed as a raw string and parsed by ReportImageActivity as a
                    // JSON array of strings.
                    RImage.putExtra("TJPhotos", list.get(pastion).getTJPhotos());
                    startActivity(RImage);

                } else {
                    // The report is queued so VDelReport removes that same report when the reply
                    // arrives, even if the list changed in between.
                    ReportActivity.this.pastion = pastion;
                    MyReportBean bean = list.get(pastion);
                    pendingDeletes.add(bean);
                    pDelReport.PDelReport(Configs.vercoe + "", AppUtils.getToken(ReportActivity.this), bean.getFLnkID());
                }
            }
        });
        ReportRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A refresh always requests page 1 with a page size of 10, matching the request in
                // onResume.
                pReport.PReport(Configs.vercoe + "", AppUtils.getToken(ReportActivity.this), UserGuid, page + "", 10 + "", FamilyGuid);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request, so VReport sees the page it is answering;
                // after onResume loads page 1, the first load-more asks for page 2.
                page++;
                pReport.PReport(Configs.vercoe + "", AppUtils.getToken(ReportActivity.this), UserGuid, page + "", 10 + "", FamilyGuid);
            }
        });

    }

    public int pastion;
    // Reports whose delete requests are in flight, in the order they were sent.
    private final List<MyReportBean> pendingDeletes = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        // The list is cleared before the reload so reports deleted or added elsewhere do not
        // linger, and page is reset so the next load-more asks for page 2.
        list.clear();
        page = 1;
        myReportAdapter.notifyDataSetChanged();
        pReport.PReport(Configs.vercoe + "", AppUtils.getToken(ReportActivity.this), UserGuid, "1", "10", FamilyGuid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void VDelReport(String s) {
        // The oldest queued report is taken, so replies are assumed to come back in send order;
        // with nothing queued, bean is null and list.remove(null) removes nothing unless the list
        // holds a null.
        MyReportBean bean = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        // Only the exact reply "操作成功！" removes the row; any other reply still drops the queued
        // entry, so later replies stay paired with their own reports.
        if (s.equals("操作成功！")) {
            list.remove(bean);
            myReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void VReport(MassageBean s) {
        // Both indicators are stopped on every reply, since the same callback answers refresh,
        // load-more and the onResume request, whatever the status.
        ReportRecycler.loadMoreComplete();
        ReportRecycler.refreshComplete();
        if (s.getStatus() == 200) {
            Gson gson = new Gson();
            MyReportBean[] myReportBean = gson.fromJson(s.getData(), MyReportBean[].class);
            if (myReportBean.length > 0) {
                // The header shows the name from the first report of each non-empty page.
                ReportationName.setText(myReportBean[0].getName());
                ReportlinearLinear.setVisibility(View.GONE);
                ReportLinear.setVisibility(View.VISIBLE);
            } else {
                // An empty page after page 1 only means there is no more data, so the list stays
                // visible; an empty first page shows the empty layout instead. For example, with
                // 12 reports page 2 holds 2 and page 3 is empty, so the 12 rows stay shown.
                if (page > 1) {
                    ReportLinear.setVisibility(View.VISIBLE);
                    ReportlinearLinear.setVisibility(View.GONE);
                    return;
                }
                ReportLinear.setVisibility(View.GONE);
                ReportlinearLinear.setVisibility(View.VISIBLE);
                return;
            }
            // add only reports whose NO is not already in the list
            for (int i = 0; i < myReportBean.length; i++) {
                boolean b = false;
                for (int k = 0; k < list.size(); k++) {
                    if (list.get(k).getNO() == myReportBean[i].getNO()) {
                        b = true;
                    }
                }
                if (!b) {
                    list.add(myReportBean[i]);
                }
            }
            myReportAdapter.notifyDataSetChanged();
        }
    }
}
