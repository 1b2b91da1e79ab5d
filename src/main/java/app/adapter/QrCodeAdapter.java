/*
 * Fills a three-column grid of QrCodeBean cards with load-more support. Each card shows a
 * circle-cropped cover, the nickname and a formatted follow count. A pinned tag is visible only
 * when is_top is 1, and the follow button is wired to a FollowClickListener for that card. Row
 * size is fixed when a holder is created, not on each bind.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.QrCodeBean;

import app.util.AppUtils;

public class QrCodeAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public CardListener listener;
    public int columnWidth;

    public QrCodeAdapter(List<QrCodeBean> list, CardListener listener) {
        super(R.layout.item_qr_code, list);
        // The screen width less 72dp is split into three with integer division, e.g. 1000 px less
        // 216 px gives 784 / 3 = 261.
        columnWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(72)) / 3;
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        QrCodeBean item = (QrCodeBean) o;
        if (holder != null) {
            ImageView cover = holder.getView(R.id.iv_qrcode);
            RequestOptions options = ((RequestOptions) new RequestOptions().transform(new CircleCrop())).override(316, 400);
            Glide.with(getContext()).load(app.promo.AppUtils.resolveUrl(item.getUrl())).apply(options).into(cover);
            holder.setText(R.id.tv_title, item.getNickname());
            holder.setText(R.id.tv_follow_count, String.format(getContext().getResources().getString(2131689664), item.getFollow_count()));
            holder.setText(R.id.tv_tip, "置顶");
            if (item.getIs_top() == 1) {
                // setVisible false makes the tag INVISIBLE, so it still takes its space in the
                // layout.
                holder.setVisible(R.id.tv_tip, true);
            } else {
                holder.setVisible(R.id.tv_tip, false);
            }
            holder.getView(R.id.tv_follow).setOnClickListener(new FollowClickListener(this, item));
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        int topPadding = AppUtils.dpToPx(10);
        int bottomPadding = AppUtils.dpToPx(25);
        // cover height keeps the 316:400 ratio of the loaded image
        int height = Math.round(columnWidth * 1.2658228F);
        // Example: a columnWidth of 300 gives a cover height of 379.7, rounded to 380. The 10dp
        // and 25dp amounts are only added to that height.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(columnWidth, height + topPadding + bottomPadding);
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    public interface CardListener {

    }
}
