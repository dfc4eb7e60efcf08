/*
 * Lists the photo strings of one report and opens a zoom screen when one is tapped. setcCreate
 * parses the "TJPhotos" extra as a JSON array of strings into list, and the adapter shows that
 * list. A tap passes the tapped position and the whole list to ZoomImageViewActivity.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
import com.teltelix.aiyuehealth.adapter.MyReportImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportImageActivity extends BaseActivity {

    @BindView(R.id.Report_image_finish)
    public LinearLayout ReportImageFinish;
    @BindView(R.id.Report_image_recycler)
    public RecyclerView ReportImageRecycler;
    @BindView(R.id.Report_image_recycler_linear)
    public LinearLayout ReportImageRecyclerLinear;
    public List<String> list = new ArrayList<>();
    public MyReportImageAdapter myReportImageAdapter;
    public String TJPhotos;

    @Override
    public int getLayout() {
        return R.layout.activity_report_image;
    }

    @Override
    public void onCreate(Bundle baund) {
        super.onCreate(baund);
        // ButterKnife.bind fills the @BindView fields through ReportImageActivity_ViewBinding,
        // using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void setcCreate() {
        TJPhotos = getIntent().getStringExtra("TJPhotos");
        Gson gson = new Gson();
        // The extra must be a JSON array of strings; if it is absent, Gson returns null and
        // Arrays.asList throws.
        String[] TJ = gson.fromJson(TJPhotos, String[].class);
        list.addAll(Arrays.asList(TJ));
        ReportImageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ReportImageRecycler.setLayoutManager(linearLayoutManager);
        myReportImageAdapter = new MyReportImageAdapter(list, this);
        ReportImageRecycler.setAdapter(myReportImageAdapter);
        myReportImageAdapter.setListener(new MyReportImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pastion) {
                Intent intent = new Intent(ReportImageActivity.this, ZoomImageViewActivity.class);
                Bundle bundle = new Bundle();
                // The position is sent as a string, so the receiving screen must read it back with
                // getString.
                bundle.putString("position",pastion+"");
                // The cast works because list is created as an ArrayList; it must stay one, since
                // putStringArrayList only accepts an ArrayList.
                bundle.putStringArrayList("list", (ArrayList<String>) list);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
