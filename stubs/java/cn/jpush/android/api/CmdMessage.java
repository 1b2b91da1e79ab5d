// Stand-in for the JPush command result type; the app only logs it.
package cn.jpush.android.api;

public class CmdMessage {
}
