// Replaces SmartRefreshLayout 1.x (not served): the classic text footer, the layout's load-more
// footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    protected final TextView titleText;
    protected boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setText("上拉加载更多");
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        titleText.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                titleText.setText("正在加载...");
                break;
            case LoadFinish:
                titleText.setText("加载完成");
                break;
            case None:
            case PullUpToLoad:
                titleText.setText("上拉加载更多");
                break;
            default:
                break;
        }
    }
}
