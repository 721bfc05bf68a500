/*
 * Wires the views of a SelfChooseFragment layout into the fragment's fields and later releases
 * them. The base binding binds its own views first. Then each view here is looked up by id under
 * the source view and assigned to the matching target field, and unbind reverses this. The
 * login-tip frame is the only view in this binding with a click handler, so the binding also keeps
 * that view until unbind removes the listener.
 */
package com.lormevio.fund.lib_dependence.gui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class SelfChooseFragment_ViewBinding<T extends SelfChooseFragment> extends AbstractRVFragment_ViewBinding<T> {
  /**
   * Held only so that unbind can detach the click listener from the login-tip frame.
   */
  private View mFlLoginTipView;

  @UiThread
  public SelfChooseFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws, with the quoted field description, if the id is missing or the
    // view has a different type.
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    target.mTvShanghaiComposite = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_composite, "field 'mTvShanghaiComposite'", TextView.class);
    target.mTvShenzhenComposite = Utils.findRequiredViewAsType(source, R.id.tv_shenzhen_composite, "field 'mTvShenzhenComposite'", TextView.class);
    target.mTvDailyGrowth = Utils.findRequiredViewAsType(source, R.id.tv_daily_growth, "field 'mTvDailyGrowth'", TextView.class);
    target.mLLSelfChooseHead = Utils.findRequiredViewAsType(source, R.id.ll_self_choose_head, "field 'mLLSelfChooseHead'", LinearLayout.class);
    target.mTvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'mTvLoginTip'", TextView.class);
      // Looked up without a type first because the same view is both cast into mFlLoginTip and
      // given a listener.
      View view = Utils.findRequiredView(source, R.id.fl_login_tip, "field 'mFlLoginTip' and method 'onViewClicked'");
      target.mFlLoginTip = Utils.castView(view, R.id.fl_login_tip, "field 'mFlLoginTip'", FrameLayout.class);
      mFlLoginTipView = view;
      // The debouncing listener drops taps that follow each other in quick succession, so
      // onViewClicked runs once per burst.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    target.mLlSelfChoose = Utils.findRequiredViewAsType(source, R.id.ll_self_choose, "field 'mLlSelfChoose'", LinearLayout.class);
    target.mTvEstimateGrowth = Utils.findRequiredViewAsType(source, R.id.tv_estimate_growth, "field 'mTvEstimateGrowth'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so that the field clearing below still has the
    // fragment at hand.
    T target = this.target;
    super.unbind();

    // Clearing every bound field stops the fragment holding views after unbind.
    target.mAppToolbar = null;
    target.mTvShanghaiComposite = null;
    target.mTvShenzhenComposite = null;
    target.mTvDailyGrowth = null;
    target.mLLSelfChooseHead = null;
    target.mTvLoginTip = null;
    target.mFlLoginTip = null;
    target.mLlSelfChoose = null;
    target.mTvEstimateGrowth = null;

      //设置此OnClickListener为null
      mFlLoginTipView.setOnClickListener(null);
      this.mFlLoginTipView = null;
  }
}
