package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.config.ApiUrls;
import app.ui.listener.WebActivityClient;
import app.ui.listener.WebCourseShopListener;
import app.ui.listener.WebUnregisterNavListener;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.WebObject;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.widget.WebViewLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内嵌浏览器. Extras: title (null lets the page set it) and url; showHome adds the course shop
 * button to the title bar. WebObject is the page's JS bridge and WebActivityClient handles links
 * and the file chooser, whose pick comes back here for request code 100.
 */
public class WebActivity extends BaseActivity {

    public ValueCallback<Uri[]> filePathCallback;
    public WebViewLayout webViewLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webViewLayout = findViewById(R.id.web_view_layout);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        webViewLayout.setUpdateTitle(title == null);
        if (title != null) {
            webViewLayout.setTitleText(title);
        }
        webViewLayout.setWebViewCallBack(new WebActivityClient(this));
        WebView webView = webViewLayout.getWebView();
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebObject(this), "android");
        if (ApiUrls.buildPageUrl("unregister").equals(url)) {
            webViewLayout.showRetryView("注销", new WebUnregisterNavListener(this));
        } else if (getIntent().getBooleanExtra("showHome", false)) {
            webViewLayout.showRetryView("教程", new WebCourseShopListener(this));
        }
        webViewLayout.homeUrl = url;
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && filePathCallback != null) {
            Uri[] result = null;
            ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultCode == RESULT_OK && photos != null && !photos.isEmpty()) {
                result = new Uri[photos.size()];
                for (int i = 0; i < photos.size(); i++) {
                    result[i] = photos.get(i).uri;
                }
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
