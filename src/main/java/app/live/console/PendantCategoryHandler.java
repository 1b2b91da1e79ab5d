/*
 * Handles the HTTP response listing pendant categories. It parses the JSON body into a response
 * object and, when error_code is 0 and data is not empty, appends the categories to the panel and
 * builds one tabbed page per category. Each page gets a list controller that shares the panel's
 * selected-pendant list, current selection and listener. The panel's adapter is told about the new
 * pages once at the end.
 */
package app.live.console;

import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import app.util2.GsonHelper;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryResponse;

public class PendantCategoryHandler extends com.lzy.okgo.callback.StringCallback {

    public final PendantPanel owner;

    public PendantCategoryHandler(PendantPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        PendantCategoryResponse categoryResponse = GsonHelper.fromJson(response.body(),
                PendantCategoryResponse.class);
        // A null parse result, a non-zero error_code or empty data all leave the panel unchanged.
        if (categoryResponse != null) {
            if (categoryResponse.getError_code() == 0) {
                List<PendantCategoryBean> items = categoryResponse.getData();
                if (items != null && !items.isEmpty()) {
                    owner.categories.addAll(items);
                    // Index 0 is skipped: if the list held one category before the add and three
                    // arrived, indices 1 to 3, which are the three new ones, get pages.
                    for (int i = 1; i < owner.categories.size(); i++) {
                        PendantCategoryBean categoryItem = owner.categories.get(i);
                        View view = LayoutInflater.from(owner.context)
                                .inflate(R.layout.layout_pendant_list_with_tab, null);
                        PendantListController pendantController
                                = new PendantListController(view, categoryItem);
                        // The shared list, selection and listener are assigned before init() runs.
                        pendantController.selectedList = owner.selectedPendants;
                        pendantController.selectedPendant = owner.selectedPendant;
                        pendantController.listener = owner.new PendantListenerImpl();
                        pendantController.init();
                        // The controller is kept in the view's tag, where the clear listener reads
                        // it back.
                        view.setTag(pendantController);
                        owner.pages.add(view);
                        owner.tabLayout.addNewTab(categoryItem.getCategory_name());
                    }
                    // This is called once after the loop, so the adapter picks up all the new
                    // pages together.
                    owner.owner.notifyDataSetChanged();
                }
            }
        }
    }
}
