/*
 * Shows a total-assets explanation dialog with held assets, today's estimated profit, the
 * estimated total and the update time. newInstance packs these values into the arguments bundle,
 * and onCreate reads them back. onCreateView binds the views and fills them right away, so the
 * values must be read before the view is created. The left button passes the dialog, as a
 * DialogInterface, to the listener; the right button dismisses.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseDialog;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;

import java.math.BigDecimal;

/**
 * 总资产说明
 */

public class EstimateTotalAssetsDialog extends BaseDialog {

    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.tv_today_estimate_profit)
    TextView tvTodayEstimateProfit;
    @BindView(R.id.tv_estimate_assets)
    TextView tvEstimateAssets;
    @BindView(R.id.tv_time)
    TextView tvTime;

    Unbinder unbinder;

    private BigDecimal estimateTotalAssets;
    private BigDecimal holdAssets;
    private BigDecimal estimateTodayProfit;
    /**
     * A value of 0 means no update time and shows no formatted date.
     */
    private long updateTime;

    /**
     * Not stored in the bundle, so after recreation it stays null until set again, and the left
     * button then does nothing.
     */
    private DialogListener dialogListener;

    public interface DialogListener {
        // 查看今日盈亏
        void onLearnTodayEstimateIncomeClick(DialogInterface dialog);
    }

    public static EstimateTotalAssetsDialog newInstance(BigDecimal estimateTotalAssets,
                                                        BigDecimal holdAssets, BigDecimal estimateTodayProfit, long time) {

        final EstimateTotalAssetsDialog dialog = new EstimateTotalAssetsDialog();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("estimateTotalAssets", estimateTotalAssets);
        bundle.putSerializable("holdAssets", holdAssets);
        bundle.putSerializable("estimateTodayProfit", estimateTodayProfit);
        bundle.putLong("updateTime", time);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read with no null check, so the dialog has to be created through
        // newInstance.
        this.estimateTotalAssets = (BigDecimal) getArguments().getSerializable("estimateTotalAssets");
        this.holdAssets = (BigDecimal) getArguments().getSerializable("holdAssets");
        this.estimateTodayProfit = (BigDecimal) getArguments().getSerializable("estimateTodayProfit");
        this.updateTime = getArguments().getLong("updateTime", 0L);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.dialog_estimate_total_assets, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        tvAssets.setText(StringUtil.toNonNullString(mActivity, R.string.string_float_2, holdAssets));
        // The profit goes through ViewUtil.setFundGrowthText with "+" as an argument, instead of
        // plain formatting like the other two amounts.
        ViewUtil.setFundGrowthText(tvTodayEstimateProfit, estimateTodayProfit, "+", R.string.string_float_2);
        tvEstimateAssets.setText(StringUtil.toNonNullString(mActivity, R.string.string_float_2, estimateTotalAssets));
        // A zero time is passed as null instead of being converted, leaving toNonNullString to
        // supply the text.
        tvTime.setText(StringUtil.format(mActivity, R.string.update_time, StringUtil.toNonNullString(mActivity, updateTime == 0L ? null : DateUtil.convertToMonthDayTime(updateTime))));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width ratio is set on every resume, at 0.8 of the screen width.
        setDialogWidth(0.8f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @OnClick({R.id.bt_left, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_left:
                // The left button does not dismiss; the listener receives the dialog and decides
                // whether to close it.
                if (dialogListener != null) dialogListener.onLearnTodayEstimateIncomeClick(this);
                break;
            case R.id.bt_right:
                dismiss();
                break;
        }
    }
}
