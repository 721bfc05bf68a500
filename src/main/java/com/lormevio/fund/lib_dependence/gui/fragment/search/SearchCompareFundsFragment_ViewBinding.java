/*
 * Connects SearchCompareFundsFragment to its layout. The constructor looks up the search box,
 * history list and results container by id into the fragment's fields and routes clicks on the
 * cancel view to onViewClicked. unbind clears those fields and that click listener after the base
 * class has unbound its own views.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class SearchCompareFundsFragment_ViewBinding<T extends SearchCompareFundsFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can detach its listener.
   */
  private View tvCancelSearchView;

  @UiThread
  public SearchCompareFundsFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup fails if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    target.mFlSearchPage = Utils.findRequiredViewAsType(source, R.id.fl_search_page, "field 'mFlSearchPage'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    tvCancelSearchView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchCompareFundsFragment target = (SearchCompareFundsFragment) this.target;
    super.unbind();

    // Nulling the fields keeps the fragment from holding the views after unbind.
    target.mEtSearch = null;
    target.mRvSearchHistory = null;
    target.mFlSearchPage = null;

    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
