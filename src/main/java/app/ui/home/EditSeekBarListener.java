/*
 * Drives the background-blur slider of the edit panel. Each progress change snaps the value to a
 * step of 5 and updates the progress label. It then reloads the edit activity's background image,
 * either as is or through a Glide blur whose radius grows with the value. The activity is reached
 * by casting owner.editorHost to EditPanelController, so the host must be one. Releasing the
 * slider only checks that a background image has been chosen.
 */
package app.ui.home;

import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

import net.garrinix.cuthome.R;

import app.promo.AppUtils;
import app.ui.listener.EditPanelController;
import app.ui.listener.PreviewImageTarget;
import app.util2.AppDataHelper;
import app.util2.LogUtil2;
import app.util2.ToastUtils;

/**
 * 编辑面板中 SeekBar 的拖动回调，根据进度对画布背景图做模糊处理。
 *
 * <p>进度值量化到 5 的整倍数，进度为 0 时直接加载原图显示，
 * 否则按进度比例计算模糊半径，加载模糊图后交给 {@link PreviewImageTarget}。</p>
 *
 * @see PreviewImageTarget
 */
public class EditSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 持有所属 {@link EditTabFragment}，用于访问其中的 progressText 进度文字视图
     * 以及 editorHost（强转为 {@link EditPanelController} 后取 activity）。
     */
    public final EditTabFragment owner;

    public EditSeekBarListener(EditTabFragment owner) {
        this.owner = owner;
    }

    /**
     * 拖动时按进度对背景图做模糊处理。
     *
     * <p>先按 5 取整吸附进度，并把吸附值回写到 SeekBar。
     * 0 进度恢复原图（显示背景视图 + 清空模糊背景），非 0 则
     * 按 进度 / 100 * 15 + 5 计算模糊半径并加载模糊图。</p>
     *
     * @param seekBar  当前 SeekBar，需 setProgress 吸附值
     * @param progress 用户拖动的原始进度值
     * @param fromUser 是否由用户手动拖动触发
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division snaps down to a multiple of 5: 37 becomes 35, and 4 becomes 0.
        int clickPrg = progress / 5 * 5;
        // Writing the snapped value back makes the bar show it. Any callback this triggers gets a
        // value that is already a multiple of 5, so it snaps to the same number and settles.
        seekBar.setProgress(clickPrg);

        String holderText = String.format(owner.getResources().getString(R.string.edit_panel_progress_text), clickPrg);
        owner.progressText.setText(holderText);

        EditPanelController panelController = (EditPanelController) owner.editorHost;
        String imgUrl = AppUtils.resolveUrl(panelController.activity.videoBackgroundPath);
        // When blur is disabled or no background path resolves, no image is loaded, but the label
        // above has still been updated.
        if (!panelController.activity.blurDisabled && imgUrl != null && !imgUrl.isEmpty()) {
            // Zero restores the original image and clears cachedBitmap, so no earlier blurred
            // bitmap stays stored on the activity.
            if (clickPrg <= 0) {
                // 原图
                AppDataHelper.loadUrlImage(panelController.activity, imgUrl, panelController.activity.backgroundView);
                panelController.activity.backgroundView.setVisibility(View.VISIBLE);
                panelController.activity.cachedBitmap = null;
            } else {
                // 模糊
                int radius = (int) (clickPrg / 100f * 15) + 5;
                LogUtil2.debug("progress：" + clickPrg + "，blurRadius：" + radius);
                RequestOptions options = new RequestOptions()
                        .transform(new BlurTransformation(radius, radius));

                // Loads the image as a bitmap with the current background drawable as placeholder
                // and animation off, so the previous image stays shown while the new blur loads.
                // PreviewImageTarget receives the result.
                RequestBuilder drawableTypeRequest = Glide.with(panelController.activity).asBitmap();
                drawableTypeRequest.load(imgUrl);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) drawableTypeRequest
                        .placeholder(panelController.activity.backgroundView.getDrawable()))
                        .skipMemoryCache(false))
                        .dontAnimate())
                        .apply(options)
                        .into(new PreviewImageTarget(panelController));
            }
        }
    }

    /**
     * 开始拖动时无需处理。
     *
     * @param seekBar 当前 SeekBar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * 停止拖动时校验背景图地址，未设置背景图时弹 Toast 提示用户先选图。
     *
     * @param seekBar 当前 SeekBar
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only warns the user. The snapped progress and the label set while dragging are left as
        // they are.
        EditPanelController panelController = (EditPanelController) owner.editorHost;
        String imgUrl = AppUtils.resolveUrl(panelController.activity.videoBackgroundPath);
        if (imgUrl == null || imgUrl.isEmpty()) {
            ToastUtils.showShortToast(panelController.activity, "先选择背景图片哦");
        }
    }
}
