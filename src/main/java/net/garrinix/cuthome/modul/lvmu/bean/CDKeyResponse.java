package net.garrinix.cuthome.modul.lvmu.bean;

/**
 * The reply of queryCard: error_code 0 is success, and result tells whether the phone number's
 * activation card is valid.
 */
public class CDKeyResponse {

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
