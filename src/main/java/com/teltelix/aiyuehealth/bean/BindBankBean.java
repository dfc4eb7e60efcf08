/*
 * Holds bank card details, namely card number, bank name, cardholder, an FLnkID and a number NO.
 * They sit in public fields with plain accessors and no validation.
 */
package com.teltelix.aiyuehealth.bean;

public class BindBankBean {

    /**
     * BankCardNumber : string
     * BankName : string
     * Cardholder : string
     * FLnkID : string
     * NO : NO
     */

    public String BankCardNumber;
    public String BankName;
    public String Cardholder;
    public String FLnkID;
    /**
     * An int that defaults to 0 until set.
     */
    public int NO;

    /**
     * The card number is kept as a String, so leading zeros and digit runs longer than a long
     * survive unchanged.
     */
    public String getBankCardNumber() {
        return BankCardNumber;
    }

    public void setBankCardNumber(String BankCardNumber) {
        this.BankCardNumber = BankCardNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getCardholder() {
        return Cardholder;
    }

    public void setCardholder(String Cardholder) {
        this.Cardholder = Cardholder;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
