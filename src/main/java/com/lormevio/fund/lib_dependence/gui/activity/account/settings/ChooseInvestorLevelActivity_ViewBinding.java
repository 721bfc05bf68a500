/*
 * Connects the fields of ChooseInvestorLevelActivity to the views of its layout and sends taps on
 * the two level rows to onViewClicked, which tells them apart by id. Each lookup fails if the view
 * is missing or has the wrong type. unbind clears the fields, detaches both click listeners and
 * can be called only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseInvestorLevelActivity_ViewBinding<T extends ChooseInvestorLevelActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the fl_normal row so unbind can detach its listener; view2131493072 does the same for
   * fl_choose_level.
   */
  private View view2131493099;

  private View view2131493072;

  @UiThread
  public ChooseInvestorLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvChooseFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag1, "field 'mIvChooseFlag1'", ImageView.class);
    target.mIvChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'mIvChooseFlag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_normal, "field 'mFlNormal' and method 'onViewClicked'");
    target.mFlNormal = Utils.castView(view, R.id.fl_normal, "field 'mFlNormal'", FrameLayout.class);
    view2131493099 = view;
    // Setting this listener makes the row clickable, which is why the activity has to call
    // setClickable(false) after binding to disable a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_level, "field 'mFlChooseLevel' and method 'onViewClicked'");
    target.mFlChooseLevel = Utils.castView(view, R.id.fl_choose_level, "field 'mFlChooseLevel'", FrameLayout.class);
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvInvestorExplain = Utils.findRequiredViewAsType(source, R.id.tv_investor_explain, "field 'mTvInvestorExplain'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mIvChooseFlag1 = null;
    target.mIvChooseFlag2 = null;
    target.mFlNormal = null;
    target.mFlChooseLevel = null;
    target.mTvInvestorExplain = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity alive.
    view2131493099.setOnClickListener(null);
    view2131493099 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;

    this.target = null;
  }
}
