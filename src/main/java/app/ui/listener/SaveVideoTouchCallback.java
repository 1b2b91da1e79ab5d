/*
 * Touch handler for the save-video RecyclerView that drives selection, edit mode and dragging. A
 * long press enters edit mode. In edit mode, pressing an item with an image starts a drag, and
 * tapping an item without one leaves edit mode. Outside edit mode, tapping an image item makes it
 * the single checked video. Tapping an item without an image closes the editor screens and reopens
 * the video picker.
 */
package app.ui.listener;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import app.start.ActivityStack;
import h.a.a.touch.RecyclerTouchListener;
import app.util.AppUtils;
import app.util2.ImageLoader;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;
import net.garrinix.cuthome.ui.activity.EditActivity;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class SaveVideoTouchCallback extends RecyclerTouchListener {

    public final SaveVideoActivity activity;

    public SaveVideoTouchCallback(SaveVideoActivity saveVideoActivity, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = saveVideoActivity;
    }

    @Override
    public void onEmptyAreaClick(MotionEvent motionEvent) {
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getAdapterPosition();
        // A negative adapter position means the holder is no longer bound to an item, so the tap
        // is ignored.
        if (adapterPosition < 0) {
            return;
        }
        VideoInfo videoInfo = this.activity.videoList.get(adapterPosition);
        // Items without an image path behave differently from video items in both modes.
        if (videoInfo.getImagePath() == null || videoInfo.getImagePath().isEmpty()) {
            SaveVideoActivity saveVideoActivity = this.activity;
            if (saveVideoActivity.editMode) {
                saveVideoActivity.editMode = false;
                saveVideoActivity.videoAdapter.animating = false;
                saveVideoActivity.videoAdapter.notifyDataSetChanged();
                // Visibility 8 is View.GONE, which hides the hint that edit mode showed.
                saveVideoActivity.hintText.setVisibility(8);
                return;
            }
            Objects.requireNonNull(saveVideoActivity);
            // The earlier editor and album screens are closed first so they are not left under the
            // picker.
            ActivityStack.getInstance().finishActivity(EditActivity.class);
            ActivityStack.getInstance().finishActivity(AlbumSelectorActivity.class);
            PhotoPicker picker = AppUtils.createActivityPicker(saveVideoActivity, true, ImageLoader.getInstance());
            // The settings are static fields, written after the picker is built and before
            // start(101). They set maxCount 0, the video type, the project group and EditActivity
            // as the result activity.
            PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
            PhotoPickerSettings.maxCount = 0;
            PhotoPickerSettings.mediaType = PhotoPicker.TYPE_VIDEO;
            PhotoPickerSettings.resultActivity = EditActivity.class;
            PhotoPickerSettings.groupId = saveVideoActivity.projectGroupId;
            picker.start(101);
            // This screen finishes right after launching the picker.
            saveVideoActivity.finish();
            return;
        }
        if (!this.activity.editMode) {
            // Single selection: tapping the checked item unchecks it. Otherwise every item is
            // cleared and only this one is checked, so at most one is checked after any tap here.
            if (videoInfo.isChecked()) {
                videoInfo.setChecked(false);
            } else {
                for (VideoInfo videoInfo2 : this.activity.videoList) {
                    videoInfo2.setChecked(false);
                }
                videoInfo.setChecked(true);
            }
            this.activity.videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemDown(RecyclerView.ViewHolder viewHolder) {
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition >= 0) {
            VideoInfo videoInfo = this.activity.videoList.get(adapterPosition);
            // Only image items in edit mode can be dragged; other presses have no effect.
            if (videoInfo.getImagePath() != null && !videoInfo.getImagePath().isEmpty() && this.activity.editMode) {
                this.activity.dragHelper.startDrag(viewHolder);
            }
        }
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        SaveVideoActivity saveVideoActivity = this.activity;
        // A long press while already in edit mode changes nothing.
        if (!saveVideoActivity.editMode) {
            saveVideoActivity.editMode = true;
            saveVideoActivity.videoAdapter.animating = true;
            saveVideoActivity.videoAdapter.notifyDataSetChanged();
            this.activity.hintText.setAlpha(0.5f);
            this.activity.hintText.setVisibility(0);
        }
    }
}
