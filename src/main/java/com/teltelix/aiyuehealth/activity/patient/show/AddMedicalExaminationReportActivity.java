/*
 * Lets a user add a physical-exam report for a family member. The name, sex code and member ID
 * come in through the launching intent, a date is chosen in a picker dialog, and up to five images
 * are chosen with PictureSelector. setcCreate wires the listeners and asks the presenter for the
 * sex dictionary; its reply reaches VDict, which fills the sex label. onActivityResult refills
 * selectList with the picked images, and the grid adapter shows that same list. On submit the
 * fields are checked, and a MyThread posts the date, member ID and compressed images in one
 * request, closing the screen when the reply matches the success text.
 */
package com.teltelix.aiyuehealth.activity.patient.show;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ZoomImageViewActivity;
import com.teltelix.aiyuehealth.adapter.YJFKAdapter;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.uploadFile;
import com.teltelix.aiyuehealth.view.GlideEngine;

import app.util.AppUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import datepicker.DatePickerDialog;
import datepicker.DateUtil;

/**
 * 添加体检报告类
 */
public class AddMedicalExaminationReportActivity extends BaseActivity implements ContractInterface.VPatient.VDict {

    @BindView(R.id.addmedicalexamination_name)
    public TextView addmedicalexaminationName;//姓名
    @BindView(R.id.addmedicalexamination_tjsjText)
    public TextView addmedicalexaminationTjsjText;//体检时间
    @BindView(R.id.addmedicalexamination_tjsj)
    public RelativeLayout addmedicalexaminationTjsj;//添加体检时间
    @BindView(R.id.addmedicalexamination_GridLayout)
    public GridView addmedicalexaminationGridLayout;//上传图片曾
    @BindView(R.id.addmedicalexamination_button)
    public Button addmedicalexaminationButton;//提交按钮
    public YJFKAdapter yjfkAdapter;
    /**
     * Holds the images shown in the grid and uploaded on submit; the adapter and MyThread both
     * read this list object, so it is cleared and refilled rather than replaced.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the last picker result, which is passed back through selectionData so earlier picks
     * come up already selected.
     */
    public List<LocalMedia> images = new ArrayList<>();
    public String Name;
    @BindView(R.id.addmedicalexamination_finish)
    public LinearLayout addmedicalexaminationFinish;
    public String FamilyGuid;
    @BindView(R.id.addmedicalexamination_sex)
    public TextView addmedicalexaminationSex;
    public Dialog dateDialog;
    public int Sex;
    public ContractInterface.PPatient.PDict pDict;

