package com.calmevio.baiteji.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One page of an XBanner with a title (the home banner keeps its link there) and an image.
 */
public class XBannerBean extends SimpleBannerInfo {
    private String xBannerTitle;
    private String xBannerUrl;

    public void setXBannerTitle(String xBannerTitle) { this.xBannerTitle = xBannerTitle; }
    public void setXBannerUrl(String xBannerUrl) { this.xBannerUrl = xBannerUrl; }

    @Override
    public String getXBannerUrl() { return xBannerUrl; }
}
