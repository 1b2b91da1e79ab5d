/*
 * Shows tool modules as grid cells, each with a name and an icon loaded from its resolved icon URL
 * without a fade. Every cell's width is forced to a quarter of the screen width less 16dp.
 */
package app.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;

public class ToolGridAdapter extends BaseQuickAdapter {
   /**
    * Computed once per adapter. For example, 1080px at 3x density gives (1080 - 48) / 4 = 258, and
    * an existing adapter keeps that value if the screen width later changes.
    */
   public int itemWidth = (AppUtils.getScreenWidth() - AppUtils.dpToPx(16)) / 4;

   public ToolGridAdapter(List<DynamicModule> list) {
      super(R.layout.item_tool_grid, list);
   }

   @Override
   public void convert(BaseViewHolder baseViewHolder, Object item) {
      DynamicModule dynamicModule = (DynamicModule) item;
      if (baseViewHolder != null) {
         ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
         // Only existing layout params are changed; a cell with none keeps its own width.
         if (layoutParams != null) {
            layoutParams.width = this.itemWidth;
         }

         baseViewHolder.setText(R.id.titleTV, dynamicModule.getName());
         String iconUrl = dynamicModule.getIcon();
         AppDataHelper.loadUrlImageNoFade(getContext(), app.promo.AppUtils.resolveUrl(iconUrl), (ImageView)baseViewHolder.getView(R.id.iv_pic));
      }
   }
}
