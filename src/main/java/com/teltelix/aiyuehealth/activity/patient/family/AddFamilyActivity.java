/*
 * Shows a form for adding a family member or, when the intent carries an FLnkID, editing an
 * existing one, and sends it through the paddFamily presenter. In edit mode setcCreate first
 * requests the member record; VsingleFamily fills the fields, stores the relation and sex
 * dictionary ids, then requests the relation dictionary. VDict handles the relation dictionary and
 * then the sex dictionary, in that order, using biaoshi as the stage flag, and fills parallel name
 * and id arrays. Pickers show the names, and onClick maps the chosen names back to ids before it
 * checks the form and sends it. Address choices come from region.json, parsed once at start.
 */
package com.teltelix.aiyuehealth.activity.patient.family;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.JsonBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.Arith;
import com.teltelix.aiyuehealth.util.GetJsonDataUtil;

import app.util.AppUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import org.json.JSONArray;

import datepicker.DatePickerDialog;
import datepicker.DateUtil;

/**
 * 添加家庭
 */
public class AddFamilyActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VaddFamily, ContractInterface.VPatient.VsingleFamily, ContractInterface.VPatient.VDict {

    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;

    @BindView(R.id.familyadd_name)
    public EditText familyaddName;
    @BindView(R.id.familyadd_guanxi)
    public TextView familyaddGuanxi;
    @BindView(R.id.familyadd_riqi)
    public TextView familyaddRiqi;
    @BindView(R.id.familyadd_phone)
    public EditText familyaddPhone;
    @BindView(R.id.familyadd_shenfenzhenghao)
    public EditText familyaddShenfenzhenghao;
    @BindView(R.id.familyadd_addres)
    public TextView familyaddAddres;
    @BindView(R.id.familyadd_button)
    public Button familyaddButton;

    /**
     * 家庭编号
     */
    public String FLnkID = null;
    /**
     * Each presenter is a MyPresenter built with this activity as its view, so results come back
     * through VaddFamily, VsingleFamily and VDict.
     */
    public ContractInterface.PPatient.PaddFamily paddFamily;
    public ContractInterface.PPatient.PsingleFamily psingleFamily;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Starts at 0. It becomes 1 once the relation dictionary has been handled, so the next VDict
     * result is treated as the sex dictionary. Nothing shown sets it back to 0.
     */
    public int biaoshi = 0;//是家庭关系还是性别的标识
    @BindView(R.id.familyadd_xingbie)
    public TextView familyaddXingbie;//性别
    @BindView(R.id.familyadd_shengao)
    public TextView familyaddShengao;//身高

    public Dialog dateDialog;

    /**
     * Sex dictionary id of the member loaded in edit mode. VDict matches it against the sex
     * dictionary to show that entry's name.
     */
    public int Sex;

    public String type = "";

    @Override
    public int getLayout() {
        return R.layout.activity_add_family;
    }

    @Override
    public void setcCreate() {
        // All three presenters must exist before this method sends its first request below.
        paddFamily = new MyPresenter<>(this);
        psingleFamily = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        type = getIntent().getStringExtra("type");
        addequipmentFinish.setOnClickListener(this);
        addequipmentFamily.setText("添加家庭成员");
        familyaddButton.setOnClickListener(this);
        // A null FLnkID means add mode. Any non-null value, even an empty one, means edit mode.
        FLnkID = getIntent().getStringExtra("FLnkID");
        familyaddShengao.setOnClickListener(this);



        if (FLnkID != null) {
            addequipmentFamily.setText("修改成员信息");

            // Edit mode loads the member first. The relation dictionary is requested later, from
            // VsingleFamily, so guanxi and Sex are already set when VDict tries to match them.
            psingleFamily.PsingleFamily(Configs.vercoe + "", AppUtils.getToken(this), FLnkID, "00000000-0000-0000-0000-000000000000");

        } else {
            // Add mode has nothing to preselect, so the relation dictionary is requested right
            // away.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "YHXX_JTGX");
        }
        OnTachLin();
        // The address lists are built here, before any tap on the address field can open the
        // picker.
        initJsonData();
        familyaddAddres.setOnClickListener(this);
    }

