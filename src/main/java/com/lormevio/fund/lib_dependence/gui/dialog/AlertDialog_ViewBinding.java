/*
 * Connects an AlertDialog to its inflated layout. The constructor finds each required view by id,
 * casts it, stores it in the dialog's fields, and gives each clickable one a listener that
 * forwards to onViewClicked. It keeps its own references to those clickable views so unbind can
 * detach their listeners after clearing the dialog's fields. unbind may run once; a second call
 * throws.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class AlertDialog_ViewBinding<T extends AlertDialog> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here means the bindings were
   * already released.
   */
  protected T target;

  private View btLeftView;

  private View btRightView;

  private View btBottomView;

  private View ivCloseLeftView;

  private View ivCloseRightView;

  @UiThread
  public AlertDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string goes into the exception thrown when the layout lacks the id, so a
    // layout missing any of these views cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onViewClicked'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", TextView.class);
    btLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bottom, "field 'btBottom' and method 'onViewClicked'");
    target.btBottom = Utils.castView(view, R.id.bt_bottom, "field 'btBottom'", TextView.class);
    btBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_left, "field 'ivCloseLeft' and method 'onViewClicked'");
    target.ivCloseLeft = Utils.castView(view, R.id.iv_close_left, "field 'ivCloseLeft'", ImageView.class);
    ivCloseLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_right, "field 'ivCloseRight' and method 'onViewClicked'");
    target.ivCloseRight = Utils.castView(view, R.id.iv_close_right, "field 'ivCloseRight'", ImageView.class);
    ivCloseRightView = view;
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
    // Rejects a second unbind, which would otherwise call setOnClickListener on view references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.btLeft = null;
    target.btRight = null;
    target.btBottom = null;
    target.llContainer = null;
    target.flContainer = null;
    target.ivCloseLeft = null;
    target.ivCloseRight = null;

    // Removing the listeners drops the views' references back to the dialog through target before
    // this binding forgets the views.
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
    btBottomView.setOnClickListener(null);
    btBottomView = null;
    ivCloseLeftView.setOnClickListener(null);
    ivCloseLeftView = null;
    ivCloseRightView.setOnClickListener(null);
    ivCloseRightView = null;

    this.target = null;
  }
}
