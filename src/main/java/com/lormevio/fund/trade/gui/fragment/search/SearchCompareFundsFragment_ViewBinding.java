/*
 * Connects fragment_search_compare's views to SearchCompareFundsFragment. The constructor runs the
 * base binding first, then looks up and casts the search box, history list and results frame by
 * id, and routes cancel taps to onViewClicked. unbind clears those fields and the listener so the
 * fragment no longer holds the views.
 */
package com.lormevio.fund.trade.gui.fragment.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class SearchCompareFundsFragment_ViewBinding<T extends SearchCompareFundsFragment> extends AbstractRVFragment_ViewBinding<T> {

    /**
     * Kept so unbind can detach the click listener from the cancel view.
     */
    private View tvCancelSearchView;

    @UiThread
    public SearchCompareFundsFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // A required lookup fails with a message naming the field if the id is missing or the view
        // has the wrong type.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
        target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
        target.mFlSearchPage = Utils.findRequiredViewAsType(source, R.id.fl_search_page, "field 'mFlSearchPage'", FrameLayout.class);
        tvCancelSearchView = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap finishes the activity once.
        tvCancelSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local so the fields below are cleared on the same fragment after
        // the base class unbinds.
        T target=this.target;
        super.unbind();

        target.mEtSearch = null;
        target.mRvSearchHistory = null;
        target.mFlSearchPage = null;
        // The listener is removed so the cancel view no longer refers to the fragment.
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView=null;

    }
}
