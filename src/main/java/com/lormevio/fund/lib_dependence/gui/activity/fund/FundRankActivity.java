/*
 * Shows a fund performance ranking with one ViewPager page per fund type, a scrolling tab
 * indicator, a collapsible grid for picking a type and an all-or-buyable filter. onCreate reads
 * the intent extras, sets up the toolbar and filter and asks the presenter for the type titles.
 * showRankTitles then builds the grid and the pager from that list. Which type is selected lives
 * in each FundRankTitleBean's checked flag, and the grid binder, item clicks and the indicator
 * callback all read or change those shared beans. Filter changes go to ChooseTypeListener objects
 * as "1" or "".
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundRankTitleBean;
import com.lormevio.fund.lib_dependence.gui.adapter.FundRankAdapter;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundRankTitleContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundRankTitlePresenter;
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
import java.util.HashMap;
import java.util.List;

public class FundRankActivity extends PresenterActivity<FundRankTitleContract.View,FundRankTitleContract.Presenter> implements FundRankTitleContract.View, IndicatorViewPager.OnIndicatorPageChangeListener {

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
     * Adapter for the type-choice grid; its data list is set in setUpRecyclerView.
     */
    private CellAdapter mAdapter = new CellAdapter(this);
    /**
     * Holds the same bean objects the grid renders, so flag changes made through this list appear
     * in the grid after a notify call.
     */
    private List<FundRankTitleBean> mTitleData = new ArrayList<>();
    /**
     * Measured in initViews; the grid is moved up by this amount and it is passed to every
     * AnimUtil toggle.
     */
    private int mScreenHeight;
    private int mNavigationHeight;
    /**
     * Whether the type grid is showing; set only from the AnimUtil callback and fed into the next
     * toggle.
     */
    private boolean isShowing;

    private static final String NAVIGATE_MODE = "navigateMode";
    private static final String FUND_TYPE_CODE = "fundTypeCode";
    private static final String PROFIT_STAGE = "profit_stage";

    /**
     * Defaults to 0 when the extra is missing; passed to FundRankAdapter.
     */
    @InstanceState
    private int mNavigateMode;
    /**
     * Null means no preset type, so the pager opens on the first page.
     */
    @InstanceState
    private String mFundTypeCode;
    @InstanceState
    private String mProfitStage;

    public static final int NAVIGATE_NORMAL_MODE = 1;    //基金排行tab选中 正常跳转
    public static final int NAVIGATE_SELF_CHOOSE_MODE = 2; //基金排行tab选中 自选基金

    private static final String IS_SOLD = "1";  // default：“1”:上架  ; ""：全部


    /**
     * Notified on each filter change; created lazily by addChooseTypeListener, so it may be null.
     */
    private List<ChooseTypeListener> mChooseTypeListeners;
    /**
     * Notified in addition to the list; setChooseTypeListener never sets it back to null.
     */
    private ChooseTypeListener mChooseTypeListener;
    private String mSoldType = IS_SOLD;


    private static final int ANIM_DURATION = 300;

    public static Intent newIntent(Context context,int navigateMode) {
        return newIntent(context, navigateMode,null);
    }

    public static Intent newIntent(Context context, int navigateMode,String fundTypeCode) {
        return newIntent(context,navigateMode,fundTypeCode,null);
    }

    /**
     * fundTypeCode and profitStage may be null; the shorter overloads pass null for them.
     */
    public static Intent newIntent(Context context, int navigateMode, String fundTypeCode, String profitStage) {

        final Intent intent = new Intent(context, FundRankActivity.class);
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

        // Runs before initViews and the presenter call so the mode, type code and profit stage are
        // set when the titles arrive.
        parseIntent(savedInstanceState);

        initViews();

        // The result comes back through showRankTitles.
        getPresenter().loadRankTitle();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null){
            mNavigateMode = getIntent().getIntExtra(NAVIGATE_MODE,0);
            mFundTypeCode = getIntent().getStringExtra(FUND_TYPE_CODE);
            mProfitStage = getIntent().getStringExtra(PROFIT_STAGE);
        }
    }

    private void initViews() {

        setSupportActionBar(mAppToolbar);
        mScreenHeight = ScreenUtil.getScreenHeight(getApplicationContext());
        // 40 dp in pixels for this screen's density; used to shift mTvSwitch up and passed to
        // AnimUtil.
        mNavigationHeight = DensityUtil.dp2px(getApplicationContext(), 40);

        mAppToolbar.setAppTitle(getString(R.string.achievement_rank));
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        // Checked before the listener below is attached, so the initial "can buy" state notifies
        // no one.
        mRbCanBuy.setChecked(true);

        mRgChooseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An empty or null listener list skips only the list branch; the single
                // listener below is still notified.
                if (ListUtil.isEmpty(mChooseTypeListeners)) {
                    // no listeners in the list
                } else if (checkedId == R.id.rb_all) {
                    // rb_all sends "" and rb_can_buy sends "1", as the ChooseTypeListener contract
                    // describes; each notification path logs its own statistics event.
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_all");
                    for (ChooseTypeListener listener : mChooseTypeListeners) {
                        listener.onChooseType("");
                    }
                } else if (checkedId == R.id.rb_can_buy) {
                    ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_fund_can_purchase");
                    for (ChooseTypeListener listener : mChooseTypeListeners) {
                        listener.onChooseType("1");
                    }
                }

                // Without a single listener the method ends here; list listeners, if any, were
                // already notified.
                if (mChooseTypeListener == null) {
                    return;
                }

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

    @Override
    public void showRankTitles(List<FundRankTitleBean> titleBeans) {
        mTitleData.addAll(titleBeans);
        // The grid is built before the pager because setUpRecyclerView checks item 0 and the pager
        // setup then moves that check to the preset type.
        setUpRecyclerView(titleBeans);
        setUpViewPager(titleBeans);
    }

    private void setUpViewPager( List<FundRankTitleBean> titleBeans) {

        mSivFundRank.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mSivFundRank, mVpRank);
        indicatorViewPager.setAdapter(new FundRankAdapter(getSupportFragmentManager(), titleBeans,mNavigateMode,mProfitStage));
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // Keeps the pager on the indicator's current item as the adapter is attached.
        indicatorViewPager.setCurrentItem(mSivFundRank.getCurrentItem(), false);

        //设置需要移动的距离
        mTvSwitch.setTranslationY(-mNavigationHeight);

        // With no preset type, (0,0) unchecks and rechecks item 0 and keeps the default.
        // Otherwise, with a code matching index 2, the pager moves to 2 and (0,2) clears item 0
        // and checks item 2.
        if (mFundTypeCode == null){
            onIndicatorPageChange(0,0);
        }else{

            mVpRank.setCurrentItem(getIndicatorPosition(titleBeans),false);
            onIndicatorPageChange(0,getIndicatorPosition(titleBeans));
        }

    }

    /**
     * Returns the first index whose type code equals mFundTypeCode, or 0 when none match;
     * mFundTypeCode must be non-null, which setUpViewPager checks before calling.
     */
    public int getIndicatorPosition(List<FundRankTitleBean> titleBeans) {
        for (int i = 0; i < titleBeans.size(); i++) {
            if (mFundTypeCode.equals(titleBeans.get(i).getFundtypecode())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Expects a non-empty list, as get(0) below marks the first type as the default selection.
     */
    private void setUpRecyclerView(final List<FundRankTitleBean> titleBeans) {

        //设置默认值
        titleBeans.get(0).setChecked(true);

        // The grid starts a full screen height above its place and stays hidden until
        // AnimUtil.showHideChooseView toggles it.
        mRvTypeChoose.setTranslationY(-mScreenHeight);

        // Three columns; the decoration reads the span count from this manager and adds 15 dp
        // gaps, outer edges included.
        GridLayoutManager manager = new GridLayoutManager(this,3);

        mRvTypeChoose.setLayoutManager(manager);
        mRvTypeChoose.addItemDecoration(new GridSpaceDecoration.Builder(this)
                .setIncludeEdge(true)
                .setSpanCount(manager.getSpanCount())
                .setSpace(DensityUtil.dp2px(this,15))
                .build());
        mRvTypeChoose.setAdapter(mAdapter);

        // Checked items get the gradient background and white text, the others the plain item
        // background and black text.
        mAdapter.setDataList(MultiCell.convert2(R.layout.cell_type_choose_item, titleBeans, new DataBinder<FundRankTitleBean>() {
            @Override
            public void bindData(IViewHolder holder, FundRankTitleBean item) {
                holder.setText(R.id.tv_type_item,item.getTitle())
                        .setBackgroundResource(R.id.tv_type_item,item.isChecked()? R.drawable.common_gradient_style_bg :R.drawable.bg_type_item)
                        .setTextColorRes(R.id.tv_type_item,item.isChecked()?R.color.colorWhite : R.color.text_black);
            }
        }));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Clearing every flag before setting the clicked one leaves exactly one type
                // checked.
                for (FundRankTitleBean titleBean : titleBeans) {
                      titleBean.setChecked(false);
                }
                titleBeans.get(position).setChecked(true);

                /*收益率榜单各类型*/
                HashMap<String,String> values = new HashMap<>();
                values.put("fund_rank_type",titleBeans.get(position).getTitle());
                ApiFactory.getStatisticsApi().onEvent(FundRankActivity.this, "achievement_ranking_type", values);

                mAdapter.notifyDataSetChanged();

                // Toggles the grid using the current isShowing; the callback stores the resulting
                // state for the next toggle.
                AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch, mLlIndicator, mIvChooseMore, mScreenHeight, mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback() {
                    @Override
                    public void isShow(boolean isShowing) {
                        FundRankActivity.this.isShowing = isShowing;
                    }
                });
                // Moves the pager to the chosen type without animation.
                mVpRank.setCurrentItem(position,false);
            }

        });

    }


    @Override
    public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
        // Returns early before any titles arrive, or when a position is negative or greater than
        // the list size.
        if (mTitleData.isEmpty() || preItemPosition < 0 || preItemPosition > mTitleData.size() || currentItemPosition < 0 || currentItemPosition > mTitleData.size()){
            return;
        }

        mTitleData.get(preItemPosition).setChecked(false);
        mTitleData.get(currentItemPosition).setChecked(true);
        // Only the two affected cells are redrawn, not the whole grid.
        mAdapter.notifyItemChanged(preItemPosition);
        mAdapter.notifyItemChanged(currentItemPosition);

    }


    public interface ChooseTypeListener {
        /**
         * 选择回调
         *
         * @param soldType "1"：上架；""：全部
         */
        void onChooseType(String soldType);
    }

    /**
     * A null argument is ignored, though the list is still created.
     */
    public void addChooseTypeListener(ChooseTypeListener chooseTypeListener) {

        if (mChooseTypeListeners == null) {
            mChooseTypeListeners = new ArrayList<>();
        }

        if (chooseTypeListener != null)
            mChooseTypeListeners.add(chooseTypeListener);
    }

    /**
     * Does nothing if no listener was ever added.
     */
    public void removeChooseTypeListener(ChooseTypeListener chooseTypeListener) {

        if (mChooseTypeListeners != null)
            mChooseTypeListeners.remove(chooseTypeListener);
    }

    /**
     * A null argument leaves the current listener in place.
     */
    public void setChooseTypeListener(ChooseTypeListener chooseTypeListener) {

        if (chooseTypeListener != null)
            mChooseTypeListener = chooseTypeListener;
    }

    /**
     * Toggles the type grid with the same AnimUtil call and state callback used by grid item
     * clicks.
     */
    @OnClick(R.id.fl_choose_more)
    public void onViewClicked(View view) {

        int i = view.getId();
        if (i == R.id.fl_choose_more) {

            AnimUtil.showHideChooseView(mRvTypeChoose, mTvSwitch,mLlIndicator, mIvChooseMore, mScreenHeight, mNavigationHeight, isShowing, new AnimUtil.ShowHideCallback() {
                @Override
                public void isShow(boolean isShowing) {
                    FundRankActivity.this.isShowing = isShowing;
                }
            });
        }

    }


    /**
     * Stores the value returned by getSoldType; it starts as IS_SOLD and the radio group never
     * updates it.
     */
    public void setSoldType(String soldType) {
        mSoldType = soldType;
    }

    public String getSoldType() {
        return mSoldType;
    }

}
