/*
 * Binds MessageBean entries into cards with a wide media image, the created time, the title, and
 * the content in an ExpandableTextView. The expanded or collapsed state lives on each MessageBean.
 * convert tags the text view with the item's position and restores the saved state. onExpand and
 * onShrink read the tag back to find the bean and store the view's new state. Reused views
 * therefore show the right state for whichever item they are bound to.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util2.AppDataHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.MessageBean;
import net.garrinix.cuthome.widget.ExpandableTextView;

public class MessageAdapter2 extends BaseQuickAdapter<MessageBean, BaseViewHolder>
        implements ExpandableTextView.OnExpandListener {

    public static interface MessageListener {
    }

    public MessageAdapter2(List<MessageBean> data, MessageListener listener) {
        super(R.layout.item_message_layout2, data);
    }

    @Override
    public void onExpand(ExpandableTextView textView) {
        Object obj = textView.getTag();
        // Tags that are missing or not an Integer are ignored, so the state is stored only for
        // views this adapter bound.
        if (obj != null && obj instanceof Integer) {
            int pos = (Integer) obj;
            // The tag holds the position recorded at the last bind, and that position picks the
            // bean that receives the new state.
            MessageBean item = getItem(pos);
            item.setState(textView.getExpandState());
        }
    }

    @Override
    public void onShrink(ExpandableTextView textView) {
        Object obj = textView.getTag();
        if (obj != null && obj instanceof Integer) {
            int pos = (Integer) obj;
            MessageBean item = getItem(pos);
            item.setState(textView.getExpandState());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        if (helper != null) {
            ImageView messageImage = helper.getView(R.id.media);

            // The image width is the screen width minus 52dp, and its height is half that. For
            // example, 1080px at density 3 gives 924 x 462, with 30px margins on every side.
            int width = AppUtils.getScreenWidth() - AppUtils.dpToPx(52.0F);
            int height = width / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                    height);
            int margin = AppUtils.dpToPx(10.0F);
            params.setMargins(margin, margin, margin, margin);
            messageImage.setLayoutParams(params);
            String mediaUrl = app.promo.AppUtils.resolveUrl(item.getMedia_url());
            AppDataHelper.loadUrlImage(getContext(), mediaUrl, messageImage);
            helper.setText(R.id.create_time, item.getCreate_time());
            helper.setText(R.id.title, item.getTitle());
            ExpandableTextView textView = (ExpandableTextView) helper.getView(R.id.content);
            // getItemPosition looks the item up in the adapter's data. The result is stored as the
            // tag so onExpand and onShrink can find this bean again.
            int pos = getItemPosition(item);
            textView.setTag(pos);
            textView.setExpandListener(this);

            String content = item.getContent();
            int state = item.getState();
            // The width and saved state are assigned before setText, so they are in place when the
            // content is set.
            textView.textWidth = width;
            textView.expandState = state;
            textView.setText(content);

            TextView btn = (TextView) helper.getView(R.id.btn);
        }
    }
}
