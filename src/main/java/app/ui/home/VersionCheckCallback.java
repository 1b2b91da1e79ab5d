/*
 * Handles the version check reply for MyFragment. Any reply with error code 0 is saved through
 * saveVersionType, and the update dialog is shown only when hasNew is 1, data is present and its
 * type is 1. Every other parsed reply, including one with a non-zero error code, shows the
 * up-to-date toast; an unparsable body shows nothing.
 */
package app.ui.home;

import net.garrinix.cuthome.bean.response.VersionResponse;

import app.promo.AppUpdater;
import app.promo.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

/**
 * 版本检查回调
 */
public class VersionCheckCallback extends com.lzy.okgo.callback.StringCallback {
    public final MyFragment owner;

    public VersionCheckCallback(MyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        VersionResponse versionResponse = GsonHelper.fromJson(response.body(), VersionResponse.class);
        if (versionResponse != null) {
            if (versionResponse.getError_code() == 0) {
                AppUtils.saveVersionType(versionResponse);
                int hasNew = versionResponse.getHasNew();
                VersionResponse.DataBean dataBean = versionResponse.getData();
                if (hasNew == 1 && dataBean != null) {
                    // 是否显示更新弹框
                    int type = dataBean.getType();
                    // For example, hasNew 1 with data type 2 still falls through to the toast, not
                    // the dialog.
                    if (type == 1) {
                        AppUpdater.getInstance().showUpdateDialog(owner.activity, dataBean);
                    } else {
                        ToastUtils.showShortToast(owner.activity, "当前已是最新版本");
                    }
                } else {
                    ToastUtils.showShortToast(owner.activity, "当前已是最新版本");
                }
            } else {
                ToastUtils.showShortToast(owner.activity, "当前已是最新版本");
            }
        }
    }
}
