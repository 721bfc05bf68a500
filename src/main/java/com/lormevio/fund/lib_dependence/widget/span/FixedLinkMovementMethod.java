/*
 * Provides one shared movement method that reacts only to touches landing on a clickable span: a
 * down selects the link's text and an up runs its click. Any other touch, or one beside the links,
 * returns false so the TextView and its parents handle it.
 */
package com.lormevio.fund.lib_dependence.widget.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that consumes only touches on a link, so a touch elsewhere still reaches the
 * text view's own click handling and its parents.
 */
public class FixedLinkMovementMethod extends LinkMovementMethod {

    private static FixedLinkMovementMethod sInstance;

    public static FixedLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new FixedLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels are never consumed here, so they stay with the view's own handling.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts the touch into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        ClickableSpan[] links = new ClickableSpan[0];
        // A touch past either end of the line is not mapped to the nearest character, so blank
        // space after a link doesn't trigger it.
        if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
            int offset = layout.getOffsetForHorizontal(line, x);
            links = buffer.getSpans(offset, offset, ClickableSpan.class);
        }
        if (links.length == 0) {
            // Clears any highlight left by an earlier down on a link.
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        } else {
            // Selecting the link's range highlights it while it is pressed.
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        }
        return true;
    }
}
