/*
 * Handles taps in the edit tab's number-style list. It marks the tapped NumberInfo as the only
 * selected item. It then either removes the current number sticker from the crop frame or applies
 * the chosen style. Applying goes through the activity's NumberDialogHolder, which receives the
 * item and a new NumberStickerCallback. A style already present under the numbers directory goes
 * straight to that callback; otherwise it is downloaded as title.zip and NumberDownloadListener
 * takes over.
 */
package app.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;

import net.garrinix.cuthome.bean.NumberInfo;
import net.garrinix.cuthome.helper.sticker.NumberSticker;
import net.garrinix.cuthome.ui.activity.EditActivity;

import app.promo.NumberDialogHolder;
import app.promo.NumberDownloadListener;
import app.sticker.StickerManager;
import app.ui.listener.EditPanelController;
import app.ui.listener.NumberStickerCallback;
import app.util.AppUtils;

/**
 * 数字原件列表项点击回调，负责单选选中与应用数字样式。
 *
 * <p>点击后将列表中其他项设为未选中，仅当前项标记为选中并通知刷新。
 * 若点击的是"无"原件（thumb 为 "-90000"），直接从画布移除现有数字贴纸；
 * 否则本地已有原件时直接回调 {@link NumberStickerCallback}，没有则下载。</p>
 *
 * @see NumberDialogHolder
 * @see NumberStickerCallback
 */
public class NumberItemClickListener implements OnItemClickListener {

    /** 持有所属 {@link EditTabFragment}，用于访问 numberList 选中状态与 editorHost。 */
    public final EditTabFragment owner;

    public NumberItemClickListener(EditTabFragment owner) {
        this.owner = owner;
    }

    /**
     * 单选选中当前项并应用数字样式。
     *
     * <p>先将 numberList 中所有项置未选中，将点击项置选中并刷新 adapter；
     * 若为 "无" 原件（thumb = "-90000"）则直接移除画布数字贴纸，否则使用本地文件或下载。</p>
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // 单选模式清除其他选项
        for (NumberInfo numberInfo : owner.numberList) {
            numberInfo.setCheck(false);
        }
        // The selection changes before any style work, so the list shows the tap even when the
        // holder is null or no download can start.
        NumberInfo numberInfo = owner.numberList.get(position);
        numberInfo.setCheck(true);
        adapter.notifyDataSetChanged();

        // 应用数字样式
        EditPanelController editPanelController = (EditPanelController) owner.editorHost;
        String thumb = numberInfo.getThumb();
        // This thumb value selects removal instead of a style. The sticker view is detached and
        // the manager's reference is nulled, so a later style starts without an old sticker.
        if (thumb != null && thumb.equals("-90000")) {
            EditActivity activity = editPanelController.activity;
            StickerManager stickerManager = activity.stickerManager;
            if (stickerManager != null) {
                ViewGroup cropFrame = activity.cropView.getCropFrame();
                NumberSticker sticker = stickerManager.numberSticker;
                if (sticker != null) {
                    cropFrame.removeView(sticker);
                    stickerManager.numberSticker = null;
                }
            }
        } else {
            // With no holder, the tap only changes the selection.
            NumberDialogHolder holder = editPanelController.activity.numberDialogHolder;
            if (holder != null) {
                holder.numberInfo = numberInfo;
                holder.callback = new NumberStickerCallback(editPanelController);
                String dir = AppUtils.getDirPath("numbers");
                String title = holder.numberInfo.getTitle();
                // The local copy lives at dir/title. For example, dir "/x/numbers" and title
                // "neon" give "/x/numbers/neon", and the download saves "neon.zip" in that same
                // dir.
                String path = dir + File.separator + title;
                if (new File(path).exists()) {
                    // 本地已有原件，直接使用
                    NumberDialogHolder.NumberCallback callback = holder.callback;
                    if (callback != null) {
                        ((NumberStickerCallback) callback).onNumberSelected(path);
                    }
                } else {
                    String fileUrl = holder.numberInfo.getFileUrl();
                    if (fileUrl != null && !fileUrl.isEmpty()) {
                        String url = app.promo.AppUtils.resolveUrl(fileUrl);
                        String fileSize = holder.numberInfo.getFileSize();
                        // fileSize is multiplied by 1024 before formatting, e.g. "2.5" becomes
                        // 2560.0. A missing size shows the fallback text in the loading message.
                        String sizeText = fileSize != null && !fileSize.isEmpty()
                                ? AppUtils.formatFileSize(Double.parseDouble(fileSize) * 1024.0) : "未知";
                        holder.listener.showLoadingWithMessage("正在下载\n共" + sizeText);
                        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(url);
                        // Tagging the request with the holder lets OkGo find or cancel it by that
                        // tag.
                        request.tag(holder);
                        request.execute(new NumberDownloadListener(holder, dir, title + ".zip", dir, title));
                    }
                }
            }
        }
    }
}
