/*
 * Connects FeedbackActivity's four view fields to the layout by id and type. It wires both the
 * add-picture and the submit views to the single onViewClicked, which tells them apart by the
 * clicked view's id. The clicked view is passed through as p0 so that the id check works. unbind
 * clears the fields and the click listeners, and may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Binds the feedback form; adding pictures and submitting both go to onViewClicked.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners from both views.
   */
  private View tvAddPicView;
  private View btSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditText.class);
    target.mLlPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'mLlPics'", LinearLayout.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_pic, "method 'onViewClicked'");
    tvAddPicView = view;
    // Debouncing filters rapid repeated taps, which helps keep a double tap from opening the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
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
    // Throws on a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtQuestion = null;
    target.mLlPics = null;
    target.mEtContact = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields are already
    // null.
    tvAddPicView.setOnClickListener(null);
    tvAddPicView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
