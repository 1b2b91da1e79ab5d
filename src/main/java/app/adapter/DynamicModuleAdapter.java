/*
 * Fills item_dynamic_module rows from DynamicModule entries with a name, an optional tip line and
 * an icon.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;

import app.promo.AppUtils;
import app.util2.AppDataHelper;
import app.util2.MiscUtils;

public class DynamicModuleAdapter extends BaseQuickAdapter {

    public DynamicModuleAdapter(List<DynamicModule> list) {
        super(R.layout.item_dynamic_module, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        DynamicModule item = (DynamicModule) o;
        holder.setText(R.id.tv_title, item.getName());
        TextView moduleTip = holder.getView(R.id.tv_tip);
        String tip = item.getTipStr();
        // The tip is chosen in order. A non-empty tip string from the entry comes first.
        // Otherwise, a page_key of "version" shows the letter v followed by the app's version
        // name. Otherwise the line is cleared and set to GONE, so it takes no space.
        if (tip != null && !tip.isEmpty()) {
            holder.setText(R.id.tv_tip, tip);
            moduleTip.setVisibility(View.VISIBLE);
        } else {
            if (item.getPage_key() != null && item.getPage_key().equals("version")) {
                holder.setText(R.id.tv_tip, "v" + MiscUtils.getVersionName());
                moduleTip.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so a recycled holder carries no earlier
                // tip into this row.
                holder.setText(R.id.tv_tip, "");
                moduleTip.setVisibility(View.GONE);

            }
        }
        ImageView imageView = holder.getView(R.id.iv_pic);
        // The icon is resolved through AppUtils.resolveUrl like the other remote images.
        AppDataHelper.loadUrlImageNoFade(getContext(), AppUtils.resolveUrl(item.getIcon()), imageView);
    }
}
