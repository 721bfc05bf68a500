/*
 * Builds the home tab: a refreshable RecyclerView whose header cell (top banners and quick links)
 * is first built from cached home data and rebuilt after each successful refresh, while
 * convertData turns a HomePageBean into an ordered list of section cells. Each section is drawn by
 * one of the DataBinder fields below, and those binders, the two banner listeners and the
 * quick-link callback all send taps through ProtocolHandler with the presenter and then log a
 * statistics event. The toolbar menu carries search and message actions, and
 * updateUnReadMessageView stores a flag that onPrepareOptionsMenu reads to choose the message
 * icon. A scroll listener keeps the header background image and the toolbar's look in step with
 * how far the list has scrolled.
 */
package com.lormevio.fund.trade.gui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.bean.homepage.BannerItemBean;
import com.lormevio.fund.trade.bean.homepage.FixedIncomeBean;
import com.lormevio.fund.trade.bean.homepage.FixedIncomeBeanV2;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.bean.homepage.HotInvestItemBean;
import com.lormevio.fund.trade.bean.homepage.NavigationItemBean;
import com.lormevio.fund.trade.bean.homepage.PicColInfoBean;
import com.lormevio.fund.trade.bean.homepage.TextColInfoBean;
import com.lormevio.fund.trade.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.trade.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeActivity;
import com.lormevio.fund.trade.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.trade.gui.cell.BannerCell;
import com.lormevio.fund.trade.gui.cell.HomePageHeaderCell;
import com.lormevio.fund.trade.gui.contract.home.HomePageContract;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.home.HomePagePresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StatusBarUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppRefreshHeader;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab view for HomePageContract, paired with HomePagePresenter; the base class supplies
 * getAdapter, getRecyclerView, getSwipeRefreshLayout and mActivity, which every binder and
 * listener below relies on.
 */
