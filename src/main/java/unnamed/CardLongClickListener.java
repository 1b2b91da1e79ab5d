/*
 * Forwards a long press on a list item view to the adapter's item long-click listener, using the
 * same header-adjusted position as the click counterpart. It returns whether the press was
 * consumed. Mode 0 dispatches, and mode 1 always reports the press as not handled.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object adapter;
    public final Object holder;

    public CardLongClickListener(int mode, Object adapter, Object holder) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.mode) {
            case 0: {
                // Stays false when the holder has no position or no listener is set, so the press
                // falls through to other handling.
                boolean handled = false;
                int position = ((BaseViewHolder) this.holder).getAdapterPosition();
                if (position != -1) {
                    // Subtracting one for the header maps adapter position 1 to data index 0.
                    position -= ((BaseQuickAdapter) this.adapter).hasHeaderLayout() ? 1 : 0;
                    OnItemLongClickListener longClickListener = ((BaseQuickAdapter) this.adapter).getOnItemLongClickListener();
                    if (longClickListener != null) {
                        // MyCardAdapterCallback asks for confirmation before deleting the card
                        handled = longClickListener.onItemLongClick((BaseQuickAdapter) this.adapter, it, position);
                    }
                }

                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return handled;
            }
            case 1: {
                if (((BaseViewHolder) this.holder).getAdapterPosition() != -1) {
                    ((BaseQuickAdapter) this.adapter).hasHeaderLayout();
                }

                return false;
            }
            default: {
                throw null;
            }
        }
    }
}
