/*
 * Click handler for the about screen that puts a fixed contact email on the system clipboard as
 * plain text and confirms with a short toast.
 */
package app.ui.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.AboutActivity;

public class AboutCopyEmailListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutCopyEmailListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Replaces whatever the clipboard held with the shown email text, then confirms with a
        // toast.
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is only a label for the clip; the second is the text that gets
        // pasted.
        ClipData clipData = ClipData.newPlainText("Label", "contact@mail.example");
        cm.setPrimaryClip(clipData);
        ToastUtils.showShortToast(activity, "已复制邮箱号");
    }
}
