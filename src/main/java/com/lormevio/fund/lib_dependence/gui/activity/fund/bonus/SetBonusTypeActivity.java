/*
 * Lets the user pick how dividends of one fund are paid: reinvested as shares ("0", the view_1
 * row) or paid in cash ("1", the view_2 row). onCreate reads the fund code, draws the screen with
 * no choice marked and both rows disabled, then asks the presenter to load the current setting.
 * fillBoundsTypeInfo enables the rows and marks the loaded choice, and a tap passes the chosen
 * code to the presenter. The contract also exposes two confirm dialogs that run a listener, and
 * onSetBoundsTypeSuccess, which marks a saved choice. The selected code is held only as the
 * visible check icon.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.SetBonusTypeContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.SetBonusTypePresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * 设置分红方式
 */
public class SetBonusTypeActivity extends PresenterActivity<SetBonusTypeContract.View, SetBonusTypeContract.Presenter>
        implements SetBonusTypeContract.View {

    /**
     * The fund whose dividend setting is shown and changed; getFundCode exposes it through the
     * contract.
     */
    @InstanceState
    private String fundCode;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_choose_flag)
    ImageView ivChooseFlag;//份额
    @BindView(R.id.iv_choose_flag2)
    ImageView ivChooseFlag2;//现金

    @BindView(R.id.view_1)//份额
    RelativeLayout view1;
    @BindView(R.id.view_2)//现金
    RelativeLayout view2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bounds_type);
        ButterKnife.bind(this);
        // On recreation the extra is not read again, so the code comes from the @InstanceState
        // field. The key must match the one written by newIntent.
        if (null == savedInstanceState) {
            fundCode = getIntent().getStringExtra("fundCode");
        }
        // initView must run before the load, so the rows start disabled and unmarked.
        // fillBoundsTypeInfo then enables them; calling initView after that would disable them
        // again.
        initView();
        getPresenter().loadBoundsTypeInfo();
    }

    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, SetBonusTypeActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @NonNull
    @Override
    public SetBonusTypeContract.Presenter onCreatePresenter() {
        return new SetBonusTypePresenter();
    }

    @OnClick({R.id.view_1, R.id.view_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_1:
                // The tapped row passes its code. The check icon is not moved here, but by
                // onSetBoundsTypeSuccess or fillBoundsTypeInfo.
                getPresenter().setBoundsType("0");
                ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_buy_again");
                break;
            case R.id.view_2:
                getPresenter().setBoundsType("1");
                ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_to_bank_card");
                break;
        }

    }

    @Override
    public void fillBoundsTypeInfo(FundBonusTypeBean fundBonusTypeBean) {
        // Rows become tappable only once a result arrives, even a null one.
        view1.setEnabled(true);
        view2.setEnabled(true);
        //账面不一致则取新分红方式
        String str = null;
        // When modifyflag is "1", the pending new type wins: with bonustype "0" and newbonustype
        // "1", the cash row is marked. Any other flag uses bonustype, and a null bean leaves no
        // row marked.
        if (null != fundBonusTypeBean) {
            if ("1".equals(fundBonusTypeBean.getModifyflag())) {
                str = fundBonusTypeBean.getNewbonustype();
            } else {
                str = fundBonusTypeBean.getBonustype();
            }
        }
        updateChooseState(str);
    }


    /**
     * Maps a code to the two check icons. "0" shows the shares icon and "1" the cash icon, while
     * null or any other value hides both, so at most one icon is visible.
     */
    private void updateChooseState(String boundsType) {
        if (null == boundsType) {
            ivChooseFlag.setVisibility(View.GONE);
            ivChooseFlag2.setVisibility(View.GONE);
        } else {
            if ("0".equals(boundsType)) {
                ivChooseFlag.setVisibility(View.VISIBLE);
                ivChooseFlag2.setVisibility(View.GONE);
            } else if ("1".equals(boundsType)) {
                ivChooseFlag.setVisibility(View.GONE);
                ivChooseFlag2.setVisibility(View.VISIBLE);
            } else {
                ivChooseFlag.setVisibility(View.GONE);
                ivChooseFlag2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getSelectBoundsType() {
        // Reads the selection back from icon visibility, the only place it is held. The shares
        // icon gives "0", the cash icon gives "1", and neither gives null.
        if (ivChooseFlag.getVisibility() == View.VISIBLE) {
            return "0";
        } else if (ivChooseFlag2.getVisibility() == View.VISIBLE) {
            return "1";
        } else {
            return null;
        }
    }

    @Override
    public void showChangeRechargeBoundsTypeRemindDialog(SetBonusTypeContract.OnConfirmListener l) {
        // The four dialog methods differ only in which dividend label goes into the message and
        // which dialog helper shows it.
        showChangeBoundsTypeRemindDialog(R.string.bounds_type_buy_again, l);
    }

    @Override
    public void showChangeCashBoundsTypeRemindDialog(SetBonusTypeContract.OnConfirmListener l) {
        showChangeBoundsTypeRemindDialog(R.string.bounds_type_to_bank_card, l);
    }

    @Override
    public void showCloseSetUnifiedAndSetRechargeBoundsTypeDialog(SetBonusTypeContract.OnConfirmListener l) {
        showAlreadySetUnifiedBoundsTypeDialog(R.string.bounds_type_buy_again, l);
    }

    @Override
    public void showCloseSetUnifiedAndSetCashBoundsTypeDialog(SetBonusTypeContract.OnConfirmListener l) {
        showAlreadySetUnifiedBoundsTypeDialog(R.string.bounds_type_to_bank_card, l);
    }

    @Override
    public void onSetBoundsTypeSuccess(String boundsType) {
        updateChooseState(boundsType);
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    private void initView() {
        titleBar.setAppTitle(R.string.choose_bounds_type);

        updateChooseState(null);
        // Runs the base listener's click handling first, then logs the back event.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this){
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(SetBonusTypeActivity.this, "choose_bounds_type_back_press");
            }
        });

        //初始化分红方式不可用
        view1.setEnabled(false);
        view2.setEnabled(false);
    }

    /**
     * Builds an alert whose message inserts the given label into the
     * already_set_unified_bounds_type text, with cancel and continue_set buttons.
     */
    private void showAlreadySetUnifiedBoundsTypeDialog(@StringRes int boundsType, final SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setContent(StringUtil.format(this, R.string.already_set_unified_bounds_type, getResources().getString(boundsType)));
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.continue_set);
        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog confirmDialog, View v) {
                // The dialog is dismissed before onConfirm runs. With a null listener the button
                // just closes the dialog.
                confirmDialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Same flow as the unified-type dialog, but with the set_bounds_type_to message, a confirm2
     * button and newInstance(true).
     */
    private void showChangeBoundsTypeRemindDialog(@StringRes int boundsType, final SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        AlertDialog dialog = AlertDialog.newInstance(true);
        dialog.setContent(StringUtil.format(this, R.string.set_bounds_type_to, getResources().getString(boundsType)));
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.confirm2);
        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog confirmDialog, View v) {
                confirmDialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }
}
