// Stand-in for the Tencent ad SDK (GDT) error object passed to onNoAD.
package com.qq.e.comm.util;

public class AdError {

    public final int errorCode;
    public final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
