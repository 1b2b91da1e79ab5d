package lib.adapter.quick.module;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A BaseListAdapter that lays out each item view itself when the view is created.
 */
public interface AdapterModule {

    void setItemLayout(BaseViewHolder viewHolder, int viewType);
}
