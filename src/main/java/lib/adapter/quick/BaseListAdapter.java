package lib.adapter.quick;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lib.adapter.quick.module.AdapterModule;

/**
 * BaseQuickAdapter with the plain BaseViewHolder: one item layout, the list it shows. An adapter
 * that also implements AdapterModule sizes each item view as it is created.
 */
public abstract class BaseListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        if (this instanceof AdapterModule) {
            ((AdapterModule) this).setItemLayout(viewHolder, viewType);
        }
    }
}
