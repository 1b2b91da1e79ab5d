/*
 * Lazily builds the filter tab as a horizontal list of every FilterType, backed by FilterAdapter2
 * and scrolled to the previously chosen filter. Selecting a filter passes its label to the shared
 * bar through setCurrentFilter. The tab reuses the fragment_beauty layout but adds no header row.
 */
package app.beauty.panel;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.beauty.FilterType;
import app.decor.spacing.FirstLastSpacingDecoration;
import app.ui.home.LazyFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;
import net.garrinix.cuthome.R;

public class FilterFragment extends LazyFragment {
    public FilterAdapter2 adapter;
    public MtBarView barView;
    public LinearLayoutManager layoutManager;
    public List<FilterType> items = new ArrayList<>();

    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        // A fragment that the system re-creates has no barView of its own; it takes the panel's.
        if (barView == null && getParentFragment() instanceof BeautyPanelFragment) {
            barView = ((BeautyPanelFragment) getParentFragment()).beautyBar;
        }
        inflateContent(R.layout.fragment_beauty);

        MtSDK.get();

        items.clear();
        // Clearing first keeps a single copy of each FilterType if lazyLoad runs again.
        items.addAll(Arrays.asList(FilterType.values()));

        RecyclerView rvList = (RecyclerView) findView(R.id.rvList);
        adapter = new
        FilterAdapter2(items, new FilterAdapter2.FilterListener() {

            @Override
            public void onFilterSelect(FilterType item) {
                barView.setCurrentFilter(item.getLabel(getContext()));
            }
        });
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // The adapter must exist before this line, because its constructor reads selectedPosition
        // from "FILTER_POSITION". For example, a stored 5 asks for row 5 at offset 0. The request
        // waits until the list's first layout pass.
        layoutManager.scrollToPositionWithOffset(adapter.selectedPosition, 0);
        // Set after the scroll request; both settings take effect when the list is first laid out.
        layoutManager.setStackFromEnd(true);
        rvList.setLayoutManager(layoutManager);
        // The first spacing is 13dp and the other two are 16dp, all converted to pixels.
        rvList.addItemDecoration(new FirstLastSpacingDecoration(AppUtils.dpToPx(13), AppUtils.dpToPx(16), AppUtils.dpToPx(16)));
        rvList.setAdapter(adapter);
    }

    public FilterFragment() {
    }

    public FilterFragment(MtBarView barView, TextView hint) {
        // Keeps the bar view handed in by the panel, so lazyLoad skips the parent lookup.
        this.barView = barView;
    }
}
