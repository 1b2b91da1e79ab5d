/*
 * Lists live broadcasts either as full-width rows or as a two-column grid, chosen by the shared
 * layoutMode on LiveTypeDelegate. The delegate gives every item the view type for the current
 * mode, and the span lookup makes rows span both columns. convert then sizes the cover, loads the
 * cover and head images, and sets the texts and status badge to match the mode. A new layoutMode
 * affects only items bound afterwards, so the list has to be refreshed to switch. Load-more
 * support comes from LoadMoreModule.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.util.AppUtils;
import app.util2.AppDataHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.LiveBean;

public class LiveListAdapter extends BaseDelegateMultiAdapter implements LoadMoreModule {
   /**
    * Read by the type lookup, the span lookup and convert. A value of 1 selects rows; any other
    * value selects the grid.
    */
   public LiveTypeDelegate typeDelegate = new LiveTypeDelegate();

   public LiveListAdapter(List list) {
      super(list);
      setMultiTypeDelegate(this.typeDelegate);
      // List mode spans both grid columns
      setGridSpanSizeLookup(new GridSpanSizeLookup() {
         @Override
         public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int i, int i1) {
            // A span of 2 makes a row fill a two-column GridLayoutManager; in grid mode each cell
            // takes one column.
            return typeDelegate.layoutMode == 1 ? 2 : 1;
         }
      });
   }

   @Override
   public void convert(BaseViewHolder baseViewHolder, Object item) {
      LiveBean liveBean = (LiveBean) item;
      if (baseViewHolder != null) {
         if (this.typeDelegate.layoutMode == 1) {
            ImageView coverIV = (ImageView)baseViewHolder.getView(R.id.coverIV);
            // Rows take the screen width minus 32dp and are half as tall. For example, a 1080px
            // screen at 3x density gives 1080 - 96 = 984 by 492.
            int width = AppUtils.getScreenWidth() - AppUtils.dpToPx(32);
            int height = width/2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            coverIV.setLayoutParams(params);
            AppDataHelper.loadUrlImage(getContext(), app.promo.AppUtils.resolveUrl(liveBean.getImg()), coverIV);
            ImageView headIV = (ImageView)baseViewHolder.getView(R.id.headIV);
            // The head image is center-cropped, shows a placeholder drawable while loading, and is
            // requested at the cover's computed size.
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop())
                    .placeholder(2131558447)
                    .override(width, height);

            Glide.with(getContext())
                    .load(app.promo.AppUtils.resolveUrl(liveBean.getHead_img()))
                    .apply(options)
                    .into(headIV);
            baseViewHolder.setText(R.id.titleTV, liveBean.getTitle());
            baseViewHolder.setText(R.id.timeTV, liveBean.getBegin_time());
            baseViewHolder.setText(R.id.authorTV, liveBean.getNickname());
            // The badge text is always "推荐"; only its visibility changes, and it is shown when
            // is_top is 1.
            baseViewHolder.setText(R.id.recommendTV, "推荐");
            if (liveBean.getIs_top() == 1) {
               baseViewHolder.setVisible(R.id.recommendTV, true);
            } else {
               baseViewHolder.setVisible(R.id.recommendTV, false);
            }
            baseViewHolder.setText(R.id.liveTab, liveBean.getZhibo_status());
            // A status containing "中" gets the first badge background and color. Otherwise the
            // text color depends on whether the status contains "结束", and both of those cases
            // share the second background. A null status throws here.
            if (liveBean.getZhibo_status().contains("中")) {
               baseViewHolder.setTextColorRes(R.id.liveTab, 2131034185);
               baseViewHolder.setBackgroundResource(R.id.liveTab, R.drawable.hot_status_bg_shape1);
            } else {
               if (liveBean.getZhibo_status().contains("结束")) {
                  baseViewHolder.setTextColorRes(R.id.liveTab, 2131034232);
               } else {
                  baseViewHolder.setTextColorRes(R.id.liveTab, 2131034233);
               }
               baseViewHolder.setBackgroundResource(R.id.liveTab, R.drawable.hot_status_bg_shape2);
            }
         } else {
            ImageView coverIV = (ImageView)baseViewHolder.getView(R.id.coverIV);
            // Two grid cells share the width left after 42dp. At 1080px and 3x density, (1080 -
            // 126) / 2 = 477 wide and 477 / 2 = 238 tall, since integer division drops the half.
            int width = (AppUtils.getScreenWidth() - AppUtils.dpToPx(42)) / 2;
            int height = width/2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            coverIV.setLayoutParams(params);
            AppDataHelper.loadUrlImage(getContext(), app.promo.AppUtils.resolveUrl(liveBean.getImg()), coverIV);
            ImageView headIV = (ImageView)baseViewHolder.getView(R.id.headIV);
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop())
                    .placeholder(2131558447)
                    .override(width, height);

            Glide.with(getContext())
                    .load(app.promo.AppUtils.resolveUrl(liveBean.getHead_img()))
                    .apply(options)
                    .into(headIV);
            // Unlike rows, grid cells set no time or author text.
            baseViewHolder.setText(R.id.titleTV, liveBean.getTitle());
            baseViewHolder.setText(R.id.recommendTV, "推荐");
            if (liveBean.getIs_top() == 1) {
               baseViewHolder.setVisible(R.id.recommendTV, true);
            } else {
               baseViewHolder.setVisible(R.id.recommendTV, false);
            }
            baseViewHolder.setText(R.id.liveTab, liveBean.getZhibo_status());
            if (liveBean.getZhibo_status().contains("中")) {
               baseViewHolder.setTextColorRes(R.id.liveTab, 2131034185);
               baseViewHolder.setBackgroundResource(R.id.liveTab, R.drawable.hot_status_bg_shape1);
            } else {
               if (liveBean.getZhibo_status().contains("结束")) {
                  baseViewHolder.setTextColorRes(R.id.liveTab, 2131034232);
               } else {
                  baseViewHolder.setTextColorRes(R.id.liveTab, 2131034233);
               }
               baseViewHolder.setBackgroundResource(R.id.liveTab, R.drawable.hot_status_bg_shape2);
            }
         }
      }
   }

   /**
    * Maps view type 0 to the grid item layout and view type 1 to the row item layout.
    */
   public static final class LiveTypeDelegate extends BaseMultiTypeDelegate<LiveBean> {
      /**
       * Starts at 0, so a new adapter shows the grid until the mode is changed.
       */
      public int layoutMode = 0;

      public LiveTypeDelegate() {
         addItemType(0, R.layout.item_live_grid);
         addItemType(1, R.layout.item_live_list);
      }

      /** Every item takes the view type of the current layoutMode: 1 for rows, 0 for grid cells. */
      @Override
      public int getItemType(@NonNull List<? extends LiveBean> data, int position) {
         return layoutMode == 1 ? 1 : 0;
      }
   }
}
