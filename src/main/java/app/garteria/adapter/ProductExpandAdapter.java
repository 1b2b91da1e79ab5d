/*
 * Shows product groups as an expandable list with no footers. Each ProductBean is a header row
 * and, when expanded, its materials appear as numbered child rows. Expansion is only a flag on the
 * product, read by getChildrenCount, so a collapsed group simply reports no children. editMode
 * swaps each header between a selection-and-drag form and a normal form with an expand arrow and
 * an edit button. Click and drag handlers cast actionListener to ProductListenerBinder and read
 * the fragment's own products list by position, so that list must keep the same order as this
 * adapter's.
 */
package app.garteria.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import app.garteria.fragment.ProductListenerBinder;
import app.garteria.panel.MaterialPickerDialog;
import app.promo.AppUtils;
import app.util2.AppDataHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;

import java.util.List;

public class ProductExpandAdapter extends ExpandableAdapterBase {
    /**
     * May be null, which getGroupCount reports as zero groups; header binding also returns early
     * on a null or empty list.
     */
    public List<ProductBean> products;
    public Activity activity;
    /**
     * Left unset by the constructor; it must hold a ProductListenerBinder before any edit click or
     * drag touch, as those handlers cast it.
     */
    public ProductActionListener actionListener;

    //编辑模式
    public boolean editMode = false;

    public ProductExpandAdapter(Activity act, List<ProductBean> list) {
        super(act);
        this.activity = act;
        this.products = list;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // 0 means no footer layout, which matches hasFooter returning false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.list_child_product_expand_material;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.list_group_product_expand;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a product with three materials gives 3 children when expanded and 0 when
        // collapsed; a null material list also gives 0.
        if (!products.get(groupPosition).isExpand()) {
            return 0;
        }
        return products.get(groupPosition).getMaterialBeanList() != null ? products.get(groupPosition).getMaterialBeanList().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        return products == null ? 0 : products.size();
    }

