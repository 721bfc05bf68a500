package com.lormevio.fund.trade.gui.activity.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/**
 * Binds FundRankActivity's annotated fields to views found under a given root and sends clicks on
 * fl_choose_more to onViewClicked; unbind undoes both. The constructor fails at once when a
 * required view is missing or has the wrong type, and unbind works only once per binding.
 */
public class FundRankActivity_ViewBinding<T extends FundRankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, because this view is not stored on the activity.
   */
  private View flChooseMoreView;

  @UiThread
  public FundRankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted field name appears in the exception when the lookup fails or the view has another
    // type.
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    target.mSivFundRank = Utils.findRequiredViewAsType(source, R.id.siv_fund_rank, "field 'mSivFundRank'", ScrollIndicatorView.class);
    target.mVpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank_fragment, "field 'mVpRank'", ViewPager.class);
    target.mRvTypeChoose = Utils.findRequiredViewAsType(source, R.id.rv_type_choose, "field 'mRvTypeChoose'", RecyclerView.class);
    target.mIvChooseMore = Utils.findRequiredViewAsType(source, R.id.iv_choose_more, "field 'mIvChooseMore'", ImageView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbCanBuy = Utils.findRequiredViewAsType(source, R.id.rb_can_buy, "field 'mRbCanBuy'", RadioButton.class);
    target.mRgChooseType = Utils.findRequiredViewAsType(source, R.id.rg_choose_type, "field 'mRgChooseType'", RadioGroup.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_choose_more, "method 'onViewClicked'");
    flChooseMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not toggle the grid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // With these fields cleared, any later use of them on the activity hits null.
    target.mAppToolbar = null;
    target.mSivFundRank = null;
    target.mVpRank = null;
    target.mRvTypeChoose = null;
    target.mIvChooseMore = null;
    target.mTvSwitch = null;
    target.mRbAll = null;
    target.mRbCanBuy = null;
    target.mRgChooseType = null;
    target.mLlIndicator = null;

    // The listener is removed because it keeps a reference to the activity.
    flChooseMoreView.setOnClickListener(null);
    flChooseMoreView = null;

    // Cleared last, which marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
