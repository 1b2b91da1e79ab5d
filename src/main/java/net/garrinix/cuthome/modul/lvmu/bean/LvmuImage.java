/*
 * Describes an image by path and type, together with a mutable list of MaterialRelationBean links.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.ArrayList;
import java.util.List;

public class LvmuImage {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_NORMAL = 1;

    private String path;
    private int type;
    /**
     * Starts as an empty list, so getRelations is non-null unless setRelations passes null; the
     * getter returns this same list, so callers adding to it change the image directly.
     */
    private List<MaterialRelationBean> relations = new ArrayList<>();

    public LvmuImage(String path,int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public List<MaterialRelationBean> getRelations() {
        return relations;
    }

    public int getType() {
        return type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRelations(List<MaterialRelationBean> relations) {
        this.relations = relations;
    }

    public void setType(int type) {
        this.type = type;
    }
}
