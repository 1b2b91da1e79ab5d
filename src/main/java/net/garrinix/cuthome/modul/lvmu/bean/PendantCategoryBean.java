/*
 * Groups pendant entries under a category id and name.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.List;

public class PendantCategoryBean {
    private int id;
    private String category_name;
    /**
     * Null until setData is called, since neither constructor fills it; callers iterating getData
     * must handle null.
     */
    private List<PendantBean> data;

    public PendantCategoryBean(int id, String category_name ) {
        this.id = id;
        this.category_name = category_name;
    }

    public PendantCategoryBean() {
    }

    public String getCategory_name() {
        return this.category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<PendantBean> getData() {
        return this.data;
    }

    public void setData(List<PendantBean> data) {
        this.data = data;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
