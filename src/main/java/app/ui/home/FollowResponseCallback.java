/*
 * Handles the server reply to a follow report: when the JSON parses and error_code is 0, the
 * current QR code's follow count goes up by one and the grid is redrawn; any other reply is
 * ignored.
 */
package app.ui.home;

import app.util2.GsonHelper;

import net.garrinix.cuthome.bean.response.CommonResponse;

public class FollowResponseCallback extends com.lzy.okgo.callback.StringCallback {
	public final QrCodeFragment fragment;

	public FollowResponseCallback(QrCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(com.lzy.okgo.model.Response<String> response) {
		CommonResponse bean = GsonHelper.fromJson(response.body(), CommonResponse.class);
		if (null == bean) {
			return;
		}
		int errorCode = bean.getError_code();
		if (errorCode != 0) {
			return;
		}

		fragment.currentQrCode.setFollow_count(fragment.currentQrCode.getFollow_count() + 1);
		fragment.adapter.notifyDataSetChanged();
		String msg = bean.getMsg();
		if (null == msg || msg.isEmpty()) {
		}
	}
}
