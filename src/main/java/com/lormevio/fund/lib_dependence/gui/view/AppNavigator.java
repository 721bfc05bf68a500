/*
 * Extends the generic Navigator with app routes: login, which reports its result as an Observable,
 * and the recharge, fund detail and bank-card binding screens, which are started without waiting
 * for a result.
 */
package com.lormevio.fund.lib_dependence.gui.view;

import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.lormevio.fund.lib_dependence.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

public interface AppNavigator extends Navigator {

    Observable<ActivityResult> navigateToLoginActivity();

    void navigateToRecharge(BigDecimal amount, String channelCode, String accountNo);

    void navigateToFundDetail(String fundCode, boolean hasHold, boolean hasOpenAccount);

    void navigateToBindCard();
}
