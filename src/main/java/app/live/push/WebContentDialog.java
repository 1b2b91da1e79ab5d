package app.live.push;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.widget.WebViewLayout;

import app.util.AppUtils;

/**
 * Bottom dialog showing a web page (platform tutorials, the Douyin guide). Closing the page closes
 * the dialog. With confirm set, the title bar gets a button that picks Douyin as the push platform.
 */
public class WebContentDialog extends DialogFragment {
    public WebViewLayout webViewLayout;
    public String url;
    public String title;
    public boolean confirm;
    public boolean pageTitle;

    /**
     * @param title     fixed title, or null
     * @param confirm   shows the button that selects Douyin (DouyinPlatformListener)
     * @param pageTitle shows the loaded page's own title
     */
    public static WebContentDialog newInstance(String url, String title, boolean confirm, boolean pageTitle) {
        WebContentDialog dialog = new WebContentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("confirm", confirm);
        bundle.putBoolean("pageTitle", pageTitle);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
            confirm = getArguments().getBoolean("confirm");
            pageTitle = getArguments().getBoolean("pageTitle");
        }
        this.setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webViewLayout = new WebViewLayout(requireContext(), null);
        webViewLayout.setUpdateTitle(pageTitle);
        if (title != null) {
            webViewLayout.setTitleText(title);
        }
        webViewLayout.setWebViewCallBack(new WebViewCloseListener(this));
        if (confirm) {
            webViewLayout.showRetryView("确定", new DouyinPlatformListener(this));
        }
        if (url != null) {
            webViewLayout.getWebView().loadUrl(url);
        }
        return webViewLayout;
    }

    /**
     * Same window as PushConfigDialog: at the bottom, full width, 70% of the screen height.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.windowAnimations = R.style.AnimBottom;
        attributes.height = (int) (AppUtils.getScreenHeight(requireActivity()) * 0.7);
        window.setAttributes(attributes);
    }
}
