/*
 * Brings parentMaterial's relations in line with the checked state of the fragment's rows, writing
 * each change straight to the relation DAO. An unchecked row loses its matching relation, both in
 * the database and in the parent's list. A checked row with no relation gets a new one inserted.
 * The list from getRelations is changed in place, so the parent material stays in step with the
 * database without a reload.
 */
package app.garteria.fragment;

import java.util.Iterator;
import java.util.List;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialBean;
import net.garrinix.cuthome.modul.lvmu.bean.MaterialRelationBean;

public class RelationSyncTask implements Runnable {

    public final MaterialFragment fragment;

    public RelationSyncTask(MaterialFragment materialFragment) {
        fragment = materialFragment;
    }

    @Override
    public void run() {
        List<MaterialRelationBean> relations = fragment.parentMaterial.getRelations();
        //父素材是前景时，子素材对应关联中的后景ID，否则对应前景ID
        boolean isBack = (fragment.parentMaterial.getIsForeType() == 1);
        for (MaterialBean child : fragment.materials) {
            if (!child.isChecked()) { //如果该子素材是非选中状态，则删除关联数据
                for (MaterialRelationBean parent : relations) {
                    Long parentId = isBack ? parent.getBackSettingId() : parent.getForeSettingId();
                    // Removal is followed by break, so the for-each never continues over the list
                    // it just changed.
                    if (parentId.equals(child.get_id())) {
                        App.daoSession.materialRelationBeanDao.delete(parent);
                        relations.remove(parent);
                        break;
                    }
                }
            } else { //当前的子素材是选中状态，如果还没有关联数据则新增
                // isUsed stays true only when no relation already points at this child, which is
                // the case where a new relation is needed.
                boolean isUsed = true;
                for (MaterialRelationBean parent : relations) {
                    Long parentId = isBack ? parent.getBackSettingId() : parent.getForeSettingId();
                    if (parentId.equals(child.get_id())) {
                        isUsed = false;
                        break;
                    }
                }
                if (isUsed) {
                    MaterialRelationBean newRelation = new MaterialRelationBean();
                    // The child goes on the side opposite the parent, and the path is always the
                    // fore material's: the parent's path when the parent is fore, the child's
                    // otherwise.
                    if (isBack) {
                        newRelation.setBackSettingId(child.get_id());
                        newRelation.setForeSettingId(fragment.parentMaterial.get_id());
                        newRelation.setPath(fragment.parentMaterial.getPath());
                    } else {
                        newRelation.setForeSettingId(child.get_id());
                        newRelation.setBackSettingId(fragment.parentMaterial.get_id());
                        newRelation.setPath(child.getPath());
                    }
                    relations.add(newRelation);
                    App.daoSession.materialRelationBeanDao.insertOrReplace(newRelation);
                }
            }

        }
    }
}
