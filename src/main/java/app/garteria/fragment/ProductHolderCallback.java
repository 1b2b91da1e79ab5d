/*
 * Holds the product selection dialog so that product row handlers such as ProductDeleter can reach
 * its list and dialogs.
 */
package app.garteria.fragment;

import app.garteria.adapter.ExpandableAdapterBase;

public class ProductHolderCallback implements ExpandableAdapterBase.HolderCallback {
    public final ProductSelectDialog fragment;

    public ProductHolderCallback(ProductSelectDialog productSelectDialog) {
        fragment = productSelectDialog;
    }
}
