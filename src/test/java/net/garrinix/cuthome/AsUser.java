package net.garrinix.cuthome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.garrinix.cuthome.base.App;
import net.garrinix.cuthome.bean.UserInfo;
import net.garrinix.cuthome.helper.easyphotos.models.album.entity.Photo;
import net.garrinix.cuthome.helper.easyphotos.ui.AlbumSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the tests do as a user does: wait for the screen, find and tap texts and list items, pick in
 * the album, log in at the server; and the media files they pick, made with the machine's ffmpeg.
 */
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

    /**
     * Runs the main looper, with time passing, until done holds: at most 30 s, for the app's own
     * background work on a busy machine.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!done.getAsBoolean() && System.nanoTime() < end) {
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

    /**
     * Taps the view, or the nearest parent that listens for taps (a list item). A view that is not
     * shown, or has no visible pixel in its window (below it, 0 px high, scrolled away), is refused.
     */
    public static void click(View view) {
        if (!view.isShown()) throw new AssertionError("not shown: " + view);
        // One frame, for a window that has just come to be laid out.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // A pager's page scroll moves as frames are drawn, which the host doesn't: its frames pass here.
        for (View page = view; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (!(page.getParent() instanceof ViewPager)) continue;
            ViewPager pager = (ViewPager) page.getParent();
            for (int i = 0; i < 60 && pager.getScrollX() != page.getLeft(); i++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                pager.computeScroll();
            }
        }
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError("out of sight: " + view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Scrolls the lists and pages that hold the view until it is in sight, as a user drags them. */
    public static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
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

    /** Taps the tab of that title (a TabLayout's tab view holds its title). */
    public static void tapTab(View tabs, String title) {
        ((View) findText(tabs, title).getParent()).performClick();
    }

    /** A finger's tap on the view at (x, y) of it. */
    public static void tap(View view, float x, float y) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        Thread.sleep(50);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps item position of a list, scrolled to it as a user would. */
    public static void tapItem(RecyclerView list, int position) {
        click(shownItem(list, position));
    }

    /** Item position of a list, scrolled to as a user would, once it is laid out and shown. */
    public static View shownItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            return row != null && row.itemView.isShown() && row.itemView.getHeight() > 0;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The album that host has just opened: taps the items of those file names, in that order, then
     * 完成. Returns the screen the album starts with them, or host, which gets them as its result.
     */
    public static Activity pickInAlbum(Activity host, String... names) {
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        AlbumSelectorActivity album = Robolectric.buildActivity(AlbumSelectorActivity.class, opened).setup().get();
        List<String> shown = new ArrayList<>();
        for (Photo photo : album.photos) shown.add(photo.name);
        for (String name : names) {
            if (!shown.contains(name)) throw new AssertionError(name + " not in the album " + shown);
            tapItem(album.listView, shown.indexOf(name));
        }
        album.doneView.performClick();
        Intent next = Shadows.shadowOf(album).getNextStartedActivity();
        if (next == null) {
            Shadows.shadowOf(host).receiveResult(opened, Activity.RESULT_OK, Shadows.shadowOf(album).getResultIntent());
            return host;
        }
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Makes file with the machine's ffmpeg from the given input arguments (e.g. lavfi sources). */
    public static File ffmpeg(File file, String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(args));
        command.add(file.getPath());
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) throw new IOException(output);
        return file;
    }
}
