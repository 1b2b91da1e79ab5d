/*
 * Transaction body that makes the stored relations for the dialog's product match the checked
 * flags in the dialog's materials list. For an unchecked material, it deletes the first relation
 * with that material id. For a checked material that has no relation yet, it inserts one. The
 * product's in-memory relation list is edited alongside the database, so later materials in the
 * same pass see the changes. It depends on LoadRelationsTask having set the product's relations.
 */
package app.garteria.panel;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

import org.greenrobot.greendao.AbstractDao;

public class SyncRelationsTask implements Runnable {

    public final MaterialPickerDialog dialog;

    public SyncRelationsTask(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void run() {

        List<ProductJoinMaterialBean> relationBeans = this.dialog.product.getRelations();

        // A null list means no relations were set, and the pass writes nothing.
        if(relationBeans != null)
        {
            for (int materialIndex = 0; materialIndex < this.dialog.materials.size(); ++materialIndex) {

                MaterialBean materialBean = this.dialog.materials.get(materialIndex);

                if (!materialBean.isChecked())
                {
                    // Unchecked material: delete its existing relation
                    for (int relationIndex = 0; relationIndex < relationBeans.size(); ++relationIndex)
                    {
                        ProductJoinMaterialBean relationBean = relationBeans.get(relationIndex);

                        if (relationBean.getMaterialId().equals(materialBean.get_id()))
                        {
                            AbstractDao relationDao = App.daoSession.productJoinMaterialBeanDao;

                            relationDao.delete(relationBean);

                            // The list entry is removed at the same index and the loop breaks at
                            // once, so only one relation per material is deleted.
                            relationBeans.remove(relationIndex);

                            break;
                        }
                    }
                }
                else
                {
                    // Checked material: insert a relation if none exists yet
                    boolean insertable = true;

                    // Any relation with this material id blocks the insert. For example, checked
                    // material 5 with stored relations for 2 and 5 adds nothing.
                    for (ProductJoinMaterialBean relationBean : relationBeans)
                    {
                        if (relationBean.getMaterialId().equals(materialBean.get_id())) {
                            insertable = false;
                        }
                    }

                    if(insertable)
                    {
                        ProductJoinMaterialBean relation = new ProductJoinMaterialBean();

                        relation.setProductId(this.dialog.product.get_id());

                        relation.setMaterialId(materialBean.get_id());

                        // Kept in the product's list so it matches what was written.
                        relationBeans.add(relation);

                        AbstractDao relationDao = App.daoSession.productJoinMaterialBeanDao;

                        relationDao.insertOrReplace(relation);
                    }
                }
            }
        }
    }
}
