package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;
import app.ui.listener.DeleteQrCodeListener;
import app.ui.listener.MyCardAdapterCallback;

import b.a.a.a.a.d_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

/**
 * mode selects the behavior: 0 and 1 are handled, and any other value makes every long press throw
 * a NullPointerException.
 */
public final class CardLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object adapter;
    public final Object holder;

    public CardLongClickListener(int mode, Object adapter, Object holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.mode) {
            case 0: {
                boolean handled = false;
                int position = ((BaseViewHolder) this.holder).getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound; the press
                // is then left unconsumed.
                if (position != -1) {
                    position -= ((d_2) this.adapter).q() ? 1 : 0;
                    b.a.a.a.a.g.c longClickListener = ((d_2) this.adapter).l;
                    if (longClickListener != null) {
                        // Ask for confirmation before deleting the long-pressed QR code
                        MyCardActivity activity = ((MyCardAdapterCallback) longClickListener).activity;
                        // The adjusted position indexes qrCodeList directly, so that list must
                        // stay in the same order as the adapter rows.
                        QrCodeBean bean = activity.qrCodeList.get(position);
                        AlertDialog dialog = AppUtils.showConfirmDialog(activity);
                        TextView messageView = (TextView) dialog.findViewById(2131297326);
                        TextView confirmView = (TextView) dialog.findViewById(2131297263);
                        messageView.setText("\u786e\u5b9a\u5220\u9664\u8be5\u4e8c\u7ef4\u7801\uff1f");
                        confirmView.setOnClickListener(new DeleteQrCodeListener(activity, bean, dialog));
                        handled = true;
                    }
                }

                // True only when the dialog was shown; otherwise the press stays unconsumed.
                return handled;
            }
            case 1: {
                if (((BaseViewHolder) this.holder).getAdapterPosition() != -1) {
                    ((d_2) this.adapter).q();
                }

                return false;
            }
            default: {
                throw null;
            }
        }
    }
}
