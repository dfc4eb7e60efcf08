/*
 * Shows a paged list of notification messages. The presenter is asked for page 1 with 10 rows on
 * start and on pull-to-refresh, and for the next page on load-more once more than 7 rows are
 * listed. Replies arrive in VNotice, which parses a JSON array from the reply's data string,
 * replaces or extends the list, and switches between the list and an empty-state layout. Tapping a
 * row opens WebActivity with that message's title, date and content.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.adapter.MsageAdapter;
import com.teltelix.aiyuehealth.bean.DoctorMassageBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息
 */
public class MaseeageActivity extends BaseActivity implements ContractInterface.VPatient.VNotice {

    /**
     * Looked up by initView; each stays null until initView runs at the start of setcCreate.
     */
    public LinearLayout massage__textfinish;
    public TextView massage__texttoubu;
    public XRecyclerView massage_xrecycler;
    public Button massage_image_btn;
    public LinearLayout massage_linears1;
    public ContractInterface.PPatient.PNotice pNotice;
    public List<DoctorMassageBean> list = new ArrayList<>();
    public MsageAdapter msageAdapter;
    /**
     * Page of the most recent request; VNotice reads it to decide between replacing the list (page
     * 1) and appending to it.
     */
    public int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_maseeage;
    }

    /**
     * Must run before any view field or pNotice is used, which is why setcCreate calls it first.
     */
    private void initView() {
        massage__textfinish = (LinearLayout) findViewById(R.id.massage__textfinish);
        massage__texttoubu = (TextView) findViewById(R.id.massage__texttoubu);
        massage_xrecycler =  findViewById(R.id.massage_xrecycler);
        massage_image_btn = (Button) findViewById(R.id.massage_image_btn);
        massage_linears1 = (LinearLayout) findViewById(R.id.massage_linears1);
        pNotice = new MyPresenter(this);
    }

    @Override
    public void setcCreate() {
        initView();
        // The first load asks for page 1 with 10 rows; page already starts at 1, so VNotice
        // replaces the list.
        pNotice.PNotice("" + Configs.vercoe, AppUtils.getToken(this), "1", "10");
        massage__texttoubu.setText("消息通知");
        massage__textfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        massage_xrecycler.setLayoutManager(linearLayoutManager);
        msageAdapter = new MsageAdapter(list, this);
        massage_xrecycler.setAdapter(msageAdapter);
        msageAdapter.setListener(new MsageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(MaseeageActivity.this, WebActivity.class);
                intent.putExtra("type", "消息通知");
                intent.putExtra("XxtzTitle", list.get(position).getTitle());
                intent.putExtra("Xxtzdata", list.get(position).getDate());
                intent.putExtra("XxtzContent", list.get(position).getContent());
                startActivity(intent);
            }
        });
        massage_xrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page one, with a page size of 10.
                page = 1;
                pNotice.PNotice("" + Configs.vercoe, AppUtils.getToken(MaseeageActivity.this), "1", "10");
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for a new page only when more than 7 rows are listed. With 10
                // rows, page goes from 1 to 2 and "2" is requested; with 5 rows, the loading
                // indicator just stops.
                if (list.size()>7){
                    page++;
                    pNotice.PNotice("" + Configs.vercoe, AppUtils.getToken(MaseeageActivity.this), "" + page, "10");
                }else {
                    massage_xrecycler.loadMoreComplete();
                }

            }
        });
        massage_image_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void VNotice(MassageBean msgebean) {
        // Both indicators stop before the status check, so a failed or non-200 reply still ends
        // the spinner.
        massage_xrecycler.loadMoreComplete();
        massage_xrecycler.refreshComplete();
        if (msgebean.getStatus() == 200) {
            Gson gson = new Gson();
            // data holds a JSON array string. Page one replaces the whole list, and a later page
            // adds its rows to the earlier ones.
            DoctorMassageBean[] list1 = gson.fromJson(msgebean.getData(), DoctorMassageBean[].class);
            if (list1.length > 0) {
                massage_linears1.setVisibility(View.GONE);
                massage_xrecycler.setVisibility(View.VISIBLE);
                if (page == 1) {
                    list.clear();
                }
                list.addAll(Arrays.asList(list1));
                msageAdapter.notifyDataSetChanged();
            } else if (page == 1) {
                // An empty first page shows the empty-state layout and hides the list.
                massage_linears1.setVisibility(View.VISIBLE);
                massage_xrecycler.setVisibility(View.GONE);
            }
        }
    }
}
