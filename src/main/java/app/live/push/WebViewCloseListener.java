/*
 * WebView callbacks for WebContentDialog: a reset closes the dialog, file chooser requests get no
 * file, and shouldOverrideUrl returns false for every URL.
 */
package app.live.push;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import net.garrinix.cuthome.widget.WebViewLayout;

/**
 * WebView回调，关闭时关闭弹窗
 */
public class WebViewCloseListener implements WebViewLayout.WebViewCallBack {
    public final WebContentDialog dialog;

    public WebViewCloseListener(WebContentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReset() {
        dialog.dismiss();
    }

    @Override
    public void onFileChooser(
        ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Passing null to the chooser callback ends the request with no file selected, so the page
        // is not left waiting.
        filePathCallback.onReceiveValue(null);
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }
}
