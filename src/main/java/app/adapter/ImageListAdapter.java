/*
 * Shows image paths or URLs in tiles sized for three per row, each three wide by four tall. The
 * activity_layout and bottom_bar overlays in the item layout are hidden on every bind. Null or
 * empty items skip the image load.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util2.AppDataHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import net.garrinix.cuthome.R;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int itemSize;

    public ImageListAdapter(ArrayList<String> data) {
        super(R.layout.item_image_layout, data);

        // Takes 52dp off the screen width and splits the rest three ways. For example, 1080px at
        // density 3 gives (1080 - 156) / 3 = 308.
        itemSize = (AppUtils.getScreenWidth() - AppUtils.dpToPx(52.0F)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (helper != null) {
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemSize;
                // Height is four thirds of the width in integer arithmetic. For example, 308 * 4 /
                // 3 = 1232 / 3 = 410.
                layoutParams.height = (itemSize * 4) / 3;

            }

            helper.setVisible(R.id.activity_layout, false);
            helper.setVisible(R.id.bottom_bar, false);

            if (item != null && !item.isEmpty()) {
                ImageView image = helper.getView(R.id.image_view);
                AppDataHelper.loadUrlImageNoFade(getContext(), item, image);
            }
        }
    }
}
