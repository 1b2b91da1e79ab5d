/*
 * Load-more handler that raises the web player's page counter and requests that page of the live
 * list for the current category and page size. LiveListCallback then appends the results or rolls
 * the counter back.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

/**
 * 网页播放器刷新监听器
 * <p>
 * 实现上拉加载更多功能
 * 触发时加载下一页数据
 */
public class WebPlayerRefreshListener implements com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    private final WebPlayerActivity activity;

    public WebPlayerRefreshListener(WebPlayerActivity activity) {
        this.activity = activity;
        return;
    }

    /**
     * 上拉加载更多回调
     * 加载下一页数据
     *
     * @param refreshLayout 刷新布局对象
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // 递增页码，准备加载下一页
        activity.currentPage++;

        // 构建接口URL
        String url = ApiUrls.getZhiboListUrl();
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(url);

        // 使用当前的分类ID，请求相同分类，只是页码不同
        request.params("category", activity.category);
        request.params("limit", activity.pageSize);
        request.params("page", activity.currentPage);

        // 发送请求，使用统一的回调处理器
        request.execute(new LiveListCallback(activity));
        return;
    }
}
