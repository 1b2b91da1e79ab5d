/*
 * Builds the server endpoint strings from one base address: each getter concatenates BASE_URL with
 * a fixed path, and buildFeedbackUrl assembles a query string from optional values, URL-encoding
 * them through encodeParam.
 */
package app.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 统一管理所有url地址
 */
@SuppressWarnings("WeakerAccess")
public class ApiUrls {

    public static String BASE_URL = "https://api.sample-app.example";
    /**
     * The builder methods read BASE_URL on every call.
     */
    public static String getDistributionUrl() {
        // The result ends with "user_id=", so the caller appends the id itself.
        return BASE_URL + "/index.php/distribution?user_id=";
    }

    public static String buildPageUrl(String pageKey) {
        // pageKey is appended as given, without URL encoding.
        return BASE_URL + "/v1/page/page_key/" + pageKey;
    }

    /**
     * user_id is always appended, even when null. The other values are added only when they are
     * non-null and non-empty, URL-encoded. For example ("7", "", "138", null) gives
     * BASE_URL/v1/feedback?user_id=7&mobile=138.
     */
    public static String buildFeedbackUrl(String user_id, String nick_name, String mobile, String model_name) {
        // Plain string concatenation turns a null user_id into the text "null" in the query.
        String url = "/v1/" + "feedback" + "?user_id=" + user_id;
        if (null != nick_name && !nick_name.isEmpty()) {
            url += "&nick_name=" + encodeParam(nick_name);
        }

        if (null != mobile && !mobile.isEmpty()) {
            url += "&mobile=" + encodeParam(mobile);
        }

        if (null != model_name && !model_name.isEmpty()) {
            url += "&model=" + encodeParam(model_name);
        }

        return BASE_URL + url;
    }

    /**
     * URLEncoder uses form encoding, so a space becomes "+"; UTF-8 is a charset every Java runtime
     * must support, so the checked exception is only rethrown unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The remaining getters join BASE_URL, the "/v1/" prefix and a fixed endpoint name, with no
     * query string.
     */
    public static String getZhiboListUrl() {
        return BASE_URL + "/v1/" + "getZhiboList";
    }

    public static String getNavListUrl() {
        return BASE_URL + "/v1/" + "getNavList";
    }

    public static String getVersionUrl() {
        return BASE_URL + "/v1/" + "getVersion";
    }

    public static String getSlideListUrl() {
        return BASE_URL + "/v1/" + "getSlideList";
    }

    public static String getPasterCategoriesUrl() {
        return BASE_URL + "/v1/" + "getPasterCategories";
    }

    public static String getPasterListUrl() {
        return BASE_URL + "/v1/" + "getPasterList";
    }

    public static String getSendSmsUrl() {
        return BASE_URL + "/v1/" + "sendSMS";
    }

    public static String getUpdateUserUrl() {
        return BASE_URL + "/v1/" + "updateUser";
    }

    public static String getMsgListUrl() {
        return BASE_URL + "/v1/" + "getMsgList";
    }
}
