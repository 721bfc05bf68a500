/*
 * Gives the wallet tests a seeded user, login paths and small view helpers on top of AppTestBase.
 * walletHome logs in through the login screen, then walks Main, the Mine tab and the wallet row.
 * The tall screen qualifier lets that row be laid out so it can be clicked. A screen started for a
 * result does not pass it back by itself here, so returnResult delivers it. settle, payPassword
 * and the text helpers wrap waiting for loading dialogs and reading views.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.LoadingDialog;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Wallet jobs as the seeded user 13800000001 (account open, trade password 135790) does them. A
 * tall screen, so the Mine tab lays out its wallet row.
 */
@Config(qualifiers = "h2000dp")
public abstract class WalletTestBase extends AppTestBase {

    static final String USER = "13800000001";
    static final String TRADE_PWD = "135790";

    /** Types into the login screen and waits until it closes; the login screen is the current one. */
    void logIn(LoginActivity login, String mobile) {
        type(login, R.id.et_client_id, mobile);
        // The same login password is used for every mobile this base logs in, so only the mobile
        // picks the account.
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.bt_login).performClick();
        // A successful login finishes the screen, so isFinishing marks the end of the login.
        waitFor(login::isFinishing);
    }

    /** Logs in through the login screen, opened as the app opens it. */
    void logIn(String mobile) {
        // The login screen is launched on its own with a null second argument, then driven by the
        // overload above.
        logIn(launch(LoginActivity.class, LoginActivity.newIntent(RuntimeEnvironment.getApplication(), null)), mobile);
    }

    WalletHomeActivity walletHome() {
        return walletHome(USER);
    }

    /** Logs in, then Main → Mine tab → the wallet row → wallet home. */
    WalletHomeActivity walletHome(String mobile) {
        logIn(mobile);
        MainActivity main = launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        click(main, "我的");
        click(main, "有余宝");
        WalletHomeActivity home = next(WalletHomeActivity.class);
        waitForText(home, "可用余额");
        return home;
    }

    /** Hands the caller the result of the screen it started for result, as Android does when it closes. */
    void returnResult(Activity caller, Activity started) {
        ShadowActivity shadow = shadowOf(caller);
        // getNextStartedActivityForResult takes the next entry from the caller's queue, so call
        // this once for each such start, right after it and in order.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent,
                shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // idle lets the work that the result sets off run before the test goes on.
        idle();
    }

    /** Waits until the screen's loading dialog is gone, as a user waits before tapping on. */
    void settle(FragmentActivity screen) {
        // The loading dialog is found by its class-name tag. Null means it is gone or never
        // showed, so the wait passes at once when nothing loads.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getName()) == null);
    }

    /** Types into the trade password dialog and returns its field. */
    EditText payPassword(String password) {
        EditText field = waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may be an older, dismissed one. Returning null keeps waiting until
            // a showing dialog offers the password field.
            return dialog == null || !dialog.isShowing() ? null : (EditText) dialog.findViewById(R.id.et_pay_pwd);
        });
        field.setText(password);
        // idle runs what setting the password sets off before the field is returned.
        idle();
        return field;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        // String.valueOf turns null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Activity activity, int id) {
        // Lookup starts from the window's decor view, so only views in the activity's own window
        // are found.
        return text(activity.getWindow().getDecorView(), id);
    }
}
