/*
 * Holds one saved item, which the field notes describe as an article, audio, video or package,
 * plus two boolean flags for list display. All fields are public and every getter or setter only
 * returns or assigns its field. The flags chec and chec1 can therefore be toggled through either
 * path.
 */
package com.teltelix.aiyuehealth.bean;

public class MyCollectionBean {
    public String ArticleGuid;//文章/音频/视频的Guid
    public String Title;//标题
    public String Date;//收藏时间
    public String FLnkID;
    public String FMRes;//封面图标
    public int FMType;
    /**
     * Discount is an int rather than a boolean, so the caller decides which numbers count as
     * discounted; it defaults to 0.
     */
    public int Discount;//是否打折
    public String Name;//医生名字
    public String GoodsGuid;//套餐的Guid
    /**
     * Price is a whole number here, while ReadNum below is text; MyCollectionBean1 holds ReadNum
     * as an int, so copying between the two classes needs a conversion.
     */
    public int Price;//价格
    public int NO;//排序
    public String Photo;

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    /**
     * These accessors use chec and chec1 before the fields are declared further down, which Java
     * allows because field order inside a class does not restrict method bodies.
     */
    public boolean isChec() {
        return chec;
    }

    public void setChec(boolean chec) {
        this.chec = chec;
    }

    public boolean isChec1() {
        return chec1;
    }

    public void setChec1(boolean chec1) {
        this.chec1 = chec1;
    }

    public boolean chec;//是否选中
    public boolean chec1;//是否显示

    public String ReadNum;//阅读量

    public String getReadNum() {
        return ReadNum;
    }

    public void setReadNum(String readNum) {
        ReadNum = readNum;
    }

    public String getArticleGuid() {

        return ArticleGuid;
    }

    public void setArticleGuid(String articleGuid) {
        ArticleGuid = articleGuid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getFMRes() {
        return FMRes;
    }

    public void setFMRes(String FMRes) {
        this.FMRes = FMRes;
    }

    public int getFMType() {
        return FMType;
    }

    public void setFMType(int FMType) {
        this.FMType = FMType;
    }

    public int getDiscount() {
        return Discount;
    }

    public void setDiscount(int discount) {
        Discount = discount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getGoodsGuid() {
        return GoodsGuid;
    }

    public void setGoodsGuid(String goodsGuid) {
        GoodsGuid = goodsGuid;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int price) {
        Price = price;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
