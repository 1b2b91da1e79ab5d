/*
 * Opens MessageActivity when App.userInfo is set and LoginActivity otherwise. Only whether
 * userInfo is null is checked, not its fields.
 */
package app.ui.home;

import android.content.Intent;
import android.view.View;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.MessageActivity;

public class MessageEntryClickListener implements View.OnClickListener {

    public final HomeFragment2 host;

    public MessageEntryClickListener(HomeFragment2 host){
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // App.userInfo is read at click time, so a login that happens after this listener is
        // created is picked up.
        if (App.userInfo != null) {
            Intent intent = new Intent(host.activity, MessageActivity.class);
            host.startActivity(intent);
        } else {
            Intent intent = new Intent(host.activity, LoginActivity.class);
            host.startActivity(intent);
        }
    }

}
