/*
 * Wraps a list of pendant categories with an integer error code; data stays null until set, so
 * readers check both error_code and null before use.
 */
package net.garrinix.cuthome.modul.lvmu.bean;

import java.util.List;

public class PendantCategoryResponse {

    private int error_code;
    private List<PendantCategoryBean> data;

    public List<PendantCategoryBean> getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public void setData(List<PendantCategoryBean> data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }
}
