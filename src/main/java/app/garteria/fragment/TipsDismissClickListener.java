/*
 * Turns off the product tips banner: it writes false to show_product_tips, which
 * ProductSelectDialog reads when building its view, and hides the banner now if it is visible.
 */
package app.garteria.fragment;

import android.view.View;

import java.util.Objects;

import app.util.AppUtils;

public class TipsDismissClickListener implements View.OnClickListener {
    public final ProductSelectDialog dialog;

    public TipsDismissClickListener(ProductSelectDialog binder) {
        this.dialog = binder;
    }

    @Override
    public void onClick(View view) {
        AppUtils.putPreference(Objects.requireNonNull(this.dialog.getActivity()), "show_product_tips", false);
        if (this.dialog.tipsBanner.getVisibility() == View.VISIBLE) {
            this.dialog.tipsBanner.setVisibility(View.GONE);
        }
    }
}
