package com.zq.view.recyclerview.adapter.cell;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter over a list of cells, with optional header cells above and footer cells below them.
 * Each row inflates its cell's layout and the cell binds it. Data indices count the data cells
 * only; adapter positions count the headers too.
 * <p>
 * In loop mode the data cells repeat without end, position p showing cell p % size; headers and
 * footers are then not shown.
 */
public class CellAdapter extends RecyclerView.Adapter<RVViewHolder> {

    private final Context context;
    private final List<Cell> dataList = new ArrayList<>();
    private final List<Cell> headerList = new ArrayList<>();
    private final List<Cell> footerList = new ArrayList<>();
    private final SparseArray<Cell> typeCells = new SparseArray<>();
    private final Map<RVViewHolder, Cell> boundCells = new HashMap<>();
    private boolean headerEnable;
    private boolean footerEnable;
    private boolean loopEnable;
    private OnItemClickListener onItemClickListener;

    public CellAdapter(Context context) {
        this.context = context;
    }

    public CellAdapter(Context context, List<Cell> dataList) {
        this(context);
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    // ------------------------------------------------------------------ data cells

    public void setDataList(List<Cell> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<Cell> getDataList() {
        return dataList;
    }

    public Cell getDataAt(int index) {
        return dataList.get(index);
    }

    public int getContentItemCount() {
        return dataList.size();
    }

    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public void addDataAtFirst(Cell cell) {
        dataList.add(0, cell);
        notifyContentInserted(0, 1);
    }

    public void addDataAtLast(Cell cell) {
        dataList.add(cell);
        notifyContentInserted(dataList.size() - 1, 1);
    }

    public void addDataListAtFirst(List<Cell> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        dataList.addAll(0, list);
        notifyContentInserted(0, list.size());
    }

    public void addDataListAtLast(List<Cell> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        dataList.addAll(list);
        notifyContentInserted(dataList.size() - list.size(), list.size());
    }

    /**
     * Removes the cell if it is in the data list; otherwise does nothing.
     */
    public void removeData(Cell cell) {
        int index = dataList.indexOf(cell);
        if (index >= 0) {
            removeDataAtIndex(index);
        }
    }

    public void removeDataAtIndex(int index) {
        dataList.remove(index);
        notifyContentRemoved(index, 1);
    }

    /**
     * Removes the data cells from the index to the end.
     */
    public void removeDataFrom(int index) {
        int count = dataList.size() - index;
        if (count <= 0) {
            return;
        }
        dataList.subList(index, dataList.size()).clear();
        notifyContentRemoved(index, count);
    }

    /**
     * Removes all data cells; headers and footers stay.
     */
    public void removeAll() {
        int count = dataList.size();
        if (count == 0) {
            return;
        }
        dataList.clear();
        notifyContentRemoved(0, count);
    }

    // ------------------------------------------------------------------ headers and footers

    public void setHeaderEnable(boolean headerEnable) {
        if (this.headerEnable != headerEnable) {
            this.headerEnable = headerEnable;
            notifyDataSetChanged();
        }
    }

    public void setFooterEnable(boolean footerEnable) {
        if (this.footerEnable != footerEnable) {
            this.footerEnable = footerEnable;
            notifyDataSetChanged();
        }
    }

    /**
     * Header cells shown, so 0 while headers are disabled.
     */
    public int getHeaderItemCount() {
        return headerEnable && !loopEnable ? headerList.size() : 0;
    }

    private int getFooterItemCount() {
        return footerEnable && !loopEnable ? footerList.size() : 0;
    }

    public void addHeaderCell(Cell cell) {
        headerList.add(cell);
        if (getHeaderItemCount() > 0) {
            notifyItemInserted(headerList.size() - 1);
        }
    }

    public void removeHeaderCellAt(int index) {
        headerList.remove(index);
        if (headerEnable && !loopEnable) {
            notifyItemRemoved(index);
        }
    }

    public void addFooterCell(Cell cell) {
        footerList.add(cell);
        if (getFooterItemCount() > 0) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    // ------------------------------------------------------------------ loop mode

    public void setLoopEnable(boolean loopEnable) {
        if (this.loopEnable != loopEnable) {
            this.loopEnable = loopEnable;
            notifyDataSetChanged();
        }
    }

    /**
     * Data index shown at a loop position; other positions come back as they are.
     */
    public int fixLoopPosition(int position) {
        if (loopEnable && !dataList.isEmpty()) {
            return position % dataList.size();
        }
        return position;
    }

    // ------------------------------------------------------------------ lookups

    /**
     * Adapter position of the first row that inflates the layout, or -1.
     */
    public int findFirstPositionOfView(@LayoutRes int layoutId) {
        int count = loopEnable ? dataList.size() : getItemCount();
        for (int position = 0; position < count; position++) {
            if (getCellAt(position).getLayoutId() == layoutId) {
                return position;
            }
        }
        return -1;
    }

    /**
     * First header, data or footer cell of the class, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Cell> T findCell(Class<T> cellClass) {
        List<Cell> all = new ArrayList<>(headerList);
        all.addAll(dataList);
        all.addAll(footerList);
        for (Cell cell : all) {
            if (cellClass.isInstance(cell)) {
                return (T) cell;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // ------------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (loopEnable) {
            return dataList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }
        return getHeaderItemCount() + dataList.size() + getFooterItemCount();
    }

    private Cell getCellAt(int position) {
        if (loopEnable) {
            return dataList.get(position % dataList.size());
        }
        int headerCount = getHeaderItemCount();
        if (position < headerCount) {
            return headerList.get(position);
        }
        position -= headerCount;
        if (position < dataList.size()) {
            return dataList.get(position);
        }
        return footerList.get(position - dataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        Cell cell = getCellAt(position);
        int viewType = cell.getViewTypeBase();
        typeCells.put(viewType, cell);
        return viewType;
    }

    @NonNull
    @Override
    public RVViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Cell cell = typeCells.get(viewType);
        final RVViewHolder holder = RVViewHolder.create(context, cell.getLayoutId(), parent);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                        return;
                    }
                    int index = loopEnable ? position : position - getHeaderItemCount();
                    if (index >= 0 && (loopEnable || index < dataList.size())) {
                        onItemClickListener.onItemClick(holder, index);
                    }
                }
            });
        }
        cell.onViewCreated(holder);
        return holder;
    }

    /**
     * When an attached holder is rebound to another cell, the old cell hears that it was detached
     * and the new one that it was attached, so the two calls stay paired for each cell.
     */
    @Override
    public void onBindViewHolder(@NonNull RVViewHolder holder, int position) {
        Cell cell = getCellAt(position);
        Cell old = boundCells.put(holder, cell);
        boolean swapped = old != null && old != cell;
        boolean attached = ViewCompat.isAttachedToWindow(holder.itemView);
        if (swapped) {
            if (attached) {
                old.onViewDetachedFromWindow(holder);
            }
            old.unbindViewHolder(holder);
        }
        cell.bindViewHolder(holder);
        if (swapped && attached) {
            cell.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RVViewHolder holder) {
        Cell cell = boundCells.get(holder);
        if (cell != null) {
            cell.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RVViewHolder holder) {
        Cell cell = boundCells.get(holder);
        if (cell != null) {
            cell.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RVViewHolder holder) {
        Cell cell = boundCells.remove(holder);
        if (cell != null) {
            cell.unbindViewHolder(holder);
        }
    }

    /**
     * In a GridLayoutManager each row takes its cell's span size; zero or less takes the row.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = getCellAt(position).getSpanSize();
                    int spanCount = gridLayoutManager.getSpanCount();
                    return spanSize <= 0 ? spanCount : Math.min(spanSize, spanCount);
                }
            });
        }
    }

    private void notifyContentInserted(int index, int count) {
        if (loopEnable) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderItemCount() + index, count);
        }
    }

    private void notifyContentRemoved(int index, int count) {
        if (loopEnable) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeRemoved(getHeaderItemCount() + index, count);
        }
    }
}
