/*
 * Backs the embedded browser on the web screen. A file-chooser request from the page opens a
 * one-image picker, and the page's callback is kept on the activity. URLs are routed by prefix:
 * payment-app schemes go to an external app, one payment host is reloaded with a Referer header,
 * .apk links open externally, and http links load in place. A reset finishes the activity.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.util.AppUtils;
import app.util2.ImageLoader;
import net.garrinix.cuthome.ui.activity.WebActivity;
import net.garrinix.cuthome.widget.WebViewLayout;

/**
 * 内嵌浏览器的回调
 */
public class WebActivityClient implements WebViewLayout.WebViewCallBack {

    public final WebActivity activity;

    public WebActivityClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

        // 先停掉之前未向H5返回值的回调对象
        if (activity.filePathCallback != null) {
            // Only one file callback is kept at a time; the previous one is answered with null so
            // its page does not keep waiting, and then it is cleared.
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }

        // 选片，设置默认参数并启动
        activity.filePathCallback = filePathCallback;
        PhotoPicker picker = AppUtils.createActivityPicker(activity, true, 
            ImageLoader.getInstance());
        // These are static fields on PhotoPickerSettings, so they are set before start and stay in
        // force for later picker runs as well.
        PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
        PhotoPickerSettings.pickerMode = 0;
        PhotoPickerSettings.maxCount = 1;
        PhotoPickerSettings.spanCount = 1;
        picker.start(100);
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Payment-app scheme links go to the system as an ACTION_VIEW intent; if no app can handle
        // it, startActivity throws, and a dialog offers a download page instead.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(activity)
                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            }
            return true;
        }

        // Same handling as above for the other payment app's scheme, with its own download page.
        if (url.startsWith("weixin://wap/pay")) {
            // 跳转微信客户端
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(activity)
                    .setMessage("未检测到微信客户端，请安装后重试。")
                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri weChatUrl = Uri.parse("https://weixin.qq.com/");
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, weChatUrl));
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            }
            return true;
        }

        if (url.startsWith("https://wx.tenpay.com")) {
            // 拦截H5 URL，带上Referer头加载
            HashMap<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", "https://api.videoshop.example");
            // The URL is loaded again through loadUrl with the extra Referer header, instead of
            // being left to the default load.
            view.loadUrl(url, extraHeaders);
            return true;
        }

        // This branch does not return, so an http .apk link is both handed to an external viewer
        // and then loaded in the view by the check below.
        if (url.contains(".apk")){
            Uri marketUrl = Uri.parse(url);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUrl);
            activity.startActivity(marketIntent);
        }

        if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url);
        }

        // Every remaining URL also returns true, so a non-http link that matched nothing above is
        // neither loaded nor passed on.
        return true;
    }

    @Override
    public void onReset() {
        activity.finish();
    }
}
