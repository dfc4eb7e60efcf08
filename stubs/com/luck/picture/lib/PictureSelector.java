// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector v2), which the registry does not serve: only the members the app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picture picker for a result and reads the picked pictures back as LocalMedia.
 * Each picked picture is copied to a file in the app's cache, whose path is the compress path.
 */
public final class PictureSelector {
    static Context sAppContext;
    final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /** The pictures picked in the result of forResult(...). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addMedia(result, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addMedia(result, data.getData());
        }
        return result;
    }

    private static void addMedia(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            result.add(new LocalMedia(uri.getPath(), uri.getPath()));
            return;
        }
        String copy = "";
        if (sAppContext != null) {
            File out = new File(sAppContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + result.size() + ".jpeg");
            try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in != null) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                    copy = out.getAbsolutePath();
                }
            } catch (Exception e) {
                copy = "";
            }
        }
        result.add(new LocalMedia(uri.toString(), copy));
    }
}
