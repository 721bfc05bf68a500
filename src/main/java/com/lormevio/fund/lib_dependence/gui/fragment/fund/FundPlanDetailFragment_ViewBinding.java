/*
 * Looks up the plan-detail screen's views in the layout, stores them on the fragment, and routes
 * taps on six buttons to the fragment's single onViewClicked. The constructor first runs the
 * parent binding and then binds the views declared here. unbind reverses this: it clears the
 * fragment's view fields and detaches every listener set here, so that the fragment holds no views
 * and gets no taps once its view is gone.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundPlanDetailFragment_ViewBinding<T extends FundPlanDetailFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * Each ...ClickView field keeps the view that got a listener. The change, pause and stop buttons
   * have no field on the fragment, so unbind could not reach them any other way.
   */
  private View recoverClickView;
  private View presetRecoverDateClickView;
  private View shutDownClickView;
  private View changeClickView;
  private View pauseClickView;
  private View stopClickView;

  @UiThread
  public FundPlanDetailFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mLlPlanNormal = Utils.findRequiredViewAsType(source, R.id.ll_plan_normal, "field 'mLlPlanNormal'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_recover, "field 'mBtRecover' and method 'onViewClicked'");
    target.mBtRecover = Utils.castView(view, R.id.bt_recover, "field 'mBtRecover'", TextView.class);
    recoverClickView = view;
    // The debouncing listener drops rapid repeat taps. All six buttons call the same
    // onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_preset_recover_date, "field 'mBtPresetRecoverDate' and method 'onViewClicked'");
    target.mBtPresetRecoverDate = Utils.castView(view, R.id.bt_preset_recover_date, "field 'mBtPresetRecoverDate'", TextView.class);
    presetRecoverDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shut_down, "field 'mBtShutDown' and method 'onViewClicked'");
    target.mBtShutDown = Utils.castView(view, R.id.bt_shut_down, "field 'mBtShutDown'", TextView.class);
    shutDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPlanPause = Utils.findRequiredViewAsType(source, R.id.ll_plan_pause, "field 'mLlPlanPause'", LinearLayout.class);
    // Change, pause and stop need only a click handler, so the view is not cast and no fragment
    // field is set.
    view = Utils.findRequiredView(source, R.id.bt_change, "method 'onViewClicked'");
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pause, "method 'onViewClicked'");
    pauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'onViewClicked'");
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared whatever the parent does with this.target.
    T target = this.target;
    super.unbind();

    target.mTitleBar = null;
    target.mLlPlanNormal = null;
    target.mBtRecover = null;
    target.mBtPresetRecoverDate = null;
    target.mBtShutDown = null;
    target.mLlPlanPause = null;

    // Removing each listener drops the button's reference to this binding and, through it, to the
    // fragment.
    recoverClickView.setOnClickListener(null);
    recoverClickView = null;
    presetRecoverDateClickView.setOnClickListener(null);
    presetRecoverDateClickView = null;
    shutDownClickView.setOnClickListener(null);
    shutDownClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
    pauseClickView.setOnClickListener(null);
    pauseClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
  }
}
