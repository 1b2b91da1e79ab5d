/*
 * Binds each platform bean to an item_platform row. Each row shows the platform name, and its text
 * and background colours depend on the bean's selected flag. A new click listener is attached on
 * every bind. The adapter holds the shared push manager and the selection listener so that the
 * click listener can reach the picker dialog and its platform list.
 */
package app.live.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.PlatFormBean;

/** 直播平台列表适配器 */
public class PlatformListAdapter extends BaseQuickAdapter {
    public final AliPushManager pushManager;
    public Context context;
    public PlatformSelectionListener listener;

    public PlatformListAdapter(Context context, List<PlatFormBean> data, PlatformSelectionListener listener) {
        super(R.layout.item_platform, data);
        this.context = context;
        this.listener = listener;
        pushManager = AliPushManager.getInstance();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, Object o) {
        PlatFormBean item = (PlatFormBean) o;
        // The position is captured at bind time and handed to the click listener, which uses it as
        // an index into the picker's platform list.
        int position = helper.getAdapterPosition();
        String cItem = item.getPlatomType().getName();
        TextView pushName = helper.getView(R.id.push_name);
        pushName.setText(cItem);
        int intColor;
        if (item.isSelected()) {
            intColor = context.getResources().getColor(2131034167);
            pushName.setTextColor(intColor);
            helper.itemView.setBackgroundColor(context.getResources().getColor(2131034187));
        } else {
            intColor = context.getResources().getColor(2131034185);
            pushName.setTextColor(intColor);
            helper.itemView.setBackgroundColor(context.getResources().getColor(2131034184));
        }
        helper.itemView.setOnClickListener(new PlatformItemClickListener(PlatformListAdapter.this, item, position));
    }

    /**
     * Declares no methods; click handling casts it to reach the picker dialog.
     */
    public static interface PlatformSelectionListener {}
}
