// Replaces XBanner (com.github.xiaohaibin:XBanner androidx build, JitPack only, not served): a banner item.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
