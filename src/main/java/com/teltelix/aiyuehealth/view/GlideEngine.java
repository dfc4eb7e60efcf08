/*
 * Adapts Glide to PictureSelector's ImageEngine interface as one lazily created shared instance.
 * Each method loads a URL into the given ImageView. Folder covers and grid cells are decoded at a
 * fixed size and center-cropped, and GIFs are loaded as animated GIFs.
 */
package com.teltelix.aiyuehealth.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 相册选择（PictureSelector）用的图片加载引擎，基于Glide。
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null. The second
     * check stops two threads that both passed the first check from each building an engine.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /** 加载图片 */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** 加载相册目录封面 */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as static bitmaps at 180 by 180 px, so an animated file shows
        // a single frame.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    /** 加载gif */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /** 加载图片列表的图片 */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
