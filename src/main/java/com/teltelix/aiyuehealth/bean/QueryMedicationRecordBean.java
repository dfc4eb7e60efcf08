/*
 * Holds one medication record as a name, a link id, a sequence number, a date string and an
 * amount, with plain getters and setters over public fields.
 */
package com.teltelix.aiyuehealth.bean;

public class QueryMedicationRecordBean {


    /**
     * DrugName : DrugName
     * FLnkID : FLnkID
     * NO : 0
     * YYDate : /Date(-62135596800000+0000)/
     * YYNum : 0.0
     */

    public String DrugName;
    public String FLnkID;
    /**
     * Int sequence number; it defaults to 0, so a missing value looks the same as a real 0.
     */
    public int NO;
    /**
     * Kept as unparsed text in the sample's format.
     */
    public String YYDate;
    /**
     * A double, so fractional amounts such as 0.5 are kept.
     */
    public double YYNum;

    public String getDrugName() {
        return DrugName;
    }

    public void setDrugName(String DrugName) {
        this.DrugName = DrugName;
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

    public String getYYDate() {
        return YYDate;
    }

    public void setYYDate(String YYDate) {
        this.YYDate = YYDate;
    }

    public double getYYNum() {
        return YYNum;
    }

    public void setYYNum(double YYNum) {
        this.YYNum = YYNum;
    }
}
