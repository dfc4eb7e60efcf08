/*
 * Lists the user's bound bank cards ten per page through BankAdapter, and supports adding and
 * deleting cards. onResume clears the list and requests page 1, so returning from AddBankActivity
 * reloads it. A footer pull asks for the next page, and VBindBank appends each page it receives. A
 * delete tap queues the tapped card in pendingDel and sends a request, and VDelBindBank takes the
 * oldest queued card off the list when the reply reports success. list and dictlist are handed to
 * BankAdapter once and are only changed in place afterwards, followed by notifyDataSetChanged.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.BankAdapter;
import com.teltelix.aiyuehealth.bean.BindBankBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.shuaxin.PullToRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

public class BankActivity extends BaseActivity implements ContractInterface.VPatient.VBindBank, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VDelBindBank, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.Bank_fanhui)
    public LinearLayout BankFanhui;
    @BindView(R.id.bank_add)
    public LinearLayout bankAdd;
    @BindView(R.id.bank_xrecyclerview)
    public RecyclerView bankXrecyclerview;
    public ContractInterface.PPatient.PBindBank pBindBank;
    public BankAdapter bankAdapter;
    public List<BindBankBean> list = new ArrayList<>();
    /**
     * The screen size in pixels is read once in setcCreate for the adapter. page holds the last
     * requested page number and starts at 1.
     */
    public int screenHeight, screenWidth, page = 1;
    public ContractInterface.PPatient.PDict pDict;
    public List<String> dictlist = new ArrayList<>();
    public ContractInterface.PPatient.PDelBindBank pDelBindBank;
    /**
     * Index of the item whose delete was last tapped.
     */
    public int poation = 0;
    private final List<BindBankBean> pendingDel = new ArrayList<>();
    @BindView(R.id.bank_PullToRefreshView)
    public PullToRefreshView bankPullToRefreshView;
    public String names;
    /**
     * Set to false by an empty dictionary reply. After that, footer pulls stop paging and only end
     * the refresh animation.
     */
    public boolean isgood = true;
    @Override
    public int getLayout() {
        return R.layout.activity_bank2;
    }

    @Override
    public void setcCreate() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        names = getIntent().getStringExtra("names");
        pDict = new MyPresenter<>(this);
        pDelBindBank = new MyPresenter<>(this);
        //返回
        BankFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //新增
        bankAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankActivity.this, AddBankActivity.class);
                intent.putExtra("FLnkID", "00000000-0000-0000-0000-000000000000");
                // The holder name from this screen's intent is forwarded so AddBankActivity can
                // prefill its name field.
                intent.putExtra("names", names);
                startActivity(intent);
            }
        });
        pBindBank = new MyPresenter<>(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankXrecyclerview.setLayoutManager(linearLayoutManager);
        bankAdapter = new BankAdapter(this, list, dictlist, screenHeight, screenWidth);
        bankXrecyclerview.setAdapter(bankAdapter);
        bankPullToRefreshView.setOnFooterRefreshListener(this);
        bankPullToRefreshView.setOnHeaderRefreshListener(this);
        //删除
        bankAdapter.setListener(new BankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int poations) {
                // poation keeps only the most recent tap. The card to delete is read from list at
                // this index before any reply changes the list.
                poation = poations;
                // Each pending delete is kept in tap order until its reply arrives.
                pendingDel.add(list.get(poations));
                pDelBindBank.PDelBindBank("" + Configs.vercoe, AppUtils.getToken(BankActivity.this), list.get(poations).getFLnkID());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and notifying empties the view at once, before the request goes out. Resetting
        // page to 1 makes VBindBank clear the list again before adding.
        list.clear();
        page = 1;
        bankAdapter.notifyDataSetChanged();
        pBindBank.PBindBank("" + Configs.vercoe, AppUtils.getToken(this), "" + page, "" + 10);
    }

    @Override
    public void VBindBank(MassageBean data) {
        // The footer animation is ended for every reply, including ones that are not 200.
        bankPullToRefreshView.onFooterRefreshComplete();
        if (data.getStatus() == 200) {
            if (page == 1) {
                list.clear();
            }
            Gson gson = new Gson();
            // data.getData() is parsed as a JSON array, and each element becomes one BindBankBean.
            // An empty array adds nothing, and page stays advanced.
            BindBankBean[] datas = gson.fromJson(data.getData(), BindBankBean[].class);
            list.addAll(Arrays.asList(datas));
            bankAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void VDict(DictBean data) {

        if (data.getStatus() == 200) {
            if (data.getData().size() > 0) {
                dictlist.clear();
                String[] strings = new String[data.getData().size()];
                for (int i = 0; i < data.getData().size(); i++) {
                    // Each label is the name plus the last four characters of the ID as a string.
                    // For example, name "A" with ID 1000123 gives "A0123".
                    String id = "" + data.getData().get(i).getDictID();
                    String substring = id.substring(id.length() - 4, id.length());
                    strings[i] = data.getData().get(i).getDictName() + substring;
                }
                dictlist.addAll(Arrays.asList(strings));
                bankAdapter.notifyDataSetChanged();

            } else {
                isgood=false;
            }
        }
    }

    @Override
    public void VDelBindBank(String data) {
        // Replies are matched to taps by order. The oldest pending card is dequeued even when the
        // reply reports a failure, so a failed delete is never applied by a later reply.
        BindBankBean done = pendingDel.isEmpty() ? null : pendingDel.remove(0);
        if (data.equals("操作成功！")) {
            // The item tapped for this delete is removed by reference.
            if (done != null) {
                list.remove(done);
            }
            bankAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "" + data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (isgood) {
            // The page number advances before the request and is restored on a non-200 reply.
            page++;
            pBindBank.PBindBank("" + Configs.vercoe, AppUtils.getToken(this), "" + page, "" + 10);
        } else {
            bankPullToRefreshView.onFooterRefreshComplete();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull only ends its animation. Fresh data comes from onResume.
        bankPullToRefreshView.onHeaderRefreshComplete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed on ACTION_DOWN and finishes the screen. Other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
