/*
 * On click, opens the system screen where the user lets this app install packages from unknown
 * sources, using the activity of the host AppUpdater.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class UnknownSourcesClickListener implements View.OnClickListener {

    public final AppUpdater host;

    public UnknownSourcesClickListener(AppUpdater host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Uri packageURI = Uri.parse("package:" + host.activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 100 identifies this result when it comes back to the activity's
        // onActivityResult.
        host.activity.startActivityForResult(intent, 100);
    }
}
