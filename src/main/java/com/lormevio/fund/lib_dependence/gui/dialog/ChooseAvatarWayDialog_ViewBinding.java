/*
 * Wires the take-photo, open-gallery and cancel views of ChooseAvatarWayDialog to one
 * onViewClicked(View) handler. Each listener passes the clicked view along, so the handler can
 * branch on its id. No dialog fields are bound; the three views are kept here only so that unbind
 * can detach their listeners before dropping the target.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

/**
 * Binds the three options of ChooseAvatarWayDialog to onViewClicked.
 */
public class ChooseAvatarWayDialog_ViewBinding<T extends ChooseAvatarWayDialog> implements Unbinder {
  protected T target;

  /**
   * These three references exist only for unbind. Nothing else reads them.
   */
  private View tvTakePhotoView;
  private View tvOpenGalleryView;
  private View tvCancelView;

  @UiThread
  public ChooseAvatarWayDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onViewClicked'");
    tvTakePhotoView = view;
    // Each option gets its own debouncing listener, but all three call the same handler, so a
    // quick double tap on one option reaches it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_gallery, "method 'onViewClicked'");
    tvOpenGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // The dialog has no bound fields, so unbind only detaches the three listeners.
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvOpenGalleryView.setOnClickListener(null);
    tvOpenGalleryView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
