/*
 * Deletes a product once the user confirms the text dialog. The database work runs in a greenDAO
 * async transaction, and the UI updates run in a main-thread completion listener. For each of the
 * product's materials the task removes the product-material join row. For a product imported from
 * a file with a non-empty folder path, it also removes the material, its relations and the fore
 * materials they point to. After success the folder contents are removed, the product leaves the
 * dialog's list, the adapter refreshes and event 110 tells material lists to reload.
 */
package app.garteria.fragment;

import app.garteria.adapter.ExpandableAdapterBase;
import app.garteria.panel.TextInputDialog;
import app.util2.ToastUtils;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.dao.MaterialRealDao;
import net.garrinix.cuthome.bean.dao.MaterialRelationRealDao;
import net.garrinix.cuthome.bean.dao.ProductDao;
import net.garrinix.cuthome.bean.dao.ProductJoinMaterialDao;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductBean;
import net.garrinix.cuthome.modul.lvmu.bean.ProductJoinMaterialBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.async.AsyncSession;

public class ProductDeleter implements TextInputDialog.OnTextConfirmListener {

    public final ProductHolderCallback parentHolder;
    /**
     * Index into the dialog's products list, read when confirm fires.
     */
    public final int position;
    public final ExpandableAdapterBase itemAdapter;

    public ProductDeleter(ProductHolderCallback holder, int position, ExpandableAdapterBase itemAdapter) {
        this.parentHolder = holder;
        this.position = position;
        this.itemAdapter = itemAdapter;
    }

    @Override
    public void onConfirm(String text) {
        // The product is read once here and captured by both the task and the listener, so both
        // act on the same object.
        final ProductBean product = parentHolder.fragment.products.get(position);
        final String dirPath = product.getFileDirPath();
        AbstractDaoSession session = App.daoSession;
        Objects.requireNonNull(session);
        AsyncSession executor = session.startAsyncSession();
        executor.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation task) {
                if (task.isCompletedSucessfully()) {
                    // Folder contents are deleted only after task.isCompletedSucessfully() is true, and only for a
                    // file-imported product with a non-empty folder path.
                    if (product.getIsFromFile() && !dirPath.equals("")) {
                        boolean success = AppUtils.deleteFolderContents(dirPath);
                        if (success) {
                            ToastUtils.showShortToast(parentHolder.fragment.getActivity(), "文件夹删除成功");
                        }
                    }
                    // The list the adapter reads is only changed here, on the UI thread.
                    parentHolder.fragment.products.remove(product);
                    itemAdapter.refresh();
                    parentHolder.fragment.reloadProducts();
                    MsgEvent<Boolean> event = new MsgEvent<>();
                    event.type = 110;
                    event.data = parentHolder.fragment.isShown;
                    EventBus.getDefault().post(event);

                }
            }
        });
        Runnable deleteTask = new Runnable() {
            @Override
            public void run() {
                List<MaterialBean> parentMaterialList = product.getMaterialBeanList();
                List<ProductJoinMaterialBean> productJoinMaterials = ProductJoinMaterialDao.getInstance().query(product.get_id());
                for(MaterialBean material: parentMaterialList) {
                    for (ProductJoinMaterialBean joinEntity : productJoinMaterials) {
                        if (joinEntity.getMaterialId().equals(material.get_id())) {
                            AbstractDao joinDao = App.daoSession.productJoinMaterialBeanDao;
                            joinDao.delete(joinEntity);
                            // The matched join row is removed from the list and the loop breaks at
                            // once, so the for-each never continues over a changed list and later
                            // materials cannot match that row again.
                            productJoinMaterials.remove(joinEntity);
                            break;
                        }
                    }
                    if (product.getIsFromFile() && !dirPath.equals("")) {
                        // Relations in which this material is the background side; each one's
                        // foreSettingId names a fore material that is deleted with it.
                        List<MaterialRelationBean> relations = MaterialRelationRealDao.getInstance().query(false,material.get_id());
                        List<MaterialBean> fores = new ArrayList<>();
                        for(MaterialRelationBean relation:relations){
                            Long foreId = relation.getForeSettingId();
                            MaterialBean fore = MaterialRealDao.getInstance().querryById(foreId.longValue());
                            fores.add(fore);
                        }
                        App.daoSession.materialRelationBeanDao.deleteInTx(relations);
                        //文件导入的产品：删除关联关系、关联的前景素材及素材本身
                        App.daoSession.materialBeanDao.deleteInTx(fores);
                        AbstractDao materialDao = App.daoSession.materialBeanDao;
                        materialDao.delete(material);
                        // After the bulk deletes, the session and each DAO drop their attached
                        // entities, so later reads load from the database rather than returning
                        // deleted cached objects.
                        App.daoSession.clear();
                        App.daoSession.productBeanDao.detachAll();
                        App.daoSession.productJoinMaterialBeanDao.detachAll();
                        App.daoSession.materialBeanDao.detachAll();
                        App.daoSession.materialRelationBeanDao.detachAll();
                    }
                }
                // The product is deleted inside the task body; it is taken out of the list in the
                // callback, on the UI thread.
                ProductDao.getInstance().delete(product);
            }
        };
        executor.runInTx(deleteTask);
        // The dialog is dismissed right after the work is queued, without waiting for the result.
        parentHolder.fragment.deleteDialog.dismiss();
    }
}
