package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.QrCodeBean;

import java.util.List;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data is one page of QR cards, count the total on the server.
 */
public class QrCodeResponse {

    private int error_code;
    private String msg;
    private List<QrCodeBean> data;
    private int count;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<QrCodeBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<QrCodeBean> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
