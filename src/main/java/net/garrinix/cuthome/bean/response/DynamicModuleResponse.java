package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.DynamicModule;

import java.util.List;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data is the module list of one group.
 */
public class DynamicModuleResponse {

    private int error_code;
    private String msg;
    private List<DynamicModule> data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DynamicModule> getData() {
        return data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DynamicModule> data) {
        this.data = data;
    }
}
