package app.garteria.fragment;

import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;

/**
 * Saves each picked material with its own materialBeanDao.save call. The raw list must hold only
 * MaterialBean or the cast in run fails.
 */
public class SaveMaterialsRunnable implements Runnable {

    public final List materialList;

    public SaveMaterialsRunnable(MaterialFragment parent, List materials) {
        this.materialList = materials;
    }

    @Override
    public void run() {
        for (MaterialBean material : (List<MaterialBean>) materialList) {
            App.daoSession.materialBeanDao.save(material);
        }
    }
}
