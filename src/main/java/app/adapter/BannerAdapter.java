/*
 * Binds each banner slide to a page view in the home list's carousel: the slide's image path is
 * resolved to a full URL and loaded without a fade into the page, which must be an ImageView.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.androidx.XBanner;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.bean.SlideBean;

public class BannerAdapter implements XBanner.XBannerAdapter {
    public final HomeAdapter adapter;

    public BannerAdapter(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override
    public void loadBanner(XBanner xBanner, Object model, View view, int position) {
        // Each page gets 16 dp of inset on both sides, the same 32 dp that HomeAdapter subtracts
        // when it sizes the banner height.
        view.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
        SlideBean slideBean = (SlideBean) model;
        AppDataHelper.loadUrlImageNoFade(adapter.getContext(), app.promo.AppUtils.resolveUrl(slideBean.getImg()), (ImageView) view);
    }
}
