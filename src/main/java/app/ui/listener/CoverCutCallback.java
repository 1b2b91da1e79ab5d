/*
 * Handles the FFmpeg run that cuts one cover clip inside a multi-clip sequence driven by
 * EditActivity. Progress lines become an overall percentage built from the activity's coverDone
 * and coverTotal counters. Each success records the cut path and then either has the activity cut
 * the next clip or, once coverDone reaches coverTotal, copies a bundled render clip to the output
 * folder and opens the save screen. A failure ends the sequence.
 */
package app.ui.listener;

import android.content.Intent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import app.config.StorageConfig;
import app.util.AppUtils;
import app.util2.LogUtil2;
import app.util2.MiscUtils;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.EditActivity;
import net.garrinix.cuthome.ui.activity.SaveCutVideoActivity;

public class CoverCutCallback extends com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler {

    public final EditActivity activity;

    /**
     * Output file of this clip, added to cutVideoList on success.
     */
    public final String coverPath;

    public final List videoList;

    public final String title;

    public CoverCutCallback(EditActivity activity, String str, List list, String str2) {
        this.activity = activity;
        this.coverPath = str;
        this.videoList = list;
        this.title = str2;
    }

    @Override
    public void onProgress(String str) {
        LogUtil2.log("裁剪封面：" + str);
        // The activity's cutter extracts the current clip's percentage from the FFmpeg line, and
        // lines that yield a negative value leave the UI untouched.
        int indexOf = this.activity.coverCutter.parseProgress(str);
        if (indexOf >= 0) {
            EditActivity editActivity = this.activity;
            float f = editActivity.coverTotal;
            // The overall fraction is this clip's share plus the share of finished clips. With
            // coverTotal 4, coverDone 1 and 50 percent, this gives 0.125 + 0.25 = 0.375, shown as
            // 37.
            float f2 = (indexOf / 100.0f) / f;
            float f3 = f2 + (editActivity.coverDone * (1.0f / f));
            int i = (f3 > 1.0f ? 1 : (f3 == 1.0f ? 0 : -1));
            // progress is capped at 100 percent
            int i2 = (int) ((i > 0 ? 1.0f : f3) * 100.0f);
            LogUtil2.log("进度：单个-" + i2 + "，裁剪封面数量-" + this.activity.coverTotal);
            this.activity.statusHelper.setProgress(i2);
            this.activity.statusHelper.setMessage(String.format(this.activity.getResources().getString(R.string.edit_progress), Integer.valueOf(i2)));
        }
    }

    @Override
    public void onSuccess(String str) {
        AppUtils.scanFiles(this.activity, new File(this.coverPath));
        this.activity.cutVideoList.add(this.coverPath);
        EditActivity editActivity = this.activity;
        // While clips remain, the activity starts the next cut with the same list and title, and
        // this run's work ends here.
        if (editActivity.coverDone < editActivity.coverTotal) {
            EditActivity.cutNextVideo(editActivity, this.videoList, this.title);
            return;
        }
        // The two-digit counter keeps names aligned: coverDone 3 yields cut_04_, followed by the
        // current millisecond time and .mp4.
        String fileName = "cut_" + new DecimalFormat("00").format(this.activity.coverDone + 1) + "_" + System.currentTimeMillis() + ".mp4";
        StringBuilder sb = new StringBuilder();
        sb.append(StorageConfig.outputDir);
        String outputPath = sb.append(File.separator).append(fileName).toString();
        // The bundled clip is registered with the media scanner only if the copy reported success.
        if (MiscUtils.copyStreamToFile(this.activity.getResources().openRawResource(R.raw.dynamic_render), outputPath)) {
            AppUtils.scanFiles(this.activity, new File(outputPath));
        }
        LogUtil2.log("进度：裁剪动态封面全部完成");
        // The launch waits 200 ms, and the cutting flag stays set until the save screen has been
        // started.
        this.activity.handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                Intent intent = new Intent(CoverCutCallback.this.activity, SaveCutVideoActivity.class);
                intent.putStringArrayListExtra("cut_video_list", CoverCutCallback.this.activity.cutVideoList);
                CoverCutCallback.this.activity.startActivity(intent);
                CoverCutCallback.this.activity.cutting = false;
                CoverCutCallback.this.activity.statusHelper.hide();
            }
        }, 200L);
    }

    @Override
    public void onFailure(String str) {
        LogUtil2.log("裁剪封面失败：" + str);
        ToastUtils.showLongToast(this.activity, "裁剪封面失败！");
        // Clearing the flag and hiding the status view ends the sequence without opening the save
        // screen.
        this.activity.cutting = false;
        this.activity.statusHelper.hide();
    }
}
