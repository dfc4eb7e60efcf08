// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector v2), which the registry does not serve: only the members the app calls.
package com.luck.picture.lib.entity;

/** One picked file: its path and the path of its (here: copied) compressed file. */
public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
