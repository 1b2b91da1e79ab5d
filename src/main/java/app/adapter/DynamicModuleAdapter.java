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
        holder.setText(2131297327, item.getName());
        TextView moduleTip = holder.getView(2131297325);
        String tip = item.getTipStr();
        // Precedence: a non-empty tip wins. Otherwise page_key "version" shows "v" plus the
        // version name, and anything else clears the tip.
        if (tip != null && !tip.isEmpty()) {
            holder.setText(2131297325, tip);
            moduleTip.setVisibility(View.VISIBLE);
        } else {
            if (item.getPage_key() != null && item.getPage_key().equals("version")) {
                holder.setText(2131297325, "v" + MiscUtils.getVersionName());
                moduleTip.setVisibility(View.VISIBLE);
            } else {
                // The text is emptied and the view set GONE, so a reused row does not keep an
                // earlier module's tip.
                holder.setText(2131297325, "");
                moduleTip.setVisibility(View.GONE);

            }
        }
        ImageView imageView = holder.getView(2131296651);
        // The icon is resolved through AppUtils.resolveUrl like the other remote images.
        AppDataHelper.loadUrlImageNoFade(getContext(), AppUtils.resolveUrl(item.getIcon()), imageView);
    }
}
