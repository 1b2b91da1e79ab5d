/*
 * Shows the host's popupMenu on each click. That field must be set before any click arrives.
 */
package app.ui.home;

import android.view.View;

public class ShowMenuClickListener implements View.OnClickListener {

    public final HomeFragment2 host;

    public ShowMenuClickListener(HomeFragment2 host){
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.popupMenu.show();
    }
}
