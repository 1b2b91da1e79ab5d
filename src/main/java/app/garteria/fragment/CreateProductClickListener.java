/*
 * Opens a text-input dialog for a new product group. On confirm it checks the name, gives the
 * group an order index and inserts it through ProductDao. The dialog is kept in
 * ProductSelectDialog.createGroupDialog so the confirm callback can dismiss it after a successful
 * insert. On an empty or duplicate name it stays open and shows a toast.
 */
package app.garteria.fragment;

import android.view.View;

import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

import app.garteria.panel.TextInputDialog;
import app.util.AppUtils;
import app.util2.ToastUtils;

public class CreateProductClickListener implements View.OnClickListener {
    public final ProductSelectDialog dialog;

    /**
     * 构造器，用于初始化CreateProductClickListener实例。
     *
     * @param productSelectDialog 传入的产品选择对话框实例。
     */
    public CreateProductClickListener(ProductSelectDialog productSelectDialog) {
        this.dialog = productSelectDialog;
    }

    /**
     * 当用户点击创建产品按钮时，弹出一个输入对话框，让用户输入新产品的名称。
     * 此方法在用户点击按钮时被调用。
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // 创建一个文本输入对话框，用于获取新产品的名称
        this.dialog.createGroupDialog = new TextInputDialog(this.dialog.getActivity(), true, "\u521b\u5efa\u4ea7\u54c1\u7ec4", "", "\u8bf7\u8f93\u5165\u4ea7\u54c1\u7ec4\u540d\u79f0", new TextInputDialog.OnTextConfirmListener() {
            // 当用户确认输入后添加产品组
            @Override
            public void onConfirm(String content) {
                if (!content.equals("")) { // 如果输入不为空
                    // 创建一个新的产品bean对象
                    ProductBean productBean = new ProductBean();
                    productBean.setProductName(content); // 设置产品名称
                    // 增加产品组排序索引
                    int i = 0;
                    // The new group takes the first listed product's order index plus one, or 1
                    // when the list is empty; for example, a first entry with index 5 gives 6.
                    if (CreateProductClickListener.this.dialog.products.size() > 0) {
                        i = CreateProductClickListener.this.dialog.products.get(0).getOrderIndex();
                    }
                    productBean.setOrderIndex(i + 1); // 设置产品排序索引
                    productBean.setIsFromFile(false);
                    // 如果在数据库中找到相同名称的产品，则提示用户并返回
                    if (ProductDao.queryUniqueByName(content) != null) {
                        ToastUtils.showShortToast(CreateProductClickListener.this.dialog.getActivity(), "\u5df2\u5b58\u5728\u76f8\u540c\u4ea7\u54c1\u7ec4\u540d\u79f0");
                        return;
                    }
                    ProductDao.insert(productBean); // 将新的产品bean插入到数据库中
                    // 重新加载产品并关闭对话框
                    CreateProductClickListener.this.dialog.reloadProducts();
                    CreateProductClickListener.this.dialog.createGroupDialog.dismiss();
                } else {
                    // 如果输入为空，则提示用户
                    ToastUtils.showShortToast(CreateProductClickListener.this.dialog.getActivity(), "\u8bf7\u8f93\u5165\u4ea7\u54c1\u7ec4\u540d\u79f0");
                }
            }
        });
        this.dialog.createGroupDialog.show(); // 显示对话框
        AppUtils.toggleKeyboard(this.dialog.getActivity()); // 切换键盘显示状态
    }
}
