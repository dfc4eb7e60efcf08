/*
 * Holds one parsed reply that carries a message, a numeric status and a list of dictionary rows,
 * each row a DataBean. The outer object and its rows are plain containers: every field is public,
 * and each getter or setter only reads or writes its own field, with no checks, copies or defaults
 * beyond Java's own. Nothing here assigns data, so it stays null until set, and code that walks it
 * must check for that first.
 */
package com.teltelix.aiyuehealth.bean;

import java.util.List;

public class DictBean {


    /**
     * data : [{"AddTime":"2017-07","AddUserGuid":null,"DictID":3,"DictName":"合作","DictTypeID":"JYG","FLnkID":"201707","IsCancel":false,"IsDelete":false,"Mark":"注册时选择的就医钥匙","OrderID":1,"UpdateTime":"2017-07-19 18:30:29","UpdateUserGuid":null}]
     * msg : Token未失效!
     * status : 200
     */

    public String msg;
    /**
     * An int primitive, so it reads 0 when never set; the sample payload above carries 200.
     */
    public int status;
    /**
     * Holds the list reference as given, and getData hands back that same list, so edits made
     * through it change this reply.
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show here
     * too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One dictionary row. It is static, so rows can be built and held without any outer DictBean.
     */
    public static class DataBean {
        /**
         * AddTime : 2017-07
         * AddUserGuid : null
         * DictID : 3
         * DictName : 合作
         * DictTypeID : JYG
         * FLnkID : 201707
         * IsCancel : false
         * IsDelete : false
         * Mark : 注册时选择的就医钥匙
         * OrderID : 1
         * UpdateTime : 2017-07-19 18:30:29
         * UpdateUserGuid : null
         */

        public String AddTime;
        public String AddUserGuid;
        /**
         * DictID is a primitive int, so an absent value reads as 0, while the String fields beside
         * it read as null.
         */
        public int DictID;
        public String DictName;
        public String DictTypeID;
        public String FLnkID;
        /**
         * IsCancel and IsDelete default to false when never set, so a false cannot be told apart
         * from a missing value.
         */
        public boolean IsCancel;
        public boolean IsDelete;
        public String Mark;
        /**
         * OrderID is stored as given; nothing in this class sorts rows by it or checks for
         * duplicates.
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

        public int getDictID() {
            return DictID;
        }

        public void setDictID(int DictID) {
            this.DictID = DictID;
        }

        public String getDictName() {
            return DictName;
        }

        public void setDictName(String DictName) {
            this.DictName = DictName;
        }

        public String getDictTypeID() {
            return DictTypeID;
        }

        public void setDictTypeID(String DictTypeID) {
            this.DictTypeID = DictTypeID;
        }

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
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

        public String getMark() {
            return Mark;
        }

        public void setMark(String Mark) {
            this.Mark = Mark;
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
