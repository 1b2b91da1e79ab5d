/*
 * Switches the product dialog into edit mode. Every expanded group is collapsed and the adapter is
 * redrawn in edit mode. The add and create rows are hidden in favour of the tips row, and hasTips
 * records that the tips are shown. ProductExpandListener undoes the mode and layout changes but
 * does not re-expand the groups.
 */
package app.garteria.fragment;

import android.view.View;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * 产品列表组
 * 回调
 */
public class ProductCollapseListener implements View.OnClickListener {

    public final ProductSelectDialog productFragment;

    public ProductCollapseListener(ProductSelectDialog productFragment) {
        this.productFragment = productFragment;
    }

    @Override
    public void onClick(View v) {
        //收起所有产品组并进入编辑模式
        List<ProductBean> products = productFragment.products;
        for (ProductBean product : products) {
            if (product.isExpand()) {
                product.setExpand(false);
            }
        }
        productFragment.adapter.editMode = true;
        productFragment.adapter.notifyDataChanged();
        productFragment.hasTips = true;
        productFragment.addLayout.setVisibility(View.GONE);
        productFragment.createLayout.setVisibility(View.GONE);
        productFragment.tipsLayout.setVisibility(View.VISIBLE);
    }
}
