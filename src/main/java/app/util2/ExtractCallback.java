/*
 * Reports the end of an import. It shows a result dialog in a success or error state, deletes the
 * downloaded archive, dismisses the dialog after 2000 ms on a Handler, and calls
 * host.downloadListener.
 */
package app.util2;

import android.os.Handler;

import java.io.File;

import app.promo.CallbackHolder;
import app.video.ui.LoadingDialog;

public class ExtractCallback implements CallbackHolder.ActionCallback {


    public final DownloadHost host;
    public final File archive;

    public ExtractCallback(DownloadHost host, File archive) {
        this.host = host;
        this.archive = archive;
    }

    public void onExtracted(boolean succeeded) {

        LoadingDialog dialog = new LoadingDialog( host.activity);

        if (succeeded) {
            // 对话框显示“添加完成,请到素材中心查看”
            dialog.showLoadingWithMessage("添加完成,请到素材中心查看");
            dialog.showError(true);
        } else {
            // 对话框显示“文件不存在,请稍后重新下载”
            dialog.showLoadingWithMessage("文件不存在,请稍后重新下载");
            dialog.showError(false);
        }

        if (archive.exists()) {
            // 删除压缩文件包
            archive.delete();
        }


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }, 2000);

        // The listener receives true for both outcomes; a failure is visible only in the dialog.
        host.downloadListener.download(true);
    }
}
