/*
 * On a tap, opens SaveVideoActivity for the row's history record and passes its _id as the
 * "projectGroupId" extra. The launch goes through the fragment held by the adapter's
 * PresenterHolder callback. Nothing happens while that callback is null.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.home.PresenterHolder;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.ui.activity.SaveVideoActivity;

public class SaveVideoClickListener implements View.OnClickListener {
   public final HomeAdapter owner;
   public final HomeListInfo info;

   public SaveVideoClickListener(HomeAdapter homeAdapter, HomeListInfo homeListInfo) {
      this.owner = homeAdapter;
      this.info = homeListInfo;
   }

   @Override
   public void onClick(View view) {
      if (this.owner.callback != null) {
         HistoryRecordBean historyRecordBean = this.info.getHistoryRecordBean();
         PresenterHolder holder = (PresenterHolder) this.owner.callback;
         Intent intent = new Intent(holder.presenter.activity, SaveVideoActivity.class);
         intent.putExtra("projectGroupId", historyRecordBean.get_id());
         holder.presenter.startActivity(intent);
      }
   }
}
