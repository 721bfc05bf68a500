/*
 * Shows the wallet landing screen for users who cannot use the wallet yet. onCreate reads the
 * remindRecharge flag, sets up the toolbar and the action button label, and then asks the
 * presenter to load data. setupView fills in the minimum purchase text and builds a tabbed pager
 * with one yield chart per fund. The single action container either requests a recharge, opens
 * identity verification for a logged-in user, or runs login and, on success, switches to
 * WalletHomeActivity. An OpenAccountEvent from EventBus also switches to WalletHomeActivity and
 * closes this screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.event.OpenAccountEvent;
import com.lormevio.fund.lib_dependence.gui.activity.account.open.OpenAccountIDIdentifyActivity;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.WalletHomeNoLoginContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.wallet.WalletHomeNoLoginPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.navigator.ActivityResult;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;
import com.zq.widget.linechart.LineChartView;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletHomeNoLoginActivity extends PresenterActivity<WalletHomeNoLoginContract.View, WalletHomeNoLoginContract.Presenter> implements WalletHomeNoLoginContract.View {

    /**
     * Request code checked in onActivityResult; a matching result of RESULT_OK closes this screen.
     */
    private static final int REQUEST_CODE_LOGIN = 0;

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;
    @BindView(R.id.tv_min_buy_money)
    TextView tvMinBuyMoney;
    @BindView(R.id.iv_home_page_header_bg)
    ImageView ivHomePageHeaderBg;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_button_text)
    TextView tvButtonText;

    /**
     * Chooses between the recharge flow and the login/open-account flow, both for the button label
     * and for the click handling.
     */
    @InstanceState
    private boolean remindRecharge;

    /**
     * CLEAR_TOP brings an existing instance in the task forward and removes the activities above
     * it, instead of stacking a second copy. The extra key must match the one read in onCreate.
     */
    public static Intent newIntent(Context context, boolean remindRecharge) {
        Intent intent = new Intent(context, WalletHomeNoLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("remindRecharge",remindRecharge);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_home_no_login);
        // Registered here and unregistered in onDestroy, so account-open events reach this screen
        // for its whole lifetime.
        EventBus.getDefault().register(this);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // A null bundle means a fresh start, so the flag comes from the intent. On recreation the
        // intent is not read again, and the field keeps the value restored for it.
        if(savedInstanceState==null){
            remindRecharge=getIntent().getBooleanExtra("remindRecharge",false);
        }
        // initView runs before loadData, so the toolbar and button label are ready before any
        // loaded data is shown.
        initView();
        getPresenter().loadData();
    }

    private void initView() {
        // The super call still finishes the activity on back navigation; the override only adds a
        // statistics event.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(WalletHomeNoLoginActivity.this, "yyb_home_not_login_back");
            }
        });
        titleBar.setAppTitle(getString(R.string.youyubao));

        StatusBarUtil.setPaddingSmart(this, titleBar);
        StatusBarUtil.setDarkStatusBar(this);
        ViewUtil.setHomePageBgHeight(ivHomePageHeaderBg, 256);
        // The label matches the branch taken in onViewClicked: recharge when remindRecharge is
        // true, login otherwise.
        if(remindRecharge){
            tvButtonText.setText(R.string.recharge_once);
        }else {
            tvButtonText.setText(R.string.login_and_experience);
        }
    }

    @NonNull
    @Override
    public WalletHomeNoLoginContract.Presenter onCreatePresenter() {
        return new WalletHomeNoLoginPresenter();
    }

    /**
     * Opening an account replaces this screen with the full wallet home. MAIN delivery keeps
     * startActivity and finish on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAccountOpenEvent(OpenAccountEvent event) {
        startActivity(WalletHomeActivity.newIntent(this));
        finish();
    }

    @OnClick(R.id.ll_container)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_container) {
            // Three outcomes: a recharge request when remindRecharge is set, identity verification
            // when already logged in, and otherwise login first.
            if(remindRecharge){
                getPresenter().requestRecharge(null);
            }else {
               if(BaseApplication.get().isLogin()){
                   startActivity(OpenAccountIDIdentifyActivity.newIntent(this, false));
               }else {
                   // The login result arrives through the navigator's observable. Only RESULT_OK
                   // moves on to the wallet home and closes this screen; any other result leaves
                   // it open.
                   navigator().navigateToLoginActivity().subscribe(new BaseObserver<ActivityResult>(){

                       @Override
                       public void onNext(ActivityResult result) {
                           super.onNext(result);
                           if (result.getResultCode() == RESULT_OK) {
                               navigator().startActivity(WalletHomeActivity.newIntent(WalletHomeNoLoginActivity.this));
                               finish();
                           }
                       }
                   });
                   // Logged when the login screen is requested, not when login succeeds.
                   ApiFactory.getStatisticsApi().onEvent(this, "yyb_home_not_login_to_login");
               }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled here; every other result is left to the
        // superclass call above.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void setupView(WalletHomeNoLoginContract.Data data) {

        // The minimum entrust amount from the wallet arguments is converted by FundTradeUtil into
        // the displayed minimum recharge before formatting.
        BigDecimal minentrust = data.getWalletArgsBean().getMinentrust();

        tvMinBuyMoney.setText(StringUtil.format(this, R.string.min_buy_money_wallet, FundTradeUtil.computeYouyubaoMinRechargeMoney(minentrust)));

        // Each call builds a fresh adapter and IndicatorViewPager over the same two views, so
        // loading again replaces all pages.
        Adapter adapter = new Adapter(data.getFundDetailChartBeans(),data.getLatestWeeklyYieldInfoBeans());
        IndicatorViewPager viewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        viewPager.setAdapter(adapter);
    }

    /**
     * Supplies the indicator pager with one tab and one page per chart bean. Both lists are read
     * at the same index, so the yield list needs an entry for every chart.
     */
    class Adapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
        private List<FundDetailChartBean> fundDetailChartBeans;
        private List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans;

        public Adapter(List<FundDetailChartBean> fundDetailChartBeans, List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans) {
            this.fundDetailChartBeans = fundDetailChartBeans;
            this.latestWeeklyYieldInfoBeans = latestWeeklyYieldInfoBeans;
        }

        @Override
        public int getCount() {
            // A null chart list gives zero tabs and zero pages.
            return fundDetailChartBeans == null ? 0 : fundDetailChartBeans.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view as is, since tabs carry no per-position data.
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_wallet_fund, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(final int position, View convertView, ViewGroup container) {
            Context context = container.getContext();
            IViewHolder holder;
            // A new page view gets an IViewHolder stored in its tag, and a recycled view reads it
            // back, so a page is only set up once.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_youyubao_fund_income, container, false);
                holder = RVViewHolder.create(convertView);
                convertView.setTag(holder);
            } else {
                holder = (IViewHolder) convertView.getTag();
            }
            // The position pairs the chart bean with the yield bean; for example, position 1 shows
            // the second chart alongside the second yield entry.
            final FundDetailChartBean bean = fundDetailChartBeans.get(position);
            final LatestWeeklyYieldInfoBean latestWeeklyYieldInfoBean = latestWeeklyYieldInfoBeans.get(position);

            holder.setText(R.id.tv_seven_day_year_income, StringUtil.toNonNullString(context, R.string.string_percent_4, latestWeeklyYieldInfoBean.getLatestweeklyyield()));
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_date), StringUtil.toNonNullString(context, R.string.date_seven_day_year_income, StringUtil.toNonNullString(context, DateUtil.toMonthDay(latestWeeklyYieldInfoBean.getTradingday()))));

            LineChartView lineChartView = (LineChartView) holder.getView(R.id.m_line_chart_view);
            // The Y axis comes from the bean's y coordinates, the X axis from the bean itself, and
            // the single line from its coordinate data, wrapped in a list because the chart takes
            // a list of lines.
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(bean.getyCoordinate()));
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(bean, 0.05f));
            lineChartView.setLineList(ListUtil.toList(ChartViewUtil.makeYouyubaoLine(context, bean.getCoordinateData())));

            holder.setText(R.id.tv_fund_name, StringUtil.toNonNullString(context, latestWeeklyYieldInfoBean.getProdname()));
            // Listeners are set on every bind, so a recycled page always opens the product of its
            // current position; the 0 is passed to the presenter unchanged.
            holder.setOnClickListener(R.id.tv_fund_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().requestNavigateToProductDetail(latestWeeklyYieldInfoBean.getProdcode(),0);
                }
            });

            // Tapping the date opens a dialog explaining the seven-day yield figure shown above
            // it.
            holder.setOnClickListener(R.id.tv_date, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
                    params.setTitle(getResources().getString(R.string.seven_day_year_income));
                    params.setContent(getResources().getString(R.string.seven_day_year_income_desc));
                    params.setButtonText(getResources().getString(R.string.known));
                    params.setContentGravity(Gravity.CENTER_HORIZONTAL);
                    params.setButtonTextColorRes(R.color.brownGolden);
                    showSimpleAlertDialog(params);
                }
            });

            return convertView;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }
}
