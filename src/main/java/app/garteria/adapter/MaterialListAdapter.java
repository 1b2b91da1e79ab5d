/*
 * Binds a checkable material list. Each row shows a 1-based number, a thumbnail loaded from the
 * material's resolved path, the title, a video marker and a check box. The check box is always
 * visible and mirrors the bean's checked flag. A row tap toggles that flag through
 * MaterialCheckRowListener, so selections are kept in the MaterialBean objects passed in.
 */
package app.garteria.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.promo.AppUtils;
import app.util2.AppDataHelper;
import lib.adapter.quick.BaseListAdapter;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

/**
 * 素材
 *
 */
public class MaterialListAdapter extends BaseListAdapter {

  public Context context;

  public MaterialListAdapter(Context context, List<MaterialBean> items) {
    super(R.layout.item_material_list, items);
    this.context = context;

  }

  @Override
  public void convert(BaseViewHolder holder, Object obj) {
    MaterialBean material = (MaterialBean) obj;

    int position = holder.getAdapterPosition();
    String no = String.valueOf(position + 1);
    holder.setText(R.id.tv_number, no);

    ImageView thumbnail = holder.getView(R.id.iv_cover);
    String path = material.getPath();
    String realPath = AppUtils.resolveUrl(path);
    AppDataHelper.loadUrlImage(context, realPath, thumbnail);

    holder.setText(R.id.tv_material_name, material.getTitle());

    ImageView fileType = (ImageView) holder.getView(R.id.iv_video);

    // Only getIsPhoto() == 0 shows the video marker; any other value hides it.
    if (0 == material.getIsPhoto()) {
      fileType.setVisibility(View.VISIBLE);
    } else {
      fileType.setVisibility(View.GONE);
    }

    CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_relatated);
    checkBox.setVisibility(View.VISIBLE);

    // Both branches are needed because rows are recycled: setting only the true case would leave a
    // stale check on a reused row.
    if (material.isChecked()) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }

    holder.itemView.setOnClickListener(new MaterialCheckRowListener(this,
            material, checkBox));

  }
}
