/*
 * Fills QrCodeFragment's counters from the count reply. On error code 0 with data present,
 * defaultLimit takes the follow limit, and the title, subtitle and footer show the total, today
 * and follow counts. Any other reply changes nothing.
 */
package app.ui.home;

import net.garrinix.cuthome.bean.response.QrCodeCountResponse;

import app.util2.GsonHelper;

/**
 * 二维码计数回调
 */
public class QrCodeCountCallback extends com.lzy.okgo.callback.StringCallback {
    public final QrCodeFragment owner;

    public QrCodeCountCallback(QrCodeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        QrCodeCountResponse countResponse = GsonHelper.fromJson(response.body(), QrCodeCountResponse.class);
        if (countResponse != null && countResponse.getError_code() == 0) {
            QrCodeCountResponse.DataBean countBean = countResponse.getData();
            if (countBean != null) {
                owner.defaultLimit = countBean.getFollowLimit();
                // 设置总数
                owner.titleText.setText(countBean.getTotalCount());
                owner.subtitleText.setText(countBean.getTodayCount());
                owner.footerText.setText(countBean.getFollowCount());
            }
        }
    }
}
