/*
 * Forwards a click on a list item view to the adapter's item click listener. It first turns the
 * holder's adapter position into a data position by dropping the header row when the adapter has
 * one. The mode given at construction picks the behaviour, and only mode 0 dispatches anything.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CardClickListener implements View.OnClickListener {
    public final int mode;
    public final Object adapter;
    public final Object holder;

    public CardClickListener(int mode, Object adapter, Object holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int position = ((BaseViewHolder) this.holder).getAdapterPosition();
                // A position of -1 means the holder is no longer bound to a row, so the click is
                // ignored instead of reporting a bogus index.
                if (position != -1) {
                    // With a header at row 0, adapter position 3 becomes item index 2.
                    position -= ((BaseQuickAdapter) this.adapter).hasHeaderLayout() ? 1 : 0;
                    OnItemClickListener clickListener = ((BaseQuickAdapter) this.adapter).getOnItemClickListener();
                    if (clickListener != null) {
                        clickListener.onItemClick((BaseQuickAdapter) this.adapter, view, position);
                    }
                }

                break;
            }
            case 1: {
                if (((BaseViewHolder) this.holder).getAdapterPosition() != -1) {
                    ((BaseQuickAdapter) this.adapter).hasHeaderLayout();
                }

                break;
            }
            default:
                throw null;
        }
    }
}
