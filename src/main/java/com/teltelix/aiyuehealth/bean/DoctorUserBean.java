/*
 * Holds one user entry with two identifiers, a remark, a nickname and a photo address, all Strings
 * reached through plain getters and setters.
 */
package com.teltelix.aiyuehealth.bean;

//"AYUserGuid": "",     //用户ID
//        "FLnkID": "11111111", 	//User表主键ID
//        "HZMark": "", 	//备注
//        "NickName": "", 	//昵称
//        "PhotoUrl": ""	//头像Url Format:string

public class DoctorUserBean {

    /**
     * AYUserGuid :
     * FLnkID : 11111111
     * HZMark :
     * NickName :
     * PhotoUrl :
     */

    public String AYUserGuid;
    /**
     * FLnkID and AYUserGuid are two separate identifiers; nothing here links them or checks one
     * against the other.
     */
    public String FLnkID;
    public String HZMark;
    public String NickName;
    public String PhotoUrl;

    public String getAYUserGuid() {
        return AYUserGuid;
    }

    public void setAYUserGuid(String AYUserGuid) {
        this.AYUserGuid = AYUserGuid;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getHZMark() {
        return HZMark;
    }

    public void setHZMark(String HZMark) {
        this.HZMark = HZMark;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    /**
     * Stores the address text as given, with no URL parsing or check, so an empty string stays
     * empty.
     */
    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }
}
