// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector v2), which the registry does not serve: only the members the app calls.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/** The picker's options, set in a chain and ended by forResult. */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int imageSpanCount = 4;
    private ImageEngine imageEngine;
    private List<LocalMedia> selectionData;
    private boolean previewImage, isCamera, zoomAnim, enableCrop, compress, freeStyleCropEnabled, showCropGrid;
    private String imageFormat;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> list) {
        selectionData = list;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        previewImage = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        isCamera = enable;
        return this;
    }

    public PictureSelectionModel imageFormat(String format) {
        imageFormat = format;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        zoomAnim = enable;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        freeStyleCropEnabled = enable;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean enable) {
        showCropGrid = enable;
        return this;
    }

    /** Opens the system picker; the picked pictures come back to onActivityResult with this code. */
    public void forResult(int requestCode) {
        // Unlike PictureSelector, which opens its own gallery screen and applies these options
        // (grid span, image engine, crop, compression, preselected items), this stub opens the
        // system picker for images only and reads just selectionMode and maxSelectNum, to allow
        // several picks; the count limit is not enforced.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        selector.mActivity.startActivityForResult(intent, requestCode);
    }
}
