/*
 * Leaves edit mode in the product dialog. The adapter is redrawn without editing, hasTips is
 * cleared, the add and create rows return and the tips row is hidden, reversing
 * ProductCollapseListener's layout changes.
 */
package app.garteria.fragment;

import android.view.View;

/**
 * 产品列表组
 * 回调
 */
public class ProductExpandListener implements View.OnClickListener {

    public final ProductSelectDialog productFragment;

    public ProductExpandListener(ProductSelectDialog productFragment) {
        this.productFragment = productFragment;
    }

    @Override
    public void onClick(View v) {
        productFragment.adapter.editMode = false;
        productFragment.adapter.notifyDataChanged();
        productFragment.hasTips = false;
        productFragment.addLayout.setVisibility(View.VISIBLE);
        productFragment.createLayout.setVisibility(View.VISIBLE);
        productFragment.tipsLayout.setVisibility(View.GONE);
    }
}
