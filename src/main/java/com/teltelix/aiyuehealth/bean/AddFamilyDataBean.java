/*
 * Carries one person record: birthday, sex, height, ID card, relation, phone, address and names.
 * It also holds audit fields, an order number and two boolean flags, all in public fields with
 * accessors. Every method reads or writes a single field with no check or conversion. The fields
 * ischeck, IsCancel and IsDelete each have two accessor pairs, and the pairs can be used
 * interchangeably.
 */
package com.teltelix.aiyuehealth.bean;

public class AddFamilyDataBean {

    public String Birthday;
    /**
     * Sex and SexName are both ints; SexName holds a number, not text, and no mapping between the
     * two exists here.
     */
    public int Sex;
    public int SexName;
    /**
     * Height is a String, so it carries no unit and no numeric check.
     */
    public String Height;
    public String IdCard;
    /**
     * Relation and RelationName are separate ints with separate setters; nothing keeps them
     * consistent.
     */
    public int Relation;
    public int RelationName;
    public String Telephone;
    public String Address;
    /**
     * Name and Names are independent fields; setting one leaves the other unchanged.
     */
    public String Name;
    public String Names;
    public String FLnkID;
    public String AYUserGuid;
    public String AddTime;
    public String AddUserGuid;
    public String UpdateTime;
    public String UpdateUserGuid;
    public int UserNo;
    public boolean IsCancel;
    public boolean IsDelete;
    /**
     * OrderID defaults to 0 until set.
     */
    public int OrderID;
    /**
     * isSwipeReveal and ischeck both default to false; the getter for isSwipeReveal uses a get
     * prefix rather than is.
     */
    public boolean isSwipeReveal;
    public boolean ischeck;
    public String shenfen;

    /**
     * isDelete/setDelete and isIsDelete/setIsDelete both act on IsDelete, and isCancel/setCancel
     * and isIsCancel/setIsCancel both act on IsCancel.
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
    public boolean getIsSwipeReveal() {
        return isSwipeReveal;
    }

    public void setIsSwipeReveal(boolean swipeReveal) {
        isSwipeReveal = swipeReveal;
    }
     /**
      * getIsCheck/setIsCheck and isIscheck/setIscheck all act on the single ischeck field, so a
      * value set through one is visible through the other.
      */
     public boolean getIsCheck() {
        return ischeck;
    }

    public void setIsCheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    /**
     * Returns the stored int as is; no range is enforced.
     */
    public int getSex() {
        return Sex;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getSexName() {
        return SexName;
    }

    public void setSexName(int SexName) {
        this.SexName = SexName;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String Height) {
        this.Height = Height;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public int getRelation() {
        return Relation;
    }

    public void setRelation(int Relation) {
        this.Relation = Relation;
    }

    public int getRelationName() {
        return RelationName;
    }

    public void setRelationName(int RelationName) {
        this.RelationName = RelationName;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNames() {
        return Names;
    }

    public void setNames(String Names) {
        this.Names = Names;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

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

    public int getUserNo() {
        return UserNo;
    }

    public void setUserNo(int UserNo) {
        this.UserNo = UserNo;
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

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public String getShenfen() {
        return shenfen;
    }

    public void setShenfen(String shenfen) {
        this.shenfen = shenfen;
    }
}
