/*
 * Implements AppNavigator by forwarding every generic Navigator call to a delegate given at
 * construction and building the app routes on those forwarded calls. Each navigateTo method asks
 * the target activity class for its intent, passing the delegate's context, and starts it. Only
 * the login route uses startActivityForResult, so its caller can observe the result.
 * onActivityResult received here is passed on to the delegate unchanged.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.lib_dependence.gui.activity.wallet.RechargeActivity;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class AppNavigatorImpl implements AppNavigator {

    /**
     * All navigation work is delegated here; this class keeps no other state.
     */
    private Navigator navigatorDelegate;

    public AppNavigatorImpl(@NonNull Navigator navigatorDelegate) {
        this.navigatorDelegate = navigatorDelegate;
    }

    @Override
    public <T extends Activity> void startActivity(@NonNull Class<T> clazz) {
        navigatorDelegate.startActivity(clazz);
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        navigatorDelegate.startActivity(intent);
    }

    @NonNull
    @Override
    public <T extends Activity> Observable<ActivityResult> startActivityForResult(@NonNull Class<T> clazz) {
        return navigatorDelegate.startActivityForResult(clazz);
    }

    @NonNull
    @Override
    public Observable<ActivityResult> startActivityForResult(@NonNull Intent intent) {
        return navigatorDelegate.startActivityForResult(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        navigatorDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishActivity() {
        navigatorDelegate.finishActivity();
    }

    @Override
    public Context getContext() {
        return navigatorDelegate.getContext();
    }

    @Override
    public Observable<ActivityResult> navigateToLoginActivity() {
        // Uses the class form of startActivityForResult, so login starts without extra intent data
        // and the returned Observable carries its ActivityResult.
        return startActivityForResult(LoginActivity.class);
    }

    @Override
    public void navigateToRecharge(BigDecimal amount, String channelCode, String accountNo) {
        // RechargeActivity builds the intent from the amount, channel code and account number,
        // using the context obtained from the delegate.
        startActivity(RechargeActivity.newIntent(getContext(), amount, channelCode, accountNo));
    }

    @Override
    public void navigateToFundDetail(String fundCode, boolean hasHold, boolean hasOpenAccount) {
        startActivity(FundDetailActivity.newIntent(getContext(), fundCode, hasHold, hasOpenAccount));
    }

    @Override
    public void navigateToBindCard() {
        startActivity(BindBankCardActivity.newIntent(getContext()));
    }
}
