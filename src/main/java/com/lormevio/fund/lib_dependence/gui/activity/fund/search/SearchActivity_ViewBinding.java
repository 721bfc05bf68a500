/*
 * Binds five search screen views to SearchActivity fields with Butterknife and routes taps on the
 * cancel text to onViewClicked through a debouncing listener. It also loads the tab titles array
 * into mSearchTitles from the root view's resources. unbind sets the view fields to null and
 * detaches the cancel listener but leaves the string array in place. A second unbind throws
 * because target is already null.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view2131493551;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", DeleteEditText.class);
    target.mFivSearchTab = Utils.findRequiredViewAsType(source, R.id.fiv_search_tab, "field 'mFivSearchTab'", FixedIndicatorView.class);
    target.mVpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'mVpSearch'", SViewPager.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mRvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'mRvHotSearch'", RecyclerView.class);
    // The cancel view has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    view2131493551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resources come from the root view, so the array is read in that view's configuration, for
    // example its locale.
    target.mSearchTitles = source.getResources().getStringArray(R.array.SearchTabTitleArr);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mFivSearchTab = null;
    target.mVpSearch = null;
    target.mLlSearchResult = null;
    target.mRvHotSearch = null;

    view2131493551.setOnClickListener(null);
    view2131493551 = null;

    this.target = null;
  }
}
