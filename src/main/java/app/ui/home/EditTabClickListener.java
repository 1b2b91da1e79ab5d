/*
 * Responds to taps on the editor's tab list. It leaves only the tapped EditTabInfo checked, then
 * writes settings onto the EditActivity reached through the fragment's editorHost. The tapped
 * item's editTabType picks the group of settings and the tap position picks the preset within it.
 * Types 1, 2 and 11 set crop or aspect fields and reapply them, 3 replaces the graphics sticker, 4
 * adds a text sticker, 6 sets the stroke width, and 9 restarts playback or reopens the album
 * picker. Any other type only updates the check marks.
 */
package app.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.EditTabInfo;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;
import net.garrinix.cuthome.helper.sticker.GraphicsSticker;
import net.garrinix.cuthome.ui.activity.EditActivity;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.sticker.StickerManager;
import app.start.ActivityStack;
import app.ui.listener.EditPanelController;
import app.util.AppUtils;
import app.util2.ImageLoader;

/**
 * 编辑页标签点击：按标签类型设置裁剪、比例、贴纸、文字、描边或音乐。
 */
public class EditTabClickListener implements OnItemClickListener {

    /**
     * Its editTabs list must match the adapter rows one to one, because the click position indexes
     * it directly.
     */
    public final EditTabFragment owner;

