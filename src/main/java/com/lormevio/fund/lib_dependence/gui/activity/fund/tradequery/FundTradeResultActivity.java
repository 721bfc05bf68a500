/*
 * Shows the outcome of a fund trade, or of a newly set-up investment plan, and lets the user leave
 * a remark before closing. onCreate places two item layouts into the header and date frames, then
 * asks the presenter to load. The presenter answers either with setupDetailInfo and setupDateInfo,
 * which reuse FundTradeDetailFragment's binders, or with setupPlanInfo, which fills the header
 * itself. The presenter reads the trade code, the plan flag and the remark back through this
 * view's getters. The finish button either closes at once or leaves saving to the presenter.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundTradeResultContract;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundTradeDetailFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundTradeResultPresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

/**
 * 交易结果页：买入、卖出、转换的交易详情与进度日期，或新建定投的计划信息；可填写备注
 */
public class FundTradeResultActivity extends PresenterActivity<FundTradeResultContract.View, FundTradeResultContract.Presenter>
        implements FundTradeResultContract.View {

    /**
     * One extra carries either a trade code or a plan number. KEY_FROM_PLAN_SETTING tells which
     * one, and it reads as false when absent.
     */
    private static final String KEY_TRADE_CODE = "trade_code";
    private static final String KEY_FROM_PLAN_SETTING = "from_plan_setting";

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.fl_date)
    FrameLayout flDate;
    @BindView(R.id.tv_next_date)
    TextView tvNextDate;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Created once in onCreate and filled by each setup callback, so they must exist before the
     * presenter calls back.
     */
    private RVViewHolder headerHolder;
    private RVViewHolder dateHolder;

    public static Intent newIntent(Context context, String tradeCode) {
        return newIntent(context, tradeCode, false);
    }

    /**
     * The one-code overload passes false, so a plain trade code opens trade mode under the same
     * extra key.
     */
    public static Intent newIntent(Context context, String planNo, boolean fromPlanSetting) {
        return new Intent(context, FundTradeResultActivity.class)
                .putExtra(KEY_TRADE_CODE, planNo)
                .putExtra(KEY_FROM_PLAN_SETTING, fromPlanSetting);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_trade_result);
        ButterKnife.bind(this);
        // The title follows the intent flag, so it stays fixed for the activity's lifetime.
        titleBar.setAppTitle(isFromPlanSetting() ? R.string.fund_plan_result : R.string.fund_trade_result);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Each item layout is wrapped in a holder and its view is added to its frame before
        // loading starts, so the binders below have views to fill.
        headerHolder = RVViewHolder.create(this, R.layout.item_fund_trade_detail_heaeder, flHeader);
        flHeader.addView(headerHolder.getView());
        dateHolder = RVViewHolder.create(this, R.layout.item_fund_trade_date, flDate);
        flDate.addView(dateHolder.getView());
        // Runs last in onCreate, after both holders exist, since the presenter's callbacks write
        // into them.
        getPresenter().loadTradeResultInfo();
    }

    @NonNull
    @Override
    public FundTradeResultContract.Presenter onCreatePresenter() {
        return new FundTradeResultPresenter();
    }

    @Override
    public void setupDetailInfo(TradeQueryBean queryBean) {
        // Reuses the trade detail page's header binder so both pages show a trade the same way. A
        // fresh binder is built with the presenter on each call.
        new FundTradeDetailFragment.DetailDataBinder(getPresenter()).bindData(headerHolder, queryBean);
    }

    @Override
    public void setupDateInfo(List<TradeDateBean> dateBeans) {
        new FundTradeDetailFragment.TradeDateDataBinder(getPresenter()).bindData(dateHolder, dateBeans);
    }

    @Override
    public void setupPlanInfo(MyPlan planInfo) {
        // Fills the trade-detail header layout with plan fields instead: the plan title, fund
        // name, amount in yuan, plan cycle and pay way.
        headerHolder.setText(R.id.tv_trade_type, R.string.fund_plan_title);
        headerHolder.setText(R.id.tv_fund_name, planInfo.getProductname());
        headerHolder.setText(R.id.tv_trade_money, StringUtil.format(this, R.string.string_money_yuan_2, planInfo.getAppamount()));
        headerHolder.setText(R.id.tv_plan_circle, planInfo.getTermplancircle());
        headerHolder.setText(R.id.tv_pay_way, StringUtil.format(this, R.string.pay_way_explain,
                ViewUtil.makePayWayTitle(this, planInfo.getPaytype(), planInfo.getBankaccountAll(), planInfo.getBankname(), null)));
        // Header parts with no plan counterpart are hidden, and the progress-date frame gives way
        // to a single next-debit-date line.
        headerHolder.setVisibility(R.id.iv_flag, View.GONE);
        headerHolder.setVisibility(R.id.tv_target_fund_name, View.GONE);
        flDate.setVisibility(View.GONE);
        tvNextDate.setVisibility(View.VISIBLE);
        tvNextDate.setText(StringUtil.format(this, R.string.next_debit_date, DateUtil.convertToNextDebitTime(planInfo.getTriggerworkdate())));
    }

    @Override
    public String getRemark() {
        // Trimmed, so a remark of only spaces counts as empty and the finish button closes without
        // saving.
        return etRemark.getText().toString().trim();
    }

    @Override
    public String getTradeCode() {
        // Holds a plan number instead when isFromPlanSetting is true.
        return getIntent().getStringExtra(KEY_TRADE_CODE);
    }

    @Override
    public boolean isFromPlanSetting() {
        return getIntent().getBooleanExtra(KEY_FROM_PLAN_SETTING, false);
    }

    /**
     * 无备注直接关闭；有备注先保存，保存成功后由presenter关闭
     */
    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        // The plan flag picks which presenter save call runs.
        if (TextUtils.isEmpty(getRemark())) {
            finish();
        } else if (isFromPlanSetting()) {
            getPresenter().savePlanRemark();
        } else {
            getPresenter().saveRemark();
        }
    }
}
