/*
 * Bottom-sheet dialog that lists the push platforms to choose from. onCreateView fills the list
 * once from the enum, leaves out Pinduoduo, and pre-selects the platform saved under
 * other_push_platform. Taps go through PlatformListAdapter and PlatformItemClickListener, which
 * change the selected flags in this platforms list directly. The dialog is registered on the event
 * bus from onCreate to onDestroy. Every type-121 event refreshes the rows, and one carrying true
 * also closes the dialog.
 */
package app.live.push;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.PlatFormBean;
import net.garrinix.cuthome.bean.PlatFormSaveBean;
import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.push.bean.PushPlatformEnum;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.AppUtils;

public class PlatformPickerDialog extends DialogFragment implements View.OnClickListener {
    // 推流平台列表
    public List<PlatFormBean> platforms = new ArrayList<>();
    // 关闭按钮
    public TextView closeButton;
    // 平台列表
    public RecyclerView platformList;
    // 列表适配器
    public PlatformListAdapter adapter;
    // 根布局
    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // getDialog() already returns the dialog at this stage, so its window attributes can be
        // adjusted here and written back in one setAttributes call at the end.
        super.onActivityCreated(savedInstanceState);
        setCancelable(true);
        Dialog dialog = getDialog();
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口的对齐方式
        lp.gravity = Gravity.BOTTOM;
        // 设置窗口的宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口动画
        lp.windowAnimations = 2131755217;
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        // 窗口高度为屏幕高度的40%
        lp.height = (int) (AppUtils.getScreenHeight((Activity) activity) * 0.4);
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so events are received even
        // while no view exists.
        EventBus.getDefault().register(this);
        setStyle(DialogFragment.STYLE_NORMAL, 2131755216);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept when the view is re-created, so the list is filled only the first time
        // and platforms never gets duplicate rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_platform_picker, container, false);
            closeButton = rootView.findViewById(R.id.close);
            platformList = rootView.findViewById(R.id.platform_list);
            closeButton.setOnClickListener(this);
            platformList.setHasFixedSize(true);
            platformList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            adapter = new PlatformListAdapter(getActivity(), platforms, new PlatformSelectionListenerImpl(this));
            platformList.setAdapter(adapter);
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            PlatFormSaveBean otherBean = AppUtils.getObjectPreference(activity, "other_push_platform", PlatFormSaveBean.class);
            // Walks the enum constants in declaration order, so the rows appear in enum order.
            for (int i = 0; i < PushPlatformEnum.values().length; i++) {
                PlatFormBean bean = new PlatFormBean();
                // With no saved bean, every row starts unselected.
                if (otherBean != null && otherBean.getPlatomType() == PushPlatformEnum.values()[i]) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
                bean.setPlatomType(PushPlatformEnum.values()[i]);
                // A bean is built for Pinduoduo too, but only the other constants are added to the
                // list.
                if (PushPlatformEnum.values()[i] != PushPlatformEnum.PINDUODUO) {
                    platforms.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A reused view may still be attached to its previous container; detaching it lets it
            // be returned without the "child already has a parent" error.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        int type = msgEvent.type;
        if (type == 121) {
            // 推流开始时关闭界面
            if (msgEvent.data != null && (Boolean) msgEvent.data) {
                dismiss();
            }
            // adapter is null until onCreateView has run once.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
