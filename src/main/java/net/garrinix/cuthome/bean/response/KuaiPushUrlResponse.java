package net.garrinix.cuthome.bean.response;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * pushUrl and liveStreamName are the Kuaishou push address.
 */
public class KuaiPushUrlResponse {

    private int error_code;
    private String msg;
    private String pushUrl;
    private String liveStreamName;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getLiveStreamName() {
        return liveStreamName;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setLiveStreamName(String liveStreamName) {
        this.liveStreamName = liveStreamName;
    }
}
