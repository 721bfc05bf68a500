/*
 * Connects ChooseConvertWayDialog to its inflated layout: the constructor looks up the list, title
 * and container views and stores them in the target's fields. It also sends cancel taps to
 * onViewClicked through a DebouncingOnClickListener. unbind reverses this by clearing the fields
 * and the click listener, and a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ChooseConvertWayDialog_ViewBinding<T extends ChooseConvertWayDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the cancel view.
   */
  private View view2131296974;

  @UiThread
  public ChooseConvertWayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296974 = view;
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
    // The target is nulled at the end of unbind, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvDialogTitle = null;
    target.mLlContainer = null;

    view2131296974.setOnClickListener(null);
    view2131296974 = null;

    this.target = null;
  }
}
