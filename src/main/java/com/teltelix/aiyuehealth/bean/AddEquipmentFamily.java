/*
 * Carries one device record: identifiers, names, bind count, audit fields and flags. They are held
 * in public fields that also have getter and setter pairs. No method does more than read or write
 * one field, so no value is checked or converted and the fields and accessors are interchangeable.
 * IsCancel and IsDelete each have two accessor pairs over the same field.
 */
package com.teltelix.aiyuehealth.bean;

/**
 * 添加设备返回
 */

public class AddEquipmentFamily {

    /**
     * ID, BindNum, UserNo and IsBind are ints that default to 0, so an unset value cannot be told
     * apart from a real 0.
     */
    public int ID;
    public String DeviceSN;
    public String DeviceName;
    public String DeviceGuid;
    public String AYUserGuid;
    public String FLnkID;
    public int BindNum;
    /**
     * AddTime and UpdateTime are plain Strings with no parsing or format check here.
     */
    public String AddTime;
    public String AddUserGuid;
    public String UpdateTime;
    public String UpdateUserGuid;
    public String Name;
    public String FamilyGuid;
    public int UserNo;
    public boolean IsCancel;
    public boolean IsDelete;
    public String type;
    /**
     * IsBind is an int while IsCancel and IsDelete are booleans; getIsBind returns the raw number
     * with no mapping.
     */
    public int IsBind;
    /**
     * Shares its name with the isSwipeReveal() getter, which Java allows because fields and
     * methods live in separate namespaces; it defaults to false.
     */
    public boolean isSwipeReveal;

    public boolean isSwipeReveal() {
        return isSwipeReveal;
    }

    public void setSwipeReveal(boolean swipeReveal) {
        isSwipeReveal = swipeReveal;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDeviceSN() {
        return DeviceSN;
    }

    public void setDeviceSN(String DeviceSN) {
        this.DeviceSN = DeviceSN;
    }

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String DeviceName) {
        this.DeviceName = DeviceName;
    }

    public String getDeviceGuid() {
        return DeviceGuid;
    }

    public void setDeviceGuid(String DeviceGuid) {
        this.DeviceGuid = DeviceGuid;
    }

    public String getAYUserGuid() {
        return AYUserGuid;
    }

    public void setAYUserGuid(String AYUserGuid) {
        this.AYUserGuid = AYUserGuid;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public int getBindNum() {
        return BindNum;
    }

    public void setBindNum(int BindNum) {
        this.BindNum = BindNum;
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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFamilyGuid() {
        return FamilyGuid;
    }

    public void setFamilyGuid(String FamilyGuid) {
        this.FamilyGuid = FamilyGuid;
    }

    public int getUserNo() {
        return UserNo;
    }

    public void setUserNo(int UserNo) {
        this.UserNo = UserNo;
    }

    /**
     * isIsCancel/setIsCancel and isCancel/setCancel read and write the same IsCancel field; by
     * JavaBeans naming they appear as two properties, isCancel and cancel.
     */
    public boolean isIsCancel() {
        return IsCancel;
    }

    public void setIsCancel(boolean IsCancel) {
        this.IsCancel = IsCancel;
    }

    /**
     * isIsDelete/setIsDelete shares IsDelete with isDelete/setDelete, so a value written through
     * either pair shows in both.
     */
    public boolean isIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public int getIsBind() {
        return IsBind;
    }

    public void setIsBind(int IsBind) {
        this.IsBind = IsBind;
    }


    /**
     * Second accessor pair over IsDelete, exposed as the bean property delete.
     */
    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public boolean isCancel() {
        return IsCancel;
    }

    public void setCancel(boolean cancel) {
        IsCancel = cancel;
    }
}
