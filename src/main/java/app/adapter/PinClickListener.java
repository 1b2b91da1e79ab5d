/*
 * Handles a tap on the pin button of one unpinned card in PinnedQrCodeAdapter. It reads the
 * adapter's listener, which must be a MyCardCallback2, and shows a centred dialog on that
 * callback's activity. The dialog may get a background from the shared config and is switched into
 * card-number entry mode. Its submit button is handed to ActiveCardClickListener along with the
 * input field, the dialog and this card's bean.
 */
package app.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.ConfigBean;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.ui.activity.MyCardActivity;

import app.ui.listener.ActiveCardClickListener;
import app.ui.listener.CardBackgroundTarget;
import app.ui.listener.MyCardCallback2;
import app.util.AppUtils;

public class PinClickListener implements View.OnClickListener {
    public final PinnedQrCodeAdapter adapter;
    public final QrCodeBean bean;

    public PinClickListener(PinnedQrCodeAdapter pinnedQrCodeAdapter, QrCodeBean bean) {
        this.adapter = pinnedQrCodeAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        final PinnedQrCodeAdapter.PinListener listener = adapter.listener;
        // With no listener on the adapter the tap does nothing; any other listener type fails the
        // cast with ClassCastException.
        if (listener != null) {
            final MyCardCallback2 cardCallback = (MyCardCallback2) listener;

            final QrCodeBean mCardBean = bean;
            final MyCardActivity mActivity = cardCallback.activity;

            final AlertDialog dialog = AppUtils.showCenterDialog(mActivity);
            RelativeLayout rl_dialog_bg =  dialog.findViewById(R.id.layout_card);
            TextView tv_online = dialog.findViewById(R.id.tv_release);
            final TextView tv_set_top = dialog.findViewById(R.id.tv_top);
            final EditText et_card_id = dialog.findViewById(R.id.et_card);
            final ConfigBean config = app.promo.AppUtils.config;
            // The background loads only when config exists and card_z_bg is non-empty. The URL
            // goes through resolveUrl, the bitmap goes into CardBackgroundTarget, and a load error
            // falls back to a bundled resource.
            if (config != null) {
                //setBackground
                String backImg = config.getCard_z_bg();
                if (backImg != null && !backImg.isEmpty()) {
                    RequestBuilder builder = Glide.with(mActivity).asBitmap();
                    builder.load(app.promo.AppUtils.resolveUrl(backImg));
                    ((RequestBuilder) builder.error(2131558544)).into(new CardBackgroundTarget(mActivity, rl_dialog_bg));
                }
            }
            // Showing the card field and hiding the release text lets the same dialog layout serve
            // as the pin form, which expects a 10-digit card number.
            et_card_id.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.GONE);
            tv_set_top.setText("置顶发布");
            et_card_id.setHint("请填写10位置顶卡号");
            tv_set_top.setOnClickListener(new ActiveCardClickListener(mActivity, et_card_id, dialog, mCardBean));
        }
    }
}
