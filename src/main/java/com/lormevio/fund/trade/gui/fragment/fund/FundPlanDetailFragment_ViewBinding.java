/*
 * Connects the plan-detail fragment to its inflated layout: the constructor looks up each required
 * view in the source, stores typed references on the target, and sends all six buttons through
 * debouncing listeners to the target's single onViewClicked, which has to tell them apart by view
 * id. The button views are also kept in this binding so that unbind can detach their listeners.
 * unbind runs the superclass unbind first, then clears the target's view fields and these
 * listeners.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundPlanDetailFragment_ViewBinding<T extends FundPlanDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * These six fields exist only so unbind can detach the listeners; the change, pause and stop
   * buttons have no field on the target, so these are the only references kept to them.
   */
  private View btRecoverView;
  private View btPresetRecoverDateView;
  private View btShutDownView;
  private View btChangeView;
  private View btPauseView;
  private View btStopView;

  @UiThread
  public FundPlanDetailFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mLlPlanNormal = Utils.findRequiredViewAsType(source, R.id.ll_plan_normal, "field 'mLlPlanNormal'", LinearLayout.class);
    View view;
    // findRequiredView fails when the id is absent from the layout and puts the description string
    // into the error, so a renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.bt_recover, "field 'mBtRecover' and method 'onViewClicked'");
    // castView checks that the view is a TextView, so a layout change to another widget type also
    // fails here.
    target.mBtRecover = Utils.castView(view, R.id.bt_recover, "field 'mBtRecover'", TextView.class);
    btRecoverView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset runs, so
    // a fast double tap on a button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preset_recover_date, "field 'mBtPresetRecoverDate' and method 'onViewClicked'");
    target.mBtPresetRecoverDate = Utils.castView(view, R.id.bt_preset_recover_date, "field 'mBtPresetRecoverDate'", TextView.class);
    btPresetRecoverDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shut_down, "field 'mBtShutDown' and method 'onViewClicked'");
    target.mBtShutDown = Utils.castView(view, R.id.bt_shut_down, "field 'mBtShutDown'", TextView.class);
    btShutDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPlanPause = Utils.findRequiredViewAsType(source, R.id.ll_plan_pause, "field 'mLlPlanPause'", LinearLayout.class);
    // Only a click route is bound here; the target gets no field for this button.
    view = Utils.findRequiredView(source, R.id.bt_change, "method 'onViewClicked'");
    btChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pause, "method 'onViewClicked'");
    btPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    btStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() so that the fields below are cleared on that same
    // target, whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();


    target.mTitleBar = null;
    target.mLlPlanNormal = null;
    target.mBtRecover = null;
    target.mBtPresetRecoverDate = null;
    target.mBtShutDown = null;
    target.mLlPlanPause = null;

    // The anonymous listeners capture the target, so clearing them stops these views from keeping
    // the fragment reachable.
    btRecoverView.setOnClickListener(null);
    btRecoverView = null;
    btPresetRecoverDateView.setOnClickListener(null);
    btPresetRecoverDateView = null;
    btShutDownView.setOnClickListener(null);
    btShutDownView = null;
    btChangeView.setOnClickListener(null);
    btChangeView = null;
    btPauseView.setOnClickListener(null);
    btPauseView = null;
    btStopView.setOnClickListener(null);
    btStopView = null;
  }
}
