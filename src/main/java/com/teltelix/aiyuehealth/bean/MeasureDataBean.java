/*
 * Holds one measurement record in which every value except OrderID is a String, including
 * DeviceType, Sex and Age. Which reading fields carry data depends on DeviceType, following the
 * code list in the header, but the class does not tie them together, so any mix of fields may be
 * set. The accessors only read and write their fields; nothing here parses numbers, checks ranges
 * or converts units.
 */
package com.teltelix.aiyuehealth.bean;

//"Name": "Test",  //姓名
//        "Age": "1984", //年龄
//        "MeasureTime": "2016-07-20 13:34:20", //测量时间
//        "DeviceType": "4",  //设备类型 1:血压（低压：80&高压:120） 2:血氧（血氧结果：100；心率：100） 3:体脂仪（体重：80.5KG；阻抗：510） 4:血糖仪（血糖：9mmol/L）
//        "LBloodPressure": "",  //低压
//        "HBloodPressure": "",  //高压
//        "XYResult": "",  //血氧结果
//        "HeartRate": "",  //心率
//        "Height": "", //身高cm（体脂仪）
//        "Weight": "", //体重kg（体脂仪）
//        "Impedance": "", //阻抗（体脂仪）
//        "XTResult": "9", //血糖
//        "OrderID":0 //

public class MeasureDataBean {

    /**
     * Name : Test
     * Age : 1984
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
     */

    public String Name;
    /**
     * Age is text, stored exactly as given, with no numeric check.
     */
    public String Age;
    public String MeasureTime;
    /**
     * DeviceType is a String here, so comparing it with the codes 1 to 4 means comparing text such
     * as "4", not ints. MeasureHisBean and JKSJActivityBean hold it as an int.
     */
    public String DeviceType;
    public String LBloodPressure;
    public String HBloodPressure;
    public String XYResult;
    public String HeartRate;
    public String Height;
    public String Weight;
    public String Impedance;
    /**
     * Glucose appears both as XTResult and as BloodGlucose. The two are separate fields, and
     * setting one leaves the other unchanged.
     */
    public String XTResult;
    /**
     * Sex, BloodGlucose and UserNo are not in the sample list above, and they read null until set.
     */
    public String Sex;
    public String BloodGlucose;
    public String UserNo;

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getBloodGlucose() {
        return BloodGlucose;
    }

    public void setBloodGlucose(String BloodGlucose) {
        this.BloodGlucose = BloodGlucose;
    }

    public String getUserNo() {
        return UserNo;
    }

    public void setUserNo(String UserNo) {
        this.UserNo = UserNo;
    }

    /**
     * Returns the int field declared below these accessors; Java allows a field to be declared
     * after the methods that use it.
     */
    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    /**
     * OrderID is the only primitive field, so it reads 0 rather than null when unset.
     */
    public int OrderID;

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

    public String getMeasureTime() {
        return MeasureTime;
    }

    public void setMeasureTime(String MeasureTime) {
        this.MeasureTime = MeasureTime;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String DeviceType) {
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
