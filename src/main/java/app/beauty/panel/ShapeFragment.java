/*
 * Lazily builds the face-shape tab as a horizontal list of every ShapeItem, backed by
 * ShapeAdapter. A header switch controls face shaping. Selecting a shape shows the shared bar and
 * sets its action to the string mapped for that shape. The switch is restored from the
 * "SHAPE_ENABLE" preference, and each later toggle is sent to the SDK through setFaceShapeEnable
 * and stored under that key.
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

import app.beauty.ShapeItem;
import app.decor.spacing.FirstLastSpacingDecoration;
import app.ui.home.LazyFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.garrinix.cuthome.modul.lvmu.beauty.MtBarView;
import net.garrinix.cuthome.R;

public class ShapeFragment extends LazyFragment {
    public MtSDK sdk;
    public List<ShapeItem> items = new ArrayList<>();
    /**
     * Comes from the two-argument constructor or from the parent panel. It must be non-null before
     * a shape is selected.
     */
    public MtBarView barView;
    public ShapeAdapter shapeAdapter;

    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        // A fragment that the system re-creates has no barView of its own; it takes the panel's.
        if (barView == null && getParentFragment() instanceof BeautyPanelFragment) {
            barView = ((BeautyPanelFragment) getParentFragment()).beautyBar;
        }
        inflateContent(R.layout.fragment_beauty);

        // Kept in a field so the switch listener can reach the SDK later.
        sdk = MtSDK.get();

        items.clear();
        // Clearing first keeps one entry per ShapeItem if lazyLoad runs again.
        items.addAll(Arrays.asList(ShapeItem.values()));

        RecyclerView rvList = (RecyclerView) findView(R.id.rvList);
        shapeAdapter = new ShapeAdapter(items, new ShapeAdapter.ShapeListener() {

            @Override
            public void onShapeSelect(ShapeItem item) {
                // The bar is made visible before the switch runs. It therefore appears even for a
                // shape that has no case and so keeps its previous action.
                barView.setVisibility(View.VISIBLE);
                // Each case passes "ACTION_" plus the constant's own name, the same scheme
                // BeautyFragment builds by concatenation. A ShapeItem with no case here leaves the
                // bar on whatever action it already had.
                switch (item) {
                    case EYE_ENLARGING:
                        barView.setCurrentAction("ACTION_EYE_ENLARGING");
                        break;
                    case CHEEK_THINNING:
                        barView.setCurrentAction("ACTION_CHEEK_THINNING");
                        break;
                    case CHEEK_NARROWING:
                        barView.setCurrentAction("ACTION_CHEEK_NARROWING");
                        break;
                    case CHEEK_BONE_THINNING:
                        barView.setCurrentAction("ACTION_CHEEK_BONE_THINNING");
                        break;
                    case JAW_BONE_THINNING:
                        barView.setCurrentAction("ACTION_JAW_BONE_THINNING");
                        break;
                    case TEMPLE_ENLARGING:
                        barView.setCurrentAction("ACTION_TEMPLE_ENLARGING");
                        break;
                    case HEAD_LESSENING:
                        barView.setCurrentAction("ACTION_HEAD_LESSENING");
                        break;
                    case FACE_LESSENING:
                        barView.setCurrentAction("ACTION_FACE_LESSENING");
                        break;
                    case CHIN_TRIMMING:
                        barView.setCurrentAction("ACTION_CHIN_TRIMMING");
                        break;
                    case PHILTRUM_TRIMMING:
                        barView.setCurrentAction("ACTION_PHILTRUM_TRIMMING");
                        break;
                    case FOREHEAD_TRIMMING:
                        barView.setCurrentAction("ACTION_FOREHEAD_TRIMMING");
                        break;
                    case EYE_SPACING:
                        barView.setCurrentAction("ACTION_EYE_SPACING");
                        break;
                    case EYE_CORNER_TRIMMING:
                        barView.setCurrentAction("ACTION_EYE_CORNER_TRIMMING");
                        break;
                    case EYE_CORNER_ENLARGING:
                        barView.setCurrentAction("ACTION_EYE_CORNER_ENLARGING");
                        break;
                    case NOSE_ENLARGING:
                        barView.setCurrentAction("ACTION_NOSE_ENLARGING");
                        break;
                    case NOSE_THINNING:
                        barView.setCurrentAction("ACTION_NOSE_THINNING");
                        break;
                    case NOSE_APEX_LESSENING:
                        barView.setCurrentAction("ACTION_NOSE_APEX_LESSENING");
                        break;
                    case NOSE_ROOT_ENLARGING:
                        barView.setCurrentAction("ACTION_NOSE_ROOT_ENLARGING");
                        break;
                    case MOUTH_TRIMMING:
                        barView.setCurrentAction("ACTION_MOUTH_TRIMMING");
                        break;
                    case MOUTH_SMILING:
                        barView.setCurrentAction("ACTION_MOUTH_SMILING");
                        break;
                    // A shape without a mapping changes nothing beyond the visibility set above.
                    default:
                        break;
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Three 16dp spacings, converted to pixels for the screen's density.
        rvList.addItemDecoration(new FirstLastSpacingDecoration(AppUtils.dpToPx(16), AppUtils.dpToPx(16), AppUtils.dpToPx(16)));
        rvList.setAdapter(shapeAdapter);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_beauty_head, null);
        // The switch row goes in as a horizontal header, so it scrolls together with the shape
        // list.
        shapeAdapter.addHeaderView(headerView, -1, LinearLayout.HORIZONTAL);

        SwitchCompat btnSwitch = headerView.findViewById(R.id.btnSwitch);
        TextView tvStatus = headerView.findViewById(R.id.tvName);
        // Falls back to off when nothing has been stored yet.
        boolean enable = BeautyConfig.getInstance().prefs.getBoolean("SHAPE_ENABLE", false);
        btnSwitch.setChecked(enable);
        tvStatus.setText(enable ? R.string.base_on : R.string.base_off);
        // Attached after setChecked, so restoring the saved state neither calls the SDK nor
        // rewrites the preference.
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton value, boolean isCheck) {
                // The SDK is updated first, then the label, then the stored flag.
                sdk.setFaceShapeEnable(isCheck);
                tvStatus.setText(isCheck ? R.string.base_on : R.string.base_off);
                SharedPreferences.Editor edit = BeautyConfig.getInstance().prefs.edit();
                edit.putBoolean("SHAPE_ENABLE", isCheck);
                edit.apply();
            }
        });
    }

    public ShapeFragment() {
    }

    public ShapeFragment(MtBarView barView, TextView hint) {
        // Keeps the bar view handed in by the panel, so lazyLoad skips the parent lookup.
        this.barView = barView;
    }
}
