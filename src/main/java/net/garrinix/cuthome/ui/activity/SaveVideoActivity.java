/*
 * Previews a user's video layout: a profile header filled from App.userInfo above a three-column
 * video grid that supports drag reordering. The videos for projectGroupId are loaded through a
 * greenDAO async session, and a listener receives the results on the main thread. videoList is
 * shared by the adapter and the move callback, so moves and loads act on one list.
 * dispatchTouchEvent works with editMode and locked: lifting a finger outside the grid leaves edit
 * mode unless locked is set.
 */
package net.garrinix.cuthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.AppUtils;
import app.adapter.VideoAdapter;
import app.ui.listener.LoadVideoListTask;
import app.ui.listener.OpenMainTabListener;
import app.ui.listener.PlayVideoListener;
import app.ui.listener.SaveVideoCloseListener;
import app.ui.listener.SaveVideoStateListener;
import app.ui.listener.SaveVideoTouchCallback;
import app.ui.listener.VideoListLoadListener;
import app.ui.listener.VideoShareClickListener;
import app.util2.AppDataHelper;
import app.video.ui.VideoItemMoveCallback;


import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.bean.VideoInfo;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class SaveVideoActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;
    public ImageView actionButton;

    public ImageView avatarView;
    public TextView nicknameText;
    public TextView douyinIdText;
    public TextView introText;
    public TextView likeText;
    public TextView shareText;
    public TextView saveText;

    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public List<VideoInfo> videoList;
    public ItemTouchHelper dragHelper;
    public TextView hintText;

    /**
     * True while the grid is in edit mode; dispatchTouchEvent clears it when a touch is released
     * outside the grid.
     */
    public boolean editMode = false;
    /**
     * While true, a release outside the grid does not leave edit mode.
     */
    public boolean locked = false;
    /**
     * Group whose videos are loaded; it stays null when the extra is absent, and then nothing is
     * loaded.
     */
    public Long projectGroupId;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        // Only ACTION_UP is checked; every other action goes on to the normal dispatch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP: {
                // A release outside the grid leaves edit mode
                boolean inRecyclerView = false;
                if (recyclerView!=null) {
                    int[] drawPosition = new int[2];
                    recyclerView.getLocationOnScreen(drawPosition);
                    int viewX = drawPosition[0];
                    int viewY = drawPosition[1];
                    int viewW = recyclerView.getMeasuredWidth();
                    int viewH = recyclerView.getMeasuredHeight();
                    int viewRight = viewX + viewW;
                    int viewBottom = viewY + viewH;
                    // Compares raw screen coordinates with the grid's on-screen box; points on the
                    // edges count as inside.
                    if (rawY < viewY || rawY > viewBottom || rawX < viewX || rawX > viewRight) {
                        inRecyclerView = false;
                    } else {
                        inRecyclerView = true;
                    }
                }
                // A release outside the grid in unlocked edit mode stops the adapter's animation,
                // redraws the grid and hides the hint.
                if (!inRecyclerView && editMode && !locked) {
                    editMode = false;
                    videoAdapter.animating = false;
                    videoAdapter.notifyDataSetChanged();
                    hintText.setVisibility(View.GONE);
                    // Returning true consumes this release, so no child view receives it.
                    return true;
                }
                break;
            }
            default: break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);

        Intent intent = getIntent();
        if (intent!=null) {
            // The extra must be a Long, because the cast fails on any other serializable type.
            projectGroupId = (Long) intent.getSerializableExtra("projectGroupId");
        }

        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.title_label);
        actionButton = findViewById(R.id.action_button);

        titleText.setText("排版预览");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setImageResource(R.drawable.baseline_home_24);
        RelativeLayout toolBar = findViewById(R.id.layout_toolbar);

        backButton.setOnClickListener(new SaveVideoCloseListener(this));
        actionButton.setOnClickListener(new OpenMainTabListener(this));

        LinearLayout contentLayout = findViewById(R.id.layout_content);
        recyclerView = findViewById(R.id.recycler_view);
        scrollView = findViewById(R.id.scrollView);
        hintText = findViewById(R.id.hint_text);

        avatarView = findViewById(R.id.user_avatar);
        nicknameText = findViewById(R.id.user_nickname);
        douyinIdText = findViewById(R.id.douyin_id);
        introText = findViewById(R.id.user_intro);
        likeText = findViewById(R.id.button_like);
        shareText = findViewById(R.id.button_share);
        saveText = findViewById(R.id.button_save);

        UserInfo userInfo = App.userInfo;
        if (userInfo!=null) {
            String userAvatar = userInfo.getAvatar();
            if (userAvatar!=null && !userAvatar.isEmpty()) {
                String avatarUrl = AppUtils.resolveUrl(userAvatar);
                AppDataHelper.loadUrlImageNoFade(this, avatarUrl, avatarView);
            }
            String userNickname = userInfo.getNickname();
            if (userNickname!=null && !userNickname.isEmpty()) {
                nicknameText.setText(userNickname);
            } else {
                String userMobile = userInfo.getMobile();
                if (userMobile!=null && !userMobile.isEmpty()) {
                    nicknameText.setText(userMobile);
                }
            }
            String userDouyinId = userInfo.getDouyin_id();
            if (userDouyinId!=null && !userDouyinId.isEmpty()) {
                douyinIdText.setText(userDouyinId);
            }
            String userIntro = userInfo.getIntro();
            if (userIntro!=null && !userIntro.isEmpty()) {
                introText.setText(userIntro);
            }
        }

        videoList = new ArrayList<>();
        // The cast holds because videoList was just created as an ArrayList; the adapter gets that
        // same object.
        videoAdapter = new VideoAdapter((ArrayList<VideoInfo>) videoList);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The move callback receives the same list, plus the scroll view and hint view it works
        // with.
        VideoItemMoveCallback swipeCallback = new VideoItemMoveCallback(videoAdapter,
                videoList, scrollView, hintText);
        dragHelper = new ItemTouchHelper(swipeCallback);
        dragHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.addOnItemTouchListener(new SaveVideoTouchCallback(this, recyclerView));
        // The state listener is attached to the callback after the helper and adapter are set up.
        swipeCallback.listener = new SaveVideoStateListener(this);

        saveText.setOnClickListener(new VideoShareClickListener(this));
        shareText.setOnClickListener(new PlayVideoListener(this));

        if (projectGroupId!=null) {
            // Queues the load task as a database transaction
            AbstractDaoSession daoSession = App.daoSession;
            AsyncSession executor = daoSession.startAsyncSession();
            // greenDAO delivers this session's completion events to the listener on the main
            // thread, so it may touch views.
            executor.setListenerMainThread(new VideoListLoadListener(this));
            LoadVideoListTask loadTask = new LoadVideoListTask(this);
            // runInTx queues the task to run asynchronously inside one database transaction.
            executor.runInTx(loadTask);
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }

}
