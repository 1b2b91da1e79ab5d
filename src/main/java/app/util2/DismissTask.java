/*
 * Runnable meant for delayed posting that dismisses the stored LoadingDialog if it is non-null;
 * the DownloadHost parameter is not kept.
 */
package app.util2;

import app.video.ui.LoadingDialog;

public class DismissTask implements Runnable {

    public final LoadingDialog progressDialog;

    public DismissTask(DownloadHost host, LoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
