package app.garteria.panel;

import app.camera.ui.ProductSelectHost;
import app.garteria.fragment.ProductSelectDialog;

import java.util.List;

import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * 商品选择回调
 */
public class ProductPickCallback implements ProductSelectDialog.ProductSelectListener {
    public final PickerOwner outer;

    public ProductPickCallback(PickerOwner outer) {
        this.outer = outer;
    }

    /**
     * applyListener must be a ProductSelectHost. The picker closes only after the products are
     * added.
     */
    @Override
    public void onProductsSelected(List<ProductBean> products) {
        ((ProductSelectHost) outer.this$0.applyListener).addProducts(products);
        outer.this$0.productPickerSheet.dismiss();
    }
}
