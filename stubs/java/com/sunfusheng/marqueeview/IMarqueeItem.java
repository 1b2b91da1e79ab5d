// Replaces MarqueeView (com.sunfusheng:marqueeview, JCenter only, not served): an item that gives the
// text the marquee shows for it.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
