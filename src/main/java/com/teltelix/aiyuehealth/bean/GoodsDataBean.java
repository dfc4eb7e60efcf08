/*
 * Holds one goods entry: discount and price as ints, and photo path, name, id and type as Strings,
 * each with plain getters and setters.
 */
package com.teltelix.aiyuehealth.bean;

public class GoodsDataBean {

    /**
     * Discount : 0
     * Photo : /upload/a0d6e7eb-9d69-44fe-9c10-a455d7a51906.jpg
     * Name : 拨打电话
     * Price : 128000
     * FLnkID : 201700
     * Type : 服务
     */

    public int Discount;
    public String Photo;
    public String Name;
    /**
     * Price is a whole-number int with no unit stated here. A sample value such as 128000 is
     * stored as is, and nothing here scales or formats it.
     */
    public int Price;
    public String FLnkID;
    public String Type;

    /**
     * Discount is an int, and nothing here applies it to Price.
     */
    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }
}
