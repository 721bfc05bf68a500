/*
 * Connects ChooseBoundsTypeActivity to its layout. The constructor finds each required view in
 * source by id, assigns the activity's six view fields, and gives the two rows and two flag images
 * debounced listeners that call onViewClicked(View). The four clickable views are also kept
 * privately so unbind can remove their listeners, clear the activity's fields and drop target;
 * unbind may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseBoundsTypeActivity_ViewBinding<T extends ChooseBoundsTypeActivity> implements Unbinder {
  protected T target;

  private View view2131493156;

  private View view2131493978;

  private View view2131493158;

  private View view2131493979;

  /**
   * All four clickable views are needed both as fields and as click targets, so each is found
   * generically and then cast to its declared class; a missing id or wrong class fails with an
   * error naming the field.
   */
  @UiThread
  public ChooseBoundsTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_choose_flag, "field 'ivChooseFlag' and method 'onViewClicked'");
    target.ivChooseFlag = Utils.castView(view, R.id.iv_choose_flag, "field 'ivChooseFlag'", ImageView.class);
    view2131493156 = view;
    // Each listener forwards the clicked view, and the activity tells the rows from the flag
    // images by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_1, "field 'view1' and method 'onViewClicked'");
    target.view1 = Utils.castView(view, R.id.view_1, "field 'view1'", RelativeLayout.class);
    view2131493978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_flag2, "field 'ivChooseFlag2' and method 'onViewClicked'");
    target.ivChooseFlag2 = Utils.castView(view, R.id.iv_choose_flag2, "field 'ivChooseFlag2'", ImageView.class);
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2, "field 'view2' and method 'onViewClicked'");
    target.view2 = Utils.castView(view, R.id.view_2, "field 'view2'", RelativeLayout.class);
    view2131493979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The explanation text has no listener and therefore no private reference.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks a finished unbind, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivChooseFlag = null;
    target.view1 = null;
    target.ivChooseFlag2 = null;
    target.view2 = null;
    target.tvExplain = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the activity.
    view2131493156.setOnClickListener(null);
    view2131493156 = null;
    view2131493978.setOnClickListener(null);
    view2131493978 = null;
    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493979.setOnClickListener(null);
    view2131493979 = null;

    this.target = null;
  }
}
