/*
 * Shows the family entries stored under the UserGuid from the intent as a vertical list, and opens
 * CKEssentialInformationActivity for a tapped row. setcCreate reads the intent, creates two
 * presenters and sends the family request. The reply reaches VFamily, which fills list and then
 * requests the YHXX_JTGX dictionary; that reply reaches VDict, which fills GuanXiList. The adapter
 * holds both lists, so each callback refills a list in place and calls notifyDataSetChanged.
 * linear1 and linear2 switch between the list panel and the other panel.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.EssentialInformationAdapter;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EssentialInformationActivity extends BaseActivity implements ContractInterface.VPatient.VFamily, ContractInterface.VPatient.VDict {
    @BindView(R.id.essentialinformation_relative_finish)
    public RelativeLayout essentialinformationRelativeFinish;
    @BindView(R.id.essentialinformation_recycler)
    public RecyclerView essentialinformationRecycler;
    @BindView(R.id.essentialinformation_linear1)
    public LinearLayout essentialinformationLinear1;
    @BindView(R.id.essentialinformation_linear2)
    public LinearLayout essentialinformationLinear2;
    /**
     * Rows shown by the adapter. The adapter keeps this same object, so VFamily clears and refills
     * it and never replaces it.
     */
    public List<AddFamilyDataBean> list = new ArrayList<>();
    public ContractInterface.PPatient.PFamily pFamily;
    public ContractInterface.PPatient.PDict pDict;
    public EssentialInformationAdapter essentialInformationAdapter;
    /**
     * Dictionary entries handed to the adapter together with list; only VDict changes them.
     */
    public List<DictBean.DataBean> GuanXiList = new ArrayList<>();
    public String UserGuid;

    @Override
    public void VDict(DictBean bean) {
        // A reply with any other status leaves the previous entries and the display as they were.
        if (bean.getStatus() == 200) {
            GuanXiList.clear();
            GuanXiList.addAll(bean.getData());
            essentialInformationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void VFamily(AddFamily AddFamily) {
        // The list panel needs both status 200 and non-null data; any other reply shows linear2.
        // Example: status 200 with data "[]" still takes this branch, so list is cleared to zero
        // rows while linear1 stays visible.
        if (AddFamily.getStatus() == 200 && AddFamily.getData() != null) {
            essentialinformationLinear1.setVisibility(View.VISIBLE);
            essentialinformationLinear2.setVisibility(View.GONE);
            AddFamilyDataBean[] addFamilyDataBeans = new Gson().fromJson(AddFamily.getData(), AddFamilyDataBean[].class);
            if (addFamilyDataBeans != null) {
                list.clear();
                list.addAll(Arrays.asList(addFamilyDataBeans));

                essentialInformationAdapter.notifyDataSetChanged();
            }
            // The dictionary is requested only here, after a usable family reply, so VDict's
            // refresh always follows a family reply.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(EssentialInformationActivity.this), "YHXX_JTGX");
        } else {
            essentialinformationLinear1.setVisibility(View.GONE);
            essentialinformationLinear2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's layout views.
        ButterKnife.bind(this);
    }



    @Override
    public int getLayout() {
        return R.layout.activity_essential_information;
    }

    @Override
    public void setcCreate() {
        // getStringExtra gives null when the extra is absent. The value is passed unchanged to the
        // family request and to the detail screen.
        UserGuid = getIntent().getStringExtra("UserGuid");
        essentialinformationRelativeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pFamily = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        pFamily.PFamily(Configs.vercoe + "", AppUtils.getToken(EssentialInformationActivity.this), UserGuid);
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(EssentialInformationActivity.this);
//设置线性布局方向为纵向
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
//设置LayoutManager
        essentialinformationRecycler.setLayoutManager(linearLayoutManager);
        // Built on the same list and GuanXiList objects that the callbacks refill, so arriving
        // data needs only a refresh, not a new adapter.
        essentialInformationAdapter = new EssentialInformationAdapter(list, EssentialInformationActivity.this, GuanXiList);
//为RecyclerView设置Adapter
        essentialinformationRecycler.setAdapter(essentialInformationAdapter);
        essentialInformationAdapter.setListener(new EssentialInformationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(EssentialInformationActivity.this, CKEssentialInformationActivity.class);
                // position indexes list, the data the adapter shows. The detail screen receives
                // that row's FLnkID and the owner's UserGuid under these keys.
                intent.putExtra("FLnkID", list.get(position).getFLnkID());
                intent.putExtra("UserGuid",UserGuid);
                startActivity(intent);
            }
        });
    }

}
