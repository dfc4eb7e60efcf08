/*
 * Form for creating or editing one shipping address. setcCreate looks up the views and fills them
 * from the launching intent when an FLnkID extra is present. It then loads the region tree from
 * the region.json asset into three parallel lists. Tapping the region field opens a three-column
 * picker built from those lists. Tapping save validates the fields and sends them through the
 * presenter, whose reply arrives in VAEShoppingAddr. Creating and editing use the same request and
 * differ only in whether FLnkID is empty.
 */
package com.teltelix.aiyuehealth.activity.patient.shop;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.JsonBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.GetJsonDataUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * 新增/修改收货地址。修改时由ShippingAddressActivity传入 FLnkID、name、TelPhone、ProvinceCity、Address、IsDefault；
 * 新增时 FLnkID 为空。保存走 AEShoppingAddr?，回复"操作成功！"后关闭。
 */
public class AddShippingaddressActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VAEShoppingAddr {
    /**
     * These views are assigned in setcCreate by findViewById, so they stay null until onCreate has
     * run.
     */
    public LinearLayout addshipaddressFinish;
    public TextView addshipaddressText;
    public EditText addshippingaddressName;
    public EditText addshippingaddressPhone;
    public TextView addshippingaddressProvincecity;
    public EditText addshippingaddressAddress;
    public CheckBox addshippingaddressDefault;
    public Button addshippingaddressSave;
    /**
     * Created in setcCreate with this screen as its view, so the save reply comes back through
     * VAEShoppingAddr.
     */
    public ContractInterface.PPatient.PAEShoppingAddr pAEShoppingAddr;
    /**
     * Stays empty for a new address and holds the intent's FLnkID when editing; it is sent as-is
     * with every save.
     */
    public String FLnkID = "";

    //地址选择器data：省、市、区
    public ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Indexed in step with options1Items: options2Items.get(i) lists the cities of province i, and
     * options3Items.get(i).get(j) lists the districts of city j in that province.
     */
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_shippingaddress;
    }

    @Override
    public void setcCreate() {
        addshipaddressFinish = findViewById(R.id.addshipaddress_finish);
        addshipaddressText = findViewById(R.id.addshipaddress_text);
        addshippingaddressName = findViewById(R.id.addshippingaddress_name);
        addshippingaddressPhone = findViewById(R.id.addshippingaddress_phone);
        addshippingaddressProvincecity = findViewById(R.id.addshippingaddress_provincecity);
        addshippingaddressAddress = findViewById(R.id.addshippingaddress_address);
        addshippingaddressDefault = findViewById(R.id.addshippingaddress_default);
        addshippingaddressSave = findViewById(R.id.addshippingaddress_save);
        addshipaddressFinish.setOnClickListener(this);
        addshippingaddressProvincecity.setOnClickListener(this);
        addshippingaddressSave.setOnClickListener(this);
        pAEShoppingAddr = new MyPresenter<>(this);

        // A missing extra and an empty one both mean a new address.
        String id = getIntent().getStringExtra("FLnkID");
        if (!TextUtils.isEmpty(id)) {
            //修改
            FLnkID = id;
            addshipaddressText.setText("修改收货地址");
            addshippingaddressName.setText(getIntent().getStringExtra("name"));
            addshippingaddressPhone.setText(getIntent().getStringExtra("TelPhone"));
            addshippingaddressProvincecity.setText(getIntent().getStringExtra("ProvinceCity"));
            addshippingaddressAddress.setText(getIntent().getStringExtra("Address"));
            // IsDefault falls back to false when the extra is missing.
            addshippingaddressDefault.setChecked(getIntent().getBooleanExtra("IsDefault", false));
        } else {
            //新增
            addshipaddressText.setText("新增收货地址");
        }
        // Runs on every creation and reads the asset on the main thread, so the picker has data
        // before the region field can be tapped.
        initJsonData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addshipaddress_finish:
                finish();
                break;
            case R.id.addshippingaddress_provincecity:
                showPickerView();
                break;
            case R.id.addshippingaddress_save:
                save();
                break;
            default:
                break;
        }
    }

    /** 检查后提交 */
    private void save() {
        // Fields are trimmed before checking, so input made only of spaces counts as empty.
        String name = addshippingaddressName.getText().toString().trim();
        String phone = addshippingaddressPhone.getText().toString().trim();
        String provinceCity = addshippingaddressProvincecity.getText().toString().trim();
        String address = addshippingaddressAddress.getText().toString().trim();
        // Checks run in the order name, phone, region, address; the first one that fails shows its
        // toast and stops the save.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请填写收货人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked: any 11 characters pass, while a 10-digit number such as
        // 1380013800 is rejected.
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(provinceCity)) {
            Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is sent only when Configs.Utils.isFastClick() returns true; otherwise the
        // tap does nothing.
        if (Configs.Utils.isFastClick()) {
            // The default flag goes as the text "true" or "false", and FLnkID is empty for a new
            // address.
            pAEShoppingAddr.PAEShoppingAddr(Configs.vercoe + "", AppUtils.getToken(this), FLnkID, name, phone,
                    provinceCity, address, String.valueOf(addshippingaddressDefault.isChecked()));
        }
    }

    @Override
    public void VAEShoppingAddr(String msg) {
        // Success is recognised only by this exact text, full-width exclamation mark included; any
        // other message is toasted and the form stays open.
        if ("操作成功！".equals(msg)) {
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //解析region.json：省 → 市 → 区
    private void initJsonData() {
        String jsonData = new GetJsonDataUtil().getJson(this, "region.json");
        ArrayList<JsonBean> jsonBean = parseData(jsonData);
        // Each province adds exactly one entry to all three lists, so their indexes stay aligned
        // even when a province has no cities.
        for (int i = 0; i < jsonBean.size(); i++) {
            options1Items.add(jsonBean.get(i).getName());
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList = new ArrayList<>();
            List<JsonBean> cities = jsonBean.get(i).getChildren();
            if (cities != null) {
                for (int j = 0; j < cities.size(); j++) {
                    cityList.add(cities.get(j).getName());
                    ArrayList<String> districts = new ArrayList<>();
                    List<JsonBean> areas = cities.get(j).getChildren();
                    // A city without districts gets a single empty name, so the third picker
                    // column still has an item and adds nothing to the joined text.
                    if (areas == null || areas.size() == 0) {
                        districts.add("");
                    } else {
                        for (int k = 0; k < areas.size(); k++) {
                            districts.add(areas.get(k).getName());
                        }
                    }
                    areaList.add(districts);
                }
            }
            // A province whose children are null gets an empty city list and an empty district
            // list.
            options2Items.add(cityList);
            options3Items.add(areaList);
        }
    }

    /**
     * Turns the region.json text into one JsonBean per top-level array element, each element
     * parsed by Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                detail.add(gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /** 显示地址选择器 */
    private void showPickerView() {
        // A new picker is built on every tap and filled from the lists loaded in initJsonData.
        OptionsPickerView addressPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Names are joined with no separator: a province P, city C and empty district make
                // the field show "PC".
                String tv = options1Items.get(options1) + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                addshippingaddressProvincecity.setText(tv);
            }
        })
                .setTitleText("城市选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        addressPickerView.setPicker(options1Items, options2Items, options3Items);
        addressPickerView.show();
    }
}
