/*
 * Routes taps on the live-info list of UploadLiveActivity. The tapped row is stored in
 * selectedIndex first. Depending on the row, the tap then opens a single-image picker, a
 * single-field edit screen, or the category or time picker. Each launched screen gets its own
 * request code: 10, 14, 15 or 16.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.promo.picker.builder.PhotoPicker;
import app.promo.picker.setting.PhotoPickerSettings;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.ImageLoader;
import app.util.AppUtils;
import net.garrinix.cuthome.bean.EditSingleInfo;
import net.garrinix.cuthome.ui.activity.UploadLiveActivity;

/**
 * 直播信息修改点击
 */
public class UploadLiveItemClickListener implements OnItemClickListener {
    public final UploadLiveActivity activity;

    public UploadLiveItemClickListener(UploadLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // selectedIndex is updated for every tap, including positions above 5 that match no case
        // and open nothing.
        activity.selectedIndex = position;
        switch (position) {
            case 0:
                PhotoPicker photoPicker = AppUtils.createActivityPicker(activity, true, ImageLoader.getInstance());
                // The picker settings are static fields assigned before start(10), and they remain
                // set for any later picker. maxCount 1 limits the choice to one image.
                PhotoPickerSettings.authority = "net.garrinix.cuthome.fileprovider";
                PhotoPickerSettings.mode = 0;
                PhotoPickerSettings.selectMode = 1;
                PhotoPickerSettings.maxCount = 1;
                photoPicker.start(10);
                break;

            case 1:
                UploadLiveActivity.startEditSingleInfo(activity, new EditSingleInfo("修改抖音号", "抖音号"), 14);
                break;

            case 2:
                UploadLiveActivity.startEditSingleInfo(activity, new EditSingleInfo("修改抖音昵称", "抖音昵称"), 15);
                break;

            case 3:
                // Either picker may be null. The tap then does nothing beyond updating
                // selectedIndex.
                if (activity.categoryPicker != null) {
                    activity.categoryPicker.show();
                }
                break;

            case 4:
                if (activity.timePicker != null) {
                    activity.timePicker.show();
                }
                break;

            case 5:
                UploadLiveActivity.startEditSingleInfo(activity, new EditSingleInfo("修改直播链接", "直播链接", null, true, "查看教程", 0, 100), 16);
                break;
        }
    }
}
