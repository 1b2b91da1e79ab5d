package app.ui.home;

import android.view.View;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.bean.SlideBean;

/**
 * 我的页 XBanner 轮播图项点击回调，根据 {@link SlideBean} 的 type 跳转。
 *
 * type："0" 时仅 app_type 为 "2" 交给 dataManager 处理；
 * type："2" 跳网页，"3" 跳浏览器，"1" 不处理。
 *
 * @see BannerLoader
 */
public class SlideBannerClickListener implements XBanner.OnItemClickListener {

    /**
     * 持有所属 {@link MyFragment}，用于访问 dataManager、页面跳转方法等。
     */
    public final MyFragment owner;

    public SlideBannerClickListener(MyFragment owner) {
        this.owner = owner;
    }

    /**
     * 根据类型跳转：网页（type=2）、浏览器（type=3），type=0 且 app_type 为 "2" 时交给 dataManager。
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int pos) {
        // Only type 2, type 3, and type 0 with app_type 2 do anything. Every other value,
        // including null, does nothing.
        SlideBean slideInfo = (SlideBean) model;
        String type = slideInfo.getType();
        if (type != null) {
            if (type.equals("0")) {
                String app_type = slideInfo.getApp_type();
                if (app_type != null) {
                    if (app_type.equals("1")) {

                    } else if (app_type.equals("2")) {
                        // dataManager must be set on the owner before a banner of this kind is
                        // clicked, or this throws NullPointerException.
                        owner.dataManager.show(slideInfo);
                    } else if (app_type.equals("3")) {

                    }
                }
            } else if (type.equals("1")) {

            } else if (type.equals("2")) {
                owner.openWebPage(slideInfo.getUrl(), null);
            } else if (type.equals("3")) {
                owner.openBrowser(slideInfo.getUrl());
            }
        }
    }
}
