/*
 * Each lookup by id checks the SparseArray first and calls findViewById only on a miss, storing
 * the result for later binds.
 */
package app.garteria.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

//按id缓存子视图的viewholder
public class SparseViewHolder extends RecyclerView.ViewHolder {
    public SparseArray<View> views;

    public SparseViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        // A stored null counts as a miss, so an absent id is searched again on each call.
        if (Objects.isNull(view)) {
            view = itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        T t = (T) view;
        return t;
    }
}
