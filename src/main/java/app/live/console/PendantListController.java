/*
 * Sets up one grid page of pendants for a category and fills it. init must run after construction:
 * it binds the RecyclerView from rootView, creates the adapter over the pendants list, then either
 * fills 15 local custom items for category id 0 or issues a GET whose PendantResponseCallback
 * appends items later. With a null category the grid stays empty.
 */
package app.live.console;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;

import app.decor.spacing.GridSpacingDecoration;
import app.garteria.adapter.PendantAdapter;
import app.config.ApiUrls;
import app.util2.MiscUtils;

public class PendantListController {
    public Context context;

    public View rootView;
    public RecyclerView recyclerView;
    public PendantAdapter adapter;
    public List<PendantBean> pendants;
    public PendantCategoryBean category;

    /**
     * Read by PendantResponseCallback to mark fetched pendants selected again; while both are
     * null, no selection is restored.
     */
    public List<PendantBean> selectedList;
    public PendantBean selectedPendant;

    /**
     * PendantItemListener casts this to PendantPanel.PendantListenerImpl; while it is null, every
     * item selection is ignored.
     */
    public PendantPanel.PendantListener listener;

    public PendantListController(View rootView, PendantCategoryBean category) {
        this.rootView = rootView;
        this.category = category;
        context = App.appInstance.getApplicationContext();
    }

    /**
     * 初始化界面
     */
    public void init() {
        recyclerView = rootView.findViewById(R.id.recycler);
        // Converts 10 dp to pixels with rounding: at density 2.75 this is (int)(27.5 + 0.5) = 28
        // px, at 1.5 it is (int)(15.5) = 15 px.
        int leftRight = (int) (10.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        int topBottom = (int) (10.0F * context.getResources().getDisplayMetrics().density + 0.5F);
        recyclerView.addItemDecoration(new GridSpacingDecoration(leftRight, topBottom));

        pendants = new ArrayList<>();
        // The adapter is given the pendants list itself; the response callback appends to that
        // list and then calls notifyDataSetChanged.
        adapter = new PendantAdapter(pendants, new PendantItemListener(this), true);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.setAdapter(adapter);
        if (category != null) {
            pendants.clear();
            // Category id 0 is filled locally, with no request: 15 type 99 pendants whose id and
            // _id run from 1 to 15, all in category 0.
            if (category.getId() == 0) {
                PendantBean pendant;
                for (int i = 1; i <= 15; i++) {
                    pendant = new PendantBean();
                    pendant.set_id((long) i);
                    pendant.setId(i);
                    pendant.setName("自定义");
                    pendant.setType(99);
                    pendant.setImage(
                            MiscUtils.getResourceUri(context, R.drawable.ic_pendant_custom));
                    pendant.setCategory_id(0);
                    pendants.add(pendant);
                }
            } else {
                String apiUrl = ApiUrls.getPasterListUrl();
                com.lzy.okgo.request.GetRequest<String> request = new com.lzy.okgo.request.GetRequest<>(apiUrl);
                // 网络请求
                request.params("category_id", category.getId());
                // OkGo runs the request asynchronously, so the grid stays empty until
                // PendantResponseCallback appends the results.
                request.execute(new PendantResponseCallback(this));
            }

        }
    }
}
