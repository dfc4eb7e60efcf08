/*
 * Shows and edits a doctor's profile: nickname, sex, title, department, hospital, avatar and two
 * text fields. On start it reads the current values from the launching Intent, then loads four
 * dictionaries one after another through the presenter. The biaoji counter tracks the step, so
 * each VDict reply fills the matching label array and preselects the label whose ID matches the
 * Intent value. The picker rows draw on those arrays, and the submit button maps the shown labels
 * back to dictionary IDs for MyThread, which posts a multipart upload off the UI thread while a
 * loading popup blocks touches. Results from the image picker and DoctorzxActivity update
 * selectList and the Neirong and Jianjie text sent with the form.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.util.uploadFile;
import com.teltelix.aiyuehealth.view.CustomRoundAngleImageView;
import com.teltelix.aiyuehealth.view.GlideEngine;
import com.teltelix.aiyuehealth.view.ImageLoader;

import app.util.AppUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks and receives dictionary replies through VDict, because the presenter
 * created in setcCreate is given this instance as its view.
 */
public class MEDocrtorFGActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VDict {
    public String NickName;
    /**
     * Sex dictionary ID from the Intent; it is 0 when the extra is absent.
     */
    public int Sex;
    public String img;
    /**
     * Holds the "dizhi" extra and is compared against department dictionary IDs in VDict.
     */
    public String ZYKS;
    /**
     * Holds the "keshi" extra and is compared against title dictionary IDs in VDict.
     */
    public String ZYZH;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Label arrays filled by VDict in the same order as the matching bean lists, so index i names
     * the same entry in both. Each stays null until its step's reply arrives, which is why onClick
     * checks for null before opening a picker.
     */
    public String[] SexList, ZhichengList, KeshiList, YYAddres;
    public String SexName;
    /**
     * The loading popup; while it is showing, dispatchTouchEvent drops every touch.
     */
    public PopupWindow popupWindow;
    /**
     * Hospital dictionary ID from the "address" extra, matched against the hospital dictionary in
     * VDict.
     */
    public String YYDZ;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false without calling super drops the event, so the screen ignores touches
        // until MyThread's UI callbacks dismiss the popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Builds a 300 by 300 pixel popup with an animated loading GIF and the given text, centred
     * over v.
     */
    public void getpopupwindow1(Activity activity, View v, String content) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        LayoutInflater l = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = l.inflate(R.layout.successpopupwindow1, null);
        TextView text = (TextView) view.findViewById(R.id.successpopupwindow1_text);
        ImageView image = (ImageView) view.findViewById(R.id.successpopupwindow1_image);
        Glide.with(this).asGif().load(R.drawable.lodings).into(image);
        text.setText(content);
        popupWindow = new PopupWindow(view, 300, 300);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Stores the same instance; dispatchTouchEvent and MyThread both read popupWindow.
        setComparePop(popupWindow);

    }

    @BindView(R.id.linearliayou)
    public LinearLayout linearliayou;
    /**
     * Set to the title of the picker opened last.
     */
    public String signString;
    @BindView(R.id.medoctoractivity_dizhi)
    public RelativeLayout medoctoractivityDizhi;
    @BindView(R.id.medoctoractivity_nicheng)
    public EditText medoctoractivityNicheng;
    @BindView(R.id.medoctoractivity_tiaozhuan)
    public RelativeLayout medoctoractivityTiaozhuan;
    @BindView(R.id.medoctoractivity_sex)
    public TextView medoctoractivitySex;
    @BindView(R.id.medoctoractivity_keshi)
    public TextView medoctoractivityKeshi;
    @BindView(R.id.medoctoractivity_zhicheng)
    public TextView medoctoractivityZhicheng;
    @BindView(R.id.medoctoractivity_keshirelayive)
    public RelativeLayout medoctoractivityKeshirelayive;
    @BindView(R.id.medoctoractivity_zhichengrela)
    public RelativeLayout medoctoractivityZhichengrela;
    @BindView(R.id.medoctoractivity_sextiaozhuan)
    public RelativeLayout medoctoractivitySextiaozhuan;
    @BindView(R.id.medoctoractivity_image)
    public CustomRoundAngleImageView medoctoractivityImage;
    @BindView(R.id.medoctoractivity_image1)
    public ImageView medoctoractivityImage1;
    /**
     * Path of a JPEG written by imageTranslateUri, used as the avatar upload when no image was
     * picked and the profile had none.
     */
    public String urls;
    @BindView(R.id.medoctoractivity_nichengtiaozhuan)
    public RelativeLayout medoctoractivityNichengtiaozhuan;
    @BindView(R.id.medoctoractivity_sextiaozhuan1)
    public ImageView medoctoractivitySextiaozhuan1;
    @BindView(R.id.medoctoractivity_nichengtiaozhuan1)
    public ImageView medoctoractivityNichengtiaozhuan1;
    @BindView(R.id.medoctoractivity_keshi1)
    public ImageView medoctoractivityKeshi1;
    @BindView(R.id.medoctoractivity_zhicheng1)
    public ImageView medoctoractivityZhicheng1;
    @BindView(R.id.medoctoractivity_dizhitext1)
    public TextView medoctoractivityDizhitext1;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.medoctoractivity_shoujihaotiaozhuan)
    public RelativeLayout medoctoractivityShoujihaotiaozhuan;
    @BindView(R.id.medoctoractivity_shoujihaotiaozhuan1)
    public ImageView medoctoractivityShoujihaotiaozhuan1;
    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @Override
    public int getLayout() {
        return R.layout.activity_m_e_docrtor_f_g;
    }

    /**
     * Text sent with the form: Neirong goes out as YSZX and Jianjie as YSJS.
     */
    public String Jianjie = "", Neirong = "";

    /**
     * Reads the profile passed in by the launcher, shows the avatar and nickname, wires the click
     * listeners and starts the dictionary chain.
     */
    @Override
    public void setcCreate() {
        NickName = getIntent().getStringExtra("NickName");
        Sex = getIntent().getIntExtra("Sex", 0);
        img = getIntent().getStringExtra("img");
        ZYKS = getIntent().getStringExtra("dizhi");
        ZYZH = getIntent().getStringExtra("keshi");
        YSZX = getIntent().getStringExtra("YSZX");
        YSJS = getIntent().getStringExtra("YSJS");
        YYDZ = getIntent().getStringExtra("address");
        // Working copies, so a DoctorzxActivity result can replace them while YSZX and YSJS keep
        // the values passed in.
        Neirong = YSZX;
        Jianjie = YSJS;
        pDict = new MyPresenter<>(this);
        medoctoractivityKeshirelayive.setOnClickListener(this);
        medoctoractivityZhichengrela.setOnClickListener(this);
        // An existing avatar path is prefixed with the AppUtils.getSettings value and loaded into
        // both image views. Without one, a default JPEG is written to storage and its path kept in
        // urls for upload, while the launcher icon is shown.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.getInstance(1, ImageLoader.Type.LIFO).loadImage(AppUtils.getSettings(this) + img, medoctoractivityImage1, true);
            Glide.with(this).load(AppUtils.getSettings(this) + img).into(medoctoractivityImage);
        } else {
            urls = imageTranslateUri(this, R.mipmap.headline2);
            Glide.with(this).load(R.mipmap.ic_launcher2).into(medoctoractivityImage);
        }
        // biaoji is 0 on a fresh create, so the chain starts with the sex dictionary and VDict
        // requests the rest.
        if (biaoji == 0) {
            pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YHXX_RYXB");
        }
        medoctoractivityNicheng.setText(NickName);
        addshipaddressFinish.setOnClickListener(this);
        addshipaddressText.setText("个人信息");
        addshipaddressDelete.setText("完成");
        addshipaddressDelete.setVisibility(View.VISIBLE);
        medoctoractivityTiaozhuan.setOnClickListener(this);
        medoctoractivitySextiaozhuan.setOnClickListener(this);
        addshipaddressDelete.setOnClickListener(this);
        medoctoractivityNichengtiaozhuan.setOnClickListener(this);
        medoctoractivityShoujihaotiaozhuan.setOnClickListener(this);
        medoctoractivityDizhi.setOnClickListener(this);
    }

    /**
     * Raw Intent values; their "" initializers run at construction, before setcCreate overwrites
     * them.
     */
    public String YSZX = "", YSJS = "";

    public List<String> Sexlist = new ArrayList<>();//性别
    public List<String> ZhiChenglist = new ArrayList<>();//职称
    public List<String> KeShilist = new ArrayList<>();//科室
    public List<String> Addresslist = new ArrayList<>();//医院地址
    /**
     * Step counter for the dictionary chain: 0 sex, 1 title, 2 department, 3 hospital, then back
     * to 0.
     */
    public int biaoji = 0;
    /**
     * Sex entries kept so submit can turn the shown label back into its ID.
     */
    public List<DictBean.DataBean> dictBeanList = new ArrayList<>();
    public List<DictBean.DataBean> ZhichengBeanList = new ArrayList<>();
    public List<DictBean.DataBean> KeshiBeanList = new ArrayList<>();
    public List<DictBean.DataBean> addressBeanList = new ArrayList<>();

    // Dictionaries are loaded in sequence: sex, title, department, hospital
    @Override
    public void VDict(final DictBean bean) {
        // A status other than 200 stops the chain with biaoji unchanged, and nothing requests that
        // dictionary again. Replies are told apart only by biaoji, so the chain relies on one
        // request being outstanding at a time.
        if (bean.getStatus() == 200) {
            if (biaoji == 0) {
                // Example: a reply with two entries gives SexList length 2. If Sex is the first
                // entry's DictID, that entry's name is shown, biaoji becomes 1 and the title code
                // is requested.
                SexList = new String[bean.getData().size()];
                dictBeanList.clear();
                dictBeanList.addAll(bean.getData());
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (!TextUtils.isEmpty("" + Sex)) {
                        // Sex is an int, so it is compared directly with the ID, while the other
                        // steps compare strings.
                        if (Sex == bean.getData().get(i).getDictID()) {
                            medoctoractivitySex.setText(bean.getData().get(i).getDictName());
                        }
                    }
                    SexList[i] = bean.getData().get(i).getDictName();
                }
                biaoji = 1;
                // The next request is sent only after this step's arrays are filled, which keeps
                // the four replies in order.
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YSXX_ZC");
            } else if (biaoji == 1) {
                ZhichengList = new String[bean.getData().size()];
                ZhichengBeanList.clear();
                ZhichengBeanList.addAll(bean.getData());
                for (int i = 0; i < bean.getData().size(); i++) {
                    ZhichengList[i] = bean.getData().get(i).getDictName();
                    if (!TextUtils.isEmpty(ZYZH)) {
                        // "" + getDictID() turns the int ID into a string so it can equal the
                        // Intent value; for example ZYZH "3" matches DictID 3.
                        if (ZYZH.equals("" + bean.getData().get(i).getDictID())) {
                            medoctoractivityZhicheng.setText(bean.getData().get(i).getDictName());
                        }
                    }
                }
                biaoji = 2;
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YSXX_KS");
            } else if (biaoji == 2) {
                KeshiList = new String[bean.getData().size()];
                KeshiBeanList.clear();
                KeshiBeanList.addAll(bean.getData());
                for (int i = 0; i < bean.getData().size(); i++) {
                    KeshiList[i] = bean.getData().get(i).getDictName();
                    if (!TextUtils.isEmpty(ZYKS)) {
                        if (ZYKS.equals("" + bean.getData().get(i).getDictID())) {
                            medoctoractivityKeshi.setText(bean.getData().get(i).getDictName());
                        }
                    }
                }
                biaoji = 3;
                pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YSXX_YY");
            } else if (biaoji == 3) {
                YYAddres = new String[bean.getData().size()];
                addressBeanList.clear();
                addressBeanList.addAll(bean.getData());
                for (int i = 0; i < bean.getData().size(); i++) {
                    YYAddres[i] = bean.getData().get(i).getDictName();
                    if (!TextUtils.isEmpty(YYDZ)) {
                        if (YYDZ.equals("" + bean.getData().get(i).getDictID())) {
                            medoctoractivityDizhitext1.setText(bean.getData().get(i).getDictName());
                        }
                    }
                }
                // Resetting to 0 lets a later request restart at the sex step.
                biaoji = 0;
            }
        }
    }

    /**
     * The picked image; MyThread uploads the compressed path of entry 0.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled in this branch; every other result code falls
        // through to the DoctorzxActivity check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                images.clear();
                selectList.clear();
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                images = selectList1;
                selectList.addAll(images);
                // The picker allows one image with compression on, so index 0 is the single pick
                // and its compressed path is what gets shown and uploaded.
                if (selectList.get(0).getCompressPath().length() > 0) {
                    File file = new File(selectList.get(0).getCompressPath());
                    Uri uri = Uri.fromFile(file);
                    Glide.with(this).load(uri).into(medoctoractivityImage);
                }
            }
        } else if (requestCode == 1 && resultCode == 2) {
            Bundle bundle1 = data.getExtras();
            // Both values must be non-empty or the old text is kept. The "anli" value becomes
            // Neirong and the "Neirong" value becomes Jianjie.
            if (!TextUtils.isEmpty(bundle1.getString("anli")) && !TextUtils.isEmpty(bundle1.getString("Neirong"))) {
                Neirong = bundle1.getString("anli");
                Jianjie = bundle1.getString("Neirong");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addshipaddress_finish:
                finish();
                break;
            // Opens the hospital picker on the text view that submit later reads back and matches
            // against addressBeanList.
            case R.id.medoctoractivity_dizhi:
                signString = "医院地址";
                Addresslist.clear();
                // Null until the hospital dictionary reply arrives, so an early tap does nothing.
                if (YYAddres == null) {
                    break;
                }
                Addresslist.addAll(Arrays.asList(YYAddres));
                AppUtils.showOptionPicker(medoctoractivityDizhitext1, Addresslist, "医院地址", this);
                break;
            case R.id.medoctoractivity_shoujihaotiaozhuan:
                // Passes the current text to the editor; request code 1 matches the branch in
                // onActivityResult.
                Intent i = new Intent(MEDocrtorFGActivity.this, DoctorzxActivity.class);
                i.putExtra("types", "医生专项");
                i.putExtra("Neirong", Neirong);
                i.putExtra("Jianjie", Jianjie);
                startActivityForResult(i, 1);
                break;
            case R.id.addshipaddress_delete:
                // Submit reads the visible labels; the local NickName and YYDZ shadow the fields
                // of the same name.
                String sexString = medoctoractivitySex.getText().toString();
                String NickName = medoctoractivityNicheng.getText().toString();
                String KeshiText = medoctoractivityKeshi.getText().toString();
                String ZhiCheng = medoctoractivityZhicheng.getText().toString();
                String YYDZ = medoctoractivityDizhitext1.getText().toString();
                // An ID stays 0 when its label matches no entry, for example when the view is
                // still empty. With duplicate names, the last match wins.
                int sex = 0;
                int kes = 0;
                int zhi = 0;
                int yydz = 0;
                for (int i1 = 0; i1 < dictBeanList.size(); i1++) {
                    if (sexString.equals(dictBeanList.get(i1).getDictName())) {
                        sex = dictBeanList.get(i1).getDictID();
                    }
                }
                for (int i1 = 0; i1 < KeshiBeanList.size(); i1++) {
                    if (KeshiText.equals(KeshiBeanList.get(i1).getDictName())) {
                        kes = KeshiBeanList.get(i1).getDictID();
                    }
                }
                for (int i1 = 0; i1 < ZhichengBeanList.size(); i1++) {
                    if (ZhiCheng.equals(ZhichengBeanList.get(i1).getDictName())) {
                        zhi = ZhichengBeanList.get(i1).getDictID();
                    }
                }
                for (int i1 = 0; i1 < addressBeanList.size(); i1++) {
                    if (YYDZ.equals(addressBeanList.get(i1).getDictName())) {
                        yydz = addressBeanList.get(i1).getDictID();
                    }
                }
                // The popup is shown before the thread starts, so touches are blocked for the
                // whole upload.
                getpopupwindow1(this, linearliayou, "提交中...");
                // Argument order matters: kes is sent as ZYKS, zhi as ZYCH, and yydz as
                // HospitalID.
                MyThread myThread = new MyThread(Configs.vercoe + "", AppUtils.getToken(this), NickName, sex + "", kes + "",
                        zhi + "", Neirong, Jianjie, yydz + "");
                myThread.start();
                break;
            // Only moves focus to the nickname field; the text is read on submit.
            case R.id.medoctoractivity_nichengtiaozhuan:
                medoctoractivityNicheng.requestFocus();
                break;
            case R.id.medoctoractivity_sextiaozhuan:
                signString = "性别";
                Sexlist.clear();
                if (SexList == null) {
                    break;
                }
                Sexlist.addAll(Arrays.asList(SexList));
                AppUtils.showOptionPicker(medoctoractivitySex, Sexlist, "选择性别", this);
                break;
            case R.id.medoctoractivity_zhichengrela:
                signString = "职称";
                ZhiChenglist.clear();
                if (ZhichengList == null) {
                    break;
                }
                ZhiChenglist.addAll(Arrays.asList(ZhichengList));
                AppUtils.showOptionPicker(medoctoractivityZhicheng, ZhiChenglist, "选择职称", this);
                break;
            case R.id.medoctoractivity_keshirelayive:
                signString = "科室";
                KeShilist.clear();
                if (KeshiList == null) {
                    break;
                }
                KeShilist.addAll(Arrays.asList(KeshiList));
                AppUtils.showOptionPicker(medoctoractivityKeshi, KeShilist, "选择科室", this);
                break;
            // Opens a single-image gallery with camera, no crop and compression. images preselects
            // the previous pick, and the result returns through onActivityResult under
            // CHOOSE_REQUEST.
            case R.id.medoctoractivity_tiaozhuan:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)// 每行显示个数
                        .maxSelectNum(1)
                        .selectionData(images)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true) // 是否可预览图片
                        .isCamera(true) // 是否显示拍照按钮
                        .imageFormat(".jpeg")
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)  // 是否显示裁剪矩形网格
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    // Writes the default launcher image to external storage and returns its path
    private String imageTranslateUri(Context context, int imgResId) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher2);
        File file = new File(Environment.getExternalStorageDirectory(), "vgmap");
        // mkdir creates only the last folder level, under the external storage root.
        if (!file.exists()) {
            file.mkdir();
        }
        File fileImg = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(fileImg);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(fileImg.getAbsolutePath()).toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once; nothing typed is submitted.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the alpha of the whole window; MyThread sets it back to 1.0 when the upload ends.
     */
    public void backgroundAlpha(float alpha, Activity context) {

        WindowManager.LayoutParams lp = context.getWindow().getAttributes();

        lp.alpha = alpha;

        context.getWindow().setAttributes(lp);

    }

    /**
     * The last picker selection, handed back to the picker as preselected data.
     */
    public List<LocalMedia> images = new ArrayList<>();

    /**
     * Takes the form values as strings captured on the UI thread and runs uploadFile.post on its
     * own thread. Every UI change is posted through runOnUiThread.
     */
    public class MyThread extends Thread {
        public String Version, Token, NickName, Sex, ZYKSs, ZYCHs, YSZXs, YSJSs, YYDZs;

        public MyThread(String version, String token, String nickName, String sex, String ZYKSs, String ZYCHs, String YSZXs, String YSJSs, String YYDZs) {
            this.Version = version;
            this.Token = token;
            this.NickName = nickName;
            this.Sex = sex;
            this.ZYKSs = ZYKSs;
            this.ZYCHs = ZYCHs;
            this.YSZXs = YSZXs;
            this.YSJSs = YSJSs;
            this.YYDZs = YYDZs;
        }

        @Override
        public void run() {
            // Form fields under the keys the upload endpoint reads; the hospital ID goes under
            // HospitalID.
            Map<String, String> param = new HashMap<>();
            param.put("Version", Version);
            param.put("Token", Token);
            param.put("NickName", NickName);
            param.put("Sex", Sex);
            param.put("ZYKS", ZYKSs);
            param.put("ZYCH", ZYCHs);
            param.put("YSZX", YSZXs);
            param.put("YSJS", YSJSs);
            param.put("HospitalID", YYDZs);
            Map<String, File> file = new HashMap<>();
            // The avatar file is chosen in order: a newly picked image, then the path stored under
            // "filekey" in preferences when the profile already had an avatar, then a freshly
            // written default JPEG.
            if (selectList.size() > 0) {
                file.put("uploadfile", new File(selectList.get(0).getCompressPath()));
            } else {
                String filekey = (String) SharedPreferencesUtils.getParam(MEDocrtorFGActivity.this, "filekey", "");
                List<String> fileurl = new ArrayList<>();
                if (!TextUtils.isEmpty(img)) {
                    fileurl.add(filekey);
                    file.put("uploadfile", new File(fileurl.get(0)));
                } else {
                    // Here imageTranslateUri runs on this worker thread and writes a new file each
                    // time a form without an avatar is submitted.
                    urls = imageTranslateUri(MEDocrtorFGActivity.this, R.mipmap.headline2);
                    file.put("uploadfile", new File(urls));
                }
            }
            try {
                String s = uploadFile.post("https://api.clinic.example/API/AEMe?", param, file);
                // Only an exact match of the fixed success text counts as success; any other reply
                // shows the failure toast.
                if (s.equals("操作成功！")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            backgroundAlpha(1.0f, MEDocrtorFGActivity.this);
                            popupWindow.dismiss();
                        }
                    });
                    // The popup dismissal is queued first, then the screen closes without
                    // returning a result.
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            backgroundAlpha(1.0f, MEDocrtorFGActivity.this);
                            popupWindow.dismiss();
                            // The toast is shown on the UI thread, so this thread can end.
                            Toast.makeText(MEDocrtorFGActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (IOException e) {
                // On a network or file error the popup is dismissed and the screen stays open,
                // with no toast.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1.0f, MEDocrtorFGActivity.this);
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }
}
