// Stand-in for XBanner's (com.stx.xhb.androidx) base class of banner models, written from the
// app's callers: bean.MyBanner and bean.XBannerBean extend it.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
