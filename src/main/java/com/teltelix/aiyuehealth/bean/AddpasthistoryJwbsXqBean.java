/*
 * Pairs a text entry, ContentString, with a check flag, both in public fields with accessors.
 */
package com.teltelix.aiyuehealth.bean;

public class AddpasthistoryJwbsXqBean {
    /**
     * ContentString : 阿斯蒂芬第三方
     * check : false
     */

    public String ContentString;
    /**
     * Defaults to false until set.
     */
    public boolean check;

    public String getContentString() {
        return ContentString;
    }

    public void setContentString(String ContentString) {
        this.ContentString = ContentString;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
