package net.garrinix.cuthome.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.garrinix.cuthome.bean.LiveBean;

/**
 * WebView that plays one live page: scripts and media play without a tap, links stay inside.
 * visible follows the fragment that shows it.
 */
public class PlayerWebView extends WebView {

    public boolean visible;
    public LiveBean liveBean;
    public Callback callback;

    public PlayerWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setCallBack(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
