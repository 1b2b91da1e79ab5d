/*
 * Keeps a reference to the product selection dialog for the expandable adapter's product action
 * callbacks.
 */
package app.garteria.fragment;

import app.garteria.adapter.ProductExpandAdapter;

//产品选择对话框的选项监听器
public class ProductListenerBinder implements ProductExpandAdapter.ProductActionListener {

    public final ProductSelectDialog fragment;

    public ProductListenerBinder(ProductSelectDialog productSelectDialog) {
        fragment = productSelectDialog;
    }

}
