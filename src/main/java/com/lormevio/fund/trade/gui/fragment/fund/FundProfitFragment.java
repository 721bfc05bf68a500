/*
 * Shows a paged list of funds with their profit statistics for a chosen period, laid out as a grid
 * whose value columns scroll sideways in step with a row of sortable column titles. The fund type
 * code comes from the arguments. It is sent to the presenter together with the period and the sort
 * field, and each radio-button or title tap changes one of these and then starts a refresh. Every
 * content row and the single title row hold a nested horizontal RecyclerView with id rv_profit. A
 * horizontal drag on either side is forwarded to the other side, and after each refresh syncScroll
 * moves the freshly bound rows to the title's position. Column order is shared by FIELD_PARAMS,
 * the title array and the values array built in convertData.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundRankSortTitleBean;
import com.lormevio.fund.trade.bean.fund.ProfitAnalysisBean;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundProfitPresenter;
import com.lormevio.fund.trade.utils.DataParseUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.CellAdapter;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.hscroll.DragHorizontalOnItemTouchListener;
import com.zq.view.recyclerview.hscroll.ScrollableRecyclerViewHelper;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollController;
import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollControllerImpl;
import com.zq.view.recyclerview.hscroll.controller.RecyclerViewVerticalScrollController;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundProfitFragment extends AbstractRVFragment<PageResult<ProfitAnalysisBean>, PullToRefreshContract.View<PageResult<ProfitAnalysisBean>>,
  FundProfitPresenter> {

  private static final String KEY_FUND_TYPE_CODE = "key_fund_type_code";

  /**
   * Period codes passed to the presenter as the show-period type, one for each radio button.
   */
  private static final String PERIOD_ONE_MONTH = "1";
  private static final String PERIOD_THREE_MONTH = "3";
  private static final String PERIOD_SIX_MONTH = "6";

  /**
   * Sort-field codes passed to the presenter; a title tap selects one of them.
   */
  private static final String FIELD_WIN = "win";
  private static final String FIELD_WIN_10 = "win10";
  private static final String FIELD_WIN_5 = "win5";
  private static final String FIELD_WIN_0 = "win0";

  private static final String FIELD_LOSS = "loss";
  private static final String FIELD_LOSS_0 = "loss0";
  private static final String FIELD_LOSS_5 = "loss5";
  private static final String FIELD_LOSS_10 = "loss10";

  /**
   * Kept index-aligned with mTitleArr and with the values array in convertData, so title i sorts
   * by FIELD_PARAMS[i] and column i shows value i. If the title array has more entries than this
   * array, the title binder throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] FIELD_PARAMS = new String[]{FIELD_WIN, FIELD_WIN_10, FIELD_WIN_5, FIELD_WIN_0, FIELD_LOSS, FIELD_LOSS_0,
    FIELD_LOSS_5, FIELD_LOSS_10};

  @BindView(R.id.rb_one_month)
  RadioButton mRbOneMonth;

  @BindView(R.id.rb_three_month)
  RadioButton mRbThreeMonth;

  @BindView(R.id.rb_six_month)
  RadioButton mRbSixMonth;

  @BindView(R.id.rv_title)
  RecyclerView mRvTitle;

  @InstanceState
  private String mFundTypeCode;

  /**
   * The arrow drawn to the right of the selected sort title. It is loaded in onViewCreated, before
   * the title cells are bound.
   */
  private Drawable mDownDrawable;

  @BindArray(R.array.ProfitTitleArr)
  String[] mTitleArr;

  /**
   * 新建一个基金收益实例
   */
  public static FundProfitFragment newInstance(String fundTypeCode) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_FUND_TYPE_CODE, fundTypeCode);
    FundProfitFragment fragment = new FundProfitFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @NonNull
  @Override
  protected FundProfitPresenter onCreatePresenter() {
    return new FundProfitPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_fund_profit;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      if (getArguments() != null) {
        mFundTypeCode = getArguments().getString(KEY_FUND_TYPE_CODE);
      }
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mDownDrawable = ResourceUtil.getDrawable(mActivity, R.drawable.jjylql_icon_ylgldown);
    // The period and sort field are set on the presenter before setRefreshing(true), so the first
    // load already uses the six-month period and the "win" field. Both defaults match the radio
    // button checked below and the first title, which the title binder marks as checked.
    setAutoRefresh(false);
    setLoadMoreEnable(true);
    getPresenter().setFundTypeCode(mFundTypeCode);
    getPresenter().setShowPeriodType(PERIOD_SIX_MONTH);
    getPresenter().setSortField(FIELD_WIN);
    setRefreshing(true);
    // setChecked is a programmatic change and raises no click, so onViewClicked does not start a
    // second refresh here.
    mRbSixMonth.setChecked(true);

    setUpTitleRecyclerView();
    setUpRecyclerView();
  }

  private void setUpTitleRecyclerView() {

    // The title list holds exactly one cell, whose data is an empty string; mTitleBinder builds
    // all the column titles inside that cell.
    mRvTitle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
    final CellAdapter adapter = new CellAdapter(mActivity);
    adapter.addDataAtLast(MultiCell.convert(R.layout.cell_profit_analysis_title, "", mTitleBinder));
    mRvTitle.setAdapter(adapter);

    // For drags on the title row, the override first runs the base sync and then passes the same
    // dx and dy to a second controller that acts on the content list, so dragging the titles moves
    // the value columns of the rows.
    DragHorizontalOnItemTouchListener onItemTouchListener = new DragHorizontalOnItemTouchListener(mRvTitle, new
      HorizontalScrollControllerImpl(R.id.rv_profit) {

        private HorizontalScrollController horizontalScrollController = new HorizontalScrollControllerImpl(R.id.rv_profit);

        @Override
        public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy) {
          super.syncHorizontalScroll(recyclerView, dx, dy);
          horizontalScrollController.syncHorizontalScroll(getRecyclerView(), dx, dy);
        }

        @Override
        public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder) {
          return true;
        }
      });
    mRvTitle.addOnItemTouchListener(onItemTouchListener);
  }

  private void setUpRecyclerView() {
    ViewUtil.setRecyclerViewDivider(getRecyclerView(), true);
    // The helper attaches vertical and horizontal scroll controllers to the content list. The
    // horizontal override below also scrolls the title row's nested lists by the same dx, so a
    // drag on any row moves the titles too.
    ScrollableRecyclerViewHelper scrollableRecyclerViewHelper = new ScrollableRecyclerViewHelper(getRecyclerView(), new
      RecyclerViewVerticalScrollController(R.id.rv_profit),
      new HorizontalScrollControllerImpl(R.id.rv_profit) {

        @Override
        public void syncHorizontalScroll(RecyclerView rvHorizontal, int dx, int dy) {
          super.syncHorizontalScroll(rvHorizontal, dx, dy);
          // mRvTitle is set to null by the view binding's unbind, so a scroll callback that
          // arrives after the view is gone simply returns.
          if (mRvTitle == null) {
            return;
          }
          int count = mRvTitle.getChildCount();
          RecyclerView scrollRv;
          for (int i = 0; i < count; i++) {
            View view = mRvTitle.getChildAt(i);
            scrollRv = (RecyclerView) view.findViewById(R.id.rv_profit);
            if (scrollRv != null) {
              // Only dx is applied, because the title's nested list scrolls horizontally only.
              scrollRv.scrollBy(dx, 0);
            }
          }
        }

        @Override
        public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder) {
          return true;
        }
      });
    scrollableRecyclerViewHelper.attachToTarget();
  }

  @Override
  public List<Cell> convertData(PageResult<ProfitAnalysisBean> data) {
    getPresenter().setTotalCount(data.getTotal());
    List<Cell> cells = new ArrayList<>();
    // Each ProfitAnalysisBean becomes one row. The row's nested list gets a new layout manager and
    // adapter on every bind, so a recycled row starts again at horizontal offset zero; this is why
    // onRefreshSuccess realigns the rows afterwards.
    cells.addAll(MultiCell.convert2(R.layout.cell_profit_analysis_item, data.getResult(), new DataBinder<ProfitAnalysisBean>() {
      @Override
      public void bindData(IViewHolder holder, final ProfitAnalysisBean data) {
        holder.setText(R.id.tv_fund_name, data.getProdname()).setText(R.id.tv_fund_code, data.getProdcode());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_profit);
        Context context = recyclerView.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        CellAdapter adapter = new CellAdapter(context);
        recyclerView.setAdapter(adapter);

        // The order here must match FIELD_PARAMS and the title array, otherwise values appear
        // under the wrong titles.
        BigDecimal[] values = new BigDecimal[]{data.getWin(), data.getWin10(), data.getWin5(), data.getWin0(), data.getLoss(),
          data
            .getLoss0(), data
            .getLoss5(), data
            .getLoss10()};

        adapter.setDataList(MultiCell.convert2(R.layout.cell_profit_content_item, DataParseUtil.parseData(values), new
          DataBinder<BigDecimal>() {
          @Override
          public void bindData(IViewHolder contentHolder, BigDecimal value) {
            RVViewHolder viewHolder = (RVViewHolder) contentHolder;
            ViewUtil.setFundGrowthTextMultipleHundred((TextView) viewHolder.getView(R.id.tv_content), value, "",
              R.string.string_percent_2);

            // Each value cell gets the same fund-detail listener as the whole row (set below), so
            // tapping anywhere in the row opens that fund's detail page.
            viewHolder.getView().setOnClickListener(fundDetailListener(data.getProdcode()));
            int color;
            // Odd positions are white and even positions dark gray (position 0 gray, 1 white, 2
            // gray), the same rule as the title binder, so each column keeps one colour from the
            // title down.
            color = (viewHolder.getAdapterPosition() % 2) == 1 ? R.color.colorWhite : R.color
              .block_gray_darker;
            viewHolder.setBackgroundRes(R.id.tv_content, color);
          }
        }));

        holder.getView().setOnClickListener(fundDetailListener(data.getProdcode()));
      }
    }));

    return cells;
  }

  private View.OnClickListener fundDetailListener(final String prodcode) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateToFundDetail(prodcode, false, false);
      }
    };
  }

  /**
   * Binds the single title cell. It builds one FundRankSortTitleBean per entry of mTitleArr,
   * pairing each title with the sort code at the same index, and checks only the first one.
   */
  private DataBinder<String> mTitleBinder = new DataBinder<String>() {
    @Override
    public void bindData(IViewHolder holder, String data) {
      RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_profit);
      final Context context = recyclerView.getContext();
      recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

      final CellAdapter adapter = new CellAdapter(context);
      recyclerView.setAdapter(adapter);

      final List<FundRankSortTitleBean> sortTitleBeans = new ArrayList<>();

      //构建标题
      FundRankSortTitleBean titleBean;
      for (int index = 0, length = mTitleArr.length; index < length; index++) {
        titleBean = new FundRankSortTitleBean();
        // Checking index 0 matches the FIELD_WIN sort field that onViewCreated gives the
        // presenter.
        if (index == 0) {
          titleBean.setChecked(true);
        }
        titleBean.setTitle(mTitleArr[index]);
        titleBean.setTitleParam(FIELD_PARAMS[index]);
        sortTitleBeans.add(titleBean);
      }

      adapter.setDataList(MultiCell.convert2(R.layout.cell_profit_title_item, sortTitleBeans, new DataBinder<FundRankSortTitleBean>() {
        @Override
        public void bindData(IViewHolder holder, final FundRankSortTitleBean data) {
          RVViewHolder titleHolder = (RVViewHolder) holder;
          titleHolder.setText(R.id.tv_item, data.getTitle());

          TextView tvContent = (TextView) titleHolder.getView(R.id.tv_item);
          // Only the checked title shows the down arrow and the golden text colour; the others get
          // no drawable and grey text.
          tvContent.setCompoundDrawables(null, null, data.isChecked() ? mDownDrawable : null, null);
          tvContent.setTextColor(ContextCompat.getColor(mActivity, data.isChecked() ? R.color.brownGolden : R.color.brownishGrey));

          int color;
          color = (titleHolder.getAdapterPosition() % 2) == 1 ? R.color.colorWhite : R.color
            .block_gray_darker;
          titleHolder.setBackgroundRes(R.id.fl_title, color);

          titleHolder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Selection is single: every bean is unchecked, the tapped one is checked, and
              // notifyDataSetChanged redraws all titles before the presenter gets the new sort
              // field and the list refreshes.
              for (FundRankSortTitleBean bean : sortTitleBeans) {
                bean.setChecked(false);
              }

              data.setChecked(true);
              adapter.notifyDataSetChanged();

              getPresenter().setSortField(data.getTitleParam());
              setRefreshing(true);
            }
          });
        }
      }));
    }
  };

  @Override
  public void onRefreshSuccess(PageResult<ProfitAnalysisBean> data) {
    super.onRefreshSuccess(data);

    // Posting runs syncScroll after the current message, once the refreshed rows have been laid
    // out and have children that can be aligned.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        syncScroll();
      }
    });
  }

  private void syncScroll() {
    if (mRvTitle == null || mRvTitle.getChildCount() <= 0) {
      return;
    }
    // The title row's nested list is the reference for the current horizontal position of every
    // column.
    RecyclerView firstItemRv = (RecyclerView) mRvTitle.getChildAt(0).findViewById(R.id.rv_profit);
    if (firstItemRv != null && firstItemRv.getChildCount() > 0) {

      LinearLayoutManager layoutManager = (LinearLayoutManager) firstItemRv.getLayoutManager();
      int firstVisiPos = layoutManager.findFirstVisibleItemPosition();
      // Example: if the title's first visible column is 2 and its left edge is at -35 px, each
      // visible row's nested list is scrolled to position 2 with offset -35, which lines it up
      // exactly with the titles.
      int offset = firstItemRv.getChildAt(0).getLeft();

      RecyclerView contentRvView = getRecyclerView();
      int count = contentRvView.getChildCount();
      // With no rows on screen there is nothing to align.
      if (count <= 0) {
        return;
      }
      RecyclerView scrollRv;
      for (int i = 0; i < count; i++) {
        View view = contentRvView.getChildAt(i);
        scrollRv = (RecyclerView) view.findViewById(R.id.rv_profit);
        if (scrollRv != null) {
          ((LinearLayoutManager) scrollRv.getLayoutManager()).scrollToPositionWithOffset(firstVisiPos, offset);
        }
      }
    }
  }

  /**
   * Each radio button sets its period on the presenter; the refresh after the switch runs for
   * every bound id.
   */
  @OnClick({R.id.rb_one_month, R.id.rb_three_month, R.id.rb_six_month})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rb_one_month:
        getPresenter().setShowPeriodType(PERIOD_ONE_MONTH);
        break;
      case R.id.rb_three_month:
        getPresenter().setShowPeriodType(PERIOD_THREE_MONTH);
        break;
      case R.id.rb_six_month:
        getPresenter().setShowPeriodType(PERIOD_SIX_MONTH);
        break;
    }
    setRefreshing(true);
  }
}
