/*
 * Collects four credential photos for a doctor, one per image slot, and uploads them together.
 * Tapping an image records its slot number in biaoji and opens the picture picker.
 * onActivityResult uses that number to refill the slot's two lists, one of picker entries and one
 * of compressed file paths, and shows the picked image. The submit button checks the four path
 * lists in turn, shows a waiting popup and starts MyThread, which posts the files off the main
 * thread and then dismisses the popup on the UI thread. While the popup is showing,
 * dispatchTouchEvent swallows every touch.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.util.uploadFile;
import com.teltelix.aiyuehealth.view.GlideEngine;

import androidx.annotation.NonNull;
import app.util.AppUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QualiActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The four ImageViews qualifIds2, qualifDoctorzhiye2, qualifDoctorzige2 and
     * qualifDoctorzhuanye2 are the tappable slots, numbered 1 to 4 in that order by onClick. Each
     * TextView is the label beside its slot, and qualifLinear is the anchor the waiting popup is
     * centred on.
     */
    @BindView(R.id.qualif_finish)
    public LinearLayout qualifFinish;
    @BindView(R.id.qialif_ids)
    public TextView qialifIds;
    @BindView(R.id.qualif_ids2)
    public ImageView qualifIds2;
    @BindView(R.id.qialif_doctorzhiye1)
    public TextView qialifDoctorzhiye1;
    @BindView(R.id.qualif_doctorzhiye2)
    public ImageView qualifDoctorzhiye2;
    @BindView(R.id.qialif_doctorzige1)
    public TextView qialifDoctorzige1;
    @BindView(R.id.qualif_doctorzige2)
    public ImageView qualifDoctorzige2;
    @BindView(R.id.qialif_doctorzhuanye1)
    public TextView qialifDoctorzhuanye1;
    @BindView(R.id.qualif_doctorzhuanye2)
    public ImageView qualifDoctorzhuanye2;
    @BindView(R.id.qualif_button)
    public Button qualifButton;
    @BindView(R.id.qualif_Linear)
    public LinearLayout qualifLinear;

    @Override
    public int getLayout() {
        return R.layout.activity_quali;
    }

    /**
     * Left empty because all setup for this screen happens in onCreate.
     */
    @Override
    public void setcCreate() {

    }

    //等待框
    public PopupWindow popupWindow;
    /**
     * When this is 1 at the end of onCreate, the screen hands RESULT_OK and a "result" extra back
     * to its caller and closes straight away.
     */
    public int resultRequested = 0;
    /**
     * Picker entries per slot, passed back to the picker as selectionData so it opens with the
     * current choice marked. The picker allows only one selection, so each list holds that single
     * choice.
     */
    public List<LocalMedia> ShenfenzhengselectList = new ArrayList<>();
    public List<LocalMedia> XingyizhiyeselectList = new ArrayList<>();
    public List<LocalMedia> YishiZigelist = new ArrayList<>();
    public List<LocalMedia> zhuanyejishulist = new ArrayList<>();
    /**
     * Compressed file paths per slot, in the same slot order as the lists above. Submit requires
     * one entry in each, and MyThread uploads entry 0 of each.
     */
    public List<String> ShenfenzhengselectListselectList=new ArrayList<>();
    public List<String> XingyizhiyeselectListselectList=new ArrayList<>();
    public List<String> YishiZigelistselectList=new ArrayList<>();
    public List<String> zhuanyejishulistselectList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quali);
        ButterKnife.bind(this);
        qualifFinish.setOnClickListener(this);
        qualifIds2.setOnClickListener(this);
        qualifDoctorzhiye2.setOnClickListener(this);
        qualifDoctorzige2.setOnClickListener(this);
        qualifDoctorzhuanye2.setOnClickListener(this);
        qualifButton.setOnClickListener(this);
        // ZZPhotos, when present, is a JSON array of relative image paths. Entries 0 to 3 are
        // prefixed with AppUtils.getSettings(this) and shown in slots 1 to 4, so the array needs
        // at least four entries. These previews fill only the ImageViews and not the path lists,
        // so submitting still needs a fresh pick for every slot.
        String ZZPhotos = getIntent().getStringExtra("ZZPhotos");
        if (!TextUtils.isEmpty(ZZPhotos)){
            Gson gson = new Gson();
            String[] strings = gson.fromJson(ZZPhotos, String[].class);
            Glide.with(this)
                    .load(AppUtils.getSettings(this)+strings[0])
                    .into(qualifIds2);
            Glide.with(this)
                    .load(AppUtils.getSettings(this)+strings[1])
                    .into(qualifDoctorzhiye2);
            Glide.with(this)
                    .load(AppUtils.getSettings(this)+strings[2])
                    .into(qualifDoctorzige2);
            Glide.with(this)
                    .load(AppUtils.getSettings(this)+strings[3])
                    .into(qualifDoctorzhuanye2);
        }
        if (resultRequested == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", "result");
            setResult(RESULT_OK, intent);
            finish();
        }

    }
    /**
     * Slot number of the last tapped image, 1 to 4, which onActivityResult reads to choose the
     * lists and view to update. While it is still 0, a returned pick changes nothing.
     */
    public int biaoji=0;
    @Override
    public void onClick(View v) {
        // Each action runs only when Configs.Utils.isFastClick() returns true; otherwise the tap
        // is ignored.
        switch (v.getId()){
            case R.id.qualif_finish:
                if (Configs.Utils.isFastClick()) {
                    finish();
                }
                break;
            case R.id.qualif_ids2:
                if (Configs.Utils.isFastClick()) {
                    biaoji=1;
                    getPictureSelector(ShenfenzhengselectList);
                }
                break;
            case R.id.qualif_doctorzhiye2:
                if (Configs.Utils.isFastClick()) {
                    biaoji=2;
                    getPictureSelector(XingyizhiyeselectList);
                }
                break;
            case R.id.qualif_doctorzige2:
                if (Configs.Utils.isFastClick()) {
                    biaoji=3;
                    getPictureSelector(YishiZigelist);
                }
                break;
            case R.id.qualif_doctorzhuanye2:
                if (Configs.Utils.isFastClick()) {
                    biaoji=4;
                    getPictureSelector(zhuanyejishulist);
                }
                break;
            case R.id.qualif_button:
                if (Configs.Utils.isFastClick()) {
                    // Checks the path lists in slot order and stops at the first empty one with a
                    // Toast asking for that document. Only when all four hold a path does it show
                    // the popup and start the upload with the app version and the stored token.
                    if (ShenfenzhengselectListselectList.size()>0){
                        if (XingyizhiyeselectListselectList.size()>0){
                            if (YishiZigelistselectList.size()>0){
                                if (zhuanyejishulistselectList.size()>0){
                                    getpopupwindow1(this, qualifLinear,"提交中...");
                                    new MyThread(""+ Configs.vercoe, AppUtils.getToken(this)).start();
                                }else {
                                    Toast.makeText(this,"请上传专业技术资格证",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(this,"请上传医师资格证",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(this,"请上传医师执业证",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(this,"请上传身份证照片",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
    //等待框
    public void getpopupwindow1(Activity mContext, View rootview, String text) {
        if (popupWindow != null){
            popupWindow = null;
        }
        // Inflates R.layout.successpopupwindow1 with the R.drawable.lodings GIF and the given text
        // into a 300 by 300 pixel popup centred on rootview. It is focusable and not
        // outside-touchable, and together with dispatchTouchEvent this keeps the rest of the
        // screen inert until MyThread dismisses it.
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.successpopupwindow1, null);
        TextView textView=popupView.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView=popupView.findViewById(R.id.successpopupwindow1_image);
        Glide
                .with(this)
                .asGif()
                .load(R.drawable.lodings)
                .into(imageView);
        textView.setText(text);
        popupWindow = new PopupWindow(popupView,300, 300);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }
    /**
     * Stores the popup in the shared field that MyThread and dispatchTouchEvent read.
     */
    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
    /**
     * Opens the image gallery in single-selection mode, with one image at most, a camera button
     * and JPEG output. Compression is on and cropping is off, which is why onActivityResult reads
     * getCompressPath. The result comes back to onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void getPictureSelector(List<LocalMedia> selectlist){
        PictureSelector.create(this)
                .openGallery(1)// 图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)// 列数
                .maxSelectNum(1)
                .selectionData(selectlist)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".jpeg")
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia>selectList = new ArrayList<>();
         selectList.clear();
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Only a successful pick for CHOOSE_REQUEST is handled; a cancelled pick leaves
                // the slot's lists and image as they were.
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);

                    // Each branch clears both lists of its slot before adding the new pick, so a
                    // repeat pick replaces the earlier one. The image is previewed and its path
                    // recorded only when the compressed path is non-empty; otherwise the path list
                    // stays empty and submit will ask for that slot again.
                    if (biaoji==1){
                        ShenfenzhengselectList.clear();
                        ShenfenzhengselectListselectList.clear();
                        ShenfenzhengselectList.addAll(selectList1);
                        if (ShenfenzhengselectList.get(0).getCompressPath().length()>0){
                            Glide
                                    .with(this)
                                    .load(Uri.fromFile(new File(ShenfenzhengselectList.get(0).getCompressPath())))
                                    .into(qualifIds2);
                            ShenfenzhengselectListselectList.add(ShenfenzhengselectList.get(0).getCompressPath());
                        }

                    }else if (biaoji==2){
                        XingyizhiyeselectList.clear();
                        XingyizhiyeselectListselectList.clear();
                        XingyizhiyeselectList.addAll(selectList1);
                        if (XingyizhiyeselectList.get(0).getCompressPath().length()>0){
                            Glide
                                    .with(this)
                                    .load(Uri.fromFile(new File(XingyizhiyeselectList.get(0).getCompressPath())))
                                    .into(qualifDoctorzhiye2);
                            XingyizhiyeselectListselectList.add(XingyizhiyeselectList.get(0).getCompressPath());
                        }
                    }else if (biaoji==3){
                        YishiZigelist.clear();
                        YishiZigelistselectList.clear();
                        YishiZigelist.addAll(selectList1);
                        if (YishiZigelist.get(0).getCompressPath().length()>0){
                            Glide
                                    .with(this)
                                    .load(Uri.fromFile(new File(YishiZigelist.get(0).getCompressPath())))
                                    .into(qualifDoctorzige2);
                            YishiZigelistselectList.add(YishiZigelist.get(0).getCompressPath());
                        }
                    }else if (biaoji==4){
                        zhuanyejishulist.clear();
                        zhuanyejishulistselectList.clear();
                        zhuanyejishulist.addAll(selectList1);
                        if (zhuanyejishulist.get(0).getCompressPath().length()>0){
                            Glide
                                    .with(this)
                                    .load(Uri.fromFile(new File(zhuanyejishulist.get(0).getCompressPath())))
                                    .into(qualifDoctorzhuanye2);
                            zhuanyejishulistselectList.add(zhuanyejishulist.get(0).getCompressPath());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sets the alpha of the whole window; MyThread passes 1f to restore full opacity when the
     * upload ends.
     */
    public void backgroundAlpha(float bgAlpha, Activity mContext)
    {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the popup is showing drops each touch before it reaches any view,
        // so nothing on the screen reacts during the upload.
        if (popupWindow!=null&&popupWindow.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Performs the upload on a worker thread. Version and Token are taken at construction from
     * Configs.vercoe and AppUtils.getToken.
     */
    public class MyThread extends Thread {
        public String Version;
        public String Token;

        public MyThread(String version, String token) {
            Version = version;
            Token = token;
        }
        @Override
        public void run() {
            String url="https://api.clinic.example/API/DoctorAuth?";
            // ZZPhotos is sent as an empty field. The images travel as file parts uploadfile1 to
            // uploadfile4, matching slots 1 to 4.
            Map<String, String> params=new HashMap<>();
            params.put("Version",Version);
            params.put("Token",Token);
            params.put("ZZPhotos","");
            Map<String, File> files=new HashMap<>();
            // get(0) relies on the submit check having found a path in each list before this
            // thread was started.
            files.put("uploadfile1",new File(ShenfenzhengselectListselectList.get(0)));
            files.put("uploadfile2",new File(XingyizhiyeselectListselectList.get(0)));
            files.put("uploadfile3",new File(YishiZigelistselectList.get(0)));
            files.put("uploadfile4",new File(zhuanyejishulistselectList.get(0)));
            String response = null;
            try {
                response = uploadFile.post(url, params, files);
                // Success is recognised only by an exact match with the server's success text; any
                // other reply takes the failure path. A null reply makes equals throw, which lands
                // in the catch block and is also reported as a failure.
                if (response.equals("操作成功！")){
                    // Popup and window changes are posted with runOnUiThread because run executes
                    // on the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            backgroundAlpha(1f,QualiActivity.this);
                            popupWindow.dismiss();
                        }
                    });
                    finish();
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            backgroundAlpha(1f,QualiActivity.this);
                            popupWindow.dismiss();
                        }
                    });
                    qualifButton.setOnClickListener(QualiActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QualiActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f,QualiActivity.this);
                        popupWindow.dismiss();
                        Toast.makeText(QualiActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    }
}
