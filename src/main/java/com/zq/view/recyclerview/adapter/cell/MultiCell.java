package com.zq.view.recyclerview.adapter.cell;

import android.support.annotation.LayoutRes;

import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell of one layout holding one data item, which its DataBinder shows. A null binder leaves
 * the inflated layout as it is.
 */
public class MultiCell<T> extends BaseCell {

    private final int spanSize;
    private T data;
    private DataBinder<T> dataBinder;

    public MultiCell(@LayoutRes int layoutId) {
        this(layoutId, 1);
    }

    /**
     * @param spanSize columns taken in a grid; zero or less takes the whole row
     */
    public MultiCell(@LayoutRes int layoutId, int spanSize) {
        super(layoutId);
        this.spanSize = spanSize;
    }

    public MultiCell(@LayoutRes int layoutId, T data, DataBinder<T> dataBinder) {
        this(layoutId, 1, data, dataBinder);
    }

    public MultiCell(@LayoutRes int layoutId, int spanSize, T data, DataBinder<T> dataBinder) {
        this(layoutId, spanSize);
        this.data = data;
        this.dataBinder = dataBinder;
    }

    public static <T> MultiCell<T> convert(@LayoutRes int layoutId, T data, DataBinder<T> dataBinder) {
        return new MultiCell<>(layoutId, data, dataBinder);
    }

    public static <T> MultiCell<T> convert(@LayoutRes int layoutId, int spanSize, T data, DataBinder<T> dataBinder) {
        return new MultiCell<>(layoutId, spanSize, data, dataBinder);
    }

    /**
     * One cell per item, in list order, all sharing the layout and the binder. A null list gives
     * an empty list.
     */
    public static <T> List<Cell> convert2(@LayoutRes int layoutId, List<? extends T> dataList, DataBinder<T> dataBinder) {
        List<Cell> cells = new ArrayList<>();
        if (dataList != null) {
            for (T item : dataList) {
                cells.add(new MultiCell<>(layoutId, item, dataBinder));
            }
        }
        return cells;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        if (dataBinder != null) {
            dataBinder.bindData(holder, data);
        }
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
