/*
 * Handles the pendant-list response for one PendantListController. It parses the JSON body and
 * stops when parsing yields null, error_code is non-zero or the list is null or empty. It then
 * restores each item's selected flag from the controller's saved selection, appends the items to
 * the controller's list and refreshes the adapter.
 */
package app.live.console;

import java.util.List;

import app.util2.GsonHelper;
import app.util2.MiscUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantResponse;

public class PendantResponseCallback extends com.lzy.okgo.callback.StringCallback {
    public final PendantListController controller;

    public PendantResponseCallback(PendantListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        PendantResponse result = GsonHelper.fromJson(response.body(), PendantResponse.class);
        if (result == null || result.getError_code() != 0) {
            return;
        }
        List<PendantBean> pendants = result.getData();
        if (pendants == null || pendants.isEmpty()) {
            return;
        }
        // 恢复上次选中的推送状态
        for (PendantBean pendant : pendants) {
            // Matching relies on PendantBean.equals, so which items get restored follows that
            // class's definition of equality.
            if (controller.selectedList != null && controller.selectedList.contains(pendant)) {
                pendant.setSelected(true);
            }
            if (controller.selectedPendant != null && controller.selectedPendant.equals(pendant)) {
                pendant.setSelected(true);
            }
        }
        controller.pendants.addAll(pendants);
        // 在首列添加几个自定义样式
        PendantBean first = pendants.get(0);
        if (first != null && first.getType() == 3) {
            PendantBean pendant;
            // 添加10个用来定义的占位控件
            int categoryId = first.getCategory_id();
            // Each placeholder is inserted at index 0, so the last inserted ends up first: i=1
            // adds id 10 and i=10 adds id 1, leaving ids 1 to 10 in ascending order at the front.
            for (int i = 1; i <= 10; i++) {
                pendant = new PendantBean();
                pendant.set_id(11L - i);
                pendant.setId(11 - i);
                pendant.setName("自定义");
                pendant.setType(98);
                pendant.setImage(
                        MiscUtils.getResourceUri(controller.context, R.drawable.ic_pendant_custom));

                pendant.setCategory_id(categoryId);
                // 注意：添加到首位，但要反序添加
                controller.pendants.add(0, pendant);
            }
            controller.adapter.notifyDataSetChanged();
        } else {
            controller.adapter.notifyDataSetChanged();
        }
    }
}
