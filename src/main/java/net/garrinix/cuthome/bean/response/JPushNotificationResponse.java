package net.garrinix.cuthome.bean.response;

import net.garrinix.cuthome.bean.LiveBean;

/**
 * The extras of a push notification: payload says what to open (type, a page path or a live).
 */
public class JPushNotificationResponse {

    private PayloadBean payload;

    public PayloadBean getPayload() {
        return payload;
    }

    public void setPayload(PayloadBean payload) {
        this.payload = payload;
    }

    public static class PayloadBean {

        private String type;
        private String path;
        private LiveBean live;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        public LiveBean getLive() {
            return live;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setLive(LiveBean live) {
            this.live = live;
        }
    }
}
