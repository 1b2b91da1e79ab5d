/*
 * Shows the fixed module_layout view and keeps one inflated view for the fragment's lifetime,
 * reusing it whenever the view is recreated. onMessage and the MsgEvent subscriber do nothing.
 */
package app.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.start.BaseFragment;

import net.garrinix.cuthome.R;
import net.garrinix.cuthome.bean.DynamicModule;
import net.garrinix.cuthome.common.MsgEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ModuleFragment extends BaseFragment {

    public View rootView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            int sectionNumber = getArguments().getInt("section_number");
            DynamicModule dynamicModule = getArguments().getParcelable("module");

        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // On a later onCreateView, the cached view is first detached from its old parent. A view
        // can have only one parent, and adding it to the new container would otherwise throw
        // IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = layoutInflater.inflate(R.layout.module_layout, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onMessage(Message msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {

    }
}
