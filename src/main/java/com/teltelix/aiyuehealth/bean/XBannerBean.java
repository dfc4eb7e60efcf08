package com.teltelix.aiyuehealth.bean;

import cg.a_2;

public class XBannerBean implements a_2 {
    public String XBannerUrl;
    public  String XBannerTitle;

    public  void setXBannerTitle(String XBannerTitle) {
        this.XBannerTitle = XBannerTitle;
    }
    public void setXBannerUrl(String XBannerUrl) {
        this.XBannerUrl = XBannerUrl;
    }



    /**
     * These getters implement a_2, so their names and signatures must stay as they are.
     */
    @Override
    public String getXBannerUrl() {
        return XBannerUrl;
    }

    @Override
    public String getXBannerTitle() {
        return XBannerTitle;
    }
}
