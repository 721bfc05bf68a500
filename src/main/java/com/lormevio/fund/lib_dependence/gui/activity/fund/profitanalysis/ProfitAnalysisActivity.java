/*
 * Shows a fund profit-analysis screen with one paged fragment per fund category and a drop-down
 * grid for jumping straight to a category. onCreate binds the views, sets up the toolbar and a
 * one-time notice, and then asks the presenter for the category titles. showProfitTitles fills
 * both the grid and the pager from that list. A grid tap checks its cell, toggles the grid and
 * moves the pager, and a page change moves the check between grid cells. isShowing carries the
 * grid's open state between the toggle calls to AnimUtil.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.profitanalysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ProfitAnalysisContainerContract;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.FundProfitFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.ProfitAnalysisContainerPresenter;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.AnimUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ScreenUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.rv.GridSpaceDecoration;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.OnItemClickListener;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金 > 盈利分析 Activity
 */
public class ProfitAnalysisActivity extends PresenterActivity<ProfitAnalysisContainerContract
        .View, ProfitAnalysisContainerContract.Presenter> implements ProfitAnalysisContainerContract
        .View, IndicatorViewPager.OnIndicatorPageChangeListener {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.siv_profit)
    ScrollIndicatorView mSivProfit;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.iv_choose_more)
    ImageView mIvChooseMore;
    @BindView(R.id.vp_profit)
    ViewPager mVpProfit;
    @BindView(R.id.rv_type_choose)
    RecyclerView mRvTypeChoose;

    /*所有的标题数据*/
    private List<FundRankTitleBean> mTitleData = new ArrayList<>();
    /**
     * Full screen height. The grid starts shifted up by this much, so it sits above the visible
     * area until it is shown.
     */
    private int mScreenHeight;
    /**
     * Adapter for the category grid. It is created when the field is set up, so it exists before
     * any titles arrive.
     */
    private CellAdapter mAdapter = new CellAdapter(this);
    /**
     * Whether the category grid is shown. It is handed to AnimUtil on each toggle and replaced by
     * the state that AnimUtil's callback reports.
     */
    private boolean isShowing;
    /**
     * Value derived from 40 through DensityUtil.dp2px. It offsets the switch label and is passed
     * to AnimUtil together with the screen height.
     */
    private int mNavigationHeight;

    /**
     * Callers start this screen with the returned intent, which carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ProfitAnalysisActivity.class);
    }

    @NonNull
    @Override
    public ProfitAnalysisContainerContract.Presenter onCreatePresenter() {
        return new ProfitAnalysisContainerPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_analysis);
        // Binding must come before initViews, which reads the bound toolbar.
        ButterKnife.bind(this);
        initViews();
        // Titles load after the views are ready, because showProfitTitles writes straight into the
        // grid and the pager.
        getPresenter().loadProfitTitle();
    }

    private void initViews() {
        setSupportActionBar(mTitleBar);
        mScreenHeight = ScreenUtil.getScreenHeight(getApplicationContext());
        mNavigationHeight = DensityUtil.dp2px(getApplicationContext(), 40);
        mTitleBar.setAppTitle(R.string.profit_potential);
        ViewUtil.FinishActivityClickListener finishActivityClickListener = new ViewUtil
                .FinishActivityClickListener(this);
        mTitleBar.setNavigationOnClickListener(finishActivityClickListener);
        // The notice appears once. The cached flag is cleared right after the dialog is shown, so
        // later launches skip it.
        if (DataManager.getInstance().getCacheRepo().isShowProfitDialog()) {
            showSimpleAlertDialog(null, getString(R.string.profit_analysis_dialog_content),
                    getString(R.string.i_know));
            DataManager.getInstance().getCacheRepo().setShowProfitDialog(false);
        }
    }

    @Override
    public void showProfitTitles(List<FundRankTitleBean> list) {
        // mTitleData holds the same bean objects that go to the grid and the pager, so the
        // page-change handler can flip their checked flags by index.
        mTitleData.addAll(list);
        setUpRecyclerView(list);
        setUpViewPager(list);
    }

    private void setUpRecyclerView(final List<FundRankTitleBean> titleBeans) {
        // Expects at least one title, since get(0) needs one. The first category starts checked,
        // matching the pager's first page.
        titleBeans.get(0).setChecked(true);
        mRvTypeChoose.setTranslationY(-mScreenHeight);
        // Three columns, with 15-unit gaps that also cover the outer edges.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvTypeChoose.setLayoutManager(gridLayoutManager);
        GridSpaceDecoration gridSpaceDecoration = new GridSpaceDecoration.Builder(this).setIncludeEdge
                (true).setSpanCount(gridLayoutManager.getSpanCount()).setSpace(DensityUtil.dp2px
                (this, 15)).build();
        mRvTypeChoose.addItemDecoration(gridSpaceDecoration);
        mRvTypeChoose.setAdapter(mAdapter);
        mAdapter.setDataList(MultiCell.convert2(R.layout.cell_type_choose_item, titleBeans,
                new DataBinder<FundRankTitleBean>() {
                    @Override
                    public void bindData(IViewHolder holder, FundRankTitleBean bean) {
                        holder.setText(R.id.tv_type_item, bean.getTitle())
                                .setBackgroundResource(R.id.tv_type_item, bean.isChecked() ? R.drawable
                                        .common_gradient_style_bg : R.drawable.bg_type_item)
                                .setTextColorRes(R.id.tv_type_item, bean.isChecked() ? R.color
                                        .colorWhite : R.color.text_black);
                    }
                }));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // After this loop and the next line, exactly one bean is checked.
                // notifyDataSetChanged redraws every cell, because any one of them may have held
                // the old check.
                for (FundRankTitleBean titleBean : titleBeans) {
                    titleBean.setChecked(false);
                }
                titleBeans.get(position).setChecked(true);
                mAdapter.notifyDataSetChanged();
                // Passing the current isShowing lets AnimUtil toggle the grid from its present
                // state, and the callback records the new state.
                AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator,
                        mIvChooseMore, mScreenHeight, mNavigationHeight, isShowing, new AnimUtil
                                .ShowHideCallback() {
                            @Override
                            public void isShow(boolean isShowing) {
                                ProfitAnalysisActivity.this.isShowing = isShowing;
                            }
                        });
                // Changing the page without smooth scrolling jumps directly to the chosen
                // category. Grid and page positions match because both come from the same list.
                mVpProfit.setCurrentItem(position, false);
            }
        });
    }

    private void setUpViewPager(List<FundRankTitleBean> list) {
        mSivProfit.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mSivProfit,
                mVpProfit);
        indicatorViewPager.setAdapter(new Adapter(getSupportFragmentManager(), list));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        indicatorViewPager.setCurrentItem(mSivProfit.getCurrentItem(), false);
        // The switch label starts shifted up by the navigation height, and AnimUtil gets the same
        // height when it toggles.
        mTvSwitch.setTranslationY(-mNavigationHeight);
    }

    /**
     * The more button opens or closes the grid, using and updating the state held in isShowing.
     */
    @OnClick(R.id.fl_choose_more)
    public void onViewClicked() {
        AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore,
                mScreenHeight, mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback() {
                    @Override
                    public void isShow(boolean isShowing) {
                        ProfitAnalysisActivity.this.isShowing = isShowing;
                    }
                });
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Nothing happens while no titles are loaded or when an index is negative. Example: moving
        // from page 0 to page 2 unchecks bean 0, checks bean 2 and refreshes only those two grid
        // cells.
        if (!mTitleData.isEmpty() && preItem >= 0 && preItem <= mTitleData.size() && currentItem >=
                0 && currentItem <= mTitleData.size()) {
            mTitleData.get(preItem).setChecked(false);
            mTitleData.get(currentItem).setChecked(true);
            mAdapter.notifyItemChanged(preItem);
            mAdapter.notifyItemChanged(currentItem);
        }
    }

    /*盈利潜力页面基金分类 ViewPager Adapter*/
    class Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * This is the same list passed to the grid, so pager positions and grid positions index
         * the same beans.
         */
        private final List<FundRankTitleBean> mTitleBeans;

        public Adapter(FragmentManager fragmentManager, List<FundRankTitleBean> titleBeans) {
            super(fragmentManager);
            mTitleBeans = titleBeans;
        }

        @Override
        public int getCount() {
            // A list that ListUtil treats as empty gives zero pages.
            return !ListUtil.isEmpty(mTitleBeans) ? mTitleBeans.size() : 0;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.tab_golden_gray, container, false);
                TextView goldenTab = (TextView) convertView.findViewById(R.id.m_tab_text_view);
                goldenTab.setText(mTitleBeans.get(position).getTitle());
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new FundProfitFragment built from that category's fund type code.
            return FundProfitFragment.newInstance(mTitleBeans.get(position).getFundtypecode());
        }
    }


}
