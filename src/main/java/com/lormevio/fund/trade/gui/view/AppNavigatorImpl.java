/*
 * Implements AppNavigator by forwarding each Navigator method it implements to a wrapped delegate.
 * It builds the three app destinations from those same forwarded calls, so activity starts, result
 * streams and the context all come from the delegate.
 */
package com.lormevio.fund.trade.gui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.gui.activity.wallet.RechargeActivity;
import com.lormevio.fund.trade.widget.navigator.ActivityResult;
import com.lormevio.fund.trade.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * Description: AppNavigator的默认实现
 *
 */

public class AppNavigatorImpl implements AppNavigator {

    /**
     * Required non-null; all routing, result handling and context lookup go through it.
     */
    private Navigator navigatorDelegate;

    public AppNavigatorImpl(@NonNull Navigator navigator) {
        navigatorDelegate = navigator;
    }

    @Override
    public <T extends Activity> void startActivity(@NonNull Class<T> activity) {
        navigatorDelegate.startActivity(activity);
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        navigatorDelegate.startActivity(intent);
    }

    @NonNull
    @Override
    public <T extends Activity> Observable<ActivityResult> startActivityForResult(@NonNull Class<T> activity) {
        return navigatorDelegate.startActivityForResult(activity);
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
        // Returns the delegate's result stream for the login screen, so callers learn the outcome
        // by subscribing.
        return startActivityForResult(LoginActivity.class);
    }

    @Override
    public void navigateToRecharge(BigDecimal amount, String fundId, String type) {
        // RechargeActivity builds the intent from the delegate's context with the amount, fund id
        // and type, and the intent is then started without waiting for a result.
        Intent intent = RechargeActivity.newIntent(getContext(), amount, fundId, type);
        startActivity(intent);
    }

    @Override
    public void navigateToFundDetail(String fundCode, boolean first, boolean reSubscribe) {
        // Same pattern as recharge: the fund code and the two flags go into FundDetailActivity's
        // intent, which is started with no result expected.
        startActivity(FundDetailActivity.newIntent(getContext(), fundCode, first, reSubscribe));
    }


}
