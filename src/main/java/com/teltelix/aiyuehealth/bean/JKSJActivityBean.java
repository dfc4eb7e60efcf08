/*
 * Holds one measurement record with a name, a time string, an int DeviceType code and reading
 * fields kept as text, plus an untyped BloodGlucose. Which reading fields matter depends on
 * DeviceType, per the code list in the header, but the class does not enforce that pairing, so any
 * field may be set whatever the type. The accessors only read and write their fields, with no
 * parsing or unit conversion.
 */
package com.teltelix.aiyuehealth.bean;

//"Name": "111122", 	//姓名
//        "MeasureTime": "2017-08-08 11:42:28", 	//测量时间
//        "DeviceType": 3, 	//设备类型 1:血压（低压：80&高压:120） 2:血氧（血氧结果：100；心率：100） 3:体脂仪（体重：80.5KG；阻抗：510） 4:血糖仪（血糖：9mmol/L）
//        "LBloodPressure": "80",  	//低压
//        "HBloodPressure": "120",  	//高压
//        "XYResult": "100", 	//血氧结果
//        "HeartRate": "100", 	//心率
//        "Height": null, 	//身高cm （体脂仪）
//        "Weight": "80.5", 	//体重kg（体脂仪）
//        "Impedance": "510",   //阻抗（体脂仪）
//        "XTResult":9 	//血糖

public class JKSJActivityBean {

    /**
     * Name : 111122
     * MeasureTime : 2017-08-08 11:42:28
     * DeviceType : 3
     * LBloodPressure : 80
     * HBloodPressure : 120
     * XYResult : 100
     * HeartRate : 100
     * XTResult : 9
     * BloodGlucose : null
     */

    public String Name;
    public String MeasureTime;
    /**
     * An int, so a missing type reads 0, which matches none of the codes 1 to 4 listed in the
     * header.
     */
    public int DeviceType;
    /**
     * The readings are Strings, so a caller must parse them, and allow for null or empty text,
     * before doing any arithmetic.
     */
    public String LBloodPressure;
    public String HBloodPressure;
    public String XYResult;
    public String HeartRate;
    /**
     * XTResult is text here, although the header example shows it as a bare number, 9.
     */
    public String XTResult;
    /**
     * Typed as Object, so any assigned value is kept without conversion; callers must check its
     * runtime type before use.
     */
    public Object BloodGlucose;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMeasureTime() {
        return MeasureTime;
    }

    public void setMeasureTime(String MeasureTime) {
        this.MeasureTime = MeasureTime;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getLBloodPressure() {
        return LBloodPressure;
    }

    public void setLBloodPressure(String LBloodPressure) {
        this.LBloodPressure = LBloodPressure;
    }

    public String getHBloodPressure() {
        return HBloodPressure;
    }

    public void setHBloodPressure(String HBloodPressure) {
        this.HBloodPressure = HBloodPressure;
    }

    public String getXYResult() {
        return XYResult;
    }

    public void setXYResult(String XYResult) {
        this.XYResult = XYResult;
    }

    public String getHeartRate() {
        return HeartRate;
    }

    public void setHeartRate(String HeartRate) {
        this.HeartRate = HeartRate;
    }

    public String getXTResult() {
        return XTResult;
    }

    public void setXTResult(String XTResult) {
        this.XTResult = XTResult;
    }

    public Object getBloodGlucose() {
        return BloodGlucose;
    }

    public void setBloodGlucose(Object BloodGlucose) {
        this.BloodGlucose = BloodGlucose;
    }
}
