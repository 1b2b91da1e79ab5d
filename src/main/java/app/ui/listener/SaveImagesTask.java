/*
 * Saves the activity's bitmaps to files in the background. It works on a copy of the list, with a
 * first and a last bitmap decoded from drawables added around it. Every non-null entry is saved
 * from the end backwards, but only the activity's own bitmaps are recorded in imageFiles. Progress
 * goes to the activity's handler as message 1, and a failed save posts a SaveImageTask to the UI
 * thread. When every activity bitmap was recorded, a success SaveImageTask is posted and message 2
 * is sent.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config.StorageConfig;
import app.util.AppUtils;
import app.util2.LogUtil2;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.SaveImageActivity;

public class SaveImagesTask implements Runnable {
    public final SaveImageActivity activity;

    public SaveImagesTask(SaveImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null or empty list does nothing, so the handler gets no message at all.
        if (this.activity.bitmaps != null && !this.activity.bitmaps.isEmpty()) {
            this.activity.imageFiles.clear();
            int total = this.activity.bitmaps.size();

            // Copying keeps the inserts below out of activity.bitmaps.
            List<Bitmap> bitmapList = new ArrayList<>(this.activity.bitmaps);
            Bitmap firstBmp = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.first_image);
            Bitmap lastBmp = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.last_image);
            bitmapList.add(0, firstBmp);
            bitmapList.add(lastBmp);
            // Walking backwards saves the last drawable first and the first drawable last. Indexes
            // 0 and size - 1 mark the two added bitmaps.
            for (int i = bitmapList.size() - 1; i >= 0; i--) {
                final Bitmap sourceBitmap = bitmapList.get(i);
                File bitmapFile = null;
                // A null entry, such as a drawable that failed to decode, is skipped with no file
                // and no message.
                if (sourceBitmap != null) {
                    bitmapFile = AppUtils.saveBitmap(this.activity, StorageConfig.outputDir, "douying_", sourceBitmap, true);
                    if (bitmapFile != null) {
                        LogUtil2.logInfo("图片bitmapFile—— " + bitmapFile.getPath());
                        // The added first and last bitmaps are saved but not counted, so progress
                        // runs from 1 to total.
                        if (i != 0 && i != bitmapList.size() - 1) {
                            this.activity.imageFiles.add(bitmapFile);

                            //保存进度
                            int compCount = this.activity.imageFiles.size();
                            // With 4 bitmaps, the first recorded file gives 1/4 and 25.0, and the
                            // last gives 4/4 and 100.0.
                            float percent = (float) compCount / total * 100;
                            String text = compCount + "/" + total;
                            LogUtil2.logInfo("图片保存成功—— " + text + "，percent—— " + percent);

                            Message message = Message.obtain();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putFloat("percent", percent);
                            bundle.putString("text", text);
                            message.setData(bundle);
                            this.activity.handler.sendMessage(message);
                        }

                    } else {
                        LogUtil2.logInfo("图片保存失败！");
                        this.activity.runOnUiThread(new SaveImageTask(activity, "图片保存失败"));
                    }
                }
                try {
                    // The 20 ms pause runs after every entry, null or not. An interruption only
                    // prints the trace, and the loop goes on.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // A failed save of any of the activity's bitmaps leaves the counts unequal, so neither
            // the success text nor message 2 is sent.
            if (this.activity.imageFiles.size() == this.activity.bitmaps.size()) {
                this.activity.runOnUiThread(new SaveImageTask(activity, "图片保存成功"));
                LogUtil2.logInfo("图片全部保存成功！");

                this.activity.handler.sendEmptyMessage(2);
            }
        }
    }
}
