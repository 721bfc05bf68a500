/*
 * Binds the tread and praise text views and the comment LinearLayout from an inflated
 * InformationDetailActivity layout to the target's fields. It sends clicks on both text views to
 * the target's single onViewClicked method, and unbind undoes every binding. Each lookup is
 * required, so the constructor needs a layout that has all three ids. Unbind can run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the tread view's click listener; view2131493820 does the same
   * for the praise view.
   */
  private View view2131493941;

  private View view2131493820;

  @UiThread
  public InformationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tread, "field 'mTvTread' and method 'onViewClicked'");
    target.mTvTread = Utils.castView(view, R.id.tv_tread, "field 'mTvTread'", TextView.class);
    view2131493941 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views send their clicks to this method, so the target has to tell them apart by the
        // view it is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    view2131493820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind call fails here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTread = null;
    target.mTvPraise = null;
    target.mLinearLayout = null;

    // Detaching the listeners stops the views from keeping the anonymous classes alive, since
    // those classes hold a reference to the activity.
    view2131493941.setOnClickListener(null);
    view2131493941 = null;
    view2131493820.setOnClickListener(null);
    view2131493820 = null;

    this.target = null;
  }
}
