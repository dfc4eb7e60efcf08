/*
 * Holds a linked user's FLnkID, nickname, mobile number, photo URL and HZMark as Strings, exposed
 * through public fields and plain accessors with no checks.
 */
package com.teltelix.aiyuehealth.bean;

public class BindUserBean {

    public String FLnkID;
    public String NickName;
    public String MobileNo;
    /**
     * Stored as given; this class adds no prefix and does not resolve it.
     */
    public String PhotoUrl;
    public String HZMark;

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

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getHZMark() {
        return HZMark;
    }

    public void setHZMark(String HZMark) {
        this.HZMark = HZMark;
    }
}
