/*
 * Shows one fund trade's details as a scrolling list of cells and lets the user cancel the order
 * from the toolbar menu. convertData turns the presenter's data into cells in a fixed order: a
 * header, the trade-date steps, an optional remark, then the confirmation groups. It also records
 * whether the order can be withdrawn and refreshes the options menu, so the cancel item follows
 * the latest data. Choosing cancel calls the presenter, which can call back into
 * showChoosePaymentDialog. The user's pick in that dialog goes back through the supplied listener
 * as route code "1" or "0".
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.fund.BackRouteBean;
import com.lormevio.fund.trade.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;
import com.lormevio.fund.trade.gui.contract.fund.FundTradeDetailContract;
import com.lormevio.fund.trade.gui.dialog.ChooseCancelOrderPaymentDialog;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.presenter.fund.FundTradeDetailPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FundTradeDetailFragment extends AbstractRVFragment<FundTradeDetailContract.Data, FundTradeDetailContract.View, FundTradeDetailContract.Presenter>
        implements FundTradeDetailContract.View {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    /**
     * Read from the arguments in onCreate and handed to the presenter through getTradeCode.
     */
    private String tradeNo;
    private DataBinder<String> logDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            // An empty remark hides the whole row instead of showing the template with no text.
            if (StringUtil.isEmpty(data)) {
                holder.getView().setVisibility(View.GONE);
            } else {
                holder.getView().setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_content, StringUtil.format(holder.getView().getContext(), R.string.trade_log_content, data));
            }
        }
    };
    /**
     * Rows are LinearLayout children, not RecyclerView items, so a recycled cell may still hold
     * rows from an earlier bind; they are trimmed, reused or added to match the new list.
     */
    DataBinder<TradeConfirmInfo> confirmDataBinder = new DataBinder<TradeConfirmInfo>() {
        @Override
        public void bindData(IViewHolder holder, final TradeConfirmInfo data) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, data.getTitle());
            final LinearLayout container = (LinearLayout) holder.getView(R.id.ll_container);
            final List<TradeConfirmInfo.CfminfosBean> infos = data.getCfminfos();
            // A null list counts as zero rows, so every leftover row is removed.
            int count = infos == null ? 0 : infos.size();
            int childCount = container.getChildCount();
            // Extra rows are dropped from the end; for example, 3 existing rows and 1 info give
            // removeViews(1, 2).
            if (childCount > count) {
                container.removeViews(count, childCount - count);
            }
            for (int i = 0; i < count; i++) {
                TradeConfirmInfo.CfminfosBean infosBean = infos.get(i);
                RVViewHolder vh;
                if (i < childCount) {
                    // Reuse depends on the tag set below when the row was inflated.
                    vh = (RVViewHolder) container.getChildAt(i).getTag();
                } else {
                    vh = RVViewHolder.create(context, R.layout.item_fund_trade_confirm_info_item, container);
                    // The holder is stored as the view's tag so that a later bind can find it
                    // without inflating again.
                    vh.getView().setTag(vh);
                    container.addView(vh.getView());
                }
                vh.setText(R.id.tv_title, infosBean.getDesc());
                vh.setText(R.id.tv_content, infosBean.getData());
            }
        }
    };

    /**
     * The trade number goes in the arguments so the fragment can rebuild it after recreation;
     * onCreate reads it back with the same key.
     */
    public static FundTradeDetailFragment newInstance(String tradeNo) {
        FundTradeDetailFragment fragment = new FundTradeDetailFragment();
        Bundle args = new Bundle();
        args.putString("tradeNo", tradeNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Written by setCancelOrderMenuVisible and read each time the menu is prepared.
     */
    private boolean showCancelOrderMenu;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tradeNo = getArguments().getString("tradeNo");
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity.setSupportActionBar(titleBar);
        titleBar.setAppTitle(R.string.fund_trade_detail);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // The 10dp top padding, together with clipToPadding false, leaves a gap above the first
        // cell while the list still scrolls through that area.
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10), 0, 0);
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cancel_order, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs again after every supportInvalidateOptionsMenu call, so the cancel item's
        // visibility follows the latest value of the flag.
        menu.findItem(R.id.cancel_action).setVisible(showCancelOrderMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cancel_action) {
            // The presenter runs the cancel flow, and the statistics event is sent after that
            // call; the item still falls through to the superclass result.
            getPresenter().cancelOrder();
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_detail_cancel_order");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_trade_datail;
    }

    @NonNull
    @Override
    public FundTradeDetailContract.Presenter onCreatePresenter() {
        return new FundTradeDetailPresenter();
    }

    @Override
    public String getTradeCode() {
        return tradeNo;
    }

    @Override
    public void showChoosePaymentDialog(List<BackRouteBean> backRoutes,
                                        final FundTradeDetailContract.OnBackRouteSelectListener listener) {

        // Only a list of exactly two routes is accepted; any other size shows a failure toast and
        // no dialog.
        if (backRoutes.isEmpty() || backRoutes.size() != 2) {
            showToast(R.string.get_back_route_fail);
            return;
        }
        BackRouteBean b1 = backRoutes.get(0);
        BackRouteBean b2 = backRoutes.get(1);

        // The second route's date takes precedence when both go back to Youyubao
        String arrivalDate = "1".equals(b1.getBackRoute()) ? b1.getIncomeDate() : null;
        if ("1".equals(b2.getBackRoute())) {
            arrivalDate = b2.getIncomeDate();
        }
        ChooseCancelOrderPaymentDialog dialog = ChooseCancelOrderPaymentDialog.newInstance(arrivalDate);
        dialog.setOnChoosePaymentListener(new ChooseCancelOrderPaymentDialog.OnChoosePaymentListener() {
            @Override
            public void onChooseYouyubao(DialogInterface dialog) {
                dialog.dismiss();
                if (listener != null) {
                    // "1" and "0" are the route codes checked above; the listener receives the
                    // code matching the button the user tapped.
                    listener.onBackRouteSelect("1");
                }
            }

            @Override
            public void onChooseBankCard(DialogInterface dialog) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onBackRouteSelect("0");
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public List<Cell> convertData(FundTradeDetailContract.Data data) {
        List<Cell> cells = new ArrayList<>();
        TradeQueryBean tradeDetail = data.getTradeQueryBean();
        /* 撤单按钮 */
        setCancelOrderMenuVisible(tradeDetail != null && "1".equals(tradeDetail.getWithdrawable()));
        /* 添加详情 */
        if (tradeDetail != null) {
            // Each section is followed by a divider cell with no binder, so the divider needs no
            // data.
            cells.add(MultiCell.convert(R.layout.item_fund_trade_detail_heaeder, tradeDetail, new DetailDataBinder(getPresenter())));
            cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        }
        /*  添加交易状态  */
        List<TradeDateBean> tradeDates = data.getTradeDateBeans();
        if (tradeDates != null) {
            // All trade dates go into a single cell whose binder builds one row per date.
            cells.add(MultiCell.convert(R.layout.item_fund_trade_date, tradeDates, new TradeDateDataBinder(getPresenter())));
            cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        }
        /* 添加摘要 */
        String remark = tradeDetail == null ? null : tradeDetail.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            cells.add(MultiCell.convert(R.layout.item_trade_log, remark, logDataBinder));
        }
        List<TradeConfirmInfo> tradeConfirmInfos = data.getTradeConfirmInfos();
        if (!ListUtil.isEmpty(tradeConfirmInfos)) {
            cells.addAll(MultiCell.convert2(R.layout.item_fund_trade_confirm_info, tradeConfirmInfos, confirmDataBinder));
        }
        return cells;
    }

    /**
     * Invalidating the menu makes the framework call onPrepareOptionsMenu again, which applies the
     * new flag.
     */
    void setCancelOrderMenuVisible(boolean visible) {
        showCancelOrderMenu = visible;
        mActivity.supportInvalidateOptionsMenu();
    }

    /**
     * Draws the trade progress as a vertical chain of steps, one row per date, reusing rows in the
     * same way as the confirm binder.
     */
    public static class TradeDateDataBinder implements DataBinder<List<TradeDateBean>> {
        /**
         * Passed to each step's click listener so that a tapped link is handled through the
         * presenter.
         */
        private BasePresenter basePresenter;

        public TradeDateDataBinder(BasePresenter basePresenter) {
            this.basePresenter = basePresenter;
        }

        @Override
        public void bindData(IViewHolder holder, List<TradeDateBean> data) {
            Context context = holder.getView().getContext();
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.view_content);
            int count = data != null ? data.size() : 0;
            int childCount = linearLayout.getChildCount();
            if (childCount > count) {
                linearLayout.removeViews(count, childCount - count);
            }
            for (int i = 0; i < count; i++) {
                final TradeDateBean item = data.get(i);
                RVViewHolder vh;
                if (i < childCount) {
                    vh = (RVViewHolder) linearLayout.getChildAt(i).getTag();
                } else {
                    vh = RVViewHolder.create(context, R.layout.item_trade_result, linearLayout);
                    vh.getView().setTag(vh);
                    linearLayout.addView(vh.getView());
                }
                // The first row hides its upper connector and the last row hides its lower one; a
                // single step hides both.
                vh.setVisibility(R.id.top_line, (i == 0) ? View.INVISIBLE : View.VISIBLE);
                vh.setVisibility(R.id.bottom_line, (i == count - 1) ? View.INVISIBLE : View.VISIBLE);
                // Mark the step icon and its connecting lines according to the trade state
                if ("0".equals(item.getState())) {
                    // State "0" and any unknown state get the same look: a disabled icon and
                    // unselected lines.
                    vh.getView(R.id.iv_state).setEnabled(false);
                    vh.getView(R.id.top_line).setSelected(false);
                    vh.getView(R.id.bottom_line).setSelected(false);
                } else if ("1".equals(item.getState())) {
                    vh.getView(R.id.top_line).setSelected(true);
                    vh.getView(R.id.bottom_line).setSelected(true);
                    vh.getView(R.id.iv_state).setSelected(true);
                    vh.getView(R.id.iv_state).setEnabled(true);
                } else if ("2".equals(item.getState())) {
                    vh.getView(R.id.top_line).setSelected(true);
                    vh.getView(R.id.bottom_line).setSelected(true);
                    vh.getView(R.id.iv_state).setEnabled(true);
                    // State "2" differs from "1" only in that the icon is not selected.
                    vh.getView(R.id.iv_state).setSelected(false);
                } else {
                    vh.getView(R.id.iv_state).setEnabled(false);
                    vh.getView(R.id.top_line).setSelected(false);
                    vh.getView(R.id.bottom_line).setSelected(false);
                }

                ViewUtil.setHtmlText((TextView) vh.getView(R.id.tv_title), item.getDesc());
                ViewUtil.setHtmlText((TextView) vh.getView(R.id.tv_content), item.getData());


                String url = item.getUrl();
                if (TextUtils.isEmpty(url)) {
                    vh.setVisibility(R.id.iv_more, View.GONE);
                    // The listener is cleared so that a reused row keeps no click target from an
                    // earlier item.
                    vh.getView().setOnClickListener(null);
                } else {
                    vh.setVisibility(R.id.iv_more, View.VISIBLE);
                    vh.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(url, basePresenter));
                }
            }
        }

    }

    /**
     * Binds the header: trade type, fund name, amount, payment method and an optional target fund,
     * each name linking out when a URL is present.
     */
    public static class DetailDataBinder implements DataBinder<TradeQueryBean> {
        private BasePresenter basePresenter;

        public DetailDataBinder(BasePresenter basePresenter) {
            this.basePresenter = basePresenter;
        }

        @Override
        public void bindData(IViewHolder holder, TradeQueryBean data) {
            Context context = holder.getView().getContext();
            holder.setVisibility(R.id.tv_plan_circle, View.GONE);
            holder.setText(R.id.tv_trade_type, data.getBusinname());
            holder.setText(R.id.tv_fund_name, data.getProdname());
            holder.setText(R.id.tv_trade_money, data.getAppamount());
            String payWay = data.getPaytype();
            // A non-empty pay type other than "5" uses the pay-way template; an empty pay type or
            // "5" uses the related-account template. Both templates format the same generated
            // title.
            holder.setText(R.id.tv_pay_way, StringUtil.format(context, !TextUtils.isEmpty(payWay) && !"5".equals(payWay) ? R.string.pay_way_explain : R.string.relative_account
                    , ViewUtil.makePayWayTitle(context, payWay, data.getBankaccount(), data.getBankname(), data.getFundbackroute())));
            // A non-empty target product code shows the flag and the target fund name; otherwise
            // both are hidden.
            if (!TextUtils.isEmpty(data.getTargetprodcode())) {
                holder.setVisibility(R.id.iv_flag, View.VISIBLE);
                holder.setVisibility(com.lormevio.fund.trade.R.id.tv_target_fund_name, View.VISIBLE);
                holder.setText(com.lormevio.fund.trade.R.id.tv_target_fund_name, data.getTargetprodname());
                String targetUrl = data.getTargeturl();
                if (TextUtils.isEmpty(targetUrl)) {
                    // Both the trailing arrow and the click listener are cleared, so a recycled
                    // header shows no stale link.
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_target_fund_name, null, null, null, null);
                    holder.setOnClickListener(R.id.tv_target_fund_name, null);
                } else {
                    // The arrow drawable goes in the end (right) slot to show that the name is
                    // clickable.
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_target_fund_name, null, null, ContextCompat.getDrawable(context, R.drawable.bt_more), null);
                    holder.setOnClickListener(R.id.tv_target_fund_name, new ViewUtil.HandProtocolClickListener(targetUrl, basePresenter));
                }
            } else {
                holder.setVisibility(R.id.iv_flag, View.GONE);
                holder.setVisibility(R.id.tv_target_fund_name, View.GONE);
            }
            String url = data.getUrl();
            if (TextUtils.isEmpty(url)) {
                // The fund name follows the same rule: an arrow and a click handler only when a
                // URL exists.
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_fund_name, null, null, null, null);
                holder.setOnClickListener(R.id.tv_fund_name, null);
            } else {
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_fund_name, null, null, ContextCompat.getDrawable(context, R.drawable.bt_more), null);
                holder.setOnClickListener(R.id.tv_fund_name, new ViewUtil.HandProtocolClickListener(url, basePresenter));
            }

        }
    }
}
