/*
 * Screen for buying a fund quickly, opened through newIntent with a navigate mode and an entrance
 * tag; these two values are read from the intent only on a fresh start. onCreate inflates and
 * binds the layout, sets up the tab indicator, places a recommendation fragment and a
 * QuickBuyFragment built from the mode, then logs which entrance was used. Tapping the search row
 * shows the fragment container and tells the single view-change listener. Choosing a tab hides the
 * container again and passes the new position to every registered tab listener; pressing back also
 * hides it, but tells no listener.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.adapter.SearchIndicatorAdapter;
import com.lormevio.fund.trade.gui.contract.fund.QuickBuyContract;
import com.lormevio.fund.trade.gui.fragment.fund.QuickBuyFragment;
import com.lormevio.fund.trade.gui.fragment.fund.QuickBuyRecommendFragment;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.QuickBuyPresenter;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuickBuyActivity extends PresenterActivity<QuickBuyContract.View, QuickBuyContract.Presenter> implements QuickBuyContract.View, Indicator.OnItemSelectedListener {
    public static final int DEFAULT_MODE = 0;
    public static final int REGULAR_INVEST_MODE = 1;

    public static final String ENTRANCE_DEFAULT = "home_page";
    public static final String ENTRANCE_MINE = "mine_asset";
    public static final String ENTRANCE_REGULAR_INVEST = "regular_invest_plan";

    private static final String NAVIGATE_MODE = "navigate_mode";
    private static final String ENTRANCE = "entrance";

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_hot_funds)
    LinearLayout mLlHotFunds;
    @BindView(R.id.fiv_search_tab)
    FixedIndicatorView mFivSearchTab;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlContainer;
    @BindArray(R.array.QuickBuyTitleArr)
    String[] mQuickBugTitles;
    @BindView(R.id.rl_quick_buy_title)
    RelativeLayout mRlTitle;//标题布局
    /**
     * Only one listener is held: a later setOnViewChangeListener call replaces the earlier one,
     * and null is accepted.
     */
    private OnViewChangeListener mListener; //当分类Fragment显示时隐藏输入框
    /**
     * Created on the first addOnTabChangeListener call and stays null until then, which is why
     * onItemSelected checks it for null.
     */
    private List<OnTabChangeListener> mOnTabChangeListeners; //tab切换监听事件

    /**
     * Set from the intent only when savedInstanceState is null; on recreation onCreate leaves it
     * alone.
     */
    @InstanceState
    private int mNavigateMode;
    @InstanceState
    private String mEntrance;


    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mListener = listener;
    }

    public void addOnTabChangeListener(OnTabChangeListener listener) {
        // The list is created even for a null listener, but null is never stored; duplicates are
        // kept, so a listener added twice is called twice for each tab change.
        if (mOnTabChangeListeners == null) {
            mOnTabChangeListeners = new ArrayList<>();
        }
        if (listener != null) {
            mOnTabChangeListeners.add(listener);
        }
    }

    public void removeOnTabChangeListener(OnTabChangeListener listener) {
        if (mOnTabChangeListeners == null) {
            return;
        }
        // indexOf and remove(index) drop only the first equal entry, so a listener added twice
        // needs two removals.
        int index = mOnTabChangeListeners.indexOf(listener);
        if (index >= 0) {
            mOnTabChangeListeners.remove(index);
        }
    }

    /**
     * Uses ENTRANCE_DEFAULT as the entrance tag.
     */
    public static Intent newIntent(Context context, int mode) {
        return newIntent(context, mode, ENTRANCE_DEFAULT);
    }

    public static Intent newIntent(Context context, int mode, String entrance) {
        Intent intent = new Intent(context, QuickBuyActivity.class);
        intent.putExtra(NAVIGATE_MODE, mode);
        intent.putExtra(ENTRANCE, entrance);
        return intent;
    }

    @NonNull
    @Override
    public QuickBuyContract.Presenter onCreatePresenter() {
        return new QuickBuyPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A missing extra falls back to DEFAULT_MODE, and a missing entrance leaves mEntrance
            // null.
            mNavigateMode = getIntent().getIntExtra(NAVIGATE_MODE, DEFAULT_MODE);
            mEntrance = getIntent().getStringExtra(ENTRANCE);
        }
        setContentView(R.layout.activity_quick_buy);
        ButterKnife.bind(this);
        // initViews must come after ButterKnife.bind because it uses the bound views; in
        // REGULAR_INVEST_MODE it preselects tab 1.
        initViews();
        // Two separate transactions fill two containers: the recommendation fragment goes into
        // fl_hot_container, and the mode-specific QuickBuyFragment goes into
        // fl_fragment_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_hot_container, QuickBuyRecommendFragment.newInstance())
                .commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, QuickBuyFragment.newInstance(mNavigateMode))
                .commit();
        //统计首页和我的页中快速购买的使用次数
        HashMap<String, String> params = new HashMap<>();
        // mEntrance can be null here when the intent had no entrance extra, and the null is logged
        // as the value.
        params.put(ENTRANCE, mEntrance);
        ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_entrance", params);
    }

    private void initViews() {
        mTvSearch.setText(R.string.hint_quick_buy_search);
        mTvSearch.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
        mFivSearchTab.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        mFivSearchTab.setAdapter(new SearchIndicatorAdapter(mQuickBugTitles));
        mFivSearchTab.setOnItemSelectListener(this);
        // Mode 1 opens on the second tab; every other mode keeps the indicator's default tab.
        if (mNavigateMode == REGULAR_INVEST_MODE) {
            mFivSearchTab.setCurrentItem(1);
        }
    }

    @Override
    public void onItemSelected(View selectItemView, int select, int preSelect) {
        // Only positions 0 and 1 log a statistic, but every selection still hides the container
        // and notifies the listeners.
        if (select == 0) {
            ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_buy");
        } else if (select == 1) {
            ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_create_plan");
        }
        mFlContainer.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onViewGone();
        }
        if (mOnTabChangeListeners != null) {
            for (OnTabChangeListener listener : mOnTabChangeListeners) {
                listener.onTabChange(select);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the search container is open, back only closes it; a second press leaves the
        // screen. onViewGone is not called on this path.
        if (mFlContainer.getVisibility() == View.VISIBLE) {
            mFlContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                // Showing the container and calling onViewVisible come as a pair, mirrored by
                // onItemSelected hiding it and calling onViewGone.
                mFlContainer.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onViewVisible();
                }
                break;
        }
    }


    //当分类的Fragment显示时，隐藏下面布局
    public interface OnViewChangeListener {
        void onViewVisible();

        void onViewGone();
    }

    //切换Tab时，监听切换事件
    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
