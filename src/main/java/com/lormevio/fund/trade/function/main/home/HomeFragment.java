/*
 * Shows the home page as a scrolling RecyclerView of cells. When the view is created, header cells
 * are built from a cached HomePageEntity; convertData turns a full entity into the ordered list of
 * banner, navigation, product, investment, wealth-watching and footer cells. Each kind of cell has
 * a DataBinder field that fills its views and sends taps either to ProtocolHandler or to a
 * specific activity, logging most taps through the statistics API. The view-contract method
 * updateUnReadMessageView stores an unread flag that picks the toolbar's message icon. A scroll
 * listener keeps the header background and the toolbar's look in step with the list's scroll
 * offset.
 */
package com.lormevio.fund.trade.function.main.home;

import android.content.Context;
import android.graphics.Color;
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

import com.bumptech.glide.Glide;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.entity.BannerItemEntity;
import com.lormevio.fund.lib_dependence.gui.activity.account.message.MessageBoxActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.FundRankActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.information.FundInformationActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.search.SearchActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.theme.FundThemeDetailActivity;
import com.lormevio.fund.lib_dependence.gui.cell.BannerCell;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StatusBarUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppRefreshHeader;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.homepage.AppCardHomeInformationBean;
import com.lormevio.fund.trade.bean.homepage.AppGraphicNavigationBean;
import com.lormevio.fund.trade.bean.homepage.AppHeadlineHomeInformationBean;
import com.lormevio.fund.trade.bean.homepage.AppHotInvestProductsBean;
import com.lormevio.fund.trade.bean.homepage.AppHotProductBean;
import com.lormevio.fund.trade.bean.homepage.AppPhotoLinksBean;
import com.lormevio.fund.trade.bean.homepage.AppQuickLinksBean;
import com.lormevio.fund.trade.bean.homepage.AppSteadyFinancialBean;
import com.lormevio.fund.trade.bean.homepage.AppSteadyFinancialManagementsBean;
import com.lormevio.fund.trade.bean.homepage.AppTextColInfoBean;
import com.lormevio.fund.trade.bean.homepage.AppTextNavigationBean;
import com.lormevio.fund.trade.bean.homepage.AppWealthWatchingBean;
import com.lormevio.fund.trade.bean.homepage.HomeHotInvestmentBean;
import com.lormevio.fund.trade.bean.homepage.ModuleTitleBean;
import com.lormevio.fund.trade.entity.HomePageEntity;
import com.lormevio.fund.trade.function.storage.AppDataManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home page screen that supplies the layout, refresh layout and RecyclerView to AbstractRVFragment
 * and implements the HomePageContract view callbacks.
 */
public class HomeFragment extends AbstractRVFragment<HomePageEntity, HomePageContract.View, HomePageContract.Presenter> implements HomePageContract.View {

    /**
     * The pull-to-refresh container returned by getSwipeRefreshLayout; its refresh header is
     * restyled in initView and shown or hidden by SyncScrollListener.
     */
    @BindView(R.id.m_swipe_refresh_layout)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Toolbar that is installed as the support action bar; its background switches between
     * transparent and a drawable as the list scrolls.
     */
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    /**
     * Shadow under the toolbar, shown only while the list is scrolled away from its top.
     */
    @BindView(R.id.iv_shadow)
    ImageView ivShadow;
    /**
     * Background view behind the list header; initView sizes it and SyncScrollListener moves it by
     * the accumulated scroll distance.
     */
    @BindView(R.id.iv_home_page_header_bg)
    View ivHomePageHeaderBg;

    /**
     * Unread-message flag read by onPrepareOptionsMenu to choose the message icon; it is written
     * only in updateUnReadMessageView.
     */
    private boolean hasUnreadMsg;

