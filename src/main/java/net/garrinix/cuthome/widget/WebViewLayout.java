/*
 * Wraps a WebView under an inflated title bar with close, back, refresh and retry controls, a
 * progress bar and a title. initViews reads three XML flags: whether the page title replaces the
 * bar title, whether back shows without history, and whether JavaScript runs. As pages load, the
 * chrome client updates progress and stops the refresh spin, and the view client updates the title
 * and back button. URL interception and file choosing go to an optional WebViewCallBack.
 */
package net.garrinix.cuthome.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;

import app.util.AppUtils;

import app.util2.MiscUtils;
import app.video.ui.WebViewBackClickListener;
import app.video.ui.WebViewClearHistoryClickListener;
import app.video.ui.WebViewReloadClickListener;

import net.garrinix.cuthome.R;

/**
 * 简单的WebView封装
 */

public class WebViewLayout extends LinearLayout {

    public WebView webView;
    public LayoutInflater inflater;
    public TextView titleView;
    public TextView retryView;
    public ImageView backButton;
    public ImageView refreshButton;
    public ImageView closeButton;
    public View titleBar;
    public ProgressBar progressBar;
    /**
     * Optional. When it is null, URLs load with the default handling and file chooser requests are
     * answered with null.
     */
    public WebViewCallBack webViewCallBack;
    public ObjectAnimator refreshAnimator;
    /**
     * When true, onPageFinished copies the page title into the bar, and both setTitleText
     * overloads do nothing.
     */
    public boolean updateTitle;
    /**
     * Used only outside close mode: it keeps the back button visible on a page with no history.
     */
    public boolean showBackWithoutHistory;
    /**
     * Read once from XML in initViews and applied to the WebSettings there; changing the field
     * later leaves the settings unchanged.
     */
    public boolean javaScriptEnabled;
    //是否是关闭模式
    public  boolean closeMode = false;
    //主页
    public String homeUrl;
    public WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public WebViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initViews(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        // Each flag defaults to false when its attribute is absent; the typed array is recycled as
        // soon as the flags are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebViewLayout);
        updateTitle = typedArray.getBoolean(R.styleable.WebViewLayout_web_view_update_title,
                false);
        showBackWithoutHistory = typedArray.getBoolean(R.styleable
                .WebViewLayout_web_view_show_back_without_history, false);
        javaScriptEnabled = typedArray.getBoolean(R.styleable
                .WebViewLayout_web_view_java_script_enabled, false);

        typedArray.recycle();


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so its root layout params are dropped and a fixed 50dp height
        // is set here instead.
        titleBar = inflater.inflate(R.layout.mall_webview_title, null, false);
        titleBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(50.0F)));
        closeButton = titleBar.findViewById(R.id.close);
        backButton = titleBar.findViewById(R.id.back);
        titleView = titleBar.findViewById(R.id.title);
        refreshButton = titleBar.findViewById(R.id.refresh);
        retryView = titleBar.findViewById(R.id.retry);
        progressBar = titleBar.findViewById(R.id.progress_bar);
        progressBar = titleBar.findViewById(R.id.progress_bar);


        addView(titleBar);
        webView = new WebView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);

        // Both clients are inner classes, so their callbacks read this layout's fields as they are
        // when each event arrives.
        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new WebChromeClientImpl());
        addView(webView);

        closeButton.setOnClickListener(new WebViewBackClickListener(this));
        backButton.setOnClickListener(new WebViewClearHistoryClickListener(this));
        refreshButton.setOnClickListener(new WebViewReloadClickListener(this));
        // One full turn per second, repeated endlessly at constant speed. It is ended when
        // progress reaches 100 and cancelled when this view is detached.
        refreshAnimator = ObjectAnimator.ofFloat(refreshButton, "rotation", 0, 360f);
        refreshAnimator.setDuration(1000);
        refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        refreshAnimator.setRepeatMode(ObjectAnimator.RESTART);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        // Chooses the back icon and visibility at construction; in close mode onPageFinished sets
        // the icon again after each load.
        if (closeMode){
            backButton.setVisibility(View.GONE);
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_goback));
        }else {
            backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
        }


    }

    /**
     * 加载html内容，套用raw中的模板文件
     */
    public void loadHtml(String html){
        // The raw template serves as a format string, so it needs a placeholder for the content,
        // and any literal percent sign in it must be doubled.
        InputStream inputStream = getResources().openRawResource(R.raw
                .mall_web_content_template);
        String content = MiscUtils.readStreamToString(inputStream);
        // Html.fromHtml returns styled text, and formatting it as a string argument uses its
        // toString form, so markup in the input is dropped before insertion.
        content = String.format(content, Html.fromHtml(html));
        // Both the base URL and the history URL are null, and the text is declared as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * 显示加载出错，请重试
     */
    public void showRetryView(String retryText, final TitleClickListener listener){
        // Replaces the refresh icon with the retry text. Nothing in this class hides the retry
        // view again, and a click calls the given listener, which must be non-null by then.
        retryView.setText(retryText);
        refreshButton.setVisibility(GONE);
        retryView.setVisibility(VISIBLE);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetry();
            }
        });
    }


    /**
     * 返回键优先用于WebView后退
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press counts, so held-key repeats and the key-up pass
        // through. With no history the event goes to normal dispatch, so the host handles back.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (webView.canGoBack()){
                webView.goBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取实际的WebView对象
     */
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless rotation so it does not keep running after this view is detached.
        if (refreshAnimator != null){
            refreshAnimator.cancel();
        }
    }

    public void setTitleText(String title) {
        // Skipped when updateTitle is true, because onPageFinished then sets the title from the
        // page.
        if (!updateTitle){
            titleView.setText(title);
        }
    }

    public void setTitleVisibility(boolean visible) {
        if (visible){
            titleBar.setVisibility(VISIBLE);
        }else{
            titleBar.setVisibility(GONE);
        }
    }

    public void setUpdateTitle(boolean updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setWebViewCallBack(WebViewCallBack webViewCallBack) {
        this.webViewCallBack = webViewCallBack;
    }

    public void setTitleText(int resId) {
        if ( !updateTitle){
            titleView.setText(resId);
        }

    }

    /**
     * Host hooks that the inner clients consult for URL loading and file choosing.
     */
    public interface WebViewCallBack{

        /**
         * 处理URL跳转
         * @param view WebView对象
         * @param url 当前的URL地址
         * @return true表示处理完成，阻止继续执行WebView的默认功能
         */
        boolean shouldOverrideUrl(WebView view, String url);

        /**
         * 处理上传文件选项的方法
         * @param filePathCallback ValueCallback<Uri[]>对象，需要在app选择完文件后，需要回调
         * @param fileChooserParams WebChromeClient中onShowFileChooser方法传过来的参数
         */
        void onFileChooser(ValueCallback<Uri[]> filePathCallback,
                                   WebChromeClient.FileChooserParams fileChooserParams);

        void onReset();
    }

    public class WebViewClientImpl extends WebViewClient{
        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onPageFinished(WebView view, String url) {
            // A title that starts with "http" is skipped, so a URL-like title does not replace the
            // bar text.
            if (updateTitle){
                String title = view.getTitle();
                if (title != null && !title.startsWith("http")){
                    titleView.setText(title);
                }
            }

            if(closeMode){

                // Compares the original URL of the current history entry with homeUrl. A null
                // homeUrl never matches, so back then shows whenever there is history.
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                String originalUrl = webBackForwardList.getCurrentItem().
                        getOriginalUrl();

                // On the home page or with no history only the icon changes; the button's
                // visibility stays as it was.
                if (view.canGoBack() && !originalUrl.equals(homeUrl)){
                    backButton.setVisibility(VISIBLE);
                    backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_goback));
                }else {
                    backButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_back));
                }

            }else {
                // In normal mode back shows when there is history, or without history when
                // showBackWithoutHistory is true.
                if (view.canGoBack()){
                    backButton.setVisibility(VISIBLE);
                }else {
                    backButton.setVisibility(showBackWithoutHistory ? VISIBLE : GONE);
                }
            }





        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // With a callback, its answer decides whether the WebView loads the URL itself;
            // without one, the default handling applies.
            return webViewCallBack != null ? webViewCallBack.shouldOverrideUrl(view, url):
                    super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class WebChromeClientImpl extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and end jumps the rotation to 360 degrees, the same angle
            // as its start, so the icon comes to rest at its original angle.
            if (newProgress == 100){//加载完成
                progressBar.setVisibility(GONE);
                refreshAnimator.end();
            }else {
                // Below 100 the bar is shown again if an earlier load hid it, then set to the new
                // value.
                if (progressBar.getVisibility() == GONE){
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the request is taken. Without a callback, null is
            // delivered at once, so the request ends as cancelled instead of staying open.
            if (webViewCallBack != null){
                webViewCallBack.onFileChooser(filePathCallback, fileChooserParams);
            }else {
                filePathCallback.onReceiveValue(null);
            }
            return true;
        }


    }

    /**
     * Receives clicks on the retry text shown by showRetryView.
     */
    public interface TitleClickListener{
        void onRetry();
    }
}
