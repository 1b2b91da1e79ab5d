/*
 * Binds one banner page by padding the page view 16dp on each side, resolving the slide's image
 * address and loading it into the view, which must be an ImageView.
 */
package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.bean.SlideBean;

import app.util.AppUtils;
import app.util2.AppDataHelper;

public class BannerImageLoader2 implements XBanner.XBannerAdapter {
    public final HomeFragment3 fragment;

    public BannerImageLoader2(HomeFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        view.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
        // The cast requires every banner item to be a SlideBean; HomeFragment3 only supplies
        // SlideBean lists, both for its placeholders and for loaded slides.
        SlideBean b = (SlideBean) model;
        String url = app.promo.AppUtils.resolveUrl(b.getImg());
        AppDataHelper.loadUrlImage(fragment.getContext(), url, (ImageView) view);
    }
}
