/*
 * Fills MyFragment's banner from the slide list reply and makes it visible. A null parse, a
 * non-zero error code, or null or empty data leaves the banner as it was.
 */
package app.ui.home;

import android.view.View;

import java.util.List;

import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.bean.response.SlideResponse;

import app.util2.GsonHelper;

/**
 * 轮播图加载回调
 */
public class SlideBannerCallback extends com.lzy.okgo.callback.StringCallback {
    public final MyFragment owner;

    public SlideBannerCallback(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        SlideResponse slideResponse = GsonHelper.fromJson(response.body(), SlideResponse.class);
        if (slideResponse != null && slideResponse.getError_code() == 0) {
            List<SlideBean> slideBeans = slideResponse.getData();
            if (slideBeans != null && !slideBeans.isEmpty()) {
                // 只有一项时复制一份
                if (slideBeans.size() == 1) {
                    slideBeans.add(slideBeans.get(0));
                }
                owner.banner.setBannerData(slideBeans);
                owner.banner.setVisibility(View.VISIBLE);
            }
        }
    }
}
