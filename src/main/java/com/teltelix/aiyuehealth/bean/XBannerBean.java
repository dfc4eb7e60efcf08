package com.teltelix.aiyuehealth.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class XBannerBean implements BaseBannerInfo {
    public String XBannerUrl;
    public  String XBannerTitle;

    public  void setXBannerTitle(String XBannerTitle) {
        this.XBannerTitle = XBannerTitle;
    }
    public void setXBannerUrl(String XBannerUrl) {
        this.XBannerUrl = XBannerUrl;
    }



    /**
     * These getters implement BaseBannerInfo, so their names and signatures must stay as they are.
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
