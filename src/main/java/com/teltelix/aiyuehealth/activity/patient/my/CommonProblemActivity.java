/*
 * Shows a vertical list of common questions fetched from the server and opens the tapped one in
 * WebActivity. setcCreate creates the presenter and sends the question request, then sets up the
 * header and the RecyclerView. The presenter answers through VQuestion, which refills the list
 * field that was handed to the adapter and then notifies the adapter. Item clicks read the title
 * and content from that same list by position.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.WebActivity;
import com.teltelix.aiyuehealth.adapter.CommonProblemAdapter;
import com.teltelix.aiyuehealth.bean.CommonProblemBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public class CommonProblemActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VQuestion {

    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.common_problem_recycler)
    public RecyclerView commonProblemRecycler;
    public ContractInterface.PPatient.PQuestion pQuestion;
    public CommonProblemAdapter commonProblemAdapter;
    /**
     * VQuestion refills this list in place and never replaces it, so the instance passed to the
     * adapter stays the one that is updated.
     */
    public List<CommonProblemBean.DataBean> list=new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void setcCreate() {
        pQuestion = new MyPresenter(this);
        // The version goes out as a string by appending Configs.vercoe to an empty string,
        // together with the saved token.
        pQuestion.PQuestion(Configs.vercoe + "", AppUtils.getToken(this));

        addshipaddressFinish.setOnClickListener(this);
        addshipaddressText.setText("常见问题");

        LinearLayoutManager  linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL);
        commonProblemRecycler.setLayoutManager(linearLayoutManager);

        commonProblemAdapter=new CommonProblemAdapter(list,this);
        // Turning off change animations on the RecyclerView's item animator stops the cross-fade
        // when rows are updated; the cast assumes the animator is a SimpleItemAnimator, which the
        // default one is.
        commonProblemRecycler.setAdapter(commonProblemAdapter);
        ((SimpleItemAnimator) commonProblemRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        commonProblemAdapter.setListener(new CommonProblemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(CommonProblemActivity.this, WebActivity.class);
                intent.putExtra("type","常见问题");
                // The position indexes the activity's list, so the adapter must show items in the
                // same order as that list.
                intent.putExtra("CommonProblemContent",list.get(position).getContent());
                intent.putExtra("CommonProblemtitle",list.get(position).getTitle());
                startActivity(intent);
            }
        });
    }


    @Override
    public void VQuestion(CommonProblemBean CommonProblemBean) {
        // Only status 200 replaces the entries; any other status leaves the rows already shown as
        // they are.
        if (CommonProblemBean.getStatus() == 200) {
            list.clear();
            list.addAll(CommonProblemBean.getData());
            commonProblemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addshipaddress_finish:
                // The header's back control finishes the screen only when isFastClick returns
                // true; otherwise the tap is ignored.
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
        }
    }
}
