/*
 * Lays out pinned-card rows for a list with load-more support. Each QrCodeBean becomes a card as
 * wide as the screen less 32dp, with a 643:366 width-to-height ratio. Pinned state picks the card
 * image, the button text and click handler, and whether the expiry time shows. Selection and list
 * position set a bottom margin that lets cards overlap. Unpinned rows get a PinClickListener,
 * which reads the listener held here to open the pin dialog.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.QrCodeBean;

import app.util.AppUtils;

public class PinnedQrCodeAdapter extends BaseQuickAdapter implements LoadMoreModule {
    public PinListener listener;
    public int columnWidth;

    public PinnedQrCodeAdapter(List<QrCodeBean> list, PinListener listener) {
        super(R.layout.item_qr_code_pinned, list);
        columnWidth = AppUtils.getScreenWidth() - AppUtils.dpToPx(32);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        QrCodeBean item = (QrCodeBean) o;
        if (holder != null) {
            // Example: a columnWidth of 1000 gives 1000 * 366 / 643 = 569.2, rounded to 569.
            int height = Math.round((float) columnWidth * 366 / 643);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(columnWidth, height);
            ImageView checkImg = holder.getView(R.id.iv_card_bg);
            if (item.getIs_top() == 1) { // 置顶
                checkImg.setImageResource(2131558414);
                // Every bind replaces the button's click handler, so a recycled row never keeps a
                // PinClickListener for another card.
                holder.getView(R.id.tv_top_btn).setOnClickListener(new EmptyClickListener(this));
                holder.setText(R.id.tv_top_btn, "置顶中");
                holder.setGone(R.id.tv_time, false);
            } else { // 没置顶
                checkImg.setImageResource(2131558413);
                holder.getView(R.id.tv_top_btn).setOnClickListener(new PinClickListener(this, item));
                holder.setText(R.id.tv_top_btn, "我要置顶");
                holder.setGone(R.id.tv_time, true);
            }
            holder.setGone(R.id.tv_top_btn, false);
            // Rows other than the last get a negative bottom margin, so the next card is drawn
            // over this one: 42dp when selected, 116dp otherwise. The last row keeps a zero
            // margin. When the last row is unselected and the list has more than one item, it is
            // also 84dp shorter and its time and button are hidden.
            if (item.isSelected()) {
                if (getItemPosition(item) != getDefItemCount() - 1) {
                    layoutParams.bottomMargin = AppUtils.dpToPx(-42);
                } else {
                    layoutParams.bottomMargin = AppUtils.dpToPx(0);
                }
            } else {
                if (getItemPosition(item) != getDefItemCount() - 1) {
                    layoutParams.bottomMargin = AppUtils.dpToPx(-116);
                } else {
                    if (getDefItemCount() > 1) {
                        layoutParams = new ViewGroup.MarginLayoutParams(columnWidth, height + AppUtils.dpToPx(-84));
                        layoutParams.bottomMargin = AppUtils.dpToPx(0);
                        holder.setGone(R.id.tv_time, true);
                        holder.setGone(R.id.tv_top_btn, true);
                    }
                }
            }
            holder.itemView.setLayoutParams(layoutParams);
            ImageView cover = holder.getView(R.id.iv_qrcode);
            int picWidth = AppUtils.dpToPx(80);
            // The cover keeps a 316:400 ratio. For example, a picWidth of 240 px gives 303.8,
            // rounded to 304, and a top padding of 304 / 32 = 9.5, rounded to 10.
            int picHeight = Math.round(picWidth * 1.2658228F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(picWidth, picHeight);
            cover.setLayoutParams(params);
            int divider = Math.round((float) picHeight / 32);
            holder.getView(R.id.ll_info).setPadding(0, divider, 0, 0);
            RequestOptions options = new RequestOptions().transform(new CircleCrop());
            Glide.with(getContext()).load(app.promo.AppUtils.resolveUrl(item.getUrl())).apply(options).into(cover);
            holder.setText(R.id.tv_name, item.getNickname());
            holder.setText(R.id.tv_douyin_number, "抖音号：" + item.getDouyin_id());
            // is_top_expires_in is taken as seconds and scaled to milliseconds. It is shown as
            // yyyy-MM-dd HH:mm in the device's default time zone.
            long timestamp = item.getIs_top_expires_in() * 1000L;
            SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(timestamp);
            String text = formatDate.format(date);
            holder.setText(R.id.tv_time, String.format(getContext().getResources().getString(2131689563), text));
        }
    }

    public interface PinListener {
    }

}
