/*
 * Shows a centered dialog for a WeChat official account with the account's QR code loaded from the
 * slide's url and its name from the slide's extra. Tapping the name copies it to the clipboard.
 * Tapping the save button downloads the same url again as a Bitmap and passes the result to
 * BitmapSaveCallback, which saves it and counts down to opening WeChat. All sizes follow from the
 * dialog width of 70% of the screen.
 */
package app.promo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.util.AppUtils;
import app.util2.DialogCancelListener;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.SlideBean;

/**
 * 微信公众号Dialog
 */
public class OfficialAccountDialog {

    public Activity activity;

    public OfficialAccountDialog(Activity activity) {
        this.activity = activity;
    }


    public void show(SlideBean slide) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.common_dialog_style);
        View view = LayoutInflater.from(activity).inflate(R.layout.window_wechat_account, null, false);
        // E.g. a 1080 px wide screen gives a 756 px dialog.
        int desireWidth = (int) (AppUtils.getScreenWidth() * 0.7);
        ImageView account_qrcode = (ImageView) view.findViewById(R.id.iv_pic);
        RelativeLayout save_layout = (RelativeLayout) view.findViewById(R.id.rl_save_to_phone);
        //二维码的大小
        int qrcodeSize = (int) (desireWidth * 0.65);
        LinearLayout.LayoutParams qrcodeParams = new LinearLayout.LayoutParams(qrcodeSize, qrcodeSize);
        // Margins and heights are given in dp and turned into pixels for the layout params.
        qrcodeParams.topMargin = AppUtils.dpToPx(24.0F);
        qrcodeParams.gravity = Gravity.CENTER_HORIZONTAL;
        account_qrcode.setLayoutParams(qrcodeParams);
        //保存到手机按钮
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams((int) (desireWidth * 0.75), AppUtils.dpToPx(42.0F));
        saveParams.topMargin = AppUtils.dpToPx(20.0F);
        saveParams.bottomMargin = AppUtils.dpToPx(24.0F);
        saveParams.gravity = Gravity.CENTER_HORIZONTAL;
        save_layout.setLayoutParams(saveParams);
        //显示dialog
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Outside taps can't close it; the close icon wired below is the way out.
        dialog.setCanceledOnTouchOutside(false);
        // The window attributes below are set after show, and the dialog.findViewById lookups
        // further down also run only once the dialog shows its content.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is pinned to the computed dialog width and the height wraps the content.
        lp.width = desireWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.common_dialog_animation);
        ImageView cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(new DialogCancelListener(dialog));
        //绑定dialog数据
        ImageView account_qrcode1 = (ImageView) dialog.findViewById(R.id.iv_pic);
        TextView account_name = (TextView) dialog.findViewById(R.id.tv_account_name);
        RelativeLayout save_layout1 = (RelativeLayout) dialog.findViewById(R.id.rl_save_to_phone);
        String url = slide.getUrl();
        String extra = slide.getExtra();
        // The image fades in over 150 ms once loaded.
        RequestBuilder<Drawable> load = Glide.with(activity).load(url);
        DrawableTransitionOptions options = DrawableTransitionOptions.withCrossFade(150);
        load.transition(options);
        load.into(account_qrcode1);
        // The name can only be copied when one is given; otherwise the text reads "none" and has
        // no tap action.
        if (extra != null && !extra.isEmpty()) {
            account_name.setText("微信公众号：" + extra);
            account_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", extra);
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showShortToast(activity, "公众号已复制");
                }
            });
        } else {
            account_name.setText("微信公众号：无");
        }
        save_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button stops repeated taps from starting several downloads at
                // once; BitmapSaveCallback enables it again when saving ends.
                save_layout1.setEnabled(false);
                ImageView save_icon = (ImageView) save_layout1.findViewById(R.id.iv_save);
                TextView save_text = (TextView) save_layout1.findViewById(R.id.tv_save);
                ProgressBar save_progress = (ProgressBar) save_layout1.findViewById(R.id.progress);
                save_progress.getIndeterminateDrawable().setColorFilter(-3095809, PorterDuff.Mode.SRC_IN);
                save_icon.setVisibility(View.GONE);
                save_progress.setVisibility(View.VISIBLE);
                save_text.setText("保存中");
                //开始下载图片并保存
                new com.lzy.okgo.request.GetRequest<Bitmap>(url).execute(new BitmapSaveCallback(OfficialAccountDialog.this, save_progress,
                        save_text, dialog, save_layout1));
            }
        });
    }
}