    public EditTabClickListener(EditTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        //重置选中框
        for (EditTabInfo item : owner.editTabs) {
            item.setCheck(false);
        }
        //设置选中框
        EditTabInfo item = owner.editTabs.get(position);

        // The loop above cleared every item, so exactly one item is checked after this line.
        item.setCheck(true);
        // A full refresh is used because the row that was checked before can be anywhere in the
        // list.
        adapter.notifyDataSetChanged();

        // The cast assumes editorHost is an EditPanelController. Any other host throws
        // ClassCastException before any setting is written.
        EditPanelController editPanel = (EditPanelController) owner.editorHost;

        int editTabType = item.getEditTabType();

        // tabIndex is stored before the preset is chosen. Position 1 gives a 3:4 ratio with
        // cropMode 1, position 2 gives the same ratio with cropMode 0, and position 3 sets both
        // ratio parts to 0. A position above 3 keeps the previous ratio and mode, but still
        // updates tabIndex and reapplies.
        if (editTabType == 1) {
            editPanel.activity.tabIndex = position;
            switch (position) {
                case 0:
                    editPanel.activity.cropRatioX = 1;
                    editPanel.activity.cropRatioY = 1;
                    editPanel.activity.cropMode = 0;
                    break;
                case 1:
                    editPanel.activity.cropRatioX = 3;
                    editPanel.activity.cropRatioY = 4;
                    editPanel.activity.cropMode = 1;
                    break;
                case 2:
                    editPanel.activity.cropRatioX = 3;
                    editPanel.activity.cropRatioY = 4;
                    editPanel.activity.cropMode = 0;
                    break;
                case 3:
                    editPanel.activity.cropRatioX = 0;
                    editPanel.activity.cropRatioY = 0;
                    editPanel.activity.cropMode = 0;
                    break;
            }

            // This runs after the fields are written, so applyEditSettings reads the new ratio and
            // mode.
            editPanel.activity.applyEditSettings();
        } else if (editTabType == 2 || editTabType == 11) {
            // aspectX, aspectY and aspectScale are set together. For example, position 3 gives 2,
            // 1 and 1.5, and position 5 gives 2, 3 and 0.75. Positions above 5 leave all three
            // unchanged, but applyEditSettings still runs below.
            switch (position) {
                case 0:
                    editPanel.activity.aspectX = 1;
                    editPanel.activity.aspectY = 0;
                    editPanel.activity.aspectScale = 2;
                    break;
                case 1:
                    editPanel.activity.aspectX = 2;
                    editPanel.activity.aspectY = 0;
                    editPanel.activity.aspectScale = 3;
                    break;
                case 2:
                    editPanel.activity.aspectX = 1;
                    editPanel.activity.aspectY = 1;
                    editPanel.activity.aspectScale = 1;
                    break;
                case 3:
                    editPanel.activity.aspectX = 2;
                    editPanel.activity.aspectY = 1;
                    editPanel.activity.aspectScale = 1.5f;
                    break;
                case 4:
                    editPanel.activity.aspectX = 2;
                    editPanel.activity.aspectY = 2;
                    editPanel.activity.aspectScale = 1;
                    break;
                case 5:
                    editPanel.activity.aspectX = 2;
                    editPanel.activity.aspectY = 3;
                    editPanel.activity.aspectScale = 0.75f;
                    break;
            }

            editPanel.activity.applyEditSettings();
        } else if (editTabType == 3) {
            // The graphics sticker is tracked in stickerManager.graphicsSticker. That field is how
            // the next tap finds the old sticker to remove.
            EditActivity activity = editPanel.activity;
            StickerManager mgr = activity.stickerManager;
            String picUrl = item.getPicUrl();
            ViewGroup cropFrame = editPanel.activity.cropView.getCropFrame();
            // 只保留一个图形贴纸，放在裁剪框最底层
            GraphicsSticker oldSticker = mgr.graphicsSticker;
            // Both the view and the manager's reference are cleared, so the manager never points
            // at a sticker that is no longer in the frame.
            if (oldSticker != null) {
                cropFrame.removeView(oldSticker);
                mgr.graphicsSticker = null;
            }
            // The sticker is sized from the crop frame's current width and height. If the frame
            // has not been laid out yet, both are 0.
            GraphicsSticker sticker = new GraphicsSticker(activity, picUrl, cropFrame.getWidth(), cropFrame.getHeight());
            cropFrame.addView(sticker, 0);
            mgr.graphicsSticker = sticker;
        } else if (editTabType == 4) {
            // Positions 0 and 1 differ only in the fourth argument to addSticker, 0 or 1, and
            // other positions add nothing. When sourceMode is 101 the sticker goes into
            // stickerContainer, otherwise into the crop frame.
            if (position == 0) {
                if (editPanel.activity.sourceMode == 101) {
                    editPanel.activity.stickerManager.addSticker(editPanel.activity, "在这里添加文字", editPanel.activity.stickerContainer, 0, 0);
                } else {
                    editPanel.activity.stickerManager.addSticker(editPanel.activity, "在这里添加文字", editPanel.activity.cropView.getCropFrame(), 0, 0);
                }
            } else if (position == 1) {
                if (editPanel.activity.sourceMode == 101) {
                    editPanel.activity.stickerManager.addSticker(editPanel.activity, "在这里添加文字", editPanel.activity.stickerContainer, 1, 0);
                } else {
                    editPanel.activity.stickerManager.addSticker(editPanel.activity, "在这里添加文字", editPanel.activity.cropView.getCropFrame(), 1, 0);
                }
            }
        } else if (editTabType == 6) {
            // Position n from 0 to 10 maps to a stroke width of n + 2; for example, position 4
            // gives 6. Higher positions keep the old width, but applyStrokeWidth is still called.
            if (position == 0) {
                editPanel.activity.strokeWidth = 2;
            } else if (position == 1) {
                editPanel.activity.strokeWidth = 3;
            } else if (position == 2) {
                editPanel.activity.strokeWidth = 4;
            } else if (position == 3) {
                editPanel.activity.strokeWidth = 5;
            } else if (position == 4) {
                editPanel.activity.strokeWidth = 6;
            } else if (position == 5) {
                editPanel.activity.strokeWidth = 7;
            } else if (position == 6) {
                editPanel.activity.strokeWidth = 8;
            } else if (position == 7) {
                editPanel.activity.strokeWidth = 9;
            } else if (position == 8) {
                editPanel.activity.strokeWidth = 10;
            } else if (position == 9) {
                editPanel.activity.strokeWidth = 11;
            } else if (position == 10) {
                editPanel.activity.strokeWidth = 12;
            }

            // This is a static call that takes the activity. It runs after strokeWidth is stored,
            // so it sees the new value.
            EditActivity.applyStrokeWidth(editPanel.activity);
        } else if (editTabType == 9) {
            // Position 0 acts only when pendingVideo is set. It reloads the video source URI into
            // videoView. If the music player has no source path, the video seeks to 0 and
            // restarts; otherwise the music plays from that path.
            if (position == 0) {
                EditActivity activity = editPanel.activity;
                if (activity.pendingVideo == null) return;

                activity.videoView.setVideoURI(activity.videoSource.uri);

                if (editPanel.activity.musicPlayer == null || editPanel.activity.musicPlayer.sourcePath == null || editPanel.activity.musicPlayer.sourcePath.isEmpty()) {
                    editPanel.activity.videoView.seekTo(0);
                    EditActivity.restartVideo(editPanel.activity);
                } else {
                    if (editPanel.activity.musicPlayer.sourcePath != null && !editPanel.activity.musicPlayer.sourcePath.isEmpty()) {
                        editPanel.activity.musicPlayer.playFromPath(editPanel.activity.musicPlayer.sourcePath);
                    }
                }
                // Clearing pendingVideo makes any further position-0 tap return early until a new
                // pending video is set.
                editPanel.activity.pendingVideo = null;
            } else if (position == 1) {
                // Any open AlbumSelectorActivity is finished before a new picker is created, so
                // two album screens are not stacked.
                ActivityStack.getInstance().finishActivity(AlbumSelectorActivity.class);
                PhotoPicker picker = AppUtils.createAlbum(editPanel.activity, true, ImageLoader.getInstance());
                // The provider authority and count are set before apply(), and startMode between
                // apply() and start(2). These are static fields, so their values carry over to any
                // later picker.
                PhotoPickerSettings.fileProviderAuthority = "net.garrinix.cuthome.fileprovider";
                PhotoPickerSettings.count = 0;
                picker.apply();
                PhotoPickerSettings.startMode = 2;
                picker.start(2);
            }
        }
    }
}