    //触摸事件
    public void OnTachLin() {
        // Each touch listener acts only on ACTION_DOWN: it hides the keyboard and then opens its
        // picker. Returning false leaves the event to the view's normal handling.
        familyaddRiqi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideInput();
                        switch (view.getId()) {
                            case R.id.familyadd_riqi:
                                // Today's date, split into year, month and day, seeds the picker's
                                // initial position.
                                showDateDialog(DateUtil.getDateForString(AppUtils.today(), "年月日"), familyaddRiqi);
                                break;
                        }
                }
                return false;
            }
        });
        familyaddXingbie.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideInput();
                        switch (view.getId()) {
                            case R.id.familyadd_xingbie:
                                // SexList stays null until the sex dictionary has arrived, so a
                                // tap before then only hides the keyboard. The backing list is
                                // refilled from the array on each tap.
                                if (SexList != null) {
                                    Sexlist.clear();
                                    Sexlist.addAll(Arrays.asList(SexList));
                                    AppUtils.showOptionPicker(familyaddXingbie, Sexlist, "选择性别", AddFamilyActivity.this);
                                }

                                break;
                        }
                }
                return false;
            }
        });
        familyaddGuanxi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideInput();
                        switch (view.getId()) {
                            case R.id.familyadd_guanxi:
                                if (GuanXiList != null) {
                                    GuanXilist.clear();
                                    GuanXilist.addAll(Arrays.asList(GuanXiList));
                                    AppUtils.showOptionPicker(familyaddGuanxi, GuanXilist, "选择成员关系", AddFamilyActivity.this);
                                }

                                break;
                        }
                }
                return false;
            }
        });
    }

    /**
     * Sex dictionary id found on submit. It stays 0 until a shown name matches an entry of
     * SexList, and 0 blocks sending.
     */
    public int xingbie = 0;//性别

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addequipment_finish:
                finish();
                break;
            case R.id.familyadd_addres:
                // Each action runs only when Configs.Utils.isFastClick returns true.
                if (Configs.Utils.isFastClick()) {
                    hideInput();
                    showPickerView();
                }
                break;
            case R.id.familyadd_button:
                if (Configs.Utils.isFastClick()) {
                    String Name = familyaddName.getText().toString();
                    String Relation = familyaddGuanxi.getText().toString();
                    String Birthday = familyaddRiqi.getText().toString();
                    String Telephone = familyaddPhone.getText().toString();
                    String IdCard = familyaddShenfenzhenghao.getText().toString();
                    String Address = familyaddAddres.getText().toString();

                    //获取 性别
                    for (int i = 0; SexList != null && i < SexList.length; i++) {
                        if (SexList[i].equals(familyaddXingbie.getText().toString())) {
                            xingbie = sexint[i];
                        }
                    }
                    for (int i = 0; GuanXiList != null && i < GuanXiList.length; i++) {
                        if (GuanXiList[i].equals(Relation)) {
                            guanxi = guanxiint[i];
                        }
                    }

                    // Checks run in the order name, sex, relation, birthday. The first that fails
                    // shows its toast and nothing is sent. Phone, ID card, address and height may
                    // be empty.
                    if (!TextUtils.isEmpty(Name)) {
                        if (xingbie > 0) {
                            if (!TextUtils.isEmpty(Relation)) {
                                if (!TextUtils.isEmpty(Birthday)) {

                                    //获取身高
                                    if (!TextUtils.isEmpty(familyaddShengao.getText().toString())) {

                                        // Picker text such as "170厘米" loses its unit to give
                                        // 170.0, and the cast keeps 170. The text must be a plain
                                        // number once the unit is removed, which is the form the
                                        // picker and VsingleFamily write.
                                        double shengao = Double.parseDouble(familyaddShengao.getText().toString().replace("厘米", ""));
                                        int height = (int) shengao;


                                        // Add mode sends the fixed id string below in the position
                                        // where edit mode sends FLnkID.
                                        if (FLnkID == null) {
                                            paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "00000000-0000-0000-0000-000000000000", Name, xingbie + "", guanxi + "", Birthday, Telephone, IdCard, Address, height + "");
                                        } else {
                                            if (TextUtils.isEmpty(Address)) {
                                                paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this) + "", FLnkID + "", Name + "", xingbie + "", guanxi + "", Birthday + "", Telephone + "", IdCard + "", "", height + "");
                                            } else {
                                                paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this) + "", FLnkID + "", Name + "", xingbie + "", guanxi + "", Birthday + "", Telephone + "", IdCard + "", Address + "", height + "");
                                            }
                                        }
                                    } else {
                                        // With no height chosen, an empty string is sent in the
                                        // height position.
                                        if (FLnkID == null) {
                                            paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "00000000-0000-0000-0000-000000000000", Name, xingbie + "", guanxi + "", Birthday, Telephone, IdCard, Address, "");
                                        } else {
                                            if (TextUtils.isEmpty(Address)) {
                                                paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this) + "", FLnkID + "", Name + "", xingbie + "", guanxi + "", Birthday + "", Telephone + "", IdCard + "", "", "");
                                            } else {
                                                paddFamily.paddFamily(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this) + "", FLnkID + "", Name + "", xingbie + "", guanxi + "", Birthday + "", Telephone + "", IdCard + "", Address + "", "");
                                            }

                                        }
                                    }

                                } else {
                                    Toast.makeText(AddFamilyActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AddFamilyActivity.this, "请选择成员关系", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(AddFamilyActivity.this, "请选择性别", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(AddFamilyActivity.this, "请填写成员姓名", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.familyadd_shengao:
                if (Configs.Utils.isFastClick()) {
                    // Builds 120 options from 100厘米 to 219厘米: i = 0 gives 100 and i = 119 gives
                    // 219.
                    List<String> mPersonList = new ArrayList<>();
                    try {
                        int i = 0;

                        while (i < 120) {
                            mPersonList.add((i + 100) + "厘米");
                            i++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppUtils.showOptionPickerStyled(familyaddShengao, mPersonList, "请选择身高", this);


                }
                break;
            default:
                break;
        }
    }

    @Override
    public void VaddFamily(int code) {
        // Only code 200 closes the screen. Any other code leaves the form open with its input.
        if (code == 200) {
            finish();
        }
    }

    /**
     * Backing lists handed to the option pickers, refilled from the arrays below on each tap.
     */
    public List<String> Sexlist = new ArrayList<>();
    public List<String> GuanXilist = new ArrayList<>();
    /**
     * Filled by VDict. Each stays null until its dictionary response arrives, which keeps its
     * picker from opening.
     */
    public String[] SexList;
    public String[] GuanXiList;
    public int[] sexint;//字典id
    public int[] guanxiint;//字典id

    @Override
    public void VDict(DictBean code) {
        // Four branches cover the two stages in each mode. A response whose status is not 200
        // matches none of them and is dropped without a message.
        if (code.getStatus() == 200 && biaoshi == 0 && FLnkID != null) {
            biaoshi = 1;
            GuanXiList = new String[code.getData().size()];
            guanxiint = new int[code.getData().size()];
            for (int i = 0; i < code.getData().size(); i++) {


                // In edit mode, the relation whose id equals the loaded guanxi has its name shown.
                // The arrays are filled for every entry either way.
                if (guanxi == code.getData().get(i).getDictID()) {
                    familyaddGuanxi.setText(code.getData().get(i).getDictName());

                }
                guanxiint[i] = code.getData().get(i).getDictID();
                GuanXiList[i] = code.getData().get(i).getDictName();
            }
            // The sex dictionary is requested only after the relation arrays are stored, so its
            // response lands in the biaoshi == 1 branch.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "YHXX_RYXB");
        } else if (code.getStatus() == 200 && biaoshi == 1 && FLnkID != null) {

            //性别
            SexList = new String[code.getData().size()];
            sexint = new int[code.getData().size()];
            int i = 0;
            for (; i < code.getData().size(); i++) {
                if (Sex == code.getData().get(i).getDictID()) {
                    familyaddXingbie.setText(code.getData().get(i).getDictName());
                    // A preselected sex is shown in black.
                    familyaddXingbie.setTextColor(Color.BLACK);
                }

                sexint[i] = code.getData().get(i).getDictID();
                SexList[i] = code.getData().get(i).getDictName();
            }
        } else if (code.getStatus() == 200 && biaoshi == 0 && FLnkID == null) {
            // Add mode fills the same arrays but preselects nothing.
            biaoshi = 1;
            GuanXiList = new String[code.getData().size()];
            guanxiint = new int[code.getData().size()];
            for (int i = 0; i < code.getData().size(); i++) {


                GuanXiList[i] = code.getData().get(i).getDictName();
                guanxiint[i] = code.getData().get(i).getDictID();
            }
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "YHXX_RYXB");
        } else if (code.getStatus() == 200 && biaoshi == 1 && FLnkID == null) {

            //性别
            SexList = new String[code.getData().size()];
            sexint = new int[code.getData().size()];
            int i = 0;
            for (; i < code.getData().size(); i++) {


                SexList[i] = code.getData().get(i).getDictName();
                sexint[i] = code.getData().get(i).getDictID();
            }
        }


    }

    /**
     * 关系id
     */
    public int guanxi = 0;

    @Override
    public void VsingleFamily(AddFamily addFamilyC) {
        if (addFamilyC.getStatus() == 200) {

            // The response data is parsed with Gson into AddFamilyDataBean.
            AddFamilyDataBean bean = new Gson().fromJson(addFamilyC.getData(), AddFamilyDataBean.class);
            familyaddName.setText(bean.getName());
            guanxi = bean.getRelation();

            Sex = bean.getSex();
            String time = bean.getBirthday();

            try {
                // If AppUtils.formatDate throws ParseException, the birthday field keeps its
                // previous text and the error is only logged.
                String date = AppUtils.formatDate(time);
                familyaddRiqi.setText(date);//生日
            } catch (ParseException e) {
                e.printStackTrace();
            }
            familyaddPhone.setText(bean.getTelephone());
            familyaddShenfenzhenghao.setText(bean.getIdCard());
            familyaddAddres.setText(bean.getAddress());


            // "-1" is shown as no height. Other values are shown in centimetres, as the picker
            // writes them, so submit sends them back unchanged.
            if (bean.getHeight().equals("-1")) {
                familyaddShengao.setText("");
            } else {
                try {
                    // The stored height goes through Arith.div with divisor 1 and scale 0. The int
                    // cast then gives a whole number, which is shown with 厘米 appended.
                    familyaddShengao.setText((int) Arith.div(Double.parseDouble(bean.getHeight()), 1, 0) + "厘米");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }


            // Sent only after guanxi and Sex are set, so VDict can preselect both.
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddFamilyActivity.this), "YHXX_JTGX");


        } else {
            // On failure no dictionary is requested, so the relation and sex pickers cannot open.
            Toast.makeText(AddFamilyActivity.this, "网络出错了", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 时间选择器
     */
    private void showDateDialog(List<Integer> dateList, final TextView nowTime) {

        // Years range from 1900 to 2021, and the upper limit is then narrowed to today's year,
        // month and day.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this, "年月日", 1900, 2021);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        String date1;
                        // Month and day under 10 get a leading zero, so [1990, 3, 7] becomes
                        // "1990-03-07".
                        if (date[1] > 9) {
                            date1 = date[1] + "";
                        } else {
                            date1 = "0" + date[1];
                        }
                        String date2;
                        if (date[2] > 9) {
                            date2 = date[2] + "";
                        } else {
                            date2 = "0" + date[2];
                        }

                        nowTime.setText(String.format("%d-%s-%s", date[0], date1, date2));
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setSelectYear((dateList.get(0) - 1) - 0)
                .setSelectMonth(dateList.get(1) - 1)
                .setSelectDay(dateList.get(2) - 1);
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth((Integer) DateUtil.getDateForString(DateUtil.getToday(), "年月日").get(1));
        builder.setMaxDay((Integer) DateUtil.getDateForString(DateUtil.getToday(), "年月日").get(2));
        dateDialog = builder.create();
        dateDialog.show();
    }


    /**
     * 隐藏手机键盘
     */
    public void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then nothing is
        // hidden.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //地址选择开始
    //地址选择器data
    public ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Three levels share indexes: options1Items[i] is a province, options2Items[i][j] a city in
     * it, and options3Items[i][j][k] a district of that city. The address picker reads all three
     * with the same indexes.
     */
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //解析json  数据并添加到视图
    private void initJsonData() {

        //获取json文件数据
        String jsonData = new GetJsonDataUtil().getJson(this, "region.json");

        //解析json字符串，返回JsonBean列表
        ArrayList<JsonBean> jsonBean = parseData(jsonData);

        //添加省数据
        List<String> options1ItemsSonOne = new ArrayList<>();
        // jsonBean is empty when region.json could not be parsed, which leaves every address list
        // empty.
        for (int i = 0; i < jsonBean.size(); i++) {
            options1ItemsSonOne.add(jsonBean.get(i).getName());
        }
        options1Items.addAll(options1ItemsSonOne);

        /**
         * 上法只遍历省级地区.接下来是遍历市、县级地区
         *
         * */

        //遍历省份
        for (int i = 0; i < jsonBean.size(); i++) {
            //该省的市列表（第二级）
            ArrayList<String> options2ItemsSonTwo = new ArrayList<>();
            //该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> options3ItemsSonThree = new ArrayList<>();
            //遍历 该省份的所有市
            for (int j = 0; j < jsonBean.get(i).getChildren().size(); j++) {
                //添加市数据
                options2ItemsSonTwo.add(jsonBean.get(i).getChildren().get(j).getName());
                //该市的所有地区列表（第三集）
                ArrayList<String> options3ItemsSonThree1 = new ArrayList<>();

                //如果遍历的城市底下没有下集
                if (jsonBean.get(i).getChildren().get(j).getChildren() == null
                        || jsonBean.get(i).getChildren().get(j).getChildren().size() == 0) {
                    // A city with no districts gets one empty entry, so the third column always
                    // has an index 0 for the picker to read.
                    options3ItemsSonThree1.add("");
                } else {
                    //遍历该市的所有地区列表
                    for (int k = 0; k < jsonBean.get(i).getChildren().get(j).getChildren().size(); k++) {
                        String regionName = jsonBean.get(i).getChildren().get(j).getChildren().get(k).getName();
                        options3ItemsSonThree1.add(regionName);
                    }
                }
                options3ItemsSonThree.add(options3ItemsSonThree1);
            }
            /**
             * options1Items.get(i)选项的内容是省级的可选项
             * options2Items.get(i).get(j)选项的内容是市级的可选项
             * options3Items.get(i).get(j).get(k)选项的内容是区级的可选项
             * */
            options2Items.add(options2ItemsSonTwo);

            //最后将添加的所有市、区添加第三级去（分开添加是因为要要区分每个省的市县）
            options3Items.add(options3ItemsSonThree);
        }

    }

    //解析json
    public ArrayList<JsonBean> parseData(String result) {
        // Parsing stops at the first failure. Items converted before it are still returned, and
        // input that is not a JSON array gives an empty list.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                //转换成实体类
                JsonBean itemJsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(itemJsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 显示地址选择器
     */
    private void showPickerView() {

        //创建地址选择器
        OptionsPickerView addressPickerView = new OptionsPickerBuilder(AddFamilyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置根据选择获取地址名称，并显示
                String tv = options1Items.get(options1) + "  " + options2Items.get(options1).get(option2) + "  " + options3Items.get(options1).get(option2).get(options3);
                //设置文字
                familyaddAddres.setText(tv);
            }
        })
                .setTitleText("城市选择")
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        //数据设置给地址选择器
        addressPickerView.setPicker(options1Items, options2Items, options3Items);
        //展示地址选择器
        addressPickerView.show();
    }
    //地址选择结束

    /**
     * 重写android的返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //按下了返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
