/*
 * Shows one of four optional views for a StateHelper's current state. Hidden content uses
 * INVISIBLE so it keeps its layout space, while the loading, error and empty views use GONE. Only
 * null data counts as empty.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * 内容视图的显示和隐藏
 * <p>
 */
public class VisibilityStateDataBinder<T> implements StateDataBinder<T> {

    /**
     * Each view may be null and is then left untouched by every bind.
     */
    @Nullable
    private View viewLoading;
    @Nullable
    private View viewError;
    @Nullable
    private View viewContent;
    @Nullable
    private View viewEmpty;

    /**
     * 内容视图的显示和隐藏
     */
    public VisibilityStateDataBinder(@Nullable View viewLoading,
                                     @Nullable View viewError,
                                     @Nullable View viewContent,
                                     @Nullable View viewEmpty) {
        this.viewLoading = viewLoading;
        this.viewError = viewError;
        this.viewContent = viewContent;
        this.viewEmpty = viewEmpty;
    }

    @Override
    public void bindWidthStateLoading(StateHelper<T> helper) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.VISIBLE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
        if (viewContent != null) {
            // INVISIBLE rather than GONE keeps the content's measured space, so the surrounding
            // layout does not shift while loading.
            viewContent.setVisibility(View.INVISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWidthStateError(final StateHelper<T> stateHelper) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.VISIBLE);
            // The click handler is replaced on each error bind; a tap calls reload, which resets
            // to idle and dispatches a new request through the helper.
            viewError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stateHelper.reload();
                }
            });
        }
        if (viewContent != null) {
            viewContent.setVisibility(View.INVISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindEmptyData(StateHelper<T> helper) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
        if (viewContent != null) {
            viewContent.setVisibility(View.INVISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindData(StateHelper<T> helper, T data) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
        if (viewContent != null) {
            // Only the content view is shown; the data argument is not used here.
            viewContent.setVisibility(View.VISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isEmpty(T data) {
        // Only null counts as empty; for example, an empty list still shows the content view.
        return data == null;
    }
}
