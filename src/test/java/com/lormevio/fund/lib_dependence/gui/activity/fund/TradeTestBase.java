/*
 * Extends AppTestBase with the steps the trade tests share. These steps log in through the real
 * login screen, open a fund's detail or holding page, and type and click only once no
 * LoadingDialog is showing. They also find a showing DialogFragment through nested fragment
 * managers and enter the trade password into PayPwdInputDialog. Most helpers wait for loading
 * before acting and call idle after, so pending main-looper work has run before the next step.
 * sell and returnResult set up state outside the UI: an order placed through FundApi, and a
 * finished screen's result handed to its caller.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.BaseReq;
import com.lormevio.fund.lib_dependence.api.param.fund.RedeemParam;
import com.lormevio.fund.lib_dependence.api.service.FundApi;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.lib_dependence.gui.dialog.LoadingDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.PayPwdInputDialog;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.BaseReqUtil;
import com.lormevio.fund.trade.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the trade jobs' tests: the seeded account, typing, the app's dialogs, screen results. */
public abstract class TradeTestBase extends AppTestBase {

    /**
     * The account most trade tests log in as; TRADE_PWD is its trade password, while logIn uses
     * one login password for every mobile.
     */
    protected static final String MOBILE = "13800000001";
    protected static final String TRADE_PWD = "135790";

    /** Logs in through the login screen. */
    protected void login(String mobile) {
        logIn(launch(LoginActivity.class), mobile);
    }

    protected void logIn(LoginActivity login, String mobile) {
        type(login, R.id.et_client_id, mobile);
        type(login, R.id.et_pwd, "abc12345");
        click(login, "登录");
        // The login screen finishes itself on success, so waiting for isFinishing tells the caller
        // the session is in place.
        waitFor(login::isFinishing);
    }

    protected FundDetailActivity fundDetail(String code) {
        FundDetailActivity detail = launch(FundDetailActivity.class,
                FundDetailActivity.newIntent(RuntimeEnvironment.getApplication(), code, false, false));
        // Waiting until the fund code is shown means the fund's data has loaded before any tap.
        waitForText(detail, code);
        return detail;
    }

    /** The page of that fund in its holding screen (the screen pages through all holdings). */
    protected View holding(String code) {
        FundHoldingActivity holding = launch(FundHoldingActivity.class,
                FundHoldingActivity.newIntent(RuntimeEnvironment.getApplication(), code));
        waitForText(holding, code);
        ViewPager pager = holding.findViewById(R.id.vp_fund_holding);
        // instantiateItem is asked for the current position to get the fragment the pager shows,
        // whose view is the page searched below.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        // The page is returned only once its dividend row is shown, so its holding details have
        // loaded.
        waitFor(() -> findText(page, "分红方式", true));
        return page;
    }

    protected void type(Activity activity, int id, String text) {
        // Like every click here, typing first waits until no loading dialog shows.
        awaitLoaded(activity);
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * The view of that id must exist under the root and be an EditText, or this throws; the static
     * form serves dialog decor views too.
     */
    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The view of the showing dialog fragment of that class, in the screen or its fragments. */
    protected View dialog(Activity activity, Class<? extends DialogFragment> cls) {
        // The lookup is polled, and it searches child fragment managers too, because a dialog may
        // be shown by a fragment rather than the screen.
        DialogFragment found = waitFor(() -> find(((FragmentActivity) activity).getSupportFragmentManager(), cls));
        // A null from the wait means no showing dialog of that class was found.
        assertNotNull(cls.getSimpleName() + " not shown", found);
        // Pending looper work runs before the dialog's decor view is handed to the caller.
        idle();
        return found.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first search. A fragment of the class counts only while its dialog exists and is
     * showing; otherwise its own child fragments are searched. A fragment is descended into only
     * while it is added to its host.
     */
    private static DialogFragment find(FragmentManager manager, Class<? extends DialogFragment> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    return (DialogFragment) f;
                }
            }
            DialogFragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        // A null result fails the assertion in dialog but means success in awaitLoaded.
        return null;
    }

    /** Waits until no loading dialog covers the screen, as a user must before the next tap. */
    protected void awaitLoaded(Activity activity) {
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // Boolean.TRUE.equals treats any result of waitFor other than true, null included, as
        // still loading, which fails the test.
        assertTrue("still loading", Boolean.TRUE.equals(waitFor(() -> find(manager, LoadingDialog.class) == null)));
    }

    @Override
    protected void click(Activity activity, String text) {
        // Every text click in these tests first waits out the loading dialog, then clicks as
        // AppTestBase does.
        awaitLoaded(activity);
        super.click(activity, text);
    }

    protected void press(Activity activity, int id) {
        awaitLoaded(activity);
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view showing the text in that dialog (or its clickable parent). */
    protected void tap(View root, String text) {
        // The loading wait uses the screen that hosts the root, so a dialog's root works as well
        // as an activity's.
        awaitLoaded(activityOf(root));
        // findText is tried with true first and only then with false; waitFor retries both until
        // one finds a view.
        View view = waitFor(() -> findText(root, text, true) != null ? findText(root, text, true) : findText(root, text, false));
        assertNotNull("\"" + text + "\" not shown: " + texts(root), view);
        // A label is often not clickable itself, so the climb goes to the nearest clickable
        // ancestor; with none, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static Activity activityOf(View view) {
        Context context = view.getContext();
        // Context wrappers, such as a dialog's themed context, are unwrapped until the activity; a
        // context that is neither an Activity nor a ContextWrapper fails the cast.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    protected void payPassword(Activity activity, String password) {
        // No confirm tap follows; the tests rely on the dialog acting once the password text is
        // set.
        type(dialog(activity, PayPwdInputDialog.class), R.id.et_pay_pwd, password);
        idle();
    }

    /** Places a sell order of the logged-in user through the app's API (a trade to look at); its number. */
    public static String sell(String fundCode, String shares) {
        RedeemParam param = new RedeemParam();
        // The client id comes from the logged-in user's account data, so this must run after a
        // login.
        param.setClientId(DataManager.getInstance().getAccountInfoRepo().getClientId());
        param.setProdCode(fundCode);
        param.setAppVol(new BigDecimal(shares));
        BaseReq<RedeemParam> req = BaseReqUtil.createBaseReq();
        req.setData(param);
        // blockingFirst waits on the test thread for the response; the returned application number
        // is what FundTradeDetailActivity.newIntent takes.
        return ApiFactory.getNetApi(FundApi.class).redempt(req).blockingFirst().getData().getAppNo();
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    protected void returnResult(Activity caller, Intent request, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        // The finished screen's result code and intent are read from its shadow and delivered with
        // the original request, so the caller receives them as the answer to the request it made.
        shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }
}
