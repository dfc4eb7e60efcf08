/*
 * Shows and edits one past-history record, looked up by UserGuid and FamilyGuid. It holds three
 * multi-select dictionary fields, two free-text fields and a list of rows built from the 既往病史
 * dictionary. On start it requests four dictionaries one at a time: each VDict reply fills its
 * lookup list and issues the next request, and only after the fourth does it fetch the saved
 * record. That order lets VPastCaseHis turn stored OrderIDs into display names. The popup grid
 * writes comma-joined OrderIDs into the *biaoshi fields, and the row adapter's callbacks either
 * rebuild the rows or start the save that VAEPastCaseHis answers.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.adapter.AddpasthhistoryactivityPopupwindowAdapter;
import com.teltelix.aiyuehealth.adapter.AddpasthistoryJwbsXqAdapter;
import com.teltelix.aiyuehealth.bean.AddPastHistoryActivityBean;
import com.teltelix.aiyuehealth.bean.AddpasthistoryJwbsXqBean;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.bean.PastHistoryPopupwindowBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.LogUtils;
import com.teltelix.aiyuehealth.view.SkuInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddPastHistoryActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VPastCaseHis, ContractInterface.VPatient.VDict, ContractInterface.VPatient.VAEPastCaseHis, SkuInterface {
    @BindView(R.id.addpasthistory_finish)
    public LinearLayout addpasthistoryFinish;
    @BindView(R.id.addpasthistory_scroll)
    public ScrollView addpasthistoryScroll;
    @BindView(R.id.addpasthistory_bctext)
    public TextView pasthistoryBctext;
    @BindView(R.id.addpasthistory_ywgm)
    public RelativeLayout pasthistoryYwgm;
    @BindView(R.id.addpasthistory_ywgm_text)
    public TextView pasthistoryYwgmText;
    @BindView(R.id.addpasthistory_ywgm_image)
    public ImageView pasthistoryYwgmImage;
    @BindView(R.id.addpasthistory_bls)
    public RelativeLayout pasthistoryBls;
    @BindView(R.id.addpasthistory_bls_text)
    public TextView pasthistoryBlsText;
    @BindView(R.id.addpasthistory_bls_image)
    public ImageView pasthistoryBlsImage;
    @BindView(R.id.addpasthistory_cjqk)
    public RelativeLayout pasthistoryCjqk;
    @BindView(R.id.addpasthistory_cjqk_text)
    public TextView pasthistoryCjqkText;
    @BindView(R.id.addpasthistory_cjqk_image)
    public ImageView pasthistoryCjqkImage;
    @BindView(R.id.addpasthistory_qtjb)
    public RelativeLayout pasthistoryQtjb;
    @BindView(R.id.addpasthistory_qtjb_text)
    public TextView pasthistoryQtjbText;
    /**
     * Editable input used when type is "患者端"; in the other mode it is hidden and the TextView
     * addpasthistoryQtjbEdit1 shows the same text instead, and VPastCaseHis fills both.
     */
    @BindView(R.id.addpasthistory_qtjb_edit)
    public EditText addpasthistoryQtjbEdit;
    @BindView(R.id.addpasthistory_jwbs)
    public RelativeLayout pasthistoryJwbs;
    @BindView(R.id.addpasthistory_jwbs_text)
    public TextView pasthistoryJwbsText;
    /**
     * Same pairing as the QTJB field: this EditText is shown in 患者端 mode and
     * addpasthistoryJbzzEdit1 in the other mode, and both receive the loaded text.
     */
    @BindView(R.id.addpasthistory_jbzz_edit)
    public EditText addpasthistoryJbzzEdit;
    @BindView(R.id.addpasthistory_jbzz_button)
    public Button addpasthistoryJbzzButton;
    @BindView(R.id.addpasthistory_linerarlayout)
    public LinearLayout addpasthistoryLinerarlayout;
    @BindView(R.id.addpasthistory_jwbs_xq_text_RecyclerView)
    public RecyclerView addpasthistoryJwbsXqTextRecyclerView;
    @BindView(R.id.addpasthistory_jbzz_edit1)
    public TextView addpasthistoryJbzzEdit1;
    @BindView(R.id.addpasthistory_qtjb_edit1)
    public TextView addpasthistoryQtjbEdit1;
    /**
     * Comma-joined OrderIDs of the checked 药物过敏史 entries, e.g. "2,5". It is set from the server
     * record or the popup's confirm button and becomes a single space at save time when empty.
     */
    public String YWGMSbiaoshi;
    public String BLSbiaoshi;
    public String CJQKbiaoshi;
    /**
     * Underscore-joined row contents, taken from the loaded record or rebuilt at save time from
     * the checked rows. It keeps its old value when the adapter reports no rows.
     */
    public String JWBSdatetime;
    public String type;
    public String UserGuid;
    public String FamilyGuid;
    /**
     * Comma-joined names matching YWGMSbiaoshi. They are built only by the popup confirm button
     * and used as the visible text.
     */
    public String YWGMSbiaoshi1;
    public String BLSbiaoshi1;
    public String CJQKbiaoshi1;
    /**
     * Lookup lists that VDict fills by appending. They also back the popup grid, so check flags
     * set in a popup stay on these same objects.
     */
    public List<PastHistoryPopupwindowBean> YWGMSlist = new ArrayList<>();
    public List<PastHistoryPopupwindowBean> BLSlist = new ArrayList<>();
    public List<PastHistoryPopupwindowBean> CJQKlist = new ArrayList<>();
    public List<PastHistoryPopupwindowBean> JWBSlist = new ArrayList<>();
    /**
     * Most recent popup. dispatchTouchEvent reads it to block touches on the activity while it is
     * showing.
     */
    public PopupWindow popupWindow;
    /**
     * Kept so showInputManager can unregister the previous listener before adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Names the dictionary whose reply VDict expects next. It steps 药物过敏史, 暴露史, 残疾情况, 既往病史 as each
     * reply arrives.
     */
    public String DictType;
    /**
     * Rows displayed by the RecyclerView. The adapter was given this list object, so it is always
     * cleared and refilled in place and never reassigned.
     */
    public List<PastHistoryPopupwindowBean> jwbsxqlist = new ArrayList<>();
    public AddpasthistoryJwbsXqAdapter addpasthistoryJwbsXqAdapter;
    public List<AddpasthistoryJwbsXqBean> addpasthistoryJwbsXqBeanList = new ArrayList<>();
    public PastHistoryPopupwindowBean[] jwbsxqstrings;
    public ContractInterface.PPatient.PPastCaseHis pPastCaseHis;
    /**
     * Created only in 患者端 mode, the only mode in which the save callback is reachable through the
     * bc button.
     */
    public ContractInterface.PPatient.PAEPastCaseHis paePastCaseHis;

    @Override
    public void VPastCaseHis(AddPastHistoryActivityBean mbean) {
        // A non-200 status leaves the screen untouched, showing only the dictionary-backed
        // defaults.
        if (mbean.getStatus() != 200) {
            return;
        } else if (mbean != null) {
            if (!TextUtils.isEmpty(mbean.getData().getYWGMS())) {
                YWGMSbiaoshi = mbean.getData().getYWGMS();
                // With a comma, each ID is matched against the lookup list. For "2,5" with entries
                // 2→A and 5→B, aa becomes ",A,B" and then "A,B"; IDs with no match are skipped.
                if (mbean.getData().getYWGMS().indexOf(",") != -1) {
                    List<String> arrayList = Arrays.asList(mbean.getData().getYWGMS().split(","));
                    String aa = "";
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int i1 = 0; i1 < YWGMSlist.size(); i1++) {
                            if (arrayList.get(i).equals(YWGMSlist.get(i1).getOrderID() + "")) {
                                aa += "," + YWGMSlist.get(i1).getName();
                            }
                        }
                    }
                    // When no ID matched, the text is cleared. In the single-ID branch below a
                    // missed match leaves the text unchanged instead.
                    String substring = TextUtils.isEmpty(aa) ? "" : aa.substring(1);
                    pasthistoryYwgmText.setText(substring);
                } else {
                    for (int i = 0; i < YWGMSlist.size(); i++) {
                        if (mbean.getData().getYWGMS().equals(YWGMSlist.get(i).getOrderID() + "")) {
                            pasthistoryYwgmText.setText(YWGMSlist.get(i).getName());
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(mbean.getData().getBLS())) {
                BLSbiaoshi = mbean.getData().getBLS();
                if (mbean.getData().getBLS().indexOf(",") != -1) {
                    List<String> arrayList = Arrays.asList(mbean.getData().getBLS().split(","));
                    String aa = "";
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int i1 = 0; i1 < BLSlist.size(); i1++) {
                            if (arrayList.get(i).equals(BLSlist.get(i1).getOrderID() + "")) {
                                aa += "," + BLSlist.get(i1).getName();
                            }
                        }
                    }
                    String substring = TextUtils.isEmpty(aa) ? "" : aa.substring(1);
                    pasthistoryBlsText.setText(substring);
                } else {
                    for (int i = 0; i < BLSlist.size(); i++) {
                        if (mbean.getData().getBLS().equals(BLSlist.get(i).getOrderID() + "")) {
                            pasthistoryBlsText.setText(BLSlist.get(i).getName());
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(mbean.getData().getCJQK())) {
                CJQKbiaoshi = mbean.getData().getCJQK();
                if (mbean.getData().getCJQK().indexOf(",") != -1) {
                    List<String> arrayList = Arrays.asList(mbean.getData().getCJQK().split(","));
                    String aa = "";
                    for (int i = 0; i < arrayList.size(); i++) {
                        for (int i1 = 0; i1 < CJQKlist.size(); i1++) {
                            if (arrayList.get(i).equals(CJQKlist.get(i1).getOrderID() + "")) {
                                aa += "," + CJQKlist.get(i1).getName();
                            }
                        }
                    }
                    String substring = TextUtils.isEmpty(aa) ? "" : aa.substring(1);
                    pasthistoryCjqkText.setText(substring);
                } else {
                    for (int i = 0; i < CJQKlist.size(); i++) {
                        if (mbean.getData().getCJQK().equals(CJQKlist.get(i).getOrderID() + "")) {
                            pasthistoryCjqkText.setText(CJQKlist.get(i).getName());
                        }
                    }
                }

            }
            // Both the editable field and its read-only twin get the text, so either mode shows
            // it.
            if (!TextUtils.isEmpty(mbean.getData().getQTJB())) {
                addpasthistoryQtjbEdit.setText(mbean.getData().getQTJB());
                addpasthistoryQtjbEdit1.setText(mbean.getData().getQTJB());
            }

            if (!TextUtils.isEmpty(mbean.getData().getJBZZ())) {
                addpasthistoryJbzzEdit.setText(mbean.getData().getJBZZ());
                addpasthistoryJbzzEdit1.setText(mbean.getData().getJBZZ());
            }

            // The stored row string is split on "_", so "x_y" becomes two rows named "x" and "y",
            // each unclicked. This replaces whatever rows were shown before.
            if (!TextUtils.isEmpty(mbean.getData().getJWBS())) {
                jwbsxqlist.clear();
                JWBSdatetime = mbean.getData().getJWBS();
                List<String> arrayList = Arrays.asList(mbean.getData().getJWBS().split("_"));
                PastHistoryPopupwindowBean[] jwbsxqstrings = new PastHistoryPopupwindowBean[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    PastHistoryPopupwindowBean PastHistoryPopupwindowBean = new PastHistoryPopupwindowBean();
                    PastHistoryPopupwindowBean.setName(arrayList.get(i));
                    PastHistoryPopupwindowBean.setClicls(false);
                    jwbsxqstrings[i] = PastHistoryPopupwindowBean;
                }
                jwbsxqlist.addAll(Arrays.asList(jwbsxqstrings));
                addpasthistoryJwbsXqAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        // Any non-200 reply ends the chain, so the later dictionaries and the record fetch are
        // never requested.
        if (dictBean.getStatus() != 200) {
            return;
        } else {

            List<DictBean.DataBean> dataBeans = new ArrayList<>();

            // Each branch converts the reply into unchecked PastHistoryPopupwindowBean entries
            // that carry name and OrderID. It then stores them in the list for this dictionary and
            // advances DictType before issuing the next request, so the next reply lands in the
            // right branch.
            if (DictType.equals("药物过敏史")) {
                dataBeans.clear();
                dataBeans.addAll(dictBean.getData());
                PastHistoryPopupwindowBean[] dicttest = new PastHistoryPopupwindowBean[dataBeans.size()];
                for (int i = 0; i < dataBeans.size(); i++) {
                    PastHistoryPopupwindowBean PastHistoryPopupwindowBean = new PastHistoryPopupwindowBean();
                    PastHistoryPopupwindowBean.setName(dataBeans.get(i).getDictName());
                    PastHistoryPopupwindowBean.setCheck(false);
                    PastHistoryPopupwindowBean.setOrderID(dataBeans.get(i).getOrderID());
                    dicttest[i] = PastHistoryPopupwindowBean;
                }
                YWGMSlist.addAll(Arrays.asList(dicttest));
                // DictType must change before the request is made, because the next reply is
                // routed by its value.
                DictType = "暴露史";
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), "JKDA_BLS");
            } else if (DictType.equals("暴露史")) {
                dataBeans.clear();
                dataBeans.addAll(dictBean.getData());
                PastHistoryPopupwindowBean[] dicttest = new PastHistoryPopupwindowBean[dataBeans.size()];
                for (int i = 0; i < dataBeans.size(); i++) {
                    PastHistoryPopupwindowBean PastHistoryPopupwindowBean = new PastHistoryPopupwindowBean();
                    PastHistoryPopupwindowBean.setName(dataBeans.get(i).getDictName());
                    PastHistoryPopupwindowBean.setCheck(false);
                    PastHistoryPopupwindowBean.setOrderID(dataBeans.get(i).getOrderID());
                    dicttest[i] = PastHistoryPopupwindowBean;
                }
                BLSlist.addAll(Arrays.asList(dicttest));
                DictType = "残疾情况";
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), "JKDA_CJQK");
            } else if (DictType.equals("残疾情况")) {
                dataBeans.clear();
                dataBeans.addAll(dictBean.getData());
                PastHistoryPopupwindowBean[] dicttest = new PastHistoryPopupwindowBean[dataBeans.size()];
                for (int i = 0; i < dataBeans.size(); i++) {
                    PastHistoryPopupwindowBean oen = new PastHistoryPopupwindowBean();
                    oen.setName(dataBeans.get(i).getDictName());
                    oen.setCheck(false);
                    oen.setOrderID(dataBeans.get(i).getOrderID());
                    dicttest[i] = oen;
                }
                CJQKlist.addAll(Arrays.asList(dicttest));
                DictType = "既往病史";
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), "JKDA_JWBS");
            } else if (DictType.equals("既往病史")) {
                dataBeans.clear();
                dataBeans.addAll(dictBean.getData());
                PastHistoryPopupwindowBean[] dicttest = new PastHistoryPopupwindowBean[dataBeans.size()];
                for (int i = 0; i < dataBeans.size(); i++) {
                    PastHistoryPopupwindowBean oen = new PastHistoryPopupwindowBean();
                    oen.setName(dataBeans.get(i).getDictName());
                    oen.setCheck(false);
                    oen.setOrderID(dataBeans.get(i).getOrderID());
                    dicttest[i] = oen;
                }
                // Last dictionary: JWBSlist is the list the row adapter received in setcCreate, so
                // it is refreshed here.
                JWBSlist.addAll(Arrays.asList(dicttest));
                addpasthistoryJwbsXqAdapter.notifyDataSetChanged();
                // The record is fetched only now, once all four lookup lists are filled, because
                // VPastCaseHis resolves IDs against them.
                pPastCaseHis.PPastCaseHis(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), UserGuid, FamilyGuid);
            }
        }
    }


    @Override
    public void VAEPastCaseHis(String msg) {
        // The activity closes only on this exact success message; any other message leaves the
        // form open.
        if (msg.equals("操作成功！")) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        // Starts in pan mode. showInputManager switches the window to resize mode once an edit
        // field is touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_past_history;

    }

    @Override
    public void setcCreate() {
        Intent intent = getIntent();
        // The type extra picks the editable ("患者端") or read-only layout below.
        type = intent.getStringExtra("type");
        UserGuid = intent.getStringExtra("UserGuid");
        FamilyGuid = intent.getStringExtra("FamilyGuid");
        pPastCaseHis = (ContractInterface.PPatient.PPastCaseHis) new MyPresenter(AddPastHistoryActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        addpasthistoryJwbsXqTextRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares jwbsxqlist and JWBSlist by reference with this activity and receives
        // type, so in-place changes here show up after notifyDataSetChanged.
        addpasthistoryJwbsXqAdapter = new AddpasthistoryJwbsXqAdapter(jwbsxqlist, this, JWBSlist, type);
        addpasthistoryJwbsXqTextRecyclerView.setAdapter(addpasthistoryJwbsXqAdapter);
        addpasthistoryJwbsXqAdapter.setListener(new AddpasthistoryJwbsXqAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<AddpasthistoryJwbsXqBean> jwbsXqBeanList, List<PastHistoryPopupwindowBean> dicttests) {
                PastHistoryPopupwindowBean[] jwbsxqstrings = new PastHistoryPopupwindowBean[jwbsXqBeanList.size() + 1];
                for (int i = 0; i < jwbsXqBeanList.size() + 1; i++) {
                    if (i < jwbsXqBeanList.size()) {
                        PastHistoryPopupwindowBean PastHistoryPopupwindowBean = new PastHistoryPopupwindowBean();
                        PastHistoryPopupwindowBean.setName(jwbsXqBeanList.get(i).getContentString());
                        PastHistoryPopupwindowBean.setClicls(false);
                        jwbsxqstrings[i] = PastHistoryPopupwindowBean;
                    } else {
                        PastHistoryPopupwindowBean maxTime = new PastHistoryPopupwindowBean();
                        // The placeholder row's name is "请选择," followed by today's value from
                        // AppUtils.today().
                        maxTime.setName("请选择," + AppUtils.today());
                        maxTime.setClicls(false);
                        jwbsxqstrings[i] = maxTime;
                    }
                }
                jwbsxqlist.clear();
                jwbsxqlist.addAll(Arrays.asList(jwbsxqstrings));
                addpasthistoryJwbsXqAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick1(List<AddpasthistoryJwbsXqBean> jwbsXqBeanList, String qtjb) {
                addpasthistoryJwbsXqBeanList.clear();
                addpasthistoryJwbsXqBeanList.addAll(jwbsXqBeanList);
                for (int i = 0; i < addpasthistoryJwbsXqBeanList.size(); i++) {
                    LogUtils.e("onItemClick1: " + addpasthistoryJwbsXqBeanList.get(i).getContentString());
                }

                String QTJB = addpasthistoryQtjbEdit.getText().toString();

                String JBZZ = addpasthistoryJbzzEdit.getText().toString();

                // Empty values are replaced by a single space before sending, so no parameter
                // reaches the presenter empty.
                if (TextUtils.isEmpty(YWGMSbiaoshi)) {
                    YWGMSbiaoshi = " ";
                }
                if (TextUtils.isEmpty(BLSbiaoshi)) {
                    BLSbiaoshi = " ";
                }
                if (TextUtils.isEmpty(CJQKbiaoshi)) {
                    CJQKbiaoshi = " ";
                }
                if (TextUtils.isEmpty(QTJB)) {
                    QTJB = " ";
                }
                if (TextUtils.isEmpty(JBZZ)) {
                    JBZZ = " ";
                }

                // Only checked rows whose first comma field is not "1" are kept, joined by "_".
                // For checked rows "3,a" and "1,b", the result is "3,a".
                if (addpasthistoryJwbsXqBeanList.size() > 0) {
                    JWBSdatetime = "";
                    for (int i = 0; i < addpasthistoryJwbsXqBeanList.size(); i++) {
                        List<String> arrayList = Arrays.asList(addpasthistoryJwbsXqBeanList.get(i).getContentString().split(","));
                        if (!arrayList.get(0).equals("1") && addpasthistoryJwbsXqBeanList.get(i).isCheck()) {
                            JWBSdatetime += "_" + addpasthistoryJwbsXqBeanList.get(i).getContentString();
                        }
                    }
                    // Strips the leading "_" left by the join. If nothing qualified, the string
                    // stays empty and becomes " " below.
                    if (!TextUtils.isEmpty(JWBSdatetime)) {
                        JWBSdatetime = JWBSdatetime.substring(1);
                    }
                }
                if (TextUtils.isEmpty(JWBSdatetime)) {
                    JWBSdatetime = " ";
                }
                // The reply arrives in VAEPastCaseHis, which closes the screen on success.
                paePastCaseHis.PAEPastCaseHis(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), FamilyGuid,
                        YWGMSbiaoshi, BLSbiaoshi, CJQKbiaoshi, JWBSdatetime, QTJB, JBZZ);

            }
        });


        // Editable mode: the rows open popups or edit text, arrow images and EditTexts are shown,
        // and the save presenter is created.
        if (type.equals("患者端")) {
            pasthistoryBctext.setVisibility(View.VISIBLE);
            pasthistoryYwgm.setOnClickListener(this);
            pasthistoryBls.setOnClickListener(this);
            pasthistoryCjqk.setOnClickListener(this);
            pasthistoryQtjb.setOnClickListener(this);
            pasthistoryJwbs.setOnClickListener(this);
            pasthistoryBctext.setOnClickListener(this);
            pasthistoryYwgmImage.setVisibility(View.VISIBLE);
            pasthistoryBlsImage.setVisibility(View.VISIBLE);
            pasthistoryCjqkImage.setVisibility(View.VISIBLE);
            addpasthistoryQtjbEdit.setVisibility(View.VISIBLE);
            paePastCaseHis = (ContractInterface.PPatient.PAEPastCaseHis) new MyPresenter(AddPastHistoryActivity.this);
            addpasthistoryQtjbEdit.setVisibility(View.VISIBLE);
            addpasthistoryJbzzEdit.setVisibility(View.VISIBLE);
            addpasthistoryQtjbEdit1.setVisibility(View.GONE);
            addpasthistoryJbzzEdit1.setVisibility(View.GONE);
            pasthistoryJwbsText.setVisibility(View.VISIBLE);
        } else {
            pasthistoryBctext.setVisibility(View.GONE);
            pasthistoryJwbsText.setVisibility(View.GONE);
            pasthistoryYwgmImage.setVisibility(View.INVISIBLE);
            pasthistoryBlsImage.setVisibility(View.INVISIBLE);
            pasthistoryCjqkImage.setVisibility(View.INVISIBLE);

            addpasthistoryQtjbEdit.setVisibility(View.GONE);
            addpasthistoryJbzzEdit.setVisibility(View.GONE);
            addpasthistoryQtjbEdit1.setVisibility(View.VISIBLE);
            addpasthistoryJbzzEdit1.setVisibility(View.VISIBLE);
        }
        // Starts the dictionary chain that VDict continues; DictType must match the first branch
        // before the request goes out.
        DictType = "药物过敏史";
        pDict = (ContractInterface.PPatient.PDict) new MyPresenter(AddPastHistoryActivity.this);
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(AddPastHistoryActivity.this), "JKDA_YWGMS");
        addpasthistoryFinish.setOnClickListener(this);

        // On touch-down the field is made focusable and the keyboard shown. Returning false lets
        // the EditText still handle the touch itself for cursor placement.
        addpasthistoryQtjbEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        addpasthistoryQtjbEdit.setFocusable(true);
                        addpasthistoryQtjbEdit.setFocusableInTouchMode(true);
                        addpasthistoryQtjbEdit.requestFocus();
                        showInputManager(addpasthistoryJbzzButton, addpasthistoryQtjbEdit);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;

            }
        });
        addpasthistoryJbzzEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        addpasthistoryJbzzEdit.setFocusable(true);
                        addpasthistoryJbzzEdit.setFocusableInTouchMode(true);
                        addpasthistoryJbzzEdit.requestFocus();
                        showInputManager(addpasthistoryJbzzButton, addpasthistoryJbzzEdit);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                }
                return false;
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated views; they are null until this call.
        ButterKnife.bind(this);
    }

    /**
     * 显示键盘
     */
    private void showInputManager(Button id, EditText editText) {
        final View rootView = getWindow().getDecorView();
        final View layoutView = findViewById(android.R.id.content);
        // Resize mode, together with the layout listener, keeps the focused field above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The previous layout listener is replaced on every call to this method.
        if (globalLayoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = getGlobalLayoutListener(rootView, layoutView, editText);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested for the button passed in, not the EditText; focus goes to the
        // EditText through the layout listener.
        inputManager.showSoftInput(id, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds a listener that, on every layout pass, measures the keyboard and pads the content
     * view by that height, then scrolls to the bottom and refocuses the given EditText.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View rootView, final View layoutView, EditText editText) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                int height = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                // Keyboard height is the screen height minus the bottom of the visible frame. On a
                // 1920-pixel screen with rect.bottom 1200 the padding becomes 720, and it drops
                // back to 0 when they are equal.
                int keyBoradHeight = height - rect.bottom;
                if (keyBoradHeight != 0) {
                    // Padding is set only when it differs, which avoids triggering a new layout
                    // pass every time.
                    if (layoutView.getPaddingBottom() != keyBoradHeight) {
                        layoutView.setPadding(0, 0, 0, keyBoradHeight);
                    }
                } else {
                    if (layoutView.getPaddingBottom() != 0) {
                        layoutView.setPadding(0, 0, 0, 0);
                    }
                }
                // Runs on every layout pass, so the scroll view is pushed to its end while this
                // listener stays registered.
                addpasthistoryScroll.fullScroll(ScrollView.FOCUS_DOWN);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes the screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addpasthistory_finish:
                finish();
                break;
            case R.id.addpasthistory_ywgm:
                getpopupwindow1(AddPastHistoryActivity.this, YWGMSlist, "药物过敏史", pasthistoryYwgmText);
                break;
            case R.id.addpasthistory_bls:
                getpopupwindow1(AddPastHistoryActivity.this, BLSlist, "暴露史", pasthistoryBlsText);
                break;
            case R.id.addpasthistory_cjqk:
                getpopupwindow1(AddPastHistoryActivity.this, CJQKlist, "残疾情况", pasthistoryCjqkText);
                break;
            case R.id.addpasthistory_jwbs:
                // Asks the row adapter to add a row; its onItemClick callback then rebuilds
                // jwbsxqlist.
                addpasthistoryJwbsXqAdapter.setaddSelect(true);
                break;
            case R.id.addpasthistory_bctext:
                // Guarded by isFastClick against repeated taps. The adapter then reports through
                // onItemClick1, which performs the save.
                if (Configs.Utils.isFastClick()) {
                    addpasthistoryJwbsXqAdapter.setIsSelect(true);
                }
                break;


        }
    }


    /**
     * 弹出多选列表弹窗
     */

    public void getpopupwindow1(final Activity activity, final List<PastHistoryPopupwindowBean> list, final String biaoji, final TextView btn) {
        /**
         * 设置屏幕的背景透明度
         */
        backgroundAlpha(0.6f, activity);
        /**
         * 获取LayoutInflater的实例
         */
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        /**
         * 由layout文件创建一个View对象
         */
        View layout = inflater.inflate(R.layout.addpasthhistoryactibvity_popupwindow, null);
        GridView addpasthhistoryactivity_popupwindow = (GridView) layout.findViewById(R.id.addpasthhistoryactivity_popupwindow);
        TextView textView = (TextView) layout.findViewById(R.id.addpasthhistoryactivity_popupwindow_qvxiao);
        TextView textView1 = (TextView) layout.findViewById(R.id.addpasthhistoryactivity_popupwindow_queding);
        // Pre-checks entries whose names appear in the field's comma-separated text, so the grid
        // opens with the current selection. Unmatched names are ignored.
        if (!TextUtils.isEmpty(btn.getText().toString())) {
            List<String> arrayList = Arrays.asList(btn.getText().toString().split(","));
            for (int i = 0; i < arrayList.size(); i++) {
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (arrayList.get(i).equals(list.get(i1).getName())) {
                        list.get(i1).setCheck(true);
                    }
                }
            }
        }
        final AddpasthhistoryactivityPopupwindowAdapter addpasthhistoryactivityPopupwindowAdapter = new AddpasthhistoryactivityPopupwindowAdapter(list, AddPastHistoryActivity.this);
        addpasthhistoryactivity_popupwindow.setAdapter(addpasthhistoryactivityPopupwindowAdapter);
        addpasthhistoryactivityPopupwindowAdapter.setListener(new AddpasthhistoryactivityPopupwindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String string) {
                // Entry 0 is exclusive: choosing it unchecks every other entry, and choosing any
                // other entry unchecks entry 0.
                if (position == 0) {
                    for (int i = 1; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }

                } else {
                    list.get(0).setCheck(false);
                }
                addpasthhistoryactivityPopupwindowAdapter.notifyDataSetChanged();
            }
        });
        // Full width and content height, centred over the form. Because popupWindow is set here,
        // dispatchTouchEvent starts blocking activity touches at once.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(addpasthistoryLinerarlayout, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
        // Cancel restores full window alpha and closes without changing the selection fields. The
        // check flags changed in the grid remain on the list objects.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f, activity);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // biaoji picks which pair of fields to rebuild. For checked entries 2→A and 5→B
                // the pair becomes "2,5" and "A,B", and the visible text becomes "A,B".
                if (biaoji.equals("药物过敏史")) {
                    YWGMSbiaoshi = "";
                    YWGMSbiaoshi1 = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            YWGMSbiaoshi += "," + list.get(i).getOrderID();
                            YWGMSbiaoshi1 += "," + list.get(i).getName();
                        }

                    }
                    // The name string is tested because it and the ID string grow together. When
                    // nothing is checked, both stay empty and the text is cleared.
                    if (!TextUtils.isEmpty(YWGMSbiaoshi1)) {
                        YWGMSbiaoshi = YWGMSbiaoshi.substring(1);
                        YWGMSbiaoshi1 = YWGMSbiaoshi1.substring(1);
                        pasthistoryYwgmText.setText(YWGMSbiaoshi1 + "");
                    } else {
                        pasthistoryYwgmText.setText("");
                    }

                } else if (biaoji.equals("暴露史")) {
                    BLSbiaoshi = "";
                    BLSbiaoshi1 = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            BLSbiaoshi += "," + list.get(i).getOrderID();
                            BLSbiaoshi1 += "," + list.get(i).getName();
                        }
                    }
                    if (!TextUtils.isEmpty(BLSbiaoshi1)) {
                        BLSbiaoshi = BLSbiaoshi.substring(1);
                        BLSbiaoshi1 = BLSbiaoshi1.substring(1);
                        pasthistoryBlsText.setText(BLSbiaoshi1 + "");
                    } else {
                        pasthistoryBlsText.setText("");
                    }
                } else if (biaoji.equals("残疾情况")) {
                    CJQKbiaoshi = "";
                    CJQKbiaoshi1 = "";
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isCheck()) {
                            CJQKbiaoshi += "," + list.get(i).getOrderID();
                            CJQKbiaoshi1 += "," + list.get(i).getName();
                        }
                    }
                    if (!TextUtils.isEmpty(CJQKbiaoshi1)) {
                        CJQKbiaoshi = CJQKbiaoshi.substring(1);
                        CJQKbiaoshi1 = CJQKbiaoshi1.substring(1);
                        pasthistoryCjqkText.setText(CJQKbiaoshi1 + "");
                    } else {
                        pasthistoryCjqkText.setText("");
                    }
                }

                if (popupWindow != null) {
                    backgroundAlpha(1f, activity);
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * 用于popupwindow的关闭和显示
     */
    public void setComparePop(PopupWindow poWindow) {
        this.popupWindow = poWindow;
    }

    /**
     * 改变背景透明度
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        // Alpha applies to the whole activity window, so 0.6 dims the form behind the popup and 1
        // restores it.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    @Override
    public void setSkuStyle(String url) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the popup shows, every touch on the activity window is rejected and never reaches
        // its views. Touches resume once the popup is dismissed.
        if (null != popupWindow && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

}
