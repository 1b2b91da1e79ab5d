/*
 * Shows one sticker category as a five-column grid and loads it on first display. The category is
 * taken from the shared PendantData by the section_number argument. Its stickers come from data
 * already cached on the category, from the repository's main list when the category id is 0, or
 * from the network through PendantLoadCallback. Photos returned for request code 1 become custom
 * stickers: PendantSaveRunnable saves them in one background transaction, and
 * PendantInsertCallback places them in the grid once saving succeeds.
 */
package app.garteria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.camera.ui.PendantData;
import app.garteria.adapter.PendantAdapter;
import app.garteria.panel.PendantCategoryFragment;
import app.decor.spacing.GridSpacingDecoration;
import app.ui.home.LazyFragment;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.modul.lvmu.bean.PendantBean;
import net.garrinix.cuthome.modul.lvmu.bean.PendantCategoryBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 贴纸分类列表界面
 */
public class PendantFragment extends LazyFragment {
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The callbacks add to the pendants list and then only notify this adapter, so pendants must
     * be the list the adapter holds.
     */
    public PendantAdapter adapter;
    public RecyclerView recyclerView;

    public PendantCategoryBean category;
    public List<PendantBean> pendants;

    public PendantFragment() {
    }

    /**
     * Index into pendantRepository.categories, read from the arguments in onCreate; it stays 0
     * when there are no arguments.
     */
    public int sectionNumber;
    public PendantData pendantRepository;
    public PendantCategoryFragment.PendantListener selector;

    @Override
    public void lazyLoad(Bundle arg0) {
        inflateContent(R.layout.fragment_pendant_category);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.addItemDecoration(new GridSpacingDecoration(AppUtils.dpToPx(15.0F), AppUtils.dpToPx(10.0F)));

        // A fresh empty list backs the adapter first, so a network load can fill it in place.
        pendants = new ArrayList<>();
        adapter = new PendantAdapter(pendants, new PendantActionListener(this), false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(adapter);

        // Assumes pendantRepository is set and sectionNumber is a valid index into its categories.
        category = pendantRepository.categories.get(sectionNumber);
        List<PendantBean> children = category.getData();
        if (children != null && !children.isEmpty()) {
            pendants = children;
            adapter.setNewData(children);
        } else if (category.getId() == 0) {
            category.setData(pendantRepository.mainPendants);
            pendants = pendantRepository.mainPendants;
            adapter.setNewData(pendants);
        } else {
            fetchPartion();
        }
    }

    /**
     * 网络拉取分段普通贴纸、二级贴纸
     */
    private void fetchPartion() {
        // Sends a GET to the sticker list URL with the category id; PendantLoadCallback fills this
        // fragment from the response.
        com.lzy.okgo.request.base.Request request = new com.lzy.okgo.request.GetRequest<>(ApiUrls.getPasterListUrl());
        request.params("category_id", category.getId());
        request.execute(new PendantLoadCallback(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {

            // Get photo results returned from EasyPhotos

            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            //If the user has selected the original photo, if selected, will return true, otherwise return false.
            boolean selectedOrigin = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

            // Only request code 1 with RESULT_OK is handled; any other result is ignored.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (resultPhotos != null) {
                    PendantBean pendant;
                    // A local list of new stickers, separate from the pendants field, which
                    // PendantInsertCallback extends later.
                    List<PendantBean> pendants = new ArrayList<>();
                    int categoryId = category.getId();
                    Photo resultPhoto;
                    // Walks the results backwards, so picks A, B, C give the list C, B, A.
                    for (int i = resultPhotos.size() - 1; i >= 0; i--) {
                        resultPhoto = resultPhotos.get(i);
                        pendant = new PendantBean();
                        pendant.setName("自定义");
                        // Custom stickers get type 99 in category 0 and type 98 in any other
                        // category.
                        if (categoryId == 0) {
                            pendant.setType(99);
                        } else {
                            pendant.setType(98);
                        }
                        // The local file path is used for both the image and the URL.
                        pendant.setImage(resultPhoto.path);
                        pendant.setUrl(resultPhoto.path);
                        pendant.setCategory_id(category.getId());
                        pendants.add(pendant);
                    }
                    //在数据库事务中异步保存自定义贴纸，成功后插入列表
                    AbstractDaoSession session = App.daoSession;
                    AsyncSession executor = session.startAsyncSession();
                    // The listener runs on the main thread, so it can update the adapter directly.
                    executor.setListenerMainThread(new PendantInsertCallback(this, pendants));
                    PendantSaveRunnable runnable = new PendantSaveRunnable(this, pendants);
                    executor.runInTx(runnable);
                }
            }
        }
    }
}
