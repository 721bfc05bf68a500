package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChoosePersonalIdentityActivity_ViewBinding<T extends ChoosePersonalIdentityActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this to reject a
   * second call.
   */
  protected T target;

  private View flChooseIdentity1View;

  private View flChooseIdentity2View;

  /**
   * The third option is checked against LinearLayout rather than FrameLayout, so castView throws
   * if the layout gives this id any other view type.
   */
  private View llChooseIdentity3View;

  @UiThread
  public ChoosePersonalIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvChooseFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag1, "field 'mIvChooseFlag1'", ImageView.class);
    target.mIvChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'mIvChooseFlag2'", ImageView.class);
    target.mIvChooseFlag3 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag3, "field 'mIvChooseFlag3'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_choose_identity1, "field 'mFlChooseIdentity1' and method 'onViewClicked'");
    target.mFlChooseIdentity1 = Utils.castView(view, R.id.fl_choose_identity1, "field 'mFlChooseIdentity1'", FrameLayout.class);
    flChooseIdentity1View = view;
    // All three options call the same handler with the view that was clicked, so the activity can
    // branch on its id to learn which identity was picked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_identity2, "field 'mFlChooseIdentity2' and method 'onViewClicked'");
    target.mFlChooseIdentity2 = Utils.castView(view, R.id.fl_choose_identity2, "field 'mFlChooseIdentity2'", FrameLayout.class);
    flChooseIdentity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView here must agree with the field type declared on the activity for
    // mLlChooseIdentity3, or the assignment will not compile.
    view = Utils.findRequiredView(source, R.id.ll_choose_identity3, "field 'mLlChooseIdentity3' and method 'onViewClicked'");
    target.mLlChooseIdentity3 = Utils.castView(view, R.id.ll_choose_identity3, "field 'mLlChooseIdentity3'", LinearLayout.class);
    llChooseIdentity3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mIvChooseFlag1 = null;
    target.mIvChooseFlag2 = null;
    target.mIvChooseFlag3 = null;
    target.mFlChooseIdentity1 = null;
    target.mFlChooseIdentity2 = null;
    target.mLlChooseIdentity3 = null;

    // Listeners are removed before the references are dropped, because each listener holds the
    // activity through the captured target.
    flChooseIdentity1View.setOnClickListener(null);
    flChooseIdentity1View = null;
    flChooseIdentity2View.setOnClickListener(null);
    flChooseIdentity2View = null;
    llChooseIdentity3View.setOnClickListener(null);
    llChooseIdentity3View = null;

    this.target = null;
  }
}
