/*
 * Binds pendant tiles. Each tile is a square of computed size with a title, an optional GIF badge,
 * a delete icon for some types, and a cover image loaded through Glide with rounded corners. The
 * item type drives the layout: types 98 and 99 get a numbered title, and type 100 shows a fixed
 * add icon instead of a loaded image. Icon taps go to PendantClickListener and tile taps go to
 * PendantItemClickListener, and both forward to the PendantListener given at construction.
 */
package app.garteria.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.garrinix.cuthome.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.util.AppUtils;
import lib.adapter.quick.BaseListAdapter;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * 挂件
 */
public class PendantAdapter extends BaseListAdapter {

  /**
   * Side length in pixels of each square image area, fixed once when the adapter is built.
   */
  public int itemSize;
  public PendantListener listener;
  /**
   * Compact mode uses smaller text, a narrower width basis and no delete icon on numbered items.
   */
  public boolean compact;

  public PendantAdapter(List<PendantBean> items, final PendantListener listener, boolean compact) {
    super(R.layout.item_pendant, items);
    this.listener = listener;
    this.compact = compact;

    int screenWidth = AppUtils.getScreenWidth();

    if (compact) {
      // Five columns share 85% of the screen width minus six 10dp gaps. On a 1080px screen at 3x
      // density this gives (918 - 180) / 5 = 147px.
      this.itemSize = ((int) (screenWidth * 0.85f) - AppUtils.dpToPx(10) * 6) / 5;
    } else {
      // Five columns share the full screen width minus six 15dp gaps. At 1080px and 3x density
      // this gives (1080 - 270) / 5 = 162px.
      this.itemSize = (AppUtils.getScreenWidth() - AppUtils.dpToPx(15) * 6) / 5;
    }
  }

  @Override
  public void convert(BaseViewHolder holder, Object obj) {
    PendantBean pendant = (PendantBean) obj;

    if (null == holder) return;

    int position = holder.getAdapterPosition();

    TextView title = (TextView) holder.getView(R.id.title);

    if (this.compact) {
      title.setTextSize(10);
    } else {
      title.setTextSize(12);
    }

    int type = pendant.getType();

    ImageView edit = (ImageView) holder.getView(R.id.iv_delete);

    if (type == 99 || type == 98) {

      String name = pendant.getName();
      // Compact mode counts from 1 and the full layout uses the raw position. For example, the
      // item at position 2 gets the number 3 in compact mode and 2 otherwise.
      holder.setText(R.id.title, name + (compact ? (position + 1) : position));
      edit.setVisibility(compact ? View.GONE : View.VISIBLE);
    } else {
      holder.setText(R.id.title, pendant.getName());
      edit.setVisibility(View.GONE);
    }

    edit.setOnClickListener(new PendantClickListener(this, pendant, position));

    TextView gifSign = (TextView) holder.getView(R.id.tv_gif_icon);

    String path = pendant.getUrl();

    // The GIF check falls back to the image field when the url is null or empty. Only a path
    // ending in gif shows the badge, and a null path hides it.
    if(TextUtils.isEmpty(path)){
      path = pendant.getImage();
    }
    if (path != null && path.endsWith("gif")) {
      gifSign.setVisibility(View.VISIBLE);
    } else {
      gifSign.setVisibility(View.GONE);
    }

    RelativeLayout imageBackground = (RelativeLayout) holder.getView(R.id.rl_img);

    // New square params are set on every bind so a recycled tile always gets the computed size.
    imageBackground.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
    imageBackground.setSelected(pendant.isSelected());

    ImageView coverImg = (ImageView) holder.getView(R.id.img);

    if (type == 100) {

      coverImg.setImageResource(R.drawable.ic_icon_circle_add);

    } else {

      String image = pendant.getImage();
      int radius = AppUtils.dpToPx(10);

      RoundedCorners dynamicGlideTransform = new RoundedCorners(radius);

      int defDrawableId = 2131558500;

      RequestOptions options = new RequestOptions()
          .transform(new CenterCrop(), dynamicGlideTransform)
          .placeholder(defDrawableId)
          .error(defDrawableId);

      // Glide clears an earlier request into the same ImageView, so a recycled tile does not later
      // show its previous item's image.
      Glide.with(getContext())
          .load(image)
          .apply(options)
          .into(coverImg);
    }

    holder.itemView.setOnClickListener(new PendantItemClickListener(this, type, pendant, position));

  }

  public interface PendantListener {
    void onPendantClick(PendantBean pendant, int position);

    void onPendantSelect(PendantBean pendant, int position);
  }

}
