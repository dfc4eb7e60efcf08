/*
 * Holds one shipping address entry, made up of province and city, street address, recipient name,
 * phone, a default flag, an FLnkID and a number NO. The values sit in public fields with plain
 * accessors, and none of them is validated.
 */
package com.teltelix.aiyuehealth.bean;

public class AddShippingAddressBean {

    public String ProvinceCity;
    public String FLnkID;
    /**
     * Defaults to false; isIsDefault exposes it as the bean property isDefault.
     */
    public boolean IsDefault;
    public String Name;
    //地址
    public String Address;
    //电话
    public String TelPhone;
    /**
     * An int that defaults to 0, with no range enforced.
     */
    public int NO;

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public String getProvinceCity() {
        return ProvinceCity;
    }

    public void setProvinceCity(String ProvinceCity) {
        this.ProvinceCity = ProvinceCity;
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

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
