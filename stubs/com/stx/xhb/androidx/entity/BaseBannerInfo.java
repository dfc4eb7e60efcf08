// Stand-in for XBanner (com.github.xiaohaibin:XBanner, androidx), which the registry does not serve: only the members the app calls.
package com.stx.xhb.androidx.entity;

/** One banner page's picture address and title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
