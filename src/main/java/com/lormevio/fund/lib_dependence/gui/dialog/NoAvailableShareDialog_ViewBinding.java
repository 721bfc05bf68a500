/*
 * Wires tv_content into tvContent and routes tv_known clicks to the no-argument onViewClicked,
 * then reverses both in unbind. The binding is created when the dialog calls ButterKnife.bind and
 * torn down by its unbinder in onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

/**
 * Also binds NoAvailableShortTermShareDialog, which has no binding of its own.
 */
public class NoAvailableShareDialog_ViewBinding<T extends NoAvailableShareDialog> implements Unbinder {
  protected T target;

  private View viewTvKnown;

  @UiThread
  public NoAvailableShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks tv_content or if that view is not a
    // TextView, so the layout and this binding must change together.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_known, "method 'onViewClicked'");
    viewTvKnown = view;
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
    // Guards against unbinding twice: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    viewTvKnown.setOnClickListener(null);
    viewTvKnown = null;

    this.target = null;
  }
}
