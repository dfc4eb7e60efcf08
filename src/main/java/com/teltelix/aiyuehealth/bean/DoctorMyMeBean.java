/*
 * Holds one parsed reply made of a message, a numeric status and two nested records: a UserBean
 * with account and device fields, and a DetailBean with further profile fields. All fields in the
 * outer class and in both nested classes are public, and each getter or setter only reads or
 * writes its own field, with no checks, copies or conversions. The nested records are static
 * classes, so they are created on their own and attached through setUser and setDetail; until
 * then, user and detail stay null. Each nested record keeps its own FLnkID, AddTime and
 * UpdateTime, and nothing here keeps those in step.
 */
package com.teltelix.aiyuehealth.bean;

public class DoctorMyMeBean {


    /**
     * user : {"AddTime":"2016-10-31 18:30:29","ChannelNo":"1","ClientType":1,"DeviceManufacturer":null,"DeviceNo":null,"DeviceType":null,"FLnkID":"201631","IMEI":null,"IsCancel":false,"IsDelete":false,"MobileNo":"","MyCode":"","NickName":"","OsVersion":null,"PackageName":null,"PassWord":null,"PhotoUrl":"","RegID":31,"Sex":0,"UpdateTime":"2016-10-31 18:30:29"}
     * detail : {"AYUserGuid":"","AddTime":"2016-10-31 18:30:34","AddUserGuid":null,"FLnkID":"11111111","HospitalID":0,"IsCancel":false,"IsDelete":false,"State":0,"UpdateTime":"2016-10-31 18:30:34","UpdateUserGuid":null,"YSJS":"1","YSZX":"1","ZYCH":1,"ZYKS":"1","ZZPhotos":"1"}
     * msg : Token未失效!
     * status : 200
     */

    public UserBean user;
    /**
     * Null until set. getDetail hands back this same object, so edits made through it change this
     * reply.
     */
    public DetailBean detail;
    public String msg;
    /**
     * An int primitive, so it reads 0 when never set; the sample payload holds 200.
     */
    public int status;

    /**
     * Returns the stored UserBean itself, or null if none was set.
     */
    public UserBean getUser() {
        return user;
    }

