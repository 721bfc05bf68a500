/*
 * Binds a SelfChooseFragment's toolbar, index and growth labels, header and login-tip views after
 * the parent binding has run. Clicks on the fl_login_tip frame go to target.onViewClicked along
 * with the clicked view. unbind() first lets the parent clear its part, then nulls every field set
 * here and detaches the click listener.
 */
package com.lormevio.fund.trade.gui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment_ViewBinding;
import com.lormevio.fund.trade.widget.AppToolbar;

public class SelfChooseFragment_ViewBinding<T extends SelfChooseFragment> extends AbstractRVFragment_ViewBinding<T> {

  /**
   * Kept only so that unbind() can remove the listener from the login-tip frame.
   */
  private View view2131296501;

  @UiThread
  public SelfChooseFragment_ViewBinding(final T target, View source) {
    // The parent binder runs first on the same target and source, so its bindings are in place
    // before the ones below.
    super(target, source);

    View view;
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    target.mTvShanghaiComposite = Utils.findRequiredViewAsType(source, R.id.tv_shanghai_composite, "field 'mTvShanghaiComposite'", TextView.class);
    target.mTvShenzhenComposite = Utils.findRequiredViewAsType(source, R.id.tv_shenzhen_composite, "field 'mTvShenzhenComposite'", TextView.class);
    target.mTvDailyGrowth = Utils.findRequiredViewAsType(source, R.id.tv_daily_growth, "field 'mTvDailyGrowth'", TextView.class);
    target.mLLSelfChooseHead = Utils.findRequiredViewAsType(source, R.id.ll_self_choose_head, "field 'mLLSelfChooseHead'", LinearLayout.class);
    target.mTvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'mTvLoginTip'", TextView.class);
    // One view serves both as the mFlLoginTip field and as the click target, so it is looked up
    // once and then cast. The cast throws if fl_login_tip is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_login_tip, "field 'mFlLoginTip' and method 'onViewClicked'");
    target.mFlLoginTip = Utils.castView(view, R.id.fl_login_tip, "field 'mFlLoginTip'", FrameLayout.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSelfChoose = Utils.findRequiredViewAsType(source, R.id.ll_self_choose, "field 'mLlSelfChoose'", LinearLayout.class);
    target.mTvEstimateGrowth = Utils.findRequiredViewAsType(source, R.id.tv_estimate_growth, "field 'mTvEstimateGrowth'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because the parent may clear this.target, and the
    // target is still needed for the resets below.
    T target = this.target;

    super.unbind();

    target.mAppToolbar = null;
    target.mTvShanghaiComposite = null;
    target.mTvShenzhenComposite = null;
    target.mTvDailyGrowth = null;
    target.mLLSelfChooseHead = null;
    target.mTvLoginTip = null;
    target.mFlLoginTip = null;
    target.mLlSelfChoose = null;
    target.mTvEstimateGrowth = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
  }
}
