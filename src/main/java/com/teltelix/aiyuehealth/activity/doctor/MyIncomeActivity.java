/*
 * Shows a paged list of income records for one chosen month, and intent extras decide which of two
 * presenter requests fetches them. setcCreate reads the extras, wires the views and sends the
 * first request for the current month. Scrolling to the end asks for the next page, and picking a
 * month in the date dialog resets to page one and asks again. Both view callbacks parse the server
 * data into MyIncomeActivityBean records, then replace or extend the shared list and switch
 * between the list layout and the empty layout. The fields page and list and the month text in
 * myincomeActivityNiceSpinner are the shared state every request reads.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.MyincomeAdapter;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.MyIncomeActivityBean;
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

/**
 * 我的收益界面
 */
public class MyIncomeActivity extends BaseActivity implements ContractInterface.VPatient.VDoctorIncomeDeatil,
        ContractInterface.VPatient.VTGYIncomeDeatil {

    /**
     * The views below are filled in by MyIncomeActivity_ViewBinding by resource id, so they stay
     * null until binding runs and become null again after unbind.
     */
    @BindView(R.id.myincome_incloud_text)
    public TextView myincomeIncloudText;//上方文字
    @BindView(R.id.myincome_incloud_title)
    public TextView myincomeIncloudTitle;//标题
    @BindView(R.id.myincome_incloud_finish)
    public LinearLayout myincomeIncloudFinish;//点击返回
    @BindView(R.id.myincome_activity_linear)
    public LinearLayout myincomeActivityLinear;
    @BindView(R.id.myincome_xrecycler)
    public XRecyclerView myincomeXrecycler;
    /**
     * Despite its name this is a TextView; its text is the chosen month in yyyy年MM月 form and is
     * sent as the month argument of every request.
     */
    @BindView(R.id.myincome_activity_text)
    public TextView myincomeActivityNiceSpinner;
    /**
     * Linear1 is shown whenever a successful response brings records, while linear2 is shown only
     * when a response is empty and the list holds nothing yet.
     */
    @BindView(R.id.myincome_xrecycler_linear1)
    public LinearLayout myincomeXrecyclerLinear1;
    @BindView(R.id.myincome_xrecycler_linear2)
    public LinearLayout myincomeXrecyclerLinear2;


    /**
     * MyincomeAdapter shares this list; the handlers change it in place and then call
     * notifyDataSetChanged, so it must not be swapped for a new list object.
     */
    public List<MyIncomeActivityBean> list = new ArrayList<>();
    public MyincomeAdapter myincomeAdapter;
    /**
     * One-based page number sent with each request; load-more raises it before asking, and a month
     * change resets it to 1, which makes the next response replace the list instead of appending.
     */
    public int page = 1;
    public String type = "";
    public String xiala = "";
    public ContractInterface.PPatient.PDoctorIncomeDeatil pDoctorIncomeDeatil;
    public ContractInterface.PPatient.PTGYIncomeDeatil ptgyIncomeDeatil;

    /**
     * These come from intent extras: typs picks the request path, and names and Price are passed
     * on to IncomeActivity.
     */
    public String RevenueDetails, names;
    public String typs;
    public double Price;
    public Dialog dateDialog;


    @Override
    public int getLayout() {
        return R.layout.activity_my_income;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void setcCreate() {
        // The extras are read first because the listeners and the first request below depend on
        // typs; Price falls back to 0.00 when the extra is absent.
        RevenueDetails = getIntent().getStringExtra("RevenueDetails");
        typs = getIntent().getStringExtra("type");
        names = getIntent().getStringExtra("names");
        Price = getIntent().getDoubleExtra("Price", 0.00);
        myincomeIncloudFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myincomeIncloudText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IncomeActivity opens only when Configs.Utils.isFastClick() returns true, and it
                // gets the same Price and names extras this screen received.
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(MyIncomeActivity.this, IncomeActivity.class);
                    intent.putExtra("Price", Price);
                    intent.putExtra("names", names);
                    startActivity(intent);
                }
            }
        });

        // Both presenters are built with this activity as their view; the activity implements both
        // view interfaces, whose callbacks are defined below.
        pDoctorIncomeDeatil = new MyPresenter<>(this);
        ptgyIncomeDeatil = new MyPresenter<>(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myincomeXrecycler.setLayoutManager(layoutManager);
        myincomeAdapter = new MyincomeAdapter(this, list);
        myincomeXrecycler.setAdapter(myincomeAdapter);
        myincomeXrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xiala = "下拉刷新";
                myincomeXrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page goes up before the call, so the request asks for the next 20 records of
                // the month now shown; it uses the same three-way branch on typs as the first
                // load.
                page++;
                xiala = "上拉加载";
                if (!TextUtils.isEmpty(typs)) {
                    if (typs.equals("患者推广员")) {
                        ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "4");
                    } else {
                        ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "3");
                    }
                } else {
                    pDoctorIncomeDeatil.PDoctorIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString());
                }
            }
        });
        type = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        // Cutting the last three characters removes the two day digits and 日, leaving yyyy年MM月,
        // the same shape the date dialog writes.
        String time = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        myincomeActivityNiceSpinner.setText(time.substring(0, time.length() - 3));
        // An empty or missing typs goes to the doctor request; the exact value 患者推广员 sends the
        // other request with final argument "4", and any other value sends it with "3"; each asks
        // for page 1 with 20 records.
        if (!TextUtils.isEmpty(typs)) {
            if (typs.equals("患者推广员")) {
                ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "4");
            } else {
                ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "3");
            }
        } else {
            pDoctorIncomeDeatil.PDoctorIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString());
        }

        myincomeActivityNiceSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current year and month from AppUtils.currentYearMonth() are parsed into a
                // two-element list that sets where the dialog opens.
                List<Integer> now = DateUtil.getDateForString(AppUtils.currentYearMonth(), "年月");
                showDateDialog(now);
            }
        });
    }

    private void showDateDialog(List<Integer> now) {
        // The builder gets 2016 and 2021 as its range, and the latest year and month are then set
        // from today's date below.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this, "年月", 2016, 2021);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        String format = String.format("%d-%s", date[0], date[1] > 9 ? date[1] : "0" + date[1]) + "-01";
                        // Months below 10 are zero-padded, so month 3 becomes "03" and month 11
                        // stays "11"; this keeps the label in the same yyyy年MM月 form as the first
                        // load.
                        myincomeActivityNiceSpinner.setText(String.format("%d年%s月", date[0], date[1] > 9 ? date[1] : "0" + date[1]));
                        // Resetting the page and clearing the list before the request stops the
                        // old month's records from staying on screen while the new page-one
                        // response is awaited.
                        page = 1;
                        list.clear();
                        myincomeAdapter.notifyDataSetChanged();
                        if (!TextUtils.isEmpty(typs)) {
                            if (typs.equals("患者推广员")) {
                                ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "4");
                            } else {
                                ptgyIncomeDeatil.PTGYIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString(), "3");
                            }
                        } else {
                            pDoctorIncomeDeatil.PDoctorIncomeDeatil(Configs.vercoe + "", AppUtils.getToken(MyIncomeActivity.this), page + "", "20", myincomeActivityNiceSpinner.getText().toString());
                        }


                    }

                    @Override
                    public void onCancel() {
                        //取消
                    }
                }).setSelectYear(now.get(0) - 1)
                .setSelectMonth(now.get(1) - 1);

        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday(), "年月").get(1));
        dateDialog = builder.create();

        dateDialog.show();
    }

    @Override
    public void VDoctorIncomeDeatil(MassageBean massageBean) {
        // Both indicators are stopped first, whichever one started the request, so they stop even
        // when the status is not 200 and nothing else changes.
        myincomeXrecycler.loadMoreComplete();
        myincomeXrecycler.refreshComplete();
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            // getData() is parsed as a JSON array of MyIncomeActivityBean; an empty array leads to
            // the else branch below.
            MyIncomeActivityBean[] myIncomeActivityBeans = gson.fromJson(massageBean.getData(), MyIncomeActivityBean[].class);
            if (myIncomeActivityBeans.length > 0) {
                myincomeXrecyclerLinear1.setVisibility(View.VISIBLE);
                myincomeXrecyclerLinear2.setVisibility(View.GONE);
                // A first-page response replaces the whole list; later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(Arrays.asList(myIncomeActivityBeans));
                myincomeAdapter.notifyDataSetChanged();
            } else {
                // An empty page after earlier pages leaves the list and layouts as they are; only
                // an empty result while no records are held shows the empty layout.
                if (list.size() == 0) {
                    myincomeXrecyclerLinear1.setVisibility(View.GONE);
                    myincomeXrecyclerLinear2.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public void VTGYIncomeDeatil(MassageBean massageBean) {
        // Handles the other request type exactly like VDoctorIncomeDeatil, using the same list,
        // page and layouts.
        myincomeXrecycler.loadMoreComplete();
        myincomeXrecycler.refreshComplete();
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            MyIncomeActivityBean[] myIncomeActivityBeans = gson.fromJson(massageBean.getData(), MyIncomeActivityBean[].class);
            if (myIncomeActivityBeans.length > 0) {
                myincomeXrecyclerLinear1.setVisibility(View.VISIBLE);
                myincomeXrecyclerLinear2.setVisibility(View.GONE);
                if (page == 1) {
                    list.clear();
                }
                list.addAll(Arrays.asList(myIncomeActivityBeans));
                myincomeAdapter.notifyDataSetChanged();
            } else {
                if (list.size() == 0) {
                    myincomeXrecyclerLinear1.setVisibility(View.GONE);
                    myincomeXrecyclerLinear2.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key down event finishes the activity and is consumed; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
