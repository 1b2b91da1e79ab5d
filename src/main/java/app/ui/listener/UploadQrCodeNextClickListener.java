/*
 * Next button of the paged QR-code upload form. On page 0 it advances only when a nickname is set.
 * On page 1 it advances only when both location and industry are set. On the last page it requires
 * uploadData to hold a QR code, an ID and a UID. It then shows a dialog with a background taken
 * from the config and wires the dialog's two buttons. These checks match the ones
 * UploadQrCodePageListener applies when the user swipes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.util2.ToastUtils;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.UploadQrCodeDataBean;
import net.garrinix.cuthome.ui.activity.UploadQrCodeActivity;

/**
 * 二维码下一步点击
 */
public class UploadQrCodeNextClickListener implements View.OnClickListener {
    public final UploadQrCodeActivity activity;

    public UploadQrCodeNextClickListener(UploadQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Despite its name, quantity is the index of the current page, not a count.
        int quantity = activity.viewPager.getCurrentItem();
        // An index at or past the page count ends the tap with no effect.
        if (quantity >= activity.pageViews.size()) {
            return;
        }
        // The last-page branch is tested first. With only two pages, page 1 takes this branch and
        // the location and industry checks below are skipped.
        if (quantity == activity.pageViews.size() - 1) {
            // With no upload data yet, an empty bean is created and the tap ends there. Neither
            // the checks nor the dialog run until the next tap.
            if (activity.uploadData == null) {
                activity.uploadData = new UploadQrCodeDataBean();
                return;
            }
            // Each field must be non-null and non-empty. The order is QR code, then ID, then UID,
            // and only the first missing one is reported.
            boolean isNotEmpty = activity.uploadData.getQrcode() != null && !activity.uploadData.getQrcode().isEmpty();
            if (!isNotEmpty) {
                ToastUtils.showShortToast(activity, "请上传抖音二维码");
                return;
            }
            isNotEmpty = activity.uploadData.getDouyin_id() != null && !activity.uploadData.getDouyin_id().isEmpty();
            if (!isNotEmpty) {
                ToastUtils.showShortToast(activity, "请填写抖音号");
                return;
            }
            isNotEmpty = activity.uploadData.getDouyin_uid() != null && !activity.uploadData.getDouyin_uid().isEmpty();
            if (!isNotEmpty) {
                ToastUtils.showShortToast(activity, "请填写抖音UID");
                return;
            }
            AlertDialog dialog = AppUtils.showQrDialog(activity);
            RelativeLayout content = dialog.findViewById(R.id.content);
            TextView nicknameText = dialog.findViewById(R.id.confirm_text2);
            EditText nicknameEdit = dialog.findViewById(R.id.nicknameEdit);
            TextView closeButton = dialog.findViewById(R.id.close_button);

            ConfigBean config = app.promo.AppUtils.config;
            // The background is requested only when the config exists and card_z_bg is non-empty.
            // If the load fails, bg_account_edit is shown instead; without a URL the content view
            // is left as laid out.
            if (config != null) {
                String bgUrl = config.getCard_z_bg();
                if (bgUrl != null && !bgUrl.isEmpty()) {
                    RequestBuilder builder = Glide.with(activity).asBitmap();
                    builder.load(app.promo.AppUtils.resolveUrl(bgUrl));
                    ((RequestBuilder) builder.error(R.drawable.bg_account_edit))
                            .into(new BackgroundDrawableTarget(activity, content));
                }
            }

            // confirm_text2 publishes without a card and close_button asks for the card; both hold
            // the dialog.
            nicknameText.setOnClickListener(new UploadQrDismissListener(activity, dialog));
            closeButton.setOnClickListener(new QrCardInputListener(activity, nicknameEdit, nicknameText, closeButton, dialog));
        } else if (quantity == 0) {
            // Page 0 advances one page only when a nickname is present.
            if (UploadQrCodeActivity.hasNickname(activity)) {
                activity.viewPager.setCurrentItem(quantity + 1);
            } else {
                ToastUtils.showShortToast(activity, "请填写昵称哦");
            }
        } else if (quantity == 1) {
            // Location is checked before industry, so when both are missing only the city toast
            // appears.
            if (!UploadQrCodeActivity.hasLocation(activity)) {
                ToastUtils.showShortToast(activity, "请选择城市哦");
            } else if (UploadQrCodeActivity.hasIndustry(activity)) {
                activity.viewPager.setCurrentItem(quantity + 1);
            } else {
                ToastUtils.showShortToast(activity, "请选择行业哦");
            }
        }
    }
}
