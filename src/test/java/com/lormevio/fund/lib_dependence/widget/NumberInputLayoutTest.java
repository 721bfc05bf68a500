/*
 * Checks the six-box code entry widget inside a live activity. Typing in one box keeps a single
 * digit and moves focus to the next box; filling the sixth makes getText return all six digits and
 * calls the completion listener once with them.
 */
package com.lormevio.fund.lib_dependence.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lormevio.fund.lib_dependence.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberInputLayoutTest {

    @Test
    public void eachDigitMovesOnAndTheSixthReportsTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NumberInputLayout layout = new NumberInputLayout(activity);
        // Attached to the window so that focus can move between its boxes.
        activity.setContentView(layout);
        final List<String> completed = new ArrayList<>();
        layout.setOnTextInputCompleteListener(new NumberInputLayout.OnTextInputCompleteListener() {
            @Override
            public void onTextInputComplete(String code) {
                completed.add(code);
            }
        });

        EditText first = (EditText) activity.findViewById(R.id.et_sms_code1);
        // Two digits typed at once: the box keeps "4", and the "7" is not carried into the next
        // box, as the final "412345" shows.
        first.getText().append("47");
        assertEquals("4", first.getText().toString());
        assertTrue(activity.findViewById(R.id.et_sms_code2).hasFocus());

        int[] ids = {R.id.et_sms_code2, R.id.et_sms_code3, R.id.et_sms_code4, R.id.et_sms_code5, R.id.et_sms_code6};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).getText().append(String.valueOf(i + 1));
        }
        assertEquals("412345", layout.getText());
        // Boxes 2 to 6 receive 1 to 5, and only the sixth completes the code, so the listener
        // fires once.
        assertEquals(1, completed.size());
        assertEquals("412345", completed.get(0));
    }
}
