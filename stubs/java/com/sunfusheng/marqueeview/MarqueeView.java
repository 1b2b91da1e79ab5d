// Replaces MarqueeView (com.sunfusheng:marqueeview 1.4, JCenter only, not served): a ViewFlipper that
// shows the given messages one line at a time, sliding each out upwards every few seconds, and tells
// its OnItemClickListener which message was tapped.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private int interval = 3000;
    private int animDuration = 1000;
    private float textSize = 14;
    private int textColor = Color.parseColor("#333333");
    private int inAnimResId;
    private int outAnimResId;
    private int position;
    private boolean started;
    private List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && !messages.isEmpty()) {
                    onItemClickListener.onItemClick(position, (TextView) getCurrentView());
                }
            }
        });
    }

    public void setMessages(List<T> messages) {
        this.messages = messages == null ? new ArrayList<T>() : messages;
    }

    public void startWithList(List<T> messages) {
        startWithList(messages, inAnimResId, outAnimResId);
    }

    public void startWithList(List<T> messages, final int inAnimResId, final int outAnimResId) {
        setMessages(messages);
        post(new Runnable() {
            @Override
            public void run() {
                start(inAnimResId, outAnimResId);
            }
        });
    }

    private void start(int inAnimResId, int outAnimResId) {
        removeCallbacks(flipTask);
        removeAllViews();
        clearAnimation();
        position = 0;
        started = false;
        if (messages.isEmpty()) {
            return;
        }
        // two views take turns: the one shown and the one that slides in with the next message
        addView(createTextView(messages.get(0)));
        if (messages.size() > 1) {
            addView(createTextView(messages.get(1)));
            setInAnimation(slide(inAnimResId, 1f, 0f));
            setOutAnimation(slide(outAnimResId, 0f, -1f));
            started = true;
            postDelayed(flipTask, interval);
        }
    }

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            position = (position + 1) % messages.size();
            TextView next = (TextView) getChildAt((getDisplayedChild() + 1) % getChildCount());
            next.setText(messageText(messages.get(position)));
            showNext();
            postDelayed(this, interval);
        }
    };

    @Override
    public void startFlipping() {
        // resumes the messages where they stopped; with one message or none there is nothing to flip
        removeCallbacks(flipTask);
        started = messages.size() > 1 && getChildCount() > 1;
        if (started) {
            postDelayed(flipTask, interval);
        }
    }

    @Override
    public void stopFlipping() {
        started = false;
        removeCallbacks(flipTask);
        super.stopFlipping();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(flipTask);
            postDelayed(flipTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flipTask);
    }

    private Animation slide(int resId, float fromY, float toY) {
        Animation animation = resId != 0 ? AnimationUtils.loadAnimation(getContext(), resId)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(animDuration);
        return animation;
    }

    private TextView createTextView(T message) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(messageText(message));
        return textView;
    }

    private CharSequence messageText(T message) {
        return message instanceof IMarqueeItem ? ((IMarqueeItem) message).marqueeMessage()
                : message instanceof CharSequence ? (CharSequence) message : String.valueOf(message);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
