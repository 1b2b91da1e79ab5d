/*
 * Share action on the save-image screen that opens an external app through a custom-scheme URI,
 * but only after isGenerateDone is set; before that it only shows a short toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class ShareWeiboClickListener implements View.OnClickListener {

    public final SaveImageActivity activity;

    public ShareWeiboClickListener(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 微博分享
        if (activity.isGenerateDone) {
            // startActivity throws when no installed app handles the URI; catching any Exception
            // turns that case into a toast instead of a crash.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK starts the external app in its own task rather than on
                // top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                Uri uri = Uri.parse("sinaweibo://splash");
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception e) {
                // 未安装微博
                ToastUtils.showShortToast(activity,
                        "\u6ca1\u6709\u5b89\u88c5\u5fae\u535a\uff0c\u8bf7\u5b89\u88c5\u540e\u518d\u8fdb\u884c\u5206\u4eab");
            }
        } else {
            ToastUtils.showShortToast(activity, "\u8bf7\u70b9\u51fb\u4e0a\u65b9\u4fdd\u5b58\uff0c\u518d\u6267\u884c\u6b64\u64cd\u4f5c\uff01");
        }
    }
}
