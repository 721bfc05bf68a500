/*
 * Base for the fund screens' tests, run on a screen tall enough to lay out a whole detail page. It
 * launches the main screen with its own intent and opens a fund's detail by tapping the fund's
 * name on the home tab. It follows app links through the protocol handler with the main screen's
 * presenter, taps a link inside styled text, and reads which screen the app started last.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.AppTestBase;
import com.lormevio.fund.trade.function.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The fund screens from the main screen, on a screen tall enough to lay out a whole detail page. */
@Config(qualifiers = "h2400dp")
public abstract class FundScreensTestBase extends AppTestBase {

    protected MainActivity main() {
        // Started with MainActivity.newIntent so the screen gets the same intent the app builds
        // for it.
        return launch(MainActivity.class, MainActivity.newIntent(RuntimeEnvironment.getApplication()));
    }

    /** Taps a fund on the home tab and opens the detail page it starts. */
    protected FundDetailActivity openFromHome(MainActivity main, String fundName) {
        click(main, fundName);
        return next(FundDetailActivity.class);
    }

    /** Follows an app link as the home tab's items do. */
    protected void link(MainActivity main, String url) {
        ProtocolHandler.handProtocol(url, main, new ProtocolHandler.ActionHandlerImpl(main.getPresenter()));
        // Idles after handling so that the screen the link starts is ready for next to take.
        idle();
    }

    /** Taps the link inside the shown text. */
    protected void clickLink(Activity activity, String text) {
        waitForText(activity, text);
        TextView view = (TextView) findText(activity, text);
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
        idle();
    }

    /** The screen the app started last. */
    protected String started() {
        // getNextStartedActivity takes one start off the queue, so each call consumes it, and
        // waitFor retries while it is null.
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }
}
