/*
 * Holds one cart line: the goods ids, name and photo, the unit Price and Discount, a string array,
 * a quantity, a selection flag and an int named biaoji. Each getter returns its public field and
 * each setter overwrites it; the class does no arithmetic and enforces no ranges, so totals and
 * limits are left to the code that reads these values.
 */
package com.teltelix.aiyuehealth.bean;

public class ShippingCarteditBean {
     public String FLnkID;
    public String GoodsGuid;
     public String Name;
    public String Photo;
    public int No;
    /**
     * Price and Discount are plain ints with no scale or currency applied here; any line total has
     * to be computed outside from Price, Discount and GoodNum.
     */
    public int Price;
    public int Discount;

    /**
     * setPeisongArray stores the caller's array and getPeisongArray hands back that same array, so
     * writing into it through either side changes what the bean holds.
     */
    public String[] PeisongArray;
    /**
     * No lower bound is enforced, so 0 or negative counts pass through setGoodNum.
     */
    public int GoodNum;
    /**
     * The getter is getCheck rather than isCheck; the value defaults to false until set.
     */
    public boolean Check;
    /**
     * An int marker with no rules in this class; it defaults to 0.
     */
    public int biaoji;

    public int getBiaoji() {
        return biaoji;
    }

    public void setBiaoji(int biaoji) {
        this.biaoji = biaoji;
    }

    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }
    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }
    public int getGoodNum() {
        return GoodNum;
    }

    public void setGoodNum(int GoodNum) {
        this.GoodNum = GoodNum;
    }
    public String[] getPeisongArray() {
        return PeisongArray;
    }

    public void setPeisongArray(String[] PeisongArray) {
        this.PeisongArray = PeisongArray;
    }

    public int getNo() {
        return No;
    }

    public void setNo(int No) {
        this.No = No;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getGoodsGuid() {
        return GoodsGuid;
    }

    public void setGoodsGuid(String GoodsGuid) {
        this.GoodsGuid = GoodsGuid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }
}
