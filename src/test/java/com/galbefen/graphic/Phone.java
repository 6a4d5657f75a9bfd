package com.galbefen.graphic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.youth.banner.Banner;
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
    /** Real time of the last touch: the app's and its libraries' guards against a double tap read the
     * real clock, so touches come no sooner than a person's pace (more than a second apart). */
    private static long lastTouch;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    private final File screens = new File("target/screens");
    private ShadowActivity.IntentForResult gallery;
    private String lastToast;
    private Intent outside;
    private Bitmap frame;
    private int shot;

    /** The phone, with the apps that the setting phone.apps names (package names, comma-separated)
     * installed beside this one, each signed with a key of its own. */
    public Phone() {
        // An unset property splits to a single empty name, which is skipped.
        for (String name : System.getProperty("phone.apps", "").split(",")) {
            if (!name.isBlank()) {
                install(name.trim());
            }
        }
    }

    /** Installs the app with this package name on the phone, signed with a key of its own. */
    public Phone install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The signature is built from the package name's bytes, so it differs per package and
        // stays the same on every run.
        info.signatures = new Signature[] {new Signature(packageName.getBytes())};
        shadowOf(app.getPackageManager()).installPackage(info);
        return this;
    }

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
        // trim avoids an empty first token; a blank string still yields one empty token, skipped
        // below.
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
            } else if (step.startsWith("drag:")) {
                drag(step.substring(5));
            } else if (step.startsWith("long:")) {
                longPress(step.substring(5));
            } else if (step.contains("=")) {
                // "name=text" with + for a space: "phoneEt=abc+def" types "abc def". Only the
                // first '=' splits, so the text may contain '='.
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
        pace();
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
        if (paths.length > PictureSelectionConfig.getInstance().maxSelectNum) {
            throw new AssertionError("the picker lets you pick at most " + PictureSelectionConfig.getInstance().maxSelectNum);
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
        // Cleared before answering, so a picker that the answer itself opens is recorded fresh.
        ShadowActivity.IntentForResult request = gallery;
        gallery = null;
        if (PictureSelectionConfig.listener != null) {
            // opened with a result callback: the picker answers it, then lets it go
            PictureSelectionConfig.listener.onResult(picked);
            // The listener is static; clearing it keeps a later picker that waits for an activity
            // result from reaching this callback.
            PictureSelectionConfig.listener = null;
        } else {
            shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        }
        settle();
        return this;
    }

    /** Drags a finger across the view, left to right through its middle, as when drawing a stroke. */
    public Phone drag(String idName) {
        View view = find(idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view 300 wide at x 0, the finger goes from 60 to 240 in 10 moves of 18 px, 16 ms
        // apart, and lifts at 176 ms.
        float y = at[1] + view.getHeight() / 2f;
        float from = at[0] + view.getWidth() * 0.2f;
        float to = at[0] + view.getWidth() * 0.8f;
        pace();
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, 0, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 10; i++) {
            touch(view.getRootView(), down, i * 16, MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y);
        }
        touch(view.getRootView(), down, 176, MotionEvent.ACTION_UP, to, y);
        settle();
        return this;
    }

    private static void pace() {
        // Strictly more than 1000 ms must pass, so two touches are never exactly a second apart.
        while (System.currentTimeMillis() - lastTouch <= 1000) {
            sleep(50);
        }
        lastTouch = System.currentTimeMillis();
    }

    private static void touch(View window, long down, long after, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Presses the view with a finger, holds it past the long-press time, and lifts it. */
    public Phone longPress(String idName) {
        View view = find(idName);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        pace();
        long down = SystemClock.uptimeMillis();
        touch(view.getRootView(), down, 0, MotionEvent.ACTION_DOWN, x, y);
        // Advances the main looper's clock past the long-press timeout, so the pending long-press
        // fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The lift carries the time elapsed since the press, past the timeout.
        touch(view.getRootView(), down, SystemClock.uptimeMillis() - down, MotionEvent.ACTION_UP, x, y);
        settle();
        return this;
    }

    public Phone type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
        return this;
    }

    /** Presses back: a dialog or popup on top closes, otherwise the screen handles it. */
    public Phone back() {
        List<View> windows = windows();
        View window = windows.get(windows.size() - 1);
        // A dialog or popup on top gets the key events itself; the activity's own window goes
        // through onBackPressed.
        if (window != top().getWindow().getDecorView()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            top().onBackPressed();
        }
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
            // Closes from the top down, as a back stack empties.
            close(stack.remove(stack.size() - 1));
        }
        requests.clear();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The view with this id in the top-most window that has one. */
    public View find(String idName) {
        // "name@n" picks the n-th visible row of the list inside name, counted from 0; a banner
        // gives its slot n instead.
        if (idName.contains("@")) {
            View found = find(idName.substring(0, idName.indexOf('@')));
            if (found instanceof Banner) {
                return bannerSlot((Banner<?, ?>) found, Integer.parseInt(idName.substring(idName.indexOf('@') + 1)));
            }
            ViewGroup list = list(found);
            List<View> rows = new ArrayList<>();
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                // Only rows on screen are counted, so n counts from the first visible row and not
                // from the adapter position.
                if (list.getChildAt(i).isShown() && list.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                    rows.add(list.getChildAt(i));
                }
            }
            int n = Integer.parseInt(idName.substring(idName.indexOf('@') + 1));
            if (n >= rows.size()) {
                throw new AssertionError("no row " + idName + " on the screen:\n" + text());
            }
            return rows.get(n);
        }
        // getIdentifier gives 0 for an unknown name; then no view matches and the assertion below
        // lists the screen.
        int id = app.getResources().getIdentifier(idName, "id", PACKAGE);
        List<View> windows = windows();
        // Searches the top-most window first, so a dialog's view wins over a view with the same id
        // beneath it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view '" + idName + "' on the screen:\n" + text());
    }

    /** A banner's slot n: the user waits until the banner turns to it, and touches that page. */
    private View bannerSlot(Banner<?, ?> banner, int n) {
        // Up to 20 settles for the banner to turn to slot n; getRealPosition maps the pager's item
        // to the data index. If it never turns, the current page is returned.
        for (int i = 0; i < 20 && banner.getAdapter().getRealPosition(banner.getCurrentItem()) != n; i++) {
            settle();
        }
        return ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(banner.getCurrentItem());
    }

    /** The list itself, or the first list inside the view (a banner's pages). */
    private static ViewGroup list(View view) {
        if (view instanceof RecyclerView || view instanceof AdapterView) {
            return (ViewGroup) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewGroup list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The last intent that the app sent outside itself (a share sheet, a browser), or null. */
    public Intent outside() {
        return outside;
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
        // A toast is printed only when it differs from the one seen at the previous show.
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("[toast] " + toast);
        }
        lastToast = toast;
        // Numbered in order with unsafe characters replaced, so shot 3 of step "a b" becomes
        // "03-a_b.png".
        screenshot(String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_.-]", "_")));
    }

    /** Lets the app work: the main looper runs (time passes), the screen draws its frames (which
     * moves scrolling views on), background requests finish, and the activities the app starts or
     * finishes are followed. */
    public void settle() {
        int quiet = 0;
        // Up to 600 rounds of 100 ms, about 60 s of app time. Settling ends after 15 quiet rounds
        // in a row: no activity opened or finished, and no watched thread running. A busy
        // background thread resets the count and waits 20 ms of real time for it.
        for (int round = 0; round < 600 && quiet < 15; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            boolean changed = follow();
            if (backgroundBusy()) {
                quiet = 0;
                sleep(20);
            } else {
                quiet = changed ? 0 : quiet + 1;
            }
        }
    }

    private void frame() {
        for (View window : windows()) {
            if (window.getWidth() > 0 && window.getHeight() > 0) {
                // The frame bitmap is reused and reallocated only when a window is larger than it.
                if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                    frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                }
                // Drawing each frame is what moves views that advance as they draw, such as
                // scrolling ones.
                window.draw(new Canvas(frame));
            }
        }
    }

    private boolean follow() {
        boolean changed = false;
        // The top's for-result records are drained before the started intents, so each started
        // intent can be matched to the request that started it.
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
                // Compared by identity: Robolectric records the same Intent object in both queues.
                if (forResult.intent == started) {
                    request = forResult;
                }
            }
            open(started, request);
            changed = true;
        }
        // Walks down from the top so that removing index i never shifts an entry not yet visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                // requests runs in parallel with stack, holding null for a plain start, so the
                // same index removes the matching request.
                ShadowActivity.IntentForResult request = requests.remove(i);
                close(c);
                // The finished activity's result goes to the activity now below it.
                if (request != null && i > 0) {
                    ShadowActivity done = shadowOf(c.get());
                    shadowOf(stack.get(i - 1).get()).receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
                }
                // Only when the finished one was the top does the new top come back to the front;
                // a finish lower down leaves the top as it is.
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
            // A picker opened without a result request still gets a record, with request code 0,
            // so pick(..) can answer it.
            gallery = request != null ? request : new ShadowActivity.IntentForResult(intent, 0, null);
            return;
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the system's permission dialog: the user allows
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app).grantPermissions(names);
            System.out.println("[permissions allowed] " + String.join(", ", names));
            // PERMISSION_GRANTED is 0, so an int array of zeros grants every permission asked for.
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
            return;
        }
        // An intent that no installed package resolves, or whose class isn't on the classpath, is
        // treated as leaving the app.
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
            outside = intent;
            return;
        }
        if (!stack.isEmpty()) {
            // The old top is paused and stopped before the new one is created, in a phone's order.
            stack.get(stack.size() - 1).pause().stop();
        }
        intent.setComponent(component);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        stack.add(controller);
        // A null entry for a plain start keeps requests aligned index for index with stack.
        requests.add(request);
        controller.setup();
    }

    private void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // as on a phone, the windows that the activity left open (dialogs, popups) go with it
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = window.getContext();
            // Dialog and popup contexts may wrap the activity in ContextWrappers, so they are
            // unwrapped to find the owning activity.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == activity && window != activity.getWindow().getDecorView()) {
                activity.getWindowManager().removeViewImmediate(window);
            }
        }
    }

    /** The windows on the screen, bottom-most first: the top activity, then its dialogs and popups. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        List<View> activities = new ArrayList<>();
        // Every activity's window is left out of the global list, and only the top one is added
        // first, so screens below never show through.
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
        // At least 1×1, since createBitmap rejects zero before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            // Other windows are centred. For example, a 600 px dialog on a 720 px screen is drawn
            // at x 60.
            int x = (bitmap.getWidth() - window.getWidth()) / 2;
            int y = (bitmap.getHeight() - window.getHeight()) / 2;
            if (window.getLayoutParams() instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) window.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                // A window with bottom gravity, such as a bottom sheet, sits on the bottom edge.
                y = bitmap.getHeight() - window.getHeight();
            }
            if (window != base) {
                // Each window above the base dims what lies under it.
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
        // Name prefixes of the thread pools and plain threads the app's work runs on. Only
        // RUNNABLE threads count, so idle or waiting pool threads never keep settle busy.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http") || name.startsWith("OkHttp https")
                    || name.startsWith("pool-") || name.startsWith("RxComputation")
                    || name.startsWith("FallbackCameraThread") || name.startsWith("DefaultDispatcher-worker")
                    || name.startsWith("Thread-"))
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
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
