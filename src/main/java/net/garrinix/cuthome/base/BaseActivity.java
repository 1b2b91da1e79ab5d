/*
 * Base for activities that share lifecycle bookkeeping. In onCreate each instance adds itself to
 * the shared ActivityStack, registers on the default EventBus and attaches an
 * ActivityMessageForwarder to its main-looper handler. onDestroy reverses these steps and cancels
 * OkGo requests tagged with the activity. Subclasses supply handleMessage, which receives what the
 * handler forwards.
 */
package net.garrinix.cuthome.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;

import app.start.ActivityMessageForwarder;
import app.start.ActivityStack;
import app.base.MessageDispatcher;
import app.video.ui.LoadingDialog;

import java.util.Stack;

import net.garrinix.cuthome.common.MsgEvent;
import net.garrinix.cuthome.ui.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    /**
     * Bound to the main looper, so posted messages are handled on the UI thread.
     */
    public MessageDispatcher handler = new MessageDispatcher(Looper.getMainLooper());
    public LoadingDialog statusHelper;

    public abstract void handleMessage(Message msg);

    /**
     * Broadcasts to every EventBus subscriber, which includes each live BaseActivity, since every
     * instance registers in onCreate.
     */
    public void postEvent(int type) {
        MsgEvent msgEvent = new MsgEvent();
        msgEvent.type = type;
        EventBus.getDefault().post(msgEvent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //将当前activity加入栈管理中
        ActivityStack.getInstance();
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new Stack<>();
        }
        ActivityStack.activityStack.add(this);
        // EventBus 3 throws when a registered class has no @Subscribe method, so each subclass
        // must declare one.
        EventBus.getDefault().register(this);
        handler.listener = new ActivityMessageForwarder(this);
        if (statusHelper == null) {
            statusHelper = new LoadingDialog(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels in-flight OkGo requests tagged with this activity, so their callbacks do not
        // reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
        ActivityStack.getInstance();
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new Stack<>();
        }
        ActivityStack.activityStack.remove(this);
        // statusHelper is created in onCreate, so it is non-null here unless a subclass clears it.
        statusHelper.dismiss();
    }

    /**
     * 跳转内置Web网页
     * */
    public void openWebPage(String url) {
        Intent webIntent = new Intent(this, WebActivity.class);
        // The cast makes the extra a String-typed null title.
        webIntent.putExtra("title", (String)null);
        webIntent.putExtra("url", url);
        startActivity(webIntent);
    }
}
