/*
 * After a plan is paused, shows one recommended fund from a RelativeFundBean: its name, profit,
 * period type and reason. The bean goes through the arguments as a Parcelable, is read in
 * onCreate, and fills the bound text views in onViewCreated. Tapping the fund row opens
 * FundDetailActivity for the fund's product code and closes the dialog; cancel only closes it.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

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
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;

/**
 * 定投已暂停，推荐一只相关基金
 */
public class PauseFundPlanSuccessDialog extends BaseDialog {

    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    Unbinder unbinder;
    /**
     * Its getters are called without null checks, so newInstance must be given a non-null bean.
     */
    private RelativeFundBean fundBean;

    public static PauseFundPlanSuccessDialog newInstance(RelativeFundBean fundBean) {
        PauseFundPlanSuccessDialog dialog = new PauseFundPlanSuccessDialog();
        Bundle args = new Bundle();
        args.putParcelable("fund", fundBean);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so build the dialog through newInstance.
        fundBean = getArguments().getParcelable("fund");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pause_fund_plan_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvFundName.setText(fundBean.getProductname());
        // Hands the profit, a "+" string and a percent format resource to
        // ViewUtil.setFundGrowthText, which does the formatting.
        ViewUtil.setFundGrowthText(tvProfit, fundBean.getProfit(), "+", R.string.string_percent_2);
        tvPeriod.setText(fundBean.getProfittype());
        tvReason.setText(fundBean.getRecommendreasons());
    }

    @Override
    public void onResume() {
        super.onResume();
        setDialogWidth(0.8f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_cancel, R.id.ll_fund})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_fund) {
            // Starts FundDetailActivity for fundBean's product code, passing false for both flags,
            // before the shared dismiss below runs.
            startActivity(FundDetailActivity.newIntent(mActivity, fundBean.getProdcode(), false, false));
        }
        // Runs for both the fund row and cancel, so either click closes the dialog.
        dismiss();
    }
}
