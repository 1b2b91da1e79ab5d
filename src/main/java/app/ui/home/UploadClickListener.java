/*
 * Click handler for uploading a QR code. It either opens UploadQrCodeActivity or, while
 * followCount is still below defaultLimit, shows a dialog with the limit, the current count and a
 * progress bar. The dialog's width is scaled from the screen width, and its height follows from a
 * fixed ratio.
 */
package app.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

import app.util.AppUtils;
import app.video.ui.CancelDialogClickListener;

public class UploadClickListener implements View.OnClickListener {

    public final QrCodeFragment fragment;

    public UploadClickListener(QrCodeFragment qrCodeFragment) {

        this.fragment = qrCodeFragment;
    }

    @Override
    public void onClick(View v) {
        // Once followCount reaches defaultLimit, the upload screen opens for a result with request
        // code 100 and no dialog is shown.
        if (this.fragment.followCount >= this.fragment.defaultLimit) {
            Intent intent = new Intent(this.fragment.activity, UploadQrCodeActivity.class);
            this.fragment.startActivityForResult(intent, 100);
            return;
        }
        final Activity activity = fragment.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.OpinionDialogTheme);
        View rootView = LayoutInflater.from(activity).inflate(R.layout.update_dialog, null, false);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Width is 65% of the screen, scaled by 0.65 again on large screens; height follows a
        // 271:197 ratio and is then cut by 15%. Example: width 1080 gives 702, then 271 * 702 /
        // 197 ≈ 965.7, and 85% of that rounds to 821.
        float originWidth = AppUtils.getScreenWidth() * 0.65f;
        if (AppUtils.isLargeScreen(activity)) {
            originWidth *= 0.65f;
        }
        float originHeight = 271.0f * originWidth / 197f;
        float dialogHeight = originHeight - (originHeight * 0.15f);
        int width = Math.round(originWidth);
        int height = Math.round(dialogHeight);
        FrameLayout.LayoutParams dParams = new FrameLayout.LayoutParams(width, height);
        rootView.setLayoutParams(dParams);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        ImageView closeImg = rootView.findViewById(R.id.iv);
        closeImg.setOnClickListener(new CancelDialogClickListener(dialog));
        TextView hintInfo = dialog.findViewById(R.id.tv_hint_info);
        TextView countText = dialog.findViewById(R.id.tv_count_text);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        hintInfo.setText(String.format(fragment.getResources().getString(R.string.debug_fmt_2), fragment.defaultLimit));
        countText.setText(String.format(fragment.getResources().getString(R.string.debug_fmt_3), fragment.followCount, fragment.defaultLimit));
        // Progress is followCount as a percentage of defaultLimit; for example, 3 of 10 gives 30.
        // The 1f factor makes the division float so it does not truncate to 0.
        progressBar.setProgress((int) ((1f * fragment.followCount / fragment.defaultLimit) * 100));
    }
}
