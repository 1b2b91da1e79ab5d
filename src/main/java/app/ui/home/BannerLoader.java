package app.ui.home;

import android.view.View;
import android.widget.ImageView;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.bean.SlideBean;

import app.util.AppUtils;
import app.util2.AppDataHelper;

/**
 * Banner 图片加载适配器，将轮播图 url 加载到 ImageView。
 *
 * 展示区域两侧各留 16dp 边距。
 *
 * @see SlideBannerClickListener
 */
public class BannerLoader implements XBanner.XBannerAdapter {

    /**
     * 持有所属 {@link MyFragment}，用于获取 Context。
     */
    public final MyFragment owner;

    public BannerLoader(MyFragment owner) {
        this.owner = owner;
    }

    /**
     * 将轮播 model 中的图片 url 加载到 view（ImageView），两侧各留 16dp 内边距。
     */
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int pos) {
        // Padding is set on every call, so any view passed in ends with 16dp left and right and
        // none top and bottom.
        view.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(16), 0);
        // The view must be an ImageView and the model a SlideBean. Either wrong type throws
        // ClassCastException.
        SlideBean slideInfo = (SlideBean) model;
        String imgUrl = app.promo.AppUtils.resolveUrl(slideInfo.getImg());
        AppDataHelper.loadUrlImageNoFade(owner.getContext(), imgUrl, (ImageView) view);
    }
}
