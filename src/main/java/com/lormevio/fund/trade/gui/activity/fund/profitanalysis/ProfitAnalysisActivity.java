/*
 * Shows profit analysis split by fund type: the presenter loads a list of title beans, and
 * showProfitTitles feeds that list both to a three-column grid of type choices and to a tab
 * indicator with a ViewPager holding one FundProfitFragment per fund type code. The grid, the
 * pager and mTitleData all hold the same bean objects, so each bean's checked flag is the single
 * selection state they share. Tapping a grid cell checks it, toggles the grid through AnimUtil and
 * moves the pager; paging moves the checked flag and refreshes the two affected grid cells.
 * isShowing records whether the grid is open and is written back only through the AnimUtil
 * callback.
 */
package com.lormevio.fund.trade.gui.activity.fund.profitanalysis;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.contract.fund.ProfitAnalysisContainerContract;
import com.lormevio.fund.trade.gui.fragment.fund.FundProfitFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.ProfitAnalysisContainerPresenter;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.AnimUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ScreenUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.rv.GridSpaceDecoration;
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

public class ProfitAnalysisActivity extends PresenterActivity<ProfitAnalysisContainerContract.View, ProfitAnalysisContainerContract.Presenter> implements ProfitAnalysisContainerContract.View, IndicatorViewPager.OnIndicatorPageChangeListener
{
    /**
     * 保存标题数据，为Fragment创建和vp切换提供数据
     */
    private List<FundRankTitleBean> mTitleData = new ArrayList<>();

    @NonNull
    @Override
    public ProfitAnalysisContainerContract.Presenter onCreatePresenter()
    {
        // The presenter's loadProfitTitle result comes back through showProfitTitles.
        return new ProfitAnalysisContainerPresenter();
    }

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

    public static Intent newIntent(Context context)
    {
        return new Intent(context, ProfitAnalysisActivity.class);
    }

    /**
     * Grid positions match pager positions because both are built from the same list, which lets
     * onIndicatorPageChange notify cells by page index.
     */
    private CellAdapter mAdapter = new CellAdapter(this);

