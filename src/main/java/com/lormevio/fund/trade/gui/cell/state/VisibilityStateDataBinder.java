/*
 * Drives the visibility of up to four optional views (loading, error, content and empty) so that
 * at most one of the supplied views shows for each state a StateHelper reports. Each bind method
 * sets all four views in one pass and skips any that are null, so callers may pass null for a
 * state they do not display. The error binding also makes a tap on the error view ask the
 * StateHelper to reload. isEmpty treats data as empty only when it is null.
 */
package com.lormevio.fund.trade.gui.cell.state;

import android.support.annotation.Nullable;
import android.view.View;

public class VisibilityStateDataBinder<T> implements StateDataBinder<T> {

    @Nullable
    private View viewLoading;
    @Nullable
    private View viewError;
    @Nullable
    private View viewContent;
    @Nullable
    private View viewEmpty;

    public VisibilityStateDataBinder(@Nullable View viewLoading, @Nullable View viewError, @Nullable View viewContent, @Nullable View viewEmpty) {
        this.viewLoading = viewLoading;
        this.viewError = viewError;
        this.viewContent = viewContent;
        this.viewEmpty = viewEmpty;
    }

    @Override
    public void bindWidthStateLoading(StateHelper<T> tStateHelper) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.VISIBLE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
        // Content is made INVISIBLE rather than GONE, so it keeps its layout space while the
        // loading, error or empty view shows; only bindData makes it VISIBLE.
        if (viewContent != null) {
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

            // The listener is set again on every error binding, replacing the earlier one, and
            // captures this call's stateHelper, so a tap reloads through it.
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
    public void bindEmptyData(StateHelper<T> stateHelper) {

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
    public void bindData(StateHelper<T> stateHelper, T data) {
        if (viewLoading != null) {
            viewLoading.setVisibility(View.GONE);
        }
        if (viewError != null) {
            viewError.setVisibility(View.GONE);
        }
        if (viewContent != null) {
            viewContent.setVisibility(View.VISIBLE);
        }
        if (viewEmpty != null) {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Only null counts as empty; an empty collection or a zero value returns false.
     */
    @Override
    public boolean isEmpty(T data) {
        return data == null;
    }
}
