/*
 * Reads a QR code from a still image and hands its text back to the calling activity. The image
 * comes from one of two places: a file path in the starting intent, decoded right away in
 * setcCreate, or a picture the user picks through a content chooser, which arrives in
 * onActivityResult. Both paths meet in decodeBitmap. It shows the picture and runs the static
 * ZXing decode. On success it sets RESULT_OK with the text and finishes; if the image can't be
 * read or no code is found, it shows a toast and the screen stays open.
 */
package com.teltelix.aiyuehealth.zxing.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.teltelix.aiyuehealth.R;
import com.teltelix.aiyuehealth.activity.BaseActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描页：识别出的文字放在结果intent的"qr_scan_result"里返回（RESULT_OK）。
 * 画面来源：没有相机取景，识别intent里"image_path"给出的图片文件，或从相册选一张图片。
 * intent里的"type"是提示文字。
 */
public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Callers read the decoded text under this key from the result intent; decodeBitmap sets it
     * only together with RESULT_OK.
     */
    public static final String DECODED_CONTENT_KEY = "qr_scan_result";  // 返回的二维码内容
    public static final String IMAGE_PATH_KEY = "image_path";  // 要识别的图片文件路径
    /**
     * Ties the chooser's reply in onActivityResult back to the album button; replies with any
     * other request code are not decoded.
     */
    public static final int REQUEST_CODE_ALBUM = 1001;

    public LinearLayout captureFanhui;
    public ImageView captureImage;
    public TextView captureHint;
    public Button captureAlbum;

    @Override
    public int getLayout() {
        return R.layout.activity_capture;
    }

    @Override
    public void setcCreate() {
        captureFanhui = findViewById(R.id.capture_fanhui);
        captureImage = findViewById(R.id.capture_image);
        captureHint = findViewById(R.id.capture_hint);
        captureAlbum = findViewById(R.id.capture_album);
        captureFanhui.setOnClickListener(this);
        captureAlbum.setOnClickListener(this);
        String type = getIntent().getStringExtra("type");
        // A missing or empty "type" extra falls back to the default hint text.
        captureHint.setText(TextUtils.isEmpty(type) ? "将二维码放入框内，即可自动扫描" : type);
        String path = getIntent().getStringExtra(IMAGE_PATH_KEY);
        if (!TextUtils.isEmpty(path)) {
            // Decoding runs right here in setcCreate; a file that BitmapFactory cannot decode
            // gives null, which decodeBitmap reports with the read-failure toast.
            decodeBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_fanhui:
                // Leaving through the back control reports RESULT_CANCELED, so the caller gets no
                // decoded text.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.capture_album:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a reply without a URI is ignored, and the screen simply stays
        // open.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            decodeBitmap(loadBitmap(data.getData()));
        }
    }

    /**
     * Opens the picked URI through the content resolver; a null stream, an undecodable image or
     * any exception yields null, which decodeBitmap turns into the read-failure toast.
     */
    private Bitmap loadBitmap(Uri uri) {
        try {
            InputStream is = getContentResolver().openInputStream(uri);
            if (is == null) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 识别图片中的二维码，成功则返回结果并关闭 */
    public void decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture is shown before decoding, so after a failed decode the user still sees which
        // image was tried.
        captureImage.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(DECODED_CONTENT_KEY, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** 用ZXing解析bitmap，失败返回null */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, filled row by row with stride width; a 640x480 bitmap gives
        // 307200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // HybridBinarizer thresholds the luminance locally into black and white; with no
            // format hint, MultiFormatReader tries every format it supports. Any failure,
            // including no code found, lands in the catch and becomes null.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}
