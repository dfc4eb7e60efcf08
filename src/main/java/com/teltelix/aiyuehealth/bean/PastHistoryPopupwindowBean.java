/*
 * Holds one selectable option: its name, an int order id and two boolean flags, check and clicls,
 * both false until set.
 */
package com.teltelix.aiyuehealth.bean;

public class PastHistoryPopupwindowBean {
    public String name;
    public boolean check;//是否选中
    public int  OrderID;
    /**
     * clicls is independent of check; setting one never changes the other.
     */
    public boolean  clicls;

    public boolean isClicls() {
        return clicls;
    }

    public void setClicls(boolean clicls) {
        this.clicls = clicls;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
