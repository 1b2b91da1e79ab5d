/*
 * Wraps one AlertDialog that shows one of three indicators: a spinning ring for open-ended
 * loading, a sector gauge for known progress, or a result icon. The constructor inflates the
 * layout, finds the views, builds the endless rotation animator and records the text area's
 * original layout, line limit, ellipsis and icon visibility. Each show method acts only while the
 * dialog is hidden: it restores those recorded values, picks one indicator and opens the dialog.
 * setProgress and setMessage then update it only while it is showing. showError switches an open
 * dialog to the result icon, and dismiss or its three aliases stop the rotation and close it.
 */
package app.video.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.timqi.sectorprogressview.SectorProgressView;

import net.garrinix.cuthome.R;

/**
 * Loading对话框类，封装加载中对话框的创建、显示和隐藏逻辑
 */
public class LoadingDialog {

    /** Dialog 对象 */
    public AlertDialog alertDialog;

    /** 扇形进度条视图*/
    public SectorProgressView sectorProgressView;
    /**
     * Result icon: showError makes it visible with the error or finish image, and resetStatus puts
     * back the visibility it had in the layout.
     */
    public ImageView ivLoadingStatus;
    /** 彩色圆环视图（用于不定进度动画）*/
    public ColorfulRingProgressView colorfulRingProgressView;

    /** 旋转动画（用于不定进度模式）*/
    public ObjectAnimator loadingAnimator;

    /** 消息文本 */
    public TextView tvMessage;

    // ===== 构造方法 =====

    public LinearLayout llText;

    private ViewGroup.LayoutParams llTextParams;
    private int messageMaxLines;
    private TextUtils.TruncateAt messageEllipsize;
    private int statusVisibility;
    /**
     * 构造方法，创建 Loading 对话框
     * @param activity 上下文
     */
    public LoadingDialog(Activity activity) {
        // The view is inflated with a null parent and attachToRoot false because the builder takes
        // it as the dialog content.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.loadingMainPageStyle);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.base_loading_dialog, null, false);

        builder.setView(dialogView);
        alertDialog = builder.create();
        // Taps outside the dialog never close it; back-key cancelling is set separately, and
        // showDialog turns it on.
        alertDialog.setCanceledOnTouchOutside(false);

        // 初始化视图
        sectorProgressView = dialogView.findViewById(R.id.sector_progress_view);
        colorfulRingProgressView = dialogView.findViewById(R.id.colorful_ring_progress_view);
        ivLoadingStatus = dialogView.findViewById(R.id.ivLoadingStatus);
        llText = dialogView.findViewById(R.id.llText);

        // 初始化不定进度动画
        loadingAnimator = ObjectAnimator.ofFloat(
                colorfulRingProgressView,
                "rotation",
                0f,
                360f
        );
        // One full turn every 1000 ms, restarted from 0 at each end with a linear interpolator, so
        // the ring spins at a steady 360 degrees per second until it is cancelled.
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        loadingAnimator.setInterpolator(new LinearInterpolator());

        tvMessage = dialogView.findViewById(R.id.tvMessage);
        // What showError changes, kept so the show methods can put it back.
        llTextParams = llText.getLayoutParams();
        messageMaxLines = tvMessage.getMaxLines();
        messageEllipsize = tvMessage.getEllipsize();
        statusVisibility = ivLoadingStatus.getVisibility();

        // 初始化扇形进度
        sectorProgressView.setPercent(0f);
        // 设置对话框动画
        alertDialog.getWindow().setWindowAnimations(R.style.FrostedDialogAnim);
    }

    // ===== 公共方法 =====

    /**
     * 隐藏对话框并停止所有动画
     */
    public void dismiss() {
        // Does nothing when the dialog is already hidden, so repeated calls are no-ops.
        if (alertDialog != null && alertDialog.isShowing()) {
            // 停止旋转动画
            if (loadingAnimator.isRunning()) {
                // Cancelling leaves the ring at its current angle; the next showLoading starts it
                // again from 0.
                loadingAnimator.cancel();
            }
            alertDialog.dismiss();
        }
    }

    /**
     * 设置对话框是否可取消
     * @param cancelable true=可取消，false=用户无法取消对话框
     */
    public void setCancelable( boolean cancelable) {
        // Lasts only until the next show method, because showDialog sets it back to true; call
        // this after showing to stop back presses from closing the dialog.
        if (alertDialog != null) {
            alertDialog.setCancelable(cancelable);
        }
    }

