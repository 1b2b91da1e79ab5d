/*
 * Validates the live-stream recommendation form held in the activity's liveData, then shows a
 * centered submit dialog. Required fields are checked in order, and the first empty one shows a
 * toast and ends the click, so only a fully filled form reaches the dialog. The dialog background
 * defaults to a bundled card drawable and is replaced by a remote image when the config provides
 * one. The cancel and submit buttons each get their own handler.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.UploadLiveDataBean;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

import app.util.AppUtils;
import app.util2.ToastUtils;

public class LiveSubmitListener implements View.OnClickListener {
    public final UploadLiveActivity activity;

    public LiveSubmitListener(UploadLiveActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // With no form data yet, an empty bean is created and the click ends without any toast, so
        // the next tap validates that empty bean.
        if (activity.liveData == null) {
            activity.liveData = new UploadLiveDataBean();
            return;
        }
        if (activity.isEmptyText(activity.liveData.getImg())) {
            ToastUtils.showShortToast(activity, "请选择封面");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getTitle())) {
            ToastUtils.showShortToast(activity, "请输入标题哦");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getHead_img())) {
            ToastUtils.showShortToast(activity, "请选择头像");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getDouyin_id())) {
            ToastUtils.showShortToast(activity, "请填写抖音号");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getNickname())) {
            ToastUtils.showShortToast(activity, "请填写昵称哦");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getCategory())) {
            ToastUtils.showShortToast(activity, "请选择直播分类");
            return;
        }
        // Start and end times are checked together; if either one is missing, the same toast is
        // shown.
        if (activity.isEmptyText(activity.liveData.getBegin_time()) || activity.isEmptyText(activity.liveData.getEnd_time())) {
            ToastUtils.showShortToast(activity, "请选择开播起止时间");
            return;
        }
        if (activity.isEmptyText(activity.liveData.getUrl())) {
            ToastUtils.showShortToast(activity, "请上传直播链接");
            return;
        }
        // 自定义dialog
        AlertDialog dialog = AppUtils.showCenterDialog(activity);
        RelativeLayout dialog_bg = dialog.findViewById(R.id.dialog_bg);
        TextView cancel = dialog.findViewById(R.id.btn_cancel);
        TextView submit = dialog.findViewById(R.id.btn_submit);
        EditText content = dialog.findViewById(R.id.edit_content);

        // The bundled background is set first so the dialog has a background while the remote
        // image loads, and it remains if that load fails because error() falls back to the same
        // drawable.
        dialog_bg.setBackgroundResource(R.drawable.bg_card);
        ConfigBean config = app.promo.AppUtils.config;
        if (config != null) {
            String bg = config.getCard_t_bg();
            if (bg != null && !bg.isEmpty()) {
                RequestBuilder glide = Glide.with(activity).asBitmap();
                String img = app.promo.AppUtils.resolveUrl(bg);
                glide.load(img);
                ((RequestBuilder) glide.error(R.drawable.bg_card))
                        .into(new UploadLiveBackgroundTarget(activity, dialog_bg));
            }
        }

        submit.setText("我要推荐");
        cancel.setOnClickListener(new UploadLiveDialogListener(activity, dialog));
        submit.setOnClickListener(new LiveCardInputListener(activity, content, cancel, submit, dialog));
    }
}
