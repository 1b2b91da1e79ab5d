package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.bean.QrCodeBean;

import b.a.a.a.a.a.c;
import b.a.a.a.a.d_2;

import app.util.AppUtils;

public class QrCodeAdapter extends d_2 implements c {
    public CardListener listener;
    public int columnWidth;

    public QrCodeAdapter(List<QrCodeBean> list, CardListener listener) {
        super(2131493027, list);
        // Three equal columns after 72dp of total spacing. For example, a 1080px screen with
        // dpToPx(72) = 216 gives (1080 - 216) / 3 = 288px.
        columnWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(72)) / 3;
        this.listener = listener;
    }

    @Override
    public void f(BaseViewHolder holder, Object o) {
        QrCodeBean item = (QrCodeBean) o;
        if (holder != null) {
            ImageView cover = holder.getView(2131296658);
            b.e.a.p.a options = ((b.e.a.p.f_2) new b.e.a.p.f_2().s(new b.e.a.l.x.c.q(), true)).j(316, 400);
            b.e.a.b_2.f(i()).g(app.promo.AppUtils.resolveUrl(item.getUrl())).a(options).B(cover);
            holder.setText(2131297327, item.getNickname());
            holder.setText(2131297206, String.format(i().getResources().getString(2131689664), item.getFollow_count()));
            holder.setText(2131297325, "置顶");
            // The badge shows only when is_top is exactly 1. Setting both states keeps reused
            // views from showing a stale badge.
            if (item.getIs_top() == 1) {
                holder.setVisible(2131297325, true);
            } else {
                holder.setVisible(2131297325, false);
            }
            // A new listener on every bind, so the click acts on this row's item and not one from
            // an earlier bind.
            holder.getView(2131297205).setOnClickListener(new FollowClickListener(this, item));
        }
    }

    @Override
    public void u(BaseViewHolder viewHolder, int viewType) {
        int topPadding = AppUtils.dpToPx(10);
        int bottomPadding = AppUtils.dpToPx(25);
        // cover height keeps the 316:400 ratio of the loaded image
        int height = Math.round(columnWidth * 1.2658228F);
        // The item height is the cover height plus both paddings. With columnWidth 288, round(288
        // × 1.2658228) = 365, then 10dp and 25dp are added.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(columnWidth, height + topPadding + bottomPadding);
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    public interface CardListener {

    }
}
