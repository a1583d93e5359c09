package com.calmevio.baiteji.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One page of an XBanner: an image and the link a tap follows.
 */
public class MyBanner extends SimpleBannerInfo {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }

    @Override
    public Object getXBannerUrl() { return imageUrl; }
}
