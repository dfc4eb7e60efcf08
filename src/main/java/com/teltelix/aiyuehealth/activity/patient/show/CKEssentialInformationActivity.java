/*
 * Shows one family member's details as read-only text. setcCreate asks for the member by FLnkID
 * and UserGuid. VsingleFamily fills the plain fields, keeps the numeric relation and sex codes,
 * and then asks for the relation dictionary. VDict uses the biaoshi counter to handle the two
 * dictionary replies in turn: the relation reply sets the relation label and requests the sex
 * dictionary, and the sex reply sets the sex label.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.AddFamily;
import com.teltelix.aiyuehealth.bean.AddFamilyDataBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;

import java.text.ParseException;

import app.util.AppUtils;

public class CKEssentialInformationActivity extends BaseActivity implements ContractInterface.VPatient.VsingleFamily, ContractInterface.VPatient.VDict {

  @BindView(R.id.ckessentialinformation_relative_finish)
  public RelativeLayout ckessentialinformationRelativeFinish;
  public String FLnkID;
  public String UserGuid;
  public ContractInterface.PPatient.PsingleFamily psingleFamily;
  @BindView(R.id.ckessentialinformation_name)
  public TextView ckessentialinformationName;
  @BindView(R.id.ckessentialinformation_guanxi)
  public TextView ckessentialinformationGuanxi;
  @BindView(R.id.ckessentialinformation_xingbie)
  public TextView ckessentialinformationXingbie;
  @BindView(R.id.ckessentialinformation_riqi)
  public TextView ckessentialinformationRiqi;
  @BindView(R.id.ckessentialinformation_phone)
  public TextView ckessentialinformationPhone;
  @BindView(R.id.ckessentialinformation_shenfenzhenghao)
  public TextView ckessentialinformationShenfenzhenghao;
  @BindView(R.id.ckessentialinformation_addres)
  public TextView ckessentialinformationAddres;
  public ContractInterface.PPatient.PDict pDict;
  public int guanxi;
  public int Sex;

  /**
   * Stage of the dictionary chain. It is 0 while waiting for the relation dictionary and 1 once
   * the sex dictionary has been requested.
   */
  public int biaoshi = 0;

  @Override
  public void setcCreate() {
    FLnkID = getIntent().getStringExtra("FLnkID");
    UserGuid = getIntent().getStringExtra("UserGuid");
    psingleFamily = new MyPresenter<>(this);
    pDict = new MyPresenter<>(this);
    ckessentialinformationRelativeFinish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    psingleFamily.PsingleFamily(Configs.vercoe + "", AppUtils.getToken(this), FLnkID, UserGuid);
  }

  @Override
  public void VsingleFamily(AddFamily family) {
    if (family.getStatus() == 200) {
      // The data field is a JSON string that is parsed into AddFamilyDataBean.
      AddFamilyDataBean addFamilyDataBean = new Gson().fromJson(family.getData(), AddFamilyDataBean.class);
      ckessentialinformationName.setText(addFamilyDataBean.getName());
      guanxi = addFamilyDataBean.getRelation();
      Sex = addFamilyDataBean.getSex();
      String timeimp = addFamilyDataBean.getBirthday();
      // If the birthday fails to parse, the date stays empty but the remaining fields are still
      // filled and the dictionary request is still sent.
      try {
        String strTime = AppUtils.formatDate(timeimp);
        ckessentialinformationRiqi.setText(strTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      ckessentialinformationPhone.setText(addFamilyDataBean.getTelephone());
      ckessentialinformationShenfenzhenghao.setText(addFamilyDataBean.getIdCard());
      ckessentialinformationAddres.setText(addFamilyDataBean.getAddress());
      pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YHXX_JTGX");
    }
  }

  @Override
  public void VDict(DictBean dictBean) {
    // Each branch needs status 200 and a non-null FLnkID. The code is turned into a label by
    // matching DictID: a relation code of 2 shows the name of the entry whose DictID is 2, and if
    // no entry matches, the label stays empty.
    if (dictBean.getStatus() == 200 & biaoshi == 0 & FLnkID != null) {
      for (int i = 0; i < dictBean.getData().size(); i++) {
        if (guanxi == dictBean.getData().get(i).getDictID()) {
          ckessentialinformationGuanxi.setText(dictBean.getData().get(i).getDictName());
        }
      }
      // The stage is advanced before the sex request is sent, so that reply takes the second
      // branch. Any reply after that changes nothing.
      biaoshi = 1;
      pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YHXX_RYXB");
    } else if (dictBean.getStatus() == 200 & biaoshi == 1 & FLnkID != null) {
      for (int i = 0; i < dictBean.getData().size(); i++) {
        if (Sex == dictBean.getData().get(i).getDictID()) {
          ckessentialinformationXingbie.setText(dictBean.getData().get(i).getDictName());
        }
      }
    }
  }

  @Override
  public int getLayout() {
    return R.layout.activity_c_k_essential_information;
  }
}
