package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.LiveBean;

import java.util.List;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data is one page of lives, count the total on the server.
 */
public class LiveResponse {

    private int error_code;
    private String msg;
    private List<LiveBean> data;
    private int count;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public List<LiveBean> getData() {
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

    public void setData(List<LiveBean> data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
