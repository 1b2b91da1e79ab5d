package app.garteria.panel;

import app.camera.ui.ProductSelectHost;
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
     * applyListener must be a ProductSelectHost. The picker closes only after the products are
     * added.
     */
    @Override
    public void onProductsSelected(List<ProductBean> products) {
        ((ProductSelectHost) outer.owner.applyListener).addProducts(products);
        outer.owner.productPickerSheet.dismiss();
    }
}
