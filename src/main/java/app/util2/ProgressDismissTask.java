/*
 * Runnable that dismisses the given LoadingDialog when run, for delayed posting; the DownloadHost
 * argument is not stored.
 */
package app.util2;

import app.video.ui.LoadingDialog;

public class ProgressDismissTask implements Runnable {
    public final LoadingDialog progressDialog;

    public ProgressDismissTask(DownloadHost host, LoadingDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        progressDialog.dismiss();
    }
}
