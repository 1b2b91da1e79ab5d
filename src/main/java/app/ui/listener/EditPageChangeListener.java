/*
 * Switches the edit screen's tool panel when the top pager settles on a page, but only while
 * editMode is 110. For the selected page it sets pageType and panelState and shows either the crop
 * view or the clip panel. Some pages also change playback crop mode, the action and hint labels,
 * or the preview. Afterwards it syncs the edit state and calls onPageChanged with the position.
 */
package app.ui.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import h.a.a.download.frames.ClipEditor;
import net.garrinix.cuthome.ui.activity.EditActivity;

/**
 * 编辑页顶部功能视图分页器的滚动监听
 */
public class EditPageChangeListener implements ViewPager.OnPageChangeListener {
    public final EditActivity activity;

    public EditPageChangeListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other edit mode returns before the switch, so the sync and onPageChanged are skipped
        // too; positions outside 0 to 4 still reach them, with pageType and panelState left
        // unchanged.
        if (activity.editMode != 110) {
            return;
        }

        // 重新指定操作类型和面板类型
        switch (position) {
            // Pages 3 and 4 lay out the same way, with the crop view shown, the clip panel hidden
            // and panelState 1; only their pageType differs.
            case 3:
                activity.pageType = 4;
                if (activity.cropView.getVisibility() == View.GONE) {
                    activity.cropView.setVisibility(View.VISIBLE);
                }

                if (activity.clipPanel.getVisibility() == View.VISIBLE) {
                    activity.clipPanel.setVisibility(View.GONE);
                }

                activity.panelState = 1;
                break;
            case 0:
                activity.pageType = 6;

                // 进入裁剪模式
                if (activity.videoPlayback != null) {
                    activity.videoPlayback.setCropMode(true);
                }

                activity.actionText.setText("裁剪");
                activity.hintText.setText("(支持均分裁剪2-12段)");

                if (activity.cropView.getVisibility() == View.VISIBLE) {
                    activity.cropView.setVisibility(View.GONE);
                }

                if (activity.clipPanel.getVisibility() == View.GONE) {
                    activity.clipPanel.setVisibility(View.VISIBLE);
                }

                activity.panelState = 0;
                break;
            case 1:
                activity.pageType = 8;

                if (activity.tabFragment != null) {
                    // Page 1 calls seekAndResume only when the tab fragment and its clip
                    // controller both exist, then turns crop mode off.
                    ClipEditor clipEditor = activity.tabFragment.clipController;
                    if (clipEditor != null) {
                        clipEditor.seekAndResume();
                    }
                }

                if (activity.videoPlayback != null) {
                    activity.videoPlayback.setCropMode(false);
                }

                activity.actionText.setText("提取");
                activity.hintText.setText("(提取精彩片段作片头使用)");
                // Pages 1 and 2 set visibility without first checking the current state, unlike
                // pages 0, 3 and 4; the result is the same.
                activity.cropView.setVisibility(View.GONE);
                activity.clipPanel.setVisibility(View.VISIBLE);
                activity.panelState = 0;
                break;
            case 2:
                activity.pageType = 11;

                if (activity.videoPlayback != null) {
                    activity.videoPlayback.showCover();
                }

                activity.actionText.setText("裁剪");
                activity.hintText.setText("(提取视频动态封面)");

                // The video is moved to position 0 before refreshPreview, so the cover page
                // previews from the start.
                activity.videoView.seekTo(0);
                activity.refreshPreview();

                activity.cropView.setVisibility(View.VISIBLE);
                activity.clipPanel.setVisibility(View.GONE);
                activity.panelState = 1;
                break;
            case 4:
                activity.pageType = 12;
                if (activity.cropView.getVisibility() == View.GONE) {
                    activity.cropView.setVisibility(View.VISIBLE);
                }

                if (activity.clipPanel.getVisibility() == View.VISIBLE) {
                    activity.clipPanel.setVisibility(View.GONE);
                }

                activity.panelState = 1;
                break;
        }

        // 同步模式属性
        EditActivity.syncEditState(activity);

        // 调用页面切换回调
        activity.onPageChanged(position);
    }

    /**
     * Scroll progress and scroll-state changes are ignored; only a settled page selection drives
     * the panel.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 页面滚动，暂不处理
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 滚动状态变化，暂不处理
    }
}
