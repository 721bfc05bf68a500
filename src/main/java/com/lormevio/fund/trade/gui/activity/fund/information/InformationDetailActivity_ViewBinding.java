/*
 * Attaches an InformationDetailActivity to the tread and praise TextViews. Each view is stored in
 * an activity field, and its clicks are forwarded, with the clicked view, to the same
 * onViewClicked(View). unbind nulls both fields, detaches both listeners and clears target; a
 * second call throws IllegalStateException.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Duplicates target.mTvTread so the listener can still be removed after unbind has nulled the
   * activity's field.
   */
  private View tvTreadView;

  private View tvPraiseView;

  @UiThread
  public InformationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and castView throws if the view is not a
    // TextView, so a layout missing either view fails here.
    view = Utils.findRequiredView(source, R.id.tv_tread, "field 'mTvTread' and method 'onViewClicked'");
    target.mTvTread = Utils.castView(view, R.id.tv_tread, "field 'mTvTread'", TextView.class);
    tvTreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise' and method 'onViewClicked'");
    target.mTvPraise = Utils.castView(view, R.id.tv_praise, "field 'mTvPraise'", TextView.class);
    tvPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTread = null;
    target.mTvPraise = null;

    tvTreadView.setOnClickListener(null);
    tvTreadView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;

    this.target = null;
  }
}
