/*
 * Checks SimpleStateCell's loading, error, success and empty states on a bare activity. A holder
 * is inflated from the cell's layout and bound. Each state change on the StateInterface that the
 * cell handed to its request listener is then read back through view visibility. The first test
 * records every request, so a tap on the error row can be seen to ask again, and its second
 * request is answered with data. The second test passes no binder and no listener and answers
 * null.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs these tests with the framework's plain Application class instead of the app's
 * own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleStateCellTest {

    @Test
    public void errorRowRetriesOnClickAndThenShowsTheData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each call of the listener is stored, so the count shows how often the cell asked for
        // data, and each entry can be answered later.
        final List<StateInterface<String>> requests = new ArrayList<>();
        SimpleStateCell<String> cell = SimpleStateCell.convert(R.layout.item_tab, new StateCellDataBinder<String>() {
            @Override
            public void bindData(StateCell<String> stateCell, RVViewHolder holder, @NonNull String data) {
                ((TextView) holder.getView(R.id.m_tab_text_view)).setText(data);
            }
        }, new OnRequestDataListener<StateInterface<String>>() {
            @Override
            public void onRequestData(StateInterface<String> stateInterface) {
                requests.add(stateInterface);
            }
        });
        RVViewHolder holder = RVViewHolder.create(LayoutInflater.from(activity)
                .inflate(cell.getLayoutId(), new FrameLayout(activity), false));

        cell.bindViewHolder(holder);
        // Binding alone asks for data once and shows the loading view.
        assertEquals(1, requests.size());
        assertEquals(View.VISIBLE, holder.getView(R.id.view_loading).getVisibility());

        // The error is reported through the interface the request received, not through the cell
        // itself.
        requests.get(0).setStateError();
        assertEquals(View.VISIBLE, holder.getView(R.id.view_error).getVisibility());
        assertEquals(View.GONE, holder.getView(R.id.fl_container).getVisibility());
        assertEquals(activity.getString(R.string.state_error), ((TextView) holder.getView(R.id.view_error)).getText().toString());

        // performClick returns true only if a click listener ran, so this also shows that the
        // error view has one. The click asks for data a second time.
        assertTrue(holder.getView(R.id.view_error).performClick());
        assertEquals(2, requests.size());
        assertEquals(View.VISIBLE, holder.getView(R.id.view_loading).getVisibility());

        // The second request is answered, and the binder writes the data into the item's text
        // view.
        requests.get(1).setStateSuccess("000001");
        assertEquals(View.VISIBLE, holder.getView(R.id.fl_container).getVisibility());
        assertEquals(View.GONE, holder.getView(R.id.view_error).getVisibility());
        assertEquals("000001", ((TextView) holder.getView(R.id.m_tab_text_view)).getText().toString());
    }

    @Test
    public void nullDataShowsTheEmptyRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The cast gives the null listener a type, which selects the convert overload that takes
        // an OnRequestDataListener.
        SimpleStateCell<String> cell = SimpleStateCell.convert(R.layout.item_tab, null,
                (OnRequestDataListener<StateInterface<String>>) null);
        RVViewHolder holder = RVViewHolder.create(LayoutInflater.from(activity)
                .inflate(cell.getLayoutId(), new FrameLayout(activity), false));
        cell.bindViewHolder(holder);
        // Success with null data must show the empty view and hide the loading view.
        cell.setStateSuccess(null);
        assertEquals(View.VISIBLE, holder.getView(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, holder.getView(R.id.view_loading).getVisibility());
    }
}
