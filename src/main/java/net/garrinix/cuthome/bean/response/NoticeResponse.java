package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.NoticeBean;

import java.util.List;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data holds the notices and the icon shown with them.
 */
public class NoticeResponse {

    private int error_code;
    private String msg;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NoticeBean> data;
        private String iconUrl;

        public List<NoticeBean> getData() {
            return data;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setData(List<NoticeBean> data) {
            this.data = data;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
