/*
 * Lets the user pick funds to compare and, once between two and five are ticked, opens the
 * comparison result screen with their codes. The shared list mCompareFundBeans drives everything.
 * It is seeded from the launching intent or restored from saved state. It grows through
 * AddCompareFundEvent posts and taps on recommended rows. The first adapter cell's binder rebuilds
 * every chosen row from it on each bind. Recommended rows are appended after the title cell when
 * the presenter calls onLoadRecommendCompareData.
 */
package com.lormevio.fund.trade.gui.activity.fund.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;
import com.lormevio.fund.trade.event.AddCompareFundEvent;
import com.lormevio.fund.trade.gui.activity.fund.search.SearchCompareFundActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundChooseCompareContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundChooseComparePresenter;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FundChooseCompareActivity
		extends PresenterActivity<FundChooseCompareContract.View, FundChooseCompareContract.Presenter>
		implements FundChooseCompareContract.View {
	/**
	 * COMPARE_DATA is the intent extra for one fund to preselect, and CHOSEN_FUNDS is the
	 * saved-state key for the whole chosen list.
	 */
	private static final String COMPARE_DATA = "compare_data";
	private static final String CHOSEN_FUNDS = "chosen_funds";

	/**
	 * Fund passed in at launch; parseIntent marks it checked so it starts selected.
	 */
	@InstanceState
	private CompareFundBean mFundBean;

	@BindView(R.id.title_bar)
	AppToolbar mTitleBar;
	@BindView(R.id.rv_choose_compare)
	RecyclerView mRvChooseCompare;

	private CellAdapter mAdapter = new CellAdapter(this);
	/**
	 * Chosen funds in the order they were added; only the checked ones reach startCompare, and the
	 * list is saved in onSaveInstanceState.
	 */
	private ArrayList<CompareFundBean> mCompareFundBeans = new ArrayList<>();
	/**
	 * Buffer cleared and refilled on each startCompare; it is created as an ArrayList, so the cast
	 * there holds.
	 */
	private List<String> mFundCodes = new ArrayList<>();

	public static Intent newIntent(Context context, CompareFundBean fundBean) {
		Intent intent = new Intent(context, FundChooseCompareActivity.class);
		// With no fund, no extra is put, parseIntent reads null and nothing is preselected.
		if (fundBean != null) {
			intent.putExtra(COMPARE_DATA, fundBean);
		}
		return intent;
	}

	@NonNull
	@Override
	public FundChooseCompareContract.Presenter onCreatePresenter() {
		return new FundChooseComparePresenter();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_compare);
		// Must run before setUpRecyclerView, whose seeding step needs the intent fund or the
		// restored list already in place.
		parseIntent(savedInstanceState);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy so add events arrive only while the screen
		// exists.
		EventBus.getDefault().register(this);
		initToolbar();
		setUpRecyclerView();
	}

	/**
	 * On first creation only the intent fund is read; on recreation the saved chosen list is
	 * copied into mCompareFundBeans, so setUpRecyclerView will not re-add mFundBean.
	 */
	private void parseIntent(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			mFundBean = getIntent().getParcelableExtra(COMPARE_DATA);
			if (mFundBean != null) {
				mFundBean.setChecked(true);
			}
		} else {
			ArrayList<CompareFundBean> saved = savedInstanceState.getParcelableArrayList(CHOSEN_FUNDS);
			if (saved != null) {
				mCompareFundBeans.addAll(saved);
			}
		}
	}

	private void initToolbar() {
		mTitleBar.setAppTitle(R.string.choose_compare_funds);
		mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
	}

	/**
	 * Runs on the main thread; the posted fund is appended without the contains check that
	 * recommendation taps use, then position 0 is rebound so its rows are rebuilt.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addCompareFundEvent(AddCompareFundEvent addCompareFundEvent) {
		mCompareFundBeans.add(addCompareFundEvent.getFundBean());
		mAdapter.notifyItemChanged(0);
	}

	private void setUpRecyclerView() {
		mRvChooseCompare.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRvChooseCompare.setAdapter(mAdapter);
		mAdapter.setHeaderEnable(true);
		ViewUtil.setRecyclerViewDivider(mRvChooseCompare);

		// Unless a saved list was restored, a fund that came in becomes the first row.
		if (mFundBean != null && mCompareFundBeans.isEmpty()) {
			mCompareFundBeans.clear();
			mCompareFundBeans.add(mFundBean);
		}
		// The binder ignores its "" data and reads mCompareFundBeans at bind time, so any rebind
		// of this cell shows the current list.
		mAdapter.addDataAtLast(
				MultiCell.convert(R.layout.cell_choose_compare_funds, "",
						new DataBinder<String>() {
							@Override
							public void bindData(final IViewHolder holder, String data) {
								LinearLayout llChosenFund = (LinearLayout) holder.getView(R.id.ll_chosen_fund);
								// Each bind inflates one row per fund, so old rows are cleared
								// first to keep them from stacking.
								if (llChosenFund.getChildCount() > 0) {
									llChosenFund.removeAllViews();
								}
								// An empty list shows the no-data placeholder and hides the list
								// block; a non-empty one does the reverse.
								holder.getView(R.id.fl_no_data).setVisibility(
										ListUtil.isEmpty(mCompareFundBeans) ? View.VISIBLE : View.GONE);
								holder.getView(R.id.ll_has_data).setVisibility(
										ListUtil.isEmpty(mCompareFundBeans) ? View.GONE : View.VISIBLE);
								holder.setVisibility(R.id.ll_different_tip,
										(isDifferentType(mCompareFundBeans) ? View.VISIBLE : View.GONE));
								for (final CompareFundBean fundBean : mCompareFundBeans) {
									View view = View.inflate(FundChooseCompareActivity.this,
											R.layout.item_chosen_compare_fund, null);
									final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_compare);
									TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
									TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
									TextView tvOneMonthProfit =
											(TextView) view.findViewById(R.id.tv_one_month_profit);
									TextView tvPeriod = (TextView) view.findViewById(R.id.tv_period);

									checkBox.setChecked(fundBean.isChecked());
									tvTitle.setText(fundBean.getChiNameAbbr());
									tvPeriod.setText(fundBean.getProfittype());
									tvContent.setText(String.format(
											getString(R.string.format_separated_content_line),
											fundBean.getSecuCode(), fundBean.getFundSubType()));
									// Currency and short-term finance funds show the annualized
									// one-week return in the four-digit percent format; other
									// funds show the one-month return in the two-digit format.
									boolean isCurrencyOrShortPlan =
											(getString(R.string.type_currency).equals(fundBean.getFundType())
													|| getString(R.string.type_short_finance).equals
													(fundBean.getFundType()));
									ViewUtil.setFundGrowthText(tvOneMonthProfit,
											(isCurrencyOrShortPlan ?
													fundBean.getAnnualizedRRInSingleWeek() :
													fundBean.getrRInSingleMonth()), "", (isCurrencyOrShortPlan ?
									R.string.string_percent_4 : R.string.string_percent_2));
									llChosenFund.addView(view);
									// Attached after the initial setChecked, so binding does not
									// fire it; each toggle updates the bean and recomputes the
									// mixed-type tip.
									checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener
											() {
										@Override
										public void onCheckedChanged(CompoundButton compoundButton,
										                             boolean isChecked) {
											fundBean.setChecked(isChecked);
											holder.setVisibility(R.id.ll_different_tip,
													(isDifferentType(mCompareFundBeans) ? View.VISIBLE : View
															.GONE));
										}
									});
									view.findViewById(R.id.ll_chosen_compare_fund)
											.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View view) {
													// Tapping the row toggles the box, which also fires
													// the listener above; the bean is then set to the
													// same value again.
													checkBox.setChecked(!checkBox.isChecked());
													fundBean.setChecked(checkBox.isChecked());
													holder.setVisibility(R.id.ll_different_tip,
															(isDifferentType(mCompareFundBeans) ? View.VISIBLE :
																	View.GONE));
												}
											});
								}
								// Closing only hides the tip until a check change or rebind
								// recomputes it.
								holder.setOnClickListener(R.id.iv_close_tip, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										holder.setVisibility(R.id.ll_different_tip, View.GONE);
									}
								});
							}
						}
				)
		);
		// Title cell with no binder, added second, after the chosen-funds cell.
		mAdapter.addDataAtLast(MultiCell.convert(R.layout.cell_choose_recommend_compare_title, "", null));
		// Results come back asynchronously through onLoadRecommendCompareData.
		getPresenter().loadRecommendFunds();
	}
	
	/**
	 * Returns true when two checked funds have different fund types, scanning every ordered pair.
	 * A null type met during the scan returns false at once, even if a later pair differs.
	 * Example: checked stock and bond gives true; unchecking the bond gives false. An empty list
	 * gives false.
	 */
	private boolean isDifferentType(List<CompareFundBean> compareFundBeans) {
		if (!ListUtil.isEmpty(compareFundBeans)) {
			for (int i = 0; i < compareFundBeans.size(); i++) {
				for (int j = 0; j < compareFundBeans.size(); j++) {
					CompareFundBean fundBean = compareFundBeans.get(i);
					CompareFundBean fundBean2 = compareFundBeans.get(j);
					if (fundBean.getFundType() == null || fundBean2.getFundType() == null) {
						return false;
					}
					if (!fundBean.getFundType().equals(fundBean2.getFundType())
							&& (fundBean.isChecked() && fundBean2.isChecked())) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void onLoadRecommendCompareData(final List<CompareFundBean> fundBeans) {
		// Appends one row per recommended fund after the title cell.
		mAdapter.addDataListAtLast(
				MultiCell.convert2(R.layout.cell_recommend_compare_fund, fundBeans,
						new DataBinder<CompareFundBean>() {
							@Override
							public void bindData(IViewHolder holder, final CompareFundBean fundBean) {
								RVViewHolder rvHolder = (RVViewHolder) holder;
								rvHolder.setText(R.id.tv_title, fundBean.getChiNameAbbr())
										.setText(R.id.tv_content,
												String.format(
														getString(R.string.format_separated_content_line),
														fundBean.getSecuCode(), fundBean.getFundSubType()))
										.setText(R.id.tv_hot_tag, fundBean.getRecommendReason())
										.setText(R.id.tv_period, fundBean.getProfittype())
										.setChecked(R.id.cb_compare, false);
								boolean isCurrencyOrShortPlan =
										(getString(R.string.type_currency).equals(fundBean.getFundType())
												|| getString(R.string.type_short_finance).equals
												(fundBean.getFundType()));
								if (!isCurrencyOrShortPlan) {
									ViewUtil.setFundGrowthText((TextView) rvHolder.getView(R.id
													.tv_one_month_profit),
											fundBean.getrRInSingleMonth(), "", R.string.string_percent_2);
								} else {
									ViewUtil.setFundGrowthText((TextView) rvHolder.getView(R.id
													.tv_one_month_profit),
											fundBean.getAnnualizedRRInSingleWeek(), "", R.string
													.string_percent_4);
								}
								// The adapter position is captured at bind time and used later by
								// the click to remove this row.
								rvHolder.setOnClickListener(R.id.cb_compare,
										chooseCompareFund(fundBean, rvHolder.getAdapterPosition()));
								rvHolder.setOnClickListener(R.id.ll_choose_compare_item,
										chooseCompareFund(fundBean, rvHolder.getAdapterPosition()));
							}

							private View.OnClickListener chooseCompareFund(final CompareFundBean
																						   fundBean,
							                                               final int adapterPosition) {
								return new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										// The fund is added unless already present by equals, its
										// row is removed, and the whole adapter refreshes so the
										// chosen-funds cell rebuilds.
										fundBean.setChecked(true);
										if (!mCompareFundBeans.contains(fundBean)) {
											mCompareFundBeans.add(fundBean);
										}
										mAdapter.removeDataAtIndex(adapterPosition);
										mAdapter.notifyDataSetChanged();
										// When the chosen count equals the recommendation count,
										// the item at index 1 is also removed. Example: three
										// recommendations and nothing preselected; picking all
										// three makes both counts 3.
										if (mCompareFundBeans.size() == fundBeans.size()) {
											mAdapter.removeDataAtIndex(1);
										}
										ApiFactory.getStatisticsApi().onEvent(FundChooseCompareActivity.this,
												"fund_compare_hot_fund");
									}
								};
							}
						}));
	}

	@OnClick({R.id.tv_add_compare_fund, R.id.tv_start_compare})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_add_compare_fund:
				ApiFactory.getStatisticsApi().onEvent(this, "fund_compare_add_fund");
				// The search screen receives the current list; a fund chosen there comes back
				// through AddCompareFundEvent.
				startActivity(SearchCompareFundActivity.newIntent(FundChooseCompareActivity.this,
						mCompareFundBeans));
				break;
			case R.id.tv_start_compare:
				startCompare();
				break;
		}
	}
	
	/**
	 * Only checked funds count, and the limits are tested after collecting them. More than five,
	 * or fewer than two, shows a toast and stops. Example: six listed with four checked passes.
	 * The whole list, checked or not, goes to history before the result screen opens.
	 */
	private void startCompare() {
		ApiFactory.getStatisticsApi().onEvent(this, "fund_compare_start_compare");
		mFundCodes.clear();
		for (CompareFundBean fundBean : mCompareFundBeans) {
			if (fundBean.isChecked()) {
				mFundCodes.add(fundBean.getSecuCode());
			}
		}
		if (mFundCodes.size() > 5) {
			showToast("最多添加5条比较的基金");
			return;
		}
		if (mFundCodes.size() < 2) {
			showToast("至少选择两只基金");
			return;
		}
		getPresenter().addCompareHistory(mCompareFundBeans);
		startActivity(FundCompareResultActivity.newIntent(FundChooseCompareActivity.this,
				((ArrayList<String>)mFundCodes)));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets parseIntent rebuild the chosen list, including unchecked funds, after recreation.
		outState.putParcelableArrayList(CHOSEN_FUNDS, mCompareFundBeans);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public Context getContext() {
		return this;
	}
}
