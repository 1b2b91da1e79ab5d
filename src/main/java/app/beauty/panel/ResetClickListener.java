/*
 * Opens a confirmation dialog when the panel's reset button is clicked. On confirm, it hides the
 * shared bar and clears the stored filter choice and filter strengths; ResetDialogFragment then
 * restores the skin and shape defaults.
 */
package app.beauty.panel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.beauty.FilterType;

public class ResetClickListener implements View.OnClickListener {
    public final BeautyPanelFragment panel;

    public ResetClickListener(BeautyPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        ResetDialogFragment resetDialog = new ResetDialogFragment();
        // This callback runs from the dialog's confirm button, before the dialog writes the skin
        // and shape defaults.
        resetDialog.confirmListener = new ResetDialogFragment.ResetConfirmListener() {
            @Override
            public void onReset() {
                // 隐藏调节条，重置滤镜选择和各滤镜强度
                panel.beautyBar.setVisibility(View.GONE);
                // Clears the saved filter name and stores position 0 as the selected filter.
                BeautyConfig.getInstance().prefs.edit().putString("FILTER_NAME", "").putInt("FILTER_POSITION", 0).apply();
                FilterFragment filterFragment = panel.filterFragment;
                // The filter tab may not have been built yet. The adapter and the layout manager
                // are each checked before use and skipped when missing.
                if (filterFragment != null) {
                    filterFragment.barView.setCurrentFilter("");
                    if (filterFragment.adapter != null) {
                        filterFragment.adapter.selectedPosition = 0;
                        filterFragment.adapter.notifyDataSetChanged();
                    }
                    LinearLayoutManager layoutManager = filterFragment.layoutManager;
                    if (layoutManager != null) {
                        // Scrolls the list back so the first row, now selected, is in view.
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    // Each filter strength is stored under the label its FilterType gives for the
                    // fragment's context, and set to 100.
                    for (FilterType filterType : filterFragment.items) {
                        String key = filterType.getLabel(filterFragment.getContext());
                        BeautyConfig.getInstance().prefs.edit().putInt(key, 100).apply();
                    }
                }
            }
        };
        resetDialog.show(panel.getChildFragmentManager(), "MtResetDialogFragment");
    }
}
