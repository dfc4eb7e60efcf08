/*
 * A form for binding a bank card, taking the holder name, card number and issuing bank. The number
 * and bank can also be filled in by a camera card scan. setcCreate reads the intent extras,
 * creates one presenter for saving and one for the bank dictionary, and wires the listeners.
 * Typing a number of six or more characters requests the dictionary, and VDict fills the list that
 * the bank picker shows. A scan passes the camera permission check, then startCaptureActivity, and
 * the capture callback writes into the fields. Saving validates all four inputs and sends them,
 * and VAEBindBank closes the screen on success or shows the reply text.
 */
package com.teltelix.aiyuehealth.activity.doctor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import androidx.core.content.PermissionChecker;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.teltelix.aiyuehealth.Configs;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;
import com.teltelix.aiyuehealth.bean.DictBean;
import com.teltelix.aiyuehealth.contract.ContractInterface;
import com.teltelix.aiyuehealth.presenter.MyPresenter;
import com.teltelix.aiyuehealth.view.LastInputEditText;

import androidx.core.app.ActivityCompat;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

public class AddBankActivity extends BaseActivity implements ContractInterface.VPatient.VAEBindBank, ContractInterface.VPatient.VDict {

    @BindView(R.id.AddBank_fanhui)
    public LinearLayout BankFanhui;
    @BindView(R.id.show_result)
    public LastInputEditText showResult;
    /**
     * The request code that onRequestPermissionsResult compares against to recognise the camera
     * request.
     */
    public static final int CAMERA_PERMISSION_CODE = 1;
    public static final int REQUEST_IMAGE_SELECT_FROM_ALBUM = 1000;
    @BindView(R.id.avatar_img)
    public LinearLayout avatarImg;
    public Bitmap currentImage;
    public Uri mImageUri;
    public String lastFrontResult = "";
    public String lastBackResult = "";
    public String lastFrontResults = "";
    /**
     * Taken from the intent extra and sent unchanged with the save request.
     */
    public String FLnkID;
    @BindView(R.id.addBank_name)
    public LastInputEditText addBankName;
    @BindView(R.id.addbank_bc)
    public Button addbankBc;
    public ContractInterface.PPatient.PAEBindBank paeBindBank;
    public String names;
    public String kaihuhang = "";
    @BindView(R.id.addBank_yh)
    public TextView addBankYh;
    @BindView(R.id.addBank_yh_linear)
    public LinearLayout addBankYhLinear;
    /**
     * Stays true until a non-empty dictionary reply arrives. Until then, every edit that leaves
     * the card number at six or more characters requests the dictionary again.
     */
    public boolean isbank = true;
    public ContractInterface.PPatient.PDict pDict;
    /**
     * The picker's bank names. The list is empty until the first successful dictionary reply and
     * is then refilled in place.
     */
    public List<String> dictlist = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_bank;
    }

    @Override
    public void setcCreate() {
        FLnkID = getIntent().getStringExtra("FLnkID");
        names = getIntent().getStringExtra("names");
        paeBindBank = new MyPresenter<>(this);
        pDict = new MyPresenter<>(this);
        // The name extra prefills the holder field only when it is present and non-empty.
        if (!TextUtils.isEmpty(names)) {
            addBankName.setText(names);
        }

        //返回
        BankFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //摄像头扫描
        avatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the camera permission is already held, the scan starts at once. Otherwise
                // onRequestPermissionsResult starts it when the permission is granted.
                if (PermissionChecker.checkSelfPermission(AddBankActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    String[] strings = {Manifest.permission.CAMERA};
                    ActivityCompat.requestPermissions(AddBankActivity.this, strings, CAMERA_PERMISSION_CODE);
                } else {
                    startCaptureActivity();
                }
            }
        });

        //保存
        addbankBc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local variable hides the names field, so the holder name as currently typed
                // is sent, not the intent extra.
                String names = addBankName.getText().toString();//姓名
                String result = showResult.getText().toString();//卡号
                String yh = addBankYh.getText().toString();
                if (TextUtils.isEmpty(names)) {
                    Toast.makeText(AddBankActivity.this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(result)) {
                    Toast.makeText(AddBankActivity.this, "请输入持卡人银行卡号", Toast.LENGTH_SHORT).show();
                } else if (result.length() < 16) {
                    Toast.makeText(AddBankActivity.this, "请输入完整银行卡号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(yh)) {
                    Toast.makeText(AddBankActivity.this, "请输入开户银行", Toast.LENGTH_SHORT).show();
                } else {
                    // The bank is sent as the text shown in addBankYh, whether it was picked from
                    // the list or filled in by a scan.
                    paeBindBank.PAEBindBank("" + Configs.vercoe, AppUtils.getToken(AddBankActivity.this), FLnkID, names, result, yh);
                }
            }
        });

        //银行卡
        showResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This runs on each edit. At six or more characters, while isbank is true, it
                // requests the dictionary and sets the bank row's click listener again. The bank
                // row gets its listener only here, so it is first set once the number reaches six
                // characters.
                if (s.toString().length() >= 6) {
                    if (isbank) {
                        pDict.PDict("" + Configs.vercoe, AppUtils.getToken(AddBankActivity.this), "TXGL_YHLB");
                        addBankYhLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The keyboard is hidden before the picker opens. The picker is
                                // given addBankYh and the current dictlist.
                                AppUtils.hideKeyboard(AddBankActivity.this);
                                AppUtils.showOptionPicker(addBankYh, dictlist, "请选择", AddBankActivity.this);
                            }
                        });

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void VAEBindBank(String data) {
        // Success needs an exact match with this reply text. Any other reply is shown to the user
        // as it stands.
        if (data.equals("操作成功！")) {
            finish();
        } else {
            Toast.makeText(this, "" + data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array counts as a denial, just like an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCaptureActivity();
            } else {
                Toast.makeText(AddBankActivity.this, "你拒绝了权限申请，可能无法扫描银行卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The callback handed to captureFrame. Only success and failure change the screen; cancel and
     * denial leave the fields as they were.
     */
    public MLBcrCapture.Callback callback = new MLBcrCapture.Callback() {
        public void onSuccess(MLBcrCaptureResult bcrCaptureResult) {
            if (bcrCaptureResult == null) {
                return;
            }
            Bitmap bitmap = bcrCaptureResult.getOriginalBitmap();
            showSuccessResult(bitmap ,bcrCaptureResult);
        }

        public void onCanceled() {

        }

        public void onFailure(int retCode, Bitmap bitmap) {
            // The failure message goes into the card-number field itself. It is longer than six
            // characters, so the text watcher may also request the dictionary.
            showResult.setText("扫描失败,请重新扫描");
        }

        public void onDenied() {
        }

    };

    // Asks for the camera permission unless a rationale should be shown first.
    private void requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        // When a rationale should be shown, nothing is requested and no permission callback
        // follows.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, permissions, CAMERA_PERMISSION_CODE);
        }
    }

    // Fills in the card number and the issuing bank from the scan result.
    private void showSuccessResult(Bitmap bitmap , MLBcrCaptureResult bcrCaptureResult) {
        // The result is rebuilt as "issuer,number" and split with limit -1 so empty parts are
        // kept. Index 0 is the issuer and index 1 the number. A null issuer is appended as the
        // text "null".
        lastFrontResults = formatIdCardResult(bcrCaptureResult);
        List<String> split = Arrays.asList(lastFrontResults.split(",", -1));

        lastFrontResult = split.get(1);
        showResult.setText(lastFrontResult);
        showResult.append(lastBackResult);

        // The issuer is cut just after the first "银行". For example, "ABC银行股份有限公司" gives indexOf 3,
        // and substring(0, 5) keeps "ABC银行". An issuer without it is shown whole.
        if (split.get(0).indexOf("银行")==-1){
            addBankYh.setText(split.get(0));
        }else {
            addBankYh.setText(split.get(0).substring(0,split.get(0).indexOf("银行")+2));
        }
    }

    private void startCaptureActivity() {
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory()
                .setResultType(2)
                .setOrientation(0)
                .create();
        // captureFrame does not return the result. The scan outcome arrives later through
        // callback.
        MLBcrCaptureFactory.getInstance().getBcrCapture(config).captureFrame(this, callback);
    }

    // Formats the scan result as "issuer,number".
    private String formatIdCardResult(MLBcrCaptureResult result) {
        StringBuilder builder = new StringBuilder();
        builder.append(result.getIssuer()).append(",");
        builder.append(result.getNumber());
        return builder.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips a null or already recycled bitmap, and the field is nulled after
        // recycling.
        if (currentImage != null && !currentImage.isRecycled()) {
            currentImage.recycle();
            currentImage = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed on ACTION_DOWN and finishes the screen. Other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void VDict(DictBean data) {
        // Only a 200 status with at least one entry replaces the picker list and turns isbank off.
        // An empty or failed reply keeps the old list, so the next qualifying edit asks again.
        if (data.getStatus() == 200) {
            if (data.getData().size() > 0) {
                String[] strings = new String[data.getData().size()];
                for (int i = 0; i < data.getData().size(); i++) {
                    strings[i] = data.getData().get(i).getDictName();
                }
                dictlist.clear();
                dictlist.addAll(Arrays.asList(strings));
                isbank = false;
            }
        }
    }
}