    /**
     * Stores the given UserBean itself, not a copy; passing null clears it.
     */
    public void setUser(UserBean user) {
        this.user = user;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Stores the given DetailBean by reference, so later edits to that object show through
     * getDetail.
     */
    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check is made, so any int is stored.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The account and device record. Its String fields read as null and its int fields as 0 when
     * absent, which matches the null device fields shown in the sample.
     */
    public static class UserBean {
        /**
         * AddTime : 2016-10-31 18:30:29
         * ChannelNo : 1
         * ClientType : 1
         * DeviceManufacturer : null
         * DeviceNo : null
         * DeviceType : null
         * FLnkID : 201631
         * IMEI : null
         * IsCancel : false
         * IsDelete : false
         * MobileNo :
         * MyCode :
         * NickName :
         * OsVersion : null
         * PackageName : null
         * PassWord : null
         * PhotoUrl :
         * RegID : 31
         * Sex : 0
         * UpdateTime : 2016-10-31 18:30:29
         */

        public String AddTime;
        /**
         * ChannelNo is held as text even though the sample value looks numeric, while ClientType
         * beside it is an int.
         */
        public String ChannelNo;
        public int ClientType;
        public String DeviceManufacturer;
        public String DeviceNo;
        public String DeviceType;
        public String FLnkID;
        /**
         * The device identifier is kept as plain text, and nothing here checks its length or form.
         */
        public String IMEI;
        /**
         * IsCancel and IsDelete read false unless set, so false also stands for a missing value.
         */
        public boolean IsCancel;
        public boolean IsDelete;
        public String MobileNo;
        public String MyCode;
        public String NickName;
        public String OsVersion;
        public String PackageName;
        public String PassWord;
        public String PhotoUrl;
        /**
         * RegID is capitalised here, while LogeBean holds a field named regID in lower case, so
         * the two classes do not share a key name.
         */
        public int RegID;
        /**
         * Sex is held as an int here, while MeasureDataBean holds a field of the same name as a
         * String.
         */
        public int Sex;
        public String UpdateTime;

        public String getAddTime() {
            return AddTime;
        }

        /**
         * Takes the time as text exactly as given; no parsing or format check happens.
         */
        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getChannelNo() {
            return ChannelNo;
        }

        public void setChannelNo(String ChannelNo) {
            this.ChannelNo = ChannelNo;
        }

        /**
         * Returns 0 when the value was never set.
         */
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
         * The getter name doubles the prefix, giving isIsCancel, because the field itself already
         * starts with Is.
         */
        public boolean isIsCancel() {
            return IsCancel;
        }

        public void setIsCancel(boolean IsCancel) {
            this.IsCancel = IsCancel;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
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
     * The second nested record, holding profile fields. Its FLnkID is separate from the one in
     * UserBean, and the sample holds different values in each.
     */
    public static class DetailBean {
        /**
         * AYUserGuid :
         * AddTime : 2016-10-31 18:30:34
         * AddUserGuid : null
         * FLnkID : 11111111
         * HospitalID : 0
         * IsCancel : false
         * IsDelete : false
         * State : 0
         * UpdateTime : 2016-10-31 18:30:34
         * UpdateUserGuid : null
         * YSJS : 1
         * YSZX : 1
         * ZYCH : 1
         * ZYKS : 1
         * ZZPhotos : 1
         */

        public String AYUserGuid;
        public String AddTime;
        public String AddUserGuid;
        public String FLnkID;
        /**
         * HospitalID and State are ints that read 0 when unset, so a real 0 cannot be told apart
         * from a missing value.
         */
        public int HospitalID;
        public boolean IsCancel;
        public boolean IsDelete;
        public int State;
        public String UpdateTime;
        public String UpdateUserGuid;
        /**
         * YSJS, YSZX, ZYKS and ZZPhotos are Strings while ZYCH is an int. The sample gives ZYCH as
         * a bare number and the others as quoted text.
         */
        public String YSJS;
        public String YSZX;
        public int ZYCH;
        public String ZYKS;
        /**
         * Kept as a single String, not a list.
         */
        public String ZZPhotos;

        public String getAYUserGuid() {
            return AYUserGuid;
        }

        public void setAYUserGuid(String AYUserGuid) {
            this.AYUserGuid = AYUserGuid;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getAddUserGuid() {
            return AddUserGuid;
        }

        public void setAddUserGuid(String AddUserGuid) {
            this.AddUserGuid = AddUserGuid;
        }

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        public int getHospitalID() {
            return HospitalID;
        }

        /**
         * Any int is accepted as is, with no range check.
         */
        public void setHospitalID(int HospitalID) {
            this.HospitalID = HospitalID;
        }

        public boolean isIsCancel() {
            return IsCancel;
        }

        public void setIsCancel(boolean IsCancel) {
            this.IsCancel = IsCancel;
        }

        public boolean isIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(boolean IsDelete) {
            this.IsDelete = IsDelete;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getUpdateUserGuid() {
            return UpdateUserGuid;
        }

        public void setUpdateUserGuid(String UpdateUserGuid) {
            this.UpdateUserGuid = UpdateUserGuid;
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

        public int getZYCH() {
            return ZYCH;
        }

        public void setZYCH(int ZYCH) {
            this.ZYCH = ZYCH;
        }

        public String getZYKS() {
            return ZYKS;
        }

        public void setZYKS(String ZYKS) {
            this.ZYKS = ZYKS;
        }

        public String getZZPhotos() {
            return ZZPhotos;
        }

        public void setZZPhotos(String ZZPhotos) {
            this.ZZPhotos = ZZPhotos;
        }
    }
}
