/*
 * Handles a tap on a background tile in the edit panel by marking only that entry as checked and
 * then acting on the entry's type. Type 1 shows or hides the activity's background view. Type 2
 * opens a photo picker for a single item. Type 3 opens a dialog for choosing how a video
 * background is laid out. Any other type loads the entry's url as the background image. Every
 * branch works on the editing activity reached through the owning fragment's editorHost, and the
 * fields it changes there (backgroundHidden, videoBackgroundPath, videoBackground) are the same
 * ones the dialog's listeners receive.
 */
package app.ui.home;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.BackgroundInfo;
import net.garrinix.cuthome.bean.VideoBackgroundBean;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.start.ActivityStack;
import app.ui.listener.BackgroundConfirmListener;
import app.ui.listener.BlurBackgroundCheckListener;
import app.ui.listener.EditPanelController;
import app.ui.listener.ScaleBackgroundClickListener;
import app.ui.listener.SplitBackgroundClickListener;
import app.ui.listener.SplitBackgroundClickListener2;
import app.ui.listener.VideoBackgroundClickListener;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.DialogHideListener;
import app.util2.ImageLoader;

public class BackgroundItemClickListener implements OnItemClickListener {
    /**
     * Supplies backgroundList, whose indexes match the adapter positions, and editorHost, which
     * leads to the editing activity.
     */
    public final EditTabFragment owner;
    public BackgroundItemClickListener(EditTabFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing every flag before setting one keeps at most one entry checked; a full redraw is
        // used because both the old and the new selection rows change.
        for (BackgroundInfo b : owner.backgroundList) {
            b.setCheck(false);
        }
        BackgroundInfo info = owner.backgroundList.get(position);
        info.setCheck(true);
        adapter.notifyDataSetChanged();

        // The cast throws ClassCastException if editorHost is any other type, and requireNonNull
        // fails at once when the fragment has no host.
        EditPanelController controller = (EditPanelController) owner.editorHost;
        Objects.requireNonNull(controller);
        String url = info.getUrl();
        final int type = info.getType();
        // Type 1 flips the background's visibility, and backgroundHidden always records the state
        // that was just applied.
        if (type == 1) {
            if (controller.activity.backgroundHidden) {
                String backgroundPath = controller.activity.videoBackgroundPath;
                // Showing is refused when there is nothing to show: no image path, and no video
                // background in scale or split mode. For example, with path "" and videoBackground
                // null the method returns, the view stays hidden, and the tile stays checked
                // because the selection was already updated.
                if (backgroundPath == null || backgroundPath.isEmpty()) {
                    VideoBackgroundBean v = controller.activity.videoBackground;
                    if (v == null || (!v.isScaleVideoBackground() && !controller.activity.videoBackground.isSplitVideoBackground())) {
                        return;
                    }
                }
                controller.activity.backgroundView.setVisibility(View.VISIBLE);
                controller.activity.backgroundHidden = false;
                EditTabFragment editTabFragment = controller.activity.editTabFragment;
                if (editTabFragment != null) {
                    // The fragment is told the background is visible again; the hiding branch
                    // below passes false.
                    editTabFragment.updateFirstBackgroundUrl(true);
                }
            } else {
                controller.activity.backgroundView.setVisibility(View.GONE);
                controller.activity.backgroundHidden = true;
                EditTabFragment editTabFragment = controller.activity.editTabFragment;
                if (editTabFragment != null) {
                    editTabFragment.updateFirstBackgroundUrl(false);
                }
            }
        } else if (type == 2) {
            // Any album selector screen still on the activity stack is closed before a new picker
            // is started.
            ActivityStack.getInstance().finishActivity(AlbumSelectorActivity.class);
            PhotoPicker p = AppUtils.createActivityPicker(controller.activity, true, ImageLoader.getInstance());
            // These picker settings are static fields, so they are set just before start and apply
            // to this launch; maxCount 1 limits the pick to one item.
            PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
            PhotoPickerSettings.selectionMode = 0;
            PhotoPickerSettings.maxCount = 1;
            PhotoPickerSettings.pickType = 1;
            p.start(1);
        } else if (type == 3) {
            Context mContext = controller.activity;
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.backgroud_video_dialog, null, false);
            final int screenWidth = AppUtils.getScreenWidth();
            // The dialog uses 70% of the screen width, and each of the two previews gets 65% of
            // half that width at a 9:16 portrait ratio. On a 1080px screen the dialog is 756px,
            // each preview is (int)(378*0.65)=245 wide and 245*16/9=435 high, and the confirm
            // button below is 567px wide.
            int dialogWidth = (int) (screenWidth * 0.7);
            ImageView scaleImage = contentView.findViewById(R.id.image1);
            ImageView splitImage = contentView.findViewById(R.id.image2);
            TextView button = contentView.findViewById(R.id.controlButton);

            int width = (int) (dialogWidth / 2.0F * 0.65);
            int height = width * 16 / 9;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            lp.topMargin = AppUtils.dpToPx(24);
            scaleImage.setLayoutParams(lp);
            splitImage.setLayoutParams(lp);

            width = (int) (dialogWidth * 0.75);
            height = AppUtils.dpToPx(42);
            lp = new LinearLayout.LayoutParams(width, height);
            lp.topMargin = AppUtils.dpToPx(24);
            lp.bottomMargin = AppUtils.dpToPx(24);
            lp.gravity = Gravity.CENTER;
            button.setLayoutParams(lp);

            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so each GIF is decoded at its own size
            // without disk caching and then center-cropped into the fixed-size preview.
            BaseRequestOptions picture = Glide.with(mContext).asGif()
                    .load(R.drawable.video_background1_01);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) picture.diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).centerCrop()).into(scaleImage);
            picture = Glide.with(mContext).asGif()
                    .load(R.drawable.video_background1_02);
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) picture.diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).centerCrop()).into(splitImage);

            builder.setView(contentView);
            final AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            // The window's gravity and width are set after show(), once the dialog window exists,
            // so the dialog matches the dialogWidth the previews were sized from.
            dialog.show();

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = dialogWidth;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setWindowAnimations(R.style.LoadingDialogTheme);

            contentView.findViewById(R.id.closeView).setOnClickListener(new DialogHideListener(dialog));
            // The views are looked up again through the shown dialog; they come from the same
            // contentView that was passed to the builder.
            scaleImage = dialog.findViewById(R.id.image1);
            splitImage = dialog.findViewById(R.id.image2);
            TextView scaleButton = dialog.findViewById(R.id.scaleButton);
            TextView splitButton = dialog.findViewById(R.id.splitButton);
            SwitchCompat switchView = dialog.findViewById(R.id.blurView);
            TextView confirmButton = dialog.findViewById(R.id.controlButton);

            // A working copy defaults to scale mode with blur on. If the activity already has a
            // video background, its three flags are copied over. Every listener below shares and
            // changes this one object, and these lines never write to the activity's own bean.
            VideoBackgroundBean videoBackground = new VideoBackgroundBean();
            videoBackground.setScaleVideoBackground(true);
            videoBackground.setSplitVideoBackground(false);
            videoBackground.setBlurVideoBackground(true);
            VideoBackgroundBean controls = controller.activity.videoBackground;
            if (controls != null) {
                videoBackground.setScaleVideoBackground(controls.isScaleVideoBackground());
                videoBackground.setSplitVideoBackground(controller.activity.videoBackground.isSplitVideoBackground());
                videoBackground.setBlurVideoBackground(controller.activity.videoBackground.isBlurVideoBackground());
            }
            // The scale option is highlighted first when it is set, otherwise the split option. If
            // neither is set, both buttons keep their layout backgrounds.
            if (videoBackground.isScaleVideoBackground()) {
                scaleButton.setBackgroundResource(R.drawable.shape_rect_alpha_10_r8);
                splitButton.setBackgroundResource(0);
            } else if (videoBackground.isSplitVideoBackground()) {
                splitButton.setBackgroundResource(R.drawable.shape_rect_alpha_10_r8);
                scaleButton.setBackgroundResource(0);
            }
            switchView.setChecked(videoBackground.isBlurVideoBackground());
            scaleImage.setOnClickListener(new VideoBackgroundClickListener(controller, videoBackground, scaleButton, splitButton));
            splitImage.setOnClickListener(new SplitBackgroundClickListener(controller, videoBackground, splitButton, scaleButton));
            scaleButton.setOnClickListener(new ScaleBackgroundClickListener(controller, videoBackground, scaleButton, splitButton));
            splitButton.setOnClickListener(new SplitBackgroundClickListener2(controller, videoBackground, splitButton, scaleButton));
            switchView.setOnCheckedChangeListener(new BlurBackgroundCheckListener(controller, videoBackground));
            // Confirm gets the shared bean and the dialog, so it can act on the final choice and
            // close the dialog.
            confirmButton.setOnClickListener(new BackgroundConfirmListener(controller, videoBackground, dialog));
        } else {
            // Any other type treats the entry's url as an image. An empty resolved url returns
            // with the tile checked but the background unchanged.
            url = app.promo.AppUtils.resolveUrl(url);
            if (url == null || url.isEmpty()) return;
            controller.activity.videoBackgroundPath = url;
            controller.activity.backgroundHidden = false;
            AppDataHelper.loadUrlImage(controller.activity, url, controller.activity.backgroundView);
            controller.activity.backgroundView.setVisibility(View.VISIBLE);
            // selectedBackground and videoBackground are cleared so that this image replaces any
            // earlier video background choice.
            controller.activity.selectedBackground = null;
            controller.activity.videoBackground = null;
            EditTabFragment editTabFragment = controller.activity.editTabFragment;
            if (editTabFragment != null) {
                editTabFragment.updateFirstBackgroundUrl(true);
            }
        }
    }
}
