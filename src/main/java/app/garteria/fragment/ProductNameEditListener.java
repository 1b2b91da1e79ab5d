/*
 * Applies a new product group name entered in the text dialog. Null or empty input shows a toast
 * and leaves the dialog open. Otherwise the name is set, the group's rows are redrawn, the change
 * is saved through ProductDao and the rename dialog is closed.
 */
package app.garteria.fragment;

import app.garteria.adapter.ExpandableAdapterBase;
import app.garteria.panel.TextInputDialog;
import app.util2.ToastUtils;

import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

/**
 * 产品列表组
 * 回调
 */
public class ProductNameEditListener implements TextInputDialog.OnTextConfirmListener {

    public final ProductEditHost owner;
    public final ProductBean product;
    public final ExpandableAdapterBase adapter;
    public final int position;

    public ProductNameEditListener(ProductEditHost owner, ProductBean product, ExpandableAdapterBase adapter, int position) {
        this.owner = owner;
        this.product = product;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onConfirm(String name) {
        if (name == null || name.equals("")) {
            ToastUtils.showShortToast(owner.fragment.getActivity(), "请输入修改的产品组名称");
            return;
        }
        product.setProductName(name);
        int base = adapter.getGroupStartPosition(position);
        int expand = adapter.getGroupItemCount(position);
        // Rows are redrawn only for a start of 0 or more and a positive count. For example, a
        // start of 3 and a count of 4 refreshes rows 3 to 6.
        if (base >= 0 && expand > 0) {
            adapter.notifyItemRangeChanged(base, expand);
        }
        //更新数据库
        ProductDao.update(product);
        owner.fragment.renameDialog.dismiss();
    }
}
