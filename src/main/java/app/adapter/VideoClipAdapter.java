/*
 * Fills item_video_clip rows with one thumbnail per VideoClipInfo entry.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.VideoClipInfo;

import app.util2.AppDataHelper;

public class VideoClipAdapter extends BaseQuickAdapter {

    public VideoClipAdapter(List<VideoClipInfo> list) {
        super(R.layout.item_video_clip, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        VideoClipInfo item = (VideoClipInfo) o;
        ImageView imageView = holder.getView(R.id.iv_image);
        String path = item.getPath();
        // The path goes to loadUrlImage as it is, without the resolveUrl step the other adapters
        // apply.
        AppDataHelper.loadUrlImage(getContext(), path, imageView);
    }

}
