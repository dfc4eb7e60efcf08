/*
 * Holds one article list item: a date string, title, read, like and collect counts, state and type
 * codes, a pinned flag, a link id and an FMType and FMRes pair. Every getter returns its public
 * field and every setter overwrites it, with nothing derived or checked.
 */
package com.teltelix.aiyuehealth.bean;

public class TabFragmentBean {
    /**
     * Date : 2016/08/25
     * Title : 年轻人如何防衰老？
     * FMType : 0
     * ReadNum : 7875
     * State : 2
     * IsTop : true
     * FLnkID : 114
     * FMRes :
     * NO : 0
     * LikeUpNum : 27
     * CollectNum : 29
     * Type : 1
     */

    public String Date;
    /**
     * Date is plain text in the sample's year/month/day form and is never parsed here.
     */
    public String Title;
    /**
     * FMType is an int code that travels with the FMRes string; in the sample they are 0 and an
     * empty string.
     */
    public int FMType;
    public int ReadNum;
    public int State;
    /**
     * A boolean here, while TabFragmentDetailBean keeps IsTop as a String, so the two beans cannot
     * share code that reads this flag.
     */
    public boolean IsTop;
    /**
     * A String even though the sample value 114 is numeric, so comparisons are textual unless it
     * is parsed first.
     */
    public String FLnkID;
    public String FMRes;
    public int NO;
    public int LikeUpNum;
    public int CollectNum;
    /**
     * State and Type are ints with no allowed values listed in this class; both default to 0.
     */
    public int Type;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getFMType() {
        return FMType;
    }

    public void setFMType(int FMType) {
        this.FMType = FMType;
    }

    public int getReadNum() {
        return ReadNum;
    }

    public void setReadNum(int ReadNum) {
        this.ReadNum = ReadNum;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    /**
     * The getter name repeats Is because the is-prefix convention is applied to a field already
     * named IsTop.
     */
    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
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

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    public int getLikeUpNum() {
        return LikeUpNum;
    }

    public void setLikeUpNum(int LikeUpNum) {
        this.LikeUpNum = LikeUpNum;
    }

    public int getCollectNum() {
        return CollectNum;
    }

    public void setCollectNum(int CollectNum) {
        this.CollectNum = CollectNum;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

}
