/*
 * Runs after a crop attempt and always dismisses the status indicator first. If a file was
 * produced, it returns that file's absolute path under the cropBitmapPath extra with RESULT_OK and
 * finishes CropActivity. If the file is null, the activity stays open and a short toast is shown
 * instead.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import app.util2.ToastUtils;
import net.garrinix.cuthome.ui.activity.CropActivity;

public class CropResultRunnable implements Runnable {

    public final CropActivity activity;

    public final File croppedFile;

    public CropResultRunnable(CropActivity activity, File croppedFile) {
        this.activity = activity;
        this.croppedFile = croppedFile;
    }

    @Override
    public void run() {
        activity.statusHelper.dismiss();
        if (croppedFile != null) {
            Intent intent = new Intent();
            intent.putExtra("cropBitmapPath", croppedFile.getAbsolutePath());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.showShortToast(activity, "\u88c1\u526a\u56fe\u7247\u5931\u8d25");
        }
    }
}
