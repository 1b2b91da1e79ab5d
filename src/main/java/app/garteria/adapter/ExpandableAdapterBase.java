package app.garteria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表适配器：每组依次为可选的组头、子项、可选的组尾，平铺在一个 RecyclerView 中。
 * 条目的 viewType 即其布局资源，子类按组给出布局和数据绑定。
 */
public abstract class ExpandableAdapterBase extends RecyclerView.Adapter<SparseViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    public Context context;
    public ProductEditCallback editListener;
    public HolderCallback holderCallback;

    public ExpandableAdapterBase(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(SparseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(SparseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(SparseViewHolder holder, int groupPosition, int childPosition);

    /**
     * 该组占用的条目数（组头 + 子项 + 组尾）
     */
    public int getGroupItemCount(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition)) {
            count++;
        }
        if (hasFooter(groupPosition)) {
            count++;
        }
        return count;
    }

    /**
     * 该组第一个条目在列表中的位置
     */
    public int getGroupStartPosition(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition && i < getGroupCount(); i++) {
            position += getGroupItemCount(i);
        }
        return position;
    }

    @Override
    public int getItemCount() {
        return getGroupStartPosition(getGroupCount());
    }

    /**
     * 返回 {组, 组内下标, 类型}；组内下标对子项是子项下标
     */
    public int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int count = getGroupItemCount(group);
            if (position < start + count) {
                int index = position - start;
                if (hasHeader(group)) {
                    if (index == 0) {
                        return new int[]{group, 0, TYPE_HEADER};
                    }
                    index--;
                }
                if (index < getChildrenCount(group)) {
                    return new int[]{group, index, TYPE_CHILD};
                }
                return new int[]{group, 0, TYPE_FOOTER};
            }
            start += count;
        }
        return new int[]{-1, -1, 0};
    }

    @Override
    public int getItemViewType(int position) {
        int[] item = locate(position);
        if (item[2] == TYPE_HEADER) {
            return getHeaderLayout(item[0]);
        } else if (item[2] == TYPE_FOOTER) {
            return getFooterLayout(item[0]);
        }
        return getChildLayout(item[0]);
    }

    @NonNull
    @Override
    public SparseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        return new SparseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        int[] item = locate(position);
        if (item[2] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, item[0]);
        } else if (item[2] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, item[0]);
        } else if (item[2] == TYPE_CHILD) {
            onBindChildViewHolder(holder, item[0], item[1]);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 条目视图的宿主回调
     */
    public interface HolderCallback {
    }

    /**
     * 编辑产品组时的宿主回调
     */
    public interface ProductEditCallback {
    }
}
