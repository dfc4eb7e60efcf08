/*
 * Models a banner-list response: a status code, a message and a list of DataBean entries, one per
 * banner. Field names match the keys in the sample response exactly, including capitalization, so
 * a mapper that binds by name can fill them without renaming. getData returns the list reference
 * itself, so adding to or clearing that list changes this object's data.
 */
package com.teltelix.aiyuehealth.bean;

import java.util.List;

public class PatientShowBanner {

    /**
     * data : [{"AddTime":"2018-01-02T14:47:49","AddUserGuid":"e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7","BelongID":0,"FLnkID":"","IsCancel":false,"IsDelete":false,"Mark":"20101","OrderID":2,"PhotoUrl":"jpg/7160aa7c-35bd-4229-b3d4-a79126d9069b.jpg","Title":"Banner2","Type":2,"UpdateTime":"2018-01-02T14:47:49","UpdateUserGuid":"e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7","Value":"fdf"},{"AddTime":"2018-01-02T14:47:32","AddUserGuid":"e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7","BelongID":0,"FLnkID":"","IsCancel":false,"IsDelete":false,"Mark":"","OrderID":1,"PhotoUrl":"jpg/847f0f20-95d5-4ab6-92d6-c3e8f9a74b27.jpg","Title":"Banner1","Type":1,"UpdateTime":"2018-01-02T14:47:32","UpdateUserGuid":"e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7","Value":"dfdf"}]
     * msg : 成功
     * status : 200
     */

    public String msg;
    public int status;
    /**
     * data stays null until set, so callers must null-check before iterating; a missing list and
     * an empty one are not the same case.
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
     * A static nested class, so entries can be created without an outer instance; each carries
     * audit fields, flags, ordering, display fields and a free-form value.
     */
    public static class DataBean {
        /**
         * AddTime : 2018-01-02T14:47:49
         * AddUserGuid : e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7
         * BelongID : 0
         * FLnkID :
         * IsCancel : false
         * IsDelete : false
         * Mark : 20101
         * OrderID : 2
         * PhotoUrl : jpg/7160aa7c-35bd-4229-b3d4-a79126d9069b.jpg
         * Title : Banner2
         * Type : 2
         * UpdateTime : 2018-01-02T14:47:49
         * UpdateUserGuid : e2ad9e83-7fe7-4926-a5ef-f9ed7ed432c7
         * Value : fdf
         */

        public String AddTime;
        /**
         * AddTime and UpdateTime, like AddUserGuid and UpdateUserGuid, stay raw text; this class
         * does no date or id parsing.
         */
        public String AddUserGuid;
        public int BelongID;
        public String FLnkID;
        /**
         * IsCancel and IsDelete default to false and have only the isIs-prefixed getters here,
         * unlike UserBean in MyMeBean, which adds a second pair.
         */
        public boolean IsCancel;
        public boolean IsDelete;
        /**
         * Mark is a String even though the sample value is all digits, so numeric comparisons need
         * parsing.
         */
        public String Mark;
        /**
         * OrderID is an int, and the sample lists the entry with OrderID 2 ahead of OrderID 1.
         * Ascending display order therefore has to come from sorting by this field, which this
         * class does not do.
         */
        public int OrderID;
        /**
         * In the sample, PhotoUrl is a relative path rather than a full URL.
         */
        public String PhotoUrl;
        public String Title;
        public int Type;
        public String UpdateTime;
        public String UpdateUserGuid;
        public String Value;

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

        public int getBelongID() {
            return BelongID;
        }

        public void setBelongID(int BelongID) {
            this.BelongID = BelongID;
        }

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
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

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String PhotoUrl) {
            this.PhotoUrl = PhotoUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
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

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