    @Override
    public int getLayout() {
        return R.layout.activity_add_medical_examination_report;
    }
    @Override
    public void setcCreate() {

        FamilyGuid = getIntent().getStringExtra("FamilyGuid");
        Name = getIntent().getStringExtra("Name");
        // Defaults to -1 when the extra is absent, and VDict writes the sex label only when a
        // dictionary entry's ID equals this value.
        Sex = getIntent().getIntExtra("Sex", -1);
        addmedicalexaminationName.setText(Name);
        pDict = new MyPresenter<>(this);
        // The presenter was built with this activity as its view, and VDict is this contract's
        // callback for the dictionary reply.
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "YHXX_RYXB");
        /**
         * 返回
         */
        addmedicalexaminationFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 体检时间
         */
        addmedicalexaminationTjsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Splits today's date into a year, month and day list that the dialog uses for its
                // starting selection.
                List<Integer> datas = DateUtil.getDateForString(AppUtils.today(), "年月日");
                showDateDialog(datas, addmedicalexaminationTjsjText);
            }
        });
        /**
         * 体检报告
         */
        yjfkAdapter = new YJFKAdapter(this, selectList);
        addmedicalexaminationGridLayout.setAdapter(yjfkAdapter);
        addmedicalexaminationGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The grid's last child opens the picker to add images; any other position opens
                // the full-screen viewer at that index.
                if (position == parent.getChildCount() - 1) {//点击最后一个添加图片
                    PictureSelector.create(AddMedicalExaminationReportActivity.this)
                            .openGallery(PictureConfig.TYPE_IMAGE)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)//每行显示的图片
                            .maxSelectNum(5)//最多显示多少张数据
                            .selectionData(images)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)//是否可预览照片
                            .isCamera(true)//是否启动摄像头
                            .imageFormat(".jpeg")//jpeg格式
                            .isZoomAnim(true)//图片列表点击缩放效果
                            .enableCrop(false)//是否启动裁剪功能
                            .compress(true)//是否进行压缩
                            .freeStyleCropEnabled(false)//是否设置裁剪框
                            .showCropGrid(false)//是否启动裁剪框
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {//点击某一个图片全屏显示
                    // The viewer gets compressed paths, the same paths MyThread uploads, matching
                    // the picker's compress(true) setting.
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < selectList.size(); i++) {
                        list.add(selectList.get(i).getCompressPath());
                    }
                    Intent intent = new Intent(AddMedicalExaminationReportActivity.this, ZoomImageViewActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped position travels as a string, together with a type tag and the
                    // path list, in one bundle.
                    bundle.putString("position", position + "");
                    bundle.putString("type", "本地");
                    bundle.putStringArrayList("list", list);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        /**
         * 提交按钮
         */
        addmedicalexaminationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless isFastClick returns true. The checks then run in the
                // order name, date, images, and only the first missing item is reported in a
                // toast.
                if(Configs.Utils.isFastClick()){
                    if (!TextUtils.isEmpty(addmedicalexaminationName.getText())) {
                        if (!TextUtils.isEmpty(addmedicalexaminationTjsjText.getText())) {
                            String Date = addmedicalexaminationTjsjText.getText().toString();
                            if (selectList.size() > 0) {
                                // FamilyGuid + "" turns a missing extra into the text "null"
                                // rather than a null parameter.
                                new MyThread(Configs.vercoe + "", AppUtils.getToken(AddMedicalExaminationReportActivity.this), Date, FamilyGuid + "").start();
                            } else {
                                Toast.makeText(AddMedicalExaminationReportActivity.this, "请上传体检报告", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddMedicalExaminationReportActivity.this, "请选择体检时间", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(AddMedicalExaminationReportActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled picker leaves the current list and grid
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册
                    selectList.clear();
                    images.clear();
                    // images now points at the list returned by the picker, so the clear on the
                    // line above affected only the old list.
                    images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    // A fresh adapter is built on the same selectList, so the grid is rebuilt from
                    // the new picks.
                    yjfkAdapter = new YJFKAdapter(this, selectList);
                    addmedicalexaminationGridLayout.setAdapter(yjfkAdapter);
                    yjfkAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    /**
     * 请求子线程，添加体检报告
     */
    public class MyThread extends Thread {
        public String Version;
        public String Token;
        public String Date;
        public String FamilyGuid;

        public MyThread(String version, String token, String date, String familyGuid) {
            Version = version;
            Token = token;
            Date = date;
            FamilyGuid = familyGuid;
        }

        @Override
        public void run() {
            // The text fields go in params and the images in file, and both are handed to
            // uploadFile.post with this URL.
            String URL = "https://api.report-service.example/API/AEReport?";
            Map<String, String> params = new HashMap<>();
            params.put("Version", Version);
            params.put("Token", Token);
            params.put("Date", Date);
            params.put("FamilyGuid", FamilyGuid);
            String result = "";

            Map<String, File> file = new HashMap<>();
            // Each image gets the key TJPhotos plus its index, so three images become TJPhotos0,
            // TJPhotos1 and TJPhotos2. The single post is sent once the loop reaches the last
            // index, so an empty selectList sends nothing.
            for (int i = 0; i < selectList.size(); i++) {
                file.put("TJPhotos" + i, new File(selectList.get(i).getCompressPath()));
                if (i == selectList.size() - 1) {
                    try {
                        result = uploadFile.post(URL, params, file);
                        // Success is an exact match on the reply text; any other reply, including
                        // an empty one, shows the failure toast.
                        if (result.equals("操作成功！")) {
                            finish();
                        } else {
                            // The Toast is shown on the UI thread, so this thread ends.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AddMedicalExaminationReportActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Upload exceptions are only printed, so no toast appears and the screen
                        // stays open.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void VDict(DictBean dictBean) {
        // Scans every dictionary entry and shows the name of an entry whose DictID equals Sex; if
        // several entries match, the last one written stays.
        for (int i = 0; i < dictBean.getData().size(); i++) {
            if (!TextUtils.isEmpty(Sex + "")) {
                if (Sex == dictBean.getData().get(i).getDictID()) {
                    addmedicalexaminationSex.setText(dictBean.getData().get(i).getDictName());
                }
            }
        }
    }

    private void showDateDialog(List<Integer> datas, final TextView textView) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this, "年月日", 1900, 2021);
        // Writes the chosen date into the given TextView, and cancel leaves it unchanged. The
        // chained setters preset the year, month and day, each one less than today's value from
        // datas.
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Pads a month or day below 10 with a leading zero, so 2021, 3, 7 becomes
                // 2021-03-07 while 2021, 11, 25 stays 2021-11-25.
                textView.setText(String.format("%d-%s-%s", date[0], date[1] > 9 ? date[1] : "0" + date[1], date[2] > 9 ? date[2] : "0" + date[2]));
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(datas.get(0) - 1).setSelectMonth(datas.get(1) - 1).setSelectDay(datas.get(2) - 1);
        // The maximum year, month and day are read again from today's date here rather than taken
        // from datas.
        builder.setMaxYear(DateUtil.getYear());//初始化当前时间
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday(), "年月日").get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday(), "年月日").get(2));
        // Keeps the dialog in dateDialog, replacing any earlier one on each tap.
        dateDialog = builder.create();
        dateDialog.show();
    }

}
