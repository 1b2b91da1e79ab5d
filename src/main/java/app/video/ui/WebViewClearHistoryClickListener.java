package app.video.ui;

import android.view.View;

import net.garrinix.cuthome.widget.WebViewLayout;

public class WebViewClearHistoryClickListener implements View.OnClickListener {
    public final WebViewLayout layout;
    public WebViewClearHistoryClickListener(WebViewLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // In closeMode and away from startUrl, history is cleared and startUrl reloaded. A null
        // startUrl only clears.
        if(layout.closeMode){
            boolean hasBackHistory = layout.webView.canGoBack();
            String originalStartUrl = layout.webView.copyBackForwardList().getCurrentItem().getOriginalUrl();
            if(hasBackHistory && !originalStartUrl.equals(layout.startUrl)){
                // 回到起始页面
                layout.webView.clearHistory();
                if(layout.startUrl != null)
                    layout.webView.loadUrl(layout.startUrl);
                return;
            }
        }

        // Every other case hands control to onReset.
        if(layout.webViewCallBack != null)
            layout.webViewCallBack.onReset();
    }
}
