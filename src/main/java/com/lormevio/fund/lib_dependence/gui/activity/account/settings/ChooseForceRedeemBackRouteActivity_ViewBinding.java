/*
 * Wires the fields of ChooseForceRedeemBackRouteActivity to the views of its layout and routes
 * taps on the two route rows to onViewClicked; unbind undoes all of it. The constructor looks up
 * each view inside source by id and fails if a required view is missing or has the wrong type. The
 * two clickable views are also kept in private fields so unbind can detach their listeners. After
 * unbind the object holds nothing, and a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChooseForceRedeemBackRouteActivity_ViewBinding<T extends ChooseForceRedeemBackRouteActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the view_youyubao row; view2131493984
   * plays the same role for view_bank_card.
   */
  private View view2131494022;

  private View view2131493984;

  @UiThread
  public ChooseForceRedeemBackRouteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvPaymentBelnorexBaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_belnorex_bao_explain, "field 'tvPaymentBelnorexBaoExplain'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener, so the
    // field and the tap handler refer to the same row.
    view = Utils.findRequiredView(source, R.id.view_youyubao, "field 'viewYouyubao' and method 'onViewClicked'");
    target.viewYouyubao = Utils.castView(view, R.id.view_youyubao, "field 'viewYouyubao'", RelativeLayout.class);
    view2131494022 = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard' and method 'onViewClicked'");
    target.viewBankCard = Utils.castView(view, R.id.view_bank_card, "field 'viewBankCard'", RelativeLayout.class);
    view2131493984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvBackRouteProtocol = Utils.findRequiredViewAsType(source, R.id.tv_back_route_protocol, "field 'tvBackRouteProtocol'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.ivFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_flag2, "field 'ivFlag2'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPaymentBelnorexBaoExplain = null;
    target.viewYouyubao = null;
    target.viewBankCard = null;
    target.ivIcon = null;
    target.ivIcon2 = null;
    target.tvBackRouteProtocol = null;
    target.ivFlag = null;
    target.ivFlag2 = null;

    // The listeners capture target, so they are detached before the reference is dropped, which
    // lets the activity be freed.
    view2131494022.setOnClickListener(null);
    view2131494022 = null;
    view2131493984.setOnClickListener(null);
    view2131493984 = null;

    this.target = null;
  }
}
