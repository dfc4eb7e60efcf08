/*
 * Models a profile response as a status code and message plus three nested objects: doctor
 * details, the user account and membership data. The outer class only stores references to the
 * nested beans, so detail, user and member stay null until set, and callers must check them before
 * reading their fields. The nested classes are static, so each can be created without an outer
 * MyMeBean instance. A parser can therefore fill them separately and attach them through the
 * setters.
 */
package com.teltelix.aiyuehealth.bean;

public class MyMeBean {

    public DetailBean detail;
    public UserBean user;
    public MemberBean member;
    /**
     * status is a plain int defaulting to 0; this class does not decide which values mean success.
     */
    public int status;
    public String msg;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this MyMeBean.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Doctor-side detail fields; Sex is an int code while State is text, and neither is checked
     * against a fixed set of values.
     */
    public static class DetailBean {

        public String FLnkID;
        public String HospitalID;
        public String NickName;
        public String PhotoUrl;
        public int Sex;
        public String State;
        public String YSJS;
        public String YSZX;
        public String ZYCH;

        public String getFLnkID() {
            return FLnkID;
        }

        /**
         * Every setter in this nested class reuses the capitalized field name as its parameter, so
         * each assigns through this; dropping it would leave the field untouched.
         */
        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        public String getHospitalID() {
            return HospitalID;
        }

        public void setHospitalID(String HospitalID) {
            this.HospitalID = HospitalID;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String PhotoUrl) {
            this.PhotoUrl = PhotoUrl;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getYSJS() {
            return YSJS;
        }

        public void setYSJS(String YSJS) {
            this.YSJS = YSJS;
        }

        public String getYSZX() {
            return YSZX;
        }

        public void setYSZX(String YSZX) {
            this.YSZX = YSZX;
        }

        public String getZYCH() {
            return ZYCH;
        }

        public void setZYCH(String ZYCH) {
            this.ZYCH = ZYCH;
        }
    }

    /**
     * Account record with device, registration and login fields. RegID, ClientType and Sex are
     * ints defaulting to 0; the rest are Strings defaulting to null or booleans defaulting to
     * false.
     */
    public static class UserBean {

        /**
         * AddTime and UpdateTime are kept as raw text; this class does no date parsing or
         * time-zone handling.
         */
        public String AddTime;
        public String ChannelNo;
        public int ClientType;
        public String DeviceManufacturer;
        public String DeviceNo;
        public String DeviceType;
        public String FLnkID;
        public String IMEI;
        public boolean IsCancel;
        public boolean IsDelete;
        public String MobileNo;
        public String MyCode;
        public String NickName;
        public String OsVersion;
        public String PackageName;
        public String PassWord;
        public String PhotoUrl;
        public int RegID;
        public int Sex;
        public String UpdateTime;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getChannelNo() {
            return ChannelNo;
        }

        public void setChannelNo(String ChannelNo) {
            this.ChannelNo = ChannelNo;
        }

        public int getClientType() {
            return ClientType;
        }

        public void setClientType(int ClientType) {
            this.ClientType = ClientType;
        }

        public String getDeviceManufacturer() {
            return DeviceManufacturer;
        }

        public void setDeviceManufacturer(String DeviceManufacturer) {
            this.DeviceManufacturer = DeviceManufacturer;
        }

        public String getDeviceNo() {
            return DeviceNo;
        }

        public void setDeviceNo(String DeviceNo) {
            this.DeviceNo = DeviceNo;
        }

        public String getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(String DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        public String getIMEI() {
            return IMEI;
        }

        public void setIMEI(String IMEI) {
            this.IMEI = IMEI;
        }

        /**
         * IsCancel has two accessor pairs, isIsCancel/setIsCancel and isCancel/setCancel. Both
         * read and write the same field, so a value set through one is returned by the other.
         */
        public boolean isIsCancel() {
            return IsCancel;
        }

        public void setIsCancel(boolean IsCancel) {
            this.IsCancel = IsCancel;
        }

        public boolean isCancel() {
            return IsCancel;
        }

        /**
         * Unlike setIsCancel, this parameter's name differs from the field's, so the assignment
         * needs no this.
         */
        public void setCancel(boolean cancel) {
            IsCancel = cancel;
        }

        /**
         * IsDelete follows the same pattern: isIsDelete and isDelete return the one field, and
         * setIsDelete and setDelete both overwrite it.
         */
        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public boolean isDelete() {
            return IsDelete;
        }

        public void setDelete(boolean delete) {
            IsDelete = delete;
        }

        public String getMobileNo() {
            return MobileNo;
        }

        public void setMobileNo(String MobileNo) {
            this.MobileNo = MobileNo;
        }

        public String getMyCode() {
            return MyCode;
        }

        public void setMyCode(String MyCode) {
            this.MyCode = MyCode;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getOsVersion() {
            return OsVersion;
        }

        public void setOsVersion(String OsVersion) {
            this.OsVersion = OsVersion;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getPassWord() {
            return PassWord;
        }

        public void setPassWord(String PassWord) {
            this.PassWord = PassWord;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String PhotoUrl) {
            this.PhotoUrl = PhotoUrl;
        }

        public int getRegID() {
            return RegID;
        }

        public void setRegID(int RegID) {
            this.RegID = RegID;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }

    /**
     * Membership fields are all Strings because the sample values include a percent sign and free
     * text rather than bare numbers; callers must parse them to get numeric values.
     */
    public static class MemberBean {
        /**
         * ADValue : 8.9%
         * VIPDiscount : 正在升级...
         * VIPLevel : V5
         */

        public String ADValue;
        public String VIPDiscount;
        /**
         * VIPLevel keeps the level label as text; if levels reach two digits, plain string
         * comparison would order V10 before V5, so compare the parsed number instead.
         */
        public String VIPLevel;

        public String getADValue() {
            return ADValue;
        }

        /**
         * ADValue keeps its unit inside the string, so a value like 8.9% needs the trailing %
         * removed before it can be parsed as a number.
         */
        public void setADValue(String ADValue) {
            this.ADValue = ADValue;
        }

        public String getVIPDiscount() {
            return VIPDiscount;
        }

        public void setVIPDiscount(String VIPDiscount) {
            this.VIPDiscount = VIPDiscount;
        }

        public String getVIPLevel() {
            return VIPLevel;
        }

        public void setVIPLevel(String VIPLevel) {
            this.VIPLevel = VIPLevel;
        }
    }
}
