/*
 * Shows fund rankings. A row of category tabs is linked to a ViewPager of ranking pages, a grid
 * for picking a category slides in over the page, and a radio group switches between all funds and
 * purchasable funds. onCreate reads the launch extras, wires the views, then asks the presenter
 * for the category titles. showRankTitles builds the grid and the pager from that list and keeps
 * the same bean objects in mTitleData, so page changes and grid clicks share each bean's checked
 * flag. The radio group reports its choice as "" or "1" to listeners registered by other code.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundRankTitleBean;
import com.lormevio.fund.trade.gui.adapter.FundRankAdapter;
import com.lormevio.fund.trade.gui.contract.fund.FundRankTitleContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundRankTitlePresenter;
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
import java.util.HashMap;
import java.util.List;

/**
 * @describe 基金排行, 收益排行
 */
public class FundRankActivity extends PresenterActivity<FundRankTitleContract.View, FundRankTitleContract.Presenter> implements IndicatorViewPager.OnIndicatorPageChangeListener, FundRankTitleContract.View {
    /**
     * Navigation modes passed through newIntent; in this class the value is only forwarded to
     * FundRankAdapter.
     */
    public static final int NAVIGATE_NORMAL_MODE = 1; // 一般模式
    public static final int NAVIGATE_SELF_CHOOSE_MODE = 2; // 自选模式
    /**
     * Starting value of mSoldType; the radio group sends the same "1" for the purchasable choice.
     */
    private static final String IS_SOLD = "1"; // 可以购买
    private static final int ANIM_DURATION = 300; // 动画时长
    /**
     * Extra keys that newIntent writes and parseIntent reads, so both must use the same strings.
     */
    private static final String NAVIGATE_MODE = "navigateMode"; // navigate mode key
    private static final String FUND_TYPE_CODE = "fundTypeCode"; // fund type code key
    private static final String PROFIT_STAGE = "profit_stage";

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R.id.siv_fund_rank)
    ScrollIndicatorView mSivFundRank;
    @BindView(R.id.vp_rank_fragment)
    ViewPager mVpRank;
    @BindView(R.id.rv_type_choose)
    RecyclerView mRvTypeChoose;
    @BindView(R.id.iv_choose_more)
    ImageView mIvChooseMore;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_can_buy)
    RadioButton mRbCanBuy;
    @BindView(R.id.rg_choose_type)
    RadioGroup mRgChooseType;
    @BindView(R.id.ll_indicator)
    LinearLayout mLlIndicator;


    /**
     * Offsets for the slide animation: the grid rests one screen height above its place, and the
     * switch label rests one navigation height above its place.
     */
    private int mScreenHeight; // 屏幕高度
    private int mNavigationHeight; // 导航条显示的高度
    /**
     * Changed only through the AnimUtil callback, then passed back to AnimUtil so it knows which
     * way to animate next.
     */
    private boolean isShowing; // 是否处于显示类型选择的状态
    /**
     * Grid adapter; onIndicatorPageChange notifies it by position, which lines up with mTitleData
     * because both come from the same list.
     */
    private CellAdapter mAdapter = new CellAdapter(this);
    private List<FundRankTitleBean> mTitleData = new ArrayList<>(); // 基金分类的集合
    /**
     * Null until addChooseTypeListener first runs.
     */
    private List<ChooseTypeListener> mChooseTypeListeners; // 全部,可以购买
    /**
     * Single listener from setChooseTypeListener; it is notified after the listeners in the list.
     */
    private ChooseTypeListener mChooseTypeListener;

    /**
     * 交易可购买标识， 默认为“1”
     */
    private String mSoldType = IS_SOLD;

    @InstanceState
    private int mNavigateMode; // 表示进入本页面的模式
    @InstanceState
    private String mFundTypeCode; // 带有code码跳进来时的参数, 用来定位跳到哪个分类
    @InstanceState
    private String mProfitStage; // 收益阶段

    /**
     * The shorter forms pass null for the fund type code and the profit stage, so the first
     * category is shown and FundRankAdapter receives a null stage.
     */
    public static Intent newIntent(Context context, int navigateMode) {
        return newIntent(context, navigateMode, null);
    }

    public static Intent newIntent(Context context, int navigateMode, String fundTypeCode) {
        return newIntent(context, navigateMode, fundTypeCode, null);
    }

    public static Intent newIntent(Context context, int navigateMode, String fundTypeCode, String profitStage) {
        Intent intent = new Intent(context, FundRankActivity.class);
        intent.putExtra(NAVIGATE_MODE, navigateMode);
        intent.putExtra(FUND_TYPE_CODE, fundTypeCode);
        intent.putExtra(PROFIT_STAGE, profitStage);
        return intent;
    }

    @NonNull
    @Override
    public FundRankTitleContract.Presenter onCreatePresenter() {
        return new FundRankTitlePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_rank);
        ButterKnife.bind(this);
        // The extras must be read before loadRankTitle, because showRankTitles reads
        // mNavigateMode, mFundTypeCode and mProfitStage. The views are bound and set up first for
        // the same reason.
        parseIntent(savedInstanceState);
        initViews();
        getPresenter().loadRankTitle();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing mode falls back to 0, which matches neither NAVIGATE_ constant.
            mNavigateMode = getIntent().getIntExtra(NAVIGATE_MODE, 0);
            mFundTypeCode = getIntent().getStringExtra(FUND_TYPE_CODE);
            mProfitStage = getIntent().getStringExtra(PROFIT_STAGE);
        }
    }

    private void initViews() {
        setSupportActionBar(mAppToolbar);
        mScreenHeight = ScreenUtil.getScreenHeight(getApplicationContext());
        // 40dp is the strip height and also the offset at which the switch label hides.
        mNavigationHeight = DensityUtil.dp2px(getApplicationContext(), 40);
        mAppToolbar.setAppTitle(getString(R.string.achievement_rank));
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // setting rg real action
        mRbCanBuy.setChecked(true);
        // The purchasable button is checked before this listener is attached, so no listener hears
        // that initial choice, only later changes.
        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An empty list skips only the list branch; the listener given to
                // setChooseTypeListener is still notified below.
                if (ListUtil.isEmpty(mChooseTypeListeners)) {
                    // no listeners in the list
                } else if (checkedId == R.id.rb_all) { // 全部
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_all");
                    for (ChooseTypeListener listener : mChooseTypeListeners) {
                        listener.onChooseType("");
                    }
                } else if (checkedId == R.id.rb_can_buy) { // 可购买
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_can_purchase");
                    for (ChooseTypeListener listener : mChooseTypeListeners) {
                        listener.onChooseType("1");
                    }
                }
                if (mChooseTypeListener == null) {
                    return;
                }
                // The single listener gets the same values as the list: "" for all funds and "1"
                // for purchasable.
                if (checkedId == R.id.rb_all) {
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_all");
                    mChooseTypeListener.onChooseType("");
                } else if (checkedId == R.id.rb_can_buy) {
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_can_purchase");
                    mChooseTypeListener.onChooseType("1");
                }
            }
        });
    }

    /**
     * 显示请求下来的数据
     *
     * @param rankTitleBeans 数据集合
     */
    @Override
    public void showRankTitles(List<FundRankTitleBean> rankTitleBeans) {
        // mTitleData holds the same bean objects that the grid and the pager receive, so a checked
        // flag set through either one is seen by both.
        mTitleData.addAll(rankTitleBeans);
        // The grid is built first because it marks the first title checked; setUpViewPager then
        // moves that mark through onIndicatorPageChange.
        setUpRecyclerView(rankTitleBeans);
        setUpViewPager(rankTitleBeans);
    }


    /**
     * set up ScrollIndicatorView & ViewPager
     *
     * @param rankTitleBeans data
     */
    private void setUpViewPager(List<FundRankTitleBean> rankTitleBeans) {
        mSivFundRank.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mSivFundRank, mVpRank);
        indicatorViewPager.setAdapter(new FundRankAdapter(getSupportFragmentManager(), rankTitleBeans, mNavigateMode, mProfitStage));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // Sets the pager to whatever item the indicator currently shows.
        indicatorViewPager.setCurrentItem(mSivFundRank.getCurrentItem(), false);
        //初始化translation动画高度
        mTvSwitch.setTranslationY(-mNavigationHeight);
        // 跳转到对应的item
        if (mFundTypeCode == null) {
            // 设置默认点击第一个 item
            onIndicatorPageChange(0, 0);
        } else {
            // Jumps to the category whose code matches mFundTypeCode. The previous item is 0
            // because setUpRecyclerView checked index 0; for codes [A, B, C] and "C", the pager
            // opens page 2, index 0 is unchecked and index 2 is checked.
            mVpRank.setCurrentItem(getIndicatorPosition(rankTitleBeans), false);
            onIndicatorPageChange(0, getIndicatorPosition(rankTitleBeans));
        }
    }

    /**
     * get the index of the indicator when mFundTypeCode not null
     *
     * @param rankTitleBeans data
     * @return int
     */
    public int getIndicatorPosition(List<FundRankTitleBean> rankTitleBeans) {
        // Searches in order and returns the first match; with no match it returns 0, the first
        // category. mFundTypeCode must be non-null here, which setUpViewPager checks before
        // calling.
        int positon = 0;
        for (int i = 0; i < rankTitleBeans.size(); i++) {
            if (mFundTypeCode.equals(rankTitleBeans.get(i).getFundtypecode())) {
                positon = i;
                break;
            }
        }
        return positon;
    }


    /**
     * 设置基金筛选的item
     *
     * @param rankTitleBeans 数据集合
     */
    private void setUpRecyclerView(final List<FundRankTitleBean> rankTitleBeans) {
        // 默认第一个被选中
        rankTitleBeans.get(0).setChecked(true);
        // 初始化translation动画高度
        mRvTypeChoose.setTranslationY(-mScreenHeight);
        // Three columns with 15dp spacing, the outer edges included.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRvTypeChoose.setLayoutManager(gridLayoutManager);
        mRvTypeChoose.addItemDecoration(new GridSpaceDecoration.Builder(this).setIncludeEdge(true).setSpanCount(gridLayoutManager.getSpanCount()).setSpace(DensityUtil.dp2px(this, 15)).build());
        mRvTypeChoose.setAdapter(mAdapter);

        // Each cell is drawn from its bean's checked flag, so changing the flags and then
        // notifying the adapter redraws the highlight.
        mAdapter.setDataList(MultiCell.convert2(R.layout.cell_type_choose_item, rankTitleBeans, new DataBinder<FundRankTitleBean>() {
            @Override
            public void bindData(IViewHolder holder, FundRankTitleBean fundRankTitleBean) {
                holder.setText(R.id.tv_type_item, fundRankTitleBean.getTitle())
                        .setBackgroundResource(R.id.tv_type_item, fundRankTitleBean.isChecked() ? R.drawable.common_gradient_style_bg : R.drawable.bg_type_item)
                        .setTextColorRes(R.id.tv_type_item, fundRankTitleBean.isChecked() ? R.color.colorWhite : R.color.text_black);
            }
        }));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // restore to a normal state
                for (FundRankTitleBean titleBean : rankTitleBeans) {
                    titleBean.setChecked(false);
                }
                // Clears every flag and then checks only the tapped one, so one cell stays
                // highlighted whatever state the grid was in.
                rankTitleBeans.get(position).setChecked(true);
                HashMap<String, String> values = new HashMap<>();
                values.put("fund_rank_type", rankTitleBeans.get(position).getTitle());
                ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_type", values);
                mAdapter.notifyDataSetChanged();
                // Passes the current isShowing so AnimUtil slides the open grid closed; the
                // callback stores the new state before the pager moves to the tapped category.
                AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore, mScreenHeight, mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback() {
                    @Override
                    public void isShow(boolean showing) {
                        isShowing = showing;
                    }
                });
                mVpRank.setCurrentItem(position, false);

            }
        });
    }

    /**
     * ScrollIndicatorView 切换item时的回调
     *
     * @param preItem     先前item的position
     * @param currentItem 现在item的position
     */
    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Returns early when no titles have arrived yet or when a position is negative.
        if (mTitleData.isEmpty() || (preItem < 0) || (preItem > mTitleData.size())
                || (currentItem < 0) || (currentItem > mTitleData.size())) {
            return;
        }
        // Moves the check from the previous page to the current one and redraws only those two
        // cells; for example (1, 3) unchecks 1 and checks 3.
        mTitleData.get(preItem).setChecked(false);
        mTitleData.get(currentItem).setChecked(true);

        mAdapter.notifyItemChanged(preItem);
        mAdapter.notifyItemChanged(currentItem);
    }

    @OnClick(R.id.fl_choose_more)
    public void onViewClicked(View view) {
        // Toggles the category grid the same way a grid click closes it; AnimUtil reports the new
        // open state through the callback.
        if (view.getId() == R.id.fl_choose_more) {
            AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore, mScreenHeight, mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback() {
                @Override
                public void isShow(boolean showing) {
                    isShowing = showing;
                }
            });
        }
    }

    /**
     * add the listener to the list
     *
     * @param chooseTypeListener
     */
    public void addChooseTypeListener(ChooseTypeListener chooseTypeListener) {
        // Creates the list on first use. Null listeners are skipped; adding the same listener
        // again adds it twice, and it is then notified twice.
        if (mChooseTypeListeners == null) {
            mChooseTypeListeners = new ArrayList<>();
        }
        if (chooseTypeListener != null) {
            mChooseTypeListeners.add(chooseTypeListener);
        }
    }

    /**
     * Does nothing until a listener has been added.
     */
    public void removeChooseTypeListener(ChooseTypeListener chooseTypeListener) {
        if (mChooseTypeListeners != null) {
            mChooseTypeListeners.remove(chooseTypeListener);
        }
    }

    /**
     * Null is ignored, so this can replace the listener but never clear it.
     */
    public void setChooseTypeListener(ChooseTypeListener chooseTypeListener) {
        if (chooseTypeListener != null) {
            mChooseTypeListener = chooseTypeListener;
        }
    }


    /**
     * 切换界面时调用, 判断是全部还是可购买
     */
    public interface ChooseTypeListener {
        /**
         * Receives "" for all funds or "1" for purchasable funds.
         */
        void onChooseType(String value);
    }

    /**
     * Accessors for mSoldType, which starts as IS_SOLD.
     */
    public void setSoldType(String soldType) {
        mSoldType = soldType;
    }


    public String getSoldType() {
        return mSoldType;
    }

}
