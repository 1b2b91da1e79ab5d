// Stand-in for the JPush notification message handed to JPushMessageReceiver; it carries the
// notification's extras (a JSON string) that the app reads.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
