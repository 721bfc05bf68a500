/*
 * Hosts a quick-buy screen with a two-tab indicator, a recommendation fragment and a search
 * container that overlays the tab content. onCreate reads the navigate mode and entrance from the
 * intent built by newIntent, binds the views and sets up the tabs. It then places
 * QuickBuyRecommendFragment, and a QuickBuyFragment built for that mode, into their containers and
 * logs the entrance. Tapping the search row shows the fragment container and calls the
 * OnViewChangeListener. Choosing a tab hides the container, calls onViewGone and passes the
 * position to every registered OnTabChangeListener, and back hides a visible container before
 * leaving the screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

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

import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.gui.adapter.SearchIndicatorAdapter;
import com.lormevio.fund.lib_dependence.gui.contract.fund.QuickBuyContract;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.QuickBuyFragment;
import com.lormevio.fund.lib_dependence.gui.fragment.fund.QuickBuyRecommendFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.QuickBuyPresenter;
import com.lormevio.fund.trade.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuickBuyActivity extends PresenterActivity<QuickBuyContract.View, QuickBuyContract.Presenter>
        implements QuickBuyContract.View, Indicator.OnItemSelectedListener {
    @BindView(R.id.fiv_search_tab)
    FixedIndicatorView mFivSearchTab;
    @BindView(R.id.rl_quick_buy_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindArray(R.array.QuickBuyTitleArr)
    String[] mQuickBugTitles;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlContainer;
    @BindView(R.id.ll_hot_funds)
    LinearLayout mLlHotFunds;
    /**
     * Navigate modes passed to newIntent. REGULAR_INVEST_MODE makes the second tab (index 1) start
     * selected in initViews, and the mode is also handed to QuickBuyFragment.
     */
    public static final int DEFAULT_MODE = 0;
    public static final int REGULAR_INVEST_MODE = 1;
    @InstanceState
    private int mNavigateMode;

    /**
     * Entrance values are sent as the "entrance" parameter of the quick_purchase_entrance
     * statistics event; the two-argument newIntent uses ENTRANCE_DEFAULT.
     */
    public static final String ENTRANCE_DEFAULT = "home_page";
    public static final String ENTRANCE_MINE = "mine_asset";
    public static final String ENTRANCE_REGULAR_INVEST = "regular_invest_plan";
    private static final String NAVIGATE_MODE = "navigate_mode";
    private static final String ENTRANCE = "entrance";
    @InstanceState
    private String mEntrance;
    /**
     * Holds one view-change listener; setting a new one replaces the old, and null means no
     * callbacks.
     */
    private OnViewChangeListener mListener;
    /**
     * Created lazily by the first addOnTabChangeListener call, so it stays null until then;
     * removeOnTabChangeListener and onItemSelected both check for that.
     */
    private List<OnTabChangeListener> mOnTabChangeListeners;

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mListener = listener;
    }

    public void addOnTabChangeListener(OnTabChangeListener listener) {
        if (mOnTabChangeListeners == null) {
            mOnTabChangeListeners = new ArrayList<>();
        }
        // Null listeners are dropped. The same listener can be added more than once, and it is
        // then called once per entry.
        if (listener != null) {
            mOnTabChangeListeners.add(listener);
        }
    }

    public void removeOnTabChangeListener(OnTabChangeListener listener) {
        if (mOnTabChangeListeners == null) {
            return;
        }
        // Removes only the first matching entry, so a listener added twice needs two removals. An
        // unknown listener gives -1 and nothing changes.
        int index = mOnTabChangeListeners.indexOf(listener);
        if (index >= 0) {
            mOnTabChangeListeners.remove(index);
        }
    }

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
        // On recreation the intent is not read again, so the mode and entrance keep the values
        // held in the @InstanceState fields.
        if (savedInstanceState == null) {
            mNavigateMode = getIntent().getIntExtra(NAVIGATE_MODE, DEFAULT_MODE);
            // getStringExtra gives null when the intent lacks the extra, and that null is what the
            // statistics map then receives.
            mEntrance = getIntent().getStringExtra(ENTRANCE);
        }
        setContentView(com.lormevio.fund.lib_dependence.R.layout.activity_quick_buy);
        // Binding must come before initViews, which uses the bound tab view, the search text and
        // the title array.
        ButterKnife.bind(this);
        initViews();
        // Both fragments are placed with replace, so after recreation each container holds the
        // newly created instance rather than a stacked second one.
        getSupportFragmentManager().beginTransaction().replace(com.lormevio.fund.lib_dependence.R.id.fl_hot_container, QuickBuyRecommendFragment.newInstance()).commit();
        getSupportFragmentManager().beginTransaction().replace(com.lormevio.fund.lib_dependence.R.id.fl_fragment_container, QuickBuyFragment.newInstance(mNavigateMode)).commit();
        HashMap<String, String> map = new HashMap<>();
        map.put("entrance", mEntrance);
        ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_entrance", map);
    }

    private void initViews() {
        mTvSearch.setText(com.lormevio.fund.lib_dependence.R.string.hint_quick_buy_search);
        mTvSearch.setTextColor(ContextCompat.getColor(this, com.lormevio.fund.lib_dependence.R.color.hint_text_color));
        // The adapter takes its tab labels from the QuickBuyTitleArr array, and selection changes
        // go to onItemSelected on this activity.
        mFivSearchTab.setScrollBar(new DrawableBar(this, com.lormevio.fund.lib_dependence.R.drawable.btn_line_bar));
        mFivSearchTab.setAdapter(new SearchIndicatorAdapter(mQuickBugTitles));
        mFivSearchTab.setOnItemSelectListener(this);
        // Selecting index 1 here makes regular-invest mode open on the second tab; any other mode
        // leaves the indicator on its default item.
        if (mNavigateMode == REGULAR_INVEST_MODE) {
            mFivSearchTab.setCurrentItem(1);
        }
    }


    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.lormevio.fund.lib_dependence.R.id.iv_back) {
            finish();
        } else if (id == com.lormevio.fund.lib_dependence.R.id.rl_search) {
            mFlContainer.setVisibility(View.VISIBLE);
            if (mListener != null) {
                mListener.onViewVisible();
            }
        }
    }

    @Override
    public void onItemSelected(View selectItemView, int selectPosition, int preSelectPosition) {
        // Position 0 logs the buy event and position 1 the create-plan event. Other positions log
        // nothing but still hide the container and notify the listeners.
        if (selectPosition == 0) {
            ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_buy");
        } else if (selectPosition == 1) {
            ApiFactory.getStatisticsApi().onEvent(this, "quick_purchase_create_plan");
        }
        mFlContainer.setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onViewGone();
        }
        if (mOnTabChangeListeners != null) {
            for (OnTabChangeListener listener : mOnTabChangeListeners) {
                listener.onTabChange(selectPosition);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the search container is showing, back only hides it. This path does not call
        // onViewGone, unlike a tab change.
        if (mFlContainer.getVisibility() == View.VISIBLE) {
            mFlContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets a hosted component react when the search container is shown (onViewVisible) or hidden
     * by a tab change (onViewGone).
     */
    public interface OnViewChangeListener {
        void onViewVisible();

        void onViewGone();
    }

    /**
     * Receives the newly selected tab position after each indicator selection.
     */
    public interface OnTabChangeListener {
        void onTabChange(int position);
    }
}
