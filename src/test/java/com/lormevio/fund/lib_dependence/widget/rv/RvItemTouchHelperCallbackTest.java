/*
 * Checks that RvItemTouchHelperCallback reorders rows when one is moved and hands the new order to
 * its SaveOrderListener when the drag ends. A real RecyclerView is measured and laid out so that
 * view holders exist for each position. The adapter only supplies blank 50-high rows counted from
 * the fund list.
 */
package com.lormevio.fund.lib_dependence.widget.rv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RvItemTouchHelperCallbackTest {

    @Test
    public void droppingADraggedRowSavesTheNewOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One mutable list goes to both the adapter and the callback, so both see the same order.
        final List<SelfChooseFundEntity> funds = new ArrayList<>(Arrays.asList(fund("1"), fund("2"), fund("3")));
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return funds.size();
            }
        };
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Holders exist only for laid-out rows: three 50-high rows fit in the 500 height, so
        // positions 0 and 2 both have one.
        recyclerView.layout(0, 0, 100, 500);

        RvItemTouchHelperCallback callback = new RvItemTouchHelperCallback(activity, adapter, funds);
        final List<String> saved = new ArrayList<>();
        callback.setSaveOrderListener(new RvItemTouchHelperCallback.SaveOrderListener() {
            @Override
            public void saveFundsOrders(List<SelfChooseFundEntity> items) {
                for (SelfChooseFundEntity item : items) {
                    saved.add(item.getProdcode());
                }
            }
        });
        RecyclerView.ViewHolder first = recyclerView.findViewHolderForAdapterPosition(0);
        // Moving row 0 onto position 2 turns 1, 2, 3 into 2, 3, 1: the row is carried to the end
        // and the others shift up, which a swap (3, 2, 1) would not give.
        callback.onMove(recyclerView, first, recyclerView.findViewHolderForAdapterPosition(2));
        // The order reaches the listener here, when the drag ends after the move.
        callback.clearView(recyclerView, first);

        assertEquals(Arrays.asList("2", "3", "1"), saved);
    }

    private static SelfChooseFundEntity fund(String code) {
        SelfChooseFundEntity entity = new SelfChooseFundEntity();
        entity.setProdcode(code);
        return entity;
    }
}
