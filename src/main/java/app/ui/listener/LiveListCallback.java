/*
 * Applies one page of the live-list reply to the web player screen, which owns the page counter,
 * the total, the list and the adapter. WebPlayerRefreshListener raises currentPage before each
 * request, so this callback lowers it on a network error or on a parsed reply with a nonzero
 * error_code, and the next load-more then asks for the same page again.
 */
package app.ui.listener;

import java.util.List;

import app.util2.GsonHelper;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.bean.response.LiveResponse;
import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

/**
 * 直播列表加载回调处理器
 * <p>
 * 负责处理直播列表接口的响应结果
 * 包括数据解析、列表更新等操作
 */
public class LiveListCallback extends com.lzy.okgo.callback.StringCallback {

    private final WebPlayerActivity activity;

    public LiveListCallback(WebPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * 数据加载成功回调
     * 解析并显示直播列表数据
     *
     * @param response 服务器响应对象
     */
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // 将JSON字符串转换为LiveResponse对象
        LiveResponse data = GsonHelper.fromJson(response.body(), LiveResponse.class);
        // A null parse result returns without touching currentPage; only a parsed reply that
        // carries an error code rolls the counter back.
        if (data == null || data.getError_code() != 0) {
            if (data != null) {
                // 接口返回错误，回退页码，下次加载更多重新请求该页
                activity.currentPage--;
            }
            return;
        }

        // 更新总数据量
        activity.totalCount = data.getCount();

        // 获取本页的直播列表数据
        List<LiveBean> resultList = data.getData();
        if (resultList != null && !resultList.isEmpty()) {
            // 将新数据追加到列表（而非替换，因为是分页加载）
            activity.list.addAll(resultList);
        }

        // 通知Adapter更新视图
        activity.adapter.notifyDataSetChanged();
        return;
    }

    /**
     * 请求失败回调：回退页码，下次加载更多重新请求该页
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        activity.currentPage--;
    }

    /**
     * 请求完成回调
     * 用于收尾工作
     */
    @Override
    public void onFinish() {
        // 结束刷新布局的加载状态
        activity.refreshLayout.finishLoadMore();
        // No-more-data is cleared after every request, so load-more stays enabled whatever count
        // the server reports.
        activity.refreshLayout.setNoMoreData(false);
        return;
    }
}
