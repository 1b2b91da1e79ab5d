package app.garteria.panel;

import app.garteria.fragment.ProductSelectDialog;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * 商品选择回调
 */
public class ProductPickCallback implements ProductSelectDialog.ProductSelectListener {
    public final MaterialListFragment.PickerOwner outer;

    public ProductPickCallback(MaterialListFragment.PickerOwner outer) {
        this.outer = outer;
    }

    /**
     * The products go to applyListener. The picker closes only after the products are
     * added.
     */
    @Override
    public void onProductsSelected(List<ProductBean> products) {
        outer.owner.applyListener.onApply(products);
        outer.owner.productPickerSheet.dismiss();
    }
}
