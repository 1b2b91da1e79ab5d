/*
 * Back button for a WebViewLayout: it steps the WebView back through its history or, when it will
 * not go back, calls the layout's onReset callback if one is set.
 */
package app.video.ui;

import android.view.View;
import android.webkit.WebHistoryItem;

import net.garrinix.cuthome.widget.WebViewLayout;

public class WebViewBackClickListener implements View.OnClickListener {
    public final WebViewLayout layout;
    public WebViewBackClickListener(WebViewLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // In closeMode, it goes back only if history exists and the current entry's original URL
        // differs from homeUrl. Otherwise it calls onReset.
        if(layout.closeMode){
            boolean hasBackHistory = layout.webView.canGoBack();
            WebHistoryItem currentItem = layout.webView.copyBackForwardList().getCurrentItem();
            // originalStartUrl is null only when there is no current item, and that case is ruled
            // out before equals is called.
            String originalStartUrl = currentItem == null ? null : currentItem.getOriginalUrl();
            if(hasBackHistory && currentItem != null && !originalStartUrl.equals(layout.homeUrl)){
                layout.webView.goBack();
                return;
            }
            if(layout.webViewCallBack != null)
                layout.webViewCallBack.onReset();
            return;
        }
        // Outside closeMode, reaching the home page does not stop going back; only an empty back
        // history leads to onReset.
        if(layout.webView.canGoBack()){
            layout.webView.goBack();
            return;
        }
        if(layout.webViewCallBack != null)
            layout.webViewCallBack.onReset();
    }
}
