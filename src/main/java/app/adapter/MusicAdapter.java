package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.bean.MusicInfo;

import b.a.a.a.a.d_2;

import app.promo.AppUtils;
import app.util2.AppDataHelper;

/**
 * Music list showing a title, a cover and a checked or unchecked background per item.
 */
public class MusicAdapter extends d_2 {

    public MusicAdapter(List<MusicInfo> list) {
        super(2131492978, list);
    }

    @Override
    public void f(BaseViewHolder holder, Object o) {
        MusicInfo item = (MusicInfo) o;
        holder.setText(2131297327, item.getTitle());
        ImageView imageView = holder.getView(2131296651);
        String url = item.getImg();
        // "-90000" marks an entry shown with the bundled image instead of a remote one
        if (url != null && url.equals("-90000")) {
            ((b.e.a.g_2) ((b.e.a.g_2) ((b.e.a.g_2) b.e.a.b_2.f(i())
                    .d()
                    .C(2131165480)
                    .e(b.e.a.l.v.k.b_4))
                    .j(Integer.MIN_VALUE, Integer.MIN_VALUE))
                    .b())
                    .B(imageView);
        } else {
            // A null img also reaches this branch and is passed to AppUtils.resolveUrl.
            AppDataHelper.loadUrlImage(i(), AppUtils.resolveUrl(url), imageView);
        }
        // Both branches set a background so reused rows drop an old selection highlight.
        if (item.isCheck()) {
            holder.itemView.setBackgroundResource(2131165356);
        } else {
            holder.itemView.setBackgroundResource(2131165358);
        }
    }

}
