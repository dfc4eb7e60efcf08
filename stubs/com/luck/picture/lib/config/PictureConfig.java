// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector v2), which the registry does not serve: only the members the app calls.
package com.luck.picture.lib.config;

/** Selection modes, media types and the request code the picker answers with. */
public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
