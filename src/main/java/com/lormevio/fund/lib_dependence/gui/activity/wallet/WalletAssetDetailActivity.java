/*
 * Shows asset details together with take-out and recharge actions. onCreate binds the toolbar and
 * places a WalletAssetDetailFragment in the container. A tap on take-out or recharge logs a
 * statistics event and then calls the presenter created by onCreatePresenter. The contract's view
 * methods implemented here show one of two dialogs. One is a card chooser that opens
 * EncashmentActivity for the chosen card; the other is NoEncashmentDialog.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.AssetDetailContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseConvertWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.NoEncashmentDialog;
import com.lormevio.fund.lib_dependence.gui.fragment.wallet.WalletAssetDetailFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.AssetDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：资产详情-详情页
 */
public class WalletAssetDetailActivity extends PresenterActivity<AssetDetailContract.View, AssetDetailContract.Presenter>
        implements AssetDetailContract.View {

    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, WalletAssetDetailActivity.class);
    }

    @NonNull
    @Override
    public AssetDetailContract.Presenter onCreatePresenter() {
        // Each call returns a fresh AssetDetailPresenter with no state carried over.
        return new AssetDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_asset_detail);
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.balance_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container,
                WalletAssetDetailFragment.newInstance())
                .commit();
    }

    @OnClick({R2.id.tv_take_out, R2.id.tv_recharge})
    public void onViewClicked(View view) {
        // Library resource ids are not constant, so no switch here
        int id = view.getId();
        if (id == R.id.tv_take_out) {
            // The event is logged before the presenter call, so it is recorded even if loading the
            // holdings fails later.
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_asset_detail_take_out");
            getPresenter().loadEncashmentHoldings();
        } else if (id == R.id.tv_recharge) {
            ApiFactory.getStatisticsApi().onEvent(this, "yyb_asset_detail_recharge");
            // Recharge is requested with a null argument, unlike the take-out path, which first
            // loads holdings.
            getPresenter().requestRecharge(null);
        }
    }

    @Override
    public void showEncashmentDialog(List<WalletBankCardInfoBean> chargeWayChooseBeen) {
        // The list is copied into a new ArrayList before it reaches the dialog; a null list throws
        // NullPointerException here. The second argument is 0.
        ChooseConvertWayDialog chooseConvertWayDialog = ChooseConvertWayDialog.newInstance(new ArrayList<>(chargeWayChooseBeen), 0);
        chooseConvertWayDialog.setOnTransferWaySelectListener(
                new ChooseConvertWayDialog.OnTransferWaySelectListener() {
                    @Override
                    public void onTransferWaySelect(WalletBankCardInfoBean holdingBean, ChooseConvertWayDialog dialog) {
                        // The chosen card is passed to EncashmentActivity, and the dialog is
                        // dismissed only after that activity has been started.
                        startActivity(EncashmentActivity.newIntent(WalletAssetDetailActivity.this, holdingBean));
                        dialog.dismiss();
                    }
                });
        chooseConvertWayDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showNoEncashmentDialog() {
        // A new dialog instance is created on every call, so repeated calls can stack dialogs.
        NoEncashmentDialog.newInstance()
                .show(getSupportFragmentManager());
    }
}
