/*
 * Shows the signed-in user's messages in a pull-to-refresh list. onCreateView builds the view tree
 * only once and returns the cached tree afterwards. It wires MessageAdapter2 over the messages
 * list and starts the first load. loadMessages posts user_id and is_media to the message-list URL.
 * On error code 0 it replaces the list contents and refreshes the adapter. The refresh indicator
 * is stopped on every path, either in onFinish or directly when no user id is available.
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
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.response.MessageResponse;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.adapter.MessageAdapter2;
import app.config.ApiUrls;
import app.decor.spacing.ListSpacingDecoration;
import app.start.BaseFragment;
import app.util.AppUtils;
import app.util2.GsonHelper;
import app.util2.ToastUtils;

public class MessageFragment extends BaseFragment{

    public RecyclerView recyclerView;
    public com.scwang.smartrefresh.layout.api.RefreshLayout loadingView;
    public MessageAdapter2 adapter;
    /**
     * This is the same list instance the adapter holds. It is filled and cleared in place and
     * never reassigned after onCreateView creates it.
     */
    public List<MessageBean> messages;
    /**
     * Cached across calls to onCreateView, so the inflated views, the adapter and the loaded data
     * survive the view being created again.
     */
    public View rootView;

    public MessageFragment(){

    }

    /**
     * Needs onCreateView to have run first, because loadingView, messages and adapter are only
     * assigned there. Without that, a null field is dereferenced.
     */
    public final void loadMessages(){
        // With no user or an empty user_id, no request is sent. The refresh indicator is stopped
        // and a login toast is shown instead.
        UserInfo userInfo = App.userInfo;
        if (userInfo != null) {
            String user_id = userInfo.getUser_id();
            if (user_id != null && !user_id.isEmpty()) {
                String format = ApiUrls.getMsgListUrl();

                com.lzy.okgo.request.base.Request apiRequestParams = new com.lzy.okgo.request.PostRequest<>(format);
                apiRequestParams.params("user_id", user_id);
                apiRequestParams.params("is_media", "1");

                apiRequestParams.execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure, so the indicator stops even when
                        // the request fails. The empty view is set only when the list is still
                        // empty at that point.
                        loadingView.finishRefresh();
                        if (messages.isEmpty()) {
                            adapter.setEmptyView(R.layout.item_no_data3);
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> apiResponse) {
                        MessageResponse response = GsonHelper.fromJson(apiResponse.body(), MessageResponse.class);
                        if (response != null) {
                            if (response.getError_code() == 0) {
                                List<MessageBean> newList = response.getData();
                                // The list is cleared before newList is checked. A successful
                                // reply with no data therefore empties the display, and onFinish
                                // then shows the empty view.
                                messages.clear();
                                if (newList != null && !newList.isEmpty()) {
                                    messages.addAll(newList);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A nonzero error code and an unparseable body show different
                                // short toasts. In both cases the current list is left as it was.
                                ToastUtils.showShortToast(activity, "请求失败");
                            }
                        } else {
                            ToastUtils.showShortToast(activity, "数据解析失败");
                        }
                    }
                });
            } else {
                loadingView.finishRefresh();
                ToastUtils.showShortToast(activity, "需要登录");
            }
        } else {
            loadingView.finishRefresh();
            ToastUtils.showShortToast(activity, "需要登录");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // On later calls the cached rootView is detached from its old parent before it is
        // returned, because a view can have only one parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.layout_recyclerview, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.list_view);

            messages = new ArrayList<>();

            adapter = new MessageAdapter2(messages, new EmptyListener(this));
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addItemDecoration(new ListSpacingDecoration(AppUtils.dpToPx(16F), AppUtils.dpToPx(16F)));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new MessageClickListener(this));

            //刷新头部
            loadingView = (com.scwang.smartrefresh.layout.api.RefreshLayout) rootView.findViewById(R.id.refresh_header);
            loadingView.setOnRefreshListener(new RefreshListener2(this));

            // The first load runs only when the view is built for the first time. Later calls to
            // onCreateView do not reload.
            loadMessages();
        }
        return rootView;
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent messageEvent) {

    }

}
