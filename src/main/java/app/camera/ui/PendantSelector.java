/*
 * Searches the controller's sticker categories for an item equal to the given pendant, copies the
 * pendant's selected flag onto that item, and records the item as the controller's
 * selectedPendant.
 */
package app.camera.ui;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;

/**
 * 贴纸选择器
 * 用于在分类贴纸列表中同步指定贴纸的选中状态
 */
public class PendantSelector implements Runnable {
    public final LvmuPanelWindow controller;
    public final PendantBean pendant;

    public PendantSelector(LvmuPanelWindow controller, PendantBean pendant) {
        this.controller = controller;
        this.pendant = pendant;
    }

    @Override
    public void run() {
        List<PendantCategoryBean> categories = controller.pasterStore.categories;
        // 从第二个分类开始查找
        for (int i = 1; i < categories.size(); i++) {
            List<PendantBean> pendants = categories.get(i).getData();
            if (pendants == null) {
                continue;
            }
            for (PendantBean item : pendants) {
                // The search stops at the first match across all categories; if nothing matches,
                // selectedPendant keeps its previous value.
                if (item.equals(pendant)) {
                    item.setSelected(pendant.isSelected());
                    controller.selectedPendant = item;
                    return;
                }
            }
        }
    }
}
