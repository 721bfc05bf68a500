/*
 * Shows the wallet balance detail by hosting its fragment, and adds recharge and take-out buttons
 * driven by a presenter. Recharge is handed to the presenter with a null argument, and take-out
 * asks it to load encashment holdings. The presenter answers through one of two View callbacks: a
 * card chooser dialog that opens the encashment screen for the picked card, or a dialog saying no
 * encashment is possible.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.contract.wallet.AssetDetailContract;
import com.lormevio.fund.trade.gui.dialog.ChooseConvertWayDialog;
import com.lormevio.fund.trade.gui.dialog.NoEncashmentDialog;
import com.lormevio.fund.trade.gui.fragment.wallet.WalletAssetDetailFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.AssetDetailPresenter;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.util.ArrayList;
import java.util.List;

public class WalletAssetDetailActivity extends PresenterActivity<AssetDetailContract.View, AssetDetailContract
        .Presenter>
implements AssetDetailContract.View {

    @BindView(R.id.title_bar)
    AppToolbar        mTitleBar;

    @NonNull
    @Override
    public AssetDetailContract.Presenter onCreatePresenter() {
        return new AssetDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_asset_detail);

        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.balance_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // Replace keeps a single detail fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, WalletAssetDetailFragment.newInstance())
                .commit();
    }

    public static Intent newIntent(Context from){
        return new Intent(from, WalletAssetDetailActivity.class);
    }

    /**
     * Each tap logs its own statistics event before the presenter call, so events are recorded
     * even if the call fails.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_take_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_asset_detail_recharge");
                getPresenter().requestRecharge(null);
                break;
            case R.id.tv_take_out:
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_asset_detail_take_out");
                getPresenter().loadEncashmentHoldings();
                break;
        }
    }

    @Override
    public void showEncashmentDialog(List<WalletBankCardInfoBean> bankCards) {
        ChooseConvertWayDialog dialog = ChooseConvertWayDialog
                .newInstance(new ArrayList<>(bankCards), 0);
        dialog.setOnTransferWaySelectListener(new ChooseConvertWayDialog.OnTransferWaySelectListener() {
            @Override
            public void onTransferWaySelect(WalletBankCardInfoBean bankCard, ChooseConvertWayDialog dialog) {
                startActivity(EncashmentActivity.newIntent(WalletAssetDetailActivity.this, bankCard));
                dialog.dismiss();
            }

        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showNoEncashmentDialog() {
        NoEncashmentDialog.newInstance()
            .show(getSupportFragmentManager());
    }
}
