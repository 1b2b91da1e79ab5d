package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

public class MyCardAdapterCallback implements OnItemLongClickListener {
    public final MyCardActivity activity;

    public MyCardAdapterCallback(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ask for confirmation before deleting the long-pressed QR code
        // The position indexes qrCodeList directly, so that list must stay in the same order as
        // the adapter rows.
        QrCodeBean bean = activity.qrCodeList.get(position);
        AlertDialog dialog = AppUtils.showConfirmDialog(activity);
        TextView messageView = (TextView) dialog.findViewById(R.id.tv_tips);
        TextView confirmView = (TextView) dialog.findViewById(R.id.tv_ok);
        messageView.setText("\u786e\u5b9a\u5220\u9664\u8be5\u4e8c\u7ef4\u7801\uff1f");
        confirmView.setOnClickListener(new DeleteQrCodeListener(activity, bean, dialog));
        // The press is consumed: the dialog was shown.
        return true;
    }
}
