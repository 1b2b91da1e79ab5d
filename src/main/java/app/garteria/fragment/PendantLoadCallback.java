/*
 * Turns a sticker-list response into grid data for the fragment that sent the request. The body is
 * parsed with Gson; a null result, a non-zero error code or an empty data list is dropped with no
 * change.
 */
package app.garteria.fragment;

import java.util.List;

import app.util2.GsonHelper;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantResponse;

/**
 * 一级列表和二级列表的网络数据返回处理
 */
public class PendantLoadCallback extends com.lzy.okgo.callback.StringCallback {

    public final PendantFragment fragment;

    public PendantLoadCallback(PendantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        PendantResponse pendantResponse = GsonHelper.fromJson(response.body(), PendantResponse.class);
        if (pendantResponse == null || pendantResponse.getError_code() != 0) {
            return;
        }
        List<PendantBean> data = pendantResponse.getData();
        if (data != null && !data.isEmpty()) {
            boolean isLevel2Pendant = false;
            // Only the first item's type decides. Type 3 appends the whole batch to the
            // repository's shared secondary list, and that list then replaces the fragment's list
            // and the category data.
            PendantBean firstPendant = data.get(0);
            //加载二级列表
            if (firstPendant != null && firstPendant.getType() == 3) {
                isLevel2Pendant = true;
                fragment.pendantRepository.secondaryPendants.addAll(data);
                fragment.category.setData(fragment.pendantRepository.secondaryPendants);
                fragment.pendants = fragment.pendantRepository.secondaryPendants;
                fragment.adapter.setNewData(fragment.pendants);
            }
            if (!isLevel2Pendant) {//加载一级列表
                // Other batches go into the fragment's current list, which the adapter already
                // holds, and that list is cached on the category for the next lazyLoad.
                fragment.pendants.addAll(data);
                fragment.category.setData(fragment.pendants);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
