/*
 * Builds the lazily loaded beauty tab. It shows a horizontal list of every BeautyType, headed by a
 * switch that turns face beauty on or off. lazyLoad first resolves the shared bar view, then
 * inflates the layout, fills items and binds FilterAdapter. Picking an entry shows the bar and
 * points it at that entry's action. The switch is restored from the "BEAUTY_ENABLE" preference in
 * BeautyConfig, and each later toggle is pushed to the SDK and written back under that key.
 */
package app.beauty.panel;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovo.sdk.MtSDK;

import app.beauty.BeautyType;
import app.decor.spacing.FirstLastSpacingDecoration;
import app.ui.home.LazyFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;
import net.garrinix.cuthome.R;

public class BeautyFragment extends LazyFragment {
    /**
     * Comes from the two-argument constructor or from the parent panel in lazyLoad. It must be
     * non-null before any list entry is selected, because onSelect calls it directly.
     */
    public MtBarView barView;
    public MtSDK sdk;
    public List<BeautyType> items = new ArrayList<>();
    public FilterAdapter eyeAdapter;

    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        // A fragment that the system re-creates has no barView of its own; it takes the panel's.
        if (barView == null && getParentFragment() instanceof BeautyPanelFragment) {
            barView = ((BeautyPanelFragment) getParentFragment()).beautyBar;
        }
        inflateContent(R.layout.fragment_beauty);

        sdk = MtSDK.get();

        // Clearing first means a second lazyLoad on the same instance still holds exactly one copy
        // of each BeautyType.
        items.clear();
        items.addAll(Arrays.asList(BeautyType.values()));

        RecyclerView rvList = (RecyclerView) findView(R.id.rvList);
        eyeAdapter = new FilterAdapter(items, new FilterAdapter.FilterSelectListener() {
            @Override
            public void onSelect(BeautyType filter) {
                // The bar's actions are named "ACTION_" plus the constant, e.g. "ACTION_WHITENESS".
                barView.setVisibility(View.VISIBLE);
                barView.setCurrentAction("ACTION_" + filter.name());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Each of the three spacings is 16dp, converted to pixels for the screen's density.
        rvList.addItemDecoration(new FirstLastSpacingDecoration(AppUtils.dpToPx(16), AppUtils.dpToPx(16), AppUtils.dpToPx(16)));
        rvList.setAdapter(eyeAdapter);

        View headView = LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_beauty_head, null);
        // The switch row is added as a header laid out horizontally, so it scrolls with the list.
        // An index of -1 appends it after any existing headers.
        eyeAdapter.addHeaderView(headView, -1, LinearLayout.HORIZONTAL);

        SwitchCompat btnSwitch = headView.findViewById(R.id.btnSwitch);
        TextView tvStatus = headView.findViewById(R.id.tvName);
        // Falls back to off when nothing has been stored yet.
        boolean enable = BeautyConfig.getInstance().prefs.getBoolean("BEAUTY_ENABLE", false);
        // The checked state is restored before the listener is attached. Restoring it therefore
        // calls neither the SDK nor the preference write below.
        btnSwitch.setChecked(enable);
        tvStatus.setText(enable ? R.string.base_on : R.string.base_off);
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton value, boolean isCheck) {
                // The SDK is updated first, then the label, then the stored flag. apply() writes
                // the preference asynchronously.
                sdk.setFaceBeautyEnable(isCheck);
                tvStatus.setText(isCheck ? R.string.base_on : R.string.base_off);
                SharedPreferences.Editor edit = BeautyConfig.getInstance().prefs.edit();
                edit.putBoolean("BEAUTY_ENABLE", isCheck);
                edit.apply();
            }
        });
    }

    public BeautyFragment() {
    }

    /**
     * Lets the panel hand in its bar view directly, so lazyLoad skips the parent lookup.
     */
    public BeautyFragment(MtBarView barView, TextView hint) {
        this.barView = barView;
    }
}
