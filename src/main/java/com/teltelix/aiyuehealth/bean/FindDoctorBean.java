/*
 * Holds six String fields that describe one doctor entry, each read and written only through plain
 * getters and setters, with no checks.
 */
package com.teltelix.aiyuehealth.bean;

public class FindDoctorBean {

    /**
     * PhotoUrl :   医生头像
     * KSName : 1234   科室名称
     * FLnkID : 11111111   医生主键ID
     * NickName :   医生昵称
     * YYName :    医院名称
     * ZCName : 1234    职称
     */

    public String PhotoUrl;
    public String KSName;
    /**
     * FLnkID is text, so a value such as 11111111 keeps any leading zeros and is compared as a
     * string, not as a number.
     */
    public String FLnkID;
    public String NickName;
    public String YYName;
    public String ZCName;

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getKSName() {
        return KSName;
    }

    public void setKSName(String KSName) {
        this.KSName = KSName;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getYYName() {
        return YYName;
    }

    public void setYYName(String YYName) {
        this.YYName = YYName;
    }

    public String getZCName() {
        return ZCName;
    }

    /**
     * Setters store text as given; null is accepted and is later returned unchanged by the getter.
     */
    public void setZCName(String ZCName) {
        this.ZCName = ZCName;
    }
}
