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

    // Numbering is 1-based. It shows "0" if the holder is detached and the position is -1.
    int position = holder.getAdapterPosition();
    String no = String.valueOf(position + 1);
    holder.setText(2131297262, no);

    ImageView thumbnail = holder.getView(2131296621);
    String path = material.getPath();
    String realPath = AppUtils.resolveUrl(path);
    AppDataHelper.loadUrlImage(context, realPath, thumbnail);

    holder.setText(2131297235, material.getTitle());

    ImageView fileType = (ImageView) holder.getView(2131296680);

    // The file type icon appears only when getIsPhoto() is 0.
    if (0 == material.getIsPhoto()) {
      fileType.setVisibility(View.VISIBLE);
    } else {
      fileType.setVisibility(View.GONE);
    }

    CheckBox checkBox = (CheckBox) holder.getView(2131296417);
    checkBox.setVisibility(View.VISIBLE);

    // Both states are set on every bind so recycled rows do not keep a stale check.
    if (material.isChecked()) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }

    // Tapping anywhere on the row toggles the check.
    holder.itemView.setOnClickListener(new MaterialCheckRowListener(this,
            material, checkBox));

  }
}
