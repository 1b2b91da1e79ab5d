/*
 * Routes a tap on a banner slide by its string type. "1" opens UploadPkActivity, "2" passes the
 * slide URL to the host's openWebPage with a null second argument, and "3" passes it to
 * openBrowser.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import com.stx.xhb.androidx.XBanner;

import net.garrinix.cuthome.bean.SlideBean;
import net.garrinix.cuthome.ui.activity.UploadPkActivity;

/**
 * 头部图片点击响应事件
 */
public class BannerItemClickListener implements XBanner.OnItemClickListener {

    public final HomeFragment host;

    public BannerItemClickListener(HomeFragment host){
        this.host = host;
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        SlideBean slideBean = (SlideBean) model;
        // 1：上传界面 2：网页 3：浏览器
        String type = slideBean.getType();
        // A null type, or any value other than "1", "2" or "3", matches no branch. The tap then
        // does nothing and throws nothing.
        if (type != null) {
            if (type.equals("1")) { // 上传视频
                Intent intent = new Intent(host.activity, UploadPkActivity.class);
                host.startActivity(intent);
            } else if (type.equals("2")) {
                host.openWebPage(slideBean.getUrl(), null);
            } else if (type.equals("3")) {
                host.openBrowser(slideBean.getUrl());
            }
        }
    }

}
