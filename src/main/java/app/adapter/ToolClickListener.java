package app.adapter;

import android.content.Intent;
import android.view.View;

import app.ui.home.HomeFragment2;
import app.ui.home.PresenterHolder;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.bean.HomeListInfo;
import net.garrinix.cuthome.ui.activity.CircleActivity;
import net.garrinix.cuthome.ui.activity.LoginActivity;

/**
 * Click handler for a tool tile. It does nothing while the adapter has no callback set.
 */
public class ToolClickListener implements View.OnClickListener {
   public final HomeAdapter owner;
   public final HomeListInfo info;

   public ToolClickListener(HomeAdapter homeAdapter, HomeListInfo homeListInfo) {
      this.owner = homeAdapter;
      this.info = homeListInfo;
   }

   @Override
   public void onClick(View view) {
      if (this.owner.callback != null) {
         DynamicModule toolBean = this.info.getToolBean();
         this.info.getListIndex();
         // The callback must be a PresenterHolder; any other callback type throws
         // ClassCastException here.
         PresenterHolder holder = (PresenterHolder) this.owner.callback;
         HomeFragment2 fragment = holder.presenter;
         int type = toolBean.getType();
         // Type 2 opens the URL inside the fragment and type 3 opens it externally. A null or
         // empty URL is ignored. Every other type is routed by page key.
         if (type == 2) {
            String url = toolBean.getUrl();
            if (url != null && !url.isEmpty()) {
               fragment.openUrl(url, null);
            }
         } else if (type == 3) {
            String url = toolBean.getUrl();
            if (url != null && !url.isEmpty()) {
               fragment.openUrlExternally(url);
            }
         } else {
            String pageKey = toolBean.getPage_key();
            // A null page key does nothing at all.
            if (pageKey != null) {
               // Grid templates are selected by a numeric code before opening the tool page
               if (pageKey.equals("two_grid")) {
                  fragment.gridType = 104;
               } else if (pageKey.equals("three_grid")) {
                  fragment.gridType = 105;
               } else if (pageKey.equals("four_grid")) {
                  fragment.gridType = 106;
               } else if (pageKey.equals("six_grid")) {
                  fragment.gridType = 107;
               } else if (pageKey.equals("nine_grid")) {
                  fragment.gridType = 108;
               } else if (pageKey.equals("twelve_grid")) {
                  fragment.gridType = 109;
               } else if (pageKey.equals("circle")) {
                  // The circle page needs a signed-in user, otherwise go to login
                  if (App.userInfo != null) {
                     Intent intent = new Intent(fragment.context, CircleActivity.class);
                     fragment.startActivity(intent);
                     return;
                  }
                  Intent intent = new Intent(fragment.context, LoginActivity.class);
                  fragment.startActivity(intent);
                  return;
               }
               // Reached for every key except the circle key, including unknown keys. Unknown keys
               // leave the gridType from an earlier tap unchanged.
               HomeFragment2.openToolPage(fragment);
            }
         }
      }
   }
}
