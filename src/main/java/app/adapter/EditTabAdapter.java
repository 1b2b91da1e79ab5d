/*
 * Binds EditTabInfo entries into item_edit_button_layout tiles, each with a title and an image.
 * Entries of edit-tab type 3 load a bundled asset image through Glide, tinted with colorStatus
 * over a round_corner_success background. Every other type clears the tint and background and
 * loads picUrl through AppDataHelper. The selection flag then picks the tile's background.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util2.AppDataHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.EditTabInfo;

public class EditTabAdapter extends BaseQuickAdapter<EditTabInfo, BaseViewHolder> {

    public EditTabAdapter(List<EditTabInfo> data) {
        super(R.layout.item_edit_button_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTabInfo item) {
        helper.setText(R.id.title, item.getTitle());

        ImageView image = helper.getView(R.id.image);

        if (item.getEditTabType() == 3) {
            String imageUrl = "file:///android_asset/graphics/" + item.getPicUrl();
            image.setBackgroundResource(R.drawable.round_corner_success);
            int color = getContext().getResources().getColor(R.color.colorStatus);
            image.setColorFilter(color);

            Context context = getContext();
            RoundedCorners transformation = new RoundedCorners(AppUtils.dpToPx(2));
            // CenterCrop runs before RoundedCorners, so the 2dp corners are cut on the cropped
            // image. override(200, 200) makes Glide decode at that pixel size.
            RequestOptions options = ((RequestOptions) new RequestOptions().transform(new CenterCrop(), transformation))
                    .override(200, 200);
            RequestBuilder request = Glide.with(context)
                    .asDrawable();
            // the asset path is the request's model
            request.load(imageUrl);
            request.apply(options).into(image);
        } else {
            // Recycled holders may last have shown a type 3 entry. Clearing its tint and
            // background here keeps them from carrying over to other types.
            image.clearColorFilter();
            image.setBackground(null);
            AppDataHelper.loadUrlImageNoFade(getContext(), item.getPicUrl(), image);
        }
        if (item.isCheck()) {
            helper.itemView.setBackgroundResource(R.drawable.bg_normal_fill);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_tab_normal);
        }
    }
}
