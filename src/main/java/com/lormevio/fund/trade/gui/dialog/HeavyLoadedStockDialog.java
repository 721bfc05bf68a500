/*
 * Shows a fund's heaviest stock holdings in a dialog. The fund code arrives through the arguments
 * bundle. A presenter loads the data and answers through the contract callbacks setHoldAbortDate,
 * fillStockList and onLoadError. Results go to a StateHelper, whose binder writes each item into
 * the rows already present in viewContent. The helper is configured in onViewCreated, after
 * ButterKnife has bound the views in onCreateView, because the binder captures those bound views.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.HeadLoadedStockInfo;
import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.VisibilityStateDataBinder;
import com.lormevio.fund.trade.gui.contract.fund.HeavyLoadedStockContract;
import com.lormevio.fund.trade.gui.presenter.PresenterDialog;
import com.lormevio.fund.trade.gui.presenter.fund.HeavyLoadedStockPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.List;

/**
 * 基金重仓股票
 */

public class HeavyLoadedStockDialog extends PresenterDialog<HeavyLoadedStockContract.View,HeavyLoadedStockContract.Presenter> implements HeavyLoadedStockContract.View {
    @BindView(R.id.view_content)
    LinearLayout viewContent;
    @BindView(R.id.tv_hold_end_date)
    TextView tvHoldEndDate;
    @BindView(R.id.view_loading)
    View viewLoading;
    @BindView(R.id.view_error)
    View viewError;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.tv_latest_price_flag)
    TextView tvLatestPriceFlag;
    @BindView(R.id.tv_growth_flag)
    TextView tvGrowthFlag;

    /**
     * Read from the arguments in onCreate, then passed to the presenter whenever the state helper
     * asks for data.
     */
    private String fudCode;

    Unbinder unbinder;

    /**
     * Tracks the loading, error, empty and content states; set up in onViewCreated and driven by
     * onLoadError and fillStockList.
     */
    private StateHelper<HeadLoadedStockInfo> stateHelper = new StateHelper<>();

    /**
     * Stores the code under the key "fudCode", which onCreate reads back; if the two keys differ,
     * onCreate gets null.
     */
    public static HeavyLoadedStockDialog newInstance(String fudCode) {
        HeavyLoadedStockDialog dialog = new HeavyLoadedStockDialog();
        Bundle bundle = new Bundle();
        bundle.putString("fudCode", fudCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the dialog to be built through newInstance, because without arguments
        // getArguments() returns null and this line throws.
        fudCode = getArguments().getString("fudCode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_heavily_loaded_stock, container, false);
        // The Unbinder is kept so onDestroyView can release these fields; the views must be bound
        // here before onViewCreated hands them to the binder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    protected HeavyLoadedStockContract.Presenter onCreatePresenter() {
        return new HeavyLoadedStockPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder receives the loading, error, content and empty views in that order.
        stateHelper.setDataBinder(new VisibilityStateDataBinder<HeadLoadedStockInfo>(viewLoading,viewError,viewContent,viewEmpty){

            @Override
            public void bindData(StateHelper<HeadLoadedStockInfo> stateHelper, HeadLoadedStockInfo data) {
                super.bindData(stateHelper, data);
                // The number of rows comes from viewContent's children, not from the data. With 10
                // child rows and 3 items, rows 0 to 2 are filled and rows 3 to 9 get string_empty;
                // items beyond the child count are never shown.
                List<HeadLoadedStockInfo.Item> list = data.getList();
                if (list == null)
                    return;
                // When the fund nature is 2, the price and growth columns are hidden with
                // INVISIBLE, so their space in the row layout is kept.
                boolean isMixed = data.getFundNature() == 2;
                int dataCount = list.size();
                int childCount = viewContent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Every child of viewContent is expected to contain tv_stock_name,
                    // tv_latest_price, tv_growth and tv_hold_percent.
                    RVViewHolder holder = RVViewHolder.create(viewContent.getChildAt(i));
                    if (i < dataCount) {
                        HeadLoadedStockInfo.Item item = list.get(i);
                        holder.setText(R.id.tv_stock_name, item.getSecuabbr());
                        // The closing price and the change percentage both go through
                        // ViewUtil.setFundGrowthText, using the format resources string_float_2
                        // and string_percent_2.
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_latest_price), item.getCloseprice(), null, R.string.string_float_2);
                        ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_growth), item.getChangepct(), null, R.string.string_percent_2);
                        // The holding ratio is formatted directly with StringUtil.format instead
                        // of the growth helper.
                        holder.setText(R.id.tv_hold_percent, StringUtil.format(holder.getView().getContext(), R.string.string_percent_2, item.getRatioinnv()));
                    } else {
                        holder.setText(R.id.tv_stock_name, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_latest_price, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_growth, getResources().getString(R.string.string_empty));
                        holder.setText(R.id.tv_hold_percent, getResources().getString(R.string.string_empty));
                    }
                    // Visibility is set on every row, filled or blank, so each row matches the
                    // current fund nature.
                    holder.setVisibility(R.id.tv_latest_price,isMixed?View.INVISIBLE:View.VISIBLE);
                    holder.setVisibility(R.id.tv_growth, isMixed?View.INVISIBLE:View.VISIBLE);
                }

            }

            @Override
            public boolean isEmpty(HeadLoadedStockInfo data) {
                // A null object, a null list or an empty list all count as empty.
                return data == null || data.getList() == null || data.getList().isEmpty();
            }
        });
        // When this listener fires is decided by StateHelper; each call asks the presenter for
        // fudCode's data again.
        stateHelper.setOnRequestDataListener(new OnRequestDataListener<StateInterface<HeadLoadedStockInfo>>() {
            @Override
            public void onRequestData(StateInterface<HeadLoadedStockInfo> stateInterface) {
                getPresenter().loadData(fudCode);
            }
        });
        // Runs only after both the binder and the listener are set, so whatever it triggers finds
        // both in place.
        stateHelper.dispatchStateBind();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the width is reapplied each time the dialog comes back.
        setDialogWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_close)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setHoldAbortDate(String abortDate) {
        // mActivity from the base class serves as the formatting context.
        tvHoldEndDate.setText(StringUtil.format(mActivity, R.string.hold_end_date, abortDate));
    }

    @Override
    public void onLoadError() {
        stateHelper.setStateError();
    }

    @Override
    public void fillStockList(HeadLoadedStockInfo data) {
        // Hides the header labels on the same nature-2 rule that bindData applies per row. data
        // must be non-null here, because getFundNature runs before the helper's isEmpty check.
        boolean isMixed = data.getFundNature() == 2;
        tvGrowthFlag.setVisibility(isMixed?View.INVISIBLE:View.VISIBLE);
        tvLatestPriceFlag.setVisibility(isMixed?View.INVISIBLE:View.VISIBLE);
        stateHelper.setStateSuccess(data);
    }
}
