/*
 * Shared steps for Mine-tab tests: log a given mobile in from the Mine tab by tapping through as a
 * user does, open settings, and fill plain fields and the six-box code dialog. It also picks a
 * bank and branch through their chooser screens, reads the last started screen, waits for a value
 * to change and searches a view tree by type. The size qualifier applies to every subclass.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.ChooseBankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.ChooseBranchBankActivity;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Objects;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mine-part jobs: the seeded user logged in from the Mine tab, as the app does it. */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class MineTestBase extends AppTestBase {

    /**
     * The seeded user most tests log in as; other mobiles select other seeded states.
     */
    protected static final String USER = "13800000001";

    /**
     * Launches Main, opens the Mine tab and the login screen, fills both fields and submits. It
     * returns the same main activity once login finishes, so callers keep working with it.
     */
    protected MainActivity loginFromMine(String mobile) {
        MainActivity main = launch(MainActivity.class);
        click(main, "我的");
        click(main, "登录");
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_client_id, mobile);
        type(login, R.id.et_pwd, "abc12345");
        login.findViewById(R.id.bt_login).performClick();
        // Without this wait the Mine tab might not yet hold the logged-in state.
        waitFor(login::isFinishing);
        return main;
    }

    protected SettingsActivity settings(MainActivity main) {
        main.findViewById(R.id.iv_settings).performClick();
        return next(SettingsActivity.class);
    }

    /**
     * Uses setText rather than key events, so the screen's text watchers still fire.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types a code into the six boxes of the latest dialog's code field. */
    protected void typeCode(String code) {
        // Uses the most recent dialog, so this must be called right after the code dialog opens.
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.et_sms_code1, R.id.et_sms_code2, R.id.et_sms_code3, R.id.et_sms_code4,
                R.id.et_sms_code5, R.id.et_sms_code6};
        // Each box gets one character in turn. A code shorter than six characters throws
        // StringIndexOutOfBoundsException, and characters past the sixth are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).getText().append(code.substring(i, i + 1));
        }
        // Idling lets anything triggered by the last box run before the caller goes on.
        idle();
    }

    /** Picks 海湾银行 and its 城西 branch on the bind screen, as a user does. */
    protected void chooseCityWestBranch(BindBankCardActivity bind) {
        bind.findViewById(R.id.ll_choose_bank).performClick();
        // The bank chooser is started for a result, so it is launched by hand from that intent.
        // Its result is then passed back to the bind screen together with the same request intent.
        Intent pick = started();
        ChooseBankActivity choose = launch(ChooseBankActivity.class, pick);
        click(choose, "海湾银行");
        ShadowActivity chosen = shadowOf(choose);
        shadowOf(bind).receiveResult(pick, chosen.getResultCode(), chosen.getResultIntent());
        bind.findViewById(R.id.ll_choose_branch_bank).performClick();
        ChooseBranchBankActivity branch = next(ChooseBranchBankActivity.class);
        // Filtering by district narrows the branch list so the wanted branch is on screen to
        // click.
        type(branch, R.id.et_search, "城西");
        click(branch, "海湾银行城西支行");
        waitForText(bind, "海湾银行城西支行");
    }

    /** The screen the app started last, without launching it. */
    protected Intent started() {
        // getNextStartedActivity removes what it returns, so each call consumes one started
        // screen. The wait retries while it is null.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Waits for a value other than the one seen before, e.g. the next code the stand-in sends. */
    protected <T> T changed(Callable<T> value, T before) {
        // Polls until the value no longer equals the earlier one, with null meaning keep waiting.
        // For example, with a before value of 123456 it returns the first code that differs from
        // it.
        return waitFor(() -> {
            T now = value.call();
            return Objects.equals(now, before) ? null : now;
        });
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first match of the type, or null. A view that is not a group ends the loop at once.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
