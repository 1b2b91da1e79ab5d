/*
 * Copies each edit of a material title into the bean as the user types. When the adapter has a
 * listener, it also saves the bean through the app-wide DAO session in a single transaction.
 */
package app.garteria.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

public class TitleWatcher implements TextWatcher {

  public final MaterialAdapter2 adapter;
  public final MaterialBean material;
  public final int position;

  public TitleWatcher(MaterialAdapter2 adapter, MaterialBean mb, int position) {
    super();
    this.adapter = adapter;
    this.material = mb;
    this.position = position;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This runs on every text change, so each keystroke writes to the database. The adapter
    // detaches this watcher before rebinding, so a setText for another item does not reach this
    // bean.
    material.setTitle(s.toString());
    MaterialAdapter2.MaterialClickListener listener = adapter.listener;
    if (listener != null) {
      // persist the edited title
      App.daoSession.materialBeanDao.updateInTx(new MaterialBean[]{material});
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

}
