/*
 * Hosts the trade query screen: a tab indicator tied to a ViewPager of TradeQueryCategoryFragment
 * pages, and a drop-down panel of six radio buttons for picking a category. The last tab holds a
 * CheckBox. Checking it slides the panel in over a dimmed frame, and unchecking it slides the
 * panel out. A chosen radio button is reported through OnCategoryChangeListener, which the page-2
 * fragment is registered as, and then the panel is closed. The page-0 fragment moves the pager to
 * page 1 when its refresh returns no records, and statistics events are sent for tab and category
 * choices.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.BaseFragment;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

public class TradeQueryFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.m_indicator_view)
    FixedIndicatorView mIndicatorView;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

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
    // 分类弹出框中的类型选择按钮
    private CompoundButton[] compoundButtons;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindArray(R.array.TradeQueryTitleArr)
    String[] mTradeTitles;

    /**
     * Points at the CheckBox text view of the last tab and is assigned in getViewForTab; it stays
     * null until that tab is built, hence the null checks in the select listener and
     * dispatchCategoryChange.
     */
    private CheckBox categoryCheckBox;
    Unbinder unbinder;
    /**
     * Receives the category index picked in the panel; it is set to the page-2 fragment in
     * getFragmentForPage or restorePageListeners.
     */
    private OnCategoryChangeListener onCategoryChangeListener;

    public TradeQueryFragment() {
        // Required empty public constructor
    }

    public static TradeQueryFragment newInstance() {
        return new TradeQueryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_query, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The array must exist before the setChecked(true) call below, since that call runs
        // onCheckedChanged and dispatchCategoryChange iterates this array.
        compoundButtons = new CompoundButton[]{rdOther, rdPlan, rdConvert, rdBounds, rdSale,
                rdBuy};
        rdBuy.setOnCheckedChangeListener(this);
        rdSale.setOnCheckedChangeListener(this);
        rdBounds.setOnCheckedChangeListener(this);
        rdConvert.setOnCheckedChangeListener(this);
        rdPlan.setOnCheckedChangeListener(this);
        rdOther.setOnCheckedChangeListener(this);
        // Checking rdBuy after the listeners are attached fires onCheckedChanged, so the default
        // category 0 goes through dispatchCategoryChange and logs its event. The category listener
        // may still be null at this point, in which case only the other buttons are unchecked.
        rdBuy.setChecked(true);
        // The panel frame starts hidden and becomes visible only in showCategoryChooseView;
        // invisible views take no clicks, so onViewClicked can only run once the panel has been
        // opened.
        llFrame.setVisibility(View.INVISIBLE);
        mIndicatorView.setScrollBar(new DrawableBar(mActivity, R.drawable.btn_line_bar));
        //设置viewpager保留界面不重新加载的页面数量
        mViewPager.setOffscreenPageLimit(2);

        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mIndicatorView, mViewPager);

        indicatorViewPager.setAdapter(new InternalFragmentPagerAdapter(getChildFragmentManager()));
        // When state is restored, the listeners that getFragmentForPage attaches to pages 0 and 2
        // are attached again through restorePageListeners.
        if (savedInstanceState != null) {
            restorePageListeners();
        }
        // Kept so the replacement listener below can call it first; it is the listener already on
        // the indicator after the IndicatorViewPager setup above, and not calling it would drop
        // that behaviour.
        final Indicator.OnItemSelectedListener selectedListener = mIndicatorView.getOnItemSelectListener();

        //处理选中改变处理分类弹出框关闭逻辑
        mIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                selectedListener.onItemSelected(selectItemView, select, preSelect);
                if (categoryCheckBox != null) {
                    // Selecting the last tab checks the category box and opens the panel, and
                    // moving to any other tab unchecks it and closes the panel. For example, with
                    // three titles, select 2 gives true and select 0 gives false.
                    categoryCheckBox.setChecked(select == mTradeTitles.length - 1);
                }
                // Only pages 0 and 1 log a selection event here; category choices are logged in
                // onCheckedChanged.
                if (select == 0) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_trade_on_the_way");
                } else if (select == 1) {
                    ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_all");
                }
            }
        });
    }

    /**
     * Re-attaches the page listeners to child fragments restored by the fragment manager.
     */
    private void restorePageListeners() {
        PagerAdapter pagerAdapter = mViewPager.getAdapter();
        // startUpdate and finishUpdate bracket the two instantiateItem calls as one adapter update
        // for pages 0 and 2, the only pages whose fragments carry listeners.
        pagerAdapter.startUpdate(mViewPager);
        Object inTransit = pagerAdapter.instantiateItem(mViewPager, 0);
        Object category = pagerAdapter.instantiateItem(mViewPager, 2);
        pagerAdapter.finishUpdate(mViewPager);
        // The instanceof checks skip the wiring when the adapter hands back anything other than a
        // TradeQueryCategoryFragment, null included.
        if (inTransit instanceof TradeQueryCategoryFragment) {
            ((TradeQueryCategoryFragment) inTransit).setOnGetRefreshDataListener(new TradeQueryCategoryFragment.OnGetRefreshDataListener() {
                @Override
                public void onGetRefreshData(PageResult<TradeQueryBean> pageResult) {
                    // Same rule as in getFragmentForPage: an empty first page sends the user to
                    // page 1.
                    if (pageResult.getTotal() == 0) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            });
        }
        if (category instanceof TradeQueryCategoryFragment) {
            setOnCategoryChangeListener((TradeQueryCategoryFragment) category);
        }
    }

    private void hideCategoryChooseView() {
        // Slides the panel up by its own height while fading the frame from 1.0 to 0.3 over 300
        // ms. The frame is made invisible only when the animation ends, so it stays on screen
        // during the fade.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(llContainer, "translationY",
                0, -llContainer.getHeight());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(llFrame, "alpha", 1.0f, 0.3f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translationAnimator, alphaAnimator);
        animSet.setDuration(300);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llFrame.setVisibility(View.INVISIBLE);
            }
        });
        animSet.start();
    }

    private void showCategoryChooseView() {
        // The frame is made visible before animating; otherwise the slide-in and the fade from 0.3
        // to 1.0 would play on a hidden view.
        llFrame.setVisibility(View.VISIBLE);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(llContainer, "translationY",
                -llContainer.getHeight(), 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(llFrame, "alpha", 0.3f, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(translationAnimator, alphaAnimator);
        animSet.setDuration(300);
        animSet.start();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecked events are ignored; they come from dispatchCategoryChange unchecking the other
        // buttons and would otherwise be treated as new selections.
        if (!isChecked) {
            return;
        }
        // Maps each button to the category index passed on: buy 0, sale 1, convert 2, bounds 3,
        // plan 4, other 5.
        switch (buttonView.getId()) {
            case R.id.rd_bounds:
                dispatchCategoryChange(rdBounds, 3);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_bounds");
                break;
            case R.id.rd_buy:
                dispatchCategoryChange(rdBuy, 0);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_purchase");
                break;
            case R.id.rd_convert:
                dispatchCategoryChange(rdConvert, 2);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_convert");
                break;
            case R.id.rd_other:
                dispatchCategoryChange(rdOther, 5);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_other");
                break;
            case R.id.rd_plan:
                dispatchCategoryChange(rdPlan, 4);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_plan");
                break;
            case R.id.rd_sale:
                dispatchCategoryChange(rdSale, 1);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_record_type_sale");
                break;
        }
    }

    @OnClick(R.id.ll_frame)
    public void onViewClicked() {
        // Tapping the dimmed frame unchecks the category box, and the box's listener then animates
        // the panel closed.
        categoryCheckBox.setChecked(false);
    }

    /**
     * Supplies the tab views and page fragments; the page count equals the number of titles in
     * TradeQueryTitleArr.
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
            if (convertView == null) {
                // Every tab but the last uses the plain tab layout; the last uses a layout whose
                // m_tab_text_view is a CheckBox, cast below.
                if (position != mTradeTitles.length - 1) {
                    convertView = LayoutInflater.from(container.getContext()).
                            inflate(R.layout.tab_golden_gray, container, false);
                } else {
                    convertView = LayoutInflater.from(container.getContext()).
                            inflate(R.layout.tab_trade_category_gray, container, false);
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Off the category tab, the click is passed on to the parent view; on
                            // the category tab, it toggles the box and so opens or closes the
                            // panel.
                            if (mIndicatorView.getCurrentItem() != mTradeTitles.length - 1) {
                                ((ViewGroup) v.getParent()).performClick();
                            } else {
                                categoryCheckBox.toggle();
                            }
                        }
                    });
                }
            }
            TextView textView = (TextView) convertView.findViewById(R.id.m_tab_text_view);
            textView.setText(mTradeTitles[position]);
            if (position == mTradeTitles.length - 1) {
                // Each call for the last position reassigns categoryCheckBox and its listener, so
                // the field refers to the most recent view built for that tab.
                categoryCheckBox = (CheckBox) textView;
                categoryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // 显示
                            showCategoryChooseView();
                        } else {
                            // 隐藏
                            hideCategoryChooseView();
                        }
                    }
                });
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            if (position == 0) {
                // 在途
                TradeQueryCategoryFragment f = TradeQueryCategoryFragment.newInstance(0);
                f.setOnGetRefreshDataListener(new TradeQueryCategoryFragment.OnGetRefreshDataListener() {
                    @Override
                    public void onGetRefreshData(PageResult<TradeQueryBean> pageResult) {
                        // A refresh of the first page with total 0 moves the pager to page 1
                        // without a scroll animation, so the user lands on the second page instead
                        // of an empty list.
                        if (pageResult.getTotal() == 0) {
                            mViewPager.setCurrentItem(1, false);
                        }
                    }
                });
                fragment = f;
            } else if (position == 1) {
                // 全部
                fragment = TradeQueryCategoryFragment.newInstance(1);
            } else if (position == 2) {
                // 分类
                TradeQueryCategoryFragment cateFragment = TradeQueryCategoryFragment.newInstance(2);
                // The page-2 fragment becomes the category listener, so panel choices reach it
                // through dispatchCategoryChange.
                setOnCategoryChangeListener(cateFragment);
                fragment = cateFragment;
            }
            return fragment;
        }
    }

    public void setOnCategoryChangeListener(OnCategoryChangeListener onCategoryChangeListener) {
        this.onCategoryChangeListener = onCategoryChangeListener;
    }

    /**
     * Notifies the listener first, then unchecks every other category button, then unchecks the
     * category box to close the panel. setChecked(false) on a box that is already unchecked fires
     * no callback, so no close animation plays when the panel was not open.
     */
    void dispatchCategoryChange(CompoundButton button, int businType) {
        if (onCategoryChangeListener != null) {
            onCategoryChangeListener.onCategoryChange(businType);
        }
        for (CompoundButton temp : compoundButtons) {
            if (!button.equals(temp)) {
                temp.setChecked(false);
            }
        }
        if (categoryCheckBox != null) {
            categoryCheckBox.setChecked(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they must not be used again until the next onCreateView
        // binds them.
        unbinder.unbind();
    }

    /**
     * Implemented by the page-2 fragment, which receives the category index 0 to 5 chosen in the
     * panel.
     */
    public interface OnCategoryChangeListener {
        void onCategoryChange(int businType);
    }
}
