/*
 * Holds one parsed reply with a message, a numeric status and a list of key and value rows, each a
 * DataBean. Every field is public and each accessor only reads or writes its field, so the list
 * arrives and leaves as the same object, with no copying. Each row pairs a KeyName with a KeyValue
 * alongside bookkeeping fields. No lookup method is provided, so finding a value by its name means
 * walking data and matching KeyName.
 */
package com.teltelix.aiyuehealth.bean;

import java.util.List;

public class GYMEBean {


    /**
     * data : [{"AddTime":"2017-07-19 18:30:29","AddUserGuid":null,"FLnkID":"201707","IsCancel":false,"IsDelete":false,"KeyName":"Tel","KeyValue":"","OrderID":1,"UpdateTime":"2017-07-19 18:30:29","UpdateUserGuid":null}]
     * msg : Token未失效!
     * status : 200
     */

    public String msg;
    /**
     * An int status reads 0 when unset; the sample holds 200.
     */
    public int status;
    /**
     * Stays null until set, and getData returns this list itself.
     */
    public List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested row type, so rows can exist apart from any reply.
     */
    public static class DataBean {
        /**
         * AddTime : 2017-07-19 18:30:29
         * AddUserGuid : null
         * FLnkID : 201707
         * IsCancel : false
         * IsDelete : false
         * KeyName : Tel
         * KeyValue :
         * OrderID : 1
         * UpdateTime : 2017-07-19 18:30:29
         * UpdateUserGuid : null
         */

        public String AddTime;
        public String AddUserGuid;
        public String FLnkID;
        public boolean IsCancel;
        public boolean IsDelete;
        /**
         * KeyName and KeyValue are free text. Duplicate KeyName values are not prevented here, so
         * a search over data may find more than one match.
         */
        public String KeyName;
        public String KeyValue;
        /**
         * OrderID is an int held as given and defaults to 0; no ordering is applied to data here.
         */
        public int OrderID;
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

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        /**
         * The getter name doubles the prefix because the field is itself named IsCancel.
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

        public String getKeyName() {
            return KeyName;
        }

        public void setKeyName(String KeyName) {
            this.KeyName = KeyName;
        }

        public String getKeyValue() {
            return KeyValue;
        }

        public void setKeyValue(String KeyValue) {
            this.KeyValue = KeyValue;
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
