/*
 * Binds the views of a BaseWebViewFragment layout to the fragment's fields and routes clicks on
 * the close view to the fragment; unbind undoes both. The constructor runs once against the
 * inflated root view, and unbind may follow at most once.
 */
package com.lormevio.fund.lib_dependence.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.widget.AppWebView;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class BaseWebViewFragment_ViewBinding<T extends BaseWebViewFragment> implements Unbinder {
  protected T target;

  private View tvCloseView;

  @UiThread
  public BaseWebViewFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", AppWebView.class);
    // The close view is kept in tvCloseView so that unbind can detach its listener later; a
    // missing view fails here, naming both the field and the method in the message.
    View view1 = Utils.findRequiredView(view, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view1, R.id.tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view1;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one; each
    // accepted click calls onViewClicked.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mViewError = Utils.findRequiredViewAsType(view, R.id.view_error, "field 'mViewError'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails at once and never
    // reaches the already-nulled tvCloseView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mWebView = null;
    target.mTvClose = null;
    target.mViewError = null;
    target.mProgressBar = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
