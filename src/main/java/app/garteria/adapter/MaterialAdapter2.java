/*
 * Binds each row of an editable material list: a 1-based number, a thumbnail loaded from the
 * resolved path, an editable title, and icons for linking, deleting and playing. Two flags switch
 * the whole list between modes. selectionMode shows check boxes and hides or disables the editing
 * controls. resetChecks clears the checked state of each item as it is bound. Each control gets a
 * small listener object that holds the adapter, the item and the bind-time position, and reaches
 * the hosting fragment through the listener field.
 */
package app.garteria.adapter;

import android.graphics.Color;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
public class MaterialAdapter2 extends BaseListAdapter {

  public MaterialClickListener listener;

  /**
   * When true, rows show check boxes and a row tap toggles the check, while the title, delete,
   * link and thumbnail controls are disabled or hidden. After changing this flag the adapter must
   * be refreshed so visible rows rebind.
   */
  public boolean selectionMode = false;

  /**
   * When true, each bind unchecks its item and uses the editing check box drawable. It acts only
   * on rows as they are bound, so items that are not rebound keep their check.
   */
  public boolean resetChecks = false;

  public MaterialAdapter2(List<MaterialBean> items,
                          final MaterialClickListener listener) {
    super(R.layout.item_material2, items);
    this.listener = listener;
  }

  @Override
  public void convert(BaseViewHolder holder, Object obj) {
    MaterialBean material = (MaterialBean) obj;

    if (null == holder) return;

    // 序号
    int position = holder.getAdapterPosition();
    // Adapter position 0 is shown as 1.
    String no = String.valueOf(position + 1);
    holder.setText(R.id.tv_number, no);

    // 选中
    CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_relatated);

    if (resetChecks) {
      checkBox.setButtonDrawable(R.drawable.material_item_checkbox_editing);
      material.setChecked(false);
    } else {
      checkBox.setButtonDrawable(R.drawable.material_item_checkbox);
    }
    checkBox.setChecked(material.isChecked());

    if (selectionMode) {
      checkBox.setVisibility(View.VISIBLE);
    } else {
      checkBox.setVisibility(View.GONE);
    }

    // 缩略图
    ImageView thumbnail = (ImageView) holder.getView(R.id.iv_cover);
    String path = material.getPath();
    String realPath = AppUtils.resolveUrl(path);
    AppDataHelper.loadUrlImage(getContext(), realPath, thumbnail);

    // 点击动作
    thumbnail.setOnClickListener(new MaterialPlayListener(this, material, position));
    if (selectionMode) {
      thumbnail.setClickable(false);
    } else {
      thumbnail.setClickable(true);
    }

    // 标题
    EditText title = (EditText) holder.getView(R.id.et_marquee_text);
    Object tag = title.getTag();
    TextWatcher lastTextWatcher = null;

    // A recycled row's EditText still carries the previous item's watcher in its tag. Removing it
    // first stops setText below from writing this item's title into the old bean, and stops
    // watchers from piling up on the view.
    if (tag != null && tag instanceof TextWatcher) {
      lastTextWatcher = (TextWatcher) tag;
    }

    if (lastTextWatcher != null) {
      title.removeTextChangedListener(lastTextWatcher);
    }

    String tname = material.getTitle();
    title.setText(tname);

    TextWatcher textWatcher = new TitleWatcher(this, material, position);
    title.addTextChangedListener(textWatcher);

    title.setTag(textWatcher);

    if (selectionMode) {
      title.setEnabled(false);
    } else {
      title.setEnabled(true);
    }

    // 关联
    ImageView relation = (ImageView) holder.getView(R.id.iv_relatate);
    relation.setOnClickListener(new RelationClickListener(this, material,
            position));

    if (selectionMode) {
      relation.setVisibility(View.GONE);
    } else {

      Long id = material.get_id();
      // An id of -90000 or lower hides the link icon. A null id is treated like any other id and
      // shows it.
      boolean hide = (id != null && id <= -90000) ? true : false;
      if (hide) {
        relation.setVisibility(View.GONE);
      } else {
        relation.setVisibility(View.VISIBLE);
      }
    }

    // 删除
    ImageView delImg = (ImageView) holder.getView(R.id.iv_delete);
    delImg.setColorFilter(Color.parseColor("#707070"));
    delImg.setOnClickListener(new DeleteClickListener(this, material, position));

    if (selectionMode) {
      delImg.setVisibility(View.GONE);
    } else {
      delImg.setVisibility(View.VISIBLE);
    }

    // Row clicks are enabled only in selection mode, where they toggle the check box.
    holder.itemView.setOnClickListener(new CheckToggleListener(this, material,
            checkBox));
    if (selectionMode) {
      holder.itemView.setClickable(true);
    } else {
      holder.itemView.setClickable(false);
    }

  }

  public interface MaterialClickListener {

  }

}
