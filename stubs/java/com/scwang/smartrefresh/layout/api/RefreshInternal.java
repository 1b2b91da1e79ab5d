// Replaces SmartRefreshLayout 1.x (not served): what a header or footer shows to the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    /** The view the layout places above (header) or below (footer) its content. */
    View getView();

    /** Called on every state change so the view can show it. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
