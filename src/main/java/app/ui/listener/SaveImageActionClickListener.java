/*
 * Guards the action that opens WeChat after an image is made. WeChat is launched only once
 * activity.isGenerateDone is true; otherwise a toast asks the user to save first.
 */
package app.ui.listener;

import android.view.View;

import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class SaveImageActionClickListener implements View.OnClickListener {
    public final SaveImageActivity activity;

    public SaveImageActionClickListener(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 判断图片是否已保存
        if (activity.isGenerateDone) {
            AppUtils.launchWeChat(activity);
        } else {
            // 提示先保存，再执行此操作
            ToastUtils.showShortToast(activity, "请点击上方保存，再执行此操作！");
        }
    }
}
