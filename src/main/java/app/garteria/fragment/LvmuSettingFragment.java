/*
 * Builds the marquee settings page. Its text box, visibility switch, color list and background
 * alpha slider each forward changes through their own listener class to the LvmuPanelWindow held
 * in presenter, which every listener casts to that type. The view tree is inflated once and
 * reused, so settings is read only then; a null settings falls back to empty text, switch on and
 * alpha 255. Touches on the text box, switch and slider first pass through MarqueeTouchListener,
 * which checks CardManager's authorization state.
 */
package app.garteria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.ApiUrls;
import app.camera.ui.CardManager;
import app.garteria.adapter.ColorAdapter;
import app.camera.listen.MarkerListener;
import app.start.BaseFragment;
import app.decor.spacing.FirstLastSpacingDecoration;
import app.util.AppUtils;
import app.util2.AppDataHelper;
import app.util2.ToastUtils;
import net.garrinix.cuthome.R;
import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.ColorInfo;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.modul.lvmu.bean.LvmuSettingBean;
import net.garrinix.cuthome.ui.activity.WebActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 遮盖设置界面：文本、显示开关、颜色与背景透明度
 */
public class LvmuSettingFragment extends BaseFragment {
    public static final int defaultIndex = 0;

    /**
     * DialogCloseListener casts this to LvmuCallbackImpl to reach the dialog it closes; null means
     * there is no dialog to close.
     */
    public LvmuCallback callback;
    public LvmuSettingBean settings;
    public MarkerListener presenter;

    public View rootView;

    /**
     * Created with the view. Its successCallback is a DialogCloseListener, and onDestroyView
     * closes its dialog.
     */
    public CardManager authHelper;

    public SegmentTabLayout tabLayout;
    public SeekBar alphaSeekBar;
    public RecyclerView colorRecycler;
    public EditText marqueeEditText;
    public SwitchCompat marqueeSwitch;

    public List<ColorInfo> colors;
    public ColorAdapter colorAdapter;

    public interface LvmuCallback {

    }

    public LvmuSettingFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int sectionNumber = getArguments().getInt("section_number");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent so it can be added
        // again. All setup below runs only on the first call.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        else
        {
            rootView = inflater.inflate(R.layout.include_lvmu_setting, container, false);
            authHelper = new CardManager(activity);
            authHelper.successCallback = new DialogCloseListener(this);

            colors = new ArrayList<>();
            marqueeEditText = rootView.findViewById(R.id.marqueeEditText);
            marqueeSwitch = rootView.findViewById(R.id.marqueeSwitch);
            colorRecycler = rootView.findViewById(R.id.recyclerView);
            alphaSeekBar = rootView.findViewById(R.id.marqueeAlpha);
            tabLayout = rootView.findViewById(R.id.segmentTabLayout);

            // The text is set before the watcher is attached, so filling the box does not write
            // back to the panel.
            marqueeEditText.setText(settings == null ? "" : settings.getMarqueeText() == null ? "" : settings.getMarqueeText());
            marqueeEditText.addTextChangedListener(new MarqueeTextWatcher(this));

            // The state is set before the listener is attached, so the initial value is not sent
            // to setMarqueeVisible.
            marqueeSwitch.setChecked(settings == null || settings.isMarqueeIsVisibility());
            marqueeSwitch.setOnCheckedChangeListener(new MarqueeSwitchListener(this));

            colorRecycler.setHasFixedSize(true);
            colorRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            colorRecycler.addItemDecoration(new FirstLastSpacingDecoration(AppUtils.dpToPx(3.0F), AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F)));
            colors.addAll(AppDataHelper.getColorList());
            colorAdapter = new ColorAdapter(activity, colors, new ColorSelectListener(this));
            colorRecycler.setAdapter(colorAdapter);

            // The listener is attached before the progress is set, so a change here can reach
            // AlphaSeekBarListener and push the saved alpha to the panel.
            alphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
            alphaSeekBar.setProgress(settings == null ? 255 : settings.getMarqueeBackgroundAlpha());
            // Tab 0 is background and tab 1 is text, the indexes ColorSelectListener switches on.
            tabLayout.setTabData(new String[]{"背景","文本"});
            // Each view gets its own instance, so each view keeps its own consumed flag.
            marqueeEditText.setOnTouchListener(new MarqueeTouchListener());
            marqueeSwitch.setOnTouchListener(new MarqueeTouchListener());
            alphaSeekBar.setOnTouchListener(new MarqueeTouchListener());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (authHelper != null) {
            authHelper.helper.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onMessage(Message message) { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent messageEvent) { }

    public class MarqueeTouchListener implements View.OnTouchListener {

        /**
         * Starts false. It becomes true only when an ACTION_DOWN finds the card bound and valid,
         * and it is never reset.
         */
        public boolean consumed;

        MarqueeTouchListener() {
            consumed = false;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN runs the checks; later events in the same gesture just return the
            // current flag.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // There are three cases. Bound and valid unlocks this view, bound but not valid
                // opens a web page for the logged-in user, and not bound starts a query.
                if (CardManager.cardBound) {
                    if (CardManager.cardResult) {
                        consumed = true;
                    } else {
                        // 跳转web页面，查看
                        UserInfo user = App.userInfo;
                        if (user != null && user.getUser_id() != null) {
                            Intent intent = new Intent(activity, WebActivity.class);
                            //传参
                            intent.putExtra("title", (String) null);
                            // The user id is appended directly to the distribution URL, and the
                            // page opens with request code 510.
                            String url = ApiUrls.getDistributionUrl() + user.getUser_id();
                            intent.putExtra("url", url);
                            activity.startActivityForResult(intent, 510);
                        } else {
                            ToastUtils.showShortToast(activity, "用户登陆失效");
                        }
                    }
                } else {//未检测到授权
                    // Only a failure handler is passed here; it shows a long toast asking the user
                    // to check the network.
                    authHelper.queryCard(new CardManager.ErrorCallback() {
                        @Override
                        public void onError() {
                            //提示失败，检查网络
                            ToastUtils.showLongToast(activity, "未查询到授权信息，请检查您的网络");

                        }
                    });
                }
            }
            // Returning true consumes the touch, so the view ignores it until consumed is set. For
            // example, a tap on the switch before authorization does not toggle it.
            return !consumed;
        }
    }
}
