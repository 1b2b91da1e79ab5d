/*
 * Gives adapter callbacks access to the ProductSelectDialog; ProductNameEditListener reaches the
 * dialog through its fragment field.
 */
package app.garteria.fragment;

import app.garteria.adapter.ExpandableAdapterBase;

/**
 * 产品列表组
 * 回调
 */
public class ProductEditHost implements ExpandableAdapterBase.ProductEditCallback {

    public final ProductSelectDialog fragment;

    public ProductEditHost(ProductSelectDialog fragment) {
        this.fragment = fragment;
    }

}
