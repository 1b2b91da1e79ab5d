// Replaces SmartRefreshLayout 1.x (not served): the pull-down header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
