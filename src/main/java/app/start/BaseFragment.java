/*
 * Base for fragments that share three things: a main-thread MessageDispatcher whose messages reach
 * the subclass's onMessage, registration with the default EventBus from onCreate until onDestroy,
 * and helpers that open a URL in WebActivity or in an external viewer. setUserVisibleHint keeps
 * visible in step with the hint and calls the onVisible or onHidden hook.
 */
package app.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.MessageDispatcher;

import net.garrinix.cuthome.ui.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public Activity activity;
    public boolean visible;
    /**
     * Bound to the main looper, so onMessage runs on the UI thread whichever thread sends the
     * message.
     */
    public MessageDispatcher handler = new MessageDispatcher(Looper.getMainLooper());

    public void openWebPage(String url, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public void openBrowser(String url) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

     @Override
     public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // activity stays null until onCreate runs, so openWebPage needs the fragment created
         // before it is called.
         activity = getActivity();
         handler.listener = new FragmentMessageForwarder(this);
         // EventBus throws on register when the class declares no @Subscribe method, so each
         // subclass needs at least one.
         EventBus.getDefault().register(this);
     }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void onMessage(Message msg);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onHidden();
        }
    }

    public void onHidden() {

    }

    public void onVisible() {

    }
}