    /**
     * Factory with no arguments; the fragment needs no bundle.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @NonNull
    @Override
    protected HomePageContract.Presenter onCreatePresenter() {
        // Each call returns a new presenter; getPresenter() is the route the click handlers below
        // use to reach it.
        return new HomePagePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The avatar upload is asked of the presenter only when the account is open.
        if(BaseApplication.get().isAccountOpen()) {
            getPresenter().uploadAvatar();
        }

        // Header mode is switched on before the first data list is set, so the header cells are in
        // place from the start.
        getAdapter().setHeaderEnable(true);
        // The cached entity is turned into header cells only (banner, text navigation, header
        // card), so the top of the page has content before convertData builds the full list.
        HomePageEntity homePageEntity = AppDataManager.getInstance().getCacheRepo().getHomePageCache();
        getAdapter().setDataList(makeHeaderCell(homePageEntity));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // setHasOptionsMenu makes the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected take part once the toolbar below becomes the support action bar.
        setHasOptionsMenu(true);
        // The menu is cleared before inflating so that inflating again does not add duplicate
        // search and message items; onResume repeats the same pair of calls.
        titleBar.getMenu().clear();
        titleBar.inflateMenu(R.menu.menu_home_tab);
        mActivity.setSupportActionBar(titleBar);
        // The title is set to an empty string resource so that only the logo image appears in the
        // toolbar.
        titleBar.setAppTitle(R.string.string_empty);
        titleBar.setLogo(R.drawable.home_logo_text);
        // Only the left content inset is changed, to the home padding; the right inset keeps its
        // current value.
        titleBar.setContentInsetsAbsolute(getResources().getDimensionPixelSize(R.dimen.home_left_padding), titleBar.getContentInsetRight());
        titleBar.setNavigationIcon(null);

        // With clipToPadding off, items still draw inside the padding area, so the list scrolls
        // under the toolbar at the top and the bottom bar at the bottom instead of being cut off
        // at the padding edge.
        getRecyclerView().setClipToPadding(false);
        // Top padding equals the home toolbar height so the first cell starts below the toolbar;
        // bottom padding equals the bottom bar height so the last cell can be scrolled clear of
        // it.
        getRecyclerView().setPadding(0, getResources().getDimensionPixelSize(R.dimen.toolbar_min_height_home_page),
                0, getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));

        // The list, toolbar and shadow all receive the same status-bar adjustment so they stay
        // lined up with one another.
        StatusBarUtil.setPaddingSmart(mActivity, getRecyclerView());
        StatusBarUtil.setPaddingSmart(mActivity, titleBar);
        StatusBarUtil.setPaddingSmart(mActivity, ivShadow);

        // The cast assumes the refresh layout was given an AppRefreshHeader; the null check skips
        // the styling when no header is set.
        AppRefreshHeader refreshHeader = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
        if (refreshHeader != null) {
            refreshHeader.setTextColor(ContextCompat.getColor(mActivity, R.color.home_page_refresh_text_color));
            refreshHeader.setProgressDrawableColor(ContextCompat.getColor(mActivity, R.color.home_page_refresh_text_color));
            ((ViewGroup.MarginLayoutParams) refreshHeader.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_min_height_home_page)
                    + getResources().getDimensionPixelSize(R.dimen.top_banner_top_margin);
            StatusBarUtil.setMargin(mActivity, refreshHeader);
            // FixedBehind keeps the header still behind the content while the list is pulled down.
            refreshHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        }

        // The header background height is set once here, to the value 320 passed to
        // ViewUtil.setHomePageBgHeight.
        ViewUtil.setHomePageBgHeight(ivHomePageHeaderBg, 320);

        // A new listener is made per call; its translateY starts at zero, so the offset it tracks
        // is relative to where the list was when it was attached.
        getRecyclerView().addOnScrollListener(new SyncScrollListener());
    }

    @Override
    protected int getLayoutResId() {
        // Layout file for the fragment; the views bound above must exist in it.
        return R.layout.frament_home;
    }

    @Override
    public SmartRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }


    @Override
    public void onResume() {
        // The toolbar menu is rebuilt each time the fragment resumes; clearing it first keeps only
        // one set of menu items.
        super.onResume();
        titleBar.getMenu().clear();
        titleBar.inflateMenu(R.menu.menu_home_tab);
    }

    @Override
    public List<Cell> convertData(HomePageEntity data) {
        List<Cell> cellList = new ArrayList<>();
        // 第一部分
        cellList.addAll(makeHeaderCell(data));
        // 第二部分
        List<AppHotProductBean> appHotProductBeans = data.getAppHotProducts();
        // The hot product section is skipped on a null or empty list, so no divider is left
        // without content after it.
        if (!ListUtil.isEmpty(appHotProductBeans)) {
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            HotProductCell cell = new HotProductCell(appHotProductBeans);
            cell.setOnButtonClickListener(new HotProductCell.OnButtonClickListener() {
                @Override
                public void onButtonClick(String url) {
                    // Button URLs go to ProtocolHandler together with an action handler wrapping
                    // the presenter, the same route used by most other clicks on this page.
                    ProtocolHandler.handProtocol(url, mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                }
            });
            cellList.add(cell);
        }
        // 第三部分
        AppSteadyFinancialBean steadyFinancialBean = data.getAppSteadyFinancial();
        if (steadyFinancialBean != null) {
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            // All three module titles are built with a null more-link, so moduleTitleDataBinder
            // hides their look-more button.
            cellList.add(MultiCell.convert(R.layout.cell_home_module_title, new ModuleTitleBean(R.drawable.home_icon_tittle_wenjianlicai, null), moduleTitleDataBinder));
            // convert wraps the whole quick-link list in one cell, while convert2 below gives one
            // image-ad cell per photo link, which is why its result is added with addAll.
            cellList.add(MultiCell.convert(R.layout.cell_home_quick_links, steadyFinancialBean.getAppQuickLinks(), quickLinkDataBinder));
            cellList.addAll(MultiCell.convert2(R.layout.cell_home_image_ad, steadyFinancialBean.getAppPhotoLinks(), photoLinkDataBinder));
            // The financial products list becomes one cell that holds every entry;
            // financialDataBinder fills its container with one item view per product.
            cellList.add(MultiCell.convert(R.layout.cell_home_financial_list, steadyFinancialBean.getAppSteadyFinancialManagements(), financialDataBinder));
        }
        // 第四部分
        HomeHotInvestmentBean hotInvestmentBean = data.getAppHotInvestment();
        if (hotInvestmentBean != null) {
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            cellList.add(MultiCell.convert(R.layout.cell_home_module_title, new ModuleTitleBean(R.drawable.home_icon_tittle_rediantouzi, null), moduleTitleDataBinder));
            cellList.add(MultiCell.convert(R.layout.cell_home_quick_links, hotInvestmentBean.getAppQuickLinks(), quickLinkDataBinder));
            cellList.addAll(MultiCell.convert2(R.layout.cell_home_image_ad, hotInvestmentBean.getAppPhotoLinks(), photoLinkDataBinder));

            List<AppHotInvestProductsBean> hotInvestProductsBeans = hotInvestmentBean.getAppHotInvestProducts();
            // Each hot investment product is its own cell, with a divider line between neighbours
            // but none after the last: three products give product, line, product, line, product,
            // which is five cells.
            if (!ListUtil.isEmpty(hotInvestProductsBeans)) {
                int size = hotInvestProductsBeans.size();
                for (int i = 0; i < size; i++) {
                    cellList.add(MultiCell.convert(R.layout.cell_home_hotspot_invwsting, hotInvestProductsBeans.get(i), hotInvestDataBinder));
                    if (i != (size - 1)) {
                        cellList.add(MultiCell.convert(R.layout.common_cell_horizontal_divide_line, "", null));
                    }
                }
            }
        }

        // 第五部分
        AppWealthWatchingBean wealthWatchingBean = data.getAppWealthWatching();
        if (wealthWatchingBean != null) {
            cellList.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            cellList.add(MultiCell.convert(R.layout.cell_home_module_title, new ModuleTitleBean(R.drawable.home_icon_tittle_caifukandian, null), moduleTitleDataBinder));

            List<AppHeadlineHomeInformationBean> headlineHomeInformationBeans = wealthWatchingBean.getAppHeadlineHomeInformations();
            if (!ListUtil.isEmpty(headlineHomeInformationBeans)) {
                // One headline cell per headline bean; each renders its title as HTML and opens
                // its link through the presenter-backed click listener on the whole item.
                cellList.addAll(MultiCell.convert2(R.layout.cell_home_wealth_watching_header_item, headlineHomeInformationBeans, new DataBinder<AppHeadlineHomeInformationBean>() {
                    @Override
                    public void bindData(IViewHolder holder, AppHeadlineHomeInformationBean data) {
                        ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_title), data.getTitle());
                        holder.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(data.getLink(), getPresenter()));
                    }
                }));
            }

            List<AppCardHomeInformationBean> cardHomeInformationBeans = wealthWatchingBean.getAppCardHomeInformations();
            if (!ListUtil.isEmpty(cardHomeInformationBeans)) {
                // All card informations share one cell whose layout has three title slots;
                // anything past the third is never shown.
                cellList.add(MultiCell.convert(R.layout.cell_home_wealth_watching_card, cardHomeInformationBeans, new DataBinder<List<AppCardHomeInformationBean>>() {
                    @Override
                    public void bindData(IViewHolder holder, List<AppCardHomeInformationBean> data) {

                        // Slots without data are made INVISIBLE rather than GONE, so the filled
                        // slots keep their positions in the row: two entries fill tv_title1 and
                        // tv_title2 and leave the space of tv_title3 empty.
                        int size = data.size();

                        if (size == 1) {
                            holder.setVisibility(R.id.tv_title2, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title3, View.INVISIBLE);
                            fillItemView(holder, R.id.tv_title1, data.get(0));
                        } else if (size == 2) {
                            holder.setVisibility(R.id.tv_title3, View.INVISIBLE);
                            fillItemView(holder, R.id.tv_title1, data.get(0));
                            fillItemView(holder, R.id.tv_title2, data.get(1));
                        } else if (size >= 3) {
                            fillItemView(holder, R.id.tv_title1, data.get(0));
                            fillItemView(holder, R.id.tv_title2, data.get(1));
                            fillItemView(holder, R.id.tv_title3, data.get(2));
                        } else {
                            holder.setVisibility(R.id.tv_title1, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title2, View.INVISIBLE);
                            holder.setVisibility(R.id.tv_title3, View.INVISIBLE);
                        }
                    }

                    // Sets the slot to VISIBLE first, because an earlier bind on the same recycled
                    // holder may have hidden it.
                    private void fillItemView(IViewHolder holder, int resId, AppCardHomeInformationBean homeInformationBean) {
                        holder.setVisibility(resId, View.VISIBLE);
                        ViewUtil.setHtmlText((TextView) holder.getView(resId), homeInformationBean.getTitle());
                        holder.setOnClickListener(resId, new ViewUtil.HandProtocolClickListener(homeInformationBean.getLink(), getPresenter()));
                    }
                }));
            }
        }

        // The footer always closes the list; its text is the home_tips2 string, rendered as HTML
        // by bottomDataBinder.
        cellList.add(MultiCell.convert(R.layout.cell_home_bottom, getResources().getString(R.string.home_tips2), bottomDataBinder));

        return cellList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the same menu resource that initView and onResume put on the toolbar.
        inflater.inflate(R.menu.menu_home_tab, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised item opens its screen and then logs a named statistics event; other ids
        // fall through to the superclass result unchanged.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_search) {
            startActivity(SearchActivity.newIntent(mActivity));
            ApiFactory.getStatisticsApi().onEvent(mActivity, "home_search");
        } else if (itemId == R.id.menu_message) {
            startActivity(MessageBoxActivity.newIntent(mActivity));
            ApiFactory.getStatisticsApi().onEvent(mActivity, "home_message");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the icon always reflects the latest value of
        // hasUnreadMsg.
        super.onPrepareOptionsMenu(menu);
        if (hasUnreadMsg) {
            // The first icon is shown while unread messages exist; the second is shown otherwise.
            menu.findItem(R.id.menu_message).setIcon(R.drawable.nav_icon_news);
        } else {
            menu.findItem(R.id.menu_message).setIcon(R.drawable.nav_icon_news_yidu);
        }
    }

    @Override
    public long getLastMessageScanTime() {
        // Read from DataManager's cache repository, which is a different store from the
        // AppDataManager cache that supplies the home page entity.
        return DataManager.getInstance().getCacheRepo().getLastMessageScanTime();
    }

    @Override
    public void updateUnReadMessageView(boolean hasMessageUnRead) {
        // Storing the flag and then invalidating the activity's options menu makes the framework
        // prepare the menu again, which runs onPrepareOptionsMenu with the new value.
        hasUnreadMsg = hasMessageUnRead;
        mActivity.invalidateOptionsMenu();
    }

    /**
     * Binder for the footer cell; the string is rendered as HTML so markup in the resource is
     * kept.
     */
    DataBinder<String> bottomDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_title), data);
        }
    };

    /**
     * Binder for section titles: the icon comes from the bean's drawable resource, and the
     * look-more button is GONE when the link is null or empty and VISIBLE otherwise.
     */
    DataBinder<ModuleTitleBean> moduleTitleDataBinder = new DataBinder<ModuleTitleBean>() {
        @Override
        public void bindData(IViewHolder holder, ModuleTitleBean data) {
            holder.setImageResource(R.id.iv_icon, data.getImageRes());
            String moreLink = data.getMoreLink();
            holder.setVisibility(R.id.bt_look_more, TextUtils.isEmpty(moreLink) ? View.GONE : View.VISIBLE);
            // The click listener is attached even when the button is hidden; it only matters once
            // a more-link makes the button visible.
            holder.setOnClickListener(R.id.bt_look_more, new ViewUtil.HandProtocolClickListener(moreLink, getPresenter()));
        }
    };

    /**
     * Top banner taps open the item's link through ProtocolHandler and then log the position, link
     * and photo address as a home_top_banner event.
     */
    BannerCell.OnBannerClickListener topBannerClickListener = new BannerCell.OnBannerClickListener() {
        @Override
        public void onBannerClick(int position, BannerItemEntity itemEntity) {
            ProtocolHandler.handProtocol(itemEntity.getLink(), mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("position", String.valueOf(position));
            eventMap.put("linkAddress", itemEntity.getLink());
            eventMap.put("pictureAddress", itemEntity.getPhoto());
            ApiFactory.getStatisticsApi().onEvent(mActivity, "home_top_banner", eventMap);
        }
    };

    /**
     * Binder for the text navigation cell: the cell's root LinearLayout is filled with one
     * navigation view per AppTextNavigationBean.
     */
    DataBinder<List<AppTextNavigationBean>> navigateDataBinder = new DataBinder<List<AppTextNavigationBean>>() {
        @Override
        public void bindData(IViewHolder holder, List<AppTextNavigationBean> data) {
            ViewUtil.smartFillViewGroup((LinearLayout) holder.getView(), data, R.layout.item_home_page_text_navigation, new ViewUtil.SmartDataBinder<AppTextNavigationBean>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<AppTextNavigationBean> dataList, final int position, @NonNull AppTextNavigationBean data) {
                    // The id is captured as final so the click listeners created below can read
                    // it; only ids "1" and "2" are handled, and any other id leaves taps doing
                    // nothing.
                    final String navigationId = data.getId();
                    holder.setText(R.id.tv_title, data.getName());
                    holder.setOnClickListener(R.id.tv_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = v.getContext();
                            if ("1".equals(navigationId)) {
                                // Id "1" opens FundRankActivity with the argument 1 and id "2"
                                // opens FundThemeActivity; each logs its own event.
                                context.startActivity(FundRankActivity.newIntent(context, 1));
                                ApiFactory.getStatisticsApi().onEvent(context, "home_achievement_ranking");
                            } else if ("2".equals(navigationId)) {
                                context.startActivity(FundThemeActivity.newIntent(context));
                                ApiFactory.getStatisticsApi().onEvent(context, "home_theme_fund");
                            }
                        }
                    });

                    // Every slot is hidden first so that a holder reused for a navigation with
                    // fewer entries does not keep older entries visible.
                    resetTextNavigationItems(holder);

                    final List<AppTextColInfoBean> textColInfoBeans = data.getAppTextColInfos();

                    // Up to four entries are placed, one per index 0 to 3, in the matching title
                    // and tip slots; index 4 and later are skipped. With two entries, slots 1 and
                    // 2 are filled and slots 3 and 4 stay invisible from the reset.
                    if (textColInfoBeans != null && !textColInfoBeans.isEmpty()) {
                        int size = textColInfoBeans.size();
                        for (int i = 0; i < size; i++) {
                            if (i == 0) {
                                final TextView tvTitle = (TextView) holder.getView(R.id.tv_title1);
                                final TextView tvTips = (TextView) holder.getView(R.id.tv_tips1);
                                final AppTextColInfoBean textColInfoBean = textColInfoBeans.get(i);
                                fillTextNavigationItem(i, tvTitle, tvTips, textColInfoBean, navigationId);
                            } else if (i == 1) {
                                final TextView tvTitle = (TextView) holder.getView(R.id.tv_title2);
                                final TextView tvTips = (TextView) holder.getView(R.id.tv_tips2);
                                final AppTextColInfoBean textColInfoBean = textColInfoBeans.get(i);
                                fillTextNavigationItem(i, tvTitle, tvTips, textColInfoBean, navigationId);
                            } else if (i == 2) {
                                final TextView tvTitle = (TextView) holder.getView(R.id.tv_title3);
                                final TextView tvTips = (TextView) holder.getView(R.id.tv_tips3);
                                final AppTextColInfoBean textColInfoBean = textColInfoBeans.get(i);
                                fillTextNavigationItem(i, tvTitle, tvTips, textColInfoBean, navigationId);
                            } else if (i == 3) {
                                final TextView tvTitle = (TextView) holder.getView(R.id.tv_title4);
                                final TextView tvTips = (TextView) holder.getView(R.id.tv_tips4);
                                final AppTextColInfoBean textColInfoBean = textColInfoBeans.get(i);
                                fillTextNavigationItem(i, tvTitle, tvTips, textColInfoBean, navigationId);
                            }
                        }
                    }
                }

                // Shows one entry: the title is always made visible, while the tip is GONE when
                // the description is null or empty, so an empty tip takes no space, unlike the
                // INVISIBLE slots left by the reset.
                private void fillTextNavigationItem(final int position, TextView titleView, TextView tipsTextView, final AppTextColInfoBean textColInfoBean, final String navigationId) {
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(textColInfoBean.getTitle());
                    tipsTextView.setVisibility(TextUtils.isEmpty(textColInfoBean.getDescribe()) ? View.GONE : View.VISIBLE);
                    tipsTextView.setText(textColInfoBean.getDescribe());

                    // The context is read once from the title view and kept by the listener for
                    // later taps.
                    final Context context = titleView.getContext();
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches pass the entry's navigation type and profit stage to
                            // the target screen and log the slot index and title; id "1" also
                            // passes the argument 1 to FundRankActivity.
                            if ("1".equals(navigationId)) {
                                context.startActivity(FundRankActivity.newIntent(context, 1, textColInfoBean.getNavigationType(), textColInfoBean.getProfitStage()));
                                HashMap<String, String> eventMap = new HashMap<>();
                                eventMap.put("position", String.valueOf(position));
                                eventMap.put("title", textColInfoBean.getTitle());
                                ApiFactory.getStatisticsApi().onEvent(context, "home_achievement_ranking_item", eventMap);
                            } else if ("2".equals(navigationId)) {
                                context.startActivity(FundThemeDetailActivity.newIntent(context, textColInfoBean.getNavigationType(), textColInfoBean.getProfitStage()));
                                HashMap<String, String> eventMap = new HashMap<>();
                                eventMap.put("position", String.valueOf(position));
                                eventMap.put("title", textColInfoBean.getTitle());
                                ApiFactory.getStatisticsApi().onEvent(context, "home_theme_fund_item", eventMap);
                            }
                        }
                    });
                }

                // Uses INVISIBLE rather than GONE so that unfilled slots still hold their place in
                // the layout.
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
     * Binder for one hot investment row: colours the yield figure, fills the text fields and makes
     * the whole row a link.
     */
    DataBinder<AppHotInvestProductsBean> hotInvestDataBinder = new DataBinder<AppHotInvestProductsBean>() {
        @Override
        public void bindData(IViewHolder holder, final AppHotInvestProductsBean data) {

            // The cast gives access to setTextColorRes and getAdapterPosition, which are used
            // below; the adapter must supply RVViewHolder instances.
            final RVViewHolder rvViewHolder = (RVViewHolder) holder;
            final Context context = rvViewHolder.getView().getContext();

            BigDecimal totalShareNum = data.getYield();

            // Only a yield above zero uses orange2; a null, zero or negative yield takes its
            // colour from ResourceUtil.getFundGrowthTextColorRes. For example 0.05 gives orange2,
            // while -0.01 or null goes to ResourceUtil.
            if (totalShareNum != null && totalShareNum.compareTo(new BigDecimal(0)) > 0) {
                rvViewHolder.setTextColorRes(R.id.tv_income_percent, R.color.orange2);
            } else {
                rvViewHolder.setTextColorRes(R.id.tv_income_percent, ResourceUtil.getFundGrowthTextColorRes(totalShareNum));
            }
            // The displayed figure is the yield value text, while the colour decision uses the
            // numeric yield.
            rvViewHolder.setText(R.id.tv_income_percent, StringUtil.toNonNullString(context, data.getYieldValue()));
            rvViewHolder.setText(R.id.tv_income_desc, data.getYieldName());
            rvViewHolder.setText(R.id.tv_title, data.getTitle());
            rvViewHolder.setText(R.id.tv_content, data.getSubtitle());

            rvViewHolder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProtocolHandler.handProtocol(data.getLink(), context, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                    HashMap<String, String> eventMap = new HashMap<>();
                    // The position logged is the adapter position at the moment of the tap, not
                    // the product's index within the hot investment list.
                    eventMap.put("position", String.valueOf(rvViewHolder.getAdapterPosition()));
                    eventMap.put("linkAddress", data.getLink());
                    ApiFactory.getStatisticsApi().onEvent(context, "home_hot_spot_financing", eventMap);
                }
            });
        }
    };

    /**
     * Binder for a quick-link cell: each link becomes one cell_home_quick_link_item view inside
     * the m_flow_layout container, showing its title and opening its link when tapped.
     */
    DataBinder<List<AppQuickLinksBean>> quickLinkDataBinder = new DataBinder<List<AppQuickLinksBean>>() {
        @Override
        public void bindData(IViewHolder holder, List<AppQuickLinksBean> data) {
            ViewUtil.smartFillViewGroup((ViewGroup) holder.getView(R.id.m_flow_layout), data, R.layout.cell_home_quick_link_item, new ViewUtil.SmartDataBinder<AppQuickLinksBean>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<AppQuickLinksBean> dataList, int position, @NonNull AppQuickLinksBean data) {
                    holder.setText(R.id.tv_title, data.getTitle());
                    holder.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(data.getLink(), getPresenter()));
                }
            });
        }
    };


    /**
     * Binder for one image ad: Glide loads the photo into iv_image using the item view's context,
     * and a tap anywhere on the item opens the link.
     */
    DataBinder<AppPhotoLinksBean> photoLinkDataBinder = new DataBinder<AppPhotoLinksBean>() {
        @Override
        public void bindData(IViewHolder holder, AppPhotoLinksBean data) {
            Glide.with(holder.getView().getContext())
                    .load(data.getPhoto())
                    .into((ImageView) holder.getView(R.id.iv_image));

            holder.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(data.getLink(), getPresenter()));
        }
    };

    /**
     * Binder for the financial list cell: each product becomes one item view in ll_container.
     * Title and description are rendered as HTML, and every text field is first passed through
     * StringUtil.toNonNullString.
     */
    DataBinder<List<AppSteadyFinancialManagementsBean>> financialDataBinder = new DataBinder<List<AppSteadyFinancialManagementsBean>>() {
        @Override
        public void bindData(IViewHolder holder, List<AppSteadyFinancialManagementsBean> data) {
            ViewUtil.smartFillViewGroup((ViewGroup) holder.getView(R.id.ll_container), data, R.layout.cell_home_financial_list_item, new ViewUtil.SmartDataBinder<AppSteadyFinancialManagementsBean>() {
                @Override
                public void onBindData(IViewHolder holder, @NonNull List<AppSteadyFinancialManagementsBean> dataList, int position, @NonNull AppSteadyFinancialManagementsBean data) {
                    Context context = holder.getView().getContext();
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_title), StringUtil.toNonNullString(context, data.getTitle()));
                    holder.setText(R.id.tv_income, StringUtil.toNonNullString(context, data.getYieldValue()));
                    holder.setText(R.id.tv_income_desc, StringUtil.toNonNullString(context, data.getYieldStage()));
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_desc), StringUtil.toNonNullString(context, data.getSubtitle()));
                    holder.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(data.getLink(), getPresenter()));
                }
            });
        }
    };

    /**
     * Builds the three header cells in order: top banner, text navigation, and the header card.
     * onViewCreated and convertData both call it, so the header looks the same whether it comes
     * from the cache or from fresh data.
     */
    private List<Cell> makeHeaderCell(HomePageEntity homePageEntity) {

        List<Cell> cellList = new ArrayList<>();
        BannerCell bannerCell = new BannerCell(R.layout.cell_banner, homePageEntity.getTopAppBanners());
        bannerCell.setOnBannerClickListener(topBannerClickListener);
        cellList.add(bannerCell);
        cellList.add(MultiCell.convert(R.layout.cell_home_type_theme, homePageEntity.getAppTextNavigations(), navigateDataBinder));

        List<AppGraphicNavigationBean> graphicNavigations = homePageEntity.getAppGraphicNavigations();
        // Only the first graphic navigation's picture infos are passed on; when the list is null
        // or empty the card receives null.
        List picColInfoBeans = null;
        if (!ListUtil.isEmpty(graphicNavigations)) {
            picColInfoBeans = graphicNavigations.get(0).getAppPicColInfos();
        }

        // The card shows both the picture navigation entries and the home information items.
        HeaderCardCell cardCell = new HeaderCardCell(picColInfoBeans, homePageEntity.getAppHomeInformations());

        cardCell.setOnQuickFunctionClickListener(new HeaderCardCell.OnQuickFunctionClickListener() {
            @Override
            public void onQuickFunctionClick(int position, String url) {
                ProtocolHandler.handProtocol(url, mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put("linkAddress", url);
                eventMap.put("position", String.valueOf(position));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "home_image_text_navigation", eventMap);
            }

            @Override
            public void onInformationClick(String link) {
                ProtocolHandler.handProtocol(link, mActivity, new ProtocolHandler.ActionHandlerImpl(getPresenter()));
            }

            @Override
            public void onMoreInformationClick() {
                startActivity(FundInformationActivity.newIntent(mActivity));
                ApiFactory.getStatisticsApi().onEvent(mActivity, "home_belnorex_top_line");
            }
        });

        cellList.add(cardCell);
        return cellList;
    }

    /**
     * Tracks the list's vertical scroll to move the header background and to switch the toolbar
     * between its top-of-list and scrolled looks.
     */
    class SyncScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Running total of dy since the listener was attached; scrolling down adds and scrolling
         * up subtracts.
         */
        int translateY;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            translateY += dy;

            // The background moves up by the total scroll, so it travels with the content: after
            // scrolls of 30 and 10 pixels it sits at -40.
            ivHomePageHeaderBg.setTranslationY(-translateY);

            // Counts as "at top" only when the first adapter item is the first visible one and its
            // top is at or below the list's top padding. The cast requires a LinearLayoutManager.
            if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                    && (recyclerView.getChildAt(0).getTop() - recyclerView.getPaddingTop()) >= 0) {
                // At the top the toolbar is transparent, the shadow is hidden and the refresh
                // header is shown so that pulling to refresh can display it.
                titleBar.setBackgroundColor(Color.TRANSPARENT);
                ivShadow.setVisibility(View.INVISIBLE);
                AppRefreshHeader refreshHeader = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
                if (refreshHeader != null) {
                    refreshHeader.setVisibility(View.VISIBLE);
                }
            } else {
                // Once scrolled, the toolbar gets its drawable background and shadow, and the
                // refresh header is hidden so it cannot show through behind the content.
                titleBar.setBackgroundResource(R.drawable.home_top_bg);
                ivShadow.setVisibility(View.VISIBLE);
                AppRefreshHeader refreshHeader = (AppRefreshHeader) getSwipeRefreshLayout().getRefreshHeader();
                if (refreshHeader != null) {
                    refreshHeader.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
