/*
 * Shared helpers for screen tests built on AppTestBase: launching MainActivity, reading the next
 * started screen, locating views by their shown text, waiting for texts to appear in order, and
 * creating and logging in a user. newUser calls the user API directly and returns a mobile number.
 * login then types that number into the login screen with the same password, and it expects
 * LoginActivity to be the next started screen.
 */
package com.lormevio.fund.lib_dependence.gui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.RegisterParam;
import com.lormevio.fund.lib_dependence.api.param.SendSmsParam;
import com.lormevio.fund.lib_dependence.api.service.UserApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.fragment.SelfChooseFragment;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import stub.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home, self-choose, news, message and web-page tests. */
public abstract class ScreenTestBase extends AppTestBase {

    /**
     * Counter behind the generated mobiles; it is static so that each newUser call in the same
     * test run tries a fresh number.
     */
    private static int users;

    /** Main as the splash screen starts it, on its home tab. */
    protected MainActivity main() {
        return launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
    }

    /** The screen the app started last, not launched; null when it started none. */
    protected Intent started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // walk through the started screens in order and each screen is read only once.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), 5000);
    }

    protected Intent assertStarts(Class<? extends Activity> screen) {
        Intent intent = started();
        // Compares class names, so a missing intent fails with null as the actual value instead of
        // throwing a NullPointerException.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The view with this id in the list row that shows the text. */
    protected View row(Activity activity, String text, int id) {
        waitForText(activity, text);
        View view = findText(activity, text);
        // Climbs from the text's view through its parents until one contains the id, so the row is
        // the nearest ancestor that holds both.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** Waits until the screen shows these texts in this order. */
    protected void waitForOrder(Activity activity, String... texts) {
        if (waitFor(() -> misorder(activity, texts) == null) == null) {
            // Recomputes the mismatch for the failure message from the screen as it is at that
            // moment.
            fail(misorder(activity, texts));
        }
    }

    private static String misorder(Activity activity, String... texts) {
        // All texts on the screen joined into one string; each expected text must occur after the
        // start of the previous one.
        String shown = texts(activity.getWindow().getDecorView());
        int at = -1;
        for (String text : texts) {
            int next = shown.indexOf(text, at + 1);
            // Also catches a text that is not found, because indexOf then returns -1, which is at
            // most at. Example: with shown text A B C and expected texts B then A, B is found at
            // 2, but A is not found after 3, so the message names A.
            if (next <= at) {
                return "\"" + text + "\" not next in: " + shown;
            }
            at = next;
        }
        return null;
    }

    /** The self-choose list shows these texts in order and its refresh has ended (one asked for while another runs is ignored). */
    protected void waitForRefreshed(MainActivity main, String... texts) {
        waitForOrder(main, texts);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelfChooseFragment) {
                // Waits for the fragment's swipe refresh to stop, so a later refresh request isn't
                // dropped by one that is still running.
                waitFor(() -> !((SelfChooseFragment) fragment).getSwipeRefreshLayout().isRefreshing());
            }
        }
    }

    /** Registers a new user with the stand-in, as the register screens do, and returns the mobile. */
    protected static String newUser() {
        String mobile;
        BaseReq<String> free = BaseReq.instance();
        do {
            // Builds 11-digit mobiles from a fixed prefix and a four-digit counter; for example,
            // the first call tries 13710100001.
            mobile = String.format("1371010%04d", ++users);
            free.setData(mobile);
        } while (!ApiFactory.getNetApi(UserApi.class).checkPhone(free).blockingFirst().isSuccess());
        BaseReq<SendSmsParam> sms = BaseReq.instance();
        sms.setData(new SendSmsParam());
        sms.getData().setMobilePhone(mobile);
        // Sending the SMS first creates the verification code that lastSmsCode reads back for the
        // registration.
        ApiFactory.getNetApi(UserApi.class).senVerificationSms(sms).blockingFirst();
        BaseReq<RegisterParam> register = BaseReq.instance();
        register.setData(new RegisterParam());
        register.getData().setMobiletePhone(mobile);
        register.getData().setVerificationCode(BackendStandIn.lastSmsCode(mobile));
        // The same password that login types in.
        register.getData().setLoginPassword("abc12345");
        assertTrue(ApiFactory.getNetApi(UserApi.class).register(register).blockingFirst().isSuccess());
        return mobile;
    }

    /** Logs in on the login screen the app started last. */
    protected LoginActivity login(String mobile) {
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_client_id)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        click(login, "登录");
        // Login counts as complete once the login screen finishes itself.
        waitFor(login::isFinishing);
        return login;
    }
}
