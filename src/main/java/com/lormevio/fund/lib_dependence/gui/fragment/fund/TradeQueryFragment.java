/*
 * Shows a tabbed trade-record screen: an indicator bar over a ViewPager whose page and tab count
 * follow the TradeQueryTitleArr titles, where the last tab doubles as a CheckBox that opens a
 * category chooser panel. Checking that box slides the radio-button panel in. Picking a radio
 * button sends a category number from 0 to 5 to the category listener, normally the page-2
 * fragment, and then closes the panel. The page-0 fragment reports each refresh back, and an empty
 * result moves the pager to page 1. After recreation, listeners missing from restored child
 * fragments are attached again from the pager adapter.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.BaseFragment;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

/**
 * Acts as the checked-change listener for all six category radio buttons, so onCheckedChanged
 * tells them apart by view id.
 */
public class TradeQueryFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    Unbinder unbinder;
    @BindView(R.id.rd_buy)
    RadioButton rdBuy;
    @BindView(R.id.rd_sale)
    RadioButton rdSale;
    @BindView(R.id.rd_plan)
    RadioButton rdPlan;
    @BindView(R.id.rd_bounds)
    RadioButton rdBounds;
    @BindView(R.id.rd_convert)
    RadioButton rdConvert;
    @BindView(R.id.rd_other)
    RadioButton rdOther;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;

    /**
     * Its length sets the page and tab count, and its last index marks the category tab; for
     * example, three titles give pages 0 to 2 with index 2 as the category tab, the same page
     * getFragmentForPage registers as category listener.
     */
    @BindArray(R.array.TradeQueryTitleArr)
    String[] mTradeTitles;

    /**
     * Receives the category number from dispatchCategoryChange; it stays null until the page-2
     * fragment is created or restored, and any dispatch before then reaches no one.
     */
    private OnCategoryChangeListener onCategoryChangeListener;

    /**
     * Holds the six radio buttons so dispatchCategoryChange can uncheck all but the chosen one; it
     * is filled in onViewCreated.
     */
    private CompoundButton[] compoundButtons;
    /**
     * The last tab's text view, assigned in getViewForTab; it is null until that tab is built,
     * which is why most uses check it first.
     */
    private CheckBox categoryCheckBox;

    public TradeQueryFragment() {
    }

    public static TradeQueryFragment newInstance() {
        TradeQueryFragment fragment = new TradeQueryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lormevio.fund.lib_dependence.R.layout.fragment_trade_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be built before any listener or setChecked call below, because setChecked(true) on
        // rdBuy runs onCheckedChanged, and dispatchCategoryChange loops over this array at once.
        compoundButtons = new CompoundButton[]{rdOther, rdPlan, rdConvert, rdBounds, rdSale, rdBuy};

        rdBuy.setOnCheckedChangeListener(this);
        rdSale.setOnCheckedChangeListener(this);
        rdBounds.setOnCheckedChangeListener(this);
        rdConvert.setOnCheckedChangeListener(this);
        rdPlan.setOnCheckedChangeListener(this);
        rdOther.setOnCheckedChangeListener(this);

        // Makes purchase (category 0) the starting selection; no pager page exists yet on first
        // creation, so only the statistics event goes out.
        rdBuy.setChecked(true);

        // Keeps the chooser panel hidden until the category checkbox is checked.
        llFrame.setVisibility(View.INVISIBLE);
        mIndicatorView.setScrollBar(new DrawableBar(mActivity, com.lormevio.fund.lib_dependence.R.drawable.btn_line_bar));

        //配置ViewPager
        mViewPager.setOffscreenPageLimit(2);
        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
        InternalFragmentPagerAdapter adapter = new InternalFragmentPagerAdapter(getChildFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        // Only after recreation can child fragments exist without their listeners; the adapter
        // must already be set, since restorePageListeners reads it back from the pager.
        if (savedInstanceState != null) {
            restorePageListeners();
        }

        // Keeps the indicator's existing listener and calls it first, so tab taps still move the
        // pager before the extra work below.
        final Indicator.OnItemSelectedListener selectedListener = mIndicatorView.getOnItemSelectListener();
        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                selectedListener.onItemSelected(selectItemView, select, preSelect);
                if (categoryCheckBox != null) {
                    // Checks the box only when the last tab is chosen, so landing on it opens the
                    // chooser and leaving it closes the chooser; setChecked with an unchanged
                    // value fires no listener, so no extra animation runs.
                    categoryCheckBox.setChecked(select == mTradeTitles.length - 1);
                }
                // Only the first two tabs log a statistics event here.
                if (select == 0) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_trade_on_the_way");
                } else if (select == 1) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_all");
                }
            }
        });
    }

    /**
     * Attached to the page-0 fragment; a refresh whose total is 0 switches to page 1 without a
     * scroll animation, and any other total leaves the pager where it is.
     */
    private final TradeQueryCategoryFragment.OnGetRefreshDataListener mNoneInTransitListener = new TradeQueryCategoryFragment.OnGetRefreshDataListener() {
        @Override
        public void onGetRefreshData(PageResult<TradeQueryBean> result) {
            if (result.getTotal() == 0) {
                //如果没有交易中的数据，跳转到我的交易
                mViewPager.setCurrentItem(1, false);
            }
        }
    };

    /**
     * Re-attaches the page listeners to child fragments restored by the fragment manager.
     */
    private void restorePageListeners() {
        // startUpdate and finishUpdate bracket the instantiateItem calls as PagerAdapter requires;
        // position 0 gets the empty-result redirect and position 2 becomes the category listener,
        // as in getFragmentForPage.
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        pagerAdapter.startUpdate(mViewPager);
        Object inTransit = pagerAdapter.instantiateItem(mViewPager, 0);
        Object category = pagerAdapter.instantiateItem(mViewPager, 2);
        pagerAdapter.finishUpdate(mViewPager);
        // The instanceof checks skip any result that is not a TradeQueryCategoryFragment,
        // including null.
        if (inTransit instanceof TradeQueryCategoryFragment) {
            ((TradeQueryCategoryFragment) inTransit).setOnGetRefreshDataListener(mNoneInTransitListener);
        }
        if (category instanceof TradeQueryCategoryFragment) {
            setOnCategoryChangeListener((TradeQueryCategoryFragment) category);
        }
    }

    /**
     * Slides llContainer up by its own height and fades llFrame from 1 to 0.3 over 300 ms; for
     * example, a 400 px container ends at translationY -400. INVISIBLE is set only at the end so
     * the fade can be seen, and the hidden frame then stops taking taps.
     */
    private void hideCategoryChooseView() {
        final ObjectAnimator headAnimator = ObjectAnimator.ofFloat(llContainer, "translationY", 0, -llContainer.getHeight());
        final ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(llFrame, "alpha", 1f, 0.3f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(headAnimator, contentAnimator);
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llFrame.setVisibility(View.INVISIBLE);
            }
        });
        animatorSet.start();
    }

    /**
     * Mirrors hideCategoryChooseView, but the frame is made visible first; otherwise the fade-in
     * and the slide from -height to 0 would run on a view that cannot be seen.
     */
    private void showCategoryChooseView() {
        llFrame.setVisibility(View.VISIBLE);
        final ObjectAnimator headAnimator = ObjectAnimator.ofFloat(llContainer, "translationY", -llContainer.getHeight(), 0);
        final ObjectAnimator contentAnimator = ObjectAnimator.ofFloat(llFrame, "alpha", 0.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(headAnimator, contentAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events come from dispatchCategoryChange clearing the other buttons, so only
        // the newly checked button is handled.
        if (!isChecked) {
            return;
        }
        int id = buttonView.getId();
        // Category numbers do not follow button order: buy 0, sale 1, convert 2, bounds 3, plan 4,
        // other 5.
        if (id == com.lormevio.fund.lib_dependence.R.id.rd_buy) {
            dispatchCategoryChange(rdBuy, 0);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_purchase");
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rd_sale) {
            dispatchCategoryChange(rdSale, 1);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_sale");
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rd_plan) {
            dispatchCategoryChange(rdPlan, 4);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_plan");
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rd_bounds) {
            dispatchCategoryChange(rdBounds, 3);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_bounds");
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rd_convert) {
            dispatchCategoryChange(rdConvert, 2);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_convert");
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rd_other) {
            dispatchCategoryChange(rdOther, 5);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_other");
        }
    }

    /**
     * Tapping the dimmed frame unchecks the category box, whose listener then runs
     * hideCategoryChooseView.
     */
    @OnClick(R.id.ll_frame)
    public void onViewClicked() {
        categoryCheckBox.setChecked(false);
    }

    public void setOnCategoryChangeListener(OnCategoryChangeListener onCategoryChangeListener) {
        this.onCategoryChangeListener = onCategoryChangeListener;
    }

    /**
     * Notifies the listener first, then unchecks every other button by hand, which gives single
     * selection over the six buttons; those unchecks re-enter onCheckedChanged and return at once.
     * Unchecking categoryCheckBox last closes the chooser after every pick.
     */
    void dispatchCategoryChange(CompoundButton selected, int categoryType) {
        //通知分类切换成功
        if (onCategoryChangeListener != null) {
            onCategoryChangeListener.onCategoryChange(categoryType);
        }

        for (CompoundButton compoundButton : compoundButtons) {
            if (!selected.equals(compoundButton)) {
                compoundButton.setChecked(false);
            }
        }
        if (categoryCheckBox != null) {
            categoryCheckBox.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used again until onCreateView binds a new
        // view.
        unbinder.unbind();
    }


    /**
     * Builds the tab views and page fragments; getCount ties both to the title array.
     */
    class InternalFragmentPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        InternalFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mTradeTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates only for a new tab view; a reused convertView keeps its earlier layout and
            // click listener, and only the title and checkbox wiring below run again.
            if (convertView == null) {
                if (position != mTradeTitles.length - 1) {
                    convertView = LayoutInflater.from(container.getContext()).inflate(com.lormevio.fund.lib_dependence.R.layout.tab_golden_gray, container, false);
                } else {
                    convertView = LayoutInflater.from(container.getContext()).inflate(com.lormevio.fund.lib_dependence.R.layout.tab_trade_category_gray, container, false);
                    // On the category tab, a tap while another tab is current clicks the parent
                    // item so the indicator selects it, and the selection listener then checks the
                    // box; a tap while the tab is already current toggles the chooser open or
                    // shut.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIndicatorView.getCurrentItem() != mTradeTitles.length - 1) {
                                ((ViewGroup) v.getParent()).performClick();
                            } else {
                                categoryCheckBox.toggle();
                            }
                        }
                    });
                }
            }
            TextView textView = convertView.findViewById(com.lormevio.fund.lib_dependence.R.id.m_tab_text_view);
            textView.setText(mTradeTitles[position]);
            // The category layout's text view must be a CheckBox or this cast throws; the field is
            // reassigned each time the last tab is bound, so it follows the current view.
            if (position == mTradeTitles.length - 1) {
                categoryCheckBox = (CheckBox) textView;
                categoryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            showCategoryChooseView();
                        } else {
                            hideCategoryChooseView();
                        }
                    }
                });
            }
            return convertView;
        }

        /**
         * Positions 0 to 2 each build a TradeQueryCategoryFragment with the position as its type;
         * page 0 gets the empty-result redirect and page 2 becomes the category listener, the same
         * wiring restorePageListeners repeats after recreation.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            TradeQueryCategoryFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = TradeQueryCategoryFragment.newInstance(0);
                    fragment.setOnGetRefreshDataListener(mNoneInTransitListener);
                    break;
                case 1:
                    fragment = TradeQueryCategoryFragment.newInstance(1);
                    break;
                case 2:
                    fragment = TradeQueryCategoryFragment.newInstance(2);
                    setOnCategoryChangeListener(fragment);
                    break;
            }
            return fragment;
        }

    }

    /**
     * newCategory carries the numbers chosen in onCheckedChanged, 0 to 5.
     */
    public interface OnCategoryChangeListener {
        void onCategoryChange(int newCategory);
    }
}
