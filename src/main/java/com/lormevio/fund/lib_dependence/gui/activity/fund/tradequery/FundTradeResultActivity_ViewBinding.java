/*
 * Connects FundTradeResultActivity's view fields and its finish button to the views of the given
 * layout, and undoes this on unbind. The constructor looks up each id in source and fails if a
 * view is missing or of the wrong type. Finish taps go through a debouncing listener to
 * onViewClicked. unbind may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundTradeResultActivity_ViewBinding<T extends FundTradeResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the finish button.
   */
  private View viewBtFinish;

  @UiThread
  public FundTradeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.flDate = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'flDate'", FrameLayout.class);
    target.tvNextDate = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    viewBtFinish = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the view references held by the activity.
    target.titleBar = null;
    target.flHeader = null;
    target.flDate = null;
    target.tvNextDate = null;
    target.etRemark = null;

    viewBtFinish.setOnClickListener(null);
    viewBtFinish = null;

    this.target = null;
  }
}
