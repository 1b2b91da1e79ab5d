/*
 * Shows the sound library: a vertical list of sounds with an import header, and a three-column
 * grid of library items wired to an ItemTouchHelper. onCreate binds views and adapters to the
 * sounds and libraryItems lists. It then loads stored sounds in an asynchronous greenDAO
 * transaction whose result reaches SoundDataObserver on the main thread. Results for request code
 * 1 arrive in onActivityResult, become SoundBean rows and are saved by a second asynchronous
 * transaction reported to SoundAddCallback.
 */
package net.garrinix.cuthome.modul.lvmu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.ui.ActivityCloseClickListener;
import app.camera.ui.SoundAddCallback;
import app.camera.ui.SoundDataObserver;
import app.camera.ui.SoundDragCallback;
import app.camera.ui.SoundImportClickListener;
import app.camera.ui.SoundItemClickListener;
import app.camera.ui.SoundLibClickListener2;
import app.camera.ui.SoundLibHolder;
import app.camera.ui.SoundLibListener;
import app.camera.ui.SoundLoadTask;
import app.camera.ui.SoundReorderCallback;
import app.camera.ui.SoundSaveTask;
import app.garteria.adapter.SoundSelectAdapter;
import app.garteria.adapter.SoundTitleAdapter;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.base.BaseActivity;
import net.garrinix.cuthome.bean.dao.SoundRealDao;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.modul.lvmu.bean.SoundBean;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

import app.util.AppUtils;

public class SoundLibActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public ImageView backButton;
    public TextView titleView;
    public TextView applyButton;
    public SoundSelectAdapter soundAdapter;
    public RecyclerView soundList;
    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }
        ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
        if (requestCode == 1 && resultCode == RESULT_OK && resultPhotos != null) {

            ArrayList<SoundBean> beans = new ArrayList<>();
            for (Photo photo : resultPhotos){
                SoundBean bean = new SoundBean();
                String path = photo.path;
                int index = path.lastIndexOf("/");
                int length = path.length();
                String result = "";
                if (index != -1){
                    result = path.substring(index+1,length);
                }
                bean.setName(result);
                bean.setPath(path);
                bean.setType(1);
                beans.add(bean);
            }

            // 在事务中异步保存导入的音效
            AbstractDaoSession daoSession = App.daoSession;
            // Throws NullPointerException here, before any async work starts, if App.daoSession
            // has not been created.
            Objects.requireNonNull(daoSession);
            AsyncSession executor = daoSession.startAsyncSession();
            // The main-thread listener is attached before runInTx so the finished save is
            // delivered to SoundAddCallback. The callback and SoundSaveTask get the same beans
            // list, and every bean in it has type 1.
            executor.setListenerMainThread(new SoundAddCallback(this, beans));
            SoundSaveTask saveTask = new SoundSaveTask(this, beans);
            executor.runInTx(saveTask);


        }
    }

    public List<SoundBean> sounds = new ArrayList<>();
    public SoundTitleAdapter libraryAdapter;
    public List<SoundBean> libraryItems = new ArrayList<>();
    public boolean modified = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_lib);
        backButton = findViewById(R.id.ivLeftBack);
        titleView = findViewById(R.id.tvLeftTitle);
        titleView = findViewById(R.id.tvCenterTitle);
        applyButton = findViewById(R.id.tvRight);
        applyButton.setVisibility(View.VISIBLE);
        titleView.setText("音效库");
        applyButton.setText("应用");
        // 设置返回按钮的点击事件
        backButton.setOnClickListener(new ActivityCloseClickListener(this));

        // 设置应用按钮的点击事件
        applyButton.setOnClickListener(new SoundLibClickListener2(this));

        // 声音列表
        soundList = findViewById(R.id.rvSoundList);
        soundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The cast assumes the list still uses RecyclerView's default DefaultItemAnimator; any
        // other animator would throw ClassCastException.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) soundList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        soundAdapter = new SoundSelectAdapter(sounds, new SoundLibHolder(this));
        soundList.setAdapter(soundAdapter);

        // 声音库
        RecyclerView gridView = findViewById(R.id.rvSoundLibrary);
        libraryAdapter = new SoundTitleAdapter(libraryItems);

        // 配置 RecyclerView 支持拖动和交换
        gridView.setLayoutManager(new GridLayoutManager(this, 3));
        // libraryItems is shared by the grid adapter and SoundReorderCallback, so both see the
        // same order after an item moves.
        SoundReorderCallback callback = new SoundReorderCallback(libraryAdapter, libraryItems);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(gridView);
        gridView.setAdapter(libraryAdapter);

        // SoundDragCallback gets the same grid and touch helper, and the reorder callback's
        // listener is pointed back at this activity.
        gridView.addOnItemTouchListener(new SoundDragCallback(this, gridView, touchHelper));
        callback.listener = new SoundLibListener(this);

        LayoutInflater inflater = LayoutInflater.from(SoundLibActivity.this);
        // The header is inflated without a parent, so its own layout params are lost and are set
        // by hand: full width, 100 dp high.
        View headerView = inflater.inflate(R.layout.item_sound_add, null);
        TextView nameTextView = headerView.findViewById(R.id.tvSoundName);
        nameTextView.setText("增加音效素材");
        int viewH = AppUtils.dpToPx(100);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewH));

        soundAdapter.addHeaderView(headerView);

        LinearLayout llImport = headerView.findViewById(R.id.llImport);
        llImport.setOnClickListener(new SoundImportClickListener(this));

        soundAdapter.setOnItemClickListener(new SoundItemClickListener(this));

        // 本地加载音效

        SoundRealDao.getInstance().clearCache();
        // The DAO cache is cleared first, then SoundLoadTask runs in a transaction.
        // SoundDataObserver is attached before runInTx so it receives the finished load on the
        // main thread.
        AbstractDaoSession daoSession = App.daoSession;
        Objects.requireNonNull(daoSession);
        AsyncSession executor = daoSession.startAsyncSession();
        executor.setListenerMainThread(new SoundDataObserver(this));
        SoundLoadTask loadTask = new SoundLoadTask(this);
        executor.runInTx(loadTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msg) {

    }
}
