package net.garrinix.cuthome.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows at most SHRINK_LINES lines with a "展开" link when it is longer, and all of it
 * with a "收起" link when expanded. A tap switches the state and tells the listener, so a list can
 * keep the state of each row. textWidth (the width the text is laid out in) and expandState are
 * set before setText.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;
    public static final int SHRINK_LINES = 3;
    public static final String EXPAND_TEXT = "...展开";
    public static final String SHRINK_TEXT = " 收起";

    public int expandState = STATE_SHRINK;
    public int textWidth;
    public CharSequence fullText;
    /** Whether the full text needs more than SHRINK_LINES lines. */
    public boolean collapsible;
    public OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public int getExpandState() {
        return expandState;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        super.setText(displayText(text), type);
    }

    private CharSequence displayText(CharSequence text) {
        collapsible = false;
        // The TextView constructor sets text before the width is known.
        if (text == null || textWidth <= 0) {
            return text;
        }
        StaticLayout layout = new StaticLayout(text, getPaint(), textWidth,
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= SHRINK_LINES) {
            return text;
        }
        collapsible = true;
        if (expandState == STATE_EXPAND) {
            return text.toString() + SHRINK_TEXT;
        }
        int end = layout.getLineEnd(SHRINK_LINES - 1);
        float suffixWidth = getPaint().measureText(EXPAND_TEXT);
        // Drop characters from the last shown line until the link fits behind it.
        while (end > layout.getLineStart(SHRINK_LINES - 1)
                && layout.getLineLeft(SHRINK_LINES - 1)
                + getPaint().measureText(text, layout.getLineStart(SHRINK_LINES - 1), end) + suffixWidth > textWidth) {
            end--;
        }
        CharSequence head = text.subSequence(0, end);
        if (head.length() > 0 && head.charAt(head.length() - 1) == '\n') {
            head = head.subSequence(0, head.length() - 1);
        }
        return head + EXPAND_TEXT;
    }

    @Override
    public void onClick(View v) {
        if (!collapsible) {
            return;
        }
        expandState = expandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        setText(fullText);
        if (expandListener != null) {
            if (expandState == STATE_EXPAND) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
