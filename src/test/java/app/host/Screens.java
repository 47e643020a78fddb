package app.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.http.HttpManager;

/**
 * Host-side helpers: follows the screens the app starts, as a device's activity manager would,
 * and reads what they show.
 */
public final class Screens {

    private Screens() {
    }

    /** Waits (bounded) for the app's HTTP set-up, which the Application runs on a pool thread. */
    public static void awaitHttp() {
        for (int i = 0; i < 200 && HttpManager.retrofit == null; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the activity of the intent and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next screen the app asked for, or null. ARouter runs its interceptors on a pool thread
     * before it starts the screen on the main thread, so this waits (bounded) for that.
     */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger does: lays its window out at phone size (360 x 640 dp), brings the
     * view into sight as a scroll would, draws it, and sends a touch down and up at its centre through the
     * window. Fails when the view doesn't show, has no size or lies outside the window.
     */
    public static void tap(View view) {
        View root = view.getRootView();
        layOut(root);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not tappable: " + view + " (" + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? ")" : ", hidden)"));
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut(root);
        // the screen is drawn before a finger sees it (decorations record what they drew)
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("outside the window: " + view + " at " + x + "," + y);
        }
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        touch(root, down, down + 50, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pulls the view down as a finger does: lays its window out at phone size, then a touch down near
     * the view's top, moves down by half the view's height (at most 300 dp) over 300 ms, and up.
     */
    public static void pull(View view) {
        View root = view.getRootView();
        layOut(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + 10;
        float by = Math.min(view.getHeight() / 2f, 300 * view.getResources().getDisplayMetrics().density);
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            touch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + by * i / 10);
        }
        touch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + by);
        ShadowLooper.idleMainLooper();
    }

    private static void layOut(View root) {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        int width = Math.round(360 * metrics.density);
        int height = Math.round(640 * metrics.density);
        boolean full = !(root.getLayoutParams() instanceof WindowManager.LayoutParams)
                || root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        forceLayout(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    /** Marks the whole tree for a new layout, so views laid out by hand take the window's again. */
    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                forceLayout(group.getChildAt(i));
            }
        }
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The texts of the visible text views under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
