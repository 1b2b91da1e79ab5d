/*
 * Holds the Activity used for download dialogs and the listener that is told each download's
 * outcome.
 */
package app.util2;

import android.app.Activity;

public class DownloadHost {

    public Activity activity;
    public DownloadListener downloadListener;

    public interface DownloadListener {
        void download(boolean fromLeft);
    }
}