    //更新产品组信息
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindHeaderViewHolder(SparseViewHolder holder, final int position) {
        if (this.products == null || this.products.size() == 0) {
            return;
        }
        ProductBean product = this.products.get(position);
        if (product != null) {
            TextView product_title = (TextView) holder.findView(R.id.product_title);
            product_title.setText(product.getProductName());
            int flag = position % 2;
            if (flag == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_management_gp1));                      //设置产品组背景颜色，偶数1的背景色
            } else if (flag == 1) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.color_management_gp2));                      //设置产品组背景颜色,奇数2的背景色
            }
            FrameLayout product_collapse = (FrameLayout) holder.findView(R.id.product_collapse);
            ImageView checkbox_group = (ImageView) holder.findView(R.id.checkbox_group);
            ImageView group_expand = (ImageView) holder.findView(R.id.group_expand);
            ImageView product_drag = (ImageView) holder.findView(R.id.product_drag);
            ImageView item_product_edit = (ImageView) holder.findView(R.id.item_product_edit);
            // Edit mode shows the checkbox and drag handle and hides the expand arrow and edit
            // button; normal mode does the reverse.
            if (editMode) {
                checkbox_group.setVisibility(View.VISIBLE);
                group_expand.setVisibility(View.GONE);
                product_drag.setVisibility(View.VISIBLE);
                item_product_edit.setVisibility(View.GONE);
                // Only ACTION_DOWN toggles selection, but returning true consumes every touch
                // event on the header so nothing else handles it. A group with no materials cannot
                // be selected, and a toast asks for materials instead. A toggle is saved through
                // ProductDao before the list is redrawn.
                product_collapse.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (product.getMaterialBeanList().size() > 0) {
                                    product.setIsSelect(!product.getIsSelect());
                                    ProductDao.update(product);
                                    notifyDataChanged();
                                } else {
                                    ToastUtils.showShortToast(ProductExpandAdapter.this.context, "请为产品组添加素材");
                                }
                                break;
                        }
                        return true;
                    }
                });
            } else {
                checkbox_group.setVisibility(View.GONE);
                group_expand.setVisibility(View.VISIBLE);
                product_drag.setVisibility(View.GONE);
                item_product_edit.setVisibility(View.VISIBLE);
                // Headers are recycled, so each bind must replace the edit-mode listener;
                // returning false lets touches reach the view's normal handling again.
                product_collapse.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
                item_product_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProductListenerBinder binder = (ProductListenerBinder) ProductExpandAdapter.this.actionListener;
                        // The dialog gets the fragment's bean at this position, passed as
                        // "shop_bean", and the fragment's isShown flag, passed as "expand".
                        ProductBean bean = binder.fragment.products.get(position);
                        boolean expand = binder.fragment.isShown;
                        MaterialPickerDialog dialog = new MaterialPickerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("expand", expand);
                        bundle.putSerializable("shop_bean", bean);
                        dialog.setArguments(bundle);
                        dialog.show(binder.fragment.getChildFragmentManager(), "ShopRelateMaterialMenu");
                    }
                });
                // The arrow keeps its drawn rotation when expanded and is turned -90 degrees when
                // collapsed.
                if (product.isExpand()) {
                    group_expand.setRotation(0);
                } else {
                    group_expand.setRotation(-90);
                }
            }
            // Selection styling runs in both modes. The title and the icon_product_select icon on
            // group_expand are tinted with the primary color when selected and with the title
            // color otherwise. The drawable is wrapped so DrawableCompat can apply the tint.
            if (product.getIsSelect()) {
                checkbox_group.setSelected(true);
                product_title.setTextColor(activity.getResources().getColor(R.color.color_management_primary));
                Drawable wrap = DrawableCompat.wrap(ProductExpandAdapter.this.context.getResources().getDrawable(R.drawable.icon_product_select));
                DrawableCompat.setTintList(wrap, ProductExpandAdapter.this.context.getResources().getColorStateList(R.color.color_management_primary));
                group_expand.setImageDrawable(wrap);
            } else {
                checkbox_group.setSelected(false);
                product_title.setTextColor(activity.getResources().getColor(R.color.color_management_product_title));
                Drawable wrap = DrawableCompat.wrap(ProductExpandAdapter.this.context.getResources().getDrawable(R.drawable.icon_product_select));
                DrawableCompat.setTintList(wrap, ProductExpandAdapter.this.context.getResources().getColorStateList(R.color.color_management_product_title));
                group_expand.setImageDrawable(wrap);
            }
            // Any touch on the drag handle collapses the fragment's bean at this position and
            // enables dragging on its touchCallback. The collapse is not redrawn here, and the
            // event is always consumed.
            product_drag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ProductListenerBinder binder = (ProductListenerBinder) ProductExpandAdapter.this.actionListener;
                    ProductBean bean = binder.fragment.products.get(position);
                    //拖动前先收起产品组
                    if (bean.isExpand()) {
                        bean.setExpand(false);
                    }
                    binder.fragment.touchCallback.dragEnabled = true;
                    return true;
                }
            });
        }
    }

    //更新素材信息
    @Override
    public void onBindChildViewHolder(SparseViewHolder holder, final int productPosition, final int position) {
        // The material index stays in range because getChildrenCount reports children only for
        // expanded groups with a material list.
        MaterialBean material = products.get(productPosition).getMaterialBeanList().get(position);
        if (holder != null) {
            // Numbers are 1-based: child position 0 shows "1".
            String no = String.valueOf(position+1);
            TextView material_no = (TextView) holder.findView(R.id.material_no);
            material_no.setText(no);
            ImageView material_image = (ImageView) holder.findView(R.id.material_image);
            // The stored path is passed through AppUtils.resolveUrl before the image is loaded.
            String url = AppUtils.resolveUrl(material.getPath());
            AppDataHelper.loadUrlImage(context, url, material_image);
            String title = material.getTitle();
            TextView material_title = (TextView) holder.findView(R.id.material_title);
            material_title.setText(title);
            ImageView material_drag = (ImageView) holder.findView(R.id.material_drag);
            // The drag handle shows only when getIsPhoto() is 0; any other value hides it.
            if (material.getIsPhoto() == 0) {
                material_drag.setVisibility(View.VISIBLE);
            } else {
                material_drag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(SparseViewHolder gviewHolder, int groupPosition) {

    }

    public interface ProductActionListener {
    }

}
