/*
 * Callback that list rows invoke with the clicked view, its item and that item's position.
 */
package app.base;

import android.view.View;

/**
 * 让各个RecyclerView的每一个每项用相同的方式去被点击
 */
public interface ItemClickListener<T> {
    void onItemClick(View view, T rc, int position);
}
