/*
 * Downloads a font file for the edit screen and mirrors the download progress into the activity's
 * status helper. On success, it applies the saved file as the typeface of the currently selected
 * text sticker. After either outcome, onFinish hides the status helper.
 */
package app.ui.listener;

import android.annotation.SuppressLint;

import java.io.File;

import app.util2.ToastUtils;
import app.sticker.StickerManager;
import net.garrinix.cuthome.helper.sticker.TextSticker;
import net.garrinix.cuthome.ui.activity.EditActivity;

public class FontDownloadCallback extends com.lzy.okgo.callback.FileCallback {
    public final EditActivity activity;

    public FontDownloadCallback(EditActivity act, String fontUrl, String fileName) {
        super(fontUrl, fileName);
        activity = act;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void downloadProgress(com.lzy.okgo.model.Progress progressInfo) {
        // The fraction runs from 0 to 1, so 0.456 becomes 45 after truncation to int.
        int progress = (int) (progressInfo.fraction * 100);
        activity.statusHelper.setProgress(progress);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<File> response) {
        // This shows only a toast, because onFinish() dismisses the status helper separately.
        ToastUtils.showShortToast(activity, "下载失败，请检查网络");
    }

    @Override
    public void onFinish() {
        activity.statusHelper.dismiss();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
        File file = response.body();
        StickerManager manager = activity.stickerManager;
        if(manager != null) {
            String path = file.getPath();
            TextSticker selectedText = manager.selectedText;
            // The font is applied only when a text sticker is still selected and in use; otherwise
            // the file is downloaded but not applied.
            if(selectedText != null && selectedText.using) {
                selectedText.setTextTypeface(path);
            }
        }
    }
}
