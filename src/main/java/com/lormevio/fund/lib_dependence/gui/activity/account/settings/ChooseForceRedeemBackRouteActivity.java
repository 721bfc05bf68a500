/*
 * Lets the user pick one of two back routes, coded "0" and "1", and hands the pick back to the
 * caller as an activity result. A caller builds the launch intent with newIntent. The screen marks
 * the current route with a flag icon. A tap on the other row stores the new code under RESULT_KEY
 * in the result and closes the screen, and the caller then reads it with getSelectBackRoute. A
 * presenter loads parameters at start and calls back through the contract methods to fill in the
 * income text or to switch taps on the rows off and on.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.contract.account.ChooseForceRedeemBackRouteContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.account.ChooseForceRedeemBackRoutePresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;

public class ChooseForceRedeemBackRouteActivity extends PresenterActivity<ChooseForceRedeemBackRouteContract.View, ChooseForceRedeemBackRouteContract.Presenter> implements ChooseForceRedeemBackRouteContract.View{

    /**
     * One key carries the current route into the screen and the chosen route back out, so
     * newIntent, onCreate, onViewClicked and getSelectBackRoute must all agree on it.
     */
    public final static String RESULT_KEY = "selectBackRoute";

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_payment_belnorex_bao_explain)
    TextView tvPaymentBelnorexBaoExplain;
    @BindView(R.id.view_youyubao)
    RelativeLayout viewYouyubao;
    @BindView(R.id.view_bank_card)
    RelativeLayout viewBankCard;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_back_route_protocol)
    TextView tvBackRouteProtocol;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_flag2)
    ImageView ivFlag2;

    @InstanceState
    private String selectBackRoute;

    public static Intent newIntent(Context context, String selectBackRoute) {
        Intent intent = new Intent(context, ChooseForceRedeemBackRouteActivity.class);
        intent.putExtra(RESULT_KEY,selectBackRoute);
        return intent;
    }


    /**
     * The data must not be null, because getStringExtra is called on it directly.
     */
    public static String getSelectBackRoute(Intent data) {
        return data.getStringExtra(RESULT_KEY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_force_redeem_back_route);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            selectBackRoute = getIntent().getStringExtra(RESULT_KEY);
        }
        initView();
        // Runs after initView so the placeholder explanation text is already in place for
        // setLatestIncome to replace.
        getPresenter().loadParams();
    }

    private void initView() {
        titleBar.setAppTitle(R.string.choose_force_redeem_back_route);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // The explanation starts with the invalid_data string filled in as a placeholder until the
        // presenter supplies the latest income.
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain,StringUtil.format(this, R.string.force_redeem_payment_belnorex_bao_explain,getResources().getString(R.string.invalid_data)));
        ViewUtil.setHtmlText(tvBackRouteProtocol, R.string.choose_and_agree_back_route_protocol);
        updateViewStateWithSelectBackRoute();
    }

    /**
     * Maps the code to the two flag icons: "0" shows ivFlag, "1" shows ivFlag2, and null or
     * anything else hides both.
     */
    private void updateViewStateWithSelectBackRoute() {
        if ("0".equals(selectBackRoute)) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag2.setVisibility(View.GONE);
        } else if ("1".equals(selectBackRoute)) {
            ivFlag.setVisibility(View.GONE);
            ivFlag2.setVisibility(View.VISIBLE);
        } else {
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
     * Tapping the row that is already selected does nothing and keeps the screen open. Tapping the
     * other row, for example view_bank_card while the route is "0", switches the code to "1",
     * refreshes the flags and finishes with RESULT_OK.
     */
    @OnClick({R.id.view_youyubao, R.id.view_bank_card})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.view_youyubao) {
            if ("0".equals(selectBackRoute)) {
                return;
            }
            selectBackRoute = "0";
        } else if (viewId == R.id.view_bank_card) {
            if ("1".equals(selectBackRoute)) {
                return;
            }
            selectBackRoute = "1";
        }
        updateViewStateWithSelectBackRoute();
        // Reuses the launching intent as the result data, so its other extras go back too and
        // RESULT_KEY is overwritten with the new code.
        Intent intent = getIntent();
        intent.putExtra(RESULT_KEY, selectBackRoute);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setViewClickDisable() {
        viewBankCard.setEnabled(false);
        viewYouyubao.setEnabled(false);
    }

    @Override
    public void setLatestIncome(BigDecimal latestIncome) {
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain,StringUtil.format(this, R.string.force_redeem_payment_belnorex_bao_explain,StringUtil.format(this,R.string.string_percent_4,latestIncome)));
    }

    @Override
    public void setViewClickable() {
        viewBankCard.setEnabled(true);
        viewYouyubao.setEnabled(true);
    }
}
