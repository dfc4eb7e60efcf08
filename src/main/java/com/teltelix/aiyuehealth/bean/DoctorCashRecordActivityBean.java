/*
 * Holds one cash record row with a date string, an int state, an int amount and a sequence number,
 * all public and reached through plain getters and setters.
 */
package com.teltelix.aiyuehealth.bean;

//Date": null, //时间
//        "State": 0, //状态
//        "TXAmount": 0, //今日提现金额
//        "NO": 0 //序号


public class DoctorCashRecordActivityBean {

    /**
     * Date : null
     * State : 0
     * TXAmount : 0
     * NO : 0
     */

    public String Date;
    public int State;
    /**
     * A whole-number int, so fractional amounts cannot be held here, and an absent value reads as
     * 0.
     */
    public int TXAmount;
    public int NO;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getTXAmount() {
        return TXAmount;
    }

    public void setTXAmount(int TXAmount) {
        this.TXAmount = TXAmount;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
