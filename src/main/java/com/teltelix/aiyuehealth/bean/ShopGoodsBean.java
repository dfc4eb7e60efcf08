/*
 * Holds one goods item: its id, name, price, discount, a main photo path, a photos string and a
 * video string, stored in public fields behind plain getters and setters. The class converts
 * nothing, so values stay exactly as they were set.
 */
package com.teltelix.aiyuehealth.bean;

public class ShopGoodsBean {

    /**
     * Video :
     * Photos :
     * Price : 500000
     * Name : 测试一下
     * GoodsGuid : DCE271A3-DBAF-4B0A-8DFC-3A474C150F3B
     * MainPhoto : /goods/201812/f825924a-018e-4dc5-8f73-3f6033db9589.png
     * Discount : 0
     */

    public String Video;
    /**
     * A single String, not a list; in the sample it is empty, and Video is empty as well.
     */
    public String Photos;
    /**
     * An int with sample value 500000; no scaling or formatting is applied here.
     */
    public int Price;
    public String Name;
    public String GoodsGuid;
    /**
     * In the sample this is a path with no scheme or host, not a full address, so whatever loads
     * it must supply the rest.
     */
    public String MainPhoto;
    /**
     * An int with sample 0; this class does not apply it to Price.
     */
    public int Discount;

    public String getVideo() {
        return Video;
    }

    public void setVideo(String Video) {
        this.Video = Video;
    }

    public String getPhotos() {
        return Photos;
    }

    public void setPhotos(String Photos) {
        this.Photos = Photos;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGoodsGuid() {
        return GoodsGuid;
    }

    public void setGoodsGuid(String GoodsGuid) {
        this.GoodsGuid = GoodsGuid;
    }

    public String getMainPhoto() {
        return MainPhoto;
    }

    public void setMainPhoto(String MainPhoto) {
        this.MainPhoto = MainPhoto;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int Discount) {
        this.Discount = Discount;
    }
}