    /**
     * 显示结果状态图标
     * @param canRetry true 显示错误图标，false 显示完成图标
     */
    public void showError(boolean canRetry) {
        // The show methods restore the icon, the text layout and the line limit changed here.
        if(alertDialog != null) {
            // The cast requires llText to sit in a LinearLayout; the width is kept and the height
            // becomes WRAP_CONTENT so a message of up to three lines can grow the row.
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams)llText.getLayoutParams();
            LinearLayout.LayoutParams newLpText = new LinearLayout.LayoutParams(llParams.width,ViewGroup.LayoutParams.WRAP_CONTENT);
            llText.setLayoutParams(newLpText);
            // Longer messages are cut after the third line with a trailing ellipsis.
            tvMessage.setMaxLines(3);
            tvMessage.setEllipsize(TextUtils.TruncateAt.END);
            // Both progress indicators are hidden so only the status icon shows beside the text.
            sectorProgressView.setVisibility(View.GONE);
            colorfulRingProgressView.setVisibility(View.GONE);
            ivLoadingStatus.setVisibility(View.VISIBLE);
            // canRetry true shows error_logo, false shows finish_logo.
            if(canRetry)
            ivLoadingStatus.setImageResource(R.drawable.error_logo);
            else ivLoadingStatus.setImageResource(R.drawable.finish_logo);
        }

    }

    /**
     * 更新扇形进度
     *
     * @param progress 进度值
     */
    public void setProgress(float progress) {
        // Ignored while hidden; the value goes straight to setPercent without clamping, so the
        // caller must use that view's scale.
        if (alertDialog != null && alertDialog.isShowing()) {
            sectorProgressView.setPercent(progress);
        }
    }

    /**
     * 更新提示消息
     * @param message 要显示的消息文本
     */
    public void setMessage(String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            // A null message keeps the current text, and updates while hidden are dropped, so text
            // for the next show has to go through the show method.
            if (message != null) {
                tvMessage.setText(message);
            }
        }
    }
    /**
     * Undoes showError by writing back the visibility, layout params, line limit and ellipsis
     * captured in the constructor; each show method calls it first.
     */
    private void resetStatus() {
        ivLoadingStatus.setVisibility(statusVisibility);
        llText.setLayoutParams(llTextParams);
        tvMessage.setMaxLines(messageMaxLines);
        tvMessage.setEllipsize(messageEllipsize);
    }
    /**
     * Forces cancelable to true before every show, overriding an earlier setCancelable(false).
     */
    public final void showDialog(){
        setCancelable(true);
        alertDialog.show();
    }
    public void showLoading() {
        // Runs only while the dialog is hidden; on an open dialog it changes nothing, not even the
        // message.
        if (alertDialog != null && !alertDialog.isShowing()) {
            resetStatus();
            sectorProgressView.setVisibility(View.GONE);
            colorfulRingProgressView.setVisibility(View.VISIBLE);
            // The rotation starts from 0 degrees each time the dialog opens this way.
            loadingAnimator.start();
            tvMessage.setText("加载中");
            showDialog();
        }
    }
    /**
     * Same as showLoadingWithMessage.
     */
    public void showLoading(String message) {
        showLoadingWithMessage(message);
    }

    /**
     * hide, hideLoading and dismissLoading all just call dismiss.
     */
    public void hide() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }

    public void dismissLoading() {
        dismiss();
    }

    /**
     * Like showLoading but with the caller's text; a null message leaves the text empty.
     */
    public void showLoadingWithMessage(String message) {
        if (alertDialog != null && !alertDialog.isShowing()) {
            resetStatus();
            sectorProgressView.setVisibility(View.GONE);
            colorfulRingProgressView.setVisibility(View.VISIBLE);
            loadingAnimator.start();
            tvMessage.setText(message);
            showDialog();
        }
    }
    /**
     * 显示扇形进度条
     *
     * @param initialMessage 初始提示消息
     */
    public void showProgress(String initialMessage) {
        // Only while hidden: shows the sector gauge reset to 0 and hides the ring without starting
        // the rotation; later values arrive through setProgress.
        if (alertDialog != null && !alertDialog.isShowing()) {
            resetStatus();
            sectorProgressView.setVisibility(View.VISIBLE);
            colorfulRingProgressView.setVisibility(View.GONE);
            sectorProgressView.setPercent(0f);
            tvMessage.setText(initialMessage);
            showDialog();
        }
    }
}
