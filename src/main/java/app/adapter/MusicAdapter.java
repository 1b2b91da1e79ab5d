/*
 * Fills item_music rows from MusicInfo entries with a title and a picture, and highlights the
 * checked entry through the row background. The picture is either a bundled drawable loaded as a
 * GIF or a remote image resolved through AppUtils.resolveUrl.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.MusicInfo;

import app.promo.AppUtils;
import app.util2.AppDataHelper;

public class MusicAdapter extends BaseQuickAdapter {

    public MusicAdapter(List<MusicInfo> list) {
        super(R.layout.item_music, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        MusicInfo item = (MusicInfo) o;
        holder.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = holder.getView(R.id.iv_pic);
        String url = item.getImg();
        // "-90000" marks an entry shown with the bundled image instead of a remote one
        if (url != null && url.equals("-90000")) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .asGif()
                    .load(R.drawable.icon_bar_musicoriginal)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                    .centerCrop())
                    .into(imageView);
        } else {
            // A null img also reaches this branch and is passed to AppUtils.resolveUrl.
            AppDataHelper.loadUrlImage(getContext(), AppUtils.resolveUrl(url), imageView);
        }
        // Both branches set the background, so a recycled row loses an earlier highlight.
        if (item.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.edit_tab_item_bg_shape);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.edit_tab_item_bg_shape_noraml);
        }
    }

}
