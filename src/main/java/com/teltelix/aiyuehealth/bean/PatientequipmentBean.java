/*
 * Holds one response made of a status code, a message and a list of device entries, each entry
 * carrying a device id, brand, name, icon, type code, bind count, order and add and update audit
 * fields. The outer class and its nested DataBean are plain mutable holders: every getter returns
 * its public field and every setter overwrites it, with no validation or copying. Unset fields
 * keep Java defaults: null for strings and the list, 0 for ints, false for booleans. The field
 * names match the keys in the sample comment on DataBean.
 */
package com.teltelix.aiyuehealth.bean;

import java.util.List;

public class PatientequipmentBean {


    /**
     * Null until set; setData keeps the caller's list reference, so later changes to that list
     * show through getData.
     */
    public List<DataBean> data;
    public String msg;
    /**
     * Status code with no check here; a bean that was never filled reports 0.
     */
    public int status;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so an entry can be built on its own; each instance is one element of data.
     */
    public static class DataBean {
        /**
         * AddTime : /Date(-62135596800000+0000)/
         * AddUserGuid : AddUserGuid
         * BindNum : 0
         * DeviceBrand : DeviceBrand
         * DeviceID : DeviceID
         * DeviceIcon : DeviceIcon
         * DeviceName : DeviceName
         * DeviceType : 0
         * FLnkID : FLnkID
         * IsCancel : true
         * IsDelete : true
         * OrderID : 0
         * UpdateTime : /Date(-62135596800000+0000)/
         * UpdateUserGuid : UpdateUserGuid
         */

        public String AddTime;
        public String AddUserGuid;
        /**
         * A count with sample value 0; nothing here stops it from going negative or ties it to any
         * other field.
         */
        public int BindNum;
        public String DeviceBrand;
        /**
         * DeviceID is text while DeviceType is an int code, so the id is not parsed or checked for
         * format.
         */
        public String DeviceID;
        public String DeviceIcon;
        public String DeviceName;
        /**
         * An int code with no set of allowed values in this class; 0 is both the sample value and
         * the default when the key is missing.
         */
        public int DeviceType;
        public String FLnkID;
        /**
         * Both flags default to false when absent, so a missing key and an explicit false cannot
         * be told apart.
         */
        public boolean IsCancel;
        public boolean IsDelete;
        public int OrderID;
        /**
         * Raw text in the format shown in the sample; AddTime and UpdateTime are never parsed
         * here.
         */
        public String UpdateTime;
        public String UpdateUserGuid;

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

        public int getBindNum() {
            return BindNum;
        }

        public void setBindNum(int BindNum) {
            this.BindNum = BindNum;
        }

        public String getDeviceBrand() {
            return DeviceBrand;
        }

        public void setDeviceBrand(String DeviceBrand) {
            this.DeviceBrand = DeviceBrand;
        }

        public String getDeviceID() {
            return DeviceID;
        }

        public void setDeviceID(String DeviceID) {
            this.DeviceID = DeviceID;
        }

        public String getDeviceIcon() {
            return DeviceIcon;
        }

        public void setDeviceIcon(String DeviceIcon) {
            this.DeviceIcon = DeviceIcon;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        /**
         * The getter name repeats Is because the is-prefix convention is applied to a field
         * already named IsCancel; isIsDelete works the same way.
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

        public int getOrderID() {
            return OrderID;
        }

        public void setOrderID(int OrderID) {
            this.OrderID = OrderID;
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
    }
}
