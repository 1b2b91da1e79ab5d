/*
 * Handles JPush callbacks: most of them only log or pass straight to the library's default
 * handling. The real work is in onNotifyMessageOpened, which parses the notification's extras JSON
 * into a JPushNotificationResponse and reads its payload type and path. It then starts a stack of
 * activities for the type: a web page, the browser, the "circle" tab (optionally with a live
 * player), or the "mine" tab (optionally with the feedback page or login). Any missing or
 * unparsable piece falls back to super.onNotifyMessageOpened. The circle branch also posts a
 * MsgEvent of type 107 on the default EventBus.
 */
package net.garrinix.cuthome.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.config.ApiUrls;
import app.util2.GsonHelper;
import app.util2.LogUtil2;
import app.util2.MiscUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.bean.response.JPushNotificationResponse;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.LoginActivity;
import net.garrinix.cuthome.ui.activity.MainTabActivity;
import net.garrinix.cuthome.ui.activity.WebActivity;
import net.garrinix.cuthome.ui.activity.WebPlayerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * JPush消息接收器
 */
public class DYPushMessageReceiver extends JPushMessageReceiver {
	/**
	 * Custom (in-app) messages are only logged. Nothing is shown or stored for them.
	 */
	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		LogUtil2.log("PushMessageReceiver",
			"[onMessage] " + customMessage);
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage message) {
		LogUtil2.log("PushMessageReceiver",
			"[onNotifyMessageArrived] " + message);
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
		LogUtil2.log("PushMessageReceiver",
			"[onNotifyMessageDismiss] " + message);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage message) {
		LogUtil2.log("PushMessageReceiver",
			"[onNotifyMessageOpened] " + message);
		// Each guard below hands a notification it cannot route back to the library's default open
		// handling and stops. It checks in order: no message, no extras, extras that do not parse,
		// no payload, empty type, empty path.
		if (message == null) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		String data = message.notificationExtras;
		if (data == null || data.isEmpty()) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		//尝试处理通知
		JPushNotificationResponse response = GsonHelper.fromJson(data, JPushNotificationResponse.class);
		// A null result means the extras string could not be turned into a response object.
		if (response == null) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		JPushNotificationResponse.PayloadBean payload = response.getPayload();
		if (payload == null) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		String type = payload.getType();
		if (type == null || type.isEmpty()) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		String path = payload.getPath();
		if (path == null || path.isEmpty()) {
			super.onNotifyMessageOpened(context, message);
			return;
		}
		// Exceptions thrown while building or starting intents are printed and then fall through
		// to the default handling at the end. Types other than "1" to "4" match no branch and
		// reach that default handling directly.
		try {
			if (type.equals("1")) {
				//1@url 打开应用并加载url
				Intent intentMain = new Intent(context, MainTabActivity.class);
				// The context here is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
				// to start an activity from such a context. startActivities stacks the array in
				// order, so going back from WebActivity lands on the main screen.
				intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Intent intentUrl = new Intent(context, WebActivity.class);
				intentUrl.putExtra("url", path);
				context.startActivities(new Intent[]{intentMain, intentUrl});
				return;
			} else if (type.equals("2")) {
				//2@url 打开浏览器
				Intent intentMain = new Intent(context, MainTabActivity.class);
				intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The browser intent has no target class. The system resolves ACTION_VIEW for the
				// path as a URI, for example an http address.
				Intent intentBrowser = new Intent();
				intentBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intentBrowser.setAction("android.intent.action.VIEW");
				intentBrowser.setData(Uri.parse(path));
				context.startActivities(new Intent[]{intentMain, intentBrowser});
				return;
			} else if (type.equals("3") || type.equals("4")) {
				//3@pathPager 打开应用并跳转至指定标签页
				//4@livename livebean 打开应用并加载一个直播直播
				String[] pathArrays = path.split("/");
				if (pathArrays.length > 0 && pathArrays[0] != null) {
					if (pathArrays[0].equals("circle")) {
						// 打开"圈子"
						Intent intentMain = new Intent(context, MainTabActivity.class);
						intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						//组装需要开启页面的信息
						Bundle extras = new Bundle();
						extras.putString("jump_type", "circle");
						//"圈子"里有一级标签，所以或取一级标签页信息
						if (pathArrays.length > 1 && pathArrays[1] != null) {
							extras.putString("jump_type_pager", pathArrays[1]);
						}
						// The tab and sub-tab choice travels to MainTabActivity inside one bundle
						// under the "EXTRA_BUNDLE_Notification" key.
						intentMain.putExtra("EXTRA_BUNDLE_Notification", extras);
						LiveBean liveBean = payload.getLive();
						// The live player is added only for type "4" with a live bean present.
						// Type "3", or type "4" without a bean, opens only the main screen.
						if (liveBean != null && type.equals("4")) {
							//直播类型4，跳转到web播放器页
							Intent intentWeb = new Intent(context, WebPlayerActivity.class);
							// WebPlayerActivity is given a list, so the single bean is wrapped in
							// a one-element ArrayList. That list is serializable, so it can go
							// into the intent as an extra.
							ArrayList<LiveBean> liveList = new ArrayList<>();
							liveList.add(liveBean);
							intentWeb.putExtra("liveBeanList", liveList);
							intentWeb.putExtra("category", "");
							context.startActivities(new Intent[]{intentMain, intentWeb});
						} else {
							//否则只打开主界面
							context.startActivity(intentMain);
						}
						// Besides the launch, the same extras are posted as event type 107 on the
						// default EventBus, for any subscriber to act on.
						MsgEvent<Bundle> msgEvent = new MsgEvent<>();
						msgEvent.type = 107;
						msgEvent.data = extras;
						EventBus.getDefault().post(msgEvent);
					} else if (pathArrays[0].equals("mine")) {
						// 打开"我的"
						Intent intentMain = new Intent(context, MainTabActivity.class);
						intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						//跳转到"我的反馈"
						if (pathArrays.length > 1 && pathArrays[1] != null && pathArrays[1].equals("feedback")) {
							boolean isLogin = false;
							// The user counts as logged in only when App.userInfo exists and has a
							// non-empty user id. Otherwise the login screen is stacked on top of
							// the main screen instead of the feedback page.
							if (App.userInfo != null) {
								String userID = App.userInfo.getUser_id();
								if (userID != null && !userID.isEmpty()) {
									//获取用户信息
									String nickname = App.userInfo.getNickname();
									String mobile = App.userInfo.getMobile();
									//获取设备版本信息
									String make = Build.MANUFACTURER;
									String model = Build.MODEL;
									String systemVerName = "设备信息未获取到";
									int systemApi = Build.VERSION.SDK_INT;
									String appVersion = MiscUtils.getVersionName();
									try {
										// The device string is maker, model, then API level and
										// app version in parentheses. For example maker "M", model
										// "X", API 33 and version "2.0" give "M X(33 2.0)".
										systemVerName = make + " " + model + "(" + systemApi + " " + appVersion + ")";
									} catch (Exception ignored) {
									}
									//构造反馈页
									Intent intentFeedback = new Intent(context, WebActivity.class);
									intentFeedback.putExtra("title", "问题反馈");
									// The feedback page URL carries the user id, nickname, mobile
									// number and the device string.
									String url = ApiUrls.buildFeedbackUrl(userID, nickname, mobile, systemVerName);
									intentFeedback.putExtra("url", url);
									context.startActivities(new Intent[]{intentMain, intentFeedback});
									isLogin = true;
								}
							}
							if (!isLogin) {
								Intent intentLogin = new Intent(context, LoginActivity.class);
								context.startActivities(new Intent[]{intentMain, intentLogin});
							}
						} else {
							context.startActivity(intentMain);
						}
					}
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onNotifyMessageOpened(context, message);
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		LogUtil2.log("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
	}

	@Override
	public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
		// This callback runs the library's default handling first and then logs the switch state
		// and its source.
		super.onNotificationSettingsCheck(context, isOn, source);
		LogUtil2.log("PushMessageReceiver",
			"[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
	}

	@Override
	public void onConnected(Context context, boolean isConnected) {
		LogUtil2.log("PushMessageReceiver",
			"[onConnected] " + isConnected);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// The alias, mobile-number and tag results are only handed to the library defaults, with
		// no app handling.
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		LogUtil2.log("PushMessageReceiver",
			"[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onRegister(Context context, String s) {
		LogUtil2.log("PushMessageReceiver",
			"[onRegister] " + s);
	}
}
