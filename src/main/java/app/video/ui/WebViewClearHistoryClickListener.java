/*
 * Returns a WebViewLayout to its start page. In closeMode, with back history and away from
 * homeUrl, it clears the WebView history and loads homeUrl. In any other case it calls onReset
 * when a callback is set.
 */
package app.video.ui;

import android.view.View;
import android.webkit.WebHistoryItem;

import net.garrinix.cuthome.widget.WebViewLayout;

public class WebViewClearHistoryClickListener implements View.OnClickListener {
    public final WebViewLayout layout;
    public WebViewClearHistoryClickListener(WebViewLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // In closeMode and away from homeUrl, history is cleared and homeUrl reloaded. A null
        // homeUrl only clears.
        if(layout.closeMode){
            boolean hasBackHistory = layout.webView.canGoBack();
            WebHistoryItem currentItem = layout.webView.copyBackForwardList().getCurrentItem();
            String originalStartUrl = currentItem == null ? null : currentItem.getOriginalUrl();
            if(hasBackHistory && currentItem != null && !originalStartUrl.equals(layout.homeUrl)){
                // 回到起始页面
                layout.webView.clearHistory();
                if(layout.homeUrl != null)
                    layout.webView.loadUrl(layout.homeUrl);
                return;
            }
        }

        // Reached outside closeMode, at homeUrl, with no back history or with no current item.
        if(layout.webViewCallBack != null)
            layout.webViewCallBack.onReset();
    }
}
