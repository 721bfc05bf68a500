/*
 * Binds ChooseCancelOrderPaymentDialog's back-time text into its field and sends clicks on the
 * Youyubao row, the bank card row and the cancel text to one onViewClicked(View) handler, which
 * branches on the clicked id. The three clickable views are held only so that unbind can detach
 * their listeners. unbind also clears the text field and then the target, so a second unbind
 * throws.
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

public class ChooseCancelOrderPaymentDialog_ViewBinding<T extends ChooseCancelOrderPaymentDialog> implements Unbinder {
  protected T target;

  private View llYouyubaoView;
  private View llBankCardView;
  private View tvCancelView;

  @UiThread
  public ChooseCancelOrderPaymentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if tv_youyubao_back_time is missing or is not a TextView.
    target.tvYouyubaoBackTime = Utils.findRequiredViewAsType(source, R.id.tv_youyubao_back_time, "field 'tvYouyubaoBackTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_youyubao, "method 'onViewClicked'");
    llYouyubaoView = view;
    // Each listener passes the clicked view along, so the dialog's handler sees ll_youyubao,
    // ll_bank_card or tv_cancel and picks its branch from that id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onViewClicked'");
    llBankCardView = view;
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

    target.tvYouyubaoBackTime = null;

    // Listeners are removed before the references are dropped, so the rows no longer call into the
    // dialog after unbind.
    llYouyubaoView.setOnClickListener(null);
    llYouyubaoView = null;
    llBankCardView.setOnClickListener(null);
    llBankCardView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
