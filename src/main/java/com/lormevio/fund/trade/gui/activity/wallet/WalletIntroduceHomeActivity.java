/*
 * Introduces the wallet product. It shows either the user's wallet assets or a login prompt, a
 * paged set of featured funds, an income calculator driven by a ruler and an amount field, and a
 * list of common questions. onCreate builds the views first and then asks the presenter to load
 * data; the contract's view methods below fill the screen from the results. The three-month yield
 * of the fund on the selected page is held in mThreeMonthYield, and onRechargeMoneyChange combines
 * it with the entered amount to show an estimated income. Clicks are reported to the statistics
 * API and routed to login, a web page or the presenter's navigation requests.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.ProblemItemBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundDetailActivity;
import com.lormevio.fund.trade.gui.contract.wallet.WalletIntroduceHomeContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.WalletIntroduceHomePresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.navigator.ActivityResult;
import com.lormevio.fund.trade.widget.span.URLSpanWrapper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.widget.flowyout.FlowLayout;
import com.zq.widget.rulerview.RulerView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;

public class WalletIntroduceHomeActivity extends PresenterActivity<WalletIntroduceHomeContract.View, WalletIntroduceHomeContract.Presenter>
        implements WalletIntroduceHomeContract.View {

    @BindView(R.id.ll_wallet_assets)
    LinearLayout mLlWalletAssets;
    @BindView(R.id.fiv_wallet_funds)
    FixedIndicatorView mFivWalletFunds;
    @BindView(R.id.vp_wallet_funds)
    ViewPager mVpWalletFunds;
    @BindView(R.id.tv_wallet_total_asset) TextView mTvWalletTotalAsset;
    @BindView(R.id.tv_income_day) TextView mTvIncomeDay;
    @BindView(R.id.tv_yesterday_income) TextView mTvYesterdayIncome;
    @BindView(R.id.title_bar) AppToolbar mTitleBar;
    @BindView(R.id.tv_login_to_see_asset) TextView mTvLoginToSeeAsset;
    @BindView(R.id.iv_home_page_header_bg) ImageView mIvHomePageHeaderBg;
    @BindView(R.id.rl_container) FrameLayout mRlContainer;
    @BindView(R.id.et_recharge_money) EditText mEtRechargeMoney;
    @BindView(R.id.rv_wallet) RulerView mRvWallet;
    @BindView(R.id.tv_purchase_remind) TextView mTvPurchaseRemind;
    @BindView(R.id.tv_recently_three_month_income) TextView mTvRecentlyThreeMonthIncome;
    @BindView(R.id.ll_problem_container) LinearLayout mLlProblemContainer;

    /**
     * 三个月业绩表现
     */
    private BigDecimal mThreeMonthYield;

    public static Intent newIntent(Context context) {
        return new Intent(context, WalletIntroduceHomeActivity.class);
    }

    @NonNull
    @Override
    public WalletIntroduceHomeContract.Presenter onCreatePresenter() {
        return new WalletIntroduceHomePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_introduce_home);
        ButterKnife.bind(this);
        initViews();
        // Views are set up before loading starts, so any result arriving later finds the bound
        // views ready to fill.
        getPresenter().loadData();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        setUpHeadViews();
        setUpRuler();
        setUpBottomView();
    }

    /**
     * 设置底部view
     */
    private void setUpBottomView() {
        // Login state is read once here. After a successful login through login(), the same
        // visibility switch is made there instead.
        if(!FundTradeApp.get().isLogin()){
            mTvLoginToSeeAsset.setVisibility(View.VISIBLE);
            mLlWalletAssets.setVisibility(View.GONE);
        }else {
            mTvLoginToSeeAsset.setVisibility(View.GONE);
            mLlWalletAssets.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置尺度
     */
    private void setUpRuler() {
        // The ruler spans 100 to 200000 and starts at 10000, the same value written into the
        // amount field below.
        mRvWallet.setMinIndicateValue(100);
        mRvWallet.setMaxValue(200000);
        // scrollToValue is posted to the view's message queue, so it runs after the current work,
        // by which point the ruler has normally been laid out.
        mRvWallet.post(new Runnable() {
            @Override
            public void run() {
                mRvWallet.scrollToValue(10000);
            }
        });
        mEtRechargeMoney.setText(String.valueOf(new BigDecimal(10000)));
        mRvWallet.setOnIndicateValueChangeListener(new RulerView.
                OnIndicateValueChangeListener() {
            @Override
            public void onIndicateValueChange(int indicateValue) {
                String s = String.valueOf(new BigDecimal(indicateValue));
                // This setText also fires the text watcher added below, and the cursor is moved to
                // the end so further typing appends to the value.
                mEtRechargeMoney.setText(s);
                mEtRechargeMoney.setSelection(mEtRechargeMoney.getText().length());
                onRechargeMoneyChange();
                ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,
                        "yyb_calculate_income_drag_income_ruler");
            }
        });
        mEtRechargeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this, "yyb_calculate_income_input_amount_of_money");
            }
        });
        // Any edit to the amount field, typed or set from the ruler, recomputes the estimated
        // income.
        mEtRechargeMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onRechargeMoneyChange();
            }
        });
    }

    /**
     * 充值金额改变
     */
    private void onRechargeMoneyChange() {
        // A true result from ViewUtil.formatEditMoney ends the update here, so no income is
        // recomputed for that text.
        if (ViewUtil.formatEditMoney(mEtRechargeMoney)) {
            return;
        }
        String counts = mEtRechargeMoney.getText().toString();
        // An empty field counts as 0, so the estimate shows zero rather than failing to parse.
        String numbers = TextUtils.isEmpty(counts) ? String.valueOf(0) : counts;
        BigDecimal number = new BigDecimal(numbers);
        // Before any fund data arrives the yield is null; it is replaced with zero, so the
        // estimate is 0 until setUpWalletFundsData supplies a real yield.
        if (mThreeMonthYield == null) {
            mThreeMonthYield = new BigDecimal(0);
        }
        // Income is yield times amount divided by 100, so the yield is read as a percentage. The
        // division keeps the scale of the product and truncates: yield 1.2345 and amount 333 give
        // 411.0885, then 4.110885, shown as 4.1108. Yield 1.25 and amount 10000 give 125.00.
        BigDecimal incomeToday = mThreeMonthYield.multiply(number).divide(new
                BigDecimal(100), RoundingMode.DOWN);
        String chooseRechargeMoneyTips = FundTradeUtil.getChooseRechargeMoneyTips(WalletIntroduceHomeActivity.this,
                incomeToday);
        // The same computed income feeds both the purchase tip and the formatted income figure.
        mTvPurchaseRemind.setText(chooseRechargeMoneyTips);
        mTvRecentlyThreeMonthIncome.setText(StringUtil.toNonNullString(WalletIntroduceHomeActivity.this,
                R.string.string_float_2, incomeToday));
    }

    /**
     * 设置头部数据
     */
    private void setUpHeadViews() {
        //设置标题
        mTitleBar.setAppTitle(getString(R.string.youyubao));
        // The toolbar also acts as the support action bar; its navigation button closes the
        // screen.
        setSupportActionBar(mTitleBar);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        StatusBarUtil.setPaddingSmart(this, mTitleBar);
        StatusBarUtil.setDarkStatusBar(this);
        //设置背景
        mTitleBar.setBackgroundResource(R.drawable.ybhome_dhl);
        ViewUtil.setHomePageBgHeight(mIvHomePageHeaderBg,256);
        ViewUtil.setHomePageBgHeight(mRlContainer,281);
    }

    /**
     * 处理点击事件
     */
    @OnClick({R.id.ll_wallet_assets, R.id.tv_login_to_see_asset, R.id.tv_three_month_income, R.id.tv_view_more})
    public void onViewClicked(View view) {
        // Each branch handles one of the four ids in the annotation, and the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_view_more:
                //查看更多
                startActivity(WebViewActivity.newIntent(this, Uri.parse(UrlUtil.getYouyubaoProblemUrl()),
                        getString(R.string.common_problem), false));
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_common_problem_view_more");
                break;
            case R.id.tv_three_month_income:
                // The dialog has no title and only shows the calculation explanation text.
                showSimpleAlertDialog(null, getString(R.string.three_month_income_calculate_explain));
                break;
            case R.id.tv_login_to_see_asset:
                //登录查看我的资产
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_introduce_page_login_now");
                login();
                break;
            case R.id.ll_wallet_assets:
                //跳转到页面
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_introduce_page_view_asset_click");
                // The activity does not decide where to go; the presenter handles the navigation
                // request.
                getPresenter().requestNavigateToYouyubao(false);
                break;
            default:
                break;

        }
    }

    /**
     * 登陆
     */
    private void login() {
        // Only an OK result from the login screen switches the bottom area to the assets block and
        // reloads assets. A cancelled login leaves the prompt visible.
        navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>() {
            @Override
            public void onNext(@NonNull ActivityResult activityResult) {
                super.onNext(activityResult);
                if(!activityResult.checkResultOk()){
                    return;
                }
                mTvLoginToSeeAsset.setVisibility(View.GONE);
                mLlWalletAssets.setVisibility(View.VISIBLE);
                getPresenter().loadAssetsData();
            }
        });
    }

    @Override
    public boolean isAccountOpen() {
        return FundTradeApp.get().isAccountOpen();
    }

    @Override
    public void setUpWalletAssetsData(WalletAssetsBean walletAssetsBean) {
        // Receiving assets implies a logged-in user, so the login prompt is hidden even if
        // initViews showed it.
        mTvLoginToSeeAsset.setVisibility(View.GONE);
        mLlWalletAssets.setVisibility(View.VISIBLE);
        BigDecimal coinpursefundasset = walletAssetsBean.getCoinpursefundasset();
        mTvWalletTotalAsset.setText(StringUtil.toNonNullString(this, R.string.string_float_2,
                coinpursefundasset));
        // The flag "1" selects the today-income label; any other value, including null, selects
        // the yesterday label.
        mTvIncomeDay.setText("1".equals(walletAssetsBean.getCoinpurseearningdatelatest()) ?
                R.string.today_income_yuan : R.string.yesterday_income_yuan);
        ViewUtil.setFundGrowthText(mTvYesterdayIncome,
                walletAssetsBean.getCoinpursedailyearning(),"+", R.string.string_float_2, false);
    }

    @Override
    public void setUoNotOpenAccountView() {
        // For a user without an open account, the assets block is shown with zero placeholders.
        // mTvIncomeDay keeps whatever label it had.
        mTvLoginToSeeAsset.setVisibility(View.GONE);
        mLlWalletAssets.setVisibility(View.VISIBLE);
        mTvWalletTotalAsset.setText(R.string.default_zero_money_value);
        mTvYesterdayIncome.setText(R.string.default_zero_money_value);
    }

    @Override
    public void setUpNotLoginView() {
        // This matches the logged-out branch of setUpBottomView.
        mTvLoginToSeeAsset.setVisibility(View.VISIBLE);
        mLlWalletAssets.setVisibility(View.GONE);
    }

    @Override
    public void setUpWalletFundsData(final List<WalletOrderedFundBean> fundBeans) {
        // Each call builds a new adapter and indicator pager over the given list.
        WalletIntroFundsAdapter walletFundAdapter=new WalletIntroFundsAdapter(fundBeans);
        IndicatorViewPager indicatorViewPager=new IndicatorViewPager(mFivWalletFunds,mVpWalletFunds);
        indicatorViewPager.setAdapter(walletFundAdapter);
        // The list must be non-empty, since get(0) throws on an empty one. The first fund seeds
        // the calculator because page 0 shows it initially.
        mThreeMonthYield = fundBeans.get(0).getThreemonthyield();
        onRechargeMoneyChange();
        mVpWalletFunds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside the list are ignored, leaving the previous yield in place.
                if(position<0||position>=fundBeans.size()){
                    return;
                }
                // Switching pages swaps in that fund's yield and refreshes the estimate for the
                // amount already entered.
                mThreeMonthYield = fundBeans.get(position).getThreemonthyield();
                onRechargeMoneyChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUpCommonProblemData(List<ProblemItemBean> cmqtList) {
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        mLlProblemContainer.removeAllViews();
        for (ProblemItemBean problemItemBean : cmqtList) {
            // Each question gets its own inflated row holding its name and answer; an empty list
            // leaves the container empty.
            View view=View.inflate(this, R.layout.item_yyb_common_problem, null);
            TextView tvProblemTitle=(TextView) view.findViewById(R.id.tv_problem_title);
            TextView tvProblemContent=(TextView) view.findViewById(R.id.tv_problem_content);
            tvProblemTitle.setText(problemItemBean.getName());
            tvProblemContent.setText(problemItemBean.getAnswer());
            mLlProblemContainer.addView(view);
        }
    }

    @Override
    protected boolean useTransparentStatusBar() {
        // true lets the header background extend under the status bar, matching the padding
        // applied to the toolbar in setUpHeadViews.
        return true;
    }

    /**
     * 钱袋精选基金的adpter
     */
    class WalletIntroFundsAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        /**
         * Keeps the list it is given, the same list the page listener indexes, so page positions
         * map to the same funds.
         */
        private List<WalletOrderedFundBean> mFundBeans;

        public WalletIntroFundsAdapter(List<WalletOrderedFundBean> fundBeans) {
            mFundBeans = fundBeans;
        }

        @Override
        public int getCount() {
            return mFundBeans.size();
        }

        @Override
        public View getViewForTab(int i, View view, ViewGroup viewGroup) {
            // A recycled tab view is returned as is. Tabs hold no per-fund data, so nothing needs
            // rebinding.
            if (view == null) {
                view= LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.tab_wallet_fund,viewGroup,false);
            }
            return view;
        }

        @Override
        public View getViewForPage(int position, View view, ViewGroup viewGroup) {
            final Context context = viewGroup.getContext();
            // Page views may be reused, so every field below is set again for the fund at this
            // position.
            if(view == null){
                    view = LayoutInflater.from(context).
                            inflate(R.layout.item_wallet_intro_funds, viewGroup,false);
            }
            final WalletOrderedFundBean fundBean = mFundBeans.get(position);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            FlowLayout flTag = (FlowLayout) view.findViewById(R.id.fl_tag);
            // addTags clears the tag layout first, so a reused page does not collect duplicate
            // tags.
            addTags(context,flTag,fundBean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping anywhere on the page asks the presenter to open this fund's detail.
                    getPresenter().requestNavigateToProductDetail(fundBean.getProdcode(), 0);
                }
            });
            TextView tvIncome = (TextView) view.findViewById(R.id.tv_income);
            TextView tvExplain = (TextView) view.findViewById(R.id.tv_explain);
            ImageView ivRecharge = (ImageView) view.findViewById(R.id.iv_recharge);
            // A disabled view does not deliver clicks, so the buy button below responds only for
            // funds that allow purchase.
            ivRecharge.setEnabled(fundBean.isAllowPurchase());
            ivRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("fundCode", fundBean.getProdcode());
                    ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,
                            "yyb_fund_purchase_now",map);
                    // The purchase event is logged with the fund code before the presenter handles
                    // the recharge request.
                    getPresenter().requestRecharge(null, fundBean.getProdcode(), fundBean.getProdname());
                }
            });
            tvTitle.setText(fundBean.getProdname());
            tvIncome.setText(StringUtil.toNonNullString(context, R.string.string_percent_4,
                    fundBean.getLatestweeklyyield()));
            // Only funds flagged "1" show the structured-fund explanation. Other funds hide it and
            // get 20dp of top padding on the page instead.
            if("1".equals(fundBean.getStructuredflag())){
                tvExplain.setVisibility(View.VISIBLE);
            }else {
                tvExplain.setVisibility(View.GONE);
                view.setPadding(0, DensityUtil.dp2px(WalletIntroduceHomeActivity.this,20),0,0);
            }
            // The explanation combines the sub-level fund's income, formatted as a four-place
            // percentage, with its name. It is built even when the view is hidden.
            String content=StringUtil.format(context, R.string.structured_fund_explain,
                    StringUtil.toNonNullString(context, R.string.string_percent_4,
                            fundBean.getSubLevelIncome()),fundBean.getSubLevelProdName());
            // Tapping the link in the explanation logs the event and opens the detail page of the
            // sub-level fund.
            ViewUtil.setHtmlText(tvExplain, content, new URLSpanWrapper.OnClickListener() {
                @Override
                public void onClick(View view, String text) {

                    //查看B级基金
                    HashMap<String,String> map=new HashMap<>();
                    map.put("fundCode",fundBean.getSublevelprodcode());
                    ApiFactory.getStatisticsApi().onEvent(WalletIntroduceHomeActivity.this,
                            "yyb_fund_view_grade_B_fund",map);
                    context.startActivity(FundDetailActivity.newIntent(context,
                            fundBean.getSublevelprodcode(), false, false));
                }
            });
            return view;
        }

        /**
         * 添加标签
         */
        private void addTags(Context context, FlowLayout flTag, WalletOrderedFundBean fundBean) {
            // Every fund gets the same three tags; only the first one carries fund data, the
            // account-received days.
            flTag.removeAllViews();
            View viewTv1= View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            View viewTv2= View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            View viewTv3= View.inflate(context, R.layout.item_wallet_fund_tv_tag, null);
            TextView tv1 = (TextView) viewTv1.findViewById(R.id.tv_tag);
            TextView tv2 = (TextView) viewTv2.findViewById(R.id.tv_tag);
            TextView tv3 = (TextView) viewTv3.findViewById(R.id.tv_tag);
            tv1.setText(StringUtil.format(context, R.string.days_of_account_received,
                    fundBean.getFunddaten()));
            tv2.setText(R.string.one_hundred_purchase);
            tv3.setText(R.string.zero_poundage);
            flTag.addView(viewTv1);
            flTag.addView(viewTv2);
            flTag.addView(viewTv3);
        }


    }
}
