/*
 * Shows the user's shipping addresses in a paged pull-to-refresh list, loaded ten at a time
 * through the address presenter with the app version and token. Each row can be edited or deleted,
 * or returned as the chosen address when the screen was opened with a matching type extra. Load
 * requests come from setcCreate, onResume, refresh, load-more and after a delete. Every answer
 * arrives in VShoppingAddr, which uses the shared page field to decide whether to replace or
 * append to list, and each change to list is followed by notifyDataSetChanged on the adapter built
 * over it.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.teltelix.aiyuehealth.adapter.ShippAddressAdapter;
import com.teltelix.aiyuehealth.bean.AddShippingAddressBean;
import com.teltelix.aiyuehealth.bean.GoodsBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShippingAddressActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VShoppingAddr, ContractInterface.VPatient.VDelShoppingAddr {

    /**
     * Rows currently shown. VShoppingAddr clears it for page 1 answers and appends otherwise, and
     * every item callback indexes into it by row position.
     */
    public List<AddShippingAddressBean> list = new ArrayList<>();
    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;
    @BindView(R.id.shopingaddress_text)
    public TextView shopingaddressText;
    @BindView(R.id.shopingaddress_Recycler)
    public XRecyclerView shopingaddressRecycler;
    @BindView(R.id.shopingaddress_button)
    public Button shopingaddressButton;
    /**
     * Both presenters are created in setcCreate with this activity as their view, so their answers
     * come back through VShoppingAddr and VDelShoppingAddr.
     */
    public ContractInterface.PPatient.PShoppingAddr pShoppingAddr;
    public ContractInterface.PPatient.PDelShoppingAddr pDelShoppingAddr;
    public ShippAddressAdapter shippAddressAdapter;//Recycler


    /**
     * Page number sent with load-more and refresh requests. onLoadMore advances it; refresh,
     * onResume and a delete set it back to 1.
     */
    public int page = 1;
    //如果从确认订单进来，这个type不为空
    public String type;

    @Override
    public int getLayout() {
        return R.layout.activity_shipping_address;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets to the first page so the list is rebuilt from scratch each time the screen is
        // shown again, for example after the add or edit screen closes. The request asks for the
        // literal page "1" of size "10", not the page field.
        page = 1;
        list.clear();
        shippAddressAdapter.notifyDataSetChanged();//创建了新的分页，所有显示信息清空
        pShoppingAddr.PShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this), "1", "10");
    }

    @Override
    public void setcCreate() {
        addequipmentFamily.setText("收货地址");
        // Null when the extra is absent, which onItemClick1 checks with TextUtils.isEmpty before
        // comparing.
        type=getIntent().getStringExtra("type");
        pShoppingAddr = new MyPresenter<>(this);
        pDelShoppingAddr = new MyPresenter<>(this);
        pShoppingAddr.PShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this), "1", "10");
        setclick();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        shopingaddressRecycler.setLayoutManager(layoutManager);
        shippAddressAdapter = new ShippAddressAdapter(list, this);
        shopingaddressRecycler.setAdapter(shippAddressAdapter);//Recycler


        shopingaddressRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the counter. The old rows stay until the answer arrives, and
                // then page == 1 makes VShoppingAddr clear them.
                page = 1;
                pShoppingAddr.PShoppingAddr(Configs.vercoe + "", AppUtils.getToken(ShippingAddressActivity.this), page + "", "10");

            }

            @Override
            public void onLoadMore() {
                // Advances before requesting, so after page 1 the next call asks for "2". An empty
                // answer does not roll it back, so a further load-more asks for the page after
                // that.
                page++;

                pShoppingAddr.PShoppingAddr(Configs.vercoe + "", AppUtils.getToken(ShippingAddressActivity.this), page + "", "10");

            }
        });

        shippAddressAdapter.setListener(new ShippAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int a, String b) {
                //修改
                Intent intent = new Intent(ShippingAddressActivity.this, AddShippingaddressActivity.class);
                // The id comes from the callback's second argument and the other fields from list
                // at the given position, so the edit screen opens pre-filled.
                intent.putExtra("FLnkID", b);
                intent.putExtra("name", list.get(a).getName());
                intent.putExtra("TelPhone", list.get(a).getTelPhone());
                intent.putExtra("ProvinceCity", list.get(a).getProvinceCity());
                intent.putExtra("Address", list.get(a).getAddress());
                intent.putExtra("IsDefault", list.get(a).isIsDefault());
                startActivity(intent);
            }

            @Override
            public void onItemClick1(int a, String b) {
                //实现回调
                if(!TextUtils.isEmpty(type)){
                    // Only with this exact type does a tap return the row, as result code 1 with
                    // name, phone, id and an address that joins ProvinceCity and Address with
                    // three spaces. For example, "A" and "B" give "A   B". Any other type makes
                    // the tap do nothing.
                    if(type.equals("确认订单")){
                        Intent intent = new Intent();
                        intent.putExtra("addressname", list.get(a).getName());
                        intent.putExtra("addressphone", list.get(a).getTelPhone());
                        intent.putExtra("addressAddress", list.get(a).getProvinceCity() + "   " + list.get(a).getAddress());
                        intent.putExtra("FLnkID", list.get(a).getFLnkID());
                        setResult(1, intent);
                        finish();
                    }
                }

            }

            @Override
            public void onItemClick2(int a, String b) {
                //删除
                pDelShoppingAddr.PDelShoppingAddr(Configs.vercoe + "", AppUtils.getToken(ShippingAddressActivity.this), list.get(a).getFLnkID());
            }
        });


    }

    public void setclick() {
        addequipmentFinish.setOnClickListener(this);
        shopingaddressButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addequipment_finish:
                finish();
                break;
            case R.id.shopingaddress_button:
                // Opens the add screen only when isFastClick returns true, so taps that check
                // rejects are ignored.
                if (Configs.Utils.isFastClick()) {
                    //新增
                    startActivity(new Intent(this, AddShippingaddressActivity.class));
                }

                break;
        }
    }

    @Override
    public void VShoppingAddr(GoodsBean dataBeanbean) {
        // Stops both spinners before the status check so they end even when the status is not 200.
        // In that case the list is left as it was.
        shopingaddressRecycler.loadMoreComplete();
        shopingaddressRecycler.refreshComplete();
        if (dataBeanbean.getStatus() == 200) {

            // getData is parsed as a JSON array of address beans.
            AddShippingAddressBean[] datas = new Gson().fromJson(dataBeanbean.getData(), AddShippingAddressBean[].class);
            // An empty array also leaves the list untouched, so rows from an earlier load stay
            // visible. A non-empty page 1 response replaces the whole list; later pages are appended.
            if (datas.length > 0) {
                if (page == 1) {
                    list.clear();
                }
                list.addAll(Arrays.asList(datas));
                shippAddressAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void VDelShoppingAddr(String dataBeanbean) {
        // The response text is not examined. Any delete answer clears the list and requests page 1
        // again.
        page = 1;
        list.clear();
        shippAddressAdapter.notifyDataSetChanged();
        pShoppingAddr.PShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this), "1", "10");
    }


}
