/*
 * Lists family members fetched from the server and lets a row be edited in AddFamilyActivity or
 * deleted in place. Each onResume empties the rows and requests them again. VFamily parses the
 * JSON reply, replaces the rows and then requests the dictionary that VDict loads into GuanXiList
 * for the adapter. A delete queues the tapped row in pendingDelete and sends the request;
 * VdelFamily takes the oldest queued row and drops it when the reply has status 200. Both lists
 * are changed in place, and each change is followed by notifyDataSetChanged.
 */
package com.teltelix.aiyuehealth.activity.patient.family;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.AddFamilyAdapter;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DeleteFamilyBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FamilyActivity extends BaseActivity implements View.OnClickListener,ContractInterface.VPatient.VFamily,ContractInterface.VPatient.VdelFamily,ContractInterface.VPatient.VDict {

    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.family_recycler)
    public RecyclerView familyRecycler;
    public ContractInterface.PPatient.PFamily pFamily;
    public ContractInterface.PPatient.PdelFamily pdelFamily;
    public ContractInterface.PPatient.PDict pDict;
    @BindView(R.id.addfamily_button)
    public Button addfamilyButton;
    /**
     * Rows shown by the adapter; emptied on each onResume and wholly replaced by each successful
     * VFamily.
     */
    public List<AddFamilyDataBean> list = new ArrayList<>();
    /**
     * Dictionary entries handed to the adapter, refilled by VDict after each successful family
     * load.
     */
    public List<DictBean.DataBean> GuanXiList = new ArrayList<>();
    public AddFamilyAdapter addFamilyAdapter;
    public int screenHeight, screenWidth;
    /**
     * Index of the row whose delete request was sent last. The rows themselves wait in
     * pendingDelete, and VdelFamily takes them out in reply order.
     */
    public int postion = 0;
    /**
     * Rows whose delete requests still await a reply, oldest first. For example, deleting row 2
     * and then row 0 before any reply queues [row 2, row 0], so the first reply removes row 2 and
     * the second removes row 0.
     */
    private final List<AddFamilyDataBean> pendingDelete = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_family;
    }

    @Override
    public void setcCreate() {
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        setclick();
        pFamily = new MyPresenter<>(this);
        pdelFamily = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        familyRecycler.setLayoutManager(linearLayoutManager);
        addFamilyAdapter = new AddFamilyAdapter(list, this,GuanXiList, screenHeight, screenWidth);
        familyRecycler.setAdapter(addFamilyAdapter);
        addFamilyAdapter.setListener(new AddFamilyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, String type, View view) {
                addFamilyAdapter.getscyy(view);
                if(type.equals("edit")){
                    Intent addfamily = new Intent(FamilyActivity.this,AddFamilyActivity.class);
                    // Edit passes the row's FLnkID with the type text "修改家人", while the add button
                    // sends "添加家人" and no FLnkID; the two launches differ only in these extras.
                    addfamily.putExtra("FLnkID",list.get(postion).getFLnkID());
                    addfamily.putExtra("type","修改家人");
                    startActivity(addfamily);
                }else if(type.equals("delete")){
                    FamilyActivity.this.postion = postion;
                    // The row object is queued rather than its index, so the later removal does
                    // not depend on positions that may shift before the reply.
                    pendingDelete.add(list.get(postion));
                    pdelFamily.PdelFamily(Configs.vercoe+"",AppUtils.getToken(FamilyActivity.this),list.get(postion).getFLnkID());
                }
            }
        });
    }

    @Override
    public void VFamily(AddFamily addFamily) {
        if(addFamily.getStatus() == 200 && addFamily.getData() != null){
            // getData holds a JSON array of family beans. Gson yields null for empty input, which
            // leaves the rows as they were (empty after onResume).
            AddFamilyDataBean[] addequipmentlistBeans = new Gson().fromJson(addFamily.getData(), AddFamilyDataBean[].class);
            if(addequipmentlistBeans != null){
                list.clear();
                if(addequipmentlistBeans.length > 0){
                    // The first row's swipe-reveal flag is reset to false on every load; onClick
                    // sets it to true before opening the add screen.
                    addequipmentlistBeans[0].setIsSwipeReveal(false);
                }
                list.addAll(Arrays.asList(addequipmentlistBeans));
                addFamilyAdapter.notifyDataSetChanged();
            }
            // The dictionary is requested only after a successful list reply, so VDict runs after
            // VFamily.
            pDict.PDict(Configs.vercoe+"",AppUtils.getToken(this),"YHXX_JTGX");
        }else{
            // A failure whose message is the success text "获取数据成功！" is shown as a prompt to add
            // family members; any other message is shown as given.
            if(addFamily.getMsg().equals("获取数据成功！")){
                Toast.makeText(this,"请添加家庭成员",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,addFamily.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void VdelFamily(DeleteFamilyBean deleteFamilyBean) {
        // Each reply is matched to the oldest queued row. The row is dequeued even on failure, so
        // later replies stay aligned. With an empty queue, deleted is null and list.remove looks
        // for a null element.
        AddFamilyDataBean deleted = pendingDelete.isEmpty() ? null : pendingDelete.remove(0);
        if(deleteFamilyBean.getStatus() == 200){
            list.remove(deleted);
            addFamilyAdapter.notifyDataSetChanged();
        }else{
            Toast.makeText(this,"网络出错，删除失败",Toast.LENGTH_SHORT).show();
        }
    }

    public void setclick (){
        addequipmentFinish.setOnClickListener(this);
        addfamilyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addequipment_finish:
                // Each action runs only when Configs.Utils.isFastClick() returns true.
                if(Configs.Utils.isFastClick()){
                    finish();
                }
                break;
            case R.id.addfamily_button:
                if(Configs.Utils.isFastClick()){
                    if(list.size() > 0){
                        list.get(0).setIsSwipeReveal(true);
                        addFamilyAdapter.notifyDataSetChanged();
                    }
                    Intent addfamily = new Intent(FamilyActivity.this,AddFamilyActivity.class);
                    addfamily.putExtra("type","添加家人");
                    startActivity(addfamily);
                }
                break;
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        if(dictBean.getStatus() == 200 ){
            GuanXiList.clear();
            GuanXiList.addAll(dictBean.getData());
            addFamilyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are emptied before the request so that stale entries are not shown while it is
        // pending, and the reload runs again on every return to this screen.
        list.clear();
        addFamilyAdapter.notifyDataSetChanged();
        pFamily.PFamily(Configs.vercoe+"",AppUtils.getToken(this),"00000000-0000-0000-0000-000000000000");
    }
}
