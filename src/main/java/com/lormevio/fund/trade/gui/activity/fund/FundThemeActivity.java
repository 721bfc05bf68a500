/*
 * Hosts a three-tab pager of fund theme pages, one tab per return period of one, three and six
 * months. A caller builds the launch Intent with newIntent. onCreate binds the views, reads the
 * theme and period extras on a fresh start, wires the indicator strip, pager and adapter together,
 * and opens the tab for the requested period. On each tab change the activity copies its shared
 * theme id into the two pages other than the one matching the stored month. Callers can also
 * register theme-selection listeners.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.BaseActivity;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.gui.adapter.FundThemeAdapter;
import com.lormevio.fund.trade.gui.fragment.fund.FundThemeFragment;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class FundThemeActivity extends BaseActivity implements
        IndicatorViewPager.OnIndicatorPageChangeListener {

    @BindView(R.id.title_bar)
    AppToolbar mAppToolbar;
    @BindView(R.id.fiv_topic_time)
    FixedIndicatorView mFivTopicTime;
    @BindArray(R.array.TopicFundTimeTitleArr)
    String[] mTopicTimeTitles;
    @BindView(R.id.vp_theme)
    SViewPager mVpTheme;

    /**
     * Theme id shared across pages. It is set and read through setThemeId and getThemeId, is
     * pushed to pages in onIndicatorPageChange, and starts null.
     */
    private String mThemeId;

    @InstanceState
    private String mJumpThemeId;
    /**
     * 当前选中的月份，默认1
     */
    private String mCurMonth = "1";

    private static final String PROFIT_STAGE = "profit_stage";

    private static final String THEME_ID = "themeId";

    public static final String ONE_MONTH = "1";
    public static final String THREE_MONTH = "3";
    public static final String SIX_MONTH = "6";

    /**
     * Period value for each tab, in tab order, handed to the adapter together with the tab titles.
     */
    private static final String[] MONTHS = {ONE_MONTH, THREE_MONTH, SIX_MONTH};

    /**
     * Created lazily by addSelectedThemeListener, so it is null until the first add.
     */
    private List<OnSelectedThemeListener> mOnSelectedThemeListeners;

    public static Intent newIntent(Context context, String themeId) {
        return newIntent(context, themeId, null);
    }

    /**
     * profitStage may be null. The two-argument overload passes null, which later opens the first
     * tab.
     */
    public static Intent newIntent(Context context, String themeId, String profitStage) {
        Intent intent = new Intent(context, FundThemeActivity.class);
        intent.putExtra(THEME_ID, themeId);
        intent.putExtra(PROFIT_STAGE, profitStage);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_theme);
        ButterKnife.bind(this);
        // Must run before initViews, which reads mJumpThemeId and mCurMonth.
        parseIntent(savedInstanceState);
        initViews();
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mJumpThemeId = getIntent().getStringExtra(THEME_ID);
            // Overwrites the default "1". A missing extra makes mCurMonth null, which
            // onIndicatorPageChange treats as nothing to sync.
            mCurMonth = getIntent().getStringExtra(PROFIT_STAGE);
        }
    }

    private void initViews() {
        mAppToolbar.setAppTitle(R.string.fund_theme_choose);
        mAppToolbar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        mFivTopicTime.setScrollBar(new DrawableBar(this, R.drawable.btn_line_bar));
        // With three pages, keeping two on each side of the current page holds every page in
        // memory.
        mVpTheme.setOffscreenPageLimit(2);

        FundThemeAdapter adapter = new FundThemeAdapter(getSupportFragmentManager(), mTopicTimeTitles, MONTHS, mJumpThemeId);

        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mFivTopicTime, mVpTheme);
        indicatorViewPager.setAdapter(adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(this);
        // The initial tab is chosen by the "1M", "3M" and "6M" forms. Any other value, including
        // null or the bare "1", opens tab 0, and passing false jumps to the tab without a smooth
        // scroll.
        if ("1M".equals(mCurMonth))
            indicatorViewPager.setCurrentItem(0, false);
        else if ("3M".equals(mCurMonth))
            indicatorViewPager.setCurrentItem(1, false);
        else if ("6M".equals(mCurMonth))
            indicatorViewPager.setCurrentItem(2, false);
        else
            indicatorViewPager.setCurrentItem(0, false);
    }

    public String getCurMonth() {
        return mCurMonth;
    }

    public String getThemeId() {
        return mThemeId;
    }

    public void setThemeId(String themeId) {
        mThemeId = themeId;
    }

    public void setCurMonthTab(String curMonthTab) {
        mCurMonth = curMonthTab;
    }

    @Override
    public void onIndicatorPageChange(int preItem, int currentItem) {
        // Example: with "3", the pages at indices 0 and 2 receive getThemeId(), and the page at
        // index 1 is left alone. Values other than "1", "3" and "6" reach the default branch and
        // change nothing.
        String curMonth = getCurMonth();
        // no profit stage was passed in, so there is no month to sync from
        if (curMonth == null) {
            return;
        }
        // Each call fetches a page from the pager's adapter by index and casts it to
        // FundThemeFragment, so the adapter must supply that type at indices 0 to 2.
        switch (curMonth) {
            case ONE_MONTH:
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 1)))).setThemeId(getThemeId());
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 2)))).setThemeId(getThemeId());
                break;
            case THREE_MONTH:
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 0)))).setThemeId(getThemeId());
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 2)))).setThemeId(getThemeId());
                break;
            case SIX_MONTH:
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 0)))).setThemeId(getThemeId());
                (((FundThemeFragment) (mVpTheme.getAdapter().instantiateItem(mVpTheme, 1)))).setThemeId(getThemeId());
                break;
            default:
                break;
        }
    }

    public interface OnSelectedThemeListener {
        void onSelectedTheme(String themeId);
    }

    /**
     * Callers get null if no listener was ever added.
     */
    public List<OnSelectedThemeListener> getOnSelectedThemeListeners() {
        return mOnSelectedThemeListeners;
    }

    public void addSelectedThemeListener(OnSelectedThemeListener l) {
        if (mOnSelectedThemeListeners == null) {
            mOnSelectedThemeListeners = new ArrayList<>();
        }
        // Null listeners are dropped, but the list is still created.
        if (l != null) {
            mOnSelectedThemeListeners.add(l);
        }
    }
}
