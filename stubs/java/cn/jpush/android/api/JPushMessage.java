// Stand-in for the JPush alias/tag operation result type; the app only hands it back to the base
// receiver.
package cn.jpush.android.api;

public class JPushMessage {
}
