/*
 * Binds NumberInfo thumbnails into item_number2_layout tiles. One marker value loads a bundled
 * image, and every other thumb is loaded as a URL after resolveUrl. The selection flag then picks
 * a filled or normal background. AppUtils here is app.promo.AppUtils, not app.util.AppUtils.
 */
package app.adapter;

import android.widget.ImageView;

import app.promo.AppUtils;
import app.util2.AppDataHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.NumberInfo;

public class NumberAdapter extends BaseQuickAdapter<NumberInfo, BaseViewHolder> {

    public NumberAdapter(List<NumberInfo> data) {
        super(R.layout.item_number2_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumberInfo item) {
        ImageView image = (ImageView) helper.getView(R.id.image);

        String imagePath = item.getThumb();
        // A thumb of exactly "-90000" marks an entry that shows the bundled album_add image. Every
        // other value, null included, goes through AppUtils.resolveUrl.
        if (imagePath != null && imagePath.equals("-90000")) {
            AppDataHelper.loadCachedResourceImage(getContext(), R.raw.album_add, image);
        } else {
            AppDataHelper.loadUrlImage(getContext(), AppUtils.resolveUrl(imagePath), image);
        }
        // Both backgrounds are set explicitly because holders are reused.
        if (item.isCheck()) {
            helper.itemView.setBackgroundResource(R.drawable.bg_normal_fill);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_tab_normal);
        }
    }
}
