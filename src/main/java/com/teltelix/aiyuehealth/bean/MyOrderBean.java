/*
 * Holds one order in public fields with pass-through accessors: id, order number, goods text,
 * state code, date text and a sequence number.
 */
package com.teltelix.aiyuehealth.bean;

//我的账号订单bean
public class MyOrderBean {
    public String FLnkID;
    public String OrderNo;//订单编号
    public String GoodsInfo;
    /**
     * OrderState is an int code with no validation here; a state that was never set reads as 0.
     */
    public int OrderState;//订单状态
    /**
     * OrderDate stays raw text; nothing here parses it.
     */
    public String OrderDate;//时间

    public int NO;//订单序号
    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getFLnkID() {
        return FLnkID;
    }

    public void setFLnkID(String FLnkID) {
        this.FLnkID = FLnkID;
    }

    public String getGoodsInfo() {
        return GoodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        GoodsInfo = goodsInfo;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public int getNO() {
        return NO;
    }

    public void setNO(int NO) {
        this.NO = NO;
    }
}
