package net.garrinix.cuthome.bean.response;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * data holds the counts shown above the QR list (as text) and the follow limit for uploads.
 */
public class QrCodeCountResponse {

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

        private int followLimit;
        private String totalCount;
        private String todayCount;
        private String followCount;

        public int getFollowLimit() {
            return followLimit;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public String getTodayCount() {
            return todayCount;
        }

        public String getFollowCount() {
            return followCount;
        }

        public void setFollowLimit(int followLimit) {
            this.followLimit = followLimit;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public void setTodayCount(String todayCount) {
            this.todayCount = todayCount;
        }

        public void setFollowCount(String followCount) {
            this.followCount = followCount;
        }
    }
}
