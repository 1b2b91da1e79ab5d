/*
 * Quick adapter that fills item_background rows from BackgroundInfo entries. Each row loads the
 * entry's image after its URL passes through AppUtils.resolveUrl, and the checked entry gets a
 * highlighted row background.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.BackgroundInfo;

import app.promo.AppUtils;
import app.util2.AppDataHelper;

public class BackgroundAdapter extends BaseQuickAdapter {

    public BackgroundAdapter(List<BackgroundInfo> list) {
        super(R.layout.item_background, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        BackgroundInfo item = (BackgroundInfo) o;
        ImageView imageView = holder.getView(R.id.iv_pic);
        String url = item.getUrl();
        AppDataHelper.loadUrlImage(getContext(), AppUtils.resolveUrl(url), imageView);
        // The background is set in both cases, so recycled rows do not keep an earlier highlight.
        if (item.isCheck()) {
            holder.itemView.setBackgroundResource(R.drawable.edit_tab_item_bg_shape);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.edit_tab_item_bg_shape_noraml);
        }
    }
}
