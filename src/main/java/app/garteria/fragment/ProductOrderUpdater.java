/*
 * Rewrites the stored order index of every product from pageIndex to pendingIndex of the holder's
 * dialog, both ends included. It walks up or down depending on which index is larger and saves
 * each product through the DAO.
 */
package app.garteria.fragment;

import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

public class ProductOrderUpdater implements Runnable {

    public final ProductListHolder holder;

    public ProductOrderUpdater(ProductListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.range.pageIndex < holder.range.pendingIndex) {
            for (int i = holder.range.pageIndex; i <= holder.range.pendingIndex; i++) {
                ProductBean bean = holder.range.products.get(i);
                // The order index is the list size minus the position, so earlier positions get
                // larger values: with 5 products, position 1 gets 4 and position 3 gets 2.
                bean.setOrderIndex(holder.range.products.size() - i);
                ProductDao.update(bean);
            }
        } else {
            // This branch also runs when the two indices are equal, and then it updates only that
            // one product.
            for (int i = holder.range.pageIndex; i >= holder.range.pendingIndex; i--) {
                ProductBean bean = holder.range.products.get(i);
                bean.setOrderIndex(holder.range.products.size() - i);
                ProductDao.update(bean);
            }
        }
    }
}
