package net.garrinix.cuthome.bean.response;

/**
 * The server's envelope: error_code 0 is success, 403 an expired token; msg is the text to show.
 * result is true when the number needs an invite code.
 */
public class ValidMobileResponse {

    private int error_code;
    private String msg;
    private boolean result;

    public int getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
