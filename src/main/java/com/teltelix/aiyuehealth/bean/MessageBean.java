/*
 * Carries one message record in public fields, each with a getter and setter that only return or
 * assign it. Nothing is validated or converted, so reading or writing a field directly or through
 * its accessor gives the same value. Unset Strings stay null, the int Type stays 0 and timedata
 * stays false.
 */
package com.teltelix.aiyuehealth.bean;

public class MessageBean {
    public String SendGuid;
    public String ToGuid;
    /**
     * Type is a numeric code, while Stringtype and msgtype below hold further type values as text;
     * nothing in this class keeps the three in step.
     */
    public int Type;
    public String Mesg;
    public String Date;
    public String Content;
    public String BenrenPhotoUrl;//本人头像
    public String FLnkID;
    /**
     * Prices is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    public String Prices;
    public String GoodsGuid;
    public String isboolaneal;
    public String phones;
    public String Stringtype;
    public String msgtype;//信息类型
    public String Dataes;
   public   boolean  timedata;

    /**
     * A boolean property takes the is prefix for its getter, so this accessor pair is isTimedata
     * and setTimedata.
     */
    public boolean isTimedata() {
        return timedata;
    }

    public void setTimedata(boolean timedata) {
        this.timedata = timedata;
    }

    public String getDataes() {
        return Dataes;
    }

    public void setDataes(String dataes) {
        Dataes = dataes;
    }

    public String getIsboolaneal() {
        return isboolaneal;
    }

    public void setIsboolaneal(String isboolaneal) {
        this.isboolaneal = isboolaneal;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getStringtype() {
        return Stringtype;
    }

    public void setStringtype(String stringtype) {
        Stringtype = stringtype;
    }

    public String getPrices() {
        return Prices;
    }

    public void setPrices(String prices) {
        Prices = prices;
    }

    public String getGoodsGuid() {
        return GoodsGuid;
    }

    public void setGoodsGuid(String goodsGuid) {
        GoodsGuid = goodsGuid;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getBenrenPhotoUrl() {
        return BenrenPhotoUrl;
    }

    public void setBenrenPhotoUrl(String benrenPhotoUrl) {
        BenrenPhotoUrl = benrenPhotoUrl;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    /**
     * The parameter has the field's exact name, so this is required; a bare FLnkID = FLnkID would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSendGuid() {
        return SendGuid;
    }

    public void setSendGuid(String sendGuid) {
        SendGuid = sendGuid;
    }

    public String getToGuid() {
        return ToGuid;
    }

    public void setToGuid(String toGuid) {
        ToGuid = toGuid;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }


    public String getMesg() {
        return Mesg;
    }

    public void setMesg(String mesg) {
        Mesg = mesg;
    }


    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }


}
