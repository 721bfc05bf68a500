/*
 * Base for tests that run whole screens. BackendStandIn is started while port is still unset and
 * named as the http and https proxy, and before each test the static state that would carry over
 * between tests is reset. Tests start screens with launch or next, which keep their controllers in
 * start order; idle and waitFor drive the main looper and destroy screens that finished
 * themselves. findText, waitForText and click find views by the text they show, searching a
 * showing dialog first. After each test the TaskQueue is drained and the remaining screens are
 * torn down, newest first.
 */
package com.lormevio.fund.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.thirdparty.task.TaskQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in: the app's own base-URL switch set to
 * the debug URL, and the JVM's proxy settings naming the stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.ShownToast.class)
public abstract class AppTestBase {

    /** Keeps each toast's text as it is shown: the app shows one reused Toast and changes its text. */
    @Implements(Toast.class)
    public static class ShownToast extends ShadowToast {
        /**
         * Shared by every test and never cleared, so toastShown reads only its tail.
         */
        static final List<String> TEXTS = new ArrayList<>();

        @Implementation
        @Override
        protected void show() {
            // The parent's show runs first so that getTextOfLatestToast reports this toast; the
            // text is copied now because the app later changes the same Toast's text.
            super.show();
            TEXTS.add(getTextOfLatestToast());
        }
    }

    /**
     * Stays 0 until BackendStandIn is started; because it is static, later test classes reuse the
     * running backend and its proxy settings.
     */
    private static int port;
    /**
     * Every controller this test built, in start order; closeScreens tears them down from the end.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (port == 0) {
            port = BackendStandIn.start();
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            }
        }
    }

    @Before
    public void pointAtStandIn() throws ReflectiveOperationException {
        // ButterKnife's click debounce is a static flag, re-armed by a post to the clicked view: a
        // test that ends before that post runs must not leave the next test's clicks disabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, hence setAccessible and a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Robolectric's framework clock starts in 1970; the app compares it with real times.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The repos outlive one test's Application: each test starts logged out.
        DataManager.getInstance().getAccountInfoRepo().clear();
        DataManager.getInstance().getCacheRepo().clear();
        DataManager.getInstance().getConfigRepo().clear();
        // Set after the clear of the same repo, so the value survives whatever that clear removes.
        DataManager.getInstance().getConfigRepo().saveIsBaseUrlRelease(false);
        // A screen missing from the manifest fails to start, as on Android; the phone has a dialer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A dialer activity with an ACTION_DIAL filter in the default category for tel: data, so a
        // dial intent resolves to it instead of failing the activity check.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    @After
    public void closeScreens() {
        // The app's task queue outlives the test: let its last task end on this test's looper.
        AtomicBoolean done = new AtomicBoolean();
        // fromCallable sets done when the queue runs the task. waitFor then drives the looper
        // until done reads true, and gives up silently after 20 s.
        TaskQueue.getInstance().pushToQueue(Observable.fromCallable(() -> done.getAndSet(true)));
        waitFor(done::get);
        // Newest screen first, the order a back stack unwinds.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so a screen whose setup throws is still torn down after the test.
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Launches the screen the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        // getNextStartedActivity hands each started intent out only once; waitFor keeps polling
        // while it returns null and gives back null after 20 s.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("no screen was started", intent);
        // Only the component's class name is compared; the action and extras are not checked.
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        // Extras cross to the new screen through a parcel, as on Android: no object is shared.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return launch(expected, sent);
    }

    protected void idle() {
        // Runs every main-looper task that is already due, without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
        destroyFinished();
    }

    /** A screen that finished itself is destroyed, as Android would. */
    private void destroyFinished() {
        // Iterates over a copy because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controllers.remove(controller);
                try {
                    controller.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // never resumed
                }
            }
        }
    }

    /** Runs the main looper, in step with the clock, until the condition gives a value (20 s by default). */
    protected <T> T waitFor(Callable<T> condition) {
        return waitFor(condition, 20_000);
    }

    protected <T> T waitFor(Callable<T> condition, long millis) {
        // The limit is wall-clock time; the looper clock moves only by the 20 ms steps below.
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                // Advances the looper clock by 20 ms and runs whatever becomes due, so delayed
                // posts and animations make progress.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                destroyFinished();
                T value = condition.call();
                // null and Boolean.FALSE both mean not yet; any other value, such as true or a
                // found View, ends the wait. For example, waitFor(() -> false, 2000) never ends
                // early and returns null after about 2 s, which makes it a plain pause.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                // A timeout returns null rather than failing, leaving the verdict to the caller.
                if (System.currentTimeMillis() > end) {
                    return null;
                }
                // A real sleep, so work on other threads, such as network calls, can move on
                // between polls.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the condition or the sleep, checked or not, fails the test as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    protected void waitForText(Activity activity, String text) {
        // On timeout, the failure message lists every text on the screen and, if one is showing,
        // in the latest dialog.
        if (waitFor(() -> findText(activity, text)) == null) {
            fail("\"" + text + "\" not shown; screen shows: " + texts(activity.getWindow().getDecorView())
                    + dialogTexts());
        }
    }

    /**
     * The visible view in the screen's latest dialog, else in the screen, whose text is the given
     * text, else contains it.
     */
    protected View findText(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is searched only while it is showing, and ahead of the screen, so its text wins
        // over the same text behind it.
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        // Exact matches in all roots are tried before substring matches: a search for "我的" prefers
        // a view showing just that over an earlier one that shows it within longer text.
        for (boolean exact : new boolean[]{true, false}) {
            for (View root : roots) {
                View found = findText(root, text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View findText(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = String.valueOf(((TextView) view).getText());
            // Only the exact match trims the shown text; the substring match takes the text as it
            // is.
            if (exact ? shown.trim().equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void click(Activity activity, String text) {
        waitForText(activity, text);
        // Looked up again because waitForText keeps no result; it has just confirmed the text is
        // shown.
        View view = findText(activity, text);
        // Climbs to the nearest clickable ancestor, so text inside a clickable row clicks the row;
        // if no ancestor is clickable, the climb stops at the window's top view, and that view is
        // clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The day the income figures are labelled with: today's when the stand-in's latest figures are today's (also after midnight in a run). */
    protected static String incomeDay() {
        // Today's date is taken in the Asia/Shanghai zone, whatever the JVM's own zone is.
        return BackendStandIn.latestTradingDay().equals(LocalDate.now(ZoneId.of("Asia/Shanghai"))) ? "今日" : "昨日";
    }

    /** Whether a toast with this text was shown (other SDKs' toasts may come later). */
    protected boolean toastShown(String text) {
        // ShadowToast's count covers only the toasts since its last reset, so the last that many
        // entries of TEXTS belong to this test. With 5 recorded and a count of 2, indices 3 and 4
        // are searched. A timeout gives null, which reads as false.
        List<String> shown = ShownToast.TEXTS;
        // only those since the last ShadowToast.reset()
        return Boolean.TRUE.equals(waitFor(() -> shown.subList(shown.size() - ShadowToast.shownToastCount(), shown.size()).contains(text)));
    }

    /** The texts a view tree shows, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Trimming drops only the final space, leaving a trailing "|" after the last text.
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Empty when no dialog is showing, so failure messages mention only a visible dialog.
        return dialog != null && dialog.isShowing() ? "; dialog shows: " + texts(dialog.getWindow().getDecorView()) : "";
    }
}
