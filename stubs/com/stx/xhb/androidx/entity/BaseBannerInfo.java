// Stand-in for XBanner's (com.stx.xhb.androidx) banner model interface, written from the app's
// callers: the models passed to XBanner.setBannerData implement it.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    /** The image of this banner page (the app's loadBanner callback loads it itself). */
    Object getXBannerUrl();
}
