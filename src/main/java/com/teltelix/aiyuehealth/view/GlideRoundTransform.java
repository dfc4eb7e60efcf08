/*
 * Glide transformation that rounds a bitmap's corners, using a radius given in dp and converted to
 * pixels once, when the transform is built. equals, hashCode and the disk-cache key all depend
 * only on the radius. Glide therefore treats two instances with the same radius as one transform
 * and reuses its cached results.
 */
package com.teltelix.aiyuehealth.view;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换，圆角半径单位dp。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.teltelix.aiyuehealth.view.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public int radius;

    public GlideRoundTransform(int dp) {
        super();
        // Uses the system display density rather than a view's Context. With dp 5 at density 2.75,
        // the cast truncates 13.75 to 13 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius of 0 or less is raised to 1 px before rounding.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radius, 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the ID, so transforms with different
        // radii get different disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
