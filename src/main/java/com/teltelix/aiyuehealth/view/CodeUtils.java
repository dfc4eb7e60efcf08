/*
 * Draws QR codes with ZXing. createQRCodeBitmap encodes the text into a module matrix at the
 * requested pixel size and paints each cell in the dark or light colour. It can then hand the
 * result to addLogo, which puts a picture in the centre. Empty text, a negative size or an
 * encoding error yields null instead of a bitmap.
 */
package com.teltelix.aiyuehealth.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码图片（ZXing）。
 */
public class CodeUtils {

    /**
     * @param content              二维码内容
     * @param width                宽（px）
     * @param height               高（px）
     * @param character_set        字符集，如"UTF-8"
     * @param error_correction     容错级别 L/M/Q/H
     * @param margin               空白边距
     * @param color_black          黑色块颜色
     * @param color_white          白色块颜色
     * @param logoBitmap           中间的logo，可为null
     * @param logoPercent          logo占二维码宽度的比例（0~1）
     * @param bitmap_black         用来代替黑色块的图片，可为null
     * @return 二维码bitmap，失败返回null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String character_set,
                                            String error_correction, String margin, int color_black, int color_white,
                                            Bitmap logoBitmap, float logoPercent, Bitmap bitmap_black) {
        if (TextUtils.isEmpty(content) || width < 0 || height < 0) {
            return null;
        }
        try {
            // Each hint is set only when its string is non-empty, so ZXing's defaults apply
            // otherwise; margin and error level are passed as text.
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            // The matrix is already width by height, so each pixel below maps to one matrix cell.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            if (bitmap_black != null) {
                // Stretching the picture to the full code size lets dark cell (x, y) take the
                // picture's own pixel there, so the image shows through the dark modules.
                bitmap_black = Bitmap.createScaledBitmap(bitmap_black, width, height, false);
            }
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row, so (x, y) sits at y × width + x; in a
                        // 400-wide code, (3, 2) is index 803.
                        pixels[y * width + x] = bitmap_black != null ? bitmap_black.getPixel(x, y) : color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 在二维码中间画logo */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap, float logoPercent) {
        if (logoPercent < 0F || logoPercent > 1F) {
            // An out-of-range percentage falls back to a logo one fifth of the code's width.
            logoPercent = 0.2F;
        }
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (logoWidth == 0 || logoHeight == 0) {
            // A zero-sized logo cannot be scaled, so the code is returned without one.
            return srcBitmap;
        }
        float scaleWidth = srcWidth * logoPercent / logoWidth;
        float scaleHeight = srcHeight * logoPercent / logoHeight;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        // Scaling around the centre and then drawing the logo centred in unscaled coordinates
        // leaves it centred at logoPercent of the code's size. For example, a 100 px logo on a 400
        // px code at 0.2 gets scale 0.8; it spans 150–250 before scaling and 160–240 (80 px)
        // after.
        canvas.scale(scaleWidth, scaleHeight, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logoBitmap, srcWidth / 2f - logoWidth / 2f, srcHeight / 2f - logoHeight / 2f, null);
        return bitmap;
    }
}
