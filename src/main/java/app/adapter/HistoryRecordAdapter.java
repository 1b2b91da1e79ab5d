/*
 * Binds HistoryRecordBean entries into rows showing the name, the formatted update time, and
 * details of the record's last video. When the record has no videos, the row shows placeholder
 * size and duration text and the no_video raw image. A radio icon shows the checked state,
 * selectMode toggles layout1, and every bind attaches a fresh HistoryMenuClickListener that
 * captures this adapter and the row's item.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util2.AppDataHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.VideoInfo;

public class HistoryRecordAdapter extends BaseQuickAdapter<HistoryRecordBean, BaseViewHolder> {
    public HistoryRecordListener listener;
    /**
     * Read on each bind. Changing it only affects rows that are bound again afterwards.
     */
    public boolean selectMode = false;

    public HistoryRecordAdapter(List<HistoryRecordBean> data,
                                HistoryRecordListener listener) {
        super(R.layout.item_history_record_layout, data);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRecordBean item) {
        if (helper != null) {
            helper.setText(R.id.title, item.getName());
            helper.setText(R.id.update_time, AppUtils.formatDateTime(item.getUpdateTime()));
            ImageView coverImage = (ImageView) helper.getView(R.id.image);

            List<VideoInfo> videos = item.getVideoInfos();
            if (videos != null && !videos.isEmpty()) {
                // The last video in the list supplies the row's details. For example, with three
                // videos the one at index 2 is used.
                VideoInfo video = videos.get(videos.size() - 1);

                helper.setText(R.id.size, video.getSize());
                helper.setText(R.id.duration, video.getDuration());
                AppDataHelper.loadUrlImageNoFade(getContext(), video.getImagePath(), coverImage);
            } else {
                // Placeholder values for a null or empty video list.
                helper.setText(R.id.size, "0K");
                helper.setText(R.id.duration, "00:00");
                AppDataHelper.loadCachedResourceImage(getContext(), R.raw.no_video, coverImage);
            }
            if (item.isChecked()) {
                helper.setImageResource(R.id.radio, R.drawable.ic_radio_checked);
            } else {
                helper.setImageResource(R.id.radio, R.drawable.ic_radio_normal);
            }
            ImageView menuButton = (ImageView) helper.getView(R.id.menu_button);
            // A new listener on every bind, so a recycled menu button always acts on the item
            // currently shown.
            menuButton.setOnClickListener(new HistoryMenuClickListener(this, item));

            FrameLayout layout1 = (FrameLayout) helper.getView(R.id.layout1);
            FrameLayout layout2 = (FrameLayout) helper.getView(R.id.layout2);
            // Visibility is set in both directions because holders are reused.
            if (selectMode) {
                layout1.setVisibility(View.VISIBLE);
            } else {
                layout1.setVisibility(View.GONE);
            }
        }
    }

    public interface HistoryRecordListener {
    }
}
