// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector v2), which the registry does not serve: only the members the app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** How the picker loads pictures into its views. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadAsGifImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
