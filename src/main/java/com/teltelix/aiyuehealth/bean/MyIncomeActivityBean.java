/*
 * Represents one income record with nickname, photo, time, order number, direction flag, sequence
 * number and amount. All are held in public fields with pass-through accessors.
 */
package com.teltelix.aiyuehealth.bean;

public class MyIncomeActivityBean {
       public String NickName;//昵称
    public String PhotoUrl;
    public String Date;//时间
    public String OrderNo;//订单号
    /**
     * Flag is an int, so values other than the two noted codes are not rejected here.
     */
    public int Flag;//0加1减
    public int NO;
    /**
     * YJAmount is a double, so a value such as 0.1 is stored only approximately; format it before
     * showing it.
     */
    public double YJAmount;//佣金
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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }

    public double getYJAmount() {
        return YJAmount;
    }

    public void setYJAmount(double YJAmount) {
        this.YJAmount = YJAmount;
    }
}
