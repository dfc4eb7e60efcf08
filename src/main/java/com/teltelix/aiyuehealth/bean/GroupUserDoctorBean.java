/*
 * Holds four String fields for one user entry plus a boolean chech flag, each reachable through
 * plain getters and setters.
 */
package com.teltelix.aiyuehealth.bean;

public class GroupUserDoctorBean {
    /**
     * NickName :
     * AYUserGuid :
     * HZMark :
     * PhotoUrl :
     *
     */

    public String NickName;
    public String AYUserGuid;
    public String HZMark;
    public String PhotoUrl;
    /**
     * chech is not among the sample fields listed above. It defaults to false and changes only
     * through setChech or direct assignment.
     */
    public boolean chech;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    /**
     * Returns the flag as last set, or false for a new object.
     */
    public boolean isChech() {
        return chech;
    }

    public void setChech(boolean chech) {
        this.chech = chech;
    }

    public String getAYUserGuid() {
        return AYUserGuid;
    }

    public void setAYUserGuid(String AYUserGuid) {
        this.AYUserGuid = AYUserGuid;
    }

    public String getHZMark() {
        return HZMark;
    }

    public void setHZMark(String HZMark) {
        this.HZMark = HZMark;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }
}
