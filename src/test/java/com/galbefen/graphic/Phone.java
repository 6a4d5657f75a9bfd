package com.galbefen.graphic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host: drives the app under Robolectric the way a user drives a phone. It starts the launcher
 * activity that the manifest names, follows the activities the app opens (and hands results back),
 * finds views by their id name and touches them, and after each step prints the visible text and
 * saves a PNG of the screen under target/screens/. It calls nothing of the app directly.
 */
public class Phone {
    private static final String PACKAGE = "com.galbefen.graphic";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final File screens = new File("target/screens");
    private ShadowActivity.IntentForResult gallery;
    private String lastToast;
    private int shot;

    /** Starts the app from the manifest's launcher, as the home screen does. */
    public Phone launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        open(intent, null);
        settle();
        return this;
    }

    /** Runs the start command's steps (see README) and shows the screen after each. */
    public Phone run(String steps) {
        show("launch");
        for (String step : steps.trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                back();
            } else if (step.equals("relaunch")) {
                relaunch();
            } else if (step.startsWith("pick:")) {
                pick(step.substring(5).split(","));
            } else if (step.startsWith("long:")) {
                longPress(step.substring(5));
            } else if (step.contains("=")) {
                type(step.substring(0, step.indexOf('=')), step.substring(step.indexOf('=') + 1).replace('+', ' '));
            } else {
                tap(step);
            }
            show(step);
        }
        return this;
    }

    public Phone tap(String idName) {
        View view = find(idName);
        if (!view.performClick()) {
            view.callOnClick();
        }
        settle();
        return this;
    }

    /** Answers the picture picker that the app opened with these files, as the phone's gallery does. */
    public Phone pick(String... paths) {
        if (gallery == null) {
            throw new AssertionError("no picture picker is open");
        }
        List<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            String absolute = new File(path).getAbsolutePath();
            media.setPath(absolute);
            media.setRealPath(absolute);
            media.setAndroidQToPath(absolute);
            media.setCutPath(absolute);
            media.setCompressPath(absolute);
            media.setMimeType("image/png");
            picked.add(media);
        }
        ShadowActivity.IntentForResult request = gallery;
        gallery = null;
        if (PictureSelectionConfig.listener != null) {
            PictureSelectionConfig.listener.onResult(picked);
        } else {
            shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        }
        settle();
        return this;
    }

    public Phone longPress(String idName) {
        find(idName).performLongClick();
        settle();
        return this;
    }

    public Phone type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    public Phone back() {
        top().onBackPressed();
        settle();
        return this;
    }

    /** Closes every screen and opens the app again, as a user reopening it from the launcher. */
    public Phone relaunch() {
        quit();
        return launch();
    }

    /** Closes every screen of the app. */
    public void quit() {
        while (!stack.isEmpty()) {
            close(stack.remove(stack.size() - 1));
        }
        requests.clear();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The view with this id in the top-most window that has one. */
    public View find(String idName) {
        if (idName.contains("@")) {
            ViewGroup list = (ViewGroup) find(idName.substring(0, idName.indexOf('@')));
            return list.getChildAt(Integer.parseInt(idName.substring(idName.indexOf('@') + 1)));
        }
        int id = app.getResources().getIdentifier(idName, "id", PACKAGE);
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view '" + idName + "' on the screen:\n" + text());
    }

    /** The visible text of every window, top-most last. */
    public String text() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            collect(window, out);
        }
        return out.toString();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints the screen's text and saves a PNG of it. */
    public void show(String step) {
        String screen = top() == null ? "(no screen)" : top().getClass().getSimpleName();
        System.out.println("== " + step + " -> " + screen);
        System.out.print(text());
        String toast = toast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[toast] " + toast);
        }
        lastToast = toast;
        screenshot(String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_.-]", "_")));
    }

    /** Lets the app work: the main looper runs (time passes), background requests finish, and
     * the activities the app starts or finishes are followed. */
    public void settle() {
        int quiet = 0;
        for (int round = 0; round < 600 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = follow();
            if (backgroundBusy()) {
                quiet = 0;
                sleep(20);
            } else {
                quiet = changed ? 0 : quiet + 1;
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
        if (top() != null) {
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                forResults.add(forResult);
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult request = null;
            for (ShadowActivity.IntentForResult forResult : forResults) {
                if (forResult.intent == started) {
                    request = forResult;
                }
            }
            open(started, request);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                ShadowActivity.IntentForResult request = requests.remove(i);
                close(c);
                if (request != null && i > 0) {
                    ShadowActivity done = shadowOf(c.get());
                    shadowOf(stack.get(i - 1).get()).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
                }
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    private void open(Intent intent, ShadowActivity.IntentForResult request) {
        if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector")) {
            // the gallery: it waits for pick(..)
            System.out.println("[picture picker open]");
            gallery = request != null ? request : new ShadowActivity.IntentForResult(intent, 0, null);
            return;
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the system's permission dialog: the user allows
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            System.out.println("[permissions allowed] " + String.join(", ", names));
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return;
        }
        ComponentName component = intent.resolveActivity(app.getPackageManager());
        Class<? extends Activity> activityClass = null;
        try {
            if (component != null) {
                activityClass = Class.forName(component.getClassName()).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException ignored) {
            // handled below
        }
        if (activityClass == null) {
            System.out.println("[opened outside the app] " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        intent.setComponent(component);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        stack.add(controller);
        requests.add(request);
        controller.setup();
    }

    private void close(ActivityController<? extends Activity> controller) {
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The windows on the screen, bottom-most first: the top activity, then its dialogs and popups. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        List<View> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            activities.add(c.get().getWindow().getDecorView());
        }
        if (top() != null) {
            shown.add(top().getWindow().getDecorView());
        }
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown() && !activities.contains(view)) {
                shown.add(view);
            }
        }
        return shown;
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                out.append("[").append(((EditText) view).getHint()).append("]\n");
            } else if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void screenshot(String name) {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            return;
        }
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            int x = (bitmap.getWidth() - window.getWidth()) / 2;
            int y = (bitmap.getHeight() - window.getHeight()) / 2;
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) window.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                y = bitmap.getHeight() - window.getHeight();
            }
            if (window != base) {
                canvas.drawColor(0x66000000);
            }
            canvas.save();
            canvas.translate(window == base ? 0 : x, window == base ? 0 : y);
            window.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(screens, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean backgroundBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http") || name.startsWith("OkHttp https")
                    || name.startsWith("pool-") || name.startsWith("RxComputation"))
                    && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
