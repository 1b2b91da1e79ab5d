/*
 * Background job that fills the picker dialog's shared materials list and the product's relation
 * list from the database, then signals the main thread. Each material is marked checked when a
 * stored relation links it to the dialog's product. The dialog's product must already be set. The
 * message with code 0 makes the dialog refresh its adapter.
 */
package app.garteria.panel;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.MaterialRealDao;
import net.garrinix.cuthome.bean.dao.ProductJoinMaterialDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

public class LoadRelationsTask implements Runnable {

    public final MaterialPickerDialog dialog;

    public LoadRelationsTask(MaterialPickerDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void run() {

        // Clearing the session cache and detaching both DAOs makes the queries below return
        // freshly loaded objects instead of cached instances.
        App.daoSession.clear();

        App.daoSession.materialBeanDao.detachAll();

        App.daoSession.productJoinMaterialBeanDao.detachAll();

        List<MaterialBean> materials = MaterialRealDao.getInstance().query(0);

        List<ProductJoinMaterialBean> relationBeans = ProductJoinMaterialDao.getInstance().query(this.dialog.product.get_id());

        // With no relations, the else branch adds materials without touching their checked flags.
        if (relationBeans != null && relationBeans.size() > 0)
        {
            this.dialog.product.setRelations(relationBeans);

            for (int materialIndex = 0; materialIndex < materials.size(); ++materialIndex)
            {
                MaterialBean bean = materials.get(materialIndex);

                bean.setChecked(false);

                for (int relationIndex = 0; relationIndex < relationBeans.size(); ++relationIndex)
                {
                    ProductJoinMaterialBean relation = relationBeans.get(relationIndex);

                    // A material is checked when any relation carries both its id and the
                    // product's id. For example, relations for materials 3 and 7 check only those
                    // two beans. The scan does not stop at the first match.
                    if ((relation.getMaterialId().equals(bean.get_id())) && (relation.getProductId().equals(this.dialog.product.get_id())))
                    {
                        bean.setChecked(true);
                    }
                }

                this.dialog.materials.add(bean);
            }
        }
        else
        {
            // A null result becomes an empty list, so SyncRelationsTask later finds a list it can
            // add new relations to.
            if (relationBeans == null) {
                relationBeans = new ArrayList<>();
            }
            this.dialog.product.setRelations(relationBeans);

            this.dialog.materials.addAll(materials);
        }

        Message uiMessage = new Message();

        // Code 0 is the only value the dialog's callback acts on, and it refreshes the adapter on
        // the main looper.
        uiMessage.what = 0;

        this.dialog.handler.sendMessage(uiMessage);
    }
}
