/*
 * Chooses how much to downsample an image file for an ImageView. getImageViewSize finds a target
 * size for the view, and caculateInSampleSize turns the file's size and that target into an
 * inSampleSize for BitmapFactory.
 */
package com.teltelix.aiyuehealth.view;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片压缩尺寸计算。
 */
public class ImageSizeUtil {

    /** 根据需求的宽和高以及图片实际的宽和高计算采样率 */
    public static int caculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // The ratio is computed only when the target is positive and the image is larger in some
        // direction; otherwise the result is 1. A 4000 by 3000 image for a 1080 by 1920 target
        // gives round(3.70) = 4 and round(1.56) = 2, so the larger value, 4, is used.
        if (reqWidth > 0 && reqHeight > 0 && (width > reqWidth || height > reqHeight)) {
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.max(widthRadio, heightRadio);
        }
        return Math.max(inSampleSize, 1);
    }

    /** 根据ImageView获得适当的压缩的宽和高 */
    public static ImageSize getImageViewSize(ImageView imageView) {
        ImageSize imageSize = new ImageSize();
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();

        // Width falls back in this order: measured width, a positive layout width, the max width,
        // then the screen width. MATCH_PARENT and WRAP_CONTENT are negative and are skipped. An
        // unset max width is Integer.MAX_VALUE, so it also falls through to the screen width.
        int width = imageView.getWidth();
        if (width <= 0 && lp != null) {
            width = lp.width;
        }
        if (width <= 0) {
            width = imageView.getMaxWidth();
        }
        if (width <= 0 || width == Integer.MAX_VALUE) {
            width = displayMetrics.widthPixels;
        }

        // Height uses the same fallbacks and ends at the screen height.
        int height = imageView.getHeight();
        if (height <= 0 && lp != null) {
            height = lp.height;
        }
        if (height <= 0) {
            height = imageView.getMaxHeight();
        }
        if (height <= 0 || height == Integer.MAX_VALUE) {
            height = displayMetrics.heightPixels;
        }
        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    /**
     * Plain holder for a target size in pixels.
     */
    public static class ImageSize {
        public int width;
        public int height;
    }
}
