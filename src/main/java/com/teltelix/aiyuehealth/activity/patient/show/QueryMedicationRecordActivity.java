/*
 * Shows a paged list of medication records for one user and family member, loads the dictionary
 * entries the adapter renders with, and deletes rows on request. setcCreate reads the intent
 * extras, creates three presenters over this activity, builds the adapter over the shared list and
 * dataBeanList, and makes load-more ask for the next page of 10. onResume clears the list, resets
 * page to 1 and requests page "1" plus the "YYXX_YYSJ" dictionary, so each return to this screen
 * reloads from scratch. Replies come back through VMedicationRecord, VDict and
 * VDelMedicationRecord, and delete replies are paired with rows in send order through
 * pendingDeletes.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.QueryMedicationRecordAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.QueryMedicationRecordBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryMedicationRecordActivity extends BaseActivity implements ContractInterface.VPatient.VMedicationRecord, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VDelMedicationRecord {

    @BindView(R.id.query_medication_finish)
    public LinearLayout queryMedicationFinish;
    @BindView(R.id.query_medication_xztext)
    public TextView queryMedicationXztext;
    @BindView(R.id.query_medication_xrecycler)
    public XRecyclerView queryMedicationXrecycler;
    @BindView(R.id.query_medication_linear1)
    public LinearLayout queryMedicationLinear1;
    @BindView(R.id.query_medication_linear2)
    public LinearLayout queryMedicationLinear2;
    /**
     * All three presenters are MyPresenter instances over this activity, each held under the
     * interface that exposes one request.
     */
    public ContractInterface.PPatient.PMedicationRecord pMedicationRecord;
    public ContractInterface.PPatient.PDelMedicationRecord pDelMedicationRecord;
    /**
     * Passed to the adapter in setcCreate and only changed in place here (clear, addAll, remove),
     * each time followed by notifyDataSetChanged.
     */
    public List<QueryMedicationRecordBean> list = new ArrayList<>();
    public QueryMedicationRecordAdapter queryMedicationRecordAdapter;
    /**
     * Read once in setcCreate and only handed to the adapter.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Must be present in the intent, because setcCreate calls type.equals; only "患者端" shows the
     * add entry.
     */
    public String type;
    public String UserGuid;
    public String FamilyGuid;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Handed to the adapter once and then refilled in place by VDict.
     */
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_query_medication_record;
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
    public void VMedicationRecord(MassageBean massageBean) {
        // Both indicators are stopped before the status check, so a failed or non-200 reply still
        // ends the spinner.
        queryMedicationXrecycler.loadMoreComplete();
        queryMedicationXrecycler.refreshComplete();
        if (massageBean.getStatus() == 200) {
            Gson gson = new Gson();
            // Each page is a JSON array that is appended, e.g. page 1 with 10 rows then page 2
            // with 3 rows leaves 13 rows in the list.
            QueryMedicationRecordBean[] arr = gson.fromJson(massageBean.getData(), QueryMedicationRecordBean[].class);
            // A non-200 status skips this whole branch and leaves the visibility of both
            // containers unchanged.
            if (arr.length > 0) {
                queryMedicationLinear1.setVisibility(View.VISIBLE);
                queryMedicationLinear2.setVisibility(View.GONE);
                list.addAll(Arrays.asList(arr));
                queryMedicationRecordAdapter.notifyDataSetChanged();
            } else {
                // An empty page only shows the empty view when nothing was loaded before
                if (list.size() > 0) {
                    queryMedicationLinear1.setVisibility(View.VISIBLE);
                    queryMedicationLinear2.setVisibility(View.GONE);
                } else {
                    queryMedicationLinear1.setVisibility(View.GONE);
                    queryMedicationLinear2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and resetting page keeps the counter in step with the first request, which
        // always sends page "1".
        list.clear();
        page = 1;
        queryMedicationRecordAdapter.notifyDataSetChanged();
        // Relies on setcCreate having already built the adapter and presenters; the page size "10"
        // matches the one sent by load-more.
        pMedicationRecord.PMedicationRecord(Configs.vercoe+"", AppUtils.getToken(this), UserGuid, "1", "10", FamilyGuid);
        pDict.PDict(Configs.vercoe+"",AppUtils.getToken(this), "YYXX_YYSJ");
    }

    @Override
    public void VDict(DictBean massageBean) {
        if (massageBean.getStatus() == 200) {
            // The dictionary is replaced, not appended, so repeated resumes do not duplicate
            // entries.
            dataBeanList.clear();
            dataBeanList.addAll(massageBean.getData());
            queryMedicationRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Index of the row most recently sent for deletion.
     */
    public int pastion = 0;
    // Rows whose delete requests are in flight, in the order they were sent.
    private final List<QueryMedicationRecordBean> pendingDeletes = new ArrayList<>();
    /**
     * Raised before each load-more request and reset to 1 only in onResume; it advances whatever
     * the previous reply was.
     */
    public int page = 1;

    @Override
    public void setcCreate() {
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // type, UserGuid and FamilyGuid are forwarded unchanged to every request and to the add
        // screen.
        UserGuid = getIntent().getStringExtra("UserGuid");
        type = getIntent().getStringExtra("type");
        FamilyGuid = getIntent().getStringExtra("FamilyGuid");
        queryMedicationFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pMedicationRecord = new MyPresenter<>(this);
        pDelMedicationRecord = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        if (type.equals("患者端")) {
            queryMedicationXztext.setVisibility(View.VISIBLE);
            queryMedicationXztext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick gates the launch so that repeated taps do not open several add
                    // screens.
                    if (Configs.Utils.isFastClick()) {
                        Intent intent = new Intent(QueryMedicationRecordActivity.this, AddQueryMedicationRecordActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("UserGuid", UserGuid);
                        intent.putExtra("FamilyGuid", FamilyGuid);
                        startActivity(intent);
                    }
                }
            });
        } else {
            queryMedicationXztext.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        queryMedicationXrecycler.setLayoutManager(linearLayoutManager);
        queryMedicationRecordAdapter = new QueryMedicationRecordAdapter(list, this, type,dataBeanList,screenHeight, screenWidth);
        queryMedicationXrecycler.setAdapter(queryMedicationRecordAdapter);
        queryMedicationXrecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the indicator; the list is reloaded in onResume
                // instead.
                queryMedicationXrecycler.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                page++;
                pMedicationRecord.PMedicationRecord(Configs.vercoe+"", AppUtils.getToken(QueryMedicationRecordActivity.this), UserGuid, page + "", "10", FamilyGuid);
            }
        });
        queryMedicationRecordAdapter.setListener(new QueryMedicationRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String s, View view) {
                queryMedicationRecordAdapter.getscyy(view);
                // The row is queued before the request because the reply carries only a
                // message string, not the row.
                pastion = position;
                // The bean is captured at tap time, so removing it later does not depend on its
                // position still being valid.
                QueryMedicationRecordBean bean = list.get(position);
                pendingDeletes.add(bean);
                pDelMedicationRecord.PDelMedicationRecord(Configs.vercoe+"", AppUtils.getToken(QueryMedicationRecordActivity.this), bean.getFLnkID());
            }
        });
    }

    @Override
    public void VDelMedicationRecord(String s) {
        // Replies are matched oldest-first, e.g. deleting rows A then B pairs the first reply with
        // A; this assumes replies arrive in the order the requests were sent. With an empty queue
        // bean is null.
        QueryMedicationRecordBean bean = pendingDeletes.isEmpty() ? null : pendingDeletes.remove(0);
        // Success is judged by the exact message text; a failed reply still dequeues its row,
        // which keeps the queue aligned with later replies.
        if (s.equals("操作成功！")) {
            // Removal is by object rather than index, so rows removed earlier cannot shift which
            // row this reply deletes.
            list.remove(bean);
            queryMedicationRecordAdapter.notifyDataSetChanged();
        }
    }
}
