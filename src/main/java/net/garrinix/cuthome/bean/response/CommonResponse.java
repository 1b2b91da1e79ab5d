package net.garrinix.cuthome.bean.response;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 */
public class CommonResponse {

    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
