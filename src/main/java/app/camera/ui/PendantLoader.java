/*
 * Rebuilds the controller's main and secondary sticker lists. Each list is cleared, given a newly
 * created custom pendant, and then extended with the DAO results for 99 and 98 respectively.
 */
package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.bean.dao.PendantRealDao;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;

/**
 * 贴纸加载器
 * 用于加载主贴纸和副贴纸
 */
public class PendantLoader implements Runnable {
    public final LvmuPanelWindow controller;

    public PendantLoader(LvmuPanelWindow controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // 加载主贴纸
        controller.pasterStore.mainPendants.clear();
        // The custom entry is added before the query results, so it stays at index 0 even when the
        // query returns nothing.
        controller.pasterStore.mainPendants.add(LvmuPanelWindow.createCustomPendant(controller));
        List<PendantBean> pendants = PendantRealDao.getInstance().queryList(99);
        // A null or empty result leaves the list holding only the custom entry.
        if (pendants != null && !pendants.isEmpty()) {
            controller.pasterStore.mainPendants.addAll(pendants);
        }

        // 加载副贴纸
        controller.pasterStore.secondaryPendants.clear();
        controller.pasterStore.secondaryPendants.add(LvmuPanelWindow.createCustomPendant(controller));
        List<PendantBean> pendants2 = PendantRealDao.getInstance().queryList(98);
        if (pendants2 != null && !pendants2.isEmpty()) {
            controller.pasterStore.secondaryPendants.addAll(pendants2);
        }
    }
}
