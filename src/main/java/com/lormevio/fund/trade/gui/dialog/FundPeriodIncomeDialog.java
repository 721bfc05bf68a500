/*
 * Shows period, season and year returns for one fund code on three swipeable pages, each rendered
 * as exactly eight rows. Each page's load state and data live in a StateBean in dataCollection,
 * and its view holder lives in viewHolderCollection once the adapter builds the page.
 * invalidateView renders a page from that state. The first time it finds a page IDLE, it marks the
 * page LOADING and asks the presenter to load the type "1", "2" or "3". The presenter answers
 * through the three fill methods, which set SUCCESS, store the list and call invalidateView again.
 * Data that arrives before a page's view exists is stored and drawn when the adapter creates that
 * page.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.Profit;
import com.lormevio.fund.trade.gui.cell.state.StateBean;
import com.lormevio.fund.trade.gui.contract.fund.FundPeriodIncomeContract;
import com.lormevio.fund.trade.gui.presenter.PresenterDialog;
import com.lormevio.fund.trade.gui.presenter.fund.FundPeriodIncomePresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.TextSizeFixHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

public class FundPeriodIncomeDialog extends PresenterDialog<FundPeriodIncomeContract.View, FundPeriodIncomeContract.Presenter>
        implements FundPeriodIncomeContract.View {

  @BindView(R.id.m_indicator_view)
  FixedIndicatorView mIndicatorView;
  @BindView(R.id.m_view_pager)
  ViewPager mViewPager;
  Unbinder unbinder;

  /**
   * Page ids match pager positions, and PAGES maps each position to its id.
   */
  private static final int PAGE_PERIOD_INCOME = 0;
  private static final int PAGE_SEASON_INCOME = 1;
  private static final int PAGE_YEAR_INCOME = 2;

  private static final int[] PAGES = {PAGE_PERIOD_INCOME, PAGE_SEASON_INCOME, PAGE_YEAR_INCOME};

  /**
   * Keyed by page id, with all three entries created in onCreate. A bean's state decides whether
   * invalidateView loads data, shows placeholders or shows rows.
   */
  private SparseArray<StateBean<List<Profit>>> dataCollection = new SparseArray<>();
  /**
   * Filled only in Adapter.getViewForPage. Until a page's holder is here, invalidateView returns
   * without rendering.
   */
  private SparseArray<RVViewHolder> viewHolderCollection = new SparseArray<>();

  private String fundCode;

  private TextSizeFixHelper textSizeFixHelper = new TextSizeFixHelper();

  public static FundPeriodIncomeDialog newInstance(String fundCode){
    FundPeriodIncomeDialog dialog = new FundPeriodIncomeDialog();
    Bundle bundle = new Bundle();
    bundle.putString("fundCode", fundCode);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires the arguments set by newInstance; otherwise getArguments() is null and this throws.
    fundCode = getArguments().getString("fundCode");
    dataCollection.put(PAGE_PERIOD_INCOME, new StateBean<List<Profit>>());
    dataCollection.put(PAGE_SEASON_INCOME, new StateBean<List<Profit>>());
    dataCollection.put(PAGE_YEAR_INCOME, new StateBean<List<Profit>>());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_fund_period_income, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @NonNull
  @Override
  protected FundPeriodIncomeContract.Presenter onCreatePresenter() {
    return new FundPeriodIncomePresenter();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    IndicatorViewPager viewPager = new IndicatorViewPager(mIndicatorView, mViewPager);
    viewPager.setAdapter(new Adapter());
  }

  @Override
  public void onResume() {
    super.onResume();
    setDialogWidth(0.91f);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void fillPeriodData(List<Profit> profitList) {
    setStateSuccess(profitList, PAGE_PERIOD_INCOME);
  }

  @Override
  public void fillSeasonData(List<Profit> profitList) {
    setStateSuccess(profitList, PAGE_SEASON_INCOME);
  }

  @Override
  public void fillYearData(List<Profit> profitList) {
    setStateSuccess(profitList, PAGE_YEAR_INCOME);
  }

  /**
   * The bean is fetched by page id, so this works only for the three page constants passed by the
   * fill methods.
   */
  private void setStateSuccess(List<Profit> list, int pageIdentify){
    StateBean<List<Profit>> bean = dataCollection.get(pageIdentify);
    bean.setState(StateBean.STATE.SUCCESS);
    bean.setData(list);
    invalidateView(pageIdentify);
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
   dismiss();
  }

  /**
   * Runs when a page view is handed out and after each fill. Setting LOADING before the request
   * means repeat renders during a load do not send the request again.
   */
  void invalidateView(int pageIdentify){
    RVViewHolder viewHolder = viewHolderCollection.get(pageIdentify);
    if (viewHolder == null) return;

    StateBean<List<Profit>> stateBean = dataCollection.get(pageIdentify);
    if (stateBean == null) return;

    // The list stays null unless the state is SUCCESS, so IDLE and LOADING pages show only
    // placeholder rows.
    List<Profit> profitList = null;
    if (StateBean.STATE.IDLE.equals(stateBean.getState())) {
      stateBean.setState(StateBean.STATE.LOADING);
      getPresenter().loadData(fundCode, getPageType(pageIdentify));
    } else if (StateBean.STATE.SUCCESS.equals(stateBean.getState())) {
      profitList = stateBean.getData();
    }
    int validNum = profitList == null ? 0 : profitList.size();
    
    LinearLayout container = (LinearLayout) viewHolder.getView(R.id.ll_container);
    // Rows are rebuilt from scratch on every call, so existing rows are cleared first to avoid
    // duplicates.
    container.removeAllViews();
    // Exactly eight rows are always drawn. With five profits, rows 0 to 4 show data and rows 5 to
    // 7 show the invalid-data text; items beyond eight are not shown.
    for (int i = 0; i < 8; i++) {
      RVViewHolder item = RVViewHolder.create(mActivity, R.layout.item_period_income, container);
      if (i < validNum && profitList != null) {
        Profit profit = profitList.get(i);
        item.setText(R.id.tv_period, profit.getStagemsg());
        ViewUtil.setFundGrowthText((TextView) item.getView(R.id.tv_income_percent), profit.getProfitrate(), "", R.string.string_percent_2);
        ViewUtil.setFundGrowthText((TextView) item.getView(R.id.tv_type_average), profit.getAverage(), "", R.string.string_percent_2);
        item.setText(R.id.tv_type_ranking, StringUtil.toNonNullString(viewHolder.getView().getContext(), profit.getRankingmsg()));
      } else {
        item.setText(R.id.tv_period, getResources().getString(R.string.invalid_data));
        item.setText(R.id.tv_income_percent, getResources().getString(R.string.invalid_data));
        item.setText(R.id.tv_type_average, getResources().getString(R.string.invalid_data));
        item.setText(R.id.tv_type_ranking, getResources().getString(R.string.invalid_data));
      }
      textSizeFixHelper.detachFromTextView((TextView) item.getView(R.id.tv_period));
      textSizeFixHelper.attachToTextView((TextView) item.getView(R.id.tv_period));
      View parent = item.getView();
      // A height of 0 with weight 1 splits the container's height equally among the eight rows.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, 0);
      layoutParams.weight = 1;
      parent.setLayoutParams(layoutParams);
      container.addView(item.getView());
    }
  }

  /**
   * Maps a page id to the type code sent to the presenter, and returns null for any other id.
   */
  private String getPageType(int pageIdentify){
    if (pageIdentify == PAGE_PERIOD_INCOME) {
      return "1";
    } else if (PAGE_SEASON_INCOME == pageIdentify) {
      return "2";
    } else if (PAGE_YEAR_INCOME == pageIdentify) {
      return "3";
    }

    return null;
  }

  class Adapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

    @Override
    public int getCount() {
      return PAGES.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
      if (convertView == null) {
        convertView = new ImageView(container.getContext());
      }
      convertView.setPadding(DensityUtil.dp2px(mActivity, 1.5f), 0, DensityUtil.dp2px(mActivity, 1.5f), 0);
      ((ImageView) convertView).setImageResource(R.drawable.selector_bg_indicator);
      return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
      int pageIdentify = PAGES[position];
      RVViewHolder holder = null;
      // Reused page views carry their holder in the tag. Only newly created pages are recorded in
      // viewHolderCollection, so the map holds the first holder built for each page.
      if (convertView != null){
        holder = (RVViewHolder) convertView.getTag();
      } else {
        holder = RVViewHolder.create(mActivity, R.layout.item_page_period_income, container);
        convertView = holder.getView();
        convertView.setTag(holder);
        viewHolderCollection.put(pageIdentify, holder);
      }
      if (pageIdentify == PAGE_PERIOD_INCOME) {
        holder.setText(R.id.tv_title, getResources().getString(R.string.period_income));
      } else if (pageIdentify == PAGE_SEASON_INCOME) {
        holder.setText(R.id.tv_title, getResources().getString(R.string.season_income));
      } else if (pageIdentify == PAGE_YEAR_INCOME) {
        holder.setText(R.id.tv_title, getResources().getString(R.string.year_income_percent));
      }

      // Rendering the page here is also what starts its first load, so a page's data is requested
      // only when the pager first asks for its view.
      invalidateView(pageIdentify);
      return convertView;
    }
  }

}
