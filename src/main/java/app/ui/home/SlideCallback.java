/*
 * Replaces the placeholder banner at index 0 of the home list with the server slides, at most once
 * per fragment. A null result, an error code or an empty list keeps the placeholder. Only row 0 is
 * notified, so the other rows are not rebound.
 */
package app.ui.home;

import java.util.List;

import app.util2.GsonHelper;

import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.response.SlideResponse;

public class SlideCallback extends com.lzy.okgo.callback.StringCallback {
    public final HomeFragment2 fragment;

    public SlideCallback(HomeFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
        String body = apiResponse.body();
        SlideResponse result = GsonHelper.fromJson(body, SlideResponse.class);
        if (result == null || result.getError_code() != 0) {
            return;
        }
        List<SlideBean> slideList = result.getData();
        if (slideList == null || slideList.isEmpty()) return;
        if (slideList.size() == 1) {
            // A one-slide response [A] becomes [A, A], the same object twice, so the banner keeps
            // at least two entries like the placeholder.
            slideList.add(slideList.get(0));
        }
        // Checked again here because refreshData can send several slide requests before the first
        // reply. Only the first successful reply replaces row 0.
        if (!fragment.bannerLoaded) {
            fragment.bannerLoaded = true;
            HomeListInfo info = new HomeListInfo();
            info.setCurrType(2);
            info.setHomeModule(2);
            info.setBannerList(slideList);
            // Row 0 is still the banner, since notice rows are inserted at index 2.
            fragment.homeList.set(0, info);
            fragment.adapter.notifyItemChanged(0);
        }
    }


}
