/*
 * Renders the signed-in user's asset summary as a refreshable list and swaps it for a sign-in
 * panel when the user is logged out. The presenter calls showNotLoginView or showHasLoginView to
 * choose between the two. showHasLoginView starts loading, and each result passes through
 * convertData. convertData fills a fixed header cell, builds content cells for a tips row, the
 * wallet, and each held fund, then leaves a footer cell holding a service phone number. All
 * monetary text checks the presenter's assets-hidden flag at bind time, so rebinding the adapter
 * is enough to mask or unmask every amount. After each successful refresh, an estimate-income
 * request follows, and its result is written straight into the header's view holder.
 */
package com.lormevio.fund.trade.function.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.bean.account.FundAssetBean;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.lib_dependence.bean.account.UserInfoBean;
import com.lormevio.fund.lib_dependence.bean.mine.UserAnnouncementBean;
import com.lormevio.fund.lib_dependence.gui.activity.account.LoginActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.AccountManageActivity;
import com.lormevio.fund.lib_dependence.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.MyFundPlanActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.lib_dependence.gui.activity.mine.assets.TodayEstimatedProfitActivity;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppRefreshHeader;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.activity.FundTradeQueryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的理财页面
 */
public class MineFragment extends AbstractRVFragment<MineTabContract.Data, MineTabContract.View,
        MineTabContract.Presenter> implements MineTabContract.View{
    @BindView(R.id.m_swipe_refresh_layout)SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_recycler_view)RecyclerView mRecyclerView;
    @BindView(R.id.iv_settings)ImageView ivSettings;
    @BindView(R.id.iv_flag)ImageView ivFlag;
    @BindView(R.id.ll_mine_tab_title_bar)View llMineTabTitleBar;
    /**
     * Panel shown instead of the refresh list while logged out; showNotLoginView and
     * showHasLoginView toggle it against the SmartRefreshLayout.
     */
    @BindView(R.id.view_mine_not_login) View viewMineNotLogin;
    @BindView(R.id.iv_user_avatar)CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)TextView tvUserName;

    /**
     * Attaches an empty Bundle so arguments can be added later without changing callers.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the base class's automatic refresh; loading is started explicitly by
        // initLoadData when the logged-in view is shown.
        setAutoRefresh(false);
    }

    @Override protected void initView(View rootView) {
        super.initView(rootView);
        // Both the logged-out panel and the title bar get top padding for the status bar, because
        // either may sit at the top of the screen.
        StatusBarUtil.setPaddingSmart(mActivity, viewMineNotLogin);
        StatusBarUtil.setPaddingSmart(mActivity, llMineTabTitleBar);
        // The header and footer cells are created once as fields and stay registered here;
        // convertData only replaces the content cells between them.
        getAdapter().setHeaderEnable(true);
        getAdapter().addHeaderCell(headerCell);
        getAdapter().setFooterEnable(true);
        getAdapter().addFooterCell(footerCell);

        // Only the app's own refresh header type exposes colour setters, so other header types
        // keep their default colours.
        final RefreshHeader header = getSwipeRefreshLayout().getRefreshHeader();
        if (header instanceof AppRefreshHeader) {
            final AppRefreshHeader appRefreshHeader = (AppRefreshHeader) header;
            appRefreshHeader.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            appRefreshHeader
                    .setProgressDrawableColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
        }
    }

    @Override public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override public SmartRefreshLayout getSwipeRefreshLayout() {
        return mSmartRefreshLayout;
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override @NonNull protected MineTabContract.Presenter onCreatePresenter() {
        return new MineTabPresenter();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_mine, menu);
    }

    /**
     * Opens settings for the settings item but still passes every item to super, so the base
     * handling runs as well.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_settings) {
            final Intent intent = SettingsActivity.newIntent(mActivity);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the base class's empty-state display with no action, so an empty content list still
     * shows only the header and footer.
     */
    @Override protected void showEmptyCell() {
        // do nothing
    }

    @Override public boolean onRefreshError(Throwable throwable) {
        return false;
    }

    /**
     * Called with each refresh result. It refreshes the user name and avatar, rebinds the header
     * with the whole Data, and returns the content cells in order: a tips row or a plain divider,
     * then the wallet row or a recharge prompt, a divider, and one asset row plus one divider for
     * each held fund.
     */
    @NonNull @Override public List<Cell> convertData(MineTabContract.Data data) {
        updateUserInfoView(data.getUserInfoBean());

        headerCell.setStateSuccess(data);

        final List<Cell> cells = new ArrayList<>();

        // An empty tips string gives a divider instead of a tips row, so the first content cell
        // always exists.
        final String tips = data.getTips();
        if (StringUtil.isEmpty(tips)) {
            cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        } else {
            cells.add(MultiCell.convert(R.layout.common_item_remind_tips, tips,
                    new DataBinder<String>() {
                        @Override public void bindData(IViewHolder holder, String dataItem) {
                            holder.setText(R.id.tv_tips, dataItem);
                        }
                    }));
        }
        // has wallet assets bean binder
        final FundAssetBean fundAssetBean = data.getFundAssetBean();
        // The wallet row appears when the history flag is "1" or the wallet balance is above zero.
        // For example, a flag of "0" with a balance of 0 or null shows the recharge prompt bound
        // to the latest yield instead.
        if (fundAssetBean != null && ("1".equals(data.getHasHistoryWalletAssets()) || (
                fundAssetBean.getCoinpursefundasset() != null
                && fundAssetBean.getCoinpursefundasset().compareTo(BigDecimal.ZERO) > 0))) {
            cells.add(MultiCell.convert(R.layout.item_assets, fundAssetBean, walletDataBinder));
        } else {
            cells.add(MultiCell.convert(R.layout.item_assets_youyubao_recharge,
                    data.getLatestYield(), walletNoAssetsDataBinder));
        }
        // A divider follows whichever wallet cell was chosen.
        cells.add(MultiCell.convert(R.layout.divider_line, "", null));

        // fund hold beans
        final List<FundHoldBean> fundHoldBeans = data.getHoldBeans();
        // A null or empty holdings list adds no fund rows, leaving the wallet cell and its divider
        // as the last content cells.
        if (fundHoldBeans != null && !fundHoldBeans.isEmpty()) {
            for (FundHoldBean holdBean : fundHoldBeans) {
                cells.add(MultiCell.convert(R.layout.item_assets, holdBean, fundHoldBeanDataBinder));
                cells.add(MultiCell.convert(R.layout.divider_line, "", null));
            }
        }
        return cells;
    }

    /**
     * The adapter is checked for null because this can run before the view has set one up.
     */
    @Override public void showNotLoginView() {
        getSwipeRefreshLayout().setVisibility(View.GONE);
        viewMineNotLogin.setVisibility(View.VISIBLE);

        final CellAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.removeAll();
        }
        // Rebinds the header with an empty Data so no figures or announcements from the previous
        // user remain.
        headerCell.setStateSuccess(new MineTabContract.Data());
        updateUserInfoView(null);

        // The logged-out title bar drops its gradient background and uses the grey settings icon;
        // showHasLoginView restores both.
        ViewCompat.setBackground(llMineTabTitleBar, null);
        ivFlag.setVisibility(View.GONE);
        ivSettings.setImageResource(R.drawable.bt_wode_shezhigray);
    }

    /**
     * Shows the refresh list and hides the logged-out panel before loading, so results arrive into
     * a visible list.
     */
    @Override public void showHasLoginView() {
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        viewMineNotLogin.setVisibility(View.GONE);

        initLoadData();

        llMineTabTitleBar.setBackgroundResource(R.drawable.common_gradient_style_bg);
        ivFlag.setVisibility(View.VISIBLE);
        ivSettings.setImageResource(R.drawable.bt_wode_shezhi);
    }

    /**
     * The parameter is unused. Rebinding every cell works because each binder reads the
     * presenter's hidden flag when it binds.
     */
    @Override public void updateAssetsVisibility(boolean isAssetsHidden) {
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The footer binder only runs once the footer cell has data, so the service phone button and
     * text appear after this call.
     */
    @Override public void updateServiceTelPhone(String serviceTelPhone) {
        footerCell.setStateSuccess(serviceTelPhone);
    }

    /**
     * Writes straight into the header's current view holder instead of rebinding the whole header.
     * If the header is not attached, the value is dropped here.
     */
    @Override public void updateEstimateIncome(BigDecimal estimateIncome) {
        final RVViewHolder attachedViewHolder = headerCell.getAttachedViewHolder();
        if (attachedViewHolder == null) {
            return;
        }
        // Hidden assets show the hide string in place of the amount, the same as the header binder
        // does for this field.
        final boolean assetsHidden = getPresenter().isAssetsHidden();
        if (assetsHidden) {
            attachedViewHolder.setText(R.id.tv_today_estimate_profit, R.string.string_hide);
        } else {
            ViewUtil.setFundGrowthText((TextView) attachedViewHolder.getView(R.id.tv_today_estimate_profit),
                    estimateIncome, "+", R.string.string_float_2);
        }
    }

    /**
     * Header cell bound with the whole Data. It carries announcements, total assets, pending
     * amounts, income figures, market change, trade-record state and estimated profit, and shares
     * the hidden-assets state with the rest of the fragment through the presenter.
     */
    private StateCell<MineTabContract.Data> headerCell = StateCell.convert(R.layout.item_mine_tab_header,
            new StateCellDataBinder<MineTabContract.Data>() {
        // In the loading state, the checkbox is set from the account repository directly, because
        // the presenter-driven bindData has not run yet.
        @Override public void bindWidthStateLoading(
                StateCell<MineTabContract.Data> stateCell, RVViewHolder holder) {
            super.bindWidthStateLoading(stateCell, holder);
            final boolean assetsHidden =
                    DataManager.getInstance().getAccountInfoRepo().isAssetsHidden();
            holder.setChecked(R.id.cb_show_assets, assetsHidden);
        }

        // Views in the header are updated in place on each bind, so every branch sets both the
        // text and the visibility it needs instead of relying on layout defaults.
        @Override public void bindData(StateCell<MineTabContract.Data> stateCell, RVViewHolder holder,
                @NonNull MineTabContract.Data data) {
            final Context context = holder.getView().getContext();
            // 通知区域刷新
            final LinearLayout llAnnouncement =
                    (LinearLayout) holder.getView(R.id.ll_mine_announcement);
            // The announcement rows reuse existing child views. For example, with 3 children and 1
            // announcement, the last 2 children are removed and child 0 is rebound; with 1 child
            // and 3 announcements, child 0 is rebound and 2 rows are inflated.
            final List<UserAnnouncementBean> announcementBeans = data.getAnnouncementBeans();
            final int announceCount = announcementBeans == null ? 0 : announcementBeans.size();
            final int childCount = llAnnouncement.getChildCount();
            if (childCount > announceCount) {
                llAnnouncement.removeViews(announceCount, childCount - announceCount);
            }
            for (int index = 0; index < announceCount; index++) {
                final UserAnnouncementBean announcementBean = announcementBeans.get(index);
                final View announcementItemView;
                // Indexes below the original child count still exist after the trimming above, so
                // they can be reused safely.
                if (index < childCount) {
                    announcementItemView = llAnnouncement.getChildAt(index);
                } else {
                    announcementItemView =
                            LayoutInflater.from(context).inflate(R.layout.common_item_remind_tips,
                                    llAnnouncement, false);
                    llAnnouncement.addView(announcementItemView);
                }
                final TextView tvTips = (TextView) announcementItemView.findViewById(R.id.tv_tips);
                tvTips.setText(announcementBean.getContent());
                // The close icon is shown on every row because the shared tips layout is also used
                // elsewhere.
                final View closeView = announcementItemView.findViewById(R.id.iv_close_tip);
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(new View.OnClickListener() {
                    // Saves the announcement id in the cache repository, then removes the row from
                    // the layout and the bean from the Data's list, so a later rebind of the same
                    // Data leaves it out.
                    @Override public void onClick(View v) {
                        DataManager.getInstance().getCacheRepo()
                                .saveAnnouncementCache(announcementBean.getId());
                        llAnnouncement.removeView(announcementItemView);
                        announcementBeans.remove(announcementBean);
                        updateAnnounceVisibility(llAnnouncement);
                    }
                });
                // Tapping the row hands the announcement's link to the protocol handler, with the
                // presenter supplying the actions it may trigger.
                announcementItemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        ProtocolHandler.handProtocol(announcementBean.getLink(), mActivity,
                                new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    }
                });
            }
            // Hides the container when no announcement rows remain, including when the list is
            // null.
            updateAnnounceVisibility(llAnnouncement);

            // A null asset bean still flows through formatLargeMoney and the hidden-state wrapper
            // rather than skipping the field.
            final FundAssetBean fundAssetBean = data.getFundAssetBean();
            final BigDecimal fundAccountingAsset =
                    fundAssetBean == null ? null : fundAssetBean.getFundaccountingasset();
            final String formatFundAsset = StringUtil.formatLargeMoney(context, fundAccountingAsset);
            holder.setText(R.id.tv_assets, wrapWithHiddenState(formatFundAsset));
            // 是否隐藏
            holder.setOnCheckedChangeListener(R.id.cb_show_assets, null);
            // The listener was cleared just above so that setting the checked state from the
            // presenter does not call setAssetsHidden back; the real listener is attached
            // afterwards.
            holder.setChecked(R.id.cb_show_assets, getPresenter().isAssetsHidden());
            holder.setOnCheckedChangeListener(R.id.cb_show_assets,
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            getPresenter().setAssetsHidden(isChecked);
                        }
                    });

            // 待确认资金、待赎回资金
            final BigDecimal cfmingAmount =
                    fundAssetBean == null ? null : fundAssetBean.getCfmingamount();
            final BigDecimal onWayAmount =
                    fundAssetBean == null ? null : fundAssetBean.getFundonwayamount();
            // Only strictly positive amounts count. Null, zero or negative pending amounts hide
            // their line, and the container hides when neither line is shown.
            final boolean hasPurchase = cfmingAmount != null
                    && cfmingAmount.compareTo(new BigDecimal(0)) > 0;
            final boolean hasSale = onWayAmount!= null && onWayAmount.compareTo(new BigDecimal(0)) > 0;
            // 待确认资金(购买)
            holder.setText(R.id.tv_purchase_info, StringUtil.format(context,
                    R.string.purchase_waiting_for_confirm,
                    wrapWithHiddenState(StringUtil.toNonNullString(context,
                    R.string.string_float_2, cfmingAmount))));
            // 待赎回资金(卖出)
            holder.setText(R.id.tv_sale_info, StringUtil.format(context,
                    R.string.sale_waiting_for_draw,
                    wrapWithHiddenState(StringUtil.toNonNullString(context,
                    R.string.string_float_2, onWayAmount))));
            // 可见性
            holder.setVisibility(R.id.tv_purchase_info, hasPurchase ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_sale_info, hasSale ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.ll_container, hasSale || hasPurchase ? View.VISIBLE : View.GONE);

            // 是否为今天的收益
            holder.setText(R.id.tv_daily_income_flag, getIncomeDescribeText(fundAssetBean));

            // 昨日/今日收益
            final BigDecimal dailyEarning =
                    fundAssetBean == null ? null : fundAssetBean.getDailyearning();
            // Daily and holding income show the hide string when hidden; otherwise they are
            // formatted with a leading plus for gains and two decimals.
            final boolean assetsHidden = getPresenter().isAssetsHidden();
            if (assetsHidden) {
                holder.setText(R.id.tv_daily_income, R.string.string_hide);
            } else {
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_daily_income),
                        dailyEarning, "+", R.string.string_float_2, false);
            }

            // 持有收益
            final BigDecimal holdDilution =
                    fundAssetBean == null ? null : fundAssetBean.getAccumulatedilutionearning();
            if (getPresenter().isAssetsHidden()) {
                holder.setText(R.id.tv_total_income, R.string.string_hide);
            } else {
                ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_total_income),
                        holdDilution, "+", R.string.string_float_2, false);
            }

            // 大盘涨幅/跌幅
            final String earningDate =
                    fundAssetBean == null ? null : fundAssetBean.getEarningdatelatest();
            // The label reads "today" only when the latest-earning field equals "1", and
            // "yesterday" otherwise, including when the bean is null.
            final boolean todayIncome = isTodayIncome(earningDate);
            final int descResId = todayIncome ? R.string.today_market_increase : R.string.yesterday_market_increase;
            final BigDecimal shIndex = fundAssetBean == null ? null : fundAssetBean.getShindex();
            final CharSequence targetText = ViewUtil.getFundGrowthText(
                    context, shIndex, R.string.string_percent_2, "+", false);
            holder.setText(R.id.tv_market_increase, StringUtil.format(context, descResId, targetText));
            holder.setOnClickListener(R.id.tv_market_increase, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final AlertDialogView.SimpleAlertParams alertParams =
                            new AlertDialogView.SimpleAlertParams();
                    alertParams.setContent(getResources().getString(R.string.market_increase_desc));
                    alertParams.setButtonText(getResources().getString(R.string.known));
                    alertParams.setButtonTextColorRes(R.color.brownGolden);
                    showSimpleAlertDialog(alertParams);
                }
            });

            // 交易记录是否包含在途交易
            final JudgeOnTheWayTradeBean judgeOnTheWayTradeBean = data.getJudgeOnTheWayTradeBean();
            // The record label marks pending trades when either the wallet flag or the common fund
            // flag is "1".
            final boolean hasConfirmingTrade = judgeOnTheWayTradeBean != null
                    && ("1".equals(judgeOnTheWayTradeBean.getCoinpursefundtradeflag()) || "1"
                    .equals(judgeOnTheWayTradeBean.getCommonfundtradeflag()));
            holder.setText(R.id.tv_trade_record,
                    hasConfirmingTrade ? R.string.trade_record_on_the_way : R.string.trade_record);

            // pending trade view
            holder.setOnClickListener(R.id.bt_trade_record, new View.OnClickListener() {
                // Logs the event first; then users without an opened account are sent to identity
                // verification and go no further.
                @Override public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context, "mine_trade_record");
                    if (!DataManager.getInstance().getAccountInfoRepo().isAccountOpen()) {
                        final Intent intent = OpenAccountIDIdentifyActivity.newIntent(mActivity, false);
                        startActivity(intent);
                        return;
                    }
                    if (hasConfirmingTrade) {
                        final int showPage;
                        // Page 0 is chosen when common fund trades are pending, and also when
                        // nothing is pending. Page 1 is chosen only when just the wallet flag is
                        // set.
                        if ("1".equals(judgeOnTheWayTradeBean.getCommonfundtradeflag())) {
                            showPage = 0;
                        } else {
                            showPage = 1;
                        }
                        final Intent intent = FundTradeQueryActivity.newIntent(context, showPage);
                        startActivity(intent);
                    } else {
                        final Intent intent = FundTradeQueryActivity.newIntent(mActivity, 0);
                        startActivity(intent);
                    }
                }
            });
            // Applies the same opened-account check as the trade-record button before opening the
            // fund plan page.
            holder.setOnClickListener(R.id.bt_my_fund_plan, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ApiFactory.getStatisticsApi().onEvent(context, "mine_mine_paln");
                    if (!DataManager.getInstance().getAccountInfoRepo().isAccountOpen()) {
                        final Intent intent = OpenAccountIDIdentifyActivity.newIntent(mActivity, false);
                        startActivity(intent);
                        return;
                    }
                    final Intent intent = MyFundPlanActivity.newIntent(mActivity);
                    startActivity(intent);
                }
            });

            // 今日估算盈亏
            final boolean visible = !ListUtil.isEmpty(data.getHoldBeans());
            // The estimated-profit block shows only with at least one holding.
            // updateEstimateIncome later overwrites its text once the separate request completes.
            holder.setVisibility(R.id.fl_today_estimate_income, visible ? View.VISIBLE : View.GONE);
            if (getPresenter().isAssetsHidden()) {
                holder.setText(R.id.tv_today_estimate_profit, R.string.string_hide);
            } else {
                ViewUtil.setFundGrowthText(
                        (TextView) holder.getView(R.id.tv_today_estimate_profit),
                        data.getEstimateIncome(), "+", R.string.string_float_2);
            }
            // Opens the estimated-profit detail page without an account check, unlike the trade
            // and plan buttons.
            holder.setOnClickListener(R.id.fl_today_estimate_income, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final Intent intent = TodayEstimatedProfitActivity.newIntent(mActivity);
                    startActivity(intent);
                }
            });
        }

        // Shows the announcement container only while it has at least one child; the close handler
        // calls it again after each removal.
        private void updateAnnounceVisibility(ViewGroup parent) {
            final int childCount = parent.getChildCount();
            parent.setVisibility(childCount <= 0 ? View.GONE : View.VISIBLE);
        }
    }, null);

    /**
     * Binds the footer with the service phone string, which updateServiceTelPhone supplies after
     * loading.
     */
    StateCellDataBinder<String> footerDataBinder = new StateCellDataBinder<String>() {
        @Override public void bindData(StateCell<String> stateCell, RVViewHolder holder,
                @NonNull String dataItem) {
            // The buy button opens the fund ranking page with 1 and null, then logs the event.
            holder.setOnClickListener(R.id.bt_buy, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    final Intent intent = FundRankActivity.newIntent(mActivity, 1, null);
                    startActivity(intent);
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_look_up_other_funds");
                }
            });
            // toNonNullString is given the raw phone string, so a missing number is handled by
            // that helper rather than here.
            holder.setText(R.id.tv_service_tel_phone, StringUtil.toNonNullString(
                    holder.getView().getContext(), R.string.server_tel_phone, dataItem));
        }
    };

    /**
     * Registered as the adapter's footer in initView, after which it stays in place across
     * refreshes.
     */
    private StateCell<String> footerCell = StateCell.convert(R.layout.item_buy_fund, footerDataBinder, null);

    /**
     * Binds one held fund into the shared asset row layout, using the fund name, holding earnings,
     * total fund asset and latest daily earnings. Each amount is masked when assets are hidden.
     */
    DataBinder<FundHoldBean> fundHoldBeanDataBinder = new DataBinder<FundHoldBean>() {
        @Override public void bindData(IViewHolder holder, FundHoldBean dataItem) {
            final Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, dataItem.getProductname());
            final CharSequence holdEarning = wrapWithHiddenState(ViewUtil.getFundGrowthText(context,
                    dataItem.getDilutionearning(), R.string.string_float_2, "+"));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income),
                    StringUtil.toNonNullString(context, R.string.hold_income_yuan2, holdEarning));
            // 基金资产
            final String formatTotalMoney = StringUtil.formatLargeMoney(context, dataItem.getFundasset());
            holder.setText(R.id.tv_total_money, wrapWithHiddenState(formatTotalMoney));
            // 昨/今日收益
            final boolean todayIncome = isFundTodayIncome(dataItem);
            final int descResId =
                    todayIncome ? R.string.today_income_yuan2 : R.string.yesterday_income_yuan2;

            final CharSequence latestIncome = wrapWithHiddenState(ViewUtil.getFundGrowthText(context,
                    dataItem.getDailyearning(), R.string.string_float_2, "+"));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_income),
                    StringUtil.toNonNullString(context, descResId, latestIncome));

            // The bonus or dividend line is hidden without a date. With a date, its text is set
            // only for type "0" (bonus wording) or "1" (dividend wording).
            final String dividentDate = dataItem.getDividentdate();
            if (StringUtil.isEmpty(dividentDate)) {
                holder.setVisibility(R.id.tv_bonus_or_divident, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_bonus_or_divident, View.VISIBLE);
                final String dividentType = dataItem.getXrtype();
                if ("0".equals(dividentType)) {
                    holder.setText(R.id.tv_bonus_or_divident,
                            StringUtil.format(context, R.string.estimate_date_bonus, dividentDate));
                } else if ("1".equals(dividentType)) {
                    holder.setText(R.id.tv_bonus_or_divident,
                            StringUtil.format(context, R.string.estimate_date_divident, dividentDate));
                }
            }
        }
    };

    /**
     * Binds the wallet into the same asset row layout as the fund rows, using wallet-specific
     * totals, daily earnings and balance. Every amount is masked when hidden, and the strings are
     * resolved through the activity context.
     */
    DataBinder<FundAssetBean> walletDataBinder = new DataBinder<FundAssetBean>() {
        @Override public void bindData(IViewHolder holder, FundAssetBean dataItem) {
            holder.setText(R.id.tv_title, R.string.youyubao);
            final CharSequence totalEarning = wrapWithHiddenState(ViewUtil.getFundGrowthText(
                    mActivity, dataItem.getCoinpurseaccumulateearning(), R.string.string_float_2, "+"));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income),
                    StringUtil.toNonNullString(mActivity, R.string.total_income_yuan2, totalEarning));

            // 最新收益
            final BigDecimal dailyEarning = dataItem.getCoinpursedailyearning();
            // For example, a latest-earning field of "1" gives the today label; any other value or
            // null gives the yesterday label.
            final int descResId = isWalletTodayIncome(dataItem) ? R.string.today_income_yuan2 : R.string.yesterday_income_yuan2;
            final CharSequence latestEarning = wrapWithHiddenState(ViewUtil.getFundGrowthText(mActivity,
                    dailyEarning, R.string.string_float_2, "+"));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_income),
                    StringUtil.toNonNullString(mActivity, descResId, latestEarning));

            // 钱包资产
            final String formatTotalMoney = StringUtil.formatLargeMoney(mActivity,
                    dataItem.getCoinpursefundasset());
            holder.setText(R.id.tv_total_money, wrapWithHiddenState(formatTotalMoney));

            // Tapping the whole wallet row goes through the presenter with false, then logs the
            // event.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    getPresenter().requestNavigateToYouyubao(false);
                    ApiFactory.getStatisticsApi().onEvent(v.getContext(),"mine_youyubao");
                }
            });
            // The wallet never shows the bonus line, and hiding it here also clears any visibility
            // left from a recycled fund row.
            holder.setVisibility(R.id.tv_bonus_or_divident, View.GONE);
        }
    };
    /**
     * Binds the recharge prompt shown when the wallet has no history and no positive balance. Its
     * data is the latest yield, formatted to four decimals as a percentage.
     */
    DataBinder<BigDecimal> walletNoAssetsDataBinder = new DataBinder<BigDecimal>() {
        @Override public void bindData(IViewHolder holder, BigDecimal dataItem) {
            final Context context = holder.getView().getContext();
            holder.setOnClickListener(R.id.bt_recharge_now, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The recharge button asks the presenter to recharge with null, while a tap
                    // elsewhere on the row navigates to the wallet the same way the wallet row
                    // does.
                    getPresenter().requestRecharge(null);
                }
            });
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    getPresenter().requestNavigateToYouyubao(false);
                    ApiFactory.getStatisticsApi().onEvent(v.getContext(), "mine_youyubao");
                }
            });
            final CharSequence yieldPercent = StringUtil.toNonNullString(
                    context, R.string.string_percent_4, dataItem);
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income_percent),
                    StringUtil.toNonNullString(context, R.string.highest_seven_day_year_income2, yieldPercent));
        }
    };

    /**
     * Handles the logged-out panel buttons and the title-bar controls. Each navigation is followed
     * by its own statistics event.
     */
    @OnClick({R.id.bt_free_open_account, R.id.bt_login,
            R.id.iv_user_avatar, R.id.tv_user_name, R.id.iv_settings})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.bt_free_open_account) {
            final Intent intentFreeOpenAccount =
                    RegisterInputMobileActivity.newIntent(mActivity,null);
            startActivity(intentFreeOpenAccount);
            ApiFactory.getStatisticsApi()
                    .onEvent(mActivity, "mine_not_login_free_open_account");
        } else if (id == R.id.bt_login) {
            final Intent intentLogin = LoginActivity.newIntent(mActivity, null);
            startActivity(intentLogin);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_not_login_login");
        } else if (id == R.id.iv_user_avatar || id == R.id.tv_user_name) {
            // The avatar and name share one handler. Logged-in users go to account management, and
            // others go to the login page.
            if (BaseApplication.get().isLogin()) {
                final Intent intentAccountManage = AccountManageActivity.newIntent(mActivity);
                startActivity(intentAccountManage);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_avatar");
            } else {
                final Intent intentClickLoginWhenNotLogin =
                        LoginActivity.newIntent(mActivity, null);
                startActivity(intentClickLoginWhenNotLogin);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_not_login_avatar");
            }
        } else if (id == R.id.iv_settings) {
            final Intent intent = SettingsActivity.newIntent(mActivity);
            startActivity(intent);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_settings");
        }
    }

    /**
     * Only fund rows react to taps. The holding page receives every held fund currently in the
     * adapter and the tapped fund's product code, so it can open on that fund.
     */
    @Override public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        final Cell cellData = getAdapter().getDataAt(position);
        if (cellData instanceof MultiCell) {
            final Object innerData = ((MultiCell) cellData).getData();
            if (innerData instanceof FundHoldBean) {
                final ArrayList<FundHoldBean> fundHoldBeans = findHoldingFunds();
                final Intent intent = FundHoldingActivity.newIntent(mActivity, fundHoldBeans,
                        ((FundHoldBean) innerData).getProdcode());
                startActivity(intent);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_hold_fund");
            }
        }
    }

    /**
     * Rebuilds the holdings list from the adapter cells instead of keeping a separate copy, so it
     * always matches what convertData last produced.
     */
    private ArrayList<FundHoldBean> findHoldingFunds() {
        final ArrayList<FundHoldBean> result = new ArrayList<>();
        final CellAdapter adapter = getAdapter();
        // Only MultiCell items holding a FundHoldBean are collected, which skips dividers, tips
        // and wallet cells, in list order.
        final int contentItemCount = adapter.getContentItemCount();
        for (int position = 0; position < contentItemCount; position++) {
            final Cell cellData = adapter.getDataAt(position);
            if (cellData instanceof MultiCell) {
                final Object innerData = ((MultiCell) cellData).getData();
                if (innerData instanceof FundHoldBean) {
                    result.add((FundHoldBean) innerData);
                }
            }
        }
        return result;
    }

    /**
     * Runs the base handling first so the cells are in place, then requests estimated income,
     * whose result is delivered through updateEstimateIncome.
     */
    @Override public void onRefreshSuccess(MineTabContract.Data data) {
        super.onRefreshSuccess(data);
        final MineTabContract.Presenter presenter = getPresenter();
        presenter.requestEstimateIncome();
    }

    /**
     * Delegates the income label to StringUtil using the latest earning date and the earning flag.
     */
    private String getIncomeDescribeText(String earningDate, String earningFlag) {
        return StringUtil.getProfitFlag(mActivity, earningDate, earningFlag);
    }

    /**
     * A null asset bean gives the invalid-data string instead of a profit flag.
     */
    private String getIncomeDescribeText(FundAssetBean fundAssetBean) {
        if (fundAssetBean == null) {
            return getResources().getString(R.string.invalid_data);
        }
        return getIncomeDescribeText(fundAssetBean.getEarningdatelatest(), fundAssetBean.getEarningflag());
    }

    /**
     * An earning-date value of exactly "1" counts as today, and null or any other value counts as
     * yesterday.
     */
    private static boolean isTodayIncome(String earningDate) {
        return "1".equals(earningDate);
    }

    private static boolean isWalletTodayIncome(FundAssetBean assetBean) {
        return isTodayIncome(assetBean.getEarningdatelatest());
    }

    private static boolean isFundTodayIncome(FundHoldBean holdBean) {
        return isTodayIncome(holdBean.getEarningdatelatest());
    }

    /**
     * An empty or null URL clears any pending load and image on the view; otherwise the default
     * avatar is used as a placeholder while Glide loads.
     */
    private void loadUserAvatar(ImageView ivAvatar, String url) {
        if (StringUtil.isEmpty(url)) {
            Glide.with(mActivity).clear(ivAvatar);
        } else {
            Glide.with(mActivity)
                 .load(url)
                 .apply(new RequestOptions().placeholder(R.drawable.bt_wode_morentou))
                 .into(ivAvatar);
        }
    }

    /**
     * With user data, an opened account uses the server icon path, and an unopened one uses the
     * locally cached avatar URL.
     */
    private void updateUserInfoView(@Nullable UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            final String avatar = BaseApplication.get().isAccountOpen() ? userInfoBean.getIconpath()
                    : DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
            loadUserAvatar(ivUserAvatar, avatar);
            tvUserName.setText(userInfoBean.getClientname());
        } else {
            // Without user data, an opened account passes an empty URL, which clears the avatar,
            // while an unopened account still shows the cached local avatar; the name is cleared
            // in both cases.
            final String avatar = BaseApplication.get().isAccountOpen() ? ""
                    : DataManager.getInstance().getCacheRepo().getLocalAvatarUrl();
            loadUserAvatar(ivUserAvatar, avatar);
            tvUserName.setText(null);
        }
    }

    /**
     * Returns the hide string in place of any formatted amount while assets are hidden. Callers
     * format first, so the text they built is discarded when masked.
     */
    private String wrapWithHiddenState(String dataItem) {
        final boolean assetsHidden = getPresenter().isAssetsHidden();
        if (assetsHidden) {
            return getResources().getString(R.string.string_hide);
        } else {
            return dataItem;
        }
    }
}
