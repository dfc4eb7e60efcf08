/*
 * Describes one doctor through string fields for two ids, photo, department, title, hospital,
 * specialties and biography. Each field has a getter and setter that copy the value unchanged.
 */
package com.teltelix.aiyuehealth.bean;

public class MyDoctorBean {
    /**
     * AYBGuid and FLnkID are separate identifiers; nothing in this class links or checks them.
     */
    public String AYBGuid;
    public String FLnkID;
    public String KSName; //科室名称
    public String NickName;
    public String PhotoUrl; //头像
    public String ZCName; //职称
    public String YYName; //所属医院
    public String YSZX;  //擅长
    public String YSJS; //医生详情

    public String getYSJS() {
        return YSJS;
    }

    /**
     * Setters whose parameter matches the field name rely on this to reach the field; the others,
     * such as setNickName, differ only in case and assign directly.
     */
    public void setYSJS(String YSJS) {
        this.YSJS = YSJS;
    }

    public String getAYBGuid() {
        return AYBGuid;
    }

    public void setAYBGuid(String AYBGuid) {
        this.AYBGuid = AYBGuid;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getKSName() {
        return KSName;
    }

    public void setKSName(String KSName) {
        this.KSName = KSName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getZCName() {
        return ZCName;
    }

    public void setZCName(String ZCName) {
        this.ZCName = ZCName;
    }

    public String getYYName() {
        return YYName;
    }

    public void setYYName(String YYName) {
        this.YYName = YYName;
    }

    public String getYSZX() {
        return YSZX;
    }

    public void setYSZX(String YSZX) {
        this.YSZX = YSZX;
    }
}
