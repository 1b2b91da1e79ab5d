/*
 * Shows the logged-in user's messages in a pull-to-refresh RecyclerView. onCreateView inflates the
 * layout only once, wires the adapter, the item-click and refresh listeners, and then calls
 * loadMessages; later calls return the same root view. loadMessages posts the user id to the
 * message list endpoint and refills the shared messages list on success. In onFinish it stops the
 * refresh indicator and sets the empty view when nothing is listed.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.MessageBean;
import net.garrinix.cuthome.bean.response.MessageResponse;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.config.ApiUrls;
import app.start.BaseFragment;
import app.adapter.MessageAdapter;
import app.decor.spacing.ListSpacingDecoration;
import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

public class MessageFragment2 extends BaseFragment {
    public static final String ARG_SECTION_NUMBER = "section_number";
    public View rootView;
    public MessageAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Owned by this fragment and handed to MessageAdapter, so it is cleared and refilled in place
     * and never replaced.
     */
    public List<MessageBean> messages;
    public com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public void onMessage(Message message) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 复用已创建的根视图，先从旧父容器中移除
        if (rootView != null) {
            // Returning a view that still has a parent would make the framework throw when it
            // attaches it, so the view is detached first. All of the one-time setup below is
            // skipped.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Everything loadMessages and its callbacks touch (messages, adapter, refreshLayout)
            // is created in this branch, so loadMessages must not run before it.
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
            recyclerView = rootView.findViewById(R.id.recycler_view);

            messages = new ArrayList<>();
            adapter = new MessageAdapter(messages, new AdapterCallback(this));

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new ListSpacingDecoration(AppUtils.dpToPx(16), AppUtils.dpToPx(30)));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new MessageItemClickListener(this));

            refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.refresh_layout);
            refreshLayout.setOnRefreshListener(new RefreshListener4(this));

            loadMessages();
        }
        return rootView;
    }

    /**
     * Needs a logged-in user with a non-empty user id. Otherwise it shows a login toast and
     * returns without a request. Each early exit calls c() on refreshLayout, as onFinish() does.
     */
    public final void loadMessages() {
        if (App.userInfo == null) {
            refreshLayout.finishRefresh();
            ToastUtils.showShortToast(activity, "需要登录");
            return;
        }

        String userId = App.userInfo.getUser_id();
        if (userId == null || userId.isEmpty()) {
            refreshLayout.finishRefresh();
            ToastUtils.showShortToast(activity, "需要登录");
            return;
        }

        String url = ApiUrls.getMsgListUrl();
        com.lzy.okgo.request.base.Request params = new com.lzy.okgo.request.PostRequest<>(url);
        params.params("user_id", userId);
        params.params("is_media", "0");
        params.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
                String jsonString = apiResponse.body();
                MessageResponse response = GsonHelper.fromJson(jsonString, MessageResponse.class);
                if (response != null) {
                    // Only error_code 0 counts as success. Any other code leaves the current list
                    // untouched and shows a toast.
                    if (response.getError_code() == 0) {
                        List<MessageBean> data = response.getData();
                        // Clearing first makes a refresh replace the list rather than append to
                        // it. A null or empty data field leaves the list empty.
                        messages.clear();
                        if (data != null && !data.isEmpty()) {
                            messages.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShortToast(activity, "请求失败");
                    }
                } else {
                    // A null result from GsonHelper is reported as a parse failure, and the list
                    // keeps its previous items.
                    ToastUtils.showShortToast(activity, "数据解析失败");
                }
            }

            @Override
            public void onFinish() {
                // Runs once the request ends, after either success or error, so the refresh
                // indicator is stopped on both paths.
                refreshLayout.finishRefresh();

                // BaseQuickAdapter shows this empty view only while it has no items, so a later
                // non-empty result hides it again.
                if (messages.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_data);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
