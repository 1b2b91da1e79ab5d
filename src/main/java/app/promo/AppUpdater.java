/*
 * Single shared update helper that shows the update dialog, starts the package download and later
 * installs the downloaded file. showUpdateDialog stores the activity and the dialog's views in
 * fields, and its download button starts an OkGo GET whose results go to a DownloadListener built
 * with this instance. install reads the shared apkFile and picks one of three ways to hand it to
 * the system installer, depending on the Android version. Both entry points overwrite the shared
 * activity field, so the last caller's activity is the one used for intents and dialogs.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;

import app.util.AppUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.response.VersionResponse;

public class AppUpdater {

    public Activity activity;

    public TextView versionText, downloadButton, statusText;

    public LinearLayout progressLayout;

    public ProgressBar progressBar;

    public AlertDialog dialog;

    public static AppUpdater instance;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static AppUpdater getInstance() {
        if (instance == null) {
            synchronized (AppUpdater.class) {
                if (instance == null) {
                    instance = new AppUpdater();
                }
            }
        }
        return instance;
    }

    /**
     * Must name an existing file before install is called; it is set back to null each time a new
     * download starts.
     */
    public File apkFile;

    public void install(Activity activity) {
        this.activity = activity;
        // A null or missing package only shows a toast, so install never launches the installer
        // without a file.
        if (apkFile == null || !apkFile.exists()) {
            ToastUtils.showLongToast(activity, "找不到安装包");
            return;
        }
        // From Android 8.0 the app itself must be allowed to install unknown sources; without
        // that, a non-cancelable dialog is shown and its confirm button is handed to
        // UnknownSourcesClickListener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) installApk();
            else {
                AlertDialog alertDialog = AppUtils.showConfirmDialog(this.activity);
                alertDialog.setCancelable(false);
                TextView message = (TextView) alertDialog.findViewById(R.id.tv_message);
                TextView confirm = (TextView) alertDialog.findViewById(R.id.tv_confirm);
                message.setText("安装更新需要打开未知来源权限，请去设置中开启权限");
                confirm.setText("去开启");
                confirm.setOnClickListener(new UnknownSourcesClickListener(this));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installApk();
        } else {
            // Below Android 7.0 a plain file Uri is accepted by the installer.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public final void installApk() {
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for the app; apkFile must lie under a path that provider exposes, or
        // getUriForFile throws.
        Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The installer reads the content Uri under this temporary grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    public void showUpdateDialog(Activity activity, VersionResponse.DataBean versionBean) {
        this.activity = activity;
        dialog = AppUtils.showSliderDialog(activity);
        versionText = (TextView) dialog.findViewById(R.id.tv_version);
        downloadButton = (TextView) dialog.findViewById(R.id.tv_download);
        progressLayout = (LinearLayout) dialog.findViewById(R.id.ll_progress);
        statusText = (TextView) dialog.findViewById(R.id.tv_status);
        progressBar = (ProgressBar) dialog.findViewById(R.id.pb_progress);
        ImageView cancel = (ImageView) dialog.findViewById(R.id.iv_cancel);
        // A forced update hides the close icon and blocks back and outside taps, so the user can
        // only download.
        if (versionBean.getIs_force() == 1) {
            cancel.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        String version = versionBean.getVersion();
        if (version == null) version = "";
        String title = versionBean.getTitle();
        if (title == null) title = "";
        String ul = versionBean.getUpdate_log();
        if (ul == null) ul = "";
        // Missing parts become empty strings, e.g. version "2.1", title null and log "fixes" give
        // "2.1 \nfixes".
        String updateLog = version + " " + title + "\n" + ul;
        versionText.setText(updateLog);
        String url = versionBean.getUrl();
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹窗下载时不允许取消
                dialog.setCancelable(false);
                // Clears any earlier package so a later install can't pick up a stale file while
                // this download runs.
                apkFile = null;
                statusText.setText("准备下载");
                progressBar.setProgress(0);
                downloadButton.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<File>(url);
                // Tagging with this instance lets the request be found and cancelled by tag; up to
                // ten retries are made on failure.
                request.tag(AppUpdater.this);
                request.retryCount(10);
                request.execute(new DownloadListener(AppUpdater.this));
            }
        });
    }
}
