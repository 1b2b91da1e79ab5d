/*
 * Reloads the layout's WebView and starts its refresh animator; both fields must be non-null when
 * the button is clicked.
 */
package app.video.ui;

import android.view.View;

import net.garrinix.cuthome.widget.WebViewLayout;

public class WebViewReloadClickListener implements View.OnClickListener {
    public final WebViewLayout layout;
    public WebViewReloadClickListener(WebViewLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.webView.reload();
        layout.refreshAnimator.start();
    }
}
