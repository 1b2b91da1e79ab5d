/*
 * Opens the tutorial web page for the platform the config dialog is showing. The page name is
 * chosen from the platform enum's position, and the page is shown in a WebContentDialog tagged
 * WebContentMenu.
 */
package app.live.push;

import android.view.View;

import java.util.Objects;

import net.garrinix.cuthome.push.bean.PushPlatformEnum;

import app.config.ApiUrls;

/** 平台帮助点击监听器 */
public class PlatformHelpClickListener implements View.OnClickListener {
    public final PushConfigDialog pushFragment;

    public PlatformHelpClickListener(PushConfigDialog pushFragment) {
        this.pushFragment = pushFragment;
    }

    @Override
    public void onClick(View v) {
        PushPlatformEnum platomType = pushFragment.platform.getPlatomType();
        Objects.requireNonNull(pushFragment);
        // 按平台序号选择教程页面
        String page;
        // This switches on ordinal, so reordering the enum constants changes which tutorial opens.
        // Ordinal 0 and any position above 6 leave page null.
        switch (platomType.ordinal()) {
            case 1:
                page = "course_live_kuaishou";
                break;
            case 2:
                page = "course_live_weishi";
                break;
            case 3:
                page = "course_live_shipinhao";
                break;
            case 4:
                page = "course_live_pinduoduo";
                break;
            case 5:
                page = "course_live_customMachine";
                break;
            case 6:
                page = "course_live_other";
                break;
            default:
                page = null;
                break;
        }
        // The page URL is built from the chosen name, and the flags false and true are passed as
        // they stand.
        WebContentDialog webContentDialog = WebContentDialog.newInstance(ApiUrls.buildPageUrl(page), null, false, true);
        webContentDialog.show(pushFragment.getFragmentManager(), "WebContentMenu");
    }
}
