/*
 * Wraps a product selection dialog so that it can serve as the drag host for item-drag callbacks.
 */
package app.garteria.fragment;

import app.util2.ItemDragCallback;

public class ProductListHolder implements ItemDragCallback.DragHost {

    public final ProductSelectDialog range;

    public ProductListHolder(ProductSelectDialog range) {
        this.range = range;
    }
}
