/*
 * Ties the fields of ChoosePersonalIdentityActivity to the views of its layout and routes taps on
 * the three identity rows to onViewClicked. The constructor looks up each view by id inside source
 * and fails if one is missing or has the wrong type. The three clickable rows, two FrameLayouts
 * and one LinearLayout, are also kept here so unbind can detach their listeners. unbind then nulls
 * every bound field and may be called only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChoosePersonalIdentityActivity_ViewBinding<T extends ChoosePersonalIdentityActivity> implements Unbinder {
  protected T target;

  /**
   * Holds fl_choose_identity1 for unbind; view2131493071 and view2131493229 hold
   * fl_choose_identity2 and ll_choose_identity3 in the same way.
   */
  private View view2131493070;

  private View view2131493071;

  private View view2131493229;

  @UiThread
  public ChoosePersonalIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvChooseFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag1, "field 'mIvChooseFlag1'", ImageView.class);
    target.mIvChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'mIvChooseFlag2'", ImageView.class);
    target.mIvChooseFlag3 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag3, "field 'mIvChooseFlag3'", ImageView.class);
    // One lookup serves both the cast into the field and the listener, so the field and the tapped
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.fl_choose_identity1, "field 'mFlChooseIdentity1' and method 'onViewClicked'");
    target.mFlChooseIdentity1 = Utils.castView(view, R.id.fl_choose_identity1, "field 'mFlChooseIdentity1'", FrameLayout.class);
    view2131493070 = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_identity2, "field 'mFlChooseIdentity2' and method 'onViewClicked'");
    target.mFlChooseIdentity2 = Utils.castView(view, R.id.fl_choose_identity2, "field 'mFlChooseIdentity2'", FrameLayout.class);
    view2131493071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_identity3, "field 'mLlChooseIdentity3' and method 'onViewClicked'");
    // Cast to LinearLayout, unlike the other two rows, to match the field's type.
    target.mLlChooseIdentity3 = Utils.castView(view, R.id.ll_choose_identity3, "field 'mLlChooseIdentity3'", LinearLayout.class);
    view2131493229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mIvChooseFlag1 = null;
    target.mIvChooseFlag2 = null;
    target.mIvChooseFlag3 = null;
    target.mFlChooseIdentity1 = null;
    target.mFlChooseIdentity2 = null;
    target.mLlChooseIdentity3 = null;

    // Each listener captures target, so detaching them lets the activity be freed along with the
    // cleared fields.
    view2131493070.setOnClickListener(null);
    view2131493070 = null;
    view2131493071.setOnClickListener(null);
    view2131493071 = null;
    view2131493229.setOnClickListener(null);
    view2131493229 = null;

    this.target = null;
  }
}
