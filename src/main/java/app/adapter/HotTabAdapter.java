/*
 * Shows hot tabs as a row of text pills in a RecyclerView. Each bind sets the tab name and
 * forwards taps on the text to the ItemClickListener with the bean and its position. It also draws
 * the pill and text in one of two colors, depending on the bean's checked flag. The adapter only
 * reads that flag, so changing the selection means updating the beans and rebinding.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ItemClickListener;
import app.util.AppUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.HotTabBean;

public class HotTabAdapter extends RecyclerView.Adapter {
   public Context context;
   public List<HotTabBean> tabs;
   /**
    * Called on every tab tap without a null check, so it must be set before any tab can be
    * clicked.
    */
   public ItemClickListener<HotTabBean> itemClickListener;

   public HotTabAdapter(Context context2, List<HotTabBean> list, ItemClickListener<HotTabBean> itemClickListener2) {
      this.context = context2;
      this.tabs = list;
      this.itemClickListener = itemClickListener2;
   }

   @Override
   public int getItemCount() {
      return this.tabs.size();
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      final HotTabBean bean = this.tabs.get(position);
      TabViewHolder tabViewHolder = (TabViewHolder)holder;
      tabViewHolder.nameView.setText(bean.getName());
      tabViewHolder.nameView.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            HotTabAdapter.this.itemClickListener.onItemClick(view, bean, position);
         }
      });

      // Both branches call createRoundedDrawable with the same sizes. They differ only in the
      // color resource, which is used for both the background and the text.
      if (bean.isChecked()) {
         GradientDrawable bgDrawable = AppUtils.createRoundedDrawable(
                 AppUtils.dpToPx(60),
                 this.context.getResources().getColor(2131034167),
                 false,
                 AppUtils.dpToPx(1)
         );
         tabViewHolder.nameView.setBackground(bgDrawable);
         tabViewHolder.nameView.setTextColor(this.context.getResources().getColor(2131034167));
      } else {
         GradientDrawable drawable = AppUtils.createRoundedDrawable(
                 AppUtils.dpToPx(60),
                 this.context.getResources().getColor(2131034112),
                 false,
                 AppUtils.dpToPx(1)
         );
         tabViewHolder.nameView.setBackground(drawable);
         tabViewHolder.nameView.setTextColor(this.context.getResources().getColor(2131034112));
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_hot_tab, parent, false);
      return new TabViewHolder(inflate);
   }

   /**
    * Holds the one TextView, authorTV in item_hot_tab, that shows the name and takes the tap.
    */
   public class TabViewHolder extends RecyclerView.ViewHolder {
      public TextView nameView;

      public TabViewHolder(View view) {
         super(view);
         this.nameView = (TextView)view.findViewById(R.id.authorTV);
      }
   }
}
