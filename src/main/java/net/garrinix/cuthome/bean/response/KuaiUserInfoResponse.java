package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.KuaiUserInfoBean;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data is the Kuaishou account.
 */
public class KuaiUserInfoResponse {

    private int error_code;
    private String msg;
    private KuaiUserInfoBean data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public KuaiUserInfoBean getData() {
        return data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(KuaiUserInfoBean data) {
        this.data = data;
    }
}
