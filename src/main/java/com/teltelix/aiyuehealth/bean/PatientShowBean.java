/*
 * Holds one response made of a status code, a message and a list of entries, each entry describing
 * a menu item by id, name, icon, path and order, plus add and update audit fields. The outer class
 * and its nested DataBean are plain mutable holders: every getter returns its public field and
 * every setter overwrites it, with no validation, copying or defaults beyond Java's own (null for
 * strings and the list, 0 for ints, false for booleans). The field names match the keys in the
 * sample comment on DataBean.
 */
package com.teltelix.aiyuehealth.bean;

import java.util.List;

public class PatientShowBean {


    /**
     * The list stays null until it is set, so readers must check it before iterating; setData
     * stores the given list reference itself.
     */
    public List<DataBean> data;
    public String msg;
    /**
     * Status code with no range check here; an instance that was never filled reports 0.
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
     * Static nested, so entries can be created without an outer PatientShowBean; each one is a
     * single element of data.
     */
    public static class DataBean {
        /**
         * AddTime : /Date(-62135596800000+0000)/
         * AddUserGuid : AYUserGuid
         * BelongID : 3
         * FLnkID : MenuID
         * IsCancel : true
         * IsDelete : true
         * MenuID : 0
         * MenuIcon : MenuIcon
         * MenuName : MenuName
         * MenuPath : MenuPath
         * OrderID : 0
         * UpdateTime : /Date(-62135596800000+0000)/
         * UpdateUserGuid : UpdateUserGuid
         */

        public String AddTime;
        public String AddUserGuid;
        /**
         * An int with sample value 3; this class gives it no meaning and checks no range.
         */
        public int BelongID;
        /**
         * FLnkID is a String while MenuID is an int, so the two ids cannot be compared directly
         * without conversion.
         */
        public String FLnkID;
        /**
         * Both flags default to false when the key is absent, which reads the same as an explicit
         * false.
         */
        public boolean IsCancel;
        public boolean IsDelete;
        public int MenuID;
        public String MenuIcon;
        public String MenuName;
        public String MenuPath;
        /**
         * Stored only; no sorting by OrderID happens in this class, so the list keeps whatever
         * order it was given.
         */
        public int OrderID;
        /**
         * Kept as the raw text shown in the sample; no date parsing happens here, so callers must
         * parse AddTime and UpdateTime themselves.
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

        /**
         * Named isIsCancel because the is-prefix getter convention is applied to a field that
         * already starts with Is; isIsDelete follows the same pattern.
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

        public int getMenuID() {
            return MenuID;
        }

        public void setMenuID(int MenuID) {
            this.MenuID = MenuID;
        }

        public String getMenuIcon() {
            return MenuIcon;
        }

        public void setMenuIcon(String MenuIcon) {
            this.MenuIcon = MenuIcon;
        }

        public String getMenuName() {
            return MenuName;
        }

        public void setMenuName(String MenuName) {
            this.MenuName = MenuName;
        }

        public String getMenuPath() {
            return MenuPath;
        }

        public void setMenuPath(String MenuPath) {
            this.MenuPath = MenuPath;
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
