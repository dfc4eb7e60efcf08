/*
 * Wraps a result as status, msg and a nested DataBean. The DataBean holds six text fields, YWGMS,
 * JWBS, BLS, CJQK, QTJB and JBZZ, plus audit identifiers, times and the IsCancel and IsDelete
 * flags. Both classes only store values behind public fields and getter/setter pairs; nothing
 * interprets status or validates text. Readers call getData first, which returns null until data
 * is set, and then use the DataBean accessors.
 */
package com.teltelix.aiyuehealth.bean;

/**
 * 修改，添加病例历史返回
 */

public class AddPastHistoryActivityBean {
    /**
     * Stays null until set, so callers check it before reading inner fields.
     */
    public DataBean data;
    /**
     * An int that defaults to 0; no values are defined or checked in this class.
     */
    public int status;
    public String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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
     * Static nested, so it can be created without an outer AddPastHistoryActivityBean instance.
     */
    public static class DataBean {

        /**
         * The six fields from YWGMS to JBZZ are free Strings with no length or format limits here.
         */
        public String YWGMS;
        public String JWBS;
        public String BLS;
        public String CJQK;
        public String QTJB;
        public String JBZZ;
        /**
         * AddTime and UpdateTime are Strings, not parsed dates.
         */
        public String AddTime;
        public String AddUserGuid;
        public String UpdateTime;
        public String UpdateUserGuid;
        /**
         * FLnkID, FamilyGuid and AYUserGuid are separate Strings; no link between them is
         * enforced.
         */
        public String FLnkID;
        public String FamilyGuid;
        public String AYUserGuid;
        /**
         * Both flags default to false.
         */
        public boolean IsCancel;
        public boolean IsDelete;

        public String getYWGMS() {
            return YWGMS;
        }

        public void setYWGMS(String YWGMS) {
            this.YWGMS = YWGMS;
        }

        public String getJWBS() {
            return JWBS;
        }

        public void setJWBS(String JWBS) {
            this.JWBS = JWBS;
        }

        public String getBLS() {
            return BLS;
        }

        public void setBLS(String BLS) {
            this.BLS = BLS;
        }

        public String getCJQK() {
            return CJQK;
        }

        public void setCJQK(String CJQK) {
            this.CJQK = CJQK;
        }

        public String getQTJB() {
            return QTJB;
        }

        public void setQTJB(String QTJB) {
            this.QTJB = QTJB;
        }

        public String getJBZZ() {
            return JBZZ;
        }

        public void setJBZZ(String JBZZ) {
            this.JBZZ = JBZZ;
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

        public String getFLnkID() {
            return FLnkID;
        }

        public void setFLnkID(String FLnkID) {
            this.FLnkID = FLnkID;
        }

        public String getFamilyGuid() {
            return FamilyGuid;
        }

        public void setFamilyGuid(String FamilyGuid) {
            this.FamilyGuid = FamilyGuid;
        }

        public String getAYUserGuid() {
            return AYUserGuid;
        }

        public void setAYUserGuid(String AYUserGuid) {
            this.AYUserGuid = AYUserGuid;
        }

        /**
         * isIsCancel and isIsDelete appear under JavaBeans naming as the properties isCancel and
         * isDelete.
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
    }
}
