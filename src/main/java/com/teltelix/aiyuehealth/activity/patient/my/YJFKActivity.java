/*
 * Runs a feedback form: a presenter request fills a single-choice tag list with feedback types, a
 * grid lets the user attach up to five images, and the submit button posts the texts and image
 * files on a background thread. The type names come from VDict, which keeps the entries in
 * dataBeanList so the chosen name can be turned back into its dictionary id at submit time. Images
 * picked in onActivityResult go into selectList, which the grid shows and MyThread later uploads.
 * MyThread reports through handler: message 1 swaps the form for the success panel, message 2
 * brings the form back and re-enables the submit button. The name and phone fields pad the content
 * view above the soft keyboard while it is open.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.teltelix.aiyuehealth.view.NoAutoSlideScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.util.AppUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhy.view.flowlayout.TagAdapter;

public class YJFKActivity extends BaseActivity implements ContractInterface.VPatient.VDict {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.addequipment_finish)
    public LinearLayout addequipmentFinish;
    @BindView(R.id.addequipment_family)
    public TextView addequipmentFamily;
    @BindView(R.id.yjfk_edittext)
    public EditText yjfkEdittext;
    @BindView(R.id.yjfk_GridLayout)
    public GridView yjfkGridLayout;
    @BindView(R.id.yjfk_textwenti)
    public TextView yjfkTextwenti;
    @BindView(R.id.yjfk_button)
    public Button yjfkButton;
    @BindView(R.id.yjfk_linear)
    public NoAutoSlideScrollView yjfkLinear;
    @BindView(R.id.yjfk_chenggong_linear)
    public LinearLayout yjfkChenggongLinear;
    @BindView(R.id.yjfk_chenggong_btn)
    public Button yjfkChenggongBtn;
    @BindView(R.id.yjfk_editname)
    public EditText yjfkEditname;
    @BindView(R.id.yjfk_editphone)
    public EditText yjfkEditphone;
    @BindView(R.id.yjfk_edit_linear)
    public LinearLayout yjfkEditLinear;
    @BindView(R.id.yjfk_SearchFlowLayout)
    public TagFlowLayout yjfkSearchFlowLayout;
    //所有选择的图片
    public List<LocalMedia> images = new ArrayList<>();
    //是否选择的某一项
    public List<String> yjfklist2 = new ArrayList<>();
    //字符串数组
    public String[] yjfkString;
    /**
     * Holds whichever tag view getView inflated last; it is overwritten for each position, so it
     * does not refer to any one tag.
     */
    public TextView tv;
    /**
     * Created in setcCreate with this activity as its view, then used once to request the feedback
     * types.
     */
    public ContractInterface.PPatient.PDict pDict;
    /**
     * Assigned in SetSearchFlowLayout before the adapter is attached, so each getView call finds
     * it ready.
     */
    public LayoutInflater layoutInflater;
    //存储字典类型的List
    public List<DictBean.DataBean> dataBeanList = new ArrayList<>();
    //图片适配器
    public YJFKAdapter yjfkAdapter;
    //全部图片集合
    public List<LocalMedia> selectList = new ArrayList<>();
    //成功后上传线程的Looper，onDestroy时退出，线程随之结束
    public Looper uploadLooper;

    /**
     * Attaches a TagAdapter that shows each string as a black TextView and mirrors the selection
     * into yjfklist2. The list ends up holding at most one name: onSelected replaces its content
     * with the picked name, unSelected empties it. All tags share the single lp object built here.
     */
    private void SetSearchFlowLayout(TagFlowLayout tagFlowLayout, List<String> list) {
        layoutInflater = LayoutInflater.from(YJFKActivity.this);
        //代码控制TagFlowLayout的属性
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Values are pixels: 15 left and right, 5 top and bottom.
        lp.setMargins(15, 5, 15, 5);
        //调用setAdapter获取自定义TagAdapter
        tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false because the flow layout adds the returned view itself.
                tv = (TextView) layoutInflater.inflate(
                        R.layout.flowlayout_item_tv, tagFlowLayout, false);
                tv.setText(s);
                //动态修改默认分类的副标题字体颜色
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setLayoutParams(lp);
                return tv;
            }

            @Override
            public void onSelected(int i, View view) {
                super.onSelected(i, view);
                TextView view1 = (TextView) view;
                // The picked tag gets the blue text and highlighted background; unSelected puts
                // back the plain background and black text.
                view1.setBackgroundResource(R.drawable.my_collection_textview);
                view1.setTextColor(YJFKActivity.this.getResources().getColor(R.color.action_color_blue_alpha));
                // Clearing first keeps at most one entry, and the submit handler reads only index
                // 0.
                yjfklist2.clear();
                yjfklist2.add(list.get(i));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // With the list empty, submitting shows the choose-a-type toast until another tag
                // is picked.
                yjfklist2.clear();
                TextView view1 = (TextView) view;
                view1.setBackgroundResource(R.drawable.cartshipadapter_text);
                view1.setTextColor(YJFKActivity.this.getResources().getColor(R.color.black));

            }
        });
    }


    //把返回的字典的数据给他变成数组 放在Flowlayout里面
    @Override
    public void VDict(DictBean bean) {
        // Any status other than 200 changes nothing, so the earlier tags and dataBeanList stay as
        // they were.
        if (bean.getStatus() == 200) {
            dataBeanList.clear();
            dataBeanList.addAll(bean.getData());
            // Names are copied in server order, so tag position i matches dataBeanList index i;
            // five entries give a five-element array and five tags.
            yjfkString = new String[bean.getData().size()];
            for (int a = 0; a < bean.getData().size(); a++) {
                yjfkString[a] = bean.getData().get(a).getDictName();
            }
            // Arrays.asList gives a fixed-size list backed by the array, enough for the adapter
            // and onSelected, which only read it.
            List<String> list = Arrays.asList(yjfkString);
            SetSearchFlowLayout(yjfkSearchFlowLayout, list);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field of this class from the activity's views by their ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_y_j_f_k_activity;
    }

    @Override
    public void setcCreate() {
        // The dictionary type asked for is WDXX_FKLX; the activity receives the answer through
        // VDict.
        pDict = new MyPresenter<>(this);
        pDict.PDict(Configs.vercoe + "", AppUtils.getToken(this), "WDXX_FKLX");
        yjfkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs only when isFastClick returns true; otherwise the tap is ignored
                // without a toast.
                if (Configs.Utils.isFastClick()){
                    //这里验证是不是没有输入反馈类型
                    if (yjfklist2.size() > 0) {
                        //验证反馈内容是否为空
                        if (!TextUtils.isEmpty(yjfkEdittext.getText().toString())) {
                            //反馈内容不是空输入姓名的时候是不是空的
                            if (!TextUtils.isEmpty(yjfkEditname.getText().toString())) {
                                //验证手机号是否为空
                                if (!TextUtils.isEmpty(yjfkEditphone.getText().toString())) {
                                    // Matches the picked name against the stored entries to find
                                    // its dictionary id; a thread is started for each entry with
                                    // that name.
                                    for (int a = 0; a < dataBeanList.size(); a++) {
                                        if (dataBeanList.get(a).getDictName().equals(yjfklist2.get(0))) {
                                            // Disabling the button stops further taps while the
                                            // upload runs. Handler case 2 is the only place that
                                            // enables it again.
                                            yjfkButton.setEnabled(false);
                                            //将用户输入的反馈内容获取到
                                            String content = yjfkEdittext.getText().toString();
                                            //将用户输入的姓名获取到
                                            String name = yjfkEditname.getText().toString();
                                            //将用户输入的手机号码获取到
                                            String phone = yjfkEditphone.getText().toString();
                                            // The thread reads selectList itself when it runs, so
                                            // it uploads the images listed at that moment, not a
                                            // copy taken here.
                                            MyThread thread = new MyThread(Configs.vercoe + "", AppUtils.getToken(YJFKActivity.this), dataBeanList.get(a).getDictID() + "",
                                                    content + "", name + "", phone + "");
                                            thread.start();
                                        }
                                    }


                                } else {
                                    Toast.makeText(YJFKActivity.this, "请输入反馈人手机号", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(YJFKActivity.this, "请输入反馈人姓名", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(YJFKActivity.this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(YJFKActivity.this, "请选择反馈类型", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        addequipmentFamily.setText("意见反馈");
        addequipmentFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //成功
        yjfkChenggongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The grid is given selectList itself; onActivityResult refills that list and attaches a
        // fresh adapter.
        yjfkAdapter = new YJFKAdapter(YJFKActivity.this, selectList);
        yjfkGridLayout.setAdapter(yjfkAdapter);
        yjfkGridLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //parent.getChildCount() - 1点击加号
                if (position == parent.getChildCount() - 1) {
                    // The request code CHOOSE_REQUEST must match the case in onActivityResult.
                    // maxSelectNum(5) matches the "/5" counter text. selectionData(images) shows
                    // the earlier pick as already chosen.
                    PictureSelector.create(YJFKActivity.this)
                            .openGallery(1)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .maxSelectNum(5)
                            .selectionData(images)
                            .selectionMode(2)
                            .previewImage(true)
                            .isCamera(true)
                            .imageFormat(".jpeg")
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .freeStyleCropEnabled(false)
                            .showCropGrid(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    //点击图片时跳到全屏比如果点击的position是第一个图片的话，就说明选中的是第一个位置
                    ArrayList<String> local = new ArrayList<>();
                    // Collects the compressed paths in selection order so the tapped position
                    // indexes the same image in the viewer; position is sent as a string.
                    for (int a = 0; a < selectList.size(); a++) {

                        String compressPath = selectList.get(a).getCompressPath();
                        local.add(compressPath);

                    }
                    Intent intent = new Intent(YJFKActivity.this, ZoomImageViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("position", position + "");
                    bundle.putString("type", "本地");
                    bundle.putStringArrayList("list", local);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        //姓名的点击事件
        yjfkEditname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is handled; returning false still lets the EditText process the
                // touch, so cursor placement works as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    yjfkEditname.setFocusable(true);
                    yjfkEditname.setFocusableInTouchMode(true);
                    yjfkEditname.requestFocus();
                    showInputManager(yjfkButton, yjfkEditname);
                }
                return false;
            }
        });
        //手机号的点击事件
        yjfkEditphone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same handling as the name field, for the phone field.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    yjfkEditphone.setFocusable(true);
                    yjfkEditphone.setFocusableInTouchMode(true);
                    yjfkEditphone.requestFocus();
                    showInputManager(yjfkButton, yjfkEditphone);
                }
                return false;
            }
        });
    }


    /**
     * Switches the window to adjust-resize, registers a layout listener that pads the content view
     * above the keyboard for the given field, then requests the soft keyboard. Each call registers
     * its own listener.
     */
    private void showInputManager(final Button button, final EditText editText) {
        final View rootView = getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        final View activityRoot = findViewById(android.R.id.content);
        //只是设置activity的软键盘模式
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //添加监听软键盘的回调
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                getGlobalLayoutListener(rootView, activityRoot, editText);
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(button, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Builds the listener used by showInputManager; it runs on every global layout pass of the
     * window.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener
            (final View rootView, final View activityRoot, final EditText editText) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);

                int screenHeight =
                        rootView.getContext().getResources().getDisplayMetrics().heightPixels;

                // Hidden height is the screen height minus the visible frame's bottom, plus a
                // third of the submit button's height; e.g. a 2000 px screen, a visible bottom of
                // 1200 and a 150 px button give 50 + 800 = 850 px.
                int rootInvisibleHeight = yjfkButton.getHeight() / 3 + screenHeight - rect.bottom;

                if (rootInvisibleHeight != 0) {
                    // Padding is set only when it differs, since setPadding with a changed value
                    // requests another layout and so calls this listener again.
                    if (activityRoot.getPaddingBottom() != rootInvisibleHeight) {
                        activityRoot.setPadding(0, 0, 0, rootInvisibleHeight);

                    }
                } else {
                    if (activityRoot.getPaddingBottom() != 0) {
                        activityRoot.setPadding(0, 0, 0, 0);
                    }
                }
                // Scrolls the form to its end and puts focus back on the touched field after each
                // layout change.
                yjfkLinear.fullScroll(View.FOCUS_DOWN);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        };

    }

    /**
     * Created when the activity is constructed, so the no-argument Handler uses that thread's
     * Looper, the main one; MyThread sends it messages to change the views from the background.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Upload succeeded: hide the form and show the success panel.
                case 1:
                    yjfkLinear.setVisibility(View.GONE);
                    yjfkChenggongLinear.setVisibility(View.VISIBLE);

                    break;
                // Upload failed: show the form again and allow another submit.
                case 2:

                    yjfkLinear.setVisibility(View.VISIBLE);
                    yjfkChenggongLinear.setVisibility(View.GONE);
                    yjfkButton.setEnabled(true);
                    break;
                default:
                    break;
            }

        }
    };

    //这个是意见反馈的网络请求，这里使用的是文件上传，所以要开线程
    public class MyThread extends Thread {
        /**
         * Each field is sent as a form parameter under the same name.
         */
        public String Version;
        public String Token;
        public String Type;
        public String Content;
        public String Name;
        public String TelPhone;


        public MyThread(String Version, String Token, String Type, String Content, String Name, String TelPhone) {
            this.Version = Version;
            this.Token = Token;
            this.Type = Type;
            this.Content = Content;
            this.Name = Name;
            this.TelPhone = TelPhone;
        }

        @Override
        public void run() {
            String url = "https://api.feedback.example/API/AEFeedback?";
            Map<String, String> params = new HashMap<>();
            params.put("Version", Version);
            params.put("Token", Token);
            params.put("Type", Type);
            params.put("Content", Content);
            params.put("Name", Name);
            params.put("TelPhone", TelPhone);
            Map<String, File> files = new HashMap<>();
            int qq = 0;
            // Image files are keyed uploadfile1, uploadfile2 and so on in selection order, each
            // from its compressed path; three images give uploadfile1 to uploadfile3. With no
            // images the map stays empty.
            while (qq < selectList.size()) {
                int yt = qq + 1;
                files.put("uploadfile" + yt, new File(selectList.get(qq).getCompressPath()));

                qq++;
            }
            String str;
            try {
                str = uploadFile.post(url, params, files);
                // Only this exact response text counts as success. Any other text takes the
                // failure path. An exception prints a trace, gives the form back (case 2) and says
                // "操作失败".
                if (str.equals("操作成功！")) {
                    //提交成功，切换到成功页面
                    Looper.prepare();
                    // This thread gets its own Looper so the Toast below can be shown from it; the
                    // reference lets onDestroy quit it.
                    uploadLooper = Looper.myLooper();
                    // A short-lived thread sends message 1; handler handles it on the main thread.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }.start();

                    Toast.makeText(YJFKActivity.this, "反馈成功,我们必将努力改进", Toast.LENGTH_SHORT).show();
                    // loop() blocks here until the Looper quits, so finish() runs only after that.
                    Looper.loop();

                    finish();

                } else {
                    //提交失败，恢复提交按钮
                    new Thread() {
                        // Sends message 2 from a short-lived thread, so the main thread restores
                        // the form.
                        @Override
                        public void run() {
                            super.run();
                            Message message = new Message();
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }.start();


                    // This branch prepares no Looper on the thread, so the toast is posted to the
                    // UI thread instead.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(YJFKActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Same restore as the failure branch, sent straight to the handler.
                handler.sendEmptyMessage(2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(YJFKActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, keeps the current images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册选择回调
                    // A new pick replaces the whole selection rather than adding to it; images
                    // keeps the picker's result so the next gallery opening shows these as chosen.
                    selectList.clear();
                    images.clear();
                    //图片选择结果回调
                    images = PictureSelector.obtainMultipleResult(data);
                    // selectList now holds the picked items in picker order; the counter text
                    // below shows their number out of five, e.g. 3/5 after three picks.
                    selectList.addAll(images);
                    //设置显示图片的数量
                    yjfkTextwenti.setText("请提供问题的截图，帮助我们更快的找到问题（" + selectList.size() + "/5）");


                    //显示图片
                    yjfkAdapter = new YJFKAdapter(YJFKActivity.this, selectList);
                    // A fresh adapter over selectList is attached on every pick.
                    yjfkGridLayout.setAdapter(yjfkAdapter);

                    yjfkAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Looper.loop() of a successful upload, so its thread stops with the screen.
        if (uploadLooper != null) {
            // quitSafely lets already-due messages run, then returns from loop(), after which that
            // thread calls finish() and ends.
            uploadLooper.quitSafely();
        }
    }
}
