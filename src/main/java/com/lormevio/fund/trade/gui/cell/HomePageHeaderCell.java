/*
 * Builds the home page header as one list cell that hosts four child cells: banner, navigation
 * type theme, quick functions and top line. All four are built from a single HomePageBean in the
 * constructor. Each lifecycle callback of the header forwards to the children in the same order,
 * giving each child its own RVViewHolder over a sub-view found by id in the header layout. The
 * function child splits navigation entries into pages of four and shows them in a ViewPager with a
 * dot indicator. Its onViewCreated must run before onBindData, because binding reads the
 * IndicatorViewPager kept in the pager's tag.
 */
package com.lormevio.fund.trade.gui.cell;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;
import com.lormevio.fund.trade.bean.homepage.PicColInfoBean;
import com.lormevio.fund.trade.gui.fragment.HomeFragment;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomePageHeaderCell extends BaseCell {

    private BannerCell bannerCell;
    /**
     * Each child keeps a cached holder next to it, and the getters below rebuild a holder only
     * when the header's sub-view is a different instance.
     */
    private RVViewHolder bannerViewHolder;
    private Cell typeThemeCell;
    private RVViewHolder typeThemeViewHolder;
    private Cell funcCell;
    private RVViewHolder funcViewHolder;
    private BelnorexTopLineCell topLineCell;
    private RVViewHolder topLineViewHolder;

    /**
     * This listener is read when a button is clicked, not when it is bound, so it can be set or
     * replaced after binding; while it is null, clicks do nothing.
     */
    private OnQuickFunctionClickListener onQuickFunctionClickListener;

    /**
     * Every child is built eagerly from the bean. The navigation list feeds both the type theme
     * cell and, through HomeFragment.getPicColInfoBeans, the function cell.
     */
    public HomePageHeaderCell(HomePageBean homePageBean) {
        super(R.layout.cell_home_page_header);
        bannerCell = new BannerCell(homePageBean.getTopBanners());
        typeThemeCell = MultiCell.convert(-1, homePageBean.getNavigations(), HomeFragment.navigateDataBinder);
        funcCell = new FunctionCell(HomeFragment.getPicColInfoBeans(homePageBean.getNavigations()));
        topLineCell = new BelnorexTopLineCell(homePageBean.getTopPage(), homePageBean.getPages());
    }

    @Override
    public void onViewCreated(RVViewHolder rvViewHolder) {
        super.onViewCreated(rvViewHolder);
        // Child holders are created on this first pass, and later lifecycle calls reuse them
        // while the header view stays the same.
        bannerCell.onViewCreated(getBannerViewHolder(rvViewHolder));
        typeThemeCell.onViewCreated(getTypeThemeViewHolder(rvViewHolder));
        funcCell.onViewCreated(getFuncViewHolder(rvViewHolder));
        topLineCell.onViewCreated(getTopLineViewHolder(rvViewHolder));
    }

    @Override
    public void onViewAttachedToWindow(RVViewHolder rvViewHolder) {
        super.onViewAttachedToWindow(rvViewHolder);
        bannerCell.onViewAttachedToWindow(getBannerViewHolder(rvViewHolder));
        typeThemeCell.onViewAttachedToWindow(getTypeThemeViewHolder(rvViewHolder));
        funcCell.onViewAttachedToWindow(getFuncViewHolder(rvViewHolder));
        topLineCell.onViewAttachedToWindow(getTopLineViewHolder(rvViewHolder));
    }

    @Override
    public void onViewDetachedFromWindow(RVViewHolder rvViewHolder) {
        super.onViewDetachedFromWindow(rvViewHolder);
        bannerCell.onViewDetachedFromWindow(getBannerViewHolder(rvViewHolder));
        typeThemeCell.onViewDetachedFromWindow(getTypeThemeViewHolder(rvViewHolder));
        funcCell.onViewDetachedFromWindow(getFuncViewHolder(rvViewHolder));
        topLineCell.onViewDetachedFromWindow(getTopLineViewHolder(rvViewHolder));
    }

    /**
     * Binding is delegated to the four children, with each holder fetched through the same getter
     * the lifecycle callbacks use, so a child binds into the holder it was created with.
     */
    @Override
    public void onBindData(RVViewHolder rvViewHolder) {
        bannerCell.onBindData(getBannerViewHolder(rvViewHolder));
        typeThemeCell.onBindData(getTypeThemeViewHolder(rvViewHolder));
        funcCell.onBindData(getFuncViewHolder(rvViewHolder));
        topLineCell.onBindData(getTopLineViewHolder(rvViewHolder));
    }

    /**
     * This is an inner class rather than a static one so its click handlers can read the outer
     * onQuickFunctionClickListener.
     */
    class FunctionCell extends BaseCell {

        /**
         * Each element is one page of up to four entries. It stays empty when the input is empty,
         * which gives the pager zero pages and an invisible indicator.
         */
        private List<List<PicColInfoBean>> dataList = new ArrayList<>();

        FunctionCell(List<PicColInfoBean> data) {
            super(-1);
            if (ListUtil.isEmpty(data)) {
                return;
            }
            final int size = data.size();
            // The page count is rounded up: 10 entries give 10 / 4 + 1 = 3 pages, while 8 entries
            // give exactly 2.
            int pageCount = size % 4 == 0 ? size / 4 : size / 4 + 1;
            for (int i = 0; i < pageCount; ++i) {
                // subList returns views backed by the source list, not copies. For 10 entries the
                // pages cover [0,4), [4,8) and [8,10).
                dataList.add(data.subList(4 * i, Math.min(4 * (i + 1), size)));
            }
        }

        /**
         * The IndicatorViewPager is created once per view and stored in the pager's tag, so every
         * later bind reuses it instead of building a new one.
         */
        @Override
        public void onViewCreated(RVViewHolder rvViewHolder) {
            super.onViewCreated(rvViewHolder);
            ViewPager viewPager = (ViewPager)rvViewHolder.getView(R.id.m_view_pager);
            IndicatorViewPager indicatorViewPager = new IndicatorViewPager(
                    (Indicator) rvViewHolder.getView(R.id.m_indicator_view), viewPager);
            viewPager.setTag(indicatorViewPager);
        }

        @Override
        public void onBindData(RVViewHolder rvViewHolder) {
            ViewPager viewPager = (ViewPager)rvViewHolder.getView(R.id.m_view_pager);
            FixedIndicatorView indicatorView = (FixedIndicatorView)rvViewHolder.getView(R.id.m_indicator_view);
            // The dots show only when there is more than one page. INVISIBLE still keeps the
            // indicator's space in the layout.
            indicatorView.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            // The indicator is moved back to the first dot without animation, because a fresh
            // adapter is set just below.
            indicatorView.setCurrentItem(0, false);
            // This cast needs onViewCreated to have run on this same view first; otherwise the tag
            // is null and setAdapter cannot be called on it.
            IndicatorViewPager indicatorViewPager = (IndicatorViewPager) viewPager.getTag();
            indicatorViewPager.setAdapter(new IndicatorViewPager.IndicatorViewPagerAdapter() {

                @Override
                public int getCount() {
                    return dataList.size();
                }

                @Override
                public View getViewForTab(int position, View convertView, ViewGroup container) {
                    Context context = container.getContext();
                    ImageView imageView = convertView == null ? new ImageView(context) : (ImageView)convertView;
                    imageView.setPadding(DensityUtil.dp2px(context, 1.5f), 0,
                            DensityUtil.dp2px(context, 1.5f), 0);
                    imageView.setImageResource(R.drawable.selector_bg_indicator);
                    return imageView;
                }

                @Override
                public View getViewForPage(int position, View convertView, ViewGroup container) {
                    // The four-button page layout is inflated only when no recycled view is passed
                    // in.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(container.getContext())
                                .inflate(R.layout.item_home_function, container, false);
                    }

                    List<PicColInfoBean> items = dataList.get(position);
                    int number = items.size();
                    // Slots past the page's entry count are hidden with INVISIBLE so the remaining
                    // buttons keep their positions. For example, a last page with 2 entries shows
                    // bt_view1 and bt_view2 and hides 3 and 4. Visibility is set on every call, so
                    // a recycled view does not keep slots from an earlier page.
                    convertView.findViewById(R.id.bt_view4).setVisibility(number < 4 ? View.INVISIBLE : View.VISIBLE);
                    convertView.findViewById(R.id.bt_view3).setVisibility(number < 3 ? View.INVISIBLE : View.VISIBLE);
                    convertView.findViewById(R.id.bt_view2).setVisibility(number < 2 ? View.INVISIBLE : View.VISIBLE);
                    convertView.findViewById(R.id.bt_view1).setVisibility(number < 1 ? View.INVISIBLE : View.VISIBLE);

                    // Indexes 0 to 3 map to the numbered views 1 to 4. A page never holds more
                    // than four entries, so every index finds a branch.
                    for (int i = 0; i < number; ++i) {
                        if (i == 0) {
                            fillFuncItem(i, convertView.findViewById(R.id.bt_view1),
                                    (ImageView) convertView.findViewById(R.id.iv_icon1),
                                    (TextView) convertView.findViewById(R.id.tv_title1),
                                    (TextView) convertView.findViewById(R.id.tv_tips1), items.get(i));
                        } else if (i == 1) {
                            fillFuncItem(i, convertView.findViewById(R.id.bt_view2),
                                    (ImageView) convertView.findViewById(R.id.iv_icon2),
                                    (TextView) convertView.findViewById(R.id.tv_title2),
                                    (TextView) convertView.findViewById(R.id.tv_tips2), items.get(i));
                        } else if (i == 2) {
                            fillFuncItem(i, convertView.findViewById(R.id.bt_view3),
                                    (ImageView) convertView.findViewById(R.id.iv_icon3),
                                    (TextView) convertView.findViewById(R.id.tv_title3),
                                    (TextView) convertView.findViewById(R.id.tv_tips3), items.get(i));
                        } else if (i == 3) {
                            fillFuncItem(i, convertView.findViewById(R.id.bt_view4),
                                    (ImageView) convertView.findViewById(R.id.iv_icon4),
                                    (TextView) convertView.findViewById(R.id.tv_title4),
                                    (TextView) convertView.findViewById(R.id.tv_tips4), items.get(i));
                        }
                    }
                    return convertView;
                }

                // position is the slot within its page, 0 to 3, not the index across all entries.
                // For example, entry index 5 of 10 sits on page 1, slot 1, and reports position 1.
                private void fillFuncItem(final int position, View buttonView,
                                          ImageView iconView, TextView titleView, TextView tipsView,
                                          final PicColInfoBean data) {
                    Glide.with(buttonView.getContext()).load(data.getPictureaddress()).into(iconView);
                    String title = data.getNavigationcolname();
                    ViewUtil.setHtmlText(titleView, title);
                    String tips = data.getColdescribe();
                    ViewUtil.setHtmlText(tipsView, tips);
                    // Empty tips are removed with GONE, so they take no space under the title.
                    tipsView.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
                    // Each bind sets a new click listener, replacing the one a recycled view
                    // carried. That keeps the captured data matched to the entry now shown.
                    buttonView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onQuickFunctionClickListener != null) {
                                onQuickFunctionClickListener.onQuickFunctionClick(position, data.getLinkaddress());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Created from the holder passed in and reused for later calls while that holder shows the
     * same sub-view; a different sub-view gets a new child holder.
     */
    private RVViewHolder getBannerViewHolder(RVViewHolder holder) {
        View view = holder.getView(R.id.view_banner);
        if (bannerViewHolder == null || bannerViewHolder.itemView != view) {
            bannerViewHolder = RVViewHolder.create(view);
        }
        return bannerViewHolder;
    }

    private RVViewHolder getTypeThemeViewHolder(RVViewHolder holder) {
        // This uses the same caching rule as getBannerViewHolder, applied to the navigation
        // sub-view.
        View view = holder.getView(R.id.view_type_theme);
        if (typeThemeViewHolder == null || typeThemeViewHolder.itemView != view) {
            typeThemeViewHolder = RVViewHolder.create(view);
        }
        return typeThemeViewHolder;
    }

    private RVViewHolder getFuncViewHolder(RVViewHolder holder) {
        View view = holder.getView(R.id.view_functions);
        if (funcViewHolder == null || funcViewHolder.itemView != view) {
            funcViewHolder = RVViewHolder.create(view);
        }
        return funcViewHolder;
    }

    private RVViewHolder getTopLineViewHolder(RVViewHolder holder) {
        View view = holder.getView(R.id.view_top_line);
        if (topLineViewHolder == null || topLineViewHolder.itemView != view) {
            topLineViewHolder = RVViewHolder.create(view);
        }
        return topLineViewHolder;
    }

    /**
     * The banner listener is handed straight to the banner child. Unlike the function listener, it
     * is not stored in this class.
     */
    public void setOnBannerClickListener(BannerCell.OnBannerClickListener listener) {
        bannerCell.setOnBannerClickListener(listener);
    }

    public void setOnQuickFunctionClickListener(OnQuickFunctionClickListener onQuickFunctionClickListener) {
        this.onQuickFunctionClickListener = onQuickFunctionClickListener;
    }

    /**
     * Implementations receive the page-local slot index (0 to 3) and the entry's link address from
     * getLinkaddress.
     */
    public interface OnQuickFunctionClickListener {
        /**
         * 首页顶部功能按钮被点击时回调
         */
        void onQuickFunctionClick(int position, String linkAddress);
    }
}