public class HomeFragment extends AbstractRVFragment<HomePageBean, HomePageContract.View, HomePageContract
        .Presenter>
        implements HomePageContract.View {
    /**
     * Toolbar shadow, made visible by syncHeaderBackgroundPosition only once the list has scrolled
     * away from its top.
     */
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    /**
     * Background behind the header area; syncHeaderBackgroundPosition shifts it by translationY so
     * it moves with the first list item.
     */
    @BindView(R.id.iv_home_page_header_bg)
    View ivHomePageHeaderBg;

    /**
     * Written only by updateUnReadMessageView and read by onPrepareOptionsMenu; it starts false,
     * so the "read" message icon shows until the presenter reports unread messages.
     */
    private boolean hasUnreadMsg;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Builds the presenter that backs this view through HomePageContract.
     */
    @NonNull
    @Override
    protected HomePageContract.Presenter onCreatePresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The avatar upload is requested only for users whose account is open.
        if (FundTradeApp.get().isAccountOpen()) {
            getPresenter().uploadAvatar();
        }
        // Header support is switched on before the cached header cell is added, so the home screen
        // shows stored data before any network result arrives.
        getAdapter().setHeaderEnable(true);
        HomePageBean cache = DataManager.getInstance().getCacheRepo().getHomePageCache();
        // The header cell is built from whatever the cache repo returns here, which may be older
        // than the data a later refresh brings.
        getAdapter().addHeaderCell(makeHeaderCell(cache));

    }

    @Override
    public void onRefreshSuccess(HomePageBean value) {
        super.onRefreshSuccess(value);
        // Clearing first means the header is replaced on each refresh rather than stacked; without
        // it every refresh would add one more header cell.
        getAdapter().clearHeaderCell();
        getAdapter().addHeaderCell(makeHeaderCell(value));
    }

    /**
     * Converts the bean into cells in a fixed order: wallet, new fixed-income carousel, old
     * fixed-income carousel, hot-invest items, bottom banner, then the tips footer. A section is
     * skipped only when its value is null; a non-null but empty list still gets its title and
     * divider cells.
     */
    @Override
    public List<Cell> convertData(HomePageBean value) {
        List<Cell> cells = new ArrayList<>();

        // The wallet card is followed by a divider cell that carries an empty string and no
        // binder, so it has nothing to bind.
        if (value.getWallet() != null) {
            cells.add(MultiCell.convert(
                    R.layout.cell_home_youyubao,
                    value.getWallet(),
                    walletDataBinder));
            cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        }
        List<FixedIncomeBeanV2> fixedInComeList2 = value.getFixedIncomes2();
        if (fixedInComeList2 != null) {
            // The title cell's data is a drawable id, which moduleTitleDataBinder sets as the
            // section icon.
            cells.add(MultiCell.convert(
                    R.layout.cell_home_module_title,
                    R.drawable.home_icon_tittle_gushoulicai,
                    moduleTitleDataBinder));
            // The whole list goes into one cell; fixedIncomeProductDataBinder shows it as a
            // horizontal inner list.
            cells.add(MultiCell.convert(
                    R.layout.cell_fixed_income_products,
                    fixedInComeList2,
                    fixedIncomeProductDataBinder));
            cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        }
        // 兼容老的首页理财数据
        List<FixedIncomeBean> financialManages = value.getFixedIncomes();

        if (financialManages != null) {
            cells.add(MultiCell.convert(
                    R.layout.cell_home_module_title,
                    R.drawable.home_icon_tittle_gushoulicai,
                    moduleTitleDataBinder));
            cells.add(MultiCell.convert(
                    R.layout.cell_fixed_income_products,
                    financialManages,
                    oldFixedIncomeProductDataBinder));
            cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        }

        List<HotInvestItemBean> hotInvestnmentList = value.getFixProdMarketings();
        // For n hot-invest items this section adds 1 title cell, 2n cells from makeHotInvestList
        // and 1 closing divider; for example 3 items give 8 cells.
        if (hotInvestnmentList != null) {
            cells.add(MultiCell.convert(
                    R.layout.cell_home_module_title,
                    R.drawable.home_icon_tittle_rediantouzi,
                    moduleTitleDataBinder));

            cells.addAll(makeHotInvestList(hotInvestnmentList));
            cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
        }

        List<BannerItemBean> bottomBanner = value.getBottomBanners();
        if (bottomBanner != null) {
            cells.add(makeBottomBannerCell(R.layout.cell_banner_bottom, bottomBanner));
        }
        // The footer is always added last, so even a bean with every section null yields a
        // one-cell list.
        cells.add(
                MultiCell.convert(
                        R.layout.cell_home_bottom,
                        getResources().getString(R.string.home_tips2),
                        bottomDataBinder));

        return cells;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflating before calling super puts the home menu items into the menu that
        // onPrepareOptionsMenu later adjusts.
        inflater.inflate(R.menu.menu_home_tab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items open their screen first and then log the event; any other item id is
        // left to super, whose return value is passed back in every case.
        switch (item.getItemId()) {
            case R.id.menu_search: {
                startActivity(SearchActivity.newIntent(mActivity));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "home_search");
            }
            break;
            case R.id.menu_message: {
                startActivity(MessageBoxActivity.newIntent(mActivity));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "home_message");
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The icon depends only on hasUnreadMsg, so a new icon appears only after the options menu
        // is prepared again, which updateUnReadMessageView triggers.
        if (hasUnreadMsg) {
            menu.findItem(R.id.menu_message).setIcon(R.drawable.nav_icon_news);
        }
        else {
            menu.findItem(R.id.menu_message).setIcon(R.drawable.nav_icon_news_yidu);
        }
    }

    /**
     * Wraps the bean in a HomePageHeaderCell and attaches the shared top-banner listener plus a
     * quick-function callback that opens the tapped URL through ProtocolHandler and logs its
     * position and link.
     */
    private Cell makeHeaderCell(HomePageBean homePageBean) {
        HomePageHeaderCell topCell = new HomePageHeaderCell(homePageBean);
        topCell.setOnBannerClickListener(topBannerClickListener);
        topCell.setOnQuickFunctionClickListener(new HomePageHeaderCell.OnQuickFunctionClickListener() {
            @Override
            public void onQuickFunctionClick(int pos, String url) {
                ProtocolHandler.handProtocol(
                        url,
                        mActivity,
                        new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                // The statistics map records the link and the zero-based position passed in by the
                // header cell.
                HashMap<String, String> map = new HashMap<>();
                map.put("linkAddress", url);
                map.put("position", String.valueOf(pos));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "home_image_text_navigation", map);
            }
        });

        return topCell;
    }

    /**
     * Builds the bottom banner carousel with the given layout and connects it to
     * bottomBannerClickListener, which logs under its own event name.
     */
    private Cell makeBottomBannerCell(int layoutId, List<BannerItemBean> bannerItemBeanList) {
        BannerCell cell = new BannerCell(layoutId, bannerItemBeanList);
        cell.setOnBannerClickListener(bottomBannerClickListener);
        return cell;
    }

    /**
     * Returns two cells per item, a divider line and then the item, in input order; for 2 items
     * that is divider, item, divider, item, and an empty list returns an empty list.
     */
    private List<Cell> makeHotInvestList(List<HotInvestItemBean> list) {
        List<Cell> cellList = new ArrayList<>();
        for (HotInvestItemBean bean : list) {
            cellList.add(MultiCell.convert(R.layout.divider_line, "", null));
            cellList.add(MultiCell.convert(R.layout.cell_home_hotspot_invwsting, bean, hotInvestDataBinder));
        }
        return cellList;
    }

    /**
     * Returns the picture column list of the first entry whose navigation type is "1"; for entries
     * typed "0", "1", "1" it returns the second entry's list. A null or empty input, or no match,
     * returns null, and "1".equals also treats a null type as no match.
     */
    public static List<PicColInfoBean> getPicColInfoBeans(List<NavigationItemBean> navigateList) {
        if (navigateList != null && !navigateList.isEmpty()) {
            for (NavigationItemBean navigationItemBean : navigateList) {
                if ("1".equals(navigationItemBean.getNavigationtype())) {
                    return navigationItemBean.getPicColInfos();
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frament_home;
    }

    /**
     * Clearing before inflating is needed because Toolbar.inflateMenu adds items to the menu
     * already present; without the clear, each resume would duplicate the search and message
     * items.
     */
    @Override
    public void onResume() {
        super.onResume();
        titleBar.getMenu().clear();
        titleBar.inflateMenu(R.menu.menu_home_tab);
    }

    /**
     * Sets up the toolbar as the action bar, pads the list so content starts below the toolbar and
     * ends above the bottom bar, styles and places the refresh header, and registers the scroll
     * listener that drives syncHeaderBackgroundPosition.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Without this the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected callbacks are not invoked.
        setHasOptionsMenu(true);
        titleBar.getMenu().clear();
        titleBar.inflateMenu(R.menu.menu_home_tab);
        mActivity.setSupportActionBar(titleBar);
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setLogo(R.drawable.logo_text);
        // Only the left content inset changes; the right inset is read back from the toolbar so it
        // stays as it was.
        titleBar.setContentInsetsAbsolute(getResources().getDimensionPixelSize(R.dimen.home_left_padding), titleBar
                .getContentInsetRight());
        titleBar.setNavigationIcon(null);
        // With clipToPadding off, items still draw inside the top and bottom padding, so rows
        // scroll under the toolbar and bottom bar instead of being cut off at the padding edge.
        getRecyclerView().setClipToPadding(false);
        getRecyclerView().setPadding(0,
                getResources().getDimensionPixelSize(R.dimen.toolbar_min_height_home_page), 0,
                getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
        StatusBarUtil.setPaddingSmart(mActivity, getRecyclerView());
        StatusBarUtil.setPaddingSmart(mActivity, titleBar);
        StatusBarUtil.setPaddingSmart(mActivity, ivShadow);
        // The header is cast to AppRefreshHeader, so the refresh layout must use that header type;
        // a null header skips all of the styling below.
        AppRefreshHeader header = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
        if (header != null) {
            header.setTextColor(ContextCompat.getColor(mActivity, R.color.home_page_refresh_text_color));
            header.setProgressDrawableColor(ContextCompat.getColor(mActivity, R.color
                    .home_page_refresh_text_color));
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
            // The top margin equals the toolbar height plus the top banner margin, placing the
            // pull indicator under the toolbar; StatusBarUtil.setMargin then adjusts that margin.
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_min_height_home_page) +
                    getResources().getDimensionPixelSize(R.dimen.top_banner_top_margin);
            StatusBarUtil.setMargin(mActivity, header);
            header.setSpinnerStyle(SpinnerStyle.FixedBehind);
        }
        ViewUtil.setHomePageBgHeight(ivHomePageHeaderBg, 320);
        // Every scroll event, in either direction, re-runs syncHeaderBackgroundPosition so the
        // background and toolbar follow the list.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                syncHeaderBackgroundPosition();
            }
        });
    }

    /**
     * Moves the header background with the first item and switches the toolbar between transparent
     * and filled. The list counts as "on top" only when item 0 is visible and its top edge is at
     * or below the list's top padding.
     */
    private void syncHeaderBackgroundPosition() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }

        boolean isRecyclerViewOnTop = false;
        // The cast requires the list to use a LinearLayoutManager; any other manager would throw
        // here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // When item 0 is off screen the background keeps its last translation and
        // isRecyclerViewOnTop stays false, so the toolbar stays filled.
        if (firstVisibleItemPosition == 0) {
            View firstVisibleView = recyclerView.getChildAt(0);
            // The offset is measured from the padded top: with top padding 100 and a child top of
            // 60, top is -40, so the background moves up 40 pixels and the list is not on top; a
            // child top of 100 gives 0, which counts as on top.
            int top = firstVisibleView.getTop() - recyclerView.getPaddingTop();
            ivHomePageHeaderBg.setTranslationY(top);
            isRecyclerViewOnTop = top >= 0;
        }
        // At the top the toolbar is transparent, the shadow hidden and the refresh header visible;
        // once scrolled, the toolbar gets its background drawable, the shadow shows and the
        // refresh header is hidden.
        if (isRecyclerViewOnTop) {
            titleBar.setBackgroundColor(0);
            ivShadow.setVisibility(View.INVISIBLE);
            AppRefreshHeader header = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
            if (header != null) {
                header.setVisibility(View.VISIBLE);
            }
        }
        else {
            titleBar.setBackgroundResource(R.drawable.home_top_bg);
            ivShadow.setVisibility(View.VISIBLE);
            AppRefreshHeader header = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
            if (header != null) {
                header.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Reads the stored time of the last message scan from the cache repo so the presenter can
     * decide whether unread messages exist.
     */
    @Override
    public long getLastMessageScanTime() {
        return DataManager.getInstance().getCacheRepo().getLastMessageScanTime();
    }

    @Override
    public void updateUnReadMessageView(boolean show) {
        // The flag must be set before the menu is invalidated, because the invalidation leads to
        // onPrepareOptionsMenu reading it to choose the icon.
        this.hasUnreadMsg = show;
        mActivity.invalidateOptionsMenu();
    }

    /**
     * Binds the text navigation block: it keeps only entries of navigation type "0" and hands
     * them, with the text navigation item layout and a per-entry binder, to
     * ViewUtil.smartFillViewGroup on the holder's LinearLayout.
     */
    public static DataBinder<List<NavigationItemBean>> navigateDataBinder = new DataBinder<List<NavigationItemBean>>() {

        @Override
        public void bindData(IViewHolder holder, List<NavigationItemBean> data) {

            List<NavigationItemBean> textNavigateList = new ArrayList<>();
            // A null or empty list leaves textNavigateList empty, and that empty list is still
            // passed on rather than skipping the fill call.
            if (!ListUtil.isEmpty(data)) {
                for (NavigationItemBean navigationItemBean : data) {
                    if ("0".equals(navigationItemBean.getNavigationtype())) {
                        textNavigateList.add(navigationItemBean);
                    }
                }
            }

            ViewUtil.smartFillViewGroup((LinearLayout) holder.getView(),
                    textNavigateList,
                    R.layout.item_home_page_text_navigation,
                    new ViewUtil.SmartDataBinder<NavigationItemBean>() {
                        @Override
                        public void onBindData(IViewHolder holder,
                                               @NonNull List<NavigationItemBean> textNavigateList,
                                               int position,
                                               @NonNull NavigationItemBean navigationItemBean) {
                            // The id is captured as final so both click handlers can decide at tap
                            // time which screen to open.
                            final String navigationid = navigationItemBean.getNavigationid();
                            holder.setText(R.id.tv_title, navigationItemBean.getNavigationcolname());
                            holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Context context = v.getContext();
                                    // Id "1" opens the fund rank screen and id "2" the theme fund
                                    // list; a tap on any other id does nothing and logs nothing.
                                    if ("1".equals(navigationid)) {
                                        Intent intent = FundRankActivity.newIntent(context, 1);
                                        context.startActivity(intent);
                                        ApiFactory.getStatisticsApi().onEvent(context, "home_achievement_ranking");
                                    }
                                    else if ("2".equals(navigationid)) {
                                        Intent intent = FundThemeActivity.newIntent(context);
                                        context.startActivity(intent);
                                        ApiFactory.getStatisticsApi().onEvent(context, "home_theme_fund");
                                    }
                                }
                            });
                            // All four title and tip slots are hidden before filling, so a reused
                            // item view keeps no entries from an earlier bind, and a list with
                            // fewer than four entries leaves the rest hidden.
                            resetTextNavigationItems(holder);
                            List<TextColInfoBean> textColInfoList = navigationItemBean.getTextColInfos();
                            if (textColInfoList == null || textColInfoList.isEmpty()) {
                                return;
                            }
                            int count = textColInfoList.size();
                            // Only indices 0 to 3 have views, so entries past the fourth are read
                            // by the loop but never shown.
                            for (int i = 0; i < count; i++) {
                                if (i == 0) {
                                    TextView tv_title = (TextView) holder.getView(R.id.tv_title1);
                                    TextView tv_tips = (TextView) holder.getView(R.id.tv_tips1);
                                    TextColInfoBean textColInfoBean = textColInfoList.get(i);
                                    fillTextNavigationItem(i, tv_title, tv_tips, textColInfoBean, navigationid);
                                }
                                else if (i == 1) {
                                    TextView tv_title = (TextView) holder.getView(R.id.tv_title2);
                                    TextView tv_tips = (TextView) holder.getView(R.id.tv_tips2);
                                    TextColInfoBean textColInfoBean = textColInfoList.get(i);
                                    fillTextNavigationItem(i, tv_title, tv_tips, textColInfoBean, navigationid);
                                }
                                else if (i == 2) {
                                    TextView tv_title = (TextView) holder.getView(R.id.tv_title3);
                                    TextView tv_tips = (TextView) holder.getView(R.id.tv_tips3);
                                    TextColInfoBean textColInfoBean = textColInfoList.get(i);
                                    fillTextNavigationItem(i, tv_title, tv_tips, textColInfoBean, navigationid);
                                }
                                else if (i == 3) {
                                    TextView tv_title = (TextView) holder.getView(R.id.tv_title4);
                                    TextView tv_tips = (TextView) holder.getView(R.id.tv_tips4);
                                    TextColInfoBean textColInfoBean = textColInfoList.get(i);
                                    fillTextNavigationItem(i, tv_title, tv_tips, textColInfoBean, navigationid);
                                }
                            }
                        }

                        // Shows one slot: the title is always made visible, and its click opens
                        // the rank or theme detail screen for this entry depending on the captured
                        // navigation id, logging the slot index and title.
                        private void fillTextNavigationItem(final int pos, TextView tv_title, TextView tv_tips, final
                        TextColInfoBean textColInfoBean, final String navigationid) {
                            tv_title.setVisibility(View.VISIBLE);
                            tv_title.setText(textColInfoBean.getTitle());
                            // TextUtils.isEmpty treats null and "" alike, so a missing description
                            // collapses the tip with GONE, while unfilled slots from the reset
                            // stay INVISIBLE and keep their space.
                            tv_tips.setVisibility(TextUtils.isEmpty(textColInfoBean.getColdescribe()) ? View.GONE :
                                    View.VISIBLE);
                            tv_tips.setText(textColInfoBean.getColdescribe());
                            final Context context = tv_title.getContext();
                            tv_title.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Rank entries pass type 1 plus the entry's navigation type
                                    // and profit stage; theme entries pass only the latter two to
                                    // the detail screen.
                                    if ("1".equals(navigationid)) {
                                        Intent intent = FundRankActivity.newIntent(context,
                                                1,
                                                textColInfoBean.getNavigationtype(),
                                                textColInfoBean.getProfitstage());
                                        context.startActivity(intent);
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("position", String.valueOf(pos));
                                        map.put("title", textColInfoBean.getTitle());
                                        ApiFactory.getStatisticsApi().onEvent(context,
                                                "home_achievement_ranking_item",
                                                map);
                                    }
                                    else if ("2".equals(navigationid)) {
                                        Intent intent = FundThemeDetailActivity.newIntent(context,
                                                textColInfoBean.getNavigationtype(),
                                                textColInfoBean.getProfitstage());
                                        context.startActivity(intent);
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("position", String.valueOf(pos));
                                        map.put("title", textColInfoBean.getTitle());
                                        ApiFactory.getStatisticsApi().onEvent(context,
                                                "home_theme_fund_item",
                                                map);
                                    }
                                }
                            });
                        }

                        // INVISIBLE rather than GONE keeps every slot's space in the layout, so
                        // the filled slots stay in their positions.
                        private void resetTextNavigationItems(IViewHolder holder) {
                            holder.setVisibility(R.id.tv_tips1, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_tips2, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_tips3, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_tips4, View.INVISIBLE);

                            holder.setVisibility(R.id.tv_title1, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title2, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title3, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title4, View.INVISIBLE);
                        }
                    });
        }
    };
    /**
     * Renders the footer tips string as HTML text in the title view.
     */
    DataBinder<String> bottomDataBinder = new DataBinder<String>() {

        @Override
        public void bindData(IViewHolder holder, String data) {
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_title), data);
        }
    };

    /**
     * The bound Integer is the drawable id chosen in convertData for each section title.
     */
    DataBinder<Integer> moduleTitleDataBinder = new DataBinder<Integer>() {
        @Override
        public void bindData(IViewHolder holder, Integer data) {
            holder.setImageResource(R.id.iv_icon, data);
        }
    };

    DataBinder<List<FixedIncomeBeanV2>> fixedIncomeProductDataBinder = new
            DataBinder<List<FixedIncomeBeanV2>>() {
        // A single adapter is created on the first bind and kept by this binder. It is attached,
        // with its layout manager, whenever the bound list does not already hold it. Each bind
        // replaces its data list.
        CellAdapter adapter;

        @Override
        public void bindData(IViewHolder holder, List<FixedIncomeBeanV2> data) {
            Context context = holder.getView().getContext();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.m_recycler_view);
            if (adapter == null) {
                adapter = new CellAdapter(context);
            }
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            // Each FixedIncomeBeanV2 becomes one horizontal item cell drawn by
            // itemFixedIncomeProductDataBinder; a reattach also sets a new horizontal
            // LinearLayoutManager together with the adapter.
            adapter.setDataList(MultiCell.convert2(R.layout.item_fixed_income_product,
                    data,
                    itemFixedIncomeProductDataBinder));
        }
    };

    /**
     * Fills one new-style fixed-income card and makes the whole card open the product URL.
     */
    DataBinder<FixedIncomeBeanV2> itemFixedIncomeProductDataBinder = new DataBinder<FixedIncomeBeanV2>() {
        @Override
        public void bindData(IViewHolder holder, final FixedIncomeBeanV2 data) {
            final RVViewHolder viewHolder = (RVViewHolder) holder;
            final Context context = viewHolder.getView().getContext();
            viewHolder.setText(R.id.tv_title1, data.getPeriod());
            viewHolder.setText(R.id.tv_title2, data.getProdName());
            viewHolder.setText(R.id.tv_income_percent,
                    StringUtil.toNonNullString(context, data.getEarningsRate()));
            viewHolder.setText(R.id.tv_income_desc,
                    data.getEarningsRateDescribe());
            // The position is read from getAdapterPosition when the tap happens, not when binding,
            // so it reflects the card's current place in the horizontal list.
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolHandler.handProtocol(data.getUrl(),
                            context,
                            new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("position", String.valueOf(viewHolder.getAdapterPosition()));
                    map.put("linkAddress", data.getUrl());
                    ApiFactory.getStatisticsApi().onEvent(context,
                            "home_fixed_income_financing",
                            map);
                }
            });
        }
    };

    /**
     * Opens the tapped top banner's link through ProtocolHandler and logs its position, link and
     * picture address under the top banner event.
     */
    BannerCell.OnBannerClickListener topBannerClickListener = new BannerCell.OnBannerClickListener() {
        @Override
        public void onBannerClick(int position, BannerItemBean data) {
            ProtocolHandler.handProtocol(data.getLinkaddress(),
                    mActivity,
                    new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            HashMap<String, String> map = new HashMap<>();
            map.put("position", String.valueOf(position));
            map.put("linkAddress", data.getLinkaddress());
            map.put("pictureAddress", data.getPictureaddress());
            ApiFactory.getStatisticsApi().onEvent(mActivity, "home_top_banner", map);
        }
    };
    /**
     * Same handling as the top banner listener, but logged under the bottom banner event so the
     * two carousels can be told apart.
     */
    BannerCell.OnBannerClickListener bottomBannerClickListener = new BannerCell.OnBannerClickListener() {
        @Override
        public void onBannerClick(int position, BannerItemBean data) {
            ProtocolHandler.handProtocol(data.getLinkaddress(),
                    mActivity,
                    new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            HashMap<String, String> map = new HashMap<>();
            map.put("position", String.valueOf(position));
            map.put("linkAddress", data.getLinkaddress());
            map.put("pictureAddress", data.getPictureaddress());
            ApiFactory.getStatisticsApi().onEvent(mActivity, "home_bottom_banner", map);
        }
    };

    /**
     * Fills the wallet card with subtitle, yield and yield name, and gives it two tap targets: the
     * recharge button and the card body.
     */
    DataBinder<FixedIncomeBean> walletDataBinder = new DataBinder<FixedIncomeBean>() {
        @Override
        public void bindData(IViewHolder holder, final FixedIncomeBean data) {
            final Context context = holder.getView().getContext();
            holder.setText(R.id.tv_desc, data.getSubtitle());

            holder.setText(R.id.tv_income_percent,
                    StringUtil.toNonNullString(context, R.string.string_percent_4,
                            data.getYield()));
            holder.setText(R.id.tv_income_desc, data.getYieldrationame());
            holder.setOnClickListener(R.id.bt_recharge_now, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The recharge button asks the presenter for a recharge with a null argument
                    // and logs the recharge event.
                    getPresenter().requestRecharge(null);
                    ApiFactory.getStatisticsApi().onEvent(context, "home_youyubao_recharge");
                }
            });
            // A tap anywhere else on the card opens the card's link address and logs the card
            // event.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolHandler.handProtocol(data.getLinkaddress(),
                            mActivity,
                            new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    ApiFactory.getStatisticsApi().onEvent(context, "home_youyubao");
                }
            });
        }
    };

    /**
     * Fills one hot-invest row and colours its yield. The row's click logs the adapter position in
     * the home list, which also counts the title and divider cells that come before it.
     */
    DataBinder<HotInvestItemBean> hotInvestDataBinder = new DataBinder<HotInvestItemBean>() {
        @Override
        public void bindData(IViewHolder holder, final HotInvestItemBean data) {
            final RVViewHolder viewHolder = (RVViewHolder) holder;
            final Context context = viewHolder.getView().getContext();

            BigDecimal yield = data.getYield();
            // BigDecimal.compareTo ignores scale, so 0.00 counts as zero: 0.5 is coloured orange2,
            // while 0.00, -0.3 or a null yield take the colour picked by
            // ResourceUtil.getFundGrowthTextColorRes.
            if (yield != null && yield.compareTo(new BigDecimal(0)) > 0) {
                viewHolder.setTextColorRes(R.id.tv_income_percent, R.color.orange2);
            }
            else {
                viewHolder.setTextColorRes(R.id.tv_income_percent, ResourceUtil.getFundGrowthTextColorRes(yield));
            }
            // The yield text is formatted with the two-decimal percent string; a null yield is
            // still passed to StringUtil.toNonNullString.
            viewHolder.setText(R.id.tv_income_percent,
                    StringUtil.toNonNullString(context, R.string.string_percent_2, yield));
            viewHolder.setText(R.id.tv_income_desc, data.getYieldname());
            viewHolder.setText(R.id.tv_title, data.getMaintitle());
            viewHolder.setText(R.id.tv_content, data.getSubtitle());
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolHandler.handProtocol(data.getLinkaddress(),
                            context,
                            new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    HashMap<String, String> map = new HashMap<>();
                    map.put("position", String.valueOf(viewHolder.getAdapterPosition()));
                    map.put("linkAddress", data.getLinkaddress());
                    ApiFactory.getStatisticsApi().onEvent(context, "home_hot_spot_financing", map);
                }
            });
        }
    };

    DataBinder<List<FixedIncomeBean>> oldFixedIncomeProductDataBinder = new
            DataBinder<List<FixedIncomeBean>>() {
        // Same pattern as the new fixed income binder: the adapter is created on the first bind,
        // attached whenever the bound list does not hold it, and its data is replaced each bind.
        CellAdapter adapter;

        @Override
        public void bindData(IViewHolder holder, List<FixedIncomeBean> data) {
            Context context = holder.getView().getContext();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.m_recycler_view);
            if (adapter == null) {
                adapter = new CellAdapter(context);
            }
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            // Old-style beans use their own item layout and oldItemFixedIncomeProductDataBinder,
            // but the same horizontal inner list as the new carousel.
            adapter.setDataList(MultiCell.convert2(R.layout.item_fixed_income_product_old,
                    data,
                    oldItemFixedIncomeProductDataBinder));
        }
    };


    /**
     * Fills one old-style fixed-income card from main title, subtitle, yield and yield name, and
     * makes the whole card open its link address.
     */
    DataBinder<FixedIncomeBean> oldItemFixedIncomeProductDataBinder = new DataBinder<FixedIncomeBean>() {
        @Override
        public void bindData(IViewHolder holder, final FixedIncomeBean data) {
            final RVViewHolder viewHolder = (RVViewHolder) holder;
            final Context context = viewHolder.getView().getContext();
            viewHolder.setText(R.id.tv_title1, data.getMaintitle());
            viewHolder.setText(R.id.tv_title2, data.getSubtitle());
            // This yield goes through StringUtil.format with the two-decimal percent string rather
            // than StringUtil.toNonNullString.
            viewHolder.setText(R.id.tv_income_percent,
                    StringUtil.format(context, R.string.string_percent_2, data.getYield()));
            viewHolder.setText(R.id.tv_income_desc, data.getYieldrationame());
            viewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolHandler.handProtocol(data.getLinkaddress(),
                            context,
                            new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    HashMap<String, String> map = new HashMap<>();
                    // Logs under the same event name as the new fixed-income cards, with the
                    // card's adapter position at tap time and its link.
                    map.put("position", String.valueOf(viewHolder.getAdapterPosition()));
                    map.put("linkAddress", data.getLinkaddress());
                    ApiFactory.getStatisticsApi().onEvent(context, "home_fixed_income_financing", map);
                }
            });
        }
    };

}
