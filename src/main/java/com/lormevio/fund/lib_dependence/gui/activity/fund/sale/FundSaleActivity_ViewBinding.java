/*
 * Wires the fund sale screen's views to its activity using Butterknife. The constructor looks up
 * ten views from the given root, stores them in the activity's fields and attaches click handlers
 * to five views. All five handlers go to the single onViewClicked method, which tells the views
 * apart by id. The clickable views are also kept in private fields so unbind can detach their
 * listeners later. The constructor must run on the UI thread after the layout exists. unbind may
 * run only once; a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundSaleActivity_ViewBinding<T extends FundSaleActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View view2131493860;

  private View view2131492919;

  private View view2131492940;

  private View view2131492941;

  private View view2131492908;

  @UiThread
  public FundSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change fails at bind time rather than
    // later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.etShare = Utils.findRequiredViewAsType(source, R.id.et_share, "field 'etShare'", EditText.class);
    target.tvShareChi = Utils.findRequiredViewAsType(source, R.id.tv_share_chi, "field 'tvShareChi'", TextView.class);
    target.tvMinSaleShare = Utils.findRequiredViewAsType(source, R.id.tv_min_sale_share, "field 'tvMinSaleShare'", TextView.class);
    // This view is both a field and a click source, so it is found once untyped and then cast
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_sale_fee, "field 'tvSaleFee' and method 'onViewClicked'");
    target.tvSaleFee = Utils.castView(view, R.id.tv_sale_fee, "field 'tvSaleFee'", TextView.class);
    view2131493860 = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTradeNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_trade_need_known, "field 'tvTradeNeedKnown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131492919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableShare = Utils.findRequiredViewAsType(source, R.id.tv_available_share, "field 'tvAvailableShare'", TextView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankNameCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_card, "field 'tvBankNameCard'", TextView.class);
    // These three buttons have no field in the activity. Only their listener is bound, and the
    // view is kept solely so the binding can be undone.
    view = Utils.findRequiredView(source, R.id.bt_one_of_three, "method 'onViewClicked'");
    view2131492940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_one_of_two, "method 'onViewClicked'");
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all, "method 'onViewClicked'");
    view2131492908 = view;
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
    // Guards against a second unbind, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etShare = null;
    target.tvShareChi = null;
    target.tvMinSaleShare = null;
    target.tvSaleFee = null;
    target.tvTradeNeedKnown = null;
    target.btConfirm = null;
    target.tvAvailableShare = null;
    target.ivBankIcon = null;
    target.tvBankNameCard = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the activity reachable.
    view2131493860.setOnClickListener(null);
    view2131493860 = null;
    view2131492919.setOnClickListener(null);
    view2131492919 = null;
    view2131492940.setOnClickListener(null);
    view2131492940 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131492908.setOnClickListener(null);
    view2131492908 = null;

    this.target = null;
  }
}
