/*
 * Shows the update dialog only when the cached version reply exists, has error_code 0, reports
 * hasNew 1, carries data, and that data's type is 1; in every other case it returns and does
 * nothing.
 */
package app.ui.listener;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.response.VersionResponse;
import net.garrinix.cuthome.ui.activity.MainTabActivity;

import app.promo.AppUpdater;

public class VersionCheckRunnable implements Runnable {
    public final MainTabActivity activity;

    public VersionCheckRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The reply is read from App.versionInfo, and no request is made here, so a null value
        // just ends the check.
        VersionResponse versionResponse = App.versionInfo;
        if (versionResponse == null || versionResponse.getError_code() != 0) return;
        int hasNew = versionResponse.getHasNew();
        VersionResponse.DataBean dataBean = versionResponse.getData();
        if (hasNew != 1 || dataBean == null) return;
        if (dataBean.getType() == 1) {
            AppUpdater.getInstance().showUpdateDialog(activity, dataBean);
        }
    }
}
