/*
 * Finishes an image save on the save-image screen by dismissing the loading state and toasting the
 * message given at construction; because it touches views, it has to run on the main thread.
 */
package app.ui.listener;

import app.util2.ToastUtils;

import net.garrinix.cuthome.ui.activity.SaveImageActivity;

/**
 * 保存图片结果提示运行器
 */
public class SaveImageTask implements Runnable {
    public final SaveImageActivity activity;
    public final String message;

    public SaveImageTask(SaveImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.statusHelper.dismissLoading();
        
        ToastUtils.showShortToast(activity, message);
    }
}
