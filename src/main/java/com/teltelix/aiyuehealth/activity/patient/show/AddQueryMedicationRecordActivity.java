/*
 * Lets a user add a medication record by picking a drug category, a drug name, a dose and one or
 * more dosing times, then submits them as IDs. In patient mode ("患者端"), setup asks for the
 * category list (answered in VYPFL) and the dosing-time dictionary (answered in VDict, which fills
 * the tag layout). Tapping the name row asks for the name dictionary of the chosen category, and
 * that reply opens a picker. The shared field Dicttype tells VDict which kind of reply it is
 * handling. Submitting maps the chosen names back to IDs through the stored lists, and the success
 * text closes the screen.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.MassageBean;
import com.teltelix.aiyuehealth.bean.YYFLBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;
import app.util.AppUtils;

public class AddQueryMedicationRecordActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VYPFL, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VAEMedicationRecord {

  @BindView(R.id.query_addmedication_finish)
  public LinearLayout queryAddmedicationFinish;
  @BindView(R.id.query_addmedication_ypfl_text)
  public TextView queryAddmedicationYpflText;
  @BindView(R.id.query_addmedication_ypfl)
  public RelativeLayout queryAddmedicationYpfl;
  @BindView(R.id.query_addmedication_ywmc_text)
  public TextView queryAddmedicationYwmcText;
  @BindView(R.id.query_addmedication_ywmc)
  public RelativeLayout queryAddmedicationYwmc;
  @BindView(R.id.query_addmedication_fyjl_jian)
  public LinearLayout queryAddmedicationFyjlJian;
  @BindView(R.id.query_addmedication_fyjl_text)
  public TextView queryAddmedicationFyjlText;
  @BindView(R.id.query_addmedication_fyjl_jia)
  public LinearLayout queryAddmedicationFyjlJia;
  @BindView(R.id.query_addmedication_button)
  public Button queryAddmedicationButton;
  public String UserGuid;
  public ContractInterface.PPatient.PYPFL pypfl;
  @BindView(R.id.query_addmedication_yysj_SearchFlowLayout)
  public TagFlowLayout queryAddmedicationYysjSearchFlowLayout;
  public ContractInterface.PPatient.PDict pDict;
  /**
   * 上個界面帶過來的標識
   */
  public String type;
  public TextView tv;
    public String[] yjfkString;
    public LayoutInflater layoutInflater;
    /**
     * 選擇的標籤
     */
  public String selectstring;

  public String FamilyGuid;
  public ContractInterface.PPatient.PAEMedicationRecord paeMedicationRecord;
  /**
   * Dose counter that moves in steps of 0.5. It starts at 0.5 and the minus button never takes it
   * below 0.5.
   */
  public double ypjlpage = 0.5;
  public boolean isgnoreChange = false;
  /**
   * 藥品分類名字 集合
   */
  public List<String> ypflList = new ArrayList<>();
  /**
   * 藥品名稱 名字集合
   */
  public List<String> ypmcList = new ArrayList<>();
  /**
   * 藥品名稱 gson類集合
   */
  public List<DictBean.DataBean> YPMCList = new ArrayList<>();
  /**
   * 藥品分類 gson類 集合
   */
  public List<YYFLBean> YYFLBList = new ArrayList<>();

    /**
     * 时间
     */
    public List<String> SJXZlist2 = new ArrayList<>();

    //当前请求的字典类型
    public String Dicttype = "用药时间";

  /**
   * Back key: only the ACTION_DOWN event closes the screen and is consumed. Every other key and
   * action goes to the base class.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        //监听物理返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
          finish();
          return true;
        }
        return super.onKeyDown(keyCode, event);
      default:
        return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * The whole input flow is wired only in patient mode. Otherwise no listener but the close row is
   * set and the submit button is hidden, so paeMedicationRecord stays null and is never reached.
   */
  @Override
  public void setcCreate() {
    UserGuid = getIntent().getStringExtra("UserGuid");
    type = getIntent().getStringExtra("type");
    FamilyGuid = getIntent().getStringExtra("FamilyGuid");
    queryAddmedicationFinish.setOnClickListener(this);
    // The caller must supply the "type" extra, because equals is called on it directly.
    if (type.equals("患者端")) {
      queryAddmedicationYpfl.setOnClickListener(this);
      queryAddmedicationYwmc.setOnClickListener(this);
      queryAddmedicationFyjlJian.setOnClickListener(this);
      queryAddmedicationFyjlJia.setOnClickListener(this);
      queryAddmedicationButton.setVisibility(View.VISIBLE);
      queryAddmedicationButton.setOnClickListener(this);
      isgnoreChange = true;
      pypfl = new MyPresenter<>(this);
      pypfl.PYPFL(Configs.vercoe + "", AppUtils.getToken(this));
      pDict = new MyPresenter<>(this);
      // This request is sent while Dicttype still holds its default "用药时间", so VDict treats the
      // reply as dosing times and builds the tag layout from it.
      pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YYXX_YYSJ");
      paeMedicationRecord = new MyPresenter<>(this);

    } else {
      isgnoreChange = false;
      queryAddmedicationButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    int i = 0;
    switch (v.getId()) {
      case R.id.query_addmedication_finish:
        finish();
        break;
      // The chosen name is cleared because names belong to one category and must be picked again
      // from the new category's list.
      case R.id.query_addmedication_ypfl:
        AppUtils.showOptionPicker(queryAddmedicationYpflText, ypflList, "请选择", this);
        queryAddmedicationYwmcText.setText("");
        break;
      case R.id.query_addmedication_ywmc:
        // The category's type ID is found by matching the shown name against YYFLBList. If no
        // entry matches, no request is sent. Dicttype is switched before the request so the reply
        // goes to the name branch of VDict.
        if (!TextUtils.isEmpty(queryAddmedicationYpflText.getText().toString())) {
          for (int y = 0; y < YYFLBList.size(); y++) {
            if (queryAddmedicationYpflText.getText().toString().equals(YYFLBList.get(y).getTypeName())) {
              Dicttype = "药品名称";
              pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), YYFLBList.get(y).getTypeID());
            }
          }
        } else {
          Toast.makeText(this, "请选择药品分类", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.query_addmedication_fyjl_jian:
        // Floors the dose at 0.5: 1.0 becomes 0.5, and 0.5 stays 0.5.
        if (ypjlpage > 0.5) {
          ypjlpage = ypjlpage - 0.5;
        } else {
          ypjlpage = 0.5;
        }
        queryAddmedicationFyjlText.setText(ypjlpage + "");
        break;
      case R.id.query_addmedication_fyjl_jia:
        ypjlpage = ypjlpage + 0.5;
        queryAddmedicationFyjlText.setText(ypjlpage + "");
        break;
      case R.id.query_addmedication_button:
          // Submission runs only when Configs.Utils.isFastClick() returns true.
          if (Configs.Utils.isFastClick()) {
          String selectstring = "";
          // Builds a comma list of dictionary IDs from the selected time names. For example, with
          // "早" and "晚" selected and their IDs 1 and 3, the loop gives ",1,3" and substring(1)
          // turns it into "1,3". Empty entries in checkboxlist are skipped here.
          for (int y = 0; y < checkboxlist.size(); y++) {
            if (!TextUtils.isEmpty(checkboxlist.get(y))) {
              for (int l = 0; l < dataBeanList.size(); l++) {
                if (checkboxlist.get(y).equals(dataBeanList.get(l).getDictName())) {
                  selectstring = selectstring + "," + dataBeanList.get(l).getDictID();
                }
              }
            }
          }

          if (!TextUtils.isEmpty(selectstring)) {
            selectstring = selectstring.substring(1);
          } else {
            selectstring = "";
          }
          String ywmc = queryAddmedicationYwmcText.getText().toString();
          String ypfl = queryAddmedicationYpflText.getText().toString();
          String thfl = "";
          // Checks run in a fixed order: category, name, dose, times. The first check that fails
          // shows its toast and stops the submission.
          for (int y = 0; y < YYFLBList.size(); y++) {
            if (ypfl.equals(YYFLBList.get(y).getTypeName())) {
              thfl = "" + YYFLBList.get(y).getTypeID();
            }
          }
          if (!TextUtils.isEmpty(thfl)) {
            String MedicineID = "";
            for (int u = 0; u < YPMCList.size(); u++) {
              if (ywmc.equals(YPMCList.get(u).getDictName())) {
                MedicineID = "" + YPMCList.get(u).getDictID();
              }
            }
            if (!TextUtils.isEmpty(MedicineID)) {
              if (ypjlpage > 0.0) {
                if (!TextUtils.isEmpty(selectstring)) {
                  List<String> sz = Arrays.asList(selectstring.split(","));
                  String[] t = new String[sz.size()];
                  for (int b = 0; b < sz.size(); b++) {
                    t[b] = sz.get(b);
                  }

                  // Sorts by first character, descending. Rebuilding from the end then gives
                  // ascending order: "3,1,2" sorts to 3,2,1 and becomes "1,2,3". Only the first
                  // character is compared, so "1" and "10" count as equal.
                  Arrays.sort(t, new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                      return o2.charAt(0) - o1.charAt(0);
                    }
                  });
                  selectstring = "";
                  for (int p = t.length - 1; p >= 0; p--) {
                    selectstring = selectstring + "," + t[p];
                  }
                  if (!TextUtils.isEmpty(selectstring)) {
                    selectstring = selectstring.substring(1);
                  } else {
                    selectstring = "";
                  }
                  // Sends the family GUID, the category ID, the medicine ID, the dose as text such
                  // as "1.5", and the sorted time IDs.
                  paeMedicationRecord.PAEMedicationRecord(Configs.vercoe + "", AppUtils.getToken(this), FamilyGuid, thfl, MedicineID, ypjlpage + "", selectstring);
                } else {
                  Toast.makeText(this, "请选择服药时间", Toast.LENGTH_SHORT).show();
                }
              } else {
                Toast.makeText(this, "请选择服药剂量", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(this, "请选择药物名称", Toast.LENGTH_SHORT).show();
            }
          } else {
            Toast.makeText(this, "请选择药物分类", Toast.LENGTH_SHORT).show();
          }
        }
        break;
    }
  }

  /**
   * Rebinds the tag layout to list1 and resets selectstring. From then on, selectstring collects
   * ",name" for each selected tag, and checkboxlist mirrors it.
   */
  private void SetSearchFlowLayout(final TagFlowLayout tagFlowLayout, List<String> list1) {


    layoutInflater = LayoutInflater.from(this);
    selectstring = "";
    //标签布局
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(15, 5, 15, 5);
    tagFlowLayout.setAdapter(new TagAdapter<String>(list1) {
      @Override
      public View getView(FlowLayout parent, int position, String s) {
        tv = (TextView) layoutInflater.inflate(R.layout.flowlayout_item_tv, tagFlowLayout, false);
        tv.setText(s);
        tv.setLayoutParams(layoutParams);
        return tv;
      }

      @Override
      public void onSelected(int position, View view) {
        super.onSelected(position, view);

        view.setBackgroundResource(R.drawable.my_collection_textview);
        // checkboxlist is rebuilt on every selection from the split of selectstring. Because of
        // the leading comma, ",早,晚" splits into "", "早" and "晚", so the list holds an empty first
        // entry.
        checkboxlist.clear();
        selectstring = selectstring + "," + list1.get(position);
        List<String> DiseaseArryay = Arrays.asList(selectstring.split(","));
        for (int i = 0; i < DiseaseArryay.size(); i++) {
          if (DiseaseArryay.get(i) != null) {
            checkboxlist.add(DiseaseArryay.get(i));
          }
        }
        for (int y = 0; y < checkboxlist.size(); y++) {
          LogUtils.e("onSelected: " + checkboxlist.get(y));

        }
      }

      @Override
      public void unSelected(int position, View view) {
        super.unSelected(position, view);
        view.setBackgroundResource(R.drawable.cartshipadapter_text);
        selectstring = "";
        int total = 0;
        // Takes the last index whose text equals the deselected tag, removes that entry, and
        // rebuilds selectstring from what remains. Later selections then append to the shorter
        // list.
        for (int b = 0; b < checkboxlist.size(); b++) {
          if (checkboxlist.get(b).equals(list1.get(position))) {
            selectstring.replace(list1.get(position) + ",", "");
            total = b;
          }
        }
        checkboxlist.remove(total);
        for (int B = 0; B < checkboxlist.size(); B++) {
          selectstring = selectstring + "," + checkboxlist.get(B);
        }


        LogUtils.e("unSelected: " + selectstring);


      }
    });
  }

  /**
   * Dosing-time dictionary entries. Submit uses them to turn the selected tag names into DictIDs.
   */
  public List<DictBean.DataBean> dataBeanList = new ArrayList<>();

  @Override
  public void VDict(DictBean dictBean) {
    // Replies without status 200 are ignored. With status 200, Dicttype chooses the branch: "药品名称"
    // fills the name lists and opens the picker, and any other value rebuilds the time tags.
    if (dictBean.getStatus() == 200) {
      if (Dicttype.equals("药品名称")) {
        YPMCList.clear();
        YPMCList.addAll(dictBean.getData());
        String[] strings = new String[YPMCList.size()];
        for (int i = 0; i < YPMCList.size(); i++) {
          strings[i] = YPMCList.get(i).getDictName();
        }
        ypmcList.clear();
        ypmcList.addAll(Arrays.asList(strings));
        AppUtils.showOptionPicker(queryAddmedicationYwmcText, ypmcList, "请选择", this);
        // Resetting Dicttype sends later dictionary replies back to the time branch.
        Dicttype = "用药时间";
      } else {
        dataBeanList.clear();
        dataBeanList.addAll(dictBean.getData());
        yjfkString = new String[dictBean.getData().size()];
        for (int i = 0; i < dictBean.getData().size(); i++) {
          yjfkString[i] = dictBean.getData().get(i).getDictName();
        }
        List<String> strList = Arrays.asList(yjfkString);
        SetSearchFlowLayout(queryAddmedicationYysjSearchFlowLayout, strList);
      }
    }
  }

  @Override
  public void VYPFL(MassageBean massageBean) {
    if (massageBean.getStatus() == 200) {
      // The data field is a JSON array string that Gson parses into YYFLBean[]. An empty array
      // leaves the earlier lists as they were. ypflList feeds the picker, and YYFLBList, kept in
      // the same order, provides the type IDs.
      YYFLBean[] ypflBeans = new Gson().fromJson(massageBean.getData(), YYFLBean[].class);
      if (ypflBeans.length > 0) {
        YYFLBList.clear();
        ypflList.clear();
        String[] strings = new String[ypflBeans.length];
        for (int i = 0; i < ypflBeans.length; i++) {
          strings[i] = ypflBeans[i].getTypeName();
        }
        ypflList.addAll(Arrays.asList(strings));
        YYFLBList.addAll(Arrays.asList(ypflBeans));
      }
    }
  }

  @Override
  public void VAEMedicationRecord(String s) {
    // Only the exact text "操作成功！" closes the screen. Any other reply leaves it open without a
    // message.
    if (s.equals("操作成功！")) {
      finish();
    }
  }

  @Override
  public int getLayout() {
    return R.layout.activity_query_addmedication_record;
  }

    /**
     * Texts of the selected time tags. This list may include an empty string, as described in
     * onSelected.
     */
    public List<String> checkboxlist = new ArrayList<>();
}
