// Replaces SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only, not served by
// the registry): a layout around one content view that shows a header when the content is pulled down
// past its top and a footer when it is pulled up past its bottom, calling the refresh and load-more
// listeners on release, until finishRefresh()/finishLoadMore() hides them again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected static DefaultRefreshHeaderCreator sHeaderCreator;
    protected static DefaultRefreshInitializer sRefreshInitializer;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected RefreshState mState = RefreshState.None;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    /** How far the content is moved: above 0 the header shows, below 0 the footer. */
    protected int mSpinner;
    protected float mDragRate = 0.5f;
    protected final int mTouchSlop;
    protected float mTouchY;
    protected boolean mIsBeingDragged;
    protected ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sRefreshInitializer != null) {
            sRefreshInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        sRefreshInitializer = initializer;
    }

    // ---- parts ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    protected void ensureParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                if (mRefreshHeader == null) {
                    mRefreshHeader = (RefreshHeader) child;
                }
            } else if (child instanceof RefreshFooter) {
                if (mRefreshFooter == null) {
                    mRefreshFooter = (RefreshFooter) child;
                }
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = new ClassicsFooter(getContext());
            mRefreshFooter.setNoMoreData(mFooterNoMoreData);
            addView(mRefreshFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    protected boolean isEdgeView(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isEdgeView(child)) {
                int width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - padH);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(maxWidth + padH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight + padV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin,
                        left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- dragging ----

    /** The view whose scrolling decides whether a drag pulls the header or footer. */
    protected View scrollableView(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                View found = scrollableView(child);
                if (found instanceof ScrollingView || found instanceof AbsListView
                        || found instanceof ScrollView || found instanceof WebView) {
                    return found;
                }
            }
        }
        return view;
    }

    protected boolean canPullDown() {
        return mEnableRefresh && mRefreshContent != null && !scrollableView(mRefreshContent).canScrollVertically(-1);
    }

    protected boolean canPullUp() {
        return mEnableLoadMore && !mFooterNoMoreData && mRefreshContent != null
                && !scrollableView(mRefreshContent).canScrollVertically(1);
    }

    protected boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading
                || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish;
    }

    /** Starts a drag once the finger moved past the slop in a direction that can pull. */
    protected boolean startDragIfPulled(float y) {
        float dy = y - mTouchY;
        if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
            mIsBeingDragged = true;
            mTouchY = y;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isBusy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev.getY());
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || isBusy()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && !startDragIfPulled(ev.getY())) {
                    return true;
                }
                int spinner = (int) ((ev.getY() - mTouchY) * mDragRate);
                if (spinner > 0 && !canPullDown()) {
                    spinner = 0;
                } else if (spinner < 0 && !canPullUp()) {
                    spinner = 0;
                }
                moveSpinner(spinner);
                if (spinner > 0) {
                    setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0) {
                    setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    setState(RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    release();
                }
                return true;
        }
        return true;
    }

    protected int headerHeight() {
        return mRefreshHeader == null ? 0 : Math.max(1, mRefreshHeader.getView().getMeasuredHeight());
    }

    protected int footerHeight() {
        return mRefreshFooter == null ? 0 : Math.max(1, mRefreshFooter.getView().getMeasuredHeight());
    }

    protected void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight(), null);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight(), null);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    protected void moveSpinner(int spinner) {
        mSpinner = spinner;
        scrollTo(0, -spinner);
    }

    protected void animateSpinner(int target, final Runnable endAction) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator.start();
    }

    protected void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    public RefreshState getState() {
        return mState;
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing, RefreshState.RefreshFinish);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(RefreshState.Loading, RefreshState.LoadFinish);
    }

    /** Ends the running refresh or load: the finish state while the spinner goes back, then None. */
    private RefreshLayout finish(RefreshState running, RefreshState finished) {
        if (mState == running) {
            setState(finished);
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // as in 1.x: a load-more listener turns load-more on unless it was set by hand
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }
}
