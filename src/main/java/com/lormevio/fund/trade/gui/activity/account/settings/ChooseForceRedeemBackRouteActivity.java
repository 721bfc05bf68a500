/*
 * Lets the user choose where force-redemption proceeds go, coded "1" for bank card and "0" for the
 * other route described by the explanation text. The screen flags the caller's default and asks
 * its presenter to load parameters; the presenter answers through the contract callbacks that fill
 * in the latest income and enable or disable both rows. Picking a route other than the current one
 * writes it into the launch intent, sets RESULT_OK and finishes, and getSelectBackRoute reads it
 * on the caller's side.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.contract.account.ChooseForceRedeemBackRouteContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.account.ChooseForceRedeemBackRoutePresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.math.BigDecimal;

/**
 * Explaination:选择强赎回款渠道
 */

public class ChooseForceRedeemBackRouteActivity extends PresenterActivity<ChooseForceRedeemBackRouteContract.View, ChooseForceRedeemBackRouteContract.Presenter> implements ChooseForceRedeemBackRouteContract.View {

  /**
   * Both keys hold the same string, so the launch intent already carries the default under the
   * result key and the pick returned later overwrites that entry.
   */
  public static final String RESULT_KEY = "selectBackRoute";
  private static final String EXTRA_DEFAULT_BACK_ROUTE = "selectBackRoute";

  @BindView(R.id.title_bar)
  AppToolbar titleBar;
  @BindView(R.id.iv_flag)
  ImageView ivFlag;
  @BindView(R.id.iv_icon)
  ImageView ivIcon;
  @BindView(R.id.view_bank_card)
  RelativeLayout viewBankCard;
  @BindView(R.id.iv_flag2)
  ImageView ivFlag2;
  @BindView(R.id.iv_icon2)
  ImageView ivIcon2;
  @BindView(R.id.view_youyubao)
  RelativeLayout viewYouyubao;
  @BindView(R.id.tv_payment_belnorex_bao_explain)
  TextView tvPaymentBelnorexBaoExplain;
  @BindView(R.id.tv_back_route_protocol)
  TextView tvBackRouteProtocol;

  @InstanceState
  private String selectBackRoute;

  /**
   * @param backRoute 默认的选择的回款渠道，"1"（银行卡）或 "0"（有余宝）
   */
  public static Intent newIntent(Context context, String backRoute) {
    Intent intent = new Intent(context, ChooseForceRedeemBackRouteActivity.class);
    intent.putExtra(EXTRA_DEFAULT_BACK_ROUTE, backRoute);
    return intent;
  }

  public static String getSelectBackRoute(Intent data) {
    return data.getStringExtra(RESULT_KEY);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_force_redeem_back_route);
    ButterKnife.bind(this);
    if (savedInstanceState == null) {
      selectBackRoute = getIntent().getStringExtra(EXTRA_DEFAULT_BACK_ROUTE);
    }
    initView();
    // Called after initView so the bound views and placeholder text exist before any presenter
    // callback touches them.
    getPresenter().loadParams();
  }

  private void initView() {
    titleBar.setAppTitle(R.string.choose_force_redeem_back_route);
    titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    // Until setLatestIncome arrives, the income slot in the explanation shows the invalid-data
    // placeholder string.
    ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain, StringUtil.format(this,R.string.force_redeem_payment_belnorex_bao_explain,getResources().getString(R.string.invalid_data)));
    ViewUtil.setHtmlText(tvBackRouteProtocol, R.string.choose_and_agree_back_route_protocol);

    updateViewStateWithSelectBackRoute();
  }

  private void updateViewStateWithSelectBackRoute() {
    if ("0".equals(selectBackRoute)) {
      // 回款到有余宝
      ivFlag.setVisibility(View.VISIBLE);
      ivFlag2.setVisibility(View.GONE);
    } else if ("1".equals(selectBackRoute)) {
      // 回款到银行卡
      ivFlag.setVisibility(View.GONE);
      ivFlag2.setVisibility(View.VISIBLE);
    } else {
      // A null or unknown route hides both flags, so nothing looks selected.
      ivFlag.setVisibility(View.GONE);
      ivFlag2.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public ChooseForceRedeemBackRouteContract.Presenter onCreatePresenter() {
    return new ChooseForceRedeemBackRoutePresenter();
  }

  /**
   * Tapping the row that is already selected returns early and keeps the screen open. Example:
   * opened with "1", tapping the other row sets "0", moves the flag and returns "0" as the result.
   */
  @OnClick({R.id.view_bank_card, R.id.view_youyubao})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.view_bank_card:
        if ("1".equals(selectBackRoute)) {
          return;
        }

        selectBackRoute = "1";

        break;
      case R.id.view_youyubao:
        if ("0".equals(selectBackRoute)) {
          return;
        }

        selectBackRoute = "0";

        break;
    }
    updateViewStateWithSelectBackRoute();

    Intent intent = getIntent();
    intent.putExtra(RESULT_KEY, selectBackRoute);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Disables both rows so no choice can be made or returned until setViewClickable enables them
   * again.
   */
  @Override
  public void setViewClickDisable() {
    viewBankCard.setEnabled(false);
    viewYouyubao.setEnabled(false);
  }

  /**
   * incomePerc is first formatted through the percent string resource, then inserted into the
   * explanation in place of the placeholder.
   */
  @Override
  public void setLatestIncome(BigDecimal incomePerc) {
    ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain,StringUtil.format(this,R.string.force_redeem_payment_belnorex_bao_explain,StringUtil.format(this,R.string.string_percent_4,incomePerc)));
  }

  @Override
  public void setViewClickable() {
    viewBankCard.setEnabled(true);
    viewYouyubao.setEnabled(true);
  }
}
