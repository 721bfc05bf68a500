/*
 * Shows an estimate of total assets next to held assets, today's estimated profit and the time of
 * the last update. newInstance stores the four values in the argument bundle, onCreate reads them
 * back into fields, and onCreateView binds the views through ButterKnife and fills them from those
 * fields, so onCreate must run before the view is built. The left button hands the dialog to an
 * optional DialogListener and the right button dismisses it. The binding made in onCreateView is
 * released in onDestroyView.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.BaseDialog;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

import java.math.BigDecimal;

public class EstimateTotalAssetsDialog extends BaseDialog {

    /**
     * These are set only in onCreate from the arguments. Any of them is null if null was passed to
     * newInstance.
     */
    private BigDecimal estimateTotalAssets;
    private BigDecimal holdAssets;
    private BigDecimal estimateTodayProfit;
    /**
     * Zero is treated as having no update time when the time text is built.
     */
    private long updateTime;
    Unbinder unbinder;
    @BindView(R.id.tv_estimate_assets)
    TextView tvEstimateAssets;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_assets)
    TextView tvAssets;
    @BindView(R.id.tv_today_estimate_profit)
    TextView tvTodayEstimateProfit;

    private DialogListener dialogListener;

    /**
     * The values go into the arguments bundle rather than straight into fields, and onCreate reads
     * them back from there. putSerializable fits because BigDecimal is Serializable.
     */
    public static EstimateTotalAssetsDialog newInstance(BigDecimal estimateTotalAssets, BigDecimal holdAssets,
                                                        BigDecimal estimateTodayProfit, long updateTime) {
        EstimateTotalAssetsDialog dialog = new EstimateTotalAssetsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("estimateTotalAssets", estimateTotalAssets);
        bundle.putSerializable("holdAssets", holdAssets);
        bundle.putSerializable("estimateTodayProfit", estimateTodayProfit);
        bundle.putLong("updateTime", updateTime);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        estimateTotalAssets = (BigDecimal) getArguments().getSerializable("estimateTotalAssets");
        holdAssets = (BigDecimal) getArguments().getSerializable("holdAssets");
        estimateTodayProfit = (BigDecimal) getArguments().getSerializable("estimateTodayProfit");
        updateTime = getArguments().getLong("updateTime");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_estimate_total_assets, container, false);
        // The Unbinder is kept so onDestroyView can clear these view references. The TextViews
        // below stay null until this call.
        unbinder = ButterKnife.bind(this, view);
        tvAssets.setText(StringUtil.toNonNullString(mActivity, R.string.string_float_2, holdAssets));
        // Today's profit goes through ViewUtil with a "+" prefix argument, unlike the two asset
        // values, which are set as plain two-decimal text.
        ViewUtil.setFundGrowthText(tvTodayEstimateProfit, estimateTodayProfit, "+", R.string.string_float_2);
        tvEstimateAssets.setText(StringUtil.toNonNullString(mActivity, R.string.string_float_2, estimateTotalAssets));
        // A zero updateTime passes null to toNonNullString instead of a converted date, so an
        // unset time is never formatted as if it were a real date.
        tvTime.setText(StringUtil.format(mActivity, R.string.update_time, StringUtil.toNonNullString(mActivity, updateTime == 0 ? null : DateUtil.convertToMonthDayTime(updateTime))));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.8f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the view fields and button listeners bound in onCreateView. Calling unbind a
        // second time on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.bt_left, R.id.bt_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Without a listener the left button does nothing. The dialog stays open either way unless
        // the listener closes it.
        if (id == R.id.bt_left) {
            if (dialogListener != null) {
                dialogListener.onLearnTodayEstimateIncomeClick(this);
            }
        } else if (id == R.id.bt_right) {
            dismiss();
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onLearnTodayEstimateIncomeClick(DialogInterface dialog);
    }
}
