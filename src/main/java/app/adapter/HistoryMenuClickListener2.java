/*
 * Opens a menu dialog for a history row on the home list and fills the dialog's rv_list with a
 * vertical StringAdapter of two options. A tapped option is handled by a GroupOptionListener,
 * which receives the fragment, the dialog and the row's HistoryRecordBean.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.ui.home.GroupOptionListener;
import app.ui.home.HomeFragment2;
import app.ui.home.PresenterHolder;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HistoryRecordBean;
import net.garrinix.cuthome.bean.HomeListInfo;

public class HistoryMenuClickListener2 implements View.OnClickListener {
   public final HomeAdapter owner;
   public final HomeListInfo info;

   public HistoryMenuClickListener2(HomeAdapter homeAdapter, HomeListInfo homeListInfo) {
      this.owner = homeAdapter;
      this.info = homeListInfo;
   }

   @Override
   public void onClick(View view) {
      // A null adapter callback makes the tap a no-op. When set, it must be a PresenterHolder,
      // whose presenter supplies the activity for the dialog.
      if (this.owner.callback != null) {
         HistoryRecordBean historyRecordBean = this.info.getHistoryRecordBean();
         HomeFragment2 fragment = ((PresenterHolder) this.owner.callback).presenter;
         AlertDialog dialog = AppUtils.showMenuDialog(fragment.activity);
         // The dialog layout must contain a RecyclerView with id rv_list, or the next line throws
         // a NullPointerException.
         RecyclerView menuList = (RecyclerView) dialog.findViewById(R.id.rv_list);
         menuList.setLayoutManager(new LinearLayoutManager(fragment.activity));
         // Rename / delete options for the history record
         List<String> options = Arrays.asList(new String[]{"重命名", "删除"});
         menuList.setAdapter(new StringAdapter(fragment.activity, options, new GroupOptionListener(fragment, dialog, historyRecordBean)));
      }
   }
}
