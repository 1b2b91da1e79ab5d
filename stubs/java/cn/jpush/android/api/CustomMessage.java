// Stand-in for the JPush custom (in-app) message type; the app only logs it.
package cn.jpush.android.api;

public class CustomMessage {
}
