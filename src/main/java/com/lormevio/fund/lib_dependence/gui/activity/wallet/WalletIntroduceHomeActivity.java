/*
 * Shows a screen with a swipeable pager of funds, an amount field tied to a ruler that estimates
 * three-month income, the user's assets panel and a list of common questions. onCreate binds the
 * views, sets up the header, the ruler and the login-dependent assets area, and then asks the
 * presenter to load data. The presenter answers through the View callbacks below, which fill the
 * pager, the assets and the questions. Ruler drags and typed amounts both end in
 * onRechargeMoneyChange, which applies the yield of the fund selected in the pager, held in
 * mThreeMonthYield. Clicks on pages, purchase buttons and the assets panel are passed to the
 * presenter.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.R2;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.ProblemItemBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletIntroduceHomeContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletIntroduceHomePresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.WrapContentHeightViewPager;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.widget.flowyout.FlowLayout;
import com.zq.widget.rulerview.RulerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

public class WalletIntroduceHomeActivity extends PresenterActivity<WalletIntroduceHomeContract.View, WalletIntroduceHomeContract.Presenter>
    implements WalletIntroduceHomeContract.View
{
    @BindView(R2.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R2.id.iv_home_page_header_bg)
    ImageView mIvHomePageHeaderBg;
    @BindView(R2.id.rl_container)
    FrameLayout mRlContainer;
    @BindView(R2.id.vp_wallet_funds)
    WrapContentHeightViewPager mVpWalletFunds;
    @BindView(R2.id.fiv_wallet_funds)
    FixedIndicatorView mFivWalletFunds;
    @BindView(R2.id.et_recharge_money)
    EditText mEtRechargeMoney;
    @BindView(R2.id.rv_wallet)
    RulerView mRvWallet;
    @BindView(R2.id.tv_recently_three_month_income)
    TextView mTvRecentlyThreeMonthIncome;
    @BindView(R2.id.tv_purchase_remind)
    TextView mTvPurchaseRemind;
    @BindView(R2.id.tv_login_to_see_asset)
    TextView mTvLoginToSeeAsset;
    @BindView(R2.id.ll_wallet_assets)
    LinearLayout mLlWalletAssets;
    @BindView(R2.id.tv_wallet_total_asset)
    TextView mTvWalletTotalAsset;
    @BindView(R2.id.tv_yesterday_income)
    TextView mTvYesterdayIncome;
    @BindView(R2.id.tv_income_day)
    TextView mTvIncomeDay;
    @BindView(R2.id.ll_problem_container)
    LinearLayout mLlProblemContainer;

    /**
     * Yield of the fund on the selected pager page, used as a percentage in the income estimate;
     * it is null until setUpWalletFundsData runs, and onRechargeMoneyChange treats null as zero.
     */
    private BigDecimal mThreeMonthYield;

    @NonNull
    @Override
    public WalletIntroduceHomeContract.Presenter onCreatePresenter() {
        return new WalletIntroduceHomePresenter();
    }

    /**
     * Builds a launch intent with no extras; the screen gets all its data from the presenter.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WalletIntroduceHomeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_introduce_home);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();
        // Loading starts only after the views are set up, because the results come back through
        // the View callbacks that write into these views.
        getPresenter().loadData();
    }

    private void initViews() {
        setUpHeadViews();
        setUpRuler();
        setUpBottomView();
    }

    /**
     * Chooses between the login prompt and the assets panel from the login state at creation; the
     * panel's numbers are filled in later by setUpWalletAssetsData or setUoNotOpenAccountView.
     */
    private void setUpBottomView() {
        if (!BaseApplication.get().isLogin()) {
            mTvLoginToSeeAsset.setVisibility(View.VISIBLE);
            mLlWalletAssets.setVisibility(View.GONE);
        } else {
            mTvLoginToSeeAsset.setVisibility(View.GONE);
            mLlWalletAssets.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Links the ruler and the amount field both ways: dragging writes the value into the field,
     * and every text change reruns the income estimate, whether it was typed or written by the
     * ruler.
     */
    private void setUpRuler() {
        mRvWallet.setMinIndicateValue(100);
        mRvWallet.setMaxValue(200000);
        // The scroll is posted so that it runs after the ruler has been laid out; the start value
        // 10000 lies inside the 100 to 200000 range set above.
        mRvWallet.post(new Runnable() {
            @Override
            public void run() {
                mRvWallet.scrollToValue(10000);
            }
        });
        // This text is set before the watcher below is added, so it triggers no estimate here; the
        // first estimate runs once fund data supplies a yield.
        mEtRechargeMoney.setText(String.valueOf(new BigDecimal(10000)));
        mRvWallet.setOnIndicateValueChangeListener(new RulerView.OnIndicateValueChangeListener()
        {
            @Override
            public void onIndicateValueChange(int value) {
                // Setting the text also fires the watcher added below; the caret moves to the end
                // so that further typing appends to the new value.
                mEtRechargeMoney.setText(String.valueOf(new BigDecimal(value)));
                mEtRechargeMoney.setSelection(mEtRechargeMoney.getText().length());
                onRechargeMoneyChange();
                ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,"yyb_calculate_income_drag_income_ruler");
            }
        });
        mEtRechargeMoney.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,"yyb_calculate_income_input_amount_of_money");
            }
        });
        // Every change to the field, including those the ruler listener makes, goes through
        // onRechargeMoneyChange.
        mEtRechargeMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                onRechargeMoneyChange();
            }
        });
    }

    /**
     * Recomputes the three-month income from the amount field and the selected fund's yield, then
     * writes the result and a purchase hint into two text views.
     */
    private void onRechargeMoneyChange() {
        // When the helper returns true, this call stops without recomputing anything.
        boolean isFormat = ViewUtil.formatEditMoney(mEtRechargeMoney);
        if (isFormat) {
            return;
        }

        String number = mEtRechargeMoney.getText().toString();
        // An empty field counts as zero, so clearing the input shows a zero estimate instead of
        // passing an empty string to the BigDecimal constructor.
        number = TextUtils.isEmpty(number) ? String.valueOf(0) : number;
        BigDecimal rechargeMoney = new BigDecimal(number);
        // Before fund data arrives the yield defaults to zero, so every estimate shows zero until
        // then.
        if (mThreeMonthYield == null) {
            mThreeMonthYield = new BigDecimal(0);
        }
        // The yield is a percentage, hence the division by 100; divide keeps the scale of the
        // product and truncates. Example: yield 1.2345 and amount 333 give 411.0885, which divided
        // by 100 is 4.110885, cut to four places as 4.1108.
        BigDecimal monthProfit = mThreeMonthYield.multiply(rechargeMoney).divide(new BigDecimal(100), RoundingMode.DOWN);
        String tips = FundTradeUtil.getChooseRechargeMoneyTips(this, monthProfit);
        mTvPurchaseRemind.setText(tips);
        mTvRecentlyThreeMonthIncome.setText(StringUtil.toNonNullString(this, R.string.string_float_2, monthProfit));
    }

    /**
     * Sets the toolbar as the action bar with a back action that finishes the activity, adjusts it
     * for the status bar, and sizes the header background and the container below it.
     */
    private void setUpHeadViews() {
        mTitleBar.setAppTitle(getString(R.string.youyubao));
        setSupportActionBar(mTitleBar);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        StatusBarUtil.setPaddingSmart(this, mTitleBar);
        StatusBarUtil.setDarkStatusBar(this);
        mTitleBar.setBackgroundResource(R.drawable.ybhome_dhl);

        ViewUtil.setHomePageBgHeight(mIvHomePageHeaderBg, 256.0F);
        ViewUtil.setHomePageBgHeight(mRlContainer, 281.0F);
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    /**
     * One handler serves four views and picks the action by view id.
     */
    @OnClick( { R2.id.tv_login_to_see_asset, R2.id.ll_wallet_assets,
        R2.id.tv_view_more,R2.id.tv_three_month_income})
    public void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.tv_login_to_see_asset)
        {
            ApiFactory.getStatisticsApi().onEvent(this,"yyb_introduce_page_login_now");
            login();

        }
        else if (id == R.id.ll_wallet_assets)
        {
            ApiFactory.getStatisticsApi().onEvent(this,"yyb_introduce_page_view_asset_click");
            getPresenter().requestNavigateToYouyubao(false);
        }
        else if (id == R.id.tv_view_more)
        {
            startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getYouyubaoProblemUrl()),
                    getString(R.string.common_problem),false));
            ApiFactory.getStatisticsApi().onEvent(this,"yyb_common_problem_view_more");

        }
        else if(id == R.id.tv_three_month_income)
        {
            // Shows the explanation of how the three-month income is calculated, in a dialog with
            // no title.
            showSimpleAlertDialog(null,getString(R.string.three_month_income_calculate_explain));
        }
    }

    /**
     * Opens login and waits for its result. Only a successful result swaps the prompt for the
     * assets panel and loads the assets; otherwise the prompt stays.
     */
    private void login() {
        navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(ActivityResult result) {
                super.onNext(result);

                if (!result.checkResultOk()) {
                    return;
                }

                mTvLoginToSeeAsset.setVisibility(View.GONE);
                mLlWalletAssets.setVisibility(View.VISIBLE);
                getPresenter().loadAssetsData();
            }
        });
    }

    @Override
    public boolean isAccountOpen()
    {
        return BaseApplication.get().isAccountOpen();
    }

    /**
     * Fills the assets panel and makes sure the panel, not the login prompt, is the one visible.
     */
    @Override
    public void setUpWalletAssetsData(WalletAssetsBean assetsBean) {
        mTvLoginToSeeAsset.setVisibility(View.GONE);
        mLlWalletAssets.setVisibility(View.VISIBLE);
        BigDecimal totalAssets = assetsBean.getCoinpursefundasset();
        mTvWalletTotalAsset.setText(StringUtil.toNonNullString(this, R.string.string_float_2, totalAssets));
        // Only a flag of exactly "1" labels the daily earning as today's; any other value, null
        // included, labels it as yesterday's.
        mTvIncomeDay.setText("1".equals(assetsBean.getCoinpurseearningdatelatest()) ?
            R.string.today_income_yuan : R.string.yesterday_income_yuan);
        ViewUtil.setFundGrowthText(mTvYesterdayIncome, assetsBean.getCoinpursedailyearning(),
                "+", R.string.string_float_2, false);
    }

    /**
     * Shows the assets panel with the default zero text in the total and daily earning instead of
     * real numbers; the day label is left as it is.
     */
    @Override
    public void setUoNotOpenAccountView() {
        mTvLoginToSeeAsset.setVisibility(View.GONE);
        mLlWalletAssets.setVisibility(View.VISIBLE);
        mTvWalletTotalAsset.setText(R.string.default_zero_money_value);
        mTvYesterdayIncome.setText(R.string.default_zero_money_value);
    }

    @Override
    public void setUpNotLoginView() {
        mTvLoginToSeeAsset.setVisibility(View.VISIBLE);
        mLlWalletAssets.setVisibility(View.GONE);
    }

    /**
     * Builds the fund pager, takes the yield from the first fund and reruns the estimate, then
     * follows page changes. The list must hold at least one fund, because its first entry is read
     * directly.
     */
    @Override
    public void setUpWalletFundsData(final List<WalletOrderedFundBean> fundBeans) {
        WalletIntroFundsAdapter adapter = new WalletIntroFundsAdapter(fundBeans);
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivWalletFunds, mVpWalletFunds);
        indicatorViewPager.setAdapter(adapter);
        mThreeMonthYield = fundBeans.get(0).getThreemonthyield();
        onRechargeMoneyChange();
        // Swiping to a page makes that fund's yield the basis for the estimate.
        mVpWalletFunds.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Positions outside the list passed in are ignored.
                if (position >= 0 && position < fundBeans.size()) {
                    mThreeMonthYield = fundBeans.get(position).getThreemonthyield();
                    onRechargeMoneyChange();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    /**
     * Rebuilds the question list with one inflated row per item. Old rows are removed first so
     * that repeated calls do not stack, and an empty list leaves the container empty.
     */
    @Override
    public void setUpCommonProblemData(List<ProblemItemBean> problemBeans) {
        mLlProblemContainer.removeAllViews();
        for (ProblemItemBean item : problemBeans) {
            View view = View.inflate(this, R.layout.item_yyb_common_problem, null);
            TextView tvTitle = view.findViewById(R.id.tv_problem_title);
            TextView tvContent = view.findViewById(R.id.tv_problem_content);
            tvTitle.setText(item.getName());
            tvContent.setText(item.getAnswer());
            mLlProblemContainer.addView(view);
        }
    }

    /**
     * Supplies the fund pager's tabs and pages from the fund list; each tab uses a fixed layout,
     * and each page shows one fund's data.
     */
    class WalletIntroFundsAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        private List<WalletOrderedFundBean> mFundBeans;

        public WalletIntroFundsAdapter(List<WalletOrderedFundBean> fundBeans) {
            super();
            mFundBeans = fundBeans;

        }

        @Override
        public int getCount() {
            return mFundBeans.size();
        }

        /**
         * A recycled tab view is returned unchanged, since the tab layout holds no content
         * specific to a fund.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            View tabView = convertView;
            if (tabView == null) {
                tabView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_wallet_fund, container, false);
            }

            return tabView;
        }

        /**
         * Fills a page with one fund's name, tags, weekly yield and purchase button. It wires
         * clicks to the fund detail, to purchase, and to the sub-level fund link, reusing
         * convertView when one is given.
         */
        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            final Context context = container.getContext();
            View pageView = convertView;
            if (pageView == null) {
                pageView = LayoutInflater.from(context).inflate(R.layout.item_wallet_intro_funds, container, false);
            }

            final WalletOrderedFundBean fundBean = mFundBeans.get(position);
            TextView tvTitle = pageView.findViewById(R.id.tv_title);
            FlowLayout flTag = pageView.findViewById(R.id.fl_tag);
            addTags(context, flTag,fundBean);
            pageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToProductDetail(fundBean.getProdcode(), 0);
                }
            });
            TextView tvIncome = pageView.findViewById(R.id.tv_income);
            TextView tvExplain = pageView.findViewById(R.id.tv_explain);
            ImageView ivRecharge = pageView.findViewById(R.id.iv_recharge);
            // The purchase button is disabled when the fund does not allow purchase, so its click
            // listener only responds for funds that do.
            ivRecharge.setEnabled(fundBean.isAllowPurchase());
            ivRecharge.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    HashMap<String,String> map = new HashMap<String, String>();
                    map.put("fundCode",fundBean.getProdcode());
                    ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,"yyb_fund_purchase_now",map);
                    getPresenter().requestRecharge(null, fundBean.getProdcode(), fundBean.getProdname());
                }
            });
            tvTitle.setText(fundBean.getProdname());
            tvIncome.setText(StringUtil.toNonNullString(context, R.string.string_percent_4, fundBean.getLatestweeklyyield()));
            // Only a flag of exactly "1" shows the explanation; for any other value it is hidden
            // and the page gets 20dp of top padding.
            if ("1".equals(fundBean.getStructuredflag())) {
                // 结构性基金
                tvExplain.setVisibility(View.VISIBLE);
            } else {
                // 普通基金
                tvExplain.setVisibility(View.GONE);
                pageView.setPadding(0, DensityUtil.dp2px(WalletIntroduceHomeActivity.this, 20.0F),0,0);
            }

            // 格式化"结构性"基金说明展示
            String subLevelIncome = StringUtil.toNonNullString(context, R.string.string_percent_4, fundBean.getSubLevelIncome());
            String subLevelName = fundBean.getSubLevelProdName();
            // The explanation text is built for every fund, even when it is hidden; its link opens
            // the detail page of the sub-level fund.
            String tvExplainFormat = StringUtil.format(context, R.string.structured_fund_explain, subLevelIncome, subLevelName);
            ViewUtil.setHtmlText(tvExplain, tvExplainFormat, new URLSpanWrapper.OnClickListener() {
                @Override
                public void onClick(View widget, String url) {
                    HashMap<String,String> map = new HashMap<String, String>();
                    map.put("fundCode",fundBean.getSublevelprodcode());
                    ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,"yyb_fund_view_grade_B_fund",map);
                    context.startActivity(FundDetailActivity.newIntent(context, fundBean.getSublevelprodcode(), false,false));
                }
            });

            return pageView;
        }

        /**
         * Clears the flow layout before adding, so a reused page ends with exactly three tags: the
         * fund's day count and two fixed labels.
         */
        private void addTags(Context context, FlowLayout flTag,WalletOrderedFundBean fundBean) {
            flTag.removeAllViews();
            View viewOne = View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            View viewTwo = View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            View viewThree = View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            TextView textViewOne = viewOne.findViewById(R.id.tv_tag);
            TextView textViewTwo = viewTwo.findViewById(R.id.tv_tag);
            TextView textViewThree = viewThree.findViewById(R.id.tv_tag);
            textViewOne.setText(StringUtil.format(context,R.string.days_of_account_received,fundBean.getFunddaten()));
            textViewTwo.setText(R.string.one_hundred_purchase);
            textViewThree.setText(R.string.zero_poundage);

            flTag.addView(viewOne);
            flTag.addView(viewTwo);
            flTag.addView(viewThree);

        }
    }
}
