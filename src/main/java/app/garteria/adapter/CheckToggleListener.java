/*
 * Flips a material's checked flag when its row is clicked and copies the new value onto the row's
 * check box, so the view and the bean stay in step.
 */
package app.garteria.adapter;

import android.view.View;
import android.widget.CheckBox;

import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class CheckToggleListener implements View.OnClickListener {

  public final MaterialBean material;
  public final CheckBox checkBox;

  public CheckToggleListener(MaterialAdapter2 adapter, MaterialBean mb,
                             CheckBox checkBox) {
    super();
    this.material = mb;
    this.checkBox = checkBox;
  }

  @Override
  public void onClick(View v) {
    boolean checked = !material.isChecked();
    checkBox.setChecked(checked);
    material.setChecked(checked);
  }

}
