/*
 * Adds three app destinations to the generic Navigator contract: login, which returns a result
 * stream, plus recharge and fund detail.
 */
package com.lormevio.fund.trade.gui.view;

import com.lormevio.fund.trade.widget.navigator.ActivityResult;
import com.lormevio.fund.trade.widget.navigator.Navigator;

import io.reactivex.Observable;

import java.math.BigDecimal;

/**
 * Description: 提供各个页面跳转
 *
 */

public interface AppNavigator extends Navigator {

    Observable<ActivityResult> navigateToLoginActivity();

    void navigateToRecharge(BigDecimal amount, String fundId, String type);

    void navigateToFundDetail(String fundCode, boolean first, boolean reSubscribe);
}
