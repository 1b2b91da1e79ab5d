/*
 * Handles a tap on a QR code row. It reads the saved comma-separated follow list, and if the row's
 * id is already in it, it shows a short toast and shows the code again after one second. Otherwise
 * it passes the code to QrCodeFragment with false.
 */
package app.adapter;

import android.view.View;

import app.ui.home.EditBridgeListener;
import app.ui.home.QrCodeFragment;
import app.ui.home.ShowQrCodeTask;
import app.util.AppUtils;
import app.util2.ToastUtils;

import java.util.Arrays;

import net.garrinix.cuthome.bean.QrCodeBean;

public class FollowClickListener implements View.OnClickListener {
   public final QrCodeAdapter owner;
   public final QrCodeBean qrCode;

   public FollowClickListener(QrCodeAdapter qrCodeAdapter, QrCodeBean qrCodeBean) {
      this.owner = qrCodeAdapter;
      this.qrCode = qrCodeBean;
   }

   @Override
   public void onClick(View view) {
      // With no adapter listener the tap does nothing. The cast below assumes that listener is an
      // EditBridgeListener.
      if (this.owner.listener != null) {
         QrCodeBean qrCode = this.qrCode;
         EditBridgeListener bridge = (EditBridgeListener) this.owner.listener;
         // Comma-separated ids of users that were already followed
         String followList = (String) AppUtils.getPreference(bridge.host.activity, "follow_list", "");
         if (followList != null && !followList.isEmpty()) {
            String[] ids = followList.split(",");
            // Matching compares whole ids, so id 12 matches "5,12" but not "5,123".
            if (ids.length > 0 && Arrays.asList(ids).contains(String.valueOf(qrCode.getId()))) {
               ToastUtils.showShortToast(bridge.host.activity, "该用户已关注过了");
               bridge.host.handler.postDelayed(new ShowQrCodeTask(bridge, qrCode), 1000L);
               return;
            }
         }
         QrCodeFragment.openDouyinUser(bridge.host, qrCode, false);
      }
   }
}
