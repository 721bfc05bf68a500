/*
 * Base for the discover screens' tests, run on a screen wide and tall enough for their tables. The
 * helpers find the page a pager shows now and read its texts. They wait until a text or an order
 * of texts appears, and they click a text on that page or inside any view tree. A click climbs
 * from the view holding the text to the nearest clickable parent, then idles so the tap's effects
 * land before the test reads the screen again.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lormevio.fund.trade.AppTestBase;

import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/**
 * Helpers for the tests of the discover jobs (search, rank, themes, compare, quick buy, profit
 * analysis): a screen wide and tall enough for their tables, and the page a pager shows.
 */
@Config(qualifiers = "w1200dp-h1600dp")
public abstract class DiscoverTestBase extends AppTestBase {

    /** The view of the page the screen's pager shows now, if any. */
    protected static View shownPage(FragmentActivity activity) {
        // Returns the first fragment that is marked user-visible and has a view. Pagers clear that
        // hint on their hidden pages, so this finds the tab on show.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The texts of the shown page. */
    protected static String pageTexts(FragmentActivity activity) {
        View page = shownPage(activity);
        // Gives an empty string when no page is shown, so contains checks fail and the wait goes
        // on.
        return page == null ? "" : texts(page);
    }

    /** Waits until the shown page's texts contain the given text, and returns them. */
    protected String waitForPage(FragmentActivity activity, String text) {
        // The supplier gives null until the text is there, and the texts are read once more for
        // the value returned.
        String shown = waitFor(() -> pageTexts(activity).contains(text) ? pageTexts(activity) : null);
        assertNotNull("\"" + text + "\" not on the page: " + pageTexts(activity), shown);
        return shown;
    }

    /** Waits until the shown page lists the texts in the given order. */
    protected void waitForOrder(FragmentActivity activity, String... inOrder) {
        assertNotNull("not in order " + String.join(", ", inOrder) + ": " + pageTexts(activity), waitFor(() -> {
            String texts = pageTexts(activity);
            // Each text must come strictly after the first position of the one before it, and
            // starting at -1 lets the first text match at index 0. With texts "A B" and order B,
            // A: B is at 2, then A is at 0, which is ≤ 2, so null is returned and the wait
            // continues.
            int at = -1;
            for (String text : inOrder) {
                int next = texts.indexOf(text);
                if (next <= at) {
                    return null;
                }
                at = next;
            }
            return true;
        }));
    }

    /** Clicks the view showing the text on the shown page. */
    protected void clickOnPage(FragmentActivity activity, String text) {
        waitForPage(activity, text);
        clickIn(shownPage(activity), text);
    }

    /** Clicks the view showing the text (else containing it) in the given view tree. */
    protected void clickIn(View root, String text) {
        // An exact match wins over one that only contains the text, so a short label is not taken
        // for a longer one that holds it.
        View view = findText(root, text, true);
        view = view != null ? view : findText(root, text, false);
        // Text views inside list rows are often not clickable themselves, so the walk goes up to
        // the first clickable ancestor and stops at the root.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
