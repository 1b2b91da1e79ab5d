/*
 * Confirms the product selection. It leaves edit mode, rebuilds selectedProducts from the dialog's
 * products list and passes it to selectListener, or shows a toast when nothing qualifies.
 */
package app.garteria.fragment;

import android.view.View;

import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

import app.util2.ToastUtils;

public class ProductSelectConfirmListener implements View.OnClickListener {
    public final ProductSelectDialog dialog;

    /**
     * 构造函数，用于初始化ProductSelectConfirmListener实例。
     * @param dialog 产品选择对话框，用于初始化该类的dialog成员变量。
     */
    public ProductSelectConfirmListener(ProductSelectDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 处理点击事件。
     * @param view 被点击的视图。
     */
    @Override
    public void onClick(View view) {
        // 退出机位产品组编辑模式，刷新界面
        this.dialog.adapter.editMode = false;
        this.dialog.adapter.refresh();
        // 隐藏提示信息
        this.dialog.hasTips = false;
        // 清空之前选中的产品列表
        this.dialog.selectedProducts.clear();

        // 遍历产品，筛选出选中的产品
        for (ProductBean productBean : this.dialog.products) {
            // 选中且包含材料的产品加入选中列表
            if (productBean.getIsSelect() && productBean.getMaterialBeanList().size() > 0) {
                this.dialog.selectedProducts.add(productBean);
            } else {
                // 选中但不包含材料的产品，取消选中状态并更新数据库
                if (productBean.getMaterialBeanList().size() <= 0 && productBean.getIsSelect()) {
                    productBean.setIsSelect(false);
                    ProductDao.update(productBean);
                }
            }
        }

        // 如果选中的产品列表有值，触发监听器并传入选中的产品列表，否则显示提示信息
        if (this.dialog.selectedProducts.size() > 0) {
            // selectListener must be set by the caller; it receives the dialog's own list, which
            // is cleared on the next confirm.
            this.dialog.selectListener.onProductsSelected(this.dialog.selectedProducts);
        } else {
            ToastUtils.showShortToast(this.dialog.getActivity(), "\u8bf7\u9009\u62e9\u81f3\u5c11\u4e00\u4e2a\u4ea7\u54c1\u7ec4");
        }
    }
}
