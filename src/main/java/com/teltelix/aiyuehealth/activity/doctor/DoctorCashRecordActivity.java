/*
 * Lists a doctor's withdrawal records for one month, twenty per request, with a month picker.
 * setcCreate labels today's year and month, requests page 1 with today's date, and wires the list,
 * load-more and picker. VDoctorCashRecord appends each returned page and switches between the list
 * layout and the empty-state layout. Picking a month resets page and list, stores the month's
 * first day in queryDate and requests page 1 again. Load-more reuses queryDate with the raised
 * page number.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.DoctorCashRecordAdapter;
import com.teltelix.aiyuehealth.bean.DoctorCashRecordActivityBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import datepicker.DatePickerDialog;
import datepicker.DateUtil;

public class DoctorCashRecordActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorCashRecord {

    @BindView(R.id.myincome_incloud_text)
    public TextView myincomeIncloudText;
    @BindView(R.id.myincome_incloud_title)
    public TextView myincomeIncloudTitle;
    @BindView(R.id.myincome_incloud_finish)
    public LinearLayout myincomeIncloudFinish;
    @BindView(R.id.DoctorCashRecord_xrecycler)
    public XRecyclerView DoctorCashRecordXrecycler;
    @BindView(R.id.myincome_activity_text)
    public TextView DoctorCashRecordNiceSpinner;
    @BindView(R.id.myincome_xrecycler_linear1)
    public LinearLayout myincomeXrecyclerLinear1;
    @BindView(R.id.myincome_xrecycler_linear2)
    public LinearLayout myincomeXrecyclerLinear2;
    public DoctorCashRecordAdapter doctorCashRecordAdapter;
    /**
     * Rows shown by doctorCashRecordAdapter, built up page by page.
     */
    public List<DoctorCashRecordActivityBean> list = new ArrayList<>();

    public ContractInterface.PPatient.PDoctorCashRecord pDoctorCashRecord;

    /**
     * Page of the latest request; reset to 1 whenever a month is picked.
     */
    public int page=1;
    /**
     * Date sent with each request: today's full date at start, or "yyyy-MM-01" for a picked month.
     */
    private String queryDate;
    @Override
    public int getLayout() {
        return R.layout.activity_doctor_cash_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void VDoctorCashRecord(MassageBean massageBean) {
        // Indicators stop before parsing, so they also end for empty pages.
        DoctorCashRecordXrecycler.loadMoreComplete();
        DoctorCashRecordXrecycler.refreshComplete();
        // No status is checked here; the data is parsed as an array of records whatever the
        // status.
        DoctorCashRecordActivityBean[] doctorCashRecordActivityBeans = new Gson().fromJson(massageBean.getData(), DoctorCashRecordActivityBean[].class);
        if (doctorCashRecordActivityBeans.length>0){
            myincomeXrecyclerLinear1.setVisibility(View.VISIBLE);
            myincomeXrecyclerLinear2.setVisibility(View.GONE);
            // The first page replaces the list; later pages are appended after earlier rows.
            if (page == 1) {
                list.clear();
            }
            list.addAll(Arrays.asList(doctorCashRecordActivityBeans));
            doctorCashRecordAdapter.notifyDataSetChanged();
        }else {
            // The empty-state layout shows only when no rows are loaded; an empty later page keeps
            // the earlier rows visible.
            if (list.size()==0){
                myincomeXrecyclerLinear1.setVisibility(View.GONE);
                myincomeXrecyclerLinear2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setcCreate() {
        myincomeIncloudText.setVisibility(View.GONE);
        myincomeIncloudTitle.setText("提现记录");

        myincomeIncloudFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The pattern gives year, month and day joined by "-", so dropping the last three
        // characters below leaves "yyyy-MM".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        final String datatime = sdf.format(date);
        queryDate = datatime;
        // show only the year and month part
        DoctorCashRecordNiceSpinner.setText(datatime.substring(0, datatime.length() - 3));
        pDoctorCashRecord = new MyPresenter(this);
        // Page "1" matches the initial page value; this first query uses today's full date, not
        // the first of the month.
        pDoctorCashRecord.PDoctorCashRecord(String.valueOf(Configs.vercoe), AppUtils.getToken(this), "1", "20", datatime);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DoctorCashRecordXrecycler.setLayoutManager(linearLayoutManager);
        doctorCashRecordAdapter = new DoctorCashRecordAdapter(this, list);
        DoctorCashRecordXrecycler.setAdapter(doctorCashRecordAdapter);
        doctorCashRecordAdapter.setListener(new DoctorCashRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String id) {
            }
        });
        DoctorCashRecordXrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                DoctorCashRecordXrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so that VDoctorCashRecord appends rather than
                // replaces.
                page++;
                // `queryDate` holds the date of the month currently shown, so later pages follow
                // the picked month.
                pDoctorCashRecord.PDoctorCashRecord(String.valueOf(Configs.vercoe), AppUtils.getToken(DoctorCashRecordActivity.this), page + "", "20", queryDate);
            }
        });

        DoctorCashRecordNiceSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the picker with the current year and month, parsed into a list of
                // integers, year first, as read in showDateDialog.
                showDateDialog(DateUtil.getDateForString(AppUtils.currentYearMonth(),"年月"));
            }
        });
    }
    public Dialog dateDialog;

    /**
     * Builds and shows a year-month picker; the chosen month replaces the list with that month's
     * first page.
     */
    private void showDateDialog(List<Integer> currentYearMonth) {

        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this, "年月",2016,2021);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] arg) {
                // Page, list and adapter are reset before the new request, so rows from the
                // previous month don't mix with the new ones and the list empties at once.
                page=1;
                list.clear();
                doctorCashRecordAdapter.notifyDataSetChanged();
                Log.e("-----------", "onDateSelected: " +String.format("%d年%s月",arg[0], arg[1]>9?arg[1]:"0"+arg[1]));
                // Months below 10 get a leading zero: month 3 gives "03" and month 11 stays "11".
                // The day is fixed at "01".
                String datatime=String.format("%d-%s",arg[0], arg[1]>9?arg[1]:"0"+arg[1])+"-01";
                queryDate = datatime;
                pDoctorCashRecord.PDoctorCashRecord(String.valueOf(Configs.vercoe), AppUtils.getToken(DoctorCashRecordActivity.this), "1", "20", datatime);
                // The label is rewritten in the 年/月 form rather than the "yyyy-MM" form set at
                // start.
                DoctorCashRecordNiceSpinner.setText(String.format("%d年%s月",arg[0], arg[1]>9?arg[1]:"0"+arg[1]));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(currentYearMonth.get(0)-1)
                .setSelectMonth(currentYearMonth.get(1)-1);
        // The picker's upper limits come from today's year and month.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday(),"年月").get(1));
        // Kept in dateDialog so the shown dialog stays reachable from the activity.
        dateDialog = builder.create();
        dateDialog.show();

    }
}
