/*
 * Edits the user's profile, covering nickname, sex and avatar, and links to the phone-change and
 * shipping-address screens. setcCreate fills the form from intent extras and asks the presenter
 * for a dictionary, which VDict turns into sex labels and an ID lookup. A new avatar comes back
 * from the image picker in onActivityResult. Tapping the done text maps the shown sex label to its
 * dictionary ID, opens a loading popup and starts MyThread, which sends the fields and one file
 * through uploadFile.post. MyThread dismisses the popup on the UI thread, and dispatchTouchEvent
 * drops every touch until then.
 */
package com.teltelix.aiyuehealth.activity.patient.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.activity.patient.shop.ShippingAddressActivity;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.util.SharedPreferencesUtils;
import com.teltelix.aiyuehealth.util.uploadFile;
import com.teltelix.aiyuehealth.view.GlideEngine;
import com.teltelix.aiyuehealth.view.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;

import app.util.AppUtils;

public class EditInformationActivity extends BaseActivity implements View.OnClickListener, ContractInterface.VPatient.VDict {

    @BindView(R.id.addshipaddress_finish)
    public LinearLayout addshipaddressFinish;
    @BindView(R.id.addshipaddress_text)
    public TextView addshipaddressText;
    @BindView(R.id.addshipaddress_delete)
    public TextView addshipaddressDelete;
    @BindView(R.id.editinformation_image)
    public ImageView editinformationImage;
    @BindView(R.id.editinformation_tiaozhuan)
    public RelativeLayout editinformationTiaozhuan;
    @BindView(R.id.editinformation_nicheng)
    public EditText editinformationNicheng;
    @BindView(R.id.editinformation_nichengtiaozhuan)
    public RelativeLayout editinformationNichengtiaozhuan;
    @BindView(R.id.editinformation_sex)
    public TextView editinformationSex;
    @BindView(R.id.editinformation_sextiaozhuan)
    public RelativeLayout editinformationSextiaozhuan;
    @BindView(R.id.editinformation_shoujihao)
    public TextView editinformationShoujihao;
    @BindView(R.id.editinformation_shoujihaotiaozhuan)
    public RelativeLayout editinformationShoujihaotiaozhuan;
    @BindView(R.id.editinformation_addresstiaozhuan)
    public RelativeLayout editinformationAddresstiaozhuan;
    @BindView(R.id.linearliayou)
    public LinearLayout linearliayou;
    public PopupWindow popupWindow;
    /**
     * Rebuilt from SexList each time the sex row is tapped, then passed to the option picker.
     */
    public List<String> Sexlist = new ArrayList();
    public ContractInterface.PPatient.PDict pDict;
    /**
     * img is the avatar path from the intent, loaded with AppUtils.getSettings as its prefix; urls
     * is set only when no img was passed, to a locally written JPEG path that serves as the
     * fallback upload.
     */
    public String img, urls;
    /**
     * Dictionary ID of the sex from the intent, 0 if the extra is absent; VDict uses it to
     * preselect the label.
     */
    public int Sex;
    /**
     * Sex labels in dictionary order; null until VDict succeeds, so the sex picker cannot open
     * before then.
     */
    public String[] SexList;
    /**
     * Read on submit to turn the displayed sex label back into its dictionary ID.
     */
    public List<DictBean.DataBean> dictBeanList = new ArrayList<>();
    @BindView(R.id.editinformation_imagess)
    public ImageView editinformationImagess;
    // 图片封装为一个集合
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The last picker result, passed back through selectionData so the gallery reopens with it
     * selected; selectList holds the same entries for submit and upload.
     */
    public List<LocalMedia> images = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_edit_information;
    }

    @SuppressLint("ResourceType")
    @Override
    public void setcCreate() {
        addshipaddressFinish.setOnClickListener(this);
        addshipaddressText.setText("个人信息");

        addshipaddressDelete.setVisibility(View.VISIBLE);
        addshipaddressDelete.setText("完成");
        pDict = new MyPresenter<>(this);
        // The reply for this dictionary key arrives in VDict, which builds the sex options from
        // it.
        pDict.PDict("" + Configs.vercoe, AppUtils.getToken(this), "YHXX_RYXB");
        String NickName = getIntent().getStringExtra("NickName");
        String MobileNo = getIntent().getStringExtra("MobileNo");
        Sex = getIntent().getIntExtra("Sex", 0);
        img = getIntent().getStringExtra("img");
        editinformationNicheng.setText(NickName);
        editinformationShoujihao.setText(MobileNo);
        if (!TextUtils.isEmpty(img)) {
            // The same remote avatar goes into two views: ImageLoader fills
            // editinformationImagess, and Glide fills the visible avatar with a circle crop.
            ImageLoader.getInstance(1, ImageLoader.Type.LIFO).loadImage(AppUtils.getSettings(this) + img, editinformationImagess, true);
            Glide.with(this)
                    .load((AppUtils.getSettings(this) + img))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(editinformationImage);
        } else {
            // With no remote avatar, a bundled image is written to external storage so that an
            // upload still has a file to send; urls keeps that path.
            urls = imageTranslateUri(this, R.mipmap.headline2);
            Glide.with(this)
                    .load(R.mipmap.ic_launcher2)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(editinformationImage);
        }
        editinformationTiaozhuan.setOnClickListener(this);
        editinformationNichengtiaozhuan.setOnClickListener(this);
        editinformationSextiaozhuan.setOnClickListener(this);
        editinformationShoujihaotiaozhuan.setOnClickListener(this);
        editinformationAddresstiaozhuan.setOnClickListener(this);
        addshipaddressDelete.setOnClickListener(this);
    }

    /**
     * Decodes R.drawable.ic_launcher2, saves it as a full-quality JPEG in a vgmap folder on
     * external storage and returns the file's absolute path as a string.
     */
    private String imageTranslateUri(Context context, int i) {
        // 获取BitMap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher2);
        File f = new File(Environment.getExternalStorageDirectory(), "vgmap");
        if (!f.exists()) {
            f.mkdir();
        }
        // The millisecond timestamp gives each call its own file, so an earlier one is not
        // overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File f2 = new File(f, fileName);
        try {
            // 将bitmap保存到本地，形成图片，返回一个用来获取图片位置的uri
            FileOutputStream fos = new FileOutputStream(f2);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // Write failures are only printed, so the path is still returned even if no file was
            // written there.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.parse(f2.getAbsolutePath()).toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addshipaddress_finish:
                finish();
                break;
            case R.id.editinformation_tiaozhuan:
                if (Configs.Utils.isFastClick()) {
                    // Opens the gallery for one image, with camera, preview and compression on and
                    // cropping off; the result returns to onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .imageSpanCount(4)
                            .maxSelectNum(1)
                            .selectionData(images)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)
                            .isCamera(true)
                            .imageFormat(".jpeg")
                            .isZoomAnim(true)
                            .enableCrop(false)
                            .compress(true)
                            .freeStyleCropEnabled(false)
                            .showCropGrid(false)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                break;
            case R.id.editinformation_nichengtiaozhuan:
                editinformationNicheng.requestFocus();
                break;
            case R.id.editinformation_shoujihaotiaozhuan:
                if (Configs.Utils.isFastClick()) {
                    Intent intent = new Intent(EditInformationActivity.this, EditPhoneActivity.class);
                    // The phone number currently shown is handed to the edit screen.
                    intent.putExtra("editphone", (editinformationShoujihao).getText().toString());
                    startActivity(intent);
                }
                break;
            case R.id.editinformation_sextiaozhuan:
                // The row does nothing until VDict has supplied at least one label.
                if (SexList != null && SexList.length > 0) {
                    Sexlist.clear();
                    Sexlist.addAll(Arrays.asList(SexList));
                    // The picker writes the chosen label into editinformationSex, and submit reads
                    // it back from there.
                    AppUtils.showOptionPicker((editinformationSex), Sexlist, "选择性别",EditInformationActivity.this);
                }
                break;
            case R.id.editinformation_addresstiaozhuan:
                startActivity(new Intent(EditInformationActivity.this, ShippingAddressActivity.class));
                break;
            case R.id.addshipaddress_delete:
                // This local String shadows the int Sex field within this case.
                String Sex = editinformationSex.getText().toString();
                String Nickname = editinformationNicheng.getText().toString();
                // Sex is checked first and then the nickname; each empty value shows its own toast
                // and nothing is sent.
                if (Sex.toString().length() > 0) {
                    if (Nickname.toString().length() > 0) {
                        int sexs = 0;
                        // If the dictionary holds IDs 1 and 2 and the label of ID 2 is shown, sexs
                        // becomes 2; a label with no match leaves it at 0, and with duplicate
                        // labels the last match wins.
                        for (int i = 0; i < dictBeanList.size(); i++) {
                            if (Sex.equals(dictBeanList.get(i).getDictName())) {
                                sexs = dictBeanList.get(i).getDictID();
                            }
                        }

                        // The popup stays up, with touches blocked, until MyThread dismisses it.
                        getpopupwindow1(this, linearliayou, "提交中...");
                        // A newly picked image takes priority, and its compressed path is sent.
                        if (selectList.size() > 0) {

                            List<String> list = new ArrayList<>();
                            list.add(selectList.get(0).getCompressPath());
                            new MyThread(Configs.vercoe + "", AppUtils.getToken(this), Nickname, sexs + "", list).start();
                        } else {
                            // Without a new pick, the path stored under the filekey preference is
                            // used; if that is empty, a fresh JPEG of the bundled image is written
                            // and sent.
                            String str = (String) (SharedPreferencesUtils.getParam(EditInformationActivity.this,
                                    "filekey", ""));
                            List<String> list = new ArrayList<>();
                            if (!TextUtils.isEmpty(str)) {
                                list.add(str);
                            } else {
                                list.add(imageTranslateUri(EditInformationActivity.this, R.mipmap.headline2));
                            }
                            new MyThread(Configs.vercoe + "", AppUtils.getToken(this), Nickname, sexs + "", list).start();
                        }
                    } else {
                        Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    images.clear();
                    selectList.clear();
                    // images is replaced by the new result and selectList receives its entries, so
                    // later submits and a reopened picker both see the new choice.
                    images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    // The preview loads from the compressed file, the same path that submit sends.
                    if (selectList.get(0).getCompressPath().length() > 0) {
                        Glide.with(EditInformationActivity.this)
                                .load(Uri.fromFile(new File(selectList.get(0).getCompressPath())))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(editinformationImage);
                    }
                    break;
            }
        }
    }

    /**
     * Inflates a 300×300 popup with an animated GIF and the given message and shows it centred
     * over parents. It is stored in popupWindow so that the upload thread and dispatchTouchEvent
     * can reach it.
     */
    public void getpopupwindow1(Activity context, View parents, String msg) {
        if (popupWindow != null) {
            popupWindow = null;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.successpopupwindow1, null);
        TextView msgs = view.findViewById(R.id.successpopupwindow1_text);
        ImageView imageView = view.findViewById(R.id.successpopupwindow1_image);
        Glide.with(EditInformationActivity.this).asGif()
                .load(R.drawable.lodings)
                .into(imageView);
        msgs.setText(msg);
        popupWindow = new PopupWindow(view, 300, 300);
        popupWindow.showAtLocation(parents, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        setComparePop(popupWindow);
    }

    public void setComparePop(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void VDict(DictBean body) {
        // Only status 200 fills the options; otherwise SexList keeps its earlier value.
        if (body.getStatus() == 200) {
            SexList = new String[body.getData().size()];
            dictBeanList.clear();
            dictBeanList.addAll(body.getData());
            for (int i = 0; i < body.getData().size(); i++) {
                // With Sex 2 from the intent, the entry whose ID is 2 has its label shown; if no
                // entry matches, the sex text is left unchanged.
                if (Sex == body.getData().get(i).getDictID()) {
                    (editinformationSex).setText(body.getData().get(i).getDictName());
                }
                SexList[i] = body.getData().get(i).getDictName();
            }
        }
    }

    /**
     * Runs the profile upload off the UI thread with the form values and a one-element path list;
     * when it runs, it also reads img, selectList and urls from the activity.
     */
    public class MyThread extends Thread {
        public String Version, Token, NickName, Sex;
        public List<String> list;

        public MyThread(String Version, String Token, String
                NickName, String Sex, List<String> list) {
            this.Version = Version;
            this.Token = Token;
            this.NickName = NickName;
            this.Sex = Sex;
            this.list = list;
        }

        @Override
        public void run() {
            // Sex travels as the dictionary ID in string form, alongside the version, token and
            // nickname.
            Map<String, String> params = new HashMap();
            params.put("Version", Version);
            params.put("Token", Token);
            params.put("NickName", NickName);
            params.put("Sex", Sex);

            Map<String, File> files = new HashMap();

            // With an avatar from the intent or a freshly picked one, list's first entry is sent;
            // otherwise urls is sent.
            if (!TextUtils.isEmpty(img) || selectList.size() > 0) {
                files.put("uploadfile", new File(list.get(0)));
            } else {
                files.put("uploadfile", new File(urls));
            }

            try {
                String result = uploadFile.post("https://api.app-backend.example/API/AEMe?",
                        params, files);
                // Success is recognised only by an exact match on the server's reply text; any
                // other reply counts as failure.
                if (result.equals("操作成功！")) {
                    EditInformationActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The popup and the window alpha are changed inside runOnUiThread
                            // because views may only be touched on the UI thread.
                            backgroundAlpha(1f, EditInformationActivity.this);
                            popupWindow.dismiss();
                        }
                    });
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            backgroundAlpha(1f, EditInformationActivity.this);
                            popupWindow.dismiss();
                            // The failure Toast is shown on the UI thread, so this worker thread
                            // ends after a failure.
                            Toast.makeText(EditInformationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (IOException e) {
                // An I/O error closes the popup without any message to the user.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f, EditInformationActivity.this);
                        popupWindow.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Sets the alpha of the whole window; callers pass 1f to restore full opacity after the popup.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false while the loading popup shows drops every touch, so the form cannot be
        // edited or submitted again during an upload.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once instead of using the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
