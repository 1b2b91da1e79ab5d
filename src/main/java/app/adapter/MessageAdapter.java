/*
 * Binds MessageBean entries to item_message rows with title, time and an ExpandableTextView for
 * the content. Each message's expanded or collapsed state is kept in its bean. On every bind, the
 * view's text width comes from the screen width and its expand state comes from the bean. The
 * expand and shrink callbacks write the view's new state back to the bean at the position stored
 * in the view's tag. A recycled row therefore shows each message as it was left.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.MessageBean;
import net.garrinix.cuthome.widget.ExpandableTextView;

import app.util.AppUtils;

public class MessageAdapter extends BaseQuickAdapter implements ExpandableTextView.OnExpandListener {

    public MessageAdapter(List<MessageBean> list, MessageListener listener) {
        super(R.layout.item_message, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        MessageBean item = (MessageBean) o;
        if (holder != null) {
            // Example: a 1080 px screen at 3 px per dp gives 1080 - 318 = 762 px of text width.
            int width = AppUtils.getScreenWidth() - AppUtils.dpToPx(106);
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_time, item.getCreate_time());
            ExpandableTextView extTv = holder.getView(R.id.etv);
            // The tag carries getItemPosition(item), so the expand callbacks can find the bean again
            // through getItem().
            extTv.setTag(Integer.valueOf(getItemPosition(item)));
            extTv.setExpandListener(this);
            String text = item.getContent();
            int state = item.getState();
            extTv.textWidth = width;
            extTv.expandState = state;
            extTv.setText(text);
        }
    }

    @Override
    public void onExpand(ExpandableTextView textView) {
        getExpandPosition(textView);
    }

    @Override
    public void onShrink(ExpandableTextView textView) {
        getExpandPosition(textView);
    }

    private void getExpandPosition(ExpandableTextView textView) {
        Object tag = textView.getTag();
        // Only an Integer tag, as set in convert, is used; any other tag is ignored.
        if (null != tag && tag instanceof Integer) {
            int position = (int) tag;
            MessageBean item = (MessageBean) getItem(position);
            int expandState = textView.getExpandState();
            item.setState(expandState);// 改变值
        }
    }

    public interface MessageListener {
    }
}
