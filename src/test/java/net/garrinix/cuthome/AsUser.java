package net.garrinix.cuthome;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;

import org.robolectric.shadows.ShadowLooper;

/** What the tests do as a user does: wait for the screen, find and tap texts, log in at the server. */
public final class AsUser {
    private AsUser() {
    }

    /** A user logged in at the backend's stand-in, as the login screen leaves it. */
    public static UserInfo logIn(String mobile) throws Exception {
        String base = LocalApp.backend().baseUrl();
        read(base + "/v1/sendSMS?mobile=" + mobile);
        String reply = read(base + "/v1/login?mobile=" + mobile + "&captcha=" + LocalApp.backend().smsCode(mobile));
        JsonObject data = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
        App.userInfo = new Gson().fromJson(data, UserInfo.class);
        OkGo.getInstance().getCommonHeaders().put("Authorization", App.userInfo.getToken());
        return App.userInfo;
    }

    public static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper, with time passing, until done holds (at most about 8 s of clock). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static boolean visibleText(Object root, String text) {
        View view = root instanceof Dialog ? ((Dialog) root).getWindow().getDecorView() : (View) root;
        return root != null && findText(view, text) != null;
    }

    /** Taps the view, or the nearest parent that listens for taps (a list item). */
    public static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public static View findText(View view, String text) {
        if (view == null || !view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
