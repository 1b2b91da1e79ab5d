/*
 * Shows sounds as fixed-size cells, three to a row, each labelled with a name or a description.
 * The cell size is computed once from the screen width. setItemLayout then applies it to each view
 * holder it is called with.
 */
package app.garteria.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.AppUtils;

import java.util.List;

import lib.adapter.quick.BaseListAdapter;
import lib.adapter.quick.module.AdapterModule;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

/**
 * 音效
 */
public class SoundAdapter extends BaseListAdapter implements AdapterModule {

  public int itemHeight;
  public int itemWidth;

  public SoundAdapter(List<SoundBean> items, final SoundClickListener listener) {
    super(R.layout.item_sound, items);

    int screenWidth = AppUtils.getScreenWidth();
    int dp10 = AppUtils.dpToPx(3);
    // Three columns share the screen width minus 3dp, and height is 4/3 of width. At 1080px and 3x
    // density, (1080 - 9) / 3 = 357 wide and 357 * 4 / 3 = 476 high.
    int realItemWidth = (screenWidth - dp10) / 3;
    int realItemHeight = realItemWidth * 4 / 3;

    this.itemHeight = realItemHeight;
    this.itemWidth = realItemWidth;
  }

  @Override
  public void convert(BaseViewHolder helper, Object obj) {
    SoundBean sound = (SoundBean) obj;

    if (null == helper) return;
    // Type 0 always shows the name. Other types prefer the description and fall back to the name
    // when it is null or empty.
    if (sound.getType() == 0) {
      helper.setText(R.id.tv_name, sound.getName());
    } else {
      String desc = sound.getDesc();
      if (desc == null || desc.isEmpty()) {
        helper.setText(R.id.tv_name, sound.getName());
      } else {
        helper.setText(R.id.tv_name, desc);
      }
    }
  }

  @Override
  public void setItemLayout(BaseViewHolder viewHolder, int viewType) {
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(this.itemWidth, this.itemHeight);
    viewHolder.itemView.setLayoutParams(layoutParams);
  }

  public interface SoundClickListener {

  }

}
