/*
 * Holds the same collected-item fields as MyCollectionBean, without Discount, Name, GoodsGuid,
 * Price or Photo, and with ReadNum stored as an int instead of text. The accessors only return or
 * assign fields.
 */
package com.teltelix.aiyuehealth.bean;

public class MyCollectionBean1 {
    public String ArticleGuid;//文章/音频/视频的Guid
    public String Title;//标题
    public String Date;//收藏时间
    public String FLnkID;
    public String FMRes;//封面图标
    /**
     * FMType defaults to 0 when the source omits it, which lies outside the listed codes, so
     * readers need to handle that case.
     */
    public int FMType;//收藏类型;1图文2音频3视频
    public int NO;//排序
    /**
     * These two flags have the same names as the selection flags in MyCollectionBean, and both
     * start as false.
     */
    public boolean chec;
    public boolean chec1;
    public int ReadNum;//阅读量

    public boolean isChec() {
        return chec;
    }

    public void setChec(boolean chec) {
        this.chec = chec;
    }

    public boolean isChec1() {
        return chec1;
    }

    public void setChec1(boolean chec1) {
        this.chec1 = chec1;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int readNum) {
        ReadNum = readNum;
    }

    public String getArticleGuid() {
        return ArticleGuid;
    }

    public void setArticleGuid(String articleGuid) {
        ArticleGuid = articleGuid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getFMRes() {
        return FMRes;
    }

    public void setFMRes(String FMRes) {
        this.FMRes = FMRes;
    }

    public int getFMType() {
        return FMType;
    }

    public void setFMType(int FMType) {
        this.FMType = FMType;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
