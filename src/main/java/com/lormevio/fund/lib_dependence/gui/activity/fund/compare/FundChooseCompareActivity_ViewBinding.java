/*
 * Connects FundChooseCompareActivity to its layout. It fills the toolbar and RecyclerView fields
 * from the source view and sends clicks on the add-fund and start-compare buttons to
 * onViewClicked. The two button views are kept in fields so that unbind can detach their
 * listeners. unbind clears the target's view fields and both listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundChooseCompareActivity_ViewBinding<T extends FundChooseCompareActivity> implements Unbinder {
  protected T target;

  private View view2131493523;

  private View view2131493889;

  @UiThread
  public FundChooseCompareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mRvChooseCompare = Utils.findRequiredViewAsType(source, R.id.rv_choose_compare, "field 'mRvChooseCompare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_compare_fund, "method 'onViewClicked'");
    view2131493523 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_compare, "method 'onViewClicked'");
    view2131493889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvChooseCompare = null;

    view2131493523.setOnClickListener(null);
    view2131493523 = null;
    view2131493889.setOnClickListener(null);
    view2131493889 = null;

    this.target = null;
  }
}
