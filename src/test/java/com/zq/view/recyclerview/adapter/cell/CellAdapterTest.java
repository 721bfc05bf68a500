/*
 * Builds a CellAdapter with one header cell and three data cells, all bound by one binder into a
 * text view. It attaches the adapter to a RecyclerView laid out by hand in a plain activity and
 * reads back each row's text. Clicking the second data row must report index 1, so click positions
 * count data rows only and skip the header.
 */
package com.zq.view.recyclerview.adapter.cell;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every list screen shows its rows through CellAdapter: each row shows its own data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CellAdapterTest {

    @Test
    public void eachRowShowsItsDataBelowTheHeaderAndClicksReportTheDataIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One binder serves the header and the rows, writing each cell's string into the layout's
        // text view.
        DataBinder<String> binder = (holder, data) -> holder.setText(R.id.tv_content, data);
        CellAdapter adapter = new CellAdapter(activity);
        adapter.setHeaderEnable(true);
        adapter.addHeaderCell(MultiCell.convert(R.layout.item_simple_click_text, "标题", binder));
        adapter.setDataList(MultiCell.convert2(R.layout.item_simple_click_text, Arrays.asList("甲", "乙", "丙"), binder));
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((holder, position) -> clicked.add(position));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // An explicit measure and layout make RecyclerView create its rows without a running
        // frame. The 1600-pixel height leaves room for all four rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast holds only because the item layout's root is the text view itself.
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("标题", "甲", "乙", "丙"), shown);
        // Child 2 is the second data row, with the header at 0, and the listener must report 1.
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }
}