    /**
     * Used as the off-screen upward offset for the hidden grid and passed to AnimUtil for the
     * slide.
     */
    private int mScreenHeight;
    /**
     * 用于计算下滑动画
     */
    private int mNavigationHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_analysis);
        // Views must be bound before initViews and the setUp methods touch them.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews so mScreenHeight and mNavigationHeight are set before the setUp
        // methods read them.
        getPresenter().loadProfitTitle();
    }

    private void initViews()
    {
        setSupportActionBar(mTitleBar);
        mScreenHeight = ScreenUtil.getScreenHeight(getApplicationContext());
        // The 40dp offset is converted to pixels for the current density.
        mNavigationHeight = DensityUtil.dp2px(getApplicationContext(), 40);
        mTitleBar.setAppTitle(R.string.profit_potential);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        //判断是否要显示dialog
        if (DataManager.getInstance().getCacheRepo().isShowProfitDialog())
        {
            // The alert is shown once: the cached flag is cleared right after, so later visits
            // skip it.
            showSimpleAlertDialog(null, getString(R.string.profit_analysis_dialog_content), getString(R.string.i_know));
            DataManager.getInstance().getCacheRepo().setShowProfitDialog(false);
        }
    }

    @Override
    public void showProfitTitles(List<FundRankTitleBean> list)
    {
        // Each call appends to mTitleData rather than replacing it.
        mTitleData.addAll(list);
        setUpRecyclerView(list);
        setUpViewPager(list);
    }

    /**
     * Expects a non-empty list, since the first entry is checked before binding; the grid starts
     * hidden, shifted up by a full screen height.
     */
    private void setUpRecyclerView(final List<FundRankTitleBean> titleBeans)
    {
        //初始化数据源
        titleBeans.get(0).setChecked(true);
        //初始化RecyclerView布局位置
        mRvTypeChoose.setTranslationY(-mScreenHeight);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvTypeChoose.setLayoutManager(gridLayoutManager);
        // Adds 15dp spacing between cells and around the outer edges, using the layout manager's
        // span count of 3.
        mRvTypeChoose.addItemDecoration(new GridSpaceDecoration.Builder(this)
                .setIncludeEdge(true)
                .setSpanCount(gridLayoutManager.getSpanCount())
                .setSpace(DensityUtil.dp2px(this, 15))
                .build());

        mRvTypeChoose.setAdapter(mAdapter);
        mAdapter.setDataList(MultiCell.convert2(R.layout.cell_type_choose_item, titleBeans,
                new DataBinder<FundRankTitleBean>()
                {
                    @Override
                    public void bindData(IViewHolder vh, FundRankTitleBean data)
                    {
                        // A checked entry gets the gradient background and white text; every other
                        // entry gets the plain item background and black text.
                        vh.setText(R.id.tv_type_item, data.getTitle())
                                .setBackgroundResource(R.id.tv_type_item, data.isChecked() ? R.drawable.common_gradient_style_bg
                                        : R.drawable.bg_type_item
                                )
                                .setTextColorRes(R.id.tv_type_item,
                                        data.isChecked() ? R.color.colorWhite : R.color.text_black
                                );
                    }
                })
        );
        // After updating the selection and toggling the grid, the click jumps the pager to the
        // same position without a scroll animation.
        mAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position)
            {
                // Clearing every flag before checking the tapped one leaves exactly one entry
                // checked.
                for (FundRankTitleBean bean : titleBeans)
                {
                    bean.setChecked(false);
                }
                titleBeans.get(position).setChecked(true);
                mAdapter.notifyDataSetChanged();
                // The current isShowing is passed in so AnimUtil knows which way to animate; the
                // callback stores the resulting state.
                AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore, mScreenHeight,
                        mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback()
                        {
                            @Override
                            public void isShow(boolean isShow)
                            {
                                isShowing = isShow;
                            }
                        }
                );
                //联动ViewPager
                mVpProfit.setCurrentItem(position, false);
            }
        });
    }

    private void setUpViewPager(List<FundRankTitleBean> beans)
    {
        // The tab indicator draws the btn_line_bar drawable as its moving bar.
        mSivProfit.setScrollBar(new DrawableBar(ProfitAnalysisActivity.this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mSivProfit, mVpProfit);
        indicatorViewPager.setAdapter(new Adapter(getSupportFragmentManager(), beans));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // Starts on the indicator's current item without animating the change.
        indicatorViewPager.setCurrentItem(mSivProfit.getCurrentItem(), false);
        // The switch label starts offset upward by mNavigationHeight, the same distance AnimUtil
        // is given.
        mTvSwitch.setTranslationY(-mNavigationHeight);
    }

    /**
     * Starts false, matching the grid's initial off-screen position.
     */
    private boolean isShowing;

    @OnClick(R.id.fl_choose_more)
    public void onViewClicked()
    {
        // Toggles the grid open or closed from its current state; the callback records the new
        // state.
        AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore, mScreenHeight,
                mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback()
                {
                    @Override
                    public void isShow(boolean isShow)
                    {
                        isShowing = isShow;
                    }
                }
        );
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem)
    {
        // Skips the update before titles load or when either position is negative; otherwise it
        // moves the checked flag from preItem to currentItem and rebinds only those two cells,
        // e.g. paging from 0 to 2 refreshes cells 0 and 2.
        if (!mTitleData.isEmpty() && preItem >= 0 && preItem <= mTitleData.size() && currentItem >= 0 && currentItem <= mTitleData
                .size())
        {
            mTitleData.get(preItem).setChecked(false);
            mTitleData.get(currentItem).setChecked(true);
            mAdapter.notifyItemChanged(preItem);
            mAdapter.notifyItemChanged(currentItem);
        }
    }

    /**
     * 注意这里传入数据的时候要避免潜在的空指针
     */
    class Adapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter
    {
        /**
         * Keeps the caller's list itself, so it shares beans with the grid.
         */
        private final List<FundRankTitleBean> mTitleBeans;

        public Adapter(FragmentManager fragmentManager, List<FundRankTitleBean> titleBeans)
        {
            super(fragmentManager);
            mTitleBeans = titleBeans;
        }

        @Override
        public int getCount()
        {
            // Reports zero pages whenever ListUtil.isEmpty judges the list empty.
            return ListUtil.isEmpty(mTitleBeans) ? 0 : mTitleBeans.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container)
        {
            if (convertView == null)
            {
                convertView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.tab_golden_gray, container, false);
                TextView mTextView = (TextView) convertView.findViewById(R.id.m_tab_text_view);
                mTextView.setText(mTitleBeans.get(position).getTitle());
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int i)
        {
            // Each page is a fresh FundProfitFragment for that entry's fund type code.
            return FundProfitFragment.newInstance(mTitleBeans.get(i).getFundtypecode());
        }

    }

}
