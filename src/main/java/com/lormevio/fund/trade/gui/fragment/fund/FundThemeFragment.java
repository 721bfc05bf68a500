/*
 * Shows the fund themes for one month period in a list and hosts a FundsByThemeFragment for the
 * same month in a child container. Once the view exists it installs the adapter and the child
 * fragment, then asks the presenter for themes. The result arrives in onLoadFundThemesSuccess,
 * which rebuilds the rows and marks the chosen theme as checked. A theme chosen by a tap is passed
 * to the hosting FundThemeActivity and to each listener it holds. A theme chosen by
 * navigateToPointTheme is passed on the same way only on the month "1" page. The child list
 * registers one of those listeners, which is how it learns which theme to load.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundThemeBean;
import com.lormevio.fund.trade.gui.activity.fund.FundThemeActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundThemeContract;
import com.lormevio.fund.trade.gui.presenter.PresenterFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundThemePresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundThemeFragment extends PresenterFragment<FundThemeContract.View, FundThemeContract.Presenter> implements FundThemeContract.View {


    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String MONTH = "month_param";
    private static final String THEME_ID = "theme_id";
    @InstanceState
    private String mMonth;
    @InstanceState
    private String mThemeId;
    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;
    /**
     * Backs the adapter rows; the checked flag on each bean decides how its row is drawn.
     */
    private List<FundThemeBean> mFundThemeBeans = new ArrayList<>();
    /**
     * Holds the theme ids in the same order as the beans, used to test whether the saved id is
     * still present.
     */
    private List<String> mThemeIds = new ArrayList<>();
    private CellAdapter mAdapter;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    public FundThemeFragment() {
    }

    /**
     * Takes the month first, then the theme id.
     */
    public static FundThemeFragment newInstance(String month, String themeId) {
        Bundle args = new Bundle();
        args.putString(MONTH, month);
        args.putString(THEME_ID, themeId);
        FundThemeFragment fragment = new FundThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected FundThemeContract.Presenter onCreatePresenter() {
        return new FundThemePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when no saved state exists, so values restored after recreation
        // are not overwritten.
        if (savedInstanceState == null && getArguments() != null) {
            mMonth = getArguments().getString(MONTH);
            mThemeId = getArguments().getString(THEME_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_theme, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity comes from the base fragment.
        mRvTheme.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CellAdapter(mActivity);
        mRvTheme.setAdapter(mAdapter);
        // The child list starts with a null theme id. It gets its theme later through the
        // activity's selected-theme listeners.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, FundsByThemeFragment.newInstance(null, mMonth))
                .commit();
        // Results come back through onLoadFundThemesSuccess.
        getPresenter().loadFundThemes(mMonth);
    }

    /**
     * Switches the selection from outside without notifying the activity or its listeners. It
     * returns early for an empty id, before any themes are loaded, or when the id is already
     * selected. An id that matches no row changes nothing.
     */
    public void setThemeId(String themeId) {
        if (StringUtil.isEmpty(themeId) || ListUtil.isEmpty(mFundThemeBeans) || themeId.equals(mThemeId)) {
            return;
        }
        for (int i = 0; i < mFundThemeBeans.size(); i++) {
            if (!themeId.equals(mFundThemeBeans.get(i).getThemeId())) {
                continue;
            }
            // All flags are cleared before one is set, so only this row shows as checked.
            for (FundThemeBean datum : mFundThemeBeans) {
                datum.setChecked(false);
            }
            mFundThemeBeans.get(i).setChecked(true);
            mThemeId = themeId;
            ((LinearLayoutManager) mRvTheme.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            mAdapter.notifyDataSetChanged();
            break;
        }

    }

    @Override
    public void onLoadFundThemesSuccess(List<FundThemeBean> topicBeans) {
        // Both lists are emptied first so a reload replaces the rows rather than adding to them.
        mFundThemeBeans.clear();
        mThemeIds.clear();
        for (int i = 0; i < topicBeans.size(); i++) {
            FundThemeBean themeBean = topicBeans.get(i);
            mThemeIds.add(themeBean.getThemeId());
        }
        mFundThemeBeans.addAll(topicBeans);
        // With no theme chosen yet, the first one is taken, if the list has any. A saved id that
        // is missing from the new list leaves no row checked.
        if (StringUtil.isEmpty(mThemeId) && !topicBeans.isEmpty()) {
            mThemeId = topicBeans.get(0).getThemeId();
            navigateToPointTheme();
        } else if (mThemeIds.contains(mThemeId)) {
            navigateToPointTheme();
        }
        // Every row is rebuilt on each load. A checked row shows the line, a gray background and
        // black text, and it is disabled so it cannot be tapped again.
        mAdapter.setDataList(
                MultiCell.convert2(
                        R.layout.cell_topic_item, mFundThemeBeans, new DataBinder<FundThemeBean>() {
                            @Override
                            public void bindData(IViewHolder viewHolder, FundThemeBean bean) {
                                viewHolder.setText(R.id.tv_topic_name, bean.getTheme())
                                        .setVisibility(R.id.view_line, bean.isChecked() ? View.VISIBLE : View.INVISIBLE)
                                        .setBackgroundRes(R.id.ll_topic_item, bean.isChecked() ? R.color.block_gray : R.color.colorWhite)
                                        .setTextColorRes(R.id.tv_topic_name, bean.isChecked() ? R.color.text_black : R.color.brownishGrey)
                                        .setEnable(R.id.ll_topic_item, !bean.isChecked());
                                ViewUtil.setFundGrowthText(viewHolder.<TextView>getView(R.id.tv_topic_profit), bean.getYieldRate(), "+", R.string.string_percent_2);
                                // Each row gets its own listener that captures its bean.
                                viewHolder.setOnClickListener(R.id.ll_topic_item, themeClickListener(bean));
                            }
                        }
                )
        );
    }

    /**
     * Marks the row whose id equals mThemeId as checked and scrolls it to the top. Other rows'
     * flags are left as they are. Only the month "1" page also reports the theme to the activity
     * and its listeners.
     */
    private void navigateToPointTheme() {
        for (int j = 0; j < mFundThemeBeans.size(); j++) {
            FundThemeBean fundThemeBean = mFundThemeBeans.get(j);
            if (!fundThemeBean.getThemeId().equals(mThemeId)) {
                continue;
            }
            fundThemeBean.setChecked(true);
            // For example, with mMonth "3" the row is only checked and scrolled, and no listener
            // fires.
            if (mMonth.equals("1")) {
                ((FundThemeActivity) mActivity).setThemeId(fundThemeBean.getThemeId());
                ((FundThemeActivity) mActivity).setCurMonthTab(mMonth);
                // Redraws the rows so the checked style shows.
                mAdapter.notifyDataSetChanged();
                List<FundThemeActivity.OnSelectedThemeListener> onSelectedThemeListeners = ((FundThemeActivity) mActivity).getOnSelectedThemeListeners();
                for (FundThemeActivity.OnSelectedThemeListener onSelectedThemeListener : onSelectedThemeListeners) {
                    onSelectedThemeListener.onSelectedTheme(fundThemeBean.getThemeId());
                }
            }
            ((LinearLayoutManager) mRvTheme.getLayoutManager()).scrollToPositionWithOffset(j, 0);
            break;
        }
    }

    /**
     * Builds the tap handler for one theme row. It clears every checked flag, checks this bean,
     * records its id and redraws the list. It then reports the theme and this page's month to the
     * activity and each of its listeners.
     */
    private View.OnClickListener themeClickListener(final FundThemeBean bean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FundThemeBean bean1 : mFundThemeBeans) {
                    bean1.setChecked(false);
                }
                bean.setChecked(true);
                mThemeId = bean.getThemeId();
                ((FundThemeActivity) mActivity).setThemeId(bean.getThemeId());
                ((FundThemeActivity) mActivity).setCurMonthTab(mMonth);
                mAdapter.notifyDataSetChanged();
                // These listeners include the child FundsByThemeFragment, which refreshes for the
                // new theme.
                List<FundThemeActivity.OnSelectedThemeListener> onSelectedThemeListeners = ((FundThemeActivity) mActivity).getOnSelectedThemeListeners();
                for (FundThemeActivity.OnSelectedThemeListener onSelectedThemeListener : onSelectedThemeListeners) {
                    onSelectedThemeListener.onSelectedTheme(bean.getThemeId());
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }
}
