/*
 * Wraps a single int that can be read directly or through its accessors.
 */
package com.teltelix.aiyuehealth.bean;

public class MyBanner {
    public int urkl;

    public int getUrkl() {
        return urkl;
    }

    public void setUrkl(int urkl) {
        this.urkl = urkl;
    }
}
