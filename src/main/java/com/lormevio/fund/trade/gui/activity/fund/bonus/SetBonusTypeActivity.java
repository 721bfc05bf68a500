/*
 * Lets the user choose how a fund's bonus is paid: code "0" (view_1, reinvest) or code "1"
 * (view_2, to bank card). onCreate binds the views, takes the fund code, disables both rows with
 * no check mark, and asks the presenter to load the current setting. The presenter answers through
 * fillBoundsTypeInfo, which enables the rows and shows the matching check mark. A click hands the
 * chosen code to the presenter, which may show one of the confirmation dialogs here and then call
 * onSetBoundsTypeSuccess to move the check mark. The visible check mark is the only record of the
 * selection, and getSelectBoundsType reads it back.
 */
package com.lormevio.fund.trade.gui.activity.fund.bonus;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundBonusTypeBean;
import com.lormevio.fund.trade.gui.contract.fund.SetBonusTypeContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.SetBonusTypePresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

public class SetBonusTypeActivity extends
        PresenterActivity<SetBonusTypeContract.View, SetBonusTypeContract.Presenter> implements SetBonusTypeContract.View {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_choose_flag)
    ImageView ivChooseFlag;
    @BindView(R.id.iv_choose_flag2)
    ImageView ivChooseFlag2;
    @BindView(R.id.view_1)
    RelativeLayout view1;
    @BindView(R.id.view_2)
    RelativeLayout view2;

    /**
     * Taken from the "fundCode" extra only on a fresh start; the presenter reads it through
     * getFundCode.
     */
    @InstanceState
    private String fundCode;


    public static Intent newIntent(Context context, String fundCode) {
        Intent intent = new Intent(context, SetBonusTypeActivity.class);
        intent.putExtra("fundCode", fundCode);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_bounds_type);
        ButterKnife.bind(this);

        // Read after binding, which is harmless because initView does not use fundCode.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
        }

        initView();
        // initView must run before the load so the rows stay disabled until fillBoundsTypeInfo
        // arrives.
        getPresenter().loadBoundsTypeInfo();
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
                // "0" and "1" must match the codes updateChooseState maps to ivChooseFlag and
                // ivChooseFlag2. The statistic is logged whether or not the presenter's change
                // goes through.
                getPresenter().setBoundsType("0");
                //红利类型统计：选择再次买入方式
                ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_buy_again");
                break;
            case R.id.view_2:
                getPresenter().setBoundsType("1");
                //红利类型统计：选择到银行卡方式
                ApiFactory.getStatisticsApi().onEvent(this, "choose_bounds_type_to_bank_card");
                break;
        }
    }

    @Override
    public void fillBoundsTypeInfo(FundBonusTypeBean info) {
        // The rows are enabled even when info is null; in that case both check marks are hidden.
        view1.setEnabled(true);
        view2.setEnabled(true);

        String newBoundsType = null;
        if (info != null) {
            // When modifyflag is "1", the pending new type is shown instead of the current one.
            // For example, bonustype "0", modifyflag "1" and newbonustype "1" give "1", so the
            // second check mark shows.
            newBoundsType = "1".equals(info.getModifyflag()) ? info.getNewbonustype() : info.getBonustype();
        }
        updateChooseState(newBoundsType);
    }


    private void updateChooseState(String newBoundsType) {
        // null and any code other than "0" or "1" hide both marks, so the selection reads back as
        // null.
        if (newBoundsType == null) {
            ivChooseFlag.setVisibility(View.GONE);
            ivChooseFlag2.setVisibility(View.GONE);
        } else {
            if ("0".equals(newBoundsType)) {
                ivChooseFlag.setVisibility(View.VISIBLE);
                ivChooseFlag2.setVisibility(View.GONE);
            } else if ("1".equals(newBoundsType)) {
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
        // Because the value comes from view visibility, this returns null before data loads or
        // when the loaded code is not recognized.
        return ivChooseFlag.getVisibility() == View.VISIBLE
                ? "0" : (ivChooseFlag2.getVisibility() == View.VISIBLE
                ? "1" : null);
    }


    @Override
    public void showChangeRechargeBoundsTypeRemindDialog(SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        // Both reminder dialogs share one builder and differ only in the bonus-type label put into
        // the message.
        showChangeBoundsTypeRemindDialog(R.string.bounds_type_buy_again, onConfirmListener);
    }

    @Override
    public void showChangeCashBoundsTypeRemindDialog(SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        showChangeBoundsTypeRemindDialog(R.string.bounds_type_to_bank_card, onConfirmListener);
    }


    @Override
    public void showCloseSetUnifiedAndSetRechargeBoundsTypeDialog(SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        // Both already-unified dialogs share one builder and differ only in the bonus-type label.
        showAlreadySetUnifiedBoundsTypeDialog(R.string.bounds_type_buy_again, onConfirmListener);
    }

    @Override
    public void showCloseSetUnifiedAndSetCashBoundsTypeDialog(SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        showAlreadySetUnifiedBoundsTypeDialog(R.string.bounds_type_to_bank_card, onConfirmListener);
    }

    /**
     * The check mark moves only after the presenter reports success, so a failed change keeps the
     * old mark.
     */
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

        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {

            @Override
            public void onClick(View v) {
                // super.onClick runs first, then the back-press statistic is logged.
                super.onClick(v);
                //红利类型统计：返回上一页
                ApiFactory.getStatisticsApi().onEvent(SetBonusTypeActivity.this, "choose_bounds_type_back_press");
            }
        });

        // Disabled here so clicks cannot reach the presenter before the current setting has
        // loaded.
        view1.setEnabled(false);
        view2.setEnabled(false);
    }

    private void showAlreadySetUnifiedBoundsTypeDialog(@StringRes int boundsTypeRes,
                                                       final SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        AlertDialog dialog = AlertDialog.newInstance(false);
        // The chosen type's label is put into the already_set_unified_bounds_type message, and the
        // positive button reads continue_set.
        dialog.setContent(StringUtil.format(this, R.string.already_set_unified_bounds_type, getResources().getString(boundsTypeRes)));
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.continue_set);

        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View button) {
                // The dialog is dismissed before confirming; a null listener just closes it.
                // Cancel only dismisses and reports nothing to the presenter.
                dialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View button) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showChangeBoundsTypeRemindDialog(@StringRes int boundsTypeRes,
                                                  final SetBonusTypeContract.OnConfirmListener onConfirmListener) {
        // Differs from the already-unified dialog only in the flag passed to newInstance, the
        // set_bounds_type_to message and the confirm2 label.
        AlertDialog dialog = AlertDialog.newInstance(true);
        dialog.setContent(StringUtil.format(this, R.string.set_bounds_type_to, getResources().getString(boundsTypeRes)));
        dialog.setNegativeButtonText(R.string.cancel);
        dialog.setPositiveButtonText(R.string.confirm2);

        dialog.setAlertDialogListener(new AlertDialog.AlertDialogListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, View button) {
                dialog.dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog, View button) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
    }
}
