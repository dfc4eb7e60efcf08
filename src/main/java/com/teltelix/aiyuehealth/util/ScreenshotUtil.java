/*
 * Writes a bitmap into the shared image collection as a full-quality JPEG through MediaStore. It
 * then closes the given popup if it is showing and shows a toast reporting success or failure. The
 * toast and popup steps run on every path, including a null bitmap, so the method always touches
 * UI objects.
 */
package com.teltelix.aiyuehealth.util;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * 保存图片到系统相册。
 */
public class ScreenshotUtil {

    /** 保存bitmap到相册，完成后关闭"保存中"弹窗并提示 */
    public static void saveImageToGallery(Bitmap bmp, Activity activity, PopupWindow popupWindow) {
        boolean ok = false;
        if (bmp != null) {
            ContentValues values = new ContentValues();
            // Naming the file by the current time in milliseconds gives each save a distinct name,
            // unless two saves fall in the same millisecond.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android Q on, where it places the image under
                // Pictures; on earlier versions MediaStore chooses the location.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            try {
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    OutputStream os = activity.getContentResolver().openOutputStream(uri);
                    if (os != null) {
                        // ok is true only when compression reports success; a null uri or stream,
                        // or any exception, leaves it false.
                        ok = bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        os.flush();
                        os.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        Toast.makeText(activity, ok ? "图片已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
