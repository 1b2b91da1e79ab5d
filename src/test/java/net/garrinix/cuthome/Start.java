package net.garrinix.cuthome;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import host.FakeMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * The program's start on its host here, Robolectric (README): the backend's stand-in on a free
 * loopback port, App.onCreate with app_host pointing at it (LocalApp), then the launcher
 * activity (or -Dactivity=class with -Dextras=key=value,...), following the activities that each
 * one starts as Android would, with the permissions the app asks for granted. -Dtaps=id,id,...
 * taps those views (by id, else by their text), one whenever the screen has settled;
 * -Dmedia=file,file,... first puts those pictures and videos into the device's storage and media
 * store, for the album. Prints the texts on each screen and its dialog, and saves them as
 * target/start-N.png (and target/start-N-dialog.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        for (String path : System.getProperty("media", "").split(",")) {
            if (!path.isEmpty()) System.out.println("media: " + FakeMediaStore.add(app, new File(path)));
        }
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(app, name));
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        Deque<String> taps = new ArrayDeque<>();
        for (String id : System.getProperty("taps", "").split(",")) {
            if (!id.isEmpty()) taps.add(id);
        }
        long seconds = Long.getLong("seconds", 4);
        Activity activity = null;
        for (int screen = 1; screen <= 16; screen++) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).setup().get();
            }
            for (int i = 0; i < seconds * 10; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                if (Shadows.shadowOf(activity).peekNextStartedActivity() != null) break;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog = dialog != null && dialog.isShowing() ? dialog : null;
            System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
            show(activity.getWindow().getDecorView(), new File("target/start-" + screen + ".png"));
            if (dialog != null) {
                System.out.println("-- dialog");
                show(dialog.getWindow().getDecorView(), new File("target/start-" + screen + "-dialog.png"));
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null && (intent.getComponent() == null
                    || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                System.out.println("starts outside the app: " + intent);
                intent = null;
            }
            if (intent == null) {
                if (taps.isEmpty()) break;
                String id = taps.poll();
                int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
                View view = dialog != null && resId != 0 ? dialog.findViewById(resId) : null;
                if (view == null && resId != 0) view = activity.findViewById(resId);
                if (view == null && dialog != null) view = AsUser.findText(dialog.getWindow().getDecorView(), id);
                if (view == null) view = AsUser.findText(activity.getWindow().getDecorView(), id);
                System.out.println("tap " + id + (view == null ? ": not on the screen" : ""));
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                if (view != null) view.performClick();
            }
        }
    }

    private static void show(View root, File png) throws Exception {
        printTexts(root);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
