package app.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a scheme URL (for example a Douyin profile) in the app that handles it.
 */
public class AppLauncher {

    /**
     * Returns false when no installed app handles the URL, so the caller can say the app is
     * missing.
     */
    public static boolean launch(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
