/*
 * Drives ProtocolHandler.handProtocol with app-scheme links and checks three outcomes. A
 * recognised screen link starts that screen with its query values, a link given an ActionHandler
 * reaches the handler as a parsed Uri, and an unrecognised path shows a toast naming it. A second
 * test checks that ActionHandlerImpl turns a recharge link's amount into an exact BigDecimal, or
 * into null when there is no amount.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

import android.net.Uri;

import com.lormevio.fund.lib_dependence.base.BaseActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.AppTestBase;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The links of ads, banners, messages and pages: a screen with its query, an action, or a toast. */
public class ProtocolHandlerTest extends AppTestBase {

    /**
     * An empty BaseActivity subclass, launched only to give the links a host activity.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void linksReachTheirScreenOrTheActionHandlerAndUnknownOnesToast() {
        Screen screen = launch(Screen.class);
        ProtocolHandler.handProtocol("youyufund://webLink/openFundRankProtocol?fundTypeCode=1103", screen, null);
        // Intents have no value equality, so both are compared through their URI form, which
        // includes the component and the extras.
        assertEquals(FundRankActivity.newIntent(screen, 1, "1103").toUri(0),
                shadowOf(screen).getNextStartedActivity().toUri(0));

        final List<Uri> actions = new ArrayList<>();
        // With a handler, the fund-detail link is passed on as a Uri instead of starting a screen,
        // and its query stays readable.
        ProtocolHandler.ActionHandler handler = uri -> actions.add(uri);
        ProtocolHandler.handProtocol("youyufund://webLink/openFundDetail?fundCode=000001", screen, handler);
        assertEquals("000001", actions.get(0).getQueryParameter("fundCode"));

        ProtocolHandler.handProtocol("youyufund://webLink/openUserGuide", screen, null);
        assertTrue(toastShown("未处理：/openUserGuide，请确认您的App为最新版本"));
    }

    @Test
    public void rechargeLinkPassesItsExactAmountOrNone() {
        final List<Object> amounts = new ArrayList<>();
        // A dynamic proxy implements BasePresenter and records the first argument of every call
        // made on it, so the list shows exactly what ActionHandlerImpl passes.
        BasePresenter presenter = (BasePresenter) Proxy.newProxyInstance(BasePresenter.class.getClassLoader(),
                new Class<?>[]{BasePresenter.class}, (proxy, method, args) -> {
                    amounts.add(args[0]);
                    return null;
                });
        ProtocolHandler.ActionHandler handler = new ProtocolHandler.ActionHandlerImpl(presenter);
        handler.onHandAction(Uri.parse("youyufund://webLink/openRecharge?amount=0.1"));
        handler.onHandAction(Uri.parse("youyufund://webLink/openRecharge"));
        // BigDecimal.equals also compares scale, so the amount must be parsed exactly as written,
        // and a link without an amount must pass null rather than zero.
        assertEquals(Arrays.asList(new BigDecimal("0.1"), null), amounts);
    }
}
