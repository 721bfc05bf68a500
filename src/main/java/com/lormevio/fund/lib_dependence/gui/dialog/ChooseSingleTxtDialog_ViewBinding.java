/*
 * Binds ChooseSingleTxtDialog to its layout and resources. The constructor finds the wheel view,
 * routes both the cancel and finish buttons to the single onViewClicked(View) handler, and loads
 * all six string arrays from the view's Resources. unbind clears the wheel field and both click
 * listeners.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.zq.view.wheelview.TDWheelView;

public class ChooseSingleTxtDialog_ViewBinding<T extends ChooseSingleTxtDialog> implements Unbinder {
  protected T target;

  /**
   * Both buttons are kept so that unbind can detach their listeners.
   */
  private View view2131492913;

  private View view2131492924;

  @UiThread
  public ChooseSingleTxtDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout lacks td_wheel_view or if that view is not a TDWheelView.
    target.mTdWheelView = Utils.findRequiredViewAsType(source, R.id.td_wheel_view, "field 'mTdWheelView'", TDWheelView.class);
    view2131492913 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    // Debounced, so a second tap right after the first is ignored. The clicked view is passed on
    // so the handler can switch on its id.
    view2131492913.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131492924 = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view2131492924.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrays are read once per bind from the inflated view's resources, so they follow the
    // configuration in effect at that moment.
    Resources res = source.getResources();
    target.mEducationDegreeArr = res.getStringArray(R.array.EducationDegreeArr);
    target.mOccupationArr = res.getStringArray(R.array.OccupationArr);
    target.mMaritalStatusArr = res.getStringArray(R.array.MaritalStatusArr);
    target.mMaritalStatusCodeArr = res.getStringArray(R.array.MaritalStatusCodeArr);
    target.mOccupationCodeArr = res.getStringArray(R.array.OccupationCodeArr);
    target.mEducationDegreeCodeArr = res.getStringArray(R.array.EducationDegreeCodeArr);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The string arrays are not cleared, so they stay on the dialog after unbind.
    target.mTdWheelView = null;

    view2131492913.setOnClickListener(null);
    view2131492913 = null;
    view2131492924.setOnClickListener(null);
    view2131492924 = null;

    this.target = null;
  }
}
