/*
 * Pages through the user's fund holdings, one FundHoldingDetailFragment per fund, and opens on the
 * fund given by code. onCreate reads the code and any holdings passed in, sets up the pager and
 * asks the presenter to load. The presenter reads getHoldingFunds and answers with
 * setupHoldingFund, which fills mPages, jumps to the matching page and shows its title. Each page
 * change updates the title and mFundCode, and mFundCode is the state kept across recreation.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.account.FundHoldBean;
import com.lormevio.fund.lib_dependence.gui.contract.mine.FundHoldingContract;
import com.lormevio.fund.lib_dependence.gui.fragment.mine.FundHoldingDetailFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.mine.FundHoldingPresenter;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我持有的基金：每只持有基金一页 FundHoldingDetailFragment，打开时停在给定基金代码那一页
 */
public class FundHoldingActivity extends PresenterActivity<FundHoldingContract.View, FundHoldingContract.Presenter>
        implements FundHoldingContract.View {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.vp_fund_holding)
    ViewPager mVpFundHolding;

    /**
     * Marked for instance-state saving and rewritten on every page change. After recreation it
     * therefore names the fund last viewed rather than the one first requested.
     */
    @InstanceState
    private String mFundCode;
    /**
     * Read from the intent only on first creation. After recreation it stays null until
     * setupHoldingFund fills it, so getHoldingFunds returns null then.
     */
    private ArrayList<FundHoldBean> mHoldingFunds;
    /**
     * Backing list of the pager adapter. It is final and changed in place, so the adapter always
     * reads the current pages.
     */
    private final List<FundHoldBean> mPages = new ArrayList<>();

    public static Intent newIntent(Context context, String fundCode) {
        return newIntent(context, null, fundCode);
    }

    /**
     * Without holdings the presenter loads them from the server.
     */
    public static Intent newIntent(Context context, ArrayList<FundHoldBean> holdingFunds, String fundCode) {
        // The holdings list may be null. The string keys here must match the ones onCreate reads.
        return new Intent(context, FundHoldingActivity.class)
                .putParcelableArrayListExtra("holdingFunds", holdingFunds)
                .putExtra("fundCode", fundCode);
    }

    @NonNull
    @Override
    public FundHoldingContract.Presenter onCreatePresenter() {
        return new FundHoldingPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_holding);
        // On recreation the intent is not read again, so a restored mFundCode is kept.
        if (savedInstanceState == null) {
            mFundCode = getIntent().getStringExtra("fundCode");
            mHoldingFunds = getIntent().getParcelableArrayListExtra("holdingFunds");
        }
        ButterKnife.bind(this);
        mTitleBar.setAppTitle(R.string.my_holding_fund);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        mVpFundHolding.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page fragment gets only its fund's code.
                return FundHoldingDetailFragment.newInstance(mPages.get(position).getProdcode());
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        mVpFundHolding.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageTitle(position);
            }
        });
        getPresenter().loadHoldingFund();
    }

    @Override
    public ArrayList<FundHoldBean> getHoldingFunds() {
        return mHoldingFunds;
    }

    @Override
    public void setupHoldingFund(List<FundHoldBean> fundHoldBeanList) {
        // A copy is kept, so later changes to the presenter's list do not alter mHoldingFunds. A
        // null list leaves no pages.
        mHoldingFunds = fundHoldBeanList == null ? null : new ArrayList<>(fundHoldBeanList);
        mPages.clear();
        if (fundHoldBeanList != null) {
            mPages.addAll(fundHoldBeanList);
        }
        // Tells the pager the page count changed before setCurrentItem, which relies on the new
        // count.
        mVpFundHolding.getAdapter().notifyDataSetChanged();
        int current = 0;
        // Finds the page whose code equals mFundCode. If several match, the last one wins; if none
        // match, the pager stays on page 0. For pages A, B, C and code B, current is 1.
        for (int i = 0; i < mPages.size(); i++) {
            if (mPages.get(i).getProdcode() != null && mPages.get(i).getProdcode().equals(mFundCode)) {
                current = i;
            }
        }
        // false skips the scroll animation. showPageTitle is also called directly, because the
        // page listener may not fire when the index is unchanged, as on page 0.
        mVpFundHolding.setCurrentItem(current, false);
        showPageTitle(current);
    }

    private void showPageTitle(int position) {
        // Guards the empty list: with no holdings current is 0, and the title is left as it was.
        if (position >= mPages.size()) return;
        FundHoldBean bean = mPages.get(position);
        // Keeps mFundCode on the visible page, so a later reload or recreation returns to it.
        mFundCode = bean.getProdcode();
        mTitleBar.setAppMainTitle(bean.getProductname());
        mTitleBar.setAppSubTitle(bean.getProdcode());
    }
}
