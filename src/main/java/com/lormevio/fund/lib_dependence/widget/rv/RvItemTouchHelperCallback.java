/*
 * Lets the user drag rows up or down to reorder them, moving each item in the given list and
 * telling the adapter at every step. That list is changed in place, so it must be the adapter's
 * own data. A drag runs onSelectedChanged, then any number of onMove calls, then clearView, and
 * the moved flag carries across them so the order is saved once per drop and only when something
 * moved.
 */
package com.lormevio.fund.lib_dependence.widget.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lormevio.fund.lib_dependence.bean.db.SelfChooseFundEntity;

import java.util.List;

/**
 * 长按拖动排序：拖动时把条目移到新位置，松手后把新顺序交给 {@link SaveOrderListener}
 */
public class RvItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface SaveOrderListener {
        void saveFundsOrders(List<SelfChooseFundEntity> items);
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<SelfChooseFundEntity> items;
    private SaveOrderListener saveOrderListener;
    private boolean moved;

    public RvItemTouchHelperCallback(Context context, RecyclerView.Adapter<?> adapter, List<SelfChooseFundEntity> items) {
        this.adapter = adapter;
        this.items = items;
    }

    public void setSaveOrderListener(SaveOrderListener saveOrderListener) {
        this.saveOrderListener = saveOrderListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No swipe directions are allowed, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // A holder without a current adapter position reports -1; such a move is refused.
        if (from < 0 || to < 0) {
            return false;
        }
        // Remove then insert shifts the items in between: moving A from 0 to 2 in [A, B, C, D]
        // gives [B, C, A, D].
        items.add(to, items.remove(from));
        adapter.notifyItemMoved(from, to);
        moved = true;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // The dragged row is dimmed; clearView restores full opacity.
            viewHolder.itemView.setAlpha(0.7f);
        }
    }

    /**
     * Called when the dragged row is dropped; the order is saved only if it changed.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1f);
        if (moved && saveOrderListener != null) {
            // The listener receives the same list object, now in its new order.
            saveOrderListener.saveFundsOrders(items);
        }
        // Reset so the next drag starts without a pending save.
        moved = false;
    }
}
