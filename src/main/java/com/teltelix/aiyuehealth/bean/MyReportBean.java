/*
 * Stores one report entry as an id, photo text, a name, a sequence number and a date, each
 * readable directly or through plain accessors.
 */
package com.teltelix.aiyuehealth.bean;

public class MyReportBean {
    public String FLnkID;
    /**
     * TJPhotos is a single String, so any list of photos inside it must be split by the caller.
     */
    public String TJPhotos;//图片
    public String Name;//文字
    public int NO;//序号
    public String Date;//时间

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getTJPhotos() {
        return TJPhotos;
    }

    public void setTJPhotos(String TJPhotos) {

        this.TJPhotos = TJPhotos;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
}
