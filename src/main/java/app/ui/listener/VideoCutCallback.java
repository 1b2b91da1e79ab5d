/*
 * Follows an ffmpeg cut run for the edit screen and hands the result to the save screen. Progress
 * lines are parsed into a percentage for the bar and the text. On success the bar is set to 100,
 * then after 100 ms the output file goes to AppUtils.scanFiles and is appended to cutVideoPaths,
 * and after another 200 ms the whole list is sent to SaveCutVideoActivity and loading is
 * dismissed.
 */
package app.ui.listener;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import app.util.AppUtils;
import app.util2.LogUtil2;
import net.garrinix.cuthome.ui.activity.EditActivity;
import net.garrinix.cuthome.ui.activity.SaveCutVideoActivity;

/**
 * 视频裁剪回调处理器
 * <p>
 * 负责处理视频裁剪任务的各个阶段回调
 * 包括进度更新、裁剪完成、裁剪失败等事件
 * <p>
 * 裁剪流程：
 * 1. 裁剪过程中 -> 实时更新进度百分比
 * 2. 裁剪完成 -> 扫描输出文件
 * 3. 跳转到保存页面
 */
public class VideoCutCallback extends com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler {

    private final EditActivity activity;
    private final String outputPath;

    public VideoCutCallback(EditActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
        return;
    }

    /**
     * 裁剪进度回调
     * 解析进度并更新进度显示
     *
     * @param command 裁剪输出信息
     */
    @Override
    public void onProgress(String command) {
        LogUtil2.log("裁剪片段：" + command);
        int progress = activity.videoProcessor.parseProgress(command);
        if (progress >= 0) {
            LogUtil2.log("progress：" + progress);
            activity.progressBar.setProgress(progress);
            // The string resource is used as a format string whose single integer argument is the
            // progress value.
            activity.progressText.setText(String.format(activity.getResources().getString(2131689617), Integer.valueOf(progress)));
        }
        return;
    }

    /**
     * 裁剪完成回调
     * 裁剪成功后继续后续操作：扫描文件、记录路径、跳转页面
     *
     * @param command 裁剪输出信息
     */
    @Override
    public void onSuccess(String command) {
        // 更新进度显示为100%
        activity.progressBar.setProgress(100);
        activity.progressText.setText(String.format(activity.getResources().getString(2131689617), Integer.valueOf(100)));

        // 延迟100毫秒后处理输出文件
        activity.handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // 扫描新生成的文件
                        AppUtils.scanFiles(activity, new File(outputPath));

                        // 将输出文件路径添加到列表，准备跳转到保存页面
                        activity.cutVideoPaths.add(outputPath);

                        LogUtil2.log("进度：裁剪完成");

                        // 再延迟200毫秒后跳转
                        activity.handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // 跳转到“保存裁剪结果”页面
                                        Intent intent = new Intent(activity, SaveCutVideoActivity.class);
                                        ArrayList<String> list = activity.cutVideoPaths;
                                        intent.putStringArrayListExtra("cut_video_list", list);
                                        activity.startActivity(intent);
                                        // Loading is dismissed only after the save screen has been
                                        // started.
                                        activity.dismissLoading();
                                        return;
                                    }
                                },
                                200
                        );
                        return;
                    }
                },
                100
        );
        return;
    }

    /**
     * 裁剪失败回调
     * 记录错误信息并关闭加载界面
     *
     * @param error 错误信息
     */
    @Override
    public void onFailure(String error) {
        // On failure the output path is not added to cutVideoPaths and no screen is opened.
        LogUtil2.log("裁剪失败：" + error);
        activity.dismissLoading();
        return;
    }
}
