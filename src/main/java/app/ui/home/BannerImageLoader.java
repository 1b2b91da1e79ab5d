/*
 * Fills each XBanner page by treating the model as a SlideBean and resolving its image path to a
 * URL. The image is then loaded into the page view with the host fragment's context.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.bean.SlideBean;

import app.util.AppUtils;
import app.util2.AppDataHelper;

/**
 * 头部图片导入相关
 */
public class BannerImageLoader implements XBanner.XBannerAdapter {

    public final HomeFragment host;

    public BannerImageLoader(HomeFragment host){
        this.host = host;
    }

    @Override
    public void loadBanner(XBanner banner, Object bean, View view, int position) {
        // Only the left and right padding are set, 16 dp each. Top and bottom stay zero.
        view.setPadding(AppUtils.dpToPx(16F), 0, AppUtils.dpToPx(16F), 0);
        // Both casts assume the model is a SlideBean and the page view is an ImageView. Anything
        // else throws ClassCastException.
        SlideBean slideBean = (SlideBean) bean;
        String imgUrl = app.promo.AppUtils.resolveUrl(slideBean.getImg());
        AppDataHelper.loadUrlImage(host.getContext(), imgUrl, (ImageView) view);
    }
}
