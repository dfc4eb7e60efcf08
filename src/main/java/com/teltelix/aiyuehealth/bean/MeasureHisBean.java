/*
 * Holds one measurement history record with Sex and DeviceType as ints and every other value as a
 * String. Which reading fields carry data depends on DeviceType, per the code list in the header,
 * yet nothing in the class checks that, so all fields can be set together. The accessors only
 * store and return values, with no parsing, rounding or unit conversion.
 */
package com.teltelix.aiyuehealth.bean;

//"Name": "Test",  //姓名
//        "Age": "1984", //年龄
//        "Sex": 2, //性别
//        "MeasureTime": "2016-07-20 13:34:20",  // 测量时间
//        "DeviceType": 4, //设备类型 1:血压（低压：80&高压:120） 2:血氧（血氧结果：100；心率：100） 3:体脂仪（体重：80.5KG；阻抗：510） 4:血糖仪（血糖：9mmol/L）
//        "LBloodPressure": "",  //低压
//        "HBloodPressure": "",  //高压
//        "XYResult": "",  //血氧结果
//        "HeartRate": "",  //心率
//        "Height": "", //身高cm（体脂仪）
//        "Weight": "", //体重kg（体脂仪）
//        "Impedance": "", //阻抗（体脂仪）
//        "XTResult": "9", //血糖

public class MeasureHisBean {

    /**
     * Name : Test
     * Age : 1984
     * Sex : 2
     * MeasureTime : 2016-07-20 13:34:20
     * DeviceType : 4
     * LBloodPressure :
     * HBloodPressure :
     * XYResult :
     * HeartRate :
     * Height :
     * Weight :
     * Impedance :
     * XTResult : 9
     * BloodGlucose:
     */

    public String Name;
    public String Age;
    /**
     * Sex is an int here and reads 0 when unset, while MeasureDataBean holds Sex as a String.
     */
    public int Sex;
    public String MeasureTime;
    /**
     * An int DeviceType reads 0 when absent, which is outside the codes 1 to 4 in the header.
     */
    public int DeviceType;
    public String LBloodPressure;
    public String HBloodPressure;
    public String XYResult;
    public String HeartRate;
    /**
     * Height, Weight and Impedance are text, so code that converts Weight must expect decimal
     * forms such as 80.5 as well as empty strings.
     */
    public String Height;
    public String Weight;
    public String Impedance;
    /**
     * XTResult and BloodGlucose are separate fields for glucose values; setting one leaves the
     * other as it was.
     */
    public String XTResult;
    public String BloodGlucose;

    public String getBloodGlucose() {
        return BloodGlucose;
    }

    /**
     * Stores the text unchanged, null included.
     */
    public void setBloodGlucose(String BloodGlucose) {
        this.BloodGlucose = BloodGlucose;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String Age) {
        this.Age = Age;
    }

    public int getSex() {
        return Sex;
    }

    /**
     * No range check is made, so any int is accepted.
     */
    public void setSex(int Sex) {
        this.Sex = Sex;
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

    /**
     * Any int is stored, and a value outside 1 to 4 is kept as is.
     */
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

    public String getHeight() {
        return Height;
    }

    public void setHeight(String Height) {
        this.Height = Height;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String Weight) {
        this.Weight = Weight;
    }

    public String getImpedance() {
        return Impedance;
    }

    public void setImpedance(String Impedance) {
        this.Impedance = Impedance;
    }

    public String getXTResult() {
        return XTResult;
    }

    public void setXTResult(String XTResult) {
        this.XTResult = XTResult;
    }
}
