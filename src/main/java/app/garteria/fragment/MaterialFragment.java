/*
 * Shows one category of materials (photo or video, fore or background) in a RecyclerView with an
 * add footer. It has a browsing mode and an edit mode, where rows start checked according to
 * parentMaterial's relations. setMode must set the three flags before onCreateView, because the
 * view, the footer title and the first load are built only once and the root view is reused
 * afterwards. loadMaterials reads rows in a greenDAO async transaction and moves them into the
 * list shared with the adapter on the main thread. Picker results are added or swapped in
 * onActivityResult, and event 110 with a matching fore flag triggers a reload.
 */
package app.garteria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.start.BaseFragment;
import app.camera.ui.CameraViewTransformer;
import app.garteria.adapter.MaterialAdapter2;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.MaterialRealDao;
import net.garrinix.cuthome.bean.dao.MaterialRelationRealDao;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

/**
 * 素材列表
 */
public class MaterialFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public MaterialAdapter2 adapter;
    /**
     * Same list object the adapter was built with, so changing it and then calling a notify method
     * is how the adapter's rows change.
     */
    public List<MaterialBean> materials;
    public boolean isEditMode = false;
    public boolean isPhoto;
    public boolean isFore;
    public View addButtonView;
    public View rootView;

    /**
     * Row whose path a request-code-2 result replaces; it is checked against materials.size()
     * before use.
     */
    public int selectedIndex;

    /**
     * Material whose relations decide which rows start checked in edit mode; it is read without a
     * null check once an edit-mode load finds rows.
     */
    public MaterialBean parentMaterial;

    /**
     * Stores the section number in the arguments bundle under section_number.
     */
    public static MaterialFragment newInstance(int sectionNumber) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            getArguments().getInt("section_number");
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept. On later calls it is first detached from its
        // old parent, because a view that still has a parent cannot be added to a new container.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_material, container, false);
            recyclerView = rootView.findViewById(R.id.list_material);
            materials = new ArrayList<>();
            // The adapter receives the very list held in materials, so the clear and addAll in
            // loadMaterials are what it renders.
            adapter = new MaterialAdapter2(materials, new MaterialAdapterCallback(this));
            adapter.selectionMode = isEditMode;

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);

            // The footer row serves as the add button, and its title names the category chosen by
            // isPhoto and isFore.
            addButtonView = LayoutInflater.from(activity).inflate(R.layout.recycler_item_material2, null);
            ImageView folderIcon = addButtonView.findViewById(R.id.image_folder_icon);
            TextView titleText = addButtonView.findViewById(R.id.text_material_title);

            if (isPhoto) {
                if (isFore) {
                    titleText.setText("增加宣传图片");
                } else {
                    titleText.setText("增加背景图片");
                }
            } else {
                if (isFore) {
                    titleText.setText("增加宣传视频");
                } else {
                    titleText.setText("增加背景视频");
                }
            }

            // Full width and a fixed height of 100dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPx(100.0F));
            addButtonView.setLayoutParams(params);

            adapter.addFooterView(addButtonView);
            // In edit mode the footer becomes an empty-list notice: its text is replaced, the icon
            // is hidden and the whole footer stays hidden until loadMaterials finds no rows.
            if (isEditMode) {  //编辑模式
                if (isPhoto) {
                    if (isFore) {
                        titleText.setText("没有添加宣传图片");
                    } else {
                        titleText.setText("没有添加背景图片");
                    }
                } else {
                    if (isFore) {
                        titleText.setText("没有添加宣传素材");
                    } else {
                        titleText.setText("没有添加背景素材");
                    }
                }
                folderIcon.setVisibility(View.GONE);
                addButtonView.setVisibility(View.GONE); //编辑模式先隐藏增加按钮
            } else {
                LinearLayout container2 = addButtonView.findViewById(R.id.layout_add_material);
                container2.setOnClickListener(new ExportClickListener(this));
            }
            loadMaterials();
        }
        return rootView;
    }


    @Override
    public void onMessage(Message msg) {

    }

    /**
     * Rebuilds materials from the database by handing loadTask to the executor as a
     * TransactionRunnable. materials takes the loaded rows and the adapter is refreshed only when
     * operation.isCompletedSucessfully() returns true.
     */
    public final void loadMaterials() {
        AbstractDaoSession session = App.daoSession;
        Objects.requireNonNull(session);
        // The listener is set before runInTx so that this transaction's completion is delivered on
        // the main thread.
        AsyncSession executor = session.startAsyncSession();
        // The task fills its own list; the adapter's list is refilled only in the listener, on
        // the main thread.
        final List<MaterialBean> loaded = new ArrayList<>();
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (operation.isCompletedSucessfully()) {
                    materials.clear();
                    materials.addAll(loaded);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                // Only the browsing background list gets a built-in first entry, and only while
                // the matching preference does not mark it as removed. Its negative id is fixed
                // here: -90000 for the photo and -90001 for the video.
                if (!isEditMode && !isFore) { //非编辑模式，且是背景时，添加默认素材项目，类型根据是视频或图片不同
                    MaterialBean defaultMaterial = new MaterialBean();
                    if (isPhoto) {
                        boolean isDelete = (boolean) AppUtils.getPreference(activity, "lvmu_bg_image_delete", false);
                        if (!isDelete) { //没有删除默认背景图片，否则不再显示
                            defaultMaterial.set_id(-90000L);
                            defaultMaterial.setTitle("默认图片背景");
                            defaultMaterial.setIsForeType(0);
                            defaultMaterial.setIsPhoto(1);
                            defaultMaterial.setPath(CameraViewTransformer.titleText);
                            ArrayList<MaterialRelationBean> relations = new ArrayList<>();
                            relations.add(new MaterialRelationBean(Long.valueOf(-90000L), CameraViewTransformer.labelText));
                            relations.add(new MaterialRelationBean(Long.valueOf(-90001L), CameraViewTransformer.footerText));
                            defaultMaterial.setRelations(relations);
                            loaded.add(defaultMaterial);
                        }
                    } else {
                        boolean isDelete = (boolean) AppUtils.getPreference(activity, "lvmu_bg_video_delete", false);
                        if (!isDelete) { //没有删除默认背景视频，否则不再显示
                            defaultMaterial.set_id(-90001L);
                            defaultMaterial.setTitle("默认视频背景");
                            defaultMaterial.setIsForeType(0);
                            defaultMaterial.setIsPhoto(0);
                            defaultMaterial.setPath(CameraViewTransformer.subtitleText);
                            loaded.add(defaultMaterial);
                        }
                    }

                }
                List<MaterialBean> loadedMaterials = null;
                if (isEditMode) {  //编辑模式，加载素材，并勾选与父素材已关联的素材
                    MaterialRealDao.getInstance().clearCache();
                    if (isPhoto) {
                        // Photo lists filter by both the photo flag and the fore flag; the video
                        // branch uses the one-argument query with the fore flag only.
                        loadedMaterials = MaterialRealDao.getInstance().query(1, isFore ? 1 : 0);
                    } else {
                        loadedMaterials = MaterialRealDao.getInstance().query(isFore ? 1 : 0);
                    }
                    if (loadedMaterials == null || loadedMaterials.isEmpty()) {
                        // This runs on the async session's worker thread, so the visibility change
                        // is posted to the view's thread.
                        addButtonView.post(() -> addButtonView.setVisibility(View.VISIBLE)); //正在编辑素材列表的时候，如果没有数据，则显示出增加按钮
                    } else {  //编辑的素材列表有数据，则根据传进来的父素材关联信息，勾选各个对应的子素材
                        // A fore parent (type 1) stores its children in backSettingId, any other
                        // parent in foreSettingId. Example: a fore parent with a relation whose
                        // backSettingId is 7 marks the loaded child with id 7 as checked.
                        boolean isBack = (parentMaterial.getIsForeType() == 1);
                        List<MaterialRelationBean> relations = parentMaterial.getRelations();
                        if (relations != null && !relations.isEmpty()) {
                            for (MaterialBean child : loadedMaterials) {
                                for (MaterialRelationBean parent : relations) {
                                    Long childId = isBack ? parent.getBackSettingId() : parent.getForeSettingId();
                                    if (childId.equals(child.get_id())) {
                                        child.setChecked(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else { //非编辑模式，加载素材及其关联信息
                    // Browsing mode attaches to each row its relations for the current fore flag.
                    loadedMaterials = MaterialRealDao.getInstance().query(isPhoto ? 1 : 0, isFore ? 1 : 0);
                    if (loadedMaterials != null && !loadedMaterials.isEmpty()) {
                        for (MaterialBean material : loadedMaterials) {
                            List<MaterialRelationBean> relations = MaterialRelationRealDao.getInstance().query(isFore, material.get_id());
                            material.setRelations(relations);
                        }
                    }
                }
                // loaded ends up holding the default entry, if there is one, followed by the
                // database rows.
                if (loadedMaterials != null && !loadedMaterials.isEmpty()) {
                    loaded.addAll(loadedMaterials);
                }
            }
        };
        executor.runInTx(loadTask);
    }

    /**
     * Switches the adapter's selection mode on or off, asks it to reset checks, and hides the add
     * footer while selecting.
     */
    public void setSelectable(boolean selectable) {
        adapter.resetChecks = selectable;
        adapter.selectionMode = selectable;
        adapter.notifyDataSetChanged();
        addButtonView.setVisibility(selectable ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置素材的属性，通过传进来的参数设定当前列表的数据源是哪个范畴的
     * @param isPhoto 是否是图片，不是则是视频
     * @param isFore 是否是前景，不是则是后景
     * @param isEditMode 是否是编辑模式，不是则非编辑
     */
    public void setMode(boolean isPhoto, boolean isFore, boolean isEditMode) {
        this.isPhoto = isPhoto;
        this.isFore = isFore;

        this.isEditMode = isEditMode;
    }

    //加载选择添加素材
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);

        // Request 1 turns each picked photo into a new material of this list's category. The rows
        // appear at once and are saved afterwards in an async transaction; for example, 3 rows
        // plus 2 picks notifies an insert of 2 at index 3.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //选择图片增加成素材的结果处理
            if (resultPhotos != null) {
                final List<MaterialBean> subMaterials = new ArrayList<>();
                for (Photo photo : resultPhotos) {
                    MaterialBean material = new MaterialBean();
                    material.setIsPhoto(isPhoto ? 1 : 0);
                    material.setIsForeType(isFore ? 1 : 0);
                    material.setPath(photo.path);
                    subMaterials.add(material);
                }
                int start = this.materials.size();
                this.materials.addAll(subMaterials);
                this.adapter.notifyItemRangeInserted(start, subMaterials.size());
                AbstractDaoSession session = App.daoSession;
                Objects.requireNonNull(session);
                AsyncSession executor = session.startAsyncSession();
                executor.setListenerMainThread(new NoOpTransactionCallback(this));
                SaveMaterialsRunnable saveTask = new SaveMaterialsRunnable(this, subMaterials);
                executor.runInTx(saveTask);

            }
        }else if(requestCode == 2 && resultCode == Activity.RESULT_OK){  //更换素材时，处理更新后的结果
            if(resultPhotos!=null){
                // Request 2 replaces the file of the row at selectedIndex with the first picked
                // photo, and the database update runs synchronously here.
                Photo photo = resultPhotos.get(0);
                if(selectedIndex< materials.size()){
                    MaterialBean material = materials.get(selectedIndex);
                    material.setPath(photo.path);
                    adapter.notifyItemChanged(selectedIndex);  //更新adapter视图
                    App.daoSession.materialBeanDao.updateInTx(new MaterialBean[]{material}); //更新数据库中的素材数据
                    // Relations carry the fore material's path, so changing a fore material's file
                    // rewrites the path on each of its relations.
                    if(isFore){ //如果是前景素材，同步更新数据库中对应关联信息的路径
                        List<MaterialRelationBean> relations = material.getRelations();
                        for(MaterialRelationBean relation:relations){
                            relation.setPath(material.getPath());
                        }
                        App.daoSession.materialRelationBeanDao.updateInTx(relations);
                    }

                }
            }
        }
    }

    // 收到素材变更事件时，刷新素材列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent<Object> event) {
        // Event 110 is posted after relations are configured or a product is deleted. The list
        // reloads only when the event's Boolean matches its own isFore, and the cast needs data to
        // be a non-null Boolean.
        if(event.type == 110){
            if((Boolean)event.data==isFore){ //当事件参数数据传过来的是跟当前列表相同的范畴，则刷新本列表
                loadMaterials();
            }
        }
    }

}
