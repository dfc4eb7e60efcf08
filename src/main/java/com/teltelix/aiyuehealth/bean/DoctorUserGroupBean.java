package com.teltelix.aiyuehealth.bean;

//FLnkID": "0",   // 组ID （"0",表示未分组）
//        "Name": "string",  // 组名
//        "NO" : 0, // 序号
//        "Check" : false //选中；false:未选中；true:选中


public class DoctorUserGroupBean {

    /**
     * FLnkID : 0
     * Name : string
     * NO : 0
     * Check : false
     */

    public String FLnkID;
    public String Name;
    public int NO;
    public boolean Check;

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    /**
     * The boolean getter is getCheck, not isCheck. A lookup that expects the is-prefix will not
     * find it.
     */
    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }
}
