/*
 * Toggles a material's checked state when its row in the material list is tapped, setting both the
 * check box and the bean to the same new value.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.CheckBox;

import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class MaterialCheckRowListener implements View.OnClickListener {

  public final MaterialBean material;
  public final CheckBox checkBox;

  public MaterialCheckRowListener(MaterialListAdapter adapter, MaterialBean mb,
                                  CheckBox checkBox) {
    super();
    this.material = mb;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    // The new state comes from the bean rather than the box, so it matches what a rebind would
    // display.
    boolean checked = !material.isChecked();
    checkBox.setChecked(checked);
    material.setChecked(checked);
  }

}
