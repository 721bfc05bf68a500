/*
 * Renders the account ("mine") tab: a logged-out panel, or a refreshable list with a fixed header
 * cell for asset totals, a body of wallet and holding rows, and a fixed footer cell for the
 * service phone. showNotLoginView and showHasLoginView switch between the two states, and
 * showHasLoginView starts loading through initLoadData. Each loaded MineTabContract.Data passes
 * through convertData, which updates the avatar and name, rebinds the header and rebuilds the body
 * cells. After a refresh succeeds, the estimated income is requested separately and written into
 * the header by updateEstimateIncome. Every binder masks money through the presenter's
 * assets-hidden flag, and updateAssetsVisibility rebinds all cells after that flag changes.
 */
package com.lormevio.fund.trade.gui.fragment;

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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.bean.account.FundAssetBean;
import com.lormevio.fund.trade.bean.account.FundHoldBean;
import com.lormevio.fund.trade.bean.account.JudgeOnTheWayTradeBean;
import com.lormevio.fund.trade.bean.account.UserInfoBean;
import com.lormevio.fund.trade.bean.mine.UserAnnouncementBean;
import com.lormevio.fund.trade.gui.activity.account.LoginActivity;
import com.lormevio.fund.trade.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.trade.gui.activity.account.register.RegisterInputMobileActivity;
import com.lormevio.fund.trade.gui.activity.account.settings.AccountManageActivity;
import com.lormevio.fund.trade.gui.activity.account.settings.SettingsActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeQueryActivity;
import com.lormevio.fund.trade.gui.activity.mine.MyFundPlanActivity;
import com.lormevio.fund.trade.gui.activity.mine.assets.FundHoldingActivity;
import com.lormevio.fund.trade.gui.activity.mine.assets.TodayEstimatedProfitActivity;
import com.lormevio.fund.trade.gui.cell.state.StateCell;
import com.lormevio.fund.trade.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.trade.gui.contract.account.MineTabContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.account.MineTabPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppRefreshHeader;
import com.lormevio.fund.trade.widget.CircleImageView;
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
 * The body cells are rebuilt by convertData on each load, while the header and footer StateCells
 * are created once as fields, added in initView and rebound by changing their state.
 */
