package com.zenrovo.sdk.model;

import androidx.annotation.Keep;

/**
 * The message and the show-toast flag for each init status (InitReporter.reportStatus). The
 * server sends one in the authorisation response (parsed by Gson, so the fields keep the JSON
 * names); NativeToast is the local one used by the offline init.
 */
@Keep
public class MtToast {

    /** Status 1: authorised. */
    private String s;
    private boolean ss;
    /** Status 2: authorised with a warning. */
    private String t;
    private boolean st;
    /** Status -1: key refused. */
    private String ik;
    private boolean sik;
    /** Status -2: package refused. */
    private String ip;
    private boolean sip;
    /** Status -3: network check failed. */
    private String in;
    private boolean sin;
    /** Status -4: key expired. */
    private String ok;
    private boolean sok;
    /** Status -5: time check failed. */
    private String it;
    private boolean sit;
    /** Status -6: model resources unusable. */
    private String im;
    private boolean sim;
    /** Status -7: app key refused. */
    private String iak;
    private boolean siak;
    /** Status -8: SDK version too old. */
    private String lv;
    private boolean slv;

    public static final MtToast NativeToast = new MtToast();

    static {
        NativeToast.s = "授权成功";
        NativeToast.ss = false;
        NativeToast.t = "授权即将过期";
        NativeToast.st = true;
        NativeToast.ik = "美颜授权码无效";
        NativeToast.sik = true;
        NativeToast.ip = "应用包名与美颜授权不符";
        NativeToast.sip = true;
        NativeToast.in = "美颜授权网络校验失败";
        NativeToast.sin = true;
        NativeToast.ok = "美颜授权已过期";
        NativeToast.sok = true;
        NativeToast.it = "美颜授权时间校验失败";
        NativeToast.sit = true;
        NativeToast.im = "美颜模型资源无效";
        NativeToast.sim = true;
        NativeToast.iak = "美颜AppKey无效";
        NativeToast.siak = true;
        NativeToast.lv = "美颜SDK版本过低";
        NativeToast.slv = true;
    }

    public String getS() {
        return s;
    }

    public boolean isSs() {
        return ss;
    }

    public String getT() {
        return t;
    }

    public boolean isSt() {
        return st;
    }

    public String getIk() {
        return ik;
    }

    public boolean isSik() {
        return sik;
    }

    public String getIp() {
        return ip;
    }

    public boolean isSip() {
        return sip;
    }

    public String getIn() {
        return in;
    }

    public boolean isSin() {
        return sin;
    }

    public String getOk() {
        return ok;
    }

    public boolean isSok() {
        return sok;
    }

    public String getIt() {
        return it;
    }

    public boolean isSit() {
        return sit;
    }

    public String getIm() {
        return im;
    }

    public boolean isSim() {
        return sim;
    }

    public String getIak() {
        return iak;
    }

    public boolean isSiak() {
        return siak;
    }

    public String getLv() {
        return lv;
    }

    public boolean isSlv() {
        return slv;
    }
}
