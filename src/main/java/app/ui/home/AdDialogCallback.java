/*
 * Shows an advertisement popup on the home screen from a JSON ad response. onSuccess parses the
 * body into AdResponse, turns a 403 error into a single logout and jump to LoginActivity, ignores
 * other errors and empty data, then builds an AlertDialog around the first AdBean. The dialog is
 * sized from the screen width and loads its cover image through Glide with a circular crop. Its
 * close icon dismisses it, and tapping the cover passes the ad's jump type and URL to
 * DialogOptionClickListener.
 */
package app.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import app.video.ui.CloseDialogClickListener;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.AdBean;
import net.garrinix.cuthome.bean.response.AdResponse;
import net.garrinix.cuthome.ui.activity.LoginActivity;

public class AdDialogCallback extends com.lzy.okgo.callback.StringCallback {
    /**
     * Supplies the activity used for the dialog, the inflater, Glide and the login intent, and is
     * the fragment that starts LoginActivity.
     */
    public final HomeFragment2 host;

    public AdDialogCallback(HomeFragment2 host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        AdResponse result = GsonHelper.fromJson(response.body(), AdResponse.class);

        if (result == null) return;
        if (result.getError_code() != 0) {
            if (result.getError_code() == 403) {
                // App.isReady works as a process-wide guard: the first 403 sets it and logs out,
                // and later 403 responses return here, so the login screen and toast appear once.
                if (App.isReady) return;
                App.isReady = true;

                app.promo.AppUtils.logout();
                Intent loginIntent = new Intent(host.activity, LoginActivity.class);
                host.startActivity(loginIntent);
                ToastUtils.showLongToast(host.activity, "授权已过期，请重新登录");
            }
            // Any other non-zero error code is dropped with no feedback to the user.
            return;
        }


        List<AdBean> adBeans = result.getData();
        if (adBeans == null || adBeans.isEmpty()) return;

        // Only the first ad in the list is shown and the rest are ignored; a null first entry
        // shows nothing at all.
        AdBean adBean = adBeans.get(0);
        if (adBean == null) return;


        AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(host.activity, R.style.adDialog);
        LayoutInflater inflater = LayoutInflater.from(host.activity);
        View popupDialogView = inflater.inflate(R.layout.layout_welcome_dialog, null, false);
        ImageView imageView = popupDialogView.findViewById(R.id.imv_cover);

        popupDialogBuilder.setView(popupDialogView);
        AlertDialog popupDialog = popupDialogBuilder.create();
        // The popup can be closed with the close icon but not by tapping outside it.
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();

        float screenWidth = AppUtils.getScreenWidth();
        float ADD_MARGIN_HIGH_PX = AppUtils.dpToPx(60.0f);
        // Width is 80% of the screen, and the height adds AppUtils.dpToPx(60) to it. For example,
        // if getScreenWidth gives 1080 and dpToPx(60) gives 180, the view is 864 by 1044 and the
        // square cover image is 864 by 864.
        float dialogWidth = screenWidth * 0.8f;
        float dialogHeight = dialogWidth + ADD_MARGIN_HIGH_PX;
        int roundDialogWidth = Math.round(dialogWidth);
        int roundDialogReight = Math.round(dialogHeight);
        popupDialogView.setLayoutParams(new FrameLayout.LayoutParams(roundDialogWidth, roundDialogReight));
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(roundDialogWidth, roundDialogWidth));
        popupDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);


        // 点击关闭按钮
        ImageView closeIcon = popupDialogView.findViewById(R.id.img_close);
        closeIcon.setOnClickListener(new CloseDialogClickListener(popupDialog));

        // 点击广告内容，跳转详情页面
        ImageView imageAdContent = popupDialog.findViewById(R.id.imv_cover);

        String adImgPath = adBean.getImg();

        // A null or empty image path leaves the cover without a picture, but it still gets the
        // click listener below.
        if (adImgPath != null && !adImgPath.isEmpty()) {
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            Glide.with(host.activity)
                    .load(app.promo.AppUtils.resolveUrl(adImgPath))
                    .apply(options)
                    .into(imageAdContent);
        }

        String jumpType = adBean.getJump_type();
        String jumpUrl = adBean.getUrl();
        imageAdContent.setOnClickListener(new DialogOptionClickListener(host, jumpType, jumpUrl, popupDialog));
    }
}