public class MineFragment extends AbstractRVFragment<MineTabContract.Data, MineTabContract.View, MineTabContract.Presenter> implements MineTabContract.View {
    /**
     * Shown by showHasLoginView and hidden by showNotLoginView, together with the title bar
     * background and the settings icon swap.
     */
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.iv_user_avatar)
    CircleImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Logged-out panel that replaces the swipe refresh layout. It gets status bar padding in
     * initView because it sits under the status bar.
     */
    @BindView(R.id.view_mine_not_login)
    View viewMineNotLogin;
    /**
     * Gets a gradient background while logged in. showNotLoginView clears the background to null.
     */
    @BindView(R.id.mine_tab_title_bar)
    View llMineTabTitleBar;
    /**
     * Switches between the gray and normal settings drawables depending on login state. Its click
     * is routed through onViewClicked.
     */
    @BindView(R.id.iv_settings)
    ImageView ivSettings;

    /**
     * Binds the footer cell with the service phone string delivered by updateServiceTelPhone.
     * Because the footerCell field further down is initialized with this binder, this field must
     * stay above it in the class.
     */
    StateCellDataBinder<String> footerDataBinder = new StateCellDataBinder<String>() {
        @Override
        public void bindData(StateCell<String> cell, RVViewHolder holder, @NonNull String data) {
            // The buy button opens the fund rank screen and records a statistics event. The button
            // is wired on every bind, so a recycled holder never keeps an old listener.
            holder.setOnClickListener(R.id.bt_buy, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(FundRankActivity.newIntent(mActivity, 1, null));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_look_up_other_funds");
                }
            });
            // Fills the phone line through the server_tel_phone format resource, with
            // toNonNullString wrapping the value.
            holder.setText(R.id.tv_service_tel_phone, StringUtil.toNonNullString(holder.getView().getContext(),
                    R.string.server_tel_phone, data));
        }
    };

    /**
     * Returns a fragment with an empty arguments Bundle, so no launch parameters are passed.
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
        // Turns off the base class's automatic refresh. In this class, loading is started
        // explicitly by showHasLoginView calling initLoadData.
        setAutoRefresh(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);

        // Both top bars get status bar padding, because either one can be the topmost view
        // depending on login state.
        StatusBarUtil.setPaddingSmart(mActivity, viewMineNotLogin);

        StatusBarUtil.setPaddingSmart(mActivity, llMineTabTitleBar);

        // The header and footer are enabled and added here once. After that, convertData and
        // updateServiceTelPhone only change their state.
        getAdapter().setHeaderEnable(true);
        getAdapter().addHeaderCell(headerCell);

        getAdapter().setFooterEnable(true);
        getAdapter().addFooterCell(footerCell);

        // Recolors the pull-to-refresh text and progress to white, but only when the header is an
        // AppRefreshHeader. Any other header type is left unchanged.
        RefreshHeader refreshHeader = getSwipeRefreshLayout().getRefreshHeader();
        if (refreshHeader instanceof AppRefreshHeader) {
            AppRefreshHeader appRefreshHeader = (AppRefreshHeader) refreshHeader;
            appRefreshHeader.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            appRefreshHeader.setProgressDrawableColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
        }

    }

    @Override
    @NonNull
    protected MineTabContract.Presenter onCreatePresenter() {
        return new MineTabPresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the settings menu. Selecting that item opens SettingsActivity, then the result of
        // super is still returned.
        inflater.inflate(R.menu.menu_mine, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(SettingsActivity.newIntent(mActivity));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overridden with an empty body, so the base class adds no empty-state cell to this tab.
     */
    @Override
    protected void showEmptyCell() {
        //do nothing
    }

    /**
     * First updates the avatar and name, then moves the header to success with the whole data,
     * then builds the body. The body is a tip or divider, a wallet cell, a divider, and then each
     * holding followed by its own divider. Example: no tips, no wallet assets and two holdings
     * produce seven cells: divider, recharge, divider, holding, divider, holding, divider.
     */
    @Override
    public List<Cell> convertData(MineTabContract.Data data) {
        updateUserInfoView(data.getUserInfoBean());

        headerCell.setStateSuccess(data);

        List<Cell> resultCellList = new ArrayList<>();
        String tips = data.getTips();
        // An empty tip string still adds a divider cell, so the body always starts with exactly
        // one cell before the wallet cell.
        if (StringUtil.isEmpty(tips)) {
            resultCellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        } else {
            resultCellList.add(MultiCell.convert(R.layout.common_item_remind_tips, tips, new DataBinder<String>() {
                @Override
                public void bindData(IViewHolder holder, String data) {
                    holder.setText(R.id.tv_tips, data);
                }
            }));
        }

        FundAssetBean fundAssetBean = data.getFundAssetBean();
        // Shows the wallet asset cell only when an asset bean exists and either the history flag
        // is "1" or the wallet balance is above zero. Example: a balance of 0 with flag "1" gives
        // the asset cell showing zero. A null balance with flag "0", or a null bean, gives the
        // recharge cell.
        boolean hasWalletAsset = fundAssetBean != null
                            && ("1".equals(data.getHasHistoryWalletAssets())
                                || fundAssetBean.getCoinpursefundasset() != null
                                        && fundAssetBean.getCoinpursefundasset().compareTo(BigDecimal.ZERO) > 0);
        if (hasWalletAsset) {
            resultCellList.add(MultiCell.convert(R.layout.item_assets, fundAssetBean, walletDataBinder));
        } else {
            // The recharge cell is bound to data.getLatestYield, which walletNoAssetsDataBinder
            // shows as a percentage.
            resultCellList.add(MultiCell.convert(R.layout.item_assets_youyubao_recharge, data.getLatestYield(), walletNoAssetsDataBinder));
        }

        resultCellList.add(MultiCell.convert(R.layout.divider_line, "", null));
        List<FundHoldBean> fundHoldBeanList = data.getHoldBeans();
        // A null or empty holdings list adds nothing after the divider that follows the wallet
        // cell.
        if (fundHoldBeanList != null && !fundHoldBeanList.isEmpty()) {
            for (FundHoldBean fundHoldBean : fundHoldBeanList) {
                resultCellList.add(MultiCell.convert(R.layout.item_assets, fundHoldBean, fundHoldBeanDataBinder));
                resultCellList.add(MultiCell.convert(R.layout.divider_line, "", null));
            }
        }

        return resultCellList;
    }

    /**
     * Hides the list and shows the logged-out panel, then empties the adapter if one exists. It
     * then rebinds the header with an empty Data, so values from the previous account are replaced
     * by the null-data texts.
     */
    @Override
    public void showNotLoginView() {
        getSwipeRefreshLayout().setVisibility(View.GONE);
        viewMineNotLogin.setVisibility(View.VISIBLE);
        CellAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.removeAll();
        }
        headerCell.setStateSuccess(new MineTabContract.Data());
        // Passing null clears the name. The avatar is cleared when the account is open, and
        // otherwise falls back to the locally cached avatar URL.
        updateUserInfoView(null);
        ViewCompat.setBackground(llMineTabTitleBar, null);
        ivFlag.setVisibility(View.GONE);
        ivSettings.setImageResource(R.drawable.bt_wode_shezhigray);
    }

    /**
     * Reverses every change made by showNotLoginView and starts loading. The loaded data then
     * arrives through convertData.
     */
    @Override
    public void showHasLoginView() {
        getSwipeRefreshLayout().setVisibility(View.VISIBLE);
        viewMineNotLogin.setVisibility(View.GONE);
        initLoadData();
        llMineTabTitleBar.setBackgroundResource(R.drawable.common_gradient_style_bg);
        ivFlag.setVisibility(View.VISIBLE);
        ivSettings.setImageResource(R.drawable.bt_wode_shezhi);
    }

    @Override
    public boolean onRefreshError(Throwable e) {
        return false;
    }

    /**
     * The avatar and the name share one branch. It goes to account management when FundTradeApp
     * reports a login, and to the login screen otherwise, each with its own statistics event.
     */
    @OnClick({R.id.bt_login, R.id.bt_free_open_account, R.id.iv_settings, R.id.iv_user_avatar, R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                startActivity(LoginActivity.newIntent(mActivity, null));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_not_login_login");
                break;
            case R.id.bt_free_open_account:
                startActivity(RegisterInputMobileActivity.newIntent(mActivity, null));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_not_login_free_open_account");
                break;
            case R.id.iv_settings:
                startActivity(SettingsActivity.newIntent(mActivity));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_settings");
                break;
            case R.id.iv_user_avatar:
            case R.id.tv_user_name:
                if (FundTradeApp.get().isLogin()) {
                    startActivity(AccountManageActivity.newIntent(mActivity));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_avatar");
                } else {
                    startActivity(LoginActivity.newIntent(mActivity, null));
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_not_login_avatar");
                }
                break;
        }
    }

    @Override
    public void updateAssetsVisibility(boolean isHidden) {
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateServiceTelPhone(String serviceTelPhone) {
        footerCell.setStateSuccess(serviceTelPhone);
    }

    /**
     * The header shows the asset summary. In the loading state it only syncs the show-assets
     * checkbox. In the success state it binds the full Data, including announcements, totals,
     * pending amounts, income, market change and the entry buttons.
     */
    private StateCell<MineTabContract.Data> headerCell =
            StateCell.convert(R.layout.item_mine_tab_header, new StateCellDataBinder<MineTabContract.Data>() {

                @Override
                public void bindWidthStateLoading(StateCell<MineTabContract.Data> cell, RVViewHolder holder) {
                    super.bindWidthStateLoading(cell, holder);

                    // During loading, the checkbox state comes from the persisted flag in the
                    // account info repository, not from the presenter.
                    boolean isHidden = DataManager.getInstance().getAccountInfoRepo().isAssetsHidden();
                    holder.setChecked(R.id.cb_show_assets, isHidden);
                }

                @Override
                public void bindData(StateCell<MineTabContract.Data> cell, RVViewHolder holder, @NonNull MineTabContract.Data data) {
                    Context context = holder.getView().getContext();
                    // Announcement rows are child views of this container, and they are reused
                    // across binds instead of being rebuilt.
                    LinearLayout llAnnouncement = (LinearLayout) holder.getView(R.id.ll_mine_announcement);

                    final List<UserAnnouncementBean> announcementBeans = data.getAnnouncementBeans();
                    // A null announcement list counts as zero entries. All child rows are then
                    // removed and the container is hidden.
                    final int announcementSize = announcementBeans == null ? 0 : announcementBeans.size();

                    final int oldChildCount = llAnnouncement.getChildCount();
                    // Trims surplus rows from the end. Example: with 3 existing rows and 1
                    // announcement, rows 1 and 2 are removed and row 0 is reused. With 1 row and 3
                    // announcements, row 0 is reused and two rows are inflated.
                    if (oldChildCount > announcementSize) {
                        llAnnouncement.removeViews(announcementSize, oldChildCount - announcementSize);
                    }
                    for (int i = 0; i < announcementSize; i++) {
                        final UserAnnouncementBean announcementBean = announcementBeans.get(i);
                        final View announcementItemView;

                        if (i < oldChildCount) {
                            announcementItemView = llAnnouncement.getChildAt(i);
                        } else {
                            announcementItemView = LayoutInflater.from(context).inflate(R.layout.common_item_remind_tips, llAnnouncement, false);
                            llAnnouncement.addView(announcementItemView);
                        }

                        // A reused row gets new text and new listeners, so no row keeps a click
                        // handler tied to an earlier announcement.
                        TextView tvTips = announcementItemView.findViewById(R.id.tv_tips);
                        tvTips.setText(announcementBean.getContent());

                        View ivClose = announcementItemView.findViewById(R.id.iv_close_tip);
                        ivClose.setVisibility(View.VISIBLE);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing saves the announcement id in the cache repository. The
                                // handler then removes this exact view and bean by reference, not
                                // by index, so closing rows in any order removes the correct one.
                                DataManager.getInstance().getCacheRepo().saveAnnouncementCache(announcementBean.getId());

                                llAnnouncement.removeView(announcementItemView);
                                announcementBeans.remove(announcementBean);

                                // Hides the container once the last announcement has been closed.
                                updateAnnounceVisibility(llAnnouncement);
                            }
                        });

                        announcementItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping an announcement hands its link to ProtocolHandler, with
                                // an action handler built on the presenter.
                                ProtocolHandler.handProtocol(announcementBean.getLink(), mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                            }
                        });
                    }

                    updateAnnounceVisibility(llAnnouncement);

                    FundAssetBean fundAssetBean = data.getFundAssetBean();
                    BigDecimal fundAsset = fundAssetBean == null ? null : fundAssetBean.getFundaccountingasset();
                    // A null asset bean passes null to formatLargeMoney. When assets are hidden,
                    // the string_hide text replaces the amount.
                    holder.setText(R.id.tv_assets, wrapWithHiddenState(StringUtil.formatLargeMoney(context, fundAsset)));
                    // The toggle only forwards the new state to the presenter. The displayed
                    // values change when cells are rebound and read the presenter's flag.
                    holder.setOnCheckedChangeListener(R.id.cb_show_assets, new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            getPresenter().setAssetsHidden(isChecked);
                        }
                    });

                    BigDecimal cfmingamount = fundAssetBean == null ? null : fundAssetBean.getCfmingamount();
                    BigDecimal fundonwayamount = fundAssetBean == null ? null : fundAssetBean.getFundonwayamount();
                    // A pending amount is shown only when it is strictly positive. Example: a
                    // purchase amount of 0 and a sale amount of 12.50 show only the sale line, and
                    // the shared container stays visible.
                    boolean hasPurchaseWaiterComfirmAmount = cfmingamount != null && cfmingamount.compareTo(new BigDecimal(0)) > 0;
                    boolean hasSaleWaiterComfirmAmount = fundonwayamount != null && fundonwayamount.compareTo(new BigDecimal(0)) > 0;

                    // Both texts are always set, even for a line that is about to be hidden, so a
                    // later rebind never shows an outdated amount.
                    holder.setText(R.id.tv_purchase_info, StringUtil.format(context, R.string.purchase_waiting_for_confirm,
                            wrapWithHiddenState(StringUtil.toNonNullString(context, R.string.string_float_2, cfmingamount))));
                    holder.setText(R.id.tv_sale_info, StringUtil.format(context, R.string.sale_waiting_for_draw,
                            wrapWithHiddenState(StringUtil.toNonNullString(context, R.string.string_float_2, fundonwayamount))));
                    holder.setVisibility(R.id.tv_purchase_info, hasPurchaseWaiterComfirmAmount ? View.VISIBLE : View.GONE);
                    holder.setVisibility(R.id.tv_sale_info, hasSaleWaiterComfirmAmount ? View.VISIBLE : View.GONE);

                    holder.setVisibility(R.id.ll_container, hasPurchaseWaiterComfirmAmount || hasSaleWaiterComfirmAmount ? View.VISIBLE : View.GONE);

                    // A null asset bean shows the invalid_data text. Otherwise the text reads
                    // today or yesterday income, with the updating suffix when the earning flag is
                    // "0".
                    holder.setText(R.id.tv_daily_income_flag, getIncomeDescribeText(fundAssetBean));
                    BigDecimal dailyearning = fundAssetBean == null ? null : fundAssetBean.getDailyearning();
                    // ViewUtil.setFundGrowthText writes directly into the view, so the hidden case
                    // needs its own branch instead of wrapWithHiddenState.
                    if (getPresenter().isAssetsHidden()) {
                        holder.setText(R.id.tv_daily_income, R.string.string_hide);
                    } else {
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_daily_income), dailyearning, "+", R.string.string_float_2, false);
                    }

                    BigDecimal accumulatedEarning = fundAssetBean == null ? null : fundAssetBean.getAccumulatedilutionearning();
                    if (getPresenter().isAssetsHidden()) {
                        holder.setText(R.id.tv_total_income, R.string.string_hide);
                    } else {
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_total_income), accumulatedEarning, "+", R.string.string_float_2, false);
                    }

                    // The market change comes from the asset bean's shindex and is not masked by
                    // the hidden flag.
                    BigDecimal shindex = fundAssetBean == null ? null : fundAssetBean.getShindex();
                    holder.setText(R.id.tv_market_increase, StringUtil.format(context, R.string.yesterday_market_increase,
                            ViewUtil.getFundGrowthText(context, shindex, R.string.string_percent_2, "+", false)));
                    holder.setOnClickListener(R.id.tv_market_increase, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialogView.SimpleAlertParams simpleAlertParams = new AlertDialogView.SimpleAlertParams();
                            simpleAlertParams.setContent(getResources().getString(R.string.market_increase_desc));
                            simpleAlertParams.setButtonText(getResources().getString(R.string.known));
                            simpleAlertParams.setButtonTextColorRes(R.color.brownGolden);
                            showSimpleAlertDialog(simpleAlertParams);
                        }
                    });

                    JudgeOnTheWayTradeBean judgeOnTheWayTradeBean = data.getJudgeOnTheWayTradeBean();
                    // The trade record label switches to its on-the-way text when either the
                    // wallet trade flag or the common fund trade flag equals "1". A null bean
                    // counts as no pending trade.
                    final boolean hasConfirmingTrade = judgeOnTheWayTradeBean != null
                            && ("1".equals(judgeOnTheWayTradeBean.getCoinpursefundtradeflag())
                            || "1".equals(judgeOnTheWayTradeBean.getCommonfundtradeflag()));

                    holder.setText(R.id.tv_trade_record, hasConfirmingTrade ? R.string.trade_record_on_the_way : R.string.trade_record);
                    holder.setOnClickListener(R.id.bt_trade_record, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiFactory.getStatisticsApi().onEvent(context, "mine_trade_record");

                            // Trade records require an opened account. Otherwise the user is sent
                            // to ID identification.
                            if (!DataManager.getInstance().getAccountInfoRepo().isAccountOpen()) {
                                startActivity(OpenAccountIDIdentifyActivity.newIntent(mActivity, false));
                            } else if (hasConfirmingTrade) {
                                // Chooses the query screen argument: 0 when the common fund flag
                                // is "1", and 1 when only the wallet flag is "1". Example: wallet
                                // "1" with common "0" gives 1, and both flags "1" give 0. Without
                                // a pending trade, 0 is also used.
                                Intent fundTradeQueryIntent = FundTradeQueryActivity.newIntent(context,
                                        "1".equals(judgeOnTheWayTradeBean.getCommonfundtradeflag()) ? 0 : 1);
                                startActivity(fundTradeQueryIntent);
                            } else {
                                startActivity(FundTradeQueryActivity.newIntent(mActivity, 0));
                            }
                        }
                    });

                    holder.setOnClickListener(R.id.bt_my_fund_plan, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ApiFactory.getStatisticsApi().onEvent(context, "mine_mine_paln");

                            // Same account-open check as the trade record button, this time before
                            // opening the fund plan screen.
                            if (!DataManager.getInstance().getAccountInfoRepo().isAccountOpen()) {
                                startActivity(OpenAccountIDIdentifyActivity.newIntent(mActivity, false));
                            } else {
                                startActivity(MyFundPlanActivity.newIntent(mActivity));
                            }
                        }
                    });

                    // The estimate block is shown only when there are holdings. Its value here
                    // comes from the Data, and updateEstimateIncome may overwrite it later.
                    boolean isEstimateEmpty = ListUtil.isEmpty(data.getHoldBeans());
                    holder.setVisibility(R.id.fl_today_estimate_income, isEstimateEmpty ? View.GONE : View.VISIBLE);
                    if (getPresenter().isAssetsHidden()) {
                        holder.setText(R.id.tv_today_estimate_profit, R.string.string_hide);
                    } else {
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_today_estimate_profit), data.getEstimateIncome(), "+", R.string.string_float_2);
                    }

                    holder.setOnClickListener(R.id.fl_today_estimate_income, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(TodayEstimatedProfitActivity.newIntent(mActivity));
                        }
                    });
                }

                // Hides the announcement container whenever it has no child rows. This runs after
                // the bind loop and after each close.
                private void updateAnnounceVisibility(ViewGroup parent) {
                    parent.setVisibility(parent.getChildCount() <= 0 ? View.GONE : View.VISIBLE);
                }
            }, null);

    /**
     * Field initializers run in source order, so footerDataBinder must already be assigned when
     * this line runs. If it were declared below this field, the cell would receive null.
     */
    private StateCell<String> footerCell =
            StateCell.convert(R.layout.item_buy_fund, footerDataBinder, null);

    /**
     * Binds one holding row in the item_assets layout, which is shared with the wallet cell.
     * Because this binder is only read when convertData runs, its position among the fields does
     * not matter.
     */
    DataBinder<FundHoldBean> fundHoldBeanDataBinder = new DataBinder<FundHoldBean>() {
        @Override
        public void bindData(IViewHolder holder, FundHoldBean data) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, data.getProductname());

            // Holding income and amount go through wrapWithHiddenState, so they show the hide text
            // when assets are hidden.
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income),
                    StringUtil.toNonNullString(context, R.string.hold_income_yuan2, wrapWithHiddenState(ViewUtil.getFundGrowthText(context, data.getDilutionearning(), R.string.string_float_2, "+"))));
            holder.setText(R.id.tv_total_money, wrapWithHiddenState(StringUtil.formatLargeMoney(context, data.getFundasset())));

            // The today or yesterday label depends on whether this holding's earningdatelatest is
            // exactly "1".
            boolean isTodayIncome = isFundTodayIncome(data);
            int incomeType = isTodayIncome ? R.string.today_income_yuan2 : R.string.yesterday_income_yuan2;
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_income),
                    StringUtil.toNonNullString(context, incomeType, wrapWithHiddenState(ViewUtil.getFundGrowthText(context, data.getDailyearning(), R.string.string_float_2, "+"))));

            String dividentdate = data.getDividentdate();
            // An empty dividend date hides the line. For a date with xrtype "0" the bonus text is
            // used, and for "1" the dividend text. For any other xrtype the line is made visible
            // without new text, so it keeps whatever it last displayed.
            if (StringUtil.isEmpty(dividentdate)) {
                holder.setVisibility(R.id.tv_bonus_or_divident, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_bonus_or_divident, View.VISIBLE);
                String xrtype = data.getXrtype();
                if ("0".equals(xrtype)) {
                    holder.setText(R.id.tv_bonus_or_divident, StringUtil.format(context, R.string.estimate_date_bonus, dividentdate));
                } else if ("1".equals(xrtype)) {
                    holder.setText(R.id.tv_bonus_or_divident, StringUtil.format(context, R.string.estimate_date_divident, dividentdate));
                }
            }
        }
    };

    /**
     * Binds the wallet row into the same item_assets layout as holdings. The data is never null
     * here, because convertData chooses this binder only when the asset bean exists.
     */
    DataBinder<FundAssetBean> walletDataBinder = new DataBinder<FundAssetBean>() {
        @Override
        public void bindData(IViewHolder holder, FundAssetBean data) {
            holder.setText(R.id.tv_title, R.string.youyubao);
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income),
                    StringUtil.toNonNullString(mActivity, R.string.total_income_yuan2, wrapWithHiddenState(ViewUtil.getFundGrowthText(mActivity, data.getCoinpurseaccumulateearning(), R.string.string_float_2, "+"))));

            BigDecimal coinpursedailyearning = data.getCoinpursedailyearning();
            boolean isTodayIncome = isWalletTodayIncome(data);
            int incomeType = isTodayIncome ? R.string.today_income_yuan2 : R.string.yesterday_income_yuan2;
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_latest_income),
                    StringUtil.toNonNullString(mActivity, incomeType, wrapWithHiddenState(ViewUtil.getFundGrowthText(mActivity, coinpursedailyearning, R.string.string_float_2, "+"))));

            // The wallet balance uses getCoinpursefundasset, the same field convertData tests when
            // choosing this cell.
            holder.setText(R.id.tv_total_money, wrapWithHiddenState(StringUtil.formatLargeMoney(mActivity, data.getCoinpursefundasset())));

            // onItemClick only acts on FundHoldBean rows, so the wallet row sets its own click
            // listener. Navigation goes through the presenter rather than starting an activity
            // directly.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToYouyubao(false);
                    ApiFactory.getStatisticsApi().onEvent(v.getContext(), "mine_youyubao");
                }
            });

            // Hides the dividend line that the shared layout carries for holdings.
            holder.setVisibility(R.id.tv_bonus_or_divident, View.GONE);
        }
    };

    /**
     * Binds the recharge prompt shown when there are no wallet assets. The data is the latest
     * yield, formatted with the four-decimal percent resource.
     */
    DataBinder<BigDecimal> walletNoAssetsDataBinder = new DataBinder<BigDecimal>() {
        @Override
        public void bindData(IViewHolder holder, BigDecimal data) {
            Context context = holder.getView().getContext();
            holder.setOnClickListener(R.id.bt_recharge_now, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recharge button calls the presenter with null. Tapping the rest of the
                    // row navigates the same way as the wallet asset row.
                    getPresenter().requestRecharge(null);
                }
            });

            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToYouyubao(false);
                    ApiFactory.getStatisticsApi().onEvent(v.getContext(), "mine_youyubao");
                }
            });

            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income_percent),
                    StringUtil.toNonNullString(context, R.string.highest_seven_day_year_income2, StringUtil.toNonNullString(context, R.string.string_percent_4, data)));
        }
    };

    /**
     * Example: date "1" with flag "0" gives today_income followed by updating. Date "0" with flag
     * "1" gives yesterday_income alone.
     */
    private String getIncomeDescribeText(String earningDate, String earningFlag) {
        final boolean isTodayIncome = isTodayIncome(earningDate);
        String incomeDateDesc = isTodayIncome ? getResources().getString(R.string.today_income) : getResources().getString(R.string.yesterday_income);
        return "0".equals(earningFlag) ? incomeDateDesc + getResources().getString(R.string.updating) : incomeDateDesc;
    }

    /**
     * A null asset bean yields the invalid_data text instead of an income label.
     */
    private String getIncomeDescribeText(FundAssetBean mineTabData) {
        if (mineTabData == null) {
            return getResources().getString(R.string.invalid_data);
        }

        return getIncomeDescribeText(mineTabData.getEarningdatelatest(), mineTabData.getEarningflag());
    }

    /**
     * Only the exact string "1" counts as today. A null or any other value is treated as
     * yesterday.
     */
    private static boolean isTodayIncome(String earningDteLatest) {
        return "1".equals(earningDteLatest);
    }

    private static boolean isWalletTodayIncome(FundAssetBean fundAssetBean) {
        return isTodayIncome(fundAssetBean.getEarningdatelatest());
    }

    private static boolean isFundTodayIncome(FundHoldBean fundAllDataBean) {
        return isTodayIncome(fundAllDataBean.getEarningdatelatest());
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        Cell data = getAdapter().getDataAt(position);
        if (!(data instanceof MultiCell)) {
            return;
        }

        Object bindData = ((MultiCell) data).getData();
        if (bindData instanceof FundHoldBean) {
            startActivity(FundHoldingActivity.newIntent(mActivity, ((FundHoldBean) bindData).getProdcode()));
            ApiFactory.getStatisticsApi().onEvent(mActivity, "mine_hold_fund");
        }
    }

    private void loadUserAvatar(ImageView userAvatarView, String userAvatarUrl) {
        // An empty URL clears any Glide request on the view. Any other URL loads with the default
        // avatar as placeholder.
        if (StringUtil.isEmpty(userAvatarUrl)) {
            Glide.with(mActivity).clear(userAvatarView);
        } else {
            Glide.with(mActivity).load(userAvatarUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.bt_wode_morentou))
                    .into(userAvatarView);
        }
    }

    /**
     * With an open account, the avatar comes from the user info icon path, or is cleared when
     * there is no user info. Without an open account, it always comes from the locally cached
     * avatar URL.
     */
    private void updateUserInfoView(@Nullable UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            loadUserAvatar(ivUserAvatar,
                    FundTradeApp.get().isAccountOpen() ? userInfoBean.getIconpath() : DataManager.getInstance().getCacheRepo().getLocalAvatarUrl());
            tvUserName.setText(userInfoBean.getClientname());
        } else {
            loadUserAvatar(ivUserAvatar,
                    FundTradeApp.get().isAccountOpen() ? "" : DataManager.getInstance().getCacheRepo().getLocalAvatarUrl());
            tvUserName.setText(null);
        }
    }

    /**
     * Every masked amount goes through this method. It reads the presenter's flag at bind time,
     * which is why notifyDataSetChanged is enough to apply a new flag.
     */
    private String wrapWithHiddenState(String money) {
        if (getPresenter().isAssetsHidden()) {
            return getResources().getString(R.string.string_hide);
        } else {
            return money;
        }
    }

    @Override
    public void updateEstimateIncome(BigDecimal estimateIncome) {
        RVViewHolder headHolder = headerCell.getAttachedViewHolder();
        if (headHolder == null) {
            return;
        }

        if (getPresenter().isAssetsHidden()) {
            headHolder.setText(R.id.tv_today_estimate_profit, R.string.string_hide);
        } else {
            ViewUtil.setFundGrowthText((TextView) headHolder.getView(R.id.tv_today_estimate_profit), estimateIncome, "+", R.string.string_float_2);
        }
    }

    @Override
    public void onRefreshSuccess(MineTabContract.Data data) {
        super.onRefreshSuccess(data);

        getPresenter().requestEstimateIncome();
    }
}
