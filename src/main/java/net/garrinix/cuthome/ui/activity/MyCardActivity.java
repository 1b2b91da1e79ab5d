/*
 * Shows the signed-in user's saved QR code cards as a paged list with pull-to-refresh and
 * load-more. onCreate wires the views and requests page 1. loadQrCodeList sends a GET with user
 * id, page size and page number, then merges the reply into qrCodeList. qrCodeList is the same
 * list object the adapter renders, so the callbacks edit it in place and call
 * notifyDataSetChanged. currentPage and totalCount carry paging state between calls, and the
 * listeners each receive the activity itself.
 */
package net.garrinix.cuthome.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import app.config.ApiUrls;
import app.adapter.PinnedQrCodeAdapter;
import app.decor.spacing.ListSpacingWithEndsDecoration;
import app.ui.listener.MyCardAdapterCallback;
import app.ui.listener.MyCardFinishListener;
import app.ui.listener.MyCardItemClickListener;
import app.ui.listener.MyCardRefreshListener;
import app.ui.listener.MyCardStateListener;
import app.ui.listener.MyCardCallback2;
import app.util2.GsonHelper;
import app.util2.ToastUtils;
import app.video.ui.VideoHeaderItemProvider;

import com.lzy.okgo.request.base.Request;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.QrCodeBean;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.response.QrCodeResponse;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardActivity extends BaseActivity{
    public TextView titleText;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public PinnedQrCodeAdapter qrCodeAdapter;
    /**
     * Backing list handed to qrCodeAdapter; it is cleared on a fresh load and appended to on
     * load-more, never replaced.
     */
    public List<QrCodeBean> qrCodeList;
    public RefreshLayout refreshLayout;

    public BaseLoadMoreModule loadMoreModule;
    /**
     * Sent as "limit"; it is also multiplied by currentPage to decide whether more pages remain.
     */
    public int pageSize = 10;
    /**
     * One-based page number sent as "page"; it is reset to 1 for a fresh load and bumped before a
     * load-more request.
     */
    public int currentPage = 1;
    /**
     * Total item count reported by the last successful response; it stays 0 until one arrives.
     */
    public int totalCount = 0;
    /**
     * One-shot flag: the next successful load with data marks the last list item selected, then
     * clears the flag.
     */
    public boolean selectLastOnLoad = false;
    public static final int NO_VALUE = 0;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);

        titleText = findViewById(R.id.title_label);
        titleText.setText("我的卡包");

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new MyCardFinishListener(this));


        qrCodeList = new ArrayList<>();
        recyclerView = findViewById(R.id.card_recycler_view);
        // The adapter is given qrCodeList itself, so later changes to that list show after a
        // notify call.
        qrCodeAdapter = new PinnedQrCodeAdapter(qrCodeList, new MyCardCallback2(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ListSpacingWithEndsDecoration spacingDecoration = new ListSpacingWithEndsDecoration(
                AppUtils.dpToPx(16), AppUtils.dpToPx(16), AppUtils.dpToPx(16));
        recyclerView.addItemDecoration(spacingDecoration);

        recyclerView.setAdapter(qrCodeAdapter);
        qrCodeAdapter.setOnItemClickListener(new MyCardItemClickListener(this));
        qrCodeAdapter.setOnItemLongClickListener(new MyCardAdapterCallback(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MyCardRefreshListener(this));
        // The load-more module comes from the adapter, so it must be fetched after the adapter is
        // built.
        loadMoreModule = qrCodeAdapter.getLoadMoreModule();
        loadMoreModule.setLoadMoreView(new VideoHeaderItemProvider());
        loadMoreModule.setOnLoadMoreListener(new MyCardStateListener(this));
        loadMoreModule.setEnableLoadMore(true);

        // Initial fetch is a fresh load, so it starts at page 1 and clears the list.
        loadQrCodeList(false);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {

    }

    /**
     * Loads page 1 when isLoadMore is false, or the next page when true. A signed-in user with a
     * non-empty id is required, otherwise only a toast is shown. The page counter changes before
     * the request, so each failure path of a load-more steps it back.
     */
    public final void loadQrCodeList(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }

        UserInfo userInfo = App.userInfo;
        if (userInfo == null) {
            ToastUtils.showShortToast(this, "需要登录");
            return;
        }
        String userId = userInfo.getUser_id();
        if (userId == null || userId.isEmpty()) {
            ToastUtils.showShortToast(this, "需要登录");
            return;
        }

        String url = ApiUrls.BASE_URL + "/v1/" + "getMyQrcodeList";
        Request requestParams = new com.lzy.okgo.request.GetRequest<>(url);
        requestParams.params("user_id", userId);
        requestParams.params("limit", pageSize);
        requestParams.params("page", currentPage);
        // The callback stops the refresh spinner, updates load-more state, and shows the empty
        // view when nothing is listed.
        requestParams.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onFinish() {
                refreshLayout.finishRefresh();
                // With size 10 and a reported total of 25, page 2 gives 20 < 25 so more can load;
                // page 3 gives 30, which is not below 25, so load-more ends.
                if (currentPage * pageSize < totalCount) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    loadMoreModule.loadMoreEnd();
                }
                // The empty layout is set only when no items are listed after the request.
                if (qrCodeList.isEmpty()) {
                    qrCodeAdapter.setEmptyView(R.layout.layout_empty_view);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (isLoadMore) {
                    // Undo the increment so a retry asks for the same page again.
                    currentPage--;
                }
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String responseText = response.body();
                QrCodeResponse qrCodeResponse = GsonHelper.fromJson(responseText, QrCodeResponse.class);
                if (qrCodeResponse != null) {
                    String responseMsg = qrCodeResponse.getMsg();
                    int errorCode = qrCodeResponse.getError_code();
                    // An error code of 0 marks success; any other code keeps the list unchanged.
                    if (errorCode == 0) {
                        totalCount = qrCodeResponse.getCount();
                        List<QrCodeBean> contentList = qrCodeResponse.getData();
                        if (!isLoadMore) {
                            // A fresh load replaces the list, while load-more keeps earlier pages
                            // and appends.
                            qrCodeList.clear();
                        }
                        if (contentList != null && !contentList.isEmpty()) {
                            qrCodeList.addAll(contentList);
                            if (selectLastOnLoad) {
                                selectLastOnLoad = false;
                                // Selects the last item of the whole list, which after a load-more
                                // is the last item of the newest page.
                                QrCodeBean qrCodeBean = qrCodeList.get(qrCodeList.size() - 1);
                                qrCodeBean.setSelected(true);
                            }
                        }
                        qrCodeAdapter.notifyDataSetChanged();
                    } else {
                        if (isLoadMore) {
                            // Roll the page back on a server-side error, matching onError.
                            currentPage--;
                        }
                        if (responseMsg != null && !responseMsg.isEmpty()) {
                            // The server message is shown only when it is non-empty.
                            ToastUtils.showShortToast(MyCardActivity.this, responseMsg);
                        }
                    }
                } else {
                    ToastUtils.showShortToast(MyCardActivity.this, "数据解析失败");
                }
            }
        });
    }
}
