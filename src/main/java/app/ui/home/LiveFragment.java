/*
 * Shows a live stream in a PlayerWebView, with a blurred cover image, using the LiveBean passed in
 * the fragment arguments. onCreate reads the bean, and onCreateView loads the cover through Glide
 * and the stream URL into the web view. When the base fragment reports a visibility change, the
 * web view's visible flag is flipped and the page's pauseVideo or resumeVideo JavaScript function
 * is called. The page is therefore expected to define both functions.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.Objects;

import app.promo.AppUtils;
import app.start.BaseFragment;
import app.util2.LogUtil2;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.LiveBean;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.widget.PlayerWebView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class LiveFragment extends BaseFragment {

    /**
     * The null check covers calls that arrive before onCreateView has found the web view.
     */
    @Override
    public void onHidden() {
        LogUtil2.log("PlayerWebView：onInvisible()");
        if (webView != null) {
            webView.visible = false;
            LogUtil2.log("PlayerWebView：pauseVideo()");
            webView.loadUrl("javascript:pauseVideo()");
        }
    }

    @Override
    public void onVisible() {
        LogUtil2.log("PlayerWebView：onVisible()");
        if (webView != null) {
            webView.visible = true;
            LogUtil2.log("PlayerWebView：resumeVideo()");
            webView.loadUrl("javascript:resumeVideo()");
        }
    }

    public PlayerWebView webView;
    public LiveBean liveBean;
    public View rootView;
    public RelativeLayout liveLayout;
    public ImageView coverImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            int sectionNumber = getArguments().getInt("section_number");
            liveBean = (LiveBean) getArguments().getSerializable("liveBean");

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.live_layout, viewGroup, false);
        liveLayout = rootView.findViewById(R.id.rl_live);
        coverImage = rootView.findViewById(R.id.iv_cover);
        webView = rootView.findViewById(R.id.webView);
        // Copies the fragment's current visibility, so a view created while the fragment is hidden
        // starts with the flag false.
        webView.visible = visible;

        if (liveBean != null) {
            webView.setLiveBean(liveBean);
            // Center-crops first and then blurs. In the wasabeef BlurTransformation, 14 is the
            // blur radius and 12 the sampling factor.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(14, 12)));
            String url = liveBean.getImg();
            // Falls back to the avatar when the bean has no cover image, whether the image is null
            // or empty.
            if (url == null || url.isEmpty()) {
                url = liveBean.getAvatar();
            }
            // Glide.with(Fragment) needs an attached fragment. This check throws a
            // NullPointerException with this message when getContext() is null.
            Objects.requireNonNull(getContext(),
                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
            RequestManager requestBuilder2 = Glide.with(this);
            requestBuilder2.load(AppUtils.resolveUrl(url)).apply(options).into(coverImage);
            // Loading the stream page and registering the callback happen only when a bean was
            // supplied; otherwise the web view stays blank.
            webView.loadUrl(liveBean.getUrl());
            webView.setCallBack(new PlayerCallback(this));
        }
        return rootView;
    }

    @Override
    public void onMessage(Message msg) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
    }
}
