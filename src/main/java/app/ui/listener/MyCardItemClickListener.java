/*
 * Single-choice selection for the card list. A tap clears selected on every QrCodeBean, selects
 * the bean at the tapped position and redraws the whole adapter.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

/**
 * 电子名片列表点击
 */
public class MyCardItemClickListener implements OnItemClickListener {
    public final MyCardActivity activity;

    public MyCardItemClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        for (QrCodeBean qrCodeBean : activity.qrCodeList) {
            qrCodeBean.setSelected(false);
        }
        // position indexes qrCodeList directly, so the list must follow the adapter's row order.
        // An out-of-range position throws after all flags have already been cleared.
        activity.qrCodeList.get(position).setSelected(true);
        activity.qrCodeAdapter.notifyDataSetChanged();
    }
}
