/*
 * Shows one fund trade's details as a list of cells and lets the user cancel the order from an
 * options-menu item. The trade number arrives in the arguments Bundle, is read in onCreate and
 * handed to the presenter through getTradeCode. convertData turns the presenter's loaded Data into
 * cells in a fixed order: header, divider, date timeline, divider, remark, then one cell per
 * confirmation block. convertData also sets showCancelOrderMenu from the trade's withdrawable flag
 * and invalidates the menu, so onPrepareOptionsMenu shows the cancel item only for withdrawable
 * trades. Cancelling goes through the presenter, which can call showChoosePaymentDialog to have
 * the user pick one of two back routes, reported back as "1" or "0".
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundTradeDetailContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseCancelOrderPaymentDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundTradeDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 交易详情
 */

public class FundTradeDetailFragment extends AbstractRVFragment<FundTradeDetailContract.Data, FundTradeDetailContract.View, FundTradeDetailContract.Presenter>
        implements FundTradeDetailContract.View {
    /**
     * Bound to R.id.title_bar by the view binding class and installed as the activity's support
     * action bar in onViewCreated.
     */
    @BindView(R.id.title_bar)
    AppToolbar titleBar;


    /**
     * Trade number read from the "tradeNo" argument and returned to the presenter by getTradeCode.
     */
    private String tradeNo;

    /**
     * Visibility of the cancel menu item. It is written only by setCancelOrderMenuVisible, read in
     * onPrepareOptionsMenu, and false until the first data is converted.
     */
    private boolean showCancelOrderMenu;

    /**
     * Stores the trade number under the "tradeNo" key that onCreate reads back, so a fragment
     * built any other way has no trade number in its arguments.
     */
    public static FundTradeDetailFragment newInstance(String tradeNo) {

        FundTradeDetailFragment detailFragment = new FundTradeDetailFragment();
        Bundle data = new Bundle();
        data.putString("tradeNo", tradeNo);
        detailFragment.setArguments(data);
        return detailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu is what makes the host call onCreateOptionsMenu and
        // onPrepareOptionsMenu for this fragment.
        tradeNo = getArguments().getString("tradeNo");
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu inflated below appears on this toolbar because it is installed as the support
        // action bar; the navigation button finishes the host activity.
        mActivity.setSupportActionBar(titleBar);
        titleBar.setAppTitle(R.string.fund_trade_detail);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));

        //顶部间距+10
        getRecyclerView().setPadding(0, DensityUtil.dp2px(mActivity, 10.0F), 0, 0);
        // With clipping off, items scroll through the 10dp top padding instead of being cut at it,
        // and the first item still starts below the gap.
        getRecyclerView().setClipToPadding(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_trade_datail;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The cancel item is always inflated; whether it shows is decided afterwards in
        // onPrepareOptionsMenu.
        inflater.inflate(R.menu.cancel_order, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is invalidated, so the item follows the latest value set from
        // convertData.
        menu.findItem(R.id.cancel_action).setVisible(showCancelOrderMenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cancel_action) {
            // The presenter drives the cancel flow and the statistics event is recorded after that
            // call. The parent's return value is passed through, so this handler does not mark the
            // click consumed itself.
            getPresenter().cancelOrder();
            ApiFactory.getStatisticsApi().onEvent(mActivity, "trade_detail_cancel_order");
        }
        return super.onOptionsItemSelected(item);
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
    public void showChoosePaymentDialog(List<BackRouteBean> backRouteBeanList, FundTradeDetailContract.OnBackRouteSelectListener onChooseListener) {
        // Needs exactly two routes, read by position: element 0, then element 1, held as
        // bankCardBackRoute. An empty list or any other size only shows the get_back_route_fail
        // toast and opens no dialog.
        if (backRouteBeanList.isEmpty() || backRouteBeanList.size() != 2) {
            showToast(R.string.get_back_route_fail);
            return;
        }
        BackRouteBean backRouteBean = backRouteBeanList.get(0);
        BackRouteBean bankCardBackRoute = backRouteBeanList.get(1);
        // mLctBackTime takes the income date of whichever route has backRoute "1". Element 1 is
        // checked last, so it wins when both are "1". The value stays null when neither is, and is
        // passed as is to the dialog. Example: routes "0" and "1" give element 1's income date.
        String mLctBackTime = null;
        if ("1".equals(backRouteBean.getBackRoute())) {
            mLctBackTime = backRouteBean.getIncomeDate();
        }
        if ("1".equals(bankCardBackRoute.getBackRoute())) {
            mLctBackTime = bankCardBackRoute.getIncomeDate();
        }
        ChooseCancelOrderPaymentDialog dialog = ChooseCancelOrderPaymentDialog.newInstance(mLctBackTime);

        // Each choice dismisses the dialog first, then reports "1" from onChooseYouyubao or "0"
        // from onChooseBankCard to the listener passed in. If that listener is null, a choice only
        // closes the dialog.
        dialog.setOnChoosePaymentListener(new ChooseCancelOrderPaymentDialog.OnChoosePaymentListener() {
            @Override
            public void onChooseYouyubao(DialogInterface dialog) {
                dialog.dismiss();
                if (onChooseListener != null) {
                    onChooseListener.onBackRouteSelect("1");
                }
            }

            @Override
            public void onChooseBankCard(DialogInterface dialog) {
                dialog.dismiss();
                if (onChooseListener != null) {
                    onChooseListener.onBackRouteSelect("0");
                }
            }

        });
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        dialog.show(getChildFragmentManager());
    }

    /**
     * Binds the remark cell. An empty string hides the whole row; otherwise the text is formatted
     * into the trade_log_content string.
     */
    private DataBinder<String> logDataBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String mData) {
            if (StringUtil.isEmpty(mData)) {
                holder.getView().setVisibility(View.GONE);
            } else {
                holder.getView().setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_content, StringUtil.format(holder.getView().getContext(), R.string.trade_log_content, mData));
            }
        }
    };


    @Override
    public List<Cell> convertData(FundTradeDetailContract.Data mData) {
        // Each section is skipped when its data is absent. A null trade bean drops the header, its
        // divider and the remark, but the date and confirm sections are still added if present.
        List<Cell> cells = new ArrayList<>();

        TradeQueryBean tradeQueryBean = mData.getTradeQueryBean();

        // Runs on every conversion, so the cancel item is hidden again when a reload returns a
        // null bean or a withdrawable value other than "1".
        setCancelOrderMenuVisible(tradeQueryBean != null && "1".equals(tradeQueryBean.getWithdrawable()));

        String remark = null;
        if (tradeQueryBean != null) {
            cells.add(MultiCell.convert(R.layout.item_fund_trade_detail_heaeder, tradeQueryBean, new DetailDataBinder(getPresenter())));
            // Divider cells carry an empty string and no binder, so nothing is bound into them.
            cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        }

        List<TradeDateBean> tradeDateBeans = mData.getTradeDateBeans();
        if (tradeDateBeans != null) {
            // The whole date list becomes a single cell whose entries TradeDateDataBinder lays out
            // inside it. Only null is checked, so an empty list still adds this cell and its
            // divider.
            cells.add(MultiCell.convert(R.layout.item_fund_trade_date, tradeDateBeans, new TradeDateDataBinder(getPresenter())));
            cells.add(MultiCell.convert(R.layout.divider_line, "", null));
        }
        // The remark is read only from a non-null bean, and TextUtils.isEmpty then rejects both
        // null and "", so neither adds a remark cell.
        if (tradeQueryBean!=null) {
            remark=tradeQueryBean.getRemark();
        }
        if (!TextUtils.isEmpty(remark)) {
            cells.add(MultiCell.convert(R.layout.item_trade_log, remark, logDataBinder));
        }

        List<TradeConfirmInfo> tradeConfirmInfos = mData.getTradeConfirmInfos();
        if (!ListUtil.isEmpty(tradeConfirmInfos)) {
            // Unlike the dates, each confirm info becomes its own cell through convert2, all bound
            // by confirmDataBinder.
            cells.addAll(MultiCell.convert2(R.layout.item_fund_trade_confirm_info, tradeConfirmInfos, confirmDataBinder));
        }
        return cells;
    }

    void setCancelOrderMenuVisible(boolean showCanctionOrderMode) {
        // supportInvalidateOptionsMenu makes the activity rebuild the menu, which calls
        // onPrepareOptionsMenu with the new flag; setting the field alone would leave the old
        // visibility on screen.
        showCancelOrderMenu = showCanctionOrderMode;
        mActivity.supportInvalidateOptionsMenu();
    }

    /**
     * 交易日期描述构造器
     */
    public static class TradeDateDataBinder implements DataBinder<List<TradeDateBean>> {

        /**
         * Presenter handed to the click listeners of rows that carry a url.
         */
        private BasePresenter basePresenter;

        public TradeDateDataBinder(BasePresenter basePresenter) {
            this.basePresenter = basePresenter;
        }

        @Override
        public void bindData(IViewHolder holder, List<TradeDateBean> mData) {
            Context context = holder.getView().getContext();
            LinearLayout llContent = (LinearLayout) holder.getView(R.id.view_content);
            // A null list counts as zero items, which removes every existing child row below.
            int count = mData == null ? 0 : mData.size();

            // Child rows are reused across binds, and extras left from an earlier, longer list are
            // trimmed. Example: 5 existing rows and 3 items removes rows 3 and 4.
            int childCount = llContent.getChildCount();
            if (childCount > count) {//移除多余的子View
                llContent.removeViews(count, childCount - count);
            }
            for (int i = 0; i < count; i++) {
                TradeDateBean item = mData.get(i);
                RVViewHolder viewHolder;
                // Reused rows get their RVViewHolder back from the view tag that the else branch
                // stores when it creates the row, so every row in this container has to be added
                // through that branch.
                if (i < childCount) {
                    viewHolder = (RVViewHolder) llContent.getChildAt(i).getTag();
                } else {
                    viewHolder = RVViewHolder.create(context, R.layout.item_trade_result, llContent);
                    viewHolder.getView().setTag(viewHolder);
                    llContent.addView(viewHolder.getView());
                }
                // The connector above the first row and the one below the last are made invisible
                // rather than gone, so row spacing stays the same; with a single item both are
                // hidden.
                viewHolder.setVisibility(R.id.top_line, i == 0 ? View.INVISIBLE : View.VISIBLE);
                viewHolder.setVisibility(R.id.bottom_line, i == count - 1 ? View.INVISIBLE : View.VISIBLE);
                // State "1" selects both lines and enables and selects the icon. State "2" selects
                // both lines and enables the icon but deselects it. "0" and any other value,
                // including null, deselect the lines and disable the icon.
                if ("0".equals(item.getState())) {
                    viewHolder.getView(R.id.iv_state).setEnabled(false);
                    viewHolder.getView(R.id.top_line).setSelected(false);
                    viewHolder.getView(R.id.bottom_line).setSelected(false);
                } else if ("1".equals(item.getState())) {
                    viewHolder.getView(R.id.top_line).setSelected(true);
                    viewHolder.getView(R.id.bottom_line).setSelected(true);
                    viewHolder.getView(R.id.iv_state).setSelected(true);
                    viewHolder.getView(R.id.iv_state).setEnabled(true);
                } else if ("2".equals(item.getState())) {
                    viewHolder.getView(R.id.top_line).setSelected(true);
                    viewHolder.getView(R.id.bottom_line).setSelected(true);
                    viewHolder.getView(R.id.iv_state).setEnabled(true);
                    viewHolder.getView(R.id.iv_state).setSelected(false);
                } else {
                    viewHolder.getView(R.id.iv_state).setEnabled(false);
                    viewHolder.getView(R.id.top_line).setSelected(false);
                    viewHolder.getView(R.id.bottom_line).setSelected(false);
                }
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_title), item.getDesc());
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_content), item.getData());

                String url = item.getUrl();
                // Rows without a url lose the more arrow and the click listener. Clearing both
                // matters because a reused row may still carry the previous item's listener.
                if (TextUtils.isEmpty(url)) {
                    viewHolder.setVisibility(R.id.iv_more, View.GONE);
                    viewHolder.getView().setOnClickListener(null);
                } else {
                    viewHolder.setVisibility(R.id.iv_more, View.VISIBLE);
                    viewHolder.getView().setOnClickListener(new ViewUtil.HandProtocolClickListener(url, basePresenter));
                }
            }

        }
    }

    /**
     * 详细交易信息
     */
    public static class DetailDataBinder implements DataBinder<TradeQueryBean> {
        /**
         * Presenter handed to the click listeners for the fund name and target fund name.
         */
        private BasePresenter basePresenter;

        public DetailDataBinder(BasePresenter basePresenter) {
            this.basePresenter = basePresenter;
        }

        @Override
        public void bindData(IViewHolder holder, TradeQueryBean mData) {
            Context context = holder.getView().getContext();
            // The plan circle view is always hidden in this header.
            holder.setVisibility(R.id.tv_plan_circle, View.GONE);
            holder.setText(R.id.tv_trade_type, mData.getBusinname());
            holder.setText(R.id.tv_fund_name, mData.getProdname());
            holder.setText(R.id.tv_trade_money, mData.getAppamount());
            String paytype = mData.getPaytype();
            // An empty paytype or "5" uses the relative_account label; any other value uses
            // pay_way_explain. Both wrap the title that ViewUtil.makePayWayTitle builds from the
            // pay type, bank account, bank name and fund back route.
            int descRid = (TextUtils.isEmpty(paytype) || "5".equals(paytype)) ? R.string.relative_account : R.string.pay_way_explain;
            holder.setText(R.id.tv_pay_way, StringUtil.format(context,

                    descRid,
                    ViewUtil.makePayWayTitle(context, paytype, mData.getBankaccount(), mData.getBankname(), mData.getFundbackroute())));
            // The flag and the target fund name show only when a target product code exists. The
            // name gets the more drawable and a click handler only when targeturl is non-empty;
            // otherwise both are cleared, because this holder can be rebound with other data.
            if (!TextUtils.isEmpty(mData.getTargetprodcode())) {
                holder.setVisibility(R.id.iv_flag, View.VISIBLE);

                holder.setVisibility(R.id.tv_target_fund_name, View.VISIBLE);
                holder.setText(R.id.tv_target_fund_name, mData.getTargetprodname());
                String targeturl = mData.getTargeturl();
                if (TextUtils.isEmpty(targeturl)) {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_target_fund_name, null, null, null, null);
                    holder.setOnClickListener(R.id.tv_target_fund_name, null);
                } else {
                    holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_target_fund_name, null, null, ContextCompat.getDrawable(context, R.drawable.bt_more), null);
                    holder.setOnClickListener(R.id.tv_target_fund_name, new ViewUtil.HandProtocolClickListener(targeturl, basePresenter));
                }
            } else {
                holder.setVisibility(R.id.iv_flag, View.GONE);
                holder.setVisibility(R.id.tv_target_fund_name, View.GONE);
            }

            // Same link handling for the fund name: the drawable and listener are set only for a
            // non-empty url and cleared otherwise.
            String url = mData.getUrl();
            if (TextUtils.isEmpty(url)) {
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_fund_name, null, null, null, null);
                holder.setOnClickListener(R.id.tv_fund_name, null);
            } else {
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_fund_name, null, null, ContextCompat.getDrawable(context, R.drawable.bt_more), null);
                holder.setOnClickListener(R.id.tv_fund_name, new ViewUtil.HandProtocolClickListener(url, basePresenter));
            }
        }
    }


    /**
     * Sets the title, then fills ll_container with one title/content row per cfminfos entry. Rows
     * are reused, added and trimmed the same way TradeDateDataBinder does it, and a null list
     * empties the container.
     */
    DataBinder<TradeConfirmInfo> confirmDataBinder = new DataBinder<TradeConfirmInfo>() {
        @Override
        public void bindData(IViewHolder holder, TradeConfirmInfo mData) {
            Context context = holder.getView().getContext();
            holder.setText(R.id.tv_title, mData.getTitle());
            LinearLayout llContainer = (LinearLayout) holder.getView(R.id.ll_container);
            List<TradeConfirmInfo.CfminfosBean> cfminfos = mData.getCfminfos();
            int count = cfminfos == null ? 0 : cfminfos.size();
            int childCount = llContainer.getChildCount();

            if (childCount > count) {
                llContainer.removeViews(count, childCount - count);
            }

            for (int i = 0; i < count; i++) {
                TradeConfirmInfo.CfminfosBean data = cfminfos.get(i);
                RVViewHolder detailHolder;
                if (i < childCount) {
                    detailHolder = (RVViewHolder) llContainer.getChildAt(i).getTag();
                } else {
                    detailHolder = RVViewHolder.create(context, R.layout.item_fund_trade_confirm_info_item, llContainer);
                    detailHolder.getView().setTag(detailHolder);
                    llContainer.addView(detailHolder.getView());
                }
                detailHolder.setText(R.id.tv_title, data.getDesc());
                detailHolder.setText(R.id.tv_content, data.getData());
            }
        }
    };


}
