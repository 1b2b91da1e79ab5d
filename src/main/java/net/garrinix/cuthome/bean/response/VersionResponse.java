package net.garrinix.cuthome.bean.response;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * hasNew is 1 when a newer version exists, data describes it.
 */
public class VersionResponse {

    private int error_code;
    private String msg;
    private int hasNew;
    private DataBean data;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public int getHasNew() {
        return hasNew;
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

    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int type;
        private int is_force;
        private String version;
        private String title;
        private String update_log;
        private String url;

        public int getType() {
            return type;
        }

        public int getIs_force() {
            return is_force;
        }

        public String getVersion() {
            return version;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public String getUrl() {
            return url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
