/*
 * Close button handler that finishes the web player screen directly, with no confirmation or
 * result.
 */
package app.ui.listener;

import android.view.View;

import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

public class WebPlayerCloseListener implements View.OnClickListener {

    public final WebPlayerActivity activity;

    public WebPlayerCloseListener(WebPlayerActivity webPlayerActivity) {
        this.activity = webPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
