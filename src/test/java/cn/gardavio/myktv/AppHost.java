package cn.gardavio.myktv;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.server.NimServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, shared by the start command and the tests: it starts the
 * backend stand-in, launches the manifest's launcher activity, starts the activities that the app asks for (with their
 * results), finishes them, and offers the typed commands (tap, type, back, wait, screen, shot, notify, broadcast).
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> mStack = new ArrayList<>();
    private final List<Integer> mRequestCodes = new ArrayList<>();
    private Bitmap mFrame;
    /** The latest intent that no screen of the app answers (another app's: the installer, a browser), until screen shows it. */
    private Intent mOutside;
    /** "NAME#N": the N-th shown match of NAME. */
    private static final java.util.regex.Pattern NUMBERED = java.util.regex.Pattern.compile("(.+)#(\\d+)");

    public static AppHost launch() {
        Backend.start();
        // The device plays any media file for 20 s (Robolectric knows no media by itself).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(20000, 0));
        // A new process: the app's SQLite singleton must not keep an earlier run's database.
        try {
            java.lang.reflect.Field helper = cn.gardavio.myktv.sqlite.MyOperatingHelper.class.getDeclaredField("operatingHelper");
            helper.setAccessible(true);
            helper.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHost host = new AppHost();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(requestedPermissions(app));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setComponent(new ComponentName(app, launchers.get(0).activityInfo.name));
        host.start(main, -1);
        host.settle();
        return host;
    }

    /** Puts an app on the device, as if its user had installed it. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Starts the program and logs in through its guide and login screens with the backend's code for the phone. */
    public static AppHost loggedIn(String phone) {
        AppHost host = launch();
        host.waitForActivity(cn.gardavio.myktv.activity.WelcomeActivity.class);
        host.swipe("vp_guide", true);
        host.swipe("vp_guide", true);
        host.tap("立即体验");
        host.type("et_login_username", phone);
        host.tap("tv_login_verify");
        host.waitFor(() -> Backend.lastCode(phone) != null);
        host.type("et_login_code", Backend.lastCode(phone));
        host.tap("lly_login_agreement");
        host.tap("tv_login_operate");
        if (!host.waitForActivity(MainActivity.class)) {
            throw new IllegalStateException("login did not reach MainActivity: " + host.screen());
        }
        return host;
    }

    private static String[] requestedPermissions(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null ? info.requestedPermissions : new String[]{Manifest.permission.INTERNET};
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!mStack.isEmpty()) {
                pop().destroy();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
            for (int i = mStack.size() - 1; i >= 0; i--) {
                if (mStack.get(i).get().getClass() == cls) {
                    while (mStack.size() > i + 1) {
                        pop().destroy();
                    }
                    mStack.get(i).newIntent(intent).resume();
                    return;
                }
                if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
                    break;
                }
            }
        }
        if (!mStack.isEmpty()) {
            mStack.get(mStack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        mStack.add(controller);
        mRequestCodes.add(requestCode);
        controller.setup();
    }

    private ActivityController<? extends Activity> pop() {
        mRequestCodes.remove(mRequestCodes.size() - 1);
        return mStack.remove(mStack.size() - 1);
    }

    /** Runs the main looper and follows the activities that the app started or finished, until nothing changes. */
    public void settle() {
        org.robolectric.shadows.ShadowApplication instrumentation = shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult next = instrumentation.getNextStartedActivityForResult();
            Intent plain = next != null ? next.intent : instrumentation.getNextStartedActivity();
            if (next != null) {
                instrumentation.getNextStartedActivity();
            }
            if (plain != null) {
                if (plain.getComponent() == null) {
                    mOutside = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(plain.getAction()) ? mOutside : plain;
                } else {
                    start(plain, next != null ? next.requestCode : -1);
                }
                continue;
            }
            if (!finishOne()) {
                return;
            }
        }
    }

    private boolean finishOne() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i).get();
            if (activity.isFinishing() || activity.isDestroyed()) {
                boolean top = i == mStack.size() - 1;
                int requestCode = mRequestCodes.remove(i);
                ActivityController<? extends Activity> controller = mStack.remove(i);
                if (!activity.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
                if (top && !mStack.isEmpty()) {
                    ActivityController<? extends Activity> under = mStack.get(mStack.size() - 1);
                    under.restart();
                    if (requestCode >= 0) {
                        ShadowActivity shadow = shadowOf(activity);
                        shadowOf(under.get()).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    under.resume();
                }
                return true;
            }
        }
        return false;
    }

    /** Lets MS of the app's time and at least as much real time pass, for the backend and downloads, while the main looper runs. */
    public void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        long passed = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            passed += 50;
            settle();
            drawFrame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (passed < ms || System.currentTimeMillis() < end);
    }

    /** Waits (up to 30 s of real time) until the condition holds. */
    public boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            waitMs(50);
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    public boolean waitForActivity(Class<?> cls) {
        return waitFor(() -> current() != null && current().getClass() == cls);
    }

    /** The root views of every window shown, the top-most first. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<View> hidden = new ArrayList<>();
        for (int i = 0; i < mStack.size() - 1; i++) {
            hidden.add(mStack.get(i).get().getWindow().getDecorView());
        }
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View view = global.getRootView(name);
            if (view != null && view.isShown() && !hidden.contains(view) && !coveredOwner(view.getContext())) {
                roots.add(0, view);
            }
        }
        return roots;
    }

    /** Whether a window (a dialog, a pop-up) belongs to an activity that another covers: as on a device, it is hidden then. */
    private boolean coveredOwner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && context != current();
    }

    /** Draws the screen once, as the device does every frame, so that scrolls and animations that advance in draw() move on. */
    private void drawFrame() {
        if (current() == null) {
            return;
        }
        View decor = current().getWindow().getDecorView();
        if (mFrame == null || mFrame.getWidth() != decor.getWidth() || mFrame.getHeight() != decor.getHeight()) {
            mFrame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        }
        for (View root : roots()) {
            root.draw(new Canvas(mFrame));
        }
    }

    /** Waits, as a person would and as waitFor does, until a view with that id name or text shows. */
    private View shown(String idOrText) {
        View[] view = {find(idOrText)};
        if (view[0] == null) {
            waitFor(() -> (view[0] = find(idOrText)) != null);
        }
        return view[0];
    }

    /** The first shown view with that id name, or else that text (or hint of an empty box, or link inside a longer text),
     * preferring one that is on the screen (not on a page scrolled away); "NAME#N": the N-th shown match, in screen's order. */
    public View find(String idOrText) {
        int nth = 0;
        java.util.regex.Matcher numbered = NUMBERED.matcher(idOrText);
        if (numbered.matches()) {
            idOrText = numbered.group(1);
            nth = Integer.parseInt(numbered.group(2));
        }
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            if (id != 0) {
                collect(root, id, null, found);
            }
            collect(root, 0, idOrText, found);
        }
        if (nth > 0) {
            return nth <= found.size() ? found.get(nth - 1) : null;
        }
        for (View view : found) {
            if (view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && (text.equals(String.valueOf(((TextView) view).getText()).trim())
                || ((TextView) view).length() == 0 && text.equals(String.valueOf(((TextView) view).getHint()))
                || link((TextView) view, text) != null)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, text, found);
            }
        }
    }

    /** The start and end of a link (a clickable span) with that text inside the view's text, or null. */
    private static int[] link(TextView view, String text) {
        if (!(view.getText() instanceof android.text.Spanned)) {
            return null;
        }
        android.text.Spanned spanned = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
            int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
            if (spanned.subSequence(start, end).toString().trim().equals(text)) {
                return new int[]{start, end};
            }
        }
        return null;
    }

    private View shownOrFail(String idOrText) {
        View view = shown(idOrText);
        if (view == null) {
            throw new IllegalArgumentException("no view shown with id or text: " + idOrText);
        }
        return view;
    }

    /** A finger touches down and up at the centre of the shown view (of the link, for a link inside a longer text), through
     * its window, first scrolling it onto the screen where it is scrolled away; what lies on top there gets the touch. */
    public void tap(String idOrText) {
        View view = shownOrFail(idOrText);
        android.graphics.Rect visible = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.getGlobalVisibleRect(visible) || !visible.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle();
        }
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        java.util.regex.Matcher numbered = NUMBERED.matcher(idOrText);
        int[] link = view instanceof TextView ? link((TextView) view, numbered.matches() ? numbered.group(1) : idOrText) : null;
        if (link != null && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            android.text.Layout layout = text.getLayout();
            int line = layout.getLineForOffset(link[0]);
            x = at[0] + text.getTotalPaddingLeft() - text.getScrollX()
                    + (layout.getPrimaryHorizontal(link[0]) + (layout.getLineForOffset(link[1]) == line
                    ? layout.getPrimaryHorizontal(link[1]) : layout.getLineRight(line))) / 2;
            y = at[1] + text.getTotalPaddingTop() - text.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        }
        View root = view.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A list's item click and a button's pressed state follow the finger's lifting by a few frames.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        settle();
    }

    /** A finger drawn across the view, to the left (the next page) or to the right. */
    public void swipe(String idOrText, boolean left) {
        swipe(idOrText, left ? "left" : "right");
    }

    /** A finger drawn across the view: left (the next page), right, up (the next rows) or down. */
    public void swipe(String idOrText, String direction) {
        View view = shownOrFail(idOrText);
        boolean across = direction.equals("left") || direction.equals("right");
        boolean back = direction.equals("right") || direction.equals("down");
        float size = across ? view.getWidth() : view.getHeight();
        float from = size * (back ? 0.1f : 0.9f), to = size * (back ? 0.9f : 0.1f);
        float middle = (across ? view.getHeight() : view.getWidth()) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float along = from + (to - from) * Math.min(i, 10) / 10;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, across ? along : middle, across ? middle : along, 0));
        }
        waitMs(500);
    }

    public void type(String idOrText, String text) {
        View view = shownOrFail(idOrText);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no edit box shown with id or text: " + idOrText);
        }
        ((EditText) view).setText(text);
        settle();
    }

    public void back() {
        List<View> roots = roots();
        for (Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && roots.contains(dialog.getWindow().getDecorView())) {
                dialog.onBackPressed();
                settle();
                return;
            }
        }
        Activity activity = current();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The soft keyboard takes the lower half of the screen, or goes (Robolectric shows none by itself). */
    public void keyboard(boolean up) {
        View decor = current().getWindow().getDecorView();
        shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay()).setHeight(up ? decor.getHeight() / 2 : decor.getHeight());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        settle();
    }

    /** The current activity and the texts shown, one a line. */
    public String screen() {
        StringBuilder sb = new StringBuilder("activity: ").append(current() == null ? "none" : current().getClass().getName()).append('\n');
        for (View root : roots()) {
            texts(root, sb);
        }
        if (mOutside != null) {
            sb.append("to another app: ").append(mOutside.getAction()).append(' ').append(mOutside.getData()).append('\n');
            mOutside = null;
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            sb.append("toast: ").append(toast).append('\n');
        }
        return sb.toString();
    }

    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        return sb.toString();
    }

    private static void texts(View view, StringBuilder sb) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                sb.append("  ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), sb);
            }
        }
    }

    public void shot(File file) throws java.io.IOException {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> roots = roots();
        java.util.Collections.reverse(roots);
        for (View view : roots) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Delivers what the NIM server would: a custom notification to an account. */
    public void notify(String toAccount, String json) {
        notify("admin", toAccount, json);
    }

    /** A custom notification from another user's phone (its account) to an account. */
    public void notify(String fromAccount, String toAccount, String json) {
        NimServer.sendCustomNotification(fromAccount, toAccount, json);
        settle();
    }

    public void broadcast(String json) {
        NimServer.broadcast("admin", json);
        settle();
    }
}
